package sk.garnorio.games.fruitpokeroriginal;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import sk.garnorio.games.fruitpokeroriginal.data.Toast;
import sk.garnorio.games.fruitpokeroriginal.objects.BitmapText;
import sk.garnorio.games.fruitpokeroriginal.utils.ToastUtils;

/** What the tests read off the game: shown texts and toasts, and started activities. */
final class Screens {

    static final float SETTINGS_X = 72, SETTINGS_Y = 1208;
    static final float BANNER_CLOSE_X = 640, BANNER_CLOSE_Y = 1200;

    private Screens() {
    }

    static String text(BitmapText bitmapText) throws Exception {
        return (String) field(BitmapText.class, "text").get(bitmapText);
    }

    /** A private field of an actor, such as a dialog's button. */
    @SuppressWarnings("unchecked")
    static <T> T get(Object owner, String name) throws Exception {
        return (T) field(owner.getClass(), name).get(owner);
    }

    /** The toast shown now, read on the game's thread. */
    static Toast toast() throws Exception {
        return getStatic(ToastUtils.class, "currentDisplayedToast");
    }

    @SuppressWarnings("unchecked")
    static <T> T getStatic(Class<?> type, String name) throws Exception {
        return (T) field(type, name).get(null);
    }

    /** The page that the last started activity opens, or null. */
    static String openedPage() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getDataString();
    }

    private static Field field(Class<?> type, String name) throws Exception {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals(name)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        throw new NoSuchFieldException(name);
    }
}
