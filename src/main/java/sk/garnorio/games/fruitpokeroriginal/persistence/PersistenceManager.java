/*
 * Moves game state between the shared Data.data object and preferences through PreferencesWrapper,
 * one PrefKeys key per field. load calls Data.init and fills each field, using a default for any
 * key not yet stored, while save writes every field back and flushes. A version counter guards
 * saves: save refuses to write unless the in-memory versionSave matches the stored one, then
 * raises both by one. So load must run before the first save, and each save keeps the two in step.
 */
package sk.garnorio.games.fruitpokeroriginal.persistence;

import com.badlogic.gdx.math.MathUtils;

import java.util.Date;

import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.enums.Symbol;

public class PersistenceManager {

    /**
     * Wipes every stored entry and flushes at once, so the next load sees only defaults, including
     * the first-run wallet.
     */
    public static void removeAllData(){
        PreferencesWrapper pw = new PreferencesWrapper();
        pw.clear();
        pw.flush();
    }

    // save all not temporary data, increm version
	public static void save(){
        PreferencesWrapper pw = new PreferencesWrapper();

        //check if version saved in prefs is equal to incore version
        //throw exception if not equal
        int prefVersion = pw.getInteger(PrefKeys.PREF_VERSION.getKey(), 0);
        // Example: load read version 3; if the stored value has since become 4 while memory still
        // holds 3, this throws before any put.
        if(Data.data.versionSave != prefVersion)
            throw new RuntimeException("Incompatible versions of pref files. Saved version "+ prefVersion +"; InMemory version "+Data.data.versionSave);

        //increase version
        Data.data.versionSave++;
        pw.putInteger(PrefKeys.PREF_VERSION.getKey(), Data.data.versionSave);
        // Clearing the first-run flag makes later loads default a missing wallet to 0 instead of
        // 200.
        pw.putBoolean(PrefKeys.FIRST_RUN.getKey(), false);
        pw.putLong(PrefKeys.WALLET.getKey(), Data.data.wallet);
        pw.putLong(PrefKeys.CREDIT.getKey(), Data.data.credit);
        pw.putLong(PrefKeys.WIN.getKey(), Data.data.win);
        pw.putLong(PrefKeys.BONUS_POKER_SUM.getKey(), Data.data.pokerBonusSum);
        pw.putBoolean(PrefKeys.BONUS_POKER_CHERRY.getKey(), Data.data.pokerBonusSymbols.get(Symbol.CHERRY));
        pw.putBoolean(PrefKeys.BONUS_POKER_PLUM.getKey(), Data.data.pokerBonusSymbols.get(Symbol.PLUM));
        pw.putBoolean(PrefKeys.BONUS_POKER_MELON.getKey(), Data.data.pokerBonusSymbols.get(Symbol.MELON));
        pw.putBoolean(PrefKeys.BONUS_POKER_BELL.getKey(), Data.data.pokerBonusSymbols.get(Symbol.BELL));
        pw.putLong(PrefKeys.BONUS_CHERRY_SUM.getKey(), Data.data.cherryBonusSum);
        pw.putInteger(PrefKeys.BONUS_CHERRY_COUNT.getKey(), Data.data.cherryBonusCount);
        pw.putBoolean(PrefKeys.PURCHASED_BET_MILLION.getKey(), Data.data.purchasedUpToMillion);
        pw.putBoolean(PrefKeys.SETTINGS_SOUND.getKey(), Data.data.settingsSound);
        pw.putBoolean(PrefKeys.SETTINGS_AUTOHOLD.getKey(), Data.data.settingsAutohold);
        pw.putInteger(PrefKeys.SETTINGS_SPEED.getKey(), Data.data.settingsSpeed);
        pw.putBoolean(PrefKeys.SETTINGS_NOTIFICATIONS.getKey(), Data.data.settingsNotifications);
        pw.putBoolean(PrefKeys.WAS_RATED.getKey(), Data.data.wasRated);
        pw.putLong(PrefKeys.WIN_COUNTER.getKey(), Data.data.winCounter);
        // Stored as epoch milliseconds and rebuilt with new Date in load.
        pw.putLong(PrefKeys.LAST_REWARD_DATE.getKey(), Data.data.lastRewardDate.getTime());
        pw.putInteger(PrefKeys.FREE_COINS_TAKEN.getKey(), Data.data.freeCoinsTaken);

        // None of the puts above reach storage until this flush.
        pw.flush();
	}
	
