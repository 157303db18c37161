/*
 * Catalogs every file the game loads as an enum, where each constant holds a path relative to the
 * assets root, the libGDX class it is loaded as (Texture, Sound, Music or BitmapFont), and
 * optional loader parameters. Textures get parameters from Tex, while the sounds, music and fonts
 * pass null. The three getters return these values, which line up with the path, type and
 * parameters arguments of libGDX AssetManager.load. After the constants are built, a static block
 * fills integer-keyed maps so callers can pick a numbered variant, such as a deck image or coin
 * sound, by number rather than by constant name.
 */
package sk.garnorio.games.fruitpokeroriginal.enums;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.HashMap;
import java.util.Map;

import sk.garnorio.games.fruitpokeroriginal.utils.Tex;

/**
 * Constant names and file names do not always match, so look up the path in the constructor
 * argument rather than deriving it from the name.
 */
public enum Asset {
    gfx_background("gfx/background.png", Texture.class, Tex.texParams()),
    gfx_black("gfx/black.png", Texture.class, Tex.texParams()),
    gfx_btn_bet_down("gfx/btn_bet_down.png", Texture.class, Tex.texParams()),
    gfx_btn_bet_down_down("gfx/btn_bet_down_down.png", Texture.class, Tex.texParams()),
    gfx_btn_bet_down_off("gfx/btn_bet_down_off.png", Texture.class, Tex.texParams()),
    gfx_btn_bet_up("gfx/btn_bet_up.png", Texture.class, Tex.texParams()),
    gfx_btn_bet_up_down("gfx/btn_bet_up_down.png", Texture.class, Tex.texParams()),
    gfx_btn_bet_up_off("gfx/btn_bet_up_off.png", Texture.class, Tex.texParams()),
    gfx_btn_cash_out("gfx/btn_cash_out.png", Texture.class, Tex.texParams()),
    gfx_btn_cash_out_down("gfx/btn_cash_out_down.png", Texture.class, Tex.texParams()),
    gfx_btn_cash_out_off("gfx/btn_cash_out_off.png", Texture.class, Tex.texParams()),
    gfx_btn_deal("gfx/btn_deal.png", Texture.class, Tex.texParams()),
    gfx_btn_deal_down("gfx/btn_deal_down.png", Texture.class, Tex.texParams()),
    gfx_btn_deal_glow("gfx/btn_deal_glow.png", Texture.class, Tex.texParams()),
    gfx_btn_deal_off("gfx/btn_deal_off.png", Texture.class, Tex.texParams()),
    gfx_btn_draw("gfx/btn_draw.png", Texture.class, Tex.texParams()),
    gfx_btn_draw_down("gfx/btn_draw_down.png", Texture.class, Tex.texParams()),
    gfx_btn_draw_glow("gfx/btn_draw_glow.png", Texture.class, Tex.texParams()),
    gfx_btn_draw_off("gfx/btn_draw_off.png", Texture.class, Tex.texParams()),
    gfx_btn_high("gfx/btn_high.png", Texture.class, Tex.texParams()),
    gfx_btn_high_down("gfx/btn_high_down.png", Texture.class, Tex.texParams()),
    gfx_btn_high_glow("gfx/btn_high_glow.png", Texture.class, Tex.texParams()),
    gfx_btn_high_off("gfx/btn_high_off.png", Texture.class, Tex.texParams()),
    gfx_btn_insert_coins("gfx/btn_insert_coins.png", Texture.class, Tex.texParams()),
    gfx_btn_insert_coins_down("gfx/btn_insert_coins_down.png", Texture.class, Tex.texParams()),
    gfx_btn_insert_coins_glow("gfx/btn_insert_coins_glow.png", Texture.class, Tex.texParams()),
    gfx_btn_insert_coins_off("gfx/btn_insert_coins_off.png", Texture.class, Tex.texParams()),
    gfx_btn_low("gfx/btn_low.png", Texture.class, Tex.texParams()),
    gfx_btn_low_down("gfx/btn_low_down.png", Texture.class, Tex.texParams()),
    gfx_btn_low_glow("gfx/btn_low_glow.png", Texture.class, Tex.texParams()),
    gfx_btn_low_off("gfx/btn_low_off.png", Texture.class, Tex.texParams()),
    gfx_btn_take_all("gfx/btn_take_all.png", Texture.class, Tex.texParams()),
    gfx_btn_take_all_down("gfx/btn_take_all_down.png", Texture.class, Tex.texParams()),
    gfx_btn_take_all_glow("gfx/btn_take_all_glow.png", Texture.class, Tex.texParams()),
    gfx_btn_take_all_off("gfx/btn_take_all_off.png", Texture.class, Tex.texParams()),
    gfx_btn_take_half("gfx/btn_take_half.png", Texture.class, Tex.texParams()),
    gfx_btn_take_half_down("gfx/btn_take_half_down.png", Texture.class, Tex.texParams()),
    gfx_btn_take_half_off("gfx/btn_take_half_off.png", Texture.class, Tex.texParams()),
    gfx_card_back("gfx/card_back.png", Texture.class, Tex.texParams()),
    gfx_card_small("gfx/card_small.png", Texture.class, Tex.texParams()),
    gfx_dialog_bets("gfx/dialog_bets.png", Texture.class, Tex.texParams()),
    gfx_dialog_btn_bg("gfx/dialog_btn_bg.png", Texture.class, Tex.texParams()),
    gfx_dialog_purchased("gfx/dialog_purchased.png", Texture.class, Tex.texParams()),
    gfx_dialog_rate("gfx/dialog_rate.png", Texture.class, Tex.texParams()),
    gfx_dialog_settings("gfx/dialog_settings.png", Texture.class, Tex.texParams()),
    gfx_dialog_store("gfx/dialog_store.png", Texture.class, Tex.texParams()),
    gfx_dialog_wallet("gfx/dialog_wallet.png", Texture.class, Tex.texParams()),
    gfx_winbox("gfx/winbox.png", Texture.class, Tex.texParams()),
    /**
     * These two are named remaining_bg but load high_bg.png and low_bg.png, so a search by file
     * name will not find these constants.
     */
    gfx_remaining_bg_high("gfx/high_bg.png", Texture.class, Tex.texParams()),
    gfx_remaining_bg_low("gfx/low_bg.png", Texture.class, Tex.texParams()),
    gfx_settings_fast("gfx/settings_fast.png", Texture.class, Tex.texParams()),
    gfx_settings_normal("gfx/settings_normal.png", Texture.class, Tex.texParams()),
    gfx_settings_off("gfx/settings_off.png", Texture.class, Tex.texParams()),
    gfx_settings_on("gfx/settings_on.png", Texture.class, Tex.texParams()),
    gfx_settings_slow("gfx/settings_slow.png", Texture.class, Tex.texParams()),
    /**
     * The symbol constants load files prefixed card_, for example gfx_symbol_bar reads
     * gfx/card_bar.png.
     */
    gfx_symbol_bar("gfx/card_bar.png", Texture.class, Tex.texParams()),
    gfx_symbol_bell("gfx/card_bell.png", Texture.class, Tex.texParams()),
    gfx_symbol_cherry("gfx/card_cherry.png", Texture.class, Tex.texParams()),
    gfx_symbol_diamond("gfx/card_diamond.png", Texture.class, Tex.texParams()),
    gfx_symbol_joker("gfx/card_joker.png", Texture.class, Tex.texParams()),
    gfx_symbol_lemon("gfx/card_lemon.png", Texture.class, Tex.texParams()),
    gfx_symbol_melon("gfx/card_melon.png", Texture.class, Tex.texParams()),
    gfx_symbol_plum("gfx/card_plum.png", Texture.class, Tex.texParams()),
    gfx_tab_held("gfx/tab_held.png", Texture.class, Tex.texParams()),
    gfx_tab_win("gfx/tab_win.png", Texture.class, Tex.texParams()),

