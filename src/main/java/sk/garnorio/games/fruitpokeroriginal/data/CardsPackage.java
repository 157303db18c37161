/*
 * Deck of symbols built from each Symbol's card count, shuffled by random swaps and dealt in order
 * by next. It tracks how many high and low symbols are still undealt. mustShuffle reports when
 * only MINIMUM_CARDS_IN_PACKAGE or fewer cards remain past index.
 */
package sk.garnorio.games.fruitpokeroriginal.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import sk.garnorio.games.fruitpokeroriginal.enums.Symbol;

public class CardsPackage {

	private static final int MINIMUM_CARDS_IN_PACKAGE = 40;

	private Random random = new Random(System.currentTimeMillis());

	private List<Symbol> cards = new ArrayList<Symbol>();
	public int index = 0;

	private int fullCountHigh = 0;
	private int fullCountLow = 0;
	private int usedHigh = 0;
	private int usedLow = 0;

	public CardsPackage() {
		for (Symbol symbol : Symbol.values()) {
			addToCards(symbol, symbol.getCardsCount());
		}
		shuffle();
		shuffle();
	}

	public int getCountOfFullPackage() {
		return cards.size();
	}

	private void addToCards(Symbol symbol, int count) {
		for (int i = 0; i < count; i++) {
			cards.add(symbol);
			if (Symbol.highSymbols.contains(symbol))
				fullCountHigh++;
			if (Symbol.lowSymbols.contains(symbol))
				fullCountLow++;
		}
	}

	public void shuffle() {
		// Makes 1400 swaps of two random positions, which may coincide. It also rewinds index and
		// clears the used counters, so the remaining counts return to the full totals.
		for (int i = 0; i < 1400; i++) {
			int iA = random.nextInt(cards.size());
			int iB = random.nextInt(cards.size());
			Symbol a = cards.get(iA);
			Symbol b = cards.get(iB);
			cards.set(iA, b);
			cards.set(iB, a);
		}
		index = 0;
		usedHigh = 0;
		usedLow = 0;
	}

	public Symbol next() {
		// There is no bounds check here: dealing past the end throws, and mustShuffle flags the
		// deck 40 cards early.
		Symbol symbol = cards.get(index++);
		if (Symbol.highSymbols.contains(symbol))
			usedHigh++;
		if (Symbol.lowSymbols.contains(symbol))
			usedLow++;
		return symbol;
	}

	public Symbol getByIndex(int i) {
		if (i >= 0 && i < cards.size())
			return cards.get(i);
		else
			return null;
	}

	public boolean mustShuffle() {
		// Example with 100 cards: this turns true once index reaches 60, leaving 40 undealt.
		return index >= cards.size() - MINIMUM_CARDS_IN_PACKAGE;
	}

	public void setAsMustShuffle() {
		// Forces mustShuffle to report true. The used counters are left unchanged until the next
		// shuffle.
		index = cards.size() - MINIMUM_CARDS_IN_PACKAGE;
	}

	public int getRemainingHigh() {
		return fullCountHigh - usedHigh;
	}

	public int getRemainingLow() {
		return fullCountLow - usedLow;
	}

}
