/*
 * Builds the cherry bonus panel: a sum background with a digital counter, a cherry picture, a
 * green arrow with an outline, a fan of yellow arrow segments and a final yellow arrow. Everything
 * shown comes from Data.data. drawByData refreshes both the sum and the arrows, while
 * drawByDataSumOnly updates only the counter. Progress shows as the first cherryBonusCount
 * segments becoming visible, and the final arrow appears only when the count equals
 * cherryBonusParts.
 */
package sk.garnorio.games.fruitpokeroriginal.objects.bonus;

import java.util.ArrayList;
import java.util.List;

import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.enums.Asset;
import sk.garnorio.games.fruitpokeroriginal.objects.AGGroup;
import sk.garnorio.games.fruitpokeroriginal.objects.AGSprite;
import sk.garnorio.games.fruitpokeroriginal.objects.BitmapText;

public class CherryBonus extends AGGroup {

    private AGSprite bg;
    private AGSprite cherry;
    private AGSprite arrowGreen;
    private AGSprite arrowOutline;
    private List<AGSprite> arrowYellow;
    private AGSprite arrowYellow2;
    public BitmapText bonus;

    public CherryBonus(int x, int y) {
        bg = new AGSprite(Asset.gfx_cherry_bonus_sum);
        bonus = BitmapText.builder.getYellowDigital(0);
        cherry = new AGSprite(Asset.gfx_bonus_cherry);

        arrowGreen = new AGSprite(Asset.gfx_arrow_green);
        arrowOutline = new AGSprite(Asset.gfx_arrow_outline);

        arrowYellow = new ArrayList<AGSprite>();

        arrowYellow2 = new AGSprite(Asset.gfx_arrow_yellow_2);

        setPosition(x,y);

        bg.setPosition(1.f,0);
        addActor(bg);

        // The counter is placed 15 pixels left of the background's right edge.
        bonus.setPosition(bg.getX() + bg.getWidth() - 15, 7);
        addActor(bonus);

        cherry.setPosition(71,88);
        addActor(cherry);

        arrowGreen.setPosition(0, bg.getHeight() + 28);
        addActor(arrowGreen);

        // One segment fewer than cherryBonusParts is created because arrowYellow2 stands for the
        // last part. Each segment turns a further 8.5 degrees clockwise about its centre, so index
        // 3 sits at -25.5 degrees.
        for (int i = 0; i < Data.data.cherryBonusParts - 1; i++) {
            AGSprite arrow = new AGSprite(Asset.gfx_arrow_yellow);
            arrow.setPosition(3, -22 );
            arrow.setOrigin(arrow.getWidth() / 2, arrow.getHeight() / 2);
            arrow.setRotation(i * -8.5f);
            arrowYellow.add(arrow);
            addActor(arrow);
        }

        arrowYellow2.setPosition(187,86);
        addActor(arrowYellow2);

        // The outline is added after the segments so it is drawn over them.
        arrowOutline.setPosition(arrowGreen.getX(), arrowGreen.getY());
        addActor(arrowOutline);

        drawByData();
    }

    public void drawByData() {
        drawByDataSumOnly();

        drawYellowArrow();

    }

    /**
     * Everything is hidden first so that a count lower than before clears the extra arrows. With 5
     * parts and a count of 3, segments 0 to 2 show; with a count of 5, all four segments and the
     * final arrow show. The size check stops a count above the list length from indexing past it.
     */
    public void drawYellowArrow() {
        for (AGSprite s : arrowYellow) {
            s.invisible();
        }

        arrowYellow2.invisible();

        for (int i = 0; i < Data.data.cherryBonusCount; i++) {
            if (i < arrowYellow.size()) {
                arrowYellow.get(i).visible();
            }
        }

        if (Data.data.cherryBonusCount == Data.data.cherryBonusParts) {
            arrowYellow2.visible();
        }
    }

    public void drawByDataSumOnly() {
        bonus.setVisible(true);
        bonus.setNumberFormated(Data.data.cherryBonusSum);
    }

}
