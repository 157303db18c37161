/*
 * Deals a hand: it takes the bet from the credit and starts the deal, in the listed game states
 * only and with credit above zero. It also records the highest bet in the stats. The button glows
 * whenever it returns to NORMAL.
 */
package sk.garnorio.games.fruitpokeroriginal.objects.buttons;

import java.util.EnumSet;

import sk.garnorio.games.fruitpokeroriginal.actions.GameActions;
import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.data.Stats;
import sk.garnorio.games.fruitpokeroriginal.enums.Asset;
import sk.garnorio.games.fruitpokeroriginal.enums.ButtonState;
import sk.garnorio.games.fruitpokeroriginal.enums.GameState;
import sk.garnorio.games.fruitpokeroriginal.objects.OM;
import sk.garnorio.games.fruitpokeroriginal.sound.SoundPlayer;

public class ButtonDeal extends AbstractButton {

	public ButtonDeal() {
		super(Asset.gfx_btn_deal, Asset.gfx_btn_deal_off, Asset.gfx_btn_deal_down, Asset.gfx_btn_deal_glow);
	}

	@Override
	protected boolean autoStartGlow() {
		return true;
	}
	
	@Override
	protected boolean touchDownEvent(float x, float y) {
		// Touches in any other game state, such as gambling or idle, do nothing.
		EnumSet<GameState> allowed = EnumSet.of(GameState.DEALT_1, GameState.DEALT_2, GameState.READY_TO_PLAY, GameState.HELD);
		if (isNormalState() && allowed.contains(Data.data.gameState) && Data.data.credit > 0) {		
			SoundPlayer.play(Asset.mfx_button);
			OM.buttonsPanelPlay.allToOff();
			
			setState(ButtonState.DOWN);
			
			GameActions.decrementCreditAboutBet();
			GameActions.deal();
			
			// Example: a bet of 50 with higherBet at 20 stores 50, while a bet of 10 leaves it
			// unchanged. Both values are compared as int.
			if ((int)Data.data.getBet() > Stats.stats.higherBet)
				Stats.stats.higherBet = (int) Data.data.getBet();
		}
		return true;
	}

}
