/*
 * Shows the current bet from Data.data.betsArray and steps the bet index up or down. rollBet
 * changes Data.data.currentBetIndex and then calls GameActions.setBetByCurrentBetIndex; the
 * display changes only when draw is called.
 */
package sk.garnorio.games.fruitpokeroriginal.objects.box;

import sk.garnorio.games.fruitpokeroriginal.actions.GameActions;
import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.objects.AGGroup;
import sk.garnorio.games.fruitpokeroriginal.objects.BitmapText;
import sk.garnorio.games.fruitpokeroriginal.objects.OM;

public class BetBox extends AGGroup {

    private BitmapText bet;

    public BetBox(int x, int y) {
        bet = BitmapText.builder.getCoinsYellow(1000000);

        setPosition(x,y);

        bet.setPosition(0, 0);
        addActor(bet);

        draw();
    }

    public void draw() {
        bet.setNumberFormated(Data.data.betsArray[Data.data.currentBetIndex]);
    }

    public boolean rollBet(boolean next) {
        return rollBetInternal(next);
    }

    private boolean rollBetInternal(boolean next) {
        boolean update = false;

        int limitBet = 0;
        // limitBet ends as the highest index whose bet is at most half the credit, or 0 if none
        // is. For example, bets {1,5,10} with credit 12 give 1, because 12 < 20. Multiplying by 2L
        // keeps the doubled bet from overflowing int.
        for (int i = 0; i < Data.data.betsArray.length; i++) {
            if (Data.data.credit >= Data.data.betsArray[i] * 2L) {
                limitBet = i;
            }
        }

        // Without the purchase, the limit is capped at maxBetIndexForFree.
        if (!Data.data.purchasedUpToMillion && Data.data.maxBetIndexForFree < limitBet) {
            limitBet = Data.data.maxBetIndexForFree;
        }

        if (next) {
            update = true;
            Data.data.currentBetIndex++;
        } else {
            Data.data.currentBetIndex--;
        }

        // Stepping past the limit wraps back to 0. The exception is when there is no purchase and
        // the index has passed the free cap: then it clamps to the cap and the bet dialog opens.
        // Either way the method returns false.
        if (Data.data.currentBetIndex > limitBet) {
            update = false;
            if (!Data.data.purchasedUpToMillion) {
                if (Data.data.currentBetIndex > Data.data.maxBetIndexForFree) {
                    Data.data.currentBetIndex = Data.data.maxBetIndexForFree;
                    OM.dialogBet.show();
                } else {
                    Data.data.currentBetIndex = 0;
                }
            } else {
                Data.data.currentBetIndex = 0;
            }
        }

        // Stepping below 0 wraps to the limit and returns true. So true means a step up that
        // stayed within the limit or a wrap from the bottom, and false means a plain step down or
        // a wrap at the top.
        if (Data.data.currentBetIndex < 0) {
            Data.data.currentBetIndex = limitBet;
            update = true;
        }

        GameActions.setBetByCurrentBetIndex();

        return update;
    }
}
