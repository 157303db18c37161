/*
 * Defines the fixed catalogue of in-app products, each pairing a store key with a coin amount, a
 * price and a consumable flag. The five static instances are the only products; listProducts backs
 * lookups by key, and values() builds a fresh array of the same five. getKey picks the plain or
 * prefixed key by platform, so store identifiers must match that choice.
 */
package sk.garnorio.games.fruitpokeroriginal.purchases;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class IAPProduct {

    private static final String IOS_PREFIX = "fpo_";
    /**
     * Shared by all products; handleInstall overwrites it with each reported currency code, so it
     * holds the last one seen, or "?" until then.
     */
    public static String currencyCode = "?";

    public static final Locale locale = Locale.getDefault();

    private String key;
    private String iosKey;
    public long coins;
    /**
     * Starts at 0 for every product and is replaced once store information loads.
     */
    public float price;
    public boolean consumable;

    public static IAPProduct PRODUCT_0 = new IAPProduct("up_to_million", 0, 0f, false);
    public static IAPProduct PRODUCT_1 = new IAPProduct("coins_1", 2500, 0f, true);
    public static IAPProduct PRODUCT_2 = new IAPProduct("coins_2", 7500, 0f, true);
    public static IAPProduct PRODUCT_3 = new IAPProduct("coins_5", 25000, 0f, true);
    public static IAPProduct PRODUCT_4 = new IAPProduct("coins_10", 100000, 0f, true);

    public static List<IAPProduct> listProducts = new ArrayList<IAPProduct>();
    static {
        listProducts.add(PRODUCT_0);
        listProducts.add(PRODUCT_1);
        listProducts.add(PRODUCT_2);
        listProducts.add(PRODUCT_3);
        listProducts.add(PRODUCT_4);
    }

    public IAPProduct(String key, long coins, float price, boolean consumable) {
        this.key = key;
        this.iosKey = IOS_PREFIX + key;
        this.coins = coins;
        this.price = price;
        this.consumable = consumable;
    }

    /**
     * Formats with two decimals in the default locale captured at class load, e.g. price 2.5 gives
     * "2.50", or "2,50" where the locale uses a decimal comma.
     */
    public String getLocalizedPriceNumberOnly() {
        return String.format(locale, "%.2f", price);
    }

    public static IAPProduct[] values() {
        return new IAPProduct[] {PRODUCT_0, PRODUCT_1, PRODUCT_2, PRODUCT_3, PRODUCT_4};
    }

    /**
     * Compares against getKey(), so on iOS an identifier matches only in its prefixed form; an
     * unknown key yields null.
     */
    public static IAPProduct getByKey(String key) {
        for (IAPProduct product : listProducts) {
            if (product.getKey().equals(key)) {
                return product;
            }
        }
        return null;
    }

    public String getKey() {
        if (Application.ApplicationType.iOS == Gdx.app.getType()) {
            return iosKey;
        }
        return key;
    }
}
