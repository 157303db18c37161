/*
 * Holds the shared gamble round for the High and Low buttons. evaluateWinOrLose draws the next
 * card from the shared pack, shows it in the slot at gambleIndex and updates the card counters. It
 * then branches on the subclass's isWin. A win doubles and saves the winnings, then after a pause
 * either starts the next guess or stops after the fifth win. A loss zeroes the winnings and
 * returns the game to the idle scene.
 */
package sk.garnorio.games.fruitpokeroriginal.objects.buttons;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

import sk.garnorio.games.fruitpokeroriginal.actions.GameActions;
import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.enums.Asset;
import sk.garnorio.games.fruitpokeroriginal.enums.ButtonState;
import sk.garnorio.games.fruitpokeroriginal.enums.GameState;
import sk.garnorio.games.fruitpokeroriginal.enums.Symbol;
import sk.garnorio.games.fruitpokeroriginal.objects.OM;
import sk.garnorio.games.fruitpokeroriginal.persistence.PersistenceManager;
import sk.garnorio.games.fruitpokeroriginal.sound.AudioPlayer;
import sk.garnorio.games.fruitpokeroriginal.sound.SoundPlayer;

public abstract class AbstractGuessButton extends AbstractButton {

	public AbstractGuessButton(Asset texNormal, Asset texOff, Asset texDown, Asset texGlow) {
		super(texNormal, texOff, texDown, texGlow);
	}
	
	/** Return true if the guess wins for the drawn card **/
	public abstract boolean isWin(Symbol guessedCard);
	
	protected void evaluateWinOrLose() {
		// The card is drawn once, and that same symbol decides the outcome, fills the slot and
		// updates the counters.
		Symbol guessedCard = Data.data.cardsPackage.next();
		boolean isWin = isWin(guessedCard);

		// show new card
		OM.cards.cards[Data.data.gambleIndex].setImage(guessedCard);
		OM.cardsLeft.decrement(guessedCard);
		OM.remaining.showBySymbol(guessedCard);
		
		AudioPlayer.stopGambleWait();
		
		if (isWin) {
			Data.data.gameState = GameState.GAMBLE_WIN;
			
			OM.infoText.show("Correct guess!");
			SoundPlayer.play(Asset.mfx_doubleup);

			GameActions.setWinSumAsDouble();
			// Saves right after doubling, so the stored state already holds the doubled win.
			PersistenceManager.save();
			GameActions.runCorrectGuessAnimation(guessedCard);
			
			// The 1.9 s pause lets the correct-guess animation play before the next round is set
			// up.
			DelayAction delay = Actions.delay(1.9f);
			RunnableAction complAction = Actions.run(new Runnable() {
				@Override
				public void run() {
						Data.data.gameState = GameState.GAMBLE;
						Data.data.gambleIndex = Data.data.gambleIndex + 1;
						
						// The index rises by one per win, so reaching 5 means every slot was won.
						// Only the "all" button is then left NORMAL and glowing.
						if (Data.data.gambleIndex >= 5) { // win all 5, super lucky
							OM.buttonsPanelGamble.allToOff();
							OM.buttonsPanelGamble.all.setState(ButtonState.NORMAL);
							OM.buttonsPanelGamble.all.startGlowAnime();
							OM.infoText.show("You are super lucky!", true);
							AudioPlayer.playGambleSuperLucky();
						} else {
							AudioPlayer.playGambleWait();
							// new gamble
							float slideTime = OM.cards.resetCardsForGambleByIndex();
							RunnableAction actualizeAndShow = Actions.run(new Runnable() {
								@Override
								public void run() {
									OM.buttonsPanelGamble.allToNormal();
									GameActions.startRemainingWaitAnime();
									OM.infoText.show("Good luck!");
								}
							});
							OM.actionRunner.addAction(Actions.sequence(Actions.delay(slideTime), actualizeAndShow));
						}
				}
			});
			// Runs on OM.actionRunner rather than on this button, so the timing does not depend on
			// this button's own actions.
			OM.actionRunner.addAction(Actions.sequence(delay, complAction));
			
		} else {
			Data.data.gameState = GameState.GAMBLE_LOSE;
			OM.infoText.show("Wrong guess");
			// A wrong guess forfeits the whole win sum immediately, before the 1.2 s pause.
			GameActions.setWinSum(0L);
			OM.actionRunner.addAction(Actions.sequence(Actions.delay(1.2f), Actions.run(new Runnable() {
				@Override
				public void run() {
					Data.data.gambleIndex = 0;
					// Resets the slot index and flags the pack for shuffling before the game
					// returns to ready-to-play and idle.
					Data.data.cardsPackage.setAsMustShuffle();
					
					GameActions.showPlaySceneReadyToPlay();
					GameActions.showRateDialogIfConditions();
					GameActions.showIdleScene();
				}
			})));
		}
	}

}
