/*
 * Runs a fruit-poker round as libGDX scene2d actions and keeps the money values in Data.data in
 * step with the on-screen widgets in OM. A press of Deal or Draw enters through deal(). The round
 * then goes through an optional shuffle animation, the first deal, an autohold or a hold, the
 * second deal, the win and bonus checks, and finally the gamble scene, where takeWin moves the win
 * into credit. Timed steps are queued on OM.actionRunner, and each step starts the next from its
 * last runnable. Data.data.gameState records how far the round has got, and deal() reads it to
 * decide what a button press does.
 */
package sk.garnorio.games.fruitpokeroriginal.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import java.util.Date;

import sk.garnorio.games.fruitpokeroriginal.data.BonusChecker;
import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.data.DebugHelper;
import sk.garnorio.games.fruitpokeroriginal.data.WinChecker;
import sk.garnorio.games.fruitpokeroriginal.data.WinMatrix;
import sk.garnorio.games.fruitpokeroriginal.enums.Asset;
import sk.garnorio.games.fruitpokeroriginal.enums.ButtonState;
import sk.garnorio.games.fruitpokeroriginal.enums.GameState;
import sk.garnorio.games.fruitpokeroriginal.enums.Symbol;
import sk.garnorio.games.fruitpokeroriginal.objects.OM;
import sk.garnorio.games.fruitpokeroriginal.objects.cards.Card;
import sk.garnorio.games.fruitpokeroriginal.persistence.PersistenceManager;
import sk.garnorio.games.fruitpokeroriginal.sound.AudioPlayer;
import sk.garnorio.games.fruitpokeroriginal.sound.SoundPlayer;
import sk.garnorio.games.fruitpokeroriginal.utils.G;
import sk.garnorio.games.fruitpokeroriginal.utils.NotifyUtils;
import sk.garnorio.games.fruitpokeroriginal.utils.Rand;
import sk.garnorio.games.fruitpokeroriginal.utils.ToastUtils;

public class GameActions {
	/**
	 * Delay in seconds placed before the first card appears, in both the first and the second
	 * deal.
	 */
	private static float waitAfterClick = 0.33f;
	/**
	 * Per-card delays indexed by Data.data.settingsSpeed, so that setting must stay in the range 0
	 * to 2. For example, setting 1 leaves 0.15 s between cards.
	 */
	private static float[] firstDealSpeeds = {0.2f, 0.15f, 0.1f};
	/**
	 * On the second deal, these delays apply to every replaced card except the last, which always
	 * waits 0.2 s.
	 */
	private static float[] secondDealSpeeds = {0.3f, 0.2f, 0.1f};
	private static float[] autoholdSpeeds = {0.17f, 0.12f, 0.07f};

	/**
	 * Blocks repeated rateGame calls until the delayed store call has run or the network check has
	 * failed.
	 */
	private static boolean buttonRateGameActive = true;


	/**
	 * Only lowers the bet. A bet that was raised after the first deal goes back to
	 * firstDealBetIndex, for example from 4 to 2, and a lower bet is kept.
	 */
	public static void setBetAsWasInFirstDeal() {
		if (Data.data.currentBetIndex > Data.data.firstDealBetIndex) {
			Data.data.currentBetIndex = Data.data.firstDealBetIndex;
			setBetByCurrentBetIndex();
		}
	}

	/**
	 * The credit is read into the wallet before it is set to zero.
	 */
	public static void creditToWallet() {
		addToWallet(Data.data.credit);
		setCredit(0);
	}

	/**
	 * subtractFromWallet caps the amount at the balance, so credit grows by what was actually
	 * removed. With a wallet of 30 and a unit of 100, credit gains 30.
	 */
	public static void walletToCredit() {
		addToCredit(subtractFromWallet(Data.data.getWalletToCreditOneUnit()));
	}

	/**
	 * Only redraws betBox, so the caller must set currentBetIndex first.
	 */
	public static void setBetByCurrentBetIndex() {
		OM.betBox.draw();
	}

	/**
	 * Each setter writes Data.data first and then redraws its widget, so the screen shows the
	 * stored value.
	 */
	public static void setCredit(long credit) {
		Data.data.credit = credit;
		OM.creditBox.drawByData();
	}

	public static void setWinSumAsDouble() {
		setWinSum(Data.data.win * 2);
	}

	/**
	 * The win sum appears in two widgets, and both are redrawn here.
	 */
	public static void setWinSum(long win) {
		Data.data.win = win;
		OM.win.drawWinSumByData();
		OM.remaining.drawByData();
	}

	public static void addToWinSum(long win) {
		setWinSum(Data.data.win + win);
	}

