/*
 * In-app store dialog with five purchase buttons and a restore button. It refreshes prices, the
 * currency label, and the first product's purchased state each time it is shown. While visible, it
 * asks the purchase helper to initialise once per second. Closing only hides it.
 */
package sk.garnorio.games.fruitpokeroriginal.objects.dialogs;

import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.enums.Asset;
import sk.garnorio.games.fruitpokeroriginal.objects.AGSprite;
import sk.garnorio.games.fruitpokeroriginal.objects.BitmapText;
import sk.garnorio.games.fruitpokeroriginal.purchases.IAPProduct;
import sk.garnorio.games.fruitpokeroriginal.purchases.PurchaseButton;
import sk.garnorio.games.fruitpokeroriginal.purchases.RestoreButton;
import sk.garnorio.games.fruitpokeroriginal.utils.C;
import sk.garnorio.games.fruitpokeroriginal.utils.Ref;

public class StoreDialog extends AbstractDialog {

    private String infoText = "Currency ";
    private BitmapText currencyInfo = BitmapText.builder.getCurrencyCode("-");

    private AGSprite btn0bg = new AGSprite(Asset.gfx_dialog_btn_bg);
    private AGSprite btn0purchased = new AGSprite(Asset.gfx_dialog_purchased);

    private PurchaseButton btn0 = new PurchaseButton(IAPProduct.PRODUCT_0);
    private PurchaseButton btn1 = new PurchaseButton(IAPProduct.PRODUCT_1);
    private PurchaseButton btn2 = new PurchaseButton(IAPProduct.PRODUCT_2);
    private PurchaseButton btn3 = new PurchaseButton(IAPProduct.PRODUCT_3);
    private PurchaseButton btn4 = new PurchaseButton(IAPProduct.PRODUCT_4);

    private RestoreButton restore = new RestoreButton();

    public StoreDialog() {
        super(Asset.gfx_dialog_store);

        addActor(getCloseButton(550, 1122));

        currencyInfo.setText(infoText + IAPProduct.currencyCode);
        currencyInfo.setPosition(642, 1078);
        addActor(currencyInfo);

        // The badge is not hidden here, but refreshPrices runs on every show and fixes its
        // visibility.
        btn0purchased.setPosition(C.GAME_WIDTH - btn0purchased.getWidth() - 77, 820);
        addActor(btn0purchased);
        
        btn0bg.setPosition(438, 798);
        addActor(btn0bg);

        btn0.setPosition(438, 802);
        addActor(btn0);

        // Products 4 down to 1 are stacked 96 units apart, from y 560 down to y 272.
        btn4.setPosition(438, 560);
        addActor(btn4);

        btn3.setPosition(438, 464);
        addActor(btn3);

        btn2.setPosition(438, 368);
        addActor(btn2);

        btn1.setPosition(438, 272);
        addActor(btn1);

        restore.setPosition(180, 68);
        addActor(restore);
    }

    @Override
    public boolean show() {
        refreshPrices();
        return super.show();
    }

    public void refreshPrices() {
        // Each button is refreshed with its own product before visibility is set.
        btn0.refresh(IAPProduct.PRODUCT_0);
        btn1.refresh(IAPProduct.PRODUCT_1);
        btn2.refresh(IAPProduct.PRODUCT_2);
        btn3.refresh(IAPProduct.PRODUCT_3);
        btn4.refresh(IAPProduct.PRODUCT_4);

        currencyInfo.setText(infoText + IAPProduct.currencyCode);

        // Hides the badge, background and first button, then shows either the badge or the
        // background plus button, depending on purchasedUpToMillion.
        btn0bg.invisible();
        btn0.invisible();
        btn0purchased.invisible();

        if (Data.data.purchasedUpToMillion) {
            btn0purchased.visible();
        } else {
            btn0bg.visible();
            btn0.visible();
        }
    }
    
    /**
     * Seconds gathered since the last purchase-system init. It keeps its value while the dialog is
     * hidden.
     */
    private float deltaInit = 0;

    @Override
    public void act(float delta) {
        super.act(delta);
        if (isVisible()) {
            deltaInit += delta;
            // After 1.0 seconds of visible time, resets the timer and calls initPurchaseSystem
            // again.
            if (deltaInit >= 1.0f) {
                deltaInit = 0;
                Ref.purchaseHelper.initPurchaseSystem();
            }
        }
    }

    @Override
    protected PerformOnClose getPerformOnClose() {
        // No extra close action, so the close button only hides the dialog.
        return null;
    }

}
