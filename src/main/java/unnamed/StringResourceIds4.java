/*
 * Publishes 418 public static int fields, and each one is set from the same-named member of
 * R.string, so callers can read those values through one class name. The fields are assigned once,
 * in the order they appear, when the class is initialized, which happens on the first read or
 * write of any of them. After that each field holds its own copy of the int. None is final, so any
 * code can overwrite one: every later reader sees the new value, while R.string and the other
 * fields keep theirs. The class has no methods and no instance state.
 */
package unnamed;

/**
 * Declared abstract and holding only static members, so it is never instantiated itself and its
 * fields are reached as StringResourceIds4.name. A subclass could be declared, but reading a field
 * through the subclass name initializes only this class, because Java initializes the class that
 * declares a static field.
 */
public abstract class StringResourceIds4 {

	/**
	 * Sorts ahead of every lowercase name because uppercase letters come before lowercase ones in
	 * character order ('I' is 73, 'a' is 97), and the rest of the list keeps the same ascending
	 * character order. If reading any R.string member during initialization throws, the class is
	 * left unusable and later accesses fail with NoClassDefFoundError.
	 */
	public static int IMAGE_UTIL_DIR_NAME = R.string.IMAGE_UTIL_DIR_NAME;
	/**
	 * Starts the 27 abc_ fields, which end at abc_toolbar_collapse_description.
	 * abc_activity_chooser_view_see_all precedes abc_activitychooserview_choose_application
	 * because, after the shared prefix abc_activity, '_' (95) sorts before 'c' (99). Place a new
	 * abc_ field by the same character comparison so the list stays searchable by eye.
	 */
	public static int abc_action_bar_home_description = R.string.abc_action_bar_home_description;
	public static int abc_action_bar_up_description = R.string.abc_action_bar_up_description;
	public static int abc_action_menu_overflow_description = R.string.abc_action_menu_overflow_description;
	public static int abc_action_mode_done = R.string.abc_action_mode_done;
	public static int abc_activity_chooser_view_see_all = R.string.abc_activity_chooser_view_see_all;
	public static int abc_activitychooserview_choose_application = R.string.abc_activitychooserview_choose_application;
	public static int abc_capital_off = R.string.abc_capital_off;
	public static int abc_capital_on = R.string.abc_capital_on;
	/**
	 * The nine abc_menu_*_shortcut_label fields run alt, ctrl, delete, enter, function, meta,
	 * shift, space, sym in character order. abc_prepend_shortcut_label follows them only because
	 * 'p' sorts after 'm'. Each field still takes its value on its own, independent of its
	 * neighbours.
	 */
	public static int abc_menu_alt_shortcut_label = R.string.abc_menu_alt_shortcut_label;
	public static int abc_menu_ctrl_shortcut_label = R.string.abc_menu_ctrl_shortcut_label;
	public static int abc_menu_delete_shortcut_label = R.string.abc_menu_delete_shortcut_label;
	public static int abc_menu_enter_shortcut_label = R.string.abc_menu_enter_shortcut_label;
	public static int abc_menu_function_shortcut_label = R.string.abc_menu_function_shortcut_label;
	public static int abc_menu_meta_shortcut_label = R.string.abc_menu_meta_shortcut_label;
	public static int abc_menu_shift_shortcut_label = R.string.abc_menu_shift_shortcut_label;
	public static int abc_menu_space_shortcut_label = R.string.abc_menu_space_shortcut_label;
	public static int abc_menu_sym_shortcut_label = R.string.abc_menu_sym_shortcut_label;
	public static int abc_prepend_shortcut_label = R.string.abc_prepend_shortcut_label;
	/**
	 * abc_search_hint comes before the five abc_searchview_description_ fields because '_' (95)
	 * sorts before 'v' (118) after the shared abc_search prefix.
	 */
	public static int abc_search_hint = R.string.abc_search_hint;
	public static int abc_searchview_description_clear = R.string.abc_searchview_description_clear;
	public static int abc_searchview_description_query = R.string.abc_searchview_description_query;
	public static int abc_searchview_description_search = R.string.abc_searchview_description_search;
	public static int abc_searchview_description_submit = R.string.abc_searchview_description_submit;
	public static int abc_searchview_description_voice = R.string.abc_searchview_description_voice;
	public static int abc_shareactionprovider_share_with = R.string.abc_shareactionprovider_share_with;
	public static int abc_shareactionprovider_share_with_application = R.string.abc_shareactionprovider_share_with_application;
	public static int abc_toolbar_collapse_description = R.string.abc_toolbar_collapse_description;
	/**
	 * The unprefixed names begin here. alert_submit_exercise_message and its _answercard variant
	 * are separate fields, so assigning to one leaves the other with its own copied value.
	 */
	public static int alert_submit_exercise_message = R.string.alert_submit_exercise_message;
	public static int alert_submit_exercise_message_answercard = R.string.alert_submit_exercise_message_answercard;
	public static int answer_card = R.string.answer_card;
	/**
	 * app_name sorts before appbar_scrolling_view_behavior and application_error_exit because,
	 * after the shared app prefix, '_' (95) comes before 'b' (98) and 'l' (108).
	 */
	public static int app_name = R.string.app_name;
	public static int appbar_scrolling_view_behavior = R.string.appbar_scrolling_view_behavior;
	public static int application_error_exit = R.string.application_error_exit;
	public static int application_error_restart = R.string.application_error_restart;
	public static int authentication_failed = R.string.authentication_failed;
	public static int back = R.string.back;
	/**
	 * bottom_sheet_behavior and the five bottomsheet_ fields differ only by the underscore.
	 * bottom_sheet_behavior is listed first since '_' (95) precedes 's' (115). Both spellings are
	 * read from separate R.string members, so neither field can stand in for the other.
	 */
	public static int bottom_sheet_behavior = R.string.bottom_sheet_behavior;
	public static int bottomsheet_action_collapse = R.string.bottomsheet_action_collapse;
	public static int bottomsheet_action_expand = R.string.bottomsheet_action_expand;
	public static int bottomsheet_action_expand_halfway = R.string.bottomsheet_action_expand_halfway;
	public static int bottomsheet_drag_handle_clicked = R.string.bottomsheet_drag_handle_clicked;
	public static int bottomsheet_drag_handle_content_description = R.string.bottomsheet_drag_handle_content_description;
	/**
	 * browse and browse_again are two fields. In every pair here where one name is the other plus
	 * a suffix, the shorter name is listed first, because a string sorts before any longer string
	 * it begins.
	 */
	public static int browse = R.string.browse;
	public static int browse_again = R.string.browse_again;
	public static int btn_know = R.string.btn_know;
	public static int btn_ok = R.string.btn_ok;
	public static int call = R.string.call;
	public static int cancel = R.string.cancel;
	/**
	 * Each of the three character_counter_ fields copies its own R.string member.
	 * character_counter_pattern does not depend on the two content_description values, since every
	 * initializer in this class reads only R.string.
	 */
	public static int character_counter_content_description = R.string.character_counter_content_description;
	public static int character_counter_overflowed_content_description = R.string.character_counter_overflowed_content_description;
	public static int character_counter_pattern = R.string.character_counter_pattern;
	public static int clear_text_end_icon_content_description = R.string.clear_text_end_icon_content_description;
	public static int click_retry_network_request = R.string.click_retry_network_request;
	public static int close = R.string.close;
	public static int collect = R.string.collect;
	public static int colon_zh = R.string.colon_zh;
	public static int commit_answers = R.string.commit_answers;
	public static int company_name = R.string.company_name;
	public static int confirm = R.string.confirm;
	public static int count_down_exam = R.string.count_down_exam;
	/**
	 * Begins the nine cube_ptr_ fields, ending at cube_ptr_seconds_ago. cube_ptr_refresh_complete
	 * precedes cube_ptr_refreshing because '_' (95) sorts before 'i' (105). cube_ptr_pull_down
	 * precedes cube_ptr_pull_down_to_refresh because it is the shorter prefix.
	 */
	public static int cube_ptr_hours_ago = R.string.cube_ptr_hours_ago;
	public static int cube_ptr_last_update = R.string.cube_ptr_last_update;
	public static int cube_ptr_minutes_ago = R.string.cube_ptr_minutes_ago;
	public static int cube_ptr_pull_down = R.string.cube_ptr_pull_down;
	public static int cube_ptr_pull_down_to_refresh = R.string.cube_ptr_pull_down_to_refresh;
	public static int cube_ptr_refresh_complete = R.string.cube_ptr_refresh_complete;
	public static int cube_ptr_refreshing = R.string.cube_ptr_refreshing;
	public static int cube_ptr_release_to_refresh = R.string.cube_ptr_release_to_refresh;
	public static int cube_ptr_seconds_ago = R.string.cube_ptr_seconds_ago;
	public static int dao = R.string.dao;
	/**
	 * day is one of four names, day, hour, minute and second, that the sort scatters. hour sits
	 * after hide_bottom_view_on_scroll_behavior, minute after
	 * material_timepicker_text_input_mode_description, and second after
	 * searchview_navigation_content_description, so find them by name, not by position.
	 */
	public static int day = R.string.day;
	/**
	 * delete, delete_fail, delete_num and deleting follow one rule: the delete_ names sort before
	 * deleting because '_' (95) precedes 'i' (105). Reading delete_num yields only the copied int,
	 * and no counting happens in this class.
	 */
	public static int delete = R.string.delete;
	public static int delete_fail = R.string.delete_fail;
	public static int delete_num = R.string.delete_num;
	public static int deleting = R.string.deleting;
	/**
	 * do_not_save here and not_save further down are distinct fields that read distinct R.string
	 * members, so reassigning one has no effect on the other.
	 */
	public static int do_not_save = R.string.do_not_save;
	public static int do_submit_exercise = R.string.do_submit_exercise;
	public static int edit = R.string.edit;
	public static int email = R.string.email;
	public static int email_phone_hint = R.string.email_phone_hint;
	public static int empty_tip_failed = R.string.empty_tip_failed;
	/**
	 * The four error_ fields sort a11y, icon, image, questions. 'a' comes before 'i', and then,
	 * inside error_ic and error_im, 'c' (99) comes before 'm' (109).
	 */
	public static int error_a11y_label = R.string.error_a11y_label;
	public static int error_icon_content_description = R.string.error_icon_content_description;
	public static int error_image_not_exists = R.string.error_image_not_exists;
	public static int error_questions = R.string.error_questions;
	public static int exercise_already_submited_somewhere = R.string.exercise_already_submited_somewhere;
	public static int exit = R.string.exit;
	public static int exposed_dropdown_menu_content_description = R.string.exposed_dropdown_menu_content_description;
	public static int fab_transformation_scrim_behavior = R.string.fab_transformation_scrim_behavior;
	public static int fab_transformation_sheet_behavior = R.string.fab_transformation_sheet_behavior;
	public static int feedback_advice = R.string.feedback_advice;
	public static int feedback_contact = R.string.feedback_contact;
	public static int fen = R.string.fen;
	public static int finish = R.string.finish;
	/**
	 * The three font_size_ fields sort large, medium, small by first letter. That order is only
	 * alphabetical.
	 */
	public static int font_size_large = R.string.font_size_large;
	public static int font_size_medium = R.string.font_size_medium;
	public static int font_size_small = R.string.font_size_small;
	public static int forecast_score = R.string.forecast_score;
	/**
	 * fri is one of seven three-letter names, fri, mon, sat, sun, thu, tue and wed, that the sort
	 * spreads apart. mon follows mobile_verify_title, sat follows retry, sun follows submitting,
	 * thu follows sun, tue follows tip_veri_code_outdate and wed follows user_report.
	 */
	public static int fri = R.string.fri;
	public static int hide_bottom_view_on_scroll_behavior = R.string.hide_bottom_view_on_scroll_behavior;
	public static int hour = R.string.hour;
	public static int icon_content_description = R.string.icon_content_description;
	/**
	 * illegal_call sorts after icon_content_description and before item_view_role_description by
	 * its second letter ('c' 99, 'l' 108, 't' 116). The field call is separate and far earlier,
	 * after btn_ok.
	 */
	public static int illegal_call = R.string.illegal_call;
	public static int item_view_role_description = R.string.item_view_role_description;
	public static int keypoint = R.string.keypoint;
	/**
	 * In load_data_fail, load_more, loading and loading_image, the two load_ names come first
	 * because '_' (95) sorts before 'i' (105), and between them 'd' precedes 'm'.
	 */
	public static int load_data_fail = R.string.load_data_fail;
	public static int load_more = R.string.load_more;
	public static int loading = R.string.loading;
	public static int loading_image = R.string.loading_image;
	public static int login = R.string.login;
	public static int logout = R.string.logout;
	/**
	 * Starts the 15 m3_ fields, which end at m3_sys_motion_easing_standard_decelerate. They
	 * precede material_ because the digit '3' (51) sorts before 'a' (97). Within them,
	 * emphasized_path_data follows emphasized_decelerate because 'd' sorts before 'p'.
	 */
	public static int m3_ref_typeface_brand_medium = R.string.m3_ref_typeface_brand_medium;
	public static int m3_ref_typeface_brand_regular = R.string.m3_ref_typeface_brand_regular;
	public static int m3_ref_typeface_plain_medium = R.string.m3_ref_typeface_plain_medium;
	public static int m3_ref_typeface_plain_regular = R.string.m3_ref_typeface_plain_regular;
	public static int m3_sys_motion_easing_emphasized = R.string.m3_sys_motion_easing_emphasized;
	public static int m3_sys_motion_easing_emphasized_accelerate = R.string.m3_sys_motion_easing_emphasized_accelerate;
	public static int m3_sys_motion_easing_emphasized_decelerate = R.string.m3_sys_motion_easing_emphasized_decelerate;
	public static int m3_sys_motion_easing_emphasized_path_data = R.string.m3_sys_motion_easing_emphasized_path_data;
	public static int m3_sys_motion_easing_legacy = R.string.m3_sys_motion_easing_legacy;
	public static int m3_sys_motion_easing_legacy_accelerate = R.string.m3_sys_motion_easing_legacy_accelerate;
	public static int m3_sys_motion_easing_legacy_decelerate = R.string.m3_sys_motion_easing_legacy_decelerate;
	public static int m3_sys_motion_easing_linear = R.string.m3_sys_motion_easing_linear;
	public static int m3_sys_motion_easing_standard = R.string.m3_sys_motion_easing_standard;
	public static int m3_sys_motion_easing_standard_accelerate = R.string.m3_sys_motion_easing_standard_accelerate;
	public static int m3_sys_motion_easing_standard_decelerate = R.string.m3_sys_motion_easing_standard_decelerate;
	/**
	 * Starts the 22 material_ fields, ending at material_timepicker_text_input_mode_description.
	 * They are distinct from the m3_ and mtrl_ blocks: material_motion_easing_linear and
	 * m3_sys_motion_easing_linear, for example, are two fields with two separate initializers.
	 */
	public static int material_clock_display_divider = R.string.material_clock_display_divider;
	public static int material_clock_toggle_content_description = R.string.material_clock_toggle_content_description;
	/**
	 * material_hour_24h_suffix sorts before material_hour_selection and material_hour_suffix
	 * because the digit '2' (50) precedes 's' (115). selection precedes suffix because 'e' comes
	 * before 'u'.
	 */
	public static int material_hour_24h_suffix = R.string.material_hour_24h_suffix;
	public static int material_hour_selection = R.string.material_hour_selection;
	public static int material_hour_suffix = R.string.material_hour_suffix;
	public static int material_minute_selection = R.string.material_minute_selection;
	public static int material_minute_suffix = R.string.material_minute_suffix;
	public static int material_motion_easing_accelerated = R.string.material_motion_easing_accelerated;
	public static int material_motion_easing_decelerated = R.string.material_motion_easing_decelerated;
	public static int material_motion_easing_emphasized = R.string.material_motion_easing_emphasized;
	public static int material_motion_easing_linear = R.string.material_motion_easing_linear;
	public static int material_motion_easing_standard = R.string.material_motion_easing_standard;
	public static int material_slider_range_end = R.string.material_slider_range_end;
	public static int material_slider_range_start = R.string.material_slider_range_start;
	public static int material_slider_value = R.string.material_slider_value;
	public static int material_timepicker_am = R.string.material_timepicker_am;
	public static int material_timepicker_clock_mode_description = R.string.material_timepicker_clock_mode_description;
	public static int material_timepicker_hour = R.string.material_timepicker_hour;
	public static int material_timepicker_minute = R.string.material_timepicker_minute;
	public static int material_timepicker_pm = R.string.material_timepicker_pm;
	public static int material_timepicker_select_time = R.string.material_timepicker_select_time;
	public static int material_timepicker_text_input_mode_description = R.string.material_timepicker_text_input_mode_description;
	public static int minute = R.string.minute;
	/**
	 * The five mobile_verify_ fields sort goon, hint, label, sms_sent_tip, title by first letter.
	 * tip_mobile_verify_code_sent and tip_mobile_verify_code_too_frequently sit apart, in the tip_
	 * block.
	 */
	public static int mobile_verify_goon = R.string.mobile_verify_goon;
	public static int mobile_verify_hint = R.string.mobile_verify_hint;
	public static int mobile_verify_label = R.string.mobile_verify_label;
	public static int mobile_verify_sms_sent_tip = R.string.mobile_verify_sms_sent_tip;
	public static int mobile_verify_title = R.string.mobile_verify_title;
	public static int mon = R.string.mon;
	public static int money_rmb = R.string.money_rmb;
	/**
	 * Starts the 62 mtrl_ fields, ending at mtrl_timepicker_confirm. They run one badge field,
	 * then the checkbox, chip, exceed_max_badge_number, picker, switch and timepicker entries, in
	 * that character order.
	 */
	public static int mtrl_badge_numberless_content_description = R.string.mtrl_badge_numberless_content_description;
	/**
	 * The eleven mtrl_checkbox_ fields split into button_icon_path, button_path and
	 * state_description groups. button_icon_path sorts before button_path because 'i' (105)
	 * precedes 'p' (112).
	 */
	public static int mtrl_checkbox_button_icon_path_checked = R.string.mtrl_checkbox_button_icon_path_checked;
	public static int mtrl_checkbox_button_icon_path_group_name = R.string.mtrl_checkbox_button_icon_path_group_name;
	public static int mtrl_checkbox_button_icon_path_indeterminate = R.string.mtrl_checkbox_button_icon_path_indeterminate;
	public static int mtrl_checkbox_button_icon_path_name = R.string.mtrl_checkbox_button_icon_path_name;
	public static int mtrl_checkbox_button_path_checked = R.string.mtrl_checkbox_button_path_checked;
	public static int mtrl_checkbox_button_path_group_name = R.string.mtrl_checkbox_button_path_group_name;
	public static int mtrl_checkbox_button_path_name = R.string.mtrl_checkbox_button_path_name;
	public static int mtrl_checkbox_button_path_unchecked = R.string.mtrl_checkbox_button_path_unchecked;
	public static int mtrl_checkbox_state_description_checked = R.string.mtrl_checkbox_state_description_checked;
	public static int mtrl_checkbox_state_description_indeterminate = R.string.mtrl_checkbox_state_description_indeterminate;
	public static int mtrl_checkbox_state_description_unchecked = R.string.mtrl_checkbox_state_description_unchecked;
	public static int mtrl_chip_close_icon_content_description = R.string.mtrl_chip_close_icon_content_description;
	public static int mtrl_exceed_max_badge_number_content_description = R.string.mtrl_exceed_max_badge_number_content_description;
	public static int mtrl_exceed_max_badge_number_suffix = R.string.mtrl_exceed_max_badge_number_suffix;
	/**
	 * Starts the 37 mtrl_picker_ fields. mtrl_picker_a11y_next_month sorts ahead of the announce_
	 * names because, in the second character after 'a', the digit '1' (49) precedes 'n' (110).
	 */
	public static int mtrl_picker_a11y_next_month = R.string.mtrl_picker_a11y_next_month;
	public static int mtrl_picker_a11y_prev_month = R.string.mtrl_picker_a11y_prev_month;
	public static int mtrl_picker_announce_current_range_selection = R.string.mtrl_picker_announce_current_range_selection;
	public static int mtrl_picker_announce_current_selection = R.string.mtrl_picker_announce_current_selection;
	public static int mtrl_picker_announce_current_selection_none = R.string.mtrl_picker_announce_current_selection_none;
	public static int mtrl_picker_cancel = R.string.mtrl_picker_cancel;
	public static int mtrl_picker_confirm = R.string.mtrl_picker_confirm;
	public static int mtrl_picker_date_header_selected = R.string.mtrl_picker_date_header_selected;
	public static int mtrl_picker_date_header_title = R.string.mtrl_picker_date_header_title;
	public static int mtrl_picker_date_header_unselected = R.string.mtrl_picker_date_header_unselected;
	public static int mtrl_picker_day_of_week_column_header = R.string.mtrl_picker_day_of_week_column_header;
	public static int mtrl_picker_end_date_description = R.string.mtrl_picker_end_date_description;
	public static int mtrl_picker_invalid_format = R.string.mtrl_picker_invalid_format;
	public static int mtrl_picker_invalid_format_example = R.string.mtrl_picker_invalid_format_example;
	public static int mtrl_picker_invalid_format_use = R.string.mtrl_picker_invalid_format_use;
	/**
	 * mtrl_picker_invalid_range and mtrl_picker_out_of_range are separate fields, as are the three
	 * invalid_format names above, and each copy is taken on its own.
	 */
	public static int mtrl_picker_invalid_range = R.string.mtrl_picker_invalid_range;
	public static int mtrl_picker_navigate_to_current_year_description = R.string.mtrl_picker_navigate_to_current_year_description;
	public static int mtrl_picker_navigate_to_year_description = R.string.mtrl_picker_navigate_to_year_description;
	public static int mtrl_picker_out_of_range = R.string.mtrl_picker_out_of_range;
	/**
	 * The five mtrl_picker_range_header_ fields run only_end_selected, only_start_selected,
	 * selected, title, unselected. The two only_ names come first because 'o' precedes 's', 't'
	 * and 'u'.
	 */
	public static int mtrl_picker_range_header_only_end_selected = R.string.mtrl_picker_range_header_only_end_selected;
	public static int mtrl_picker_range_header_only_start_selected = R.string.mtrl_picker_range_header_only_start_selected;
	public static int mtrl_picker_range_header_selected = R.string.mtrl_picker_range_header_selected;
	public static int mtrl_picker_range_header_title = R.string.mtrl_picker_range_header_title;
	public static int mtrl_picker_range_header_unselected = R.string.mtrl_picker_range_header_unselected;
	public static int mtrl_picker_save = R.string.mtrl_picker_save;
	public static int mtrl_picker_start_date_description = R.string.mtrl_picker_start_date_description;
	/**
	 * The six mtrl_picker_text_input_ fields put date_hint before the date_range_ names because
	 * 'h' precedes 'r'. The date names come before day_abbr because, after 'da', 't' (116)
	 * precedes 'y' (121).
	 */
	public static int mtrl_picker_text_input_date_hint = R.string.mtrl_picker_text_input_date_hint;
	public static int mtrl_picker_text_input_date_range_end_hint = R.string.mtrl_picker_text_input_date_range_end_hint;
	public static int mtrl_picker_text_input_date_range_start_hint = R.string.mtrl_picker_text_input_date_range_start_hint;
	public static int mtrl_picker_text_input_day_abbr = R.string.mtrl_picker_text_input_day_abbr;
	public static int mtrl_picker_text_input_month_abbr = R.string.mtrl_picker_text_input_month_abbr;
	public static int mtrl_picker_text_input_year_abbr = R.string.mtrl_picker_text_input_year_abbr;
	public static int mtrl_picker_today_description = R.string.mtrl_picker_today_description;
	public static int mtrl_picker_toggle_to_calendar_input_mode = R.string.mtrl_picker_toggle_to_calendar_input_mode;
	public static int mtrl_picker_toggle_to_day_selection = R.string.mtrl_picker_toggle_to_day_selection;
	public static int mtrl_picker_toggle_to_text_input_mode = R.string.mtrl_picker_toggle_to_text_input_mode;
	public static int mtrl_picker_toggle_to_year_selection = R.string.mtrl_picker_toggle_to_year_selection;
	/**
	 * Starts the eight mtrl_switch_ fields: six thumb entries, then two track entries, since after
	 * the shared 't' the letter 'h' precedes 'r'.
	 */
	public static int mtrl_switch_thumb_group_name = R.string.mtrl_switch_thumb_group_name;
	public static int mtrl_switch_thumb_path_checked = R.string.mtrl_switch_thumb_path_checked;
	public static int mtrl_switch_thumb_path_morphing = R.string.mtrl_switch_thumb_path_morphing;
	public static int mtrl_switch_thumb_path_name = R.string.mtrl_switch_thumb_path_name;
	public static int mtrl_switch_thumb_path_pressed = R.string.mtrl_switch_thumb_path_pressed;
	public static int mtrl_switch_thumb_path_unchecked = R.string.mtrl_switch_thumb_path_unchecked;
	public static int mtrl_switch_track_decoration_path = R.string.mtrl_switch_track_decoration_path;
	public static int mtrl_switch_track_path = R.string.mtrl_switch_track_path;
	/**
	 * mtrl_timepicker_cancel and mtrl_timepicker_confirm are separate from mtrl_picker_cancel and
	 * mtrl_picker_confirm and from the plain cancel and confirm fields. That makes six fields with
	 * six separate initializers.
	 */
	public static int mtrl_timepicker_cancel = R.string.mtrl_timepicker_cancel;
	public static int mtrl_timepicker_confirm = R.string.mtrl_timepicker_confirm;
	/**
	 * network_error, network_error_with_status_code and network_not_available sort by 'e' before
	 * 'n' after network_. network_error_with_status_code only holds an int here; nothing in this
	 * class puts a status code into anything.
	 */
	public static int network_error = R.string.network_error;
	public static int network_error_with_status_code = R.string.network_error_with_status_code;
	public static int network_not_available = R.string.network_not_available;
	public static int next = R.string.next;
	/**
	 * no and the four no_ fields follow the shorter-name-first rule. not_save comes after
	 * no_sdcard because '_' (95) sorts before 't' (116).
	 */
	public static int no = R.string.no;
	public static int no_available_software = R.string.no_available_software;
	public static int no_content = R.string.no_content;
	public static int no_more_content = R.string.no_more_content;
	public static int no_sdcard = R.string.no_sdcard;
	public static int not_save = R.string.not_save;
	/**
	 * The six ocr_ fields list the two ocr_question_toast_ names first, then the ocr_search_ti_
	 * and ocr_shenlun_ pairs. That order comes from 'q' before 's', then 'e' before 'h'.
	 */
	public static int ocr_question_toast_error = R.string.ocr_question_toast_error;
	public static int ocr_question_toast_fail = R.string.ocr_question_toast_fail;
	public static int ocr_search_ti_capture_tips = R.string.ocr_search_ti_capture_tips;
	public static int ocr_search_ti_crop_tips = R.string.ocr_search_ti_crop_tips;
	public static int ocr_shenlun_capture_tips = R.string.ocr_shenlun_capture_tips;
	public static int ocr_shenlun_crop_tips = R.string.ocr_shenlun_crop_tips;
	public static int ok = R.string.ok;
	public static int optional = R.string.optional;
	public static int paper_count = R.string.paper_count;
	public static int password_toggle_content_description = R.string.password_toggle_content_description;
	/**
	 * The four path_password_ fields sort eye, eye_mask_strike_through, eye_mask_visible,
	 * strike_through. A name that only extends eye comes right after it and before strike_through,
	 * because 'e' precedes 's'.
	 */
	public static int path_password_eye = R.string.path_password_eye;
	public static int path_password_eye_mask_strike_through = R.string.path_password_eye_mask_strike_through;
	public static int path_password_eye_mask_visible = R.string.path_password_eye_mask_visible;
	public static int path_password_strike_through = R.string.path_password_strike_through;
	public static int percentage = R.string.percentage;
	public static int practice_again = R.string.practice_again;
	/**
	 * progress_loading, progress_login and progress_verify sort by 'a' before 'g' inside loa/log,
	 * then 'l' before 'v'.
	 */
	public static int progress_loading = R.string.progress_loading;
	public static int progress_login = R.string.progress_login;
	public static int progress_verify = R.string.progress_verify;
	public static int question_count = R.string.question_count;
	public static int quick_login_failed_tip = R.string.quick_login_failed_tip;
	public static int rank_sep = R.string.rank_sep;
	public static int refresh = R.string.refresh;
	/**
	 * register and its three register_ variants come before reload_data and retry because, in the
	 * third character, 'g' (103) precedes 'l' (108) and 't' (116).
	 */
	public static int register = R.string.register;
	public static int register_immediately = R.string.register_immediately;
	public static int register_mobile_hint = R.string.register_mobile_hint;
	public static int register_mobile_title = R.string.register_mobile_title;
	public static int reload_data = R.string.reload_data;
	public static int retry = R.string.retry;
	public static int sat = R.string.sat;
	/**
	 * In save, save_fail, save_succ and saving, the save_ names precede saving because '_' (95)
	 * sorts before 'i' (105). save_fail precedes save_succ by 'f' before 's'.
	 */
	public static int save = R.string.save;
	public static int save_fail = R.string.save_fail;
	public static int save_succ = R.string.save_succ;
	public static int saving = R.string.saving;
	/**
	 * search, search_menu_title, searchbar_scrolling_view_behavior and the two searchview_ fields:
	 * search_menu_title is second because '_' (95) comes before 'b' (98) and 'v' (118). The
	 * abc_search and abc_searchview_ fields are distinct from these.
	 */
	public static int search = R.string.search;
	public static int search_menu_title = R.string.search_menu_title;
	public static int searchbar_scrolling_view_behavior = R.string.searchbar_scrolling_view_behavior;
	public static int searchview_clear_text_content_description = R.string.searchview_clear_text_content_description;
	public static int searchview_navigation_content_description = R.string.searchview_navigation_content_description;
	public static int second = R.string.second;
	public static int select_all = R.string.select_all;
	public static int select_none = R.string.select_none;
	public static int sending_answers = R.string.sending_answers;
	/**
	 * Starts the 95 sensors_analytics_ fields, the largest block, ending at
	 * sensors_analytics_visual_wifi_name. Inside it, entries group by their next word in character
	 * order: ad, common, debug, encrypt, heatmap, popwindow, remote, visual.
	 */
	public static int sensors_analytics_ad_channel = R.string.sensors_analytics_ad_channel;
	/**
	 * The nine ad_create_link_ fields sort callback_missing, channel_name_missing,
	 * common_redirect_url_missing, custom_url_error, no_network, response_data_error, success,
	 * template_id_missing, token_missing. callback precedes channel by 'a' before 'h', and common
	 * precedes custom by 'o' before 'u'.
	 */
	public static int sensors_analytics_ad_create_link_callback_missing = R.string.sensors_analytics_ad_create_link_callback_missing;
	public static int sensors_analytics_ad_create_link_channel_name_missing = R.string.sensors_analytics_ad_create_link_channel_name_missing;
	public static int sensors_analytics_ad_create_link_common_redirect_url_missing = R.string.sensors_analytics_ad_create_link_common_redirect_url_missing;
	public static int sensors_analytics_ad_create_link_custom_url_error = R.string.sensors_analytics_ad_create_link_custom_url_error;
	public static int sensors_analytics_ad_create_link_no_network = R.string.sensors_analytics_ad_create_link_no_network;
	public static int sensors_analytics_ad_create_link_response_data_error = R.string.sensors_analytics_ad_create_link_response_data_error;
	public static int sensors_analytics_ad_create_link_success = R.string.sensors_analytics_ad_create_link_success;
	public static int sensors_analytics_ad_create_link_template_id_missing = R.string.sensors_analytics_ad_create_link_template_id_missing;
	public static int sensors_analytics_ad_create_link_token_missing = R.string.sensors_analytics_ad_create_link_token_missing;
	/**
	 * The six ad_dialog_ fields run from activate to title. The ad_error_ fields follow, from
	 * debug_fail_content to whitelist.
	 */
	public static int sensors_analytics_ad_dialog_activate = R.string.sensors_analytics_ad_dialog_activate;
	public static int sensors_analytics_ad_dialog_cancel = R.string.sensors_analytics_ad_dialog_cancel;
	public static int sensors_analytics_ad_dialog_content = R.string.sensors_analytics_ad_dialog_content;
	public static int sensors_analytics_ad_dialog_ok = R.string.sensors_analytics_ad_dialog_ok;
	public static int sensors_analytics_ad_dialog_starting = R.string.sensors_analytics_ad_dialog_starting;
	public static int sensors_analytics_ad_dialog_title = R.string.sensors_analytics_ad_dialog_title;
	public static int sensors_analytics_ad_error_debug_fail_content = R.string.sensors_analytics_ad_error_debug_fail_content;
	public static int sensors_analytics_ad_error_debug_fail_title = R.string.sensors_analytics_ad_error_debug_fail_title;
	public static int sensors_analytics_ad_error_network = R.string.sensors_analytics_ad_error_network;
	public static int sensors_analytics_ad_error_project = R.string.sensors_analytics_ad_error_project;
	public static int sensors_analytics_ad_error_request = R.string.sensors_analytics_ad_error_request;
	public static int sensors_analytics_ad_error_retry = R.string.sensors_analytics_ad_error_retry;
	public static int sensors_analytics_ad_error_url = R.string.sensors_analytics_ad_error_url;
	public static int sensors_analytics_ad_error_whitelist = R.string.sensors_analytics_ad_error_whitelist;
	/**
	 * sensors_analytics_ad_listener sits between the ad_error_ and ad_whitelist_ fields because
	 * 'l' falls between 'e' and 'w'.
	 */
	public static int sensors_analytics_ad_listener = R.string.sensors_analytics_ad_listener;
	public static int sensors_analytics_ad_whitelist_platform_error = R.string.sensors_analytics_ad_whitelist_platform_error;
	public static int sensors_analytics_ad_whitelist_project_error = R.string.sensors_analytics_ad_whitelist_project_error;
	public static int sensors_analytics_ad_whitelist_request_falied = R.string.sensors_analytics_ad_whitelist_request_falied;
	public static int sensors_analytics_ad_whitelist_request_success = R.string.sensors_analytics_ad_whitelist_request_success;
	/**
	 * The five sensors_analytics_common_ fields hold their own copies. They are not linked to the
	 * plain cancel, ok or no fields, even where the last word matches.
	 */
	public static int sensors_analytics_common_cancel = R.string.sensors_analytics_common_cancel;
	public static int sensors_analytics_common_continue = R.string.sensors_analytics_common_continue;
	public static int sensors_analytics_common_no = R.string.sensors_analytics_common_no;
	public static int sensors_analytics_common_ok = R.string.sensors_analytics_common_ok;
	public static int sensors_analytics_common_title = R.string.sensors_analytics_common_title;
	/**
	 * The nine debug_ fields sort and_track, name_default, name_only, name_track, only, tip_off,
	 * tip_only, tip_track, view_title. debug_name_ precedes debug_only because 'n' precedes 'o'.
	 */
	public static int sensors_analytics_debug_and_track = R.string.sensors_analytics_debug_and_track;
	public static int sensors_analytics_debug_name_default = R.string.sensors_analytics_debug_name_default;
	public static int sensors_analytics_debug_name_only = R.string.sensors_analytics_debug_name_only;
	public static int sensors_analytics_debug_name_track = R.string.sensors_analytics_debug_name_track;
	public static int sensors_analytics_debug_only = R.string.sensors_analytics_debug_only;
	public static int sensors_analytics_debug_tip_off = R.string.sensors_analytics_debug_tip_off;
	public static int sensors_analytics_debug_tip_only = R.string.sensors_analytics_debug_tip_only;
	public static int sensors_analytics_debug_tip_track = R.string.sensors_analytics_debug_tip_track;
	public static int sensors_analytics_debug_view_title = R.string.sensors_analytics_debug_view_title;
	/**
	 * Of the seven encrypt_ fields, encrypt_verify_fail_type precedes encrypt_verify_fail_version
	 * because 't' (116) precedes 'v' (118).
	 */
	public static int sensors_analytics_encrypt_disable = R.string.sensors_analytics_encrypt_disable;
	public static int sensors_analytics_encrypt_fail = R.string.sensors_analytics_encrypt_fail;
	public static int sensors_analytics_encrypt_key_null = R.string.sensors_analytics_encrypt_key_null;
	public static int sensors_analytics_encrypt_pass = R.string.sensors_analytics_encrypt_pass;
	public static int sensors_analytics_encrypt_sdk_fail = R.string.sensors_analytics_encrypt_sdk_fail;
	public static int sensors_analytics_encrypt_verify_fail_type = R.string.sensors_analytics_encrypt_verify_fail_type;
	public static int sensors_analytics_encrypt_verify_fail_version = R.string.sensors_analytics_encrypt_verify_fail_version;
	/**
	 * sensors_analytics_heatmap comes before its five heatmap_ variants by the shorter-name rule.
	 * sensors_analytics_visual_heatmap_sdk_fail is a separate field inside the visual_ group.
	 */
	public static int sensors_analytics_heatmap = R.string.sensors_analytics_heatmap;
	public static int sensors_analytics_heatmap_dialog_error = R.string.sensors_analytics_heatmap_dialog_error;
	public static int sensors_analytics_heatmap_mobile_name = R.string.sensors_analytics_heatmap_mobile_name;
	public static int sensors_analytics_heatmap_network_fail = R.string.sensors_analytics_heatmap_network_fail;
	public static int sensors_analytics_heatmap_sdk_fail = R.string.sensors_analytics_heatmap_sdk_fail;
	public static int sensors_analytics_heatmap_wifi_name = R.string.sensors_analytics_heatmap_wifi_name;
	public static int sensors_analytics_popwindow_fail = R.string.sensors_analytics_popwindow_fail;
	/**
	 * The thirteen remote_ fields are remote_config, fail, other_error and succeed, then seven
	 * remote_tip_error_ names, then version_error and version_tip. remote_tip_ precedes
	 * remote_version_ because 't' precedes 'v'.
	 */
	public static int sensors_analytics_remote_config = R.string.sensors_analytics_remote_config;
	public static int sensors_analytics_remote_fail = R.string.sensors_analytics_remote_fail;
	public static int sensors_analytics_remote_other_error = R.string.sensors_analytics_remote_other_error;
	public static int sensors_analytics_remote_succeed = R.string.sensors_analytics_remote_succeed;
	public static int sensors_analytics_remote_tip_error_appid = R.string.sensors_analytics_remote_tip_error_appid;
	public static int sensors_analytics_remote_tip_error_disable_network = R.string.sensors_analytics_remote_tip_error_disable_network;
	public static int sensors_analytics_remote_tip_error_disable_remote = R.string.sensors_analytics_remote_tip_error_disable_remote;
	public static int sensors_analytics_remote_tip_error_network = R.string.sensors_analytics_remote_tip_error_network;
	public static int sensors_analytics_remote_tip_error_os = R.string.sensors_analytics_remote_tip_error_os;
	public static int sensors_analytics_remote_tip_error_project = R.string.sensors_analytics_remote_tip_error_project;
	public static int sensors_analytics_remote_tip_error_qrcode = R.string.sensors_analytics_remote_tip_error_qrcode;
	public static int sensors_analytics_remote_version_error = R.string.sensors_analytics_remote_version_error;
	public static int sensors_analytics_remote_version_tip = R.string.sensors_analytics_remote_version_tip;
	/**
	 * Starts the 25 visual_ fields, which close the sensors_analytics_ block.
	 * visual_getProperty_error and visual_parseProperty_error keep their uppercase P, but their
	 * first letters g and p already decide where they sort.
	 */
	public static int sensors_analytics_visual = R.string.sensors_analytics_visual;
	public static int sensors_analytics_visual_appid_error = R.string.sensors_analytics_visual_appid_error;
	public static int sensors_analytics_visual_cache_error = R.string.sensors_analytics_visual_cache_error;
	public static int sensors_analytics_visual_cache_no_property_error = R.string.sensors_analytics_visual_cache_no_property_error;
	public static int sensors_analytics_visual_code_loading = R.string.sensors_analytics_visual_code_loading;
	public static int sensors_analytics_visual_code_title = R.string.sensors_analytics_visual_code_title;
	public static int sensors_analytics_visual_config_error = R.string.sensors_analytics_visual_config_error;
	public static int sensors_analytics_visual_dialog_error = R.string.sensors_analytics_visual_dialog_error;
	public static int sensors_analytics_visual_event_error = R.string.sensors_analytics_visual_event_error;
	public static int sensors_analytics_visual_getProperty_error = R.string.sensors_analytics_visual_getProperty_error;
	public static int sensors_analytics_visual_heatmap_sdk_fail = R.string.sensors_analytics_visual_heatmap_sdk_fail;
	public static int sensors_analytics_visual_mobile_name = R.string.sensors_analytics_visual_mobile_name;
	public static int sensors_analytics_visual_network_fail = R.string.sensors_analytics_visual_network_fail;
	public static int sensors_analytics_visual_other_error = R.string.sensors_analytics_visual_other_error;
	public static int sensors_analytics_visual_parseProperty_error = R.string.sensors_analytics_visual_parseProperty_error;
	public static int sensors_analytics_visual_property_error = R.string.sensors_analytics_visual_property_error;
	public static int sensors_analytics_visual_property_switch_error = R.string.sensors_analytics_visual_property_switch_error;
	public static int sensors_analytics_visual_regex_error = R.string.sensors_analytics_visual_regex_error;
	public static int sensors_analytics_visual_sa_flutter_error = R.string.sensors_analytics_visual_sa_flutter_error;
	/**
	 * sensors_analytics_visual_sa_h5, sa_h5_error and sa_h5_error_link follow the
	 * shorter-name-first rule. The sa_ names sort after visual_regex_error ('r' before 's') and
	 * before visual_sdk_fail ('a' before 'd').
	 */
	public static int sensors_analytics_visual_sa_h5 = R.string.sensors_analytics_visual_sa_h5;
	public static int sensors_analytics_visual_sa_h5_error = R.string.sensors_analytics_visual_sa_h5_error;
	public static int sensors_analytics_visual_sa_h5_error_link = R.string.sensors_analytics_visual_sa_h5_error_link;
	public static int sensors_analytics_visual_sdk_fail = R.string.sensors_analytics_visual_sdk_fail;
	public static int sensors_analytics_visual_switch_error = R.string.sensors_analytics_visual_switch_error;
	public static int sensors_analytics_visual_wifi_name = R.string.sensors_analytics_visual_wifi_name;
	/**
	 * server_maintain follows the whole sensors_analytics_ block because 'n' (110) in sens
	 * precedes 'r' (114) in serv.
	 */
	public static int server_maintain = R.string.server_maintain;
	public static int settings = R.string.settings;
	public static int share = R.string.share;
	/**
	 * side_sheet_accessibility_pane_title and side_sheet_behavior are the only side_sheet_ fields.
	 * appbar_scrolling_view_behavior, hide_bottom_view_on_scroll_behavior and
	 * searchbar_scrolling_view_behavior are other *_behavior fields, placed by name elsewhere.
	 */
	public static int side_sheet_accessibility_pane_title = R.string.side_sheet_accessibility_pane_title;
	public static int side_sheet_behavior = R.string.side_sheet_behavior;
	public static int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;
	/**
	 * submit and its two submit_ forms precede submitting because '_' (95) sorts before 't' (116).
	 * commit_answers and do_submit_exercise are separate fields earlier in the list.
	 */
	public static int submit = R.string.submit;
	public static int submit_failed = R.string.submit_failed;
	public static int submit_success = R.string.submit_success;
	public static int submitting = R.string.submitting;
	public static int sun = R.string.sun;
	public static int thu = R.string.thu;
	/**
	 * time_minutes_zero precedes times because '_' (95) sorts before 's' (115). Both precede the
	 * tip_ block because, after ti, 'm' precedes 'p'.
	 */
	public static int time_minutes_zero = R.string.time_minutes_zero;
	public static int times = R.string.times;
	/**
	 * Starts the 32 tip_ fields, ending at tip_veri_code_outdate. They sort by the word after
	 * tip_: account, email, empty, feedback, load, login, mobile, nick, no, password, psssword,
	 * user, veri.
	 */
	public static int tip_account_empty = R.string.tip_account_empty;
	public static int tip_account_invalid = R.string.tip_account_invalid;
	public static int tip_account_password_wrong = R.string.tip_account_password_wrong;
	public static int tip_email_empty = R.string.tip_email_empty;
	public static int tip_email_invalid = R.string.tip_email_invalid;
	public static int tip_empty_collect_question = R.string.tip_empty_collect_question;
	public static int tip_empty_wrong_question = R.string.tip_empty_wrong_question;
	public static int tip_feedback_empty = R.string.tip_feedback_empty;
	public static int tip_feedback_submit_done = R.string.tip_feedback_submit_done;
	public static int tip_load_failed_network_error = R.string.tip_load_failed_network_error;
	public static int tip_load_failed_server_error = R.string.tip_load_failed_server_error;
	public static int tip_login_failed = R.string.tip_login_failed;
	/**
	 * The five tip_mobile_ fields sort conflict, empty, invalid, verify_code_sent,
	 * verify_code_too_frequently. verify_code_sent comes before the too_frequently name because
	 * 's' precedes 't'.
	 */
	public static int tip_mobile_conflict = R.string.tip_mobile_conflict;
	public static int tip_mobile_empty = R.string.tip_mobile_empty;
	public static int tip_mobile_invalid = R.string.tip_mobile_invalid;
	public static int tip_mobile_verify_code_sent = R.string.tip_mobile_verify_code_sent;
	public static int tip_mobile_verify_code_too_frequently = R.string.tip_mobile_verify_code_too_frequently;
	public static int tip_nick_empty = R.string.tip_nick_empty;
	public static int tip_nick_format_invalid = R.string.tip_nick_format_invalid;
	public static int tip_nick_length_invalid = R.string.tip_nick_length_invalid;
	public static int tip_no_browser = R.string.tip_no_browser;
	/**
	 * The five tip_password_ fields are confirm_empty, different, empty, too_long and too_short.
	 * tip_psssword_not_set follows them because, in the second letter of that word, 'a' (97)
	 * precedes 's' (115).
	 */
	public static int tip_password_confirm_empty = R.string.tip_password_confirm_empty;
	public static int tip_password_different = R.string.tip_password_different;
	public static int tip_password_empty = R.string.tip_password_empty;
	public static int tip_password_too_long = R.string.tip_password_too_long;
	public static int tip_password_too_short = R.string.tip_password_too_short;
	public static int tip_psssword_not_set = R.string.tip_psssword_not_set;
	/**
	 * tip_user_info_save_success precedes tip_user_info_saving because '_' (95) sorts before 'i'
	 * (105). Like save_succ and saving above, they are separate fields.
	 */
	public static int tip_user_info_save_success = R.string.tip_user_info_save_success;
	public static int tip_user_info_saving = R.string.tip_user_info_saving;
	/**
	 * The three tip_veri_code_ fields sort empty, error, outdate, with empty before error by 'm'
	 * (109) before 'r' (114).
	 */
	public static int tip_veri_code_empty = R.string.tip_veri_code_empty;
	public static int tip_veri_code_error = R.string.tip_veri_code_error;
	public static int tip_veri_code_outdate = R.string.tip_veri_code_outdate;
	public static int tue = R.string.tue;
	public static int user_report = R.string.user_report;
	public static int wed = R.string.wed;
	public static int yes = R.string.yes;
	/**
	 * ytk_register_forgot_password is the last field, so it is the last value assigned during
	 * class initialization. It follows yes because 'e' (101) precedes 't' (116), and it is
	 * separate from register and the register_ fields.
	 */
	public static int ytk_register_forgot_password = R.string.ytk_register_forgot_password;
}