	/**
	 * When credit cannot cover the bet, the bet first drops to the largest affordable one, and the
	 * subtraction then uses that new index. With bets {1, 2, 5, 10}, credit 7 and a bet of 10, the
	 * index moves to the bet of 5 and credit becomes 2.
	 */
	public static void decrementCreditAboutBet() {
		if (Data.data.credit < Data.data.betsArray[Data.data.currentBetIndex]) {
			setBetToMax(Data.data.credit);
		}
		setCredit(Data.data.credit - Data.data.betsArray[Data.data.currentBetIndex]);
	}

	/**
	 * Scans from the last index downward and stops at the first bet not above maxCredit. If no bet
	 * fits, the index and the display stay as they were.
	 */
	public static void setBetToMax(long maxCredit) {
		for (int i = (Data.data.betsArray.length - 1); i >= 0; i--) {
			if (Data.data.betsArray[i] <= maxCredit) {
				Data.data.currentBetIndex = i;
				setBetByCurrentBetIndex();
				return;
			}
		}
	}

	public static void addToCredit(long credit) {
		setCredit(Data.data.credit + credit);
	}

	public static void addToWallet(long wallet) {
		setWallet(Data.data.wallet + wallet);
	}

	/**
	 * Clamps the sum at zero, so subtracting more than is stored leaves 0.
	 */
	public static void setPokerBonusSum(long pokerBonusSum) {
		Data.data.pokerBonusSum = pokerBonusSum;
		if (Data.data.pokerBonusSum < 0) {
			Data.data.pokerBonusSum = 0;
		}
		OM.pokerBonus.drawByDataSumOnly();
	}

	public static void addToPokerBonusSum(long pokerBonusSum) {
		setPokerBonusSum(Data.data.pokerBonusSum + pokerBonusSum);
	}

	public static void subtractFromPokerBonusSum(long pokerBonusSum) {
		setPokerBonusSum(Data.data.pokerBonusSum - pokerBonusSum);
	}

	/**
	 * Returns the amount actually removed. This is the full sum when the wallet can afford it;
	 * otherwise the whole wallet is removed and the balance becomes 0. For example, a wallet of 50
	 * and a sum of 80 returns 50.
	 */
	public static long subtractFromWallet(long sum) {
		if (sum <= Data.data.wallet) {
			setWallet(Data.data.wallet - sum);
			return sum;
		} else {
			long sumRemoved = Data.data.wallet;
			setWallet(0);
			return sumRemoved;
		}
	}

	public static void setWallet(long wallet) {
		Data.data.wallet = wallet;
		OM.buttonsPanelPlay.walletBox.drawByData();
	}

	/**
	 * A new round starts from READY_TO_PLAY, DEALT_1 or DEALT_2, and HELD leads to the second
	 * deal. In any other state the press does nothing.
	 */
	public static void deal() {
		if (   Data.data.gameState == GameState.READY_TO_PLAY
			|| Data.data.gameState == GameState.DEALT_1
			|| Data.data.gameState == GameState.DEALT_2) {
			shuffleAndDeal();
		} else if (Data.data.gameState == GameState.HELD) {
			dealSecondTime();
		}
	}

