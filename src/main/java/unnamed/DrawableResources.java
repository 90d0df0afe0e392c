/*
 * Declares a table of named int values and nothing else: there are no methods and no instance
 * state, only static fields whose initializers run once, when the class is first initialized.
 * Callers read a field by class name, such as DrawableResources.card_bg, and get the int assigned
 * here unless some code has since written a new value into it. No call order is required, because
 * the first read of any one field initializes all of them together. The values rise strictly from
 * the top of the class to the bottom, so no two fields hold the same number.
 */
package unnamed;

/**
 * Being abstract with no declared constructor, the class cannot be created with new, though the
 * implicit constructor still allows a subclass. A subclass gets no copies of these fields: static
 * fields belong to this class alone, so an access through any subclass name reads and writes the
 * same slot.
 */
public abstract class DrawableResources {
    /**
     * None of the fields is final, so none is a compile-time constant. Code in other classes
     * therefore reads the field at run time instead of having 2131230761 copied in. A field also
     * cannot serve as a switch case label, which needs a constant expression, so callers must
     * compare with == instead. Any assignment made elsewhere changes what every later reader sees.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230761;
    /**
     * With the field above, this starts an unbroken run of 79 fields holding 2131230761 through
     * 2131230839, each exactly one above the line before. Within the run, a field plus n equals
     * the field n lines further down; for example, abc_ab_share_pack_mtrl_alpha + 2 gives
     * 2131230763, the value of abc_btn_borderless_material.
     */
    public static int abc_action_bar_item_background_material = 2131230762;
    public static int abc_btn_borderless_material = 2131230763;
    public static int abc_btn_check_material = 2131230764;
    public static int abc_btn_check_material_anim = 2131230765;
    public static int abc_btn_check_to_on_mtrl_000 = 2131230766;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230767;
    public static int abc_btn_colored_material = 2131230768;
    public static int abc_btn_default_mtrl_shape = 2131230769;
    public static int abc_btn_radio_material = 2131230770;
    public static int abc_btn_radio_material_anim = 2131230771;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230772;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230773;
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
    public static int abc_vector_test = 2131230839;
    /**
     * The first run ends above this line: 2131230839 is followed by 2131230842, a step of 3.
     * Arithmetic that crosses this boundary lands on nothing: abc_vector_test + 1 is 2131230840,
     * and since every value exceeds the one before it, no field in the class holds that number.
     */
    public static int analysis_progress_bg = 2131230842;
    public static int analysis_progress_thumb = 2131230843;
    /**
     * Steps stay uneven here: analysis_progress_thumb is 2131230843 and arrow_right is 2131230847,
     * and the line after arrow_right_gray_20dp jumps from 2131230848 to 2131230861. Code that maps
     * these values to positions must look them up rather than subtract a fixed base.
     */
    public static int arrow_right = 2131230847;
    public static int arrow_right_gray_20dp = 2131230848;
    /**
     * From here down to device_btn_light_blue the values again run without a break: 48 fields from
     * 2131230861 to 2131230908. The 47 between the two ends matches 47 steps of one.
     */
    public static int avd_hide_password = 2131230861;
    public static int avd_show_password = 2131230862;
    public static int bg_list_item_pressed = 2131230863;
    public static int bg_ubbselector_popup_main = 2131230864;
    public static int bg_ubbselector_popup_main_left = 2131230865;
    public static int bg_ubbselector_popup_main_right = 2131230866;
    public static int blank_image = 2131230867;
    public static int bottom_dialog_bg = 2131230868;
    public static int btn_checkbox_checked_mtrl = 2131230869;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230870;
    public static int btn_checkbox_unchecked_mtrl = 2131230871;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230872;
    public static int btn_highlightarea_color_blue = 2131230873;
    public static int btn_highlightarea_color_delete = 2131230874;
    public static int btn_highlightarea_color_green = 2131230875;
    public static int btn_highlightarea_color_pink = 2131230876;
    public static int btn_radio_off_mtrl = 2131230877;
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
    /**
     * A step of 39 separates 2131230908 above from 2131230947 here. A new unbroken run of 40
     * fields continues from this line to food_chicken at 2131230986.
     */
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
    /**
     * These two fields sit between fbui_rec_mask and file_icon_type_dir although their names would
     * sort elsewhere. Their values, 2131230967 and 2131230968, still continue the run, so position
     * in the class follows value, not name.
     */
    public static int vallenix_default_img = 2131230967;
    public static int vallenix_default_img_bg = 2131230968;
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
    public static int food_bread = 2131230984;
    public static int food_cheese = 2131230985;
    public static int food_chicken = 2131230986;
    /**
     * After food_chicken the values thin out: 2131230986, then 2131230988, 2131231009 and
     * 2131231028, which are steps of 2, 21 and 19. The fields from here to health_wechat are
     * therefore not evenly spaced.
     */
    public static int health_arrow_little = 2131230988;
    public static int health_dialog_close_gray = 2131231009;
    public static int health_share = 2131231028;
    public static int health_steps_auth = 2131231029;
    public static int health_title_bar_back_arrow = 2131231030;
    public static int health_triangle_round = 2131231031;
    public static int health_wechat = 2131231032;
    public static int hint_dialog_default_bg = 2131231035;
    /**
     * Three consecutive values, 2131231047 to 2131231049, start here. A step of 7 then leads to
     * horizontal_divider_6 at 2131231056, which opens a run of 7 fields ending at
     * ic_keyboard_black_24dp, 2131231062.
     */
    public static int home_devices_add_bg = 2131231047;
    public static int home_dialog_close = 2131231048;
    public static int home_dialog_close_cross = 2131231049;
    public static int horizontal_divider_6 = 2131231056;
    public static int ic_arrow_back_black_24 = 2131231057;
    public static int ic_bar_back_normal = 2131231058;
    public static int ic_bar_back_pressed = 2131231059;
    public static int ic_clear_black_24 = 2131231060;
    public static int ic_clock_black_24dp = 2131231061;
    public static int ic_keyboard_black_24dp = 2131231062;
    /**
     * Values skip two numbers after 2131231062 and resume at 2131231065. The run continues one by
     * one to img_ubbselector_popup_arrow_below at 2131231078, 14 fields in all.
     */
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
    /**
     * A step of 6 leads to this field, which opens the longest run after the first: 83 fields from
     * 2131231084 to nutrient_protein at 2131231166.
     */
    public static int list_empty = 2131231084;
    public static int list_item_bg = 2131231085;
    public static int list_scroll = 2131231086;
    public static int list_tab_indicator = 2131231087;
    public static int load_empty_icon = 2131231088;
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
     * The ten mtrl_switch_thumb fields from here hold 2131231138 to 2131231147 in line order. A
     * field's neighbour in this stretch is therefore its value plus or minus one.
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
    /**
     * The jump from 2131231166 to 2131231181 is 15. From here to pull_down_refresh_header_arrow,
     * 11 values rise by one each, after which red_dot skips to 2131231193.
     */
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
    /**
     * red_dot at 2131231193 and the four fields after it, through right at 2131231197, rise by
     * one. search_bar_delete then jumps 26, to 2131231223.
     */
    public static int red_dot = 2131231193;
    public static int report_semicircle_progress_bg = 2131231194;
    public static int report_semicircle_progress_fg = 2131231195;
    public static int report_semicircle_progress_indicator = 2131231196;
    public static int right = 2131231197;
    /**
     * Six fields here hold 2131231223 to 2131231228. The next one, shadow_background, jumps 9 to
     * 2131231237 and starts a run of 30 that ends at share_xiaohongshu, 2131231266.
     */
    public static int search_bar_delete = 2131231223;
    public static int search_bar_search = 2131231224;
    public static int selected_blue_right_top = 2131231225;
    public static int selector_bg_btn = 2131231226;
    public static int selector_list_item_bg = 2131231227;
    public static int selector_toast_image = 2131231228;
    public static int shadow_background = 2131231237;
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
    /**
     * share_vallenix at 2131231258 sits between share_download and share_item_bg by value, not by
     * name. Order by value holds here as well.
     */
    public static int share_vallenix = 2131231258;
    public static int share_item_bg = 2131231259;
    public static int share_qq = 2131231260;
    public static int share_qzone = 2131231261;
    public static int share_wechat = 2131231262;
    public static int share_wechat_moment = 2131231263;
    public static int share_wechat_timeline = 2131231264;
    public static int share_weibo = 2131231265;
    public static int share_xiaohongshu = 2131231266;
    /**
     * The last run begins after a step of 5. It holds 51 fields from 2131231271 to wrong at
     * 2131231321, each one above the field before.
     */
    public static int spinner_arrow_blue = 2131231271;
    public static int spinner_arrow_gray = 2131231272;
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
     * The tree_node fields come in sets of three with consecutive values. For example, tree_node_0
     * + 2 is 2131231308, the value of tree_node_2, and tree_node_expand_0 + 1 equals
     * tree_node_expand_1. That arithmetic holds only because each set lies inside one unbroken
     * run.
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
    public static int user_avatar_default = 2131231318;
    public static int utils_toast_bg = 2131231319;
    public static int white_radius = 2131231320;
    /**
     * The highest value, 2131231321, is 560 above the lowest, 2131230761. It stays below the int
     * limit of 2147483647, so every initializer fits an int without overflow. A field added after
     * this line would need a value above 2131231321 to keep values rising down the class.
     */
    public static int wrong = 2131231321;
}
