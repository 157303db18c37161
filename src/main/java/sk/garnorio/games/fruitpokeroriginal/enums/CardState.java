/*
 * Names three card states, NORMAL, HELD and WIN, with no data attached.
 */
package sk.garnorio.games.fruitpokeroriginal.enums;

public enum CardState {
    NORMAL,
    HELD,
    WIN,
}
