/*
 * Raises the bet on touch. A press in NORMAL switches to DOWN and calls betBox.rollBet(true). It
 * then plays a short sound and returns to NORMAL once the sound and a 0.075 s delay finish.
 */
package sk.garnorio.games.fruitpokeroriginal.objects.buttons;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

import sk.garnorio.games.fruitpokeroriginal.enums.Asset;
import sk.garnorio.games.fruitpokeroriginal.enums.ButtonState;
import sk.garnorio.games.fruitpokeroriginal.objects.OM;
import sk.garnorio.games.fruitpokeroriginal.sound.SoundPlayer;

public class ButtonBetUp extends AbstractButton {

	public ButtonBetUp() {
		super(Asset.gfx_btn_bet_up, Asset.gfx_btn_bet_up_off, Asset.gfx_btn_bet_up_down, null);
	}

	@Override
	protected boolean autoStartGlow() {
		return false;
	}
	
	@Override
	protected boolean touchDownEvent(float x, float y) {
		// DOWN acts as a lock: further touches are ignored until the completion action restores
		// NORMAL, and OFF ignores touches too.
		if (isNormalState()) {
			setState(ButtonState.DOWN);
			boolean up = OM.betBox.rollBet(true);
			addAction(getAnimationAndSound(up));
		}
		// Always returns true, even for ignored touches, so the listener still gets the touchUp
		// that follows.
		return true;
	}
	
	/**
	 * The boolean from rollBet picks mfx_beep or mfx_beep_down. NORMAL comes back only after the
	 * longer of the sound action and 0.075 s.
	 */
	private Action getAnimationAndSound(boolean up) {
		Action sound = up ? SoundPlayer.playAction(Asset.mfx_beep) : SoundPlayer.playAction(Asset.mfx_beep_down);
		DelayAction dly = Actions.delay(0.075f);
		RunnableAction complAction = Actions.run(new Runnable() {
			@Override
			public void run() {
				setState(ButtonState.NORMAL);
			}
		});
		
		return Actions.sequence(Actions.parallel(sound, dly), complAction);
	}

}
