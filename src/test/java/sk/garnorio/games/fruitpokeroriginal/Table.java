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

    static float cardX(int position) {
        return 72 + 144 * position;
    }

    /** Puts the symbols on top of the deck, in order, by swapping cards, so the deck keeps its counts. */
    static void arrange(Phone phone, final Symbol... top) {
        phone.onGame(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                List<Symbol> cards = Screens.get(Data.data.cardsPackage, "cards");
                Data.data.cardsPackage.index = 0;
                for (int i = 0; i < top.length; i++)
                    Collections.swap(cards, i, cards.subList(i, cards.size()).indexOf(top[i]) + i);
                return null;
            }
        });
    }

    static void waitForState(Phone phone, final GameState state, float seconds) {
        phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Data.data.gameState == state;
            }
        }, seconds);
    }

    /** Closes the banner and inserts one unit of coins. */
    static void sitDown(Phone phone) {
        phone.tap(Screens.BANNER_CLOSE_X, Screens.BANNER_CLOSE_Y);
        phone.tap(INSERT_X, INSERT_Y);
        waitForState(phone, GameState.READY_TO_PLAY, 1);
    }
}
