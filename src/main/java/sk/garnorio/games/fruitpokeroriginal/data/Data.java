/*
 * Mutable game state shared through the static Data.data. It covers coins split into wallet,
 * credit and win, the bet step, the card deck and held flags, bonus progress, settings, rating and
 * free-coin timing. Helper methods derive values from these fields, such as the bet from betsArray
 * and the size of one wallet-to-credit transfer.
 */
package sk.garnorio.games.fruitpokeroriginal.data;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import sk.garnorio.games.fruitpokeroriginal.enums.GameState;
import sk.garnorio.games.fruitpokeroriginal.enums.Symbol;

@SuppressWarnings("all")
public class Data {

	public static Data data;

	public GameState gameState = GameState.READY_TO_PLAY;

	public CardsPackage cardsPackage = new CardsPackage();
	public HeldInfo heldInfo = new HeldInfo();

	public long wallet = 0;
	public long credit = 0;
	public long win = 0;

	public int gambleIndex = 0;

	public long pokerBonusSum = 0;
	/**
	 * Keys are the four poker bonus symbols, each true once collected. The constructor and
	 * resetPokerBonus set all four to false.
	 */
	public Map<Symbol, Boolean> pokerBonusSymbols = new HashMap<Symbol, Boolean>();

	public int cherryBonusParts = 20;
	public long cherryBonusSum = 0;
	public int cherryBonusCount = 0;

	public long betsArray[] = new long[] {
		1, 2, 5, 10, 20, 50, 100, 200, 500, 1000, 2000, 5000, 10000, 20000, 50000, 100000, 200000, 500000, 1000000
	};
	/**
	 * Index into betsArray. getBet reads it without a range check, so it must stay between 0 and
	 * 18.
	 */
	public int currentBetIndex = 0;
	public int firstDealBetIndex = 0;

	/**
	 * When wallet plus credit is above from and at most to, one transfer moves sum.
	 */
	public long walletToCreditMatrix[][] = new long[][] { // {from, to, sum}
		{50, 1000, 50},
		{1000, 10000, 100},
		{10000, 50000, 500},
		{50000, 100000, 1000},
		{100000, 500000, 5000},
		{500000, 1000000, 10000},
		{1000000, 5000000, 50000},
		{5000000, 20000000, 100000},
		{20000000, 100000000, 1000000},
		{100000000, 2000000000, 10000000}
	};

	public GameState beforeIdleGameState = GameState.READY_TO_PLAY;

	public boolean justInserting = false;

	public int maxBetIndexForFree = 9;
	public boolean purchasedUpToMillion = false;

	public boolean settingsSound = true;
	public boolean settingsAutohold = true;
	public int settingsSpeed = 1;
	public boolean settingsNotifications = true;

	public boolean wasRated = false;
	public long winCounter = 0;

	public Date lastRewardDate = new Date();
	public int freeCoinsMin = 50;
	public int freeCoinsTaken = 0;
	public int freeCoinsAdd = 5;
	public int freeCoinsMax = 150;
	/**
	 * 14400000 ms is four hours.
	 */
	public long freeCoinsIntervalInMillis = 14400000L;

	public boolean gameScreenInitialised = false;

	public int versionSave;

	public Data() {
		pokerBonusSymbols.put(Symbol.CHERRY, false);
		pokerBonusSymbols.put(Symbol.PLUM, false);
		pokerBonusSymbols.put(Symbol.MELON, false);
		pokerBonusSymbols.put(Symbol.BELL, false);
	}

	public static void init() {
		// Creates the instance only when none exists. AndroidLauncher assigns a fresh one in
		// onCreate regardless.
		if (data == null)
			data = new Data();
	}

	public long getAllCoins() {
		return wallet + credit + win;
	}

	public long getBet() {
		return betsArray[currentBetIndex];
	}

	public long getWalletToCreditOneUnit() {
		// A positive debug value sets the transfer size, capped by the wallet. Otherwise a wallet
		// of 50 or less moves entirely. Larger wallets use the matrix row for wallet plus credit:
		// 800 wallet and 300 credit total 1100, which falls in (1000, 10000], so 100 moves. Totals
		// beyond the last row move 200000000.
		if (DebugHelper.walletToCreditSum > 0) {
			if (wallet >= DebugHelper.walletToCreditSum)
				return DebugHelper.walletToCreditSum;
			return wallet;
		} else if (wallet <= 50) {
			return wallet;
		} else {
			long allCoins = wallet + credit;
			for (long[] row : walletToCreditMatrix) {
				if (allCoins > row[0] && allCoins <= row[1])
					return row[2];
			}
			return 200000000;
		}
	}

	public boolean isFullPokerBonus() {
		// True only when every symbol flag is set; a single false flag ends the scan.
		for (boolean filled : pokerBonusSymbols.values()) {
			if (!filled)
				return false;
		}
		return true;
	}

	public void resetPokerBonus() {
		pokerBonusSum = 0;
		pokerBonusSymbols.put(Symbol.CHERRY, false);
		pokerBonusSymbols.put(Symbol.PLUM, false);
		pokerBonusSymbols.put(Symbol.MELON, false);
		pokerBonusSymbols.put(Symbol.BELL, false);
	}

	public boolean isFullCherryBonus() {
		return cherryBonusCount >= cherryBonusParts;
	}

	/**
	 * Grows by freeCoinsAdd for each claim taken, capped at freeCoinsMax. With the defaults, 50 +
	 * 5 × taken reaches 150 after 20 claims. It reads Data.data rather than this instance.
	 */
	public int getFreeCoins() {
		Data d = Data.data;
		int newFreeCoins = d.freeCoinsMin + (d.freeCoinsTaken * d.freeCoinsAdd);
		return newFreeCoins > d.freeCoinsMax ? d.freeCoinsMax : newFreeCoins;
	}

}
