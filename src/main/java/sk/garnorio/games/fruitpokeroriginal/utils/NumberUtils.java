/*
 * Formats longs with US locale rules and a comma between thousands groups, so 1234567 becomes
 * "1,234,567", through one DecimalFormat set up at class load.
 */
package sk.garnorio.games.fruitpokeroriginal.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class NumberUtils {
    private static DecimalFormat df;

    static {
        df = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        DecimalFormatSymbols symbols = df.getDecimalFormatSymbols();

        symbols.setGroupingSeparator(',');

        df.setDecimalFormatSymbols(symbols);
    }

    public static String formatNumber(long number) {
        return df.format(number);
    }

}
