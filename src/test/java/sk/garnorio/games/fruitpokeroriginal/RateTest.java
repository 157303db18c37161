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

import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.device.Phone;
import sk.garnorio.games.fruitpokeroriginal.objects.OM;
import sk.garnorio.games.fruitpokeroriginal.persistence.PersistenceManager;
import sk.garnorio.games.fruitpokeroriginal.utils.ToastUtils;

@RunWith(RobolectricTestRunner.class)
public class RateTest {

    private static final String PAGE = "market://details?id=sk.garnorio.games.fruitpokeroriginal";

    private Phone phone;

    @Before
    public void launch() {
        phone = Phone.launch();
        phone.tap(Screens.BANNER_CLOSE_X, Screens.BANNER_CLOSE_Y);
    }

    @After
    public void stop() {
        phone.stop();
    }

    private final Callable<Boolean> savedAsRated = new Callable<Boolean>() {
        @Override
        public Boolean call() {
            Data.data.wasRated = false;
            PersistenceManager.load(false);
            return Data.data.wasRated;
        }
    };

    private void waitForPage() {
        phone.idle(0.2f);
        assertEquals(PAGE, Screens.openedPage());
    }

    @Test
    public void settingsRateRowMarksRatedSavesAndOpensStorePage() {
        phone.tap(Screens.SETTINGS_X, Screens.SETTINGS_Y);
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
        phone.tap(360, 570);
        phone.idle(0.2f);
        assertNull(Screens.openedPage());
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
        ConnectivityManager network = (ConnectivityManager) phone.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        phone.tap(Screens.SETTINGS_X, Screens.SETTINGS_Y);
        phone.tap(360, 553);
        phone.idle(0.2f);
        assertNull(Screens.openedPage());
        assertEquals(ToastUtils.CHECK_NETWORK_RATE_LATER, phone.onGame(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                return Screens.toast();
            }
        }));
        assertFalse(phone.onGame(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Data.data.wasRated;
            }
        }));
    }
}
