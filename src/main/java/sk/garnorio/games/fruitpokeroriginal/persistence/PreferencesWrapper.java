/*
 * Wraps one named libGDX Preferences store so that every boolean, long and int is saved as a
 * string from EncryptUtils, with the entry's key passed to both the encrypt and the decrypt call.
 * Getters read the string with a marker default. Getting the marker back means the key is absent,
 * so a warning is logged and the caller's default is returned.
 */
package sk.garnorio.games.fruitpokeroriginal.persistence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import sk.garnorio.games.fruitpokeroriginal.Log;
import sk.garnorio.games.fruitpokeroriginal.utils.EncryptUtils;

@SuppressWarnings("Duplicates")
public class PreferencesWrapper {
    /**
     * getString returns this marker for absent keys, and a stored string equal to it would also
     * count as absent.
     */
    private final static String DEF_STRING_VALUE = "V72Q3GEOBG51ESGHBKDA_default";
    private final Preferences pref;

    public PreferencesWrapper(){
        pref = Gdx.app.getPreferences("NMDZTODQHM8V37ZP9APV");//pref name
        // EncryptUtils.init runs on every construction, before any put or get on this instance.
        EncryptUtils.init();
    }

    public void clear(){
        pref.clear();
    }

    /**
     * Puts are not written to storage until this is called.
     */
    public void flush(){
        pref.flush();
    }
    
    public void putBoolean(String key, boolean value){
        pref.putString(key, EncryptUtils.encryptBoolean(value, key));
    }

    public void putLong(String key, long value) {
        pref.putString(key, EncryptUtils.encryptLong(value, key));
    }

    public void putInteger(String key, int value) {
        pref.putString(key, EncryptUtils.encryptInteger(value, key));
    }

    public boolean getBoolean(String key, boolean defaultValue){
        String s = pref.getString(key, DEF_STRING_VALUE);
        if (DEF_STRING_VALUE.equals(s)) {
            Log.warn("Value for key " + key + " is empty, return " + defaultValue);
            return defaultValue;
        }
        return EncryptUtils.decryptBoolean(s, key);
    }

    public long getLong(String key, long defaultValue) {
        String s = pref.getString(key, DEF_STRING_VALUE);
        if (DEF_STRING_VALUE.equals(s)) {
            Log.warn("Value for key " + key + " is empty, return " + defaultValue);
            return defaultValue;
        }
        return EncryptUtils.decryptLong(s, key);
    }

    public int getInteger(String key, int defaultValue){
        String s = pref.getString(key, DEF_STRING_VALUE);
        if (DEF_STRING_VALUE.equals(s)) {
            Log.warn("Value for key " + key + " is empty, return " + defaultValue);
            return defaultValue;
        }
        return EncryptUtils.decryptInteger(s, key);
    }
}
