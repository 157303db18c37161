/*
 * Builds the five cards of the hand and moves them between layouts. For play, the cards sit in a
 * spaced row. For gamble, cards from gambleIndex onward are turned face down and slide into a
 * tight stack at the right. Other methods turn cards face down or bring back their saved faces.
 */
package sk.garnorio.games.fruitpokeroriginal.objects.cards;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.objects.AGGroup;

public class Cards extends AGGroup {
    public Card[] cards = new Card[5];
    /**
     * In play the cards are spaced 144 apart. In gamble the later cards overlap 20 apart and end
     * at 576, the last normal slot.
     */
    private final int[] positionsNormal = {0, 144, 288, 432, 576};
    private final int[] positionsGamble = {496, 516, 536, 556, 576};
    private int[] normalZpos = new int[5];
    private int[] reverseZpos = new int[5];

    public Cards(int x, int y) {
        setPosition(x, y);

        for(int i = 0; i < cards.length; i++){
          cards[i] = new Card(0, 0, i);
          addActor(cards[i]);

          normalZpos[i] = cards[i].getZIndex();
          // This stores the cards' original z-indexes in reverse order. In gamble, applying them
          // lets cards further left draw above those to their right.
          reverseZpos[cards.length -1 - i] = cards[i].getZIndex();
        }
        resetCardsForPlay();
    }

    public void resetCardsForPlay(){
        for(int i = 0; i < cards.length; i++){
          cards[i].setPosition(positionsNormal[i], 0);
          cards[i].setBack();
        }
    }

    public void resetPositionsAndTabs(){
        for(int i = 0; i < cards.length; i++){
            cards[i].setNormal();
        }
    }

    /**
     * Cards before gambleIndex snap to their normal slots. The gamble card turns face down and
     * slides to its normal slot. Later cards turn face down and slide into the stack, taking 0.6 -
     * 0.15i seconds each; for example, card 1 takes 0.45.
     */
    public float resetCardsForGambleByIndex(){
        float animLen = 0;

        for(int i = 0; i < 5; i++){
            cards[i].setZIndex(reverseZpos[i]);

            if(i < Data.data.gambleIndex){
              cards[i].setX(positionsNormal[i]);
            }else if(i == Data.data.gambleIndex){
                if(i>0 && i < 4) {
                    // The returned duration is 0.2 - 0.05i only when gambleIndex is 1, 2 or 3; for
                    // example, index 2 gives 0.1. Otherwise it stays 0 and the slide is instant.
                    animLen = 0.2f - i * 0.05f;
                }
                cards[i].setBack();

                SequenceAction slide = Actions.sequence();
                slide.addAction(Actions.moveTo(positionsNormal[i], cards[i].getY(), animLen));
                cards[i].addAction(slide);
            }else if(i > Data.data.gambleIndex){
              cards[i].setBack();
              cards[i].addAction(Actions.moveTo(positionsGamble[i], cards[i].getY(), 0.6f - i * 0.15f));
            }

        }
        return animLen;
    }


    /**
     * Turns face down every card not marked held in heldInfo and leaves held cards showing.
     */
    public void resetNotHoldedCards(){
        for(int i = 0; i < 5; i++){
            if(!Data.data.heldInfo.heldInfo[i])cards[i].setBack();
        }
    }

    /**
     * Restores each card's saved symbol and state.
     */
    public void setAsBeforeIdle(){
        for(int i = 0; i < 5; i++){
          cards[i].setImageAsBefore();
        }
    }
}
