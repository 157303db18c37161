/*
 * A touch-sensitive 360 by 80 area that plays a click and asks the helper to restore previous
 * purchases, or shows a try-later toast when offline.
 */
package sk.garnorio.games.fruitpokeroriginal.purchases;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import sk.garnorio.games.fruitpokeroriginal.data.DebugHelper;
import sk.garnorio.games.fruitpokeroriginal.enums.Asset;
import sk.garnorio.games.fruitpokeroriginal.objects.AGSprite;
import sk.garnorio.games.fruitpokeroriginal.sound.SoundPlayer;
import sk.garnorio.games.fruitpokeroriginal.utils.G;
import sk.garnorio.games.fruitpokeroriginal.utils.Ref;
import sk.garnorio.games.fruitpokeroriginal.utils.ToastUtils;

public class RestoreButton extends AGSprite {

    public RestoreButton() {
        super();

        if (DebugHelper.debugShape) {
            setDebug(true);
        }

        setSize(360, 80);

        //input listeners
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                SoundPlayer.play(Asset.mfx_click);

                // A restore is only requested when there is a connection; the helper itself still
                // refuses with a warning toast if the purchase system is not fully initialised.
                if (G.networkUtils.isConnectedToNetwork()) {
                    Ref.purchaseHelper.restore();
                } else {
                    ToastUtils.show(ToastUtils.CHECK_NETWORK_RESTORE_LATER);
                }
                return true;
            }
        });
    }
}
