/*
 * Gives each string resource name an int identifier through public static int fields of one final
 * class, with no methods and no declared constructor. Reading a field yields its number. Values
 * strictly increase in declaration order, so no two names share one. The 1262 fields split into
 * three runs: 880 consecutive values up to hms_spoof_hints, then 13 unevenly spaced values, then
 * 369 consecutive values to the end. Every field is a mutable static shared by all code that reads
 * this class, so one assignment changes the value every later reader sees.
 */
package com.zentezo.hy.resource.pre.download;

// String resource identifiers.
public final class R$string {
  /**
   * Like every field here, this one is static but not final, so it is not a compile-time constant.
   * It cannot be a switch case label or an annotation element value, readers load it from the
   * class at run time, and any code with access can reassign it. From this field on, each value is
   * one more than the one above, up to hms_spoof_hints: common_sure is 0x7f1103c3 + 1 =
   * 0x7f1103c4.
   */
  public static int common_str_video_upload_tips=0x7f1103c3;
  public static int common_sure=0x7f1103c4;
  public static int common_temporary_no=0x7f1103c5;
  public static int common_title_bar_icon_font_more=0x7f1103c6;
  public static int common_trend=0x7f1103c7;
  public static int common_trend_card_item_gender_ic_boy=0x7f1103c8;
  public static int common_trend_card_item_gender_ic_girl=0x7f1103c9;
  public static int common_unable_report_self=0x7f1103ca;
  public static int common_upgrade_download_tips=0x7f1103cb;
  public static int common_upgrade_version_name=0x7f1103cc;
  public static int common_user_black_list_empty_tip=0x7f1103cd;
  public static int common_user_cancel_pull_black=0x7f1103ce;
  public static int common_user_cancel_pull_black_tip=0x7f1103cf;
  public static int common_user_pull_black=0x7f1103d0;
  public static int common_user_pull_black_tip=0x7f1103d1;
  public static int common_voice_call_invite_nofity_tip=0x7f1103d2;
  public static int common_voice_call_nofity_tip=0x7f1103d3;
  public static int common_voice_listen_widget_prestart=0x7f1103d4;
  public static int common_voice_listen_widget_prestop=0x7f1103d5;
  public static int common_voice_record_click_listener_tip=0x7f1103d6;
  public static int common_voice_record_click_tip=0x7f1103d7;
  public static int common_voice_record_recommond_tip=0x7f1103d8;
  public static int common_voice_record_recommond_tip_click=0x7f1103d9;
  public static int common_voice_tag=0x7f1103da;
  public static int common_voice_time=0x7f1103db;
  public static int common_voice_try_listener_switch_others=0x7f1103dc;
  public static int common_voice_try_listener_title=0x7f1103dd;
  public static int company_info_title=0x7f1103de;
  public static int company_name=0x7f1103df;
  public static int company_name_hint=0x7f1103e0;
  public static int complaint=0x7f1103e1;
  /**
   * The component_oauth_ entries form one unbroken block, from 0x7f1103e2 here to
   * component_oauth_tips_sex_nonnull at 0x7f110419. That is 0x419 − 0x3e2 = 0x37 = 55 steps, so 56
   * fields.
   */
  public static int component_oauth__identity_lizhi_agreement=0x7f1103e2;
  public static int component_oauth_author_login_lizhi=0x7f1103e3;
  public static int component_oauth_err_msg_account_appeal=0x7f1103e4;
  public static int component_oauth_err_msg_account_format_error=0x7f1103e5;
  public static int component_oauth_err_msg_already_register=0x7f1103e6;
  public static int component_oauth_err_msg_device_out_limit=0x7f1103e7;
  public static int component_oauth_err_msg_expired_identity_code=0x7f1103e8;
  public static int component_oauth_err_msg_illegal_name=0x7f1103e9;
  public static int component_oauth_err_msg_incorrect_third_infomation=0x7f1103ea;
  public static int component_oauth_err_msg_invalid_identity_code=0x7f1103eb;
  public static int component_oauth_err_msg_invalid_phone=0x7f1103ec;
  public static int component_oauth_err_msg_phone_out_limit=0x7f1103ed;
  public static int component_oauth_err_msg_phone_out_limit_hour=0x7f1103ee;
  public static int component_oauth_err_msg_phone_out_limit_today=0x7f1103ef;
  public static int component_oauth_err_msg_third_server_connect_fail=0x7f1103f0;
  public static int component_oauth_err_msg_time_out=0x7f1103f1;
  public static int component_oauth_err_msg_user_closure=0x7f1103f2;
  public static int component_oauth_icon_checkbox_checked=0x7f1103f3;
  public static int component_oauth_icon_checkbox_circle_checked=0x7f1103f4;
  public static int component_oauth_icon_checkbox_circle_uncheck=0x7f1103f5;
  public static int component_oauth_icon_checkbox_uncheck=0x7f1103f6;
  public static int component_oauth_identity_lizhi_agreement_url=0x7f1103f7;
  public static int component_oauth_identity_policy_privacy=0x7f1103f8;
  public static int component_oauth_identity_policy_privacy_url=0x7f1103f9;
  public static int component_oauth_lizhi_agreement=0x7f1103fa;
  public static int component_oauth_lizhi_agreement_url=0x7f1103fb;
  public static int component_oauth_lzoauth_author=0x7f1103fc;
  public static int component_oauth_lzoauth_author_and_bind=0x7f1103fd;
  public static int component_oauth_lzoauth_author_and_login=0x7f1103fe;
  public static int component_oauth_person_info=0x7f1103ff;
  public static int component_oauth_phone_bind=0x7f110400;
  public static int component_oauth_please_input_identity_code=0x7f110401;
  public static int component_oauth_please_input_name=0x7f110402;
  public static int component_oauth_please_input_phone_number=0x7f110403;
  public static int component_oauth_policy_privacy=0x7f110404;
  public static int component_oauth_policy_privacy_url=0x7f110405;
  public static int component_oauth_send_identifying_code=0x7f110406;
  public static int component_oauth_send_identifying_code_success=0x7f110407;
  public static int component_oauth_third_platform=0x7f110408;
  public static int component_oauth_tips_account_exist=0x7f110409;
  public static int component_oauth_tips_account_exist_fail=0x7f11040a;
  public static int component_oauth_tips_after_send=0x7f11040b;
  public static int component_oauth_tips_agree_protocol_first=0x7f11040c;
  public static int component_oauth_tips_agreement=0x7f11040d;
  public static int component_oauth_tips_check_protocol=0x7f11040e;
  public static int component_oauth_tips_get_auth_permission=0x7f11040f;
  public static int component_oauth_tips_get_auth_permission_red=0x7f110410;
  public static int component_oauth_tips_get_permission=0x7f110411;
  public static int component_oauth_tips_head_nonnull=0x7f110412;
  public static int component_oauth_tips_identity_code_nonnull=0x7f110413;
  public static int component_oauth_tips_name_has_space=0x7f110414;
  public static int component_oauth_tips_name_nonnull=0x7f110415;
  public static int component_oauth_tips_name_out_limit=0x7f110416;
  public static int component_oauth_tips_no_account=0x7f110417;
  public static int component_oauth_tips_phone_nonnull=0x7f110418;
  public static int component_oauth_tips_sex_nonnull=0x7f110419;
  /**
   * These three component_verify_code_ entries take 0x7f11041a to 0x7f11041c, continuing directly
   * from the last component_oauth_ value, 0x7f110419.
   */
  public static int component_verify_code_err_msg_busy=0x7f11041a;
  public static int component_verify_code_err_msg_error=0x7f11041b;
  public static int component_verify_code_err_msg_expire=0x7f11041c;
  public static int confirm=0x7f11041d;
  public static int confirm_another=0x7f11041e;
  public static int confirm_install=0x7f11041f;
  public static int confirm_remittance_count=0x7f110420;
  public static int confirm_to_mic=0x7f110421;
  public static int confirm_update=0x7f110422;
  public static int contact_cooperation=0x7f110423;
  public static int contact_cooperation_email=0x7f110424;
  public static int contact_copy_email=0x7f110425;
  public static int contact_feedback=0x7f110426;
  public static int contact_feedback_email=0x7f110427;
  public static int contact_market=0x7f110428;
  public static int contact_market_email=0x7f110429;
  public static int contact_media=0x7f11042a;
  public static int contact_media_email=0x7f11042b;
  public static int contact_notice=0x7f11042c;
  public static int continue_after_cutted=0x7f11042d;
  public static int continue_after_cutted_msg=0x7f11042e;
  public static int continue_download_alert_msg=0x7f11042f;
  public static int continue_play=0x7f110430;
  public static int continue_record=0x7f110431;
  public static int continue_recording=0x7f110432;
  public static int continue_recording_max_duration=0x7f110433;
  public static int continue_recording_version_old=0x7f110434;
  public static int contribute=0x7f110435;
  public static int contributie_dialog_processing=0x7f110436;
  public static int contributie_dont_repeat=0x7f110437;
  public static int contributie_list_empty_view=0x7f110438;
  public static int contributie_radio_not_sub=0x7f110439;
  public static int contributie_success=0x7f11043a;
  public static int contribution_content_too_long=0x7f11043b;
  public static int contribution_delete_content=0x7f11043c;
  public static int contribution_delete_title=0x7f11043d;
  public static int contribution_has_restore=0x7f11043e;
  public static int contribution_is_publishing=0x7f11043f;
  public static int contribution_list_empty=0x7f110440;
  public static int contribution_need_follow=0x7f110441;
  public static int conversations_notification_tips=0x7f110442;
  public static int copy_error=0x7f110443;
  public static int copy_url=0x7f110444;
  public static int country_code_default=0x7f110445;
  public static int country_code_title=0x7f110446;
  /**
   * The crash_file_restore_dialog_ block holds 8 fields, 0x7f110447 through 0x7f11044e (0x44e −
   * 0x447 = 7 steps).
   */
  public static int crash_file_restore_dialog_cancel=0x7f110447;
  public static int crash_file_restore_dialog_continue=0x7f110448;
  public static int crash_file_restore_dialog_continue_content=0x7f110449;
  public static int crash_file_restore_dialog_error=0x7f11044a;
  public static int crash_file_restore_dialog_handling=0x7f11044b;
  public static int crash_file_restore_dialog_save=0x7f11044c;
  public static int crash_file_restore_dialog_save_content=0x7f11044d;
  public static int crash_file_restore_dialog_title=0x7f11044e;
  public static int create=0x7f11044f;
  public static int create_download_file=0x7f110450;
  public static int create_game_room=0x7f110451;
  public static int create_new_playlist=0x7f110452;
  public static int create_playlist=0x7f110453;
  public static int create_playlist_hint=0x7f110454;
  public static int create_playlist_success=0x7f110455;
  public static int create_playlist_tips=0x7f110456;
  public static int create_qun=0x7f110457;
  public static int create_qun_failed_already_created=0x7f110458;
  public static int create_qun_failed_fans_less=0x7f110459;
  public static int create_qun_msg=0x7f11045a;
  public static int create_qun_right_now=0x7f11045b;
  public static int create_qun_success_msg=0x7f11045c;
  public static int create_qun_success_title=0x7f11045d;
  public static int create_qun_title=0x7f11045e;
  public static int create_room=0x7f11045f;
  public static int create_room_input_hint=0x7f110460;
  public static int creating_game_room=0x7f110461;
  public static int crop_image_error=0x7f110462;
  public static int cut_record=0x7f110463;
  public static int date=0x7f110464;
  public static int day=0x7f110465;
  /**
   * The debug_setting_ block likewise holds 8 fields, 0x7f110466 through 0x7f11046d, and december
   * follows at 0x7f11046e.
   */
  public static int debug_setting_close_app_dns=0x7f110466;
  public static int debug_setting_js_bridge=0x7f110467;
  public static int debug_setting_page=0x7f110468;
  public static int debug_setting_rocket=0x7f110469;
  public static int debug_setting_switch_environment=0x7f11046a;
  public static int debug_setting_switch_upload_environment=0x7f11046b;
  public static int debug_setting_title=0x7f11046c;
  public static int debug_setting_web=0x7f11046d;
  public static int december=0x7f11046e;
  public static int default_error_message=0x7f11046f;
  public static int default_mini_prop_ranks_item_0=0x7f110470;
  public static int default_mini_prop_ranks_item_1=0x7f110471;
  public static int default_mini_prop_ranks_item_2=0x7f110472;
  public static int default_mini_prop_ranks_title=0x7f110473;
  public static int default_mode=0x7f110474;
  public static int default_popup_window_title=0x7f110475;
  public static int define_roundedimageview=0x7f110476;
  /**
   * The order here matches character codes, not dictionary order. delTag (0x7f110477) precedes
   * delete because 'T' (84) is below 'e' (101). deleteToken (0x7f110479) precedes
   * delete_all_trend_msg because 'T' is below '_' (95).
   */
  public static int delTag=0x7f110477;
  public static int delete=0x7f110478;
  public static int deleteToken=0x7f110479;
  public static int delete_all_trend_msg=0x7f11047a;
  public static int delete_conversation=0x7f11047b;
  public static int delete_conversation_msg=0x7f11047c;
  public static int delete_draft=0x7f11047d;
  public static int delete_history_program_dialog_tips=0x7f11047e;
  public static int delete_history_program_dialog_tips_cancel=0x7f11047f;
  public static int delete_history_program_dialog_tips_content=0x7f110480;
  public static int delete_history_program_dialog_tips_ok=0x7f110481;
  public static int delete_moment_msg=0x7f110482;
  public static int delete_program_dialog_tips=0x7f110483;
  public static int delete_program_dialog_tips_cancel=0x7f110484;
  public static int delete_program_dialog_tips_content=0x7f110485;
  public static int delete_program_dialog_tips_ok=0x7f110486;
  public static int delete_success=0x7f110487;
  public static int deleting=0x7f110488;
  public static int denounce_comment_message=0x7f110489;
  public static int denounce_comment_title=0x7f11048a;
  public static int denounce_feed_message=0x7f11048b;
  public static int denounce_feed_title=0x7f11048c;
  public static int denounce_program_failure=0x7f11048d;
  public static int denounce_program_message=0x7f11048e;
  public static int denounce_program_success=0x7f11048f;
  public static int denounce_program_title=0x7f110490;
  public static int device_has_no_market_app=0x7f110491;
  /**
   * The diagnosis_ block runs from 0x7f110492 to diagnosis_waittips at 0x7f1104b8, which is 0x26 =
   * 38 steps, so 39 fields with no gap.
   */
  public static int diagnosis_addipv4=0x7f110492;
  public static int diagnosis_addipv6=0x7f110493;
  public static int diagnosis_back=0x7f110494;
  public static int diagnosis_complete=0x7f110495;
  public static int diagnosis_connInfo=0x7f110496;
  public static int diagnosis_connect=0x7f110497;
  public static int diagnosis_conntype=0x7f110498;
  public static int diagnosis_connwait=0x7f110499;
  public static int diagnosis_copylog=0x7f11049a;
  public static int diagnosis_dnsping=0x7f11049b;
  public static int diagnosis_dnswait=0x7f11049c;
  public static int diagnosis_hosthttp=0x7f11049d;
  public static int diagnosis_hostping=0x7f11049e;
  public static int diagnosis_httpwait=0x7f11049f;
  public static int diagnosis_ipv4=0x7f1104a0;
  public static int diagnosis_ipv6=0x7f1104a1;
  public static int diagnosis_mtu=0x7f1104a2;
  public static int diagnosis_name=0x7f1104a3;
  public static int diagnosis_netInfo=0x7f1104a4;
  public static int diagnosis_nettype=0x7f1104a5;
  public static int diagnosis_netwait=0x7f1104a6;
  public static int diagnosis_operator=0x7f1104a7;
  public static int diagnosis_pingwait=0x7f1104a8;
  public static int diagnosis_portipv4=0x7f1104a9;
  public static int diagnosis_portipv6=0x7f1104aa;
  public static int diagnosis_proxy=0x7f1104ab;
  public static int diagnosis_restart=0x7f1104ac;
  public static int diagnosis_score_bad=0x7f1104ad;
  public static int diagnosis_score_good=0x7f1104ae;
  public static int diagnosis_score_medium=0x7f1104af;
  public static int diagnosis_score_unavailable=0x7f1104b0;
  public static int diagnosis_signal=0x7f1104b1;
  public static int diagnosis_start=0x7f1104b2;
  public static int diagnosis_starttips=0x7f1104b3;
  public static int diagnosis_tip_text=0x7f1104b4;
  public static int diagnosis_title=0x7f1104b5;
  public static int diagnosis_traceroute=0x7f1104b6;
  public static int diagnosis_tracewait=0x7f1104b7;
  public static int diagnosis_waittips=0x7f1104b8;
  /**
   * The dialog_ block spans 0x7f1104b9 to dialog_zhifubao_pay at 0x7f1104df, 39 fields. The
   * differently spelled dialot_buy_barrage_content comes right after at 0x7f1104e0, since 't'
   * sorts after 'g'.
   */
  public static int dialog_barrage_cancel_title=0x7f1104b9;
  public static int dialog_barrage_delete_content=0x7f1104ba;
  public static int dialog_barrage_delete_title=0x7f1104bb;
  public static int dialog_barrage_ok_title=0x7f1104bc;
  public static int dialog_barrage_out_date_content=0x7f1104bd;
  public static int dialog_barrage_out_date_title=0x7f1104be;
  public static int dialog_buy_barrage_title=0x7f1104bf;
  public static int dialog_buy_coin_balance=0x7f1104c0;
  public static int dialog_buy_free=0x7f1104c1;
  public static int dialog_buy_now=0x7f1104c2;
  public static int dialog_buy_use_time=0x7f1104c3;
  public static int dialog_buy_use_time_s=0x7f1104c4;
  public static int dialog_install=0x7f1104c5;
  public static int dialog_more_tips=0x7f1104c6;
  public static int dialog_new_label_button=0x7f1104c7;
  public static int dialog_new_label_content=0x7f1104c8;
  public static int dialog_new_label_jump=0x7f1104c9;
  public static int dialog_new_label_title=0x7f1104ca;
  public static int dialog_new_version_cancel=0x7f1104cb;
  public static int dialog_new_version_content=0x7f1104cc;
  public static int dialog_new_version_ok=0x7f1104cd;
  public static int dialog_new_version_title=0x7f1104ce;
  public static int dialog_not_buy_now=0x7f1104cf;
  public static int dialog_pay_money=0x7f1104d0;
  public static int dialog_pay_now=0x7f1104d1;
  public static int dialog_pay_price=0x7f1104d2;
  public static int dialog_play_login_cancel=0x7f1104d3;
  public static int dialog_play_login_content=0x7f1104d4;
  public static int dialog_play_login_ok=0x7f1104d5;
  public static int dialog_play_login_title=0x7f1104d6;
  public static int dialog_product_no_exit_content=0x7f1104d7;
  public static int dialog_product_no_exit_ok=0x7f1104d8;
  public static int dialog_product_no_exit_title=0x7f1104d9;
  public static int dialog_update_vertion_update_content=0x7f1104da;
  public static int dialog_use_time=0x7f1104db;
  public static int dialog_user_report_text=0x7f1104dc;
  public static int dialog_voice_lose_interest_text=0x7f1104dd;
  public static int dialog_we_chat_pay=0x7f1104de;
  public static int dialog_zhifubao_pay=0x7f1104df;
  public static int dialot_buy_barrage_content=0x7f1104e0;
  public static int display_all_barrage_skin_title=0x7f1104e1;
  public static int done=0x7f1104e2;
  public static int done_num=0x7f1104e3;
  public static int dont_have_legalperson_card=0x7f1104e4;
  public static int douban=0x7f1104e5;
  public static int down_load_failed=0x7f1104e6;
  public static int down_load_failed_lack_permission=0x7f1104e7;
  /**
   * From download_alert_msg (0x7f1104e8) to download_running_msg (0x7f11050d) there are 0x25 = 37
   * steps, so 38 download_ fields. The downloaded_ and downloading_ names follow as separate runs.
   */
  public static int download_alert_msg=0x7f1104e8;
  public static int download_alert_title=0x7f1104e9;
  public static int download_creat_file_error_content=0x7f1104ea;
  public static int download_creat_file_error_title=0x7f1104eb;
  public static int download_data=0x7f1104ec;
  public static int download_delete=0x7f1104ed;
  public static int download_error_content=0x7f1104ee;
  public static int download_error_title=0x7f1104ef;
  public static int download_file_not_exist=0x7f1104f0;
  public static int download_io_error_content=0x7f1104f1;
  public static int download_io_error_title=0x7f1104f2;
  public static int download_list_delete_dialog_cancel=0x7f1104f3;
  public static int download_list_delete_dialog_content=0x7f1104f4;
  public static int download_list_delete_dialog_ok=0x7f1104f5;
  public static int download_list_delete_dialog_title=0x7f1104f6;
  public static int download_list_set_played=0x7f1104f7;
  public static int download_multi_title=0x7f1104f8;
  public static int download_new_version_failed=0x7f1104f9;
  public static int download_path=0x7f1104fa;
  public static int download_path_change_path_tooltip=0x7f1104fb;
  public static int download_path_current_download_path=0x7f1104fc;
  public static int download_path_save_notice=0x7f1104fd;
  public static int download_path_select_first_sdcard=0x7f1104fe;
  public static int download_path_select_second_sdcard=0x7f1104ff;
  public static int download_path_size_info=0x7f110500;
  public static int download_path_title=0x7f110501;
  public static int download_paused_msg=0x7f110502;
  public static int download_please_choice_download=0x7f110503;
  public static int download_podcast_category_tab=0x7f110504;
  public static int download_podcast_list_item_program_count=0x7f110505;
  public static int download_pop_window_cancel=0x7f110506;
  public static int download_pop_window_done=0x7f110507;
  public static int download_pop_window_quality=0x7f110508;
  public static int download_pop_window_storage=0x7f110509;
  public static int download_pop_window_storage_not_enough=0x7f11050a;
  public static int download_program_list_edit=0x7f11050b;
  public static int download_program_list_finish_edit=0x7f11050c;
  public static int download_running_msg=0x7f11050d;
  public static int downloaded_header_edit=0x7f11050e;
  public static int downloaded_header_search=0x7f11050f;
  public static int downloaded_header_title_info=0x7f110510;
  public static int downloaded_program_manage_title=0x7f110511;
  public static int downloaded_txt=0x7f110512;
  public static int downloaded_voice_tab=0x7f110513;
  public static int downloading_clear_download_task=0x7f110514;
  public static int downloading_list_click_pause=0x7f110515;
  public static int downloading_list_click_start=0x7f110516;
  public static int downloading_pause_speed=0x7f110517;
  public static int downloading_program_count_title=0x7f110518;
  public static int downloading_program_list_clear_all=0x7f110519;
  public static int downloading_program_list_start_all=0x7f11051a;
  public static int downloading_program_list_stop_all=0x7f11051b;
  public static int downloading_program_list_title=0x7f11051c;
  public static int downloading_start_speed=0x7f11051d;
  public static int draft_confir_dialog_cancel=0x7f11051e;
  public static int draft_confir_dialog_confirm_draft=0x7f11051f;
  public static int draft_confir_dialog_hint=0x7f110520;
  public static int draft_confir_dialog_title=0x7f110521;
  public static int draft_list_tips=0x7f110522;
  public static int draft_title=0x7f110523;
  public static int dropbox=0x7f110524;
  public static int dropdown_menu=0x7f110525;
  public static int ds_coin_item_coin=0x7f110526;
  public static int ds_coin_list_empty_0=0x7f110527;
  public static int ds_coin_title=0x7f110528;
  /**
   * The dtf_ entries run from 0x7f110529 to dtf_wish_message_box_title_sys_not_support at
   * 0x7f11058d, which is 0x64 = 100 steps, so 101 fields. They continue across the change in
   * declaration layout below without a break.
   */
  public static int dtf_action_next_step=0x7f110529;
  public static int dtf_bad_brightness=0x7f11052a;
  public static int dtf_bad_eye_openness=0x7f11052b;
  public static int dtf_bad_pitch=0x7f11052c;
  public static int dtf_bad_quality=0x7f11052d;
  public static int dtf_bad_yaw=0x7f11052e;
  public static int dtf_blink_openness=0x7f11052f;
  public static int dtf_distance_too_close=0x7f110530;
  public static int dtf_distance_too_far=0x7f110531;
  public static int dtf_face_comm_tips_text=0x7f110532;
  public static int dtf_face_init_text=0x7f110533;
  public static int dtf_face_message_box_title_failed=0x7f110534;
  public static int dtf_face_name=0x7f110535;
  public static int dtf_face_not_in_center=0x7f110536;
  public static int dtf_face_photinus_comm_tips_text=0x7f110537;
  public static int dtf_face_processing=0x7f110538;
  public static int dtf_face_too_more=0x7f110539;
  public static int dtf_is_blur=0x7f11053a;
  public static int dtf_is_moving=0x7f11053b;
  public static int dtf_left_yaw_guide=0x7f11053c;
  public static int dtf_message_box_btn_cancel_tip=0x7f11053d;
  public static int dtf_message_box_btn_confirm=0x7f11053e;
  public static int dtf_message_box_btn_exit=0x7f11053f;
  public static int dtf_message_box_btn_i_know=0x7f110540;
  public static int dtf_message_box_btn_ok_tip=0x7f110541;
  public static int dtf_message_box_btn_retry=0x7f110542;
  public static int dtf_message_box_btn_retry_exit=0x7f110543;
  public static int dtf_message_box_btn_retry_ok=0x7f110544;
  public static int dtf_message_box_message_btn_retry_ok_time_out=0x7f110545;
  public static int dtf_message_box_message_exit_tip=0x7f110546;
  public static int dtf_message_box_message_network=0x7f110547;
  public static int dtf_message_box_message_not_support=0x7f110548;
  public static int dtf_message_box_message_operation_fail=0x7f110549;
  public static int dtf_message_box_message_operation_time_out=0x7f11054a;
  public static int dtf_message_box_message_reopen=0x7f11054b;
  public static int dtf_message_box_message_retry_face_scan=0x7f11054c;
  public static int dtf_message_box_message_retry_face_scan_time_out=0x7f11054d;
  public static int dtf_message_box_message_sys_error=0x7f11054e;
  public static int dtf_message_box_message_verify=0x7f11054f;
  public static int dtf_message_box_title_camera_open_fail=0x7f110550;
  public static int dtf_message_box_title_exit_tip=0x7f110551;
  public static int dtf_message_box_title_network=0x7f110552;
  public static int dtf_message_box_title_not_support=0x7f110553;
  public static int dtf_message_box_title_operation_fail=0x7f110554;
  public static int dtf_message_box_title_operation_time_out=0x7f110555;
  public static int dtf_message_box_title_retry_face_scan=0x7f110556;
  public static int dtf_message_box_title_retry_face_scan_time_out=0x7f110557;
  public static int dtf_message_box_title_sys_error=0x7f110558;
  public static int dtf_message_box_title_verify=0x7f110559;
  public static int dtf_multi_lan_download_url=0x7f11055a;
  public static int dtf_no_face=0x7f11055b;
  public static int dtf_ocr_bottom_tips_back=0x7f11055c;

