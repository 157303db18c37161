/*
 * Checked exception, with no message or cause, that BasicEncryptor throws in place of any failure.
 */
package sk.garnorio.games.fruitpokeroriginal.utils;

public class EncryptDecryptException extends Exception {
}
