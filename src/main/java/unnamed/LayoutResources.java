package unnamed;

/**
 * Holds one int per layout name, so code can refer to a layout by field instead of by literal
 * number. Fields are listed alphabetically by name.
 */
public abstract class LayoutResources {
	
	/**
	 * These fields are static but not final, so they are not compile-time constants. Reads always
	 * go through the field, and an assignment anywhere changes the value for every later reader.
	 * They also cannot be used as switch case labels.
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
	/**
	 * The values are not contiguous. abc_tooltip is 2131558427 and custom_dialog is 2131558442,
	 * which leaves 14 unused values between them. Never derive one field from another by adding an
	 * offset.
	 */
	public static int custom_dialog = 2131558442;
	public static int cv_layout_calendar_view = 2131558443;
	public static int cv_week_bar = 2131558444;
	/**
	 * Another gap: cv_week_bar is 2131558444 and this field is 2131558446, so 2131558445 belongs
	 * to no field here.
	 */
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
	 * The jump from 2131558460 to 2131558519 leaves 58 values with no field in this class.
	 */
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
	 * The step from 2131558575 to 2131558585 skips 9 values, and the fields after this point are
	 * sparse too.
	 */
	public static int permission_reason_toast = 2131558585;
	public static int select_dialog_item_material = 2131558605;
	public static int select_dialog_multichoice_material = 2131558606;
	public static int select_dialog_singlechoice_material = 2131558607;
	/**
	 * Every value in this class is distinct, so a lookup by value maps back to at most one field
	 * name.
	 */
	public static int support_simple_spinner_dropdown_item = 2131558626;
	public static int utils_toast_view = 2131558634;
}
