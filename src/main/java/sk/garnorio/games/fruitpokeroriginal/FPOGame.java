/*
 * libGDX game root that loads saved progress, creates the asset manager and text builder,
 * publishes itself through G and the purchase helper through Ref, and then opens the loading
 * screen. The setters pass platform services into G and are called by the launcher before the
 * framework calls create. On resume, saved state is loaded again. On dispose, the screen, assets
 * and purchase objects are released.
 */
package sk.garnorio.games.fruitpokeroriginal;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;

import sk.garnorio.games.fruitpokeroriginal.notify.NotificationHandler;
import sk.garnorio.games.fruitpokeroriginal.objects.BitmapText;
import sk.garnorio.games.fruitpokeroriginal.objects.BitmapTextBuilder;
import sk.garnorio.games.fruitpokeroriginal.persistence.PersistenceManager;
import sk.garnorio.games.fruitpokeroriginal.purchases.PurchaseHelper;
import sk.garnorio.games.fruitpokeroriginal.screen.LoadingScreen;
import sk.garnorio.games.fruitpokeroriginal.utils.AbstractRateGameUtils;
import sk.garnorio.games.fruitpokeroriginal.utils.G;
import sk.garnorio.games.fruitpokeroriginal.utils.NetworkUtils;
import sk.garnorio.games.fruitpokeroriginal.utils.Ref;

@SuppressWarnings("all")
public class FPOGame extends Game {

	public AssetManager manager;

	@Override
	public void create() {
		// The argument is true only here at startup and false in resume.
		PersistenceManager.load(true);

		manager = new AssetManager();
		G.game = this;

		BitmapText.builder = new BitmapTextBuilder();

		Ref.purchaseHelper = new PurchaseHelper();

		setScreen(new LoadingScreen());
	}

	@Override
	public void resume() {
		// Saved state is reloaded before the framework resumes the current screen.
		PersistenceManager.load(false);
		super.resume();
	}

	@Override
	public void dispose() {
		// The screen and assets are released before super.dispose. Afterwards the purchase manager
		// is disposed and both Ref entries are cleared, so a later create or initPurchaseManager
		// starts from empty references.
		if (screen != null)
			screen.dispose();
		manager.dispose();
		super.dispose();

		if (Ref.purchaseManager != null) {
			Ref.purchaseManager.dispose();
			Ref.purchaseManager = null;
		}
		Ref.purchaseHelper = null;
	}

	public void setNetworkUtils(NetworkUtils networkUtils) {
		G.networkUtils = networkUtils;
	}

	public void setNotificationHandler(NotificationHandler notification) {
		G.notification = notification;
	}

	public void setRateGameUtils(AbstractRateGameUtils rateGameUtils) {
		G.rateGameUtils = rateGameUtils;
	}

}
