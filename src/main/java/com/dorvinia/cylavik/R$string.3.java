package com.dorvinia.cylavik;

/**
 * Integer IDs of the app's string resources, one field per resource name. The fields are static
 * but not final, so Java does not treat them as compile-time constants. Code that reads them loads
 * the value at run time instead of copying the number into its own class file. For the same
 * reason, none of them can be used as a case label in a switch statement.
 */
public final class R$string {
      /**
       * Values here are consecutive and follow the field names in sorted order. All share the high
       * half 0x7f11. The low half starts at 0x1354 and goes up by one per field, reaching 0x14e3
       * at gardator_team_blue, which is 399 steps later. Under Android's resource ID packing, the
       * top byte 0x7f marks the application's own package. A name's value depends on how many
       * names sort before it, so an ID only matches the resource table built alongside this class.
       * Do not store these numbers across builds or compare them with numbers from another build.
       */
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
      public static int public_key_error=0x7f111367;
      public static int public_key_null_content=0x7f111368;
      public static int public_radio_tips1=0x7f111369;
      public static int public_radio_tips2=0x7f11136a;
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
      public static int queen_position=0x7f11137d;
      public static int queen_to_mic_wait_please=0x7f11137e;
      public static int quit_room_timeout=0x7f11137f;
      public static int quit_seat=0x7f111380;
      public static int quit_were_wolf_gaming_tips=0x7f111381;
      public static int quit_were_wolf_tips=0x7f111382;
      public static int quiting_game_room=0x7f111383;
      /**
       * qum_members_count sorts ahead of every qun_ name because 'm' comes before 'n'. That puts
       * it at 0x7f111384, one below qun_announcement, rather than inside the qun_ block.
       */
      public static int qum_members_count=0x7f111384;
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
      public static int r_u_sure_reset_record=0x7f111394;
      public static int r_u_sure_reset_record_cancel=0x7f111395;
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
       * range_end comes before range_start (0x7f1113af, then 0x7f1113b0) because order is by name,
       * not by meaning. The relative size of two IDs says nothing about how their strings relate.
       */
      public static int range_end=0x7f1113af;
      public static int range_start=0x7f1113b0;
      public static int rationale_camera=0x7f1113b1;
      public static int rationale_camera_and_external=0x7f1113b2;
      public static int rationale_external=0x7f1113b3;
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
      public static int re_connect=0x7f1113c0;
      public static int re_listen=0x7f1113c1;
      public static int re_play=0x7f1113c2;
      /**
       * Every read_or_write_live_ name shares one prefix, so the group forms a single unbroken run
       * from 0x7f1113c3 to 0x7f1113fc. Within the run, entries are ordered by the rest of the
       * name, not by where they appear on screen.
       */
      public static int read_or_write_live_chose_live_tag=0x7f1113c3;
      public static int read_or_write_live_info_activity_title=0x7f1113c4;
      public static int read_or_write_live_info_delete=0x7f1113c5;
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
      public static int read_or_write_live_info_live_start_time=0x7f1113dd;
      public static int read_or_write_live_info_live_title=0x7f1113de;
      public static int read_or_write_live_info_make_live_now=0x7f1113df;
      public static int read_or_write_live_info_make_program_info=0x7f1113e0;
      public static int read_or_write_live_info_make_program_info_hint=0x7f1113e1;
      public static int read_or_write_live_info_make_program_max_save_3_hour=0x7f1113e2;
      public static int read_or_write_live_info_make_program_notify=0x7f1113e3;
      public static int read_or_write_live_info_make_program_save_live=0x7f1113e4;
      public static int read_or_write_live_info_make_program_save_live_how_many=0x7f1113e5;
      public static int read_or_write_live_info_make_program_tag=0x7f1113e6;
      public static int read_or_write_live_info_make_program_title=0x7f1113e7;
      public static int read_or_write_live_info_make_program_title_hint=0x7f1113e8;
      public static int read_or_write_live_info_progress_dialog_delete=0x7f1113e9;
      public static int read_or_write_live_info_progress_dialog_ready_to_live=0x7f1113ea;
      public static int read_or_write_live_info_progress_dialog_save=0x7f1113eb;
      public static int read_or_write_live_info_public_radio_is_posting=0x7f1113ec;
      public static int read_or_write_live_info_save_success=0x7f1113ed;
      public static int read_or_write_live_info_save_trailer=0x7f1113ee;
      public static int read_or_write_live_info_start_time=0x7f1113ef;
      public static int read_or_write_live_info_toast_end_too_early=0x7f1113f0;
      public static int read_or_write_live_info_toast_save_success=0x7f1113f1;
      public static int read_or_write_live_info_toast_start_too_early=0x7f1113f2;
      public static int read_or_write_live_info_toast_tag_net_error=0x7f1113f3;
      public static int read_or_write_live_info_toast_tag_not_selected=0x7f1113f4;
      public static int read_or_write_live_info_toast_text_exception=0x7f1113f5;
      public static int read_or_write_live_info_toast_time_exception=0x7f1113f6;
      public static int read_or_write_live_info_toast_title_empty=0x7f1113f7;
      public static int read_or_write_live_info_toast_title_exception=0x7f1113f8;
      public static int read_or_write_live_info_toast_title_info_too_more=0x7f1113f9;
      public static int read_or_write_live_info_toast_title_title_too_more=0x7f1113fa;
      public static int read_or_write_live_time=0x7f1113fb;
      public static int read_or_write_live_time_hint=0x7f1113fc;
      public static int ready=0x7f1113fd;
      public static int ready_check_dialog_msg=0x7f1113fe;
      public static int ready_ing=0x7f1113ff;
      public static int ready_timeout=0x7f111400;
      public static int recall_msg_failed_msg=0x7f111401;
      public static int recall_msg_failed_title=0x7f111402;
      public static int recent_chat=0x7f111403;
      public static int recharge_account=0x7f111404;
      public static int recharge_agree=0x7f111405;
      public static int recharge_balance=0x7f111406;
      public static int recharge_coin=0x7f111407;
      public static int recharge_coin_tips=0x7f111408;
      public static int recharge_coin_txt=0x7f111409;
      public static int recharge_dialog_ok=0x7f11140a;
      public static int recharge_doc=0x7f11140b;
      public static int recharge_doc_qq=0x7f11140c;
      public static int recharge_handle=0x7f11140d;
      public static int recharge_mode_recharge=0x7f11140e;
      public static int recharge_money=0x7f11140f;
      public static int recharge_number_recharge=0x7f111410;
      public static int recharge_pay_confirm=0x7f111411;
      public static int recharge_pay_content=0x7f111412;
      public static int recharge_pay_content_skin=0x7f111413;
      public static int recharge_pay_immediately=0x7f111414;
      public static int recharge_pay_title=0x7f111415;
      public static int recharge_protocol=0x7f111416;
      public static int recharge_protocol_selected=0x7f111417;
      public static int recharge_success_content=0x7f111418;
      public static int recharge_tip=0x7f111419;
      public static int recharge_tips=0x7f11141a;
      public static int recharge_title=0x7f11141b;
      /**
       * recommend_content_1 to _8 are contiguous, 0x7f11141c through 0x7f111423, only because no
       * other name sorts between them. A _10 entry would sort directly after _1 and shift _2 to _8
       * up by one, breaking any offset arithmetic from _1.
       */
      public static int recommend_content_1=0x7f11141c;
      public static int recommend_content_2=0x7f11141d;
      public static int recommend_content_3=0x7f11141e;
      public static int recommend_content_4=0x7f11141f;
      public static int recommend_content_5=0x7f111420;
      public static int recommend_content_6=0x7f111421;
      public static int recommend_content_7=0x7f111422;
      public static int recommend_content_8=0x7f111423;
      public static int recommend_guide_tips=0x7f111424;
      public static int recommend_play_error=0x7f111425;
      public static int recommend_play_list_name=0x7f111426;
      public static int recommend_program_play_count=0x7f111427;
      public static int recommend_sns=0x7f111428;
      public static int recommend_subscribe_commit_text=0x7f111429;
      public static int recommend_subscribe_title=0x7f11142a;
      public static int recommend_title=0x7f11142b;
      public static int record_back_content=0x7f11142c;
      public static int record_back_title=0x7f11142d;
      public static int record_cancel=0x7f11142e;
      public static int record_channel_forbidden_error=0x7f11142f;
      public static int record_channel_forbidden_error_title=0x7f111430;
      public static int record_done=0x7f111431;
      public static int record_file_lost_error=0x7f111432;
      public static int record_init_media_error=0x7f111433;
      public static int record_listener=0x7f111434;
      public static int record_music_icon=0x7f111435;
      public static int record_open_media_error=0x7f111436;
      public static int record_out_of_memmory_error=0x7f111437;
      public static int record_pop_pause_title=0x7f111438;
      public static int record_select_song_assign_activity_title=0x7f111439;
      public static int record_select_song_not_exist=0x7f11143a;
      public static int record_select_song_not_validate=0x7f11143b;
      public static int record_select_title_asset=0x7f11143c;
      public static int record_select_title_material=0x7f11143d;
      public static int record_select_title_song=0x7f11143e;
      public static int record_song_not_exist=0x7f11143f;
      public static int record_sound_console_concert=0x7f111440;
      public static int record_sound_console_deep_male_voice=0x7f111441;
      public static int record_sound_console_default=0x7f111442;
      public static int record_sound_console_ktv=0x7f111443;
      public static int record_sound_console_minion=0x7f111444;
      public static int record_sound_console_monitor=0x7f111445;
      public static int record_sound_console_monitor_tips=0x7f111446;
      public static int record_sound_console_strength=0x7f111447;
      public static int record_sound_console_warm_female_voice=0x7f111448;
      public static int record_sound_effect_none_file_tips=0x7f111449;
      public static int record_template_item_play=0x7f11144a;
      public static int record_time_short=0x7f11144b;
      public static int record_trans_dialog_message=0x7f11144c;
      public static int record_trans_dialog_title=0x7f11144d;
      public static int record_upload_name_long=0x7f11144e;
      public static int recording_content=0x7f11144f;
      public static int recording_not_support_play_program=0x7f111450;
      public static int recording_pause=0x7f111451;
      public static int recording_start=0x7f111452;
      public static int recording_title=0x7f111453;
      public static int recover_data=0x7f111454;
      public static int refresh=0x7f111455;
      public static int region=0x7f111456;
      public static int register_agree=0x7f111457;
      public static int register_dialog_agree_msg=0x7f111458;
      public static int register_dialog_agree_title=0x7f111459;
      public static int register_dialog_mail_invalid_msg=0x7f11145a;
      public static int register_dialog_mail_invalid_title=0x7f11145b;
      public static int register_dialog_mail_msg=0x7f11145c;
      public static int register_dialog_mail_title=0x7f11145d;
      public static int register_dialog_mail_used_msg=0x7f11145e;
      public static int register_dialog_mail_used_title=0x7f11145f;
      public static int register_dialog_password_error_content=0x7f111460;
      public static int register_dialog_password_error_title=0x7f111461;
      public static int register_dialog_password_msg=0x7f111462;
      public static int register_dialog_password_title=0x7f111463;
      public static int register_dialog_phone_used_title=0x7f111464;
      public static int register_done=0x7f111465;
      public static int register_fail_gender_invalid_msg=0x7f111466;
      public static int register_fail_mail_password_invalid_msg=0x7f111467;
      public static int register_fail_mail_used_msg=0x7f111468;
      public static int register_fail_nick_invalid_msg=0x7f111469;
      public static int register_fail_nick_used_msg=0x7f11146a;
      public static int register_fail_portrait_invalid_msg=0x7f11146b;
      public static int register_fail_title=0x7f11146c;
      public static int register_has_see=0x7f11146d;
      public static int register_help_copy=0x7f11146e;
      public static int register_help_copy_toast=0x7f11146f;
      public static int register_help_qq=0x7f111470;
      public static int register_help_qq_num=0x7f111471;
      public static int register_help_reason=0x7f111472;
      /**
       * Numbered groups sort on the text before the number. The three content entries (0x7f111473
       * to 0x7f111475) therefore all come before the three title entries (0x7f111476 to
       * 0x7f111478). content_n and title_n are three apart, not adjacent, so a title cannot be
       * reached from its content ID by adding one.
       */
      public static int register_help_reason_content_1=0x7f111473;
      public static int register_help_reason_content_2=0x7f111474;
      public static int register_help_reason_content_3=0x7f111475;
      /**
       * register_help_reason_title_1 is 0x7f111476, exactly three above
       * register_help_reason_content_1. Any new name sorting between "content" and "title" would
       * change that gap.
       */
      public static int register_help_reason_title_1=0x7f111476;
      public static int register_help_reason_title_2=0x7f111477;
      public static int register_help_reason_title_3=0x7f111478;
      public static int register_help_title=0x7f111479;
      public static int register_mail=0x7f11147a;
      public static int register_next=0x7f11147b;
      public static int register_password=0x7f11147c;
      public static int register_phone=0x7f11147d;
      public static int register_phone_head_title=0x7f11147e;
      public static int register_profile_confirm_mail=0x7f11147f;
      public static int register_profile_dialog_gender_msg=0x7f111480;
      public static int register_profile_dialog_nick_invalid_msg=0x7f111481;
      public static int register_profile_dialog_nick_length_msg=0x7f111482;
      public static int register_profile_dialog_nick_title=0x7f111483;
      public static int register_profile_dialog_title=0x7f111484;
      public static int register_profile_title=0x7f111485;
      public static int register_success_title=0x7f111486;
      public static int register_title=0x7f111487;
      public static int reinput=0x7f111488;
      public static int remove_collect_program_success=0x7f111489;
      public static int remove_from_qun=0x7f11148a;
      public static int remove_from_qun_msg=0x7f11148b;
      public static int reply_comment_success=0x7f11148c;
      public static int reply_feed_success=0x7f11148d;
      public static int report=0x7f11148e;
      public static int report_player_msg=0x7f11148f;
      public static int report_player_success=0x7f111490;
      public static int request_cdn_list=0x7f111491;
      public static int request_cdn_list_empty=0x7f111492;
      public static int request_cdn_list_err=0x7f111493;
      public static int request_user_barrage_rcode1=0x7f111494;
      public static int request_user_barrage_rcode2=0x7f111495;
      public static int rescue=0x7f111496;
      public static int reset_download_path=0x7f111497;
      public static int reset_record=0x7f111498;
      public static int resume=0x7f111499;
      public static int retry=0x7f11149a;
      public static int reward_all_user=0x7f11149b;
      public static int reward_all_user_tips=0x7f11149c;
      public static int right_turn_guid=0x7f11149d;
      public static int role=0x7f11149e;
      public static int rong_yun_banned=0x7f11149f;
      public static int rong_yun_server_disconnected=0x7f1114a0;
      public static int room_host=0x7f1114a1;
      public static int room_lock_success=0x7f1114a2;
      public static int room_unlock_success=0x7f1114a3;
      public static int root_path=0x7f1114a4;
      public static int gardator_center_countdown_prefix=0x7f1114a5;
      public static int gardator_center_countdown_suffix=0x7f1114a6;
      public static int gardator_exception_next_song=0x7f1114a7;
      public static int gardator_exception_no_grab=0x7f1114a8;
      public static int gardator_feedback_label=0x7f1114a9;
      public static int gardator_feedback_mute_icon=0x7f1114aa;
      public static int gardator_feedback_muted=0x7f1114ab;
      public static int gardator_feedback_open_mic=0x7f1114ac;
      public static int gardator_feedback_perfect=0x7f1114ad;
      public static int gardator_feedback_score_placeholder=0x7f1114ae;
      public static int gardator_grab_respond_type_grab_label=0x7f1114af;
      public static int gardator_grab_respond_type_respond_label=0x7f1114b0;
      public static int gardator_grab_score_label=0x7f1114b1;
      public static int gardator_grab_status_running=0x7f1114b2;
      public static int gardator_info_round_title_format=0x7f1114b3;
      public static int gardator_info_settle_countdown_format=0x7f1114b4;
      /**
       * The sort is character by character, not numeric. After _1 at 0x7f1114b5 come _10, _11 and
       * _12 at 0x7f1114b6 to 0x7f1114b8, then _2 at 0x7f1114b9 and so on up to _9 at 0x7f1114c0.
       * So the ID for number n cannot be computed as gardator_number_cn_1 + (n - 1). For n = 2 that
       * gives 0x7f1114b6, which is _10. Choose the field by name, for example through an array
       * that lists the twelve fields in numeric order.
       */
      public static int gardator_number_cn_1=0x7f1114b5;
      /**
       * gardator_number_cn_10 sits one above gardator_number_cn_1 even though it is the tenth value,
       * not the second.
       */
      public static int gardator_number_cn_10=0x7f1114b6;
      public static int gardator_number_cn_11=0x7f1114b7;
      public static int gardator_number_cn_12=0x7f1114b8;
      /**
       * gardator_number_cn_2 is 0x7f1114b9, four above gardator_number_cn_1, because _10, _11 and
       * _12 sort between them.
       */
      public static int gardator_number_cn_2=0x7f1114b9;
      public static int gardator_number_cn_3=0x7f1114ba;
      public static int gardator_number_cn_4=0x7f1114bb;
      public static int gardator_number_cn_5=0x7f1114bc;
      public static int gardator_number_cn_6=0x7f1114bd;
      public static int gardator_number_cn_7=0x7f1114be;
      public static int gardator_number_cn_8=0x7f1114bf;
      public static int gardator_number_cn_9=0x7f1114c0;
      public static int gardator_opening_title=0x7f1114c1;
      public static int gardator_pk_result_close_label=0x7f1114c2;
      public static int gardator_pk_result_contrib_empty=0x7f1114c3;
      public static int gardator_pk_result_countdown_format=0x7f1114c4;
      public static int gardator_pk_result_mvp_empty=0x7f1114c5;
      public static int gardator_popularity_action_add=0x7f1114c6;
      public static int gardator_popularity_action_max=0x7f1114c7;
      public static int gardator_popularity_label=0x7f1114c8;
      public static int gardator_popularity_score_plus=0x7f1114c9;
      public static int gardator_respond_stage_label=0x7f1114ca;
      public static int gardator_respond_status_running=0x7f1114cb;
      public static int gardator_score_breakdown_popularity=0x7f1114cc;
      public static int gardator_score_breakdown_sing=0x7f1114cd;
      public static int gardator_scorer_abstained=0x7f1114ce;
      public static int gardator_scorer_dialog_cancel=0x7f1114cf;
      public static int gardator_scorer_dialog_confirm_title=0x7f1114d0;
      public static int gardator_scorer_dialog_tips_gift_quote=0x7f1114d1;
      public static int gardator_scorer_dialog_tips_gift_to=0x7f1114d2;
      public static int gardator_scorer_dialog_tips_middle=0x7f1114d3;
      public static int gardator_scorer_dialog_tips_prefix=0x7f1114d4;
      public static int gardator_scorer_dialog_tips_privilege=0x7f1114d5;
      public static int gardator_scorer_dialog_tips_suffix=0x7f1114d6;
      public static int gardator_scorer_dialog_title_default=0x7f1114d7;
      public static int gardator_scorer_label=0x7f1114d8;
      public static int gardator_scorer_score_format=0x7f1114d9;
      public static int gardator_scorer_seats_guide=0x7f1114da;
      public static int gardator_scorer_seats_join=0x7f1114db;
      public static int gardator_scorer_seats_leave=0x7f1114dc;
      public static int gardator_scorer_vote_countdown_format=0x7f1114dd;
      public static int gardator_scorer_vote_title=0x7f1114de;
      public static int gardator_settle_title_draw=0x7f1114df;
      public static int gardator_settle_title_lose=0x7f1114e0;
      public static int gardator_settle_title_win=0x7f1114e1;
      public static int gardator_song_name_format=0x7f1114e2;
      /**
       * This is the last and highest value listed here. A name sorting after gardator_team_blue
       * would take 0x7f1114e4, and one sorting earlier would push this value up.
       */
      public static int gardator_team_blue=0x7f1114e3;
}
