/*
 * Moves the whole credit back to the wallet when the credit is above zero. It switches the deal
 * button back to its deal textures, turns the play panel off, plays the cash-out sounds and shows
 * the idle scene.
 */
package sk.garnorio.games.fruitpokeroriginal.objects.buttons;

import sk.garnorio.games.fruitpokeroriginal.actions.GameActions;
import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.enums.Asset;
import sk.garnorio.games.fruitpokeroriginal.enums.ButtonState;
import sk.garnorio.games.fruitpokeroriginal.objects.OM;
import sk.garnorio.games.fruitpokeroriginal.sound.SoundPlayer;

public class ButtonCashOut extends AbstractButton {

	public ButtonCashOut() {
		super(Asset.gfx_btn_cash_out, Asset.gfx_btn_cash_out_off, Asset.gfx_btn_cash_out_down, null);
	}

	@Override
	protected boolean autoStartGlow() {
		return false;
	}
	
	@Override
	protected boolean touchDownEvent(float x, float y) {
		// With zero credit the touch is ignored apart from returning true.
		if (isNormalState() && Data.data.credit > 0) {
			setState(ButtonState.DOWN);
			
			SoundPlayer.play(Asset.mfx_button);
			OM.buttonsPanelPlay.deal.setAsDeal();
			OM.buttonsPanelPlay.allToOff();
			GameActions.creditToWallet();
			SoundPlayer.play(Asset.mfx_cash_out);
			
			GameActions.showIdleScene();
		}			
		return true;
	}


}