	/**
	 * Each card slides to the middle card, jitters 12 times while its z-order shifts, then slides
	 * back. Every card's sequence lasts 0.2 + 12 × 0.05 + 0.2 = 1.0 s. Only card 0 plays sounds,
	 * and only card 0 then restores the z-order and calls dealFirstTime, by which time the other
	 * cards have finished.
	 */
	public static void runShuffleAction() {
		Data.data.gameState = GameState.SHUFFLING;
		OM.infoText.show("Shuffling");
		OM.cards.resetCardsForPlay();

		// Card 0's y is used for every card, so the cards move only horizontally.
		final float y = OM.cards.cards[0].getY();

		// Start positions are captured before any movement so that moveBack can return each card
		// to its own place.
		final float[] xs = {
			OM.cards.cards[0].getX(),
			OM.cards.cards[1].getX(),
			OM.cards.cards[2].getX(),
			OM.cards.cards[3].getX(),
			OM.cards.cards[4].getX()
		};

		// Entries 0 and 4 are used as the lowest and highest z of the wrap range below.
		final int[] originalZPositions = {
			OM.cards.cards[0].getZIndex(),
			OM.cards.cards[1].getZIndex(),
			OM.cards.cards[2].getZIndex(),
			OM.cards.cards[3].getZIndex(),
			OM.cards.cards[4].getZIndex()
		};

		final float middleX = xs[2];
		for (int i = 0; i < OM.cards.cards.length; i++) {
			// moveBack is built now with the captured x but is appended only after the jitter
			// steps.
			MoveToAction moveBack = Actions.moveTo(xs[i], y, 0.2f);
			SequenceAction sequence = Actions.sequence();

			ParallelAction parallel = Actions.parallel();
			if (i == 0) {
				parallel.addAction(SoundPlayer.playAction(Asset.mfx_cards_move));
			}
			parallel.addAction(Actions.moveTo(middleX, y, 0.2f));
			sequence.addAction(parallel);

			int z = OM.cards.cards[i].getZIndex();
			final int cardIndex = i;
			// On each step z drops by one and wraps from below originalZPositions[0] to
			// originalZPositions[4]. For example, with original z values 3 to 7, a card at 5 goes
			// 4, 3, 7, 6 and so on.
			for (int k = 0; k < 12; k++) {
				--z;
				if (z < originalZPositions[0]) {
					z = originalZPositions[4];
				}
				final int newZpos = z;

				parallel = Actions.parallel();
				if (i == 0) {
					parallel.addAction(SoundPlayer.playAction(Asset.mfx_cards_shuffle));
				}
				parallel.addAction(Actions.run(new Runnable() {
					@Override
					public void run () {
						OM.cards.cards[cardIndex].setZIndex(newZpos);
					}
				}));
				// Each jitter step lasts 0.05 s and lands within about 20 px of the middle card.
				parallel.addAction(Actions.moveTo(getRandomX(xs[2]), y, 0.05f));
				sequence.addAction(parallel);
			}

			parallel = Actions.parallel();
			if (i == 0) {
				parallel.addAction(SoundPlayer.playAction(Asset.mfx_cards_move));
			}
			parallel.addAction(moveBack);
			sequence.addAction(parallel);

			if (i == 0) {
				sequence.addAction(Actions.run(new Runnable() {
					@Override
					public void run () {
						for (int i = 0; i < OM.cards.cards.length; i++) {
							OM.cards.cards[i].setZIndex(originalZPositions[i]);
						}
						dealFirstTime();
					}
				}));
			}

			OM.cards.cards[i].addAction(sequence);
		}
	}

	/**
	 * Adds Rand.nextFloat(40f) minus 20 to x, so a value between 0 and 40 puts the result within
	 * 20 of x.
	 */
	public static float getRandomX(float x) {
		return x + Rand.nextFloat(40f) - 20f;
	}

	/**
	 * runShuffleAction ends by calling dealFirstTime itself, so either branch deals exactly once.
	 */
	public static void shuffleAndDeal() {
		if (Data.data.cardsPackage.mustShuffle()) {
			Data.data.cardsPackage.shuffle();
			OM.cardsLeft.resetCounts();
			runShuffleAction();
		} else {
			dealFirstTime();
		}
	}

	/**
	 * Stores firstDealBetIndex for setBetAsWasInFirstDeal. Cards are drawn inside runnables, so
	 * the package advances only as each card appears.
	 */
	public static void dealFirstTime() {
		Data.data.gameState = GameState.DEALING_1;
		Data.data.heldInfo.unholdAll();

		Data.data.firstDealBetIndex = Data.data.currentBetIndex;

		OM.infoText.show("Good luck!");
		OM.win.hideWin();
		OM.cards.resetCardsForPlay();

		SequenceAction action = Actions.sequence();
		action.addAction(Actions.delay(waitAfterClick));

		final float dealSpeed = firstDealSpeeds[Data.data.settingsSpeed];
		for (final Card cardFinal : OM.cards.cards) {
			ParallelAction parallel = Actions.parallel();
			parallel.addAction(SoundPlayer.playAction(Asset.mfx_card));
			parallel.addAction(Actions.run(new Runnable() {
				@Override
				public void run () {
					Symbol symbol = Data.data.cardsPackage.next();
					cardFinal.setImage(symbol);
					OM.cardsLeft.decrement(symbol);
				}
			}));
			parallel.addAction(Actions.delay(dealSpeed));
			action.addAction(parallel);
		}
		// Runs after all five cards are shown. When WinChecker.is5Symbol() holds, the hold step is
		// skipped and wins are evaluated at once.
		action.addAction(Actions.run(new Runnable() {
			@Override
			public void run () {
				Data.data.gameState = GameState.DEALT_1;
				if (WinChecker.is5Symbol()) {
					runAllWinsActions();
				} else {
					autohold();
				}
			}
		}));
		OM.actionRunner.addAction(action);
	}

