/*
 * Taps the settings rows and checks that each flag in Data, the row sprite and, for sound, the
 * music volume change together, and that closing the dialog saves them. The row sprites are
 * compared with the textures the asset manager loaded. Another test times the deal at the slowest
 * and fastest speeds.
 */
package sk.garnorio.games.fruitpokeroriginal;

import static org.junit.Assert.assertTrue;
import static sk.garnorio.games.fruitpokeroriginal.Table.*;
import static sk.garnorio.games.fruitpokeroriginal.enums.Symbol.*;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

import org.junit.Test;

import java.util.concurrent.Callable;

import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.enums.Asset;
import sk.garnorio.games.fruitpokeroriginal.enums.GameState;
import sk.garnorio.games.fruitpokeroriginal.objects.AGSprite;
import sk.garnorio.games.fruitpokeroriginal.objects.OM;
import sk.garnorio.games.fruitpokeroriginal.persistence.PersistenceManager;
import sk.garnorio.games.fruitpokeroriginal.sound.AudioPlayer;
import sk.garnorio.games.fruitpokeroriginal.utils.G;

public class SettingsTest extends LaunchedGame {

    private static final float ROW_X = 360;
    /**
     * Row heights of the settings dialog at x = 360, and the point of its close button.
     */
    private static final float SOUND_Y = 968, AUTOHOLD_Y = 871, SPEED_Y = 775, NOTIFICATIONS_Y = 680;
    private static final float CLOSE_X = 622, CLOSE_Y = 1089;

    /** Whether the settings row's sprite shows the given image. */
    private static boolean shows(String sprite, Asset image) throws Exception {
        // Compares the texture shown by the row sprite with the one the asset manager holds for
        // the image, by identity.
        AGSprite actor = Screens.get(OM.dialogSettings, sprite);
        Texture texture = ((SpriteDrawable) actor.getDrawable()).getSprite().getTexture();
        return texture == G.game.manager.get(image.getName());
    }

    private void check(final Callable<Boolean> condition) {
        // Runs the condition through phone.onGame and fails the test if it returns false.
        assertTrue(phone.onGame(condition));
    }

    @Test
    public void rowsToggleSettingsAndSpritesAndCloseSaves() {
        closeBanner();
        phone.tap(Screens.SETTINGS_X, Screens.SETTINGS_Y);
        phone.tap(ROW_X, SOUND_Y);
        check(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                Music music = Screens.getStatic(AudioPlayer.class, "gamble");
                // Sound off must also mute the "gamble" music, read from AudioPlayer by
                // reflection.
                return !Data.data.settingsSound && shows("spriteSound", Asset.gfx_settings_off) && music.getVolume() == 0;
            }
        });
        phone.tap(ROW_X, AUTOHOLD_Y);
        phone.tap(ROW_X, NOTIFICATIONS_Y);
        // Speed goes to 2 after one tap and wraps to 0 on the next.
        phone.tap(ROW_X, SPEED_Y);
        check(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return !Data.data.settingsAutohold && shows("spriteAutohold", Asset.gfx_settings_off)
                        && !Data.data.settingsNotifications && shows("spriteNotifi", Asset.gfx_settings_off)
                        && Data.data.settingsSpeed == 2 && shows("spriteSpeed", Asset.gfx_settings_fast);
            }
        });
        phone.tap(ROW_X, SPEED_Y);
        check(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return Data.data.settingsSpeed == 0 && shows("spriteSpeed", Asset.gfx_settings_slow);
            }
        });
        phone.tap(ROW_X, SOUND_Y);
        check(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                Music music = Screens.getStatic(AudioPlayer.class, "gamble");
                return Data.data.settingsSound && shows("spriteSound", Asset.gfx_settings_on) && music.getVolume() == 1;
            }
        });
        phone.tap(CLOSE_X, CLOSE_Y);
        check(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Changing the values in memory and then reloading shows that the close tap saved
                // autohold off, speed 0 and notifications off.
                Data.data.settingsAutohold = true;
                Data.data.settingsSpeed = 1;
                PersistenceManager.load(false);
                return !OM.dialogSettings.isVisible() && !Data.data.settingsAutohold
                        && Data.data.settingsSpeed == 0 && !Data.data.settingsNotifications;
            }
        });
    }

    /** Seconds from the deal tap until the cards are dealt, at the given speed. */
    private long dealMillis(final int speed) {
        phone.onGame(new Runnable() {
            @Override
            public void run() {
                // The speed is set before the cards are arranged and the deal is tapped, so it
                // applies to this deal.
                Data.data.settingsSpeed = speed;
            }
        });
        arrange(phone, LEMON, PLUM, MELON, BELL, BAR);
        long start = System.currentTimeMillis();
        phone.tap(DEAL_X, DEAL_Y);
        // Counts wall-clock time from the deal tap until DEALT_1 is reached, waiting at most 3.
        waitForState(phone, GameState.DEALT_1, 3);
        return System.currentTimeMillis() - start;
    }

    @Test
    public void dealIsFasterAtFastSpeed() {
        sitDown(phone);
        long slow = dealMillis(0);
        long fast = dealMillis(2);
        // The fast deal must be more than 300 ms quicker than the slow one.
        assertTrue("slow " + slow + " ms, fast " + fast + " ms", slow - fast > 300);
    }
}
