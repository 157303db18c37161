/*
 * Plays one-shot sound effects from the asset manager when sound is enabled, and wraps that in a
 * scene2d action for use in sequences. It also picks a win sound and its length in seconds from a
 * hit count and symbol, and steps through a series of coin sounds that resetCoins restarts.
 */
package sk.garnorio.games.fruitpokeroriginal.sound;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.enums.Asset;
import sk.garnorio.games.fruitpokeroriginal.enums.Symbol;
import sk.garnorio.games.fruitpokeroriginal.utils.G;

public class SoundPlayer {

	/**
	 * Win sound lengths in seconds for counts 3, 4 and 5, at index count - 3.
	 */
	private static float[] lengths = new float[] { 1f, 2f, 3f };

	public static void play(final Asset asset) {

		if (!Data.data.settingsSound) {
			return;
		}
		if (asset == null) {
			return;
		}
		Sound sound = G.game.manager.get(asset.getName());

		if (sound == null) {
			return;
		} else {
			sound.play(1.0f);
		}
	}

	public static Action playAction(final Asset asset) {

		if (!Data.data.settingsSound) {
			// A zero delay instead of null lets callers always add the result to a sequence.
			return Actions.delay(0f);
		}
		if (asset == null) {
			return Actions.delay(0f);
		}

		return Actions.run(new Runnable() {
			@Override
			public void run() {
				play(asset);
			}
		});
	}

	public static Asset getWinSound(int count, Symbol symbol) {

		// A single joker and five diamonds both use the count-3 sound; any other count from 3 to 5
		// indexes mfxWins by the count itself.
		if ((symbol == Symbol.JOKER && count == 1)
				|| (symbol == Symbol.DIAMOND && count == 5)) {
			return Asset.mfxWins.get(3);
		}
		if (count < 3 || count > 5) {
			return null;
		} else {
			return Asset.mfxWins.get(count);
		}
	}

	public static float getWinLength(int count, Symbol symbol) {

		if ((symbol == Symbol.JOKER && count == 1)
				|| (symbol == Symbol.DIAMOND && count == 5)) {
			// Mirrors getWinSound's special cases so the length matches the sound chosen: five
			// diamonds gives lengths[0] = 1f, not 3f.
			return getLength(3);
		}
		if (count < 3 || count > 5) {
			return 0f;
		} else {
			return getLength(count);
		}
	}

	private static float getLength(int count) {
		return lengths[count - 3];
	}

	private static int coinPosition = 0;

	public static void resetCoins() {
		coinPosition = 0;
	}

	public static void playCoin() {
		SoundPlayer.play(Asset.mfxCoins.get(
				coinPosition >= Asset.mfxCoins.size() ? Asset.mfxCoins.size() - 1 : coinPosition));
		coinPosition++;
	}
}
