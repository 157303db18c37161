/*
 * Stand-in for the phone: launches AndroidLauncher under Robolectric, binds ScheduleService for
 * real, lets MediaPlayer open the music, and runs the render loop on its own thread as the phone's
 * GL thread would. Taps are given in stage units (720 x 1280, origin bottom-left).
 *
 * Its test method start is the game's start: mvn -q test -Dtest=Phone [-Dtaps=FILE], where FILE
 * holds lines "tap X Y", "hold X Y SECONDS", "wait SECONDS", "pause" and "resume".
 */
package sk.garnorio.games.fruitpokeroriginal.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.opengles.GL10;

import sk.garnorio.games.fruitpokeroriginal.AndroidLauncher;
import sk.garnorio.games.fruitpokeroriginal.notify.NotifyService;
import sk.garnorio.games.fruitpokeroriginal.notify.ScheduleService;
import sk.garnorio.games.fruitpokeroriginal.screen.GameScreen;
import sk.garnorio.games.fruitpokeroriginal.utils.G;

@RunWith(RobolectricTestRunner.class)
public class Phone {

    private static final float HEIGHT = 1280;

    public ActivityController<AndroidLauncher> controller;
    public AndroidLauncher activity;
    private AndroidGraphics graphics;
    private Thread loop;
    private volatile boolean looping;
    private long downTime;

    /** Launches the game and waits for its game screen. */
    public static Phone launch() {
        Phone phone = new Phone();
        phone.start(true);
        return phone;
    }

