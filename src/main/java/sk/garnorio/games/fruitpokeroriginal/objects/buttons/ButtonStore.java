/*
 * A 144 by 144 touch area that plays a click sound and opens the store dialog from OM on every
 * press, with no game-state check; it also draws debug outlines when DebugHelper.debugShape is
 * set.
 */
package sk.garnorio.games.fruitpokeroriginal.objects.buttons;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import sk.garnorio.games.fruitpokeroriginal.data.DebugHelper;
import sk.garnorio.games.fruitpokeroriginal.enums.Asset;
import sk.garnorio.games.fruitpokeroriginal.objects.AGSprite;
import sk.garnorio.games.fruitpokeroriginal.objects.OM;
import sk.garnorio.games.fruitpokeroriginal.sound.SoundPlayer;

public class ButtonStore extends AGSprite {


    public ButtonStore(int x, int y) {
        setSize(144, 144);
        setPosition(x, y);

        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                SoundPlayer.play(Asset.mfx_click);
                OM.dialogStore.show();

                // Returning true claims the touch, so the stage sends the rest of this pointer's
                // events to this actor.
                return true;
            }
        });
        if(DebugHelper.debugShape)setDebug(true);

    }
}
