/*
 * Holds one public static int per string resource, 383 fields in all, each id carrying the high
 * bytes 0x7f11 and listed so that ids rise as names rise in character-code order, so callers pass
 * these ints wherever a string resource id is expected instead of writing literal numbers.
 */
package com.zentezo.heiye.home;

// Maps string resource names to their resource ids.
public final class R$string {
    /**
     * Sorts first because uppercase 'L' (0x4C) precedes every lowercase letter in character-code
     * order, and it holds the lowest id here, 0x7f110000. Each id follows the Android resource
     * layout: top byte 0x7f is the package, next byte 0x11 is the type, and the low 16 bits are
     * the entry index, here 0.
     */
    public static int Living_not_support_play_program = 0x7f110000;
    /**
     * These fields are static but not final, so they are not compile-time constants. Java reads
     * each value at run time rather than inlining it, and no field here can serve as a switch case
     * label or an annotation element value; compare it in an if chain instead.
     */
    public static int a_test = 0x7f110001;
    /**
     * Worked split of 0x7f110002: shifting right by 24 gives 0x7f, shifting right by 16 and
     * masking with 0xff gives 0x11, and masking with 0xffff gives entry 2. Every field in this
     * class shares the same upper 16 bits, 0x7f11, so two ids differ only in their entry index.
     */
    public static int abandon = 0x7f110002;
    /**
     * The abc_ fields run without a break from entry 0x03 to 0x1d, which is 27 fields across these
     * lines, with each id one above the one before it.
     */
    public static int abc_action_bar_home_description = 0x7f110003;
    public static int abc_action_bar_up_description = 0x7f110004;
    public static int abc_action_menu_overflow_description = 0x7f110005;
    public static int abc_action_mode_done = 0x7f110006;
    public static int abc_activity_chooser_view_see_all = 0x7f110007;
    public static int abc_activitychooserview_choose_application = 0x7f110008;
    public static int abc_capital_off = 0x7f110009;
    public static int abc_capital_on = 0x7f11000a;
    /**
     * The shortcut label fields follow name order (alt, ctrl, delete, enter, function, meta,
     * shift, space, sym), not keyboard or usage order, with entries 0x0b through 0x13.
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
     * The about_ group takes entries 0x1e to 0x25, eight fields. about_check_version comes before
     * about_dialog_* because 'c' sorts before 'd'.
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
     * abroad sits between the about_ and accept_ names because the third characters compare as 'o'
     * < 'r' < 'c'... that is, "abo" < "abr" < "acc" in character-code order.
     */
    public static int abroad = 0x7f110026;
    /**
     * The accept_friend_ fields are consecutive, entries 0x27 to 0x2c, and the accept_qun field
     * closes the first unbroken run of ids.
     */
    public static int accept_friend_accept_btn = 0x7f110027;
    public static int accept_friend_accept_text = 0x7f110028;
    public static int accept_friend_activity_title = 0x7f110029;
    public static int accept_friend_add_new_friend_message_content = 0x7f11002a;
    public static int accept_friend_list_dialog_title = 0x7f11002b;
    public static int accept_friend_list_remove = 0x7f11002c;
    /**
     * With entry 0x2d this field ends the first contiguous run, which starts at 0x7f110000 and
     * holds 46 fields (0x2d + 1 = 46).
     */
    public static int accept_qun_system_message = 0x7f11002d;
    /**
     * The ids jump here: entries 0x2e through 0x7f1100a8's 0xa8, 123 ids, have no field in this
     * class. Adding 1 to accept_qun_system_message's id does not give this field's id, so always
     * reference an id by its field name and never derive it from a neighbour.
     */
    public static int account = 0x7f1100a9;
    public static int account_bind_mobile_first = 0x7f1100aa;
    public static int account_frozened = 0x7f1100ab;
    /**
     * Source references must match field names exactly, including the autherize and autherized
     * spellings used throughout the account_identity_ fields. The authentication_ block further
     * down uses authorize spellings, for example authentication_account_identity_authorize_again
     * at 0x7f110175, which is a separate field with its own id.
     */
    public static int account_identity_autherize_adain = 0x7f1100ac;
    public static int account_identity_autherized = 0x7f1100ad;
    public static int account_identity_autherized_failed = 0x7f1100ae;
    public static int account_identity_autherizeding = 0x7f1100af;
    public static int account_identity_bind_status = 0x7f1100b0;
    /**
     * These dialog_msg fields share a long prefix and differ only in their suffixes.
     * Character-code order places first_live before first_live_talk because a name that is a
     * prefix of another sorts first.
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
     * The account_identity_u_r_ fields sit between account_identity_dialog_* and
     * account_identity_unautherized because "u_" sorts before "un" ('_' is 0x5F and 'n' is 0x6E).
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
     * The account_security_ fields take entries 0xcb through 0xd7, thirteen consecutive ids,
     * ordered by the text that follows the shared prefix.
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
     * action_not_avalid follows every account_ field because "acc" sorts before "act". The name is
     * used exactly as spelled.
     */
    public static int action_not_avalid = 0x7f1100d8;
    /**
     * The ad_ fields come before add_album because the underscore (0x5F) sorts before 'd' (0x64).
     * The same rule places ad_tag after ad_hot_tag and ahead of every add_ name.
     */
    public static int ad_ad = 0x7f1100d9;
    public static int ad_extend_tag = 0x7f1100da;
    public static int ad_hot_tag = 0x7f1100db;
    public static int ad_tag = 0x7f1100dc;
    /**
     * The add_album_ fields run from entry 0xdd to 0xe7. add_album itself comes first because it
     * is a prefix of all the others.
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
    /**
     * The trailing digit is part of the field name, so source code must write add_follow2 in full.
     * It sorts after add_blacklist_success because 'f' is greater than 'b'.
     */
    public static int add_follow2 = 0x7f1100e9;
    /**
     * The add_friend_ fields use entries 0xea to 0xf7. add_friend_weibo_can_add_friend_count comes
     * last because "we" sorts after "pl", even though it is closer in meaning to the earlier count
     * fields.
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
     * The add_sina_friends_dialog_ fields take five consecutive entries, 0xfe to 0x102. all_all
     * sorts before close, follow_all, list_empty and title.
     */
    public static int add_sina_friends_dialog_all_all = 0x7f1100fe;
    public static int add_sina_friends_dialog_close = 0x7f1100ff;
    public static int add_sina_friends_dialog_follow_all = 0x7f110100;
    public static int add_sina_friends_dialog_list_empty = 0x7f110101;
    public static int add_sina_friends_dialog_title = 0x7f110102;
    public static int add_songs_list = 0x7f110103;
    public static int add_to_download_list = 0x7f110104;
    public static int add_to_playlist = 0x7f110105;
    /**
     * added_to_playlist comes right after add_to_playlist because comparing "add_" with "adde"
     * puts '_' (0x5F) ahead of 'e' (0x65).
     */
    public static int added_to_playlist = 0x7f110106;
    public static int address = 0x7f110107;
    public static int address_hint = 0x7f110108;
    public static int after_payment_notice = 0x7f110109;
    public static int age_and_constellation = 0x7f11010a;
    public static int agreement = 0x7f11010b;
    /**
     * The ids jump again: the previous field ends at entry 0x10b and this one starts at 0x134, so
     * the 40 ids from 0x10c through 0x133 have no field in this class. Code that counts ids by
     * position will go wrong here.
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
     * aleady_in_download_list follows album_update_success because "alb" sorts before "ale". The
     * name is used exactly as spelled.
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
     * With entry 0x14c this field closes the second contiguous run, which begins at
     * album_add_success (0x134) and holds 25 fields (0x14c - 0x134 + 1 = 25).
     */
    public static int androidx_startup = 0x7f11014c;
    /**
     * The id skips a single entry, 0x14d, which no field here uses. From here to the end of the
     * class the ids run without a break from 0x14e to 0x222, which is 213 fields.
     */
    public static int app_name = 0x7f11014e;
    public static int app_name_every_one_is_podcast = 0x7f11014f;
    public static int app_path = 0x7f110150;
    /**
     * appbar_scrolling_view_behavior sorts after app_path because comparing "app_" with "appb"
     * puts '_' (0x5F) ahead of 'b' (0x62).
     */
    public static int appbar_scrolling_view_behavior = 0x7f110151;
    /**
     * The apply_fm_ fields take entries 0x152 through 0x163. Within the group, empty_*_msg names
     * come before fail_* names, which come before the hint, op and title names, all by character
     * order.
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
     * april sorts after apply_podcast_confire_dialog_title because the third characters compare as
     * "app" < "apr". Month names are therefore spread through the class by spelling, not grouped
     * by calendar order.
     */
    public static int april = 0x7f110166;
    public static int are_you_sure_exit = 0x7f110167;
    public static int are_you_sure_tick_out_room = 0x7f110168;
    public static int are_you_sure_unlock_room = 0x7f110169;
    /**
     * area follows are_you_sure_unlock_room because comparing "are_" with "area" puts '_' ahead of
     * 'a'.
     */
    public static int area = 0x7f11016a;
    public static int as_same_like_playlist = 0x7f11016b;
    public static int associative_playlists = 0x7f11016c;
    public static int associative_playlists_program_count = 0x7f11016d;
    /**
     * The audio_ fields take entries 0x16e to 0x173. audio_downloading_subtitle comes after
     * audio_download_waiting_subtitle because "download_" sorts before "downloadi".
     */
    public static int audio_download_material_alert_msg = 0x7f11016e;
    public static int audio_download_pause_subtitle = 0x7f11016f;
    public static int audio_download_title = 0x7f110170;
    public static int audio_download_waiting_subtitle = 0x7f110171;
    public static int audio_downloading_subtitle = 0x7f110172;
    public static int audio_wifi_download = 0x7f110173;
    public static int august = 0x7f110174;
    /**
     * The authentication_ prefix starts here at entry 0x175 and runs unbroken to the last field at
     * 0x222, which is 174 fields. It is the largest block sharing one prefix in this class.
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
    /**
     * The authentication_alipay_ fields take entries 0x17e to 0x181. alipay_auth sorts before
     * alipay_install, and that comes before its _no and _yes variants because a prefix sorts
     * before any name that extends it.
     */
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
    /**
     * Despite the ic_ prefix, these ten fields, from 0x18c to 0x195, are string ids like every
     * other field here. They share the 0x7f11 type byte, so they belong only where a string
     * resource id is expected.
     */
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
    /**
     * The photo fields follow spelling, not ordinal meaning: one gets 0x198, three gets 0x199 and
     * two gets 0x19a. Do not assume the id order matches the numbered order.
     */
    public static int authentication_minor_account_photo_one = 0x7f110198;
    public static int authentication_minor_account_photo_three = 0x7f110199;
    public static int authentication_minor_account_photo_two = 0x7f11019a;
    public static int authentication_minor_agreed_take = 0x7f11019b;
    public static int authentication_minor_agreed_take_content = 0x7f11019c;
    public static int authentication_minor_auth = 0x7f11019d;
    public static int authentication_minor_auth_guarder_date = 0x7f11019e;
    public static int authentication_minor_auth_guarder_signature = 0x7f11019f;
    public static int authentication_minor_auth_guarder_tip = 0x7f1101a0;
    public static int authentication_minor_auth_guarder_title = 0x7f1101a1;
    public static int authentication_minor_auth_picture_operating_fail = 0x7f1101a2;
    public static int authentication_minor_auth_title = 0x7f1101a3;
    public static int authentication_minor_auth_uploading = 0x7f1101a4;
    public static int authentication_minor_auth_uploading_fail = 0x7f1101a5;
    /**
     * authentication_minor_authing_tips follows the authentication_minor_auth_* names because
     * comparing "auth_" with "authi" puts '_' ahead of 'i'.
     */
    public static int authentication_minor_authing_tips = 0x7f1101a6;
    public static int authentication_minor_done = 0x7f1101a7;
    public static int authentication_minor_done_auth_tips = 0x7f1101a8;
    public static int authentication_minor_entry_tips = 0x7f1101a9;
    public static int authentication_minor_guarder_id_photo_back = 0x7f1101aa;
    public static int authentication_minor_guarder_photo_front = 0x7f1101ab;
    public static int authentication_minor_header_title = 0x7f1101ac;
    public static int authentication_minor_no = 0x7f1101ad;
    public static int authentication_minor_not_auth_tips = 0x7f1101ae;
    /**
     * The pick_tips photo fields repeat the spelling order seen above: account_photo_one, then
     * three, then two, at entries 0x1af, 0x1b0 and 0x1b1.
     */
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
     * This field is an int id like the rest. The text it names must be read through a string
     * lookup with this id, and that text is not visible in this class.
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
    /**
     * Character order sets the step ids. step_1 (0x1d8) comes first as a prefix of the others,
     * step_10_10 (0x1d9) comes before step_1_10 (0x1da) because '0' (0x30) sorts below '_' (0x5F),
     * and plain step_n names alternate with step_n_10 names up to step_6_10.
     */
    public static int authentication_upload_identity_minor_step_1 = 0x7f1101d8;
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
     * From here the minor step names continue only in the _10 form, with entries 0x1e5, 0x1e6 and
     * 0x1e7 for steps 7, 8 and 9.
     */
    public static int authentication_upload_identity_minor_step_7_10 = 0x7f1101e5;
    public static int authentication_upload_identity_minor_step_8_10 = 0x7f1101e6;
    public static int authentication_upload_identity_minor_step_9_10 = 0x7f1101e7;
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
     * These four step fields take consecutive entries 0x208 to 0x20b, so here step n maps to entry
     * 0x207 + n, for example step 3 to 0x20a. That relation holds only for these four fields, not
     * for the minor step fields above.
     */
    public static int authentication_upload_identity_step_1 = 0x7f110208;
    public static int authentication_upload_identity_step_2 = 0x7f110209;
    public static int authentication_upload_identity_step_3 = 0x7f11020a;
    public static int authentication_upload_identity_step_4 = 0x7f11020b;
    public static int authentication_upload_identity_taiwan_cell_syndrome = 0x7f11020c;
    public static int authentication_upload_identity_take_again = 0x7f11020d;
    public static int authentication_upload_identity_tel_num = 0x7f11020e;
    public static int authentication_upload_identity_tips = 0x7f11020f;
    public static int authentication_upload_identity_type = 0x7f110210;
    public static int authentication_upload_identity_uploading = 0x7f110211;
    public static int authentication_upload_identity_use_this_photo = 0x7f110212;
    public static int authentication_upload_identity_use_tip = 0x7f110213;
    /**
     * authentication_validate_phone_num_right_title sorts after every upload_ name because 'v'
     * comes after 'u'.
     */
    public static int authentication_validate_phone_num_right_title = 0x7f110214;
    public static int authentication_verified_tips = 0x7f110215;
    public static int authentication_verified_tips_bold_content_first = 0x7f110216;
    public static int authentication_verified_tips_bold_content_second = 0x7f110217;
    public static int authentication_verified_tips_bold_content_third = 0x7f110218;
    public static int authentication_verified_tips_click_content = 0x7f110219;
    /**
     * The authentication_zhima_ fields form the last group, nine consecutive entries from 0x21a to
     * 0x222. All nine names are used exactly as spelled.
     */
    public static int authentication_zhima_alipay_no_net = 0x7f11021a;
    public static int authentication_zhima_alipay_no_photo_permission = 0x7f11021b;
    public static int authentication_zhima_dual_err = 0x7f11021c;
    public static int authentication_zhima_identity_not_match = 0x7f11021d;
    public static int authentication_zhima_network_err = 0x7f11021e;
    public static int authentication_zhima_no_permission = 0x7f11021f;
    public static int authentication_zhima_not_you = 0x7f110220;
    public static int authentication_zhima_old_version = 0x7f110221;
    /**
     * This field holds the highest id in the class, 0x7f110222, which is entry 0x222 = 546. The
     * span 0 to 546 covers 547 ids, and removing the 123 + 40 + 1 = 164 ids with no field leaves
     * exactly 383 fields.
     */
    public static int authentication_zhima_param_device_risk = 0x7f110222;
}
