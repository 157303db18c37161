/*
 * Shows the win amount as yellow coin text centred on a win box sprite, with both hidden at
 * construction. Callers refresh the number from Data.data.win with drawWinSumByData and toggle it
 * with showWinBox and hideWin, which always change the box and text together.
 */
package sk.garnorio.games.fruitpokeroriginal.objects.win;

import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.enums.Asset;
import sk.garnorio.games.fruitpokeroriginal.objects.AGGroup;
import sk.garnorio.games.fruitpokeroriginal.objects.AGSprite;
import sk.garnorio.games.fruitpokeroriginal.objects.BitmapText;

public class Win extends AGGroup {
    private AGSprite winBox;
    private BitmapText winSum;

    public Win(int x, int y) {
        winBox = new AGSprite(Asset.gfx_winbox);
        winSum = BitmapText.builder.getCoinsYellow(0L);

        setPosition(x, y);
        setSize(426, 106);

        //init winbox
        winBox.setPosition(0, 0);
        winBox.setVisible(false);
        addActor(winBox);

        //init win sum
        winSum.setPosition(winBox.getWidth()/2, 20);
        winSum.setVisible(false);
        winSum.setAlign(Align.center);
        addActor(winSum);

    }

    public void drawWinSumByData(){
        winSum.setNumberFormated(Data.data.win);
    }

    public void showWinBox(){
        // Acts only while the box is hidden, so repeated calls change nothing.
        if(!winBox.isVisible()){

            winBox.setVisible(true);
            winSum.setVisible(true);
        }
    }

    public void hideWin(){
        // Stops any running actions on the group before hiding it.
        clearActions();
        winBox.setVisible(false);
        winSum.setVisible(false);
    }

}
