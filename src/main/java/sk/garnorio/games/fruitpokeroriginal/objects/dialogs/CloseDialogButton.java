/*
 * A 144 by 144 invisible touch area that closes the dialog it is given. It can also run an
 * optional callback. The dialog and the callback are both fixed at construction, and either may be
 * null.
 */
package sk.garnorio.games.fruitpokeroriginal.objects.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import sk.garnorio.games.fruitpokeroriginal.data.DebugHelper;
import sk.garnorio.games.fruitpokeroriginal.enums.Asset;
import sk.garnorio.games.fruitpokeroriginal.objects.AGGroup;
import sk.garnorio.games.fruitpokeroriginal.sound.SoundPlayer;

public class CloseDialogButton extends AGGroup {

    private AbstractDialog objectToClose;
    private PerformOnClose performOnClose;

    public CloseDialogButton(AbstractDialog objectToClose, int x, int y, PerformOnClose performOnClose) {
        if (DebugHelper.debugShape) {
            setDebug(true);
        }

        this.setSize(144, 144);
        this.setPosition(x, y);

        this.objectToClose = objectToClose;
        this.performOnClose = performOnClose;

        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                SoundPlayer.play(Asset.mfx_click);
                if (objectToClose != null) {
                    objectToClose.hide();
                }
                if (performOnClose != null) {
                    performOnClose.perform();
                }
                return true;
            }
        });
    }

}
