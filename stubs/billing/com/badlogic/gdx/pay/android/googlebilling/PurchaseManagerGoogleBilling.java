/*
 * Stand-in for Google Play billing, which is not served here. It answers from the installed
 * config: every offer costs 0.99 EUR, and a purchase is unpaid unless a test sets paid.
 */
package com.badlogic.gdx.pay.android.googlebilling;

import android.app.Activity;

import com.badlogic.gdx.pay.GdxPayException;
import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.Offer;
import com.badlogic.gdx.pay.OfferType;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PurchaseManagerGoogleBilling implements PurchaseManager {

    /** Only tests set this; with it false every purchase answers unpaid. */
    public static boolean paid = false;

    /** The entitlements paid in this process, handed back by purchaseRestore; consumables are used up. */
    private static final List<Transaction> PAID = new ArrayList<Transaction>();

    private PurchaseObserver observer;
    private PurchaseManagerConfig config;

    /**
     * The activity is ignored here, while the library's class uses it to set up the Play billing
     * client.
     */
    public PurchaseManagerGoogleBilling(Activity activity) {
    }

    @Override
    public String storeName() {
        return PurchaseManagerConfig.STORE_NAME_ANDROID_GOOGLE;
    }

    @Override
    public void install(PurchaseObserver observer, PurchaseManagerConfig config, boolean autoFetchInformation) {
        this.observer = observer;
        this.config = config;
        // handleInstall runs at once on the calling thread; the library's class calls it only once
        // its billing connection is ready.
        observer.handleInstall();
    }

    @Override
    public boolean installed() {
        return observer != null;
    }

    @Override
    public void dispose() {
        observer = null;
        config = null;
    }

    @Override
    public void purchase(String identifier) {
        Offer offer = config.getOffer(identifier);
        if (!paid || offer == null) {
            observer.handlePurchaseError(new GdxPayException("Payment not made: " + identifier));
            return;
        }
        Transaction transaction = new Transaction();
        transaction.setIdentifier(identifier);
        transaction.setStoreName(storeName());
        transaction.setPurchaseTime(new Date());
        if (offer.getType() == OfferType.ENTITLEMENT) {
            synchronized (PAID) {
                PAID.add(transaction);
            }
        }
        observer.handlePurchase(transaction);
    }

    @Override
    public void purchaseRestore() {
        Transaction[] transactions;
        synchronized (PAID) {
            transactions = PAID.toArray(new Transaction[0]);
        }
        // Only this process's list is returned, while the library's class asks Play for the
        // account's purchases.
        observer.handleRestore(transactions);
    }

    @Override
    public Information getInformation(String identifier) {
        if (config == null || config.getOffer(identifier) == null)
            return null;
        return Information.newBuilder()
                .localName(identifier)
                .localPricing("0.99 EUR")
                .priceAsDouble(0.99)
                .priceCurrencyCode("EUR")
                .build();
    }
}
