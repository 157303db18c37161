/*
 * Settings row button that flips the sound flag in the shared Data. It redraws the settings dialog
 * and sets the audio volume to normal or mute according to the new value.
 */
package sk.garnorio.games.fruitpokeroriginal.objects.dialogs;

import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.enums.Asset;
import sk.garnorio.games.fruitpokeroriginal.objects.OM;
import sk.garnorio.games.fruitpokeroriginal.sound.AudioPlayer;
import sk.garnorio.games.fruitpokeroriginal.sound.SoundPlayer;

public class SettingsButtonSound extends DialogButton {

    public SettingsButtonSound(int x, int y) {
        super(x, y);
    }

    @Override
    public void touchDownEvent() {
        Data.data.settingsSound = !Data.data.settingsSound;
        SoundPlayer.play(Asset.mfx_click);
        OM.dialogSettings.drawByData();
        // Reads the flag after flipping it, so the volume follows the new setting.
        if (Data.data.settingsSound) {
            AudioPlayer.setVolumeNormal();
        } else {
            AudioPlayer.setVolumeMute();
        }
    }

}
