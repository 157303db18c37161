/*
 * Declares the two store-linking actions that platform code must implement, plus identifiers they
 * can use.
 */
package sk.garnorio.games.fruitpokeroriginal.utils;

public abstract class AbstractRateGameUtils {
	
	public static final String IOS_URL = "https://appstore.example/app/id0000000000";
	public static final String CASINO_NAME = "sk.garnorio.games.americanpoker90s";
	public static final String PACKAGE_NAME = "sk.garnorio.games.fruitpokeroriginal";
	
	public abstract void showRateGame();
	
	public abstract void showCasinoGame();

}
