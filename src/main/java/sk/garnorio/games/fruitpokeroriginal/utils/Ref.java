/*
 * Holds static references to purchase objects so any code can reach them; each stays null until
 * other code assigns it.
 */
package sk.garnorio.games.fruitpokeroriginal.utils;

import com.badlogic.gdx.pay.PurchaseManager;

import sk.garnorio.games.fruitpokeroriginal.purchases.PurchaseHelper;
import sk.garnorio.games.fruitpokeroriginal.purchases.PurchaseManagerInitialiser;

/**
 * Global references
 */
public class Ref {

    public static PurchaseHelper purchaseHelper;

    public static PurchaseManager purchaseManager;

    public static PurchaseManagerInitialiser purchaseManagerInitialiser;
}
