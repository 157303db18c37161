/*
 * Defines the eight card symbols, each with a stored cards count, a card image, an optional bonus
 * image and a display name. It also holds two symbol groupings and a uniform random pick.
 */
package sk.garnorio.games.fruitpokeroriginal.enums;

import java.util.EnumSet;

import sk.garnorio.games.fruitpokeroriginal.data.DebugHelper;
import sk.garnorio.games.fruitpokeroriginal.utils.Rand;

public enum Symbol {
    DIAMOND(48,  Asset.gfx_symbol_diamond, null,            "Diamond"),
    LEMON(19,    Asset.gfx_symbol_lemon,   null,            "Lemon"),
    PLUM(19,     Asset.gfx_symbol_plum,    Asset.gfx_bonus_plum,    "Plum"),
    MELON(16,    Asset.gfx_symbol_melon,   Asset.gfx_bonus_melon,   "Melon"),
    BELL(16,     Asset.gfx_symbol_bell,    Asset.gfx_bonus_bell,    "Bell"),
    CHERRY(10,   Asset.gfx_symbol_cherry,  Asset.gfx_bonus_cherry,  "Cherry"),
    BAR(10,      Asset.gfx_symbol_bar,     null,            "Bar"),
    JOKER(1,     Asset.gfx_symbol_joker,   null,            "Joker"),
    ;

    /**
     * Picks among all eight constants with equal odds; cardsCount does not weight the pick.
     */
    public static Symbol random() {
        int index = Rand.random.nextInt(Symbol.values().length);
        return Symbol.values()[index];
    }

    /**
     * JOKER is in both sets, and every other constant is in exactly one.
     */
    public static EnumSet<Symbol> highSymbols = EnumSet.of(PLUM, MELON, BELL, LEMON, BAR, JOKER);
    public static EnumSet<Symbol> lowSymbols = EnumSet.of(DIAMOND, CHERRY, JOKER);

    private int cardsCount;
    private Asset asset;
    private Asset assetBonus;
    private String nameCamelCase;

    Symbol(int cardsCount, Asset asset, Asset assetBonus, String nameCamelCase) {
        this.cardsCount = cardsCount;
        this.asset = asset;
        this.assetBonus = assetBonus;
        this.nameCamelCase = nameCamelCase;
    }

    /**
     * When DebugHelper.cardsPackageModified is set, PLUM reports 100 instead of 19; every other
     * symbol keeps its constructor value.
     */
    public int getCardsCount() {
        if (DebugHelper.cardsPackageModified) {
            switch (this) {
                case PLUM:
                    return 100;
            }
        }
        return this.cardsCount;
    }

    public Asset getAsset() {
        return this.asset;
    }

    public String getNameCamelCase() {
        return this.nameCamelCase;
    }

    /**
     * Null for DIAMOND, LEMON, BAR and JOKER.
     */
    public Asset getAssetBonus() {
        return assetBonus;
    }
}
