/*
 * Base for Robolectric tests that drive the game through a Phone handle, launched before each test
 * and stopped after it. Subclasses reach game state through game(...), which forwards to
 * phone.onGame. Helpers close the banner, read or await the toast on screen, and cut the network.
 */
package sk.garnorio.games.fruitpokeroriginal;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import sk.garnorio.games.fruitpokeroriginal.data.Toast;
import sk.garnorio.games.fruitpokeroriginal.device.Phone;

/** Each test starts the game from AndroidLauncher and stops it afterwards. */
@RunWith(RobolectricTestRunner.class)
public abstract class LaunchedGame {

    /**
     * Tests may replace it with a new launch mid-test; stop() then tears down the latest one.
     */
    protected Phone phone;

    @Before
    public void launch() {
        phone = Phone.launch();
    }

    @After
    public void stop() {
        phone.stop();
    }

    /**
     * Both overloads only forward to phone.onGame, the path the tests use for every read or write
     * of game state.
     */
    protected <T> T game(Callable<T> code) {
        return phone.onGame(code);
    }

    protected void game(Runnable code) {
        phone.onGame(code);
    }

    protected void closeBanner() {
        // The banner's close button position comes from Screens.
        phone.tap(Screens.BANNER_CLOSE_X, Screens.BANNER_CLOSE_Y);
    }

    /** The toast shown now. */
    protected Toast toast() {
        return game(new Callable<Toast>() {
            @Override
            public Toast call() throws Exception {
                return Screens.toast();
            }
        });
    }

    /** Waits until the given toast, or none when null, is the one shown. */
    protected void waitForToast(final Toast expected, float seconds) {
        phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                Toast shown = Screens.toast();
                // Null waits for no toast. Otherwise Toast.equals matches severity and lines, so
                // an equal new instance counts.
                return expected == null ? shown == null : expected.equals(shown);
            }
        }, seconds);
    }

    protected void offline() {
        ConnectivityManager network = (ConnectivityManager) phone.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network on Robolectric's shadow ConnectivityManager makes the game
        // see no connection.
        shadowOf(network).setActiveNetworkInfo(null);
    }
}
