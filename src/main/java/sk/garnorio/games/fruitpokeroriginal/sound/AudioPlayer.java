/*
 * Holds two looping music tracks taken from the loaded asset manager and starts or stops them by
 * the sound setting. init must run after assets have loaded and before any play call, because the
 * play methods use the fields without null checks; the stop methods accept a player that was never
 * initialised.
 */
package sk.garnorio.games.fruitpokeroriginal.sound;

import com.badlogic.gdx.audio.Music;

import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.enums.Asset;
import sk.garnorio.games.fruitpokeroriginal.utils.G;

public class AudioPlayer {

	private static Music gamble;
	private static Music superLucky;

	public static void init() {
		superLucky = G.game.manager.get(Asset.aud_gamble_super_lucky.getName());
		superLucky.setLooping(true);
		gamble = G.game.manager.get(Asset.aud_gamble_wait_1.getName());
		gamble.setLooping(true);
	}

	public static void setVolumeNormal() {
		setVolume(1f);
	}

	public static void setVolumeMute() {
		setVolume(0f);
	}

	/**
	 * Applies one volume to both tracks at once.
	 */
	private static void setVolume(float volume) {
		superLucky.setVolume(volume);
		gamble.setVolume(volume);
	}

	private static void setVolumeBySettings(Music music) {
		if (music == null) {
			return;
		}
		// Full volume when sound is enabled, silent otherwise.
		music.setVolume(Data.data.settingsSound ? 1f : 0f);
	}

	public static void playGambleWait() {
		if (!Data.data.settingsSound) {
			return;
		}
		// Rewinds so each call starts the track from the beginning.
		gamble.setPosition(0);
		setVolumeBySettings(gamble);
		gamble.play();
	}

	public static void stopGambleWaitAndSuperlucky() {
		stopGambleWait();
		stopGambleSuperLucky();
	}

	public static void stopGambleWait() {
		if (gamble != null) {
			// Volume is zeroed before stopping, so a later play relies on setVolumeBySettings to
			// restore it.
			gamble.setVolume(0f);
			gamble.stop();
		}
	}

	public static void playGambleSuperLucky() {
		if (!Data.data.settingsSound) {
			return;
		}
		superLucky.setPosition(0);
		setVolumeBySettings(superLucky);
		superLucky.play();
	}

	public static void stopGambleSuperLucky() {
		if (superLucky != null) {
			superLucky.setVolume(0f);
			superLucky.stop();
		}
	}
}