    /**
     * The four info toasts are also reachable through gfxToastInfo under keys 1 to 4, so renaming
     * or removing one means editing the static block too.
     */
    gfx_toast_info_1("gfx/toast_info_1.png", Texture.class, Tex.texParams()),
    gfx_toast_info_2("gfx/toast_info_2.png", Texture.class, Tex.texParams()),
    gfx_toast_info_3("gfx/toast_info_3.png", Texture.class, Tex.texParams()),
    gfx_toast_info_4("gfx/toast_info_4.png", Texture.class, Tex.texParams()),

    /**
     * The four warning toasts are indexed the same way, in gfxToastWarn under keys 1 to 4.
     */
    gfx_toast_warn_1("gfx/toast_warn_1.png", Texture.class, Tex.texParams()),
    gfx_toast_warn_2("gfx/toast_warn_2.png", Texture.class, Tex.texParams()),
    gfx_toast_warn_3("gfx/toast_warn_3.png", Texture.class, Tex.texParams()),
    gfx_toast_warn_4("gfx/toast_warn_4.png", Texture.class, Tex.texParams()),

    gfx_transparent_point("gfx/transparent_point.png", Texture.class, Tex.texParams()),

    // --------------------------------------------------
    // game specific
    // --------------------------------------------------

    gfx_deck_1("gfx/deck_1.png", Texture.class, Tex.texParams()),
    /**
     * Decks 1 to 9 are indexed by gfxDecks under the same numbers, so adding a deck needs a new
     * constant and a new put in the static block.
     */
    gfx_deck_2("gfx/deck_2.png", Texture.class, Tex.texParams()),
    gfx_deck_3("gfx/deck_3.png", Texture.class, Tex.texParams()),
    gfx_deck_4("gfx/deck_4.png", Texture.class, Tex.texParams()),
    gfx_deck_5("gfx/deck_5.png", Texture.class, Tex.texParams()),
    gfx_deck_6("gfx/deck_6.png", Texture.class, Tex.texParams()),
    gfx_deck_7("gfx/deck_7.png", Texture.class, Tex.texParams()),
    gfx_deck_8("gfx/deck_8.png", Texture.class, Tex.texParams()),
    gfx_deck_9("gfx/deck_9.png", Texture.class, Tex.texParams()),

