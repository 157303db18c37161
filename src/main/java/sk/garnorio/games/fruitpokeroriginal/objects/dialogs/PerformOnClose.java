/*
 * Callback run by a close button after it hides its dialog.
 */
package sk.garnorio.games.fruitpokeroriginal.objects.dialogs;

public interface PerformOnClose {

    void perform();

}
