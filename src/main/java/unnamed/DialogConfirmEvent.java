package unnamed;

import androidx.fragment.app.Fragment;

/** A dialog fragment's positive button: "dialog.confirm" with its class name and arguments. */
public class DialogConfirmEvent extends FragmentEvent {
    public static final String ACTION = "dialog.confirm";

    public DialogConfirmEvent(Fragment dialog) {
        super(ACTION);
        intent.putExtra("dialog_class", dialog.getClass().getName());
    }
}
