/*
 * Holds one public static int per name, each copied from the same-named member of R.drawable when
 * the class is initialized, so other code can read those values through DrawableIds. The class is
 * abstract and declares only static fields, so nothing in it needs an instance. The first read of
 * any field initializes the class, which runs every assignment in textual order before that read
 * returns. Because the fields are not final, an assignment anywhere replaces what every later
 * reader sees, and none of them can stand where Java requires a constant expression.
 */
package unnamed;

/**
 * Being abstract blocks new DrawableIds(), but the implicit constructor is public, so a subclass
 * can still be declared and instantiated. A static field read through a subclass name, such as
 * Sub.card_bg, initializes only DrawableIds, because a static field reference initializes just the
 * class that declares the field. A subclass field with the same name hides the one here for reads
 * made through the subclass name.
 */
public abstract class DrawableIds {
    /**
     * Every initializer in this class reads only an R.drawable member and never another
     * DrawableIds field, so moving lines changes no value. An initializer that used a field
     * declared further down by its simple name, for example writing card_bg on this line, would be
     * rejected by the compiler as an illegal forward reference.
     */
    public static int abc_ab_share_pack_mtrl_alpha = R.drawable.abc_ab_share_pack_mtrl_alpha;  
    public static int abc_action_bar_item_background_material = R.drawable.abc_action_bar_item_background_material;  
    public static int abc_btn_borderless_material = R.drawable.abc_btn_borderless_material;  
    public static int abc_btn_check_material = R.drawable.abc_btn_check_material;  
    public static int abc_btn_check_material_anim = R.drawable.abc_btn_check_material_anim;  
    public static int abc_btn_check_to_on_mtrl_000 = R.drawable.abc_btn_check_to_on_mtrl_000;  
    public static int abc_btn_check_to_on_mtrl_015 = R.drawable.abc_btn_check_to_on_mtrl_015;  
    /**
     * Each field name here equals the R.drawable member on its right. If that member is renamed or
     * removed, this class stops compiling. If a field here is renamed, every caller that reads it
     * by name breaks, even though the stored value stays the same.
     */
    public static int abc_btn_colored_material = R.drawable.abc_btn_colored_material;  
    public static int abc_btn_default_mtrl_shape = R.drawable.abc_btn_default_mtrl_shape;  
    public static int abc_btn_radio_material = R.drawable.abc_btn_radio_material;  
    public static int abc_btn_radio_material_anim = R.drawable.abc_btn_radio_material_anim;  
    public static int abc_btn_radio_to_on_mtrl_000 = R.drawable.abc_btn_radio_to_on_mtrl_000;  
    public static int abc_btn_radio_to_on_mtrl_015 = R.drawable.abc_btn_radio_to_on_mtrl_015;  
    public static int abc_btn_switch_to_on_mtrl_00001 = R.drawable.abc_btn_switch_to_on_mtrl_00001;  
    public static int abc_btn_switch_to_on_mtrl_00012 = R.drawable.abc_btn_switch_to_on_mtrl_00012;  
    /**
     * The copy is a plain int read with no check, range test or mapping. Whatever R.drawable
     * holds, including 0 or a negative number, is exactly what callers get. Two fields here hold
     * equal values only when their R.drawable sources do.
     */
    public static int abc_cab_background_internal_bg = R.drawable.abc_cab_background_internal_bg;  
    public static int abc_cab_background_top_material = R.drawable.abc_cab_background_top_material;  
    public static int abc_cab_background_top_mtrl_alpha = R.drawable.abc_cab_background_top_mtrl_alpha;  
    public static int abc_control_background_material = R.drawable.abc_control_background_material;  
    public static int abc_dialog_material_background = R.drawable.abc_dialog_material_background;  
    public static int abc_edit_text_material = R.drawable.abc_edit_text_material;  
    public static int abc_ic_ab_back_material = R.drawable.abc_ic_ab_back_material;  
    public static int abc_ic_arrow_drop_right_black_24dp = R.drawable.abc_ic_arrow_drop_right_black_24dp;  
    public static int abc_ic_clear_material = R.drawable.abc_ic_clear_material;  
    public static int abc_ic_commit_search_api_mtrl_alpha = R.drawable.abc_ic_commit_search_api_mtrl_alpha;  
    /**
     * These fields are not constant variables, so code cannot write case
     * DrawableIds.abc_ic_go_search_api_material: in a switch or pass a field as an annotation
     * element value. Comparisons must use if and ==, as in if (id ==
     * DrawableIds.abc_ic_go_search_api_material).
     */
    public static int abc_ic_go_search_api_material = R.drawable.abc_ic_go_search_api_material;  
    public static int abc_ic_menu_copy_mtrl_am_alpha = R.drawable.abc_ic_menu_copy_mtrl_am_alpha;  
    public static int abc_ic_menu_cut_mtrl_alpha = R.drawable.abc_ic_menu_cut_mtrl_alpha;  
    public static int abc_ic_menu_overflow_material = R.drawable.abc_ic_menu_overflow_material;  
    public static int abc_ic_menu_paste_mtrl_am_alpha = R.drawable.abc_ic_menu_paste_mtrl_am_alpha;  
    public static int abc_ic_menu_selectall_mtrl_alpha = R.drawable.abc_ic_menu_selectall_mtrl_alpha;  
    public static int abc_ic_menu_share_mtrl_alpha = R.drawable.abc_ic_menu_share_mtrl_alpha;  
    public static int abc_ic_search_api_material = R.drawable.abc_ic_search_api_material;  
    public static int abc_ic_voice_search_api_material = R.drawable.abc_ic_voice_search_api_material;  
    public static int abc_item_background_holo_dark = R.drawable.abc_item_background_holo_dark;  
    /**
     * Repeated reads return the same value until some code assigns to the field. Nothing here
     * recomputes a value from R.drawable after initialization. If an R.drawable member that is not
     * itself constant later changed, the copy made here would keep the old value.
     */
    public static int abc_item_background_holo_light = R.drawable.abc_item_background_holo_light;  
    public static int abc_list_divider_material = R.drawable.abc_list_divider_material;  
    public static int abc_list_divider_mtrl_alpha = R.drawable.abc_list_divider_mtrl_alpha;  
    public static int abc_list_focused_holo = R.drawable.abc_list_focused_holo;  
    public static int abc_list_longpressed_holo = R.drawable.abc_list_longpressed_holo;  
    public static int abc_list_pressed_holo_dark = R.drawable.abc_list_pressed_holo_dark;  
    public static int abc_list_pressed_holo_light = R.drawable.abc_list_pressed_holo_light;  
    public static int abc_list_selector_background_transition_holo_dark = R.drawable.abc_list_selector_background_transition_holo_dark;  
    public static int abc_list_selector_background_transition_holo_light = R.drawable.abc_list_selector_background_transition_holo_light;  
    public static int abc_list_selector_disabled_holo_dark = R.drawable.abc_list_selector_disabled_holo_dark;  
    public static int abc_list_selector_disabled_holo_light = R.drawable.abc_list_selector_disabled_holo_light;  
    public static int abc_list_selector_holo_dark = R.drawable.abc_list_selector_holo_dark;  
    /**
     * Nothing in the class synchronizes or validates a read. Because each field is an int, a read
     * or write is a single atomic access, so a reader never sees half of an old value and half of
     * a new one.
     */
    public static int abc_list_selector_holo_light = R.drawable.abc_list_selector_holo_light;  
    public static int abc_menu_hardkey_panel_mtrl_mult = R.drawable.abc_menu_hardkey_panel_mtrl_mult;  
    public static int abc_popup_background_mtrl_mult = R.drawable.abc_popup_background_mtrl_mult;  
    public static int abc_ratingbar_indicator_material = R.drawable.abc_ratingbar_indicator_material;  
    public static int abc_ratingbar_material = R.drawable.abc_ratingbar_material;  
    public static int abc_ratingbar_small_material = R.drawable.abc_ratingbar_small_material;  
    public static int abc_scrubber_control_off_mtrl_alpha = R.drawable.abc_scrubber_control_off_mtrl_alpha;  
    public static int abc_scrubber_control_to_pressed_mtrl_000 = R.drawable.abc_scrubber_control_to_pressed_mtrl_000;  
    /**
     * Worked trace: suppose the first access anywhere in the program reads
     * abc_scrubber_control_to_pressed_mtrl_005. The JVM initializes DrawableIds, assigns every
     * field from abc_ab_share_pack_mtrl_alpha through wrong in order, and only then returns this
     * field's value. No field is filled lazily on its own.
     */
    public static int abc_scrubber_control_to_pressed_mtrl_005 = R.drawable.abc_scrubber_control_to_pressed_mtrl_005;  
    public static int abc_scrubber_primary_mtrl_alpha = R.drawable.abc_scrubber_primary_mtrl_alpha;  
    public static int abc_scrubber_track_mtrl_alpha = R.drawable.abc_scrubber_track_mtrl_alpha;  
    public static int abc_seekbar_thumb_material = R.drawable.abc_seekbar_thumb_material;  
    public static int abc_seekbar_tick_mark_material = R.drawable.abc_seekbar_tick_mark_material;  
    public static int abc_seekbar_track_material = R.drawable.abc_seekbar_track_material;  
    public static int abc_spinner_mtrl_am_alpha = R.drawable.abc_spinner_mtrl_am_alpha;  
    public static int abc_spinner_textfield_background_material = R.drawable.abc_spinner_textfield_background_material;  
    public static int abc_star_black_48dp = R.drawable.abc_star_black_48dp;  
    public static int abc_star_half_black_48dp = R.drawable.abc_star_half_black_48dp;  
    /**
     * Assignment example: after code runs DrawableIds.abc_switch_thumb_material =
     * DrawableIds.abc_switch_track_mtrl_alpha, both fields hold the track value for every later
     * reader using this loaded class. R.drawable.abc_switch_thumb_material keeps its own value,
     * and nothing here restores the copy.
     */
    public static int abc_switch_thumb_material = R.drawable.abc_switch_thumb_material;  
    public static int abc_switch_track_mtrl_alpha = R.drawable.abc_switch_track_mtrl_alpha;  
    public static int abc_tab_indicator_material = R.drawable.abc_tab_indicator_material;  
    public static int abc_tab_indicator_mtrl_alpha = R.drawable.abc_tab_indicator_mtrl_alpha;  
    public static int abc_text_cursor_material = R.drawable.abc_text_cursor_material;  
    public static int abc_text_select_handle_left_mtrl = R.drawable.abc_text_select_handle_left_mtrl;  
    public static int abc_text_select_handle_middle_mtrl = R.drawable.abc_text_select_handle_middle_mtrl;  
    public static int abc_text_select_handle_right_mtrl = R.drawable.abc_text_select_handle_right_mtrl;  
    public static int abc_textfield_activated_mtrl_alpha = R.drawable.abc_textfield_activated_mtrl_alpha;  
    public static int abc_textfield_default_mtrl_alpha = R.drawable.abc_textfield_default_mtrl_alpha;  
    public static int abc_textfield_search_activated_mtrl_alpha = R.drawable.abc_textfield_search_activated_mtrl_alpha;  
    public static int abc_textfield_search_default_mtrl_alpha = R.drawable.abc_textfield_search_default_mtrl_alpha;  
    public static int abc_textfield_search_material = R.drawable.abc_textfield_search_material;  
    public static int abc_vector_test = R.drawable.abc_vector_test;  
    /**
     * Callers that read these fields compile to a field load, not an inlined number, because the
     * fields are not constant variables. Callers therefore pick up whatever value DrawableIds
     * holds at run time, and they need no recompiling for a changed value to reach them through
     * this class.
     */
    public static int arrow_right = R.drawable.arrow_right;  
    public static int arrow_right_gray_20dp = R.drawable.arrow_right_gray_20dp;  
    public static int avd_hide_password = R.drawable.avd_hide_password;  
    public static int avd_show_password = R.drawable.avd_show_password;  
    public static int bg_list_item_pressed = R.drawable.bg_list_item_pressed;  
    public static int bg_ubbselector_popup_main = R.drawable.bg_ubbselector_popup_main;  
    public static int bg_ubbselector_popup_main_left = R.drawable.bg_ubbselector_popup_main_left;  
    public static int bg_ubbselector_popup_main_right = R.drawable.bg_ubbselector_popup_main_right;  
    public static int blank_image = R.drawable.blank_image;  
    public static int bottom_dialog_bg = R.drawable.bottom_dialog_bg;  
    public static int btn_checkbox_checked_mtrl = R.drawable.btn_checkbox_checked_mtrl;  
    /**
     * Initialization can fail partway, for example when reading an R.drawable member throws. In
     * that case the first access to DrawableIds throws ExceptionInInitializerError, and every
     * later access throws NoClassDefFoundError. After that no field here can be read, including
     * fields such as abc_ab_share_pack_mtrl_alpha that were already assigned.
     */
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = R.drawable.btn_checkbox_checked_to_unchecked_mtrl_animation;  
    public static int btn_checkbox_unchecked_mtrl = R.drawable.btn_checkbox_unchecked_mtrl;  
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = R.drawable.btn_checkbox_unchecked_to_checked_mtrl_animation;  
    public static int btn_highlightarea_color_blue = R.drawable.btn_highlightarea_color_blue;  
    public static int btn_highlightarea_color_delete = R.drawable.btn_highlightarea_color_delete;  
    public static int btn_highlightarea_color_green = R.drawable.btn_highlightarea_color_green;  
    public static int btn_highlightarea_color_pink = R.drawable.btn_highlightarea_color_pink;  
    public static int btn_radio_off_mtrl = R.drawable.btn_radio_off_mtrl;  
    public static int btn_radio_off_to_on_mtrl_animation = R.drawable.btn_radio_off_to_on_mtrl_animation;  
    public static int btn_radio_on_mtrl = R.drawable.btn_radio_on_mtrl;  
    public static int btn_radio_on_to_off_mtrl_animation = R.drawable.btn_radio_on_to_off_mtrl_animation;  
    public static int btn_round_blue = R.drawable.btn_round_blue;  
    public static int btn_round_blue_shade_bg = R.drawable.btn_round_blue_shade_bg;  
    public static int btn_round_blue_trigger = R.drawable.btn_round_blue_trigger;  
    public static int btn_round_gray = R.drawable.btn_round_gray;  
    /**
     * The JVM guards class initialization. A thread that reads any field here while another thread
     * is initializing the class waits until every assignment has finished, and then it sees the
     * initialized values rather than the default 0.
     */
    public static int btn_round_white_yellow = R.drawable.btn_round_white_yellow;  
    public static int btn_round_yellow = R.drawable.btn_round_yellow;  
    public static int card_bg = R.drawable.card_bg;  
    public static int card_bg_default = R.drawable.card_bg_default;  
    public static int card_bg_disable = R.drawable.card_bg_disable;  
    public static int card_content_bg = R.drawable.card_content_bg;  
    public static int chart_circle_score_bg = R.drawable.chart_circle_score_bg;  
    public static int checkbox_checked = R.drawable.checkbox_checked;  
    public static int checkbox_checked_new = R.drawable.checkbox_checked_new;  
    public static int checkbox_disable = R.drawable.checkbox_disable;  
    public static int checkbox_normal = R.drawable.checkbox_normal;  
    public static int checkbox_normal_new = R.drawable.checkbox_normal_new;  
    public static int checkbox_selector = R.drawable.checkbox_selector;  
    public static int circle_white = R.drawable.circle_white;  
    public static int design_fab_background = R.drawable.design_fab_background;  
    public static int design_ic_visibility = R.drawable.design_ic_visibility;  
    public static int design_ic_visibility_off = R.drawable.design_ic_visibility_off;  
    public static int design_password_eye = R.drawable.design_password_eye;  
    public static int design_snackbar_background = R.drawable.design_snackbar_background;  
    public static int dialog_bg = R.drawable.dialog_bg;  
    /**
     * Until its own line runs, each field holds the int default 0. Nothing in this class reads a
     * field during initialization, so no caller outside can observe those zeros. An exception is a
     * recursive read from the initializing thread itself, which Java answers at once without
     * waiting.
     */
    public static int dialog_bg_round_border = R.drawable.dialog_bg_round_border;  
    public static int dialog_btn_blue_shadow = R.drawable.dialog_btn_blue_shadow;  
    public static int dialog_circle_progress = R.drawable.dialog_circle_progress;  
    public static int dialog_close = R.drawable.dialog_close;  
    public static int dialog_close_big = R.drawable.dialog_close_big;  
    public static int dialog_close_white = R.drawable.dialog_close_white;  
    public static int dialog_negative_btn_bg = R.drawable.dialog_negative_btn_bg;  
    public static int dialog_round_white_bg = R.drawable.dialog_round_white_bg;  
    public static int divider_gray = R.drawable.divider_gray;  
    public static int edit_text_cursor_fb_blue = R.drawable.edit_text_cursor_fb_blue;  
    public static int edit_text_cursor_fb_blue_round = R.drawable.edit_text_cursor_fb_blue_round;  
    /**
     * No code here maps names to values at run time. Code that needs a field by a string, such as
     * "empty_content", must use reflection on this class.
     * DrawableIds.class.getField("empty_content").getInt(null) finds it because every field is
     * public, and the null receiver works because the field is static.
     */
    public static int empty_content = R.drawable.empty_content;  
    public static int expandable_cardview_arrow_collapse = R.drawable.expandable_cardview_arrow_collapse;  
    public static int expandable_cardview_arrow_expand = R.drawable.expandable_cardview_arrow_expand;  
    public static int expandable_cardview_bg = R.drawable.expandable_cardview_bg;  
    public static int expandable_cardview_tip_bg = R.drawable.expandable_cardview_tip_bg;  
    public static int expandable_cardview_title_dot = R.drawable.expandable_cardview_title_dot;  
    public static int fb_logo_circle_gray = R.drawable.fb_logo_circle_gray;  
    public static int fbui_rec_mask = R.drawable.fbui_rec_mask;  
    public static int vallenix_default_img = R.drawable.vallenix_default_img;  
    public static int vallenix_default_img_bg = R.drawable.vallenix_default_img_bg;  
    /**
     * The file_icon_type fields are twelve separate ints with no table or lookup joining them.
     * Choosing one of them for a given case is left entirely to callers, which must branch on
     * their own.
     */
    public static int file_icon_type_dir = R.drawable.file_icon_type_dir;  
    public static int file_icon_type_excel = R.drawable.file_icon_type_excel;  
    public static int file_icon_type_image = R.drawable.file_icon_type_image;  
    public static int file_icon_type_music = R.drawable.file_icon_type_music;  
    public static int file_icon_type_other = R.drawable.file_icon_type_other;  
    public static int file_icon_type_pdf = R.drawable.file_icon_type_pdf;  
    public static int file_icon_type_ppt = R.drawable.file_icon_type_ppt;  
    public static int file_icon_type_rar = R.drawable.file_icon_type_rar;  
    public static int file_icon_type_sound = R.drawable.file_icon_type_sound;  
    public static int file_icon_type_txt = R.drawable.file_icon_type_txt;  
    public static int file_icon_type_video = R.drawable.file_icon_type_video;  
    public static int file_icon_type_word = R.drawable.file_icon_type_word;  
    public static int flowlayout_tag_bg_disable = R.drawable.flowlayout_tag_bg_disable;  
    public static int flowlayout_tag_bg_enable = R.drawable.flowlayout_tag_bg_enable;  
    public static int flowlayout_tag_item_bg = R.drawable.flowlayout_tag_item_bg;  
    public static int hint_dialog_default_bg = R.drawable.hint_dialog_default_bg;  
    public static int home_dialog_close = R.drawable.home_dialog_close;  
    public static int home_dialog_close_cross = R.drawable.home_dialog_close_cross;  
    /**
     * Callers may write import static unnamed.DrawableIds.*; and then use bare names such as
     * ic_search_black_24. A local variable or field of the same name in the calling code shadows
     * the imported one and silently takes its place.
     */
    public static int ic_arrow_back_black_24 = R.drawable.ic_arrow_back_black_24;  
    public static int ic_bar_back_normal = R.drawable.ic_bar_back_normal;  
    public static int ic_bar_back_pressed = R.drawable.ic_bar_back_pressed;  
    public static int ic_clear_black_24 = R.drawable.ic_clear_black_24;  
    public static int ic_clock_black_24dp = R.drawable.ic_clock_black_24dp;  
    public static int ic_keyboard_black_24dp = R.drawable.ic_keyboard_black_24dp;  
    public static int ic_m3_chip_check = R.drawable.ic_m3_chip_check;  
    public static int ic_m3_chip_checked_circle = R.drawable.ic_m3_chip_checked_circle;  
    public static int ic_m3_chip_close = R.drawable.ic_m3_chip_close;  
    public static int ic_mic_volume_close = R.drawable.ic_mic_volume_close;  
    public static int ic_mic_volume_disable = R.drawable.ic_mic_volume_disable;  
    public static int ic_mic_volume_open = R.drawable.ic_mic_volume_open;  
    public static int ic_mtrl_checked_circle = R.drawable.ic_mtrl_checked_circle;  
    public static int ic_mtrl_chip_checked_black = R.drawable.ic_mtrl_chip_checked_black;  
    public static int ic_mtrl_chip_checked_circle = R.drawable.ic_mtrl_chip_checked_circle;  
    public static int ic_mtrl_chip_close_circle = R.drawable.ic_mtrl_chip_close_circle;  
    public static int ic_search_black_24 = R.drawable.ic_search_black_24;  
    public static int icon_monkey_empty = R.drawable.icon_monkey_empty;  
    public static int img_ubbselector_popup_arrow_above = R.drawable.img_ubbselector_popup_arrow_above;  
    public static int img_ubbselector_popup_arrow_below = R.drawable.img_ubbselector_popup_arrow_below;  
    public static int list_empty = R.drawable.list_empty;  
    public static int list_item_bg = R.drawable.list_item_bg;  
    public static int list_scroll = R.drawable.list_scroll;  
    public static int list_tab_indicator = R.drawable.list_tab_indicator;  
    public static int load_empty_icon = R.drawable.load_empty_icon;  
    public static int loading_dialog_anim = R.drawable.loading_dialog_anim;  
    public static int loading_dialog_bg_dark = R.drawable.loading_dialog_bg_dark;  
    public static int loading_dialog_bg_light = R.drawable.loading_dialog_bg_light;  
    public static int logo_gray = R.drawable.logo_gray;  
    /**
     * Each value belongs to the class as loaded by its class loader, not to any caller. Every
     * object and thread that uses this loaded DrawableIds shares the same m3_ fields and every
     * other field here.
     */
    public static int m3_appbar_background = R.drawable.m3_appbar_background;  
    public static int m3_avd_hide_password = R.drawable.m3_avd_hide_password;  
    public static int m3_avd_show_password = R.drawable.m3_avd_show_password;  
    public static int m3_password_eye = R.drawable.m3_password_eye;  
    public static int m3_popupmenu_background_overlay = R.drawable.m3_popupmenu_background_overlay;  
    public static int m3_radiobutton_ripple = R.drawable.m3_radiobutton_ripple;  
    public static int m3_selection_control_ripple = R.drawable.m3_selection_control_ripple;  
    public static int m3_tabs_background = R.drawable.m3_tabs_background;  
    public static int m3_tabs_line_indicator = R.drawable.m3_tabs_line_indicator;  
    public static int m3_tabs_rounded_line_indicator = R.drawable.m3_tabs_rounded_line_indicator;  
    public static int m3_tabs_transparent_background = R.drawable.m3_tabs_transparent_background;  
    public static int material_cursor_drawable = R.drawable.material_cursor_drawable;  
    public static int material_ic_calendar_black_24dp = R.drawable.material_ic_calendar_black_24dp;  
    public static int material_ic_clear_black_24dp = R.drawable.material_ic_clear_black_24dp;  
    public static int material_ic_edit_black_24dp = R.drawable.material_ic_edit_black_24dp;  
    public static int material_ic_keyboard_arrow_left_black_24dp = R.drawable.material_ic_keyboard_arrow_left_black_24dp;  
    public static int material_ic_keyboard_arrow_next_black_24dp = R.drawable.material_ic_keyboard_arrow_next_black_24dp;  
    public static int material_ic_keyboard_arrow_previous_black_24dp = R.drawable.material_ic_keyboard_arrow_previous_black_24dp;  
    public static int material_ic_keyboard_arrow_right_black_24dp = R.drawable.material_ic_keyboard_arrow_right_black_24dp;  
    public static int material_ic_menu_arrow_down_black_24dp = R.drawable.material_ic_menu_arrow_down_black_24dp;  
    public static int material_ic_menu_arrow_up_black_24dp = R.drawable.material_ic_menu_arrow_up_black_24dp;  
    /**
     * There is one field per listed R.drawable member, and no field is derived from another.
     * Adding a name takes one new line of the same form. A name absent here is simply not
     * reachable through this class.
     */
    public static int mtrl_bottomsheet_drag_handle = R.drawable.mtrl_bottomsheet_drag_handle;  
    public static int mtrl_checkbox_button = R.drawable.mtrl_checkbox_button;  
    public static int mtrl_checkbox_button_checked_unchecked = R.drawable.mtrl_checkbox_button_checked_unchecked;  
    public static int mtrl_checkbox_button_icon = R.drawable.mtrl_checkbox_button_icon;  
    public static int mtrl_checkbox_button_icon_checked_indeterminate = R.drawable.mtrl_checkbox_button_icon_checked_indeterminate;  
    public static int mtrl_checkbox_button_icon_checked_unchecked = R.drawable.mtrl_checkbox_button_icon_checked_unchecked;  
    public static int mtrl_checkbox_button_icon_indeterminate_checked = R.drawable.mtrl_checkbox_button_icon_indeterminate_checked;  
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = R.drawable.mtrl_checkbox_button_icon_indeterminate_unchecked;  
    public static int mtrl_checkbox_button_icon_unchecked_checked = R.drawable.mtrl_checkbox_button_icon_unchecked_checked;  
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = R.drawable.mtrl_checkbox_button_icon_unchecked_indeterminate;  
    public static int mtrl_checkbox_button_unchecked_checked = R.drawable.mtrl_checkbox_button_unchecked_checked;  
    public static int mtrl_dialog_background = R.drawable.mtrl_dialog_background;  
    public static int mtrl_dropdown_arrow = R.drawable.mtrl_dropdown_arrow;  
    public static int mtrl_ic_arrow_drop_down = R.drawable.mtrl_ic_arrow_drop_down;  
    public static int mtrl_ic_arrow_drop_up = R.drawable.mtrl_ic_arrow_drop_up;  
    public static int mtrl_ic_cancel = R.drawable.mtrl_ic_cancel;  
    public static int mtrl_ic_check_mark = R.drawable.mtrl_ic_check_mark;  
    public static int mtrl_ic_checkbox_checked = R.drawable.mtrl_ic_checkbox_checked;  
    public static int mtrl_ic_checkbox_unchecked = R.drawable.mtrl_ic_checkbox_unchecked;  
    public static int mtrl_ic_error = R.drawable.mtrl_ic_error;  
    public static int mtrl_ic_indeterminate = R.drawable.mtrl_ic_indeterminate;  
    public static int mtrl_navigation_bar_item_background = R.drawable.mtrl_navigation_bar_item_background;  
    public static int mtrl_popupmenu_background = R.drawable.mtrl_popupmenu_background;  
    public static int mtrl_popupmenu_background_overlay = R.drawable.mtrl_popupmenu_background_overlay;  
    /**
     * The mtrl_switch_thumb fields hold ten independent values copied one to one. No line combines
     * them or selects among them, so any choice between them based on state is made outside this
     * class.
     */
    public static int mtrl_switch_thumb = R.drawable.mtrl_switch_thumb;  
    public static int mtrl_switch_thumb_checked = R.drawable.mtrl_switch_thumb_checked;  
    public static int mtrl_switch_thumb_checked_pressed = R.drawable.mtrl_switch_thumb_checked_pressed;  
    public static int mtrl_switch_thumb_checked_unchecked = R.drawable.mtrl_switch_thumb_checked_unchecked;  
    public static int mtrl_switch_thumb_pressed = R.drawable.mtrl_switch_thumb_pressed;  
    public static int mtrl_switch_thumb_pressed_checked = R.drawable.mtrl_switch_thumb_pressed_checked;  
    public static int mtrl_switch_thumb_pressed_unchecked = R.drawable.mtrl_switch_thumb_pressed_unchecked;  
    public static int mtrl_switch_thumb_unchecked = R.drawable.mtrl_switch_thumb_unchecked;  
    public static int mtrl_switch_thumb_unchecked_checked = R.drawable.mtrl_switch_thumb_unchecked_checked;  
    public static int mtrl_switch_thumb_unchecked_pressed = R.drawable.mtrl_switch_thumb_unchecked_pressed;  
    public static int mtrl_switch_track = R.drawable.mtrl_switch_track;  
    public static int mtrl_switch_track_decoration = R.drawable.mtrl_switch_track_decoration;  
    public static int mtrl_tabs_default_indicator = R.drawable.mtrl_tabs_default_indicator;  
    public static int navigation_empty_icon = R.drawable.navigation_empty_icon;  
    public static int notification_action_background = R.drawable.notification_action_background;  
    public static int notification_bg = R.drawable.notification_bg;  
    public static int notification_bg_low = R.drawable.notification_bg_low;  
    public static int notification_bg_low_normal = R.drawable.notification_bg_low_normal;  
    public static int notification_bg_low_pressed = R.drawable.notification_bg_low_pressed;  
    public static int notification_bg_normal = R.drawable.notification_bg_normal;  
    public static int notification_bg_normal_pressed = R.drawable.notification_bg_normal_pressed;  
    public static int notification_icon_background = R.drawable.notification_icon_background;  
    public static int notification_template_icon_bg = R.drawable.notification_template_icon_bg;  
    public static int notification_template_icon_low_bg = R.drawable.notification_template_icon_low_bg;  
    public static int notification_tile_bg = R.drawable.notification_tile_bg;  
    public static int notify_panel_notification_icon_bg = R.drawable.notify_panel_notification_icon_bg;  
    /**
     * Declaring the fields public static without accessors means reads and writes go straight to
     * the field. No hook exists to log, validate or react to an assignment such as paging2_loading
     * = 0.
     */
    public static int paging2_loading = R.drawable.paging2_loading;  
    public static int permission_reason_toast_bg = R.drawable.permission_reason_toast_bg;  
    public static int pick_image_download = R.drawable.pick_image_download;  
    public static int pick_image_download_bitmap = R.drawable.pick_image_download_bitmap;  
    public static int pick_image_finish_bg = R.drawable.pick_image_finish_bg;  
    public static int pick_image_image_delete = R.drawable.pick_image_image_delete;  
    public static int pick_image_index_bg = R.drawable.pick_image_index_bg;  
    public static int progress_circle = R.drawable.progress_circle;  
    public static int progress_circle_normal = R.drawable.progress_circle_normal;  
    public static int ptr_rotate_arrow = R.drawable.ptr_rotate_arrow;  
    public static int pull_down_refresh_header_arrow = R.drawable.pull_down_refresh_header_arrow;  
    /**
     * Code that walks these fields by reflection, using getDeclaredFields, gets them in no
     * guaranteed order. It should not assume red_dot follows pull_down_refresh_header_arrow as it
     * does in the source.
     */
    public static int red_dot = R.drawable.red_dot;  
    public static int report_semicircle_progress_bg = R.drawable.report_semicircle_progress_bg;  
    public static int report_semicircle_progress_fg = R.drawable.report_semicircle_progress_fg;  
    public static int report_semicircle_progress_indicator = R.drawable.report_semicircle_progress_indicator;  
    public static int right = R.drawable.right;  
    public static int search_bar_delete = R.drawable.search_bar_delete;  
    public static int search_bar_search = R.drawable.search_bar_search;  
    public static int selected_blue_right_top = R.drawable.selected_blue_right_top;  
    public static int selector_bg_btn = R.drawable.selector_bg_btn;  
    public static int selector_list_item_bg = R.drawable.selector_list_item_bg;  
    public static int selector_toast_image = R.drawable.selector_toast_image;  
    public static int shadow_background = R.drawable.shadow_background;  
    public static int shadow_bg_radius_15 = R.drawable.shadow_bg_radius_15;  
    public static int shadow_bg_radius_8 = R.drawable.shadow_bg_radius_8;  
    public static int shadow_no_bottom_background = R.drawable.shadow_no_bottom_background;  
    public static int shadow_no_bottom_radius_15 = R.drawable.shadow_no_bottom_radius_15;  
    public static int shadow_no_top_background = R.drawable.shadow_no_top_background;  
    public static int shadow_no_top_bottom_background = R.drawable.shadow_no_top_bottom_background;  
    public static int shadow_no_top_bottom_radius_15 = R.drawable.shadow_no_top_bottom_radius_15;  
    public static int shadow_no_top_radius_15 = R.drawable.shadow_no_top_radius_15;  
    public static int shadow_top = R.drawable.shadow_top;  
    /**
     * The shape_ fields, like all others, are copied by value. Reassigning
     * R.drawable.shape_list_divider afterwards, if that member allows it, leaves
     * shape_list_divider here unchanged, and the reverse holds as well.
     */
    public static int shape_edit_text_cursor = R.drawable.shape_edit_text_cursor;  
    public static int shape_list_divider = R.drawable.shape_list_divider;  
    public static int shape_new_dot = R.drawable.shape_new_dot;  
    public static int shape_progress_view_bg = R.drawable.shape_progress_view_bg;  
    public static int spinner_arrow_blue = R.drawable.spinner_arrow_blue;  
    public static int spinner_arrow_gray = R.drawable.spinner_arrow_gray;  
    public static int star_half = R.drawable.star_half;  
    public static int star_off = R.drawable.star_off;  
    public static int star_on = R.drawable.star_on;  
    public static int switch_blue = R.drawable.switch_blue;  
    public static int switch_blue_track = R.drawable.switch_blue_track;  
    public static int switch_button_thumb = R.drawable.switch_button_thumb;  
    public static int switch_button_thumb_selecor = R.drawable.switch_button_thumb_selecor;  
    public static int switch_button_track_selecor = R.drawable.switch_button_track_selecor;  
    public static int switch_gray_track = R.drawable.switch_gray_track;  
    public static int switch_off_blue = R.drawable.switch_off_blue;  
    public static int switch_off_track = R.drawable.switch_off_track;  
    public static int switch_on_blue = R.drawable.switch_on_blue;  
    public static int switch_on_track = R.drawable.switch_on_track;  
    public static int switch_thumb = R.drawable.switch_thumb;  
    public static int tab_item_bg = R.drawable.tab_item_bg;  
    public static int test_level_drawable = R.drawable.test_level_drawable;  
    public static int text_collapse = R.drawable.text_collapse;  
    public static int text_expand = R.drawable.text_expand;  
    public static int title_bar_back = R.drawable.title_bar_back;  
    public static int title_bar_back_black = R.drawable.title_bar_back_black;  
    public static int title_bar_back_white = R.drawable.title_bar_back_white;  
    public static int title_bar_close = R.drawable.title_bar_close;  
    public static int title_bar_delete = R.drawable.title_bar_delete;  
    public static int title_bar_edit = R.drawable.title_bar_edit;  
    public static int title_bar_favorite = R.drawable.title_bar_favorite;  
    public static int title_bar_favorited = R.drawable.title_bar_favorited;  
    public static int title_bar_filter = R.drawable.title_bar_filter;  
    public static int title_bar_more = R.drawable.title_bar_more;  
    public static int title_bar_share = R.drawable.title_bar_share;  
    public static int title_bar_share_white = R.drawable.title_bar_share_white;  
    public static int title_bar_switch = R.drawable.title_bar_switch;  
    public static int tooltip_frame_dark = R.drawable.tooltip_frame_dark;  
    public static int tooltip_frame_light = R.drawable.tooltip_frame_light;  
    /**
     * tree_node_0 through tree_node_unexpandable_2 are twelve separate fields. The trailing digit
     * is part of each name only, so code that wants one by a computed number such as 1 has no
     * array here to index. It must branch, or build the name and use reflection.
     */
    public static int tree_node_0 = R.drawable.tree_node_0;  
    public static int tree_node_1 = R.drawable.tree_node_1;  
    public static int tree_node_2 = R.drawable.tree_node_2;  
    public static int tree_node_collapse_0 = R.drawable.tree_node_collapse_0;  
    public static int tree_node_collapse_1 = R.drawable.tree_node_collapse_1;  
    public static int tree_node_collapse_2 = R.drawable.tree_node_collapse_2;  
    public static int tree_node_expand_0 = R.drawable.tree_node_expand_0;  
    public static int tree_node_expand_1 = R.drawable.tree_node_expand_1;  
    public static int tree_node_expand_2 = R.drawable.tree_node_expand_2;  
    public static int tree_node_unexpandable_0 = R.drawable.tree_node_unexpandable_0;  
    public static int tree_node_unexpandable_1 = R.drawable.tree_node_unexpandable_1;  
    public static int tree_node_unexpandable_2 = R.drawable.tree_node_unexpandable_2;  
    public static int user_avatar_default = R.drawable.user_avatar_default;  
    public static int utils_toast_bg = R.drawable.utils_toast_bg;  
    public static int white_radius = R.drawable.white_radius;  
    /**
     * wrong is the last assignment. Once it has run, the class is fully initialized and every
     * field above holds its copy. A line added after it is also assigned before any first read
     * returns.
     */
    public static int wrong = R.drawable.wrong;  

}
