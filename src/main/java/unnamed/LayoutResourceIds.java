/*
 * Holds a flat table of integer identifiers for layout resources, one public static int per
 * layout, which other code reads wherever it refers to a layout by id. The class has no methods
 * and no state beyond these fields. The values rise strictly as the field names go alphabetically,
 * so no two fields share a value. No field is final, so code can reassign any of them at runtime,
 * and every reader then sees the new value.
 */
package unnamed;

/**
 * The class is abstract, so it cannot be created with new. It is not final, though, and has no
 * private constructor, so a subclass could still be declared. Every field is static, so reading
 * one through a subclass still reaches the single shared copy held here.
 */
public abstract class LayoutResourceIds {
    /**
     * None of these fields is final, so none is a compile-time constant. They cannot be used as
     * case labels in a switch, and callers read them from this class at run time instead of having
     * the numbers inlined. From this first entry the values climb by one per field, for example
     * 2131558400 + 1 = 2131558401 for the next name.
     */
    public static int abc_action_bar_title_item = 2131558400;
    public static int abc_action_bar_up_container = 2131558401;
    public static int abc_action_menu_item_layout = 2131558402;
    public static int abc_action_menu_layout = 2131558403;
    public static int abc_action_mode_bar = 2131558404;
    public static int abc_action_mode_close_item_material = 2131558405;
    public static int abc_activity_chooser_view = 2131558406;
    public static int abc_activity_chooser_view_list_item = 2131558407;
    public static int abc_alert_dialog_button_bar_material = 2131558408;
    public static int abc_alert_dialog_material = 2131558409;
    public static int abc_alert_dialog_title_material = 2131558410;
    public static int abc_cascading_menu_item_layout = 2131558411;
    public static int abc_dialog_title_material = 2131558412;
    public static int abc_expanded_menu_layout = 2131558413;
    public static int abc_list_menu_item_checkbox = 2131558414;
    public static int abc_list_menu_item_icon = 2131558415;
    public static int abc_list_menu_item_layout = 2131558416;
    public static int abc_list_menu_item_radio = 2131558417;
    public static int abc_popup_menu_header_item_layout = 2131558418;
    public static int abc_popup_menu_item_layout = 2131558419;
    public static int abc_screen_content_include = 2131558420;
    public static int abc_screen_simple = 2131558421;
    public static int abc_screen_simple_overlay_action_mode = 2131558422;
    public static int abc_screen_toolbar = 2131558423;
    public static int abc_search_dropdown_item_icons_2line = 2131558424;
    public static int abc_search_view = 2131558425;
    public static int abc_select_dialog_material = 2131558426;
    public static int abc_tooltip = 2131558427;
    public static int action_bar = 2131558428;
    public static int action_bar_item = 2131558429;
    /**
     * The values are not contiguous. action_bar_item holds 2131558429 and this field holds
     * 2131558433, a step of 4. A field's position in the list therefore cannot be turned into its
     * value by adding an offset to the first entry.
     */
    public static int alert_dialog_default = 2131558433;
    public static int alert_dialog_vertical = 2131558434;
    public static int bottom_sheet_item = 2131558437;
    public static int common_slider_verification_view = 2131558438;
    public static int complain_tag_item = 2131558439;
    public static int cube_ptr_classic_default_header = 2131558440;
    public static int cube_ptr_simple_loading = 2131558441;
    public static int custom_dialog = 2131558442;
    public static int cv_layout_calendar_view = 2131558443;
    public static int cv_week_bar = 2131558444;
    public static int date_time_picker = 2131558445;
    public static int design_bottom_navigation_item = 2131558446;
    public static int design_bottom_sheet_dialog = 2131558447;
    public static int design_layout_snackbar = 2131558448;
    public static int design_layout_snackbar_include = 2131558449;
    public static int design_layout_tab_icon = 2131558450;
    public static int design_layout_tab_text = 2131558451;
    public static int design_menu_item_action_area = 2131558452;
    public static int design_navigation_item = 2131558453;
    public static int design_navigation_item_header = 2131558454;
    public static int design_navigation_item_separator = 2131558455;
    public static int design_navigation_item_subheader = 2131558456;
    public static int design_navigation_menu = 2131558457;
    public static int design_navigation_menu_item = 2131558458;
    public static int design_text_input_end_icon = 2131558459;
    public static int design_text_input_start_icon = 2131558460;
    /**
     * Another jump in the sequence: 2131558460 on the line above, then 2131558481 here, a step of
     * 21. Code that walks a numeric range of these ids would pass through values that no field
     * here holds.
     */
    public static int dialog_progress = 2131558481;
    public static int edit_delete_view = 2131558482;
    public static int expandable_cardview_view = 2131558483;
    public static int health_bottom_dialog_title_bar = 2131558484;
    public static int health_device_about_activity = 2131558485;
    public static int health_device_home_mine_fragment = 2131558486;
    /**
     * A jump of 11, from 2131558486 to 2131558497. The ordering by name still holds across the
     * jump, because health_nutrient_item sorts after health_device_home_mine_fragment.
     */
    public static int health_nutrient_item = 2131558497;
    public static int health_privacy_activity = 2131558498;
    public static int health_setting_item = 2131558499;
    public static int health_setting_privacy_revoke = 2131558500;
    public static int health_setting_top_bg = 2131558501;
    public static int health_title_bar_back = 2131558502;
    public static int health_title_bar_more = 2131558503;
    /**
     * A step of 2, from 2131558503 to 2131558505. Even small steps break the one-per-field
     * pattern, so this table is the only place to look up each value.
     */
    public static int hint_dialog_default = 2131558505;
    /**
     * A step of 11, from 2131558505 to 2131558516. From here the run of load_, m3_, material_,
     * mtrl_ and notification_ entries climbs by exactly one per field up to 2131558575.
     */
    public static int load_fail_content = 2131558516;
    public static int load_list_view = 2131558517;
    public static int load_progress = 2131558518;
    public static int m3_alert_dialog = 2131558519;
    public static int m3_alert_dialog_actions = 2131558520;
    public static int m3_alert_dialog_title = 2131558521;
    public static int m3_auto_complete_simple_item = 2131558522;
    public static int m3_side_sheet_dialog = 2131558523;
    public static int material_chip_input_combo = 2131558524;
    public static int material_clock_display = 2131558525;
    public static int material_clock_display_divider = 2131558526;
    public static int material_clock_period_toggle = 2131558527;
    public static int material_clock_period_toggle_land = 2131558528;
    public static int material_clockface_textview = 2131558529;
    public static int material_clockface_view = 2131558530;
    public static int material_radial_view_group = 2131558531;
    public static int material_textinput_timepicker = 2131558532;
    public static int material_time_chip = 2131558533;
    public static int material_time_input = 2131558534;
    public static int material_timepicker = 2131558535;
    public static int material_timepicker_dialog = 2131558536;
    public static int material_timepicker_textinput_display = 2131558537;
    public static int mtrl_alert_dialog = 2131558538;
    public static int mtrl_alert_dialog_actions = 2131558539;
    public static int mtrl_alert_dialog_title = 2131558540;
    public static int mtrl_alert_select_dialog_item = 2131558541;
    public static int mtrl_alert_select_dialog_multichoice = 2131558542;
    public static int mtrl_alert_select_dialog_singlechoice = 2131558543;
    public static int mtrl_auto_complete_simple_item = 2131558544;
    public static int mtrl_calendar_day = 2131558545;
    public static int mtrl_calendar_day_of_week = 2131558546;
    public static int mtrl_calendar_days_of_week = 2131558547;
    public static int mtrl_calendar_horizontal = 2131558548;
    public static int mtrl_calendar_month = 2131558549;
    public static int mtrl_calendar_month_labeled = 2131558550;
    public static int mtrl_calendar_month_navigation = 2131558551;
    public static int mtrl_calendar_months = 2131558552;
    public static int mtrl_calendar_vertical = 2131558553;
    public static int mtrl_calendar_year = 2131558554;
    public static int mtrl_layout_snackbar = 2131558555;
    public static int mtrl_layout_snackbar_include = 2131558556;
    public static int mtrl_navigation_rail_item = 2131558557;
    public static int mtrl_picker_actions = 2131558558;
    public static int mtrl_picker_dialog = 2131558559;
    public static int mtrl_picker_fullscreen = 2131558560;
    public static int mtrl_picker_header_dialog = 2131558561;
    public static int mtrl_picker_header_fullscreen = 2131558562;
    public static int mtrl_picker_header_selection_text = 2131558563;
    public static int mtrl_picker_header_title_text = 2131558564;
    public static int mtrl_picker_header_toggle = 2131558565;
    public static int mtrl_picker_text_input_date = 2131558566;
    public static int mtrl_picker_text_input_date_range = 2131558567;
    public static int mtrl_search_bar = 2131558568;
    public static int mtrl_search_view = 2131558569;
    public static int notification_action = 2131558570;
    public static int notification_action_tombstone = 2131558571;
    public static int notification_template_custom_big = 2131558572;
    public static int notification_template_icon_group = 2131558573;
    public static int notification_template_part_chronometer = 2131558574;
    public static int notification_template_part_time = 2131558575;
    /**
     * A step of 6, from 2131558575 to 2131558581. The values are ints near 2.13 billion, still
     * below Integer.MAX_VALUE of 2147483647, so they fit the field type without overflow.
     */
    public static int paging2_footer_empty = 2131558581;
    public static int paging2_footer_loading = 2131558582;
    public static int paging2_footer_no_more_data = 2131558583;
    public static int paging_load_more_list_item = 2131558584;
    public static int permission_reason_toast = 2131558585;
    public static int pick_image_albums_fagment = 2131558586;
    public static int pick_image_albums_image_item = 2131558587;
    public static int pick_image_albums_item = 2131558588;
    public static int pick_image_view_images_activity = 2131558589;
    public static int profile_item = 2131558590;
    public static int profile_item_switch = 2131558591;
    public static int pull_down_refresh_header = 2131558592;
    public static int rateapp_channel_dialog = 2131558593;
    public static int rateapp_channel_item = 2131558594;
    public static int rateapp_guide_fragment = 2131558595;
    /**
     * A step of 10, from 2131558595 to 2131558605. Because every value is distinct, a reverse
     * lookup from value to field name is one-to-one. That holds only while no runtime assignment
     * gives two fields the same number.
     */
    public static int select_dialog_item_material = 2131558605;
    public static int select_dialog_multichoice_material = 2131558606;
    public static int select_dialog_singlechoice_material = 2131558607;
    public static int sensors_analytics_debug_mode_dialog_content = 2131558608;
    public static int sensors_analytics_dialog_loading = 2131558609;
    public static int sensors_analytics_verification_code = 2131558610;
    public static int setting_permission_manage_activity = 2131558611;
    public static int setting_permission_manage_item = 2131558612;
    public static int setting_welcome_audio_config_activity = 2131558613;
    public static int setting_welcome_audio_config_audio_item = 2131558614;
    public static int setting_welcome_audio_config_select_non_item = 2131558615;
    public static int setting_welcome_audio_config_subject_header = 2131558616;
    public static int setting_welcome_audio_config_summary_header = 2131558617;
    public static int settings_recommend_switch = 2131558618;
    public static int settings_switch_item_view = 2131558619;
    public static int share_bottom_sheet = 2131558620;
    public static int share_complain_activity = 2131558621;
    public static int share_complain_image_item = 2131558622;
    public static int share_view = 2131558623;
    public static int share_view_item = 2131558624;
    /**
     * A step of 2, from 2131558624 to 2131558626. The alphabetical order continues, with support_
     * sorting after share_view_item.
     */
    public static int support_simple_spinner_dropdown_item = 2131558626;
    public static int title_bar_back_view = 2131558627;
    public static int title_bar_default = 2131558628;
    public static int title_bar_divider = 2131558629;
    public static int title_bar_search = 2131558630;
    public static int title_bar_tab = 2131558631;
    public static int ui_date_picker = 2131558632;
    /**
     * A step of 2, from 2131558632 to 2131558634. The view_ entries that follow climb by one each,
     * from 2131558635 to 2131558642.
     */
    public static int utils_toast_view = 2131558634;
    public static int view_empty = 2131558635;
    public static int view_fbtoast = 2131558636;
    public static int view_load_more_footer = 2131558637;
    public static int view_progress = 2131558638;
    public static int view_rich_input_cell = 2131558639;
    public static int view_toggle_button = 2131558640;
    public static int view_transparent_progress = 2131558641;
    public static int view_ubbselector_popup = 2131558642;
    public static int web_browser_activity = 2131558643;
    public static int web_pop_with_long_click = 2131558644;
    /**
     * The last and highest value in the table is 2131558648, a step of 4 from 2131558644. The
     * whole table spans 2131558648 − 2131558400 = 248, which is more than the number of fields
     * declared. That confirms the gaps noted above.
     */
    public static int wuniu_toast_black = 2131558648;
}