	/**
	 * checkChance(false) fills WinChecker.chancePositions. With a chance and autohold enabled,
	 * those cards are toggled and the state becomes HELD with the button set to Draw. Otherwise
	 * the state stays DEALT_1 and the button shows Deal.
	 */
	public static void autohold() {
		WinChecker.checkChance(false);
		if (WinChecker.isChance() && Data.data.settingsAutohold) {
			Data.data.gameState = GameState.AUTOHOLD;

			SequenceAction action = Actions.sequence();
			ParallelAction parallel = Actions.parallel();
			parallel.addAction(SoundPlayer.playAction(Asset.mfx_hold));

			Integer[] chancePositions = WinChecker.chancePositions;
			for (int i = 0, chancePositionsLength = chancePositions.length; i < chancePositionsLength; i++) {
				final int posFinal = chancePositions[i];
				parallel.addAction(Actions.run(new Runnable() {
					@Override
					public void run () {
						// setHeld stores whatever toggleHeld returns, so heldInfo matches the
						// card's own state.
						boolean held = OM.cards.cards[posFinal].toggleHeld();
						Data.data.heldInfo.setHeld(posFinal, held);
					}
				}));
			}
			action.addAction(parallel);
			action.addAction(Actions.delay(0.1f));
			action.addAction(Actions.run(new Runnable() {
				@Override
				public void run () {
					Data.data.gameState = GameState.HELD;
					GameActions.setButtonAsDraw();
					OM.buttonsPanelPlay.allToNormal();
					// Bet changes are switched off while cards are held.
					OM.buttonsPanelPlay.betUp.setState(ButtonState.OFF);
					OM.buttonsPanelPlay.betDown.setState(ButtonState.OFF);
					OM.infoText.show("Hit Draw button", true);
					// Has an effect only when credit is zero or less.
					showIdleScene();
				}
			}));
			OM.actionRunner.addAction(action);
		} else {
			setButtonAsDeal();
			OM.buttonsPanelPlay.allToNormal();
			OM.infoText.show("Hold cards", true);
			showIdleScene();
		}
	}

	/**
	 * Only cards whose heldInfo entry is false are replaced.
	 */
	public static void dealSecondTime() {
		Data.data.gameState = GameState.DEALING_2;

		OM.infoText.show("Good luck!");
		OM.cards.resetNotHoldedCards();

		SequenceAction action = Actions.sequence();
		action.addAction(Actions.delay(waitAfterClick));

		final float dealSpeed = secondDealSpeeds[Data.data.settingsSpeed];
		// The counter decreases per replaced card, so the last one gets a fixed 0.2 s. For
		// example, three replaced cards at speed 0 wait 0.3, 0.3 and 0.2 s.
		int notHeldCount = Data.data.heldInfo.getNotHeldCount();
		for (final Card finalCard : OM.cards.cards) {
			if (!Data.data.heldInfo.heldInfo[finalCard.positionIndex]) {
				ParallelAction parallel = Actions.parallel();
				parallel.addAction(SoundPlayer.playAction(Asset.mfx_card));
				parallel.addAction(Actions.run(new Runnable() {
					@Override
					public void run () {
						Symbol symbol = Data.data.cardsPackage.next();
						finalCard.setImage(symbol);
						OM.cardsLeft.decrement(symbol);
					}
				}));

				if (notHeldCount > 1) {
					parallel.addAction(Actions.delay(dealSpeed));
				} else {
					parallel.addAction(Actions.delay(0.2f));
				}

				notHeldCount--;
				action.addAction(parallel);
			}
		}
		// All buttons stay off while wins and bonuses are evaluated.
		action.addAction(Actions.run(new Runnable() {
			@Override
			public void run () {
				Data.data.gameState = GameState.DEALT_2;
				OM.buttonsPanelPlay.allToOff();
				runAllWinsActions();
			}
		}));
		OM.actionRunner.addAction(action);
	}

	/**
	 * A joker win together with a cherry bonus takes the cherry bonus path and pays no regular win
	 * here. Any other win pays, marks the winning cards held and, after the win sound's length,
	 * checks the poker bonus. No win goes to the cherry bonus path, which reaches the gamble scene
	 * when there is no bonus.
	 */
	public static void runWinAction() {
		if (WinChecker.isWin() && WinChecker.winSymbol == Symbol.JOKER && BonusChecker.isCherryBonus) {
			runCherryBonusAction();
		} else if (WinChecker.isWin()) {
			Data.data.gameState = GameState.WIN;
			OM.infoText.show("WIN " + WinChecker.winPositionsCount() + "x " + WinChecker.winSymbol.getNameCamelCase());

			if (Data.data.settingsSound) {
				SoundPlayer.play(SoundPlayer.getWinSound(WinChecker.winPositionsCount(), WinChecker.winSymbol));
			}

			// The length is taken even with sound off, so the pause before the bonus check does
			// not change with that setting.
			final float winLength = SoundPlayer.getWinLength(WinChecker.winPositionsCount(), WinChecker.winSymbol);

			for (Integer winPos : WinChecker.winPositions) {
				OM.cards.cards[winPos].setWin();
				Data.data.heldInfo.setHeld(OM.cards.cards[winPos].positionIndex, true);
			}

			OM.win.showWinBox();

			addToWinSum(WinMatrix.getWin(WinChecker.winSymbol, WinChecker.winCount));

			OM.actionRunner.addAction(Actions.delay(winLength, Actions.run(new Runnable() {
				@Override
				public void run() {
					runPokerBonusAction();
				}
			})));

		} else {
			runCherryBonusAction();
		}
	}

