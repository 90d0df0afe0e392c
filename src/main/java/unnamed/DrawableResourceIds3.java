/*
 * Defines 561 public static int fields and no methods. Their starting values form one unbroken
 * ascending run from 2131230761 to 2131231321, so every value is distinct and each is exactly one
 * more than the value declared before it. The class works only as a named table that other code
 * reads through the class name. The fields are not final, so none is a compile-time constant.
 * Every use therefore reads the field at run time, the first such read triggers class
 * initialization, and any code can reassign a value that every later reader then sees.
 */
package unnamed;

/**
 * The class is abstract but declares no abstract members and no constructor, so it cannot be
 * created with new but can still be extended. A subclass does not get its own copies of these
 * static fields. A read or write through a subclass name reaches the same storage, so a change
 * made that way is seen here too. Because every member is static, no instance is ever needed to
 * read a value.
 */
public abstract class DrawableResourceIds3 {

    /**
     * First value of the run. Subtracting 2131230761 from any field's value gives that field's
     * zero-based position in declaration order. For example, abc_btn_check_material holds
     * 2131230764, and 2131230764 minus 2131230761 is 3, so it is the fourth field. This relation
     * holds only while the values stay contiguous and in declaration order.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230761;
    /**
     * During class initialization each field gets its listed value in declaration order. The first
     * read of any field through the class name starts that initialization. This happens because a
     * non-final static is not inlined into the code that uses it, unlike a constant.
     */
    public static int abc_action_bar_item_background_material = 2131230762;
    public static int abc_btn_borderless_material = 2131230763;
    public static int abc_btn_check_material = 2131230764;
    /**
     * A name that differs from the line above only by a suffix still gets its own value:
     * 2131230764 above and 2131230765 here. Nothing in the class ties related names together; each
     * is an independent int.
     */
    public static int abc_btn_check_material_anim = 2131230765;
    /**
     * The trailing digits in these names play no part in the values. The _000 name holds
     * 2131230766 and the _015 name holds 2131230767: consecutive values, whatever gap the suffixes
     * show.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 2131230766;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230767;
    public static int abc_btn_colored_material = 2131230768;
    public static int abc_btn_default_mtrl_shape = 2131230769;
    public static int abc_btn_radio_material = 2131230770;
    public static int abc_btn_radio_material_anim = 2131230771;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230772;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230773;
    /**
     * The five-digit suffixes are likewise only part of the name. The _00001 and _00012 fields
     * hold 2131230774 and 2131230775, one apart.
     */
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230774;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230775;
    public static int abc_cab_background_internal_bg = 2131230776;
    public static int abc_cab_background_top_material = 2131230777;
    public static int abc_cab_background_top_mtrl_alpha = 2131230778;
    public static int abc_control_background_material = 2131230779;
    public static int abc_dialog_material_background = 2131230780;
    public static int abc_edit_text_material = 2131230781;
    public static int abc_ic_ab_back_material = 2131230782;
    public static int abc_ic_arrow_drop_right_black_24dp = 2131230783;
    public static int abc_ic_clear_material = 2131230784;
    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230785;
    public static int abc_ic_go_search_api_material = 2131230786;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230787;
    public static int abc_ic_menu_cut_mtrl_alpha = 2131230788;
    public static int abc_ic_menu_overflow_material = 2131230789;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230790;
    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230791;
    public static int abc_ic_menu_share_mtrl_alpha = 2131230792;
    public static int abc_ic_search_api_material = 2131230793;
    public static int abc_ic_voice_search_api_material = 2131230794;
    /**
     * Paired dark and light names are not grouped by value. They alternate by position, so the
     * dark variant holds 2131230795 and the light one 2131230796, and each later pair continues
     * the same way.
     */
    public static int abc_item_background_holo_dark = 2131230795;
    public static int abc_item_background_holo_light = 2131230796;
    public static int abc_list_divider_material = 2131230797;
    public static int abc_list_divider_mtrl_alpha = 2131230798;
    public static int abc_list_focused_holo = 2131230799;
    public static int abc_list_longpressed_holo = 2131230800;
    public static int abc_list_pressed_holo_dark = 2131230801;
    public static int abc_list_pressed_holo_light = 2131230802;
    public static int abc_list_selector_background_transition_holo_dark = 2131230803;
    public static int abc_list_selector_background_transition_holo_light = 2131230804;
    public static int abc_list_selector_disabled_holo_dark = 2131230805;
    public static int abc_list_selector_disabled_holo_light = 2131230806;
    public static int abc_list_selector_holo_dark = 2131230807;
    public static int abc_list_selector_holo_light = 2131230808;
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230809;
    public static int abc_popup_background_mtrl_mult = 2131230810;
    public static int abc_ratingbar_indicator_material = 2131230811;
    public static int abc_ratingbar_material = 2131230812;
    public static int abc_ratingbar_small_material = 2131230813;
    public static int abc_scrubber_control_off_mtrl_alpha = 2131230814;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230815;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230816;
    public static int abc_scrubber_primary_mtrl_alpha = 2131230817;
    public static int abc_scrubber_track_mtrl_alpha = 2131230818;
    public static int abc_seekbar_thumb_material = 2131230819;
    public static int abc_seekbar_tick_mark_material = 2131230820;
    public static int abc_seekbar_track_material = 2131230821;
    public static int abc_spinner_mtrl_am_alpha = 2131230822;
    public static int abc_spinner_textfield_background_material = 2131230823;
    public static int abc_star_black_48dp = 2131230824;
    public static int abc_star_half_black_48dp = 2131230825;
    public static int abc_switch_thumb_material = 2131230826;
    public static int abc_switch_track_mtrl_alpha = 2131230827;
    public static int abc_tab_indicator_material = 2131230828;
    public static int abc_tab_indicator_mtrl_alpha = 2131230829;
    public static int abc_text_cursor_material = 2131230830;
    public static int abc_text_select_handle_left_mtrl = 2131230831;
    public static int abc_text_select_handle_middle_mtrl = 2131230832;
    public static int abc_text_select_handle_right_mtrl = 2131230833;
    public static int abc_textfield_activated_mtrl_alpha = 2131230834;
    public static int abc_textfield_default_mtrl_alpha = 2131230835;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131230836;
    public static int abc_textfield_search_default_mtrl_alpha = 2131230837;
    public static int abc_textfield_search_material = 2131230838;
    /**
     * The last name with the abc_ prefix sits at position 78, since 2131230839 minus 2131230761 is
     * 78. The next field, with a different prefix, continues at 2131230840 without any jump.
     */
    public static int abc_vector_test = 2131230839;
    public static int account_quick_login_checkbox_checked = 2131230840;
    public static int account_quick_login_checkbox_normal = 2131230841;
    public static int analysis_progress_bg = 2131230842;
    public static int analysis_progress_thumb = 2131230843;
    public static int app_upgrade_bottom_bg = 2131230844;
    public static int app_upgrade_btn = 2131230845;
    public static int app_upgrade_top = 2131230846;
    public static int arrow_right = 2131230847;
    public static int arrow_right_gray_20dp = 2131230848;
    public static int authsdk_bg_loading_dialog = 2131230849;
    public static int authsdk_checkbox_checked_bg = 2131230850;
    public static int authsdk_checkbox_uncheck_bg = 2131230851;
    public static int authsdk_dialog_login_btn_bg = 2131230852;
    public static int authsdk_dialog_shape_corner = 2131230853;
    public static int authsdk_load_dot_white = 2131230854;
    public static int authsdk_privacy_btn = 2131230855;
    public static int authsdk_privacy_btn_normal = 2131230856;
    public static int authsdk_privacy_btn_press = 2131230857;
    public static int authsdk_privacyclose_bg = 2131230858;
    public static int authsdk_return_bg = 2131230859;
    public static int authsdk_waiting_icon = 2131230860;
    public static int avd_hide_password = 2131230861;
    public static int avd_show_password = 2131230862;
    public static int bg_list_item_pressed = 2131230863;
    public static int bg_ubbselector_popup_main = 2131230864;
    public static int bg_ubbselector_popup_main_left = 2131230865;
    public static int bg_ubbselector_popup_main_right = 2131230866;
    public static int blank_image = 2131230867;
    public static int bottom_dialog_bg = 2131230868;

