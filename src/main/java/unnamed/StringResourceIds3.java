/*
 * Maps 413 string names to int identifiers and holds no other logic, so callers only read a field
 * to get the number for a given string. Every value shares the upper half 0x7F12, and the lower
 * half rises strictly from 0x0000 to 0x01D8 down the list. Because of that strict rise, no two
 * fields hold the same value. Of the 473 slots in that range, 60 are skipped in runs of one to 27,
 * so no identifier can be computed from its neighbour. Nothing depends on call order or shared
 * mutable state except the fields themselves, which stay assignable at runtime.
 */
package unnamed;

/**
 * Declared abstract with only static fields and no explicit constructor, so `new
 * StringResourceIds3()` does not compile and every use goes through the class name, for example
 * `StringResourceIds3.app_name`. The fields are `static` but not `final`, so Java does not treat
 * them as constant expressions. That means none can appear as a `case` label in a `switch`, and
 * readers compare with `==` or an `if` chain instead. It also means javac does not inline them, so
 * every read fetches the current field value, and an assignment anywhere is seen by all later
 * readers.
 */
public abstract class StringResourceIds3
{
    /**
     * Holds the lowest value in the table. 0x7F120000 is 127·16777216 + 18·65536 = 2131886080 in
     * decimal, which is the form a logged int shows. Every other entry is this base plus a small
     * offset; app_name at 0x7F120020, for example, is offset 32, or 2131886112. All values stay
     * below Integer.MAX_VALUE (2147483647), so they are positive ints. The upper-case name comes
     * first because upper-case letters sort before lower-case ones in ASCII, and the rest of the
     * list keeps that character order.
     */
    public static int IMAGE_UTIL_DIR_NAME = 0x7F120000;
    /**
     * Offsets 0x01 to 0x1B run without a gap across these 27 abc_ entries. Inside this run only,
     * neighbours differ by exactly one: abc_search_hint at 0x13 is followed by
     * abc_searchview_description_clear at 0x14.
     */
    public static int abc_action_bar_home_description = 0x7F120001;
    public static int abc_action_bar_up_description = 0x7F120002;
    public static int abc_action_menu_overflow_description = 0x7F120003;
    public static int abc_action_mode_done = 0x7F120004;
    public static int abc_activity_chooser_view_see_all = 0x7F120005;
    public static int abc_activitychooserview_choose_application = 0x7F120006;
    public static int abc_capital_off = 0x7F120007;
    public static int abc_capital_on = 0x7F120008;
    public static int abc_menu_alt_shortcut_label = 0x7F120009;
    public static int abc_menu_ctrl_shortcut_label = 0x7F12000A;
    public static int abc_menu_delete_shortcut_label = 0x7F12000B;
    public static int abc_menu_enter_shortcut_label = 0x7F12000C;
    public static int abc_menu_function_shortcut_label = 0x7F12000D;
    public static int abc_menu_meta_shortcut_label = 0x7F12000E;
    public static int abc_menu_shift_shortcut_label = 0x7F12000F;
    public static int abc_menu_space_shortcut_label = 0x7F120010;
    public static int abc_menu_sym_shortcut_label = 0x7F120011;
    public static int abc_prepend_shortcut_label = 0x7F120012;
    public static int abc_search_hint = 0x7F120013;
    public static int abc_searchview_description_clear = 0x7F120014;
    public static int abc_searchview_description_query = 0x7F120015;
    public static int abc_searchview_description_search = 0x7F120016;
    public static int abc_searchview_description_submit = 0x7F120017;
    public static int abc_searchview_description_voice = 0x7F120018;
    public static int abc_shareactionprovider_share_with = 0x7F120019;
    public static int abc_shareactionprovider_share_with_application = 0x7F12001A;
    public static int abc_toolbar_collapse_description = 0x7F12001B;
    /**
     * The run breaks here. alert_submit_exercise_message_answercard takes 0x1D, and the next
     * field, answer_card, takes 0x1F, so 0x1E belongs to no field. Code that adds 1 to one
     * identifier to reach the next name would produce a value matching nothing in this table.
     */
    public static int alert_submit_exercise_message = 0x7F12001C;
    public static int alert_submit_exercise_message_answercard = 0x7F12001D;
    public static int answer_card = 0x7F12001F;
    public static int app_name = 0x7F120020;
    public static int appbar_scrolling_view_behavior = 0x7F120021;
    public static int application_error_exit = 0x7F120022;
    public static int application_error_restart = 0x7F120023;
    public static int authentication_failed = 0x7F120024;
    /**
     * authentication_failed ends at 0x24 and back starts at 0x26, so 0x25 is another unused slot.
     * The single gaps at 0x1E and 0x25 are the first two of 60 skipped offsets between 0x000 and
     * 0x1D8.
     */
    public static int back = 0x7F120026;
    public static int bottom_sheet_behavior = 0x7F120027;
    public static int bottomsheet_action_collapse = 0x7F120028;
    public static int bottomsheet_action_expand = 0x7F120029;
    public static int bottomsheet_action_expand_halfway = 0x7F12002A;
    public static int bottomsheet_drag_handle_clicked = 0x7F12002B;
    public static int bottomsheet_drag_handle_content_description = 0x7F12002C;
    public static int browse = 0x7F12002D;
    public static int browse_again = 0x7F12002E;
    public static int btn_know = 0x7F12002F;
    public static int btn_ok = 0x7F120030;
    public static int call = 0x7F120031;
    public static int cancel = 0x7F120032;
    /**
     * These three character_counter_ entries sit on consecutive offsets 0x33, 0x34 and 0x35.
     * "character_counter_content_description" sorts before "character_counter_overflowed..."
     * because 'c' is below 'o', which matches the rising values.
     */
    public static int character_counter_content_description = 0x7F120033;
    public static int character_counter_overflowed_content_description = 0x7F120034;
    public static int character_counter_pattern = 0x7F120035;
    public static int clear_text_end_icon_content_description = 0x7F120036;
    public static int click_retry_network_request = 0x7F120037;
    public static int close = 0x7F120038;
    public static int collect = 0x7F120039;
    public static int colon_zh = 0x7F12003A;
    public static int commit_answers = 0x7F12003B;
    public static int company_name = 0x7F12003C;
    public static int confirm = 0x7F12003D;
    public static int count_down_exam = 0x7F12003E;
    /**
     * Nine cube_ptr_ entries fill 0x3F through 0x47 with no hole: 0x47 − 0x3F + 1 = 9, one per
     * line. The names are used as they stand.
     */
    public static int cube_ptr_hours_ago = 0x7F12003F;
    public static int cube_ptr_last_update = 0x7F120040;
    public static int cube_ptr_minutes_ago = 0x7F120041;
    public static int cube_ptr_pull_down = 0x7F120042;
    public static int cube_ptr_pull_down_to_refresh = 0x7F120043;
    public static int cube_ptr_refresh_complete = 0x7F120044;
    public static int cube_ptr_refreshing = 0x7F120045;
    public static int cube_ptr_release_to_refresh = 0x7F120046;
    public static int cube_ptr_seconds_ago = 0x7F120047;
    public static int dao = 0x7F120048;
    public static int day = 0x7F120049;
    public static int delete = 0x7F12004A;
    public static int delete_fail = 0x7F12004B;
    public static int delete_num = 0x7F12004C;
    public static int deleting = 0x7F12004D;
    /**
     * deleting ends at 0x4D and do_not_save starts at 0x4F, leaving 0x4E unused. Together with
     * 0x1E and 0x25, that makes three single-slot gaps so far.
     */
    public static int do_not_save = 0x7F12004F;
    public static int do_submit_exercise = 0x7F120050;
    public static int edit = 0x7F120051;
    public static int email = 0x7F120052;
    public static int email_phone_hint = 0x7F120053;
    public static int empty_tip_failed = 0x7F120054;
    public static int error_a11y_label = 0x7F120055;
    public static int error_icon_content_description = 0x7F120056;
    public static int error_image_not_exists = 0x7F120057;
    public static int error_questions = 0x7F120058;
    public static int exercise_already_submited_somewhere = 0x7F120059;
    public static int exit = 0x7F12005A;
    public static int exposed_dropdown_menu_content_description = 0x7F12005B;
    public static int fab_transformation_scrim_behavior = 0x7F12005C;
    public static int fab_transformation_sheet_behavior = 0x7F12005D;
    public static int feedback_advice = 0x7F12005E;
    public static int feedback_contact = 0x7F12005F;
    public static int fen = 0x7F120060;
    public static int finish = 0x7F120061;
    public static int font_size_large = 0x7F120062;
    public static int font_size_medium = 0x7F120063;
    public static int font_size_small = 0x7F120064;
    public static int forecast_score = 0x7F120065;
    public static int fri = 0x7F120066;
    /**
     * fri holds 0x66 and this entry holds 0x68, so 0x67 is skipped. The next field, hour, jumps to
     * 0x72, leaving 0x69 through 0x71 empty. That is nine slots, the second-largest gap in the
     * table.
     */
    public static int hide_bottom_view_on_scroll_behavior = 0x7F120068;
    public static int hour = 0x7F120072;
    public static int icon_content_description = 0x7F120073;
    /**
     * icon_content_description ends at 0x73 and illegal_call starts at 0x76, so the pair 0x74 and
     * 0x75 belongs to no field.
     */
    public static int illegal_call = 0x7F120076;
    public static int item_view_role_description = 0x7F120077;
    public static int kefu_get_information_prompt = 0x7F120078;
    public static int keypoint = 0x7F120079;
    public static int load_data_fail = 0x7F12007A;
    public static int load_more = 0x7F12007B;
    public static int loading = 0x7F12007C;
    public static int loading_image = 0x7F12007D;
    public static int login = 0x7F12007E;
    public static int logout = 0x7F12007F;
    /**
     * Fifteen m3_ entries fill 0x80 through 0x8E in order: 0x8E − 0x80 + 1 = 15. The material_
     * entries that follow continue from 0x8F without a break, up to
     * material_timepicker_text_input_mode_description at 0xA4.
     */
    public static int m3_ref_typeface_brand_medium = 0x7F120080;
    public static int m3_ref_typeface_brand_regular = 0x7F120081;
    public static int m3_ref_typeface_plain_medium = 0x7F120082;
    public static int m3_ref_typeface_plain_regular = 0x7F120083;
    public static int m3_sys_motion_easing_emphasized = 0x7F120084;
    public static int m3_sys_motion_easing_emphasized_accelerate = 0x7F120085;
    public static int m3_sys_motion_easing_emphasized_decelerate = 0x7F120086;
    public static int m3_sys_motion_easing_emphasized_path_data = 0x7F120087;
    public static int m3_sys_motion_easing_legacy = 0x7F120088;
    public static int m3_sys_motion_easing_legacy_accelerate = 0x7F120089;
    public static int m3_sys_motion_easing_legacy_decelerate = 0x7F12008A;
    public static int m3_sys_motion_easing_linear = 0x7F12008B;
    public static int m3_sys_motion_easing_standard = 0x7F12008C;
    public static int m3_sys_motion_easing_standard_accelerate = 0x7F12008D;
    public static int m3_sys_motion_easing_standard_decelerate = 0x7F12008E;
    /**
     * Offsets 0x8F to 0xA4 form one unbroken block of 22 material_ names. Within it,
     * "material_clock_..." sorts before "material_hour_..." and "material_timepicker_..." comes
     * last, matching the rising values.
     */
    public static int material_clock_display_divider = 0x7F12008F;
    public static int material_clock_toggle_content_description = 0x7F120090;
    public static int material_hour_24h_suffix = 0x7F120091;
    public static int material_hour_selection = 0x7F120092;
    public static int material_hour_suffix = 0x7F120093;
    public static int material_minute_selection = 0x7F120094;
    public static int material_minute_suffix = 0x7F120095;
    public static int material_motion_easing_accelerated = 0x7F120096;
    public static int material_motion_easing_decelerated = 0x7F120097;
    public static int material_motion_easing_emphasized = 0x7F120098;
    public static int material_motion_easing_linear = 0x7F120099;
    public static int material_motion_easing_standard = 0x7F12009A;
    public static int material_slider_range_end = 0x7F12009B;
    public static int material_slider_range_start = 0x7F12009C;
    public static int material_slider_value = 0x7F12009D;
    public static int material_timepicker_am = 0x7F12009E;
    public static int material_timepicker_clock_mode_description = 0x7F12009F;
    public static int material_timepicker_hour = 0x7F1200A0;
    public static int material_timepicker_minute = 0x7F1200A1;
    public static int material_timepicker_pm = 0x7F1200A2;
    public static int material_timepicker_select_time = 0x7F1200A3;
    public static int material_timepicker_text_input_mode_description = 0x7F1200A4;
    /**
     * minute at 0xA5 and the five mobile_verify_ entries at 0xA6 to 0xAA keep the run going. The
     * run carries on through mon (0xAB) and money_rmb (0xAC) without a gap.
     */
    public static int minute = 0x7F1200A5;
    public static int mobile_verify_goon = 0x7F1200A6;
    public static int mobile_verify_hint = 0x7F1200A7;
    public static int mobile_verify_label = 0x7F1200A8;
    public static int mobile_verify_sms_sent_tip = 0x7F1200A9;
    public static int mobile_verify_title = 0x7F1200AA;
    public static int mon = 0x7F1200AB;
    public static int money_rmb = 0x7F1200AC;
    public static int mtrl_badge_numberless_content_description = 0x7F1200AD;
    public static int mtrl_checkbox_button_icon_path_checked = 0x7F1200AE;
    public static int mtrl_checkbox_button_icon_path_group_name = 0x7F1200AF;
    public static int mtrl_checkbox_button_icon_path_indeterminate = 0x7F1200B0;
    public static int mtrl_checkbox_button_icon_path_name = 0x7F1200B1;
    public static int mtrl_checkbox_button_path_checked = 0x7F1200B2;
    public static int mtrl_checkbox_button_path_group_name = 0x7F1200B3;
    public static int mtrl_checkbox_button_path_name = 0x7F1200B4;
    public static int mtrl_checkbox_button_path_unchecked = 0x7F1200B5;
    public static int mtrl_checkbox_state_description_checked = 0x7F1200B6;
    public static int mtrl_checkbox_state_description_indeterminate = 0x7F1200B7;
    public static int mtrl_checkbox_state_description_unchecked = 0x7F1200B8;
    public static int mtrl_chip_close_icon_content_description = 0x7F1200B9;
    public static int mtrl_exceed_max_badge_number_content_description = 0x7F1200BA;
    public static int mtrl_exceed_max_badge_number_suffix = 0x7F1200BB;
    /**
     * The mtrl_picker_ entries run from 0xBC to 0xE0, which is 37 consecutive values. The a11y
     * entries come first because "a" is the lowest next character.
     */
    public static int mtrl_picker_a11y_next_month = 0x7F1200BC;
    public static int mtrl_picker_a11y_prev_month = 0x7F1200BD;
    public static int mtrl_picker_announce_current_range_selection = 0x7F1200BE;
    public static int mtrl_picker_announce_current_selection = 0x7F1200BF;
    public static int mtrl_picker_announce_current_selection_none = 0x7F1200C0;
    public static int mtrl_picker_cancel = 0x7F1200C1;
    public static int mtrl_picker_confirm = 0x7F1200C2;
    public static int mtrl_picker_date_header_selected = 0x7F1200C3;
    public static int mtrl_picker_date_header_title = 0x7F1200C4;
    public static int mtrl_picker_date_header_unselected = 0x7F1200C5;
    public static int mtrl_picker_day_of_week_column_header = 0x7F1200C6;
    public static int mtrl_picker_end_date_description = 0x7F1200C7;
    public static int mtrl_picker_invalid_format = 0x7F1200C8;
    public static int mtrl_picker_invalid_format_example = 0x7F1200C9;
    public static int mtrl_picker_invalid_format_use = 0x7F1200CA;
    public static int mtrl_picker_invalid_range = 0x7F1200CB;
    public static int mtrl_picker_navigate_to_current_year_description = 0x7F1200CC;
    public static int mtrl_picker_navigate_to_year_description = 0x7F1200CD;
    public static int mtrl_picker_out_of_range = 0x7F1200CE;
    public static int mtrl_picker_range_header_only_end_selected = 0x7F1200CF;
    public static int mtrl_picker_range_header_only_start_selected = 0x7F1200D0;
    public static int mtrl_picker_range_header_selected = 0x7F1200D1;
    public static int mtrl_picker_range_header_title = 0x7F1200D2;
    public static int mtrl_picker_range_header_unselected = 0x7F1200D3;
    public static int mtrl_picker_save = 0x7F1200D4;
    public static int mtrl_picker_start_date_description = 0x7F1200D5;
    public static int mtrl_picker_text_input_date_hint = 0x7F1200D6;
    public static int mtrl_picker_text_input_date_range_end_hint = 0x7F1200D7;
    public static int mtrl_picker_text_input_date_range_start_hint = 0x7F1200D8;
    public static int mtrl_picker_text_input_day_abbr = 0x7F1200D9;
    public static int mtrl_picker_text_input_month_abbr = 0x7F1200DA;
    public static int mtrl_picker_text_input_year_abbr = 0x7F1200DB;
    public static int mtrl_picker_today_description = 0x7F1200DC;
    public static int mtrl_picker_toggle_to_calendar_input_mode = 0x7F1200DD;
    public static int mtrl_picker_toggle_to_day_selection = 0x7F1200DE;
    public static int mtrl_picker_toggle_to_text_input_mode = 0x7F1200DF;
    public static int mtrl_picker_toggle_to_year_selection = 0x7F1200E0;
    /**
     * The switch and timepicker entries close the mtrl_ block at 0xEA. network_error follows
     * directly at 0xEB, so no slot is skipped between the two groups.
     */
    public static int mtrl_switch_thumb_group_name = 0x7F1200E1;
    public static int mtrl_switch_thumb_path_checked = 0x7F1200E2;
    public static int mtrl_switch_thumb_path_morphing = 0x7F1200E3;
    public static int mtrl_switch_thumb_path_name = 0x7F1200E4;
    public static int mtrl_switch_thumb_path_pressed = 0x7F1200E5;
    public static int mtrl_switch_thumb_path_unchecked = 0x7F1200E6;
    public static int mtrl_switch_track_decoration_path = 0x7F1200E7;
    public static int mtrl_switch_track_path = 0x7F1200E8;
    public static int mtrl_timepicker_cancel = 0x7F1200E9;
    public static int mtrl_timepicker_confirm = 0x7F1200EA;
    /**
     * Offsets 0xEB through 0xF4 run without a hole, ten entries ending at not_save.
     */
    public static int network_error = 0x7F1200EB;
    public static int network_error_with_status_code = 0x7F1200EC;
    public static int network_not_available = 0x7F1200ED;
    public static int next = 0x7F1200EE;
    public static int no = 0x7F1200EF;
    public static int no_available_software = 0x7F1200F0;
    public static int no_content = 0x7F1200F1;
    public static int no_more_content = 0x7F1200F2;
    public static int no_sdcard = 0x7F1200F3;
    public static int not_save = 0x7F1200F4;
    /**
     * not_save ends at 0xF4 and ok starts at 0xFB, leaving six unused offsets, 0xF5 to 0xFA.
     * Numbering resumes from ok without a break up to progress_verify at 0x107.
     */
    public static int ok = 0x7F1200FB;
    public static int optional = 0x7F1200FC;
    public static int paper_count = 0x7F1200FD;
    public static int password_toggle_content_description = 0x7F1200FE;
    /**
     * The four path_ entries take 0xFF, 0x100, 0x101 and 0x102. The low half carries from 0xFF
     * into 0x100 here, so each value still rises by exactly one.
     */
    public static int path_password_eye = 0x7F1200FF;
    public static int path_password_eye_mask_strike_through = 0x7F120100;
    public static int path_password_eye_mask_visible = 0x7F120101;
    public static int path_password_strike_through = 0x7F120102;
    public static int percentage = 0x7F120103;
    public static int practice_again = 0x7F120104;
    public static int progress_loading = 0x7F120105;
    public static int progress_login = 0x7F120106;
    public static int progress_verify = 0x7F120107;
    /**
     * progress_verify holds 0x107 and question_count holds 0x10A, so 0x108 and 0x109 are unused.
     * rank_sep at 0x10C is followed by refresh at 0x113, leaving a further six empty offsets,
     * 0x10D to 0x112.
     */
    public static int question_count = 0x7F12010A;
    public static int quick_login_failed_tip = 0x7F12010B;
    public static int rank_sep = 0x7F12010C;
    /**
     * From refresh at 0x113 to saving at 0x11E the values run in single steps across twelve
     * fields.
     */
    public static int refresh = 0x7F120113;
    public static int register = 0x7F120114;
    public static int register_immediately = 0x7F120115;
    public static int register_mobile_hint = 0x7F120116;
    public static int register_mobile_title = 0x7F120117;
    public static int reload_data = 0x7F120118;
    public static int retry = 0x7F120119;
    public static int sat = 0x7F12011A;
    public static int save = 0x7F12011B;
    public static int save_fail = 0x7F12011C;
    public static int save_succ = 0x7F12011D;
    public static int saving = 0x7F12011E;
    /**
     * saving ends at 0x11E and search starts at 0x13A. The 27 offsets 0x11F through 0x139 hold no
     * field, the largest gap in the table. From here the run continues unbroken to sending_answers
     * at 0x142.
     */
    public static int search = 0x7F12013A;
    public static int search_menu_title = 0x7F12013B;
    public static int searchbar_scrolling_view_behavior = 0x7F12013C;
    public static int searchview_clear_text_content_description = 0x7F12013D;
    public static int searchview_navigation_content_description = 0x7F12013E;
    public static int second = 0x7F12013F;
    public static int select_all = 0x7F120140;
    public static int select_none = 0x7F120141;
    public static int sending_answers = 0x7F120142;
    /**
     * The sensors_analytics_ names occupy 0x143 through 0x1A1 with no hole: 0x1A1 − 0x143 + 1 =
     * 0x5F = 95 fields, one per line from here to the last visual_ entry. The names are used as
     * they stand.
     */
    public static int sensors_analytics_ad_channel = 0x7F120143;
    public static int sensors_analytics_ad_create_link_callback_missing = 0x7F120144;
    public static int sensors_analytics_ad_create_link_channel_name_missing = 0x7F120145;
    public static int sensors_analytics_ad_create_link_common_redirect_url_missing = 0x7F120146;
    public static int sensors_analytics_ad_create_link_custom_url_error = 0x7F120147;
    public static int sensors_analytics_ad_create_link_no_network = 0x7F120148;
    public static int sensors_analytics_ad_create_link_response_data_error = 0x7F120149;
    public static int sensors_analytics_ad_create_link_success = 0x7F12014A;
    public static int sensors_analytics_ad_create_link_template_id_missing = 0x7F12014B;
    public static int sensors_analytics_ad_create_link_token_missing = 0x7F12014C;
    public static int sensors_analytics_ad_dialog_activate = 0x7F12014D;
    public static int sensors_analytics_ad_dialog_cancel = 0x7F12014E;
    public static int sensors_analytics_ad_dialog_content = 0x7F12014F;
    public static int sensors_analytics_ad_dialog_ok = 0x7F120150;
    public static int sensors_analytics_ad_dialog_starting = 0x7F120151;
    public static int sensors_analytics_ad_dialog_title = 0x7F120152;
    public static int sensors_analytics_ad_error_debug_fail_content = 0x7F120153;
    public static int sensors_analytics_ad_error_debug_fail_title = 0x7F120154;
    public static int sensors_analytics_ad_error_network = 0x7F120155;
    public static int sensors_analytics_ad_error_project = 0x7F120156;
    public static int sensors_analytics_ad_error_request = 0x7F120157;
    public static int sensors_analytics_ad_error_retry = 0x7F120158;
    public static int sensors_analytics_ad_error_url = 0x7F120159;
    public static int sensors_analytics_ad_error_whitelist = 0x7F12015A;
    public static int sensors_analytics_ad_listener = 0x7F12015B;
    public static int sensors_analytics_ad_whitelist_platform_error = 0x7F12015C;
    public static int sensors_analytics_ad_whitelist_project_error = 0x7F12015D;
    public static int sensors_analytics_ad_whitelist_request_falied = 0x7F12015E;
    public static int sensors_analytics_ad_whitelist_request_success = 0x7F12015F;
    /**
     * Five common_ entries sit at 0x160 through 0x164, directly after the ad_ entries. "ad" sorts
     * before "common", which matches the order of the values.
     */
    public static int sensors_analytics_common_cancel = 0x7F120160;
    public static int sensors_analytics_common_continue = 0x7F120161;
    public static int sensors_analytics_common_no = 0x7F120162;
    public static int sensors_analytics_common_ok = 0x7F120163;
    public static int sensors_analytics_common_title = 0x7F120164;
    public static int sensors_analytics_debug_and_track = 0x7F120165;
    public static int sensors_analytics_debug_name_default = 0x7F120166;
    public static int sensors_analytics_debug_name_only = 0x7F120167;
    public static int sensors_analytics_debug_name_track = 0x7F120168;
    public static int sensors_analytics_debug_only = 0x7F120169;
    public static int sensors_analytics_debug_tip_off = 0x7F12016A;
    public static int sensors_analytics_debug_tip_only = 0x7F12016B;
    public static int sensors_analytics_debug_tip_track = 0x7F12016C;
    public static int sensors_analytics_debug_view_title = 0x7F12016D;
    /**
     * The encrypt_ entries fill 0x16E to 0x174. The heatmap_ entries that follow start at 0x175,
     * so the two groups meet with no unused value between them.
     */
    public static int sensors_analytics_encrypt_disable = 0x7F12016E;
    public static int sensors_analytics_encrypt_fail = 0x7F12016F;
    public static int sensors_analytics_encrypt_key_null = 0x7F120170;
    public static int sensors_analytics_encrypt_pass = 0x7F120171;
    public static int sensors_analytics_encrypt_sdk_fail = 0x7F120172;
    public static int sensors_analytics_encrypt_verify_fail_type = 0x7F120173;
    public static int sensors_analytics_encrypt_verify_fail_version = 0x7F120174;
    public static int sensors_analytics_heatmap = 0x7F120175;
    public static int sensors_analytics_heatmap_dialog_error = 0x7F120176;
    public static int sensors_analytics_heatmap_mobile_name = 0x7F120177;
    public static int sensors_analytics_heatmap_network_fail = 0x7F120178;
    public static int sensors_analytics_heatmap_sdk_fail = 0x7F120179;
    public static int sensors_analytics_heatmap_wifi_name = 0x7F12017A;
    public static int sensors_analytics_popwindow_fail = 0x7F12017B;
    /**
     * The remote_ entries hold 0x17C to 0x188, thirteen consecutive values. "remote_config"
     * precedes "remote_fail" because 'c' is below 'f'.
     */
    public static int sensors_analytics_remote_config = 0x7F12017C;
    public static int sensors_analytics_remote_fail = 0x7F12017D;
    public static int sensors_analytics_remote_other_error = 0x7F12017E;
    public static int sensors_analytics_remote_succeed = 0x7F12017F;
    public static int sensors_analytics_remote_tip_error_appid = 0x7F120180;
    public static int sensors_analytics_remote_tip_error_disable_network = 0x7F120181;
    public static int sensors_analytics_remote_tip_error_disable_remote = 0x7F120182;
    public static int sensors_analytics_remote_tip_error_network = 0x7F120183;
    public static int sensors_analytics_remote_tip_error_os = 0x7F120184;
    public static int sensors_analytics_remote_tip_error_project = 0x7F120185;
    public static int sensors_analytics_remote_tip_error_qrcode = 0x7F120186;
    public static int sensors_analytics_remote_version_error = 0x7F120187;
    public static int sensors_analytics_remote_version_tip = 0x7F120188;
    /**
     * The visual_ entries finish the 95-field analytics block at 0x1A1. Mixed-case names such as
     * visual_getProperty_error still fall in character order with the rest of the list.
     */
    public static int sensors_analytics_visual = 0x7F120189;
    public static int sensors_analytics_visual_appid_error = 0x7F12018A;
    public static int sensors_analytics_visual_cache_error = 0x7F12018B;
    public static int sensors_analytics_visual_cache_no_property_error = 0x7F12018C;
    public static int sensors_analytics_visual_code_loading = 0x7F12018D;
    public static int sensors_analytics_visual_code_title = 0x7F12018E;
    public static int sensors_analytics_visual_config_error = 0x7F12018F;
    public static int sensors_analytics_visual_dialog_error = 0x7F120190;
    public static int sensors_analytics_visual_event_error = 0x7F120191;
    public static int sensors_analytics_visual_getProperty_error = 0x7F120192;
    public static int sensors_analytics_visual_heatmap_sdk_fail = 0x7F120193;
    public static int sensors_analytics_visual_mobile_name = 0x7F120194;
    public static int sensors_analytics_visual_network_fail = 0x7F120195;
    public static int sensors_analytics_visual_other_error = 0x7F120196;
    public static int sensors_analytics_visual_parseProperty_error = 0x7F120197;
    public static int sensors_analytics_visual_property_error = 0x7F120198;
    public static int sensors_analytics_visual_property_switch_error = 0x7F120199;
    public static int sensors_analytics_visual_regex_error = 0x7F12019A;
    public static int sensors_analytics_visual_sa_flutter_error = 0x7F12019B;
    public static int sensors_analytics_visual_sa_h5 = 0x7F12019C;
    public static int sensors_analytics_visual_sa_h5_error = 0x7F12019D;
    public static int sensors_analytics_visual_sa_h5_error_link = 0x7F12019E;
    public static int sensors_analytics_visual_sdk_fail = 0x7F12019F;
    public static int sensors_analytics_visual_switch_error = 0x7F1201A0;
    public static int sensors_analytics_visual_wifi_name = 0x7F1201A1;
    /**
     * server_maintain holds 0x1A2 and settings holds 0x1A4, so 0x1A3 is skipped. share at 0x1A5 is
     * followed by side_sheet_accessibility_pane_title at 0x1A7, skipping 0x1A6 as well.
     */
    public static int server_maintain = 0x7F1201A2;
    public static int settings = 0x7F1201A4;
    public static int share = 0x7F1201A5;
    public static int side_sheet_accessibility_pane_title = 0x7F1201A7;
    public static int side_sheet_behavior = 0x7F1201A8;
    public static int status_bar_notification_info_overflow = 0x7F1201A9;
    public static int submit = 0x7F1201AA;
    public static int submit_failed = 0x7F1201AB;
    public static int submit_success = 0x7F1201AC;
    public static int submitting = 0x7F1201AD;
    /**
     * sun holds 0x1AE and thu holds 0x1B0, so 0x1AF belongs to no field. The day-name entries are
     * spread across the list by name order, not grouped together.
     */
    public static int sun = 0x7F1201AE;
    public static int thu = 0x7F1201B0;
    public static int time_minutes_zero = 0x7F1201B1;
    public static int times = 0x7F1201B2;
    /**
     * Thirty-two tip_ entries fill 0x1B3 through 0x1D2 without a hole: 0x1D2 − 0x1B3 + 1 = 0x20 =
     * 32. The run continues through tue, user_report and wed up to 0x1D5.
     */
    public static int tip_account_empty = 0x7F1201B3;
    public static int tip_account_invalid = 0x7F1201B4;
    public static int tip_account_password_wrong = 0x7F1201B5;
    public static int tip_email_empty = 0x7F1201B6;
    public static int tip_email_invalid = 0x7F1201B7;
    public static int tip_empty_collect_question = 0x7F1201B8;
    public static int tip_empty_wrong_question = 0x7F1201B9;
    public static int tip_feedback_empty = 0x7F1201BA;
    public static int tip_feedback_submit_done = 0x7F1201BB;
    public static int tip_load_failed_network_error = 0x7F1201BC;
    public static int tip_load_failed_server_error = 0x7F1201BD;
    public static int tip_login_failed = 0x7F1201BE;
    public static int tip_mobile_conflict = 0x7F1201BF;
    public static int tip_mobile_empty = 0x7F1201C0;
    public static int tip_mobile_invalid = 0x7F1201C1;
    public static int tip_mobile_verify_code_sent = 0x7F1201C2;
    public static int tip_mobile_verify_code_too_frequently = 0x7F1201C3;
    public static int tip_nick_empty = 0x7F1201C4;
    public static int tip_nick_format_invalid = 0x7F1201C5;
    public static int tip_nick_length_invalid = 0x7F1201C6;
    public static int tip_no_browser = 0x7F1201C7;
    /**
     * Names here sort character by character, so "tip_password_confirm_empty" precedes
     * "tip_password_different". The entries starting "tip_ps" come after every "tip_pa" name.
     */
    public static int tip_password_confirm_empty = 0x7F1201C8;
    public static int tip_password_different = 0x7F1201C9;
    public static int tip_password_empty = 0x7F1201CA;
    public static int tip_password_too_long = 0x7F1201CB;
    public static int tip_password_too_short = 0x7F1201CC;
    public static int tip_psssword_not_set = 0x7F1201CD;
    public static int tip_user_info_save_success = 0x7F1201CE;
    public static int tip_user_info_saving = 0x7F1201CF;
    /**
     * The three tip_veri_code_ entries close the tip_ block at 0x1D0, 0x1D1 and 0x1D2. tue
     * continues directly at 0x1D3.
     */
    public static int tip_veri_code_empty = 0x7F1201D0;
    public static int tip_veri_code_error = 0x7F1201D1;
    public static int tip_veri_code_outdate = 0x7F1201D2;
    public static int tue = 0x7F1201D3;
    public static int user_report = 0x7F1201D4;
    public static int wed = 0x7F1201D5;
    /**
     * wed ends at 0x1D5 and yes starts at 0x1D7, so 0x1D6 is the last unused offset. It brings the
     * total of skipped slots to 60, which with the 413 fields covers all 473 offsets from 0x000 to
     * 0x1D8.
     */
    public static int yes = 0x7F1201D7;
    /**
     * Holds the highest value in the table: offset 0x1D8 = 472, or 2131886080 + 472 = 2131886552
     * in decimal. Any identifier larger than this, or any value in a skipped slot, matches no
     * field here.
     */
    public static int ytk_register_forgot_password = 0x7F1201D8;
}
