/*
 * Holds named integer identifiers as public static int fields, with no methods. The values rise in
 * declaration order across several separate runs, so each field must be read by name rather than
 * derived from a neighbour.
 */
package unnamed;

/**
 * Abstract with only static fields. Because the fields are not final, they are not compile-time
 * constants and cannot serve as switch case labels. Any assignment to one changes the value for
 * every later reader.
 */
public abstract class LayoutIds3 {

	/**
	 * abc_action_bar_title_item through abc_tooltip run without a break from 2131558400 to
	 * 2131558427, one value per line.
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
	 * A step of 13 above abc_tooltip. The cube_ptr fields and custom_dialog then take 2131558440
	 * through 2131558442.
	 */
	public static int cube_ptr_classic_default_header = 2131558440;
	public static int cube_ptr_simple_loading = 2131558441;
	public static int custom_dialog = 2131558442;
	/**
	 * The design_ fields are consecutive, running from 2131558446 to 2131558458.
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
	/**
	 * The runs shorten from here. The load_ pair sits at 2131558517 and 2131558518, and the
	 * mtrl_layout_snackbar pair at 2131558555 and 2131558556. The six notification fields take
	 * 2131558570 to 2131558575, and the four paging fields take 2131558581 to 2131558584.
	 */
	public static int load_list_view = 2131558517;
	public static int load_progress = 2131558518;
	public static int mtrl_layout_snackbar = 2131558555;
	public static int mtrl_layout_snackbar_include = 2131558556;
	public static int notification_action = 2131558570;
	public static int notification_action_tombstone = 2131558571;
	public static int notification_template_custom_big = 2131558572;
	public static int notification_template_icon_group = 2131558573;
	public static int notification_template_part_chronometer = 2131558574;
	public static int notification_template_part_time = 2131558575;
	public static int paging2_footer_empty = 2131558581;
	public static int paging2_footer_loading = 2131558582;
	public static int paging2_footer_no_more_data = 2131558583;
	public static int paging_load_more_list_item = 2131558584;
	/**
	 * Isolated values follow: this field at 2131558592, then the three select_dialog fields at
	 * 2131558605 to 2131558607, support_simple_spinner_dropdown_item at 2131558626, and
	 * utils_toast_view at 2131558634, the highest in the table.
	 */
	public static int pull_down_refresh_header = 2131558592;
	public static int select_dialog_item_material = 2131558605;
	public static int select_dialog_multichoice_material = 2131558606;
	public static int select_dialog_singlechoice_material = 2131558607;
	public static int support_simple_spinner_dropdown_item = 2131558626;
	public static int utils_toast_view = 2131558634;

}
