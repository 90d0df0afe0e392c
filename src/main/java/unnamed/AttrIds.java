package unnamed;

/** The title bars' styleables, read from aapt's R. */
public abstract class AttrIds {
    public static int[] ActionBar = R.styleable.ActionBar;
    public static int ActionBar_ActionBar_back_img = R.styleable.ActionBar_ActionBar_back_img;
    public static int ActionBar_ActionBar_divider_visible = R.styleable.ActionBar_ActionBar_divider_visible;
    public static int ActionBar_ActionBar_menu_layout = R.styleable.ActionBar_ActionBar_menu_layout;
    public static int[] SearchBar = R.styleable.SearchBar;
    public static int SearchBar_SearchBar_bg = R.styleable.SearchBar_SearchBar_bg;
    public static int SearchBar_SearchBar_cancel_visible = R.styleable.SearchBar_SearchBar_cancel_visible;
    public static int SearchBar_SearchBar_hint = R.styleable.SearchBar_SearchBar_hint;
    public static int SearchBar_SearchBar_search_hint = R.styleable.SearchBar_SearchBar_search_hint;
    public static int SearchBar_SearchBar_search_text_size = R.styleable.SearchBar_SearchBar_search_text_size;
    public static int[] TabBar = R.styleable.TabBar;
    public static int TabBar_TabBar_divider_enable = R.styleable.TabBar_TabBar_divider_enable;
    public static int TabBar_TabBar_right_img = R.styleable.TabBar_TabBar_right_img;
    public static int TabBar_TabBar_right_text = R.styleable.TabBar_TabBar_right_text;
    public static int TabBar_TabBar_right_text_color = R.styleable.TabBar_TabBar_right_text_color;
    public static int[] TitleBar = R.styleable.TitleBar;
    public static int TitleBar_TitleBar_back_img = R.styleable.TitleBar_TitleBar_back_img;
    public static int TitleBar_TitleBar_backable = R.styleable.TitleBar_TitleBar_backable;
    public static int TitleBar_TitleBar_background_color = R.styleable.TitleBar_TitleBar_background_color;
    public static int TitleBar_TitleBar_divider_enable = R.styleable.TitleBar_TitleBar_divider_enable;
    public static int TitleBar_TitleBar_left_text = R.styleable.TitleBar_TitleBar_left_text;
    public static int TitleBar_TitleBar_left_text_color = R.styleable.TitleBar_TitleBar_left_text_color;
    public static int TitleBar_TitleBar_right_img = R.styleable.TitleBar_TitleBar_right_img;
    public static int TitleBar_TitleBar_right_text = R.styleable.TitleBar_TitleBar_right_text;
    public static int TitleBar_TitleBar_right_text_color = R.styleable.TitleBar_TitleBar_right_text_color;
    public static int TitleBar_TitleBar_right_text_size = R.styleable.TitleBar_TitleBar_right_text_size;
    public static int TitleBar_TitleBar_title = R.styleable.TitleBar_TitleBar_title;
    public static int TitleBar_TitleBar_title_color = R.styleable.TitleBar_TitleBar_title_color;
}
