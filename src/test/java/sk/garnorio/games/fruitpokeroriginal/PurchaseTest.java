/*
 * Drives the store, wallet and bet dialogs of the launched game with screen taps, and checks what
 * each purchase does to Data, the dialogs and the saved state. Whether a purchase goes through is
 * set by the static paid flag of PurchaseManagerGoogleBilling. Taps go through phone, while reads
 * and writes of Data, OM and Ref run inside game(...) callables. Dialog texts are read by
 * reflection through Screens. Each test starts with the banner closed and ends with paid cleared,
 * and some tests dispose Ref.purchaseManager or replace it with a stub from store(...) to exercise
 * install and purchase.
 */
package sk.garnorio.games.fruitpokeroriginal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static sk.garnorio.games.fruitpokeroriginal.Table.*;

import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;
import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.concurrent.Callable;

import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.data.Toast;
import sk.garnorio.games.fruitpokeroriginal.enums.ToastSeverity;
import sk.garnorio.games.fruitpokeroriginal.objects.BitmapText;
import sk.garnorio.games.fruitpokeroriginal.objects.OM;
import sk.garnorio.games.fruitpokeroriginal.persistence.PersistenceManager;
import sk.garnorio.games.fruitpokeroriginal.purchases.IAPProduct;
import sk.garnorio.games.fruitpokeroriginal.purchases.PurchaseProcessor;
import sk.garnorio.games.fruitpokeroriginal.utils.Ref;
import sk.garnorio.games.fruitpokeroriginal.utils.ToastUtils;

public class PurchaseTest extends LaunchedGame {

    /**
     * Screen points for the store button and, once the store dialog is open, for the first coins
     * row, the up-to-million row and the restore button.
     */
    private static final float STORE_X = 647, STORE_Y = 1208;
    private static final float COINS_1_X = 543, COINS_1_Y = 312;
    private static final float MILLION_X = 543, MILLION_Y = 842;
    private static final float RESTORE_X = 360, RESTORE_Y = 108;

    @Before
    public void closeBannerFirst() {
        closeBanner();
    }

    @After
    public void unpaid() {
        // paid is static, so without this reset a paid purchase from one test would let purchases
        // succeed in every test after it.
        PurchaseManagerGoogleBilling.paid = false;
    }

    /**
     * Reads the wallet inside game(...), like every other Data access in this class, so the value
     * is taken on the game's side rather than mid-update.
     */
    private long wallet() {
        return game(new Callable<Long>() {
            @Override
            public Long call() {
                return Data.data.wallet;
            }
        });
    }

    /**
     * Looks up the dialog's button field by name, then that button's "textRight" BitmapText, and
     * returns its string, such as "0.99".
     */
    private static String price(Object dialog, String button) throws Exception {
        return Screens.text(Screens.<BitmapText>get(Screens.get(dialog, button), "textRight"));
    }

    /**
     * Returns the string of the dialog's "currencyInfo" text, such as "Currency EUR".
     */
    private static String currency(Object dialog) throws Exception {
        return Screens.text(Screens.<BitmapText>get(dialog, "currencyInfo"));
    }

    /** Sets the bet index and gives credit enough for bets past the free cap. */
    private void creditForBigBets() {
        game(new Callable<Void>() {
            @Override
            public Void call() {
                // The wallet is filled before the insert tap, which is what turns coins into
                // credit for the large bets.
                Data.data.wallet = 5000000;
                return null;
            }
        });
        // The short idle lets the insert tap finish before the bet index is written.
        phone.tap(INSERT_X, INSERT_Y);
        phone.idle(0.1f);
        game(new Callable<Void>() {
            @Override
            public Void call() {
                // Index 9 is the highest bet allowed without the up-to-million purchase, so one
                // bet-up tap from here either opens the bet dialog or, once that purchase is made,
                // moves to 10.
                Data.data.currentBetIndex = 9;
                return null;
            }
        });
    }

    private int betIndex() {
        return game(new Callable<Integer>() {
            @Override
            public Integer call() {
                return Data.data.currentBetIndex;
            }
        });
    }

