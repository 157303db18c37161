/*
 * Shows Data.data.credit as a yellow coin number. The value is read only at construction and in
 * drawByData, so drawByData must be called after credit changes for the display to match.
 */
package sk.garnorio.games.fruitpokeroriginal.objects.box;

import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.objects.AGGroup;
import sk.garnorio.games.fruitpokeroriginal.objects.BitmapText;

public class CreditBox extends AGGroup {

    private BitmapText credit;

    public CreditBox(int x, int y) {
        credit = BitmapText.builder.getCoinsYellow(0);

        setPosition(x,y);

        credit.setPosition(0,0);
        addActor(credit);

        drawByData();
    }

    public void drawByData() {
        credit.setNumberFormated(Data.data.credit);
    }
}
