/*
 * Plays the main game on a launched build through screen taps and checks the effects on Data and
 * on the screen objects in OM. Callables read wallet and credit, the bet index, the five cards
 * shown and the hold flags through phone.onGame. deal arranges the deck top and waits until
 * dealing and any autohold are over, which the tests need before tapping cards or draw. The tests
 * cover inserting coins by tap and by hold, the bet buttons, deal and draw, autohold, both bonuses
 * and cash out.
 */
package sk.garnorio.games.fruitpokeroriginal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static sk.garnorio.games.fruitpokeroriginal.Table.*;
import static sk.garnorio.games.fruitpokeroriginal.enums.Symbol.*;

import org.junit.Test;

import java.util.concurrent.Callable;

import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.enums.Asset;
import sk.garnorio.games.fruitpokeroriginal.enums.GameState;
import sk.garnorio.games.fruitpokeroriginal.enums.Symbol;
import sk.garnorio.games.fruitpokeroriginal.objects.OM;

public class PlayTest extends LaunchedGame {

    private final Callable<long[]> walletAndCredit = new Callable<long[]>() {
        @Override
        public long[] call() {
            return new long[] {Data.data.wallet, Data.data.credit};
        }
    };

    private final Callable<Integer> betIndex = new Callable<Integer>() {
        @Override
        public Integer call() {
            return Data.data.currentBetIndex;
        }
    };

    private final Callable<Symbol[]> hand = new Callable<Symbol[]>() {
        @Override
        public Symbol[] call() {
            Symbol[] symbols = new Symbol[5];
            for (int i = 0; i < 5; i++)
                symbols[i] = OM.cards.cards[i].symbol;
            return symbols;
        }
    };

    private final Callable<boolean[]> held = new Callable<boolean[]>() {
        @Override
        public boolean[] call() {
            // Cloned so the assertion sees the flags as they were at this call.
            return Data.data.heldInfo.heldInfo.clone();
        }
    };