    gfx_poker_bonus_sum("gfx/poker_bonus_sum.png", Texture.class, Tex.texParams()),
    gfx_cherry_bonus_sum("gfx/cherry_bonus_sum.png", Texture.class, Tex.texParams()),

    gfx_circle_yellow("gfx/circle_yellow.png", Texture.class, Tex.texParams()),
    gfx_circle_green("gfx/circle_green.png", Texture.class, Tex.texParams()),

    /**
     * These two arrows use Tex.texParamsNearest() while every other texture uses Tex.texParams().
     * Switching them would change how these textures are loaded.
     */
    gfx_arrow_yellow("gfx/arrow_yellow.png", Texture.class, Tex.texParamsNearest()),
    gfx_arrow_yellow_2("gfx/arrow_yellow_2.png", Texture.class, Tex.texParamsNearest()),
    /**
     * Unlike the yellow arrows above, the green and outline arrows use the default Tex.texParams()
     * parameters.
     */
    gfx_arrow_green("gfx/arrow_green.png", Texture.class, Tex.texParams()),
    gfx_arrow_outline("gfx/arrow_outline.png", Texture.class, Tex.texParams()),

    gfx_bonus_plum("gfx/bonus_plum.png", Texture.class, Tex.texParams()),
    gfx_bonus_bell("gfx/bonus_bell.png", Texture.class, Tex.texParams()),
    gfx_bonus_cherry("gfx/bonus_cherry.png", Texture.class, Tex.texParams()),
    gfx_bonus_melon("gfx/bonus_melon.png", Texture.class, Tex.texParams()),

    gfx_cherry_small("gfx/cherry_small.png", Texture.class, Tex.texParams()),
    gfx_joker_small("gfx/joker_small.png", Texture.class, Tex.texParams()),
    gfx_bell_small("gfx/bell_small.png", Texture.class, Tex.texParams()),
    gfx_melon_small("gfx/melon_small.png", Texture.class, Tex.texParams()),
    gfx_lemon_small("gfx/lemon_small.png", Texture.class, Tex.texParams()),
    gfx_plum_small("gfx/plum_small.png", Texture.class, Tex.texParams()),
    gfx_bar_small("gfx/bar_small.png", Texture.class, Tex.texParams()),
    gfx_diamond_small("gfx/diamond_small.png", Texture.class, Tex.texParams()),

