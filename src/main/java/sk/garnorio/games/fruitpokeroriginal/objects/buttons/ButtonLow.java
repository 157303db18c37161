/*
 * Makes the "low" guess in the gamble round. It wins when the drawn symbol is in
 * Symbol.lowSymbols, works only in GAMBLE, and glows whenever it returns to NORMAL.
 */
package sk.garnorio.games.fruitpokeroriginal.objects.buttons;

import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.data.DebugHelper;
import sk.garnorio.games.fruitpokeroriginal.enums.Asset;
import sk.garnorio.games.fruitpokeroriginal.enums.ButtonState;
import sk.garnorio.games.fruitpokeroriginal.enums.GameState;
import sk.garnorio.games.fruitpokeroriginal.enums.Symbol;
import sk.garnorio.games.fruitpokeroriginal.objects.OM;
import sk.garnorio.games.fruitpokeroriginal.sound.SoundPlayer;

public class ButtonLow extends AbstractGuessButton {

	public ButtonLow() {
		super(Asset.gfx_btn_low, Asset.gfx_btn_low_off, Asset.gfx_btn_low_down, Asset.gfx_btn_low_glow);
	}

	@Override
	protected boolean autoStartGlow() {
		return true;
	}
	
	@Override
	public boolean isWin(Symbol guessedCard) {
		// The same debug flag that makes High always win makes Low always lose.
		if (DebugHelper.highButtonAllwaysWin) return false;
		return Symbol.lowSymbols.contains(guessedCard);
	}
	
	@Override
	protected boolean touchDownEvent(float x, float y) {
		if (isNormalState() && Data.data.gameState == GameState.GAMBLE) {
			SoundPlayer.play(Asset.mfx_button);		
			// Turns the gamble panel off before the guess is evaluated, so no second guess can
			// start meanwhile.
			OM.buttonsPanelGamble.allToOff();
			
			setState(ButtonState.DOWN);
			
			evaluateWinOrLose();
		}
		
		return true;
	}

}