	/**
	 * With a full poker bonus, the bonus sum is added to the win and the bonus blinks, then is
	 * reset before gambling; otherwise gambling starts at once. Four blinks of 0.7 s each (2.8 s)
	 * run in parallel with a 3.3 s delay, so this stage lasts 3.3 s.
	 */
	public static void runPokerBonusToWinAction() {
		if (Data.data.isFullPokerBonus()) {
			SequenceAction action = Actions.sequence();

			action.addAction(Actions.run(new Runnable() {
				@Override
				public void run() {
					SoundPlayer.play(Asset.mfx_bonus_full);
					Data.data.gameState = GameState.WIN;
					OM.infoText.show("You get poker bonus!");
					OM.win.showWinBox();
					addToWinSum(Data.data.pokerBonusSum);
				}
			}));

			RunnableAction blinkOn = Actions.run(new Runnable() {
				@Override
				public void run() {
					OM.pokerBonus.drawByData();
				}
			});
			RunnableAction blinkOff = Actions.run(new Runnable() {
				@Override
				public void run() {
					OM.pokerBonus.drawAllAsOff();
				}
			});
			RepeatAction repeatAction = Actions.repeat(4, Actions.sequence(blinkOn, Actions.delay(0.35f), blinkOff, Actions.delay(0.35f)));

			action.addAction(Actions.parallel(Actions.delay(3.3f), repeatAction));

			action.addAction(Actions.run(new Runnable() {
				@Override
				public void run() {
					Data.data.resetPokerBonus();
					OM.pokerBonus.drawByData();
					showGambleScene();
				}
			}));

			OM.actionRunner.addAction(action);

		} else {
			showGambleScene();
		}
	}

	/**
	 * Has the same shape as the poker bonus payout but starts after a 1.1 s pause. The blink works
	 * by overwriting cherryBonusCount, and the final runnable then zeroes both the count and the
	 * sum.
	 */
	public static void runFullCherryBonusAction() {
		if (Data.data.isFullCherryBonus()) {
			SequenceAction action = Actions.sequence();

			action.addAction(Actions.delay(1.1f));

			action.addAction(Actions.run(new Runnable() {
				@Override
				public void run() {
					SoundPlayer.play(Asset.mfx_bonus_full);
					Data.data.gameState = GameState.WIN;
					OM.infoText.show("You get cherry bonus!");
					OM.win.showWinBox();
					addToWinSum(Data.data.cherryBonusSum);
				}
			}));

			RunnableAction blinkOn = Actions.run(new Runnable() {
				@Override
				public void run() {
					Data.data.cherryBonusCount = Data.data.cherryBonusParts;
					OM.cherryBonus.drawByData();
				}
			});
			RunnableAction blinkOff = Actions.run(new Runnable() {
				@Override
				public void run() {
					Data.data.cherryBonusCount = 0;
					OM.cherryBonus.drawByData();
				}
			});
			RepeatAction repeatAction = Actions.repeat(4, Actions.sequence(blinkOn, Actions.delay(0.35f), blinkOff, Actions.delay(0.35f)));

			action.addAction(Actions.parallel(Actions.delay(3.3f), repeatAction));

			action.addAction(Actions.run(new Runnable() {
				@Override
				public void run() {
					Data.data.cherryBonusCount = 0;
					Data.data.cherryBonusSum = 0;
					OM.cherryBonus.drawByData();
					showGambleScene();
				}
			}));

			OM.actionRunner.addAction(action);

		} else {
			showGambleScene();
		}
	}

	/**
	 * Holds the running forever action so it can be removed, and is null when none is running.
	 * Only the latest animation is kept here.
	 */
	public static Action correctGuessAnimation = null;

	/**
	 * With no animation running, this only deactivates the remaining widget.
	 */
	public static void stopCorrectGuessAnimation() {
		if (correctGuessAnimation != null) {
			OM.actionRunner.removeAction(correctGuessAnimation);
			correctGuessAnimation = null;
		}
		OM.remaining.deactivateAll();
	}

