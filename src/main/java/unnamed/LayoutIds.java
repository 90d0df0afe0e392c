/*
 * Holds integer ids for layout resources as static int fields, one per layout name. Under
 * Android's 0xPPTTEEEE resource id layout, every value here has package byte 0x7f and type byte
 * 0x0d, so fields differ only in the low 16 bits, the entry index. Down the list, ids rise as the
 * names rise in character-code order, and the 159 fields cover entry indexes 0x00 through 0xf2, a
 * span of 243 indexes, with the 84 skipped indexes falling in the gaps noted below.
 */
package unnamed;

/*
 * Layout resource ids.
 */

public abstract class LayoutIds {
    /**
     * Entry index 0x0000: the low 16 bits start at zero, so this first id equals the 0x7f0d0000
     * base.
     */
    public static int abc_action_bar_title_item=0x7f0d0000;
    /**
     * The fields are not final, so they are not compile-time constants: they can't be used as
     * switch case labels, and any assignment to one changes the id every later reader sees.
     */
    public static int abc_action_bar_up_container=0x7f0d0001;
    public static int abc_action_menu_item_layout=0x7f0d0002;
    public static int abc_action_menu_layout=0x7f0d0003;
    public static int abc_action_mode_bar=0x7f0d0004;
    public static int abc_action_mode_close_item_material=0x7f0d0005;
    public static int abc_activity_chooser_view=0x7f0d0006;
    public static int abc_activity_chooser_view_list_item=0x7f0d0007;
    public static int abc_alert_dialog_button_bar_material=0x7f0d0008;
    public static int abc_alert_dialog_material=0x7f0d0009;
    /**
     * Entry indexes count in hex, so 0x000a is entry 10, following 0x0009 with no skip.
     */
    public static int abc_alert_dialog_title_material=0x7f0d000a;
    public static int abc_cascading_menu_item_layout=0x7f0d000b;
    public static int abc_dialog_title_material=0x7f0d000c;
    public static int abc_expanded_menu_layout=0x7f0d000d;
    public static int abc_list_menu_item_checkbox=0x7f0d000e;
    public static int abc_list_menu_item_icon=0x7f0d000f;
    public static int abc_list_menu_item_layout=0x7f0d0010;
    public static int abc_list_menu_item_radio=0x7f0d0011;
    public static int abc_popup_menu_header_item_layout=0x7f0d0012;
    public static int abc_popup_menu_item_layout=0x7f0d0013;
    public static int abc_screen_content_include=0x7f0d0014;
    public static int abc_screen_simple=0x7f0d0015;
    public static int abc_screen_simple_overlay_action_mode=0x7f0d0016;
    public static int abc_screen_toolbar=0x7f0d0017;
    public static int abc_search_dropdown_item_icons_2line=0x7f0d0018;
    public static int abc_search_view=0x7f0d0019;
    public static int abc_select_dialog_material=0x7f0d001a;
    /**
     * Entry 0x1b is index 27; up to here the ids run without a gap from 0x00, one per field.
     */
    public static int abc_tooltip=0x7f0d001b;
    public static int action_bar=0x7f0d001c;
    public static int action_bar_item=0x7f0d001d;
    /**
     * The index jumps from 0x1d to 0x21, skipping 0x1e through 0x20, so an id cannot be worked out
     * by counting fields from the base; read the field itself.
     */
    public static int alert_dialog_default=0x7f0d0021;
    public static int alert_dialog_vertical=0x7f0d0022;
    /**
     * Skips 0x23 and 0x24 after 0x22, a gap of 2.
     */
    public static int bottom_sheet_item=0x7f0d0025;
    public static int common_slider_verification_view=0x7f0d0026;
    /**
     * Skips 0x27 after 0x26, a gap of 1.
     */
    public static int cube_ptr_classic_default_header=0x7f0d0028;
    public static int cube_ptr_simple_loading=0x7f0d0029;
    public static int custom_dialog=0x7f0d002a;
    public static int cv_layout_calendar_view=0x7f0d002b;
    public static int cv_week_bar=0x7f0d002c;
    public static int date_time_picker=0x7f0d002d;
    public static int design_bottom_navigation_item=0x7f0d002e;
    public static int design_bottom_sheet_dialog=0x7f0d002f;
    public static int design_layout_snackbar=0x7f0d0030;
    public static int design_layout_snackbar_include=0x7f0d0031;
    public static int design_layout_tab_icon=0x7f0d0032;
    public static int design_layout_tab_text=0x7f0d0033;
    public static int design_menu_item_action_area=0x7f0d0034;
    public static int design_navigation_item=0x7f0d0035;
    public static int design_navigation_item_header=0x7f0d0036;
    public static int design_navigation_item_separator=0x7f0d0037;
    public static int design_navigation_item_subheader=0x7f0d0038;
    public static int design_navigation_menu=0x7f0d0039;
    public static int design_navigation_menu_item=0x7f0d003a;
    public static int design_text_input_end_icon=0x7f0d003b;
    public static int design_text_input_start_icon=0x7f0d003c;
    /**
     * Jumps from 0x3c to 0x51, skipping 0x3d through 0x50, which is 20 indexes, the largest run so
     * far.
     */
    public static int dialog_progress=0x7f0d0051;
    public static int edit_delete_view=0x7f0d0052;
    public static int expandable_cardview_view=0x7f0d0053;
    /**
     * Jumps from 0x53 to 0x69, skipping 0x54 through 0x68, 21 indexes, the largest gap in the
     * list.
     */
    public static int hint_dialog_default=0x7f0d0069;
    /**
     * Skips 0x6a through 0x73 after 0x69, 10 indexes.
     */
    public static int load_fail_content=0x7f0d0074;
    public static int load_list_view=0x7f0d0075;
    public static int load_progress=0x7f0d0076;
    /**
     * The m3_ names sort before material_ because '3' has a lower character code than 'a', and
     * their ids 0x77 to 0x7b follow that order.
     */
    public static int m3_alert_dialog=0x7f0d0077;
    public static int m3_alert_dialog_actions=0x7f0d0078;
    public static int m3_alert_dialog_title=0x7f0d0079;
    public static int m3_auto_complete_simple_item=0x7f0d007a;
    public static int m3_side_sheet_dialog=0x7f0d007b;
    public static int material_chip_input_combo=0x7f0d007c;
    public static int material_clock_display=0x7f0d007d;
    public static int material_clock_display_divider=0x7f0d007e;
    public static int material_clock_period_toggle=0x7f0d007f;
    /**
     * Index 0x80 is 128; the byte boundary changes nothing, since the entry index has the full low
     * 16 bits.
     */
    public static int material_clock_period_toggle_land=0x7f0d0080;
    /**
     * material_clock_period_toggle_land sorts before material_clockface_textview because '_'
     * (0x5f) has a lower code than 'f' (0x66), which matches the rising ids.
     */
    public static int material_clockface_textview=0x7f0d0081;
    public static int material_clockface_view=0x7f0d0082;
    public static int material_radial_view_group=0x7f0d0083;
    public static int material_textinput_timepicker=0x7f0d0084;
    public static int material_time_chip=0x7f0d0085;
    public static int material_time_input=0x7f0d0086;
    public static int material_timepicker=0x7f0d0087;
    public static int material_timepicker_dialog=0x7f0d0088;
    public static int material_timepicker_textinput_display=0x7f0d0089;
    public static int mtrl_alert_dialog=0x7f0d008a;
    public static int mtrl_alert_dialog_actions=0x7f0d008b;
    public static int mtrl_alert_dialog_title=0x7f0d008c;
    public static int mtrl_alert_select_dialog_item=0x7f0d008d;
    public static int mtrl_alert_select_dialog_multichoice=0x7f0d008e;
    public static int mtrl_alert_select_dialog_singlechoice=0x7f0d008f;
    public static int mtrl_auto_complete_simple_item=0x7f0d0090;
    public static int mtrl_calendar_day=0x7f0d0091;
    public static int mtrl_calendar_day_of_week=0x7f0d0092;
    /**
     * mtrl_calendar_day_of_week comes before mtrl_calendar_days_of_week by the same rule, '_'
     * before 's', with ids 0x92 then 0x93.
     */
    public static int mtrl_calendar_days_of_week=0x7f0d0093;
    public static int mtrl_calendar_horizontal=0x7f0d0094;
    public static int mtrl_calendar_month=0x7f0d0095;
    public static int mtrl_calendar_month_labeled=0x7f0d0096;
    public static int mtrl_calendar_month_navigation=0x7f0d0097;
    public static int mtrl_calendar_months=0x7f0d0098;
    public static int mtrl_calendar_vertical=0x7f0d0099;
    public static int mtrl_calendar_year=0x7f0d009a;
    public static int mtrl_layout_snackbar=0x7f0d009b;
    public static int mtrl_layout_snackbar_include=0x7f0d009c;
    public static int mtrl_navigation_rail_item=0x7f0d009d;
    public static int mtrl_picker_actions=0x7f0d009e;
    public static int mtrl_picker_dialog=0x7f0d009f;
    /**
     * Index 0xa0 is 160.
     */
    public static int mtrl_picker_fullscreen=0x7f0d00a0;
    public static int mtrl_picker_header_dialog=0x7f0d00a1;
    public static int mtrl_picker_header_fullscreen=0x7f0d00a2;
    public static int mtrl_picker_header_selection_text=0x7f0d00a3;
    public static int mtrl_picker_header_title_text=0x7f0d00a4;
    public static int mtrl_picker_header_toggle=0x7f0d00a5;
    public static int mtrl_picker_text_input_date=0x7f0d00a6;
    public static int mtrl_picker_text_input_date_range=0x7f0d00a7;
    public static int mtrl_search_bar=0x7f0d00a8;
    public static int mtrl_search_view=0x7f0d00a9;
    public static int notification_action=0x7f0d00aa;
    public static int notification_action_tombstone=0x7f0d00ab;
    public static int notification_template_custom_big=0x7f0d00ac;
    public static int notification_template_icon_group=0x7f0d00ad;
    public static int notification_template_part_chronometer=0x7f0d00ae;
    public static int notification_template_part_time=0x7f0d00af;
    public static int ocr_activity=0x7f0d00b0;
    public static int ocr_capture_activity=0x7f0d00b1;
    public static int ocr_crop_view=0x7f0d00b2;
    public static int ocr_hint_view=0x7f0d00b3;
    public static int ocr_ongoing=0x7f0d00b4;
    /**
     * paging2_ names sort before paging_ because '2' (0x32) has a lower code than '_' (0x5f), so
     * 0xb5 to 0xb7 come before 0xb8.
     */
    public static int paging2_footer_empty=0x7f0d00b5;
    public static int paging2_footer_loading=0x7f0d00b6;
    public static int paging2_footer_no_more_data=0x7f0d00b7;
    public static int paging_load_more_list_item=0x7f0d00b8;
    public static int permission_reason_toast=0x7f0d00b9;
    public static int pick_image_albums_fagment=0x7f0d00ba;
    public static int pick_image_albums_image_item=0x7f0d00bb;
    public static int pick_image_albums_item=0x7f0d00bc;
    public static int pick_image_view_images_activity=0x7f0d00bd;
    public static int profile_item=0x7f0d00be;
    public static int profile_item_switch=0x7f0d00bf;
    public static int pull_down_refresh_header=0x7f0d00c0;
    /**
     * Skips 0xc1 through 0xcc after 0xc0, 12 indexes.
     */
    public static int select_dialog_item_material=0x7f0d00cd;
    public static int select_dialog_multichoice_material=0x7f0d00ce;
    public static int select_dialog_singlechoice_material=0x7f0d00cf;
    public static int sensors_analytics_debug_mode_dialog_content=0x7f0d00d0;
    public static int sensors_analytics_dialog_loading=0x7f0d00d1;
    public static int sensors_analytics_verification_code=0x7f0d00d2;
    /**
     * Skips 0xd3 through 0xe0 after 0xd2, 14 indexes.
     */
    public static int shenlun_ocr_crop_tips_dialog=0x7f0d00e1;
    public static int support_simple_spinner_dropdown_item=0x7f0d00e2;
    public static int title_bar_back_view=0x7f0d00e3;
    public static int title_bar_default=0x7f0d00e4;
    public static int title_bar_divider=0x7f0d00e5;
    public static int title_bar_search=0x7f0d00e6;
    public static int title_bar_tab=0x7f0d00e7;
    public static int ui_date_picker=0x7f0d00e8;
    /**
     * Skips 0xe9 after 0xe8, a gap of 1; the gaps total 3+2+1+20+21+10+12+14+1 = 84.
     */
    public static int utils_toast_view=0x7f0d00ea;
    public static int view_empty=0x7f0d00eb;
    public static int view_fbtoast=0x7f0d00ec;
    public static int view_load_more_footer=0x7f0d00ed;
    public static int view_progress=0x7f0d00ee;
    public static int view_rich_input_cell=0x7f0d00ef;
    public static int view_toggle_button=0x7f0d00f0;
    public static int view_transparent_progress=0x7f0d00f1;
    /**
     * The last index, 0xf2, is 242, so every entry index here fits in one byte even though the
     * field allows values up to 0xffff.
     */
    public static int view_ubbselector_popup=0x7f0d00f2;
}