    private void start(boolean waitForGameScreen) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ScheduleService.class),
                Robolectric.setupService(ScheduleService.class).onBind(null));
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
                // Every source reports 1000 ms with no preparation delay, whatever file the game
                // opens.
                return new ShadowMediaPlayer.MediaInfo(1000, 0);
            }
        });
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        activity = controller.get();
        graphics = (AndroidGraphics) activity.getGraphics();

        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        final EGLConfig[] config = new EGLConfig[1];
        egl.eglChooseConfig(display, null, config, 1, new int[1]);
        // The GL comes from the stubbed EGL, not from a GLSurfaceView, so no real surface exists.
        final GL10 gl = (GL10) egl.eglCreateContext(display, config[0], EGL10.EGL_NO_CONTEXT, null).getGL();
        looping = true;
        loop = new Thread(new Runnable() {
            @Override
            public void run() {
                graphics.onSurfaceCreated(gl, config[0]);
                // The surface size is fixed at 720 x 1280 whatever the view measures, the same
                // stage units the taps use.
                graphics.onSurfaceChanged(gl, 720, (int) HEIGHT);
                while (looping) {
                    graphics.onDrawFrame(gl);
                    try {
                        // Frames are paced by a 16 ms sleep, not by the display's vsync, so frame
                        // time grows with the work each frame does.
                        Thread.sleep(16);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }, "GL loop");
        loop.start();
        if (waitForGameScreen) {
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return G.game != null && G.game.getScreen() instanceof GameScreen;
                }
            }, 20);
        }
    }

    // ---------------------------------------------------------------- touches

    public void tap(float x, float y) {
        press(x, y);
        release(x, y);
    }

    public void press(float x, float y) {
        downTime = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, x, y);
    }

    public void drag(float x, float y) {
        touch(MotionEvent.ACTION_MOVE, x, y);
    }

    public void release(float x, float y) {
        touch(MotionEvent.ACTION_UP, x, y);
    }

    private void touch(int action, float x, float y) {
        View view = graphics.getView();
        // Y is flipped because taps come with the origin bottom-left while MotionEvent counts from
        // the top; x goes through unscaled, which matches only because the surface is 720 wide.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, HEIGHT - y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        // Two frames: one takes the touch, the next one runs what it started.
        frames(2);
    }

    // ---------------------------------------------------------------- the game's thread

    /** Runs the code on the game's thread and returns its answer. */
    public <T> T onGame(final Callable<T> code) {
        final AtomicReference<T> result = new AtomicReference<T>();
        final AtomicReference<Throwable> failure = new AtomicReference<Throwable>();
        final CountDownLatch done = new CountDownLatch(1);
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    result.set(code.call());
                } catch (Throwable e) {
                    failure.set(e);
                } finally {
                    done.countDown();
                }
            }
        });
        long end = System.currentTimeMillis() + 20000;
        try {
            while (!done.await(5, TimeUnit.MILLISECONDS)) {
                // The main looper is idled by hand while waiting, since under Robolectric nothing
                // posted to Android's main thread runs otherwise, unlike on a phone.
                ShadowLooper.idleMainLooper();
                if (System.currentTimeMillis() > end)
                    throw new AssertionError("the game's thread did not run the code");
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        if (failure.get() != null)
            throw new AssertionError(failure.get());
        return result.get();
    }

    public void onGame(final Runnable code) {
        onGame(new Callable<Object>() {
            @Override
            public Object call() {
                code.run();
                return null;
            }
        });
    }

    /** Waits until the condition, checked on the game's thread, holds. */
    public void waitFor(Callable<Boolean> condition, float seconds) {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (!Boolean.TRUE.equals(onGame(condition))) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out after " + seconds + " s");
            idle(0.016f);
        }
    }

    /** Lets the given number of frames pass. */
    public void frames(int count) {
        for (int i = 0; i < count; i++)
            onGame(new Runnable() {
                @Override
                public void run() {
                }
            });
    }

    /** Waits, keeping the main looper running. */
    public void idle(float seconds) {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        do {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
    }

    // ---------------------------------------------------------------- life cycle

    /** Pauses the activity and waits until the game's pause has run on the loop. */
    public void pause() {
        int before = logged("paused");
        controller.pause();
        waitForLog("paused", before);
    }

    /** Resumes the activity and waits until the game's resume has run on the loop. */
    public void resume() {
        int before = logged("resumed");
        controller.resume();
        waitForLog("resumed", before);
    }

    private static int logged(String message) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AndroidGraphics"))
            if (item.msg.equals(message))
                count++;
        return count;
    }

    private void waitForLog(String message, int before) {
        long end = System.currentTimeMillis() + 5000;
        while (logged(message) == before) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("the game did not log " + message);
            idle(0.005f);
        }
    }

    public void stop() {
        controller.pause().stop().destroy();
        looping = false;
        try {
            loop.join(2000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Fires the next scheduled alarm: starts the service that its intent names. */
    public boolean fireAlarm() {
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        if (alarm == null)
            return false;
        PendingIntent operation = alarm.operation;
        Intent intent = shadowOf(operation).getSavedIntent();
        // The service starts now, with flags 0 and start id 1, while a phone would deliver the
        // PendingIntent only at the alarm's time.
        Robolectric.buildService(NotifyService.class, intent).create().startCommand(0, 1);
        return true;
    }

    // ---------------------------------------------------------------- the start

    @Test
    public void start() throws Exception {
        start(true);
        String taps = System.getProperty("taps", "");
        if (!taps.isEmpty()) {
            for (String line : Files.readAllLines(Paths.get(taps), StandardCharsets.UTF_8)) {
                String[] w = line.trim().split("\\s+");
                if (w[0].equals("tap")) {
                    tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
                } else if (w[0].equals("hold")) {
                    press(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
                    idle(Float.parseFloat(w[3]));
                    release(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
                } else if (w[0].equals("wait")) {
                    idle(Float.parseFloat(w[1]));
                } else if (w[0].equals("pause")) {
                    pause();
                } else if (w[0].equals("resume")) {
                    resume();
                }
            }
        }
        stop();
        for (ShadowLog.LogItem item : ShadowLog.getLogs())
            System.out.println(item.tag + ": " + item.msg);
    }
}
