/*
 * Platform-neutral contract for scheduling the free-coins reminder after a delay in seconds and
 * for cancelling scheduled reminders.
 */
package sk.garnorio.games.fruitpokeroriginal.notify;

public abstract class NotificationHandler
{
    public abstract void notifyAboutFreeCoins(int inSeconds);
    public abstract void cancelAll();
}
