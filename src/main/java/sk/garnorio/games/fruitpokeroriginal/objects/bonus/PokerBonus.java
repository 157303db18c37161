/*
 * Groups four BonusCircle indicators (bell, melon, plum, cherry) around a sum background with a
 * digital counter. drawByData refreshes the sum, turns every circle off, then lights each symbol
 * whose flag in Data.data.pokerBonusSymbols is true. circleOn and circlesOff change one circle
 * without touching the data.
 */
package sk.garnorio.games.fruitpokeroriginal.objects.bonus;

import java.util.HashMap;
import java.util.Map;

import sk.garnorio.games.fruitpokeroriginal.data.Data;
import sk.garnorio.games.fruitpokeroriginal.enums.Asset;
import sk.garnorio.games.fruitpokeroriginal.enums.Symbol;
import sk.garnorio.games.fruitpokeroriginal.objects.AGGroup;
import sk.garnorio.games.fruitpokeroriginal.objects.AGSprite;
import sk.garnorio.games.fruitpokeroriginal.objects.BitmapText;

public class PokerBonus extends AGGroup {

    private AGSprite bg;

    public BitmapText bonus;

    public Map<Symbol, BonusCircle> symbols;

    public PokerBonus(int x, int y) {
        bg = new AGSprite(Asset.gfx_poker_bonus_sum);
        bonus = BitmapText.builder.getYellowDigital(0);

        symbols = new HashMap<Symbol, BonusCircle>();

        setSize(471,173);
        setPosition(x,y);

        bg.setPosition(61,0);
        addActor(bg);

        bonus.setPosition(bg.getX() + bg.getWidth() - 15, 7);
        addActor(bonus);

        symbols.put(Symbol.BELL, new BonusCircle(0, 70, Symbol.BELL));
        symbols.put(Symbol.MELON, new BonusCircle(102,100, Symbol.MELON));
        symbols.put(Symbol.PLUM, new BonusCircle(208,100, Symbol.PLUM));
        symbols.put(Symbol.CHERRY, new BonusCircle(310,70, Symbol.CHERRY));

        // Actors are added in HashMap iteration order, which is unspecified; the positions are
        // fixed, so only the stacking order among circles can vary.
        for (Symbol s : symbols.keySet()) {
            addActor(symbols.get(s));
        }

        drawByData();
    }

    public void drawByDataSumOnly() {
        bonus.setVisible(true);
        bonus.setNumberFormated(Data.data.pokerBonusSum);
    }

    public void drawAllAsOff() {
        for (Symbol s : symbols.keySet()) {
            symbols.get(s).off();
        }
    }

    public void drawByData() {
        drawByDataSumOnly();

        drawAllAsOff();
        // Each symbol flagged true here must be one of the four keys placed in the constructor,
        // since symbols.get returns null for any other key.
        for (Symbol s : Data.data.pokerBonusSymbols.keySet()) {
            if (Data.data.pokerBonusSymbols.get(s)) {
                symbols.get(s).on();
            }
        }
    }

    public void circlesOff(Symbol symbol) {
        symbols.get(symbol).off();
    }

    public void circleOn(Symbol symbol) {
        symbols.get(symbol).on();
    }
}
