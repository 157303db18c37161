/*
 * Plays hands on a launched game up to the gamble and checks what high/low guesses and the take
 * buttons do to credit and win. winFive reaches the GAMBLE state and only then arranges the cards
 * the guesses are judged by. guessRight waits until the gamble buttons are live again before the
 * next tap. Two more tests check the step sequence that moves a win into credit and when the rate
 * dialog appears after a win.
 */
package sk.garnorio.games.fruitpokeroriginal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static sk.garnorio.games.fruitpokeroriginal.Table.*;
import static sk.garnorio.games.fruitpokeroriginal.enums.Symbol.*;

import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import org.junit.Test;

import java.util.concurrent.Callable;

import sk.garnorio.games.fruitpokeroriginal.actions.GameActions;
import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.device.Phone;
import sk.garnorio.games.fruitpokeroriginal.enums.GameState;
import sk.garnorio.games.fruitpokeroriginal.enums.Symbol;
import sk.garnorio.games.fruitpokeroriginal.objects.OM;

public class GambleTest extends LaunchedGame {

    /**
     * Reads both values in one onGame call, so they come from the same moment.
     */
    private final Callable<long[]> creditAndWin = new Callable<long[]>() {
        @Override
        public long[] call() {
            return new long[] {Data.data.credit, Data.data.win};
        }
    };

    /**
     * Plays a hand that wins 3x bell at bet 1, paid on deal and again on draw, and waits for the
     * gamble; the next cards are given.
     */
    private void winFive(Symbol... next) {
        sitDown(phone);
        // Five cards for the deal, then three that replace the unheld lemon, plum and diamond.
        // With the two bells autoheld, the draw gives bell, bell, bell, melon, diamond.
        arrange(phone, BELL, BELL, LEMON, PLUM, DIAMOND, BELL, MELON, DIAMOND);
        phone.tap(DEAL_X, DEAL_Y);
        waitForState(phone, GameState.HELD, 5);
        phone.tap(DEAL_X, DEAL_Y);
        waitForState(phone, GameState.GAMBLE, 6);
        // Arranged after GAMBLE is reached, so these cards feed the guesses and not the draw.
        arrange(phone, next);
    }

    /**
     * Taps the button at x on the guess row and waits for the state that guess should lead to.
     */
    private void guess(float x, GameState then, float seconds) {
        phone.tap(x, GUESS_Y);
        waitForState(phone, then, seconds);
    }

