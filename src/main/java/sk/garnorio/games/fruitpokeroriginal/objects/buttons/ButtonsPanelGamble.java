/*
 * Holds the four gamble buttons in the corners of a game-wide, 410-high group: high top right, low
 * top left, half bottom left and all bottom right. The group is hidden when built. Each allTo
 * method puts all four buttons into one state in a single call.
 */
package sk.garnorio.games.fruitpokeroriginal.objects.buttons;

import sk.garnorio.games.fruitpokeroriginal.enums.ButtonState;
import sk.garnorio.games.fruitpokeroriginal.objects.AGGroup;
import sk.garnorio.games.fruitpokeroriginal.utils.C;

public class ButtonsPanelGamble extends AGGroup {
    public ButtonHigh high = new ButtonHigh();
    public ButtonLow low = new ButtonLow();
    public ButtonTakeWinHalf half = new ButtonTakeWinHalf();
    public ButtonTakeWinAll all = new ButtonTakeWinAll();

    public ButtonsPanelGamble(int x, int y) {
        setSize(C.GAME_WIDTH, 410);
        setPosition(x, y);

        // Subtracting the button size from the group size aligns the button's right and top edges
        // with the group's. For example, a 200-wide button gets x = GAME_WIDTH - 200.
        high.setPosition(getWidth() - high.getWidth(), getHeight() - high.getHeight());
        addActor(high);

        low.setPosition(0, getHeight() - low.getHeight());
        addActor(low);

        half.setPosition(0, 0);
        addActor(half);

        all.setPosition(getWidth() - all.getWidth(), 0);
        addActor(all);

        // The panel starts hidden; nothing in this class shows it again.
        invisible();
    }

    public void allToNormal(){
        high.setState(ButtonState.NORMAL);
        low.setState(ButtonState.NORMAL);
        half.setState(ButtonState.NORMAL);
        all.setState(ButtonState.NORMAL);
    }

    public void allToOff(){
        high.setState(ButtonState.OFF);
        low.setState(ButtonState.OFF);
        half.setState(ButtonState.OFF);
        all.setState(ButtonState.OFF);
    }

    public void allToFreez(){
        high.setState(ButtonState.FREEZ);
        low.setState(ButtonState.FREEZ);
        half.setState(ButtonState.FREEZ);
        all.setState(ButtonState.FREEZ);
    }

}
