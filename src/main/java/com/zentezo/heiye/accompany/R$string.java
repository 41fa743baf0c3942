package com.zentezo.heiye.accompany;

/**
 * Each field holds the integer id of one string resource, in Android's 0xPPTTEEEE layout: package
 * byte, type byte, then a 16-bit entry index. Every id in this class shares 0x7f11, so only the
 * low 16 bits tell entries apart. The fields are not final, so they are not compile-time
 * constants. They cannot be used as case labels in a switch, and code reads the current value at
 * run time instead of inlining it.
 */
public final class R$string {
    /**
     * Entry indexes follow the sort order of the resource names, and uppercase letters sort before
     * lowercase. That is why this name, starting with 'L', takes entry 0x0000 ahead of every
     * lowercase name. Renaming it to lowercase would move it and shift the ids that follow it.
     */
    public static int Living_not_support_play_program = 0x7f110000;
    /**
     * Entry 0x0001 follows 0x0000 because this name sorts right after the uppercase one. If a new
     * name sorting between this one and "abandon" were added, abandon would move from 0x7f110002
     * to 0x7f110003, and every later entry would move up by one. Because of that, these numbers
     * should not be stored or sent anywhere that outlives one build; look strings up through the
     * field each time.
     */
    public static int a_test = 0x7f110001;
    public static int abandon = 0x7f110002;
    /**
     * Names with the "abc_" prefix follow the AppCompat naming pattern. They sit in the same table
     * and the same id range as the app's own strings because library and app resources share one
     * package id, 0x7f. Their ids move when app strings sort ahead of them, just like any other
     * entry.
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
     * "about_" sorts after every "abc_" name because 'o' comes after 'b'. The "abc_" group
     * therefore ends at entry 0x001d and this one takes 0x001e.
     */
    public static int about_check_version = 0x7f11001e;
    public static int about_dialog_false_msg_bottom = 0x7f11001f;
    public static int about_dialog_false_msg_head = 0x7f110020;
    public static int about_dialog_false_title = 0x7f110021;
    public static int about_dialog_true_msg = 0x7f110022;
    public static int about_subtitle_01 = 0x7f110023;
    public static int about_subtitle_02 = 0x7f110024;
    public static int about_title = 0x7f110025;
    public static int abroad = 0x7f110026;
    public static int accept_friend_accept_btn = 0x7f110027;
    public static int accept_friend_accept_text = 0x7f110028;
    public static int accept_friend_activity_title = 0x7f110029;
    public static int accept_friend_add_new_friend_message_content = 0x7f11002a;
    public static int accept_friend_list_dialog_title = 0x7f11002b;
    public static int accept_friend_list_remove = 0x7f11002c;
    public static int accept_qun_system_message = 0x7f11002d;
    public static int accompany_alert_title = 0x7f11002e;
    public static int accompany_balance = 0x7f11002f;
    public static int accompany_band = 0x7f110030;
    public static int accompany_band_copy = 0x7f110031;
    public static int accompany_band_copy_tips = 0x7f110032;
    public static int accompany_become_buddy = 0x7f110033;
    /**
     * A name that is a prefix of others sorts ahead of them, so "accompany_buddy" (0x0034) comes
     * before "accompany_buddy_count_time" (0x0035). The underscore is compared as an ordinary
     * character after the shared prefix.
     */
    public static int accompany_buddy = 0x7f110034;
    public static int accompany_buddy_count_time = 0x7f110035;
    public static int accompany_buddy_count_time_myself = 0x7f110036;
    public static int accompany_buddy_cp_status_count_down_other = 0x7f110037;
    public static int accompany_buddy_cp_status_count_down_self = 0x7f110038;
    public static int accompany_buddy_cp_status_recover = 0x7f110039;
    public static int accompany_buddy_declaration_tips = 0x7f11003a;
    public static int accompany_buddy_dialog_hint = 0x7f11003b;
    public static int accompany_buddy_hide_relation_tips = 0x7f11003c;
    /**
     * The ids of this pair follow the alphabetical order of the two names, not any pairing in
     * meaning. "femeal" sorts before "meal", so it takes the lower id, 0x003d, against 0x003e.
     */
    public static int accompany_buddy_icon_femeal = 0x7f11003d;
    public static int accompany_buddy_icon_meal = 0x7f11003e;
    public static int accompany_buddy_lift_relation = 0x7f11003f;
    public static int accompany_buddy_lift_relation_cancel = 0x7f110040;
    public static int accompany_buddy_lift_relation_des = 0x7f110041;
    public static int accompany_buddy_lift_relation_ok = 0x7f110042;
    public static int accompany_buddy_lift_relation_tips = 0x7f110043;
    public static int accompany_buddy_lift_relation_title = 0x7f110044;
    public static int accompany_buddy_main_buddy_warn_tip = 0x7f110045;
    public static int accompany_buddy_main_close_friends_not_enough_tips = 0x7f110046;
    public static int accompany_buddy_main_icon_font_buddy_card_sort = 0x7f110047;
    public static int accompany_buddy_main_icon_font_buddy_describe = 0x7f110048;
    public static int accompany_buddy_main_noble_open = 0x7f110049;
    public static int accompany_buddy_main_noble_open_tips = 0x7f11004a;
    public static int accompany_buddy_main_page_title = 0x7f11004b;
    public static int accompany_buddy_reverso_relation_ok = 0x7f11004c;
    public static int accompany_buddy_reverso_relation_title = 0x7f11004d;
    public static int accompany_buddy_show_relation_tips = 0x7f11004e;
    public static int accompany_cancel = 0x7f11004f;
    public static int accompany_confirm = 0x7f110050;
    public static int accompany_discount = 0x7f110051;
    public static int accompany_elf_main_back_icon = 0x7f110052;
    public static int accompany_elf_main_dialog_cancel = 0x7f110053;
    public static int accompany_elf_main_dialog_empty_tips = 0x7f110054;
    public static int accompany_elf_main_dialog_save = 0x7f110055;
    public static int accompany_elf_main_dialog_title = 0x7f110056;
    public static int accompany_elf_main_elf_remain_time_limit_day = 0x7f110057;
    public static int accompany_elf_main_elf_remain_time_over_day = 0x7f110058;
    public static int accompany_elf_main_loading_tips = 0x7f110059;
    public static int accompany_elf_main_mine_panel_rank_advanced = 0x7f11005a;
    public static int accompany_elf_main_mine_panel_rank_gods = 0x7f11005b;
    public static int accompany_elf_main_mine_panel_rank_normal = 0x7f11005c;
    public static int accompany_elf_main_mine_panel_rank_rare = 0x7f11005d;
    public static int accompany_elf_main_mine_panel_rank_the_beat = 0x7f11005e;
    public static int accompany_elf_main_mine_panel_side_bar_skill = 0x7f11005f;
    public static int accompany_elf_main_mine_panel_side_bar_skin = 0x7f110060;
    public static int accompany_elf_main_mine_panel_side_bar_task = 0x7f110061;
    public static int accompany_elf_main_mine_panel_skill_title = 0x7f110062;
    public static int accompany_elf_main_mine_panel_skin_empty_tips = 0x7f110063;
    public static int accompany_elf_main_mine_panel_skin_equipped = 0x7f110064;
    public static int accompany_elf_main_mine_panel_skin_title = 0x7f110065;
    public static int accompany_elf_main_mine_panel_skin_to_equip = 0x7f110066;
    public static int accompany_elf_main_network_error_and_please_retry = 0x7f110067;
    public static int accompany_elf_main_page_title = 0x7f110068;
    public static int accompany_elf_main_second_tab_mine_elf = 0x7f110069;
    public static int accompany_elf_main_second_tab_mine_market = 0x7f11006a;
    public static int accompany_elf_main_second_tab_mine_rank = 0x7f11006b;
    public static int accompany_elf_main_skill_panel_empty_tips = 0x7f11006c;
    public static int accompany_elf_main_skill_panel_title = 0x7f11006d;
    public static int accompany_elf_main_skin_blue = 0x7f11006e;
    public static int accompany_elf_main_skin_dialog_cancel = 0x7f11006f;
    public static int accompany_elf_main_skin_dialog_confirm = 0x7f110070;
    public static int accompany_elf_main_skin_dialog_content = 0x7f110071;
    public static int accompany_elf_main_skin_dialog_title = 0x7f110072;
    public static int accompany_elf_main_skin_purple = 0x7f110073;
    public static int accompany_elf_main_skin_tips_dialog_confirm = 0x7f110074;
    public static int accompany_elf_main_skin_tips_dialog_content = 0x7f110075;
    public static int accompany_elf_main_skin_tips_dialog_title = 0x7f110076;
    public static int accompany_elf_main_skin_yellow = 0x7f110077;
    public static int accompany_elf_main_task_status_done = 0x7f110078;
    public static int accompany_elf_main_task_status_goto_done = 0x7f110079;
    public static int accompany_empty_tips = 0x7f11007a;
    public static int accompany_heartbeat_like = 0x7f11007b;
    public static int accompany_heartbeat_match_btn_refresh = 0x7f11007c;
    public static int accompany_heartbeat_match_btn_tips = 0x7f11007d;
    public static int accompany_heartbeat_match_empty_tips = 0x7f11007e;
    public static int accompany_heartbeat_match_gap_tips = 0x7f11007f;
    public static int accompany_heartbeat_match_icon_font_female = 0x7f110080;
    public static int accompany_heartbeat_match_icon_font_male = 0x7f110081;
    public static int accompany_heartbeat_match_last_count = 0x7f110082;
    public static int accompany_heartbeat_match_like = 0x7f110083;
    public static int accompany_heartbeat_match_main_leave_room = 0x7f110084;
    public static int accompany_heartbeat_match_title = 0x7f110085;
    public static int accompany_heartbeat_match_unlike = 0x7f110086;
    public static int accompany_heartbeat_slip_limit_tips = 0x7f110087;
    public static int accompany_icon_font_back = 0x7f110088;
    public static int accompany_icon_font_like = 0x7f110089;
    public static int accompany_icon_more = 0x7f11008a;
    public static int accompany_invite_friend_main_tip_has_efl = 0x7f11008b;
    public static int accompany_invite_friend_main_tip_pushpage_exception = 0x7f11008c;
    public static int accompany_list_relation_tips = 0x7f11008d;
    public static int accompany_online_tips = 0x7f11008e;
    public static int accompany_order = 0x7f11008f;
    public static int accompany_order_fail_tips = 0x7f110090;
    public static int accompany_order_myself_tips = 0x7f110091;
    public static int accompany_order_not_enough_tips = 0x7f110092;
    public static int accompany_order_price_change_tips = 0x7f110093;
    public static int accompany_order_shop_change_tips = 0x7f110094;
    public static int accompany_order_shop_close_tips = 0x7f110095;
    public static int accompany_order_success_tips = 0x7f110096;
    public static int accompany_price = 0x7f110097;
    public static int accompany_receive_dialog_price = 0x7f110098;
    public static int accompany_receive_dialog_tips = 0x7f110099;
    public static int accompany_receive_dialog_title = 0x7f11009a;
    public static int accompany_relation_cp_compos = 0x7f11009b;
    public static int accompany_relation_day = 0x7f11009c;
    public static int accompany_relation_edit = 0x7f11009d;
    public static int accompany_relation_hide = 0x7f11009e;
    public static int accompany_relation_instructions = 0x7f11009f;
    public static int accompany_relation_lift = 0x7f1100a0;
    public static int accompany_relation_reverso = 0x7f1100a1;
    public static int accompany_relation_show = 0x7f1100a2;
    public static int accompany_relation_tips_cp = 0x7f1100a3;
    public static int accompany_relationship_close_value = 0x7f1100a4;
    public static int accompany_result = 0x7f1100a5;
    public static int accompany_skill = 0x7f1100a6;
    public static int accompany_tips = 0x7f1100a7;
    public static int accompany_tips_content = 0x7f1100a8;
    /**
     * "account" sorts before "account_bind_mobile_first" because it is a prefix of it. That holds
     * even though both share the "acco" start with the "accompany_" names above, which sort
     * earlier because 'm' comes before 'u'.
     */
    public static int account = 0x7f1100a9;
    public static int account_bind_mobile_first = 0x7f1100aa;
    public static int account_frozened = 0x7f1100ab;
    public static int account_identity_autherize_adain = 0x7f1100ac;
    public static int account_identity_autherized = 0x7f1100ad;
    public static int account_identity_autherized_failed = 0x7f1100ae;
    public static int account_identity_autherizeding = 0x7f1100af;
    public static int account_identity_bind_status = 0x7f1100b0;
    public static int account_identity_dialog_msg_please_autherize_first_live = 0x7f1100b1;
    public static int account_identity_dialog_msg_please_autherize_first_live_talk = 0x7f1100b2;
    public static int account_identity_dialog_msg_please_autherize_first_radio = 0x7f1100b3;
    public static int account_identity_dialog_msg_please_autherize_first_upload_program = 0x7f1100b4;
    public static int account_identity_dialog_msg_please_bind_phone_first_live_talk = 0x7f1100b5;
    public static int account_identity_dialog_msg_please_bind_phone_first_upload_program = 0x7f1100b6;
    public static int account_identity_dialog_msg_please_public_radio_first_live = 0x7f1100b7;
    public static int account_identity_dialog_title_autherizing_please_wait = 0x7f1100b8;
    public static int account_identity_dialog_title_cancel_autherize = 0x7f1100b9;
    public static int account_identity_dialog_title_cancel_autherize_content = 0x7f1100ba;
    public static int account_identity_dialog_title_cancel_autherize_now = 0x7f1100bb;
    public static int account_identity_dialog_title_continue_autherize = 0x7f1100bc;
    public static int account_identity_dialog_title_please_autherize_first = 0x7f1100bd;
    public static int account_identity_dialog_title_please_autherize_go_now = 0x7f1100be;
    public static int account_identity_dialog_title_please_autherize_not_now = 0x7f1100bf;
    public static int account_identity_dialog_title_please_bind_phone_first = 0x7f1100c0;
    public static int account_identity_dialog_title_please_bind_phone_now = 0x7f1100c1;
    public static int account_identity_dialog_title_please_to_public_radio_go_now = 0x7f1100c2;
    public static int account_identity_u_r_autherized = 0x7f1100c3;
    public static int account_identity_u_r_autherized_commit_failed = 0x7f1100c4;
    public static int account_identity_u_r_autherizeding = 0x7f1100c5;
    public static int account_identity_unautherized = 0x7f1100c6;
    public static int account_login_in_other = 0x7f1100c7;
    public static int account_not_login_long_time = 0x7f1100c8;
    public static int account_opening_radio = 0x7f1100c9;
    public static int account_phone_bind_status = 0x7f1100ca;
    public static int account_security_auth_title = 0x7f1100cb;
    public static int account_security_bound_right_now = 0x7f1100cc;
    public static int account_security_bounded_phone = 0x7f1100cd;
    public static int account_security_change_phone = 0x7f1100ce;
    public static int account_security_name_auth_dialog_des = 0x7f1100cf;
    public static int account_security_name_auth_dialog_goto = 0x7f1100d0;
    public static int account_security_name_auth_dialog_more = 0x7f1100d1;
    public static int account_security_name_auth_dialog_title = 0x7f1100d2;
    public static int account_security_tel_auth_dialog_des = 0x7f1100d3;
    public static int account_security_tel_auth_dialog_goto = 0x7f1100d4;
    public static int account_security_tel_auth_dialog_title = 0x7f1100d5;
    public static int account_security_title = 0x7f1100d6;
    public static int account_security_unbound_tooltip = 0x7f1100d7;
    public static int action_not_avalid = 0x7f1100d8;
    public static int ad_ad = 0x7f1100d9;
    public static int ad_extend_tag = 0x7f1100da;
    public static int ad_hot_tag = 0x7f1100db;
    public static int ad_tag = 0x7f1100dc;
    /**
     * "add_album" and "add_album_add_program" follow the same prefix-first rule: 0x00dd comes
     * before 0x00de. Shortening or lengthening either name can swap their order and their ids.
     */
    public static int add_album = 0x7f1100dd;
    public static int add_album_add_program = 0x7f1100de;
    public static int add_album_add_program_count = 0x7f1100df;
    public static int add_album_empty_name_msg = 0x7f1100e0;
    public static int add_album_err_max_program_count = 0x7f1100e1;
    public static int add_album_err_name = 0x7f1100e2;
    public static int add_album_fail_intro_invalid_msg = 0x7f1100e3;
    public static int add_album_fail_name_invalid_msg = 0x7f1100e4;
    public static int add_album_intro_hint = 0x7f1100e5;
    public static int add_album_name_hint = 0x7f1100e6;
    public static int add_album_selected_program_title = 0x7f1100e7;
    public static int add_blacklist_success = 0x7f1100e8;
    public static int add_follow2 = 0x7f1100e9;
    public static int add_friend_bind = 0x7f1100ea;
    public static int add_friend_bind_sina_weibo_tooltip = 0x7f1100eb;
    public static int add_friend_can_add_friend_count = 0x7f1100ec;
    public static int add_friend_can_invite_friend_count = 0x7f1100ed;
    public static int add_friend_list_add_friend = 0x7f1100ee;
    public static int add_friend_list_invite = 0x7f1100ef;
    public static int add_friend_msg_sended = 0x7f1100f0;
    public static int add_friend_platform_contacts = 0x7f1100f1;
    public static int add_friend_platform_qq = 0x7f1100f2;
    public static int add_friend_platform_search_hint = 0x7f1100f3;
    public static int add_friend_platform_sina_weibo = 0x7f1100f4;
    public static int add_friend_platform_title = 0x7f1100f5;
    public static int add_friend_platform_wechat = 0x7f1100f6;
    public static int add_friend_weibo_can_add_friend_count = 0x7f1100f7;
    public static int add_invite_friend_contact_title = 0x7f1100f8;
    public static int add_invite_friend_qq_title = 0x7f1100f9;
    public static int add_invite_friend_sina_weibo_title = 0x7f1100fa;
    public static int add_invite_friend_wechat_title = 0x7f1100fb;
    public static int add_local_song = 0x7f1100fc;
    public static int add_material = 0x7f1100fd;
    public static int add_sina_friends_dialog_all_all = 0x7f1100fe;
    public static int add_sina_friends_dialog_close = 0x7f1100ff;
    public static int add_sina_friends_dialog_follow_all = 0x7f110100;
    public static int add_sina_friends_dialog_list_empty = 0x7f110101;
    public static int add_sina_friends_dialog_title = 0x7f110102;
    public static int add_songs_list = 0x7f110103;
    public static int add_to_download_list = 0x7f110104;
    public static int add_to_playlist = 0x7f110105;
    public static int added_to_playlist = 0x7f110106;
    public static int address = 0x7f110107;
    public static int address_hint = 0x7f110108;
    public static int after_payment_notice = 0x7f110109;
    public static int age_and_constellation = 0x7f11010a;
    public static int agreement = 0x7f11010b;
    /**
     * The entry index here is 0x0134, which is 308 in decimal. Any arithmetic on these ids has to
     * use the field values themselves, not a position counted down this list.
     */
    public static int album_add_success = 0x7f110134;
    public static int album_delete_content = 0x7f110135;
    public static int album_delete_success = 0x7f110136;
    public static int album_delete_title = 0x7f110137;
    public static int album_info_detail_intro = 0x7f110138;
    public static int album_info_title = 0x7f110139;
    public static int album_list_activity_title = 0x7f11013a;
    public static int album_list_activity_title_no_count = 0x7f11013b;
    public static int album_list_empty_text = 0x7f11013c;
    public static int album_list_search_album_program = 0x7f11013d;
    public static int album_not_exist = 0x7f11013e;
    public static int album_remove_program_success = 0x7f11013f;
    public static int album_select_program_cancel_content = 0x7f110140;
    public static int album_select_program_cancel_title = 0x7f110141;
    public static int album_update_success = 0x7f110142;
    public static int aleady_in_download_list = 0x7f110143;
    public static int all_follow = 0x7f110144;
    public static int all_image = 0x7f110145;
    public static int all_search_history = 0x7f110146;
    public static int allow_mic_success = 0x7f110147;
    public static int almost_input_how_much_words = 0x7f110148;
    public static int already_joined_qun = 0x7f110149;
    public static int already_remove_from_qun = 0x7f11014a;
    public static int and = 0x7f11014b;
    /**
     * This name belongs to the androidx startup library, which uses string resources as markers.
     * Its id follows the same name-order rule as the app's own strings.
     */
    public static int androidx_startup = 0x7f11014c;
    /**
     * app_name has entry index 0x014e, which is 334 in decimal. Its full id is 0x7f11014e, taken
     * as a signed Java int, since the top byte 0x7f leaves the sign bit clear. All ids in this
     * class are therefore positive.
     */
    public static int app_name = 0x7f11014e;
    public static int app_name_every_one_is_podcast = 0x7f11014f;
    public static int app_path = 0x7f110150;
    public static int appbar_scrolling_view_behavior = 0x7f110151;
    public static int apply_fm_chat = 0x7f110152;
    public static int apply_fm_cover_tips = 0x7f110153;
    public static int apply_fm_empty_agress_msg = 0x7f110154;
    public static int apply_fm_empty_cover_msg = 0x7f110155;
    public static int apply_fm_empty_intro_msg = 0x7f110156;
    public static int apply_fm_empty_label_msg = 0x7f110157;
    public static int apply_fm_empty_name_msg = 0x7f110158;
    public static int apply_fm_fail_applyed_msg = 0x7f110159;
    public static int apply_fm_fail_existed_msg = 0x7f11015a;
    public static int apply_fm_fail_intro_invalid_msg = 0x7f11015b;
    public static int apply_fm_fail_name_invalid_msg = 0x7f11015c;
    public static int apply_fm_fail_name_used_msg = 0x7f11015d;
    public static int apply_fm_fail_name_used_title = 0x7f11015e;
    public static int apply_fm_intro_hint = 0x7f11015f;
    public static int apply_fm_name_hint = 0x7f110160;
    public static int apply_fm_op_fail_title = 0x7f110161;
    public static int apply_fm_op_success_title = 0x7f110162;
    public static int apply_fm_title = 0x7f110163;
    public static int apply_podcast_confire_dialog_content = 0x7f110164;
    public static int apply_podcast_confire_dialog_title = 0x7f110165;
    /**
     * Month names such as "april" and "august" are placed by name, not by calendar order. Code
     * that needs months in sequence cannot rely on these ids increasing from one month to the
     * next.
     */
    public static int april = 0x7f110166;
    public static int are_you_sure_exit = 0x7f110167;
    public static int are_you_sure_tick_out_room = 0x7f110168;
    public static int are_you_sure_unlock_room = 0x7f110169;
    public static int area = 0x7f11016a;
    public static int as_same_like_playlist = 0x7f11016b;
    public static int associative_playlists = 0x7f11016c;
    public static int associative_playlists_program_count = 0x7f11016d;
    public static int audio_download_material_alert_msg = 0x7f11016e;
    public static int audio_download_pause_subtitle = 0x7f11016f;
    public static int audio_download_title = 0x7f110170;
    public static int audio_download_waiting_subtitle = 0x7f110171;
    public static int audio_downloading_subtitle = 0x7f110172;
    public static int audio_wifi_download = 0x7f110173;
    public static int august = 0x7f110174;
    /**
     * The "authentication_" names sort after "august" because 't' comes after 'u' is false: the
     * comparison is 'h' against 'g' at the fourth character ("auth" against "augu"). 'h' sorts
     * after 'g', so these entries start at 0x0175.
     */
    public static int authentication_account_identity_authorize_again = 0x7f110175;
    public static int authentication_account_identity_bind_status = 0x7f110176;
    public static int authentication_account_identity_dialog_title_cancel_authorize = 0x7f110177;
    public static int authentication_account_identity_dialog_title_cancel_authorize_content = 0x7f110178;
    public static int authentication_account_identity_dialog_title_cancel_authorize_now = 0x7f110179;
    public static int authentication_account_identity_dialog_title_continue_authorize = 0x7f11017a;
    public static int authentication_account_identity_u_r_authorized_commit_failed = 0x7f11017b;
    public static int authentication_account_identity_u_r_authorizing = 0x7f11017c;
    public static int authentication_account_minor_auth = 0x7f11017d;
    public static int authentication_alipay_auth = 0x7f11017e;
    public static int authentication_alipay_install = 0x7f11017f;
    public static int authentication_alipay_install_no = 0x7f110180;
    public static int authentication_alipay_install_yes = 0x7f110181;
    public static int authentication_app_name = 0x7f110182;
    public static int authentication_auth_tip = 0x7f110183;
    public static int authentication_camera_permission_tips = 0x7f110184;
    public static int authentication_cancel = 0x7f110185;
    public static int authentication_confirm = 0x7f110186;
    public static int authentication_dual_check_fail = 0x7f110187;
    public static int authentication_dual_check_identity_fail = 0x7f110188;
    public static int authentication_dual_check_network_fail = 0x7f110189;
    public static int authentication_fail = 0x7f11018a;
    public static int authentication_for_help = 0x7f11018b;
    public static int authentication_ic_back_android = 0x7f11018c;
    public static int authentication_ic_cancel_a = 0x7f11018d;
    /**
     * The last field shown holds entry 0x018e. A new name sorting after "authentication_ic_close"
     * would get the next free index without shifting any id above it. A name sorting earlier would
     * shift every id from its position onward.
     */
    public static int authentication_ic_close = 0x7f11018e;
}
