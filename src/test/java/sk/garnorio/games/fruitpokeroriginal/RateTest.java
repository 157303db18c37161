/*
 * Checks the rate flow: the settings rate row and the rate dialog must open the store page, set
 * wasRated and save it, and offline both must only show a toast. The page opened is read from the
 * next activity started by the application, and the saved flag is checked by reloading.
 */
package sk.garnorio.games.fruitpokeroriginal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import java.util.concurrent.Callable;

import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.objects.OM;
import sk.garnorio.games.fruitpokeroriginal.persistence.PersistenceManager;
import sk.garnorio.games.fruitpokeroriginal.utils.ToastUtils;

public class RateTest extends LaunchedGame {

    /**
     * The store page URI the rate action must open.
     */
    private static final String PAGE = "market://details?id=sk.garnorio.games.fruitpokeroriginal";

    @Before
    public void closeBannerFirst() {
        closeBanner();
    }

    /**
     * Clears the flag in memory and reloads, so the result is true only if wasRated was saved.
     */
    private final Callable<Boolean> savedAsRated = new Callable<Boolean>() {
        @Override
        public Boolean call() {
            Data.data.wasRated = false;
            PersistenceManager.load(false);
            return Data.data.wasRated;
        }
    };

    /**
     * Gives the tap time to start the activity, then checks which page it opened.
     */
    private void waitForPage() {
        phone.idle(0.2f);
        assertEquals(PAGE, Screens.openedPage());
    }

    @Test
    public void settingsRateRowMarksRatedSavesAndOpensStorePage() {
        phone.tap(Screens.SETTINGS_X, Screens.SETTINGS_Y);
        // The rate row of the settings dialog.
        phone.tap(360, 553);
        waitForPage();
        assertTrue(phone.onGame(savedAsRated));
    }

    @Test
    public void rateDialogButtonWorksOnlyOnceLive() {
        phone.onGame(new Runnable() {
            @Override
            public void run() {
                OM.dialogRate.show();
            }
        });
        // A tap right after the dialog appears opens nothing.
        phone.tap(360, 570);
        phone.idle(0.2f);
        assertNull(Screens.openedPage());
        // After a second the same tap opens the page, hides the dialog and saves the rated flag.
        phone.idle(1f);
        phone.tap(360, 570);
        waitForPage();
        assertFalse(phone.onGame(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return OM.dialogRate.isVisible();
            }
        }));
        assertTrue(phone.onGame(savedAsRated));
    }

    @Test
    public void offlineShowsToastAndOpensNothing() {
        offline();
        phone.tap(Screens.SETTINGS_X, Screens.SETTINGS_Y);
        phone.tap(360, 553);
        phone.idle(0.2f);
        assertNull(Screens.openedPage());
        assertEquals(ToastUtils.CHECK_NETWORK_RATE_LATER, toast());
        assertFalse(phone.onGame(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Data.data.wasRated;
            }
        }));
    }
}
