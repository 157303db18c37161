/*
 * Shows the free-coin counter and pays out the reward when it is tapped. drawByData shows the
 * amount with a countdown while coins are unavailable. Once GameActions reports them available and
 * the toast holder exists, it starts an endless blink, shows a toast and makes the group tappable.
 * A tap stops the blink, records the reward date and count, and adds coins to the wallet in
 * freeCoinsAdd-sized steps, each with a coin sound, on the shared action runner. State is saved
 * after the last step. animationRunning keeps the blink and toast from starting twice during one
 * availability period.
 */
package sk.garnorio.games.fruitpokeroriginal.objects.freecoins;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import sk.garnorio.games.fruitpokeroriginal.actions.GameActions;
import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.data.DebugHelper;
import sk.garnorio.games.fruitpokeroriginal.enums.Asset;
import sk.garnorio.games.fruitpokeroriginal.objects.AGGroup;
import sk.garnorio.games.fruitpokeroriginal.objects.BitmapText;
import sk.garnorio.games.fruitpokeroriginal.objects.OM;
import sk.garnorio.games.fruitpokeroriginal.persistence.PersistenceManager;
import sk.garnorio.games.fruitpokeroriginal.sound.SoundPlayer;
import sk.garnorio.games.fruitpokeroriginal.utils.Colors;
import sk.garnorio.games.fruitpokeroriginal.utils.ToastUtils;

public class FreeCoins extends AGGroup {

    private String TEXT_COINS = " coins!";
    private String TEXT_CLICK_HERE = "Click here!";

    private BitmapText text = BitmapText.builder.getFreeCoins("");
    /**
     * The Date below is built from a duration since the epoch, so it is formatted in GMT to show
     * that duration without a local offset. Example: 3725 seconds shows 01:02:05, and HH wraps
     * every 24 hours, so 90000 seconds shows 01:00:00.
     */
    private SimpleDateFormat formatter =
            new SimpleDateFormat("HH:mm:ss");

    /**
     * Stays true from the start of blinking until drawByData next takes the countdown branch, so
     * repeated drawByData calls do not restart the blink or the toast.
     */
    private boolean animationRunning = false;
    /**
     * Set only when blinking starts and cleared by the first tap, so each availability period pays
     * out once.
     */
    private boolean clickable = false;

    public FreeCoins(int x, int y) {
        this.setSize(404f, 155f);
        this.setPosition(x, y);

        text.setPosition(getWidth() / 2, 22);
        text.setColor(Colors.TEXT_FREECOINS_NORMAL);
        this.addActor(text);

        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        drawByData();

        this.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                touchDownEvent();
                // Returning true claims the touch even when nothing is paid out.
                return true;
            }
        });

        if (DebugHelper.debugShape) {
            setDebug(true);
        }
    }

    public void drawByData() {
        // While the toast holder is null, available coins are treated like unavailable ones and
        // the countdown text is drawn.
        if (GameActions.freeCoinsAvailable() == true && OM.toastHolder != null) {
            if (animationRunning == false) {
                animationRunning = true;
                startBlinking();
                ToastUtils.show(ToastUtils.FREE_COINS);
                clickable = true;
            }
        } else {
            animationRunning = false;
            Date date = new Date(GameActions.getSecondsToFreeCoins() * 1000L);
            text.setText(Data.data.getFreeCoins() + " coins " + formatter.format(date));
        }
    }

    private void touchDownEvent() {
        if (clickable) {
            clickable = false;
            stopBlinking();
            // Integer division sets the number of payout steps. Example: 50 free coins with
            // freeCoinsAdd 10 gives 5 steps of 10, and 55 also gives 5.
            int count = Data.data.getFreeCoins() / Data.data.freeCoinsAdd;
            Data.data.lastRewardDate = new Date();
            Data.data.freeCoinsTaken += 1;

            // One step adds freeCoinsAdd to the wallet, plays a coin sound and waits 0.05 seconds,
            // so 5 steps take about 0.25 seconds.
            SequenceAction action = Actions.sequence(Actions.run(new Runnable() {
                @Override
                public void run() {
                    GameActions.addToWallet(Data.data.freeCoinsAdd);
                    SoundPlayer.play(Asset.mfx_coin0);
                }
            }), Actions.delay(0.05f));

            RunnableAction onFinished = Actions.run(new Runnable() {
                @Override
                public void run() {
                    PersistenceManager.save();
                }
            });

            // The steps run on OM.actionRunner, not on this group, so clearing this group's
            // actions does not cancel a payout in progress; the save runs only after the last
            // step.
            OM.actionRunner.addAction(Actions.sequence(
                    Actions.repeat(count, action),
                    onFinished));
        }
    }

    public void startBlinking() {
        RunnableAction showCoins = Actions.run(new Runnable() {
            @Override
            public void run() {
                text.setText(Data.data.getFreeCoins() + TEXT_COINS);
            }
        });

        RunnableAction showClickHere = Actions.run(new Runnable() {
            @Override
            public void run() {
                text.setText(TEXT_CLICK_HERE);
            }
        });

        RunnableAction blinkStartAction1 = Actions.run(new Runnable() {
            @Override
            public void run() {
                text.setColor(Colors.TEXT_FREECOINS_BLINK_1);
            }
        });

        RunnableAction blinkStartAction2 = Actions.run(new Runnable() {
            @Override
            public void run() {
                text.setColor(Colors.TEXT_FREECOINS_BLINK_2);
            }
        });
        // One seq1 cycle lasts 1 second and one seq2 cycle 0.4 seconds, so the whole loop of five
        // of each lasts 7 seconds. It repeats until stopBlinking clears it.
        SequenceAction seq1 = Actions.sequence(
                showCoins,
                blinkStartAction1,
                Actions.delay(0.5f),
                blinkStartAction2,
                Actions.delay(0.5f));

        SequenceAction seq2 = Actions.sequence(
                showClickHere,
                blinkStartAction1,
                Actions.delay(0.2f),
                blinkStartAction2,
                Actions.delay(0.2f));
        SequenceAction seq = Actions.sequence(
                Actions.repeat(5, seq1),
                Actions.repeat(5, seq2));
        addAction(Actions.forever(seq));
    }

    public void stopBlinking() {
        // This removes every action on this group, including the forever blink loop.
        clearActions();
        text.setColor(Colors.TEXT_FREECOINS_NORMAL);
    }



}
