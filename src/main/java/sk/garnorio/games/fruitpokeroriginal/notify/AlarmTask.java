/*
 * Builds a pending intent that starts NotifyService with the notify flag set, stores it in
 * PendingIntentHolder so it can be cancelled later, and registers it with the system alarm service
 * for the given calendar time.
 */
package sk.garnorio.games.fruitpokeroriginal.notify;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Calendar;

public class AlarmTask implements Runnable
{
	private final Context context;
	private final AlarmManager am;
	private final Calendar date;
	
	public AlarmTask(Context context, Calendar date)
	{
		this.context = context;
		this.am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		this.date = date;
	}
	
	public void run()
	{
		// Request to start our service when the alarm date is upon us
		Intent intent = new Intent(context, NotifyService.class);
		intent.putExtra(NotifyService.INTENT_NOTIFY, true);
		int flags = 0;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
			flags = PendingIntent.FLAG_IMMUTABLE;
		PendingIntent pI = PendingIntent.getService(context, 0, intent, flags);
		PendingIntentHolder.pendingIntent = pI;
		// RTC counts in wall-clock milliseconds but does not wake a sleeping device, so the alarm
		// is delivered when the device next wakes.
		am.set(AlarmManager.RTC, date.getTimeInMillis(), pI);
	}
}
