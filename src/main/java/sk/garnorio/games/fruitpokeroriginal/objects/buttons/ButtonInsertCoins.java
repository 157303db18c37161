/*
 * Inserts coins by press-and-hold. A touch with coins in the wallet moves one coin to the credit
 * at once, freezes the panel and hides the idle scene. After 0.5 s it locks the panel and moves
 * one more coin every 0.1 s. This stops on release, on a drag of more than 20 px, or when the
 * wallet is empty. A touch with an empty wallet opens the wallet dialog instead.
 */
package sk.garnorio.games.fruitpokeroriginal.objects.buttons;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import sk.garnorio.games.fruitpokeroriginal.actions.GameActions;
import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.enums.Asset;
import sk.garnorio.games.fruitpokeroriginal.enums.ButtonState;
import sk.garnorio.games.fruitpokeroriginal.objects.OM;
import sk.garnorio.games.fruitpokeroriginal.sound.SoundPlayer;

public class ButtonInsertCoins extends AbstractButton {
	
	/**
	 * Where the hold began; drag distance is measured from here.
	 */
	Vector2 firstTouchPos = new Vector2();
	/**
	 * Counts repeat inserts; if there were any, a closing insert sound plays when the hold ends.
	 */
	int secondSoundStarts = 0;
	boolean insertingIsRunning = false;
	/**
	 * Set only while a hold is active, so endOfInserting does its work at most once per hold.
	 */
	boolean internalyDeactivated = false;

	public ButtonInsertCoins() {
		super(Asset.gfx_btn_insert_coins, Asset.gfx_btn_insert_coins_off, Asset.gfx_btn_insert_coins_down,
				Asset.gfx_btn_insert_coins_glow);
	}

	@Override
	protected boolean autoStartGlow() {
		return true;
	}
	
	@Override
	protected boolean touchDownEvent(float x, float y) {	
		if (isNormalState() && Data.data.wallet > 0) {
			OM.buttonsPanelPlay.allToFreez();
			
			setState(ButtonState.DOWN);
			SoundPlayer.play(Asset.mfx_button);
			SoundPlayer.play(Asset.mfx_insert_coin_1);
			Data.data.justInserting = true;
			
			// make animation phase
			GameActions.walletToCredit();
			GameActions.hideIdleScene();
			
			firstTouchPos = new Vector2(x, y);
			secondSoundStarts = 0;
			insertingIsRunning = true;
			internalyDeactivated = true;
			addAction(runInsertingCoins());
		} else if (isNormalState() && Data.data.wallet == 0) {
			OM.dialogWallet.show();
			SoundPlayer.play(Asset.mfx_button);
		}
		
		return true;
	}
	
	@Override
	protected void touchUpEvent() {
		endOfInserting();
	}
	
	@Override
	protected void touchMoveEvent(float x, float y) {
		if (insertingIsRunning) {
			float dx = firstTouchPos.x - x;
			float dy = firstTouchPos.y - y;
			
			// Example: a drag from (10,10) to (35,12) gives a dx of -25, which exceeds 20 and ends
			// the insert.
			if (Math.abs(dx) > 20  || Math.abs(dy) > 20) {
				endOfInserting();
			}
		}
	}
	
	private Action runInsertingCoins() {
		RunnableAction lockPanel = Actions.run(new Runnable() {
			@Override
			public void run() {
				OM.buttonsPanelPlay.allToOff();
				// Puts this button back in DOWN after the panel call, so isNormalState keeps
				// rejecting new touches during the hold.
				setState(ButtonState.DOWN);
			}
		});
		
		RunnableAction stopWhenWalletEmpty = Actions.run(new Runnable() {
			@Override
			public void run() {
				// Checked before each transfer, so the loop stops as soon as the wallet is empty
				// rather than inserting from an empty wallet.
				if (Data.data.wallet <= 0)
					endOfInserting();
			}
		});
		
		ParallelAction insertOnce = new ParallelAction();
		insertOnce.addAction(Actions.run(new Runnable() {
			@Override
			public void run() {
				GameActions.walletToCredit();
				secondSoundStarts ++;
				
				SoundPlayer.play(Asset.mfx_insert_coin_2);
			}
		}));
		insertOnce.addAction(Actions.delay(0.1f));
		
		// Each repeat runs stopWhenWalletEmpty and then insertOnce. insertOnce lasts 0.1 s because
		// the parallel waits for its delay.
		RepeatAction repeatInserting = Actions.forever(new SequenceAction(stopWhenWalletEmpty, insertOnce));
		
		// Example: a 1 s hold moves one coin at touch and then one every 0.1 s from 0.5 s on.
		return Actions.sequence(Actions.delay(0.5f), lockPanel, repeatInserting);
	}
	
	private void endOfInserting() {
		// A release with no active hold, such as after the wallet-dialog path, does nothing.
		if (internalyDeactivated == false)
			return;
		// after release
		insertingIsRunning = false;
		// Removes the endless insert loop; the panel is re-enabled only if some credit was gained.
		clearActions();
		setState(ButtonState.NORMAL);
		
		if (secondSoundStarts > 0) {
			SoundPlayer.play(Asset.mfx_insert_coin_1);
			secondSoundStarts = 0;
		}
		
		if (Data.data.credit > 0)
			OM.buttonsPanelPlay.allToNormal(false);
		internalyDeactivated = false;
		Data.data.justInserting = false;
	}

}
