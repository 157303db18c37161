/*
 * Holds the payout table and turns a symbol and match count into a payout scaled by the current
 * bet.
 */
package sk.garnorio.games.fruitpokeroriginal.data;

import java.util.HashMap;
import java.util.Map;

import sk.garnorio.games.fruitpokeroriginal.enums.Symbol;

public class WinMatrix {
    /**
     * Rows hold five bases indexed by count - 1, and every Symbol constant has one; a 0 means that
     * count pays nothing.
     */
    public static Map<Symbol, Integer[]> matrix;
    static {
        matrix = new HashMap<>();
        matrix.put(Symbol.DIAMOND, new Integer[] {     0, 0, 0, 0, 1,    });
        matrix.put(Symbol.JOKER, new Integer[] {       1, 0, 0, 0, 0,    });
        matrix.put(Symbol.CHERRY, new Integer[] {      0, 0, 2, 10, 50,  });
        matrix.put(Symbol.LEMON, new Integer[] {       0, 0, 2, 10, 50,  });
        matrix.put(Symbol.PLUM, new Integer[] {        0, 0, 2, 10, 50,  });
        matrix.put(Symbol.MELON, new Integer[] {       0, 0, 5, 25, 100, });
        matrix.put(Symbol.BELL, new Integer[] {        0, 0, 5, 25, 100, });
        matrix.put(Symbol.BAR, new Integer[] {         0, 0, 20, 50, 1000, });
    }

    public static int getWinBase(Symbol symbol, int count) {
        return matrix.get(symbol)[count - 1];
    }

    /**
     * Example: BAR at count 3 reads index 2, base 20, and a current bet of 5 gives 100.
     */
    public static long getWin(Symbol symbol, int count) {
        int winBase = getWinBase(symbol, count);
        return winBase * Data.data.betsArray[Data.data.currentBetIndex];
    }

}
