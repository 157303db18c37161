package sk.garnorio.games.fruitpokeroriginal.utils;

import java.util.Calendar;
import java.util.Random;

/**
 * Utility class for random numbers generation
 */
public class Rand {

    /**
     * Seeded with the current time in milliseconds, so sequences differ between runs.
     */
    public static Random random = new Random(Calendar.getInstance().getTimeInMillis());

    /**
     * Returns random float value from range 0 to max
     *
     * @param max the higher bound for generated float
     * @return random value in range 0 to max
     */
    public static float nextFloat(float max) {
        // The result lies in [0, max), or in (max, 0] when max is negative.
        return random.nextFloat() * max;
    }

    /**
     * Returns random float value from range min to max
     *
     * @param min minimal valud for generated float
     * @param max maximal value for generated float
     * @return random value in range min to max
     */
    public static float nextFloat(float min, float max) {

        // Equal bounds are allowed and always return min. Otherwise the result lies in [min, max).
        if (min > max) {
            throw new IllegalArgumentException("max " + max + " must be greater then min " + min);
        }
        return random.nextFloat() * (max - min) + min;
    }
}
