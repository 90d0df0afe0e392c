package unnamed;

/** Dimens of the title bars and the welcome-audio list, read from aapt's R. */
public abstract class DimenIds {
    public static int title_bar_h = R.dimen.title_bar_h;
    public static int title_menu_margin = R.dimen.title_menu_margin;
    public static int welcome_audio_config_item_padding = R.dimen.welcome_audio_config_item_padding;
}
