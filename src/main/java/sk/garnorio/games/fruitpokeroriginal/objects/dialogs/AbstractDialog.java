/*
 * Base for full-screen dialogs. It stacks a darkened overlay, then an optional background picture.
 * A dialog starts hidden and is toggled with show and hide. Subclasses supply the action run on
 * close, and getCloseButton hands that action to the close button.
 */
package sk.garnorio.games.fruitpokeroriginal.objects.dialogs;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import sk.garnorio.games.fruitpokeroriginal.enums.Asset;
import sk.garnorio.games.fruitpokeroriginal.objects.AGGroup;
import sk.garnorio.games.fruitpokeroriginal.objects.AGSprite;
import sk.garnorio.games.fruitpokeroriginal.utils.C;

public abstract class AbstractDialog extends AGGroup {

    public AbstractDialog(Asset dialogBack) {
        setSize(C.GAME_WIDTH, C.GAME_HEIGHT);
        addActor(getDarkTransparentBackground());

        if (dialogBack != null) {
            AGSprite backgr = new AGSprite(dialogBack);
            backgr.setPosition(0, 0);
            addActor(backgr);
        }

        // Each dialog is built hidden and appears only after show is called.
        hide();
    }

    /**
     * Returns true so that subclasses such as RateDialog can branch on whether showing succeeded.
     */
    public boolean show() {
        visible();
        return true;
    }

    public void hide() {
        invisible();
    }

    public CloseDialogButton getCloseButton(int x, int y) {
        // Calls the subclass hook every time it is used, so each close button gets its own
        // PerformOnClose instance.
        return new CloseDialogButton(this, x, y, getPerformOnClose());
    }

    public AGSprite getDarkTransparentBackground() {
        AGSprite overlay = new AGSprite(Asset.gfx_black);
        // Holds the overlay at 80% opacity so the screen behind the dialog stays faintly visible.
        overlay.addAction(Actions.alpha(0.8f));
        overlay.setPosition(-280, 0);
        return overlay;
    }

    protected abstract PerformOnClose getPerformOnClose();

}
