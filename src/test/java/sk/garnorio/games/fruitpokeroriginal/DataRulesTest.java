/*
 * Checks game rules in plain JUnit without launching the game: WinMatrix payouts at a fixed bet,
 * the unit Data moves from wallet to credit, and when CardsPackage demands a reshuffle. Each test
 * puts a new Data into the static Data.data, so values set in one test don't carry into the next.
 */
package sk.garnorio.games.fruitpokeroriginal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import sk.garnorio.games.fruitpokeroriginal.data.CardsPackage;
import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.data.WinMatrix;
import sk.garnorio.games.fruitpokeroriginal.enums.Symbol;

/** Rules that need no screen: pay table, coin units and the deck. */
public class DataRulesTest {

    @Before
    public void freshData() {
        Data.data = new Data();
    }

    @Test
    public void winMatrixPaysMultipleOfBet() {
        // At bet index 3, four diamonds pay nothing while five pay 10.
        Data.data.currentBetIndex = 3;
        assertEquals(250, WinMatrix.getWin(Symbol.MELON, 4));
        assertEquals(200, WinMatrix.getWin(Symbol.BAR, 3));
        assertEquals(10, WinMatrix.getWin(Symbol.DIAMOND, 5));
        assertEquals(0, WinMatrix.getWin(Symbol.DIAMOND, 4));
        assertEquals(10, WinMatrix.getWin(Symbol.JOKER, 1));
    }

    @Test
    public void walletToCreditUnitFollowsWalletAndCredit() {
        Data d = Data.data;
        // The unit is capped by what the wallet holds (30 gives 30). It is 50 up to a wallet of
        // 1000 and 100 above it. A 900 wallet still gives 100 once credit is 200. A two-billion
        // wallet gives 200000000.
        d.wallet = 30;
        assertEquals(30, d.getWalletToCreditOneUnit());
        d.wallet = 1000;
        assertEquals(50, d.getWalletToCreditOneUnit());
        d.wallet = 1001;
        assertEquals(100, d.getWalletToCreditOneUnit());
        d.wallet = 900;
        d.credit = 200;
        assertEquals(100, d.getWalletToCreditOneUnit());
        d.wallet = 2000000000L;
        d.credit = 1;
        assertEquals(200000000, d.getWalletToCreditOneUnit());
    }

    @Test
    public void deckMustShuffleOnceFewerThanFortyCardsRemain() {
        CardsPackage deck = new CardsPackage();
        assertEquals(139, deck.getCountOfFullPackage());
        int highs = deck.getRemainingHigh();
        // Index 98 is still short of the reshuffle point, and the single draw below reaches it.
        deck.index = 98;
        assertFalse(deck.mustShuffle());
        Symbol symbol = deck.next();
        assertTrue(deck.mustShuffle());
        // The count of remaining high symbols drops only when the drawn symbol is one of
        // Symbol.highSymbols.
        assertEquals(Symbol.highSymbols.contains(symbol) ? highs - 1 : highs, deck.getRemainingHigh());
        // shuffle rewinds the index to 0 and restores the full count of high symbols.
        deck.shuffle();
        assertEquals(0, deck.index);
        assertEquals(highs, deck.getRemainingHigh());
        // setAsMustShuffle forces the flag even on a freshly shuffled deck.
        deck.setAsMustShuffle();
        assertTrue(deck.mustShuffle());
    }
}
