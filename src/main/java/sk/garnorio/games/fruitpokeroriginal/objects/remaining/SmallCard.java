/*
 * Draws one small card as a background with a symbol image centred on it. setImg picks the texture
 * for the symbol, hides the image for null or any unlisted symbol, and re-centres the image
 * because the textures can differ in size.
 */
package sk.garnorio.games.fruitpokeroriginal.objects.remaining;

import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.fruitpokeroriginal.enums.Asset;
import sk.garnorio.games.fruitpokeroriginal.enums.Symbol;
import sk.garnorio.games.fruitpokeroriginal.objects.AGGroup;
import sk.garnorio.games.fruitpokeroriginal.objects.AGSprite;

public class SmallCard extends AGGroup{

    private AGSprite img = new AGSprite();
    AGSprite bg;

    public SmallCard(int x, int y) {
        this.setPosition(x, y);

        bg = new AGSprite(Asset.gfx_card_small);
        this.addActor(bg);
        // The group takes its size from the background, so the centring below uses the card's own
        // dimensions.
        this.setSize(bg.getWidth(), bg.getHeight());

        img.setPosition(bg.getWidth() / 2, bg.getHeight() / 2, Align.center);
        this.addActor(img);

    }

    public void setImg(Symbol symbol) {
        // The image is made visible first, so a card hidden by an earlier null or unlisted symbol
        // shows again when it gets a listed one.
        img.visible();
        if (symbol == null) {
            img.invisible();
            return;
        }
        switch (symbol) {
            case CHERRY:
                img.setTexture(Asset.gfx_cherry_small);
                break;
            case JOKER:
                img.setTexture(Asset.gfx_joker_small);
                break;
            case BELL:
                img.setTexture(Asset.gfx_bell_small);
                break;
            case MELON:
                img.setTexture(Asset.gfx_melon_small);
                break;
            case LEMON:
                img.setTexture(Asset.gfx_lemon_small);
                break;
            case PLUM:
                img.setTexture(Asset.gfx_plum_small);
                break;
            case BAR:
                img.setTexture(Asset.gfx_bar_small);
                break;
            case DIAMOND:
                img.setTexture(Asset.gfx_diamond_small);
                break;
            default:
                img.invisible();
                break;
        }
        // Example: a background 80 wide and an image 50 wide give x = 15.
        img.setPosition((bg.getWidth() - img.getWidth()) / 2, (bg.getHeight() - img.getHeight()) / 2);
    }


}
