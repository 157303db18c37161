/*
 * Checks PersistenceManager round trips on a launched game. setState fills saved Data fields with
 * values unlike a fresh game, and the tests read them back after a relaunch, after pause and
 * resume, and after direct load calls. A relaunch moves credit and win into the wallet, while
 * resume restores them untouched. A third test edits the stored preferences directly to check the
 * first-run wallet, clamping of the cherry count, and the version check on save.
 */
package sk.garnorio.games.fruitpokeroriginal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import org.junit.Test;

import java.util.Date;

import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.device.Phone;
import sk.garnorio.games.fruitpokeroriginal.enums.Symbol;
import sk.garnorio.games.fruitpokeroriginal.persistence.PersistenceManager;
import sk.garnorio.games.fruitpokeroriginal.persistence.PrefKeys;
import sk.garnorio.games.fruitpokeroriginal.persistence.PreferencesWrapper;

public class PersistenceTest extends LaunchedGame {

    /**
     * A fixed millisecond time, so the restored reward date can be compared exactly.
     */
    private static final long REWARD = 1700000000000L;

    private void setState() {
        phone.onGame(new Runnable() {
            @Override
            public void run() {
                Data d = Data.data;
                d.wallet = 300;
                d.credit = 40;
                d.win = 10;
                d.pokerBonusSum = 70;
                // Only PLUM is set, so the reload must keep PLUM true and BELL false.
                d.pokerBonusSymbols.put(Symbol.PLUM, true);
                d.cherryBonusSum = 12;
                d.cherryBonusCount = 5;
                d.purchasedUpToMillion = true;
                d.settingsSound = false;
                d.settingsAutohold = false;
                d.settingsSpeed = 2;
                d.settingsNotifications = false;
                d.wasRated = true;
                d.winCounter = 7;
                d.lastRewardDate = new Date(REWARD);
                d.freeCoinsTaken = 3;
            }
        });
    }

    @Test
    public void savedStateComesBackAfterRelaunchWithCreditAndWinInWallet() {
        setState();
        // Stopping and relaunching makes the new game read back what the stopped one stored.
        phone.stop();
        phone = Phone.launch();
        phone.onGame(new Runnable() {
            @Override
            public void run() {
                Data d = Data.data;
                // Credit 40 and win 10 are folded into the wallet: 300 + 40 + 10 = 350.
                assertEquals(350, d.wallet);
                assertEquals(0, d.credit);
                assertEquals(0, d.win);
                assertEquals(70, d.pokerBonusSum);
                assertTrue(d.pokerBonusSymbols.get(Symbol.PLUM));
                assertFalse(d.pokerBonusSymbols.get(Symbol.BELL));
                assertEquals(12, d.cherryBonusSum);
                assertEquals(5, d.cherryBonusCount);
                assertTrue(d.purchasedUpToMillion);
                assertFalse(d.settingsSound);
                assertFalse(d.settingsAutohold);
                assertEquals(2, d.settingsSpeed);
                assertFalse(d.settingsNotifications);
                assertTrue(d.wasRated);
                assertEquals(7, d.winCounter);
                assertEquals(REWARD, d.lastRewardDate.getTime());
                assertEquals(3, d.freeCoinsTaken);
            }
        });
    }

    @Test
    public void resumeReloadsWithoutMovingCreditAndWin() {
        setState();
        // After the pause, wallet and credit are changed outside the game, so resume must restore
        // the saved 300 and 40.
        phone.pause();
        Data.data.wallet = 1;
        Data.data.credit = 0;
        phone.resume();
        phone.onGame(new Runnable() {
            @Override
            public void run() {
                assertEquals(300, Data.data.wallet);
                assertEquals(40, Data.data.credit);
                assertEquals(10, Data.data.win);
            }
        });
    }

    @Test
    public void loadGivesFirstRunWalletOnceClampsCherriesAndSaveRefusesOtherVersion() {
        phone.onGame(new Runnable() {
            @Override
            public void run() {
                // Saving first ensures the stored preferences exist before the wallet key is
                // removed from them.
                PersistenceManager.save();
                Preferences stored = Gdx.app.getPreferences("NMDZTODQHM8V37ZP9APV");
                stored.remove(PrefKeys.WALLET.getKey());
                stored.flush();
                // The out-of-range cherry count is written through PreferencesWrapper, the store
                // load reads.
                PreferencesWrapper prefs = new PreferencesWrapper();
                prefs.putInteger(PrefKeys.BONUS_CHERRY_COUNT.getKey(), 25);
                prefs.flush();
                PersistenceManager.load(true);
                // A missing wallet key alone doesn't count as a first run: the wallet loads as 0.
                // The stored 25 cherries are clamped down to 19.
                assertEquals(0, Data.data.wallet);
                assertEquals(19, Data.data.cherryBonusCount);

                prefs.putInteger(PrefKeys.BONUS_CHERRY_COUNT.getKey(), -3);
                prefs.flush();
                PersistenceManager.load(true);
                // A negative cherry count is raised to 0.
                assertEquals(0, Data.data.cherryBonusCount);

                PersistenceManager.removeAllData();
                PersistenceManager.load(true);
                // After removeAllData, load treats the game as a first run and gives the 200
                // wallet.
                assertEquals(200, Data.data.wallet);

                int saved = Data.data.versionSave;
                // A versionSave 5 above the stored one must make save throw. The original is
                // restored afterwards so later saves in this launch are not refused.
                Data.data.versionSave = saved + 5;
                try {
                    PersistenceManager.save();
                    fail("a save over another version went through");
                } catch (RuntimeException expected) {
                    assertTrue(expected.getMessage().startsWith("Incompatible versions"));
                }
                Data.data.versionSave = saved;
            }
        });
    }
}
