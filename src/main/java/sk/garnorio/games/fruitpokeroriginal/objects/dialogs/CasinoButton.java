/*
 * A tall, 620 by 900 dialog button whose touch opens the casino game through GameActions.
 */
package sk.garnorio.games.fruitpokeroriginal.objects.dialogs;

import sk.garnorio.games.fruitpokeroriginal.actions.GameActions;

public class CasinoButton extends DialogButton {

    public CasinoButton(int x, int y) {
        super(x, y, 620, 900);
    }

    @Override
    public void touchDownEvent() {
        GameActions.openCasinoGame();
    }

}
