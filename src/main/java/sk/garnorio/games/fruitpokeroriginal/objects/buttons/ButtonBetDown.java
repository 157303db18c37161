package sk.garnorio.games.fruitpokeroriginal.objects.buttons;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

import sk.garnorio.games.fruitpokeroriginal.enums.Asset;
import sk.garnorio.games.fruitpokeroriginal.enums.ButtonState;
import sk.garnorio.games.fruitpokeroriginal.objects.OM;
import sk.garnorio.games.fruitpokeroriginal.sound.SoundPlayer;

/**
 * Bet step-down button with no glow.
 */
public class ButtonBetDown extends AbstractButton {

	public ButtonBetDown() {
		super(Asset.gfx_btn_bet_down, Asset.gfx_btn_bet_down_off, Asset.gfx_btn_bet_down_down, null);
	}

	@Override
	protected boolean autoStartGlow() {
		return false;
	}
	
	@Override
	protected boolean touchDownEvent(float x, float y) {
		// Accepted only in NORMAL. DOWN blocks repeated taps until the animation sets NORMAL
		// again.
		if (isNormalState()) {
			setState(ButtonState.DOWN);
			boolean up = OM.betBox.rollBet(false);
			addAction(getAnimationAndSound(up));
		}
		// true even when ignored, so touchUp is still delivered.
		return true;
	}
	
	/**
	 * up (rollBet raised the bet, as when wrapping to the limit) picks the beep, else the
	 * beep_down sound. The parallel ends when both the sound action and the 0.075 s delay finish,
	 * and then the state returns to NORMAL.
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
