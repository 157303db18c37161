/*
 * Opens the settings dialog with a click sound on every touch down. It is a plain sprite with a
 * fixed 144 by 144 touch area and no button states, and it shows a debug outline when
 * DebugHelper.debugShape is set.
 */
package sk.garnorio.games.fruitpokeroriginal.objects.buttons;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import sk.garnorio.games.fruitpokeroriginal.data.DebugHelper;
import sk.garnorio.games.fruitpokeroriginal.enums.Asset;
import sk.garnorio.games.fruitpokeroriginal.objects.AGSprite;
import sk.garnorio.games.fruitpokeroriginal.objects.OM;
import sk.garnorio.games.fruitpokeroriginal.sound.SoundPlayer;

public class ButtonSettings extends AGSprite {

	public ButtonSettings(int x, int y) {
		// The size is set explicitly because no texture is given to size the sprite.
		setSize(144, 144);
		setPosition(x, y);
		
		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				SoundPlayer.play(Asset.mfx_click);
				OM.dialogSettings.show();
				return true; // must be for touchUp
			}
		});
		
		if (DebugHelper.debugShape) {
			setDebug(true);
		}
	}

}
