/*
 * Sets up the gdx-pay purchase system with one entitlement offer, four consumable offers and
 * per-store parameters, then allows purchase and restore requests only after installation has
 * finished. init installs a GdxPayObserver, and that observer sets initialised, not init:
 * handleInstall sets it to true and handleInstallError sets it to false. Until the asynchronous
 * install callback succeeds, purchase and restore show a "Purchases disabled" warning.
 * getInformation needs only a manager, so the observer can read prices before initialised is set.
 */
package sk.garnorio.games.fruitpokeroriginal.purchases;

import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.Offer;
import com.badlogic.gdx.pay.OfferType;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseSystem;

import sk.garnorio.games.fruitpokeroriginal.Log;
import sk.garnorio.games.fruitpokeroriginal.data.Toast;
import sk.garnorio.games.fruitpokeroriginal.enums.ToastSeverity;
import sk.garnorio.games.fruitpokeroriginal.objects.OM;
import sk.garnorio.games.fruitpokeroriginal.utils.EncryptUtils;
import sk.garnorio.games.fruitpokeroriginal.utils.ToastUtils;

public class GdxPayHelper {
    /**
     * Written only by GdxPayObserver. The guard in init skips setup only once this is true, so
     * init runs setup again if it is called while an install is pending or after an install
     * failed.
     */
    public static boolean initialised = false;

    public static void init() {
        if (!GdxPayHelper.initialised) {
            PurchaseSystem.onAppRestarted();

            // With no platform manager nothing is installed and initialised stays false, so every
            // later purchase or restore shows the warning toast.
            if (PurchaseSystem.hasManager()) {
                PurchaseManagerConfig pmc = new PurchaseManagerConfig();
                // PRODUCT_0 is registered as a non-consumable entitlement and PRODUCT_1 to
                // PRODUCT_4 as consumables. Each identifier is the product's key, the same key
                // that purchase and getInformation pass to the store.
                pmc.addOffer(new Offer().setType(OfferType.ENTITLEMENT).setIdentifier(IAPProduct.PRODUCT_0.getKey()));
                pmc.addOffer(new Offer().setType(OfferType.CONSUMABLE).setIdentifier(IAPProduct.PRODUCT_1.getKey()));
                pmc.addOffer(new Offer().setType(OfferType.CONSUMABLE).setIdentifier(IAPProduct.PRODUCT_2.getKey()));
                pmc.addOffer(new Offer().setType(OfferType.CONSUMABLE).setIdentifier(IAPProduct.PRODUCT_3.getKey()));
                pmc.addOffer(new Offer().setType(OfferType.CONSUMABLE).setIdentifier(IAPProduct.PRODUCT_4.getKey()));

                String publicKeyEncrypted = "8c/db+7nPCAOnRIbVnSLQrIDtn13NfoexmY9hSKIp42zoaZNEyq0Vcu3FIk4cYOBNBTCK5l6RuBk9oC/Z2/IWZ/EFTgcfQ9JzCe9+7LMv54SY/hHN2WY80Zj+frtgGtD8Cugg0JtquLc5o8uM+qTfD6hFgvr1QPREo9jpy/+Qr8sl5lHfN/7JDXuW9flYjVWU3+h6z0bFtHAhfIiPexzqMjHM6umq/J8Gdwggq1dIFyBwBOZfIN/3siq1f6i/lB1VPFczKK0DZEtFbT7g7Vo/Og+qJJGRty5oTdp8Ff5NKYqrekG9ztsbcThA3P06qP6uGhKFluGggqHpR15VWrs75hfmp9y6wgkUIT67DUTNWkZ59GjKCgl+nNGAQbOIOvJDwPASwQlmiVOUKjHjtNataqdMo0hmGP8HqxEMah9xKVzN1dsHDNvGSUoq3Wfi81YcOa0eL3nz0mVRQjL4Iq4tHLAS3xbDw6oYvHFg+rZNZ4i4evPIf09fg4VvXW0aS3sZPWgeFdTM5W+K0jDDMfrsm35f9OQXigb";
                // This fallback is kept if decryptIAP throws. The exception is only logged and
                // setup continues with this value.
                String publicKeyDecrypted = "robovm";
                try {
                    publicKeyDecrypted = EncryptUtils.decryptIAP(publicKeyEncrypted);
                } catch(Exception e) {
                    Log.error(e.getLocalizedMessage());
                }
                // The decrypted value becomes the Google store parameter, while the Apple store
                // gets a fixed string.
                pmc.addStoreParam(PurchaseManagerConfig.STORE_NAME_ANDROID_GOOGLE, publicKeyDecrypted);
                pmc.addStoreParam(PurchaseManagerConfig.STORE_NAME_IOS_APPLE, "none");

                // Install runs asynchronously, and its result arrives through the observer's
                // handleInstall or handleInstallError.
                PurchaseSystem.install(new GdxPayObserver(), pmc);
            }
        }
    }

    /**
     * True only when a manager exists and the observer has received a successful install callback.
     */
    private static  boolean isInitialised() {
        return PurchaseSystem.hasManager() && GdxPayHelper.initialised;
    }

    public static void purchase(IAPProduct product) {
        if (isInitialised()) {
            // The processing dialog is shown before the request. Every purchase callback in the
            // observer (success, error or cancel) hides it again.
            OM.processingDialog.show();
            PurchaseSystem.purchase(product.getKey());
        }
        else {
            ToastUtils.show(new Toast(ToastSeverity.WARN, "Purchases disabled"));
        }
    }

    public static void restore() {
        if (isInitialised()) {
            // No dialog is shown here. Results arrive through handleRestore or handleRestoreError.
            PurchaseSystem.purchaseRestore();
        }
        else {
            ToastUtils.show(new Toast(ToastSeverity.WARN, "Purchases disabled"));
        }
    }

    public static Information getInformation(IAPProduct product) {
        // Returns null when there is no manager, so callers must check the result, as
        // handleInstall does.
        if (PurchaseSystem.hasManager()) return PurchaseSystem.getInformation(product.getKey());
        else return null;
    }
}
