/*
 * Displays a product's price and starts a purchase of that product when touched, provided the
 * device reports a network connection. The price label is filled from the product at construction
 * and again whenever refresh swaps in a product, so the label keeps its old value until refresh is
 * called.
 */
package sk.garnorio.games.fruitpokeroriginal.purchases;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import sk.garnorio.games.fruitpokeroriginal.data.DebugHelper;
import sk.garnorio.games.fruitpokeroriginal.enums.Asset;
import sk.garnorio.games.fruitpokeroriginal.objects.AGGroup;
import sk.garnorio.games.fruitpokeroriginal.objects.BitmapText;
import sk.garnorio.games.fruitpokeroriginal.sound.SoundPlayer;
import sk.garnorio.games.fruitpokeroriginal.utils.G;
import sk.garnorio.games.fruitpokeroriginal.utils.Ref;
import sk.garnorio.games.fruitpokeroriginal.utils.ToastUtils;

public class PurchaseButton extends AGGroup {

    private BitmapText textRight = BitmapText.builder.getProductButtonPrice("0.0");

    private IAPProduct product;

    public PurchaseButton(IAPProduct iapProduct) {
        super();

        if (DebugHelper.debugShape) {
            setDebug(true);
        }

        // Rejects null early because both the price label and the touch handler dereference the
        // product.
        if (iapProduct == null) {
            throw new RuntimeException("Argument product can't be null!");
        }
        this.product = iapProduct;

        setSize(210, 80);

        textRight.setText(product.getLocalizedPriceNumberOnly());
        // The label's x is 105 because the width was just set to 210.
        textRight.setPosition(getWidth()/2, 16);

        addActor(textRight);

        //input listeners
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                performOnTouch();
                // Returning true claims the touch, so this listener also receives the rest of that
                // gesture.
                return true;
            }
        });
    }

    //actions
    public void refresh(IAPProduct iapProduct) {
        this.product = iapProduct;

        textRight.setText(product.getLocalizedPriceNumberOnly());
    }

    private void performOnTouch() {
        SoundPlayer.play(Asset.mfx_click);

        // Without a network no purchase is attempted at all; a toast asks the player to try later
        // instead.
        if (G.networkUtils.isConnectedToNetwork()) {
            Ref.purchaseHelper.purchase(product);
        } else {
            ToastUtils.show(ToastUtils.CHECK_NETWORK_PURCHASE_LATER);
        }
    }
}