    gfx_remaining_black_bg("gfx/remaining_black_bg.png", Texture.class, Tex.texParams()),

    gfx_warning_banner("gfx/warningBanner.png", Texture.class, Tex.texParams()),

    /**
     * Sounds pass null parameters, so the libGDX loader uses its default settings for them.
     */
    mfx_beep("snd/beep.mp3", Sound.class, null),
    mfx_beep_down("snd/beep_down.mp3", Sound.class, null),
    mfx_button("snd/button.mp3", Sound.class, null),
    mfx_card("snd/card.mp3", Sound.class, null),
    /**
     * mfx_cards_move reuses the same file as mfx_card, so both constants play identical audio and
     * share one path.
     */
    mfx_cards_move("snd/card.mp3", Sound.class, null),
    mfx_cards_shuffle("snd/shuffle.mp3", Sound.class, null),
    mfx_cash_out("snd/cash.mp3", Sound.class, null),
    mfx_click("snd/click.mp3", Sound.class, null),
    mfx_coin0("snd/coin0.mp3", Sound.class, null),
    mfx_coin1("snd/coin1.mp3", Sound.class, null),
    mfx_coin2("snd/coin2.mp3", Sound.class, null),
    mfx_coin3("snd/coin3.mp3", Sound.class, null),
    mfx_coin4("snd/coin4.mp3", Sound.class, null),
    mfx_coin5("snd/coin5.mp3", Sound.class, null),
    mfx_coin6("snd/coin6.mp3", Sound.class, null),
    mfx_coin7("snd/coin7.mp3", Sound.class, null),
    mfx_coin8("snd/coin8.mp3", Sound.class, null),
    mfx_coin9("snd/coin9.mp3", Sound.class, null),
    mfx_coin10("snd/coin10.mp3", Sound.class, null),
    mfx_coin11("snd/coin11.mp3", Sound.class, null),
    mfx_doubleup("snd/doubleup.mp3", Sound.class, null),

    mfx_hold("snd/hold.mp3", Sound.class, null),
    mfx_insert_coin_1("snd/insert_coin_1.mp3", Sound.class, null),
    mfx_insert_coin_2("snd/insert_coin_2.mp3", Sound.class, null),

    mfx_bonus("snd/bonus.mp3", Sound.class, null),
    mfx_bonus_full("snd/bonusFull.mp3", Sound.class, null),

    /**
     * mfx_unhold points at the same hold.mp3 as mfx_hold, so hold and unhold sound alike unless
     * this path changes.
     */
    mfx_unhold("snd/hold.mp3", Sound.class, null),
    mfx_win3("snd/win3.mp3", Sound.class, null),
    mfx_win4("snd/win4.mp3", Sound.class, null),
    mfx_win5("snd/win5.mp3", Sound.class, null),

    /**
     * These two are loaded as Music, which libGDX streams, rather than as Sound, which it decodes
     * fully into memory.
     */
    aud_gamble_wait_1("snd/drama.mp3", Music.class, null),
    aud_gamble_super_lucky("snd/superlucky.mp3", Music.class, null),

    /**
     * Fonts are .fnt descriptors loaded as BitmapFont with null parameters, so the loader's
     * defaults apply.
     */
    fnt_digit_32("fnt/digit_32.fnt", BitmapFont.class, null),
    fnt_digit_48("fnt/digit_48.fnt", BitmapFont.class, null),
    fnt_ponde_26("fnt/ponde_26.fnt", BitmapFont.class, null),
    fnt_ponde_32("fnt/ponde_32.fnt", BitmapFont.class, null),
    fnt_ponde_26_shadow("fnt/ponde_26_shadow.fnt", BitmapFont.class, null),
    fnt_cody_40("fnt/cody_40.fnt", BitmapFont.class, null),
    fnt_bito("fnt/bito.fnt", BitmapFont.class, null);

