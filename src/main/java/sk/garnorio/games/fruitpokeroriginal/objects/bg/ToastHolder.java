/*
 * A full-screen group at the origin that starts hidden and has touch disabled, so neither it nor
 * anything added to it takes input meant for actors beneath.
 */
package sk.garnorio.games.fruitpokeroriginal.objects.bg;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import sk.garnorio.games.fruitpokeroriginal.objects.AGGroup;
import sk.garnorio.games.fruitpokeroriginal.utils.C;

public class ToastHolder extends AGGroup {

    public ToastHolder() {
        setSize(C.GAME_WIDTH, C.GAME_HEIGHT);
        setPosition(0, 0);
        invisible();
        setTouchable(Touchable.disabled);
    }
}