    /**
     * The blank line above marks no gap in the numbering. bottom_dialog_bg holds 2131230868 and
     * this field holds 2131230869.
     */
    public static int btn_checkbox_checked_mtrl = 2131230869;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230870;
    public static int btn_checkbox_unchecked_mtrl = 2131230871;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230872;
    public static int btn_highlightarea_color_blue = 2131230873;
    public static int btn_highlightarea_color_delete = 2131230874;
    public static int btn_highlightarea_color_green = 2131230875;
    public static int btn_highlightarea_color_pink = 2131230876;
    public static int btn_radio_off_mtrl = 2131230877;
    /**
     * Because the fields are not constant variables, none of them can be used as a case label in a
     * switch statement. Code that branches on one of these values has to compare it with == or
     * look it up in a map.
     */
    public static int btn_radio_off_to_on_mtrl_animation = 2131230878;
    public static int btn_radio_on_mtrl = 2131230879;
    public static int btn_radio_on_to_off_mtrl_animation = 2131230880;
    public static int btn_round_blue = 2131230881;
    public static int btn_round_blue_shade_bg = 2131230882;
    public static int btn_round_blue_trigger = 2131230883;
    public static int btn_round_gray = 2131230884;
    public static int btn_round_white_yellow = 2131230885;
    public static int btn_round_yellow = 2131230886;
    public static int card_bg = 2131230887;
    public static int card_bg_default = 2131230888;
    public static int card_bg_disable = 2131230889;
    public static int card_content_bg = 2131230890;
    public static int chart_circle_score_bg = 2131230891;
    public static int checkbox_checked = 2131230892;
    public static int checkbox_checked_new = 2131230893;
    public static int checkbox_disable = 2131230894;
    public static int checkbox_normal = 2131230895;
    public static int checkbox_normal_new = 2131230896;
    /**
     * checkbox_selector holds 2131230897, which is position 136 in the run. Like every field here
     * it is a plain int. Any int-typed code can pass it along, so the compiler cannot tell it
     * apart from an unrelated number.
     */
    public static int checkbox_selector = 2131230897;
    public static int circle_white = 2131230898;
    public static int complain_tag_item_bg = 2131230899;
    public static int complain_tag_item_divider_horizontal = 2131230900;
    public static int complain_tag_item_divider_vertical = 2131230901;
    public static int design_fab_background = 2131230902;
    public static int design_ic_visibility = 2131230903;
    public static int design_ic_visibility_off = 2131230904;
    public static int design_password_eye = 2131230905;
    public static int design_snackbar_background = 2131230906;
    public static int device_btn_dark_blue = 2131230907;
    public static int device_btn_light_blue = 2131230908;
    public static int device_card_bg = 2131230909;
    public static int device_connect_ble_scan_bg = 2131230910;
    public static int device_connect_ble_scan_device = 2131230911;
    public static int device_connect_blood_glucose = 2131230912;
    public static int device_connect_blood_pressure = 2131230913;
    public static int device_connect_btn_bg = 2131230914;
    public static int device_connect_step_arrow = 2131230915;
    public static int device_connect_tab_bg = 2131230916;
    public static int device_connect_watch = 2131230917;
    public static int device_data_content_bg = 2131230918;
    public static int device_data_date_range_menu_bg = 2131230919;
    public static int device_data_day_arrow = 2131230920;
    public static int device_data_empty = 2131230921;
    public static int device_data_heart_rate_high = 2131230922;
    public static int device_data_heart_rate_low = 2131230923;
    public static int device_data_heart_rate_normal = 2131230924;
    public static int device_data_help = 2131230925;
    public static int device_data_horizontal_divider = 2131230926;
    public static int device_data_tab_bg = 2131230927;
    public static int device_data_tab_selected_bg_center = 2131230928;
    public static int device_data_tab_selected_bg_left = 2131230929;
    public static int device_data_tab_selected_bg_right = 2131230930;
    public static int device_data_tab_selected_indicator = 2131230931;
    public static int device_data_tip_menu_divider = 2131230932;
    public static int device_data_top_bg = 2131230933;
    public static int device_date_menu_divider = 2131230934;
    /**
     * The 10 in this name does not affect the value. Its value, 2131230935, comes only from its
     * place in the run: 2131230935 minus 2131230761 gives position 174.
     */
    public static int device_horizontal_divider_10dp = 2131230935;
    public static int device_list_empty = 2131230936;
    public static int device_report_tab_group_bg = 2131230937;
    public static int device_scan_band = 2131230938;
    public static int device_scan_flashlight_off = 2131230939;
    public static int device_scan_flashlight_on = 2131230940;
    public static int device_scan_picture_select = 2131230941;
    public static int device_scan_watch = 2131230942;
    public static int device_signal = 2131230943;
    public static int device_state_connecting = 2131230944;
    public static int device_state_data_sync = 2131230945;
    public static int device_state_watch = 2131230946;
    public static int dialog_bg = 2131230947;
    public static int dialog_bg_round_border = 2131230948;
    public static int dialog_btn_blue_shadow = 2131230949;
    public static int dialog_circle_progress = 2131230950;
    public static int dialog_close = 2131230951;
    public static int dialog_close_big = 2131230952;
    public static int dialog_close_white = 2131230953;
    public static int dialog_negative_btn_bg = 2131230954;
    public static int dialog_round_white_bg = 2131230955;
    public static int divider_gray = 2131230956;
    public static int edit_text_cursor_fb_blue = 2131230957;
    public static int edit_text_cursor_fb_blue_round = 2131230958;
    public static int empty_content = 2131230959;
    public static int expandable_cardview_arrow_collapse = 2131230960;
    public static int expandable_cardview_arrow_expand = 2131230961;
    public static int expandable_cardview_bg = 2131230962;
    public static int expandable_cardview_tip_bg = 2131230963;
    public static int expandable_cardview_title_dot = 2131230964;
    public static int fb_logo_circle_gray = 2131230965;
    public static int fbui_rec_mask = 2131230966;
    public static int vallenix_default_img = 2131230967;

