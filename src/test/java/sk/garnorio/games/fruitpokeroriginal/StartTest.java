package sk.garnorio.games.fruitpokeroriginal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.device.Phone;
import sk.garnorio.games.fruitpokeroriginal.enums.GameState;
import sk.garnorio.games.fruitpokeroriginal.objects.BitmapText;
import sk.garnorio.games.fruitpokeroriginal.objects.OM;
import sk.garnorio.games.fruitpokeroriginal.utils.Ref;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Phone phone;

    @After
    public void stop() {
        if (phone != null)
            phone.stop();
    }

    /** The text a BitmapText shows. */
    static String text(BitmapText bitmapText) throws Exception {
        Field field = BitmapText.class.getDeclaredField("text");
        field.setAccessible(true);
        return (String) field.get(bitmapText);
    }

    @Test
    public void firstRunReachesGameScreenWithBannerIdleSceneAndWallet() {
        phone = Phone.launch();
        phone.onGame(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                assertTrue(OM.warningDialog.isVisible());
                assertEquals(GameState.IDLE, Data.data.gameState);
                assertEquals("Insert coins", text(OM.infoText));
                assertTrue(OM.buttonsPanelPlay.insertCoins.isNormalState());
                assertEquals(200, Data.data.wallet);
                assertEquals(0, Data.data.credit);
                assertTrue(Ref.purchaseHelper.isFullyInitialised());
                return null;
            }
        });
    }
}
