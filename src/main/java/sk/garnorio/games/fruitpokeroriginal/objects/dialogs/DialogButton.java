/*
 * Invisible rectangular touch area for dialogs. It forwards every touch-down to touchDownEvent,
 * which subclasses implement. Touch handling can be switched off and on with disable and enable.
 */
package sk.garnorio.games.fruitpokeroriginal.objects.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import sk.garnorio.games.fruitpokeroriginal.data.DebugHelper;
import sk.garnorio.games.fruitpokeroriginal.objects.AGSprite;

public abstract class DialogButton extends AGSprite {

    public DialogButton(int x, int y) {
        // Default size 620 by 96 is used by the row-style settings and rate buttons.
        this(x, y, 620, 96);
    }

    public DialogButton(int x, int y, float width, float height) {
        if (DebugHelper.debugShape) {
            setDebug(true);
        }

        this.setSize(width, height);
        this.setPosition(x, y);

        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returns true so the touch is handled here and does not reach actors below.
                touchDownEvent();
                return true;
            }
        });
    }

    public void disable() {
        // A disabled actor receives no input, so touchDownEvent is not called until enable.
        setTouchable(Touchable.disabled);
    }

    public void enable() {
        setTouchable(Touchable.enabled);
    }

    public abstract void touchDownEvent();

}