	/**
	 * Blinks the symbol 0.1 s on and 0.05 s off until stopCorrectGuessAnimation removes it.
	 */
	public static void runCorrectGuessAnimation(final Symbol symbol) {
		RunnableAction blinkOn = Actions.run(new Runnable() {
			@Override
			public void run() {
				OM.remaining.showBySymbol(symbol);
			}
		});
		RunnableAction blinkOff = Actions.run(new Runnable() {
			@Override
			public void run() {
				OM.remaining.deactivateAll();
			}
		});

		SequenceAction action = Actions.sequence();
		action.addAction(blinkOn);
		action.addAction(Actions.delay(0.1f));
		action.addAction(blinkOff);
		action.addAction(Actions.delay(0.05f));

		correctGuessAnimation = Actions.forever(action);
		OM.actionRunner.addAction(correctGuessAnimation);
	}

	/**
	 * Unlike the guess blink, this loop is added to OM.remaining itself rather than to
	 * actionRunner.
	 */
	public static void startRemainingWaitAnime() {
		stopCorrectGuessAnimation();
		OM.remaining.stopAllAnime();

		SequenceAction action = Actions.sequence();
		// Running each move in parallel with a delay makes each half last at least 0.7 s.
		action.addAction(Actions.parallel(OM.remaining.toHigh(), Actions.delay(0.7f)));
		action.addAction(Actions.parallel(OM.remaining.toLow(), Actions.delay(0.7f)));
		OM.remaining.addAction(Actions.forever(action));
	}

	/**
	 * Bonuses are checked before checkWin because runWinAction reads BonusChecker.isCherryBonus.
	 * The win sum is cleared first so only this round's payout is shown.
	 */
	public static void runAllWinsActions() {
		OM.win.hideWin();
		setWinSum(0);
		OM.cards.resetPositionsAndTabs();

		BonusChecker.checkCherryBonus();
		BonusChecker.checkPokerBonus();

		WinChecker.checkWin();
		runWinAction();
	}

	/**
	 * Adds the current bet to the cherry sum and raises the count. runFullCherryBonusAction then
	 * chooses between a payout and the gamble scene.
	 */
	public static void runCherryBonusAction() {
		if (BonusChecker.isCherryBonus) {
			SoundPlayer.play(Asset.mfx_bonus);
			OM.infoText.show("Cherry Bonus!");

			Data.data.cherryBonusSum += Data.data.getBet();
			Data.data.cherryBonusCount++;
			OM.cherryBonus.drawByData();

			runFullCherryBonusAction();
		} else {
			showGambleScene();
		}
	}

	/**
	 * Adds WinMatrix's value for four of the bonus symbol and marks that symbol. After 1.1 s it
	 * checks whether the poker bonus is full.
	 */
	public static void runPokerBonusAction() {
		if (BonusChecker.isPokerBonus) {
			SoundPlayer.play(Asset.mfx_bonus);
			addToPokerBonusSum(WinMatrix.getWin(BonusChecker.pokerBonusSymbol, 4));

			Data.data.pokerBonusSymbols.put(BonusChecker.pokerBonusSymbol, true);
			OM.pokerBonus.circleOn(BonusChecker.pokerBonusSymbol);
			OM.pokerBonus.drawByData();

			SequenceAction action = Actions.sequence();

			action.addAction(Actions.delay(1.1f));

			action.addAction(Actions.run(new Runnable() {
				@Override
				public void run () {
					runPokerBonusToWinAction();
				}
			}));

			OM.actionRunner.addAction(action);
		} else {
			showGambleScene();
		}
	}


	// =================================================================================================================
	//  === other useful methods =======================================================================================

	public static void showIdleScene() {
		// The current state is saved before showPlaySceneReadyToPlay overwrites it with
		// READY_TO_PLAY, and IDLE is set afterwards. Only Insert Coins stays active.
		if (Data.data.gameState != GameState.IDLE && Data.data.credit <= 0) {
			Data.data.beforeIdleGameState = Data.data.gameState;
			showPlaySceneReadyToPlay();
			Data.data.gameState = GameState.IDLE;
			setButtonAsDeal();
			OM.buttonsPanelPlay.allToOff();
			OM.buttonsPanelPlay.insertCoins.setState(ButtonState.NORMAL);
			OM.infoText.show("Insert coins", true);
		}
	}

	/**
	 * Restores the saved state and sets the saved value back to READY_TO_PLAY. For DEALT_1 or HELD
	 * the cards are restored; any other state reshuffles and flags the package, so the next deal
	 * plays the shuffle animation.
	 */
	public static void hideIdleScene() {
		if (Data.data.gameState == GameState.IDLE) {
			Data.data.gameState = Data.data.beforeIdleGameState;
			Data.data.beforeIdleGameState = GameState.READY_TO_PLAY;
			if (Data.data.gameState == GameState.HELD) {
				setButtonAsDraw();
				OM.infoText.show("Hit Draw button", true);
			} else {
				setButtonAsDeal();
				if (Data.data.gameState == GameState.DEALT_1) {
					OM.infoText.show("Hold cards", true);
				} else {
					OM.infoText.show("Hit Deal button", true);
				}
			}

			if (   Data.data.gameState == GameState.DEALT_1
				|| Data.data.gameState == GameState.HELD) {
				OM.cards.setAsBeforeIdle();
			} else {
				Data.data.cardsPackage.shuffle();
				Data.data.cardsPackage.setAsMustShuffle();
				OM.cardsLeft.resetCounts();
			}
		}
	}

