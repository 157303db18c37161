/*
 * Finds the paying combination and the chance combination among the shown cards and keeps both in
 * public static fields. checkWin and checkChance reset their fields, then probe symbol/count pairs
 * in a fixed order. The first exact match calls setWin or setChance, which recount through
 * getCountAndPositions and store symbol, count and positions. A JOKER counts toward every symbol.
 * getWin prices the stored win through WinMatrix, so checkWin must run after the cards change.
 */
package sk.garnorio.games.fruitpokeroriginal.data;

import java.util.ArrayList;
import java.util.List;

import sk.garnorio.games.fruitpokeroriginal.enums.Symbol;
import sk.garnorio.games.fruitpokeroriginal.objects.OM;
import sk.garnorio.games.fruitpokeroriginal.objects.cards.Card;

public class WinChecker {
    public static Symbol winSymbol;
    public static int winCount;
    /**
     * Holds the matching cards' positionIndex values, jokers included; its length equals winCount
     * once set.
     */
    public static Integer[] winPositions;
    public static int winPositionsCount() {
        return winPositions == null ? 0 : winPositions.length;
    }

    public static Symbol chanceSymbol;
    public static int chanceCount;
    public static Integer[] chancePositions;
    public static int chancePositionsCount() {
        return chancePositions == null ? 0 : chancePositions.length;
    }

    public static long getWin() {
        // The guard keeps a null winSymbol and a count of 0 away from WinMatrix, which needs a row
        // and an index of count - 1.
        return isWin() ? WinMatrix.getWin(winSymbol, winCount) : 0;
    }

    public static boolean isWin() {
        return winCount > 0;
    }

    public static boolean isChance() {
        return chanceCount > 0;
    }

    /**
     * Counts must match exactly, from five down to three, with symbols tried in falling payout
     * order, so the best line wins. Example: BAR BAR BAR JOKER CHERRY gives BAR a count of 4,
     * caught at the 4x stage for a base of 50. With no fruit at three, a lone JOKER counts 1 and
     * pays the JOKER base of 1.
     */
    public static void checkWin() {
        winSymbol = null;
        winCount = 0;
        winPositions = null;

        // 5x
        if (isWin(Symbol.BAR, 5)) return;
        if (isWin(Symbol.BELL, 5)) return;
        if (isWin(Symbol.MELON, 5)) return;
        if (isWin(Symbol.PLUM, 5)) return;
        if (isWin(Symbol.LEMON, 5)) return;
        if (isWin(Symbol.CHERRY, 5)) return;
        // DIAMOND is tried only at five, the one count its row pays.
        if (isWin(Symbol.DIAMOND, 5)) return;

        // 4x
        if (isWin(Symbol.BAR, 4)) return;
        if (isWin(Symbol.BELL, 4)) return;
        if (isWin(Symbol.MELON, 4)) return;
        if (isWin(Symbol.PLUM, 4)) return;
        if (isWin(Symbol.CHERRY, 4)) return;
        if (isWin(Symbol.LEMON, 4)) return;

        // 3x
        if (isWin(Symbol.BAR, 3)) return;
        if (isWin(Symbol.BELL, 3)) return;
        if (isWin(Symbol.MELON, 3)) return;
        if (isWin(Symbol.PLUM, 3)) return;
        if (isWin(Symbol.LEMON, 3)) return;
        if (isWin(Symbol.CHERRY, 3)) return;

        // 1x
        if (isWin(Symbol.JOKER, 1)) return;

    }

