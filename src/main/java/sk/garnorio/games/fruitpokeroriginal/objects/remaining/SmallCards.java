/*
 * Lays out five small cards in a row 90 units apart. setSymbols blanks them all, then draws
 * WinChecker's win symbol at each winning position and a joker at the joker position, if there is
 * one.
 */
package sk.garnorio.games.fruitpokeroriginal.objects.remaining;

import java.util.ArrayList;
import java.util.List;

import sk.garnorio.games.fruitpokeroriginal.data.WinChecker;
import sk.garnorio.games.fruitpokeroriginal.enums.Symbol;
import sk.garnorio.games.fruitpokeroriginal.objects.AGGroup;

public class SmallCards extends AGGroup{

    private List<SmallCard> smallCardsList = new ArrayList<>();

    public SmallCards(int x, int y) {
        this.setPosition(x, y);
        for (int i = 0; i < 5; i++) {
            // The x positions run -1, 89, 179, 269 and 359.
            SmallCard smallCard = new SmallCard(i * 90 - 1, 0);
            this.addActor(smallCard);
            smallCardsList.add(smallCard);
        }
    }

    public void setSymbols() {
        resetSymbols();
        // With no win positions, every card stays blank after the reset.
        if (WinChecker.winPositions == null) return;
        for (int i = 0; i < WinChecker.winPositions.length; i++) {
            smallCardsList.get(WinChecker.winPositions[i]).setImg(WinChecker.winSymbol);
        }
        // The joker is drawn after the win symbols, so it replaces the win symbol if the two share
        // a position.
        if (WinChecker.jokerPosition() != null) {
            smallCardsList.get(WinChecker.jokerPosition()).setImg(Symbol.JOKER);
        }
    }
    private void resetSymbols() {
        for (SmallCard smallCard: smallCardsList) {
            smallCard.setImg(null);
        }
    }
}
