/*
 * Fixed virtual world size, 720 by 1280 units, used by the screens' viewports and layout.
 */
package sk.garnorio.games.fruitpokeroriginal.utils;

public interface C {

	public final float GAME_WIDTH = 720f;
	public final float GAME_HEIGHT = 1280f;
}
