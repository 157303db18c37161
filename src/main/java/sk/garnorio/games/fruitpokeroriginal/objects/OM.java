/*
 * Registry of the game screen's actors, held in static fields so that other code can reach any of
 * them directly. getAll creates a new instance of each and returns them in layering order: the
 * runner and background first, then board elements, panels and buttons, then dialogs, and last the
 * processing, warning and toast layers. Each call replaces every field, so references taken before
 * a second call no longer match the actors in the newly returned array.
 */
package sk.garnorio.games.fruitpokeroriginal.objects;

import com.badlogic.gdx.scenes.scene2d.Actor;

import sk.garnorio.games.fruitpokeroriginal.objects.bg.Background;
import sk.garnorio.games.fruitpokeroriginal.objects.bg.ToastHolder;
import sk.garnorio.games.fruitpokeroriginal.objects.bonus.CherryBonus;
import sk.garnorio.games.fruitpokeroriginal.objects.bonus.PokerBonus;
import sk.garnorio.games.fruitpokeroriginal.objects.box.BetBox;
import sk.garnorio.games.fruitpokeroriginal.objects.box.CreditBox;
import sk.garnorio.games.fruitpokeroriginal.objects.box.InfoText;
import sk.garnorio.games.fruitpokeroriginal.objects.buttons.ButtonSettings;
import sk.garnorio.games.fruitpokeroriginal.objects.buttons.ButtonStore;
import sk.garnorio.games.fruitpokeroriginal.objects.buttons.ButtonsPanelGamble;
import sk.garnorio.games.fruitpokeroriginal.objects.buttons.ButtonsPanelPlay;
import sk.garnorio.games.fruitpokeroriginal.objects.cards.Cards;
import sk.garnorio.games.fruitpokeroriginal.objects.cardsLeft.CardsLeft;
import sk.garnorio.games.fruitpokeroriginal.objects.dialogs.DialogBet;
import sk.garnorio.games.fruitpokeroriginal.objects.dialogs.ProcessingDialog;
import sk.garnorio.games.fruitpokeroriginal.objects.dialogs.RateDialog;
import sk.garnorio.games.fruitpokeroriginal.objects.dialogs.SettingsDialog;
import sk.garnorio.games.fruitpokeroriginal.objects.dialogs.StoreDialog;
import sk.garnorio.games.fruitpokeroriginal.objects.dialogs.WalletDialog;
import sk.garnorio.games.fruitpokeroriginal.objects.dialogs.WarningDialog;
import sk.garnorio.games.fruitpokeroriginal.objects.freecoins.FreeCoins;
import sk.garnorio.games.fruitpokeroriginal.objects.remaining.Remaining;
import sk.garnorio.games.fruitpokeroriginal.objects.win.Win;

public class OM
{
	/**
	 * Every field stays null until getAll runs.
	 */
	public static Background background;
	public static ButtonSettings buttonSettings;
	public static ButtonStore buttonStore;
	public static ProcessingDialog processingDialog;
	public static WarningDialog warningDialog;
	public static ToastHolder toastHolder;
	public static AGSprite actionRunner;
	public static CherryBonus cherryBonus;
	public static PokerBonus pokerBonus;
	public static BetBox betBox;
	public static CreditBox creditBox;
	public static CardsLeft cardsLeft;
	public static Cards cards;
	public static Win win;
	public static Remaining remaining;
	public static ButtonsPanelPlay buttonsPanelPlay;
	public static ButtonsPanelGamble buttonsPanelGamble;
	public static InfoText infoText;
	public static FreeCoins freeCoins;

	public static SettingsDialog dialogSettings;
	public static StoreDialog dialogStore;
	public static DialogBet dialogBet;
	public static WalletDialog dialogWallet;
	public static RateDialog dialogRate;

	//--------------------------------------------------------------------------------------------------------------------

	/***
	 * All actors on screen in correct order
	 */
	public static Actor[] getAll()
	{
		// An AGSprite built with no texture draws nothing, so this actor adds nothing visible
		// while sitting first in the order.
		actionRunner = new AGSprite();
		background = new Background();
		cards = new Cards(0, 470);
		cardsLeft = new CardsLeft(505, 685);
		win = new Win(147, 1161);
		remaining = new Remaining(40, 830);
		betBox = new BetBox(270, 1078);
		creditBox = new CreditBox(688, 1078);
		buttonsPanelPlay = new ButtonsPanelPlay(0, 0);
		// Both button panels get the same 0,0 coordinates; gamble comes later in the array, so it
		// draws above play where they overlap.
		buttonsPanelGamble = new ButtonsPanelGamble(0, 0);

		infoText = new InfoText(248, 724);
		pokerBonus = new PokerBonus(26, 817);
		cherryBonus = new CherryBonus(451, 817);
		freeCoins = new FreeCoins(158, 0);
		buttonSettings = new ButtonSettings(0, 1136);
		buttonStore = new ButtonStore(575, 1136);

		// Dialogs are created after the board elements and appear later in the array, so they draw
		// over those elements.
		dialogSettings = new SettingsDialog();
		dialogStore = new StoreDialog();
		dialogBet = new DialogBet();
		dialogWallet = new WalletDialog();
		dialogRate = new RateDialog();

		// Processing, warning and toast actors come last, so they sit above even the open dialogs.
		processingDialog = new ProcessingDialog();
		warningDialog = new WarningDialog();
		toastHolder = new ToastHolder();

		// When the caller adds these in sequence to one parent, later entries draw over earlier
		// ones and are hit-tested first for touches.
		return new Actor[]{
				actionRunner,
				background,
				cards,
				cardsLeft,
				win,
				remaining,
				betBox,
				creditBox,

				buttonsPanelPlay,
				buttonsPanelGamble,

				infoText,
				pokerBonus,
				cherryBonus,

				freeCoins,

				buttonSettings,
				buttonStore,
				dialogSettings,
				dialogStore,
				dialogBet,
				dialogWallet,
				dialogRate,

				processingDialog,
				warningDialog,
				toastHolder,
		};
	}
}