    /** Guesses right and waits until the next guess, or a take, is live. */
    private void guessRight(float x) {
        guess(x, GameState.GAMBLE_WIN, 1);
        phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // GAMBLE alone is not enough: the take-all button must be back in its normal state
                // before the next tap.
                return Data.data.gameState == GameState.GAMBLE && OM.buttonsPanelGamble.all.isNormalState();
            }
        }, 4);
    }

    @Test
    public void rightGuessDoublesWrongGuessLoses() {
        winFive(BELL, CHERRY);
        // 3x bell at bet 1 wins 5.
        assertEquals(5, phone.onGame(creditAndWin)[1]);
        guessRight(HIGH_X);
        // A right guess doubles 5 to 10 and advances gambleIndex to 1.
        assertEquals(10, phone.onGame(creditAndWin)[1]);
        assertEquals(1, (int) phone.onGame(new Callable<Integer>() {
            @Override
            public Integer call() {
                return Data.data.gambleIndex;
            }
        }));
        // The wrong guess loses the whole win. Credit is 48: the starting 50 less the bet paid on
        // deal and again on draw.
        guess(HIGH_X, GameState.READY_TO_PLAY, 3);
        assertEquals(48, phone.onGame(creditAndWin)[0]);
        assertEquals(0, phone.onGame(creditAndWin)[1]);
    }

    @Test
    public void takeHalfThenTakeAllMoveWinToCredit() {
        winFive(DIAMOND);
        guessRight(LOW_X);
        // Take half moves 5 of the 10 into credit, 48 + 5 = 53, and leaves 5 to gamble.
        phone.tap(HALF_X, TAKE_Y);
        phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Data.data.credit == 53 && Data.data.win == 5 && OM.buttonsPanelGamble.all.isNormalState();
            }
        }, 2);
        phone.tap(ALL_X, TAKE_Y);
        waitForState(phone, GameState.READY_TO_PLAY, 2);
        long[] after = phone.onGame(creditAndWin);
        // Take all adds the remaining 5: 53 + 5 = 58.
        assertEquals(58, after[0]);
        assertEquals(0, after[1]);
    }

    @Test
    public void fiveRightGuessesAreSuperLuckyWithOnlyTakeAllLive() throws Exception {
        // Five right guesses double 5 to 160. After that only take all stays live, and 48 + 160 =
        // 208 lands in credit.
        winFive(BELL, PLUM, CHERRY, MELON, DIAMOND);
        float[] guesses = {HIGH_X, HIGH_X, LOW_X, HIGH_X, LOW_X};
        for (float x : guesses)
            guessRight(x);
        phone.onGame(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                assertEquals(160, Data.data.win);
                assertEquals("You are super lucky!", Screens.text(OM.infoText));
                assertTrue(OM.buttonsPanelGamble.all.isNormalState());
                assertFalse(OM.buttonsPanelGamble.high.isNormalState());
                assertFalse(OM.buttonsPanelGamble.low.isNormalState());
                assertFalse(OM.buttonsPanelGamble.half.isNormalState());
                return null;
            }
        });
        phone.tap(ALL_X, TAKE_Y);
        waitForState(phone, GameState.READY_TO_PLAY, 4);
        assertEquals(208, phone.onGame(creditAndWin)[0]);
    }

    @Test
    public void takeWinMovesSumInStepsThatDoubleEveryFourth() {
        phone.onGame(new Runnable() {
            @Override
            public void run() {
                // Bet index 4 with credit 0 and win 100 gives a known transfer to split into
                // steps.
                Data.data.currentBetIndex = 4;
                Data.data.credit = 0;
                Data.data.win = 100;
                // A sum of 0 builds an empty sequence.
                assertEquals(0, ((SequenceAction) GameActions.takeWin(0)).getActions().size);
                // Steps of 10 (the bet below 20): 10, 10, 10, 10, 20, 20, 20.
                SequenceAction steps = (SequenceAction) GameActions.takeWin(100);
                assertEquals(7, steps.getActions().size);
                // takeWin only builds the actions; credit stays 0 until they run.
                assertEquals(0, Data.data.credit);
                // Playing the sequence on the game's action runner must move all 100 into credit
                // within two seconds.
                OM.actionRunner.addAction(steps);
            }
        });
        phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Data.data.credit == 100 && Data.data.win == 0;
            }
        }, 2);
    }

    /**
     * Sets winCounter one below winNumber so the next win carries that number, then plays and
     * takes a win and reports whether the rate dialog is visible.
     */
    private boolean rateDialogAfterWinNumber(final long winNumber, final boolean rated) {
        phone.onGame(new Runnable() {
            @Override
            public void run() {
                Data.data.winCounter = winNumber - 1;
                Data.data.wasRated = rated;
            }
        });
        // With no arguments nothing is arranged for the gamble; take all ends the round at once.
        winFive();
        phone.tap(ALL_X, TAKE_Y);
        waitForState(phone, GameState.READY_TO_PLAY, 2);
        return phone.onGame(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return OM.dialogRate.isVisible();
            }
        });
    }

    @Test
    public void rateDialogShowsAtHundredthWin() {
        assertTrue(rateDialogAfterWinNumber(100, false));
    }

    @Test
    public void rateDialogStaysHiddenBetweenStepsAndOnceRated() {
        // The 149th win shows no dialog. Neither does the 150th once the game is rated.
        assertFalse(rateDialogAfterWinNumber(149, false));
        // The phone is replaced for a clean second round; the tear-down stops whichever phone the
        // field holds then.
        phone.stop();
        phone = Phone.launch();
        assertFalse(rateDialogAfterWinNumber(150, true));
    }
}
