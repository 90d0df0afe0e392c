package unnamed;

/** Dimens of the title bars, read from aapt's R. */
public abstract class DimenIds {
    public static int title_bar_h = R.dimen.title_bar_h;
    public static int title_menu_margin = R.dimen.title_menu_margin;
}
