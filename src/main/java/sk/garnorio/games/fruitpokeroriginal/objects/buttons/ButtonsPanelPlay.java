/*
 * Lays out the main play controls in a game-wide, 410-high group. Deal sits top right, the bet
 * buttons are stacked top left, cash out is bottom left, insert coins is bottom right, and the
 * wallet box sits just right of cash out. The allTo methods give all six children one state. The
 * boolean overload of allToNormal can then switch the bet buttons back off while cards are held.
 */
package sk.garnorio.games.fruitpokeroriginal.objects.buttons;

import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.enums.ButtonState;
import sk.garnorio.games.fruitpokeroriginal.enums.GameState;
import sk.garnorio.games.fruitpokeroriginal.objects.AGGroup;
import sk.garnorio.games.fruitpokeroriginal.objects.box.WalletBox;
import sk.garnorio.games.fruitpokeroriginal.utils.C;

public class ButtonsPanelPlay extends AGGroup {
    public ButtonDeal deal = new ButtonDeal();
    public ButtonBetUp betUp = new ButtonBetUp();
    public ButtonBetDown betDown = new ButtonBetDown();
    public ButtonCashOut cashOut = new ButtonCashOut();
    public ButtonInsertCoins insertCoins = new ButtonInsertCoins();
    public WalletBox walletBox = new WalletBox();

    public ButtonsPanelPlay(int x, int y) {
        setSize(C.GAME_WIDTH, 410);
        setPosition(x, y);

        deal.setPosition(getWidth() - deal.getWidth(), getHeight() - deal.getHeight());
        addActor(deal);

        betUp.setPosition(0, getHeight() - betUp.getHeight());
        addActor(betUp);

        // Bet-down is placed directly under bet-up. Its y is the group height minus both heights;
        // for example, two 100-high buttons give y = 210.
        betDown.setPosition(0, getHeight() - betUp.getHeight() - betDown.getHeight());
        addActor(betDown);

        cashOut.setPosition(0, 0);
        addActor(cashOut);

        insertCoins.setPosition(getWidth() - insertCoins.getWidth(), 0);
        addActor(insertCoins);

        // The wallet box's x is cash out's width, so it starts where cash out ends on the bottom
        // row.
        walletBox.setPosition(cashOut.getWidth(), 0);
        addActor(walletBox);
    }

    /**
     * With evenWhenBetUp true, this is the same as the plain allToNormal. With false, it switches
     * bet up and bet down back to OFF, but only in the HELD state. For example, during HELD with
     * false, deal, cash out, insert coins and wallet end NORMAL and both bet buttons end OFF.
     */
    public void allToNormal(boolean evenWhenBetUp){
        allToNormal();
        if(!evenWhenBetUp){

            if(Data.data.gameState == GameState.HELD){
                betDown.setState(ButtonState.OFF);
                betUp.setState(ButtonState.OFF);
            }
        }
    }

    public void allToNormal(){
        deal.setState(ButtonState.NORMAL);
        betUp.setState(ButtonState.NORMAL);
        betDown.setState(ButtonState.NORMAL);
        cashOut.setState(ButtonState.NORMAL);
        insertCoins.setState(ButtonState.NORMAL);
        walletBox.setState(ButtonState.NORMAL);
    }

    public void allToOff(){
        deal.setState(ButtonState.OFF);
        betUp.setState(ButtonState.OFF);
        betDown.setState(ButtonState.OFF);
        cashOut.setState(ButtonState.OFF);
        insertCoins.setState(ButtonState.OFF);
        walletBox.setState(ButtonState.OFF);
    }

    public void allToFreez(){
        deal.setState(ButtonState.FREEZ);
        betUp.setState(ButtonState.FREEZ);
        betDown.setState(ButtonState.FREEZ);
        cashOut.setState(ButtonState.FREEZ);
        insertCoins.setState(ButtonState.FREEZ);
        walletBox.setState(ButtonState.FREEZ);
    }

}
