package unnamed;

/** Style ids of the framework's dialogs, read from aapt's R. */
public abstract class StyleIds {
    public static int Fb_Dialog = R.style.Fb_Dialog;
    public static int Fb_Transparent_Dialog = R.style.Fb_Transparent_Dialog;
    public static int Dialog_Transparent = R.style.Dialog_Transparent;
}
