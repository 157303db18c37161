/*
 * Checks the free-coins reminder against Robolectric's alarm and notification shadows. Pausing the
 * game must schedule one RTC alarm for the time the next reward becomes due, and firing that alarm
 * must post the notification. Resuming cancels the alarm, and with notifications turned off a
 * pause schedules nothing.
 */
package sk.garnorio.games.fruitpokeroriginal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;
import java.util.concurrent.Callable;

import sk.garnorio.games.fruitpokeroriginal.data.Data;

public class ReminderTest extends LaunchedGame {

    private ShadowAlarmManager alarms;

    @Before
    public void closeBannerFirst() {
        // The shadow is taken before each test so that getScheduledAlarms sees the alarms set
        // during that test.
        alarms = shadowOf((AlarmManager) phone.activity.getSystemService(Context.ALARM_SERVICE));
        closeBanner();
    }

    @Test
    public void pauseSchedulesReminderThatPostsNotificationAndResumeCancelsIt() {
        long due = phone.onGame(new Callable<Long>() {
            @Override
            public Long call() {
                // The reminder is due one free-coins interval after the last reward.
                return Data.data.lastRewardDate.getTime() + Data.data.freeCoinsIntervalInMillis;
            }
        });
        phone.pause();
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(1, scheduled.size());
        assertEquals(AlarmManager.RTC, scheduled.get(0).type);
        // The trigger time may be up to 2000 ms from the computed due time, since it is computed
        // when the pause happens.
        assertEquals(due, scheduled.get(0).triggerAtTime, 2000);

        // Fires the scheduled alarm and expects exactly one notification to be posted.
        assertTrue(phone.fireAlarm());
        NotificationManager manager = (NotificationManager) phone.activity.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Let's play!", shadowOf(posted.get(0)).getContentTitle());
        // Android 8 drops a notification without a channel; Android 12 refuses a pending intent
        // without a mutability flag.
        assertNotNull(manager.getNotificationChannel(posted.get(0).getChannelId()));
        assertTrue(shadowOf(posted.get(0).contentIntent).isImmutable());

        phone.resume();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void notificationsOffSchedulesNothing() {
        phone.tap(Screens.SETTINGS_X, Screens.SETTINGS_Y);
        // The notifications row of the settings dialog, which turns the setting off from its
        // first-run value.
        phone.tap(360, 680);
        assertEquals(false, phone.onGame(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Data.data.settingsNotifications;
            }
        }));
        phone.pause();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }
}
