/*
 * Draws a single background texture from the shared asset manager, centred horizontally on the
 * game width so that any extra width hangs over both sides equally.
 */
package sk.garnorio.games.fruitpokeroriginal.objects.bg;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;

import sk.garnorio.games.fruitpokeroriginal.enums.Asset;
import sk.garnorio.games.fruitpokeroriginal.objects.AGSprite;
import sk.garnorio.games.fruitpokeroriginal.utils.C;
import sk.garnorio.games.fruitpokeroriginal.utils.G;

public class Background extends AGSprite {

    private Texture tex;

    public Background() {
        super(0,0,0);
        tex = G.game.manager.get(Asset.gfx_background.getName());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The x offset is minus half the width difference: a 1280-wide texture on a 1080-wide game
        // gives -(200)/2 = -100, cutting 100 pixels from each edge, while a narrower texture gets
        // a positive offset.
        batch.draw(tex, -(tex.getWidth() - C.GAME_WIDTH) / 2f, 0);
    }
}
