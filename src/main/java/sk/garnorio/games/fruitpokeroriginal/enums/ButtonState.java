/*
 * Names four button states; the constants carry no data or behavior.
 */
package sk.garnorio.games.fruitpokeroriginal.enums;

public enum ButtonState {
    NORMAL,
    OFF,
    DOWN,
    FREEZ,
}
