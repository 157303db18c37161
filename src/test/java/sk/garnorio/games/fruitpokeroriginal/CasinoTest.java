/*
 * Exercises the casino area of the warning banner on a launched game. A tap right after the banner
 * is shown leaves it open. A tap once the area is live closes the banner and opens the casino
 * game's store page. The close button only hides the banner. Offline, the tap keeps the banner up
 * and shows a check-network toast.
 */
package sk.garnorio.games.fruitpokeroriginal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.concurrent.Callable;

import sk.garnorio.games.fruitpokeroriginal.objects.OM;
import sk.garnorio.games.fruitpokeroriginal.utils.ToastUtils;

public class CasinoTest extends LaunchedGame {

    /**
     * Read through phone.onGame so the check runs against live game objects.
     */
    private final Callable<Boolean> bannerShown = new Callable<Boolean>() {
        @Override
        public Boolean call() {
            return OM.warningDialog.isVisible();
        }
    };

    @Test
    public void casinoAreaOnceLiveHidesBannerAndOpensCasinoPage() {
        phone.onGame(new Runnable() {
            @Override
            public void run() {
                // Hiding and then showing again restarts the banner, so the tap just after finds
                // the casino area not yet live.
                OM.warningDialog.hide();
                OM.warningDialog.show();
            }
        });
        phone.tap(360, 500);
        phone.idle(0.2f);
        assertTrue(phone.onGame(bannerShown));
        assertNull(Screens.openedPage());

        // The extra second lets the area go live before the second tap.
        phone.idle(1f);
        phone.tap(360, 500);
        phone.idle(0.2f);
        assertFalse(phone.onGame(bannerShown));
        // This is the market URI that RateGameUtils tries first.
        assertEquals("market://details?id=sk.garnorio.games.americanpoker90s", Screens.openedPage());
    }

    @Test
    public void closeHidesBannerAndOpensNothing() {
        closeBanner();
        phone.idle(0.2f);
        assertFalse(phone.onGame(bannerShown));
        assertNull(Screens.openedPage());
    }

    @Test
    public void offlineShowsToastAndKeepsBanner() {
        // Without a network, the same live tap must neither close the banner nor open a page.
        offline();
        phone.idle(1f);
        phone.tap(360, 500);
        phone.idle(0.2f);
        assertTrue(phone.onGame(bannerShown));
        assertNull(Screens.openedPage());
        assertEquals(ToastUtils.CHECK_NETWORK_RATE_LATER, toast());
    }
}
