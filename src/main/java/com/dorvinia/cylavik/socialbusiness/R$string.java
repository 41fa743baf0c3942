/*
 * Maps each string resource name to the int id that Android lookups such as
 * Context.getString(int), Resources.getString(int) or TextView.setText(int) take, and those
 * lookups return the text for the current configuration, so one id can yield different text per
 * locale. Each value packs three parts as 0xPPTTEEEE: package byte 0x7f, type byte 0x11, and a
 * 16-bit entry index. Fields appear in strictly ascending id order, which also matches the
 * byte-wise ASCII order of their names, so no two fields share a value. The class has no methods
 * or instance state; callers only read these static fields.
 */
package com.dorvinia.cylavik.socialbusiness;

// Generated R$string class of string resource ids.
public final class R$string {
    /**
     * Entry index 0x0000 opens the table. Under byte-wise ordering an uppercase L (0x4C) sorts
     * before every lowercase first letter (a is 0x61), so this capitalised name takes the first
     * slot, ahead of a_test at 0x7f110001.
     */
    public static int Living_not_support_play_program = 0x7f110000;
    /**
     * Each following field adds one to the entry index while the names keep ascending. a_test
     * (0x0001) precedes abandon (0x0002) because, at the second character, underscore (0x5F) is
     * below b (0x62).
     */
    public static int a_test = 0x7f110001;
    /**
     * The fields are public static but not final, so they are not compile-time constants. Callers
     * read them at run time, they cannot appear as switch case labels, and an assignment anywhere
     * changes the value every later reader sees.
     */
    public static int abandon = 0x7f110002;
    /**
     * The abc_ run covers entries 0x0003 through 0x001d, 27 consecutive ids. It sorts before
     * abandon's successors because c (0x63) follows a (0x61) at the third character, while every
     * abc_ name still precedes about_.
     */
    public static int abc_action_bar_home_description = 0x7f110003;
    public static int abc_action_bar_up_description = 0x7f110004;
    public static int abc_action_menu_overflow_description = 0x7f110005;
    public static int abc_action_mode_done = 0x7f110006;
    public static int abc_activity_chooser_view_see_all = 0x7f110007;
    public static int abc_activitychooserview_choose_application = 0x7f110008;
    /**
     * off precedes on because f (0x66) is below n (0x6E). Paired names therefore get adjacent ids
     * in character order (0x0009, then 0x000a), not in any order implied by their meaning.
     */
    public static int abc_capital_off = 0x7f110009;
    public static int abc_capital_on = 0x7f11000a;
    /**
     * The menu shortcut-label names run from 0x000b to 0x0013 in alphabetical order of the word
     * after menu_: alt, ctrl, delete, enter, function, meta, shift, space, sym.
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
    /**
     * abc_prepend_shortcut_label (0x0014) follows every abc_menu_ name because p (0x70) is above m
     * (0x6D) at the fifth character.
     */
    public static int abc_prepend_shortcut_label = 0x7f110014;
    public static int abc_search_hint = 0x7f110015;
    /**
     * The four searchview description names sit at 0x0016 to 0x001a and are ordered clear, query,
     * search, submit, voice. search precedes submit because e (0x65) is below u (0x75).
     */
    public static int abc_searchview_description_clear = 0x7f110016;
    public static int abc_searchview_description_query = 0x7f110017;
    public static int abc_searchview_description_search = 0x7f110018;
    public static int abc_searchview_description_submit = 0x7f110019;
    public static int abc_searchview_description_voice = 0x7f11001a;
    public static int abc_shareactionprovider_share_with = 0x7f11001b;
    public static int abc_shareactionprovider_share_with_application = 0x7f11001c;
    public static int abc_toolbar_collapse_description = 0x7f11001d;
    /**
     * about_ follows the abc_ run because o (0x6F) is above c (0x63) at the third character. Entry
     * 0x001e here is decimal 30.
     */
    public static int about_check_version = 0x7f11001e;
    public static int about_dialog_false_msg_bottom = 0x7f11001f;
    public static int about_dialog_false_msg_head = 0x7f110020;
    public static int about_dialog_false_title = 0x7f110021;
    public static int about_dialog_true_msg = 0x7f110022;
    public static int about_subtitle_01 = 0x7f110023;
    public static int about_subtitle_02 = 0x7f110024;
    public static int about_title = 0x7f110025;
    /**
     * abroad comes after every about_ name because, at the third character, r (0x72) is above o
     * (0x6F). It takes entry 0x0026, which is 38 decimal.
     */
    public static int abroad = 0x7f110026;
    /**
     * accept_ follows abroad because c (0x63) is below r (0x72) at the second character but above
     * b... wait, these names differ at the second character: c (0x63) is above b (0x62), so every
     * ac name follows every ab name. Entry 0x0027 is decimal 39.
     */
    public static int accept_friend_accept_btn = 0x7f110027;
    public static int accept_friend_accept_text = 0x7f110028;
    public static int accept_friend_activity_title = 0x7f110029;
    public static int accept_friend_add_new_friend_message_content = 0x7f11002a;
    public static int accept_friend_list_dialog_title = 0x7f11002b;
    public static int accept_friend_list_remove = 0x7f11002c;
    /**
     * This is the last id of the first contiguous run: entries 0x0000 to 0x002d give 46 fields.
     * The next field jumps to 0x00a9, so an id must be taken from its named field and never
     * derived by adding an offset to a neighbour's value.
     */
    public static int accept_qun_system_message = 0x7f11002d;
    /**
     * The step from 0x002d to 0x00a9 is 0x7C, or 124 indices, with no field of this class holding
     * any of them. An id inside that range passed to Resources.getString matches no name listed
     * here, and the lookup throws Resources.NotFoundException if the table has no such entry.
     */
    public static int account = 0x7f1100a9;
    /**
     * A name that is a prefix of a longer name sorts first. account (0x00a9) therefore precedes
     * account_bind_mobile_first (0x00aa).
     */
    public static int account_bind_mobile_first = 0x7f1100aa;
    public static int account_frozened = 0x7f1100ab;
    /**
     * Identifiers are used exactly as spelled. Renaming a field breaks compilation for every
     * reference that still uses the old name, while changing only its value silently changes which
     * text each caller receives.
     */
    public static int account_identity_autherize_adain = 0x7f1100ac;
    public static int account_identity_autherized = 0x7f1100ad;
    public static int account_identity_autherized_failed = 0x7f1100ae;
    public static int account_identity_autherizeding = 0x7f1100af;
    public static int account_identity_bind_status = 0x7f1100b0;
    /**
     * The _live and _live_talk variants get consecutive ids, 0x00b1 and 0x00b2, only because one
     * name is a prefix of the other. Nothing in the values ties the two strings together.
     */
    public static int account_identity_dialog_msg_please_autherize_first_live = 0x7f1100b1;
    public static int account_identity_dialog_msg_please_autherize_first_live_talk = 0x7f1100b2;
    public static int account_identity_dialog_msg_please_autherize_first_radio = 0x7f1100b3;
    public static int account_identity_dialog_msg_please_autherize_first_upload_program = 0x7f1100b4;
    public static int account_identity_dialog_msg_please_bind_phone_first_live_talk = 0x7f1100b5;
    public static int account_identity_dialog_msg_please_bind_phone_first_upload_program = 0x7f1100b6;
    public static int account_identity_dialog_msg_please_public_radio_first_live = 0x7f1100b7;
    /**
     * At this point in the account_identity_dialog_ names, dialog_msg_ (0x00b1 to 0x00b7) precedes
     * dialog_title_ (0x00b8 onward) because m (0x6D) is below t (0x74).
     */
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
    /**
     * Entry 0x00c7 here is decimal 199. The value is (0x7f << 24) | (0x11 << 16) | 0x00c7.
     */
    public static int account_login_in_other = 0x7f1100c7;
    public static int account_not_login_long_time = 0x7f1100c8;
    public static int account_opening_radio = 0x7f1100c9;
    public static int account_phone_bind_status = 0x7f1100ca;
    /**
     * The account_security_ names (0x00cb to 0x00d7) follow account_phone_bind_status because s
     * (0x73) is above p (0x70).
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
    /**
     * action_ follows every account_ name because, at the third character, t (0x74) is above c
     * (0x63). This gives entry 0x00d8, or 216 decimal.
     */
    public static int action_not_avalid = 0x7f1100d8;
    /**
     * ad_ sorts before add_ because underscore (0x5F) is below d (0x64). ad_ad through ad_tag
     * therefore take 0x00d9 to 0x00dc before add_album at 0x00dd.
     */
    public static int ad_ad = 0x7f1100d9;
    public static int ad_extend_tag = 0x7f1100da;
    public static int ad_hot_tag = 0x7f1100db;
    public static int ad_tag = 0x7f1100dc;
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
    /**
     * The trailing digit is an ordinary character in the ordering. add_follow2 (0x00e9) sits
     * between add_album_ and add_friend_ because o (0x6F) is below r (0x72) at the sixth
     * character.
     */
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
    /**
     * added_ follows every add_ name because, at the fourth character, e (0x65) is above
     * underscore (0x5F). added_to_playlist (0x0106) therefore comes right after add_to_playlist
     * (0x0105).
     */
    public static int added_to_playlist = 0x7f110106;
    /**
     * address (0x0107) follows added_to_playlist because, at the fourth character, r (0x72) is
     * above e (0x65).
     */
    public static int address = 0x7f110107;
    public static int address_hint = 0x7f110108;
    public static int after_payment_notice = 0x7f110109;
    public static int age_and_constellation = 0x7f11010a;
    /**
     * This closes the second contiguous run: 0x00a9 through 0x010b is 99 fields.
     */
    public static int agreement = 0x7f11010b;
    /**
     * The step from 0x010b to 0x0134 spans 0x29, or 41 indices, before this field. album_ follows
     * agreement because l (0x6C) is above g (0x67) at the second character.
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
     * aleady_in_download_list is kept as spelled. It sorts after album_update_success because e
     * (0x65) is above b (0x62) at the third character, giving entry 0x0143.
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
    /**
     * The third contiguous run ends here: 0x0134 to 0x014c is 25 fields.
     */
    public static int androidx_startup = 0x7f11014c;
    /**
     * Index 0x014d is skipped between androidx_startup and app_name. Entry 0x014e is decimal 334,
     * so the full value 0x7f11014e is what getString receives.
     */
    public static int app_name = 0x7f11014e;
    /**
     * app_name is a prefix of this name, so app_name takes 0x014e and this field takes 0x014f.
     */
    public static int app_name_every_one_is_podcast = 0x7f11014f;
    /**
     * app_name_every_one_is_podcast precedes app_path because, at the fifth character, n (0x6E) is
     * below p (0x70).
     */
    public static int app_path = 0x7f110150;
    /**
     * Every app_ name precedes appbar because underscore (0x5F) is below b (0x62) at the fourth
     * character.
     */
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
     * april follows the apply_ names because, at the third character, r (0x72) is above p (0x70).
     */
    public static int april = 0x7f110166;
    public static int are_you_sure_exit = 0x7f110167;
    public static int are_you_sure_tick_out_room = 0x7f110168;
    public static int are_you_sure_unlock_room = 0x7f110169;
    /**
     * The are_ names (0x0167 to 0x0169) precede area (0x016a) because underscore (0x5F) is below a
     * (0x61).
     */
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
    /**
     * august (0x0174) follows the audio_ names because g (0x67) is above d (0x64) at the fourth
     * character.
     */
    public static int august = 0x7f110174;
    /**
     * The authentication_ run spans 0x0175 to 0x020c, 152 consecutive fields, and takes every id
     * up to the end of the first block.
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
    /**
     * This field is distinct from app_name: its id is 0x7f110182, not 0x7f11014e. A lookup returns
     * whatever text is stored under this entry, with no relation to app_name's text.
     */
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
    public static int authentication_ic_close = 0x7f11018e;
    public static int authentication_ic_down_allow = 0x7f11018f;
    public static int authentication_ic_emoji = 0x7f110190;
    public static int authentication_ic_identity_demo_fail = 0x7f110191;
    public static int authentication_ic_identity_demo_success = 0x7f110192;
    public static int authentication_ic_search = 0x7f110193;
    public static int authentication_ic_select_camera = 0x7f110194;
    public static int authentication_ic_success = 0x7f110195;
    public static int authentication_iknow = 0x7f110196;
    public static int authentication_manual_auth = 0x7f110197;
    public static int authentication_minor_account_photo_one = 0x7f110198;
    public static int authentication_minor_account_photo_three = 0x7f110199;
    public static int authentication_minor_account_photo_two = 0x7f11019a;
    public static int authentication_minor_agreed_take = 0x7f11019b;
    public static int authentication_minor_agreed_take_content = 0x7f11019c;
    public static int authentication_minor_auth = 0x7f11019d;
    /**
     * The guarder names follow authentication_minor_auth (0x019d) because a name that is a prefix
     * sorts first. They then order date, signature, tip, title by their next character.
     */
    public static int authentication_minor_auth_guarder_date = 0x7f11019e;
    public static int authentication_minor_auth_guarder_signature = 0x7f11019f;
    public static int authentication_minor_auth_guarder_tip = 0x7f1101a0;
    public static int authentication_minor_auth_guarder_title = 0x7f1101a1;
    public static int authentication_minor_auth_picture_operating_fail = 0x7f1101a2;
    public static int authentication_minor_auth_title = 0x7f1101a3;
    public static int authentication_minor_auth_uploading = 0x7f1101a4;
    public static int authentication_minor_auth_uploading_fail = 0x7f1101a5;
    public static int authentication_minor_authing_tips = 0x7f1101a6;
    public static int authentication_minor_done = 0x7f1101a7;
    public static int authentication_minor_done_auth_tips = 0x7f1101a8;
    public static int authentication_minor_entry_tips = 0x7f1101a9;
    public static int authentication_minor_guarder_id_photo_back = 0x7f1101aa;
    public static int authentication_minor_guarder_photo_front = 0x7f1101ab;
    public static int authentication_minor_header_title = 0x7f1101ac;
    public static int authentication_minor_no = 0x7f1101ad;
    public static int authentication_minor_not_auth_tips = 0x7f1101ae;
    public static int authentication_minor_pick_tips_account_photo_one = 0x7f1101af;
    public static int authentication_minor_pick_tips_account_photo_three = 0x7f1101b0;
    public static int authentication_minor_pick_tips_account_photo_two = 0x7f1101b1;
    public static int authentication_minor_pick_tips_agreed_take = 0x7f1101b2;
    public static int authentication_minor_pick_tips_guarder_back = 0x7f1101b3;
    public static int authentication_minor_pick_tips_guarder_face = 0x7f1101b4;
    public static int authentication_minor_tips = 0x7f1101b5;
    public static int authentication_minor_upload = 0x7f1101b6;
    public static int authentication_minor_upload_tips = 0x7f1101b7;
    public static int authentication_network_fail = 0x7f1101b8;
    public static int authentication_open_live_minor_unauth = 0x7f1101b9;
    public static int authentication_open_live_room_identity_failed = 0x7f1101ba;
    public static int authentication_open_live_room_public_radio_not_request = 0x7f1101bb;
    public static int authentication_player_ic_more = 0x7f1101bc;
    public static int authentication_please_check_my_verify = 0x7f1101bd;
    public static int authentication_repeat_transaction_id = 0x7f1101be;
    public static int authentication_result_authorized = 0x7f1101bf;
    public static int authentication_result_authorized_fail = 0x7f1101c0;
    public static int authentication_result_authorizing = 0x7f1101c1;
    public static int authentication_search = 0x7f1101c2;
    public static int authentication_search_bg_text = 0x7f1101c3;
    public static int authentication_select_one_auth = 0x7f1101c4;
    public static int authentication_server_agreement_agree = 0x7f1101c5;
    public static int authentication_server_agreement_disagree = 0x7f1101c6;
    public static int authentication_server_agreement_privacy_policy = 0x7f1101c7;
    /**
     * This name has the privacy_policy name as a prefix, so it takes the next index: 0x01c8, right
     * after 0x01c7.
     */
    public static int authentication_server_agreement_privacy_policy_url = 0x7f1101c8;
    public static int authentication_server_agreement_tip = 0x7f1101c9;
    public static int authentication_server_agreement_title = 0x7f1101ca;
    public static int authentication_tips = 0x7f1101cb;
    public static int authentication_upload_identity_camera_init_fail = 0x7f1101cc;
    public static int authentication_upload_identity_can_not_user_camera = 0x7f1101cd;
    public static int authentication_upload_identity_card = 0x7f1101ce;
    public static int authentication_upload_identity_card_other = 0x7f1101cf;
    public static int authentication_upload_identity_demo_hint_a = 0x7f1101d0;
    public static int authentication_upload_identity_demo_hint_b = 0x7f1101d1;
    public static int authentication_upload_identity_demo_hint_c = 0x7f1101d2;
    public static int authentication_upload_identity_identity_id = 0x7f1101d3;
    public static int authentication_upload_identity_identity_other = 0x7f1101d4;
    public static int authentication_upload_identity_identity_passport = 0x7f1101d5;
    public static int authentication_upload_identity_identity_reentry_permit = 0x7f1101d6;
    public static int authentication_upload_identity_identity_taiwan_cell_syndrome = 0x7f1101d7;
    public static int authentication_upload_identity_minor_step_1 = 0x7f1101d8;
    /**
     * step_10_10 (0x01d9) sits between step_1 (0x01d8) and step_1_10 (0x01da). step_1 is a prefix
     * and comes first, and after the shared 1 the character 0 (0x30) is below underscore (0x5F).
     */
    public static int authentication_upload_identity_minor_step_10_10 = 0x7f1101d9;
    public static int authentication_upload_identity_minor_step_1_10 = 0x7f1101da;
    public static int authentication_upload_identity_minor_step_2 = 0x7f1101db;
    public static int authentication_upload_identity_minor_step_2_10 = 0x7f1101dc;
    public static int authentication_upload_identity_minor_step_3 = 0x7f1101dd;
    public static int authentication_upload_identity_minor_step_3_10 = 0x7f1101de;
    public static int authentication_upload_identity_minor_step_4 = 0x7f1101df;
    public static int authentication_upload_identity_minor_step_4_10 = 0x7f1101e0;
    public static int authentication_upload_identity_minor_step_5 = 0x7f1101e1;
    public static int authentication_upload_identity_minor_step_5_10 = 0x7f1101e2;
    public static int authentication_upload_identity_minor_step_6 = 0x7f1101e3;
    public static int authentication_upload_identity_minor_step_6_10 = 0x7f1101e4;
    /**
     * From step_7 onward only the _10 forms exist among these names, so step_6_10 (0x01e4) is
     * followed directly by step_7_10 (0x01e5).
     */
    public static int authentication_upload_identity_minor_step_7_10 = 0x7f1101e5;
    public static int authentication_upload_identity_minor_step_8_10 = 0x7f1101e6;
    public static int authentication_upload_identity_minor_step_9_10 = 0x7f1101e7;
    /**
     * next_step (0x01e8) follows every minor_step_ name because n (0x6E) is above m (0x6D).
     */
    public static int authentication_upload_identity_next_step = 0x7f1101e8;
    public static int authentication_upload_identity_other = 0x7f1101e9;
    public static int authentication_upload_identity_passport = 0x7f1101ea;
    public static int authentication_upload_identity_please_input_identity = 0x7f1101eb;
    public static int authentication_upload_identity_please_input_real_id_card = 0x7f1101ec;
    public static int authentication_upload_identity_please_input_real_name = 0x7f1101ed;
    public static int authentication_upload_identity_please_input_true_id = 0x7f1101ee;
    public static int authentication_upload_identity_please_input_true_name = 0x7f1101ef;
    public static int authentication_upload_identity_please_take_a_hand_up_identity = 0x7f1101f0;
    public static int authentication_upload_identity_please_take_a_hand_up_other = 0x7f1101f1;
    public static int authentication_upload_identity_please_take_a_householder_a = 0x7f1101f2;
    public static int authentication_upload_identity_please_take_a_householder_b = 0x7f1101f3;
    public static int authentication_upload_identity_please_take_a_householder_c = 0x7f1101f4;
    public static int authentication_upload_identity_please_take_a_identity_a = 0x7f1101f5;
    public static int authentication_upload_identity_please_take_a_identity_b = 0x7f1101f6;
    public static int authentication_upload_identity_please_take_a_identity_tip = 0x7f1101f7;
    public static int authentication_upload_identity_please_take_a_minor_identity_a = 0x7f1101f8;
    public static int authentication_upload_identity_please_take_a_minor_identity_b = 0x7f1101f9;
    public static int authentication_upload_identity_please_take_a_other_a = 0x7f1101fa;
    public static int authentication_upload_identity_please_take_a_other_b = 0x7f1101fb;
    public static int authentication_upload_identity_please_take_a_passport_a = 0x7f1101fc;
    public static int authentication_upload_identity_please_take_a_passport_b = 0x7f1101fd;
    public static int authentication_upload_identity_please_take_minor_a_hand_up_identity = 0x7f1101fe;
    public static int authentication_upload_identity_real_id_card_num = 0x7f1101ff;
    public static int authentication_upload_identity_real_id_card_num_tip = 0x7f110200;
    public static int authentication_upload_identity_real_name = 0x7f110201;
    public static int authentication_upload_identity_real_name_tip = 0x7f110202;
    public static int authentication_upload_identity_recover_content = 0x7f110203;
    public static int authentication_upload_identity_recover_no = 0x7f110204;
    public static int authentication_upload_identity_recover_title = 0x7f110205;
    public static int authentication_upload_identity_recover_yes = 0x7f110206;
    public static int authentication_upload_identity_reentry_permit = 0x7f110207;
    /**
     * step_1 here (0x0208) is a separate field from the minor_step_1 field at 0x01d8. The shared
     * suffix does not link their values.
     */
    public static int authentication_upload_identity_step_1 = 0x7f110208;
    public static int authentication_upload_identity_step_2 = 0x7f110209;
    public static int authentication_upload_identity_step_3 = 0x7f11020a;
    public static int authentication_upload_identity_step_4 = 0x7f11020b;
    /**
     * This is the last field of the first block. Entry 0x020c is decimal 524.
     */
    public static int authentication_upload_identity_taiwan_cell_syndrome = 0x7f11020c;

