/*
 * Builds the wallet dialog from a background, a close button, a currency label and four purchase
 * buttons, one per product, stacked from product 4 at the top down to product 1. Each show first
 * calls refreshPrices, which updates every button and the currency label from IAPProduct. While
 * the dialog stays visible, act calls the purchase helper's init about once per second of
 * accumulated frame time.
 */
package sk.garnorio.games.fruitpokeroriginal.objects.dialogs;

import sk.garnorio.games.fruitpokeroriginal.enums.Asset;
import sk.garnorio.games.fruitpokeroriginal.objects.BitmapText;
import sk.garnorio.games.fruitpokeroriginal.purchases.IAPProduct;
import sk.garnorio.games.fruitpokeroriginal.purchases.PurchaseButton;
import sk.garnorio.games.fruitpokeroriginal.utils.Ref;

public class WalletDialog extends AbstractDialog{

    private String infoText = "Currency ";
    private BitmapText currencyInfo = BitmapText.builder.getCurrencyCode("-");
    private PurchaseButton btn1 = new PurchaseButton(IAPProduct.PRODUCT_1);
    private PurchaseButton btn2 = new PurchaseButton(IAPProduct.PRODUCT_2);
    private PurchaseButton btn3 = new PurchaseButton(IAPProduct.PRODUCT_3);
    private PurchaseButton btn4 = new PurchaseButton(IAPProduct.PRODUCT_4);

    /**
     * Seconds of frame time since the last init call; it goes back to zero each time it reaches
     * one.
     */
    private float deltaInit = 0f;

    public WalletDialog() {
        super(Asset.gfx_dialog_wallet);
        this.addActor(getCloseButton(550, 911));

        currencyInfo.setText(infoText + IAPProduct.currencyCode);
        currencyInfo.setPosition(642f, 692f);
        this.addActor(currencyInfo);

        btn4.setPosition(438f, 577f);
        this.addActor(btn4);

        btn3.setPosition(438f, 482f);
        this.addActor(btn3);

        btn2.setPosition(438f, 386f);
        this.addActor(btn2);

        btn1.setPosition(438f, 290f);
        this.addActor(btn1);

    }

    @Override
    public boolean show() {
        refreshPrices();
        return super.show();
    }

    public void refreshPrices() {
        btn1.refresh(IAPProduct.PRODUCT_1);
        btn2.refresh(IAPProduct.PRODUCT_2);
        btn3.refresh(IAPProduct.PRODUCT_3);
        btn4.refresh(IAPProduct.PRODUCT_4);
        currencyInfo.setText(infoText + IAPProduct.currencyCode);
    }



    @Override
    protected PerformOnClose getPerformOnClose() {
        return null;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (!isVisible()) return;
        // while visible, retry initializing the purchase system once per second
        deltaInit += delta;
        // Example: at 60 frames per second delta is about 0.0167, so init runs roughly every 60
        // frames; a single long frame of 2.5 seconds still triggers only one call, because the
        // counter resets to zero and drops the overshoot.
        if (deltaInit >= 1f) {
            deltaInit = 0f;
            Ref.purchaseHelper.initPurchaseSystem();
        }
    }
}
