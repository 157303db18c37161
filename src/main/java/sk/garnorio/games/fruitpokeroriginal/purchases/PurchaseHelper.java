/*
 * Guards access to the shared purchase manager and builds the store configuration that lists every
 * product. Initialisation is started here through the platform initialiser, while the two flags
 * are cleared or set by the purchase observer once installation finishes or fails. Purchases and
 * restores go through only when the manager exists, installed() is true and initialised is set;
 * otherwise a warning toast is shown.
 */
package sk.garnorio.games.fruitpokeroriginal.purchases;

import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.Offer;
import com.badlogic.gdx.pay.OfferType;
import com.badlogic.gdx.pay.PurchaseManagerConfig;

import sk.garnorio.games.fruitpokeroriginal.data.Toast;
import sk.garnorio.games.fruitpokeroriginal.enums.ToastSeverity;
import sk.garnorio.games.fruitpokeroriginal.objects.OM;
import sk.garnorio.games.fruitpokeroriginal.utils.Ref;
import sk.garnorio.games.fruitpokeroriginal.utils.ToastUtils;

public class PurchaseHelper {

    public boolean initialisationInProgress = false;
    public boolean initialised = false;

    public PurchaseHelper() {
    }

    public void initPurchaseSystem() {
        // The in-progress flag keeps repeated calls from starting a second initialisation while
        // one is pending; if no initialiser is registered nothing changes, so a later call can try
        // again.
        if (!isFullyInitialised() && !initialisationInProgress) {
            if (Ref.purchaseManagerInitialiser != null) {
                initialisationInProgress = true;
                Ref.purchaseManagerInitialiser.initPurchaseManager();
            }
        }
    }

    public boolean isFullyInitialised() {
        return Ref.purchaseManager != null && initialised && Ref.purchaseManager.installed();
    }

    public void purchase(IAPProduct product) {
        if (isFullyInitialised()) {
            // The processing dialog is shown before the request; the observer hides it on success,
            // error or cancel.
            OM.processingDialog.show();

            Ref.purchaseManager.purchase(product.getKey());
        } else {
            ToastUtils.show(new Toast(ToastSeverity.WARN, "Purchase system disabled"));
        }
    }

    public void restore() {
        if (isFullyInitialised()) {
            Ref.purchaseManager.purchaseRestore();
        } else {
            ToastUtils.show(new Toast(ToastSeverity.WARN, "Purchase system disabled"));
        }
    }

    /**
     * Returns null when there is no manager yet, which the observer counts as a product that did
     * not load.
     */
    public Information getInformation(IAPProduct product) {
        if (Ref.purchaseManager != null) {
            return Ref.purchaseManager.getInformation(product.getKey());
        }
        return null;
    }

    public static PurchaseManagerConfig getConfigAndroid() {
        PurchaseManagerConfig config = getConfigBase();

        // Here you need to add all store specific stuff:
        String ggPublicKeyOrWhatever = "YOUR_GOOGLE_PLAY_PUBLIC_KEY";
        config.addStoreParam(PurchaseManagerConfig.STORE_NAME_ANDROID_GOOGLE, ggPublicKeyOrWhatever);
        return config;
    }

    public static PurchaseManagerConfig getConfigIOS() {
        PurchaseManagerConfig config = getConfigBase();
        config.addStoreParam("AppleiOS", "none"); // just some phony string config information.
        return config;
    }

    /**
     * Registers one offer per product using getKey(), so identifiers follow the platform prefix;
     * the first product is an entitlement, matching its consumable flag of false, and the other
     * four are consumables.
     */
    private static PurchaseManagerConfig getConfigBase() {
        PurchaseManagerConfig config = new PurchaseManagerConfig();

        // what you are buying
        config.addOffer(new Offer().setType(OfferType.ENTITLEMENT).setIdentifier(IAPProduct.PRODUCT_0.getKey()));
        config.addOffer(new Offer().setType(OfferType.CONSUMABLE).setIdentifier(IAPProduct.PRODUCT_1.getKey()));
        config.addOffer(new Offer().setType(OfferType.CONSUMABLE).setIdentifier(IAPProduct.PRODUCT_2.getKey()));
        config.addOffer(new Offer().setType(OfferType.CONSUMABLE).setIdentifier(IAPProduct.PRODUCT_3.getKey()));
        config.addOffer(new Offer().setType(OfferType.CONSUMABLE).setIdentifier(IAPProduct.PRODUCT_4.getKey()));
        return config;
    }
}
