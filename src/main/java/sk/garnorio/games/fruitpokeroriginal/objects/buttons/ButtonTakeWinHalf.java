/*
 * Gamble-panel button that takes half the win. It has the same guards as the take-all button, but
 * passes no glow asset and does not stop audio, the guess animation or flag a shuffle.
 */
package sk.garnorio.games.fruitpokeroriginal.objects.buttons;

import sk.garnorio.games.fruitpokeroriginal.actions.GameActions;
import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.enums.Asset;
import sk.garnorio.games.fruitpokeroriginal.enums.ButtonState;
import sk.garnorio.games.fruitpokeroriginal.enums.GameState;
import sk.garnorio.games.fruitpokeroriginal.objects.OM;
import sk.garnorio.games.fruitpokeroriginal.sound.SoundPlayer;

public class ButtonTakeWinHalf extends AbstractButton {


    public ButtonTakeWinHalf() {
        super(Asset.gfx_btn_take_half, Asset.gfx_btn_take_half_off, Asset.gfx_btn_take_half_down, null);
    }

    @Override
    protected boolean touchDownEvent(float x, float y) {
        if(isNormalState() && Data.data.gameState == GameState.GAMBLE){
            SoundPlayer.play(Asset.mfx_button);
            // All gamble buttons go OFF before this one is set DOWN, so it alone shows pressed.
            // Swapping these two lines would leave it OFF.
            OM.buttonsPanelGamble.allToOff();
            setState(ButtonState.DOWN);
            GameActions.runTakeWinActionHalf();
        }
        // True is returned even when nothing happens, so the touch is always consumed.
        return true;
    }

    @Override
    protected boolean autoStartGlow() {
        return false;
    }
}
