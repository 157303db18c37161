/*
 * One card of the hand: a centre image showing either the card back or a symbol, plus held and win
 * tabs below it that start hidden. The state field drives drawByState, which moves the image and
 * shows at most one tab. setBack saves state into lastState so that setImageAsBefore can restore
 * it. Touching the card in DEALT_1 or HELD, outside coin insertion, toggles hold. It then records
 * the result in the shared heldInfo under positionIndex, moves the game between DEALT_1 and HELD,
 * updates the info text and play buttons, and rechecks the win chance.
 */
package sk.garnorio.games.fruitpokeroriginal.objects.cards;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import sk.garnorio.games.fruitpokeroriginal.actions.GameActions;
import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.data.DebugHelper;
import sk.garnorio.games.fruitpokeroriginal.data.WinChecker;
import sk.garnorio.games.fruitpokeroriginal.enums.Asset;
import sk.garnorio.games.fruitpokeroriginal.enums.ButtonState;
import sk.garnorio.games.fruitpokeroriginal.enums.CardState;
import sk.garnorio.games.fruitpokeroriginal.enums.GameState;
import sk.garnorio.games.fruitpokeroriginal.enums.Symbol;
import sk.garnorio.games.fruitpokeroriginal.objects.AGGroup;
import sk.garnorio.games.fruitpokeroriginal.objects.AGSprite;
import sk.garnorio.games.fruitpokeroriginal.objects.OM;
import sk.garnorio.games.fruitpokeroriginal.sound.SoundPlayer;

public class Card extends AGGroup {

    public Symbol symbol = Symbol.DIAMOND;
    public CardState state = CardState.NORMAL;
    /**
     * This is the state in effect before the last setBack. setImageAsBefore restores it.
     */
    public CardState lastState = CardState.NORMAL;

    private final AGSprite imageCenter = new AGSprite(Asset.gfx_card_back);
    private final AGSprite imgHeld = new AGSprite(Asset.gfx_tab_held);
    private final AGSprite imgWin = new AGSprite(Asset.gfx_tab_win);
    /**
     * This is the card's slot in the hand and the key used in heldInfo.
     */
    public final int positionIndex;

    public Card(int x, int y, final int positionIndex) {
        this.positionIndex = positionIndex;
        setPosition(x, y);

        setSize(imageCenter.getWidth(), imageCenter.getHeight());
        addActor(imageCenter);

        // Both tabs are centred horizontally: x = (card width - tab width) / 2. For example, a
        // 144-wide card and a 100-wide tab give 22.
        float imgX = (getWidth() - imgHeld.getWidth())/2;
        imgHeld.setVisible(false);
        // A y of -46 places the tab below the card's origin.
        imgHeld.setPosition(imgX, -46);
        addActor(imgHeld);

        imgWin.setVisible(false);
        imgWin.setPosition(imgX, -46);
        addActor(imgWin);

        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Holding is allowed only after the first deal or while cards are already held. It
                // is blocked while coins are being inserted.
                if(
                    (Data.data.gameState == GameState.DEALT_1 ||
                    Data.data.gameState == GameState.HELD)
                    &&
                    !Data.data.justInserting
                ){
                    // Only NORMAL and HELD swap. A card in WIN keeps its state, so the code below
                    // treats it as not held.
                    toggleHeld();

                    boolean isHeld;
                    if(state == CardState.HELD){
                        isHeld = true;
                    }else{
                        isHeld = false;
                    }

                    if(isHeld) {
                        SoundPlayer.play(Asset.mfx_hold);
                    }else{
                        SoundPlayer.play(Asset.mfx_unhold);
                    }
                    // The hold status is written for this card's slot before the total is counted,
                    // so the count includes this touch.
                    Data.data.heldInfo.setHeld(positionIndex, isHeld);
                    
                    // Any held card puts the game in HELD: the deal button becomes draw and the
                    // bet is set back to its first-deal value. For example, from DEALT_1, holding
                    // one card gives a count of 1 and the game goes to HELD. Releasing that card
                    // gives 0 and the game returns to DEALT_1 with the deal button.
                    if(Data.data.heldInfo.getHeldCount() > 0){
                        Data.data.gameState = GameState.HELD;
                        OM.infoText.show("Hit Draw button", true);
                        GameActions.setButtonAsDraw();
                        OM.buttonsPanelPlay.allToNormal();
                        // The bet buttons are turned OFF after allToNormal, because that call has
                        // just set them to NORMAL.
                        OM.buttonsPanelPlay.betUp.setState(ButtonState.OFF);
                        OM.buttonsPanelPlay.betDown.setState(ButtonState.OFF);

                        GameActions.setBetAsWasInFirstDeal();
                    }else{
                        Data.data.gameState = GameState.DEALT_1;
                        OM.infoText.show("Hold cards", true);
                        GameActions.setButtonAsDeal();
                        OM.buttonsPanelPlay.allToNormal();
                    }

                    // The chance is rechecked after every toggle because the set of held cards has
                    // changed.
                    WinChecker.checkChance(true);

                }
                return true;
            }
        });
if(DebugHelper.debugShape)setDebug(true);
    }


    /**
     * Shows the saved symbol again, then restores the state saved by setBack and redraws the tabs.
     */
    public void setImageAsBefore(){
        setImage(symbol);
        state = lastState;
        drawByState();
    }

    public void setImage(Symbol sym){
        symbol = sym;
        imageCenter.setTexture(symbol.getAsset());
    }

    /**
     * lastState is saved before the reset. Calling setBack twice in a row would therefore leave
     * lastState as NORMAL.
     */
    public void setBack(){
        lastState = state;
        state = CardState.NORMAL;
        drawByState();
        imageCenter.setTexture(Asset.gfx_card_back);
    }

    /**
     * Returns true when the card ends HELD. A WIN card is left unchanged, so the result is false.
     */
    public boolean toggleHeld(){
        if(state == CardState.NORMAL){
            state = CardState.HELD;
        }else if(state == CardState.HELD){
            state = CardState.NORMAL;
        }

        drawByState();
        return state == CardState.HELD;
    }

    public void setWin(){
        state = CardState.WIN;
        drawByState();
    }

    public void setNormal(){
        state = CardState.NORMAL;
        drawByState();
    }

    /**
     * A HELD card's image is lowered 30 units and the held tab appears. NORMAL and WIN keep the
     * image at 0, and WIN shows the win tab instead.
     */
    public void drawByState(){
        if(state == CardState.NORMAL) {
            imageCenter.setPosition(0, 0);
            imgHeld.setVisible(false);
            imgWin.setVisible(false);
        }else if(state == CardState.HELD){
            imageCenter.setPosition(0, -30);
            imgHeld.setVisible(true);
            imgWin.setVisible(false);
        }else if(state == CardState.WIN){
            imageCenter.setPosition(0, 0);
            imgHeld.setVisible(false);
            imgWin.setVisible(true);
        }
    }
}
