/*
 * A centred status line in a shadowed font, holding its messages as constants and starting with
 * the insert-coins prompt. show replaces the text and, if asked, starts a blink loop. Each call
 * stops any earlier loop first, so at most one blink loop runs at a time.
 */
package sk.garnorio.games.fruitpokeroriginal.objects.box;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ColorAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.fruitpokeroriginal.enums.Asset;
import sk.garnorio.games.fruitpokeroriginal.objects.BitmapText;
import sk.garnorio.games.fruitpokeroriginal.utils.Colors;

public class InfoText extends BitmapText {

    public static final String TEXT_SHUFFLING = "Shuffling";
    public static final String TEXT_INSERT_COINS = "Insert coins";
    public static final String TEXT_PRESS_DEAL_OR_BET = "Hit Deal button";
    public static final String TEXT_WIN = "WIN ";

    public static final String TEXT_HOLD_OR_DEAL = "Hold cards";
    public static final String TEXT_GOOD_LUCK = "Good luck!";
    public static final String TEXT_PRESS_DRAW = "Hit Draw button";
    public static final String TEXT_BONUS_CHERRY = "Cherry Bonus!";

    public static final String TEXT_WIN_BONUS_CHERRY = "You get cherry bonus!";
    public static final String TEXT_WIN_BONUS_POKER = "You get poker bonus!";

    public static final String TEXT_GUESS_WRONG = "Wrong guess";
    public static final String TEXT_GUESS_RIGHT = "Correct guess!";
    public static final String TEXT_GUESS_RIGHT_5_TIMES = "You are super lucky!";

    public InfoText(int x, int y) {
        super(Asset.fnt_ponde_26_shadow, Colors.TEXT_INFO_NORMAL, Align.center);
        setPosition(x,y);
        setText(TEXT_INSERT_COINS);
    }

    public void show(String text) {
        show(text, false);
    }

    /**
     * With blink false the text stays steady in the normal colour.
     */
    public void show(String text, boolean blink) {
        stopBlinking();
        setText(text);
        if (blink) {
            startBlinking();
        }
    }

    private void startBlinking() {
        ColorAction doTint = Actions.color(Colors.TEXT_INFO_NORMAL);
        ColorAction undoTint = Actions.color(Colors.TEXT_INFO_BLINK);
        DelayAction shortWait = Actions.delay(0.2f);

        // Each cycle sets the normal colour instantly, holds 4.5 s, switches to the blink colour,
        // holds 0.2 s and repeats. That is a 4.7 s cycle with a short flash.
        addAction(Actions.forever(Actions.sequence(doTint, Actions.delay(4.5f), undoTint, shortWait)));
    }

    private void stopBlinking() {
        // clearActions drops every action on this actor, not only the blink loop. The colour is
        // reset because the loop may be stopped while the blink tint is showing.
        clearActions();
        setColor(Colors.TEXT_INFO_NORMAL);
    }
}
