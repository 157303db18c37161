/*
 * Receives purchase-manager callbacks: on install it copies each product's store price and
 * currency into the catalogue, and on purchase or restore it hands transaction identifiers to a
 * purchase processor. Every purchase and restore outcome hides the processing dialog shown when
 * the purchase began. Install success and failure both clear the helper's in-progress flag, but
 * only a full load of every product marks the helper initialised and refreshes the open price
 * dialogs.
 */
package sk.garnorio.games.fruitpokeroriginal.purchases;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.Transaction;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sk.garnorio.games.fruitpokeroriginal.data.Toast;
import sk.garnorio.games.fruitpokeroriginal.enums.ToastSeverity;
import sk.garnorio.games.fruitpokeroriginal.objects.OM;
import sk.garnorio.games.fruitpokeroriginal.utils.Ref;
import sk.garnorio.games.fruitpokeroriginal.utils.ToastUtils;

public class PurchaseObserver implements com.badlogic.gdx.pay.PurchaseObserver {

    /**
     * Matches digits with an optional dot and/or comma before the final digit run, e.g. "1,99" in
     * "1,99 €".
     */
    private Pattern pattern = Pattern.compile("[0-9]*\\.?,?[0-9]+");

    private PurchaseProcessor pp = new PurchaseProcessor();

    @Override
    public void handleInstall() {
        // Counts products whose information carried a currency code, not merely those with a
        // price.
        int loaded = 0;
        for (IAPProduct product : IAPProduct.values()) {
            Information info = Ref.purchaseHelper.getInformation(product);

            if (info != null) {
                //price
                if (info.getPriceAsDouble() != null) {
                    product.price = info.getPriceAsDouble().floatValue();
                } else if (info.getLocalPricing() != null) {
                    // fallback: take the last number found in the localized price text
                    Matcher matcher = pattern.matcher(info.getLocalPricing());
                    // Stays "0.0" when the text contains no number, giving a price of 0.
                    String value = "0.0";
                    while (matcher.find()) {
                        value = matcher.group();
                    }
                    // Commas become dots so Float.parseFloat accepts the value: "1,99" becomes
                    // 1.99.
                    product.price = Float.parseFloat(value.replaceAll(",", "."));
                }
                if (info.getPriceCurrencyCode() != null) {
                    IAPProduct.currencyCode = info.getPriceCurrencyCode();
                    loaded++;
                }

                Gdx.app.log("PurObs", "install product " + product.getKey() + " success");
            } else {
                Gdx.app.log("PurObs", "install product " + product.getKey() + " is null");
            }
        }

        Ref.purchaseHelper.initialisationInProgress = false;

        // Initialisation counts as complete only if all five products reported a currency code;
        // otherwise the flag stays false and purchases keep showing the disabled toast.
        if (loaded == IAPProduct.values().length) {
            Ref.purchaseHelper.initialised = true;
            //update prices
            if (OM.dialogStore != null) OM.dialogStore.refreshPrices();
            if (OM.dialogBet != null) OM.dialogBet.refreshPrices();
            if (OM.dialogWallet != null) OM.dialogWallet.refreshPrices();
        } else {
            Gdx.app.log("PurObs", "install loaded products count " + loaded + " is not as defined " + IAPProduct.values().length);
        }
    }

    @Override
    public void handleInstallError(Throwable e) {
        // Clearing both flags lets a later initPurchaseSystem call start over.
        Ref.purchaseHelper.initialised = false;
        Ref.purchaseHelper.initialisationInProgress = false;
    }

    @Override
    public void handleRestore(Transaction[] transactions) {
        //hide processing dialog
        hideProcessingDialog();

        // Each restored transaction is processed exactly like a new purchase of that identifier.
        if (transactions != null) {
            for (Transaction transaction : transactions) {
                pp.processPurchase(transaction.getIdentifier());
            }
        }
    }

    @Override
    public void handleRestoreError(Throwable throwable) {
        //hide processing dialog
        hideProcessingDialog();
    }

    @Override
    public void handlePurchase(Transaction transaction) {
        //hide processing dialog
        hideProcessingDialog();

        //process purchase
        pp.processPurchase(transaction.getIdentifier());
    }

    @Override
    public void handlePurchaseError(Throwable throwable) {
        hideProcessingDialog();

        ToastUtils.show(new Toast(ToastSeverity.WARN, "Purchase error"));
    }

    @Override
    public void handlePurchaseCanceled() {
        //hide processing dialog
        hideProcessingDialog();
    }

    private void hideProcessingDialog() {
        if (OM.processingDialog != null) {
            OM.processingDialog.hide();
        }
    }
}
