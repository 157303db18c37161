/*
 * Two severity levels, INFO and WARN, for toast messages.
 */
package sk.garnorio.games.fruitpokeroriginal.enums;

public enum ToastSeverity {
    INFO,
    WARN,
}
