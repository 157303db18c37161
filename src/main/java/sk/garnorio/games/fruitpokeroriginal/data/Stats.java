/*
 * Session statistics singleton. reset captures the current time, total coins and bet as both start
 * and end values, and the public end fields can be moved on afterwards. Results are reported in
 * whole minutes, with coin values truncated toward zero to their leading digit.
 */
package sk.garnorio.games.fruitpokeroriginal.data;

public class Stats {

	public static Stats stats = new Stats();

	public long playStart;
	public long playEnd;

	public long allCoinsStart;
	public long allCoinsEnd;

	public int higherBet;

	private Stats() {
	}

	public void reset() {
		playStart = System.currentTimeMillis();
		playEnd = System.currentTimeMillis();

		allCoinsStart = Data.data.getAllCoins();
		allCoinsEnd = Data.data.getAllCoins();

		higherBet = (int) Data.data.getBet();
	}

	public int getPlayTime() {
		// The cast applies to the difference before the integer division by 60000 ms, so 150000 ms
		// gives 2 minutes.
		return (int) (playEnd - playStart) / (1000 * 60);
	}

	public long getDif() {
		long dif = allCoinsEnd - allCoinsStart;
		return getRounded(dif);
	}

	public long getCoinsEnd() {
		return getRounded(allCoinsEnd);
	}

	/**
	 * Keeps only the leading digit. 4789 has four digits, so it divides and multiplies by 1000,
	 * giving 4000. For -4789 the minus sign is left out of the digit count and division truncates
	 * toward zero, giving -4000.
	 */
	private long getRounded(long number) {
		String nS = Long.toString(number);
		int precisionLevel = nS.length() - 1;
		if (number < 0)
			precisionLevel--;
		String convertor = "1";
		for (int i = 0; i < precisionLevel; i++) {
			convertor += "0";
		}
		long convertorL = Long.parseLong(convertor);
		return (number / convertorL) * convertorL;
	}

}
