/*
 * Maps layout names to packed 32-bit resource identifiers. It is a single class of static int
 * fields, with no methods and no logic beyond the stored numbers. Every value follows the Android
 * resource ID layout: the top byte is 0x7f and the second byte is 0x0d for every field here, so
 * fields differ only in the low 16 bits, their entry index. Fields are declared in alphabetical
 * order of name, and their values rise strictly down the list, so the two orders agree and no two
 * fields share a number. Nothing in the class resolves, inflates or checks a layout; it only holds
 * the identifiers that name them.
 */
package com.zentezo.heiye.square;

/**
 * Final class whose only constructor is private, so it can be neither subclassed nor instantiated
 * from outside. Its 516 fields are reached only statically. They are not declared final, so they
 * are not compile-time constant expressions. Reading one is a runtime static field access after
 * class initialization. None can appear as a case label in a switch statement, so any branching on
 * these ids has to use ordinary equality comparisons.
 */
public final class R$layout {
    /**
     * Entry index 0 under the shared 0x7f0d prefix. The abc_ names on this and the following lines
     * take indices 0x0000 through 0x001b, that is 0 to 27, one per line with no break, 28 fields
     * in all. Other code should refer to the field rather than copy the literal value, because the
     * field name is the only link kept here between a number and the layout it identifies.
     */
    public static int abc_action_bar_title_item = 0x7f0d0000;
    public static int abc_action_bar_up_container = 0x7f0d0001;
    public static int abc_action_menu_item_layout = 0x7f0d0002;
    public static int abc_action_menu_layout = 0x7f0d0003;
    public static int abc_action_mode_bar = 0x7f0d0004;
    public static int abc_action_mode_close_item_material = 0x7f0d0005;
    public static int abc_activity_chooser_view = 0x7f0d0006;
    public static int abc_activity_chooser_view_list_item = 0x7f0d0007;
    public static int abc_alert_dialog_button_bar_material = 0x7f0d0008;
    public static int abc_alert_dialog_material = 0x7f0d0009;
    public static int abc_alert_dialog_title_material = 0x7f0d000a;
    public static int abc_cascading_menu_item_layout = 0x7f0d000b;
    public static int abc_dialog_title_material = 0x7f0d000c;
    public static int abc_expanded_menu_layout = 0x7f0d000d;
    public static int abc_list_menu_item_checkbox = 0x7f0d000e;
    public static int abc_list_menu_item_icon = 0x7f0d000f;
    public static int abc_list_menu_item_layout = 0x7f0d0010;
    public static int abc_list_menu_item_radio = 0x7f0d0011;
    public static int abc_popup_menu_header_item_layout = 0x7f0d0012;
    public static int abc_popup_menu_item_layout = 0x7f0d0013;
    public static int abc_screen_content_include = 0x7f0d0014;
    public static int abc_screen_simple = 0x7f0d0015;
    public static int abc_screen_simple_overlay_action_mode = 0x7f0d0016;
    public static int abc_screen_toolbar = 0x7f0d0017;
    public static int abc_search_dropdown_item_icons_2line = 0x7f0d0018;
    public static int abc_search_view = 0x7f0d0019;
    public static int abc_select_dialog_material = 0x7f0d001a;
    public static int abc_tooltip = 0x7f0d001b;
    /**
     * Numbering jumps from index 27 (0x001b) on the previous line to 111 (0x006f) here, so
     * consecutive fields do not always differ by one. An id must never be derived from another by
     * adding an offset. For example, abc_tooltip plus 1 gives 0x7f0d001c, and no field in this
     * class holds that value. Each number is valid only as the value of its own named field.
     */
    public static int activity_endisable_service = 0x7f0d006f;
    public static int activity_image_crop = 0x7f0d0070;
    public static int activity_image_preview = 0x7f0d0071;
    public static int activity_image_selector = 0x7f0d0072;
    public static int activity_lzs_auth_result = 0x7f0d0073;
    public static int activity_lzs_authorize = 0x7f0d0074;
    public static int activity_lzs_bank_card_info = 0x7f0d0075;
    public static int activity_lzs_company_info = 0x7f0d0076;
    public static int activity_lzs_confirm_remittance = 0x7f0d0077;
    public static int activity_lzs_extra_info = 0x7f0d0078;
    public static int activity_lzs_h5 = 0x7f0d0079;
    /**
     * Smaller steps appear within this activity_ group as well: 0x0079 to 0x007b here, then 0x007b
     * to 0x007e on the next line. Gaps can occur inside a single name prefix, not only between
     * prefixes.
     */
    public static int activity_push_kit_main = 0x7f0d007b;
    public static int activity_test_push_app = 0x7f0d007e;
    public static int activity_userdiag = 0x7f0d007f;
    /**
     * Index steps from 0x007f to 0x008f, a gap of 16. The authentication_ run that follows resumes
     * strict one-per-line numbering.
     */
    public static int applog_activity_simulate = 0x7f0d008f;
    /**
     * Starts a contiguous block of 27 authentication_ fields, indices 0x0090 (144) through 0x00aa
     * (170). Activity, fragment, dialog and view layouts are interleaved here purely by name. A
     * layout's kind cannot be inferred from where its number falls inside the block.
     */
    public static int authentication_activity_auth_entry = 0x7f0d0090;
    public static int authentication_activity_auth_web = 0x7f0d0091;
    public static int authentication_activity_minor_auth = 0x7f0d0092;
    public static int authentication_activity_upload_identity_info = 0x7f0d0093;
    public static int authentication_activity_verify_state_result = 0x7f0d0094;
    public static int authentication_common_dialog = 0x7f0d0095;
    public static int authentication_common_header = 0x7f0d0096;
    public static int authentication_confirm_dialog = 0x7f0d0097;
    public static int authentication_dialog_take_identity_photo_tip = 0x7f0d0098;
    public static int authentication_fragment_alipay_or_manual = 0x7f0d0099;
    public static int authentication_fragment_auth_server_agreement = 0x7f0d009a;
    public static int authentication_fragment_authorized_commit_failed = 0x7f0d009b;
    public static int authentication_fragment_authorized_success = 0x7f0d009c;
    public static int authentication_fragment_authorized_uploading = 0x7f0d009d;
    public static int authentication_fragment_authorizing = 0x7f0d009e;
    public static int authentication_fragment_input_identity_info = 0x7f0d009f;
    public static int authentication_fragment_make_choice_identity = 0x7f0d00a0;
    public static int authentication_fragment_minor_done_auth_tips = 0x7f0d00a1;
    public static int authentication_fragment_minor_guarder_take_agreed_photo = 0x7f0d00a2;
    public static int authentication_fragment_minor_not_auth_tips = 0x7f0d00a3;
    public static int authentication_fragment_take_identity_photo = 0x7f0d00a4;
    public static int authentication_popup_array_adapter_item = 0x7f0d00a5;
    public static int authentication_view_header_nav_tab = 0x7f0d00a6;
    public static int authentication_view_identity_card_select = 0x7f0d00a7;
    public static int authentication_view_interpret_edit_line_item = 0x7f0d00a8;
    public static int authentication_view_surface_camera = 0x7f0d00a9;
    public static int authentication_view_take_identity_image = 0x7f0d00aa;
    /**
     * The base_ block is the longest single-prefix run in the class. It spans 0x00ab (171) through
     * 0x010a (266) with no gap, 96 fields one per line. The first field after it,
     * bd_ocr_activity_camera at 0x010b, continues the count directly.
     */
    public static int base_activity_base = 0x7f0d00ab;
    public static int base_activity_image_preview = 0x7f0d00ac;
    public static int base_activity_live_red_packet_webview = 0x7f0d00ad;
    public static int base_activity_webview = 0x7f0d00ae;
    public static int base_banner_view = 0x7f0d00af;
    public static int base_car_dialog = 0x7f0d00b0;
    public static int base_confirm_dialog = 0x7f0d00b1;
    public static int base_countdown_dialog = 0x7f0d00b2;
    public static int base_dialog = 0x7f0d00b3;
    public static int base_dialog_list_footer_view = 0x7f0d00b4;
    public static int base_dialog_loading = 0x7f0d00b5;
    public static int base_dialog_multiple_title = 0x7f0d00b6;
    public static int base_dialog_multiseleter_list_footer_view = 0x7f0d00b7;
    public static int base_dialog_share = 0x7f0d00b8;
    public static int base_dialog_simple_confirm = 0x7f0d00b9;
    public static int base_double_button_dialog_footer = 0x7f0d00ba;
    public static int base_download_progress_dialog = 0x7f0d00bb;
    public static int base_fragment_empty_home = 0x7f0d00bc;
    public static int base_fragment_teenager_mode = 0x7f0d00bd;
    public static int base_fragment_web_view = 0x7f0d00be;
    public static int base_header = 0x7f0d00bf;
    public static int base_home_bottom_item = 0x7f0d00c0;
    /**
     * The base_inc_settings_btn_ names take 22 consecutive indices, 0x00c1 to 0x00d6. Where one
     * name is a prefix of another, the shorter one sorts first and gets the lower number. For
     * example, _text at 0x00d3 precedes _text_no_padding_horizontal at 0x00d4 and _text_plus at
     * 0x00d5. Likewise _switch (0x00d0) precedes _switch_new (0x00d1), since 'e' sorts before 'o'.
     */
    public static int base_inc_settings_btn_button = 0x7f0d00c1;
    public static int base_inc_settings_btn_container = 0x7f0d00c2;
    public static int base_inc_settings_btn_new = 0x7f0d00c3;
    public static int base_inc_settings_btn_num = 0x7f0d00c4;
    public static int base_inc_settings_btn_part_arrow = 0x7f0d00c5;
    public static int base_inc_settings_btn_part_button = 0x7f0d00c6;
    public static int base_inc_settings_btn_part_divider = 0x7f0d00c7;
    public static int base_inc_settings_btn_part_new = 0x7f0d00c8;
    public static int base_inc_settings_btn_part_num = 0x7f0d00c9;
    public static int base_inc_settings_btn_part_photo = 0x7f0d00ca;
    public static int base_inc_settings_btn_part_switch = 0x7f0d00cb;
    public static int base_inc_settings_btn_photo = 0x7f0d00cc;
    public static int base_inc_settings_btn_selector = 0x7f0d00cd;
    public static int base_inc_settings_btn_simple = 0x7f0d00ce;
    public static int base_inc_settings_btn_subtext = 0x7f0d00cf;
    public static int base_inc_settings_btn_switch = 0x7f0d00d0;
    public static int base_inc_settings_btn_switch_new = 0x7f0d00d1;
    public static int base_inc_settings_btn_switch_no_padding_horizontal = 0x7f0d00d2;
    public static int base_inc_settings_btn_text = 0x7f0d00d3;
    public static int base_inc_settings_btn_text_no_padding_horizontal = 0x7f0d00d4;
    public static int base_inc_settings_btn_text_plus = 0x7f0d00d5;
    public static int base_inc_settings_btn_text_plus_icon = 0x7f0d00d6;
    public static int base_item_banner = 0x7f0d00d7;
    public static int base_item_emoji = 0x7f0d00d8;
    public static int base_item_live_home_search_result_user = 0x7f0d00d9;
    public static int base_item_view_fall_back = 0x7f0d00da;
    public static int base_layout_default_teenager = 0x7f0d00db;
    public static int base_layout_dialog_close_title = 0x7f0d00dc;
    public static int base_layout_gender_and_age = 0x7f0d00dd;
    public static int base_layout_list_person_emptry = 0x7f0d00de;
    public static int base_layout_screen_shot_preview = 0x7f0d00df;
    public static int base_list_dialog = 0x7f0d00e0;
    public static int base_list_dialog_item = 0x7f0d00e1;
    public static int base_load_more_footer = 0x7f0d00e2;
    public static int base_match_dialog = 0x7f0d00e3;
    public static int base_multiselect_list_dialog = 0x7f0d00e4;
    public static int base_my_general_item_view = 0x7f0d00e5;
    public static int base_my_nav_tab_layout = 0x7f0d00e6;
    public static int base_pager_navigator_layout = 0x7f0d00e7;
    public static int base_pager_navigator_layout_no_scroll = 0x7f0d00e8;
    public static int base_popup_array_adapter_item = 0x7f0d00e9;
    public static int base_single_button_dialog_footer = 0x7f0d00ea;
    public static int base_spider_page_tab_layout = 0x7f0d00eb;
    public static int base_tabs_bar_view = 0x7f0d00ec;
    public static int base_tabs_fans_bar_view = 0x7f0d00ed;
    public static int base_tabs_second_bar_view = 0x7f0d00ee;
    public static int base_update_version_dialog_view = 0x7f0d00ef;
    public static int base_view_add_to_playlist_item = 0x7f0d00f0;
    public static int base_view_circle_player = 0x7f0d00f1;
    public static int base_view_date_and_time_pick_list_item = 0x7f0d00f2;
    public static int base_view_date_pick_list_item = 0x7f0d00f3;
    public static int base_view_date_picker = 0x7f0d00f4;
    public static int base_view_default_load = 0x7f0d00f5;
    public static int base_view_emoji_msg_editor = 0x7f0d00f6;
    public static int base_view_emoji_relative_layout = 0x7f0d00f7;
    public static int base_view_emptylayout_empty_wrap = 0x7f0d00f8;
    public static int base_view_global_float = 0x7f0d00f9;
    public static int base_view_header_nav_tab = 0x7f0d00fa;
    public static int base_view_interpret_line_item = 0x7f0d00fb;
    public static int base_view_list_footer_loading = 0x7f0d00fc;
    public static int base_view_list_net_error = 0x7f0d00fd;
    public static int base_view_live_card_item = 0x7f0d00fe;
    public static int base_view_live_popup_container = 0x7f0d00ff;
    public static int base_view_lizhi_refresh_header = 0x7f0d0100;
    public static int base_view_nav_header = 0x7f0d0101;
    public static int base_view_person_list_emptry = 0x7f0d0102;
    public static int base_view_pp_nav_tab_layout = 0x7f0d0103;
    public static int base_view_program_third_ad = 0x7f0d0104;
    public static int base_view_screen_top_message = 0x7f0d0105;
    public static int base_view_share_tabbar = 0x7f0d0106;
    public static int base_view_tab_redpoint_pager_title = 0x7f0d0107;
    public static int base_view_tab_second_pager_title = 0x7f0d0108;
    public static int base_view_user_profile_base_info = 0x7f0d0109;
    public static int base_weak_dialog = 0x7f0d010a;
    /**
     * The four bd_ocr_ fields, 0x010b to 0x010e, follow base_weak_dialog at 0x010a without a gap.
     * This shows that a change of prefix does not by itself break the numbering; gaps appear only
     * where the values show them.
     */
    public static int bd_ocr_activity_camera = 0x7f0d010b;
    public static int bd_ocr_confirm_result = 0x7f0d010c;
    public static int bd_ocr_crop = 0x7f0d010d;
    public static int bd_ocr_take_picture = 0x7f0d010e;
    /**
     * The five cashier_ fields run 0x010f to 0x0113. The common_ block then starts at the very
     * next index on the line after them.
     */
    public static int cashier_activity_cashier = 0x7f0d010f;
    public static int cashier_alert_dialog = 0x7f0d0110;
    public static int cashier_content_purchase_dialog = 0x7f0d0111;
    public static int cashier_dialog_loading = 0x7f0d0112;
    public static int cashier_fullscreen_cashier = 0x7f0d0113;
    /**
     * Contiguous common_ block of 43 fields from 0x0114 (276) to 0x013e (318). Names containing
     * activity, dialog, layout and view are mixed together in plain alphabetical order, as in the
     * other blocks.
     */
    public static int common_activity_pp_root = 0x7f0d0114;
    public static int common_activity_pp_video_player = 0x7f0d0115;
    public static int common_activity_splash = 0x7f0d0116;
    public static int common_activity_upgrade_dialog = 0x7f0d0117;
    public static int common_app_fdog_update_version_dialog = 0x7f0d0118;
    public static int common_app_market_score_activity_guide_dialog = 0x7f0d0119;
    public static int common_confirm_dialog_content = 0x7f0d011a;
    public static int common_dialog_change_program_name = 0x7f0d011b;
    public static int common_dialog_dragged_video = 0x7f0d011c;
    public static int common_dialog_play_guide_follow = 0x7f0d011d;
    public static int common_dialog_pretty_band_content = 0x7f0d011e;
    public static int common_dialog_upload_progress = 0x7f0d011f;
    public static int common_double_button_dialog_footer_uneven = 0x7f0d0120;
    public static int common_fragment_base_list = 0x7f0d0121;
    public static int common_fragment_vm_base_list = 0x7f0d0122;
    public static int common_include_viewpager = 0x7f0d0123;
    public static int common_include_viewpager_point = 0x7f0d0124;
    public static int common_item_mic_portrait_head = 0x7f0d0125;
    public static int common_layout_coupon_label = 0x7f0d0126;
    public static int common_layout_password_input_box_item = 0x7f0d0127;
    public static int common_layout_title_bar_center = 0x7f0d0128;
    public static int common_layout_video_pp = 0x7f0d0129;
    public static int common_layout_video_pp_drag = 0x7f0d012a;
    public static int common_lock_room_activity_password_verify = 0x7f0d012b;
    public static int common_permission_top_toast = 0x7f0d012c;
    public static int common_placeholder_view_empty_data = 0x7f0d012d;
    public static int common_user_empty_layout = 0x7f0d012e;
    public static int common_view_balance = 0x7f0d012f;
    public static int common_view_bubble_tips = 0x7f0d0130;
    public static int common_view_container_bubble = 0x7f0d0131;
    public static int common_view_doings_float = 0x7f0d0132;
    public static int common_view_edit_record_view = 0x7f0d0133;
    public static int common_view_empty_item = 0x7f0d0134;
    public static int common_view_empty_tips = 0x7f0d0135;
    public static int common_view_finder_search_history = 0x7f0d0136;
    public static int common_view_header = 0x7f0d0137;
    public static int common_view_message_push_player_up_mic = 0x7f0d0138;
    public static int common_view_mic_seat_state_avatar = 0x7f0d0139;
    public static int common_view_notification_sys_push = 0x7f0d013a;
    public static int common_view_pp_banner = 0x7f0d013b;
    public static int common_view_pp_banner_image = 0x7f0d013c;
    public static int common_view_stub_user_home_page_empty = 0x7f0d013d;
    public static int common_view_viewer_image = 0x7f0d013e;
    /**
     * The eight component_oauth_ fields take 0x013f through 0x0146 with no gap. They sort after
     * common_ because "com" is followed by 'p' here and 'm' there.
     */
    public static int component_oauth_activity_country_select = 0x7f0d013f;
    public static int component_oauth_activity_phone_identity = 0x7f0d0140;
    public static int component_oauth_activity_register_user = 0x7f0d0141;
    public static int component_oauth_activity_user_authorize = 0x7f0d0142;
    public static int component_oauth_activity_web = 0x7f0d0143;
    public static int component_oauth_country_code_list_item = 0x7f0d0144;
    public static int component_oauth_view_date_and_time_pick_list_item = 0x7f0d0145;
    public static int component_oauth_view_date_and_time_picker = 0x7f0d0146;
    /**
     * custom_dialog (0x0147) and default_item_city (0x0148) are single entries between two
     * prefixed runs. default_ sorts before design_ because the third letters compare 'f' before
     * 's', which is why this entry sits one index below the first design_ field.
     */
    public static int custom_dialog = 0x7f0d0147;
    public static int default_item_city = 0x7f0d0148;
    /**
     * The 15 design_ fields occupy 0x0149 through 0x0157 in one unbroken run.
     */
    public static int design_bottom_navigation_item = 0x7f0d0149;
    public static int design_bottom_sheet_dialog = 0x7f0d014a;
    public static int design_layout_snackbar = 0x7f0d014b;
    public static int design_layout_snackbar_include = 0x7f0d014c;
    public static int design_layout_tab_icon = 0x7f0d014d;
    public static int design_layout_tab_text = 0x7f0d014e;
    public static int design_menu_item_action_area = 0x7f0d014f;
    public static int design_navigation_item = 0x7f0d0150;
    public static int design_navigation_item_header = 0x7f0d0151;
    public static int design_navigation_item_separator = 0x7f0d0152;
    public static int design_navigation_item_subheader = 0x7f0d0153;
    public static int design_navigation_menu = 0x7f0d0154;
    public static int design_navigation_menu_item = 0x7f0d0155;
    public static int design_text_input_end_icon = 0x7f0d0156;
    public static int design_text_input_start_icon = 0x7f0d0157;
    /**
     * Index 0x0158 is skipped: design_text_input_start_icon ends at 0x0157, and this line starts
     * at 0x0159. From here the dtf_ names run without further gaps to 0x0169, 17 fields in all.
     */
    public static int dtf_activity_ocr_guide = 0x7f0d0159;
    public static int dtf_activity_ocr_guide_face = 0x7f0d015a;
    public static int dtf_activity_ocr_take_photo = 0x7f0d015b;
    public static int dtf_activity_toyger = 0x7f0d015c;
    public static int dtf_activity_toyger_suitable = 0x7f0d015d;
    public static int dtf_comm_alert_layout = 0x7f0d015e;
    public static int dtf_custom_toast = 0x7f0d015f;
    public static int dtf_fragment_face_loading = 0x7f0d0160;
    public static int dtf_layout_loading = 0x7f0d0161;
    public static int dtf_ocr_section_layout_action_bar = 0x7f0d0162;
    public static int dtf_ocr_section_layout_idcard_infos = 0x7f0d0163;
    public static int dtf_ocr_section_layout_identity_error = 0x7f0d0164;
    public static int dtf_ocr_section_layout_identity_net_error = 0x7f0d0165;
    public static int dtf_ocr_section_layout_loading = 0x7f0d0166;
    public static int dtf_ocr_section_layout_photo = 0x7f0d0167;
    public static int dtf_ocr_section_layout_stage = 0x7f0d0168;
    public static int dtf_ocr_section_take_photo_require = 0x7f0d0169;
    /**
     * Holds 0x016a. Index 0x016b is then skipped before the two fsm_ fields at 0x016c and 0x016d.
     * This name sorts ahead of them because 'a' precedes 's' in the second letter.
     */
    public static int fastscroll__default_bubble = 0x7f0d016a;
    public static int fsm_mgp_game_loading_layout = 0x7f0d016c;
    public static int fsm_mgp_game_running_sud_test_logo = 0x7f0d016d;
    /**
     * The seven gt_ fields take 0x016e through 0x0174 and close a long contiguous stretch of the
     * table.
     */
    public static int gt_activity_one_login = 0x7f0d016e;
    public static int gt_activity_one_login_scroll = 0x7f0d016f;
    public static int gt_activity_one_login_web = 0x7f0d0170;
    public static int gt_dialog_one_login = 0x7f0d0171;
    public static int gt_dialog_one_login_privacy = 0x7f0d0172;
    public static int gt_one_login_content = 0x7f0d0173;
    public static int gt_one_login_nav = 0x7f0d0174;
    /**
     * Jumps 128 indices, from 0x0174 (372) to 0x01f4 (500). The next field, at 0x0201 (513), is a
     * further 13 indices on. These are two of the wider steps in the class.
     */
    public static int home_search_main_search_history_view = 0x7f0d01f4;
    public static int hwpush_trans_activity = 0x7f0d0201;
    /**
     * The four hy_ fields run 0x020e to 0x0211. hy_video_paly_view comes first because "vid" sorts
     * before "vie". The two ime_ fields then take 0x0212 and 0x0213.
     */
    public static int hy_video_paly_view = 0x7f0d020e;
    public static int hy_view_view_family_info = 0x7f0d020f;
    public static int hy_view_view_multi_icon = 0x7f0d0210;
    public static int hy_view_view_room_state_avatar = 0x7f0d0211;
    public static int ime_base_split_test_activity = 0x7f0d0212;
    public static int ime_secondary_split_test_activity = 0x7f0d0213;
    /**
     * The seven item_ fields occupy 0x0214 to 0x021a. Index 0x021b is skipped, and
     * itemview_lzs_bank_list takes 0x021c. item_ sorts before itemview because the underscore has
     * a lower character code than 'v'.
     */
    public static int item_album_folder = 0x7f0d0214;
    public static int item_camera = 0x7f0d0215;
    public static int item_city = 0x7f0d0216;
    public static int item_folder = 0x7f0d0217;
    public static int item_lzs_hint = 0x7f0d0218;
    public static int item_picture = 0x7f0d0219;
    public static int item_preview_viewpager = 0x7f0d021a;
    public static int itemview_lzs_bank_list = 0x7f0d021c;
    /**
     * The layout_ names hold 0x021d and 0x021e, then jump eight indices to 0x0227. The two walrus
     * names and layout_web_pay follow consecutively up to 0x0229, since "walrus" sorts before
     * "web".
     */
    public static int layout_anim_vap_content = 0x7f0d021d;
    public static int layout_notice = 0x7f0d021e;
    public static int layout_walrus_root_layout = 0x7f0d0227;
    public static int layout_walrus_svga_content = 0x7f0d0228;
    public static int layout_web_pay = 0x7f0d0229;
    /**
     * The widest step in the class: from layout_web_pay at 0x0229 (553) to 0x03d8 (984), a
     * difference of 431 indices. The lz_ run on the next line starts a further 82 on, at 0x042a.
     */
    public static int live_view_follow_user_avater = 0x7f0d03d8;
    /**
     * The six lz_ fields run from 0x042a to 0x042f. The material_ block begins at the very next
     * index, 0x0430.
     */
    public static int lz_fdog_dialog_download_progress = 0x7f0d042a;
    public static int lz_fdog_dialog_update = 0x7f0d042b;
    public static int lz_share_common_dialog = 0x7f0d042c;
    public static int lz_share_layout_item = 0x7f0d042d;
    public static int lz_share_layout_more_option_item = 0x7f0d042e;
    public static int lz_share_layout_pop = 0x7f0d042f;
    /**
     * The 14 material_ fields take 0x0430 through 0x043d with no gap. For example,
     * material_clock_period_toggle at 0x0433 is directly followed by its _land variant at 0x0434.
     */
    public static int material_chip_input_combo = 0x7f0d0430;
    public static int material_clock_display = 0x7f0d0431;
    public static int material_clock_display_divider = 0x7f0d0432;
    public static int material_clock_period_toggle = 0x7f0d0433;
    public static int material_clock_period_toggle_land = 0x7f0d0434;
    public static int material_clockface_textview = 0x7f0d0435;
    public static int material_clockface_view = 0x7f0d0436;
    public static int material_radial_view_group = 0x7f0d0437;
    public static int material_textinput_timepicker = 0x7f0d0438;
    public static int material_time_chip = 0x7f0d0439;
    public static int material_time_input = 0x7f0d043a;
    public static int material_timepicker = 0x7f0d043b;
    public static int material_timepicker_dialog = 0x7f0d043c;
    public static int material_timepicker_textinput_display = 0x7f0d043d;
    /**
     * Jumps 84 indices, from 0x043d to 0x0491. The mtrl_ block then runs unbroken to 0x04ad, 29
     * fields covering alert dialog, calendar, snackbar, navigation rail and picker layouts, in
     * alphabetical order.
     */
    public static int mtrl_alert_dialog = 0x7f0d0491;
    public static int mtrl_alert_dialog_actions = 0x7f0d0492;
    public static int mtrl_alert_dialog_title = 0x7f0d0493;
    public static int mtrl_alert_select_dialog_item = 0x7f0d0494;
    public static int mtrl_alert_select_dialog_multichoice = 0x7f0d0495;
    public static int mtrl_alert_select_dialog_singlechoice = 0x7f0d0496;
    public static int mtrl_calendar_day = 0x7f0d0497;
    public static int mtrl_calendar_day_of_week = 0x7f0d0498;
    public static int mtrl_calendar_days_of_week = 0x7f0d0499;
    public static int mtrl_calendar_horizontal = 0x7f0d049a;
    public static int mtrl_calendar_month = 0x7f0d049b;
    public static int mtrl_calendar_month_labeled = 0x7f0d049c;
    public static int mtrl_calendar_month_navigation = 0x7f0d049d;
    public static int mtrl_calendar_months = 0x7f0d049e;
    public static int mtrl_calendar_vertical = 0x7f0d049f;
    public static int mtrl_calendar_year = 0x7f0d04a0;
    public static int mtrl_layout_snackbar = 0x7f0d04a1;
    public static int mtrl_layout_snackbar_include = 0x7f0d04a2;
    public static int mtrl_navigation_rail_item = 0x7f0d04a3;
    public static int mtrl_picker_actions = 0x7f0d04a4;
    public static int mtrl_picker_dialog = 0x7f0d04a5;
    public static int mtrl_picker_fullscreen = 0x7f0d04a6;
    public static int mtrl_picker_header_dialog = 0x7f0d04a7;
    public static int mtrl_picker_header_fullscreen = 0x7f0d04a8;
    public static int mtrl_picker_header_selection_text = 0x7f0d04a9;
    public static int mtrl_picker_header_title_text = 0x7f0d04aa;
    public static int mtrl_picker_header_toggle = 0x7f0d04ab;
    public static int mtrl_picker_text_input_date = 0x7f0d04ac;
    public static int mtrl_picker_text_input_date_range = 0x7f0d04ad;
    /**
     * The 15 notification_ fields take 0x04ae through 0x04bc. Within them,
     * notification_template_big_media at 0x04b2 precedes its three longer variants, 0x04b3 to
     * 0x04b5, by the shorter-name-first rule.
     */
    public static int notification_action = 0x7f0d04ae;
    public static int notification_action_tombstone = 0x7f0d04af;
    public static int notification_media_action = 0x7f0d04b0;
    public static int notification_media_cancel_action = 0x7f0d04b1;
    public static int notification_template_big_media = 0x7f0d04b2;
    public static int notification_template_big_media_custom = 0x7f0d04b3;
    public static int notification_template_big_media_narrow = 0x7f0d04b4;
    public static int notification_template_big_media_narrow_custom = 0x7f0d04b5;
    public static int notification_template_custom_big = 0x7f0d04b6;
    public static int notification_template_icon_group = 0x7f0d04b7;
    public static int notification_template_lines_media = 0x7f0d04b8;
    public static int notification_template_media = 0x7f0d04b9;
    public static int notification_template_media_custom = 0x7f0d04ba;
    public static int notification_template_part_chronometer = 0x7f0d04bb;
    public static int notification_template_part_time = 0x7f0d04bc;
    /**
     * From here through sensors_analytics_verification_code, indices run 0x04bd to 0x04cf without
     * a gap: 19 fields spanning several prefixes. poppupwindow_citypicker at 0x04be sorts before
     * the popupwindow_ fields because its fourth letter, 'p', precedes 'u'.
     */
    public static int permission_dialog = 0x7f0d04bd;
    public static int poppupwindow_citypicker = 0x7f0d04be;
    public static int popupwindow_bank_list = 0x7f0d04bf;
    public static int popupwindow_photo_selector = 0x7f0d04c0;
    public static int popupwindow_progress = 0x7f0d04c1;
    public static int push_big_noti_layout = 0x7f0d04c2;
    public static int push_expandable_big_image_notification = 0x7f0d04c3;
    public static int push_expandable_big_text_notification = 0x7f0d04c4;
    /**
     * push_pure_pic_notification_f9 at 0x04c8 precedes push_pure_pic_notification_f9_275 at 0x04c9
     * because a name that is a prefix of another sorts first. The suffix is kept exactly as
     * written.
     */
    public static int push_pure_pic_notification_f6 = 0x7f0d04c5;
    public static int push_pure_pic_notification_f7 = 0x7f0d04c6;
    public static int push_pure_pic_notification_f8 = 0x7f0d04c7;
    public static int push_pure_pic_notification_f9 = 0x7f0d04c8;
    public static int push_pure_pic_notification_f9_275 = 0x7f0d04c9;
    public static int select_dialog_item_material = 0x7f0d04ca;
    public static int select_dialog_multichoice_material = 0x7f0d04cb;
    public static int select_dialog_singlechoice_material = 0x7f0d04cc;
    public static int sensors_analytics_debug_mode_dialog_content = 0x7f0d04cd;
    public static int sensors_analytics_dialog_loading = 0x7f0d04ce;
    public static int sensors_analytics_verification_code = 0x7f0d04cf;
    /**
     * Jumps 122 indices, from 0x04cf to 0x0549 (1353). The spider_ block then runs contiguously to
     * 0x056f, 39 fields. The spider_dialog_ part alone takes 26 of them, 0x0549 through 0x0562.
     */
    public static int spider_dialog_action_sheet_dialog_content = 0x7f0d0549;
    public static int spider_dialog_alert_dialog_content = 0x7f0d054a;
    public static int spider_dialog_alert_dialog_title = 0x7f0d054b;
    public static int spider_dialog_alert_footer = 0x7f0d054c;
    public static int spider_dialog_base_loading = 0x7f0d054d;
    public static int spider_dialog_bottom_base_foot_view = 0x7f0d054e;
    public static int spider_dialog_bottom_base_head_view = 0x7f0d054f;
    public static int spider_dialog_bottom_list_single_line_view = 0x7f0d0550;
    public static int spider_dialog_confirm_dialog_content = 0x7f0d0551;
    public static int spider_dialog_confirm_dialog_footer = 0x7f0d0552;
    public static int spider_dialog_confirm_dialog_title = 0x7f0d0553;
    public static int spider_dialog_content_edit_text = 0x7f0d0554;
    public static int spider_dialog_date_picker_dialog_content = 0x7f0d0555;
    public static int spider_dialog_date_picker_dialog_footer = 0x7f0d0556;
    public static int spider_dialog_date_picker_dialog_title = 0x7f0d0557;
    public static int spider_dialog_date_picker_list_item = 0x7f0d0558;
    public static int spider_dialog_dialog_base_layout = 0x7f0d0559;
    public static int spider_dialog_dialog_simple_title = 0x7f0d055a;
    public static int spider_dialog_gradient_horizontal_confirm_dialog_footer = 0x7f0d055b;
    public static int spider_dialog_gradient_vertical_confirm_dialog_footer = 0x7f0d055c;
    public static int spider_dialog_multi_alert_dialog_content = 0x7f0d055d;
    public static int spider_dialog_picker_view_options = 0x7f0d055e;
    public static int spider_dialog_picker_view_time = 0x7f0d055f;
    public static int spider_dialog_simple_confirm_dialog_content = 0x7f0d0560;
    public static int spider_dialog_simple_confirm_dialog_footer = 0x7f0d0561;
    public static int spider_dialog_view_date_picker = 0x7f0d0562;
    /**
     * The remaining spider_ names follow the dialog group: guide, permission, preview and toast,
     * one each or two, then eight spider_ui_ fields from 0x0568 to 0x056f. That last field is
     * directly followed by the square_ block.
     */
    public static int spider_guide_bubble_view_main = 0x7f0d0563;
    public static int spider_permission_dialog_permission_request_intent = 0x7f0d0564;
    public static int spider_preview_image_item_provider = 0x7f0d0565;
    public static int spider_preview_image_view = 0x7f0d0566;
    public static int spider_toast_inner_view = 0x7f0d0567;
    public static int spider_ui_common_state_view = 0x7f0d0568;
    public static int spider_ui_custom_state_view = 0x7f0d0569;
    public static int spider_ui_custom_view_pager2 = 0x7f0d056a;
    public static int spider_ui_dynamic_emoji = 0x7f0d056b;
    public static int spider_ui_dynamic_emoji_item = 0x7f0d056c;
    public static int spider_ui_dynamic_emoji_pager = 0x7f0d056d;
    public static int spider_ui_dynamic_emoji_tab_view = 0x7f0d056e;
    public static int spider_ui_dynamic_emoji_view = 0x7f0d056f;
    /**
     * The square_trend_ block is 75 fields with no gap, from 0x0570 (1392) to 0x05ba (1466). Its
     * subgroups appear in name order: detail, feed, main, message, publish, tab_bar and topic. A
     * subgroup's range can be read off from its first and last field.
     */
    public static int square_trend_detail_activity = 0x7f0d0570;
    public static int square_trend_detail_comment_child_item_provider = 0x7f0d0571;
    public static int square_trend_detail_comment_child_item_view = 0x7f0d0572;
    public static int square_trend_detail_comment_empty_item_provider = 0x7f0d0573;
    public static int square_trend_detail_comment_footer_item_provider = 0x7f0d0574;
    public static int square_trend_detail_comment_item_provider = 0x7f0d0575;
    public static int square_trend_detail_comment_item_view = 0x7f0d0576;
    public static int square_trend_detail_comment_line_item_provider = 0x7f0d0577;
    public static int square_trend_detail_image_simple_preview_activity = 0x7f0d0578;
    public static int square_trend_detail_preview_activity = 0x7f0d0579;
    public static int square_trend_detail_preview_image_fragment = 0x7f0d057a;
    public static int square_trend_detail_preview_video_fragment = 0x7f0d057b;
    public static int square_trend_detail_video_preview = 0x7f0d057c;
    public static int square_trend_detail_view_comment = 0x7f0d057d;
    public static int square_trend_detail_view_comment_image = 0x7f0d057e;
    public static int square_trend_detail_view_send_comment = 0x7f0d057f;
    /**
     * The feed subgroup runs 31 fields, 0x0580 to 0x059e. Names ending in _item_provider and
     * _item_view interleave according to the words before those endings. For example, the video
     * card child view at 0x0599 and the video trend provider at 0x059b bracket the video card
     * view.
     */
    public static int square_trend_feed_banner_card_detail_item_view = 0x7f0d0580;
    public static int square_trend_feed_banner_card_item_view = 0x7f0d0581;
    public static int square_trend_feed_banner_detail_item_provider = 0x7f0d0582;
    public static int square_trend_feed_base_card_item_view = 0x7f0d0583;
    public static int square_trend_feed_base_trend_item_provider = 0x7f0d0584;
    public static int square_trend_feed_card_footer_item = 0x7f0d0585;
    public static int square_trend_feed_head_card_item_provider = 0x7f0d0586;
    public static int square_trend_feed_header_card_item_view = 0x7f0d0587;
    public static int square_trend_feed_image_card_item_view = 0x7f0d0588;
    public static int square_trend_feed_image_trend_item_provider = 0x7f0d0589;
    public static int square_trend_feed_like_reply_view = 0x7f0d058a;
    public static int square_trend_feed_like_view = 0x7f0d058b;
    public static int square_trend_feed_nice_grid_dynamic_effect = 0x7f0d058c;
    public static int square_trend_feed_nice_grid_item_view = 0x7f0d058d;
    public static int square_trend_feed_nice_grid_static_image = 0x7f0d058e;
    public static int square_trend_feed_nice_grid_view = 0x7f0d058f;
    public static int square_trend_feed_nice_grid_view_item_provider = 0x7f0d0590;
    public static int square_trend_feed_normal_trend_item_provider = 0x7f0d0591;
    public static int square_trend_feed_square_empty_item_provider = 0x7f0d0592;
    public static int square_trend_feed_topic_card_item_view = 0x7f0d0593;
    public static int square_trend_feed_topic_detail_card_item_view = 0x7f0d0594;
    public static int square_trend_feed_topic_detail_item_item_provider = 0x7f0d0595;
    public static int square_trend_feed_topic_empty_item_provider = 0x7f0d0596;
    public static int square_trend_feed_trend_content_expand_view = 0x7f0d0597;
    public static int square_trend_feed_user_info_empty_item_provider = 0x7f0d0598;
    public static int square_trend_feed_video_card_child_item_view = 0x7f0d0599;
    public static int square_trend_feed_video_card_item_view = 0x7f0d059a;
    public static int square_trend_feed_video_trend_item_provider = 0x7f0d059b;
    public static int square_trend_feed_voice_card_child_item_view = 0x7f0d059c;
    public static int square_trend_feed_voice_card_item_view = 0x7f0d059d;
    public static int square_trend_feed_voice_trend_item_provider = 0x7f0d059e;
    /**
     * The four main_ fields take 0x059f to 0x05a2, and the six message_ fields continue at 0x05a3
     * to 0x05a8. Both follow straight on from the feed subgroup.
     */
    public static int square_trend_main_feed_fragment = 0x7f0d059f;
    public static int square_trend_main_feed_music_club_activity = 0x7f0d05a0;
    public static int square_trend_main_fragment = 0x7f0d05a1;
    public static int square_trend_main_photo_view_activity = 0x7f0d05a2;
    public static int square_trend_message_activity_main = 0x7f0d05a3;
    public static int square_trend_message_fragment_main = 0x7f0d05a4;
    public static int square_trend_message_item_view_message_list = 0x7f0d05a5;
    public static int square_trend_message_tab_item = 0x7f0d05a6;
    public static int square_trend_message_view_simple_detail = 0x7f0d05a7;
    public static int square_trend_message_wrapper_item_view_message_list = 0x7f0d05a8;
    /**
     * The 12 publish_ fields occupy 0x05a9 to 0x05b4. The view_ names at 0x05ad to 0x05b1 sort
     * between item_view_ and wrapper_item_view_ because 'v' falls between 'i' and 'w'.
     */
    public static int square_trend_publish_activity_main = 0x7f0d05a9;
    public static int square_trend_publish_item_view_mention = 0x7f0d05aa;
    public static int square_trend_publish_item_view_select_image_display = 0x7f0d05ab;
    public static int square_trend_publish_item_view_topic_choose = 0x7f0d05ac;
    public static int square_trend_publish_view_mention = 0x7f0d05ad;
    public static int square_trend_publish_view_select_image_display = 0x7f0d05ae;
    public static int square_trend_publish_view_select_media_display = 0x7f0d05af;
    public static int square_trend_publish_view_select_video_display = 0x7f0d05b0;
    public static int square_trend_publish_view_topic_choose = 0x7f0d05b1;
    public static int square_trend_publish_wrapper_item_view_mention = 0x7f0d05b2;
    public static int square_trend_publish_wrapper_item_view_select_image_display = 0x7f0d05b3;
    public static int square_trend_publish_wrapper_item_view_topic_choose = 0x7f0d05b4;
    /**
     * The two tab_bar_ fields, 0x05b5 and 0x05b6, and the four topic_ fields, 0x05b7 to 0x05ba,
     * end the square_trend_ block.
     */
    public static int square_trend_tab_bar_indicator_view = 0x7f0d05b5;
    public static int square_trend_tab_bar_item_view = 0x7f0d05b6;
    public static int square_trend_topic_activity_feed = 0x7f0d05b7;
    public static int square_trend_topic_activity_topic_list = 0x7f0d05b8;
    public static int square_trend_topic_item_view_topic_list = 0x7f0d05b9;
    public static int square_trend_topic_wrapper_item_view_topic_list = 0x7f0d05ba;
    /**
     * The srl_ footer and header take 0x05bb and 0x05bc. The single-word name stage follows at
     * 0x05bd (1469), then support_simple_spinner_dropdown_item at 0x05be, all directly after the
     * square_ block.
     */
    public static int srl_classics_footer = 0x7f0d05bb;
    public static int srl_classics_header = 0x7f0d05bc;
    public static int stage = 0x7f0d05bd;
    public static int support_simple_spinner_dropdown_item = 0x7f0d05be;
    /**
     * The ten test_ fields take 0x05bf through 0x05c8. test_toolbar at 0x05c5 precedes its three
     * longer variants, 0x05c6 to 0x05c8, by the shorter-name-first rule.
     */
    public static int test_action_chip = 0x7f0d05bf;
    public static int test_chip_zero_corner_radius = 0x7f0d05c0;
    public static int test_design_checkbox = 0x7f0d05c1;
    public static int test_design_radiobutton = 0x7f0d05c2;
    public static int test_navigation_bar_item_layout = 0x7f0d05c3;
    public static int test_reflow_chipgroup = 0x7f0d05c4;
    public static int test_toolbar = 0x7f0d05c5;
    public static int test_toolbar_custom_background = 0x7f0d05c6;
    public static int test_toolbar_elevation = 0x7f0d05c7;
    public static int test_toolbar_surface = 0x7f0d05c8;
    /**
     * The five text_view_ fields run 0x05c9 to 0x05cd. text_view_with_theme_line_height at 0x05cc
     * precedes text_view_without_line_height at 0x05cd because '_' compares below 'o' after the
     * common "with".
     */
    public static int text_view_with_line_height_from_appearance = 0x7f0d05c9;
    public static int text_view_with_line_height_from_layout = 0x7f0d05ca;
    public static int text_view_with_line_height_from_style = 0x7f0d05cb;
    public static int text_view_with_theme_line_height = 0x7f0d05cc;
    public static int text_view_without_line_height = 0x7f0d05cd;
    /**
     * Jumps 82 indices, from 0x05cd (1485) to 0x061f (1567). The six view_dolphin_round_ fields
     * then run consecutively to 0x0624.
     */
    public static int view_dolphin_round_countdown = 0x7f0d061f;
    public static int view_dolphin_round_info = 0x7f0d0620;
    public static int view_dolphin_round_phase_announce = 0x7f0d0621;
    public static int view_dolphin_round_scorer_seats = 0x7f0d0622;
    public static int view_dolphin_round_song_info = 0x7f0d0623;
    public static int view_dolphin_round_team = 0x7f0d0624;
    /**
     * Index steps by six, from 0x0624 to 0x062a. The last field then follows two further on, at
     * 0x062c.
     */
    public static int view_stub_notice = 0x7f0d062a;
    /**
     * Holds 0x062c, index 1580, the highest value in the class. It is also the last name
     * alphabetically, which fits the rule that name order and value order agree for all 516
     * fields. Across indices 0 to 1580, that leaves 1065 values that no field here holds.
     */
    public static int window_folder = 0x7f0d062c;

    /**
     * Private and empty. Because a constructor is declared, Java adds no public default one, so
     * the class can be instantiated only from its own code, and nothing in it does so.
     */
    private R$layout() {
    }
}
