/*
 * Holds 155 public static int copies of R.layout ids, each named after the R.layout member it is
 * assigned from in the static initializer. The fields are not final, so they are not compile-time
 * constants: callers read them at run time, and an assignment to one is seen by every reader.
 */
package unnamed;

/**
 * Being abstract, the class cannot be instantiated directly, and it declares only static fields.
 */
public abstract class LayoutIds7 {
    /**
     * Entries run in ASCII order of name, compared character by character; underscore (0x5F) sorts
     * after digits and before lower-case letters, which decides the close cases below.
     */
    public static int abc_action_bar_title_item = R.layout.abc_action_bar_title_item;
    public static int abc_action_bar_up_container = R.layout.abc_action_bar_up_container;
    public static int abc_action_menu_item_layout = R.layout.abc_action_menu_item_layout;
    public static int abc_action_menu_layout = R.layout.abc_action_menu_layout;
    public static int abc_action_mode_bar = R.layout.abc_action_mode_bar;
    public static int abc_action_mode_close_item_material = R.layout.abc_action_mode_close_item_material;
    public static int abc_activity_chooser_view = R.layout.abc_activity_chooser_view;
    public static int abc_activity_chooser_view_list_item = R.layout.abc_activity_chooser_view_list_item;
    public static int abc_alert_dialog_button_bar_material = R.layout.abc_alert_dialog_button_bar_material;
    public static int abc_alert_dialog_material = R.layout.abc_alert_dialog_material;
    public static int abc_alert_dialog_title_material = R.layout.abc_alert_dialog_title_material;
    public static int abc_cascading_menu_item_layout = R.layout.abc_cascading_menu_item_layout;
    public static int abc_dialog_title_material = R.layout.abc_dialog_title_material;
    public static int abc_expanded_menu_layout = R.layout.abc_expanded_menu_layout;
    public static int abc_list_menu_item_checkbox = R.layout.abc_list_menu_item_checkbox;
    public static int abc_list_menu_item_icon = R.layout.abc_list_menu_item_icon;
    public static int abc_list_menu_item_layout = R.layout.abc_list_menu_item_layout;
    public static int abc_list_menu_item_radio = R.layout.abc_list_menu_item_radio;
    public static int abc_popup_menu_header_item_layout = R.layout.abc_popup_menu_header_item_layout;
    public static int abc_popup_menu_item_layout = R.layout.abc_popup_menu_item_layout;
    public static int abc_screen_content_include = R.layout.abc_screen_content_include;
    public static int abc_screen_simple = R.layout.abc_screen_simple;
    public static int abc_screen_simple_overlay_action_mode = R.layout.abc_screen_simple_overlay_action_mode;
    public static int abc_screen_toolbar = R.layout.abc_screen_toolbar;
    public static int abc_search_dropdown_item_icons_2line = R.layout.abc_search_dropdown_item_icons_2line;
    public static int abc_search_view = R.layout.abc_search_view;
    public static int abc_select_dialog_material = R.layout.abc_select_dialog_material;
    public static int abc_tooltip = R.layout.abc_tooltip;
    /**
     * The abc_ block ends here because the 'b' of abc sorts before the 'c' of action; action_bar
     * comes before action_bar_item because a prefix sorts first.
     */
    public static int action_bar = R.layout.action_bar;
    public static int action_bar_item = R.layout.action_bar_item;
    public static int alert_dialog_default = R.layout.alert_dialog_default;
    public static int alert_dialog_vertical = R.layout.alert_dialog_vertical;
    public static int bottom_sheet_item = R.layout.bottom_sheet_item;
    public static int common_slider_verification_view = R.layout.common_slider_verification_view;
    public static int cube_ptr_classic_default_header = R.layout.cube_ptr_classic_default_header;
    public static int cube_ptr_simple_loading = R.layout.cube_ptr_simple_loading;
    public static int custom_dialog = R.layout.custom_dialog;
    public static int cv_layout_calendar_view = R.layout.cv_layout_calendar_view;
    public static int cv_week_bar = R.layout.cv_week_bar;
    public static int date_time_picker = R.layout.date_time_picker;
    /**
     * design_bottom_navigation_item precedes design_bottom_sheet_dialog because 'n' sorts before
     * 's'.
     */
    public static int design_bottom_navigation_item = R.layout.design_bottom_navigation_item;
    public static int design_bottom_sheet_dialog = R.layout.design_bottom_sheet_dialog;
    public static int design_layout_snackbar = R.layout.design_layout_snackbar;
    public static int design_layout_snackbar_include = R.layout.design_layout_snackbar_include;
    public static int design_layout_tab_icon = R.layout.design_layout_tab_icon;
    public static int design_layout_tab_text = R.layout.design_layout_tab_text;
    public static int design_menu_item_action_area = R.layout.design_menu_item_action_area;
    public static int design_navigation_item = R.layout.design_navigation_item;
    public static int design_navigation_item_header = R.layout.design_navigation_item_header;
    public static int design_navigation_item_separator = R.layout.design_navigation_item_separator;
    public static int design_navigation_item_subheader = R.layout.design_navigation_item_subheader;
    public static int design_navigation_menu = R.layout.design_navigation_menu;
    public static int design_navigation_menu_item = R.layout.design_navigation_menu_item;
    public static int design_text_input_end_icon = R.layout.design_text_input_end_icon;
    public static int design_text_input_start_icon = R.layout.design_text_input_start_icon;
    public static int dialog_progress = R.layout.dialog_progress;
    public static int edit_delete_view = R.layout.edit_delete_view;
    public static int expandable_cardview_view = R.layout.expandable_cardview_view;
    public static int hint_dialog_default = R.layout.hint_dialog_default;
    public static int kefu_udesk_choose_photo_dialog = R.layout.kefu_udesk_choose_photo_dialog;
    public static int kefu_udesk_web_activity = R.layout.kefu_udesk_web_activity;
    public static int load_fail_content = R.layout.load_fail_content;
    public static int load_list_view = R.layout.load_list_view;
    public static int load_progress = R.layout.load_progress;
    public static int m3_alert_dialog = R.layout.m3_alert_dialog;
    public static int m3_alert_dialog_actions = R.layout.m3_alert_dialog_actions;
    public static int m3_alert_dialog_title = R.layout.m3_alert_dialog_title;
    public static int m3_auto_complete_simple_item = R.layout.m3_auto_complete_simple_item;
    public static int m3_side_sheet_dialog = R.layout.m3_side_sheet_dialog;
    public static int material_chip_input_combo = R.layout.material_chip_input_combo;
    /**
     * material_clock_display through material_clock_period_toggle_land come before
     * material_clockface_textview because '_' (0x5F) sorts before 'f' (0x66).
     */
    public static int material_clock_display = R.layout.material_clock_display;
    public static int material_clock_display_divider = R.layout.material_clock_display_divider;
    public static int material_clock_period_toggle = R.layout.material_clock_period_toggle;
    public static int material_clock_period_toggle_land = R.layout.material_clock_period_toggle_land;
    public static int material_clockface_textview = R.layout.material_clockface_textview;
    public static int material_clockface_view = R.layout.material_clockface_view;
    public static int material_radial_view_group = R.layout.material_radial_view_group;
    public static int material_textinput_timepicker = R.layout.material_textinput_timepicker;
    /**
     * material_time_chip and material_time_input precede material_timepicker for the same reason:
     * '_' sorts before 'p'.
     */
    public static int material_time_chip = R.layout.material_time_chip;
    public static int material_time_input = R.layout.material_time_input;
    public static int material_timepicker = R.layout.material_timepicker;
    public static int material_timepicker_dialog = R.layout.material_timepicker_dialog;
    public static int material_timepicker_textinput_display = R.layout.material_timepicker_textinput_display;
    public static int mtrl_alert_dialog = R.layout.mtrl_alert_dialog;
    public static int mtrl_alert_dialog_actions = R.layout.mtrl_alert_dialog_actions;
    public static int mtrl_alert_dialog_title = R.layout.mtrl_alert_dialog_title;
    public static int mtrl_alert_select_dialog_item = R.layout.mtrl_alert_select_dialog_item;
    public static int mtrl_alert_select_dialog_multichoice = R.layout.mtrl_alert_select_dialog_multichoice;
    public static int mtrl_alert_select_dialog_singlechoice = R.layout.mtrl_alert_select_dialog_singlechoice;
    public static int mtrl_auto_complete_simple_item = R.layout.mtrl_auto_complete_simple_item;
    /**
     * mtrl_calendar_day and mtrl_calendar_day_of_week sort ahead of mtrl_calendar_days_of_week,
     * because after "day" the '_' compares lower than 's'.
     */
    public static int mtrl_calendar_day = R.layout.mtrl_calendar_day;
    public static int mtrl_calendar_day_of_week = R.layout.mtrl_calendar_day_of_week;
    public static int mtrl_calendar_days_of_week = R.layout.mtrl_calendar_days_of_week;
    public static int mtrl_calendar_horizontal = R.layout.mtrl_calendar_horizontal;
    public static int mtrl_calendar_month = R.layout.mtrl_calendar_month;
    public static int mtrl_calendar_month_labeled = R.layout.mtrl_calendar_month_labeled;
    public static int mtrl_calendar_month_navigation = R.layout.mtrl_calendar_month_navigation;
    /**
     * mtrl_calendar_month_labeled and mtrl_calendar_month_navigation come before
     * mtrl_calendar_months because '_' sorts before 's'.
     */
    public static int mtrl_calendar_months = R.layout.mtrl_calendar_months;
    public static int mtrl_calendar_vertical = R.layout.mtrl_calendar_vertical;
    public static int mtrl_calendar_year = R.layout.mtrl_calendar_year;
    public static int mtrl_layout_snackbar = R.layout.mtrl_layout_snackbar;
    public static int mtrl_layout_snackbar_include = R.layout.mtrl_layout_snackbar_include;
    public static int mtrl_navigation_rail_item = R.layout.mtrl_navigation_rail_item;
    public static int mtrl_picker_actions = R.layout.mtrl_picker_actions;
    public static int mtrl_picker_dialog = R.layout.mtrl_picker_dialog;
    public static int mtrl_picker_fullscreen = R.layout.mtrl_picker_fullscreen;
    public static int mtrl_picker_header_dialog = R.layout.mtrl_picker_header_dialog;
    public static int mtrl_picker_header_fullscreen = R.layout.mtrl_picker_header_fullscreen;
    public static int mtrl_picker_header_selection_text = R.layout.mtrl_picker_header_selection_text;
    public static int mtrl_picker_header_title_text = R.layout.mtrl_picker_header_title_text;
    public static int mtrl_picker_header_toggle = R.layout.mtrl_picker_header_toggle;
    public static int mtrl_picker_text_input_date = R.layout.mtrl_picker_text_input_date;
    public static int mtrl_picker_text_input_date_range = R.layout.mtrl_picker_text_input_date_range;
    public static int mtrl_search_bar = R.layout.mtrl_search_bar;
    public static int mtrl_search_view = R.layout.mtrl_search_view;
    public static int notification_action = R.layout.notification_action;
    public static int notification_action_tombstone = R.layout.notification_action_tombstone;
    public static int notification_template_custom_big = R.layout.notification_template_custom_big;
    public static int notification_template_icon_group = R.layout.notification_template_icon_group;
    public static int notification_template_part_chronometer = R.layout.notification_template_part_chronometer;
    public static int notification_template_part_time = R.layout.notification_template_part_time;
    /**
     * The paging2_ entries come before paging_load_more_list_item because '2' (0x32) sorts before
     * '_' (0x5F).
     */
    public static int paging2_footer_empty = R.layout.paging2_footer_empty;
    public static int paging2_footer_loading = R.layout.paging2_footer_loading;
    public static int paging2_footer_no_more_data = R.layout.paging2_footer_no_more_data;
    public static int paging_load_more_list_item = R.layout.paging_load_more_list_item;
    public static int permission_reason_toast = R.layout.permission_reason_toast;
    public static int pick_image_albums_fagment = R.layout.pick_image_albums_fagment;
    /**
     * pick_image_albums_image_item sorts before pick_image_albums_item: after the shared
     * "albums_i", the 'm' of image is lower than the 't' of item.
     */
    public static int pick_image_albums_image_item = R.layout.pick_image_albums_image_item;
    public static int pick_image_albums_item = R.layout.pick_image_albums_item;
    public static int pick_image_view_images_activity = R.layout.pick_image_view_images_activity;
    public static int profile_item = R.layout.profile_item;
    public static int profile_item_switch = R.layout.profile_item_switch;
    public static int pull_down_refresh_header = R.layout.pull_down_refresh_header;
    /**
     * The select_dialog_ entries precede the names that follow because the 'l' of select sorts
     * before 'n'.
     */
    public static int select_dialog_item_material = R.layout.select_dialog_item_material;
    public static int select_dialog_multichoice_material = R.layout.select_dialog_multichoice_material;
    public static int select_dialog_singlechoice_material = R.layout.select_dialog_singlechoice_material;
    public static int sensors_analytics_debug_mode_dialog_content = R.layout.sensors_analytics_debug_mode_dialog_content;
    public static int sensors_analytics_dialog_loading = R.layout.sensors_analytics_dialog_loading;
    public static int sensors_analytics_verification_code = R.layout.sensors_analytics_verification_code;
    public static int support_simple_spinner_dropdown_item = R.layout.support_simple_spinner_dropdown_item;
    public static int title_bar_back_view = R.layout.title_bar_back_view;
    public static int title_bar_default = R.layout.title_bar_default;
    public static int title_bar_divider = R.layout.title_bar_divider;
    public static int title_bar_search = R.layout.title_bar_search;
    public static int title_bar_tab = R.layout.title_bar_tab;
    public static int ui_date_picker = R.layout.ui_date_picker;
    public static int utils_toast_view = R.layout.utils_toast_view;
    public static int view_empty = R.layout.view_empty;
    public static int view_fbtoast = R.layout.view_fbtoast;
    public static int view_load_more_footer = R.layout.view_load_more_footer;
    public static int view_progress = R.layout.view_progress;
    public static int view_rich_input_cell = R.layout.view_rich_input_cell;
    public static int view_toggle_button = R.layout.view_toggle_button;
    public static int view_transparent_progress = R.layout.view_transparent_progress;
    public static int view_ubbselector_popup = R.layout.view_ubbselector_popup;
}
