package sk.garnorio.games.fruitpokeroriginal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.device.Phone;
import sk.garnorio.games.fruitpokeroriginal.enums.GameState;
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

    @Test
    public void firstRunReachesGameScreenWithBannerIdleSceneAndWallet() {
        phone = Phone.launch();
        phone.onGame(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                assertTrue(OM.warningDialog.isVisible());
                assertEquals(GameState.IDLE, Data.data.gameState);
                assertEquals("Insert coins", Screens.text(OM.infoText));
                assertTrue(OM.buttonsPanelPlay.insertCoins.isNormalState());
                assertEquals(200, Data.data.wallet);
                assertEquals(0, Data.data.credit);
                assertTrue(Ref.purchaseHelper.isFullyInitialised());
                return null;
            }
        });
    }
}