    @Test
    public void dialogsShowStorePricesAndCurrency() {
        phone.tap(STORE_X, STORE_Y);
        game(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                assertTrue(OM.dialogStore.isVisible());
                assertEquals("Currency EUR", currency(OM.dialogStore));
                for (String button : new String[] {"btn0", "btn1", "btn2", "btn3", "btn4"})
                    assertEquals("0.99", price(OM.dialogStore, button));
                OM.dialogStore.hide();
                // With an empty wallet the next insert tap opens the wallet dialog instead of
                // inserting coins, which the following block checks.
                Data.data.wallet = 0;
                return null;
            }
        });
        phone.tap(INSERT_X, INSERT_Y);
        game(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                assertTrue(OM.dialogWallet.isVisible());
                assertEquals("Currency EUR", currency(OM.dialogWallet));
                assertEquals("0.99", price(OM.dialogWallet, "btn4"));
                OM.dialogWallet.hide();
                return null;
            }
        });
        creditForBigBets();
        // Without the purchase, bet-up at index 9 leaves the index unchanged and opens the bet
        // dialog instead.
        phone.tap(BET_UP_X, BET_UP_Y);
        assertEquals(9, betIndex());
        game(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                assertTrue(OM.dialogBet.isVisible());
                assertEquals("Currency EUR", currency(OM.dialogBet));
                assertEquals("0.99", price(OM.dialogBet, "btn0"));
                return null;
            }
        });
    }

    @Test
    public void unpaidPurchaseShowsErrorAndChangesNothing() {
        phone.tap(STORE_X, STORE_Y);
        phone.tap(COINS_1_X, COINS_1_Y);
        assertEquals(new Toast(ToastSeverity.WARN, "Purchase error"), toast());
        // 200 is the wallet of a first run, as StartTest checks, so the failed purchase added
        // nothing.
        assertEquals(200, wallet());
        phone.tap(MILLION_X, MILLION_Y);
        assertFalse(game(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Neither the purchase flag nor the processing dialog may appear when the billing
                // is unpaid.
                return Data.data.purchasedUpToMillion || OM.processingDialog.isVisible();
            }
        }));
    }

    @Test
    public void offlinePurchaseAndRestoreShowNetworkToasts() {
        offline();
        phone.tap(STORE_X, STORE_Y);
        phone.tap(COINS_1_X, COINS_1_Y);
        phone.tap(RESTORE_X, RESTORE_Y);
        // The purchase toast is read right away, but the restore toast comes later, so it is
        // waited for instead.
        assertEquals(ToastUtils.CHECK_NETWORK_PURCHASE_LATER, toast());
        waitForToast(ToastUtils.CHECK_NETWORK_RESTORE_LATER, 7);
        assertEquals(200, wallet());
    }

    @Test
    public void paidCoinsGoToWalletAndAreSaved() {
        PurchaseManagerGoogleBilling.paid = true;
        phone.tap(STORE_X, STORE_Y);
        phone.tap(COINS_1_X, COINS_1_Y);
        // 200 starting coins plus the 2,500 bought gives 2700.
        assertEquals(2700, wallet());
        assertEquals(new Toast(ToastSeverity.INFO, "2,500 coins", "added to the wallet!"), toast());
        assertEquals(2700L, (long) game(new Callable<Long>() {
            @Override
            public Long call() {
                // Zeroing the wallet and reloading shows that the 2700 came from saved state and
                // not from memory.
                Data.data.wallet = 0;
                PersistenceManager.load(false);
                return Data.data.wallet;
            }
        }));
    }

    @Test
    public void paidUpToMillionLiftsBetCapAndIsRestored() {
        PurchaseManagerGoogleBilling.paid = true;
        phone.tap(STORE_X, STORE_Y);
        phone.tap(MILLION_X, MILLION_Y);
        game(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                assertTrue(Data.data.purchasedUpToMillion);
                // Once bought, the store shows the purchased variant of row 0 in place of its buy
                // button.
                assertTrue(Screens.<Actor>get(OM.dialogStore, "btn0purchased").isVisible());
                assertFalse(Screens.<Actor>get(OM.dialogStore, "btn0").isVisible());
                Data.data.purchasedUpToMillion = false;
                PersistenceManager.load(false);
                assertTrue(Data.data.purchasedUpToMillion);

                // Cleared again so that only the restore tap below can set the flag back.
                Data.data.purchasedUpToMillion = false;
                return null;
            }
        });
        phone.tap(RESTORE_X, RESTORE_Y);
        assertTrue(game(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The store is hidden before the later taps on the table.
                OM.dialogStore.hide();
                return Data.data.purchasedUpToMillion;
            }
        }));
        creditForBigBets();
        phone.tap(BET_UP_X, BET_UP_Y);
        // With the purchase restored, bet-up from 9 reaches 10 instead of stopping as in the
        // unpaid case.
        assertEquals(10, betIndex());
    }

    @Test
    public void purchaseBeforeInstallIsDisabledUntilStoreRetries() {
        game(new Callable<Void>() {
            @Override
            public Void call() {
                // Disposing the manager leaves the purchase system unusable at the moment of the
                // purchase tap.
                Ref.purchaseManager.dispose();
                return null;
            }
        });
        phone.tap(STORE_X, STORE_Y);
        phone.tap(COINS_1_X, COINS_1_Y);
        assertEquals(new Toast(ToastSeverity.WARN, "Purchase system disabled"), toast());
        // After about a second the helper is fully initialised again, showing that the store
        // retried the install on its own.
        phone.idle(1.2f);
        assertTrue(game(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Ref.purchaseHelper.isFullyInitialised();
            }
        }));
    }

    /** A store that answers the given information for every product. */
    private static PurchaseManager store(final Information information) {
        // Every method except getInformation is a no-op and installed() is true, so handleInstall
        // only reads prices, and every product gets the same Information.
        return new PurchaseManager() {
            public String storeName() { return "test"; }
            public void install(PurchaseObserver observer, PurchaseManagerConfig config, boolean fetch) { }
            public boolean installed() { return true; }
            public void dispose() { }
            public void purchase(String identifier) { }
            public void purchaseRestore() { }
            public Information getInformation(String identifier) { return information; }
        };
    }

    @Test
    public void installTakesPriceFromLocalPricingAndNeedsEveryCurrency() {
        game(new Callable<Void>() {
            @Override
            public Void call() {
                // Cleared so that each handleInstall call below decides initialisation afresh.
                Ref.purchaseHelper.initialised = false;
                Ref.purchaseManager = store(Information.newBuilder().localPricing("US$ 1,49").priceCurrencyCode("USD").build());
                // The fully qualified name picks the game's own PurchaseObserver over the gdx
                // interface imported above.
                new sk.garnorio.games.fruitpokeroriginal.purchases.PurchaseObserver().handleInstall();
                // The local pricing "US$ 1,49" is parsed with the comma as the decimal point,
                // giving 1.49.
                assertEquals(1.49f, IAPProduct.PRODUCT_2.price, 0.001f);
                assertEquals("USD", IAPProduct.currencyCode);
                assertTrue(Ref.purchaseHelper.initialised);

                Ref.purchaseHelper.initialised = false;
                // Here a price is given but no currency code, so the price is still taken while
                // install must leave the helper uninitialised and not in progress.
                Ref.purchaseManager = store(Information.newBuilder().priceAsDouble(2.5).build());
                new sk.garnorio.games.fruitpokeroriginal.purchases.PurchaseObserver().handleInstall();
                assertEquals(2.5f, IAPProduct.PRODUCT_2.price, 0.001f);
                assertFalse(Ref.purchaseHelper.initialised);
                assertFalse(Ref.purchaseHelper.initialisationInProgress);
                return null;
            }
        });
    }

    @Test
    public void unknownProductShowsToastAndChangesNothing() {
        game(new Callable<Void>() {
            @Override
            public Void call() {
                // An id that matches no product takes the unknown-product branch.
                new PurchaseProcessor().processPurchase("coins_99");
                return null;
            }
        });
        assertEquals(new Toast(ToastSeverity.WARN, "Unknown product"), toast());
        assertEquals(200, wallet());
    }
}