	/**
	 * win is written directly rather than through setWinSum, so the win and remaining widgets are
	 * not redrawn by this line.
	 */
	public static void showPlaySceneReadyToPlay() {
		Data.data.gameState = GameState.READY_TO_PLAY;
		Data.data.win = 0;
		OM.infoText.show("Hit Deal button", true);
		OM.buttonsPanelPlay.visible();
		OM.buttonsPanelPlay.allToNormal();
		OM.buttonsPanelGamble.allToOff();
		OM.buttonsPanelGamble.invisible();
		setButtonAsDeal();

		OM.cards.resetCardsForPlay();
		OM.win.visible();
		OM.win.hideWin();
		OM.pokerBonus.visible();
		OM.cherryBonus.visible();
		OM.remaining.invisible();
		OM.remaining.stopAllAnime();
		OM.freeCoins.visible();

		DebugHelper.setBonusesForTest();
	}

	/**
	 * A zero win skips gambling. Otherwise the game saves, enters GAMBLE and counts the win in
	 * winCounter for the rate dialog. A win of 1 disables Half, because 1 / 2 takes 0.
	 */
	public static void showGambleScene() {
		if (Data.data.win <= 0) {
			setButtonAsDeal();
			OM.buttonsPanelPlay.allToNormal();
			OM.infoText.show("Hit Deal button", true);
			showIdleScene();
			return;
		}

		PersistenceManager.save();

		Data.data.gameState = GameState.GAMBLE;

		Data.data.gambleIndex = 0;

		Data.data.winCounter++;

		OM.win.clearActions();
		OM.infoText.show("Good luck!");
		OM.buttonsPanelPlay.allToOff();
		OM.buttonsPanelPlay.invisible();
		OM.buttonsPanelGamble.visible();
		OM.buttonsPanelGamble.allToNormal();
		if (Data.data.win == 1) {
			OM.buttonsPanelGamble.half.setState(ButtonState.OFF);
		}
		OM.cards.resetCardsForGambleByIndex();
		OM.pokerBonus.invisible();
		OM.cherryBonus.invisible();
		OM.remaining.visible();
		OM.remaining.drawByData();
		OM.remaining.drawSmallCards();
		startRemainingWaitAnime();
		OM.freeCoins.invisible();
		AudioPlayer.playGambleWait();
	}

	/**
	 * Takes the integer half, so a win of 7 moves 3 and leaves 4. Half is disabled once 1 or less
	 * remains.
	 */
	public static void runTakeWinActionHalf() {
		RunnableAction runnableAction = Actions.run(new Runnable() {
			@Override
			public void run () {
				OM.buttonsPanelGamble.allToNormal();
				if (Data.data.win <= 1) {
					OM.buttonsPanelGamble.half.setState(ButtonState.OFF);
				}
				PersistenceManager.save();
			}
		});
		OM.actionRunner.addAction(Actions.sequence(takeWin(Data.data.win / 2), runnableAction));
	}

	/**
	 * After the stepped transfer, the credit gains whatever win remains and the play scene
	 * returns.
	 */
	public static void runTakeWinActionAll() {
		OM.remaining.stopAllAnime();

		RunnableAction runnableAction = Actions.run(new Runnable() {
			@Override
			public void run () {
				addToCredit(Data.data.win);
				setWinSum(0);
				OM.win.hideWin();
				Data.data.gambleIndex = 0;
				showPlaySceneReadyToPlay();

				showRateDialogIfConditions();
				PersistenceManager.save();
				AudioPlayer.stopGambleWait();
			}
		});
		OM.actionRunner.addAction(Actions.sequence(takeWin(Data.data.win), runnableAction));
	}

	/**
	 * The debug interval is checked first. An unrated game then shows the dialog at winCounter
	 * 100, 150, 200 and so on.
	 */
	public static void showRateDialogIfConditions() {
		if (DebugHelper.rateGameTest > 0 && Data.data.winCounter % DebugHelper.rateGameTest == 0) {
			OM.dialogRate.show();
		}

		if (Data.data.wasRated) return;

		if ((Data.data.winCounter % 50 == 0) && (Data.data.winCounter >= 100)) {
			OM.dialogRate.show();
		}
	}

