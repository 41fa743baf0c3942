package com.dorvinia.cylavik;

// This file shows part of the class R.string, the string resource ids for the home room,
// home search, hy call, hy small game, hy view room and ic_ icon entries. The other parts
// of the class declare its remaining resource ids.
public final class R$string {
    /**
     * Each id packs three fields into one int: the top byte is the package (0x7f), the next byte
     * is the resource type (0x11, shared by every string id here), and the low 16 bits are the
     * entry index. For 0x7f110783, that gives package 0x7f, type 0x11 and entry 0x0783 = 1923.
     * Read the id only through this field and never copy the number into other code or storage,
     * because the ids are reassigned whenever the resource set changes.
     */
    public static int home_room_main_feed_hot_title = 0x7f110783;
    /**
     * Entries are numbered one apart in name-sorted order, so 0x7f110783 is followed by
     * 0x7f110784. Adding, removing or renaming a string shifts the id of every later name in this
     * range. Code that keeps these numbers, for example in saved state or a database, will then
     * point at the wrong text.
     */
    public static int home_room_main_feed_personal_title = 0x7f110784;
    /**
     * The fields are static but not final, so they are not compile-time constants. Java rejects
     * them as case labels in a switch, and callers that branch on a string id have to use if/else
     * comparisons instead. Because they are not final, they could also be reassigned at runtime.
     * Nothing shown here does that.
     */
    public static int home_room_main_feed_title = 0x7f110785;
    public static int home_room_main_tab_bar_hot_title = 0x7f110786;
    public static int home_room_main_tab_bar_recommend_title = 0x7f110787;
    public static int home_room_personal_type_label = 0x7f110788;
    public static int home_room_rank_hot_rank_default_content = 0x7f110789;
    public static int home_room_rank_hot_rank_default_title = 0x7f11078a;
    public static int home_room_rank_ic_more = 0x7f11078b;
    public static int home_room_rank_more = 0x7f11078c;
    /**
     * The home_search_ entries follow home_room_ with no gap, at 0x7f11078c and then 0x7f11078d.
     * The spacing follows the sort order only, not feature groups, so no range can be reserved per
     * prefix. Checking whether an id lies between two names only works while no string is added
     * that sorts between them.
     */
    public static int home_search_history_title = 0x7f11078d;
    public static int home_search_hot_title = 0x7f11078e;
    public static int home_search_live_card_id_format = 0x7f11078f;
    public static int home_search_live_opening_title = 0x7f110790;
    public static int home_search_main_search_content_tip_title = 0x7f110791;
    public static int home_search_result_default_empty = 0x7f110792;
    public static int home_search_result_search_empty = 0x7f110793;
    public static int home_search_search_tips = 0x7f110794;
    public static int home_search_tab_live_room = 0x7f110795;
    public static int home_search_tab_user = 0x7f110796;
    public static int home_search_txt = 0x7f110797;
    public static int home_status_desc_playing = 0x7f110798;
    public static int home_trend_player_gender_man = 0x7f110799;
    public static int home_trend_player_gender_women = 0x7f11079a;
    public static int home_upload_log_done = 0x7f11079b;
    public static int home_user_ban_logout_tip = 0x7f11079c;
    public static int home_user_singing = 0x7f11079d;
    public static int hot_program_listeners = 0x7f11079e;
    public static int hot_voice_room = 0x7f11079f;
    public static int how_much_friend_is_playing = 0x7f1107a0;
    public static int hunter = 0x7f1107a1;
    public static int hwpush_ability_value = 0x7f1107a2;
    /**
     * The hy_call_ block runs from 0x7f1107a3 to 0x7f1107b3, which is 17 consecutive entries. Its
     * position comes from sorting after hwpush_ability_value and before hy_channel_name_default.
     * Do not treat the block's start or length as fixed, for example by computing one id as
     * another id plus an offset.
     */
    public static int hy_call_audio_permission_denied = 0x7f1107a3;
    public static int hy_call_call_end = 0x7f1107a4;
    public static int hy_call_call_error_engine = 0x7f1107a5;
    public static int hy_call_call_out_denial_tips = 0x7f1107a6;
    public static int hy_call_call_out_time_out_tips = 0x7f1107a7;
    public static int hy_call_call_out_waiting = 0x7f1107a8;
    public static int hy_call_hang_up_confirm_dialog_cancel = 0x7f1107a9;
    public static int hy_call_hang_up_confirm_dialog_content_for_anchor = 0x7f1107aa;
    public static int hy_call_hang_up_confirm_dialog_content_for_user = 0x7f1107ab;
    public static int hy_call_hang_up_confirm_dialog_ok = 0x7f1107ac;
    public static int hy_call_hang_up_confirm_title = 0x7f1107ad;
    public static int hy_call_in_call_tips = 0x7f1107ae;
    public static int hy_call_in_call_title_desc = 0x7f1107af;
    public static int hy_call_new_order_msg_view_more_detail = 0x7f1107b0;
    public static int hy_call_verify_error_dialog_content = 0x7f1107b1;
    public static int hy_call_verify_error_dialog_i_known = 0x7f1107b2;
    public static int hy_call_verify_error_dialog_title = 0x7f1107b3;
    public static int hy_channel_name_default = 0x7f1107b4;
    /**
     * The hy_small_game_type_ names also sort alphabetically, so hy_small_game_type_unknown
     * (0x7f1107c4) lands between snake_adventure and who_is_spy. The numeric order of these ids
     * therefore says nothing about how game types are ranked or defaulted. Any mapping from a game
     * type to its label has to name each field explicitly.
     */
    public static int hy_small_game_bump_around_settle_close = 0x7f1107b5;
    public static int hy_small_game_game_data_is_empty = 0x7f1107b6;
    public static int hy_small_game_game_mode_change_tips = 0x7f1107b7;
    public static int hy_small_game_load_game_config_fail = 0x7f1107b8;
    public static int hy_small_game_loading = 0x7f1107b9;
    public static int hy_small_game_loading_tips = 0x7f1107ba;
    public static int hy_small_game_operate_success = 0x7f1107bb;
    public static int hy_small_game_recharge_tips = 0x7f1107bc;
    public static int hy_small_game_type_american_8_ball = 0x7f1107bd;
    public static int hy_small_game_type_bump_around = 0x7f1107be;
    public static int hy_small_game_type_find_fault = 0x7f1107bf;
    public static int hy_small_game_type_football_baby = 0x7f1107c0;
    public static int hy_small_game_type_happy_eliminate = 0x7f1107c1;
    public static int hy_small_game_type_miner_gold_fight = 0x7f1107c2;
    public static int hy_small_game_type_snake_adventure = 0x7f1107c3;
    public static int hy_small_game_type_unknown = 0x7f1107c4;
    public static int hy_small_game_type_who_is_spy = 0x7f1107c5;
    public static int hy_small_game_type_you_draw_i_guess = 0x7f1107c6;
    public static int hy_small_game_user_audit_result = 0x7f1107c7;
    public static int hy_view_room_icon_avatar_wave = 0x7f1107c8;
    public static int hy_view_room_state_avatar_in_room = 0x7f1107c9;
    public static int hy_view_room_state_avatar_living = 0x7f1107ca;
    public static int hy_view_room_state_avatar_online = 0x7f1107cb;
    public static int i_want_play = 0x7f1107cc;
    public static int ic_active_fan_allfollow = 0x7f1107cd;
    public static int ic_active_fan_follow = 0x7f1107ce;
    public static int ic_active_fan_unfollow = 0x7f1107cf;
    public static int ic_active_followed = 0x7f1107d0;
    public static int ic_active_unfollow = 0x7f1107d1;
    public static int ic_add = 0x7f1107d2;
    public static int ic_add_circle = 0x7f1107d3;
    public static int ic_add_friend = 0x7f1107d4;
    public static int ic_add_material = 0x7f1107d5;
    public static int ic_alarm = 0x7f1107d6;
    public static int ic_album_camera = 0x7f1107d7;
    public static int ic_album_name_tag = 0x7f1107d8;
    public static int ic_arrow_down = 0x7f1107d9;
    public static int ic_arrow_right = 0x7f1107da;
    public static int ic_back_android = 0x7f1107db;
    public static int ic_back_android_pp = 0x7f1107dc;
    public static int ic_ban_open = 0x7f1107dd;
    public static int ic_barrage_off = 0x7f1107de;
    public static int ic_barrage_on = 0x7f1107df;
    public static int ic_barrage_skin_all_skins = 0x7f1107e0;
    public static int ic_barrage_skin_manage = 0x7f1107e1;
    public static int ic_barrage_skin_select = 0x7f1107e2;
    public static int ic_black_point = 0x7f1107e3;
    public static int ic_bottom = 0x7f1107e4;
    public static int ic_bottom_close = 0x7f1107e5;
    public static int ic_camera = 0x7f1107e6;
    public static int ic_cancel_a = 0x7f1107e7;
    public static int ic_canvassing = 0x7f1107e8;
    public static int ic_cast = 0x7f1107e9;
    public static int ic_change = 0x7f1107ea;
    public static int ic_change_phone = 0x7f1107eb;
    public static int ic_change_phone_return = 0x7f1107ec;
    public static int ic_chat = 0x7f1107ed;
    public static int ic_chat_msg_tag = 0x7f1107ee;
    public static int ic_check_circle_o = 0x7f1107ef;
    public static int ic_checkbox_no_selected = 0x7f1107f0;
    public static int ic_checkbox_selected = 0x7f1107f1;
    public static int ic_circle = 0x7f1107f2;
    public static int ic_circle_close = 0x7f1107f3;
    public static int ic_clock = 0x7f1107f4;
    public static int ic_close = 0x7f1107f5;
    public static int ic_close_composited = 0x7f1107f6;
    public static int ic_close_pp = 0x7f1107f7;
    public static int ic_coin = 0x7f1107f8;
    public static int ic_comment = 0x7f1107f9;
    public static int ic_comment_message = 0x7f1107fa;
    public static int ic_contact = 0x7f1107fb;
    public static int ic_copy = 0x7f1107fc;
    public static int ic_crop = 0x7f1107fd;
    public static int ic_delete = 0x7f1107fe;
    public static int ic_dialog_chat = 0x7f1107ff;
    /**
     * The entry index moves from 0x07ff to 0x0800 here without any effect on the higher bytes. The
     * type byte stays 0x11, and the 16-bit entry field has room for 65536 strings before it would
     * overflow into the type field. Comparing only the low byte of an id would wrongly treat
     * 0x7f110800 as less than 0x7f1107ff.
     */
    public static int ic_dialog_collect = 0x7f110800;
    public static int ic_dialog_contribute = 0x7f110801;
    public static int ic_dialog_copy_url = 0x7f110802;
    public static int ic_dialog_douban = 0x7f110803;
    public static int ic_dialog_download = 0x7f110804;
    public static int ic_dialog_download_finish = 0x7f110805;
    public static int ic_dialog_feed = 0x7f110806;
    public static int ic_dialog_goto_comments = 0x7f110807;
    public static int ic_dialog_goto_play_history = 0x7f110808;
    public static int ic_dialog_goto_podcast = 0x7f110809;
    public static int ic_dialog_goto_program = 0x7f11080a;
    public static int ic_dialog_my_setting = 0x7f11080b;
    public static int ic_dialog_praise = 0x7f11080c;
    public static int ic_dialog_qq = 0x7f11080d;
    public static int ic_dialog_qzone = 0x7f11080e;
    public static int ic_dialog_report = 0x7f11080f;
    public static int ic_dialog_share = 0x7f110810;
    public static int ic_dialog_sinaweibo = 0x7f110811;
    public static int ic_dialog_uncollect = 0x7f110812;
    public static int ic_dialog_volume_right = 0x7f110813;
    public static int ic_dialog_volume_setting = 0x7f110814;
    public static int ic_dialog_wechat = 0x7f110815;
    public static int ic_dialog_wechat_moment = 0x7f110816;
    public static int ic_diamond = 0x7f110817;
    public static int ic_display_password = 0x7f110818;
    public static int ic_document = 0x7f110819;
    public static int ic_double_two_up_arrow = 0x7f11081a;
    public static int ic_down = 0x7f11081b;
    public static int ic_down_allow = 0x7f11081c;
    public static int ic_down_mic = 0x7f11081d;
    public static int ic_download_done = 0x7f11081e;
    public static int ic_download_edit = 0x7f11081f;
    public static int ic_download_edit_delete = 0x7f110820;
    public static int ic_download_none = 0x7f110821;
    public static int ic_download_online_music = 0x7f110822;
    public static int ic_download_pause_all = 0x7f110823;
    public static int ic_download_start_all = 0x7f110824;
    public static int ic_downloading = 0x7f110825;
    public static int ic_draft = 0x7f110826;
    public static int ic_edit = 0x7f110827;
    public static int ic_email_message = 0x7f110828;
    public static int ic_emoji = 0x7f110829;
    /**
     * The shorter name comes first. ic_emoji (0x7f110829) sorts ahead of ic_emoji_1 (0x7f11082a),
     * which sorts ahead of ic_empty (0x7f11082b).
     */
    public static int ic_emoji_1 = 0x7f11082a;
    public static int ic_empty = 0x7f11082b;
    public static int ic_empty_pk = 0x7f11082c;
    public static int ic_end_game = 0x7f11082d;
    public static int ic_entmode_a_and_b = 0x7f11082e;
    public static int ic_entmode_a_choose_b = 0x7f11082f;
    public static int ic_entmode_close_mic = 0x7f110830;
    public static int ic_entmode_open_mic = 0x7f110831;
    public static int ic_entry_search = 0x7f110832;
    public static int ic_expense = 0x7f110833;
    public static int ic_fans_add_friend = 0x7f110834;
    public static int ic_favorite = 0x7f110835;
    public static int ic_female = 0x7f110836;
    public static int ic_follow = 0x7f110837;
    public static int ic_followed = 0x7f110838;
    public static int ic_fun_like_moment = 0x7f110839;
    public static int ic_fun_mode_like_tip = 0x7f11083a;
    public static int ic_fun_team_war = 0x7f11083b;
    public static int ic_gear = 0x7f11083c;
    public static int ic_gift = 0x7f11083d;
    public static int ic_go_to_album = 0x7f11083e;
    public static int ic_gold = 0x7f11083f;
    public static int ic_group = 0x7f110840;
    public static int ic_group_member = 0x7f110841;
    public static int ic_group_setting = 0x7f110842;
    public static int ic_heraldry = 0x7f110843;
    public static int ic_hide_password = 0x7f110844;
    public static int ic_history = 0x7f110845;
    public static int ic_home = 0x7f110846;
    public static int ic_home_add = 0x7f110847;
    public static int ic_home_create_room = 0x7f110848;
    public static int ic_id = 0x7f110849;
    public static int ic_identity_demo_fail = 0x7f11084a;
    public static int ic_identity_demo_success = 0x7f11084b;
    public static int ic_image_dialog_close = 0x7f11084c;
    public static int ic_image_voice_no_content = 0x7f11084d;
    public static int ic_image_voice_share = 0x7f11084e;
    public static int ic_index_page_search = 0x7f11084f;
    public static int ic_info = 0x7f110850;
    /**
     * The numbered names are sorted as text, not as numbers. As a result, ic_interest_10 and
     * ic_interest_11 (0x7f110853 and 0x7f110854) sit between ic_interest_1 and ic_interest_2. You
     * cannot get the id for interest n by adding n to ic_interest_0 once n is 2 or more. For
     * example, 0x7f110851 + 2 = 0x7f110853, which is ic_interest_10, not ic_interest_2. Index
     * these names through an explicit array of the fields instead.
     */
    public static int ic_interest_0 = 0x7f110851;
    public static int ic_interest_1 = 0x7f110852;
    /**
     * This is the third id in the interest run even though its suffix is 10. It follows
     * ic_interest_1 because "10" sorts after "1" and before "2".
     */
    public static int ic_interest_10 = 0x7f110853;
    public static int ic_interest_11 = 0x7f110854;
    /**
     * ic_interest_2 is at offset 4 from ic_interest_0, not offset 2, because two two-digit names
     * sort ahead of it.
     */
    public static int ic_interest_2 = 0x7f110855;
    public static int ic_interest_3 = 0x7f110856;
    public static int ic_interest_4 = 0x7f110857;
    public static int ic_interest_5 = 0x7f110858;
    public static int ic_interest_6 = 0x7f110859;
    public static int ic_interest_7 = 0x7f11085a;
    public static int ic_interest_8 = 0x7f11085b;
    public static int ic_interest_9 = 0x7f11085c;
    /**
     * ic_interest_label_add comes directly after ic_interest_9. The underscore-and-word suffix
     * sorts after every digit suffix, so it also closes off the numbered run.
     */
    public static int ic_interest_label_add = 0x7f11085d;
    public static int ic_intro_header = 0x7f11085e;
    public static int ic_item_white_lizhi = 0x7f11085f;
    public static int ic_keyboard = 0x7f110860;
    public static int ic_kick_off = 0x7f110861;
    public static int ic_laud = 0x7f110862;
    public static int ic_left_arrows = 0x7f110863;
    public static int ic_list_item_delete = 0x7f110864;
    public static int ic_list_item_drag = 0x7f110865;
    public static int ic_litchi = 0x7f110866;
    public static int ic_live_asmr_mode_off = 0x7f110867;
    public static int ic_live_asmr_mode_on = 0x7f110868;
    public static int ic_live_ban_list = 0x7f110869;
    public static int ic_live_bottom_share = 0x7f11086a;
    public static int ic_live_bulletin = 0x7f11086b;
    public static int ic_live_common_nothing = 0x7f11086c;
    public static int ic_live_control_bulletin = 0x7f11086d;
    public static int ic_live_control_effect = 0x7f11086e;
    public static int ic_live_control_line = 0x7f11086f;
    public static int ic_live_control_mixer = 0x7f110870;
    public static int ic_live_control_more = 0x7f110871;
    public static int ic_live_control_music = 0x7f110872;
    public static int ic_live_control_noityfans = 0x7f110873;
    public static int ic_live_control_pk = 0x7f110874;
    public static int ic_live_control_send_image = 0x7f110875;
    public static int ic_live_control_send_text = 0x7f110876;
    public static int ic_live_control_silence = 0x7f110877;
    public static int ic_live_delete_comment = 0x7f110878;
    public static int ic_live_edit_info_delete = 0x7f110879;
    public static int ic_live_edite_more = 0x7f11087a;
    public static int ic_live_ent_mode = 0x7f11087b;
    public static int ic_live_fun_like = 0x7f11087c;
    public static int ic_live_link_line = 0x7f11087d;
    public static int ic_live_lock_room = 0x7f11087e;
    public static int ic_live_lucky_money = 0x7f11087f;
    public static int ic_live_mic = 0x7f110880;
    public static int ic_live_mic_audience = 0x7f110881;
    public static int ic_live_more_item_text_liveinfo = 0x7f110882;
    public static int ic_live_more_item_text_message = 0x7f110883;
    public static int ic_live_more_item_text_music = 0x7f110884;
    public static int ic_live_more_item_text_notify_fan = 0x7f110885;
    public static int ic_live_more_item_text_out_and_ban = 0x7f110886;
    public static int ic_live_more_item_text_play = 0x7f110887;
    public static int ic_live_more_item_text_send_img = 0x7f110888;
    public static int ic_live_more_item_text_share = 0x7f110889;
    public static int ic_live_more_item_text_users = 0x7f11088a;
    public static int ic_live_music = 0x7f11088b;
    public static int ic_live_my_manager = 0x7f11088c;
    public static int ic_live_official_channel_icon = 0x7f11088d;
    public static int ic_live_on_mic = 0x7f11088e;
    public static int ic_live_online = 0x7f11088f;
    public static int ic_live_play = 0x7f110890;
    public static int ic_live_room_setting = 0x7f110891;
    public static int ic_live_sound_console = 0x7f110892;
    public static int ic_live_sound_console_close = 0x7f110893;
    public static int ic_live_sound_effect = 0x7f110894;
    public static int ic_live_sound_effect_close = 0x7f110895;
    public static int ic_live_sound_effect_edit = 0x7f110896;
    public static int ic_live_status_light = 0x7f110897;
    public static int ic_live_talk_chat_icon = 0x7f110898;
    public static int ic_live_talk_chating_icon = 0x7f110899;
    public static int ic_live_talk_hangup = 0x7f11089a;
    public static int ic_live_talk_jockey_microphone_exception = 0x7f11089b;
    public static int ic_live_talk_jockey_microphone_exclamation = 0x7f11089c;
    public static int ic_live_talk_jockey_microphone_off = 0x7f11089d;
    public static int ic_live_talk_loudspeaker = 0x7f11089e;
    public static int ic_live_talk_packup = 0x7f11089f;
    public static int ic_live_talk_recall = 0x7f1108a0;
    public static int ic_live_talk_small_call_icon = 0x7f1108a1;
    public static int ic_live_talk_turn_off = 0x7f1108a2;
    public static int ic_live_unlock_room = 0x7f1108a3;
    public static int ic_liveend_close = 0x7f1108a4;
    public static int ic_lizhi = 0x7f1108a5;
    public static int ic_location = 0x7f1108a6;
    public static int ic_lock = 0x7f1108a7;
    public static int ic_login_back = 0x7f1108a8;
    public static int ic_login_phone = 0x7f1108a9;
    public static int ic_login_wechat = 0x7f1108aa;
    public static int ic_luck = 0x7f1108ab;
    public static int ic_lyric_control_back = 0x7f1108ac;
    public static int ic_lyric_control_close = 0x7f1108ad;
    public static int ic_lyric_control_forward = 0x7f1108ae;
    public static int ic_lyric_control_more_options = 0x7f1108af;
    public static int ic_lyric_control_refresh = 0x7f1108b0;
    public static int ic_male = 0x7f1108b1;
    public static int ic_mask_pause = 0x7f1108b2;
    public static int ic_mask_play = 0x7f1108b3;
    public static int ic_mic = 0x7f1108b4;
    public static int ic_micro_phone = 0x7f1108b5;
    public static int ic_moment = 0x7f1108b6;
    public static int ic_more = 0x7f1108b7;
    public static int ic_mosaic = 0x7f1108b8;
    public static int ic_my_friend = 0x7f1108b9;
    public static int ic_my_live_send_status_fail = 0x7f1108ba;
    public static int ic_my_setting = 0x7f1108bb;
    public static int ic_my_subscribe_unlogin = 0x7f1108bc;
    public static int ic_mypackage = 0x7f1108bd;
    public static int ic_nav_bar_new_search = 0x7f1108be;
    public static int ic_nav_bar_search = 0x7f1108bf;
    public static int ic_nav_right = 0x7f1108c0;
    public static int ic_net_conn_fail = 0x7f1108c1;
    public static int ic_new_flag = 0x7f1108c2;
    public static int ic_new_message = 0x7f1108c3;
    public static int ic_newy = 0x7f1108c4;
    public static int ic_nj_center = 0x7f1108c5;
    public static int ic_no_lyric_tag = 0x7f1108c6;
    public static int ic_no_money_error = 0x7f1108c7;
    public static int ic_number_copy = 0x7f1108c8;
    public static int ic_ok = 0x7f1108c9;
    public static int ic_order_empty = 0x7f1108ca;
    public static int ic_password = 0x7f1108cb;
    public static int ic_password_invisible = 0x7f1108cc;
    public static int ic_password_visible = 0x7f1108cd;
    public static int ic_pause = 0x7f1108ce;
    public static int ic_paypal = 0x7f1108cf;
    public static int ic_pb_female = 0x7f1108d0;
    public static int ic_pb_male = 0x7f1108d1;
    public static int ic_pb_right_arrows = 0x7f1108d2;
    public static int ic_people_num = 0x7f1108d3;
    public static int ic_person = 0x7f1108d4;
    public static int ic_phone = 0x7f1108d5;
    public static int ic_picture = 0x7f1108d6;
    public static int ic_platform_go = 0x7f1108d7;
    public static int ic_play = 0x7f1108d8;
    public static int ic_play_audio = 0x7f1108d9;
    public static int ic_play_counts = 0x7f1108da;
    public static int ic_play_order_once = 0x7f1108db;
    public static int ic_play_order_repeat = 0x7f1108dc;
    public static int ic_play_order_squence = 0x7f1108dd;
    public static int ic_play_pause = 0x7f1108de;
    public static int ic_play_setting = 0x7f1108df;
    public static int ic_plus = 0x7f1108e0;
    public static int ic_podcast_rank_down = 0x7f1108e1;
    public static int ic_podcast_rank_no_change = 0x7f1108e2;
    public static int ic_podcast_rank_up = 0x7f1108e3;
    public static int ic_podcast_tag_add = 0x7f1108e4;
    public static int ic_podcast_tag_hook = 0x7f1108e5;
    public static int ic_podcast_tag_remove = 0x7f1108e6;
    public static int ic_podcast_tag_reset = 0x7f1108e7;
    public static int ic_popular_music = 0x7f1108e8;
    public static int ic_profile = 0x7f1108e9;
    public static int ic_qq = 0x7f1108ea;
    public static int ic_question = 0x7f1108eb;
    public static int ic_question_mark = 0x7f1108ec;
    public static int ic_question_o = 0x7f1108ed;
    public static int ic_quit = 0x7f1108ee;
    public static int ic_qun_msg_free = 0x7f1108ef;
    public static int ic_rank = 0x7f1108f0;
    public static int ic_rank_down = 0x7f1108f1;
    public static int ic_rank_same = 0x7f1108f2;
    public static int ic_rank_up = 0x7f1108f3;
    public static int ic_read_or_write_info_camera = 0x7f1108f4;
    public static int ic_recharge_center = 0x7f1108f5;
    public static int ic_record_sound = 0x7f1108f6;
    public static int ic_rect_selected = 0x7f1108f7;
    public static int ic_rect_unselected = 0x7f1108f8;
    public static int ic_red_envelope_close = 0x7f1108f9;
    public static int ic_refresh = 0x7f1108fa;
    public static int ic_register_name_change = 0x7f1108fb;
    public static int ic_resume = 0x7f1108fc;
    public static int ic_rever = 0x7f1108fd;
    public static int ic_reverse = 0x7f1108fe;
    public static int ic_right_arr = 0x7f1108ff;
    public static int ic_right_arrows = 0x7f110900;
    public static int ic_right_icon = 0x7f110901;
    public static int ic_rocket = 0x7f110902;
    public static int ic_rotate = 0x7f110903;
    public static int ic_s_finish = 0x7f110904;
    public static int ic_s_listen = 0x7f110905;
    public static int ic_scan = 0x7f110906;
    public static int ic_search = 0x7f110907;
    public static int ic_seat = 0x7f110908;
    public static int ic_seat_empty = 0x7f110909;
    public static int ic_seat_online_wating = 0x7f11090a;
    public static int ic_seat_slim = 0x7f11090b;
    public static int ic_select_camera = 0x7f11090c;
    public static int ic_select_check_box = 0x7f11090d;
    public static int ic_select_no = 0x7f11090e;
    public static int ic_select_yes = 0x7f11090f;
    public static int ic_send = 0x7f110910;
    public static int ic_send_msg_error = 0x7f110911;
    public static int ic_send_msg_ing = 0x7f110912;
    /**
     * The numbered variant comes right after its base name: ic_send_msg_ing is 0x7f110912 and
     * ic_send_msg_ing2 is 0x7f110913. This holds only as long as no name is added that sorts
     * between the two.
     */
    public static int ic_send_msg_ing2 = 0x7f110913;
    public static int ic_setting = 0x7f110914;
    public static int ic_setting_star = 0x7f110915;
    public static int ic_shopping_cart = 0x7f110916;
    public static int ic_short_video_hide = 0x7f110917;
    public static int ic_short_video_more = 0x7f110918;
    public static int ic_short_video_report = 0x7f110919;
    public static int ic_short_video_report_next = 0x7f11091a;
    public static int ic_short_video_show = 0x7f11091b;
    public static int ic_social_room_hot = 0x7f11091c;
    public static int ic_social_room_rank = 0x7f11091d;
    public static int ic_sort_up = 0x7f11091e;
    public static int ic_sound_add = 0x7f11091f;
    public static int ic_sound_card_close = 0x7f110920;
    public static int ic_sound_card_record = 0x7f110921;
    /**
     * The play1 to play6 variants follow the unnumbered ic_sound_effct_play in order, from
     * 0x7f110923 to 0x7f110928. With single-digit suffixes, text order and numeric order agree. A
     * seventh through ninth variant would keep that, but a tenth would sort between play1 and
     * play2, as happens with ic_interest_10 above.
     */
    public static int ic_sound_effct_play = 0x7f110922;
    public static int ic_sound_effct_play1 = 0x7f110923;
    public static int ic_sound_effct_play2 = 0x7f110924;
    public static int ic_sound_effct_play3 = 0x7f110925;
    public static int ic_sound_effct_play4 = 0x7f110926;
    public static int ic_sound_effct_play5 = 0x7f110927;
    /**
     * This is the highest id listed in this file, 0x7f110928, which is entry 0x0928 = 2344 of type
     * 0x11. Counting from 0x7f110783, the file spans 2344 − 1923 + 1 = 422 consecutive entries.
     */
    public static int ic_sound_effct_play6 = 0x7f110928;
}
