/*
 * Sets the five card symbols directly, then calls WinChecker, BonusChecker, the bet box and
 * GameActions and checks the static results they leave behind, all inside one phone.onGame call
 * per test. Each checker is run after hand(...) has changed the cards, except where a test checks
 * that a result comes from the cards alone.
 */
package sk.garnorio.games.fruitpokeroriginal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static sk.garnorio.games.fruitpokeroriginal.enums.Symbol.*;

import org.junit.Test;

import sk.garnorio.games.fruitpokeroriginal.actions.GameActions;
import sk.garnorio.games.fruitpokeroriginal.data.BonusChecker;
import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.data.WinChecker;
import sk.garnorio.games.fruitpokeroriginal.enums.Symbol;
import sk.garnorio.games.fruitpokeroriginal.objects.OM;

/** The rules the play rests on, run on the game's thread against its own cards and boxes. */
public class RulesTest extends LaunchedGame {

    /**
     * Writes the symbols onto the five cards in order, so a call needs at least five symbols.
     */
    private static void hand(Symbol... symbols) {
        for (int i = 0; i < 5; i++)
            OM.cards.cards[i].symbol = symbols[i];
    }

    /**
     * Runs checkWin and compares its symbol and count; positions are only compared when some are
     * given.
     */
    private static void win(Symbol symbol, int count, Integer... positions) {
        WinChecker.checkWin();
        assertEquals(symbol, WinChecker.winSymbol);
        assertEquals(count, WinChecker.winCount);
        if (positions.length > 0)
            assertArrayEquals(positions, WinChecker.winPositions);
    }

    @Test
    public void winCheckerTakesExactCountsInOrderWithJokers() {
        phone.onGame(new Runnable() {
            @Override
            public void run() {
                hand(CHERRY, CHERRY, CHERRY, CHERRY, CHERRY);
                win(CHERRY, 5);
                hand(MELON, BELL, MELON, BELL, JOKER);
                // The two bells at 1 and 3 plus the joker at 4 make three bells.
                win(BELL, 3, 1, 3, 4);
                hand(JOKER, LEMON, PLUM, MELON, DIAMOND);
                // A lone joker is a win of count 1 at its own position.
                win(JOKER, 1, 0);
                hand(DIAMOND, DIAMOND, DIAMOND, DIAMOND, LEMON);
                // Four diamonds and a lemon give no win, and winPositions is then null.
                WinChecker.checkWin();
                assertFalse(WinChecker.isWin());
                assertNull(WinChecker.winPositions);
                hand(BAR, BAR, BAR, PLUM, PLUM);
                win(BAR, 3, 0, 1, 2);
                // Three bars with two plums win only as three bars, not as five of a kind.
                assertFalse(WinChecker.is5Symbol());
                hand(JOKER, PLUM, PLUM, PLUM, PLUM);
                // is5Symbol is asked without a new checkWin, yet it turns true, so it reads the
                // cards set by hand.
                assertTrue(WinChecker.is5Symbol());
            }
        });
    }

    @Test
    public void chancesCountOnlyHeldCardsWhenAsked() {
        phone.onGame(new Runnable() {
            @Override
            public void run() {
                hand(BELL, BELL, LEMON, LEMON, PLUM);
                Data.data.heldInfo.unholdAll();
                // With nothing held and false passed, the bell pair at 0 and 1 is the chance.
                WinChecker.checkChance(false);
                assertEquals(BELL, WinChecker.chanceSymbol);
                assertArrayEquals(new Integer[] {0, 1}, WinChecker.chancePositions);

                Data.data.heldInfo.setHeld(2, true);
                Data.data.heldInfo.setHeld(3, true);
                // With true passed only the held cards count, so the held lemon pair at 2 and 3 is
                // the chance.
                WinChecker.checkChance(true);
                assertEquals(LEMON, WinChecker.chanceSymbol);
                assertArrayEquals(new Integer[] {2, 3}, WinChecker.chancePositions);

                hand(DIAMOND, DIAMOND, DIAMOND, DIAMOND, PLUM);
                // Four diamonds give no chance when held cards are ignored, but with all five held
                // and true passed they give DIAMOND with a count of 4.
                WinChecker.checkChance(false);
                assertFalse(WinChecker.isChance());
                for (int i = 0; i < 5; i++)
                    Data.data.heldInfo.setHeld(i, true);
                WinChecker.checkChance(true);
                assertEquals(DIAMOND, WinChecker.chanceSymbol);
                assertEquals(4, WinChecker.chanceCount);
            }
        });
    }

