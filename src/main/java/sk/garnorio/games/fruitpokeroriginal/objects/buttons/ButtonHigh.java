/*
 * Makes the "high" guess in the gamble round. It wins when the drawn symbol is in
 * Symbol.highSymbols and glows whenever it returns to NORMAL.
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

public class ButtonHigh extends AbstractGuessButton {

	public ButtonHigh() {
		super(Asset.gfx_btn_high, Asset.gfx_btn_high_off, Asset.gfx_btn_high_down, Asset.gfx_btn_high_glow);
	}

	@Override
	protected boolean autoStartGlow() {
		return true;
	}
	
	@Override
	public boolean isWin(Symbol guessedCard) {
		// While the debug flag is set, High always wins, whatever card is drawn.
		if (DebugHelper.highButtonAllwaysWin) return true;
		return Symbol.highSymbols.contains(guessedCard);
	}
	
	@Override
	protected boolean touchDownEvent(float x, float y) {	
		// Works only in the GAMBLE state, and the panel is switched off first so no second guess
		// can start while the result plays out.
		if (isNormalState() && Data.data.gameState == GameState.GAMBLE) {
			SoundPlayer.play(Asset.mfx_button);
			OM.buttonsPanelGamble.allToOff();
			
			setState(ButtonState.DOWN);
			
			evaluateWinOrLose();
		}

		return true;
	}

}
