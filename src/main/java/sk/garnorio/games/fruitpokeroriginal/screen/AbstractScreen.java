package sk.garnorio.games.fruitpokeroriginal.screen;

import com.badlogic.gdx.ScreenAdapter;

/**
 * Base of the game's screens; libGDX's ScreenAdapter gives every Screen method an empty body.
 */
public abstract class AbstractScreen extends ScreenAdapter {
}
