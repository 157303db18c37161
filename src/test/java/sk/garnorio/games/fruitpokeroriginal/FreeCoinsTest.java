/*
 * Drives the free-coins panel and the toast queue on a launched game. The banner is closed first
 * so taps reach the panel. One test taps before coins are due, backdates the last reward past the
 * interval, waits for the free-coins toast and a clickable panel, and collects. It then checks
 * that the new counters survive a reload from preferences and that a second tap pays nothing. The
 * other test queues toasts and watches them appear one at a time.
 */
package sk.garnorio.games.fruitpokeroriginal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;

import java.util.Date;
import java.util.Queue;
import java.util.concurrent.Callable;

import sk.garnorio.games.fruitpokeroriginal.actions.GameActions;
import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.data.Toast;
import sk.garnorio.games.fruitpokeroriginal.enums.ToastSeverity;
import sk.garnorio.games.fruitpokeroriginal.objects.OM;
import sk.garnorio.games.fruitpokeroriginal.persistence.PersistenceManager;
import sk.garnorio.games.fruitpokeroriginal.utils.ToastUtils;

public class FreeCoinsTest extends LaunchedGame {

    /**
     * Screen point of the free-coins panel in the coordinates phone.tap uses.
     */
    private static final float PANEL_X = 360, PANEL_Y = 77;

    @Before
    public void closeBannerFirst() {
        closeBanner();
    }

    private final Callable<Long> wallet = new Callable<Long>() {
        @Override
        public Long call() {
            return Data.data.wallet;
        }
    };

    @Test
    public void dueFreeCoinsBlinkWithToastAndTapPaysThemAndSaves() {
        // No coins are due yet, so the starting wallet of 200 stays and no toast appears.
        phone.tap(PANEL_X, PANEL_Y);
        phone.idle(0.3f);
        assertEquals(200, (long) phone.onGame(wallet));
        assertNull(toast());

        phone.onGame(new Runnable() {
            @Override
            public void run() {
                // Backdating the last reward one second past the interval makes coins due at the
                // game's next check.
                Data.data.lastRewardDate = new Date(System.currentTimeMillis() - Data.data.freeCoinsIntervalInMillis - 1000);
            }
        });
        phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // clickable is a field read by reflection through Screens.get; both the toast and
                // the clickable panel must appear within one second.
                return ToastUtils.FREE_COINS.equals(Screens.toast()) && Screens.<Boolean>get(OM.freeCoins, "clickable");
            }
        }, 1);

        phone.tap(PANEL_X, PANEL_Y);
        phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The first take pays 50 onto the 200 wallet.
                return Data.data.wallet == 250;
            }
        }, 2);
        phone.idle(0.1f);
        phone.onGame(new Runnable() {
            @Override
            public void run() {
                assertEquals(1, Data.data.freeCoinsTaken);
                assertFalse(GameActions.freeCoinsAvailable());
                // After one take the next reward is 55.
                assertEquals(55, Data.data.getFreeCoins());
                // Zeroing both fields and then loading shows the take was saved, because the 250
                // and the 1 can only come back from storage.
                Data.data.wallet = 0;
                Data.data.freeCoinsTaken = 0;
                PersistenceManager.load(false);
                assertEquals(250, Data.data.wallet);
                assertEquals(1, Data.data.freeCoinsTaken);
            }
        });
        // Tapping again right after a take must leave the wallet at 250.
        phone.tap(PANEL_X, PANEL_Y);
        phone.idle(0.3f);
        assertEquals(250, (long) phone.onGame(wallet));
    }

    @Test
    public void toastsQueueOneAtATimeAndDropDuplicates() throws Exception {
        final Toast first = new Toast(ToastSeverity.INFO, "first");
        final Toast second = new Toast(ToastSeverity.WARN, "second");
        phone.onGame(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The two equal duplicates are dropped, and the five-line and empty toasts are not
                // queued either. So first is on screen and only second waits in the queue.
                ToastUtils.show(first);
                ToastUtils.show(new Toast(ToastSeverity.INFO, "first"));
                ToastUtils.show(second);
                ToastUtils.show(new Toast(ToastSeverity.WARN, "second"));
                ToastUtils.show(new Toast(ToastSeverity.INFO, "1", "2", "3", "4", "5"));
                ToastUtils.show(new Toast(ToastSeverity.INFO));
                assertEquals(first, Screens.toast());
                // queue is ToastUtils' private static queue, read by reflection.
                assertEquals(1, Screens.<Queue<?>>getStatic(ToastUtils.class, "queue").size());
                return null;
            }
        });
        // second must follow within four seconds, and after it no toast is left.
        waitForToast(second, 4);
        waitForToast(null, 4);
    }
}
