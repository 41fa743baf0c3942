/*
 * Gives readable names to int values through public static fields, each set by its own
 * initializer. Reading R$string.sns_title, for example, yields 2131826216. Nothing is computed or
 * looked up, the class is never instantiated, and reads need no call order. The starting values
 * rise strictly from the first field to the last, so no two names begin equal. The steps between
 * neighbouring fields vary, and none of the fields is final.
 */
package com.zentezo.heiye.ai;

/**
 * Holds static integer string resource identifiers.
 */
public final class R$string {

    /**
     * With the class also final, this private constructor allows no instances and no subclasses.
     * Every member is static and is reached through the class name: R$string.start reads
     * 2131826587.
     */
    private R$string(){}

    /**
     * No field here is final, so none is a compile-time constant. A switch case label cannot name
     * one, and each read fetches the current value at run time rather than having 2131826191
     * inlined. Any assignment changes what every later reader in the same class loader sees.
     */
    public static int sina_weibo_login=2131826191;
    /**
     * The fields are in name order and their values rise in step with it. From the first field
     * through sns_top, 27 fields take the 27 consecutive values 2131826191 to 2131826217, one
     * apart.
     */
    public static int sinaweibo=2131826192;
    public static int single_recycle=2131826193;
    public static int size_of_voice=2131826194;
    public static int smart_recommend_interest_dialog_title=2131826195;
    public static int sns_belone_radio=2131826196;
    public static int sns_belone_radio_info=2131826197;
    public static int sns_data=2131826198;
    public static int sns_data_exit=2131826199;
    public static int sns_data_info=2131826200;
    public static int sns_data_manager=2131826201;
    public static int sns_data_name=2131826202;
    public static int sns_join=2131826203;
    public static int sns_join_doing=2131826204;
    public static int sns_join_notice=2131826205;
    public static int sns_join_notice_no_radio=2131826206;
    public static int sns_list_empty=2131826207;
    public static int sns_list_item_feeds=2131826208;
    public static int sns_list_item_members=2131826209;
    public static int sns_list_title=2131826210;
    public static int sns_louzhu_str=2131826211;
    public static int sns_members_feeds_count=2131826212;
    public static int sns_message_list_item_reply_comment=2131826213;
    public static int sns_message_list_item_reply_feed=2131826214;
    public static int sns_publish_sns=2131826215;
    public static int sns_title=2131826216;
    public static int sns_top=2131826217;
    /**
     * The step from sns_top (2131826217) to social_contract (2131826305) is 88, not 1. The next
     * two steps are 9 and 110. An identifier therefore cannot be found by adding a position offset
     * to another field's value.
     */
    public static int social_contract=2131826305;
    public static int social_expend=2131826314;
    public static int social_text_target=2131826424;
    /**
     * From this field down to splash_tips_wifi, 47 fields take the 47 consecutive values
     * 2131826433 to 2131826479.
     */
    public static int sohumicroblog=2131826433;
    public static int sohusuishenkan=2131826434;
    public static int song_list_empty=2131826435;
    public static int song_list_sdcard_error=2131826436;
    public static int song_lrc_tag=2131826437;
    public static int song_name_hint=2131826438;
    public static int song_play_cycle=2131826439;
    public static int song_search_bg_text=2131826440;
    public static int sort=2131826441;
    public static int special_comment_title=2131826442;
    public static int special_comment_title_no_count=2131826443;
    public static int special_comments_program_delete=2131826444;
    public static int special_more_options_check_radio=2131826445;
    public static int special_not_exists=2131826446;
    public static int speed_play_normal_tips=2131826447;
    public static int speed_play_tips=2131826448;
    public static int spider_dialog_alert=2131826449;
    public static int spider_dialog_cancel=2131826450;
    public static int spider_dialog_confirm=2131826451;
    public static int spider_dialog_edit_text_hint=2131826452;
    public static int spider_dialog_input_content_please=2131826453;
    public static int spider_dialog_know=2131826454;
    public static int spider_dialog_loading_txt=2131826455;
    public static int spider_dialog_option=2131826456;
    public static int spider_dialog_picker_date_title=2131826457;
    public static int spider_dialog_picker_view_cancel=2131826458;
    /**
     * Name order, not clock order, sets these picker unit values: day 2131826459, hours
     * 2131826460, minutes 2131826461, month 2131826462, seconds 2131826463 and year 2131826465,
     * with submit taking 2131826464. Code that walks units from year down to seconds must name
     * each field rather than step through a range.
     */
    public static int spider_dialog_picker_view_day=2131826459;
    public static int spider_dialog_picker_view_hours=2131826460;
    public static int spider_dialog_picker_view_minutes=2131826461;
    public static int spider_dialog_picker_view_month=2131826462;
    public static int spider_dialog_picker_view_seconds=2131826463;
    public static int spider_dialog_picker_view_submit=2131826464;
    public static int spider_dialog_picker_view_year=2131826465;
    public static int spider_dialog_success_txt=2131826466;
    public static int spider_dynamic_emoji_empty_des=2131826467;
    public static int spider_dynamic_emoji_item_empty=2131826468;
    public static int spider_dynamic_emoji_loading_des=2131826469;
    /**
     * Each permission name field below sits exactly 3 above its intent_content twin, for example
     * camera at 2131826470 and 2131826473. That follows from name order across two groups of three
     * fields and is not a rule the class keeps, so the offset should not be relied on.
     */
    public static int spider_permission_intent_content_4_camera=2131826470;
    public static int spider_permission_intent_content_4_external_storage=2131826471;
    public static int spider_permission_intent_content_4_record_audio=2131826472;
    public static int spider_permission_name_4_camera=2131826473;
    public static int spider_permission_name_4_external_storage=2131826474;
    public static int spider_permission_name_4_record_audio=2131826475;
    public static int spider_permission_request_intent_title=2131826476;
    public static int splash_timer=2131826477;
    public static int splash_tips=2131826478;
    public static int splash_tips_wifi=2131826479;
    /**
     * The value jumps by 82 from the previous field, from 2131826479 to 2131826561. It jumps again
     * by 5 at srl_component_falsify, from 2131826565 to 2131826570.
     */
    public static int square_trend_time_just_now=2131826561;
    /**
     * This name sorts ahead of square_trend_time_publish_day_before because the digit 7 precedes
     * the letter d. The five values 2131826561 to 2131826565 therefore follow spelling, so
     * comparing two of these identifiers says nothing about which span each names.
     */
    public static int square_trend_time_publish_7_day_before=2131826562;
    public static int square_trend_time_publish_day_before=2131826563;
    public static int square_trend_time_publish_hour_before=2131826564;
    public static int square_trend_time_publish_min_before=2131826565;
    public static int srl_component_falsify=2131826570;
    public static int srl_content_empty=2131826571;
    public static int srl_footer_failed=2131826572;
    public static int srl_footer_finish=2131826573;
    public static int srl_footer_loading=2131826574;
    public static int srl_footer_nothing=2131826575;
    public static int srl_footer_pulling=2131826576;
    public static int srl_footer_refreshing=2131826577;
    public static int srl_footer_release=2131826578;
    /**
     * The footer and header groups share failed, finish, loading, pulling, refreshing and release,
     * but not by a fixed offset. Header sits 7 above footer for failed, finish and loading
     * (2131826572 to 2131826579). Because srl_footer_nothing falls between, the gap is 6 for
     * pulling, refreshing and release (2131826576 to 2131826582). Mapping one group to the other
     * by adding a constant would pick the wrong field.
     */
    public static int srl_header_failed=2131826579;
    public static int srl_header_finish=2131826580;
    public static int srl_header_loading=2131826581;
    public static int srl_header_pulling=2131826582;
    public static int srl_header_refreshing=2131826583;
    public static int srl_header_release=2131826584;
    public static int srl_header_secondary=2131826585;
    public static int srl_header_update=2131826586;
    public static int start=2131826587;
    public static int state_empty=2131826588;
    /**
     * state_off (2131826589) is one below state_on (2131826590) only because of name order.
     * Turning a boolean into one of them needs an explicit choice of field, not arithmetic on the
     * flag.
     */
    public static int state_off=2131826589;
    public static int state_on=2131826590;
    public static int status_bar_notification_info_overflow=2131826591;
    public static int stop_recording=2131826592;
    public static int stop_recording_prompt=2131826593;
    public static int str_bottom=2131826594;
    public static int str_boy=2131826595;
    public static int str_chose_birthday=2131826596;
    public static int str_chose_gender=2131826597;
    public static int str_day_before=2131826598;
    public static int str_download_success=2131826599;
    public static int str_girl=2131826600;
    public static int str_time_dot=2131826601;
    public static int str_transcode_fail=2131826602;
    public static int str_video_download_fail=2131826603;
    public static int str_video_download_success=2131826604;
    public static int strager_msg_list_empty=2131826605;
    public static int stranger=2131826606;
    /**
     * Java names are case-sensitive. This field (2131826607) and subscribe_cancel (2131826611) are
     * therefore separate members with separate values, even though their spellings differ only in
     * one capital letter and the words that follow.
     */
    public static int subScribe_cancel_fail_title=2131826607;
    public static int sub_carrier_fail=2131826608;
    public static int sub_download_pause=2131826609;
    public static int subscribe=2131826610;
    public static int subscribe_cancel=2131826611;
    public static int subscribe_cancel_success_title=2131826612;
    public static int subscribe_dialog_cancel_subscribe=2131826613;
    public static int subscribe_dialog_close=2131826614;
    public static int subscribe_dialog_listview_title=2131826615;
    public static int subscribe_dialog_subscribe=2131826616;
    public static int subscribe_dialog_subscribing=2131826617;
    public static int subscribe_dialog_success=2131826618;
    public static int subscribe_dialog_tooltip=2131826619;
    public static int subscribe_fail_title=2131826620;
    public static int subscribe_max_title=2131826621;
    public static int subscribe_success_title=2131826622;
    public static int subscribe_tip_txt=2131826623;
    /**
     * Name order spreads the weekday fields through the list: sunday 2131826624, thursday
     * 2131826674, tuesday 2131826747, wednesday 2131827072. No fixed step leads from one day to
     * another, so code that indexes days must name each field or build its own table.
     */
    public static int sunday=2131826624;
    public static int super_high_band_sound_version=2131826625;
    public static int super_high_band_sound_version_unable=2131826626;
    public static int sure_to_quit_mic=2131826627;
    public static int sure_to_report_room=2131826628;
    public static int switch_role=2131826629;
    public static int system_default_channel=2131826630;
    public static int system_notification=2131826631;
    public static int ta_follow=2131826632;
    public static int tab=2131826633;
    public static int tag1=2131826634;
    public static int tag2=2131826635;
    public static int tag_delete_key=2131826636;
    public static int tag_key=2131826637;
    public static int tag_loading_data=2131826638;
    public static int tag_value=2131826639;
    public static int take_photo=2131826640;
    public static int take_photo_fail_promt=2131826641;
    public static int take_picture=2131826642;
    public static int target_empty=2131826643;
    public static int tell_fans=2131826644;
    public static int template_bottom_close=2131826645;
    public static int template_detail_attention=2131826646;
    public static int template_detail_back=2131826647;
    public static int template_detail_has_attention=2131826648;
    public static int template_detail_start=2131826649;
    public static int template_detail_top=2131826650;
    public static int template_full_screen=2131826651;
    public static int template_full_screen_exit=2131826652;
    public static int template_full_screen_like=2131826653;
    public static int template_full_screen_rank=2131826654;
    public static int template_full_screen_read=2131826655;
    public static int template_full_screen_share=2131826656;
    public static int template_load_empty_msg=2131826657;
    public static int template_my_fragment_icon=2131826658;
    public static int template_parise_icon=2131826659;
    public static int template_parise_press_icon=2131826660;
    public static int template_percent=2131826661;
    public static int template_play_close=2131826662;
    public static int template_player_icon=2131826663;
    public static int template_prelisten=2131826664;
    public static int template_rank_icon=2131826665;
    public static int template_share_icon=2131826666;
    public static int tencentweibo=2131826667;
    public static int test_right_turn_now=2131826668;
    /**
     * The trailing underscore is part of this member's name, and every reference must include it.
     */
    public static int think_voice_tag_=2131826669;
    public static int third_login_cancel=2131826670;
    public static int thirdplatform_bind_cancel_helper=2131826671;
    public static int thirdplatform_bind_failed=2131826672;
    /**
     * three and two hold identifiers, not the numbers their names spell. three is 2131826673 and
     * two is 2131826753, so adding or comparing them yields an identifier-sized int, not a count.
     */
    public static int three=2131826673;
    public static int thursday=2131826674;
    public static int tickets_income=2131826675;
    public static int tips=2131826676;
    public static int tips_content=2131826677;
    public static int tips_content_for_memory=2131826678;
    public static int tips_for_sdcard_content=2131826679;
    public static int tips_for_sdcard_title=2131826680;
    public static int tips_handling=2131826681;
    public static int tips_loading_record=2131826682;
    public static int tips_no_sdcard=2131826683;
    public static int tips_record_battery_low=2131826684;
    public static int tips_scan_content=2131826685;
    public static int tips_scanning_dirs=2131826686;
    public static int tips_select_song_not_support=2131826687;
    public static int title_activity_account_security=2131826688;
    public static int title_dialog=2131826689;
    public static int title_flowtitle=2131826690;
    public static int title_pay_pal=2131826691;
    public static int to_be_onlooker_btn=2131826692;
    public static int to_mic_txt=2131826693;
    public static int toast_call_in_mico=2131826694;
    public static int toast_pay_alipay=2131826695;
    public static int toast_pay_qwallet=2131826696;
    public static int toast_pay_weixin=2131826697;
    public static int toast_share_cancle=2131826698;
    public static int toast_share_fail=2131826699;
    public static int toast_share_ongoing=2131826700;
    public static int toast_share_succ=2131826701;
    public static int tooltip_description=2131826702;
    public static int tooltip_label=2131826703;
    public static int top_conversation=2131826704;
    public static int total_quns_count=2131826705;
    public static int track_url_null=2131826706;
    public static int trade_fail=2131826707;
    public static int trend=2131826708;
    public static int trend_card_delete=2131826709;
    public static int trend_card_list_empty=2131826710;
    public static int trend_card_list_title=2131826711;
    public static int trend_card_msg_title=2131826712;
    public static int trend_comment_delete=2131826713;
    public static int trend_comment_empty=2131826714;
    public static int trend_comment_max_length_toast=2131826715;
    public static int trend_comments_report=2131826716;
    public static int trend_comments_report_success=2131826717;
    public static int trend_delete_or_ban=2131826718;
    public static int trend_editor_avatar=2131826719;
    public static int trend_editor_hint=2131826720;
    public static int trend_editor_input_hint=2131826721;
    public static int trend_info_comment_empty_tips=2131826722;
    public static int trend_info_more_options_delete=2131826723;
    public static int trend_info_more_options_delete_content=2131826724;
    public static int trend_info_more_options_report=2131826725;
    public static int trend_info_title=2131826726;
    public static int trend_like_empty=2131826727;
    public static int trend_like_user_empty=2131826728;
    public static int trend_like_user_list_empty=2131826729;
    public static int trend_like_user_title=2131826730;
    public static int trend_messages_title=2131826731;
    public static int trend_msg_check_trend=2131826732;
    public static int trend_msg_item_like=2131826733;
    public static int trend_msg_item_like_more=2131826734;
    public static int trend_msg_item_reply=2131826735;
    public static int trend_msg_list_empty=2131826736;
    public static int trend_msg_tag=2131826737;
    public static int trend_msg_trend_from=2131826738;
    public static int trend_origin_was_deleted=2131826739;
    public static int trend_program_default_content=2131826740;
    public static int trend_program_default_like_content=2131826741;
    public static int trend_unpublish_toast=2131826742;
    public static int trend_update_message=2131826743;
    public static int trend_visitor_messages_title=2131826744;
    public static int try_again=2131826745;
    public static int try_again_later=2131826746;
    public static int tuesday=2131826747;
    public static int tumblr=2131826748;
    public static int turn_off_public_screen=2131826749;
    public static int turn_on_public_screen=2131826750;
    public static int tv_preview_done=2131826751;
    public static int twitter=2131826752;
    public static int two=2131826753;
    public static int unknow_msg_type_tips=2131826754;
    public static int unknown_song_singer=2131826755;
    public static int unlaud_success=2131826756;
    public static int unlogin_tips1=2131826757;
    public static int unlogin_tips2=2131826758;
    public static int unlogin_user_push_content=2131826759;
    public static int update_cancel=2131826760;
    public static int update_notification_ticker=2131826761;
    public static int update_program_delete=2131826762;
    public static int update_program_save=2131826763;
    public static int update_program_title=2131826764;
    public static int update_version=2131826765;
    public static int upload_alert_msg=2131826766;
    public static int upload_alert_title=2131826767;
    public static int upload_business_license=2131826768;
    public static int upload_error_content=2131826769;
    public static int upload_error_timeout=2131826770;
    public static int upload_error_title=2131826771;
    public static int upload_file_not_exist=2131826772;
    /**
     * The _1 suffix makes this a member of its own beside upload_file_not_exist. The two start one
     * apart, at 2131826772 and 2131826773, and share nothing else in this class.
     */
    public static int upload_file_not_exist_1=2131826773;
    public static int upload_identity_can_not_user_camera=2131826774;
    public static int upload_identity_card_pic=2131826775;
    public static int upload_identity_identity_id=2131826776;
    public static int upload_identity_next_step=2131826777;
    public static int upload_identity_please_input_identity=2131826778;
    public static int upload_identity_please_input_real_name=2131826779;
    public static int upload_identity_please_input_true_id=2131826780;
    public static int upload_identity_please_input_true_name=2131826781;
    public static int upload_identity_please_take_a_hand_up_identity=2131826782;
    public static int upload_identity_please_take_a_hand_up_passport=2131826783;
    public static int upload_identity_please_take_a_identity_a=2131826784;
    public static int upload_identity_please_take_a_identity_b=2131826785;
    public static int upload_identity_please_take_a_passport_a=2131826786;
    public static int upload_identity_please_take_a_passport_b=2131826787;
    public static int upload_identity_real_name=2131826788;
    /**
     * The four step fields take consecutive values in step order, because their names differ only
     * in the final digit. For the values shown, step_n equals step_1 plus n minus 1: step_3 is
     * 2131826789 + 2 = 2131826791.
     */
    public static int upload_identity_step_1=2131826789;
    public static int upload_identity_step_2=2131826790;
    public static int upload_identity_step_3=2131826791;
    public static int upload_identity_step_4=2131826792;
    public static int upload_identity_take_again=2131826793;
    public static int upload_identity_tips=2131826794;
    public static int upload_identity_uploading=2131826795;
    public static int upload_identity_use_this_photo=2131826796;
    public static int upload_network_error=2131826797;
    public static int upload_notification_on_upload=2131826798;
    public static int upload_paused_msg=2131826799;
    public static int upload_paused_msg_unupload=2131826800;
    public static int upload_program_encoding=2131826801;
    public static int upload_programs_empty=2131826802;
    public static int upload_programs_title=2131826803;
    public static int upload_running_msg=2131826804;
    public static int upload_running_speed_msg=2131826805;
    public static int upload_service_all=2131826806;
    public static int upload_service_all_callback=2131826807;
    public static int upload_service_lizhi=2131826808;
    public static int upload_service_null=2131826809;
    public static int upload_service_qiniu=2131826810;
    public static int use=2131826811;
    /**
     * From here the user_ fields climb unevenly. The step from use (2131826811) to this field
     * (2131826815) is 4, and the steps that follow are 5, 3, 1, 19, 5 and 31. Neighbouring names
     * are not neighbouring values.
     */
    public static int user_account=2131826815;
    public static int user_already_in_blacklist=2131826820;
    public static int user_birth=2131826823;
    public static int user_birth_constellation=2131826824;
    public static int user_city=2131826843;
    public static int user_constellation=2131826848;
    public static int user_gender=2131826879;
    public static int user_group_data_user_error=2131826880;
    public static int user_head_image_save=2131826881;
    public static int user_head_image_save_path=2131826882;
    public static int user_home_guest_title=2131826883;
    public static int user_location=2131826896;
    public static int user_name=2131826898;
    public static int user_name_already_exists=2131826899;
    public static int user_name_hint=2131826900;
    public static int user_name_not_conform=2131826901;
    public static int user_not_exist=2131826911;
    public static int user_not_join_sns=2131826912;
    public static int user_playing_list_title=2131826923;
    public static int user_profile_detail_age=2131826937;
    public static int user_profile_detail_check=2131826938;
    public static int user_profile_detail_data_error=2131826939;
    public static int user_profile_detail_delete=2131826940;
    public static int user_profile_detail_delete_content=2131826941;
    public static int user_profile_detail_delete_error=2131826942;
    public static int user_profile_detail_edit=2131826943;
    public static int user_profile_detail_item_chat=2131826944;
    public static int user_profile_detail_replace=2131826945;
    public static int user_profile_detail_replace_portrait=2131826946;
    public static int user_profile_detail_show_more=2131826947;
    public static int user_profile_detail_success=2131826948;
    public static int user_profile_tab_moments=2131826950;
    public static int user_profile_tab_profile=2131826951;
    public static int user_profile_title_podcast=2131826955;
    public static int user_profile_title_recent_subscribe=2131826956;
    public static int user_profile_title_sign=2131826957;
    public static int user_profile_title_sns=2131826959;
    public static int user_profile_title_social_netword=2131826960;
    public static int user_profile_title_wealth_level=2131826961;
    public static int user_report=2131826975;
    public static int user_signature=2131826994;
    public static int user_trend_card_list_empty=2131827000;
    /**
     * username (2131827011) and user_name (2131826898) are separate members. The underscore is
     * significant, and their values differ by 113.
     */
    public static int username=2131827011;
    /**
     * From this field to the last, 89 fields take the 89 consecutive values 2131827012 to
     * 2131827100.
     */
    public static int validate_friend_default_content=2131827012;
    public static int validate_friend_has_sended=2131827013;
    public static int validate_friend_prompt=2131827014;
    public static int validate_friend_title=2131827015;
    public static int validate_phone_has_bind=2131827016;
    public static int validate_phone_head_title=2131827017;
    public static int validate_phone_num_alert=2131827018;
    public static int validate_phone_num_bottom_text=2131827019;
    public static int validate_phone_num_hint_text=2131827020;
    public static int validate_phone_num_right_title=2131827021;
    public static int validate_phone_num_time_bottom_text=2131827022;
    public static int validate_phone_num_tip_text=2131827023;
    public static int validate_phone_num_tips=2131827024;
    public static int validate_phone_num_tips1=2131827025;
    public static int validate_phone_number_error=2131827026;
    public static int validate_phone_too_much_time=2131827027;
    public static int villager=2131827028;
    public static int vkontakte=2131827029;
    public static int voice=2131827030;
    /**
     * This mixed-case name sorts right after voice because the capital L (code 76) precedes the
     * underscore (code 95). Its value, 2131827031, is therefore one above voice's 2131827030.
     */
    public static int voiceLabel=2131827031;
    public static int voice_draft_program_comment=2131827032;
    public static int voice_draft_program_play=2131827033;
    public static int voice_lists_empty=2131827034;
    public static int voice_lists_empty_tips=2131827035;
    public static int voice_n_voice=2131827036;
    public static int voice_news_version_tips_cancel=2131827037;
    public static int voice_news_version_tips_content=2131827038;
    public static int voice_news_version_tips_ok=2131827039;
    public static int voice_news_version_tips_title=2131827040;
    public static int voice_room_follow=2131827041;
    public static int voice_room_follow_all=2131827042;
    public static int voice_room_id=2131827043;
    public static int voice_room_listener_count=2131827044;
    public static int voice_room_mic_close=2131827045;
    public static int voice_room_mic_open=2131827046;
    public static int voice_room_online_count=2131827047;
    public static int voice_room_speaker_close=2131827048;
    public static int voice_room_speaker_open=2131827049;
    public static int voice_room_type=2131827050;
    public static int voice_room_unfollow=2131827051;
    public static int voice_search=2131827052;
    public static int voice_search_error=2131827053;
    public static int voice_search_hint=2131827054;
    public static int voice_search_ing=2131827055;
    public static int voice_search_load=2131827056;
    public static int voice_search_provider=2131827057;
    public static int voice_search_tip=2131827058;
    public static int voices_count=2131827059;
    public static int vote=2131827060;
    public static int walrus_live_danmu_content=2131827061;
    public static int warm_tips=2131827062;
    public static int waveband=2131827063;
    public static int waveband_fans_count=2131827064;
    public static int web_save_image_cancel=2131827065;
    public static int web_save_image_fail=2131827066;
    public static int web_save_image_success=2131827067;
    public static int website=2131827068;
    public static int wechat=2131827069;
    public static int wechat_client_inavailable=2131827070;
    public static int wechatmoments=2131827071;
    public static int wednesday=2131827072;
    public static int weibo_oauth_regiseter=2131827073;
    public static int weibo_upload_content=2131827074;
    public static int weixin=2131827075;
    public static int werewolf=2131827076;
    public static int werewolf_all_msg=2131827077;
    public static int werewolf_game_roles=2131827078;
    public static int werewolf_judge_portrait_click_msg=2131827079;
    public static int werewolf_level=2131827080;
    /**
     * This field (2131827081) comes before werewolf_mode_6_players (2131827082) because names are
     * compared as text, and the character 1 sorts before 6. A larger player count does not mean a
     * larger identifier.
     */
    public static int werewolf_mode_10_players=2131827081;
    public static int werewolf_mode_6_players=2131827082;
    public static int werewolf_system_msg=2131827083;
    public static int who_recall_message=2131827084;
    public static int win_rate=2131827085;
    public static int witch=2131827086;
    public static int wolf=2131827087;
    public static int women=2131827088;
    public static int word_count_mmm_nnn=2131827089;
    public static int x=2131827090;
    public static int xlistview_footer_hint_normal=2131827091;
    public static int xlistview_footer_hint_ready=2131827092;
    public static int xlistview_header_hint_loading=2131827093;
    public static int xlistview_header_hint_normal=2131827094;
    public static int xlistview_header_hint_ready=2131827095;
    public static int xlistview_header_last_time=2131827096;
    public static int year=2131827097;
    public static int you_be_onlooker=2131827098;
    public static int you_recall_message=2131827099;
    /**
     * This is the largest starting value in the class, 2131827100. Integer.MAX_VALUE is
     * 2147483647, which leaves 15656547 of headroom. Adding any offset up to that stays in range,
     * but doubling this value overflows int and wraps to a negative number.
     */
    public static int youdao=2131827100;
}
