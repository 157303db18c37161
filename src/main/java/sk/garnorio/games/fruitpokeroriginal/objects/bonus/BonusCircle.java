/*
 * A bonus indicator made of a circle sprite with a symbol image centred on it. It starts green,
 * and on and off swap only the circle texture between yellow and green, leaving the symbol image
 * as it is.
 */
package sk.garnorio.games.fruitpokeroriginal.objects.bonus;

import sk.garnorio.games.fruitpokeroriginal.enums.Asset;
import sk.garnorio.games.fruitpokeroriginal.enums.Symbol;
import sk.garnorio.games.fruitpokeroriginal.objects.AGGroup;
import sk.garnorio.games.fruitpokeroriginal.objects.AGSprite;

public class BonusCircle extends AGGroup {

    private AGSprite circle;
    private AGSprite symbol;
    private Symbol sym;

    public BonusCircle(int x, int y, Symbol sym) {
        this.sym = sym;

        setPosition(x,y);
        circle = new AGSprite(Asset.gfx_circle_green);
        addActor(circle);

        symbol = new AGSprite(sym.getAssetBonus());
        // Each axis is offset by half the size difference, which centres the symbol inside the
        // circle whatever their sizes.
        symbol.setPosition((circle.getWidth() - symbol.getWidth()) / 2,(circle.getHeight() - symbol.getHeight()) / 2);
        addActor(symbol);
    }

    public void off() {
        circle.setTexture(Asset.gfx_circle_green);
    }

    public void on() {
        circle.setTexture(Asset.gfx_circle_yellow);
    }
}