    /**
     * Mirrors checkWin, adding pairs and, when onlyHeld is true, counting held cards only and
     * trying four and three diamonds. Order settles overlaps: with DIAMOND, DIAMOND and JOKER
     * held, every fruit counts 1 and DIAMOND 3, so JOKER 1x claims it before Diamond 3x. If
     * nothing matches, the fields stay null, 0 and null.
     */
    public static void checkChance(boolean onlyHeld) {
        chanceSymbol = null;
        chanceCount = 0;
        chancePositions = null;

        // 5x
        if (isChance(Symbol.BAR, 5, onlyHeld)) return;
        if (isChance(Symbol.BELL, 5, onlyHeld)) return;
        if (isChance(Symbol.MELON, 5, onlyHeld)) return;
        if (isChance(Symbol.CHERRY, 5, onlyHeld)) return;
        if (isChance(Symbol.PLUM, 5, onlyHeld)) return;
        if (isChance(Symbol.LEMON, 5, onlyHeld)) return;
        if (isChance(Symbol.DIAMOND, 5, onlyHeld)) return;

        // 4x
        if (isChance(Symbol.BAR, 4, onlyHeld)) return;
        if (isChance(Symbol.BELL, 4, onlyHeld)) return;
        if (isChance(Symbol.MELON, 4, onlyHeld)) return;
        if (isChance(Symbol.CHERRY, 4, onlyHeld)) return;
        if (isChance(Symbol.PLUM, 4, onlyHeld)) return;
        if (isChance(Symbol.LEMON, 4, onlyHeld)) return;

        // 3x
        if (isChance(Symbol.BAR, 3, onlyHeld)) return;
        if (isChance(Symbol.BELL, 3, onlyHeld)) return;
        if (isChance(Symbol.MELON, 3, onlyHeld)) return;
        if (isChance(Symbol.CHERRY, 3, onlyHeld)) return;
        if (isChance(Symbol.PLUM, 3, onlyHeld)) return;
        if (isChance(Symbol.LEMON, 3, onlyHeld)) return;

        // 2x
        if (isChance(Symbol.BAR, 2, onlyHeld)) return;
        if (isChance(Symbol.BELL, 2, onlyHeld)) return;
        if (isChance(Symbol.MELON, 2, onlyHeld)) return;
        if (isChance(Symbol.CHERRY, 2, onlyHeld)) return;
        if (isChance(Symbol.PLUM, 2, onlyHeld)) return;
        if (isChance(Symbol.LEMON, 2, onlyHeld)) return;

        // Diamond 4x
        if (onlyHeld && isChance(Symbol.DIAMOND, 4, onlyHeld)) return;

        // 1x
        if (isChance(Symbol.JOKER, 1, onlyHeld)) return;

        // Diamond 3x
        if (onlyHeld) isChance(Symbol.DIAMOND, 3, onlyHeld);
    }

    /**
     * setChance counts again to store the result; both counts see the same cards, so the stored
     * count equals count. isWin works the same way.
     */
    private static boolean isChance(Symbol symbol, int count, boolean onlyHeld) {
        if (getCountAndPositions(symbol, onlyHeld).count == count) {
            setChance(symbol, onlyHeld);
            return true;
        }
        return false;
    }

    private static boolean isWin(Symbol symbol, int count) {
        if (getCountAndPositions(symbol, false).count == count) {
            setWin(symbol);
            return true;
        }
        return false;
    }

    private static void setChance(Symbol chanceSymbol, boolean onlyHeld) {
        WinChecker.chanceSymbol = chanceSymbol;
        CountAndPositions cap = getCountAndPositions(chanceSymbol, onlyHeld);
        chanceCount = cap.count;
        chancePositions = cap.positions;
    }

    private static void setWin(Symbol winSymbol) {
        WinChecker.winSymbol = winSymbol;
        CountAndPositions cap = getCountAndPositions(winSymbol, false);
        winCount = cap.count;
        winPositions = cap.positions;
    }

    /**
     * Returns the loop index of the first JOKER among the first five cards, not its positionIndex,
     * or null; cards must hold at least five entries.
     */
    public static Integer jokerPosition() {
        for (int i = 0; i < 5; i++) if (OM.cards.cards[i].symbol == Symbol.JOKER) return i;
        return null;
    }

    /**
     * Asking for JOKER counts jokers only, since both tests then agree. count and the list grow
     * together, so positions.length always equals count.
     */
    private static CountAndPositions getCountAndPositions(Symbol symbol, boolean onlyHeld) {
        int count = 0;
        List<Integer> positionsList = new ArrayList<>();
        for (Card card : OM.cards.cards) {
            if (card.symbol == symbol || card.symbol == Symbol.JOKER) {
                if (onlyHeld) {
                    if (Data.data.heldInfo.heldInfo[card.positionIndex]) {
                        count++;
                        positionsList.add(card.positionIndex);
                    }
                } else {
                    count++;
                    positionsList.add(card.positionIndex);
                }
            }
        }

        Integer[] positions = positionsList.toArray(new Integer[positionsList.size()]);
        return new CountAndPositions(count, positions);
    }

    /**
     * Returns true if all five cards show the same symbol, with the JOKER card counted as a match.
     */
    public static boolean is5Symbol() {
        Symbol symbol = null;
        for (Card card : OM.cards.cards) {
            // symbol ends as the last non-JOKER symbol; any card that differs keeps count under 5,
            // so which one is taken doesn't matter. With all jokers it stays null and only jokers
            // count.
            if (card.symbol != Symbol.JOKER) symbol = card.symbol;
        }

        int count = 0;
        for (Card card : OM.cards.cards) {
            if (card.symbol == symbol || card.symbol == Symbol.JOKER) count++;
        }

        if (count == 5) return true;
        return false;
    }

}