    private Object dealButtonImage() {
        return game(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                // texNormal is read by reflection and tells whether the deal button currently
                // shows the deal or the draw image.
                return Screens.get(OM.buttonsPanelPlay.deal, "texNormal");
            }
        });
    }

    /** Deals the arranged hand and waits until the deal, and any autohold, has ended. */
    private void deal(Symbol... top) {
        arrange(phone, top);
        phone.tap(DEAL_X, DEAL_Y);
        phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Either state means the cards are down and any autohold has been applied.
                return Data.data.gameState == GameState.DEALT_1 || Data.data.gameState == GameState.HELD;
            }
        }, 5);
    }

    @Test
    public void insertCoinsTapMovesOneUnitAndHoldRepeatsUntilRelease() {
        closeBanner();
        game(new Callable<Void>() {
            @Override
            public Void call() {
                // With a 1000 wallet one unit is 50.
                Data.data.wallet = 1000;
                return null;
            }
        });
        phone.tap(INSERT_X, INSERT_Y);
        phone.idle(0.7f);
        // One tap moves one unit: wallet 1000 − 50 = 950, credit 50.
        assertArrayEquals(new long[] {950, 50}, game(walletAndCredit));

        // Holding the button repeats the transfer. After 0.8 s at least four units are in credit,
        // and wallet plus credit still add up to 1000.
        phone.press(INSERT_X, INSERT_Y);
        phone.idle(0.8f);
        phone.release(INSERT_X, INSERT_Y);
        long[] afterHold = game(walletAndCredit);
        assertTrue(afterHold[1] >= 200);
        assertEquals(1000, afterHold[0] + afterHold[1]);
        // Nothing may move after release, so the repeat has stopped.
        phone.idle(0.3f);
        assertArrayEquals(afterHold, game(walletAndCredit));
    }

    @Test
    public void dragOffInsertCoinsStopsTheRepeat() {
        closeBanner();
        phone.press(INSERT_X, INSERT_Y);
        // Dragging 30 off the button before the repeat starts cancels it, so only the first unit
        // of the 200 wallet moves: 150 and 50.
        phone.drag(INSERT_X - 30, INSERT_Y);
        phone.idle(0.8f);
        assertArrayEquals(new long[] {150, 50}, game(walletAndCredit));
        phone.release(INSERT_X - 30, INSERT_Y);
    }

    @Test
    public void betUpAndDownStayWithinCredit() {
        sitDown(phone);
        // Credit 50 allows bets up to 20 (index 4): twice the bet must be covered.
        phone.tap(BET_DOWN_X, BET_DOWN_Y);
        assertEquals(4, (int) game(betIndex));
        phone.idle(0.1f);
        // Bet up from the highest allowed index wraps to 0, and the next tap goes to 1.
        phone.tap(BET_UP_X, BET_UP_Y);
        assertEquals(0, (int) game(betIndex));
        phone.idle(0.1f);
        phone.tap(BET_UP_X, BET_UP_Y);
        assertEquals(1, (int) game(betIndex));
    }

    @Test
    public void dealTakesBetShufflesAndDealsFiveCards() {
        sitDown(phone);
        phone.tap(DEAL_X, DEAL_Y);
        // The bet of 1 is taken at once, so credit goes from 50 to 49 while the state is still
        // SHUFFLING.
        assertEquals(49, game(walletAndCredit)[1]);
        assertEquals(GameState.SHUFFLING, game(new Callable<GameState>() {
            @Override
            public GameState call() {
                return Data.data.gameState;
            }
        }));
        phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Data.data.gameState != GameState.SHUFFLING && Data.data.gameState != GameState.DEALING_1;
            }
        }, 5);
        // Index 5 means exactly five cards were taken after the shuffle.
        assertEquals(5, (int) game(new Callable<Integer>() {
            @Override
            public Integer call() {
                return Data.data.cardsPackage.index;
            }
        }));
    }

    @Test
    public void dealAutoholdsChanceCards() {
        sitDown(phone);
        // The two bells are autoheld and the other three cards stay free. The state becomes HELD
        // and the deal button switches to draw.
        deal(LEMON, BELL, DIAMOND, BELL, PLUM);
        assertArrayEquals(new Symbol[] {LEMON, BELL, DIAMOND, BELL, PLUM}, game(hand));
        assertArrayEquals(new boolean[] {false, true, false, true, false}, game(held));
        assertEquals(GameState.HELD, game(new Callable<GameState>() {
            @Override
            public GameState call() {
                return Data.data.gameState;
            }
        }));
        assertEquals(Asset.gfx_btn_draw, dealButtonImage());
    }

    @Test
    public void tappingCardHoldsAndReleasesIt() {
        sitDown(phone);
        deal(LEMON, PLUM, MELON, BELL, BAR);
        // This hand has no repeated symbol, so nothing is autoheld and the button still shows
        // deal.
        assertEquals(Asset.gfx_btn_deal, dealButtonImage());
        // Holding any card switches the button to draw, and releasing the last held card switches
        // it back.
        phone.tap(cardX(2), CARD_Y);
        assertArrayEquals(new boolean[] {false, false, true, false, false}, game(held));
        assertEquals(Asset.gfx_btn_draw, dealButtonImage());
        phone.tap(cardX(2), CARD_Y);
        assertArrayEquals(new boolean[5], game(held));
        assertEquals(Asset.gfx_btn_deal, dealButtonImage());
    }

    @Test
    public void drawReplacesUnheldCardsAndPaysWin() {
        sitDown(phone);
        // The autoheld bells stay, and the draw replaces lemon, plum and diamond with bell, melon
        // and diamond. That gives 3x bell for 5.
        deal(BELL, BELL, LEMON, PLUM, DIAMOND, BELL, MELON, DIAMOND);
        phone.tap(DEAL_X, DEAL_Y);
        waitForState(phone, GameState.GAMBLE, 6);
        assertArrayEquals(new Symbol[] {BELL, BELL, BELL, MELON, DIAMOND}, game(hand));
        assertEquals(5, (long) game(new Callable<Long>() {
            @Override
            public Long call() {
                return Data.data.win;
            }
        }));
    }

    @Test
    public void twoCherriesFillAndPayCherryBonus() {
        sitDown(phone);
        game(new Callable<Void>() {
            @Override
            public Void call() {
                // A count of 19 is the highest load keeps. The cherries in this hand fill the
                // bonus, which is paid into win (20 in all), and both count and sum reset to 0.
                Data.data.cherryBonusCount = 19;
                Data.data.cherryBonusSum = 19;
                return null;
            }
        });
        deal(CHERRY, CHERRY, LEMON, PLUM, DIAMOND, LEMON, PLUM, MELON);
        phone.tap(DEAL_X, DEAL_Y);
        waitForState(phone, GameState.GAMBLE, 8);
        game(new Callable<Void>() {
            @Override
            public Void call() {
                assertEquals(20, Data.data.win);
                assertEquals(0, Data.data.cherryBonusCount);
                assertEquals(0, Data.data.cherryBonusSum);
                return null;
            }
        });
    }

    @Test
    public void fourBonusSymbolsFillAndPayPokerBonus() {
        sitDown(phone);
        game(new Callable<Void>() {
            @Override
            public Void call() {
                // Three of the four bonus symbols are already collected and 90 is in the sum, so
                // four plums complete the set.
                Data.data.pokerBonusSum = 90;
                Data.data.pokerBonusSymbols.put(CHERRY, true);
                Data.data.pokerBonusSymbols.put(MELON, true);
                Data.data.pokerBonusSymbols.put(BELL, true);
                return null;
            }
        });
        // Only one replacement card is arranged, for the lemon; the four plums stay.
        deal(PLUM, PLUM, LEMON, PLUM, PLUM, DIAMOND);
        phone.tap(DEAL_X, DEAL_Y);
        waitForState(phone, GameState.GAMBLE, 10);
        game(new Callable<Void>() {
            @Override
            public Void call() {
                // 4x plum pays 10, the bonus adds it again to the 90 collected.
                assertEquals(110, Data.data.win);
                assertEquals(0, Data.data.pokerBonusSum);
                // isFullPokerBonus is false again, so the collected symbols were cleared along
                // with the sum.
                assertFalse(Data.data.isFullPokerBonus());
                return null;
            }
        });
    }

    @Test
    public void cashOutMovesCreditToWalletAndShowsIdleScene() {
        sitDown(phone);
        assertNotEquals(0, game(walletAndCredit)[1]);
        phone.tap(CASH_OUT_X, CASH_OUT_Y);
        // Cash out returns the 50 credit to the wallet, back to 200. The game drops to IDLE with
        // the insert-coins prompt.
        assertArrayEquals(new long[] {200, 0}, game(walletAndCredit));
        game(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                assertEquals(GameState.IDLE, Data.data.gameState);
                assertEquals("Insert coins", Screens.text(OM.infoText));
                return null;
            }
        });
    }
}
