package unnamed;

/** A dialog fragment closed without confirming: "dialog.close" with its component hash and class name. */
public class DialogCloseEvent extends FragmentEvent {
    public static final String ACTION = "dialog.close";

    public DialogCloseEvent(int componentHash, Class<?> dialogClass) {
        super(ACTION);
        intent.putExtra("component_hash", componentHash);
        intent.putExtra("dialog_class", dialogClass.getName());
    }
}
