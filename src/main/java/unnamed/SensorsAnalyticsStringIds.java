/*
 * Holds 95 integer ids, one per named field, grouped by prefix into ad, common, debug, encrypt,
 * heatmap, popwindow, remote and visual entries. The values rise by one in the same alphabetical
 * order as the names, from 2131886403 to 2131886497, with no gaps or repeats. The fields are
 * public static but not final, so they are not compile-time constants: readers get the current
 * value, and an assignment anywhere changes it for every reader.
 */
package unnamed;

public abstract class SensorsAnalyticsStringIds {
    /**
     * The 29 ad entries take 2131886403 through 2131886431; this entry and ad_listener stand
     * outside the create_link, dialog, error and whitelist subgroups.
     */
    public static int sensors_analytics_ad_channel = 2131886403;
    /**
     * Eight create_link entries, 2131886404 through 2131886411: one for success and seven for
     * separate missing or failing inputs such as the callback, channel name, token and network.
     */
    public static int sensors_analytics_ad_create_link_callback_missing = 2131886404;
    public static int sensors_analytics_ad_create_link_channel_name_missing = 2131886405;
    public static int sensors_analytics_ad_create_link_common_redirect_url_missing = 2131886406;
    public static int sensors_analytics_ad_create_link_custom_url_error = 2131886407;
    public static int sensors_analytics_ad_create_link_no_network = 2131886408;
    public static int sensors_analytics_ad_create_link_response_data_error = 2131886409;
    public static int sensors_analytics_ad_create_link_success = 2131886410;
    public static int sensors_analytics_ad_create_link_template_id_missing = 2131886411;
    public static int sensors_analytics_ad_create_link_token_missing = 2131886412;
    /**
     * Six dialog entries, 2131886413 through 2131886418.
     */
    public static int sensors_analytics_ad_dialog_activate = 2131886413;
    public static int sensors_analytics_ad_dialog_cancel = 2131886414;
    public static int sensors_analytics_ad_dialog_content = 2131886415;
    public static int sensors_analytics_ad_dialog_ok = 2131886416;
    public static int sensors_analytics_ad_dialog_starting = 2131886417;
    public static int sensors_analytics_ad_dialog_title = 2131886418;
    /**
     * Eight error entries, 2131886419 through 2131886426, with a retry entry placed among the
     * failure kinds.
     */
    public static int sensors_analytics_ad_error_debug_fail_content = 2131886419;
    public static int sensors_analytics_ad_error_debug_fail_title = 2131886420;
    public static int sensors_analytics_ad_error_network = 2131886421;
    public static int sensors_analytics_ad_error_project = 2131886422;
    public static int sensors_analytics_ad_error_request = 2131886423;
    public static int sensors_analytics_ad_error_retry = 2131886424;
    public static int sensors_analytics_ad_error_url = 2131886425;
    public static int sensors_analytics_ad_error_whitelist = 2131886426;
    public static int sensors_analytics_ad_listener = 2131886427;
    /**
     * Four whitelist entries close the ad group at 2131886431.
     */
    public static int sensors_analytics_ad_whitelist_platform_error = 2131886428;
    public static int sensors_analytics_ad_whitelist_project_error = 2131886429;
    public static int sensors_analytics_ad_whitelist_request_falied = 2131886430;
    public static int sensors_analytics_ad_whitelist_request_success = 2131886431;
    /**
     * Five common entries, 2131886432 through 2131886436, not tied to any single feature group.
     */
    public static int sensors_analytics_common_cancel = 2131886432;
    public static int sensors_analytics_common_continue = 2131886433;
    public static int sensors_analytics_common_no = 2131886434;
    public static int sensors_analytics_common_ok = 2131886435;
    public static int sensors_analytics_common_title = 2131886436;
    /**
     * Nine debug entries, 2131886437 through 2131886445: two mode entries, three name entries,
     * three tip entries and a view title.
     */
    public static int sensors_analytics_debug_and_track = 2131886437;
    public static int sensors_analytics_debug_name_default = 2131886438;
    public static int sensors_analytics_debug_name_only = 2131886439;
    public static int sensors_analytics_debug_name_track = 2131886440;
    public static int sensors_analytics_debug_only = 2131886441;
    public static int sensors_analytics_debug_tip_off = 2131886442;
    public static int sensors_analytics_debug_tip_only = 2131886443;
    public static int sensors_analytics_debug_tip_track = 2131886444;
    public static int sensors_analytics_debug_view_title = 2131886445;
    /**
     * Seven encrypt entries, 2131886446 through 2131886452: one pass entry, with the rest split by
     * failure cause.
     */
    public static int sensors_analytics_encrypt_disable = 2131886446;
    public static int sensors_analytics_encrypt_fail = 2131886447;
    public static int sensors_analytics_encrypt_key_null = 2131886448;
    public static int sensors_analytics_encrypt_pass = 2131886449;
    public static int sensors_analytics_encrypt_sdk_fail = 2131886450;
    public static int sensors_analytics_encrypt_verify_fail_type = 2131886451;
    public static int sensors_analytics_encrypt_verify_fail_version = 2131886452;
    /**
     * Six heatmap entries, 2131886453 through 2131886458.
     */
    public static int sensors_analytics_heatmap = 2131886453;
    public static int sensors_analytics_heatmap_dialog_error = 2131886454;
    public static int sensors_analytics_heatmap_mobile_name = 2131886455;
    public static int sensors_analytics_heatmap_network_fail = 2131886456;
    public static int sensors_analytics_heatmap_sdk_fail = 2131886457;
    public static int sensors_analytics_heatmap_wifi_name = 2131886458;
    /**
     * The only popwindow entry, 2131886459, sits between the heatmap and remote groups.
     */
    public static int sensors_analytics_popwindow_fail = 2131886459;
    /**
     * Thirteen remote entries, 2131886460 through 2131886472, seven of them tip_error entries.
     */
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
    /**
     * Twenty-five visual entries, 2131886473 through 2131886497, the highest ids in the table.
     */
    public static int sensors_analytics_visual = 2131886473;
    public static int sensors_analytics_visual_appid_error = 2131886474;
    public static int sensors_analytics_visual_cache_error = 2131886475;
    public static int sensors_analytics_visual_cache_no_property_error = 2131886476;
    public static int sensors_analytics_visual_code_loading = 2131886477;
    public static int sensors_analytics_visual_code_title = 2131886478;
    public static int sensors_analytics_visual_config_error = 2131886479;
    public static int sensors_analytics_visual_dialog_error = 2131886480;
    public static int sensors_analytics_visual_event_error = 2131886481;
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
}
