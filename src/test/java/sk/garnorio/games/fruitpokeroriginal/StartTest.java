/*
 * Checks the state of a first run right after launch: the warning dialog is up, the game is idle
 * and asks for coins, the wallet holds 200 with no credit, and the purchase helper has finished
 * initialising.
 */
package sk.garnorio.games.fruitpokeroriginal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.concurrent.Callable;

import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.enums.GameState;
import sk.garnorio.games.fruitpokeroriginal.objects.OM;
import sk.garnorio.games.fruitpokeroriginal.utils.Ref;

public class StartTest extends LaunchedGame {

    @Test
    public void firstRunReachesGameScreenWithBannerIdleSceneAndWallet() {
        phone.onGame(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // All checks run in one callable, so the state is read in one go on the game's
                // side.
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
