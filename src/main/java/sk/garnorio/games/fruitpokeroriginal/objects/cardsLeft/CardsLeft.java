/*
 * Shows how many cards remain as yellow digits next to a deck picture that is picked from the same
 * count. resetCounts loads the full package size from the shared Data, and each decrement lowers
 * the count by one. Both paths then redraw the number and swap the deck texture through getDeck,
 * so the digits and the picture stay in step.
 */
package sk.garnorio.games.fruitpokeroriginal.objects.cardsLeft;

import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.enums.Asset;
import sk.garnorio.games.fruitpokeroriginal.enums.Symbol;
import sk.garnorio.games.fruitpokeroriginal.objects.AGGroup;
import sk.garnorio.games.fruitpokeroriginal.objects.AGSprite;
import sk.garnorio.games.fruitpokeroriginal.objects.BitmapText;

public class CardsLeft extends AGGroup {

    /**
     * Stays 0 until resetCounts runs, so decrementing before that shows negative numbers.
     */
    private int count = 0;
    private BitmapText countTotal = BitmapText.builder.getYellowDigital(0L);
    private AGSprite deck = new AGSprite(Asset.gfx_deck_9);

    public CardsLeft(int x, int y) {
        this.setSize(210, 100);
        this.setPosition(x, y);

        countTotal.setPosition(180, 28);
        addActor(countTotal);

        deck.setPosition(18, 21);
        addActor(deck);
    }

    public void decrement(Symbol symbol) {
        count--;
        countTotal.setNumber(count);
        deck.setTexture(getDeck(count));
    }

    public void resetCounts() {
        count = Data.data.cardsPackage.getCountOfFullPackage();
        countTotal.setNumber(count);
        deck.setTexture(getDeck(count));
    }

    private Asset getDeck(int cardsCount) {
        // Picks a deck index from the count and clamps it to 1..9. For example, 99 cards gives
        // 99/11 - 3 = 6; 0 or a negative count gives -3, raised to 1; 143 cards gives 10, capped
        // at 9.
        int deckIndex = (cardsCount / 11) - 3;
        if (deckIndex > 9) {
            deckIndex = 9;
        }
        if (deckIndex < 1) {
            deckIndex = 1;
        }
        return Asset.gfxDecks.get(deckIndex);
    }

}
