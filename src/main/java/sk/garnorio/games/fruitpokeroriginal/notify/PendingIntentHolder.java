/*
 * Process-wide slot for the last alarm pending intent, written by AlarmTask and read by
 * AndroidNotify to cancel it.
 */
package sk.garnorio.games.fruitpokeroriginal.notify;

import android.app.PendingIntent;

public class PendingIntentHolder
{
	public static PendingIntent pendingIntent = null;
}
