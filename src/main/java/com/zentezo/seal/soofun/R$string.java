/*
 * Gives one int identifier per string resource, for code that looks up text through the Android
 * resource system by name instead of using a literal. Like the other resource holders, the class
 * has only static fields and a private constructor, so there is no shared state and no required
 * call order. Every value carries the type byte 0x11 in the second byte of the 0xPPTTEEEE resource
 * ID form.
 */
package com.zentezo.seal.soofun;

/**
 * Because the fields are not final, a read gets the field's current value at run time instead of a
 * number inlined by the compiler. A string ID therefore cannot serve as a switch case label.
 */
public final class R$string {
    /**
     * Worked example: 0x7f110003 splits into package 0x7f, type 0x11 and entry 3. This is the
     * lowest value in the class, so no field here uses entries 0 to 2.
     */
    public static int abc_action_bar_home_description = 0x7f110003;
    public static int abc_action_bar_up_description = 0x7f110004;
    public static int abc_action_menu_overflow_description = 0x7f110005;
    public static int abc_action_mode_done = 0x7f110006;
    public static int abc_activity_chooser_view_see_all = 0x7f110007;
    public static int abc_activitychooserview_choose_application = 0x7f110008;
    public static int abc_capital_off = 0x7f110009;
    public static int abc_capital_on = 0x7f11000a;
    public static int abc_menu_alt_shortcut_label = 0x7f11000b;
    public static int abc_menu_ctrl_shortcut_label = 0x7f11000c;
    public static int abc_menu_delete_shortcut_label = 0x7f11000d;
    public static int abc_menu_enter_shortcut_label = 0x7f11000e;
    public static int abc_menu_function_shortcut_label = 0x7f11000f;
    public static int abc_menu_meta_shortcut_label = 0x7f110010;
    public static int abc_menu_shift_shortcut_label = 0x7f110011;
    public static int abc_menu_space_shortcut_label = 0x7f110012;
    public static int abc_menu_sym_shortcut_label = 0x7f110013;
    public static int abc_prepend_shortcut_label = 0x7f110014;
    public static int abc_search_hint = 0x7f110015;
    public static int abc_searchview_description_clear = 0x7f110016;
    public static int abc_searchview_description_query = 0x7f110017;
    public static int abc_searchview_description_search = 0x7f110018;
    public static int abc_searchview_description_submit = 0x7f110019;
    public static int abc_searchview_description_voice = 0x7f11001a;
    public static int abc_shareactionprovider_share_with = 0x7f11001b;
    public static int abc_shareactionprovider_share_with_application = 0x7f11001c;
    public static int abc_toolbar_collapse_description = 0x7f11001d;
    /**
     * After abc_toolbar_collapse_description at 0x7f11001d, the index jumps by 0x131 (305) to
     * 0x7f11014e. app_path then skips 0x7f11014f. Adjacent names therefore say nothing about
     * adjacent values.
     */
    public static int app_name = 0x7f11014e;
    public static int app_path = 0x7f110150;
    public static int appbar_scrolling_view_behavior = 0x7f110151;
    public static int bottom_sheet_behavior = 0x7f110287;
    public static int bottomsheet_action_expand_halfway = 0x7f110289;
    public static int cancel = 0x7f11029d;
    public static int character_counter_content_description = 0x7f1102e1;
    public static int character_counter_overflowed_content_description = 0x7f1102e2;
    public static int character_counter_pattern = 0x7f1102e3;
    public static int clear_text_end_icon_content_description = 0x7f110333;
    /**
     * The diagnosis_ fields form one unbroken run from 0x7f110492 to 0x7f1104b8, which is 39
     * entries for 39 names. Their order is byte-wise, so capital letters sort before lowercase:
     * connInfo (0x7f110496) comes before connect (0x7f110497), and netInfo (0x7f1104a4) comes
     * before nettype (0x7f1104a5).
     */
    public static int diagnosis_addipv4 = 0x7f110492;
    public static int diagnosis_addipv6 = 0x7f110493;
    public static int diagnosis_back = 0x7f110494;
    public static int diagnosis_complete = 0x7f110495;
    public static int diagnosis_connInfo = 0x7f110496;
    public static int diagnosis_connect = 0x7f110497;
    public static int diagnosis_conntype = 0x7f110498;
    public static int diagnosis_connwait = 0x7f110499;
    public static int diagnosis_copylog = 0x7f11049a;
    public static int diagnosis_dnsping = 0x7f11049b;
    public static int diagnosis_dnswait = 0x7f11049c;
    public static int diagnosis_hosthttp = 0x7f11049d;
    public static int diagnosis_hostping = 0x7f11049e;
    public static int diagnosis_httpwait = 0x7f11049f;
    public static int diagnosis_ipv4 = 0x7f1104a0;
    public static int diagnosis_ipv6 = 0x7f1104a1;
    public static int diagnosis_mtu = 0x7f1104a2;
    public static int diagnosis_name = 0x7f1104a3;
    public static int diagnosis_netInfo = 0x7f1104a4;
    public static int diagnosis_nettype = 0x7f1104a5;
    public static int diagnosis_netwait = 0x7f1104a6;
    public static int diagnosis_operator = 0x7f1104a7;
    public static int diagnosis_pingwait = 0x7f1104a8;
    public static int diagnosis_portipv4 = 0x7f1104a9;
    public static int diagnosis_portipv6 = 0x7f1104aa;
    public static int diagnosis_proxy = 0x7f1104ab;
    public static int diagnosis_restart = 0x7f1104ac;
    /**
     * The four score_ fields are ordered alphabetically (bad, good, medium, unavailable), not by
     * rank. Code that maps a result to one of them must choose the field by name rather than by an
     * offset from score_bad; for example, score_bad + 1 gives score_good, not score_medium.
     */
    public static int diagnosis_score_bad = 0x7f1104ad;
    public static int diagnosis_score_good = 0x7f1104ae;
    public static int diagnosis_score_medium = 0x7f1104af;
    public static int diagnosis_score_unavailable = 0x7f1104b0;
    public static int diagnosis_signal = 0x7f1104b1;
    public static int diagnosis_start = 0x7f1104b2;
    public static int diagnosis_starttips = 0x7f1104b3;
    public static int diagnosis_tip_text = 0x7f1104b4;
    public static int diagnosis_title = 0x7f1104b5;
    public static int diagnosis_traceroute = 0x7f1104b6;
    public static int diagnosis_tracewait = 0x7f1104b7;
    public static int diagnosis_waittips = 0x7f1104b8;
    /**
     * From here the values jump again: 0x7f1105b3 follows diagnosis_waittips at 0x7f1104b8.
     */
    public static int error_icon_content_description = 0x7f1105b3;
    public static int exposed_dropdown_menu_content_description = 0x7f1105cd;
    public static int fab_transformation_scrim_behavior = 0x7f1105ce;
    public static int fab_transformation_sheet_behavior = 0x7f1105cf;
    public static int hide_bottom_view_on_scroll_behavior = 0x7f11072a;
    public static int icon_content_description = 0x7f11095b;
    public static int item_view_role_description = 0x7f1109b4;
    public static int iv_end = 0x7f1109b5;
    public static int key_end = 0x7f1109cf;
    /**
     * The material_ fields are mostly consecutive but have small holes. For example, hour_suffix
     * is 0x7f110fb2 and minute_selection is 0x7f110fb4, so 0x7f110fb3 is used by no field in this
     * class.
     */
    public static int material_clock_display_divider = 0x7f110fab;
    public static int material_clock_toggle_content_description = 0x7f110fac;
    public static int material_hour_selection = 0x7f110fb1;
    public static int material_hour_suffix = 0x7f110fb2;
    public static int material_minute_selection = 0x7f110fb4;
    public static int material_minute_suffix = 0x7f110fb5;
    public static int material_motion_easing_accelerated = 0x7f110fb6;
    public static int material_motion_easing_decelerated = 0x7f110fb7;
    public static int material_motion_easing_emphasized = 0x7f110fb8;
    public static int material_motion_easing_linear = 0x7f110fb9;
    public static int material_motion_easing_standard = 0x7f110fba;
    public static int material_slider_range_end = 0x7f110fc0;
    public static int material_slider_range_start = 0x7f110fc1;
    public static int material_timepicker_am = 0x7f110fc3;
    public static int material_timepicker_clock_mode_description = 0x7f110fc4;
    public static int material_timepicker_hour = 0x7f110fc5;
    public static int material_timepicker_minute = 0x7f110fc6;
    public static int material_timepicker_pm = 0x7f110fc7;
    public static int material_timepicker_select_time = 0x7f110fc8;
    public static int material_timepicker_text_input_mode_description = 0x7f110fc9;
    /**
     * The two message_permission_ fields sit next to each other, at 0x7f110fde and 0x7f110fdf.
     */
    public static int message_permission_always_failed = 0x7f110fde;
    public static int message_permission_rationale = 0x7f110fdf;
    public static int mtrl_badge_numberless_content_description = 0x7f1110c2;
    public static int mtrl_chip_close_icon_content_description = 0x7f1110c3;
    public static int mtrl_exceed_max_badge_number_content_description = 0x7f1110c4;
    public static int mtrl_exceed_max_badge_number_suffix = 0x7f1110c5;
    /**
     * The mtrl_picker_ fields run without gaps from 0x7f1110c6 to 0x7f1110e4, which is 31 entries,
     * and continue the mtrl_ run that starts at 0x7f1110c2.
     */
    public static int mtrl_picker_a11y_next_month = 0x7f1110c6;
    public static int mtrl_picker_a11y_prev_month = 0x7f1110c7;
    public static int mtrl_picker_announce_current_selection = 0x7f1110c8;
    public static int mtrl_picker_cancel = 0x7f1110c9;
    public static int mtrl_picker_confirm = 0x7f1110ca;
    public static int mtrl_picker_date_header_selected = 0x7f1110cb;
    public static int mtrl_picker_date_header_title = 0x7f1110cc;
    public static int mtrl_picker_date_header_unselected = 0x7f1110cd;
    public static int mtrl_picker_day_of_week_column_header = 0x7f1110ce;
    public static int mtrl_picker_invalid_format = 0x7f1110cf;
    public static int mtrl_picker_invalid_format_example = 0x7f1110d0;
    public static int mtrl_picker_invalid_format_use = 0x7f1110d1;
    public static int mtrl_picker_invalid_range = 0x7f1110d2;
    public static int mtrl_picker_navigate_to_year_description = 0x7f1110d3;
    public static int mtrl_picker_out_of_range = 0x7f1110d4;
    public static int mtrl_picker_range_header_only_end_selected = 0x7f1110d5;
    public static int mtrl_picker_range_header_only_start_selected = 0x7f1110d6;
    public static int mtrl_picker_range_header_selected = 0x7f1110d7;
    public static int mtrl_picker_range_header_title = 0x7f1110d8;
    public static int mtrl_picker_range_header_unselected = 0x7f1110d9;
    public static int mtrl_picker_save = 0x7f1110da;
    public static int mtrl_picker_text_input_date_hint = 0x7f1110db;
    public static int mtrl_picker_text_input_date_range_end_hint = 0x7f1110dc;
    public static int mtrl_picker_text_input_date_range_start_hint = 0x7f1110dd;
    public static int mtrl_picker_text_input_day_abbr = 0x7f1110de;
    public static int mtrl_picker_text_input_month_abbr = 0x7f1110df;
    public static int mtrl_picker_text_input_year_abbr = 0x7f1110e0;
    public static int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1110e1;
    public static int mtrl_picker_toggle_to_day_selection = 0x7f1110e2;
    public static int mtrl_picker_toggle_to_text_input_mode = 0x7f1110e3;
    public static int mtrl_picker_toggle_to_year_selection = 0x7f1110e4;
    public static int password_toggle_content_description = 0x7f111232;
    public static int path_password_eye = 0x7f111233;
    public static int path_password_eye_mask_strike_through = 0x7f111234;
    public static int path_password_eye_mask_visible = 0x7f111235;
    public static int path_password_strike_through = 0x7f111236;
    /**
     * The ten permission_name_ fields fill 0x7f111248 through 0x7f111251 exactly, one entry per
     * name in alphabetical order.
     */
    public static int permission_name_accounts = 0x7f111248;
    public static int permission_name_calendar = 0x7f111249;
    public static int permission_name_camera = 0x7f11124a;
    public static int permission_name_contacts = 0x7f11124b;
    public static int permission_name_location = 0x7f11124c;
    public static int permission_name_microphone = 0x7f11124d;
    public static int permission_name_phone = 0x7f11124e;
    public static int permission_name_sensors = 0x7f11124f;
    public static int permission_name_sms = 0x7f111250;
    public static int permission_name_storage = 0x7f111251;
    /**
     * resume and root_path leave a gap of 0x0a between them (0x7f111499 to 0x7f1114a4), and
     * search_menu_title jumps further to 0x7f111519.
     */
    public static int resume = 0x7f111499;
    public static int root_path = 0x7f1114a4;
    public static int search_menu_title = 0x7f111519;
    public static int setting = 0x7f11156b;
    public static int status_bar_notification_info_overflow = 0x7f11179f;
    /**
     * title_dialog, at 0x7f111801, has the highest value in this class.
     */
    public static int title_dialog = 0x7f111801;

    /**
     * The private constructor keeps the class a static holder only; it cannot be instantiated.
     */
    private R$string() {
    }
}
