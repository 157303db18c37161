/*
 * Implements NotificationHandler on Android by turning a delay in seconds into an absolute
 * calendar time for the schedule client. Cancelling removes whatever alarm PendingIntentHolder
 * last stored.
 */
package sk.garnorio.games.fruitpokeroriginal.notify;

import android.app.AlarmManager;
import android.content.Context;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import sk.garnorio.games.fruitpokeroriginal.Log;

public class AndroidNotify extends NotificationHandler
{
    private ScheduleClient scheduleClient;
    private AlarmManager alarmManager;

    DateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd hh:mm:ss");

    public AndroidNotify(ScheduleClient scheduleClient)
    {
        this.scheduleClient = scheduleClient;
        alarmManager = (AlarmManager) scheduleClient.mContext.getSystemService(Context.ALARM_SERVICE);
    }

    public void notifyAboutFreeCoins(int inSeconds)
    {
        Calendar c = Calendar.getInstance();
        // The delay is added to the current time, so 3600 gives a calendar one hour from now.
        c.add(Calendar.SECOND, inSeconds);
        scheduleClient.setAlarmForNotification(c);
        Log.debug("Notification set for: " + dateFormat.format(c.getTime()));
    }

    public void cancelAll()
    {
        // The holder stays null until an AlarmTask has run, so before the first schedule this only
        // logs.
        if (PendingIntentHolder.pendingIntent != null)
            alarmManager.cancel(PendingIntentHolder.pendingIntent);
        Log.debug("All notifications was canceled");
    }
}
