/*
 * Shows the HIGH/LOW panel: a row of five small cards, a black background, two highlight
 * backgrounds placed on the same spot, and HIGH and LOW titles. drawByData writes the remaining
 * counts from the card package into the titles. drawSmallCards refreshes the cards from the last
 * win. The activate and deactivate methods switch which side is lit. toHigh and toLow wrap a
 * switch in an Action so it can sit inside an action sequence. showBySymbol clears this group's
 * actions first and then lights the side that matches the symbol.
 */
package sk.garnorio.games.fruitpokeroriginal.objects.remaining;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.enums.Asset;
import sk.garnorio.games.fruitpokeroriginal.enums.Symbol;
import sk.garnorio.games.fruitpokeroriginal.objects.AGGroup;
import sk.garnorio.games.fruitpokeroriginal.objects.AGSprite;
import sk.garnorio.games.fruitpokeroriginal.objects.BitmapText;
import sk.garnorio.games.fruitpokeroriginal.utils.Colors;

public class Remaining extends AGGroup {

    private AGSprite blackBg = new AGSprite(Asset.gfx_remaining_black_bg);
    public BitmapText titleHigh = BitmapText.builder.getRemainingInactive("HIGH").align(Align.left);
    public BitmapText titleLow = BitmapText.builder.getRemainingInactive("LOW").align(Align.right);
    private AGSprite bgLow = new AGSprite(Asset.gfx_remaining_bg_low);
    private AGSprite bgHigh = new AGSprite(Asset.gfx_remaining_bg_high);
    private SmallCards smallCards = null;

    public Remaining(int x, int y) {
        this.setPosition(x, y);

        smallCards = new SmallCards(0, 67);
        this.addActor(smallCards);

        blackBg.setPosition(0f, 0f);
        this.addActor(blackBg);

        bgLow.setPosition(449f, -10f);
        this.addActor(bgLow);

        bgHigh.setPosition(449f, -10f);
        this.addActor(bgHigh);

        // Both titles share x 220, but HIGH is left-aligned and LOW right-aligned, so they extend
        // to opposite sides of that point.
        titleHigh.setPosition(220f, 2f);
        this.addActor(titleHigh);

        titleLow.setPosition(220f, 2f);
        this.addActor(titleLow);

    }

    public void drawSmallCards() {
        smallCards.setSymbols();
    }

    public void drawByData() {
        titleHigh.setText("HIGH " + Data.data.cardsPackage.getRemainingHigh());
        titleLow.setText(Data.data.cardsPackage.getRemainingLow() + " LOW");
    }

    public Action toHigh() {
        return Actions.run(new Runnable() {
            @Override
            public void run() {
                deactivateAll();
                activateHigh();
            }
        });
    }

    public Action toLow() {
        return Actions.run(new Runnable() {
            @Override
            public void run() {
                deactivateAll();
                activateLow();
            }
        });
    }

    public void stopAllAnime() {
        // Clearing first stops any action queued on this group from switching the highlight after
        // this call.
        clearActions();
        deactivateAll();
    }

    /**
     * Only the chosen side is coloured here; callers run deactivateAll first so the other title
     * loses its yellow.
     */
    public void activateHigh() {
        titleHigh.setColor(Colors.TEXT_YELLOW);
        bgHigh.visible();
        bgLow.invisible();
    }

    public void activateLow() {
        titleLow.setColor(Colors.TEXT_YELLOW);
        bgLow.visible();
        bgHigh.invisible();
    }

    public void deactivateAll() {
        titleHigh.setColor(Colors.TEXT_REMAINING_INACTIVE);
        titleLow.setColor(Colors.TEXT_REMAINING_INACTIVE);
        bgHigh.invisible();
        bgLow.invisible();
    }

    public void showBySymbol(Symbol symbol) {
        stopAllAnime();
        // Any symbol not in Symbol.highSymbols lights the LOW side.
        if (Symbol.highSymbols.contains(symbol)) {
            activateHigh();
        } else {
            activateLow();
        }
    }

}
