/*
 * Standard-size dialog button that asks GameActions to open the game's rating when touched.
 */
package sk.garnorio.games.fruitpokeroriginal.objects.dialogs;

import sk.garnorio.games.fruitpokeroriginal.actions.GameActions;

public class DialogButtonRate extends DialogButton {

    public DialogButtonRate(int x, int y) {
        super(x, y);
    }

    @Override
    public void touchDownEvent() {
        GameActions.rateGame();
    }

}
