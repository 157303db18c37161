package sk.garnorio.games.fruitpokeroriginal.utils;

import sk.garnorio.games.fruitpokeroriginal.FPOGame;
import sk.garnorio.games.fruitpokeroriginal.notify.NotificationHandler;

/**
 * Global objects used as references
 *
 * Contains global objects references, so they are accessible from anywhere
 */
public class G {
    /**
     * Global access for game.
     */
    public static FPOGame game;

    public static NetworkUtils networkUtils;

    public static AbstractRateGameUtils rateGameUtils;

    /**
     * Null until assigned from outside, so NotifyUtils checks it before each call.
     */
    public static NotificationHandler notification;
}
