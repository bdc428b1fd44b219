package unnamed;

/**
 * Holds the button callback of CommonDialog.
 */
public class CommonDialogListenerHolder {

    private CommonDialogListenerHolder() {
    }

    public interface ClickListener {
        void onConfirm();

        void onCancel();
    }
}
