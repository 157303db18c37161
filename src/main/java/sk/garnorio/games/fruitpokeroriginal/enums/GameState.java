/*
 * Names thirteen game states; the enum itself holds no transition logic.
 */
package sk.garnorio.games.fruitpokeroriginal.enums;

public enum GameState {
    IDLE,
    READY_TO_PLAY,
    SHUFFLING,
    DEALING_1,
    DEALT_1,
    AUTOHOLD,
    HELD,
    DEALING_2,
    DEALT_2,
    WIN,
    GAMBLE,
    GAMBLE_WIN,
    GAMBLE_LOSE,
}
