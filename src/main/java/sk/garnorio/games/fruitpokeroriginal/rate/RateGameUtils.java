package sk.garnorio.games.fruitpokeroriginal.rate;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import sk.garnorio.games.fruitpokeroriginal.utils.AbstractRateGameUtils;

/**
 * Opens the store pages of this game and of the casino game: the store app when there is one,
 * else its web page.
 */
public class RateGameUtils extends AbstractRateGameUtils {

	private final Activity activity;

	public RateGameUtils(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void showRateGame() {
		openStorePage(PACKAGE_NAME);
	}

	@Override
	public void showCasinoGame() {
		openStorePage(CASINO_NAME);
	}

	private void openStorePage(String packageName) {
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
		} catch (ActivityNotFoundException e) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
		}
	}
}
