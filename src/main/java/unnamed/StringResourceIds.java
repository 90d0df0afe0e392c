/*
 * Maps 412 names to distinct int values, held as public static fields of an abstract class that
 * has no methods; callers read a field by name to get its number. Names are listed in ascending
 * character order, and the values rise with them from 2131886080 to 2131886552, mostly in steps of
 * one. That span holds 473 values (2131886552 − 2131886080 + 1), so 61 are skipped across the gaps
 * noted below. None of the fields is final, so they are mutable statics set when the class is
 * initialised, not compile-time constants.
 */
package unnamed;

/**
 * The class is abstract and declares no constructor, so it has only the implicit one: new
 * StringResourceIds() does not compile, though subclasses remain possible. Every field is static
 * and is reached as StringResourceIds.name without an instance. Each value is strictly greater
 * than the one before it, so no two fields share a value, and a reverse lookup from a number back
 * to its name can yield only one name.
 */
public abstract class StringResourceIds {
    /**
     * The single uppercase name comes first because uppercase letters sort before lowercase ones
     * in character order, and it holds the lowest value, 2131886080. Any field can be reassigned
     * at runtime, and every reader in the same class loader then sees the new value. No
     * synchronization guards such writes, so another thread is only guaranteed to see a change
     * once some other happens-before relation links the write and the read.
     */
    public static int IMAGE_UTIL_DIR_NAME = 2131886080;
    /**
     * The abc_ fields run contiguously from here: 27 names take 2131886081 through 2131886107,
     * each exactly one above the previous.
     */
    public static int abc_action_bar_home_description = 2131886081;
    public static int abc_action_bar_up_description = 2131886082;
    public static int abc_action_menu_overflow_description = 2131886083;
    public static int abc_action_mode_done = 2131886084;
    public static int abc_activity_chooser_view_see_all = 2131886085;
    public static int abc_activitychooserview_choose_application = 2131886086;
    public static int abc_capital_off = 2131886087;
    public static int abc_capital_on = 2131886088;
    public static int abc_menu_alt_shortcut_label = 2131886089;
    public static int abc_menu_ctrl_shortcut_label = 2131886090;
    public static int abc_menu_delete_shortcut_label = 2131886091;
    public static int abc_menu_enter_shortcut_label = 2131886092;
    public static int abc_menu_function_shortcut_label = 2131886093;
    public static int abc_menu_meta_shortcut_label = 2131886094;
    public static int abc_menu_shift_shortcut_label = 2131886095;
    public static int abc_menu_space_shortcut_label = 2131886096;
    public static int abc_menu_sym_shortcut_label = 2131886097;
    public static int abc_prepend_shortcut_label = 2131886098;
    public static int abc_search_hint = 2131886099;
    public static int abc_searchview_description_clear = 2131886100;
    public static int abc_searchview_description_query = 2131886101;
    public static int abc_searchview_description_search = 2131886102;
    public static int abc_searchview_description_submit = 2131886103;
    public static int abc_searchview_description_voice = 2131886104;
    public static int abc_shareactionprovider_share_with = 2131886105;
    public static int abc_shareactionprovider_share_with_application = 2131886106;
    public static int abc_toolbar_collapse_description = 2131886107;
    /**
     * These two fields take 2131886108 and 2131886109. The next value, 2131886110, belongs to no
     * field; it is the first gap in the sequence, so counting fields no longer gives the value of
     * a later field.
     */
    public static int alert_submit_exercise_message = 2131886108;
    public static int alert_submit_exercise_message_answercard = 2131886109;
    /**
     * answer_card resumes at 2131886111. A value computed as the start plus the field's position
     * is wrong from here on: answer_card is the 31st field, so that formula gives 2131886080 + 30
     * = 2131886110, one short of its real value.
     */
    public static int answer_card = 2131886111;
    public static int app_name = 2131886112;
    public static int appbar_scrolling_view_behavior = 2131886113;
    public static int application_error_exit = 2131886114;
    public static int application_error_restart = 2131886115;
    /**
     * authentication_failed holds 2131886116 and back holds 2131886118, so 2131886117 is skipped
     * and the difference between position-based and real values grows to two.
     */
    public static int authentication_failed = 2131886116;
    public static int back = 2131886118;
    public static int bottom_sheet_behavior = 2131886119;
    public static int bottomsheet_action_collapse = 2131886120;
    public static int bottomsheet_action_expand = 2131886121;
    public static int bottomsheet_action_expand_halfway = 2131886122;
    public static int bottomsheet_drag_handle_clicked = 2131886123;
    public static int bottomsheet_drag_handle_content_description = 2131886124;
    /**
     * browse through deleting continue without a break, taking 2131886125 up to 2131886157, one
     * value per field.
     */
    public static int browse = 2131886125;
    public static int browse_again = 2131886126;
    public static int btn_know = 2131886127;
    public static int btn_ok = 2131886128;
    public static int call = 2131886129;
    public static int cancel = 2131886130;
    public static int character_counter_content_description = 2131886131;
    public static int character_counter_overflowed_content_description = 2131886132;
    public static int character_counter_pattern = 2131886133;
    public static int clear_text_end_icon_content_description = 2131886134;
    public static int click_retry_network_request = 2131886135;
    public static int close = 2131886136;
    public static int collect = 2131886137;
    public static int colon_zh = 2131886138;
    public static int commit_answers = 2131886139;
    public static int company_name = 2131886140;
    public static int confirm = 2131886141;
    public static int count_down_exam = 2131886142;
    public static int cube_ptr_hours_ago = 2131886143;
    public static int cube_ptr_last_update = 2131886144;
    public static int cube_ptr_minutes_ago = 2131886145;
    public static int cube_ptr_pull_down = 2131886146;
    public static int cube_ptr_pull_down_to_refresh = 2131886147;
    public static int cube_ptr_refresh_complete = 2131886148;
    public static int cube_ptr_refreshing = 2131886149;
    public static int cube_ptr_release_to_refresh = 2131886150;
    public static int cube_ptr_seconds_ago = 2131886151;
    public static int dao = 2131886152;
    public static int day = 2131886153;
    public static int delete = 2131886154;
    public static int delete_fail = 2131886155;
    public static int delete_num = 2131886156;
    public static int deleting = 2131886157;
    /**
     * do_not_save takes 2131886159 after deleting's 2131886157, so no field in this class holds
     * 2131886158.
     */
    public static int do_not_save = 2131886159;
    public static int do_submit_exercise = 2131886160;
    public static int edit = 2131886161;
    public static int email = 2131886162;
    public static int email_phone_hint = 2131886163;
    public static int empty_tip_failed = 2131886164;
    public static int error_a11y_label = 2131886165;
    public static int error_icon_content_description = 2131886166;
    public static int error_image_not_exists = 2131886167;
    public static int error_questions = 2131886168;
    public static int exercise_already_submited_somewhere = 2131886169;
    public static int exit = 2131886170;
    public static int exposed_dropdown_menu_content_description = 2131886171;
    public static int fab_transformation_scrim_behavior = 2131886172;
    public static int fab_transformation_sheet_behavior = 2131886173;
    public static int feedback_advice = 2131886174;
    public static int feedback_contact = 2131886175;
    public static int fen = 2131886176;
    public static int finish = 2131886177;
    public static int font_size_large = 2131886178;
    public static int font_size_medium = 2131886179;
    public static int font_size_small = 2131886180;
    public static int forecast_score = 2131886181;
    /**
     * fri at 2131886182 and the next field at 2131886184 leave 2131886183 out.
     */
    public static int fri = 2131886182;
    public static int hide_bottom_view_on_scroll_behavior = 2131886184;
    /**
     * This is the widest jump so far: hide_bottom_view_on_scroll_behavior holds 2131886184 and
     * hour holds 2131886194, so nine values, 2131886185 through 2131886193, have no field here.
     */
    public static int hour = 2131886194;
    public static int icon_content_description = 2131886195;
    /**
     * illegal_call at 2131886198 follows icon_content_description at 2131886195, skipping two
     * values; the next field, item_view_role_description, is again exactly one higher.
     */
    public static int illegal_call = 2131886198;
    public static int item_view_role_description = 2131886199;
    /**
     * keypoint at 2131886201 skips 2131886200. A long unbroken run starts here: 124 fields, ending
     * with not_save at 2131886324.
     */
    public static int keypoint = 2131886201;
    public static int load_data_fail = 2131886202;
    public static int load_more = 2131886203;
    public static int loading = 2131886204;
    public static int loading_image = 2131886205;
    public static int login = 2131886206;
    public static int logout = 2131886207;
    /**
     * The m3_ fields occupy fifteen consecutive values, 2131886208 to 2131886222. Each field is an
     * independent int, so reassigning one leaves every other field unchanged.
     */
    public static int m3_ref_typeface_brand_medium = 2131886208;
    public static int m3_ref_typeface_brand_regular = 2131886209;
    public static int m3_ref_typeface_plain_medium = 2131886210;
    public static int m3_ref_typeface_plain_regular = 2131886211;
    public static int m3_sys_motion_easing_emphasized = 2131886212;
    public static int m3_sys_motion_easing_emphasized_accelerate = 2131886213;
    public static int m3_sys_motion_easing_emphasized_decelerate = 2131886214;
    public static int m3_sys_motion_easing_emphasized_path_data = 2131886215;
    public static int m3_sys_motion_easing_legacy = 2131886216;
    public static int m3_sys_motion_easing_legacy_accelerate = 2131886217;
    public static int m3_sys_motion_easing_legacy_decelerate = 2131886218;
    public static int m3_sys_motion_easing_linear = 2131886219;
    public static int m3_sys_motion_easing_standard = 2131886220;
    public static int m3_sys_motion_easing_standard_accelerate = 2131886221;
    public static int m3_sys_motion_easing_standard_decelerate = 2131886222;
    /**
     * The material_ fields continue straight on from the m3_ block, taking 22 values from
     * 2131886223 through 2131886244 with no break.
     */
    public static int material_clock_display_divider = 2131886223;
    public static int material_clock_toggle_content_description = 2131886224;
    public static int material_hour_24h_suffix = 2131886225;
    public static int material_hour_selection = 2131886226;
    public static int material_hour_suffix = 2131886227;
    public static int material_minute_selection = 2131886228;
    public static int material_minute_suffix = 2131886229;
    public static int material_motion_easing_accelerated = 2131886230;
    public static int material_motion_easing_decelerated = 2131886231;
    public static int material_motion_easing_emphasized = 2131886232;
    public static int material_motion_easing_linear = 2131886233;
    public static int material_motion_easing_standard = 2131886234;
    public static int material_slider_range_end = 2131886235;
    public static int material_slider_range_start = 2131886236;
    public static int material_slider_value = 2131886237;
    public static int material_timepicker_am = 2131886238;
    public static int material_timepicker_clock_mode_description = 2131886239;
    public static int material_timepicker_hour = 2131886240;
    public static int material_timepicker_minute = 2131886241;
    public static int material_timepicker_pm = 2131886242;
    public static int material_timepicker_select_time = 2131886243;
    public static int material_timepicker_text_input_mode_description = 2131886244;
    public static int minute = 2131886245;
    public static int mobile_verify_goon = 2131886246;
    public static int mobile_verify_hint = 2131886247;
    public static int mobile_verify_label = 2131886248;
    public static int mobile_verify_sms_sent_tip = 2131886249;
    public static int mobile_verify_title = 2131886250;
    public static int mon = 2131886251;
    public static int money_rmb = 2131886252;
    /**
     * The mtrl_ fields run without gaps from 2131886253 to 2131886314, 62 names in all. The class
     * has no lookup methods, so finding one of these by its value means scanning the fields, for
     * example by reflection over getDeclaredFields().
     */
    public static int mtrl_badge_numberless_content_description = 2131886253;
    public static int mtrl_checkbox_button_icon_path_checked = 2131886254;
    public static int mtrl_checkbox_button_icon_path_group_name = 2131886255;
    public static int mtrl_checkbox_button_icon_path_indeterminate = 2131886256;
    public static int mtrl_checkbox_button_icon_path_name = 2131886257;
    public static int mtrl_checkbox_button_path_checked = 2131886258;
    public static int mtrl_checkbox_button_path_group_name = 2131886259;
    public static int mtrl_checkbox_button_path_name = 2131886260;
    public static int mtrl_checkbox_button_path_unchecked = 2131886261;
    public static int mtrl_checkbox_state_description_checked = 2131886262;
    public static int mtrl_checkbox_state_description_indeterminate = 2131886263;
    public static int mtrl_checkbox_state_description_unchecked = 2131886264;
    public static int mtrl_chip_close_icon_content_description = 2131886265;
    public static int mtrl_exceed_max_badge_number_content_description = 2131886266;
    public static int mtrl_exceed_max_badge_number_suffix = 2131886267;
    public static int mtrl_picker_a11y_next_month = 2131886268;
    public static int mtrl_picker_a11y_prev_month = 2131886269;
    public static int mtrl_picker_announce_current_range_selection = 2131886270;
    public static int mtrl_picker_announce_current_selection = 2131886271;
    public static int mtrl_picker_announce_current_selection_none = 2131886272;
    public static int mtrl_picker_cancel = 2131886273;
    public static int mtrl_picker_confirm = 2131886274;
    public static int mtrl_picker_date_header_selected = 2131886275;
    public static int mtrl_picker_date_header_title = 2131886276;
    public static int mtrl_picker_date_header_unselected = 2131886277;
    public static int mtrl_picker_day_of_week_column_header = 2131886278;
    public static int mtrl_picker_end_date_description = 2131886279;
    public static int mtrl_picker_invalid_format = 2131886280;
    public static int mtrl_picker_invalid_format_example = 2131886281;
    public static int mtrl_picker_invalid_format_use = 2131886282;
    public static int mtrl_picker_invalid_range = 2131886283;
    public static int mtrl_picker_navigate_to_current_year_description = 2131886284;
    public static int mtrl_picker_navigate_to_year_description = 2131886285;
    public static int mtrl_picker_out_of_range = 2131886286;
    public static int mtrl_picker_range_header_only_end_selected = 2131886287;
    public static int mtrl_picker_range_header_only_start_selected = 2131886288;
    public static int mtrl_picker_range_header_selected = 2131886289;
    public static int mtrl_picker_range_header_title = 2131886290;
    public static int mtrl_picker_range_header_unselected = 2131886291;
    public static int mtrl_picker_save = 2131886292;
    public static int mtrl_picker_start_date_description = 2131886293;
    public static int mtrl_picker_text_input_date_hint = 2131886294;
    public static int mtrl_picker_text_input_date_range_end_hint = 2131886295;
    public static int mtrl_picker_text_input_date_range_start_hint = 2131886296;
    public static int mtrl_picker_text_input_day_abbr = 2131886297;
    public static int mtrl_picker_text_input_month_abbr = 2131886298;
    public static int mtrl_picker_text_input_year_abbr = 2131886299;
    public static int mtrl_picker_today_description = 2131886300;
    public static int mtrl_picker_toggle_to_calendar_input_mode = 2131886301;
    public static int mtrl_picker_toggle_to_day_selection = 2131886302;
    public static int mtrl_picker_toggle_to_text_input_mode = 2131886303;
    public static int mtrl_picker_toggle_to_year_selection = 2131886304;
    public static int mtrl_switch_thumb_group_name = 2131886305;
    public static int mtrl_switch_thumb_path_checked = 2131886306;
    public static int mtrl_switch_thumb_path_morphing = 2131886307;
    public static int mtrl_switch_thumb_path_name = 2131886308;
    public static int mtrl_switch_thumb_path_pressed = 2131886309;
    public static int mtrl_switch_thumb_path_unchecked = 2131886310;
    public static int mtrl_switch_track_decoration_path = 2131886311;
    public static int mtrl_switch_track_path = 2131886312;
    public static int mtrl_timepicker_cancel = 2131886313;
    public static int mtrl_timepicker_confirm = 2131886314;
    /**
     * network_error and the n-prefixed fields after it still belong to the unbroken run that began
     * at keypoint, so each here is exactly one above its predecessor.
     */
    public static int network_error = 2131886315;
    public static int network_error_with_status_code = 2131886316;
    public static int network_not_available = 2131886317;
    public static int next = 2131886318;
    public static int no = 2131886319;
    public static int no_available_software = 2131886320;
    public static int no_content = 2131886321;
    public static int no_more_content = 2131886322;
    public static int no_sdcard = 2131886323;
    public static int not_save = 2131886324;
    /**
     * ok takes 2131886331 right after not_save at 2131886324, so the six values 2131886325 through
     * 2131886330 are absent. Measured as value minus (2131886080 + zero-based position), the
     * accumulated shift rises from 16 to 22 at this field.
     */
    public static int ok = 2131886331;
    public static int optional = 2131886332;
    public static int paper_count = 2131886333;
    public static int password_toggle_content_description = 2131886334;
    public static int path_password_eye = 2131886335;
    public static int path_password_eye_mask_strike_through = 2131886336;
    public static int path_password_eye_mask_visible = 2131886337;
    public static int path_password_strike_through = 2131886338;
    public static int percentage = 2131886339;
    public static int practice_again = 2131886340;
    public static int progress_loading = 2131886341;
    public static int progress_login = 2131886342;
    public static int progress_verify = 2131886343;
    /**
     * question_count at 2131886346 follows progress_verify at 2131886343, leaving 2131886344 and
     * 2131886345 without a field.
     */
    public static int question_count = 2131886346;
    public static int quick_login_failed_tip = 2131886347;
    public static int rank_sep = 2131886348;
    /**
     * refresh jumps to 2131886355 from rank_sep's 2131886348, another six-value gap covering
     * 2131886349 through 2131886354.
     */
    public static int refresh = 2131886355;
    public static int register = 2131886356;
    public static int register_immediately = 2131886357;
    public static int register_mobile_hint = 2131886358;
    public static int register_mobile_title = 2131886359;
    public static int reload_data = 2131886360;
    public static int retry = 2131886361;
    public static int sat = 2131886362;
    public static int save = 2131886363;
    public static int save_fail = 2131886364;
    public static int save_succ = 2131886365;
    public static int saving = 2131886366;
    /**
     * The largest gap in the class is here: saving holds 2131886366 and search holds 2131886394,
     * so the 27 values 2131886367 through 2131886393 have no field.
     */
    public static int search = 2131886394;
    public static int search_menu_title = 2131886395;
    public static int searchbar_scrolling_view_behavior = 2131886396;
    public static int searchview_clear_text_content_description = 2131886397;
    public static int searchview_navigation_content_description = 2131886398;
    public static int second = 2131886399;
    public static int select_all = 2131886400;
    public static int select_none = 2131886401;
    public static int sending_answers = 2131886402;
    /**
     * The fields sharing this long prefix run unbroken from 2131886403 to 2131886497, 95
     * consecutive names and values. The run ends with the _wifi_name entry just before
     * server_maintain.
     */
    public static int sensors_analytics_ad_channel = 2131886403;
    public static int sensors_analytics_ad_create_link_callback_missing = 2131886404;
    public static int sensors_analytics_ad_create_link_channel_name_missing = 2131886405;
    public static int sensors_analytics_ad_create_link_common_redirect_url_missing = 2131886406;
    public static int sensors_analytics_ad_create_link_custom_url_error = 2131886407;
    public static int sensors_analytics_ad_create_link_no_network = 2131886408;
    public static int sensors_analytics_ad_create_link_response_data_error = 2131886409;
    public static int sensors_analytics_ad_create_link_success = 2131886410;
    public static int sensors_analytics_ad_create_link_template_id_missing = 2131886411;
    public static int sensors_analytics_ad_create_link_token_missing = 2131886412;
    public static int sensors_analytics_ad_dialog_activate = 2131886413;
    public static int sensors_analytics_ad_dialog_cancel = 2131886414;
    public static int sensors_analytics_ad_dialog_content = 2131886415;
    public static int sensors_analytics_ad_dialog_ok = 2131886416;
    public static int sensors_analytics_ad_dialog_starting = 2131886417;
    public static int sensors_analytics_ad_dialog_title = 2131886418;
    public static int sensors_analytics_ad_error_debug_fail_content = 2131886419;
    public static int sensors_analytics_ad_error_debug_fail_title = 2131886420;
    public static int sensors_analytics_ad_error_network = 2131886421;
    public static int sensors_analytics_ad_error_project = 2131886422;
    public static int sensors_analytics_ad_error_request = 2131886423;
    public static int sensors_analytics_ad_error_retry = 2131886424;
    public static int sensors_analytics_ad_error_url = 2131886425;
    public static int sensors_analytics_ad_error_whitelist = 2131886426;
    public static int sensors_analytics_ad_listener = 2131886427;
    public static int sensors_analytics_ad_whitelist_platform_error = 2131886428;
    public static int sensors_analytics_ad_whitelist_project_error = 2131886429;
    public static int sensors_analytics_ad_whitelist_request_falied = 2131886430;
    public static int sensors_analytics_ad_whitelist_request_success = 2131886431;
    public static int sensors_analytics_common_cancel = 2131886432;
    public static int sensors_analytics_common_continue = 2131886433;
    public static int sensors_analytics_common_no = 2131886434;
    public static int sensors_analytics_common_ok = 2131886435;
    public static int sensors_analytics_common_title = 2131886436;
    public static int sensors_analytics_debug_and_track = 2131886437;
    public static int sensors_analytics_debug_name_default = 2131886438;
    public static int sensors_analytics_debug_name_only = 2131886439;
    public static int sensors_analytics_debug_name_track = 2131886440;
    public static int sensors_analytics_debug_only = 2131886441;
    public static int sensors_analytics_debug_tip_off = 2131886442;
    public static int sensors_analytics_debug_tip_only = 2131886443;
    public static int sensors_analytics_debug_tip_track = 2131886444;
    public static int sensors_analytics_debug_view_title = 2131886445;
    public static int sensors_analytics_encrypt_disable = 2131886446;
    public static int sensors_analytics_encrypt_fail = 2131886447;
    public static int sensors_analytics_encrypt_key_null = 2131886448;
    public static int sensors_analytics_encrypt_pass = 2131886449;
    public static int sensors_analytics_encrypt_sdk_fail = 2131886450;
    public static int sensors_analytics_encrypt_verify_fail_type = 2131886451;
    public static int sensors_analytics_encrypt_verify_fail_version = 2131886452;
    public static int sensors_analytics_heatmap = 2131886453;
    public static int sensors_analytics_heatmap_dialog_error = 2131886454;
    public static int sensors_analytics_heatmap_mobile_name = 2131886455;
    public static int sensors_analytics_heatmap_network_fail = 2131886456;
    public static int sensors_analytics_heatmap_sdk_fail = 2131886457;
    public static int sensors_analytics_heatmap_wifi_name = 2131886458;
    public static int sensors_analytics_popwindow_fail = 2131886459;
    public static int sensors_analytics_remote_config = 2131886460;
    public static int sensors_analytics_remote_fail = 2131886461;
    public static int sensors_analytics_remote_other_error = 2131886462;
    public static int sensors_analytics_remote_succeed = 2131886463;
    public static int sensors_analytics_remote_tip_error_appid = 2131886464;
    public static int sensors_analytics_remote_tip_error_disable_network = 2131886465;
    public static int sensors_analytics_remote_tip_error_disable_remote = 2131886466;
    public static int sensors_analytics_remote_tip_error_network = 2131886467;
    public static int sensors_analytics_remote_tip_error_os = 2131886468;
    public static int sensors_analytics_remote_tip_error_project = 2131886469;
    public static int sensors_analytics_remote_tip_error_qrcode = 2131886470;
    public static int sensors_analytics_remote_version_error = 2131886471;
    public static int sensors_analytics_remote_version_tip = 2131886472;
    public static int sensors_analytics_visual = 2131886473;
    public static int sensors_analytics_visual_appid_error = 2131886474;
    public static int sensors_analytics_visual_cache_error = 2131886475;
    public static int sensors_analytics_visual_cache_no_property_error = 2131886476;
    public static int sensors_analytics_visual_code_loading = 2131886477;
    public static int sensors_analytics_visual_code_title = 2131886478;
    public static int sensors_analytics_visual_config_error = 2131886479;
    public static int sensors_analytics_visual_dialog_error = 2131886480;
    public static int sensors_analytics_visual_event_error = 2131886481;
    /**
     * Mixed-case names such as this one still sort by character code, so _getProperty_error falls
     * between _event_error and _heatmap_sdk_fail. Its value follows that same placement.
     */
    public static int sensors_analytics_visual_getProperty_error = 2131886482;
    public static int sensors_analytics_visual_heatmap_sdk_fail = 2131886483;
    public static int sensors_analytics_visual_mobile_name = 2131886484;
    public static int sensors_analytics_visual_network_fail = 2131886485;
    public static int sensors_analytics_visual_other_error = 2131886486;
    public static int sensors_analytics_visual_parseProperty_error = 2131886487;
    public static int sensors_analytics_visual_property_error = 2131886488;
    public static int sensors_analytics_visual_property_switch_error = 2131886489;
    public static int sensors_analytics_visual_regex_error = 2131886490;
    public static int sensors_analytics_visual_sa_flutter_error = 2131886491;
    public static int sensors_analytics_visual_sa_h5 = 2131886492;
    public static int sensors_analytics_visual_sa_h5_error = 2131886493;
    public static int sensors_analytics_visual_sa_h5_error_link = 2131886494;
    public static int sensors_analytics_visual_sdk_fail = 2131886495;
    public static int sensors_analytics_visual_switch_error = 2131886496;
    public static int sensors_analytics_visual_wifi_name = 2131886497;
    /**
     * server_maintain at 2131886498 and settings at 2131886500 skip 2131886499.
     */
    public static int server_maintain = 2131886498;
    public static int settings = 2131886500;
    public static int share = 2131886501;
    /**
     * share at 2131886501 and this field at 2131886503 skip 2131886502. The side_sheet_ pair and
     * the submit fields after it then advance in single steps up to sun at 2131886510.
     */
    public static int side_sheet_accessibility_pane_title = 2131886503;
    public static int side_sheet_behavior = 2131886504;
    public static int status_bar_notification_info_overflow = 2131886505;
    public static int submit = 2131886506;
    public static int submit_failed = 2131886507;
    public static int submit_success = 2131886508;
    public static int submitting = 2131886509;
    public static int sun = 2131886510;
    /**
     * thu at 2131886512 follows sun at 2131886510, skipping 2131886511. Name order puts thu and
     * tue apart, with the tip_ fields between them, so names that read as related are not adjacent
     * in value either.
     */
    public static int thu = 2131886512;
    public static int time_minutes_zero = 2131886513;
    public static int times = 2131886514;
    /**
     * The tip_ fields take 32 consecutive values, 2131886515 through 2131886546. Because 'a' sorts
     * before 's', tip_psssword_not_set comes after tip_password_too_short.
     */
    public static int tip_account_empty = 2131886515;
    public static int tip_account_invalid = 2131886516;
    public static int tip_account_password_wrong = 2131886517;
    public static int tip_email_empty = 2131886518;
    public static int tip_email_invalid = 2131886519;
    public static int tip_empty_collect_question = 2131886520;
    public static int tip_empty_wrong_question = 2131886521;
    public static int tip_feedback_empty = 2131886522;
    public static int tip_feedback_submit_done = 2131886523;
    public static int tip_load_failed_network_error = 2131886524;
    public static int tip_load_failed_server_error = 2131886525;
    public static int tip_login_failed = 2131886526;
    public static int tip_mobile_conflict = 2131886527;
    public static int tip_mobile_empty = 2131886528;
    public static int tip_mobile_invalid = 2131886529;
    public static int tip_mobile_verify_code_sent = 2131886530;
    public static int tip_mobile_verify_code_too_frequently = 2131886531;
    public static int tip_nick_empty = 2131886532;
    public static int tip_nick_format_invalid = 2131886533;
    public static int tip_nick_length_invalid = 2131886534;
    public static int tip_no_browser = 2131886535;
    public static int tip_password_confirm_empty = 2131886536;
    public static int tip_password_different = 2131886537;
    public static int tip_password_empty = 2131886538;
    public static int tip_password_too_long = 2131886539;
    public static int tip_password_too_short = 2131886540;
    public static int tip_psssword_not_set = 2131886541;
    public static int tip_user_info_save_success = 2131886542;
    public static int tip_user_info_saving = 2131886543;
    public static int tip_veri_code_empty = 2131886544;
    public static int tip_veri_code_error = 2131886545;
    public static int tip_veri_code_outdate = 2131886546;
    public static int tue = 2131886547;
    public static int user_report = 2131886548;
    public static int wed = 2131886549;
    /**
     * yes holds 2131886551 while wed holds 2131886549, so 2131886550 is skipped. This is the last
     * of the 15 gaps, which together make up the 61 unused values in the span.
     */
    public static int yes = 2131886551;
    /**
     * The last field carries the highest value, 2131886552, which is 15597095 below
     * Integer.MAX_VALUE. Adding a larger offset to it in int arithmetic wraps to a negative number
     * without raising any error.
     */
    public static int ytk_register_forgot_password = 2131886552;
}
