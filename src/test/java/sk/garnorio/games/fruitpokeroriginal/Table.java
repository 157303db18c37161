package sk.garnorio.games.fruitpokeroriginal;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.device.Phone;
import sk.garnorio.games.fruitpokeroriginal.enums.GameState;
import sk.garnorio.games.fruitpokeroriginal.enums.Symbol;

/** Stage positions of the play controls, and the deck arranged for a test. */
final class Table {

    static final float INSERT_X = 641, INSERT_Y = 77;
    static final float CASH_OUT_X = 79, CASH_OUT_Y = 77;
    static final float BET_UP_X = 79, BET_UP_Y = 346;
    static final float BET_DOWN_X = 79, BET_DOWN_Y = 219;
    static final float DEAL_X = 600, DEAL_Y = 282;
    static final float CARD_Y = 570;

    private Table() {
    }

    static final float HIGH_X = 600, LOW_X = 120, GUESS_Y = 282;
    static final float HALF_X = 120, ALL_X = 600, TAKE_Y = 77;

    static float cardX(int position) {
        return 72 + 144 * position;
    }

    /**
     * Puts the symbols next in the deck, in order, by swapping cards, so the deck keeps its
     * counts. A deck that must be shuffled starts over from the top instead.
     */
    static void arrange(Phone phone, final Symbol... next) {
        phone.onGame(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                List<Symbol> cards = Screens.get(Data.data.cardsPackage, "cards");
                if (Data.data.cardsPackage.mustShuffle())
                    Data.data.cardsPackage.index = 0;
                int start = Data.data.cardsPackage.index;
                for (int i = start; i < start + next.length; i++)
                    Collections.swap(cards, i, cards.subList(i, cards.size()).indexOf(next[i - start]) + i);
                return null;
            }
        });
    }

    static void waitForState(Phone phone, final GameState state, float seconds) {
        try {
            phone.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return Data.data.gameState == state;
                }
            }, seconds);
        } catch (AssertionError e) {
            throw new AssertionError("waiting for " + state + ", game is in " + Data.data.gameState, e);
        }
    }

    /** Closes the banner and inserts one unit of coins. */
    static void sitDown(Phone phone) {
        phone.tap(Screens.BANNER_CLOSE_X, Screens.BANNER_CLOSE_Y);
        phone.tap(INSERT_X, INSERT_Y);
        waitForState(phone, GameState.READY_TO_PLAY, 1);
    }
}