    @Test
    public void bonusCheckerNeedsExactlyTwoCherriesAndAnUncollectedSymbol() {
        phone.onGame(new Runnable() {
            @Override
            public void run() {
                // A cherry with a joker gives the cherry bonus; adding a second cherry in the next
                // hand takes it away.
                hand(CHERRY, JOKER, LEMON, PLUM, MELON);
                BonusChecker.checkCherryBonus();
                assertTrue(BonusChecker.isCherryBonus);
                hand(CHERRY, JOKER, CHERRY, PLUM, MELON);
                BonusChecker.checkCherryBonus();
                assertFalse(BonusChecker.isCherryBonus);

                hand(PLUM, PLUM, JOKER, PLUM, LEMON);
                BonusChecker.checkPokerBonus();
                assertEquals(PLUM, BonusChecker.pokerBonusSymbol);
                // Marking PLUM as collected stops the same hand from giving the poker bonus again.
                Data.data.pokerBonusSymbols.put(PLUM, true);
                BonusChecker.checkPokerBonus();
                assertFalse(BonusChecker.isPokerBonus);
                // Three plums and two lemons, with no joker, give no bonus even with PLUM
                // uncollected.
                hand(PLUM, PLUM, PLUM, LEMON, LEMON);
                Data.data.pokerBonusSymbols.put(PLUM, false);
                BonusChecker.checkPokerBonus();
                assertFalse(BonusChecker.isPokerBonus);
            }
        });
    }

    @Test
    public void betBoxWrapsWithinCreditAndStopsAtFreeCap() {
        phone.onGame(new Runnable() {
            @Override
            public void run() {
                Data.data.credit = 100;
                Data.data.currentBetIndex = 5;
                // With credit 100, bet-up from 5 wraps to 0 and bet-down from 0 goes back to 5.
                assertFalse(OM.betBox.rollBet(true));
                assertEquals(0, Data.data.currentBetIndex);
                assertTrue(OM.betBox.rollBet(false));
                assertEquals(5, Data.data.currentBetIndex);

                Data.data.credit = 10000000;
                Data.data.currentBetIndex = 9;
                // With ample credit but no purchase, bet-up stops at 9 and opens the bet dialog.
                assertFalse(OM.betBox.rollBet(true));
                assertEquals(9, Data.data.currentBetIndex);
                assertTrue(OM.dialogBet.isVisible());

                Data.data.purchasedUpToMillion = true;
                // After the purchase bet-up passes 9, and bet-up from 18 wraps to 0.
                assertTrue(OM.betBox.rollBet(true));
                assertEquals(10, Data.data.currentBetIndex);
                Data.data.currentBetIndex = 18;
                assertFalse(OM.betBox.rollBet(true));
                assertEquals(0, Data.data.currentBetIndex);
            }
        });
    }

    @Test
    public void creditAndWalletNeverGoBelowZero() {
        phone.onGame(new Runnable() {
            @Override
            public void run() {
                Data.data.credit = 30;
                Data.data.currentBetIndex = 5;
                // From credit 30 at index 5, the first call lowers the index to 4 and leaves 10,
                // and the second lowers it to 3 and leaves 0.
                GameActions.decrementCreditAboutBet();
                assertEquals(4, Data.data.currentBetIndex);
                assertEquals(10, Data.data.credit);
                GameActions.decrementCreditAboutBet();
                assertEquals(3, Data.data.currentBetIndex);
                assertEquals(0, Data.data.credit);

                Data.data.wallet = 30;
                assertEquals(10, GameActions.subtractFromWallet(10));
                assertEquals(20, Data.data.wallet);
                // subtractFromWallet returns what it actually took: from 20 it takes only 20 of
                // the 50 asked and stops at 0.
                assertEquals(20, GameActions.subtractFromWallet(50));
                assertEquals(0, Data.data.wallet);
            }
        });
    }
}
