/*
 * Maps each string name to a distinct int value through public static fields on a class that
 * cannot be instantiated. The names fall into prefix groups. Within a group, the numbers rise with
 * the alphabetical order of the names, not with the order of declaration. The fields are not
 * final, so none of them is a compile-time constant and each read returns whatever value was last
 * assigned.
 */
package com.dorvinia.cylavik.netcheck;

/**
 * The class is final and its only constructor is private, so it has no instances or subclasses and
 * serves purely as a holder of static fields.
 */
public final class R$string {
    /**
     * Values in this abc_ block run without gaps from 2131820547 to 2131820573, one step per name
     * in alphabetical order; for example, abc_capital_off at 2131820553 sits just before
     * abc_capital_on at 2131820554.
     */
    public static int abc_action_bar_home_description = 2131820547;
    public static int abc_action_bar_up_description = 2131820548;
    public static int abc_action_menu_overflow_description = 2131820549;
    public static int abc_action_mode_done = 2131820550;
    public static int abc_activity_chooser_view_see_all = 2131820551;
    public static int abc_activitychooserview_choose_application = 2131820552;
    public static int abc_capital_off = 2131820553;
    public static int abc_capital_on = 2131820554;
    public static int abc_menu_alt_shortcut_label = 2131820555;
    public static int abc_menu_ctrl_shortcut_label = 2131820556;
    public static int abc_menu_delete_shortcut_label = 2131820557;
    public static int abc_menu_enter_shortcut_label = 2131820558;
    public static int abc_menu_function_shortcut_label = 2131820559;
    public static int abc_menu_meta_shortcut_label = 2131820560;
    public static int abc_menu_shift_shortcut_label = 2131820561;
    public static int abc_menu_space_shortcut_label = 2131820562;
    public static int abc_menu_sym_shortcut_label = 2131820563;
    public static int abc_prepend_shortcut_label = 2131820564;
    public static int abc_search_hint = 2131820565;
    public static int abc_searchview_description_clear = 2131820566;
    public static int abc_searchview_description_query = 2131820567;
    public static int abc_searchview_description_search = 2131820568;
    public static int abc_searchview_description_submit = 2131820569;
    public static int abc_searchview_description_voice = 2131820570;
    public static int abc_shareactionprovider_share_with = 2131820571;
    public static int abc_shareactionprovider_share_with_application = 2131820572;
    public static int abc_toolbar_collapse_description = 2131820573;

    /**
     * These values are not declared in numeric order: check_failed at 2131821336 follows
     * cdn_check_failed at 2131821248, then re_connect jumps to 2131825600 before check_net_disconn
     * falls back to 2131821339.
     */
    public static int cdn_check_failed = 2131821248;
    public static int check_failed = 2131821336;
    public static int re_connect = 2131825600;
    public static int check_net_disconn = 2131821339;
    public static int check_cdn_address = 2131821321;
    public static int app_path = 2131820880;
    public static int email_subject = 2131821988;
    public static int cancel = 2131821213;
    public static int error = 2131822000;
    public static int message_permission_always_failed = 2131824606;
    public static int message_permission_rationale = 2131824607;
    /**
     * The permission_name_ entries take consecutive values, from 2131825224 for accounts to
     * 2131825233 for storage, matching the alphabetical order of their suffixes.
     */
    public static int permission_name_accounts = 2131825224;
    public static int permission_name_calendar = 2131825225;
    public static int permission_name_camera = 2131825226;
    public static int permission_name_contacts = 2131825227;
    public static int permission_name_location = 2131825228;
    public static int permission_name_microphone = 2131825229;
    public static int permission_name_phone = 2131825230;
    public static int permission_name_sensors = 2131825231;
    public static int permission_name_sms = 2131825232;
    public static int permission_name_storage = 2131825233;

    /**
     * cdn_connect_err (2131821250) is one above cdn_check_success (2131821249), which in turn is
     * one above cdn_check_failed at the top of the earlier block, following the alphabetical order
     * of the names.
     */
    public static int cdn_connect_err = 2131821250;
    public static int cdn_check_success = 2131821249;

