/*
 * Shows short messages of one to four lines, one at a time, in the shared toast holder group.
 * show() drops calls made before the game screen is ready, resets state when the holder object has
 * changed, and rejects empty, over-long or duplicate toasts. It queues the rest and starts display
 * if nothing is showing. showNextToast() builds a background and text lines for the head of the
 * queue, plays a sound, then chains a delay, a fade and a callback that shows the next toast. When
 * the queue is empty, the callback hides and clears the holder.
 */
package sk.garnorio.games.fruitpokeroriginal.utils;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;

import sk.garnorio.games.fruitpokeroriginal.Log;
import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.data.Toast;
import sk.garnorio.games.fruitpokeroriginal.enums.Asset;
import sk.garnorio.games.fruitpokeroriginal.objects.AGGroup;
import sk.garnorio.games.fruitpokeroriginal.objects.AGSprite;
import sk.garnorio.games.fruitpokeroriginal.objects.BitmapText;
import sk.garnorio.games.fruitpokeroriginal.objects.OM;
import sk.garnorio.games.fruitpokeroriginal.sound.SoundPlayer;

import static sk.garnorio.games.fruitpokeroriginal.enums.ToastSeverity.INFO;
import static sk.garnorio.games.fruitpokeroriginal.enums.ToastSeverity.WARN;

public class ToastUtils {

    /**
     * Vertical step between text lines, counted downward from the first line.
     */
    private static final int LINE_SIZE = 40;
    /**
     * Distance from the top of the background sprite to the first text line.
     */
    private static final int MARGIN_TOP = 60;

    public static final Toast CHECK_NETWORK_RATE_LATER = new Toast(WARN, "Check your network settings", "and rate game later.");
    public static final Toast CHECK_NETWORK_PURCHASE_LATER = new Toast(WARN, "Check your network settings", "and then try to purchase.");
    public static final Toast CHECK_NETWORK_RESTORE_LATER = new Toast(WARN, "Check your network settings", "and then restore purchases.");

    public static final Toast PURCHASE_FAILED = new Toast(WARN, "Purchase failed");
    public static final Toast RESTORE_PURCHASES_FAILED = new Toast(WARN, "Restore of purchases failed");
    public static final Toast RESTORE_NOT_FOUND = new Toast(WARN, "You have no purchased items");
    public static final Toast PURCHASES_NOT_ENABLED = new Toast(WARN, "In-App Purchases Not Enabled");
    public static final Toast ERROR_WHILE_CONSUME = new Toast(WARN, "Error in purchase process.", "Please, restart", "the application.");

    public static final Toast FREE_COINS = new Toast(INFO, "Free coins available!");

    /**
     * True from the first display until the queue drains; while true, new toasts only wait in the
     * queue.
     */
    private static boolean toastIsVisible = false;
    private static Toast currentDisplayedToast;
    /**
     * The holder that the queue, the shown toast and toastIsVisible belong to. A relaunch in the
     * same process builds a new one, and the old chain of toasts died with the old stage.
     */
    private static AGGroup holder;

    //display durations in seconds for 1..4 lines messages
    private static final int[] durations = {  3,
                                              6,
                                              9,
                                              12
                                            };
    /**
     * Holds at most five waiting toasts; offer() returns false when it is full, so a sixth waiting
     * toast is dropped without notice.
     */
    private static Queue<Toast> queue = new ArrayBlockingQueue<>(5);

    /**
     * Entry point for every toast; with no toast showing, it starts the display chain right away.
     */
    public static void show(Toast toast) {
        if(!Data.data.gameScreenInitialised) {
            return;
        }
        if (holder != OM.toastHolder) {
            holder = OM.toastHolder;
            queue.clear();
            currentDisplayedToast = null;
            toastIsVisible = false;
        }

        //max four lines
        if(toast.text.isEmpty() || toast.text.size() > 4) {
            return;
        }

        // Uses Toast.equals, so a toast equal to the one showing or to one already waiting is
        // dropped.
        if (currentDisplayedToast != null && currentDisplayedToast.equals(toast)) {
            Log.debug("Duplicity toast - ignored");
            return;
        }
        for(Toast tst : queue) {
            if(tst.equals(toast)) {
                Log.debug("Duplicity toast - ignored");
                return;
            }
        }

        queue.offer(toast);
        // A running chain will reach this toast once the ones before it finish.
        if(toastIsVisible) {
            return;
        }

        //display toast
        toastIsVisible = true;

        showNextToast();
    }

    private static void showNextToast() {
        // The end of the chain: the flag is cleared so the next show() starts a new chain.
        if(queue.isEmpty()) {
            toastIsVisible = false;
            OM.toastHolder.invisible();
            OM.toastHolder.clearChildren();
            return;
        }
        toastIsVisible = true;

        currentDisplayedToast = queue.poll();

        // show() already limits the line count to 1..4, so the index is in range: one line shows
        // for 3 seconds, four lines for 12.
        float duration = durations[currentDisplayedToast.text.size() - 1];

        AGGroup group = new AGGroup();

        AGSprite sprite = new AGSprite(Asset.gfxToastInfo.get(currentDisplayedToast.text.size()));

        // For WARN toasts, the warning background replaces the info one, chosen by the same line
        // count.
        if(currentDisplayedToast.severity == WARN) {
            sprite = new AGSprite(Asset.gfxToastWarn.get(currentDisplayedToast.text.size()));
        }

        group.setSize(sprite.getWidth(), sprite.getHeight());
        // y = 830 - lines * 20, so one line sits at 810 and four lines at 750.
        group.setPosition(0, 830 - (currentDisplayedToast.text.size() * 20));

        group.addActor(sprite);
        OM.toastHolder.addActor(group);
        for (int i = 0; i < currentDisplayedToast.text.size(); i++) {
            BitmapText text = BitmapText.builder.getToastInfo(currentDisplayedToast.text.get(i));
            if(currentDisplayedToast.severity == WARN) {
                text = BitmapText.builder.getToastWarn(currentDisplayedToast.text.get(i));
            }
            // Lines are centred horizontally; the first sits at height - 60, the second at height
            // - 100, and so on.
            text.setPosition(sprite.getWidth() / 2, sprite.getHeight() - MARGIN_TOP - i * LINE_SIZE);

            group.addActor(text);
        }


        if (currentDisplayedToast.severity == WARN) {
            SoundPlayer.play(Asset.mfx_beep);
        } else {
            SoundPlayer.play(Asset.mfx_beep);
        }
        final DelayAction delayAction = Actions.delay(duration);
        final AlphaAction fadeAction = Actions.fadeOut(0.01f);

        // Clearing the current toast lets an equal toast be queued again before the next one
        // shows.
        RunnableAction runAction = Actions.run(new Runnable() {
            @Override
            public void run() {
                currentDisplayedToast = null;
                showNextToast();
            }
        });

        OM.toastHolder.visible();

        // Earlier toast groups stay in the holder at zero alpha until the queue empties and
        // clearChildren() removes them.
        group.addAction(Actions.sequence(delayAction, fadeAction, runAction));
    }

}
