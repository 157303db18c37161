/*
 * Draws a button as a group holding a background sprite and an optional glow sprite. The
 * background texture follows a three-state machine of NORMAL, OFF and DOWN. A scene2d listener
 * forwards touches to the hooks touchDownEvent, touchMoveEvent and touchUpEvent, which subclasses
 * fill in. Entering NORMAL restarts the blinking glow when the subclass's autoStartGlow says so.
 * setAsDeal and setAsDraw swap the whole texture set and then reapply the current state, so the
 * visible image changes without a state change.
 */
package sk.garnorio.games.fruitpokeroriginal.objects.buttons;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;

import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.enums.Asset;
import sk.garnorio.games.fruitpokeroriginal.enums.ButtonState;
import sk.garnorio.games.fruitpokeroriginal.enums.GameState;
import sk.garnorio.games.fruitpokeroriginal.objects.AGGroup;
import sk.garnorio.games.fruitpokeroriginal.objects.AGSprite;

public abstract class AbstractButton extends AGGroup {
	
	/**
	 * Starts as NORMAL; the constructor also calls setState, so the initial texture and glow are
	 * applied there.
	 */
	private ButtonState state = ButtonState.NORMAL;
	private boolean touchEnabled = true;
	private AGSprite glow = null;

	private Asset texNormal;
	private Asset texOff;
	private Asset texDown;
	
	private AGSprite bg;
	
	public AbstractButton(Asset texNormal, Asset texOff, Asset texDown, Asset texGlow) {
		this.texNormal = texNormal;
		this.texOff = texOff;
		this.texDown = texDown;
		
		bg = new AGSprite(this.texNormal);
		bg.setPosition(0, 0);
		addActor(bg);
		
		// The group takes its size from the background only, so the hit area matches the button
		// image; the glow does not widen it.
		setSize(bg.getWidth(), bg.getHeight());
		
		if (texGlow != null) {
			glow = new AGSprite(texGlow);
			// The glow starts fully transparent and shows only while the blink animation fades it
			// in.
			glow.addAction(Actions.alpha(0));
			addActor(glow);
		}
		
		// This runs during construction and calls autoStartGlow, so overrides must not depend on
		// subclass fields, which are not yet set at that point.
		setState(ButtonState.NORMAL);
		
		// listen for inputs
		addListener(new InputListener() {
			@Override
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				// In scene2d, returning true here makes this listener receive the later touchUp
				// and touchDragged events for that pointer.
				return touchDownEvent(x, y);
			}
			@Override	
			public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
				touchUpEvent();
			}
			
			@Override
			public void touchDragged (InputEvent event, float x, float y, int pointer) {
				touchMoveEvent(x, y);
			}
		});	
	}
	
	/**
	 * Every state change first stops the glow, so leaving NORMAL always ends the blink. Returning
	 * to NORMAL restarts the glow only when autoStartGlow is true. Any state other than the three
	 * handled ones leaves the texture unchanged.
	 */
	public void setState(ButtonState newState) {
		stopGlowAnime();
		this.state = newState;
		if (state == ButtonState.NORMAL) {
			bg.setTexture(texNormal);
			
			if (autoStartGlow())
				startGlowAnime();
			
		} else if (state == ButtonState.OFF) {
			bg.setTexture(texOff);
		} else if (state == ButtonState.DOWN) {
			bg.setTexture(texDown);
		}
	}
	
	public boolean isNormalState() {
		return state == ButtonState.NORMAL;
	}
	
	protected abstract boolean autoStartGlow();

	protected abstract boolean touchDownEvent(float x, float y);
	
	protected void touchMoveEvent(float x, float y) {}
	
	protected void touchUpEvent() {}
	
	/**
	 * Set bg images and state depending on Deal or Draw mode
	 */
	public void setAsDeal() {
		texNormal = Asset.gfx_btn_deal;
		texOff = Asset.gfx_btn_deal_off;
		texDown = Asset.gfx_btn_deal_down;

		if (glow != null) {
			glow.setTexture(Asset.gfx_btn_deal_glow);
		}
		
		// Reapplies the current state so the new texture set shows immediately.
		setState(state);
	}
	
	/**
	 * Set bg images and state depending on Deal or Draw mode
	 */
	public void setAsDraw() {		
		texNormal = Asset.gfx_btn_draw;
		texOff = Asset.gfx_btn_draw_off;
		texDown = Asset.gfx_btn_draw_down;
		
		if (glow != null) {
			glow.setTexture(Asset.gfx_btn_draw_glow);
		}
		
		setState(state);
	}
	
	/**
	 * Start glowing: the Insert Coins button only while idle, other buttons only when not idle
	 */
	public void startGlowAnime() {
		if (glow == null) return;
		
		// Example: while gameState is IDLE, only the Insert Coins button glows; once play leaves
		// IDLE, it stops and the others may glow.
		boolean can = Data.data.gameState == GameState.IDLE && this instanceof ButtonInsertCoins  
				|| Data.data.gameState != GameState.IDLE && !(this instanceof ButtonInsertCoins);
		
		if (can) {
			
			glow.visible();
			// Resets alpha so each loop starts hidden. One cycle is the delay, a 0.01 s fade-in, a
			// 0.4 s hold and a 0.01 s fade-out. That gives 0.92 s per blink for Insert Coins and
			// 4.82 s for the other buttons.
			glow.addAction(Actions.alpha(0));
			float delay = this instanceof ButtonInsertCoins ? 0.5f : 4.4f;
			AlphaAction a_in = Actions.fadeIn(0.01f);
			DelayAction dly = Actions.delay(0.4f);
			AlphaAction a_out = Actions.fadeOut(0.01f);
			RepeatAction repeat = Actions.forever(Actions.sequence(Actions.delay(delay), a_in, dly, a_out));
			glow.addAction(repeat);
		}
	}
	
	public void stopGlowAnime() {
		if (glow != null) {
			// Removes the endless blink loop; without this call the forever action would keep
			// running after the glow is hidden.
			glow.clearActions();
			glow.invisible();
		}
	}
}
