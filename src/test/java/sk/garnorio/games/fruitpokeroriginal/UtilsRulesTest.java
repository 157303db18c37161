/*
 * Each test starts from the fresh Data.data and re-initialised EncryptUtils that freshData sets,
 * then reads and writes these shared statics directly; Stats.stats is not replaced, so the stats
 * test sets every field it reads before each check.
 */
package sk.garnorio.games.fruitpokeroriginal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import java.util.Date;

import sk.garnorio.games.fruitpokeroriginal.actions.GameActions;
import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.data.Stats;
import sk.garnorio.games.fruitpokeroriginal.utils.BasicEncryptor;
import sk.garnorio.games.fruitpokeroriginal.utils.EncryptDecryptException;
import sk.garnorio.games.fruitpokeroriginal.utils.EncryptUtils;

/** Rules that need no screen: the stored-value encryption, stats rounding and free-coins timing. */
public class UtilsRulesTest {

    @Before
    public void freshData() {
        // A new Data gives each test the default values, such as freeCoinsIntervalInMillis, that
        // the free-coins test reads.
        Data.data = new Data();
        EncryptUtils.init();
    }

    @Test
    public void encryptedValuesRoundTripOnlyWithTheirKey() {
        for (long value : new long[] {0, -1, 1234567890123L, Long.MIN_VALUE}) {
            String stored = EncryptUtils.encryptLong(value, "KEY_A");
            assertEquals(value, EncryptUtils.decryptLong(stored, "KEY_A"));
        }
        // Encrypting the same value twice gives different strings, so stored strings can't be
        // compared; only decrypted values are.
        assertNotEquals(EncryptUtils.encryptInteger(7, "KEY_A"), EncryptUtils.encryptInteger(7, "KEY_A"));
        assertEquals(-42, EncryptUtils.decryptInteger(EncryptUtils.encryptInteger(-42, "KEY_B"), "KEY_B"));
        assertTrue(EncryptUtils.decryptBoolean(EncryptUtils.encryptBoolean(true, "KEY_C"), "KEY_C"));
        // A null Boolean is stored as something that decrypts to false.
        assertFalse(EncryptUtils.decryptBoolean(EncryptUtils.encryptBoolean(null, "KEY_C"), "KEY_C"));

        // A wrong key must not give back the value; any other result, 0 included, passes.
        assertNotEquals(123456, EncryptUtils.decryptInteger(EncryptUtils.encryptInteger(123456, "KEY_A"), "KEY_Z"));
        // Text that is not valid ciphertext, or null, decrypts to 0 or false instead of throwing.
        assertEquals(0, EncryptUtils.decryptLong("ABC", "KEY_A"));
        assertEquals(0, EncryptUtils.decryptInteger(null, "KEY_A"));
        assertFalse(EncryptUtils.decryptBoolean(null, "KEY_A"));
    }

    @Test(expected = EncryptDecryptException.class)
    public void basicEncryptorRejectsOddHex() throws Exception {
        // Three hex digits can't form whole bytes, so this decryption must fail with
        // EncryptDecryptException.
        new BasicEncryptor("SECRET").decrypt("ABC", "KEY");
    }

    @Test
    public void statsKeepOnlyTheLeadingDigit() {
        Stats s = Stats.stats;
        s.allCoinsStart = 10000;
        s.allCoinsEnd = 5433;
        // 5433 - 10000 = -4567 keeps only its leading digit, truncated toward zero: -4000, not
        // -5000; 5433 likewise gives 5000, and 0 - 99 gives 90.
        assertEquals(-4000, s.getDif());
        assertEquals(5000, s.getCoinsEnd());
        s.allCoinsEnd = 7;
        assertEquals(7, s.getCoinsEnd());
        s.allCoinsEnd = 0;
        assertEquals(0, s.getCoinsEnd());
        s.allCoinsStart = 0;
        s.allCoinsEnd = 99;
        assertEquals(90, s.getDif());
    }

    @Test
    public void freeCoinsAreDueFourHoursAfterTheLastReward() {
        long now = System.currentTimeMillis();
        // Five seconds short of the interval: not due yet, and more than 3 s must remain even
        // after time passes during the test.
        Data.data.lastRewardDate = new Date(now - Data.data.freeCoinsIntervalInMillis + 5000);
        assertFalse(GameActions.freeCoinsAvailable());
        assertTrue(GameActions.getSecondsToFreeCoins() > 3);
        Data.data.lastRewardDate = new Date(now - Data.data.freeCoinsIntervalInMillis - 1500);
        assertTrue(GameActions.freeCoinsAvailable());

        Data.data.freeCoinsTaken = 3;
        // Three rewards taken gives 65, forty gives 150.
        assertEquals(65, Data.data.getFreeCoins());
        Data.data.freeCoinsTaken = 40;
        assertEquals(150, Data.data.getFreeCoins());
    }
}
