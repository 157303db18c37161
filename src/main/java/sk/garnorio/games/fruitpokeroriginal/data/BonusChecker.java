/*
 * Inspects the cards in OM.cards and records the results in static fields that other code reads
 * after each check. Each check clears its previous result first, and jokers count as every symbol
 * being tested.
 */
package sk.garnorio.games.fruitpokeroriginal.data;

import java.util.ArrayList;
import java.util.List;

import sk.garnorio.games.fruitpokeroriginal.enums.Symbol;
import sk.garnorio.games.fruitpokeroriginal.objects.OM;
import sk.garnorio.games.fruitpokeroriginal.objects.cards.Card;

public class BonusChecker {

	public static boolean isCherryBonus;
	public static List<Integer> cherryPositions = new ArrayList<Integer>();
	public static boolean isPokerBonus = false;
	public static Symbol pokerBonusSymbol = null;

	/**
	 * The bonus holds only when exactly two cards are cherries or jokers. Positions of all
	 * matching cards are still kept, so three matches fill the list but leave the flag false.
	 */
	public static void checkCherryBonus() {
		isCherryBonus = false;
		cherryPositions.clear();
		int cherryCount = 0;
		for (Card card : OM.cards.cards) {
			if (card.symbol == Symbol.CHERRY || card.symbol == Symbol.JOKER) {
				cherryCount++;
				cherryPositions.add(card.positionIndex);
			}
		}
		if (cherryCount == 2)
			isCherryBonus = true;
	}

	public static void checkPokerBonus() {
		isPokerBonus = false;
		pokerBonusSymbol = null;
		// The symbols are tested in this order. The first one with at least four matching cards,
		// jokers included, whose flag in pokerBonusSymbols is still false is chosen. So a symbol
		// already collected lets a later symbol in the list win.
		Symbol[] symbolsToCheck = new Symbol[] { Symbol.CHERRY, Symbol.PLUM, Symbol.MELON, Symbol.BELL };
		for (int i = 0; i < symbolsToCheck.length; i++) {
			Symbol symbol = symbolsToCheck[i];
			int count = 0;
			for (Card card : OM.cards.cards) {
				if (card.symbol == symbol || card.symbol == Symbol.JOKER) {
					count++;
				}
			}
			if (count >= 4 && !Data.data.pokerBonusSymbols.get(symbol)) {
				isPokerBonus = true;
				pokerBonusSymbol = symbol;
				break;
			}
		}
	}
}