	public static void load(boolean convertWinToWallet){
		PreferencesWrapper pw = new PreferencesWrapper();
        // versionSave is then taken from storage, so the version check in the next save passes.
        Data.init();

        //get version
        Data.data.versionSave = pw.getInteger(PrefKeys.PREF_VERSION.getKey(), 0);
        long defaultWallet = 0;
        boolean firstRun = pw.getBoolean(PrefKeys.FIRST_RUN.getKey(), true);
        // Example: on a fresh install, or after removeAllData, the first-run flag reads true and a
        // missing wallet becomes 200.
        if(firstRun) defaultWallet = 200;
        Data.data.wallet = pw.getLong(PrefKeys.WALLET.getKey(), defaultWallet);
        Data.data.credit = pw.getLong(PrefKeys.CREDIT.getKey(), 0);
        Data.data.win = pw.getLong(PrefKeys.WIN.getKey(), 0);

        //move credit and win to wallet
        if(convertWinToWallet){
            // Example: wallet 500, credit 30 and win 70 give wallet 600 with credit and win set to
            // 0, so the total is unchanged.
            Data.data.wallet = Data.data.wallet + Data.data.credit + Data.data.win;
            Data.data.credit = 0;
            Data.data.win = 0;
        }

        //bonuses
        Data.data.pokerBonusSum = pw.getLong(PrefKeys.BONUS_POKER_SUM.getKey(), 0);
        Data.data.pokerBonusSymbols.put(Symbol.CHERRY, pw.getBoolean(PrefKeys.BONUS_POKER_CHERRY.getKey(), false));
        Data.data.pokerBonusSymbols.put(Symbol.PLUM, pw.getBoolean(PrefKeys.BONUS_POKER_PLUM.getKey(), false));
        Data.data.pokerBonusSymbols.put(Symbol.MELON, pw.getBoolean(PrefKeys.BONUS_POKER_MELON.getKey(), false));
        Data.data.pokerBonusSymbols.put(Symbol.BELL, pw.getBoolean(PrefKeys.BONUS_POKER_BELL.getKey(), false));
        Data.data.cherryBonusSum = pw.getLong(PrefKeys.BONUS_CHERRY_SUM.getKey(), 0);
        Data.data.cherryBonusCount = pw.getInteger(PrefKeys.BONUS_CHERRY_COUNT.getKey(), 0);
        // A stored count outside 0..19 moves to the nearest end, e.g. 25 becomes 19 and -3 becomes
        // 0.
        Data.data.cherryBonusCount = MathUtils.clamp(Data.data.cherryBonusCount, 0, 19); //cherry countdown interval <0,20)

        //settings
        Data.data.purchasedUpToMillion = pw.getBoolean(PrefKeys.PURCHASED_BET_MILLION.getKey(), false);
        Data.data.settingsSound = pw.getBoolean(PrefKeys.SETTINGS_SOUND.getKey(), true);
        Data.data.settingsAutohold = pw.getBoolean(PrefKeys.SETTINGS_AUTOHOLD.getKey(), true);
        Data.data.settingsSpeed = pw.getInteger(PrefKeys.SETTINGS_SPEED.getKey(), 1);//default normal speed
        Data.data.settingsNotifications = pw.getBoolean(PrefKeys.SETTINGS_NOTIFICATIONS.getKey(), true);

        //win counter
        Data.data.wasRated = pw.getBoolean(PrefKeys.WAS_RATED.getKey(), false);
        Data.data.winCounter = pw.getLong(PrefKeys.WIN_COUNTER.getKey(), 0);

        // With no stored reward date, the current time is used.
        long timestamp = pw.getLong(PrefKeys.LAST_REWARD_DATE.getKey(), new Date().getTime());
        Data.data.lastRewardDate = new Date(timestamp);
        Data.data.freeCoinsTaken = pw.getInteger(PrefKeys.FREE_COINS_TAKEN.getKey(), 0);
    }
	
}
