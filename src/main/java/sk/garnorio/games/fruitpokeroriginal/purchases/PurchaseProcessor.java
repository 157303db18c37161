/*
 * Applies the effect of a completed purchase from its store identifier: the identifier is looked
 * up in the catalogue and dispatched by the product's consumable flag. Consumables add their coins
 * to the wallet, and the one handled non-consumable unlocks the one-million bet limit. Each
 * applied effect is saved at once and announced with a toast.
 */
package sk.garnorio.games.fruitpokeroriginal.purchases;

import sk.garnorio.games.fruitpokeroriginal.actions.GameActions;
import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.data.Toast;
import sk.garnorio.games.fruitpokeroriginal.enums.ToastSeverity;
import sk.garnorio.games.fruitpokeroriginal.objects.OM;
import sk.garnorio.games.fruitpokeroriginal.persistence.PersistenceManager;
import sk.garnorio.games.fruitpokeroriginal.utils.NumberUtils;
import sk.garnorio.games.fruitpokeroriginal.utils.ToastUtils;

public class PurchaseProcessor {

    public void processPurchase(String identifier) {

        IAPProduct iapProduct = IAPProduct.getByKey(identifier);
        if (iapProduct == null) {
            ToastUtils.show(new Toast(ToastSeverity.WARN, "Unknown product"));
        } else {
            if (iapProduct.consumable) {
                processConsumablePurchase(iapProduct);
            } else {
                processNonConsumablePurchase(iapProduct);
            }
        }
    }

    private void processNonConsumablePurchase(IAPProduct iapProduct) {
        //if bought purchase up to 1m
        if (iapProduct.getKey().equals(IAPProduct.PRODUCT_0.getKey())) {
            Data.data.purchasedUpToMillion = true;
            // Saved right away so the unlock is written to storage rather than only held in
            // memory.
            PersistenceManager.save();

            //update button
            OM.dialogStore.refreshPrices();
            //update bet dialog
            OM.dialogBet.refreshPrices();

            ToastUtils.show(new Toast(ToastSeverity.INFO, "Bet limit 1 million active!"));
        }
    }

    private void processConsumablePurchase(IAPProduct iapProduct) {
        //if bought coins
        if (iapProduct.coins > 0) {
            GameActions.addToWallet(iapProduct.coins);
            PersistenceManager.save();

            //show purchase success dialog
            String coinsFormatted = NumberUtils.formatNumber(iapProduct.coins);
            ToastUtils.show(new Toast(ToastSeverity.INFO, coinsFormatted + " coins", "added to the wallet!"));
        }
    }
}
