/*
 * Holds a flat table of named int values in 754 public static fields, each assigned once by the
 * class initializer and read elsewhere through the qualified field name. The values rise strictly
 * as the names rise in character-code order, so no two fields share a value, and a field's place
 * in the list tells whether its value is above or below a neighbour's. The fields are not final,
 * so they are not constant variables: each read fetches the current value at run time, and a write
 * anywhere changes what every later reader sees. There are no methods, and no call order matters
 * beyond class initialization.
 */
package com.zentezo.heiye.accompany;

/**
 * The class is final and declares no constructor, so it gets the implicit public no-argument
 * constructor, and an instance holds no state because every member is static. None of the fields
 * is a constant variable, so under Java's initialization rules any read of one counts as a use
 * that needs the class initialized. The first read of any field therefore runs the initializer
 * that assigns all 754 values before that read returns. Because the values are not compile-time
 * constants, none of these fields can appear as a switch case label or as an annotation element
 * value.
 */
public final class R$string {
    /**
     * This is the lowest value in the table: 0x7f110000, which is 2131820544 in decimal. The top
     * byte 0x7f leaves the sign bit clear, and every value here lies between 0x7f110000 and
     * 0x7f120486, so all of them are positive ints. This name comes ahead of a_test because the
     * order compares character codes, and uppercase 'L' (0x4C) is lower than lowercase 'a' (0x61).
     */
    public static int Living_not_support_play_program = 0x7f110000;
    /**
     * From here each field is exactly one above the one before, until the first jump: a_test is
     * 0x7f110001 (2131820545) and abandon is 0x7f110002. In a run with a step of one, the number
     * of fields equals the last value minus the first value, plus one.
     */
    public static int a_test = 0x7f110001;
    public static int abandon = 0x7f110002;
    /**
     * The abc_ names form one unbroken run of 27 fields, from 0x7f110003 to 0x7f11001d, since 0x1d
     * − 0x03 + 1 = 29 − 3 + 1 = 27. No field with another prefix falls between those two bounds. A
     * test that a value lies within them therefore matches exactly these 27 names.
     */
    public static int abc_action_bar_home_description = 0x7f110003;
    public static int abc_action_bar_up_description = 0x7f110004;
    public static int abc_action_menu_overflow_description = 0x7f110005;
    public static int abc_action_mode_done = 0x7f110006;
    public static int abc_activity_chooser_view_see_all = 0x7f110007;
    public static int abc_activitychooserview_choose_application = 0x7f110008;
    /**
     * abc_capital_off (0x7f110009) sits one below abc_capital_on (0x7f11000a). After the shared
     * prefix abc_capital_o, the order comes only from comparing 'f' with 'n'.
     */
    public static int abc_capital_off = 0x7f110009;
    public static int abc_capital_on = 0x7f11000a;
    /**
     * The nine abc_menu_*_shortcut_label fields run from 0x7f11000b to 0x7f110013: alt, ctrl,
     * delete, enter, function, meta, shift, space, sym. That is 0x13 − 0x0b + 1 = 9.
     * abc_prepend_shortcut_label follows at 0x7f110014, just outside that range.
     */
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
     * The about_ names follow the abc_ names because their third character, 'o', sorts after 'c'.
     * They make a run of eight fields, 0x7f11001e to 0x7f110025. Inside it,
     * about_dialog_false_msg_bottom comes before about_dialog_false_msg_head because 'b' sorts
     * before 'h'.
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
    /**
     * The accept_friend_* fields run from 0x7f110027 to 0x7f11002c, six values.
     * accept_qun_system_message follows at 0x7f11002d because "accept_q" sorts after "accept_f".
     */
    public static int accept_friend_accept_btn = 0x7f110027;
    public static int accept_friend_accept_text = 0x7f110028;
    public static int accept_friend_activity_title = 0x7f110029;
    public static int accept_friend_add_new_friend_message_content = 0x7f11002a;
    public static int accept_friend_list_dialog_title = 0x7f11002b;
    public static int accept_friend_list_remove = 0x7f11002c;
    public static int accept_qun_system_message = 0x7f11002d;
    /**
     * The accompany_ names form a run of 123 fields, from 0x7f11002e here to
     * accompany_tips_content at 0x7f1100a8. The count is 0xa8 − 0x2e + 1 = 168 − 46 + 1 = 123. The
     * run ends where account starts, at 0x7f1100a9, because "accompany" and "account" first differ
     * at 'm' versus 'u'.
     */
    public static int accompany_alert_title = 0x7f11002e;
    public static int accompany_balance = 0x7f11002f;
    public static int accompany_band = 0x7f110030;
    public static int accompany_band_copy = 0x7f110031;
    public static int accompany_band_copy_tips = 0x7f110032;
    public static int accompany_become_buddy = 0x7f110033;
    /**
     * accompany_buddy (0x7f110034) comes before accompany_buddy_count_time (0x7f110035) because a
     * name that is a prefix of another sorts first. The buddy group runs to
     * accompany_buddy_show_relation_tips at 0x7f11004e, which is 0x4e − 0x34 + 1 = 27 fields.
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
    /**
     * The accompany_elf_main_* group runs from 0x7f110052 to
     * accompany_elf_main_task_status_goto_done at 0x7f110079, giving 0x79 − 0x52 + 1 = 40 fields.
     */
    public static int accompany_elf_main_back_icon = 0x7f110052;
    public static int accompany_elf_main_dialog_cancel = 0x7f110053;
    public static int accompany_elf_main_dialog_empty_tips = 0x7f110054;
    public static int accompany_elf_main_dialog_save = 0x7f110055;
    public static int accompany_elf_main_dialog_title = 0x7f110056;
    public static int accompany_elf_main_elf_remain_time_limit_day = 0x7f110057;
    public static int accompany_elf_main_elf_remain_time_over_day = 0x7f110058;
    public static int accompany_elf_main_loading_tips = 0x7f110059;
    /**
     * The five rank fields take consecutive values from advanced (0x7f11005a) through gods, normal
     * and rare to the_beat (0x7f11005e). This order is spelling order, so comparing two rank
     * fields by value compares only how their names are spelled.
     */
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
    /**
     * The skin colour fields are not adjacent: blue is 0x7f11006e, purple is 0x7f110073 and yellow
     * is 0x7f110077. The skin dialog fields (0x6f to 0x72) and the skin tips dialog fields (0x74
     * to 0x76) sit between them. A range from blue to yellow therefore spans ten fields, and only
     * three of those are colours.
     */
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
    /**
     * accompany_heartbeat_like (0x7f11007b) comes before the heartbeat_match fields because 'l'
     * sorts before 'm'. The match fields occupy 0x7f11007c to 0x7f110086, which is 11 values.
     * accompany_heartbeat_slip_limit_tips follows at 0x7f110087.
     */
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
    /**
     * accompany_order and its seven accompany_order_* variants take the eight values from
     * 0x7f11008f to 0x7f110096. The bare name comes first under the prefix rule.
     */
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
    /**
     * The accompany_relation_* fields take 0x7f11009b to 0x7f1100a3, nine values.
     * accompany_relationship_close_value comes after them at 0x7f1100a4 because, after
     * "accompany_relation", '_' (0x5F) sorts before 's' (0x73).
     */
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
     * The account run starts with the bare name at 0x7f1100a9 and ends with
     * account_security_unbound_tooltip at 0x7f1100d7, which is 0xd7 − 0xa9 + 1 = 47 fields.
     * action_not_avalid follows at 0x7f1100d8.
     */
    public static int account = 0x7f1100a9;
    public static int account_bind_mobile_first = 0x7f1100aa;
    public static int account_frozened = 0x7f1100ab;
    public static int account_identity_autherize_adain = 0x7f1100ac;
    public static int account_identity_autherized = 0x7f1100ad;
    public static int account_identity_autherized_failed = 0x7f1100ae;
    public static int account_identity_autherizeding = 0x7f1100af;
    public static int account_identity_bind_status = 0x7f1100b0;
    /**
     * The account_identity_dialog_msg_* fields take the seven values from 0x7f1100b1 to
     * 0x7f1100b7. The account_identity_dialog_title_* fields continue at once with the eleven
     * values from 0x7f1100b8 to 0x7f1100c2.
     */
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
    /**
     * The account_identity_* fields and the authentication_account_identity_* fields are separate,
     * with values of their own. For example, account_identity_bind_status is 0x7f1100b0 and
     * authentication_account_identity_bind_status is 0x7f110176. Those two are 0x176 − 0xb0 = 198
     * apart, so swapping one name for the other changes the value a reader gets.
     */
    public static int account_identity_u_r_autherized = 0x7f1100c3;
    public static int account_identity_u_r_autherized_commit_failed = 0x7f1100c4;
    public static int account_identity_u_r_autherizeding = 0x7f1100c5;
    public static int account_identity_unautherized = 0x7f1100c6;
    public static int account_login_in_other = 0x7f1100c7;
    public static int account_not_login_long_time = 0x7f1100c8;
    public static int account_opening_radio = 0x7f1100c9;
    public static int account_phone_bind_status = 0x7f1100ca;
    /**
     * The account_security_* fields run from 0x7f1100cb to 0x7f1100d7, thirteen values, and they
     * close the account run.
     */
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
    /**
     * Every ad_ name comes before every add_ name because, at the third character, '_' (0x5F) is
     * lower than 'd' (0x64). Among the four ad_ fields, ad_tag (0x7f1100dc) is last because 't'
     * sorts after 'h' in ad_hot_tag.
     */
    public static int ad_ad = 0x7f1100d9;
    public static int ad_extend_tag = 0x7f1100da;
    public static int ad_hot_tag = 0x7f1100db;
    public static int ad_tag = 0x7f1100dc;
    /**
     * add_album and its add_album_* variants take the eleven values from 0x7f1100dd to 0x7f1100e7.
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
    /**
     * The add_friend_* fields run from 0x7f1100ea to add_friend_weibo_can_add_friend_count at
     * 0x7f1100f7, which is 0xf7 − 0xea + 1 = 14 fields.
     */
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
    /**
     * The five add_sina_friends_dialog_* fields take 0x7f1100fe to 0x7f110102.
     */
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
     * Here the values jump from 0x7f11010b (agreement) to 0x7f110134. No field in this table holds
     * any of the 40 values 0x7f11010c to 0x7f110133, since 0x134 − 0x10b − 1 = 41 − 1 = 40. The
     * strictly rising order still holds across the jump, but counting fields by subtracting values
     * is only valid inside a run without a jump.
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
    /**
     * The album-related fields from album_add_success down to album_update_success take 0x7f110134
     * to 0x7f110142, fifteen values.
     */
    public static int aleady_in_download_list = 0x7f110143;
    public static int all_follow = 0x7f110144;
    public static int all_image = 0x7f110145;
    public static int all_search_history = 0x7f110146;
    public static int allow_mic_success = 0x7f110147;
    public static int almost_input_how_much_words = 0x7f110148;
    public static int already_joined_qun = 0x7f110149;
    public static int already_remove_from_qun = 0x7f11014a;
    public static int and = 0x7f11014b;
    public static int androidx_startup = 0x7f11014c;
    /**
     * The value 0x7f11014d sits between androidx_startup (0x7f11014c) and app_name (0x7f11014e),
     * and no field here holds it. From app_name on, the step is one again up to 0x7f11018e.
     */
    public static int app_name = 0x7f11014e;
    public static int app_name_every_one_is_podcast = 0x7f11014f;
    public static int app_path = 0x7f110150;
    public static int appbar_scrolling_view_behavior = 0x7f110151;
    /**
     * The apply_fm_* fields take 0x7f110152 to 0x7f110163, which is 0x163 − 0x152 + 1 = 18 values.
     */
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
     * Month names are placed by spelling, not by the calendar: april is 0x7f110166, august is
     * 0x7f110174 and december is 0x7f12046e. Their values therefore cannot be used to order
     * months.
     */
    public static int april = 0x7f110166;
    public static int are_you_sure_exit = 0x7f110167;
    public static int are_you_sure_tick_out_room = 0x7f110168;
    public static int are_you_sure_unlock_room = 0x7f110169;
    public static int area = 0x7f11016a;
    public static int as_same_like_playlist = 0x7f11016b;
    public static int associative_playlists = 0x7f11016c;
    public static int associative_playlists_program_count = 0x7f11016d;
    /**
     * The audio_ fields take the six values 0x7f11016e to 0x7f110173.
     */
    public static int audio_download_material_alert_msg = 0x7f11016e;
    public static int audio_download_pause_subtitle = 0x7f11016f;
    public static int audio_download_title = 0x7f110170;
    public static int audio_download_waiting_subtitle = 0x7f110171;
    public static int audio_downloading_subtitle = 0x7f110172;
    public static int audio_wifi_download = 0x7f110173;
    public static int august = 0x7f110174;
    /**
     * The authentication_ fields take 0x7f110175 to 0x7f11018e, which is 0x18e − 0x175 + 1 = 26
     * values.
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
     * This is the highest value that begins with 0x7f11: 0x7f11018e, or 2131820942.
     */
    public static int authentication_ic_close = 0x7f11018e;

