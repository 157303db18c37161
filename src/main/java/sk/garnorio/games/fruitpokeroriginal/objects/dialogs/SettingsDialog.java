/*
 * Settings screen showing four indicator sprites, for sound, autohold, speed and notifications,
 * beside touch rows that change those values in the shared Data. Each row button changes Data and
 * then calls drawByData, which sets every indicator's texture from Data. Closing the dialog saves
 * the data through PersistenceManager. A rate row is also included.
 */
package sk.garnorio.games.fruitpokeroriginal.objects.dialogs;

import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.enums.Asset;
import sk.garnorio.games.fruitpokeroriginal.objects.AGSprite;
import sk.garnorio.games.fruitpokeroriginal.persistence.PersistenceManager;

public class SettingsDialog extends AbstractDialog {

    /**
     * Start textures are placeholders; drawByData in the constructor replaces them from Data.
     */
    private AGSprite spriteSound = new AGSprite(Asset.gfx_settings_on);
    private AGSprite spriteAutohold = new AGSprite(Asset.gfx_settings_on);
    private AGSprite spriteSpeed = new AGSprite(Asset.gfx_settings_normal);
    private AGSprite spriteNotifi = new AGSprite(Asset.gfx_settings_off);

    private DialogButton buttonSound = new SettingsButtonSound(50, 920);
    private DialogButton buttonAutohold = new SettingsButtonAutohold(50, 823);
    private DialogButton buttonSpeed = new SettingsButtonSpeed(50, 727);
    private DialogButton buttonNotifi = new SettingsButtonNotifi(50, 632);
    private DialogButton buttonRate = new DialogButtonRate(50, 505);

    public SettingsDialog() {
        super(Asset.gfx_dialog_settings);

        addActor(getCloseButton(550, 1017));

        // Anchored by the bottom-right corner at x 642, and that anchor is saved so the sprite can
        // be restored after its texture changes.
        spriteSound.setPosition(642, 950, Align.bottomRight);
        spriteSound.saveOriginalPosition(642, 950, Align.bottomRight);
        addActor(spriteSound);

        spriteAutohold.setPosition(642, 856, Align.bottomRight);
        spriteAutohold.saveOriginalPosition(642, 856, Align.bottomRight);
        addActor(spriteAutohold);

        spriteSpeed.setPosition(642, 759, Align.bottomRight);
        spriteSpeed.saveOriginalPosition(642, 759, Align.bottomRight);
        addActor(spriteSpeed);

        spriteNotifi.setPosition(642, 663, Align.bottomRight);
        spriteNotifi.saveOriginalPosition(642, 663, Align.bottomRight);
        addActor(spriteNotifi);

        addActor(buttonSound);
        addActor(buttonAutohold);
        addActor(buttonSpeed);
        addActor(buttonNotifi);
        addActor(buttonRate);

        // Syncs the indicators with the loaded Data before the dialog is first shown.
        drawByData();
    }

    @Override
    protected PerformOnClose getPerformOnClose() {
        // Persists settings changed in this dialog once it is closed.
        return new PerformOnClose() {
            @Override
            public void perform() {
                PersistenceManager.save();
            }
        };
    }

    /**
     * Sets each indicator texture from Data and restores the saved anchor position after each
     * change.
     */
    public void drawByData() {
        if (Data.data.settingsSound) {
            spriteSound.setTexture(Asset.gfx_settings_on);
            spriteSound.setPositionAsOriginal();
        } else {
            spriteSound.setTexture(Asset.gfx_settings_off);
            spriteSound.setPositionAsOriginal();
        }

        if (Data.data.settingsAutohold) {
            spriteAutohold.setTexture(Asset.gfx_settings_on);
            spriteAutohold.setPositionAsOriginal();
        } else {
            spriteAutohold.setTexture(Asset.gfx_settings_off);
            spriteAutohold.setPositionAsOriginal();
        }

        // A speed value outside 0..2 matches no branch and leaves the previous texture in place.
        if (Data.data.settingsSpeed == 0) {
            spriteSpeed.setTexture(Asset.gfx_settings_slow);
            spriteSpeed.setPositionAsOriginal();
        } else if (Data.data.settingsSpeed == 1) {
            spriteSpeed.setTexture(Asset.gfx_settings_normal);
            spriteSpeed.setPositionAsOriginal();
        } else if (Data.data.settingsSpeed == 2) {
            spriteSpeed.setTexture(Asset.gfx_settings_fast);
            spriteSpeed.setPositionAsOriginal();
        }

        if (Data.data.settingsNotifications) {
            spriteNotifi.setTexture(Asset.gfx_settings_on);
            spriteNotifi.setPositionAsOriginal();
        } else {
            spriteNotifi.setTexture(Asset.gfx_settings_off);
            spriteNotifi.setPositionAsOriginal();
        }
    }

}
