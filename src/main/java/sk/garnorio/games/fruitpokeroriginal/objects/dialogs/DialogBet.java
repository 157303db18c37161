/*
 * Bet dialog offering a single in-app product. On each show it refreshes the price and currency
 * label. If Data records the purchase as made, it shows the purchased badge in place of the buy
 * button. While the dialog is visible, it asks the purchase helper to initialise once per second.
 * Closing only hides it.
 */
package sk.garnorio.games.fruitpokeroriginal.objects.dialogs;

import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.enums.Asset;
import sk.garnorio.games.fruitpokeroriginal.objects.AGSprite;
import sk.garnorio.games.fruitpokeroriginal.objects.BitmapText;
import sk.garnorio.games.fruitpokeroriginal.purchases.IAPProduct;
import sk.garnorio.games.fruitpokeroriginal.purchases.PurchaseButton;
import sk.garnorio.games.fruitpokeroriginal.utils.C;
import sk.garnorio.games.fruitpokeroriginal.utils.Ref;

public class DialogBet extends AbstractDialog {

    // REUSE in store and bet
    private String infoText = "Currency ";
    private BitmapText currencyInfo = BitmapText.builder.getCurrencyCode("-");

    private AGSprite btn0bg = new AGSprite(Asset.gfx_dialog_btn_bg);
    private AGSprite btn0purchased = new AGSprite(Asset.gfx_dialog_purchased);

    private PurchaseButton btn0 = new PurchaseButton(IAPProduct.PRODUCT_0);

    public DialogBet() {
        super(Asset.gfx_dialog_bets);

        addActor(getCloseButton(550, 854));

        currencyInfo.setText(infoText + IAPProduct.currencyCode);
        currencyInfo.setPosition(642, 634);
        addActor(currencyInfo);

        // Places the badge 80 units in from the right edge of the game area, using the sprite's
        // own width.
        btn0purchased.setPosition(C.GAME_WIDTH - btn0purchased.getWidth() - 80, 380);
        btn0purchased.invisible();
        addActor(btn0purchased);
        
        btn0bg.setPosition(438, 354);
        addActor(btn0bg);

        btn0.setPosition(438, 358);
        addActor(btn0);
    }

    @Override
    public boolean show() {
        // Prices are refreshed before the dialog becomes visible so the first frame shows current
        // values.
        refreshPrices();
        return super.show();
    }

    public void refreshPrices() {
        btn0.refresh(IAPProduct.PRODUCT_0);

        currencyInfo.setText(infoText + IAPProduct.currencyCode);

        // Hides all three first, so exactly one state is visible afterwards: either the badge, or
        // the background plus the button.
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
            // Once 1.0 seconds have gathered while visible, resets the timer and calls
            // initPurchaseSystem again. At 60 frames per second that is about every 60th frame.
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