	/**
	 * Builds the transfer but does not queue it. Steps start at the bet one index below the
	 * current one, or at the current bet at index 0. From the fifth step on, every fourth step
	 * doubles the step size, and each step is capped at what is left. With a step of 10 and a sum
	 * of 100, the steps are 10, 10, 10, 10, 20, 20, 20, seven steps taking 0.49 s. A sum of zero
	 * or less gives an empty sequence.
	 */
	public static Action takeWin(long sum) {
		long moveSum = Data.data.getBet();
		if (Data.data.currentBetIndex > 0) {
			moveSum = Data.data.betsArray[Data.data.currentBetIndex - 1];
		}

		// Resets the coin sound before the steps call playCoin.
		SoundPlayer.resetCoins();

		SequenceAction action = Actions.sequence();

		int k = 0;
		while (sum > 0) {
			if (k > 0) {
				// every fourth step the transferred amount doubles
				if ((k % 4) == 0) {
					moveSum *= 2;
				}
			}

			if (moveSum > sum) {
				moveSum = sum;
			}
			sum -= moveSum;
			final long oneSumToRemove = moveSum;
			action.addAction(Actions.parallel(Actions.run(new Runnable() {
				@Override
				public void run() {
					addToCredit(oneSumToRemove);
					// Subtracts from the live win at run time rather than from the amount captured
					// when the sequence was built.
					setWinSum(Data.data.win - oneSumToRemove);
					SoundPlayer.playCoin();
				}
			}), Actions.delay(0.07f)));
			k++;
		}

		return action;
	}

	/**
	 * When connected, the dialog is hidden and wasRated is saved before the store opens 0.1 s
	 * later, and the guard is released after that. When offline, a toast is shown and the guard is
	 * released at once.
	 */
	public static void rateGame() {
		if (buttonRateGameActive) {
			buttonRateGameActive=false;
			if (G.networkUtils.isConnectedToNetwork()) {
				OM.dialogRate.hide();
				SoundPlayer.play(Asset.mfx_click);
				Data.data.wasRated = true;
				PersistenceManager.save();
				Action action = Actions.delay(0.1f, Actions.run(new Runnable() {
					@Override
					public void run() {
						G.rateGameUtils.showRateGame();
						buttonRateGameActive = true;
					}
				}
				));
				OM.actionRunner.addAction(action);
			} else {
				ToastUtils.show(ToastUtils.CHECK_NETWORK_RATE_LATER);
				buttonRateGameActive=true;
			}
		}
	}

	/**
	 * Works like rateGame but has no reentry guard and saves nothing.
	 */
	public static void openCasinoGame() {
		if (G.networkUtils.isConnectedToNetwork()) {
			OM.warningDialog.hide();
			SoundPlayer.play(Asset.mfx_click);
			Action action = Actions.delay(0.1f, Actions.run(new Runnable() {
				@Override
				public void run() {
					G.rateGameUtils.showCasinoGame();
				}
			}));
			OM.actionRunner.addAction(action);
		} else {
			ToastUtils.show(ToastUtils.CHECK_NETWORK_RATE_LATER);
		}
	}

	public static void setButtonAsDeal() {
		OM.buttonsPanelPlay.deal.setAsDeal();
	}

	public static void setButtonAsDraw() {
		OM.buttonsPanelPlay.deal.setAsDraw();
	}

	/**
	 * Returns the seconds until the next reward: lastRewardDate plus the interval, minus now,
	 * divided by 1000. A positive debug interval replaces the normal one. For example, an interval
	 * of 3600000 ms with the last reward 1000 s ago gives 2600. The result is negative once the
	 * time has passed.
	 */
	public static long getSecondsToFreeCoins() {
		Date d = new Date();

		long timeLast;
		long timeCurrent;
		if (DebugHelper.fasterFreeCoinsIntervalInMillis > 0) {
			timeLast = Data.data.lastRewardDate.getTime() + DebugHelper.fasterFreeCoinsIntervalInMillis;
			timeCurrent = d.getTime();
		} else {
			timeLast = Data.data.lastRewardDate.getTime() + Data.data.freeCoinsIntervalInMillis;
			timeCurrent = d.getTime();
		}

		// Integer division truncates toward zero, so anything under one second left gives 0 and
		// the coins already count as available.
		return (timeLast - timeCurrent) / 1000;
	}

	public static boolean freeCoinsAvailable() {
		return GameActions.getSecondsToFreeCoins() <= 0;
	}

	/**
	 * The seconds are cast to int for the notification. With notifications off, all notifications
	 * are cancelled instead.
	 */
	public static void setFreeCoinsNotification() {
		if (Data.data.settingsNotifications) {
			NotifyUtils.addNotifyAboutFreeCoins((int) getSecondsToFreeCoins());
		} else {
			NotifyUtils.cancelAll();
		}
	}
}
