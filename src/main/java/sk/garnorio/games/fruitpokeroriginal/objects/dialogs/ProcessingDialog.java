/*
 * Dialog with only the darkened overlay, with no background picture and no close button of its
 * own.
 */
package sk.garnorio.games.fruitpokeroriginal.objects.dialogs;

public class ProcessingDialog extends AbstractDialog {
    
    public ProcessingDialog() {
        super(null);
    }
    
    @Override
    protected PerformOnClose getPerformOnClose() {
        return null;
    }

}