    /**
     * The values move up to 0x7f12 here. chat_room_title is 0x7f1202fb, which is 0x1016d (65901)
     * above the previous field. From this field to the end, the step is one every time: 396 fields
     * from 0x7f1202fb to 0x7f120486, since 0x486 − 0x2fb + 1 = 396.
     */
    public static int chat_room_title=0x7f1202fb;
    public static int chat_send=0x7f1202fc;
    /**
     * The chat_time_* fields are ordered by spelling as hours_ago, just_now, minutes_ago, today
     * and yesterday. Their values, 0x7f1202fd to 0x7f120301, do not follow elapsed time.
     */
    public static int chat_time_hours_ago=0x7f1202fd;
    public static int chat_time_just_now=0x7f1202fe;
    public static int chat_time_minutes_ago=0x7f1202ff;
    public static int chat_time_today=0x7f120300;
    public static int chat_time_yesterday=0x7f120301;
    public static int chat_toast_cannot_send_msg_to_blacklist=0x7f120302;
    public static int chat_toast_cannot_too_many_msg_to_stranger=0x7f120303;
    public static int chat_un_standard=0x7f120304;
    public static int chathistory_contribution=0x7f120305;
    public static int chathistory_contribution_listen=0x7f120306;
    /**
     * The bare check (0x7f120307) comes before check_caution and the other check_ names under the
     * prefix rule. The checking_ names come later, from 0x7f12031e, because "check_" and "checki"
     * differ at '_' versus 'i', and '_' is lower.
     */
    public static int check=0x7f120307;
    public static int check_caution=0x7f120308;
    public static int check_cdn_address=0x7f120309;
    public static int check_code_back_cancel=0x7f12030a;
    public static int check_code_back_content=0x7f12030b;
    public static int check_code_back_exit=0x7f12030c;
    public static int check_code_done=0x7f12030d;
    /**
     * The check_code_* fields take 0x7f12030a to 0x7f120317, fourteen values.
     */
    public static int check_code_empty=0x7f12030e;
    public static int check_code_hint_text=0x7f12030f;
    public static int check_code_phone_no_get=0x7f120310;
    public static int check_code_phone_num=0x7f120311;
    public static int check_code_phone_used_please_re_input=0x7f120312;
    public static int check_code_time=0x7f120313;
    public static int check_code_time_retry=0x7f120314;
    public static int check_code_timeout_cancel=0x7f120315;
    public static int check_code_timeout_content=0x7f120316;
    public static int check_code_timeout_retry=0x7f120317;
    public static int check_failed=0x7f120318;
    public static int check_hook=0x7f120319;
    public static int check_living_match=0x7f12031a;
    public static int check_net_disconn=0x7f12031b;
    public static int check_network=0x7f12031c;
    public static int check_not_original=0x7f12031d;
    public static int checking_btn_text=0x7f12031e;
    public static int checking_cdn_info=0x7f12031f;
    public static int checking_device_info=0x7f120320;
    public static int checking_net_info=0x7f120321;
    public static int checking_please_wait=0x7f120322;
    public static int checking_server_disconn=0x7f120323;
    public static int checking_server_disconn_tips=0x7f120324;
    public static int checking_start=0x7f120325;
    public static int checking_tips=0x7f120326;
    public static int china=0x7f120327;
    public static int chip_text=0x7f120328;
    public static int choose=0x7f120329;
    public static int choose_bank=0x7f12032a;
    public static int choose_gallery=0x7f12032b;
    public static int choose_gallery_delete=0x7f12032c;
    public static int choose_gallery_fail_promt=0x7f12032d;
    public static int choose_photo_title=0x7f12032e;
    public static int city=0x7f12032f;
    public static int classic_mode=0x7f120330;
    public static int clear=0x7f120331;
    public static int clear_search_history=0x7f120332;
    public static int clear_text_end_icon_content_description=0x7f120333;
    public static int click_enter=0x7f120334;
    public static int click_input_topic=0x7f120335;
    public static int click_pic_more_controll=0x7f120336;
    public static int click_ranks_hit=0x7f120337;
    public static int click_screen_continue=0x7f120338;
    public static int click_to_send_msg=0x7f120339;
    public static int click_to_upload=0x7f12033a;
    public static int client_not_installed_or_supported=0x7f12033b;
    public static int clip_success=0x7f12033c;
    public static int close_drawer=0x7f12033d;
    public static int close_sheet=0x7f12033e;
    public static int cobub_recommend=0x7f12033f;
    public static int cobub_widget_audio_rcmd=0x7f120340;
    public static int collect_data=0x7f120341;
    public static int collect_program_list_edit=0x7f120342;
    public static int collect_program_list_finish_edit=0x7f120343;
    public static int collect_program_max=0x7f120344;
    public static int collect_program_success=0x7f120345;
    public static int comment_error=0x7f120346;
    public static int comment_floor=0x7f120347;
    public static int comment_message=0x7f120348;
    public static int comment_more=0x7f120349;
    public static int comment_not_exist=0x7f12034a;
    public static int comment_notify_merge_content=0x7f12034b;
    public static int comments_default_reply_content=0x7f12034c;
    public static int commmon_pretty_band_title=0x7f12034d;
    /**
     * The common_ run has 144 fields, from common_accompany (0x7f12034e) to
     * common_voice_try_listener_title (0x7f1203dd), since 0x3dd − 0x34e + 1 = 144.
     */
    public static int common_accompany=0x7f12034e;
    public static int common_action_group_goto_error=0x7f12034f;
    public static int common_ai=0x7f120350;
    public static int common_app_market_score_dialog_close=0x7f120351;
    public static int common_app_market_score_dialog_complaint=0x7f120352;
    public static int common_app_market_score_dialog_praise=0x7f120353;
    /**
     * subTitle1 and subTitle2 come before title because 's' sorts before 't'. The capital 'T'
     * inside makes no difference here, because the names already differ at the earlier character.
     */
    public static int common_app_market_score_dialog_subTitle1=0x7f120354;
    public static int common_app_market_score_dialog_subTitle2=0x7f120355;
    public static int common_app_market_score_dialog_title=0x7f120356;
    public static int common_arrow=0x7f120357;
    public static int common_balance_tips=0x7f120358;
    public static int common_cancel_account_activity_recallback=0x7f120359;
    public static int common_cancel_account_activity_title=0x7f12035a;
    public static int common_cancel_pull_black_tip_msg=0x7f12035b;
    public static int common_cancel_pull_black_tip_title=0x7f12035c;
    public static int common_cashier_call_back_authorizing_toast=0x7f12035d;
    public static int common_coin_desc=0x7f12035e;
    public static int common_coming_live=0x7f12035f;
    /**
     * The fields whose names end in _url are ints, like every other field here. This one holds
     * 0x7f120360 and no text.
     */
    public static int common_component_face_verify_url=0x7f120360;
    public static int common_component_oauth_copyright_privacy_url=0x7f120361;
    public static int common_component_oauth_improve_plan_url=0x7f120362;
    public static int common_component_oauth_lizhi_agreement_url=0x7f120363;
    public static int common_component_oauth_policy_privacy_url=0x7f120364;
    public static int common_component_oauth_third_sdk_agreement=0x7f120365;
    public static int common_component_server_agreement_url=0x7f120366;
    public static int common_credit_code=0x7f120367;
    public static int common_credit_code_hint=0x7f120368;
    public static int common_dialog_tip_recharge_confirm_pay=0x7f120369;
    public static int common_dialog_tip_recharge_order=0x7f12036a;
    public static int common_dialog_tip_recharge_order_failed=0x7f12036b;
    public static int common_enter_room=0x7f12036c;
    public static int common_face_not_install_alipay=0x7f12036d;
    public static int common_face_verify_failed=0x7f12036e;
    public static int common_face_verify_not_in_time_to_verify_tip=0x7f12036f;
    public static int common_face_verify_successful=0x7f120370;
    public static int common_find=0x7f120371;
    public static int common_follow=0x7f120372;
    public static int common_follow_black_tip_msg=0x7f120373;
    public static int common_follow_pull_black_tip_msg=0x7f120374;
    public static int common_gift_reward=0x7f120375;
    public static int common_go_login=0x7f120376;
    public static int common_home_accompany_find_player=0x7f120377;
    public static int common_home_accompany_lover=0x7f120378;
    public static int common_ic_back=0x7f120379;
    public static int common_ic_delect_addfriend=0x7f12037a;
    public static int common_ic_emotion_lock=0x7f12037b;
    public static int common_icon_exclamation=0x7f12037c;
    public static int common_icon_gender_female=0x7f12037d;
    public static int common_icon_gender_male=0x7f12037e;
    public static int common_icon_quit=0x7f12037f;
    public static int common_in_call_not_start_other=0x7f120380;
    public static int common_in_call_only_send_or_receiver_text_msg=0x7f120381;
    public static int common_live_no=0x7f120382;
    public static int common_live_room=0x7f120383;
    public static int common_live_trend_desc=0x7f120384;
    public static int common_live_vip_goto_error=0x7f120385;
    public static int common_live_yes=0x7f120386;
    public static int common_load_fail=0x7f120387;
    public static int common_lock_room_input_password_tip=0x7f120388;
    public static int common_lock_room_password_error=0x7f120389;
    public static int common_login_dialog_title=0x7f12038a;
    public static int common_manager_list_empty_tip=0x7f12038b;
    public static int common_message=0x7f12038c;
    public static int common_mic_seat_state_avatar=0x7f12038d;
    public static int common_mic_seat_state_avatar_host=0x7f12038e;
    public static int common_my=0x7f12038f;
    public static int common_permission_album_tips=0x7f120390;
    public static int common_permission_album_tips_content=0x7f120391;
    public static int common_permission_read_phone_content=0x7f120392;
    public static int common_permission_read_phone_title=0x7f120393;
    public static int common_pretty_band_time=0x7f120394;
    public static int common_privacy_agree=0x7f120395;
    /**
     * The four clipboard_permission_dialog fields take 0x7f120396 to 0x7f120399.
     * common_privacy_agree sits just before them at 0x7f120395, and common_privacy_not_argee just
     * after at 0x7f12039a.
     */
    public static int common_privacy_compliance_clipboard_permission_dialog_cancel_text=0x7f120396;
    public static int common_privacy_compliance_clipboard_permission_dialog_confirm_text=0x7f120397;
    public static int common_privacy_compliance_clipboard_permission_dialog_content=0x7f120398;
    public static int common_privacy_compliance_clipboard_permission_dialog_title=0x7f120399;
    public static int common_privacy_not_argee=0x7f12039a;
    public static int common_privacy_policy_title=0x7f12039b;
    public static int common_pull_black_tip_msg=0x7f12039c;
    public static int common_pull_black_tip_title=0x7f12039d;
    public static int common_push_type_label_im=0x7f12039e;
    public static int common_push_type_label_interactive=0x7f12039f;
    public static int common_push_type_label_live=0x7f1203a0;
    public static int common_record_io_error=0x7f1203a1;
    public static int common_record_permission_tips=0x7f1203a2;
    public static int common_record_press_hint=0x7f1203a3;
    public static int common_record_release_hint=0x7f1203a4;
    public static int common_record_swipe_cancel_hint=0x7f1203a5;
    public static int common_record_too_short=0x7f1203a6;
    public static int common_recording_time_left=0x7f1203a7;
    public static int common_report_private_chat_notes_btn=0x7f1203a8;
    public static int common_report_private_chat_notes_msg=0x7f1203a9;
    public static int common_report_private_chat_notes_title=0x7f1203aa;
    public static int common_square=0x7f1203ab;
    /**
     * The common_str_* fields take 0x7f1203ac to 0x7f1203c3, which is 0x3c3 − 0x3ac + 1 = 24
     * values.
     */
    public static int common_str_chat_chat=0x7f1203ac;
    public static int common_str_counter=0x7f1203ad;
    public static int common_str_get_her=0x7f1203ae;
    public static int common_str_get_order=0x7f1203af;
    public static int common_str_order_praise_rate=0x7f1203b0;
    public static int common_str_order_tips_her=0x7f1203b1;
    public static int common_str_order_tips_him=0x7f1203b2;
    public static int common_str_pic=0x7f1203b3;
    public static int common_str_pic_and_video=0x7f1203b4;
    public static int common_str_quick_login_auth_error=0x7f1203b5;
    public static int common_str_retry=0x7f1203b6;
    public static int common_str_save_image=0x7f1203b7;
    public static int common_str_save_image_success=0x7f1203b8;
    public static int common_str_save_video=0x7f1203b9;
    public static int common_str_tips_title=0x7f1203ba;
    public static int common_str_upload_cancel=0x7f1203bb;
    public static int common_str_upload_complete=0x7f1203bc;
    public static int common_str_upload_percent=0x7f1203bd;
    public static int common_str_video=0x7f1203be;
    public static int common_str_video_error=0x7f1203bf;
    public static int common_str_video_file_corrupted=0x7f1203c0;
    public static int common_str_video_loading=0x7f1203c1;
    public static int common_str_video_pick_error=0x7f1203c2;
    public static int common_str_video_upload_tips=0x7f1203c3;
    public static int common_sure=0x7f1203c4;
    public static int common_temporary_no=0x7f1203c5;
    public static int common_title_bar_icon_font_more=0x7f1203c6;
    public static int common_trend=0x7f1203c7;
    public static int common_trend_card_item_gender_ic_boy=0x7f1203c8;
    public static int common_trend_card_item_gender_ic_girl=0x7f1203c9;
    public static int common_unable_report_self=0x7f1203ca;
    public static int common_upgrade_download_tips=0x7f1203cb;
    public static int common_upgrade_version_name=0x7f1203cc;
    public static int common_user_black_list_empty_tip=0x7f1203cd;
    public static int common_user_cancel_pull_black=0x7f1203ce;
    public static int common_user_cancel_pull_black_tip=0x7f1203cf;
    public static int common_user_pull_black=0x7f1203d0;
    public static int common_user_pull_black_tip=0x7f1203d1;
    public static int common_voice_call_invite_nofity_tip=0x7f1203d2;
    public static int common_voice_call_nofity_tip=0x7f1203d3;
    public static int common_voice_listen_widget_prestart=0x7f1203d4;
    public static int common_voice_listen_widget_prestop=0x7f1203d5;
    public static int common_voice_record_click_listener_tip=0x7f1203d6;
    public static int common_voice_record_click_tip=0x7f1203d7;
    public static int common_voice_record_recommond_tip=0x7f1203d8;
    public static int common_voice_record_recommond_tip_click=0x7f1203d9;
    public static int common_voice_tag=0x7f1203da;
    public static int common_voice_time=0x7f1203db;
    public static int common_voice_try_listener_switch_others=0x7f1203dc;
    public static int common_voice_try_listener_title=0x7f1203dd;
    /**
     * The three company_ fields (0x7f1203de to 0x7f1203e0) come before complaint at 0x7f1203e1
     * because 'a' sorts before 'l'. The component_ names follow because "compl" sorts before
     * "compo".
     */
    public static int company_info_title=0x7f1203de;
    public static int company_name=0x7f1203df;
    public static int company_name_hint=0x7f1203e0;
    public static int complaint=0x7f1203e1;
    /**
     * component_oauth__identity_lizhi_agreement, with its doubled underscore, comes before
     * component_oauth_author_login_lizhi because '_' (0x5F) is lower than 'a' (0x61).
     */
    public static int component_oauth__identity_lizhi_agreement=0x7f1203e2;
    public static int component_oauth_author_login_lizhi=0x7f1203e3;
    /**
     * The component_oauth_err_msg_* fields take 0x7f1203e4 to 0x7f1203f2, fifteen values.
     */
    public static int component_oauth_err_msg_account_appeal=0x7f1203e4;
    public static int component_oauth_err_msg_account_format_error=0x7f1203e5;
    public static int component_oauth_err_msg_already_register=0x7f1203e6;
    public static int component_oauth_err_msg_device_out_limit=0x7f1203e7;
    public static int component_oauth_err_msg_expired_identity_code=0x7f1203e8;
    public static int component_oauth_err_msg_illegal_name=0x7f1203e9;
    public static int component_oauth_err_msg_incorrect_third_infomation=0x7f1203ea;
    public static int component_oauth_err_msg_invalid_identity_code=0x7f1203eb;
    public static int component_oauth_err_msg_invalid_phone=0x7f1203ec;
    public static int component_oauth_err_msg_phone_out_limit=0x7f1203ed;
    public static int component_oauth_err_msg_phone_out_limit_hour=0x7f1203ee;
    public static int component_oauth_err_msg_phone_out_limit_today=0x7f1203ef;
    public static int component_oauth_err_msg_third_server_connect_fail=0x7f1203f0;
    public static int component_oauth_err_msg_time_out=0x7f1203f1;
    public static int component_oauth_err_msg_user_closure=0x7f1203f2;
    public static int component_oauth_icon_checkbox_checked=0x7f1203f3;
    public static int component_oauth_icon_checkbox_circle_checked=0x7f1203f4;
    public static int component_oauth_icon_checkbox_circle_uncheck=0x7f1203f5;
    public static int component_oauth_icon_checkbox_uncheck=0x7f1203f6;
    public static int component_oauth_identity_lizhi_agreement_url=0x7f1203f7;
    public static int component_oauth_identity_policy_privacy=0x7f1203f8;
    public static int component_oauth_identity_policy_privacy_url=0x7f1203f9;
    public static int component_oauth_lizhi_agreement=0x7f1203fa;
    public static int component_oauth_lizhi_agreement_url=0x7f1203fb;
    public static int component_oauth_lzoauth_author=0x7f1203fc;
    public static int component_oauth_lzoauth_author_and_bind=0x7f1203fd;
    public static int component_oauth_lzoauth_author_and_login=0x7f1203fe;
    public static int component_oauth_person_info=0x7f1203ff;
    public static int component_oauth_phone_bind=0x7f120400;
    public static int component_oauth_please_input_identity_code=0x7f120401;
    public static int component_oauth_please_input_name=0x7f120402;
    public static int component_oauth_please_input_phone_number=0x7f120403;
    public static int component_oauth_policy_privacy=0x7f120404;
    public static int component_oauth_policy_privacy_url=0x7f120405;
    public static int component_oauth_send_identifying_code=0x7f120406;
    public static int component_oauth_send_identifying_code_success=0x7f120407;
    public static int component_oauth_third_platform=0x7f120408;
    /**
     * The component_oauth_tips_* fields take 0x7f120409 to 0x7f120419, seventeen values. The three
     * component_verify_code_err_msg_* fields follow.
     */
    public static int component_oauth_tips_account_exist=0x7f120409;
    public static int component_oauth_tips_account_exist_fail=0x7f12040a;
    public static int component_oauth_tips_after_send=0x7f12040b;
    public static int component_oauth_tips_agree_protocol_first=0x7f12040c;
    public static int component_oauth_tips_agreement=0x7f12040d;
    public static int component_oauth_tips_check_protocol=0x7f12040e;
    public static int component_oauth_tips_get_auth_permission=0x7f12040f;
    public static int component_oauth_tips_get_auth_permission_red=0x7f120410;
    public static int component_oauth_tips_get_permission=0x7f120411;
    public static int component_oauth_tips_head_nonnull=0x7f120412;
    public static int component_oauth_tips_identity_code_nonnull=0x7f120413;
    public static int component_oauth_tips_name_has_space=0x7f120414;
    public static int component_oauth_tips_name_nonnull=0x7f120415;
    public static int component_oauth_tips_name_out_limit=0x7f120416;
    public static int component_oauth_tips_no_account=0x7f120417;
    public static int component_oauth_tips_phone_nonnull=0x7f120418;
    public static int component_oauth_tips_sex_nonnull=0x7f120419;
    public static int component_verify_code_err_msg_busy=0x7f12041a;
    public static int component_verify_code_err_msg_error=0x7f12041b;
    public static int component_verify_code_err_msg_expire=0x7f12041c;
    public static int confirm=0x7f12041d;
    public static int confirm_another=0x7f12041e;
    public static int confirm_install=0x7f12041f;
    public static int confirm_remittance_count=0x7f120420;
    public static int confirm_to_mic=0x7f120421;
    public static int confirm_update=0x7f120422;
    /**
     * Each contact_ name and its _email partner are one apart. cooperation is 0x7f120423 and
     * cooperation_email is 0x7f120424; feedback is 0x7f120426 and feedback_email is 0x7f120427.
     * The same holds for market and media. contact_copy_email at 0x7f120425 breaks the run between
     * the first two pairs.
     */
    public static int contact_cooperation=0x7f120423;
    public static int contact_cooperation_email=0x7f120424;
    public static int contact_copy_email=0x7f120425;
    public static int contact_feedback=0x7f120426;
    public static int contact_feedback_email=0x7f120427;
    public static int contact_market=0x7f120428;
    public static int contact_market_email=0x7f120429;
    public static int contact_media=0x7f12042a;
    public static int contact_media_email=0x7f12042b;
    public static int contact_notice=0x7f12042c;
    public static int continue_after_cutted=0x7f12042d;
    public static int continue_after_cutted_msg=0x7f12042e;
    public static int continue_download_alert_msg=0x7f12042f;
    public static int continue_play=0x7f120430;
    public static int continue_record=0x7f120431;
    public static int continue_recording=0x7f120432;
    public static int continue_recording_max_duration=0x7f120433;
    public static int continue_recording_version_old=0x7f120434;
    /**
     * contribute (0x7f120435) comes before the contributie_ names, and those come before the
     * contribution_ names. After "contribut", 'e' sorts before 'i', and "contributi" then splits
     * on 'e' versus 'o'.
     */
    public static int contribute=0x7f120435;
    public static int contributie_dialog_processing=0x7f120436;
    public static int contributie_dont_repeat=0x7f120437;
    public static int contributie_list_empty_view=0x7f120438;
    public static int contributie_radio_not_sub=0x7f120439;
    public static int contributie_success=0x7f12043a;
    public static int contribution_content_too_long=0x7f12043b;
    public static int contribution_delete_content=0x7f12043c;
    public static int contribution_delete_title=0x7f12043d;
    public static int contribution_has_restore=0x7f12043e;
    public static int contribution_is_publishing=0x7f12043f;
    public static int contribution_list_empty=0x7f120440;
    public static int contribution_need_follow=0x7f120441;
    public static int conversations_notification_tips=0x7f120442;
    public static int copy_error=0x7f120443;
    public static int copy_url=0x7f120444;
    public static int country_code_default=0x7f120445;
    public static int country_code_title=0x7f120446;
    /**
     * The crash_file_restore_dialog_* fields take eight values, 0x7f120447 to 0x7f12044e.
     */
    public static int crash_file_restore_dialog_cancel=0x7f120447;
    public static int crash_file_restore_dialog_continue=0x7f120448;
    public static int crash_file_restore_dialog_continue_content=0x7f120449;
    public static int crash_file_restore_dialog_error=0x7f12044a;
    public static int crash_file_restore_dialog_handling=0x7f12044b;
    public static int crash_file_restore_dialog_save=0x7f12044c;
    public static int crash_file_restore_dialog_save_content=0x7f12044d;
    public static int crash_file_restore_dialog_title=0x7f12044e;
    public static int create=0x7f12044f;
    public static int create_download_file=0x7f120450;
    public static int create_game_room=0x7f120451;
    public static int create_new_playlist=0x7f120452;
    public static int create_playlist=0x7f120453;
    public static int create_playlist_hint=0x7f120454;
    public static int create_playlist_success=0x7f120455;
    public static int create_playlist_tips=0x7f120456;
    public static int create_qun=0x7f120457;
    public static int create_qun_failed_already_created=0x7f120458;
    public static int create_qun_failed_fans_less=0x7f120459;
    public static int create_qun_msg=0x7f12045a;
    public static int create_qun_right_now=0x7f12045b;
    public static int create_qun_success_msg=0x7f12045c;
    public static int create_qun_success_title=0x7f12045d;
    public static int create_qun_title=0x7f12045e;
    public static int create_room=0x7f12045f;
    public static int create_room_input_hint=0x7f120460;
    public static int creating_game_room=0x7f120461;
    public static int crop_image_error=0x7f120462;
    public static int cut_record=0x7f120463;
    public static int date=0x7f120464;
    public static int day=0x7f120465;
    /**
     * The debug_setting_* fields take eight values, 0x7f120466 to 0x7f12046d.
     */
    public static int debug_setting_close_app_dns=0x7f120466;
    public static int debug_setting_js_bridge=0x7f120467;
    public static int debug_setting_page=0x7f120468;
    public static int debug_setting_rocket=0x7f120469;
    public static int debug_setting_switch_environment=0x7f12046a;
    public static int debug_setting_switch_upload_environment=0x7f12046b;
    public static int debug_setting_title=0x7f12046c;
    public static int debug_setting_web=0x7f12046d;
    public static int december=0x7f12046e;
    public static int default_error_message=0x7f12046f;
    /**
     * The three item fields take 0x7f120470, 0x7f120471 and 0x7f120472, so item_n equals item_0 +
     * n for n from 0 to 2 in this table. default_mini_prop_ranks_title follows directly at
     * 0x7f120473.
     */
    public static int default_mini_prop_ranks_item_0=0x7f120470;
    public static int default_mini_prop_ranks_item_1=0x7f120471;
    public static int default_mini_prop_ranks_item_2=0x7f120472;
    public static int default_mini_prop_ranks_title=0x7f120473;
    public static int default_mode=0x7f120474;
    public static int default_popup_window_title=0x7f120475;
    public static int define_roundedimageview=0x7f120476;
    /**
     * delTag comes before delete because 'T' (0x54) is lower than 'e' (0x65). deleteToken comes
     * before delete_all_trend_msg because 'T' (0x54) is lower than '_' (0x5F).
     */
    public static int delTag=0x7f120477;
    public static int delete=0x7f120478;
    public static int deleteToken=0x7f120479;
    public static int delete_all_trend_msg=0x7f12047a;
    public static int delete_conversation=0x7f12047b;
    public static int delete_conversation_msg=0x7f12047c;
    public static int delete_draft=0x7f12047d;
    /**
     * Each of the four delete_history_program_dialog_tips* fields is exactly 5 below its
     * delete_program_dialog_tips* partner, for example 0x7f12047e and 0x7f120483.
     * delete_moment_msg, at 0x7f120482, sits between the two groups.
     */
    public static int delete_history_program_dialog_tips=0x7f12047e;
    public static int delete_history_program_dialog_tips_cancel=0x7f12047f;
    public static int delete_history_program_dialog_tips_content=0x7f120480;
    public static int delete_history_program_dialog_tips_ok=0x7f120481;
    public static int delete_moment_msg=0x7f120482;
    public static int delete_program_dialog_tips=0x7f120483;
    public static int delete_program_dialog_tips_cancel=0x7f120484;
    public static int delete_program_dialog_tips_content=0x7f120485;
    /**
     * This is the last and highest value in the table: 0x7f120486, or 2131887238. It is 0x10486
     * (66694) above the first field, even though the table holds only 754 fields.
     */
    public static int delete_program_dialog_tips_ok=0x7f120486;
}
