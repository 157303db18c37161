/*
 * Runs the main play screen. show builds a stage on an extend viewport and routes input to it,
 * loads the music tracks, adds every actor from OM, shows the idle scene and the warning dialog,
 * and sets the initialised flag in Data. render clears to black, redraws the free-coin display
 * about five times a second, then steps and draws the stage. pause saves data and records
 * end-of-play coins and time in Stats; resume resets those stats.
 */
package sk.garnorio.games.fruitpokeroriginal.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

import sk.garnorio.games.fruitpokeroriginal.Log;
import sk.garnorio.games.fruitpokeroriginal.actions.GameActions;
import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.data.DebugHelper;
import sk.garnorio.games.fruitpokeroriginal.data.Stats;
import sk.garnorio.games.fruitpokeroriginal.objects.OM;
import sk.garnorio.games.fruitpokeroriginal.persistence.PersistenceManager;
import sk.garnorio.games.fruitpokeroriginal.sound.AudioPlayer;
import sk.garnorio.games.fruitpokeroriginal.utils.C;
import sk.garnorio.games.fruitpokeroriginal.utils.NotifyUtils;

public class GameScreen extends AbstractScreen{
	Stage stage;
	FPSLogger fps = new FPSLogger();
	
	float superDelta = 0;	// accumulated frame time since the last periodic update
	boolean disposed = false;

	@Override
	public void show() {
		ExtendViewport viewPort = new ExtendViewport(C.GAME_WIDTH, C.GAME_HEIGHT);
		stage = new Stage(viewPort);
		
		// Centres the camera on the 720 by 1280 world, at 360 by 640, so world origin sits at the
		// bottom-left corner of the view.
		stage.getCamera().position.set(C.GAME_WIDTH /2, C.GAME_HEIGHT /2, 0);
			
		Gdx.input.setInputProcessor(stage);
		
		// Init audio
		AudioPlayer.init();
		
		
		if (DebugHelper.simulateFirstTimeRun) {
			PersistenceManager.removeAllData();
		}
	    
	    
		// Add all actors to scene
		for (Actor a : OM.getAll()) {
			stage.addActor(a);
		}

		GameActions.showIdleScene();
		
		Data.data.gameScreenInitialised = true;
		
		/* Reset stats (free coin collected, etc.) */
		Stats.stats.reset();
		
		/* Show warning dialog */
		OM.warningDialog.show();
		
	    /* Debug helpers: test bonuses and encryption */
		DebugHelper.setBonusesForTest();

		DebugHelper.runEncryptionMegaTest();
		
		
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT); // clear whole view before drawing

		superDelta += delta;
		// The threshold is 0.2 s and any leftover time is dropped on reset, so at 60 fps it fires
		// after 13 frames (0.217 s), a little under five times a second.
		if (superDelta > 0.2) {
			// Called 5 times per sec.

			superDelta = 0;
			
			OM.freeCoins.drawByData();
		}
		
		stage.act();
		stage.draw();
		
	}

	@Override
	public void dispose() {
		// The flag keeps a second dispose call from disposing the stage again.
		if (disposed) return;
		stage.dispose();
		super.dispose();
		disposed = true;
	}

	@Override
	public void pause() {
		Log.debug("game paused");
		persistData();
		
		
		GameActions.setFreeCoinsNotification();
		Stats.stats.allCoinsEnd = Data.data.getAllCoins();
		Stats.stats.playEnd = System.currentTimeMillis();
		super.pause();
	}

	@Override
	public void resume() {
		Stats.stats.reset();
		NotifyUtils.cancelAll();
		super.resume();
	}
	
	private void persistData() {
		Log.debug("Persisting all data in GameScreen pause");
		PersistenceManager.save();
	}	
	
}