	/**
	 * From here to gt_one_login_checked, each declaration spans two lines, with the initializer on
	 * the second line. It is still one field ending at the semicolon, so keep the pair together
	 * when editing. Numbering is unaffected: dtf_ocr_bottom_tips_back above is 0x7f11055c and this
	 * one is 0x7f11055d.
	 */
	public static int dtf_ocr_bottom_tips_back_simple
		= 0x7f11055d;
	public static int dtf_ocr_bottom_tips_front
		= 0x7f11055e;
	public static int dtf_ocr_bottom_tips_front_simple
		= 0x7f11055f;
	public static int dtf_ocr_camera_permission_not_granted
		= 0x7f110560;
	public static int dtf_ocr_camera_permission_warm_tip
		= 0x7f110561;
	public static int dtf_ocr_exit_and_retry
		= 0x7f110562;
	public static int dtf_ocr_exit_tip_message
		= 0x7f110563;
	public static int dtf_ocr_face_guid_loading
		= 0x7f110564;
	public static int dtf_ocr_idcard_identity_error
		= 0x7f110565;
	public static int dtf_ocr_idcard_identity_loading
		= 0x7f110566;
	public static int dtf_ocr_idcard_identity_timeout
		= 0x7f110567;
	public static int dtf_ocr_idcard_identity_timeout_tips
		= 0x7f110568;
	public static int dtf_ocr_idcard_info_certname
		= 0x7f110569;
	public static int dtf_ocr_idcard_info_certno
		= 0x7f11056a;
	public static int dtf_ocr_idcard_info_confirm
		= 0x7f11056b;
	public static int dtf_ocr_idcard_photo_tips
		= 0x7f11056c;
	public static int dtf_ocr_idcard_photo_unsatisfied
		= 0x7f11056d;
	public static int dtf_ocr_idcard_photo_unsatisfied_tips
		= 0x7f11056e;
	public static int dtf_ocr_idcard_re_identity
		= 0x7f11056f;
	public static int dtf_ocr_idcard_re_take_photo
		= 0x7f110570;
	public static int dtf_ocr_identity_too_many_try
		= 0x7f110571;
	public static int dtf_ocr_take_photo_back_tips
		= 0x7f110572;
	public static int dtf_ocr_take_photo_front_tips
		= 0x7f110573;
	public static int dtf_ocr_take_photo_tips
		= 0x7f110574;
	public static int dtf_ocr_take_requirements
		= 0x7f110575;
	public static int dtf_ocr_top_tips_back
		= 0x7f110576;
	public static int dtf_ocr_top_tips_front
		= 0x7f110577;
	public static int dtf_permission_audio
		= 0x7f110578;
	public static int dtf_permission_camera
		= 0x7f110579;
	public static int dtf_permission_content
		= 0x7f11057a;
	public static int dtf_permission_screen_record
		= 0x7f11057b;
	public static int dtf_permission_sdk_name
		= 0x7f11057c;
	public static int dtf_permission_title
		= 0x7f11057d;
	public static int dtf_right_yaw_guide
		= 0x7f11057e;
	public static int dtf_stack_time
		= 0x7f11057f;
	public static int dtf_static_message_left_yaw_liveness
		= 0x7f110580;
	public static int dtf_static_message_right_yaw_liveness
		= 0x7f110581;
	public static int dtf_tantan_top_tip_text
		= 0x7f110582;
	/**
	 * dtf_topText_do_photinus (0x7f110583) sits after dtf_tantan_top_tip_text because "to" follows
	 * "ta". The capital T inside the name does not affect its place, since the names already
	 * differ at the second letter after the prefix.
	 */
	public static int dtf_topText_do_photinus
		= 0x7f110583;
	public static int dtf_wish_dlg_exit
		= 0x7f110584;
	public static int dtf_wish_dlg_exit_cancel
		= 0x7f110585;
	public static int dtf_wish_dlg_exit_msg
		= 0x7f110586;
	public static int dtf_wish_dlg_exit_title
		= 0x7f110587;
	public static int dtf_wish_message_box_message_permission_not_granted
		= 0x7f110588;
	public static int dtf_wish_message_box_message_screen_not_support
		= 0x7f110589;
	public static int dtf_wish_message_box_message_space_not_enough
		= 0x7f11058a;
	public static int dtf_wish_message_box_message_system_not_support
		= 0x7f11058b;
	public static int dtf_wish_message_box_title_failed
		= 0x7f11058c;
	public static int dtf_wish_message_box_title_sys_not_support
		= 0x7f11058d;
	public static int dummy_button
		= 0x7f11058e;
	public static int dummy_content
		= 0x7f11058f;
	public static int dynamic_image_1
		= 0x7f110590;
	public static int edit_album
		= 0x7f110591;
	public static int edit_collect_manage
		= 0x7f110592;
	public static int edit_fm_auditing
		= 0x7f110593;
	public static int edit_fm_fail_cover_invalid_msg
		= 0x7f110594;
	public static int edit_fm_has_comfirmed
		= 0x7f110595;
	public static int edit_fm_info_auditing
		= 0x7f110596;
	public static int edit_fm_op_fail_title
		= 0x7f110597;
	public static int edit_fm_title
		= 0x7f110598;
	public static int edit_my_profile
		= 0x7f110599;
	public static int edit_playlist
		= 0x7f11059a;
	public static int edit_playlist_dialog_content
		= 0x7f11059b;
	public static int edit_playlist_dialog_ok
		= 0x7f11059c;
	public static int edit_playlist_dialog_title
		= 0x7f11059d;
	public static int edit_profile_title
		= 0x7f11059e;
	public static int edit_program_title
		= 0x7f11059f;
	public static int edit_record_open_live_error_tip
		= 0x7f1105a0;
	public static int email
		= 0x7f1105a1;
	public static int email_address
		= 0x7f1105a2;
	public static int email_address_hint
		= 0x7f1105a3;
	public static int email_subject
		= 0x7f1105a4;
	public static int emoji_1
		= 0x7f1105a5;
	public static int empty
		= 0x7f1105a6;
	public static int empty_collect_list
		= 0x7f1105a7;
	public static int empty_conversations
		= 0x7f1105a8;
	public static int empty_download_list
		= 0x7f1105a9;
	public static int empty_downloading_list
		= 0x7f1105aa;
	public static int empty_quns
		= 0x7f1105ab;
	public static int enable_sd_card
		= 0x7f1105ac;
	public static int enter_in_room
		= 0x7f1105ad;
	public static int enter_qun
		= 0x7f1105ae;
	public static int entmode_income
		= 0x7f1105af;
	public static int error
		= 0x7f1105b0;
	public static int error_camera
		= 0x7f1105b1;
	public static int error_file_not_exist
		= 0x7f1105b2;
	public static int error_icon_content_description
		= 0x7f1105b3;
	public static int evernote
		= 0x7f1105b4;
	public static int every_one_is_podcast
		= 0x7f1105b5;
	public static int exist_order_status_paying
		= 0x7f1105b6;
	public static int exit
		= 0x7f1105b7;
	public static int exit_add_album_content
		= 0x7f1105b8;
	public static int exit_add_album_title
		= 0x7f1105b9;
	public static int exit_app
		= 0x7f1105ba;
	public static int exit_confirm_toast
		= 0x7f1105bb;
	public static int exit_edit_content_title
		= 0x7f1105bc;
	public static int exit_pub_program_content
		= 0x7f1105bd;
	public static int exit_pub_program_title
		= 0x7f1105be;
	public static int exit_qun
		= 0x7f1105bf;
	public static int exit_qun_msg
		= 0x7f1105c0;
	public static int exit_sns_msg
		= 0x7f1105c1;
	public static int exit_sns_success
		= 0x7f1105c2;
	public static int exit_tost
		= 0x7f1105c3;
	/**
	 * The nine exo_download_ fields take 0x7f1105c4 through 0x7f1105cc (8 steps), one value apart
	 * like their neighbours.
	 */
	public static int exo_download_completed
		= 0x7f1105c4;
	public static int exo_download_description
		= 0x7f1105c5;
	public static int exo_download_downloading
		= 0x7f1105c6;
	public static int exo_download_failed
		= 0x7f1105c7;
	public static int exo_download_notification_channel_name
		= 0x7f1105c8;
	public static int exo_download_paused
		= 0x7f1105c9;
	public static int exo_download_paused_for_network
		= 0x7f1105ca;
	public static int exo_download_paused_for_wifi
		= 0x7f1105cb;
	public static int exo_download_removing
		= 0x7f1105cc;
	public static int exposed_dropdown_menu_content_description
		= 0x7f1105cd;
	public static int fab_transformation_scrim_behavior
		= 0x7f1105ce;
	public static int fab_transformation_sheet_behavior
		= 0x7f1105cf;
	public static int face_guide_url
		= 0x7f1105d0;
	public static int facebook
		= 0x7f1105d1;
	public static int fail_to_create_folder
		= 0x7f1105d2;
	/**
	 * fansLabel (0x7f1105d3) comes before fans_count (0x7f1105d4) because 'L' (76) has a lower
	 * code than '_' (95). followLabel further down precedes follow_count_tips in the same way.
	 */
	public static int fansLabel
		= 0x7f1105d3;
	public static int fans_count
		= 0x7f1105d4;
	public static int fans_draft
		= 0x7f1105d5;
	public static int fans_group
		= 0x7f1105d6;
	public static int fans_group_in
		= 0x7f1105d7;
	public static int fans_group_join
		= 0x7f1105d8;
	public static int fans_list_empty
		= 0x7f1105d9;
	public static int fans_offer_ranks
		= 0x7f1105da;
	public static int fans_ranks_head_title
		= 0x7f1105db;
	public static int fastscroll__app_name
		= 0x7f1105dc;
	public static int fav_fm_collect_count
		= 0x7f1105dd;
	public static int fav_fm_collect_count_zero
		= 0x7f1105de;
	public static int fav_fm_download_count
		= 0x7f1105df;
	public static int fav_fm_login_now
		= 0x7f1105e0;
	public static int fav_fm_play_history
		= 0x7f1105e1;
	public static int fav_fm_program
		= 0x7f1105e2;
	public static int fav_fm_program_info_format
		= 0x7f1105e3;
	public static int fav_fm_radio
		= 0x7f1105e4;
	public static int fav_fm_radio_empty
		= 0x7f1105e5;
	public static int fav_fm_radio_empty_1
		= 0x7f1105e6;
	public static int fav_fm_radio_empty_2
		= 0x7f1105e7;
	public static int fav_fm_recommend_for_you
		= 0x7f1105e8;
	public static int fav_fm_sub_new
		= 0x7f1105e9;
	public static int fav_fm_subscribe_podcast
		= 0x7f1105ea;
	public static int fav_fm_subscribe_podcast_count
		= 0x7f1105eb;
	public static int fav_fm_unlogin_text_tip
		= 0x7f1105ec;
	public static int fav_fm_view_all_programs
		= 0x7f1105ed;
	public static int fav_fm_view_history
		= 0x7f1105ee;
	public static int february
		= 0x7f1105ef;
	public static int feed
		= 0x7f1105f0;
	/**
	 * These six feed_comment_more_options_ entries hold 0x7f1105f1 to 0x7f1105f6. The plain
	 * feed_content at 0x7f1105f7 follows them because "c" in "comment" and "content" match until
	 * "m" versus "n".
	 */
	public static int feed_comment_more_options_ban
		= 0x7f1105f1;
	public static int feed_comment_more_options_delete
		= 0x7f1105f2;
	public static int feed_comment_more_options_delete_content
		= 0x7f1105f3;
	public static int feed_comment_more_options_delete_title
		= 0x7f1105f4;
	public static int feed_comment_more_options_reply
		= 0x7f1105f5;
	public static int feed_comment_more_options_report
		= 0x7f1105f6;
	public static int feed_content
		= 0x7f1105f7;
	public static int feed_content_error
		= 0x7f1105f8;
	public static int feed_content_error_title
		= 0x7f1105f9;
	public static int feed_delete_item_content
		= 0x7f1105fa;
	public static int feed_delete_item_title
		= 0x7f1105fb;
	public static int feed_delete_list_content
		= 0x7f1105fc;
	public static int feed_join_sns
		= 0x7f1105fd;
	public static int feed_list_empty
		= 0x7f1105fe;
	public static int feed_more_need_join_sns
		= 0x7f1105ff;
	public static int feed_more_options_ban_content
		= 0x7f110600;
	public static int feed_more_options_ban_title
		= 0x7f110601;
	public static int feed_more_options_cancel_top
		= 0x7f110602;
	public static int feed_more_options_delete_content
		= 0x7f110603;
	public static int feed_more_options_delete_title
		= 0x7f110604;
	public static int feed_more_options_share
		= 0x7f110605;
	public static int feed_more_options_top
		= 0x7f110606;
	public static int feed_not_exist
		= 0x7f110607;
	public static int feed_or_comment_not_exist
		= 0x7f110608;
	public static int feed_select_program
		= 0x7f110609;
	public static int feed_title
		= 0x7f11060a;
	public static int feed_title_error
		= 0x7f11060b;
	public static int feed_title_error_no_title
		= 0x7f11060c;
	public static int feed_title_error_title_too_long
		= 0x7f11060d;
	public static int feedback_advise
		= 0x7f11060e;
	public static int feedback_comments
		= 0x7f11060f;
	public static int feedback_contact
		= 0x7f110610;
	public static int feedback_dialog_msg
		= 0x7f110611;
	public static int feedback_dialog_title
		= 0x7f110612;
	public static int feedback_toast_comments
		= 0x7f110613;
	public static int feedback_toast_contact
		= 0x7f110614;
	public static int feedback_toast_done
		= 0x7f110615;
	public static int female
		= 0x7f110616;
	public static int finad_password_account_frozen_msg
		= 0x7f110617;
	public static int finad_password_not_email
		= 0x7f110618;
	public static int finad_password_not_phone
		= 0x7f110619;
	public static int finad_password_password_error
		= 0x7f11061a;
	public static int finad_password_token_error
		= 0x7f11061b;
	public static int find_friend
		= 0x7f11061c;
	public static int find_password_done
		= 0x7f11061d;
	public static int find_password_fail
		= 0x7f11061e;
	public static int find_password_mail_msg
		= 0x7f11061f;
	public static int find_password_mail_title
		= 0x7f110620;
	public static int find_password_register_msg
		= 0x7f110621;
	public static int find_password_register_title
		= 0x7f110622;
	public static int find_password_title
		= 0x7f110623;
	public static int finder_footer_btn
		= 0x7f110624;
	public static int finder_footer_tips
		= 0x7f110625;
	public static int finder_nav_location_txt
		= 0x7f110626;
	public static int finder_nav_rank_list_txt
		= 0x7f110627;
	public static int finder_nav_sort_txt
		= 0x7f110628;
	public static int finder_nav_tips
		= 0x7f110629;
	public static int finder_tip_txt
		= 0x7f11062a;
	public static int finish
		= 0x7f11062b;
	public static int finish_record_dialog_btn
		= 0x7f11062c;
	public static int finish_recording
		= 0x7f11062d;
	public static int first_join_qun_msg
		= 0x7f11062e;
	public static int first_join_qun_title
		= 0x7f11062f;
	public static int flickr
		= 0x7f110630;
	public static int fm
		= 0x7f110631;
	public static int fm_option_edit
		= 0x7f110632;
	public static int fm_option_send_msg
		= 0x7f110633;
	public static int fm_option_share_podcast
		= 0x7f110634;
	public static int fm_option_short_cut
		= 0x7f110635;
	public static int fm_radio_intro_fans
		= 0x7f110636;
	public static int fm_radio_intro_label
		= 0x7f110637;
	public static int fm_radio_playcount
		= 0x7f110638;
	public static int fm_radio_playcount_label
		= 0x7f110639;
	public static int fm_radion_intro_certification_info
		= 0x7f11063a;
	public static int fm_radion_intro_intro_info
		= 0x7f11063b;
	public static int fm_similarity_radio_empty_result
		= 0x7f11063c;
	public static int fm_similarity_radio_title
		= 0x7f11063d;
	public static int fminfo_detail_has_subscribe_count
		= 0x7f11063e;
	public static int fminfo_detail_item_intro
		= 0x7f11063f;
	public static int fminfo_detail_item_tag
		= 0x7f110640;
	public static int fminfo_detail_subscribe
		= 0x7f110641;
	public static int fminfo_detail_subscribe_count
		= 0x7f110642;
	public static int fminfo_live_enter_live
		= 0x7f110643;
	public static int fminfo_live_has_no_permission
		= 0x7f110644;
	public static int fminfo_live_listener_num
		= 0x7f110645;
	public static int fminfo_live_state_end
		= 0x7f110646;
	public static int fminfo_live_state_idle
		= 0x7f110647;
	public static int fminfo_live_state_notice
		= 0x7f110648;
	public static int fminfo_live_state_playing
		= 0x7f110649;
	public static int fminfo_title
		= 0x7f11064a;
	public static int fmlist_title
		= 0x7f11064b;
	public static int fmradi_program_hot_listview_empty
		= 0x7f11064c;
	public static int fmradi_radio_hot_listview_empty
		= 0x7f11064d;
	/**
	 * The fmradio_ block starts at 0x7f11064e and ends at fmradio_upload_voice_tips, 0x7f11068a.
	 * That is 0x3c = 60 steps, so 61 fields. fmradiolist_ follows at 0x7f11068b.
	 */
	public static int fmradio_add_short_cut_toast
		= 0x7f11064e;
	public static int fmradio_album_title
		= 0x7f11064f;
	public static int fmradio_apply_sns
		= 0x7f110650;
	public static int fmradio_change_program_cancle
		= 0x7f110651;
	public static int fmradio_change_program_confirm
		= 0x7f110652;
	public static int fmradio_change_program_error_name
		= 0x7f110653;
	public static int fmradio_change_program_error_no_program
		= 0x7f110654;
	public static int fmradio_change_program_error_no_radio
		= 0x7f110655;
	public static int fmradio_change_program_success
		= 0x7f110656;
	public static int fmradio_change_program_title
		= 0x7f110657;
	public static int fmradio_detail_albums_count
		= 0x7f110658;
	public static int fmradio_detail_comments
		= 0x7f110659;
	public static int fmradio_detail_drafts_no_subscribe_tooptip
		= 0x7f11065a;
	public static int fmradio_detail_myalbums_count
		= 0x7f11065b;
	public static int fmradio_detail_plays
		= 0x7f11065c;
	public static int fmradio_detail_programs
		= 0x7f11065d;
	public static int fmradio_detail_programs_count
		= 0x7f11065e;
	public static int fmradio_detail_radio_intro
		= 0x7f11065f;
	public static int fmradio_detail_radio_similarity
		= 0x7f110660;
	public static int fmradio_detail_send_msg
		= 0x7f110661;
	public static int fmradio_detail_subs
		= 0x7f110662;
	public static int fmradio_detail_wave_name
		= 0x7f110663;
	public static int fmradio_detail_yesterday_data
		= 0x7f110664;
	public static int fmradio_empty_radio_similarity
		= 0x7f110665;
	public static int fmradio_enter_sns
		= 0x7f110666;
	public static int fmradio_jacker_title
		= 0x7f110667;
	public static int fmradio_listview_empty
		= 0x7f110668;
	public static int fmradio_no_jockey
		= 0x7f110669;
	public static int fmradio_no_radio
		= 0x7f11066a;
	public static int fmradio_player_downloading_finish
		= 0x7f11066b;
	public static int fmradio_player_downloading_pause
		= 0x7f11066c;
	public static int fmradio_player_err_disk
		= 0x7f11066d;
	public static int fmradio_player_err_disk_create_file_faile
		= 0x7f11066e;
	public static int fmradio_player_err_io_redirect
		= 0x7f11066f;
	public static int fmradio_player_err_media
		= 0x7f110670;
	public static int fmradio_player_not_find_radio
		= 0x7f110671;
	public static int fmradio_player_time_0min
		= 0x7f110672;
	public static int fmradio_player_time_30min
		= 0x7f110673;
	public static int fmradio_player_timer_10min
		= 0x7f110674;
	public static int fmradio_player_timer_15min
		= 0x7f110675;
	public static int fmradio_player_timer_30min
		= 0x7f110676;
	public static int fmradio_player_timer_60min
		= 0x7f110677;
	public static int fmradio_player_timer_cancel
		= 0x7f110678;
	public static int fmradio_player_timer_program_done
		= 0x7f110679;
	public static int fmradio_player_timer_title
		= 0x7f11067a;
	public static int fmradio_program_title
		= 0x7f11067b;
	public static int fmradio_radio_title
		= 0x7f11067c;
	public static int fmradio_record_program_title
		= 0x7f11067d;
	/**
	 * fmradio_search_activity2 (0x7f11067e) comes before fmradio_search_activity_1 (0x7f11067f)
	 * because the digit '2' (50) has a lower code than '_' (95). The trailing numbers do not set
	 * the order.
	 */
	public static int fmradio_search_activity2
		= 0x7f11067e;
	public static int fmradio_search_activity_1
		= 0x7f11067f;
	public static int fmradio_search_program
		= 0x7f110680;
	public static int fmradio_subs_no
		= 0x7f110681;
	public static int fmradio_subs_title
		= 0x7f110682;
	public static int fmradio_subs_yes
		= 0x7f110683;
	public static int fmradio_tab_radio_album
		= 0x7f110684;
	public static int fmradio_tab_radio_info
		= 0x7f110685;
	public static int fmradio_tab_radio_program
		= 0x7f110686;
	public static int fmradio_tab_radio_similar
		= 0x7f110687;
	public static int fmradio_tag_limit
		= 0x7f110688;
	public static int fmradio_tag_limit_common
		= 0x7f110689;
	public static int fmradio_upload_voice_tips
		= 0x7f11068a;
	public static int fmradiolist_delete_no_program_content
		= 0x7f11068b;
	public static int fmradiolist_delete_program_content
		= 0x7f11068c;
	public static int fmradiolist_delete_program_fail_no_program
		= 0x7f11068d;
	public static int fmradiolist_delete_program_success
		= 0x7f11068e;
	public static int fmradiolist_delete_program_title
		= 0x7f11068f;
	public static int fmradiolist_fav_empty
		= 0x7f110690;
	public static int fmradiolist_has_apply_radio
		= 0x7f110691;
	public static int fmradiolist_other_fav_empty
		= 0x7f110692;
	public static int fmradiolist_radio_empty
		= 0x7f110693;
	public static int fmradiolist_upload_program_no_radio_content
		= 0x7f110694;
	public static int followLabel
		= 0x7f110695;
	public static int follow_count_tips
		= 0x7f110696;
	public static int follow_fail
		= 0x7f110697;
	public static int follow_success
		= 0x7f110698;
	public static int follow_user_status_listing_live
		= 0x7f110699;
	public static int follow_user_status_listing_live_other
		= 0x7f11069a;
	public static int follow_user_status_living
		= 0x7f11069b;
	public static int follow_user_status_pre_live
		= 0x7f11069c;
	public static int follow_users
		= 0x7f11069d;
	public static int format_unknown
		= 0x7f11069e;
	public static int frag_app_back_flow
		= 0x7f11069f;
	public static int frag_app_close_flow
		= 0x7f1106a0;
	public static int friday
		= 0x7f1106a1;
	public static int friend_add_friend
		= 0x7f1106a2;
	public static int friend_head_title
		= 0x7f1106a3;
	public static int friend_list_add_fail_max
		= 0x7f1106a4;
	public static int friend_list_add_fail_other_max
		= 0x7f1106a5;
	public static int friend_list_add_friend
		= 0x7f1106a6;
	public static int friend_list_add_success
		= 0x7f1106a7;
	public static int friend_list_empty
		= 0x7f1106a8;
	public static int friend_list_new_friends
		= 0x7f1106a9;
	public static int friend_list_new_friends_emptys
		= 0x7f1106aa;
	public static int friend_list_remove_content
		= 0x7f1106ab;
	public static int friend_list_remove_success
		= 0x7f1106ac;
	public static int friend_list_remove_title
		= 0x7f1106ad;
	public static int friend_request
		= 0x7f1106ae;
	public static int friend_side_bar_search_char
		= 0x7f1106af;
	public static int from_feed
		= 0x7f1106b0;
	/**
	 * The fsm_mgp_ block covers 0x7f1106b1 to fsm_mgp_loading_tip_loading at 0x7f1106c7, which is
	 * 0x16 = 22 steps, so 23 fields.
	 */
	public static int fsm_mgp_continue_wait
		= 0x7f1106b1;
	public static int fsm_mgp_continue_wait_tip
		= 0x7f1106b2;
	public static int fsm_mgp_game_loading_stage_get_mginfo
		= 0x7f1106b3;
	public static int fsm_mgp_game_loading_stage_loadPackage_game_package_download_fail
		= 0x7f1106b4;
	public static int fsm_mgp_game_loading_stage_loadPackage_game_package_download_finish
		= 0x7f1106b5;
	public static int fsm_mgp_game_loading_stage_loadPackage_game_package_download_start
		= 0x7f1106b6;
	public static int fsm_mgp_game_loading_stage_loadPackage_install_game_package_download_fail
		= 0x7f1106b7;
	public static int fsm_mgp_game_loading_stage_loadPackage_install_game_package_download_finish
		= 0x7f1106b8;
	public static int fsm_mgp_game_loading_stage_loadPackage_install_game_package_downloading
		= 0x7f1106b9;
	public static int fsm_mgp_game_loading_stage_loadPackage_install_game_package_start
		= 0x7f1106ba;
	public static int fsm_mgp_game_loading_stage_loadPackage_launch_game
		= 0x7f1106bb;
	public static int fsm_mgp_game_loading_stage_load_core_download_fail
		= 0x7f1106bc;
	public static int fsm_mgp_game_loading_stage_load_core_download_fail_retry
		= 0x7f1106bd;
	public static int fsm_mgp_game_loading_stage_load_core_download_finish
		= 0x7f1106be;
	public static int fsm_mgp_game_loading_stage_load_core_download_start
		= 0x7f1106bf;
	public static int fsm_mgp_game_loading_stage_load_core_install_download_fail
		= 0x7f1106c0;
	public static int fsm_mgp_game_loading_stage_load_core_install_start
		= 0x7f1106c1;
	public static int fsm_mgp_game_loading_view_download_update_progress
		= 0x7f1106c2;
	public static int fsm_mgp_game_running_sud_test_tip
		= 0x7f1106c3;
	public static int fsm_mgp_loading_reload_game
		= 0x7f1106c4;
	public static int fsm_mgp_loading_tip_fail
		= 0x7f1106c5;
	public static int fsm_mgp_loading_tip_fail_upgrade
		= 0x7f1106c6;
	public static int fsm_mgp_loading_tip_loading
		= 0x7f1106c7;
	public static int funtion_delay
		= 0x7f1106c8;
	public static int game_count
		= 0x7f1106c9;
	public static int game_list
		= 0x7f1106ca;
	/**
	 * Eight game_room_ fields take 0x7f1106cb through 0x7f1106d2.
	 */
	public static int game_room_del_password
		= 0x7f1106cb;
	public static int game_room_del_password_msg
		= 0x7f1106cc;
	public static int game_room_del_password_ok
		= 0x7f1106cd;
	public static int game_room_exit_match
		= 0x7f1106ce;
	public static int game_room_invite
		= 0x7f1106cf;
	public static int game_room_invite_friend
		= 0x7f1106d0;
	public static int game_room_password_set_less_than_4
		= 0x7f1106d1;
	public static int game_room_set_password
		= 0x7f1106d2;
	public static int game_story_day_tips
		= 0x7f1106d3;
	public static int game_story_night_tips
		= 0x7f1106d4;
	public static int game_version_not_support
		= 0x7f1106d5;
	public static int general_comment_expense
		= 0x7f1106d6;
	public static int general_comment_floor_and_time
		= 0x7f1106d7;
	public static int general_comment_jockey
		= 0x7f1106d8;
	public static int general_comments_special
		= 0x7f1106d9;
	public static int general_title_more_text
		= 0x7f1106da;
	public static int generate_qrcodes_failed
		= 0x7f1106db;
	public static int getTag
		= 0x7f1106dc;
	public static int gif_msg
		= 0x7f1106dd;
	public static int gift_to
		= 0x7f1106de;
	public static int give_gift
		= 0x7f1106df;
	public static int give_gift2
		= 0x7f1106e0;
	public static int give_gift_message_format
		= 0x7f1106e1;
	public static int give_up
		= 0x7f1106e2;
	public static int given_gift
		= 0x7f1106e3;
	public static int good_person
		= 0x7f1106e4;
	public static int google_plus_client_inavailable
		= 0x7f1106e5;
	public static int googleplus
		= 0x7f1106e6;
	public static int goto_settings
		= 0x7f1106e7;
	/**
	 * gt4_ names precede gt_ names because '4' (52) sorts below '_' (95). These six take
	 * 0x7f1106e8 to 0x7f1106ed, and gt_one_login_auth_btn continues at 0x7f1106ee.
	 */
	public static int gt4_device_not_supported
		= 0x7f1106e8;
	public static int gt4_parameter_config_error
		= 0x7f1106e9;
	public static int gt4_user_cancel
		= 0x7f1106ea;
	public static int gt4_web_callback_error
		= 0x7f1106eb;
	public static int gt4_web_view_load_error
		= 0x7f1106ec;
	public static int gt4_web_view_ssl_error
		= 0x7f1106ed;
	public static int gt_one_login_auth_btn
		= 0x7f1106ee;
	public static int gt_one_login_back
		= 0x7f1106ef;
	public static int gt_one_login_checked
		= 0x7f1106f0;

