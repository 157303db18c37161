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
			boolean down = OM.betBox.rollBet(false);
			addAction(getAnimationAndSound(down));
		}
		// true even when ignored, so touchUp is still delivered.
		return true;
	}
	
	/**
	 * olaydn picks the beep when true and the beep_down sound when false. The parallel ends when
	 * both the sound action and the 0.075 s delay finish, and then the state returns to NORMAL.
	 */
	private Action getAnimationAndSound(boolean olaydn) {
		Action a1 = olaydn ? SoundPlayer.playAction(Asset.mfx_beep) : SoundPlayer.playAction(Asset.mfx_beep_down);
		DelayAction dly = Actions.delay(0.075f);
		RunnableAction complAction = Actions.run(new Runnable() {
			@Override
			public void run() {
				setState(ButtonState.NORMAL);
			}
		});
		return Actions.sequence(Actions.parallel(a1, dly), complAction);
	}

}
