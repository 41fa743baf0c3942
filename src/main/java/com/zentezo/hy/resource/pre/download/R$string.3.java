package com.zentezo.hy.resource.pre.download;

/**
 * Generated class that holds the integer identifiers of string resources.
 */
public final class R$string {
    /**
     * These fields are public static int but not final, so they are not compile-time constants.
     * The number is read at run time rather than copied into calling code, and no field here can
     * be a case label in a switch; compare with if/else instead. Because the fields are also
     * writable, one assignment anywhere changes the id that every later reader sees.
     */
    public static int gt_one_login_slogan_cm=0x7f1106f1;
    /**
     * Android resource ids are laid out as 0xPPTTEEEE. Every value in this class shares the top 16
     * bits 0x7f11, so all of them belong to one package and one resource type, and only the low 16
     * bits differ. For 0x7f1106f2, the entry part is 0x06f2, which is 1778.
     */
    public static int gt_one_login_slogan_ct=0x7f1106f2;
    public static int gt_one_login_slogan_cu=0x7f1106f3;
    public static int gt_one_login_switch_account=0x7f1106f4;
    /**
     * ic_interest_0 through ic_interest_11 are not the only group of related names. These term
     * entries also run in sorted order. term_agree is 0x7f1106f5, and term_connect_1 through
     * term_connect_4 follow as 0x7f1106f6 through 0x7f1106f9, so their single-digit suffixes still
     * line up with consecutive ids.
     */
    public static int gt_one_login_term_agree=0x7f1106f5;
    public static int gt_one_login_term_connect_1=0x7f1106f6;
    public static int gt_one_login_term_connect_2=0x7f1106f7;
    public static int gt_one_login_term_connect_3=0x7f1106f8;
    public static int gt_one_login_term_connect_4=0x7f1106f9;
    public static int gt_one_login_term_disagree=0x7f1106fa;
    public static int gt_one_login_term_guidelines=0x7f1106fb;
    /**
     * The _cm, _ct and _cu variants appear in the same suffix order in each group. The slogan ids
     * run 0x7f1106f1 to 0x7f1106f3 and the term_name ids run 0x7f1106fc to 0x7f1106fe. Select the
     * variant by field name, not by its position within a group.
     */
    public static int gt_one_login_term_name_cm=0x7f1106fc;
    public static int gt_one_login_term_name_ct=0x7f1106fd;
    public static int gt_one_login_term_name_cu=0x7f1106fe;
    public static int gt_one_login_terms_unchecked_toast=0x7f1106ff;
    /**
     * No field in this class is 0. Zero is the platform value for no resource, so a check against
     * 0 tells an unset id apart from any entry here.
     */
    public static int gt_one_login_unchecked=0x7f110700;
    /**
     * The build assigns these numbers, so a rebuild can give the same name a different value. Do
     * not persist an id or send it off the device. Store the resource name and resolve it again
     * when it is needed.
     */
    public static int guard_group=0x7f110701;
    public static int guide1_notice=0x7f110702;
    public static int guide2_notice=0x7f110703;
    public static int guide_done=0x7f110704;
    public static int guide_go_in=0x7f110705;
    public static int guide_next=0x7f110706;
    public static int guide_notice=0x7f110707;
    public static int has_contribute=0x7f110708;
    public static int has_copy_chat_content=0x7f110709;
    public static int has_copy_url=0x7f11070a;
    public static int has_followed=0x7f11070b;
    public static int has_join_sns=0x7f11070c;
    public static int has_new_content=0x7f11070d;
    public static int has_no_camera_or_gallery=0x7f11070e;
    public static int has_subscribe=0x7f11070f;
    /**
     * Every value shown is distinct, so two of these fields compare equal only when they name the
     * same field. The change_to_ear_phone and change_to_speaker pair, 0x7f110710 and 0x7f110711,
     * differ by one only because their names sort next to each other.
     */
    public static int head_operator_change_to_ear_phone=0x7f110710;
    public static int head_operator_change_to_speaker=0x7f110711;
    public static int head_operator_choice=0x7f110712;
    public static int head_operator_exit=0x7f110713;
    public static int head_operator_invite=0x7f110714;
    public static int head_operator_lock_room=0x7f110715;
    public static int head_operator_mic_offed=0x7f110716;
    public static int head_operator_mic_oned=0x7f110717;
    public static int head_operator_play_helper=0x7f110718;
    public static int head_operator_rename=0x7f110719;
    public static int head_operator_report=0x7f11071a;
    public static int head_operator_seat_offed=0x7f11071b;
    public static int head_operator_seat_oned=0x7f11071c;
    public static int head_operator_share=0x7f11071d;
    public static int head_operator_tick_out=0x7f11071e;
    public static int head_operator_turn_off_public_screen=0x7f11071f;
    public static int head_operator_turn_on_public_screen=0x7f110720;
    public static int head_operator_unlock_room=0x7f110721;
    public static int head_operator_you_are_out_seat=0x7f110722;
    public static int head_operator_you_are_out_seat_by_owner=0x7f110723;
    public static int head_pop_add_friend=0x7f110724;
    public static int head_pop_her_favorite=0x7f110725;
    public static int head_pop_his_favorite=0x7f110726;
    public static int head_pop_radio=0x7f110727;
    public static int head_pop_radio_jockey=0x7f110728;
    public static int head_pop_send_msg=0x7f110729;
    public static int hide_bottom_view_on_scroll_behavior=0x7f11072a;
    public static int high_band_sound_version=0x7f11072b;
    public static int hms_apk_not_installed_hints=0x7f11072c;
    public static int hms_bindfaildlg_message=0x7f11072d;
    public static int hms_bindfaildlg_title=0x7f11072e;
    public static int hms_confirm=0x7f11072f;
    public static int hms_is_spoof=0x7f110730;
    public static int hms_push_channel=0x7f110731;
    public static int hms_spoof_hints=0x7f110732;
    /**
     * Values rise with the names but are not contiguous. hms_spoof_hints is 0x7f110732 and
     * home_all is 0x7f110735, a gap of 3. The next field then jumps to 0x7f110760. Never derive
     * one id from another by adding an offset; name the field you need.
     */
    public static int home_all=0x7f110735;
    public static int home_live_card_link_tip=0x7f110760;
    public static int home_search_history_title=0x7f11078d;
    public static int home_search_hot_title=0x7f11078e;
    public static int home_search_live_opening_title=0x7f110790;
    public static int home_search_txt=0x7f110797;
    public static int hot_program_listeners=0x7f11079e;
    public static int hot_voice_room=0x7f11079f;
    public static int how_much_friend_is_playing=0x7f1107a0;
    public static int hunter=0x7f1107a1;
    public static int hwpush_ability_value=0x7f1107a2;
    public static int hy_channel_name_default=0x7f1107b4;
    public static int i_want_play=0x7f1107cc;
    /**
     * Although these names begin with ic_, the fields are declared in this string class like every
     * other entry. Read them through string lookups such as Resources.getString or
     * TextView.setText(int).
     */
    public static int ic_active_fan_allfollow=0x7f1107cd;
    public static int ic_active_fan_follow=0x7f1107ce;
    public static int ic_active_fan_unfollow=0x7f1107cf;
    public static int ic_active_followed=0x7f1107d0;
    public static int ic_active_unfollow=0x7f1107d1;
    public static int ic_add=0x7f1107d2;
    public static int ic_add_circle=0x7f1107d3;
    public static int ic_add_friend=0x7f1107d4;
    public static int ic_add_material=0x7f1107d5;
    public static int ic_alarm=0x7f1107d6;
    public static int ic_album_camera=0x7f1107d7;
    public static int ic_album_name_tag=0x7f1107d8;
    public static int ic_arrow_down=0x7f1107d9;
    public static int ic_arrow_right=0x7f1107da;
    public static int ic_back_android=0x7f1107db;
    public static int ic_back_android_pp=0x7f1107dc;
    public static int ic_ban_open=0x7f1107dd;
    public static int ic_barrage_off=0x7f1107de;
    public static int ic_barrage_on=0x7f1107df;
    public static int ic_barrage_skin_all_skins=0x7f1107e0;
    public static int ic_barrage_skin_manage=0x7f1107e1;
    public static int ic_barrage_skin_select=0x7f1107e2;
    public static int ic_black_point=0x7f1107e3;
    public static int ic_bottom=0x7f1107e4;
    public static int ic_bottom_close=0x7f1107e5;
    public static int ic_camera=0x7f1107e6;
    public static int ic_cancel_a=0x7f1107e7;
    public static int ic_canvassing=0x7f1107e8;
    public static int ic_cast=0x7f1107e9;
    public static int ic_change=0x7f1107ea;
    public static int ic_change_phone=0x7f1107eb;
    public static int ic_change_phone_return=0x7f1107ec;
    public static int ic_chat=0x7f1107ed;
    public static int ic_chat_msg_tag=0x7f1107ee;
    public static int ic_check_circle_o=0x7f1107ef;
    public static int ic_checkbox_no_selected=0x7f1107f0;
    public static int ic_checkbox_selected=0x7f1107f1;
    public static int ic_circle=0x7f1107f2;
    public static int ic_circle_close=0x7f1107f3;
    public static int ic_clock=0x7f1107f4;
    public static int ic_close=0x7f1107f5;
    public static int ic_close_composited=0x7f1107f6;
    public static int ic_close_pp=0x7f1107f7;
    public static int ic_coin=0x7f1107f8;
    public static int ic_comment=0x7f1107f9;
    public static int ic_comment_message=0x7f1107fa;
    public static int ic_contact=0x7f1107fb;
    public static int ic_copy=0x7f1107fc;
    public static int ic_crop=0x7f1107fd;
    public static int ic_delete=0x7f1107fe;
    public static int ic_dialog_chat=0x7f1107ff;
    public static int ic_dialog_collect=0x7f110800;
    public static int ic_dialog_contribute=0x7f110801;
    public static int ic_dialog_copy_url=0x7f110802;
    public static int ic_dialog_douban=0x7f110803;
    public static int ic_dialog_download=0x7f110804;
    public static int ic_dialog_download_finish=0x7f110805;
    public static int ic_dialog_feed=0x7f110806;
    public static int ic_dialog_goto_comments=0x7f110807;
    public static int ic_dialog_goto_play_history=0x7f110808;
    public static int ic_dialog_goto_podcast=0x7f110809;
    public static int ic_dialog_goto_program=0x7f11080a;
    public static int ic_dialog_my_setting=0x7f11080b;
    public static int ic_dialog_praise=0x7f11080c;
    public static int ic_dialog_qq=0x7f11080d;
    public static int ic_dialog_qzone=0x7f11080e;
    public static int ic_dialog_report=0x7f11080f;
    public static int ic_dialog_share=0x7f110810;
    public static int ic_dialog_sinaweibo=0x7f110811;
    public static int ic_dialog_uncollect=0x7f110812;
    public static int ic_dialog_volume_right=0x7f110813;
    public static int ic_dialog_volume_setting=0x7f110814;
    public static int ic_dialog_wechat=0x7f110815;
    public static int ic_dialog_wechat_moment=0x7f110816;
    public static int ic_diamond=0x7f110817;
    public static int ic_display_password=0x7f110818;
    public static int ic_document=0x7f110819;
    public static int ic_double_two_up_arrow=0x7f11081a;
    public static int ic_down=0x7f11081b;
    public static int ic_down_allow=0x7f11081c;
    public static int ic_down_mic=0x7f11081d;
    public static int ic_download_done=0x7f11081e;
    public static int ic_download_edit=0x7f11081f;
    public static int ic_download_edit_delete=0x7f110820;
    public static int ic_download_none=0x7f110821;
    public static int ic_download_online_music=0x7f110822;
    public static int ic_download_pause_all=0x7f110823;
    public static int ic_download_start_all=0x7f110824;
    public static int ic_downloading=0x7f110825;
    public static int ic_draft=0x7f110826;
    public static int ic_edit=0x7f110827;
    public static int ic_email_message=0x7f110828;
    public static int ic_emoji=0x7f110829;
    public static int ic_emoji_1=0x7f11082a;
    public static int ic_empty=0x7f11082b;
    public static int ic_empty_pk=0x7f11082c;
    public static int ic_end_game=0x7f11082d;
    public static int ic_entmode_a_and_b=0x7f11082e;
    public static int ic_entmode_a_choose_b=0x7f11082f;
    public static int ic_entmode_close_mic=0x7f110830;
    public static int ic_entmode_open_mic=0x7f110831;
    public static int ic_entry_search=0x7f110832;
    public static int ic_expense=0x7f110833;
    public static int ic_fans_add_friend=0x7f110834;
    public static int ic_favorite=0x7f110835;
    public static int ic_female=0x7f110836;
    public static int ic_follow=0x7f110837;
    public static int ic_followed=0x7f110838;
    public static int ic_fun_like_moment=0x7f110839;
    public static int ic_fun_mode_like_tip=0x7f11083a;
    public static int ic_fun_team_war=0x7f11083b;
    public static int ic_gear=0x7f11083c;
    public static int ic_gift=0x7f11083d;
    public static int ic_go_to_album=0x7f11083e;
    public static int ic_gold=0x7f11083f;
    public static int ic_group=0x7f110840;
    public static int ic_group_member=0x7f110841;
    public static int ic_group_setting=0x7f110842;
    public static int ic_heraldry=0x7f110843;
    public static int ic_hide_password=0x7f110844;
    public static int ic_history=0x7f110845;
    public static int ic_home=0x7f110846;
    public static int ic_home_add=0x7f110847;
    public static int ic_home_create_room=0x7f110848;
    public static int ic_id=0x7f110849;
    public static int ic_identity_demo_fail=0x7f11084a;
    public static int ic_identity_demo_success=0x7f11084b;
    public static int ic_image_dialog_close=0x7f11084c;
    public static int ic_image_voice_no_content=0x7f11084d;
    public static int ic_image_voice_share=0x7f11084e;
    public static int ic_index_page_search=0x7f11084f;
    public static int ic_info=0x7f110850;
    /**
     * The order follows name sorting, not the numeric suffix. ic_interest_0 is 0x7f110851, but
     * ic_interest_10 (0x7f110853) and ic_interest_11 sit between ic_interest_1 and ic_interest_2
     * (0x7f110855). Base plus n is therefore right only for n of 0 and 1. For n = 2 it lands on
     * ic_interest_10, and for n = 11 it lands on ic_interest_9. Map an index to these fields with
     * an explicit table.
     */
    public static int ic_interest_0=0x7f110851;
    public static int ic_interest_1=0x7f110852;
    public static int ic_interest_10=0x7f110853;
    public static int ic_interest_11=0x7f110854;
    public static int ic_interest_2=0x7f110855;
    public static int ic_interest_3=0x7f110856;
    public static int ic_interest_4=0x7f110857;
    public static int ic_interest_5=0x7f110858;
    public static int ic_interest_6=0x7f110859;
    public static int ic_interest_7=0x7f11085a;
    public static int ic_interest_8=0x7f11085b;
    public static int ic_interest_9=0x7f11085c;
    public static int ic_interest_label_add=0x7f11085d;
    public static int ic_intro_header=0x7f11085e;
    public static int ic_item_white_lizhi=0x7f11085f;
    public static int ic_keyboard=0x7f110860;
    public static int ic_kick_off=0x7f110861;
    public static int ic_laud=0x7f110862;
    public static int ic_left_arrows=0x7f110863;
    public static int ic_list_item_delete=0x7f110864;
    public static int ic_list_item_drag=0x7f110865;
    public static int ic_litchi=0x7f110866;
    public static int ic_live_asmr_mode_off=0x7f110867;
    public static int ic_live_asmr_mode_on=0x7f110868;
    public static int ic_live_ban_list=0x7f110869;
    public static int ic_live_bottom_share=0x7f11086a;
    public static int ic_live_bulletin=0x7f11086b;
    public static int ic_live_common_nothing=0x7f11086c;
    public static int ic_live_control_bulletin=0x7f11086d;
    public static int ic_live_control_effect=0x7f11086e;
    public static int ic_live_control_line=0x7f11086f;
    public static int ic_live_control_mixer=0x7f110870;
    public static int ic_live_control_more=0x7f110871;
    public static int ic_live_control_music=0x7f110872;
    public static int ic_live_control_noityfans=0x7f110873;
    public static int ic_live_control_pk=0x7f110874;
    public static int ic_live_control_send_image=0x7f110875;
    public static int ic_live_control_send_text=0x7f110876;
    public static int ic_live_control_silence=0x7f110877;
    public static int ic_live_delete_comment=0x7f110878;
    public static int ic_live_edit_info_delete=0x7f110879;
    public static int ic_live_edite_more=0x7f11087a;
    public static int ic_live_ent_mode=0x7f11087b;
    public static int ic_live_fun_like=0x7f11087c;
    public static int ic_live_link_line=0x7f11087d;
    public static int ic_live_lock_room=0x7f11087e;
    public static int ic_live_lucky_money=0x7f11087f;
    public static int ic_live_mic=0x7f110880;
    public static int ic_live_mic_audience=0x7f110881;
    public static int ic_live_more_item_text_liveinfo=0x7f110882;
    public static int ic_live_more_item_text_message=0x7f110883;
    public static int ic_live_more_item_text_music=0x7f110884;
    public static int ic_live_more_item_text_notify_fan=0x7f110885;
    public static int ic_live_more_item_text_out_and_ban=0x7f110886;
    public static int ic_live_more_item_text_play=0x7f110887;
    public static int ic_live_more_item_text_send_img=0x7f110888;
    public static int ic_live_more_item_text_share=0x7f110889;
    public static int ic_live_more_item_text_users=0x7f11088a;
    public static int ic_live_music=0x7f11088b;
    public static int ic_live_my_manager=0x7f11088c;
    public static int ic_live_official_channel_icon=0x7f11088d;
    public static int ic_live_on_mic=0x7f11088e;
    public static int ic_live_online=0x7f11088f;
    public static int ic_live_play=0x7f110890;
    public static int ic_live_room_setting=0x7f110891;
    public static int ic_live_sound_console=0x7f110892;
    public static int ic_live_sound_console_close=0x7f110893;
    public static int ic_live_sound_effect=0x7f110894;
    public static int ic_live_sound_effect_close=0x7f110895;
    public static int ic_live_sound_effect_edit=0x7f110896;
    public static int ic_live_status_light=0x7f110897;
    public static int ic_live_talk_chat_icon=0x7f110898;
    public static int ic_live_talk_chating_icon=0x7f110899;
    public static int ic_live_talk_hangup=0x7f11089a;
    public static int ic_live_talk_jockey_microphone_exception=0x7f11089b;
    public static int ic_live_talk_jockey_microphone_exclamation=0x7f11089c;
    public static int ic_live_talk_jockey_microphone_off=0x7f11089d;
    public static int ic_live_talk_loudspeaker=0x7f11089e;
    public static int ic_live_talk_packup=0x7f11089f;
    public static int ic_live_talk_recall=0x7f1108a0;
    public static int ic_live_talk_small_call_icon=0x7f1108a1;
    public static int ic_live_talk_turn_off=0x7f1108a2;
    public static int ic_live_unlock_room=0x7f1108a3;
    public static int ic_liveend_close=0x7f1108a4;
    public static int ic_lizhi=0x7f1108a5;
    public static int ic_location=0x7f1108a6;
    public static int ic_lock=0x7f1108a7;
    public static int ic_login_back=0x7f1108a8;
    public static int ic_login_phone=0x7f1108a9;
    public static int ic_login_wechat=0x7f1108aa;
    public static int ic_luck=0x7f1108ab;
    public static int ic_lyric_control_back=0x7f1108ac;
    public static int ic_lyric_control_close=0x7f1108ad;
    public static int ic_lyric_control_forward=0x7f1108ae;
    public static int ic_lyric_control_more_options=0x7f1108af;
    public static int ic_lyric_control_refresh=0x7f1108b0;
    public static int ic_male=0x7f1108b1;
    public static int ic_mask_pause=0x7f1108b2;
    public static int ic_mask_play=0x7f1108b3;
    public static int ic_mic=0x7f1108b4;
    public static int ic_micro_phone=0x7f1108b5;
    public static int ic_moment=0x7f1108b6;
    public static int ic_more=0x7f1108b7;
    public static int ic_mosaic=0x7f1108b8;
    public static int ic_my_friend=0x7f1108b9;
    public static int ic_my_live_send_status_fail=0x7f1108ba;
    public static int ic_my_setting=0x7f1108bb;
    public static int ic_my_subscribe_unlogin=0x7f1108bc;
    public static int ic_mypackage=0x7f1108bd;
    public static int ic_nav_bar_new_search=0x7f1108be;
    public static int ic_nav_bar_search=0x7f1108bf;
    public static int ic_nav_right=0x7f1108c0;
    public static int ic_net_conn_fail=0x7f1108c1;
    public static int ic_new_flag=0x7f1108c2;
    public static int ic_new_message=0x7f1108c3;
    public static int ic_newy=0x7f1108c4;
    public static int ic_nj_center=0x7f1108c5;
    public static int ic_no_lyric_tag=0x7f1108c6;
    public static int ic_no_money_error=0x7f1108c7;
    public static int ic_number_copy=0x7f1108c8;
    public static int ic_ok=0x7f1108c9;
    public static int ic_order_empty=0x7f1108ca;
    public static int ic_password=0x7f1108cb;
    public static int ic_password_invisible=0x7f1108cc;
    public static int ic_password_visible=0x7f1108cd;
    public static int ic_pause=0x7f1108ce;
    public static int ic_paypal=0x7f1108cf;
    public static int ic_pb_female=0x7f1108d0;
    public static int ic_pb_male=0x7f1108d1;
    public static int ic_pb_right_arrows=0x7f1108d2;
    public static int ic_people_num=0x7f1108d3;
    public static int ic_person=0x7f1108d4;
    public static int ic_phone=0x7f1108d5;
    public static int ic_picture=0x7f1108d6;
    public static int ic_platform_go=0x7f1108d7;
    public static int ic_play=0x7f1108d8;
    public static int ic_play_audio=0x7f1108d9;
    public static int ic_play_counts=0x7f1108da;
    public static int ic_play_order_once=0x7f1108db;
    public static int ic_play_order_repeat=0x7f1108dc;
    public static int ic_play_order_squence=0x7f1108dd;
    public static int ic_play_pause=0x7f1108de;
    public static int ic_play_setting=0x7f1108df;
    public static int ic_plus=0x7f1108e0;
    public static int ic_podcast_rank_down=0x7f1108e1;
    public static int ic_podcast_rank_no_change=0x7f1108e2;
    public static int ic_podcast_rank_up=0x7f1108e3;
    public static int ic_podcast_tag_add=0x7f1108e4;
    public static int ic_podcast_tag_hook=0x7f1108e5;
    public static int ic_podcast_tag_remove=0x7f1108e6;
    public static int ic_podcast_tag_reset=0x7f1108e7;
    public static int ic_popular_music=0x7f1108e8;
    public static int ic_profile=0x7f1108e9;
    public static int ic_qq=0x7f1108ea;
    public static int ic_question=0x7f1108eb;
    public static int ic_question_mark=0x7f1108ec;
    public static int ic_question_o=0x7f1108ed;
    public static int ic_quit=0x7f1108ee;
    public static int ic_qun_msg_free=0x7f1108ef;
    public static int ic_rank=0x7f1108f0;
    public static int ic_rank_down=0x7f1108f1;
    public static int ic_rank_same=0x7f1108f2;
    public static int ic_rank_up=0x7f1108f3;
    public static int ic_read_or_write_info_camera=0x7f1108f4;
    public static int ic_recharge_center=0x7f1108f5;
    public static int ic_record_sound=0x7f1108f6;
    public static int ic_rect_selected=0x7f1108f7;
    public static int ic_rect_unselected=0x7f1108f8;
    public static int ic_red_envelope_close=0x7f1108f9;
    public static int ic_refresh=0x7f1108fa;
    public static int ic_register_name_change=0x7f1108fb;
    public static int ic_resume=0x7f1108fc;
    public static int ic_rever=0x7f1108fd;
    public static int ic_reverse=0x7f1108fe;
    public static int ic_right_arr=0x7f1108ff;
    public static int ic_right_arrows=0x7f110900;
    public static int ic_right_icon=0x7f110901;
    public static int ic_rocket=0x7f110902;
    public static int ic_rotate=0x7f110903;
    public static int ic_s_finish=0x7f110904;
    public static int ic_s_listen=0x7f110905;
    public static int ic_scan=0x7f110906;
    public static int ic_search=0x7f110907;
    public static int ic_seat=0x7f110908;
    public static int ic_seat_empty=0x7f110909;
    public static int ic_seat_online_wating=0x7f11090a;
    public static int ic_seat_slim=0x7f11090b;
    public static int ic_select_camera=0x7f11090c;
    public static int ic_select_check_box=0x7f11090d;
    public static int ic_select_no=0x7f11090e;
    public static int ic_select_yes=0x7f11090f;
    public static int ic_send=0x7f110910;
    public static int ic_send_msg_error=0x7f110911;
    public static int ic_send_msg_ing=0x7f110912;
    /**
     * ic_send_msg_ing and ic_send_msg_ing2 are separate resources, 0x7f110912 and 0x7f110913.
     * Sharing a prefix does not make one a fallback for the other.
     */
    public static int ic_send_msg_ing2=0x7f110913;
    public static int ic_setting=0x7f110914;
    public static int ic_setting_star=0x7f110915;
    public static int ic_shopping_cart=0x7f110916;
    public static int ic_short_video_hide=0x7f110917;
    public static int ic_short_video_more=0x7f110918;
    public static int ic_short_video_report=0x7f110919;
    public static int ic_short_video_report_next=0x7f11091a;
    public static int ic_short_video_show=0x7f11091b;
    public static int ic_social_room_hot=0x7f11091c;
    public static int ic_social_room_rank=0x7f11091d;
    public static int ic_sort_up=0x7f11091e;
    public static int ic_sound_add=0x7f11091f;
    public static int ic_sound_card_close=0x7f110920;
    public static int ic_sound_card_record=0x7f110921;
    public static int ic_sound_effct_play=0x7f110922;
    /**
     * Here base plus n does hold. ic_sound_effct_play is 0x7f110922, and play5 is 0x7f110922 + 5 =
     * 0x7f110927. Play1 through play8 run consecutively to 0x7f11092a. This works only while every
     * suffix is a single digit, because name sorting puts a two-digit suffix before the next
     * single digit, as the ic_interest group shows.
     */
    public static int ic_sound_effct_play1=0x7f110923;
    public static int ic_sound_effct_play2=0x7f110924;
    /**
     * The play2 through play8 ids keep going up by one: play3 is 0x7f110925 and play8 is
     * 0x7f11092a. The next name, ic_speaker, takes 0x7f11092b. Any group sized from these numbers
     * must stop at play8.
     */
    public static int ic_sound_effct_play3=0x7f110925;
    public static int ic_sound_effct_play4=0x7f110926;
    public static int ic_sound_effct_play5=0x7f110927;
    public static int ic_sound_effct_play6=0x7f110928;
    public static int ic_sound_effct_play7=0x7f110929;
    public static int ic_sound_effct_play8=0x7f11092a;
    public static int ic_speaker=0x7f11092b;
    public static int ic_speaker_2=0x7f11092c;
    public static int ic_spinner=0x7f11092d;
    public static int ic_star=0x7f11092e;
    public static int ic_stranger_message=0x7f11092f;
    public static int ic_stranger_msg=0x7f110930;
    public static int ic_system_notification=0x7f110931;
    public static int ic_tag_add=0x7f110932;
    public static int ic_take_photo=0x7f110933;
    public static int ic_team_war_delay=0x7f110934;
    public static int ic_three_dots=0x7f110935;
    public static int ic_tick=0x7f110936;
    public static int ic_time=0x7f110937;
    public static int ic_trash_bin=0x7f110938;
    public static int ic_trend_add=0x7f110939;
    public static int ic_trend_comment=0x7f11093a;
    public static int ic_trend_forward=0x7f11093b;
    public static int ic_un_verify=0x7f11093c;
    public static int ic_unfold=0x7f11093d;
}