    /**
     * As a worked check of the ordering, net_checker_check at 2131825018 falls between net_checker
     * at 2131825017 and net_checker_content at 2131825019, even though it is declared after
     * net_checker_wechat_report at 2131825062.
     */
    public static int net_checker = 2131825017;
    public static int net_checker_error_end = 2131825020;
    public static int net_checker_content = 2131825019;
    public static int net_checker_report = 2131825022;
    public static int net_checker_wechat_report = 2131825062;
    public static int net_checker_check = 2131825018;
    public static int net_checker_ok_end = 2131825021;
    public static int net_checker_report_failed = 2131825023;
    public static int net_checker_report_success = 2131825024;
    public static int net_checker_speed = 2131825025;
    public static int net_checker_uploading = 2131825026;
    /**
     * The net_checker_utils_ entries span 2131825027 for api to 2131825061 for yk_id. A search by
     * value must not assume that neighbouring declarations hold neighbouring numbers, since time
     * at 2131825055 is followed by conn_error at 2131825032.
     */
    public static int net_checker_utils_time = 2131825055;
    public static int net_checker_utils_conn_error = 2131825032;
    public static int net_checker_utils_conn_info_text = 2131825037;
    public static int net_checker_utils_network_type = 2131825046;
    public static int net_checker_utils_network_type_not_get = 2131825047;
    public static int net_checker_utils_unknown = 2131825058;
    public static int net_checker_utils_conn_info2 = 2131825035;
    public static int net_checker_utils_conn_success = 2131825039;
    public static int net_checker_utils_audio_cdn_result = 2131825030;
    public static int net_checker_utils_audio_cdn_current = 2131825029;
    public static int net_checker_utils_photo_cdn_result = 2131825049;
    public static int net_checker_utils_photo_cdn_current = 2131825048;
    public static int net_checker_utils_conn_info = 2131825034;
    public static int net_checker_utils_conn_info_boce = 2131825036;
    public static int net_checker_utils_ip = 2131825045;
    public static int net_checker_utils_http = 2131825043;
    public static int net_checker_utils_httpdns = 2131825044;
    public static int net_checker_utils_appdns = 2131825028;
    public static int net_checker_utils_api = 2131825027;
    public static int net_checker_utils_tracerout = 2131825056;
    public static int net_checker_utils_tracerout_failed = 2131825057;
    public static int net_checker_utils_ssl = 2131825052;
    public static int net_checker_utils_resolve = 2131825051;
    public static int net_checker_utils_tcp = 2131825054;
    public static int net_checker_utils_channel = 2131825031;
    public static int net_checker_utils_user_id = 2131825059;
    public static int net_checker_utils_yk_id = 2131825061;
    public static int net_checker_utils_device_id = 2131825040;
    public static int net_checker_utils_version = 2131825060;
    public static int net_checker_utils_system = 2131825053;
    public static int net_checker_utils_device_info = 2131825041;
    public static int net_checker_utils_conn_normal = 2131825038;
    public static int net_checker_utils_dividing_line = 2131825042;
    public static int net_checker_utils_conn_exception = 2131825033;
    /**
     * The net_err_ block occupies 2131825063 through 2131825068 in declaration order, directly
     * after net_checker_wechat_report at 2131825062.
     */
    public static int net_err_feedback_content_null = 2131825063;
    public static int net_err_feedback_failed = 2131825064;
    public static int net_err_feedback_failed_contact_us = 2131825065;
    public static int net_err_feedback_failed_i_know = 2131825066;
    public static int net_err_feedback_ok = 2131825067;
    public static int net_err_reload = 2131825068;

    public static int title_dialog = 2131826689;
    public static int status_bar_notification_info_overflow = 2131826591;

    /**
     * The name net_check_utils_ sorts before net_checker, so these values, 2131825010 to
     * 2131825016, sit just below net_checker at 2131825017; isRoaming at 2131825013 lands between
     * download and quality because d < i < q.
     */
    public static int net_check_utils_currentnetworktype = 2131825010;
    public static int net_check_utils_quality = 2131825014;
    public static int net_check_utils_dbm = 2131825011;
    public static int net_check_utils_download = 2131825012;
    public static int net_check_utils_rate = 2131825015;
    public static int net_check_utils_isRoaming = 2131825013;
    public static int net_check_utils_usevpn = 2131825016;
    /**
     * The checking_ values lie in 2131821342 to 2131821350, with checking_btn_text lowest and
     * checking_tips highest, despite their declaration order.
     */
    public static int checking_net_info = 2131821345;
    public static int checking_device_info = 2131821344;
    public static int checking_cdn_info = 2131821343;
    public static int checking_server_disconn = 2131821347;
    public static int checking_please_wait = 2131821346;
    public static int checking_server_disconn_tips = 2131821348;
    public static int checking_start = 2131821349;
    public static int checking_tips = 2131821350;
    public static int checking_btn_text = 2131821342;

    /**
     * request_cdn_list and its _empty and _err variants are consecutive, at 2131825809 to
     * 2131825811.
     */
    public static int request_cdn_list = 2131825809;
    public static int request_cdn_list_empty = 2131825810;
    public static int request_cdn_list_err = 2131825811;

    public static int app_name = 2131820878;
    /**
     * off at 2131825163 is lower than on at 2131825165, in line with alphabetical order, although
     * off is declared second.
     */
    public static int on = 2131825165;
    public static int off = 2131825163;

    /**
     * The entries from here to the end of the class keep no single range, yet no two fields
     * anywhere in the class share a value, so each one can be told apart by its number alone.
     */
    public static int appbar_scrolling_view_behavior = 2131820881;
    public static int bottom_sheet_behavior = 2131821191;
    public static int character_counter_pattern = 2131821283;
    public static int character_counter_content_description = 2131821281;
    public static int mtrl_chip_close_icon_content_description = 2131824835;
    public static int password_toggle_content_description = 2131825202;
    public static int fab_transformation_scrim_behavior = 2131822030;
    public static int fab_transformation_sheet_behavior = 2131822031;
    public static int hide_bottom_view_on_scroll_behavior = 2131822378;
    public static int iv_end = 2131823029;
    public static int key_end = 2131823055;
    public static int path_password_eye = 2131825203;
    public static int path_password_eye_mask_strike_through = 2131825204;
    public static int path_password_eye_mask_visible = 2131825205;
    public static int path_password_strike_through = 2131825206;
    public static int resume = 2131825817;
    public static int search_menu_title = 2131825945;
    public static int setting = 2131826027;

    /**
     * root_path is declared last, but its value, 2131825828, lies above resume (2131825817) and
     * below search_menu_title (2131825945), matching where its name sorts.
     */
    public static int root_path = 2131825828;

    /**
     * Declaring this constructor stops the language from adding an implicit public one.
     */
    private R$string() {
    }
}