    /**
     * Declarations return to one per line here, and numbering carries on unbroken from
     * gt_one_login_checked (0x7f1106f0): this field is 0x7f1106f1. The gt_one_login_ group totals
     * 19 fields, 0x7f1106ee through 0x7f110700.
     */
    public static int gt_one_login_slogan_cm=0x7f1106f1;
    public static int gt_one_login_slogan_ct=0x7f1106f2;
    public static int gt_one_login_slogan_cu=0x7f1106f3;
    public static int gt_one_login_switch_account=0x7f1106f4;
    public static int gt_one_login_term_agree=0x7f1106f5;
    public static int gt_one_login_term_connect_1=0x7f1106f6;
    public static int gt_one_login_term_connect_2=0x7f1106f7;
    public static int gt_one_login_term_connect_3=0x7f1106f8;
    public static int gt_one_login_term_connect_4=0x7f1106f9;
    public static int gt_one_login_term_disagree=0x7f1106fa;
    public static int gt_one_login_term_guidelines=0x7f1106fb;
    public static int gt_one_login_term_name_cm=0x7f1106fc;
    public static int gt_one_login_term_name_ct=0x7f1106fd;
    public static int gt_one_login_term_name_cu=0x7f1106fe;
    public static int gt_one_login_terms_unchecked_toast=0x7f1106ff;
    public static int gt_one_login_unchecked=0x7f110700;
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
     * The head_operator_ block covers 0x7f110710 to 0x7f110723, which is 0x13 = 19 steps, so 20
     * fields.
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
    /**
     * The seven hms_ fields take 0x7f11072c to 0x7f110732. hms_spoof_hints closes the first run:
     * its 880 fields span 0x7f1103c3 to 0x7f110732, a difference of 0x36f = 879.
     */
    public static int hms_apk_not_installed_hints=0x7f11072c;
    public static int hms_bindfaildlg_message=0x7f11072d;
    public static int hms_bindfaildlg_title=0x7f11072e;
    public static int hms_confirm=0x7f11072f;
    public static int hms_is_spoof=0x7f110730;
    public static int hms_push_channel=0x7f110731;
    public static int hms_spoof_hints=0x7f110732;
    /**
     * Values stop stepping by one here. hms_spoof_hints is 0x7f110732 but home_all is 0x7f110735,
     * so two values are skipped. The next field jumps to 0x7f110760, leaving 42 values unused. No
     * field in this class holds any value in these gaps, so the next id cannot be found by adding
     * one to the previous line.
     */
    public static int home_all=0x7f110735;
    public static int home_live_card_link_tip=0x7f110760;
    /**
     * After home_live_card_link_tip at 0x7f110760, this field is 0x7f11078d, skipping 44 values.
     * home_search_hot_title then follows at 0x7f11078e, one step on.
     */
    public static int home_search_history_title=0x7f11078d;
    public static int home_search_hot_title=0x7f11078e;
    /**
     * This field is 0x7f110790, one value past 0x7f11078e. home_search_txt then jumps to
     * 0x7f110797 and hot_program_listeners to 0x7f11079e, each leaving six values unused.
     */
    public static int home_search_live_opening_title=0x7f110790;
    public static int home_search_txt=0x7f110797;
    public static int hot_program_listeners=0x7f11079e;
    public static int hot_voice_room=0x7f11079f;
    public static int how_much_friend_is_playing=0x7f1107a0;
    public static int hunter=0x7f1107a1;
    public static int hwpush_ability_value=0x7f1107a2;
    /**
     * hwpush_ability_value is 0x7f1107a2 and this field is 0x7f1107b4, which is 0x12 = 18 steps,
     * so 17 values are skipped. i_want_play then moves a further 0x18 = 24 steps to 0x7f1107cc.
     */
    public static int hy_channel_name_default=0x7f1107b4;
    public static int i_want_play=0x7f1107cc;
    /**
     * The second consecutive run starts here. This field is 0x7f1107cd, one past i_want_play, and
     * each later field adds one up to ic_unfold at 0x7f11093d: 0x93d − 0x7cd = 0x170 = 368 steps,
     * so 369 fields.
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
    /**
     * The ic_dialog_ block holds 24 fields, 0x7f1107ff through ic_dialog_wechat_moment at
     * 0x7f110816 (0x17 = 23 steps).
     */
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
     * Numeric suffixes do not predict values. The order is by character code, so ic_interest_10
     * (0x7f110853) and ic_interest_11 (0x7f110854) come before ic_interest_2 (0x7f110855), and
     * ic_interest_9 is last at 0x7f11085c.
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
    /**
     * The ic_live_ block runs from 0x7f110867 to ic_live_unlock_room at 0x7f1108a3, which is 0x3c
     * = 60 steps, so 61 fields. ic_liveend_close follows at 0x7f1108a4 because '_' (95) sorts
     * below 'e' (101).
     */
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
    /**
     * The unsuffixed ic_sound_effct_play (0x7f110922) precedes ic_sound_effct_play1 (0x7f110923)
     * because the shorter name sorts first. The run ends at ic_sound_effct_play8, 0x7f11092a,
     * which is 8 steps later.
     */
    public static int ic_sound_effct_play=0x7f110922;
    public static int ic_sound_effct_play1=0x7f110923;
    public static int ic_sound_effct_play2=0x7f110924;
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
    /**
     * This is the largest value in the class, 0x7f11093d = 2131822909. The smallest, 0x7f1103c3,
     * is 2131821507. Both are below Integer.MAX_VALUE (2147483647), so every id here is a positive
     * int and ordinary signed comparison orders them. The span covers 1403 values, but only 1262
     * fields exist, so 141 values inside that range belong to no field here.
     */
    public static int ic_unfold=0x7f11093d;
}