    /**
     * Holds the file path, not the constant's identifier, which Enum.name() still returns.
     */
    private String name;
    /**
     * Raw Class matching the constructor argument, so no generic check ties the type to the path's
     * file kind.
     */
    private Class type;
    /**
     * Null for every non-texture constant, so callers must accept null here.
     */
    private AssetLoaderParameters params;

    /**
     * Stores the three constructor arguments unchanged, with no check on the path or type.
     */
    Asset(String _name, Class _type, AssetLoaderParameters _params) {
        name = _name;
        type = _type;
        params = _params;
    }

    /**
     * These maps are public, static and mutable HashMaps, so get with a key outside the filled
     * range returns null rather than throwing. Enum constants are created before these static
     * fields are set, so the constructor could not register into them, which is why a separate
     * static block fills them below.
     */
    public static Map<Integer, Asset> gfxToastInfo = new HashMap<Integer, Asset>();
    public static Map<Integer, Asset> gfxToastWarn = new HashMap<Integer, Asset>();
    public static Map<Integer, Asset> mfxWins = new HashMap<Integer, Asset>();
    public static Map<Integer, Asset> gfxDecks = new HashMap<Integer, Asset>();
    public static Map<Integer, Asset> mfxCoins = new HashMap<Integer, Asset>();

    static {
        // Toast keys run 1 to 4 for both info and warning, with no entry at 0.
        gfxToastInfo.put(1, gfx_toast_info_1);
        gfxToastInfo.put(2, gfx_toast_info_2);
        gfxToastInfo.put(3, gfx_toast_info_3);
        gfxToastInfo.put(4, gfx_toast_info_4);

        gfxToastWarn.put(1, gfx_toast_warn_1);
        gfxToastWarn.put(2, gfx_toast_warn_2);
        gfxToastWarn.put(3, gfx_toast_warn_3);
        gfxToastWarn.put(4, gfx_toast_warn_4);

        // Win sounds are keyed 3, 4 and 5 only, so for example mfxWins.get(2) or get(6) yields
        // null.
        mfxWins.put(3, mfx_win3);
        mfxWins.put(4, mfx_win4);
        mfxWins.put(5, mfx_win5);

        // Deck keys run 1 to 9, so a zero-based index must be shifted by one before lookup.
        gfxDecks.put(1, gfx_deck_1);
        gfxDecks.put(2, gfx_deck_2);
        gfxDecks.put(3, gfx_deck_3);
        gfxDecks.put(4, gfx_deck_4);
        gfxDecks.put(5, gfx_deck_5);
        gfxDecks.put(6, gfx_deck_6);
        gfxDecks.put(7, gfx_deck_7);
        gfxDecks.put(8, gfx_deck_8);
        gfxDecks.put(9, gfx_deck_9);

        // Coin sounds are the one map starting at 0, giving twelve entries from 0 to 11, so
        // get(11) returns mfx_coin11 and get(12) returns null.
        mfxCoins.put(0, mfx_coin0);
        mfxCoins.put(1, mfx_coin1);
        mfxCoins.put(2, mfx_coin2);
        mfxCoins.put(3, mfx_coin3);
        mfxCoins.put(4, mfx_coin4);
        mfxCoins.put(5, mfx_coin5);
        mfxCoins.put(6, mfx_coin6);
        mfxCoins.put(7, mfx_coin7);
        mfxCoins.put(8, mfx_coin8);
        mfxCoins.put(9, mfx_coin9);
        mfxCoins.put(10, mfx_coin10);
        mfxCoins.put(11, mfx_coin11);
    }

    /**
     * Returns the asset path, for example gfx_symbol_bar.getName() gives "gfx/card_bar.png",
     * whereas name() would give "gfx_symbol_bar".
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the class passed to the constructor, one of Texture, Sound, Music or BitmapFont
     * among the shown constants.
     */
    public Class getType() {
        return type;
    }

    /**
     * Returns the parameters chosen for textures and null for every sound, music and font
     * constant.
     */
    public AssetLoaderParameters getParams() {
        return params;
    }
}
