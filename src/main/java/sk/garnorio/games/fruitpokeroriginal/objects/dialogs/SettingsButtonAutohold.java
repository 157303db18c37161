/*
 * Settings row button that flips the autohold flag in the shared Data. It plays a click and
 * redraws the settings dialog.
 */
package sk.garnorio.games.fruitpokeroriginal.objects.dialogs;

import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.enums.Asset;
import sk.garnorio.games.fruitpokeroriginal.objects.OM;
import sk.garnorio.games.fruitpokeroriginal.sound.SoundPlayer;

public class SettingsButtonAutohold extends DialogButton {

    public SettingsButtonAutohold(int x, int y) {
        super(x, y);
    }

    @Override
    public void touchDownEvent() {
        SoundPlayer.play(Asset.mfx_click);
        Data.data.settingsAutohold = !Data.data.settingsAutohold;
        // Redraws so the on/off sprite matches the flipped flag. The value is saved when the
        // dialog closes.
        OM.dialogSettings.drawByData();
    }

}
