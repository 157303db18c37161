/*
 * Shows a splash with two logos and a progress bar while the shared asset manager loads every
 * Asset, then hands over to GameScreen. show creates the stage, textures and images, and queues
 * each Asset, passing its parameters when it has any. Each render advances loading one step and
 * sets the front bar to progress times 320 pixels. It leaves only when loading is done, two
 * seconds have passed and the bar reached full width on an earlier frame. On leaving it sets the
 * game screen, starts the purchase system and disposes its own textures and stage.
 */
package sk.garnorio.games.fruitpokeroriginal.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.FitViewport;

import sk.garnorio.games.fruitpokeroriginal.Log;
import sk.garnorio.games.fruitpokeroriginal.enums.Asset;
import sk.garnorio.games.fruitpokeroriginal.utils.C;
import sk.garnorio.games.fruitpokeroriginal.utils.G;
import sk.garnorio.games.fruitpokeroriginal.utils.Ref;

public class LoadingScreen extends AbstractScreen {

	private Stage stage;
	
	private Image gamelogo;
	private Image aGlogo;
	private Image sliderFront;
	private Image sliderBack;
	
	private int sliderWidth = 320;
	private int sliderHeight = 6;
	
	/**
	 * Seconds the splash stays up even when loading finishes sooner.
	 */
	private float minimumTime = 2f;
	private float elapsedTime = 0;
	
	@Override
	public void show() {
		FitViewport viewPort = new FitViewport(C.GAME_WIDTH, C.GAME_HEIGHT);
		stage = new Stage(viewPort);
		
		Texture t = new Texture(Gdx.files.internal("gfx/AGLogo.png"));
		t.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		aGlogo = new Image(t);
		aGlogo.setPosition(C.GAME_WIDTH / 2, 80, Align.center);
		stage.addActor(aGlogo);

		
		t = new Texture(Gdx.files.internal("gfx/GameLogo.png"));
		t.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		gamelogo = new Image(t);
		// With Align.center this puts the logo's centre half its height above 640, so its bottom
		// edge sits on the vertical middle.
		gamelogo.setPosition(C.GAME_WIDTH / 2, C.GAME_HEIGHT / 2 + gamelogo.getHeight() / 2,
				Align.center);
		stage.addActor(gamelogo);

		t = new Texture(Gdx.files.internal("gfx/sliderBack.png"));
		t.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		sliderBack = new Image(t);
		sliderBack.setWidth(sliderWidth);
		sliderBack.setHeight(sliderHeight);			// Dont forget to match width + height of slider image
		// Centred horizontally, (720 - 320) / 2 = 200, and 15 units below the bottom edge of the
		// game logo.
		sliderBack.setPosition((C.GAME_WIDTH - sliderBack.getWidth()) / 2f, gamelogo.getY() - 15);
		stage.addActor(sliderBack);

		t = new Texture(Gdx.files.internal("gfx/sliderFront.png"));
		t.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		sliderFront = new Image(t);
		sliderFront.setWidth(sliderBack.getWidth());
		sliderFront.setHeight(sliderBack.getHeight());			// Dont forget to match width + height with slider back
		sliderFront.setPosition(sliderBack.getX(), sliderBack.getY());
		stage.addActor(sliderFront);
		
		for (Asset a : Asset.values()) {
			if (a.getParams() != null) {
				G.game.manager.load(a.getName(), a.getType(),
						a.getParams());
			} else {
				G.game.manager.load(a.getName(), a.getType());
			}
		}

	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		elapsedTime += delta;
		// The bar is drawn at full width for a frame before the switch.
		if (G.game.manager.update() && elapsedTime >= minimumTime && sliderFront.getWidth() == sliderWidth) {
			try {
				// To let user see full progress bar
				Thread.sleep(500);
			} catch (InterruptedException e) {
				Log.warn(e.getMessage());
			}
			G.game.setScreen(new GameScreen());

			// Init purchase system
			Ref.purchaseHelper.initPurchaseSystem();

			// Dispose this loading screen
			dispose();
			return;
		} else {
			// For example, progress 0.5 gives a 160-pixel front bar over the 320-pixel back bar.
			sliderFront.setWidth(sliderWidth * G.game.manager.getProgress());
			stage.act();
			stage.draw();
		}
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
		// The textures were created in show and are not freed by the stage, so each is reached
		// through the TextureRegionDrawable that Image(Texture) wraps it in.
		for (Image i : new Image[] { aGlogo, gamelogo, sliderBack, sliderFront })
			((TextureRegionDrawable) i.getDrawable()).getRegion().getTexture().dispose();
		stage.dispose();
	}

}
