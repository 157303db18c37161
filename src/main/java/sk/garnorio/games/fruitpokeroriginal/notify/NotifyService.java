/*
 * Service started by the alarm's pending intent: when the start intent carries the INTENT_NOTIFY
 * flag, it posts the free-coins notification and then stops itself. onCreate obtains the
 * notification manager that showNotification and cancelAll depend on, so those work only after the
 * service has been created. Binding returns a binder that exposes this instance.
 */
package sk.garnorio.games.fruitpokeroriginal.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import sk.garnorio.games.fruitpokeroriginal.AndroidLauncher;
import sk.garnorio.games.fruitpokeroriginal.R;

public class NotifyService extends Service
{
    public static final String INTENT_NOTIFY = "sk.garnorio.games.fruitpokeroriginal.service.INTENT_NOTIFY";
    private NotificationManager mNM;
    /**
     * A fixed id means each new notification replaces the previous one in the tray rather than
     * stacking.
     */
    private static final int NOTIFICATION = 454848305;
    /**
     * Channel id used on Android 8 and later; creating a channel again with an existing id keeps
     * that channel.
     */
    private static final String CHANNEL = "free_coins";

    @Override
    public void onCreate()
    {
        Log.i("NotifyService", "onCreate()");
        mNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    //--------------------------------------------------------------------------------------------------------------------

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        Log.i("LocalService", "Received start id " + startId + ": " + intent);
        // A missing extra defaults to false; stopSelf is reached only through showNotification, so
        // a start without the flag leaves the service running.
        boolean payload = intent.getBooleanExtra(INTENT_NOTIFY, false);
        if (payload)
        {
            showNotification();
        }
        // Not sticky: if the process is killed, the system does not recreate the service until
        // another start request arrives.
        return START_NOT_STICKY;
    }

    //--------------------------------------------------------------------------------------------------------------------

    private final IBinder mBinder = new ServiceBinder();

    public class ServiceBinder extends Binder
    {
        NotifyService getService()
        {
            return NotifyService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return mBinder;
    }

    /**
     * Shows the free coins notification and stops the service.
     */
    private void showNotification()
    {
        // Below API 16 Notification.Builder has no build method, so nothing is posted there, but
        // the service still stops.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Tapping the notification opens the launcher activity. Any earlier pending activity
            // intent is cancelled and replaced. Newer Android versions require a mutability flag,
            // which exists from API 23.
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(this, AndroidLauncher.class), PendingIntent.FLAG_CANCEL_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
            long when = System.currentTimeMillis();
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Notification.Builder nB = new Notification.Builder(this);
            // From Android 8 a notification is shown only in a channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mNM.createNotificationChannel(new NotificationChannel(CHANNEL, "Free coins", NotificationManager.IMPORTANCE_DEFAULT));
                nB.setChannelId(CHANNEL);
            }
            nB.setSmallIcon(R.drawable.ic_stat_notify_icon);
            nB.setContentTitle("Let's play!");
            nB.setContentText("We have free coins for you!");
            nB.setWhen(when);
            nB.setContentIntent(contentIntent);
            nB.setSound(alarmSound);
            Notification notification = nB.build();
            // Auto-cancel removes the notification from the tray once the user taps it.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            mNM.notify(NOTIFICATION, notification);
        }
        // Runs whether or not a notification was posted, ending the service after each flagged
        // start.
        stopSelf();
    }

    public void cancelAll()
    {
        mNM.cancelAll();
    }
}
