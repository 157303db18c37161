package sk.garnorio.games.fruitpokeroriginal.utils;

import sk.garnorio.games.fruitpokeroriginal.data.Data;

public class NotifyUtils {

    /**
     * Add message about Free coins in notification bar with specified time
     * @param timeFromNow time since now
     */
    public static void addNotifyAboutFreeCoins(int timeFromNow) {
        // Cancelling first leaves at most one pending free-coins notice. Turning notifications off
        // also clears older ones.
        cancelAll();
        if (Data.data.settingsNotifications && G.notification != null) {
            G.notification.notifyAboutFreeCoins(timeFromNow);
        }
    }

    public static void cancelAll() {
        if (G.notification != null) {
            G.notification.cancelAll();
        }
    }
}
