/*
 * Static debug switches, all false, zero or OFF as shown, read elsewhere to change logging,
 * transfer sizes and test setups. Each of the two methods acts only when its own switch is on. One
 * presets nearly complete bonuses and redraws their displays; the other runs the encryption
 * self-test.
 */
package sk.garnorio.games.fruitpokeroriginal.data;

import sk.garnorio.games.fruitpokeroriginal.LogLevel;
import sk.garnorio.games.fruitpokeroriginal.enums.Symbol;
import sk.garnorio.games.fruitpokeroriginal.objects.OM;
import sk.garnorio.games.fruitpokeroriginal.utils.EncryptUtils;

public class DebugHelper {

	public static LogLevel LOGGING = LogLevel.OFF;

	public static boolean simulateFirstTimeRun = false;

	public static boolean cardsPackageModified = false;

	public static boolean highButtonAllwaysWin = false;

	public static boolean setBonusesForTest = false;

	public static long fasterFreeCoinsIntervalInMillis = 0;

	public static long rateGameTest = 0;

	public static long walletToCreditSum = 0;

	public static boolean debugShape = false;

	public static boolean runEncryptionMegaTest = false;

	/**
	 * Leaves plum as the only missing poker symbol and sets the cherry count to 19, one below the
	 * default cherryBonusParts of 20. Data.data, OM.pokerBonus and OM.cherryBonus must already
	 * exist.
	 */
	public static void setBonusesForTest() {
		if (setBonusesForTest) {
			Data.data.pokerBonusSum = 90;
			Data.data.pokerBonusSymbols.put(Symbol.BELL, true);
			Data.data.pokerBonusSymbols.put(Symbol.MELON, true);
			Data.data.pokerBonusSymbols.put(Symbol.PLUM, false);
			Data.data.pokerBonusSymbols.put(Symbol.CHERRY, true);
			OM.pokerBonus.drawByData();

			Data.data.cherryBonusCount = 19;
			Data.data.cherryBonusSum = 19;
			OM.cherryBonus.drawByData();
		}
	}

	public static void runEncryptionMegaTest() {
		if (runEncryptionMegaTest) {
			EncryptUtils.megaTest();
		}
	}

}
