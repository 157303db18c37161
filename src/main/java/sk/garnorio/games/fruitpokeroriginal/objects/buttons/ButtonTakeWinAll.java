/*
 * Gamble-panel button that ends the gamble by taking the whole win. A press acts only while the
 * button is in its normal state and the game is in GAMBLE. It then silences the gamble sounds,
 * disables all four gamble buttons, runs the take-all action, stops the guess animation and flags
 * the card pack to be shuffled.
 */
package sk.garnorio.games.fruitpokeroriginal.objects.buttons;

import sk.garnorio.games.fruitpokeroriginal.actions.GameActions;
import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.enums.Asset;
import sk.garnorio.games.fruitpokeroriginal.enums.ButtonState;
import sk.garnorio.games.fruitpokeroriginal.enums.GameState;
import sk.garnorio.games.fruitpokeroriginal.objects.OM;
import sk.garnorio.games.fruitpokeroriginal.sound.AudioPlayer;
import sk.garnorio.games.fruitpokeroriginal.sound.SoundPlayer;

public class ButtonTakeWinAll extends AbstractButton {


    public ButtonTakeWinAll() {
        super(Asset.gfx_btn_take_all, Asset.gfx_btn_take_all_off, Asset.gfx_btn_take_all_down, Asset.gfx_btn_take_all_glow);
    }

    @Override
    protected boolean touchDownEvent(float x, float y) {
        if(isNormalState() && Data.data.gameState == GameState.GAMBLE){
            AudioPlayer.stopGambleWaitAndSuperlucky();
            SoundPlayer.play(Asset.mfx_button);
            // The whole panel goes OFF first and only then this button goes DOWN. In the reverse
            // order allToOff would overwrite DOWN with OFF.
            OM.buttonsPanelGamble.allToOff();
            setState(ButtonState.DOWN);
            GameActions.runTakeWinActionAll();
            GameActions.stopCorrectGuessAnimation();
            Data.data.cardsPackage.setAsMustShuffle();
        }

        // The touch is claimed even when the press is ignored, so it does not reach actors
        // underneath.
        return true;
    }

    @Override
    protected boolean autoStartGlow() {
        return false;
    }
}
