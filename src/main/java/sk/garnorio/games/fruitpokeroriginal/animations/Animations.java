/*
 * Builds a scene2d action chain that steps an actor right by WIN_ARROW_WIDTH pixels, count times.
 * It then slides the actor twice that distance while fading it out, and finally removes it from
 * the stage.
 */
package sk.garnorio.games.fruitpokeroriginal.animations;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class Animations {

	private static int WIN_ARROW_WIDTH = 18;

	/**
	 * Example: duration 0.1 and count 3 give three 18-pixel moves of 0.1 s each, then a 36-pixel
	 * move with a fade over 0.2 s, 0.5 s in all. A count of 0 skips straight to the fading slide.
	 */
	private static Action getActions(float duration, int count) {
		MoveByAction moveBy = Actions.moveBy(WIN_ARROW_WIDTH * 2, 0, duration * 2);
		AlphaAction alpha = Actions.fadeOut(duration * 2);

		SequenceAction seq = Actions.sequence();
		for (int i = 0; i < count; i++) {
			seq.addAction(Actions.moveBy(WIN_ARROW_WIDTH, 0, duration));
		}

		seq.addAction(Actions.parallel(moveBy, alpha));
		seq.addAction(Actions.removeActor());
		return seq;
	}

}
