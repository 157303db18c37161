/*
 * Binds to ScheduleService and forwards alarm requests to the bound instance. The bound instance
 * arrives asynchronously in onServiceConnected, so doBindService must come first, and
 * setAlarmForNotification silently drops requests until the connection is up. doUnbindService
 * clears both the flag and the reference.
 */
package sk.garnorio.games.fruitpokeroriginal.notify;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.Calendar;

/**
 * Binds ScheduleService and hands alarm requests to it.
 */
public class ScheduleClient
{
    public final Context mContext;
    private ScheduleService mBoundService;
    private boolean mIsBound;

    public ScheduleClient(Context context)
    {
        mContext = context;
    }

    public void doBindService()
    {
        if (mIsBound)
            return;
        // mIsBound takes bindService's result, so a failed bind leaves it false and a later call
        // tries to bind again.
        mIsBound = mContext.bindService(new Intent(mContext, ScheduleService.class), mConnection, Context.BIND_AUTO_CREATE);
    }

    private final ServiceConnection mConnection = new ServiceConnection()
    {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service)
        {
            // The cast holds only for the ServiceBinder that ScheduleService returns from its
            // bind.
            mBoundService = ((ScheduleService.ServiceBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName className)
        {
            mBoundService = null;
        }
    };

    /**
     * Does nothing while the service is not connected.
     */
    public void setAlarmForNotification(Calendar c)
    {
        if (mBoundService != null)
            mBoundService.setAlarm(c);
    }

    public void doUnbindService()
    {
        if (mIsBound)
        {
            mContext.unbindService(mConnection);
            // Cleared here because Android calls onServiceDisconnected only when a connection is
            // lost, not on an explicit unbind.
            mBoundService = null;
            mIsBound = false;
        }
    }
}
