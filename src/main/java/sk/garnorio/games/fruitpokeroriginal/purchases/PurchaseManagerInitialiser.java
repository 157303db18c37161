/*
 * Platform hook the helper calls to start setting up the purchase manager.
 */
package sk.garnorio.games.fruitpokeroriginal.purchases;

public interface PurchaseManagerInitialiser {

    void initPurchaseManager();
}
