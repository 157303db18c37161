/*
 * Logs the time passed since a System.nanoTime() start value, as a divider line, an optional
 * message and the elapsed time.
 */
package sk.garnorio.games.fruitpokeroriginal.utils;

import sk.garnorio.games.fruitpokeroriginal.Log;

public class TestUtils {


    public static void printElapsedTime(long startTime) {
        printElapsedTime(startTime, null);
    }

    public static void printElapsedTime(long startTime, String message) {
        long elapsedTime = System.nanoTime() - startTime;
        // The result is in milliseconds: 2,500,000 ns elapsed logs as 2.5.
        double seconds = elapsedTime / 1000000.0;
        Log.debug("---------------------------------------------------");
        // A null or blank message is skipped, leaving just the divider and the time.
        if (message != null && !message.trim().isEmpty()) {
            Log.debug(message);
        }
        Log.debug("Milliseconds: " + seconds);
    }

}