    /**
     * The numbering runs straight on from vallenix_default_img = 2131230967 to this field's
     * 2131230968. The blank line before this field marks no gap.
     */
    public static int vallenix_default_img_bg = 2131230968;
    /**
     * Continues from 2131230968 just above. The twelve file_icon_type names that start here take
     * 2131230969 through 2131230980 in the order written.
     */
    public static int file_icon_type_dir = 2131230969;
    public static int file_icon_type_excel = 2131230970;
    public static int file_icon_type_image = 2131230971;
    public static int file_icon_type_music = 2131230972;
    public static int file_icon_type_other = 2131230973;
    public static int file_icon_type_pdf = 2131230974;
    public static int file_icon_type_ppt = 2131230975;
    public static int file_icon_type_rar = 2131230976;
    public static int file_icon_type_sound = 2131230977;
    public static int file_icon_type_txt = 2131230978;
    public static int file_icon_type_video = 2131230979;
    public static int file_icon_type_word = 2131230980;
    public static int flowlayout_tag_bg_disable = 2131230981;
    public static int flowlayout_tag_bg_enable = 2131230982;
    public static int flowlayout_tag_item_bg = 2131230983;
    /**
     * food_bread sits at position 223, since 2131230984 minus 2131230761 is 223. The two names
     * after it take the next two values.
     */
    public static int food_bread = 2131230984;
    public static int food_cheese = 2131230985;
    public static int food_chicken = 2131230986;
    public static int health_arrow_down = 2131230987;
    public static int health_arrow_little = 2131230988;
    public static int health_checkbox = 2131230989;
    public static int health_checkbox_checked = 2131230990;
    public static int health_checkbox_normal = 2131230991;
    public static int health_device_avatar_default = 2131230992;
    public static int health_device_card_title_icon = 2131230993;
    public static int health_device_home_mine_top_bg = 2131230994;
    public static int health_device_home_top_bg = 2131230995;
    public static int health_device_login_top_bg = 2131230996;
    public static int health_device_quick_login_bottom_bg = 2131230997;
    public static int health_device_quick_login_top_bg = 2131230998;
    public static int health_device_round_arrow = 2131230999;
    public static int health_device_section_icon = 2131231000;
    public static int health_device_setting = 2131231001;
    public static int health_device_setting_about = 2131231002;
    public static int health_device_setting_service = 2131231003;
    public static int health_device_setting_top_bg = 2131231004;
    public static int health_device_top_bg = 2131231005;
    public static int health_device_warning = 2131231006;
    public static int health_device_warning_yellow = 2131231007;
    public static int health_device_welcome_top_bg = 2131231008;
    public static int health_dialog_close_gray = 2131231009;
    public static int health_login_code_icon = 2131231010;
    public static int health_login_common_delete = 2131231011;
    public static int health_login_password_icon = 2131231012;
    public static int health_login_password_invisible = 2131231013;
    public static int health_login_password_visible = 2131231014;
    public static int health_login_phone_icon = 2131231015;
    public static int health_login_quick_bg_icon_left = 2131231016;
    public static int health_login_quick_bg_icon_right_bottom = 2131231017;
    public static int health_login_quick_bg_icon_right_top = 2131231018;
    public static int health_login_quick_bracket_left = 2131231019;
    public static int health_login_quick_bracket_right = 2131231020;
    public static int health_login_quick_hi = 2131231021;
    public static int health_login_quick_logo = 2131231022;
    public static int health_login_quick_person = 2131231023;
    public static int health_login_top_bg = 2131231024;
    public static int health_quick_login_bg = 2131231025;
    public static int health_setting_arrow_right = 2131231026;
    public static int health_setting_divider = 2131231027;
    public static int health_share = 2131231028;
    public static int health_steps_auth = 2131231029;
    public static int health_title_bar_back_arrow = 2131231030;
    public static int health_triangle_round = 2131231031;
    public static int health_wechat = 2131231032;
    public static int health_welcome_logo = 2131231033;
    public static int heart_rate_card_bg = 2131231034;
    public static int hint_dialog_default_bg = 2131231035;
    public static int home_data_blood_glucose = 2131231036;
    public static int home_data_blood_oxygen = 2131231037;

