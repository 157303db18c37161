package sk.garnorio.games.fruitpokeroriginal.objects.dialogs;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import sk.garnorio.games.fruitpokeroriginal.enums.Asset;

/**
 * Rating prompt with a close button and a rate button. The rate button ignores touches for the
 * first second after showing.
 */
public class RateDialog extends AbstractDialog {

    private DialogButtonRate buttonRate = new DialogButtonRate(50, 522);

    public RateDialog() {
        super(Asset.gfx_dialog_rate);

        addActor(getCloseButton(550, 790));
        addActor(buttonRate);
    }

    @Override
    public boolean show() {
        boolean result = super.show();
        // Disabled whatever show returns, and re-enabled only on the delayed path, so a quick tap
        // while the dialog opens does not trigger rating.
        buttonRate.disable();
        if (result) {
            addAction(Actions.sequence(
                    Actions.delay(1),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            buttonRate.enable();
                        }
                    })
            ));
        }
        return result;
    }

    @Override
    protected PerformOnClose getPerformOnClose() {
        // No extra close action, so the close button only hides the dialog.
        return null;
    }

}
