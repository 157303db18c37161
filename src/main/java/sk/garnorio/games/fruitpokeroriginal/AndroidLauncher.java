/*
 * Android entry point that builds the libGDX game, gives it platform services for network checks,
 * scheduled notifications and game rating, and starts it in immersive mode. Before the framework's
 * own onCreate runs, it creates the shared Data instance and registers itself in Ref as the
 * purchase manager initialiser, so game code can ask for billing setup later. The notification
 * service binding opens in onCreate, closes in onStop and reopens in onResume.
 */
package sk.garnorio.games.fruitpokeroriginal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;

import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.notify.AndroidNotify;
import sk.garnorio.games.fruitpokeroriginal.notify.ScheduleClient;
import sk.garnorio.games.fruitpokeroriginal.purchases.PurchaseHelper;
import sk.garnorio.games.fruitpokeroriginal.purchases.PurchaseManagerInitialiser;
import sk.garnorio.games.fruitpokeroriginal.purchases.PurchaseObserver;
import sk.garnorio.games.fruitpokeroriginal.rate.RateGameUtils;
import sk.garnorio.games.fruitpokeroriginal.utils.NetworkUtils;
import sk.garnorio.games.fruitpokeroriginal.utils.Ref;

@SuppressWarnings("all")
public class AndroidLauncher extends AndroidApplication implements PurchaseManagerInitialiser {

	FPOGame game;
	private ScheduleClient scheduleClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The shared Data and the initialiser hook are set first, ahead of the framework setup and
		// the creation of the game below.
		Data.data = new Data();
		Ref.purchaseManagerInitialiser = this;
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();

		game = new FPOGame();
		game.setNetworkUtils(getNetworkUtils());

		scheduleClient = new ScheduleClient(this);
		// The binding is opened here and again in onResume, and released in onStop, so it follows
		// the activity's visible lifetime.
		scheduleClient.doBindService();
		game.setNotificationHandler(new AndroidNotify(scheduleClient));

		game.setRateGameUtils(new RateGameUtils(this));

		config.useImmersiveMode = true;
		// The game's setters have already filled its service holders, so they are in place when
		// the framework calls create.
		initialize(game, config);
	}

	@Override
	protected void onStop() {
		if (scheduleClient != null)
			scheduleClient.doUnbindService();
		super.onStop();
	}

	private NetworkUtils getNetworkUtils() {
		return new NetworkUtils() {
			@Override
			public boolean isConnectedToNetwork() {
	            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	            // A null active network gives false, as does a network that is neither connected
	            // nor connecting.
	            return (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting());
			}
		};
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		if (scheduleClient != null)
			scheduleClient.doBindService();
		super.onResume();
	}

	@Override
	public void initPurchaseManager() {
		// Any existing manager is disposed before a new Google Billing manager replaces it in Ref,
		// so repeated calls leave only one installed. PurchaseObserver receives the purchase
		// callbacks, and true asks the library to fetch product information automatically.
		PurchaseManagerConfig config = PurchaseHelper.getConfigAndroid();
		if (Ref.purchaseManager != null)
			Ref.purchaseManager.dispose();

		Ref.purchaseManager = new PurchaseManagerGoogleBilling(this);
		Ref.purchaseManager.install(new PurchaseObserver(), config, true);
	}

}