    /**
     * The blank line above does not skip a value either. home_data_blood_oxygen holds 2131231037
     * and this field holds 2131231038.
     */
    public static int home_data_blood_pressure = 2131231038;
    public static int home_data_heart_rate = 2131231039;
    public static int home_data_item_bg = 2131231040;
    /**
     * This is the 281st of the 561 fields, index 280, with value 2131231041. That is 2131230761
     * plus 280, which places it in the middle of the run.
     */
    public static int home_data_item_bg_border = 2131231041;
    public static int home_data_sleep = 2131231042;
    public static int home_data_step = 2131231043;
    public static int home_data_temperature = 2131231044;
    public static int home_data_water = 2131231045;
    public static int home_data_weight = 2131231046;
    public static int home_devices_add_bg = 2131231047;
    public static int home_dialog_close = 2131231048;
    public static int home_dialog_close_cross = 2131231049;
    public static int home_tab_data_selected = 2131231050;
    public static int home_tab_data_unselected = 2131231051;
    public static int home_tab_device_selected = 2131231052;
    public static int home_tab_device_unselected = 2131231053;
    public static int home_tab_mine_selected = 2131231054;
    public static int home_tab_mine_unselected = 2131231055;
    /**
     * The 6 in this name is unrelated to its value, 2131231056, which is position 295 in the run.
     */
    public static int horizontal_divider_6 = 2131231056;
    public static int ic_arrow_back_black_24 = 2131231057;
    public static int ic_bar_back_normal = 2131231058;
    public static int ic_bar_back_pressed = 2131231059;
    public static int ic_clear_black_24 = 2131231060;
    public static int ic_clock_black_24dp = 2131231061;
    public static int ic_keyboard_black_24dp = 2131231062;
    public static int ic_launcher_background = 2131231063;
    public static int ic_launcher_foreground = 2131231064;
    public static int ic_m3_chip_check = 2131231065;
    public static int ic_m3_chip_checked_circle = 2131231066;
    public static int ic_m3_chip_close = 2131231067;
    public static int ic_mic_volume_close = 2131231068;
    public static int ic_mic_volume_disable = 2131231069;
    public static int ic_mic_volume_open = 2131231070;
    public static int ic_mtrl_checked_circle = 2131231071;
    public static int ic_mtrl_chip_checked_black = 2131231072;
    public static int ic_mtrl_chip_checked_circle = 2131231073;
    public static int ic_mtrl_chip_close_circle = 2131231074;
    public static int ic_search_black_24 = 2131231075;
    public static int icon_monkey_empty = 2131231076;
    public static int img_ubbselector_popup_arrow_above = 2131231077;
    public static int img_ubbselector_popup_arrow_below = 2131231078;
    public static int kefu_icon_camera = 2131231079;
    public static int kefu_icon_choose_image = 2131231080;
    public static int launch_guide_arc = 2131231081;
    public static int launch_guide_food = 2131231082;
    public static int launch_guide_star = 2131231083;
    public static int list_empty = 2131231084;
    public static int list_item_bg = 2131231085;
    public static int list_scroll = 2131231086;
    public static int list_tab_indicator = 2131231087;
    public static int load_empty_icon = 2131231088;
    /**
     * Any statement that assigns to one of these fields replaces its value for every later reader
     * of this loaded class. Once a field is changed, the position formula no longer gives the
     * right index for it.
     */
    public static int loading_dialog_anim = 2131231089;
    public static int loading_dialog_bg_dark = 2131231090;
    public static int loading_dialog_bg_light = 2131231091;
    public static int logo_gray = 2131231092;
    public static int m3_appbar_background = 2131231093;
    public static int m3_avd_hide_password = 2131231094;
    public static int m3_avd_show_password = 2131231095;
    public static int m3_password_eye = 2131231096;
    public static int m3_popupmenu_background_overlay = 2131231097;
    public static int m3_radiobutton_ripple = 2131231098;
    public static int m3_selection_control_ripple = 2131231099;
    public static int m3_tabs_background = 2131231100;
    public static int m3_tabs_line_indicator = 2131231101;
    public static int m3_tabs_rounded_line_indicator = 2131231102;
    public static int m3_tabs_transparent_background = 2131231103;
    public static int material_cursor_drawable = 2131231104;
    public static int material_ic_calendar_black_24dp = 2131231105;
    public static int material_ic_clear_black_24dp = 2131231106;
    public static int material_ic_edit_black_24dp = 2131231107;
    public static int material_ic_keyboard_arrow_left_black_24dp = 2131231108;
    public static int material_ic_keyboard_arrow_next_black_24dp = 2131231109;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231110;
    public static int material_ic_keyboard_arrow_right_black_24dp = 2131231111;
    public static int material_ic_menu_arrow_down_black_24dp = 2131231112;
    public static int material_ic_menu_arrow_up_black_24dp = 2131231113;
    public static int mtrl_bottomsheet_drag_handle = 2131231114;
    public static int mtrl_checkbox_button = 2131231115;
    public static int mtrl_checkbox_button_checked_unchecked = 2131231116;
    public static int mtrl_checkbox_button_icon = 2131231117;
    /**
     * The six mtrl_checkbox_button_icon names with transition suffixes take the consecutive values
     * 2131231118 through 2131231123. The values follow the order written here, not any order the
     * words might imply.
     */
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231118;
    public static int mtrl_checkbox_button_icon_checked_unchecked = 2131231119;
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231120;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231121;
    public static int mtrl_checkbox_button_icon_unchecked_checked = 2131231122;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231123;
    public static int mtrl_checkbox_button_unchecked_checked = 2131231124;
    public static int mtrl_dialog_background = 2131231125;
    public static int mtrl_dropdown_arrow = 2131231126;
    public static int mtrl_ic_arrow_drop_down = 2131231127;
    public static int mtrl_ic_arrow_drop_up = 2131231128;
    public static int mtrl_ic_cancel = 2131231129;
    public static int mtrl_ic_check_mark = 2131231130;
    public static int mtrl_ic_checkbox_checked = 2131231131;
    public static int mtrl_ic_checkbox_unchecked = 2131231132;
    public static int mtrl_ic_error = 2131231133;
    public static int mtrl_ic_indeterminate = 2131231134;
    public static int mtrl_navigation_bar_item_background = 2131231135;
    public static int mtrl_popupmenu_background = 2131231136;
    public static int mtrl_popupmenu_background_overlay = 2131231137;
    /**
     * The ten mtrl_switch_thumb names that start here hold 2131231138 through 2131231147. The
     * checked, pressed and unchecked variants are told apart only by name.
     */
    public static int mtrl_switch_thumb = 2131231138;
    public static int mtrl_switch_thumb_checked = 2131231139;
    public static int mtrl_switch_thumb_checked_pressed = 2131231140;
    public static int mtrl_switch_thumb_checked_unchecked = 2131231141;
    public static int mtrl_switch_thumb_pressed = 2131231142;
    public static int mtrl_switch_thumb_pressed_checked = 2131231143;
    public static int mtrl_switch_thumb_pressed_unchecked = 2131231144;
    public static int mtrl_switch_thumb_unchecked = 2131231145;
    public static int mtrl_switch_thumb_unchecked_checked = 2131231146;
    public static int mtrl_switch_thumb_unchecked_pressed = 2131231147;
    public static int mtrl_switch_track = 2131231148;
    public static int mtrl_switch_track_decoration = 2131231149;
    public static int mtrl_tabs_default_indicator = 2131231150;
    public static int navigation_empty_icon = 2131231151;
    /**
     * notification_action_background sits at position 391, since 2131231152 minus 2131230761 is
     * 391.
     */
    public static int notification_action_background = 2131231152;
    public static int notification_bg = 2131231153;
    public static int notification_bg_low = 2131231154;
    public static int notification_bg_low_normal = 2131231155;
    public static int notification_bg_low_pressed = 2131231156;
    public static int notification_bg_normal = 2131231157;
    public static int notification_bg_normal_pressed = 2131231158;
    public static int notification_icon_background = 2131231159;
    public static int notification_template_icon_bg = 2131231160;
    public static int notification_template_icon_low_bg = 2131231161;
    public static int notification_tile_bg = 2131231162;
    public static int notify_panel_notification_icon_bg = 2131231163;
    public static int nutrient_carbo = 2131231164;
    public static int nutrient_fat = 2131231165;
    public static int nutrient_protein = 2131231166;
    public static int ocr_cancel = 2131231167;
    public static int ocr_capture = 2131231168;
    public static int ocr_capture_close = 2131231169;
    public static int ocr_capture_focus = 2131231170;
    public static int ocr_capture_normal = 2131231171;
    public static int ocr_crop = 2131231172;
    public static int ocr_crop_normal = 2131231173;
    public static int ocr_flash_close = 2131231174;
    public static int ocr_flash_open = 2131231175;
    public static int ocr_pick_image = 2131231176;
    public static int ocr_recapture = 2131231177;
    public static int ocr_rotate = 2131231178;
    public static int orc_capture_guide = 2131231179;
    public static int orc_crop_guide = 2131231180;
    public static int paging2_loading = 2131231181;
    public static int permission_reason_toast_bg = 2131231182;
    public static int pick_image_download = 2131231183;
    public static int pick_image_download_bitmap = 2131231184;
    public static int pick_image_finish_bg = 2131231185;
    public static int pick_image_image_delete = 2131231186;
    public static int pick_image_index_bg = 2131231187;
    public static int progress_circle = 2131231188;
    public static int progress_circle_normal = 2131231189;
    public static int ptr_rotate_arrow = 2131231190;
    public static int pull_down_refresh_header_arrow = 2131231191;
    public static int rateapp_divider_horizontal = 2131231192;
    /**
     * No field holds 0 or a negative number. A 0 read where one of these values is expected
     * therefore matches none of them, and a search for a matching value will not find one.
     */
    public static int red_dot = 2131231193;
    public static int report_semicircle_progress_bg = 2131231194;
    public static int report_semicircle_progress_fg = 2131231195;
    public static int report_semicircle_progress_indicator = 2131231196;
    public static int right = 2131231197;
    public static int scan_help = 2131231198;
    public static int scan_help_content = 2131231199;
    public static int scan_qr_faq_icon = 2131231200;
    public static int scan_qr_focus_rect = 2131231201;
    public static int scan_qr_result_arrow = 2131231202;
    public static int scan_viewfinder_bg = 2131231203;
    public static int scankit_appbar_pressed_selected = 2131231204;
    public static int scankit_appbar_pressed_shape = 2131231205;
    public static int scankit_back = 2131231206;
    public static int scankit_dialog_bg = 2131231207;
    public static int scankit_flash_selected_selector2 = 2131231208;
    public static int scankit_flash_selector = 2131231209;
    public static int scankit_flashlight_layer_off = 2131231210;
    public static int scankit_flashlight_layer_on = 2131231211;
    public static int scankit_flashlight_off = 2131231212;
    public static int scankit_flashlight_on = 2131231213;
    public static int scankit_hivision_light = 2131231214;
    public static int scankit_ic_back = 2131231215;
    public static int scankit_ic_back_mirroring = 2131231216;
    public static int scankit_ic_light_off = 2131231217;
    public static int scankit_ic_light_on = 2131231218;
    public static int scankit_ic_photo = 2131231219;
    public static int scankit_photo = 2131231220;
    public static int scankit_scan_light = 2131231221;
    public static int scankit_scan_tail = 2131231222;
    public static int search_bar_delete = 2131231223;
    public static int search_bar_search = 2131231224;
    public static int selected_blue_right_top = 2131231225;
    public static int selector_bg_btn = 2131231226;
    public static int selector_list_item_bg = 2131231227;
    public static int selector_toast_image = 2131231228;
    public static int setting_welcome_audio_config_checkbox = 2131231229;
    public static int setting_welcome_audio_config_downloaded = 2131231230;
    public static int setting_welcome_audio_config_downloading = 2131231231;
    public static int setting_welcome_audio_config_header_bg = 2131231232;
    public static int setting_welcome_audio_config_header_dot = 2131231233;
    public static int setting_welcome_audio_config_loading = 2131231234;
    public static int setting_welcome_audio_config_select_non_header = 2131231235;
    public static int setting_welcome_audio_config_subject_icon = 2131231236;
    public static int shadow_background = 2131231237;
    /**
     * Values follow declaration order, not the numbers in the names. The radius_15 name here holds
     * 2131231238, and the radius_8 name below it holds 2131231239.
     */
    public static int shadow_bg_radius_15 = 2131231238;
    public static int shadow_bg_radius_8 = 2131231239;
    public static int shadow_no_bottom_background = 2131231240;
    public static int shadow_no_bottom_radius_15 = 2131231241;
    public static int shadow_no_top_background = 2131231242;
    public static int shadow_no_top_bottom_background = 2131231243;
    public static int shadow_no_top_bottom_radius_15 = 2131231244;
    public static int shadow_no_top_radius_15 = 2131231245;
    public static int shadow_top = 2131231246;
    public static int shape_edit_text_cursor = 2131231247;
    public static int shape_list_divider = 2131231248;
    public static int shape_new_dot = 2131231249;
    public static int shape_progress_view_bg = 2131231250;
    public static int share_bottom_app_name = 2131231251;
    public static int share_bottom_app_qr = 2131231252;
    public static int share_bottom_logo = 2131231253;
    public static int share_complain = 2131231254;
    public static int share_complain_image_item_add = 2131231255;
    public static int share_complain_image_item_delete = 2131231256;
    public static int share_download = 2131231257;
    public static int share_vallenix = 2131231258;
    public static int share_item_bg = 2131231259;
    public static int share_qq = 2131231260;
    public static int share_qzone = 2131231261;
    public static int share_wechat = 2131231262;
    public static int share_wechat_moment = 2131231263;
    public static int share_wechat_timeline = 2131231264;
    public static int share_weibo = 2131231265;
    public static int share_xiaohongshu = 2131231266;
    public static int shenlun_capture_crop_tips = 2131231267;
    public static int shenlun_capture_tips = 2131231268;
    public static int shenlun_round_blue_50 = 2131231269;
    public static int shenlun_round_white_15 = 2131231270;
    public static int spinner_arrow_blue = 2131231271;
    public static int spinner_arrow_gray = 2131231272;
    /**
     * The three star names take 2131231273, 2131231274 and 2131231275 in the order written: half,
     * off, on.
     */
    public static int star_half = 2131231273;
    public static int star_off = 2131231274;
    public static int star_on = 2131231275;
    public static int switch_blue = 2131231276;
    public static int switch_blue_track = 2131231277;
    public static int switch_button_thumb = 2131231278;
    public static int switch_button_thumb_selecor = 2131231279;
    public static int switch_button_track_selecor = 2131231280;
    public static int switch_gray_track = 2131231281;
    public static int switch_off_blue = 2131231282;
    public static int switch_off_track = 2131231283;
    public static int switch_on_blue = 2131231284;
    public static int switch_on_track = 2131231285;
    public static int switch_thumb = 2131231286;
    public static int tab_item_bg = 2131231287;
    public static int test_level_drawable = 2131231288;
    public static int text_collapse = 2131231289;
    public static int text_expand = 2131231290;
    public static int title_bar_back = 2131231291;
    public static int title_bar_back_black = 2131231292;
    public static int title_bar_back_white = 2131231293;
    public static int title_bar_close = 2131231294;
    public static int title_bar_delete = 2131231295;
    public static int title_bar_edit = 2131231296;
    public static int title_bar_favorite = 2131231297;
    public static int title_bar_favorited = 2131231298;
    public static int title_bar_filter = 2131231299;
    public static int title_bar_more = 2131231300;
    public static int title_bar_share = 2131231301;
    public static int title_bar_share_white = 2131231302;
    public static int title_bar_switch = 2131231303;
    public static int tooltip_frame_dark = 2131231304;
    public static int tooltip_frame_light = 2131231305;
    /**
     * The four tree_node groups each use suffixes 0 to 2, and their values still follow
     * declaration order. tree_node_2 holds 2131231308, and tree_node_collapse_0 just after it
     * holds 2131231309.
     */
    public static int tree_node_0 = 2131231306;
    public static int tree_node_1 = 2131231307;
    public static int tree_node_2 = 2131231308;
    public static int tree_node_collapse_0 = 2131231309;
    public static int tree_node_collapse_1 = 2131231310;
    public static int tree_node_collapse_2 = 2131231311;
    public static int tree_node_expand_0 = 2131231312;
    public static int tree_node_expand_1 = 2131231313;
    public static int tree_node_expand_2 = 2131231314;
    public static int tree_node_unexpandable_0 = 2131231315;
    public static int tree_node_unexpandable_1 = 2131231316;
    public static int tree_node_unexpandable_2 = 2131231317;
    /**
     * If one field were reassigned to another field's value, two names would share that value. A
     * lookup from value back to name would then become ambiguous. As written, every value maps to
     * exactly one name.
     */
    public static int user_avatar_default = 2131231318;
    public static int utils_toast_bg = 2131231319;
    public static int white_radius = 2131231320;
    /**
     * Last value of the run, 2131231321. It sits at position 560, so 2131231321 minus 2131230761
     * plus one is 561, which equals the field count. That equality, together with the strictly
     * ascending order, means the run has no gaps and no repeats. The value is still 16252326 below
     * Integer.MAX_VALUE, so adding one to any value here cannot overflow an int.
     */
    public static int wrong = 2131231321;
}
