/*
 * Shows a warning banner with a close button and a casino button that ignores taps for the first
 * second after opening. It does this by disabling the button on every show and queueing a delayed
 * enable on this dialog.
 */
package sk.garnorio.games.fruitpokeroriginal.objects.dialogs;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import sk.garnorio.games.fruitpokeroriginal.enums.Asset;

public class WarningDialog extends AbstractDialog{

    private CasinoButton buttonCasino = new CasinoButton(50, 40);

    public WarningDialog() {
        super(Asset.gfx_warning_banner);
        this.addActor(getCloseButton(575, 1140));
        this.addActor(buttonCasino);
    }

    @Override
    protected PerformOnClose getPerformOnClose() {
        return null;
    }

    @Override
    public boolean show() {
        boolean shown = super.show();
        // The button is disabled even when show returns false, and in that case no enable is
        // queued.
        buttonCasino.disable();
        if (shown) {
            addAction(Actions.sequence(Actions.delay(1.0f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    buttonCasino.enable();
                }
            })));
        }
        return shown;
    }



}
