/*
 * Encrypts game values (strings, booleans, longs and ints) into strings bound to a key, and
 * decrypts them back to their type, returning fixed fallbacks instead of throwing. All keyed
 * methods share the encryptor field, which stays null until init() runs, so init() must come first
 * or they throw a NullPointerException. Purchase ids go through a separate jasypt text encryptor
 * whose password is set when the class loads, so it needs no init().
 */
package sk.garnorio.games.fruitpokeroriginal.utils;

import java.util.Date;
import java.util.Random;

import org.jasypt.util.text.BasicTextEncryptor;

import sk.garnorio.games.fruitpokeroriginal.Log;

public class EncryptUtils {
    /**
     * Built by init(); every keyed encrypt and decrypt method below calls it.
     */
    private static BasicEncryptor encryptor;
    private static BasicTextEncryptor iapEncryptor = new BasicTextEncryptor();

    static {
        // Runs once at class load, so the purchase-id methods work before init().
        iapEncryptor.setPassword("IAP_PASSWORD_PLACEHOLDER");
    }


    public static void init() {
        encryptor = new BasicEncryptor("ENCRYPTOR_PASSWORD_PLACEHOLDER");
    }

    public static String encryptString(String value, String key) {
        // A null value gives null, while a failed encryption gives an empty string, so callers can
        // tell the two apart.
        if (value != null) {
            try {
                return encryptor.encrypt(value, key);
            } catch (EncryptDecryptException e) {
                return "";
            }
        }
        return null;
    }

    public static String encryptBoolean(Boolean value, String key) {
        try {
            // Null is stored as the text "false", which decryptBoolean reads back as false.
            if (value == null) {
                return encryptor.encrypt(Boolean.FALSE.toString(), key);
            }

            return encryptor.encrypt(value.toString(), key);
        } catch (EncryptDecryptException e) {
            return "";
        }
    }

    public static String encryptLong(long value, String key) {
        try {
            // Each call is timed and logged through TestUtils.
            long time = System.nanoTime();
            String encrypt = encryptor.encrypt(String.valueOf(value), key);
            TestUtils.printElapsedTime(time, "Encryption time");
            return encrypt;
        } catch (EncryptDecryptException e) {
            return "";
        }
    }

    public static String encryptInteger(int value, String key) {
        try {
            return encryptor.encrypt(String.valueOf(value), key);
        } catch (EncryptDecryptException e) {
            return "";
        }
    }


    public static boolean decryptBoolean(String value, String key) {
        if (value == null) {
            Log.trace("Value for key " + key + " is null, return false");
            return false;
        }
        try {
            // Boolean.parseBoolean is true only for "true" in any case; any other decrypted text
            // reads as false.
            return Boolean.parseBoolean(encryptor.decrypt(value, key));
        } catch (EncryptDecryptException e) {
            Log.error("EncryptDecryptException for key " + key);
            return false;
        }
    }

    public static long decryptLong(String value, String key) {
        if (value == null) {
            Log.trace("Value for key " + key + " is null, return 0");
            return 0;
        }
        try {
            // Decrypted text that is not a whole number, such as an empty string, raises
            // NumberFormatException and gives 0.
            return Long.parseLong(encryptor.decrypt(value, key));
        } catch (EncryptDecryptException e) {
            Log.error("EncryptDecryptException for key " + key);
            return 0;
        } catch (NumberFormatException nfe) {
            Log.error("NumberFormatException " + nfe.getMessage());
            return 0;
        }

    }

    public static int decryptInteger(String value, String key) {
        if (value == null) {
            Log.trace("Value for key " + key + " is null, return 0");
            return 0;
        }
        try {
            return Integer.parseInt(encryptor.decrypt(value, key));
        } catch (EncryptDecryptException e) {
            Log.error("EncryptDecryptException for key " + key);
            return 0;
        } catch (NumberFormatException nfe) {
            Log.error("NumberFormatException " + nfe.getMessage());
            return 0;
        }
    }


    /**
     * Encrypt in-app purchase value
     */
    public static String encryptIAP(String itemTokenId) {
        // jasypt's text encryptor salts each call, so one id can encrypt to different strings;
        // compare ids after decrypting.
        return iapEncryptor.encrypt(itemTokenId);
    }

    /**
     * Decrypt encrypted in-app purchase value
     */
    public static String decryptIAP(String encryptedId) {
        // Unlike the keyed decrypt methods, failures are not caught here and reach the caller.
        return iapEncryptor.decrypt(encryptedId);
    }

    /**
     * Round-trips random longs with one key until a result differs from its input; that mismatch
     * is the only exit.
     */
    public static void megaTest() {
        Random rand = new Random(new Date().getTime());
        boolean wrong = false;
        long counter = 0;
        while (!wrong) {
            long toEnc = rand.nextLong();
            String encrypt = EncryptUtils.encryptLong(toEnc, "TEST_KEY_PLACEHOLDER");
            long decrypt = EncryptUtils.decryptLong(encrypt, "TEST_KEY_PLACEHOLDER");
            if (decrypt != toEnc) {
                wrong = true;
                Log.info("Error: " + toEnc + " != " + decrypt);
            }
            counter++;
            // Logs progress and one sample every 10,000 round trips.
            if (counter % 10000 == 0) {
                Log.info("Successful count: " + counter);
                Log.info("Example: " + toEnc + " = " + encrypt);
            }

        }
    }
}