  /**
   * The step from 0x020c to 0x123c is 0x1030, or 4144 indices. From here on the ids run without a
   * break to the end of the class: 0x123c through 0x13dd is 418 consecutive fields.
   */
  public static int pay_error=0x7f11123c;
  public static int pay_fail=0x7f11123d;
  /**
   * pay_fail is a prefix of pay_fail_cancel, pay_fail_confirm and pay_fail_dialog_content, so it
   * takes 0x123d and they follow at 0x123e to 0x1240.
   */
  public static int pay_fail_cancel=0x7f11123e;
  public static int pay_fail_confirm=0x7f11123f;
  public static int pay_fail_dialog_content=0x7f111240;
  public static int pay_money_not_enough=0x7f111241;
  public static int pay_platform_error=0x7f111242;
  public static int pay_success=0x7f111243;
  /**
   * Digit suffixes sort by character code, so _0 (0x30) comes before _1 (0x31). With single digits
   * this matches numeric order; a _10 suffix would sort between _1 and _2.
   */
  public static int pay_success_content_0=0x7f111244;
  public static int pay_success_content_1=0x7f111245;
  public static int pay_success_use_rightnow=0x7f111246;
  /**
   * pay_ names precede payment_ because underscore (0x5F) is below m (0x6D) at the fourth
   * character.
   */
  public static int payment_results_are_being_confirmed=0x7f111247;
  /**
   * The ten permission_name_ fields occupy 0x1248 to 0x1251, ordered by their last word: accounts,
   * calendar, camera, contacts, location, microphone, phone, sensors, sms, storage.
   */
  public static int permission_name_accounts=0x7f111248;
  public static int permission_name_calendar=0x7f111249;
  public static int permission_name_camera=0x7f11124a;
  public static int permission_name_contacts=0x7f11124b;
  public static int permission_name_location=0x7f11124c;
  public static int permission_name_microphone=0x7f11124d;
  public static int permission_name_phone=0x7f11124e;
  public static int permission_name_sensors=0x7f11124f;
  public static int permission_name_sms=0x7f111250;
  public static int permission_name_storage=0x7f111251;
  /**
   * permission_tips follows every permission_name_ field because t (0x74) is above n (0x6E).
   */
  public static int permission_tips=0x7f111252;
  public static int personal_identity_warning_sign=0x7f111253;
  public static int personal_info_title=0x7f111254;
  public static int personal_radio_tips1=0x7f111255;
  public static int personal_radio_tips2=0x7f111256;
  public static int phone_find_password_register_msg=0x7f111257;
  public static int phone_find_password_register_title=0x7f111258;
  public static int phone_login_fail_invalid_title=0x7f111259;
  public static int phone_login_title=0x7f11125a;
  public static int phone_number=0x7f11125b;
  /**
   * Entry 0x125c is 32 above pay_error's 0x123c, so this field is the 33rd of the second block.
   */
  public static int phone_number_hint=0x7f11125c;
  public static int pic_preview_tip=0x7f11125d;
  /**
   * pic_preview_tip (0x125d) precedes picture (0x125e) because underscore (0x5F) is below t (0x74)
   * at the fourth character.
   */
  public static int picture=0x7f11125e;
  public static int picture_claim=0x7f11125f;
  public static int picture_claim_content=0x7f111260;
  public static int picture_font_code=0x7f111261;
  public static int pinterest=0x7f111262;
  public static int pinterest_client_inavailable=0x7f111263;
  /**
   * The pk_ run covers 0x1264 to 0x128e, 43 fields. It sorts between pinterest and play because k
   * (0x6B) lies between i (0x69) and l (0x6C).
   */
  public static int pk_accept_ok=0x7f111264;
  public static int pk_accept_tips=0x7f111265;
  public static int pk_accept_title=0x7f111266;
  public static int pk_back=0x7f111267;
  public static int pk_begin=0x7f111268;
  public static int pk_cancel=0x7f111269;
  public static int pk_cancel_comfirm=0x7f11126a;
  public static int pk_cancel_ing=0x7f11126b;
  public static int pk_cannot_invite=0x7f11126c;
  /**
   * pk_duration is a prefix of pk_duration_label and pk_duration_unit, so the three fields take
   * 0x126d, 0x126e and 0x126f in that order.
   */
  public static int pk_duration=0x7f11126d;
  public static int pk_duration_label=0x7f11126e;
  public static int pk_duration_unit=0x7f11126f;
  public static int pk_init=0x7f111270;
  public static int pk_invite=0x7f111271;
  public static int pk_invite_comfirm_title=0x7f111272;
  public static int pk_invite_continue=0x7f111273;
  public static int pk_invite_label=0x7f111274;
  public static int pk_invite_tips=0x7f111275;
  public static int pk_match_default=0x7f111276;
  public static int pk_match_waveband=0x7f111277;
  public static int pk_match_waveband_hint=0x7f111278;
  public static int pk_mode=0x7f111279;
  public static int pk_mode_label=0x7f11127a;
  public static int pk_mode_match=0x7f11127b;
  public static int pk_mode_random=0x7f11127c;
  public static int pk_open_is_pking=0x7f11127d;
  public static int pk_receive=0x7f11127e;
  public static int pk_receive_empty_tips=0x7f11127f;
  public static int pk_rematch=0x7f111280;
  /**
   * The pk_status_ names occupy 0x1281 to 0x1286 in character order: can_pk, disable, in_progress,
   * not_support, off_line, on_road. off precedes on because f (0x66) is below n (0x6E).
   */
  public static int pk_status_can_pk=0x7f111281;
  public static int pk_status_disable=0x7f111282;
  public static int pk_status_in_progress=0x7f111283;
  public static int pk_status_not_support=0x7f111284;
  public static int pk_status_off_line=0x7f111285;
  public static int pk_status_on_road=0x7f111286;
  public static int pk_toggle_tips=0x7f111287;
  public static int pk_user_duration=0x7f111288;
  public static int pk_voice_label_detail_disable=0x7f111289;
  public static int pk_voice_label_detail_enable=0x7f11128a;
  public static int pk_voice_switch_label=0x7f11128b;
  public static int pk_voice_tips=0x7f11128c;
  public static int pk_waiting=0x7f11128d;
  public static int pk_waveband_empty=0x7f11128e;
  /**
   * play_ names precede player_ because underscore (0x5F) is below e (0x65) at the fifth
   * character. play_background_sound opens that group at 0x128f.
   */
  public static int play_background_sound=0x7f11128f;
  public static int play_count=0x7f111290;
  public static int play_deleted_download_program_msg=0x7f111291;
  public static int play_history_empty_view=0x7f111292;
  public static int play_list_program_count=0x7f111293;
  public static int play_position_str=0x7f111294;
  public static int play_settings_title=0x7f111295;
  public static int play_two_hours=0x7f111296;
  public static int play_with_friend=0x7f111297;
  /**
   * player_add_friend (0x1298) starts the player_ group, which runs to player_timer at 0x12c8, 49
   * fields.
   */
  public static int player_add_friend=0x7f111298;
  public static int player_already_friends=0x7f111299;
  public static int player_already_subscribed_radio=0x7f11129a;
  public static int player_can_change_quality_toast=0x7f11129b;
  public static int player_change_quality_high=0x7f11129c;
  public static int player_change_quality_low=0x7f11129d;
  public static int player_change_quality_super=0x7f11129e;
  public static int player_change_quality_tip_cancel=0x7f11129f;
  public static int player_change_quality_tip_content=0x7f1112a0;
  public static int player_change_quality_tip_contiun=0x7f1112a1;
  public static int player_change_quality_tip_finish=0x7f1112a2;
  public static int player_ic_more=0x7f1112a3;
  public static int player_kick_off=0x7f1112a4;
  public static int player_machine=0x7f1112a5;
  public static int player_more_option_cancel_collect=0x7f1112a6;
  public static int player_more_option_cancel_laud=0x7f1112a7;
  public static int player_more_option_collect=0x7f1112a8;
  public static int player_more_option_comment=0x7f1112a9;
  public static int player_more_option_dialog_download_not_finish=0x7f1112aa;
  public static int player_more_option_dialog_set_as_alarm_cancel=0x7f1112ab;
  public static int player_more_option_dialog_set_as_alarm_msg=0x7f1112ac;
  public static int player_more_option_dialog_set_as_alarm_ok=0x7f1112ad;
  public static int player_more_option_dialog_set_as_alarm_title=0x7f1112ae;
  public static int player_more_option_dialog_timing_closure=0x7f1112af;
  public static int player_more_option_download=0x7f1112b0;
  public static int player_more_option_downloaded=0x7f1112b1;
  public static int player_more_option_goto_jockey=0x7f1112b2;
  public static int player_more_option_goto_profile=0x7f1112b3;
  public static int player_more_option_goto_program=0x7f1112b4;
  public static int player_more_option_history=0x7f1112b5;
  public static int player_more_option_laud=0x7f1112b6;
  public static int player_more_option_share=0x7f1112b7;
  public static int player_notify_fans=0x7f1112b8;
  public static int player_order=0x7f1112b9;
  /**
   * fwd precedes rwd because f (0x66) is below r (0x72), giving 0x12ba and 0x12bb.
   */
  public static int player_play_15_fwd=0x7f1112ba;
  public static int player_play_15_rwd=0x7f1112bb;
  public static int player_play_mode=0x7f1112bc;
  public static int player_play_next=0x7f1112bd;
  public static int player_quality_hq=0x7f1112be;
  public static int player_quality_lq=0x7f1112bf;
  public static int player_quality_sq=0x7f1112c0;
  public static int player_repeat=0x7f1112c1;
  public static int player_reverse=0x7f1112c2;
  /**
   * Entries 0x12c3 through 0x12c6 follow the character order of the name suffixes. The digits are
   * only part of the identifiers; nothing in this class attaches a numeric value to them.
   */
  public static int player_speed_0_5=0x7f1112c3;
  public static int player_speed_1_0=0x7f1112c4;
  public static int player_speed_1_5=0x7f1112c5;
  public static int player_speed_2_0=0x7f1112c6;
  public static int player_subscribe_radio=0x7f1112c7;
  public static int player_timer=0x7f1112c8;
  /**
   * playing_ follows player_ because i (0x69) is above e (0x65) at the fifth character, so
   * playing_list_title takes 0x12c9.
   */
  public static int playing_list_title=0x7f1112c9;
  public static int playlist=0x7f1112ca;
  public static int playlist_collect=0x7f1112cb;
  public static int playlist_my_collect=0x7f1112cc;
  public static int playlist_my_collect_playlist=0x7f1112cd;
  public static int playlist_my_page=0x7f1112ce;
  public static int playlist_my_playlist=0x7f1112cf;
  public static int playlist_user_profile_eng=0x7f1112d0;
  /**
   * playlist_ names (0x12cb to 0x12d0) precede playlists_ because underscore (0x5F) is below s
   * (0x73) at the ninth character.
   */
  public static int playlists_details_add_to_playlist=0x7f1112d1;
  public static int playlists_details_added_to_playlist=0x7f1112d2;
  public static int playlists_details_operator_edit_element=0x7f1112d3;
  public static int playlists_details_operator_edit_title=0x7f1112d4;
  public static int playlists_details_operator_remove=0x7f1112d5;
  public static int playlists_empty=0x7f1112d6;
  public static int playlists_manager_delete_playlist_dialog_content=0x7f1112d7;
  public static int playlists_manager_delete_playlist_dialog_title=0x7f1112d8;
  public static int playlists_manager_remove_program_dialog_content=0x7f1112d9;
  public static int playlists_manager_remove_program_dialog_title=0x7f1112da;
  public static int playlists_n_playlist=0x7f1112db;
  public static int playlists_private_guide=0x7f1112dc;
  public static int playlists_program_empty=0x7f1112dd;
  /**
   * please_ follows the playlists_ names because e (0x65) is above a (0x61) at the third
   * character. Entry 0x12de is 4830 decimal.
   */
  public static int please_check_name=0x7f1112de;
  public static int please_check_protocal=0x7f1112df;
  public static int please_check_remittance=0x7f1112e0;
  public static int please_play_first=0x7f1112e1;
  public static int please_select_gender=0x7f1112e2;
  public static int please_wait=0x7f1112e3;
  public static int plus_icon_follow=0x7f1112e4;
  public static int poison=0x7f1112e5;
  public static int position=0x7f1112e6;
  public static int position_in_queen=0x7f1112e7;
  public static int post_feed=0x7f1112e8;
  /**
   * pp_ follows post_feed because p (0x70) is above o (0x6F) at the second character, so it takes
   * 0x12e9.
   */
  public static int pp_home_page_player=0x7f1112e9;
  public static int pp_home_page_search=0x7f1112ea;
  public static int pp_live_gift_wall=0x7f1112eb;
  public static int pp_live_office_glory=0x7f1112ec;
  public static int pp_live_recent_follow=0x7f1112ed;
  public static int pp_teenager_close=0x7f1112ee;
  public static int pp_teenager_lknow=0x7f1112ef;
  public static int pp_teenager_mode_enter=0x7f1112f0;
  public static int pp_teenager_mode_tips=0x7f1112f1;
  public static int pp_teenager_opening=0x7f1112f2;
  public static int pp_user_plus_trend_my=0x7f1112f3;
  public static int predictor=0x7f1112f4;
  public static int preside=0x7f1112f5;
  public static int preside_seat=0x7f1112f6;
  public static int preview=0x7f1112f7;
  public static int preview_num=0x7f1112f8;
  public static int preview_qun_vest_failed=0x7f1112f9;
  public static int privacy=0x7f1112fa;
  public static int product_not_enough=0x7f1112fb;
  public static int product_not_exist=0x7f1112fc;
  public static int product_receiver_not_exist=0x7f1112fd;
  public static int product_refused=0x7f1112fe;
  /**
   * The program_ run spans 0x12ff to 0x1348, 74 fields, ending with program_unlistener.
   */
  public static int program_barrange_close_toast=0x7f1112ff;
  /**
   * The three barrange_default_ fields take 0x1300, 0x1301 and 0x1302, matching their digit order
   * only because each suffix is a single digit.
   */
  public static int program_barrange_default_0=0x7f111300;
  public static int program_barrange_default_1=0x7f111301;
  public static int program_barrange_default_2=0x7f111302;
  public static int program_barrange_jockey_pre=0x7f111303;
  public static int program_bottom_copyright=0x7f111304;
  public static int program_comment_head_voice_info=0x7f111305;
  public static int program_comment_list_empty=0x7f111306;
  public static int program_comment_no_permit_tooltip=0x7f111307;
  public static int program_comment_title=0x7f111308;
  public static int program_comment_title_no_count=0x7f111309;
  public static int program_comments_copy=0x7f11130a;
  public static int program_comments_default_origin_reply_content=0x7f11130b;
  public static int program_comments_default_reply_content=0x7f11130c;
  public static int program_comments_default_reply_content_1=0x7f11130d;
  public static int program_comments_delete_comment=0x7f11130e;
  public static int program_comments_delete_comment_dialog_cancel=0x7f11130f;
  public static int program_comments_delete_comment_dialog_confirm=0x7f111310;
  public static int program_comments_delete_comment_dialog_content=0x7f111311;
  public static int program_comments_delete_comment_dialog_title=0x7f111312;
  public static int program_comments_empty=0x7f111313;
  public static int program_comments_from=0x7f111314;
  public static int program_comments_hint=0x7f111315;
  public static int program_comments_hot=0x7f111316;
  public static int program_comments_jump=0x7f111317;
  public static int program_comments_new=0x7f111318;
  public static int program_comments_no_more_comment=0x7f111319;
  public static int program_comments_program_delete=0x7f11131a;
  public static int program_comments_reply=0x7f11131b;
  public static int program_comments_send_success=0x7f11131c;
  public static int program_comments_send_success_and_skin_miss=0x7f11131d;
  public static int program_copy_right_tips=0x7f11131e;
  public static int program_id_not_exist=0x7f11131f;
  public static int program_info_comment=0x7f111320;
  public static int program_info_comment_list_default=0x7f111321;
  public static int program_info_comment_list_empty=0x7f111322;
  public static int program_info_comment_list_hot=0x7f111323;
  public static int program_info_comment_list_more=0x7f111324;
  public static int program_info_comment_list_new=0x7f111325;
  public static int program_info_comment_list_show_more=0x7f111326;
  public static int program_info_lizhi_handle=0x7f111327;
  public static int program_info_present_lizhi_default=0x7f111328;
  public static int program_info_title=0x7f111329;
  public static int program_is_downloaded=0x7f11132a;
  public static int program_name=0x7f11132b;
  public static int program_name_edit_hint=0x7f11132c;
  public static int program_not_exists=0x7f11132d;
  public static int program_page=0x7f11132e;
  public static int program_play_pos=0x7f11132f;
  public static int program_play_pos_finish=0x7f111330;
  public static int program_playlist_recommend_title=0x7f111331;
  public static int program_publish_finished=0x7f111332;
  public static int program_radio_info=0x7f111333;
  public static int program_radio_info_another=0x7f111334;
  public static int program_similar_another=0x7f111335;
  public static int program_similar_empty=0x7f111336;
  public static int program_similar_may_be_you_like=0x7f111337;
  public static int program_switch_tips_empty=0x7f111338;
  public static int program_switch_tips_next=0x7f111339;
  public static int program_switch_tips_pre=0x7f11133a;
  public static int program_tag=0x7f11133b;
  public static int program_tag_description_private=0x7f11133c;
  public static int program_tag_description_public=0x7f11133d;
  public static int program_tag_guide=0x7f11133e;
  public static int program_tag_more=0x7f11133f;
  public static int program_tag_save_tips=0x7f111340;
  public static int program_tag_save_tips_cancel=0x7f111341;
  public static int program_tag_save_tips_content=0x7f111342;
  public static int program_tag_save_tips_ok=0x7f111343;
  public static int program_tag_toast_tag_do_not_be_emoji=0x7f111344;
  public static int program_tag_toast_tag_do_not_be_same=0x7f111345;
  public static int program_tag_toast_tag_too_more=0x7f111346;
  public static int program_tag_toast_word_too_more=0x7f111347;
  public static int program_unlistener=0x7f111348;
  /**
   * promotion_flag follows the program_ names because m (0x6D) is above g (0x67) at the fifth
   * character. It precedes prompt_title because o (0x6F) is below p (0x70) at the sixth.
   */
  public static int promotion_flag=0x7f111349;
  public static int prompt_title=0x7f11134a;
  public static int province=0x7f11134b;
  /**
   * pub_program_ names start at 0x134c and precede pub_trend_ (0x1361) and pub_voice_ (0x1365) by
   * their first letter after pub_.
   */
  public static int pub_program_album=0x7f11134c;
  public static int pub_program_album_tips=0x7f11134d;
  public static int pub_program_btn=0x7f11134e;
  public static int pub_program_choice_tag=0x7f11134f;
  public static int pub_program_default_text=0x7f111350;
  public static int pub_program_image=0x7f111351;
  public static int pub_program_input_tag_add=0x7f111352;
  public static int pub_program_input_tag_hint=0x7f111353;
  public static int pub_program_input_tag_maybe_you_want=0x7f111354;
  public static int pub_program_label_title=0x7f111355;
  public static int pub_program_label_title_hint=0x7f111356;
  public static int pub_program_none=0x7f111357;
  public static int pub_program_plus_tag=0x7f111358;
  public static int pub_program_share=0x7f111359;
  public static int pub_program_stop_upload=0x7f11135a;
  public static int pub_program_success=0x7f11135b;
  public static int pub_program_text=0x7f11135c;
  public static int pub_program_text_title=0x7f11135d;
  public static int pub_program_tips=0x7f11135e;
  public static int pub_program_title=0x7f11135f;
  public static int pub_program_title_length_tips=0x7f111360;
  public static int pub_trend_content_hint=0x7f111361;
  public static int pub_trend_exit_content=0x7f111362;
  public static int pub_trend_max_length_toast=0x7f111363;
  public static int pub_trend_title=0x7f111364;
  public static int pub_voice_title=0x7f111365;
  public static int pub_voice_title_hint=0x7f111366;
  /**
   * pub_ names precede public_ because underscore (0x5F) is below l (0x6C) at the fourth
   * character.
   */
  public static int public_key_error=0x7f111367;
  public static int public_key_null_content=0x7f111368;
  public static int public_radio_tips1=0x7f111369;
  public static int public_radio_tips2=0x7f11136a;
  /**
   * publish (0x136b) follows the public_ names because, at the sixth character, s (0x73) is above
   * c (0x63).
   */
  public static int publish=0x7f11136b;
  public static int publish_album=0x7f11136c;
  public static int publish_no_album=0x7f11136d;
  public static int publish_no_select_album=0x7f11136e;
  public static int push_cat_body=0x7f11136f;
  public static int push_cat_head=0x7f111370;
  public static int push_heartbeat_timer=0x7f111371;
  public static int qq=0x7f111372;
  public static int qq_account_login=0x7f111373;
  public static int qq_and_wechat_share_rank_content=0x7f111374;
  public static int qq_and_wechat_share_rank_title=0x7f111375;
  public static int qq_client=0x7f111376;
  public static int qq_client_inavailable=0x7f111377;
  public static int qr_code_error_guide=0x7f111378;
  public static int qr_code_error_toast=0x7f111379;
  public static int qr_code_guide=0x7f11137a;
  public static int qr_code_title=0x7f11137b;
  public static int qr_scan_title=0x7f11137c;
  /**
   * queen_position is a separate field with its own id 0x137d. It is not tied to position_in_queen
   * (0x12e7), even though the two names share words.
   */
  public static int queen_position=0x7f11137d;
  public static int queen_to_mic_wait_please=0x7f11137e;
  public static int quit_room_timeout=0x7f11137f;
  /**
   * quit_ names precede quiting_game_room because underscore (0x5F) is below i (0x69) at the fifth
   * character.
   */
  public static int quit_seat=0x7f111380;
  public static int quit_were_wolf_gaming_tips=0x7f111381;
  public static int quit_were_wolf_tips=0x7f111382;
  public static int quiting_game_room=0x7f111383;
  /**
   * qum_members_count (0x1384) precedes the qun_ names because m (0x6D) is below n (0x6E) at the
   * third character.
   */
  public static int qum_members_count=0x7f111384;
  /**
   * The qun_ run takes 0x1385 to 0x1392, 14 fields. qun_vest is a prefix of the four qun_vest_
   * names after it.
   */
  public static int qun_announcement=0x7f111385;
  public static int qun_announcement_words_count_invalid=0x7f111386;
  public static int qun_chat=0x7f111387;
  public static int qun_info=0x7f111388;
  public static int qun_label=0x7f111389;
  public static int qun_member=0x7f11138a;
  public static int qun_message_free=0x7f11138b;
  public static int qun_system_message=0x7f11138c;
  public static int qun_vest=0x7f11138d;
  public static int qun_vest_preview=0x7f11138e;
  public static int qun_vest_preview_btn=0x7f11138f;
  public static int qun_vest_tips=0x7f111390;
  public static int qun_vest_too_long=0x7f111391;
  public static int qun_vest_too_short=0x7f111392;
  public static int qzone=0x7f111393;
  /**
   * r_ sorts before every ra name because underscore (0x5F) is below a (0x61), so
   * r_u_sure_reset_record takes 0x1394.
   */
  public static int r_u_sure_reset_record=0x7f111394;
  public static int r_u_sure_reset_record_cancel=0x7f111395;
  /**
   * The radio_ run spans 0x1396 to 0x13ae, 25 fields.
   */
  public static int radio_fans_head_title=0x7f111396;
  public static int radio_fans_subscribe_title=0x7f111397;
  public static int radio_info_not_in_top_rank=0x7f111398;
  public static int radio_info_total_income=0x7f111399;
  public static int radio_info_total_rank=0x7f11139a;
  public static int radio_list_item_jacket_content=0x7f11139b;
  public static int radio_list_item_more=0x7f11139c;
  public static int radio_list_item_play_content=0x7f11139d;
  public static int radio_list_item_program_content=0x7f11139e;
  public static int radio_list_item_subscribe_content=0x7f11139f;
  public static int radio_list_tab_download_title=0x7f1113a0;
  public static int radio_list_tab_fovar_title=0x7f1113a1;
  public static int radio_list_tab_hot_title=0x7f1113a2;
  public static int radio_list_tab_new_title=0x7f1113a3;
  public static int radio_more_options_collect=0x7f1113a4;
  public static int radio_more_options_comment=0x7f1113a5;
  public static int radio_more_options_draft=0x7f1113a6;
  public static int radio_more_options_qrcode=0x7f1113a7;
  public static int radio_more_options_remove_collect=0x7f1113a8;
  public static int radio_more_options_report=0x7f1113a9;
  public static int radio_not_exists=0x7f1113aa;
  public static int radio_offer_rank_list_empty_t=0x7f1113ab;
  public static int radio_offer_rank_list_empty_w=0x7f1113ac;
  public static int radio_search_activity_title=0x7f1113ad;
  public static int radio_tag_tip=0x7f1113ae;
  /**
   * range_end (0x13af) precedes range_start (0x13b0) because e (0x65) is below s (0x73).
   */
  public static int range_end=0x7f1113af;
  public static int range_start=0x7f1113b0;
  public static int rationale_camera=0x7f1113b1;
  public static int rationale_camera_and_external=0x7f1113b2;
  public static int rationale_external=0x7f1113b3;
  /**
   * rc_ names (0x13b4 to 0x13be) precede rcode_permission_denied (0x13bf) because underscore
   * (0x5F) is below o (0x6F).
   */
  public static int rc_heartbeat_acquire_time=0x7f1113b4;
  public static int rc_heartbeat_timer=0x7f1113b5;
  public static int rc_init_failed=0x7f1113b6;
  public static int rc_location_sharing_ended=0x7f1113b7;
  public static int rc_media_message_default_save_path=0x7f1113b8;
  public static int rc_notification_channel_name=0x7f1113b9;
  public static int rc_notification_new_msg=0x7f1113ba;
  public static int rc_notification_new_plural_msg=0x7f1113bb;
  public static int rc_notification_ticker_text=0x7f1113bc;
  public static int rc_quit_custom_service=0x7f1113bd;
  public static int rc_receive_location_share_msg=0x7f1113be;
  public static int rcode_permission_denied=0x7f1113bf;
  /**
   * re_connect (0x13c0) precedes read_ names because underscore (0x5F) is below a (0x61) at the
   * third character.
   */
  public static int re_connect=0x7f1113c0;
  public static int re_listen=0x7f1113c1;
  public static int re_play=0x7f1113c2;
  /**
   * The read_or_write_live_ run takes 0x13c3 to 0x13dd, 27 fields, and ends the class.
   */
  public static int read_or_write_live_chose_live_tag=0x7f1113c3;
  public static int read_or_write_live_info_activity_title=0x7f1113c4;
  public static int read_or_write_live_info_delete=0x7f1113c5;
  /**
   * In the dialog_ group, single-word suffixes such as cancel and continue sort by their letters.
   * save_ suffixes later group together (0x13d2 to 0x13d8) because save is their shared prefix.
   */
  public static int read_or_write_live_info_dialog_cancel=0x7f1113c6;
  public static int read_or_write_live_info_dialog_continue=0x7f1113c7;
  public static int read_or_write_live_info_dialog_delete=0x7f1113c8;
  public static int read_or_write_live_info_dialog_disabled=0x7f1113c9;
  public static int read_or_write_live_info_dialog_do_delete=0x7f1113ca;
  public static int read_or_write_live_info_dialog_do_not_save=0x7f1113cb;
  public static int read_or_write_live_info_dialog_leave=0x7f1113cc;
  public static int read_or_write_live_info_dialog_living=0x7f1113cd;
  public static int read_or_write_live_info_dialog_not_apply=0x7f1113ce;
  public static int read_or_write_live_info_dialog_not_approve=0x7f1113cf;
  public static int read_or_write_live_info_dialog_ok=0x7f1113d0;
  public static int read_or_write_live_info_dialog_request_live_info_failed=0x7f1113d1;
  public static int read_or_write_live_info_dialog_save_error=0x7f1113d2;
  public static int read_or_write_live_info_dialog_save_live_full_coming=0x7f1113d3;
  public static int read_or_write_live_info_dialog_save_live_may_be_not_fun=0x7f1113d4;
  public static int read_or_write_live_info_dialog_save_live_may_be_not_fun_title=0x7f1113d5;
  public static int read_or_write_live_info_dialog_save_live_saved=0x7f1113d6;
  public static int read_or_write_live_info_dialog_save_live_stop_beceuse_full=0x7f1113d7;
  public static int read_or_write_live_info_dialog_save_unknown_error=0x7f1113d8;
  public static int read_or_write_live_info_dialog_start=0x7f1113d9;
  public static int read_or_write_live_info_dialog_title=0x7f1113da;
  public static int read_or_write_live_info_edit=0x7f1113db;
  public static int read_or_write_live_info_end_time=0x7f1113dc;
  /**
   * This is the highest id in the class. Its low 16 bits, 0x13dd, are decimal 5085, well inside
   * the 0x0000–0xFFFF entry range.
   */
  public static int read_or_write_live_info_live_start_time=0x7f1113dd;
}
