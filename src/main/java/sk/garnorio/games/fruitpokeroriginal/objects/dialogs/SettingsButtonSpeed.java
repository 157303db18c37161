/*
 * Settings row button that steps the speed setting through three values and redraws the settings
 * dialog.
 */
package sk.garnorio.games.fruitpokeroriginal.objects.dialogs;

import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.enums.Asset;
import sk.garnorio.games.fruitpokeroriginal.objects.OM;
import sk.garnorio.games.fruitpokeroriginal.sound.SoundPlayer;

public class SettingsButtonSpeed extends DialogButton {

    public SettingsButtonSpeed(int x, int y) {
        super(x, y);
    }

    @Override
    public void touchDownEvent() {
        SoundPlayer.play(Asset.mfx_click);
        // Cycles 0 to 1, 1 to 2, and 2 back to 0; the modulo keeps the value within 0..2.
        Data.data.settingsSpeed = (Data.data.settingsSpeed + 1) % 3;
        OM.dialogSettings.drawByData();
    }

}
