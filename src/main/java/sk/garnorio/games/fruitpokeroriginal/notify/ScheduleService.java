/*
 * Bound service whose clients call setAlarm; each call runs an AlarmTask synchronously, with this
 * service as its context. A start request only logs.
 */
package sk.garnorio.games.fruitpokeroriginal.notify;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import java.util.Calendar;

/**
 * This Service is responsible for starting alarms based on a request from an Activity.
 */
public class ScheduleService extends Service 
{
    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        Log.i("ScheduleService", "Received start id " + startId + ": " + intent);
        // Sticky: the system recreates the service after its process is killed, possibly passing a
        // null intent.
        return START_STICKY; 
    }

    private final IBinder mBinder = new ServiceBinder();
    
    public class ServiceBinder extends Binder 
    {
        ScheduleService getService() 
        {
            return ScheduleService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) 
    {
        return mBinder;
    }


    public void setAlarm(Calendar c)
    {
        new AlarmTask(this, c).run();
    }
}
