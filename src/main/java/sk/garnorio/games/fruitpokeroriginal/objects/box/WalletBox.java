/*
 * Shows Data.data.wallet, formatted by NumberUtils, in a 404 by 155 group, with the text placed at
 * half the width and 85 pixels up. drawByData re-reads the wallet, so it must be called after the
 * wallet changes.
 */
package sk.garnorio.games.fruitpokeroriginal.objects.box;

import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.enums.ButtonState;
import sk.garnorio.games.fruitpokeroriginal.objects.AGGroup;
import sk.garnorio.games.fruitpokeroriginal.objects.BitmapText;
import sk.garnorio.games.fruitpokeroriginal.utils.NumberUtils;

public class WalletBox extends AGGroup {

    private BitmapText wallet;

    private ButtonState state = ButtonState.NORMAL;

    public WalletBox() {
        setSize(404, 155);
        wallet = BitmapText.builder.getWallet(0);

        wallet.setPosition(getWidth() / 2, 85);
        addActor(wallet);

        drawByData();
    }

    public void drawByData() {
        wallet.setText(NumberUtils.formatNumber(Data.data.wallet));
    }

    public void setState(ButtonState state) {
        this.state = state;
    }

}
