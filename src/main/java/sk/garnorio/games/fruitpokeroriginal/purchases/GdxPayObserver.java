/*
 * Receives gdx-pay callbacks. On install it copies each product's price and currency from the
 * store information into IAPProduct, refreshes the store, bet and wallet dialogs, and only then
 * marks GdxPayHelper initialised. Purchase and restore callbacks hide the processing dialog and
 * pass each transaction identifier to one shared PurchaseProcessor. Errors show warning toasts,
 * while a cancel only hides the dialog.
 */
package sk.garnorio.games.fruitpokeroriginal.purchases;

import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sk.garnorio.games.fruitpokeroriginal.data.Toast;
import sk.garnorio.games.fruitpokeroriginal.enums.ToastSeverity;
import sk.garnorio.games.fruitpokeroriginal.objects.OM;
import sk.garnorio.games.fruitpokeroriginal.utils.ToastUtils;

public class GdxPayObserver implements PurchaseObserver {
    /**
     * Matches optional digits, an optional dot, an optional comma, then at least one digit. For
     * example, "US$ 4.99" yields "4.99" and "1,99 €" yields "1,99".
     */
    private Pattern pattern = Pattern.compile("[0-9]*\\.?,?[0-9]+");
    private PurchaseProcessor pp = new PurchaseProcessor();

    @Override
    public void handleInstall() {
        for (IAPProduct p : IAPProduct.values()) {
            Information i = GdxPayHelper.getInformation(p);
            if (i != null) {
                // The price in cents takes priority, so 199 becomes 1.99f. A product with neither
                // value keeps its previous price.
                if (i.getPriceInCents() != null) {
                    p.price = (float) i.getPriceInCents() / 100f;
                } else if (i.getLocalPricing() != null) {
                    // take the last number found in the localized price text
                    String price = "0.0";
                    Matcher m = pattern.matcher(i.getLocalPricing());
                    while (m.find()) {
                        price = m.group();
                    }
                    // Commas are replaced with dots so that Float.parseFloat reads "1,99" as 1.99.
                    p.price = Float.parseFloat(price.replaceAll(",", "."));
                }
                // currencyCode is a single static field, so the last product that reports a code
                // sets it for all products.
                if (i.getPriceCurrencyCode() != null) IAPProduct.currencyCode = i.getPriceCurrencyCode();
            }
        }
        OM.dialogStore.refreshPrices();
        OM.dialogBet.refreshPrices();
        OM.dialogWallet.refreshPrices();
        // Set after the dialogs have refreshed their prices. Purchase and restore stay disabled
        // until this point.
        GdxPayHelper.initialised = true;
    }

    @Override
    public void handleInstallError(final Throwable e) {
        // Keeps purchases disabled without showing any message.
        GdxPayHelper.initialised = false;
    }

    @Override
    public void handleRestore(final Transaction[] transactions) {
        OM.processingDialog.hide();
        // A null array is ignored. Each restored identifier goes through the same processPurchase
        // path as a new purchase.
        if (transactions != null) {
            for (Transaction t : transactions) {
                pp.processPurchase(t.getIdentifier());
            }
        }
    }

    @Override
    public void handleRestoreError(final Throwable e) {
        OM.processingDialog.hide();
        ToastUtils.show(new Toast(ToastSeverity.WARN, "Unable to restore"));
    }

    @Override
    public void handlePurchase(final Transaction transaction) {
        OM.processingDialog.hide();
        pp.processPurchase(transaction.getIdentifier());
    }

    @Override
    public void handlePurchaseError(final Throwable e) {
        OM.processingDialog.hide();
        ToastUtils.show(new Toast(ToastSeverity.WARN, "Purchase error"));
    }

    @Override
    public void handlePurchaseCanceled() {
        OM.processingDialog.hide();
    }
}
