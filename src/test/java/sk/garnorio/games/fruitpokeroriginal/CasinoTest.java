package sk.garnorio.games.fruitpokeroriginal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import sk.garnorio.games.fruitpokeroriginal.device.Phone;
import sk.garnorio.games.fruitpokeroriginal.objects.OM;
import sk.garnorio.games.fruitpokeroriginal.utils.ToastUtils;

@RunWith(RobolectricTestRunner.class)
public class CasinoTest {

    private Phone phone;

    private final Callable<Boolean> bannerShown = new Callable<Boolean>() {
        @Override
        public Boolean call() {
            return OM.warningDialog.isVisible();
        }
    };

    @Before
    public void launch() {
        phone = Phone.launch();
    }

    @After
    public void stop() {
        phone.stop();
    }

    @Test
    public void casinoAreaOnceLiveHidesBannerAndOpensCasinoPage() {
        phone.onGame(new Runnable() {
            @Override
            public void run() {
                OM.warningDialog.hide();
                OM.warningDialog.show();
            }
        });
        phone.tap(360, 500);
        phone.idle(0.2f);
        assertTrue(phone.onGame(bannerShown));
        assertNull(Screens.openedPage());

        phone.idle(1f);
        phone.tap(360, 500);
        phone.idle(0.2f);
        assertFalse(phone.onGame(bannerShown));
        assertEquals("market://details?id=sk.garnorio.games.americanpoker90s", Screens.openedPage());
    }

    @Test
    public void closeHidesBannerAndOpensNothing() {
        phone.tap(Screens.BANNER_CLOSE_X, Screens.BANNER_CLOSE_Y);
        phone.idle(0.2f);
        assertFalse(phone.onGame(bannerShown));
        assertNull(Screens.openedPage());
    }

    @Test
    public void offlineShowsToastAndKeepsBanner() {
        ConnectivityManager network = (ConnectivityManager) phone.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        phone.idle(1f);
        phone.tap(360, 500);
        phone.idle(0.2f);
        assertTrue(phone.onGame(bannerShown));
        assertNull(Screens.openedPage());
        assertEquals(ToastUtils.CHECK_NETWORK_RATE_LATER, phone.onGame(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                return Screens.toast();
            }
        }));
    }
}
