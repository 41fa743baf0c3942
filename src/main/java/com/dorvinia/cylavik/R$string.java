/*
 * Holds one public static int for each string resource name, and nothing else: there are no
 * methods, no instances and no state besides these fields. Each value packs a package byte of
 * 0x7f, a type byte of 0x11 and a 16-bit entry index. Android calls such as
 * Resources.getString(int) or TextView.setText(int) take such an ID and return or show the text
 * for the current configuration. Every field is assigned during class initialization, which the
 * first read of any one of them triggers, so no call order is needed. Most neighbouring fields
 * differ by exactly one, so a value is fixed by where the name falls in the order and not by its
 * meaning.
 */
package com.dorvinia.cylavik;

// String resource ID constants.
public final class R$string {
  /**
   * Take 0x7f110472 as an example. value >>> 24 gives 0x7f, (value >>> 16) & 0xff gives 0x11, and
   * value & 0xffff gives 0x0472, which is entry 1138. In decimal the whole ID is 2131821682. The
   * top bit is clear, so the int is positive. Because every field here shares the 0x7f11 upper
   * half, a plain signed comparison of two IDs orders them the same way as their entry indexes.
   */
  public static int default_mini_prop_ranks_item_2=0x7f110472;
  /**
   * None of these fields is final, so none is a compile-time constant. Java rejects them as case
   * labels in a switch, so code must branch on them with if and equals tests. Each read loads the
   * field at run time rather than a number copied into the calling class. Being public and
   * non-final, they can be assigned from anywhere; the numbers written here are the values set
   * when the class initializes.
   */
  public static int default_mini_prop_ranks_title=0x7f110473;
  public static int default_mode=0x7f110474;
  public static int default_popup_window_title=0x7f110475;
  /**
   * define_roundedimageview is 0x476. It follows the default_ names because at the fourth
   * character 'i' sorts after 'a'. It precedes delTag because at the third character 'f' sorts
   * before 'l'. Each such step adds exactly one to the previous value, 0x475.
   */
  public static int define_roundedimageview=0x7f110476;
  /**
   * delTag (0x477) lands ahead of delete (0x478). After the shared "del", the uppercase 'T' has
   * code 0x54, which is lower than the lowercase 'e' at 0x65, so this ordering puts capitals
   * before small letters. A case-insensitive comparison would instead have placed delTag after
   * every name beginning with "dele".
   */
  public static int delTag=0x7f110477;
  /**
   * delete is a prefix of the two names after it. A prefix sorts before any longer name that
   * extends it, so delete takes 0x478 and deleteToken takes 0x479.
   */
  public static int delete=0x7f110478;
  /**
   * deleteToken (0x479) comes before delete_all_trend_msg (0x47a). After the shared "delete", 'T'
   * (0x54) is lower than '_' (0x5f). The underscore sits above every digit and capital letter but
   * below every small letter, and that decides many of the positions that follow.
   */
  public static int deleteToken=0x7f110479;
  public static int delete_all_trend_msg=0x7f11047a;
  public static int delete_conversation=0x7f11047b;
  public static int delete_conversation_msg=0x7f11047c;
  public static int delete_draft=0x7f11047d;
  /**
   * The four delete_history_program_dialog_tips names take 0x47e to 0x481: the bare name first,
   * then _cancel, _content and _ok in letter order. The delete_program_dialog_tips group repeats
   * that suffix order at 0x483 to 0x486, five above. That distance exists only because
   * delete_moment_msg (0x482) and three of these names sit between the two bases, so it is not a
   * rule a caller can add.
   */
  public static int delete_history_program_dialog_tips=0x7f11047e;
  public static int delete_history_program_dialog_tips_cancel=0x7f11047f;
  public static int delete_history_program_dialog_tips_content=0x7f110480;
  public static int delete_history_program_dialog_tips_ok=0x7f110481;
  public static int delete_moment_msg=0x7f110482;
  public static int delete_program_dialog_tips=0x7f110483;
  public static int delete_program_dialog_tips_cancel=0x7f110484;
  public static int delete_program_dialog_tips_content=0x7f110485;
  public static int delete_program_dialog_tips_ok=0x7f110486;
  /**
   * delete_success (0x487) is the last name that continues with an underscore. deleting follows at
   * 0x488 because at the sixth character 'e' sorts before 'i', not because of the underscore.
   */
  public static int delete_success=0x7f110487;
  public static int deleting=0x7f110488;
  /**
   * The denounce_ names run from 0x489 to 0x490, eight values grouped by subject: comment, feed,
   * then program. Within the program group the suffixes fall in letter order, so _failure (0x48d)
   * comes before _message, _success and _title (0x490).
   */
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
   * The diagnosis_ names form one block of 39 values, from 0x492 to 0x4b8. The last minus the
   * first is 0x26, which is 38 steps. Nothing in the block is grouped by function; a wait text
   * such as diagnosis_connwait (0x499) sits next to diagnosis_conntype, not next to the other wait
   * texts.
   */
  public static int diagnosis_addipv4=0x7f110492;
  public static int diagnosis_addipv6=0x7f110493;
  public static int diagnosis_back=0x7f110494;
  public static int diagnosis_complete=0x7f110495;
  /**
   * diagnosis_connInfo (0x496) precedes diagnosis_connect (0x497) because the capital 'I' (0x49)
   * is below 'e' (0x65). diagnosis_conntype (0x498) comes after both because 't' is above 'e'.
   * diagnosis_netInfo, diagnosis_nettype and diagnosis_netwait follow the same rule at 0x4a4 to
   * 0x4a6.
   */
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
  /**
   * diagnosis_ipv4 and diagnosis_ipv6 are 0x4a0 and 0x4a1. The same holds for the _addipv pair
   * (0x492, 0x493) and the _portipv pair (0x4a9, 0x4aa): in each pair the v6 ID is the v4 ID plus
   * one, because '4' sorts just before '6'.
   */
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
  /**
   * The four diagnosis_score_ names fall in letter order: bad 0x4ad, good 0x4ae, medium 0x4af and
   * unavailable 0x4b0. That is not a quality order, since medium's ID is larger than good's.
   * Comparing these IDs with < or > therefore does not rank the scores.
   */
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
   * The six dialog_barrage_ names take 0x4b9 to 0x4be. For each subject the _content name comes
   * one below the _title name because 'c' sorts before 't'. For example,
   * dialog_barrage_delete_content is 0x4ba and dialog_barrage_delete_title is 0x4bb.
   */
  public static int dialog_barrage_cancel_title=0x7f1104b9;
  public static int dialog_barrage_delete_content=0x7f1104ba;
  public static int dialog_barrage_delete_title=0x7f1104bb;
  public static int dialog_barrage_ok_title=0x7f1104bc;
  public static int dialog_barrage_out_date_content=0x7f1104bd;
  public static int dialog_barrage_out_date_title=0x7f1104be;
  public static int dialog_buy_barrage_title=0x7f1104bf;
  /**
   * The dialog_buy_ names run from 0x4bf to 0x4c4. dialog_buy_use_time_s (0x4c4) is exactly one
   * above dialog_buy_use_time (0x4c3), because the shorter name is a prefix of the longer one and
   * sorts right before it.
   */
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
  /**
   * dialog_not_buy_now (0x4cf) lies between dialog_new_version_title (0x4ce) and dialog_pay_money
   * (0x4d0). It sorts under "not" and so sits thirteen places above dialog_buy_now (0x4c2). Names
   * with related meanings can therefore get IDs far apart.
   */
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
  /**
   * dialot_buy_barrage_content takes 0x4e0, after every dialog_ name. At the sixth character 't'
   * sorts after 'g', so this ID does not sit in the dialog_buy_ range from 0x4bf to 0x4c4.
   */
  public static int dialot_buy_barrage_content=0x7f1104e0;
  public static int display_all_barrage_skin_title=0x7f1104e1;
  /**
   * done (0x4e2) comes before done_num (0x4e3) because a prefix sorts first.
   * dont_have_legalperson_card (0x4e4) comes after both, since at the fourth character 'e' is
   * below 't'.
   */
  public static int done=0x7f1104e2;
  public static int done_num=0x7f1104e3;
  public static int dont_have_legalperson_card=0x7f1104e4;
  public static int douban=0x7f1104e5;
  /**
   * down_load_failed (0x4e6) and its _lack_permission form (0x4e7) precede every download name.
   * After "down", '_' (0x5f) is below 'l' (0x6c).
   */
  public static int down_load_failed=0x7f1104e6;
  public static int down_load_failed_lack_permission=0x7f1104e7;
  /**
   * The download_ names form a block of 38 values, from 0x4e8 to 0x50d. The downloaded_ names
   * follow at 0x50e because '_' sorts below 'e'. The downloading_ names come after those at 0x514
   * because 'e' sorts below 'i'.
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
  /**
   * download_path (0x4fa) is followed by its seven longer forms at 0x4fb to 0x501, ending with
   * download_path_title. download_paused_msg follows at 0x502 because "pat" sorts before "pau".
   */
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
  /**
   * The six downloaded_ names run from 0x50e to 0x513. Their order follows the text after the
   * prefix: header_edit, header_search, header_title_info, program_manage_title, txt and
   * voice_tab.
   */
  public static int downloaded_header_edit=0x7f11050e;
  public static int downloaded_header_search=0x7f11050f;
  public static int downloaded_header_title_info=0x7f110510;
  public static int downloaded_program_manage_title=0x7f110511;
  public static int downloaded_txt=0x7f110512;
  public static int downloaded_voice_tab=0x7f110513;
  /**
   * The ten downloading_ names run from 0x514 to 0x51d. The pause and start speed texts are not
   * neighbours: downloading_pause_speed is 0x517 and downloading_start_speed is 0x51d, because the
   * program_ names sort between them.
   */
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
  /**
   * The draft_confir_dialog_ names take 0x51e to 0x521 in suffix order: cancel, confirm_draft,
   * hint, title. draft_list_tips (0x522) and draft_title (0x523) follow them because 'c' sorts
   * below 'l', which sorts below 't'.
   */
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
   * The dtf_ names form the largest group in this stretch: 101 values from 0x529 to 0x58d, since
   * 0x58d minus 0x529 is 0x64, or 100. Subgroups such as the message boxes, OCR and permission
   * texts follow one another only because of letter order.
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
  /**
   * The eight dtf_message_box_btn_ names run from 0x53d to 0x544. Inside them, _retry (0x542)
   * comes before _retry_exit (0x543) and _retry_ok (0x544), because the bare form is a prefix of
   * both.
   */
  public static int dtf_message_box_btn_cancel_tip=0x7f11053d;
  public static int dtf_message_box_btn_confirm=0x7f11053e;
  public static int dtf_message_box_btn_exit=0x7f11053f;
  public static int dtf_message_box_btn_i_know=0x7f110540;
  public static int dtf_message_box_btn_ok_tip=0x7f110541;
  public static int dtf_message_box_btn_retry=0x7f110542;
  public static int dtf_message_box_btn_retry_exit=0x7f110543;
  public static int dtf_message_box_btn_retry_ok=0x7f110544;
  /**
   * The message and title groups do not line up. The dtf_message_box_message_ names take 0x545 to
   * 0x54f, eleven values, while the title names take 0x550 to 0x559, ten values. So
   * message_network (0x547) to title_network (0x552) is eleven, but message_sys_error (0x54e) to
   * title_sys_error (0x558) is ten. Look up each ID by its own name.
   */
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
  /**
   * The four bottom tip names take 0x55c to 0x55f, and each _simple form is one above its base:
   * back 0x55c, back_simple 0x55d, front 0x55e, front_simple 0x55f. The matching top tip names are
   * much later, at 0x576 and 0x577.
   */
  public static int dtf_ocr_bottom_tips_back=0x7f11055c;
  public static int dtf_ocr_bottom_tips_back_simple=0x7f11055d;
  public static int dtf_ocr_bottom_tips_front=0x7f11055e;
  public static int dtf_ocr_bottom_tips_front_simple=0x7f11055f;
  public static int dtf_ocr_camera_permission_not_granted=0x7f110560;
  public static int dtf_ocr_camera_permission_warm_tip=0x7f110561;
  public static int dtf_ocr_exit_and_retry=0x7f110562;
  public static int dtf_ocr_exit_tip_message=0x7f110563;
  public static int dtf_ocr_face_guid_loading=0x7f110564;
  public static int dtf_ocr_idcard_identity_error=0x7f110565;
  public static int dtf_ocr_idcard_identity_loading=0x7f110566;
  public static int dtf_ocr_idcard_identity_timeout=0x7f110567;
  public static int dtf_ocr_idcard_identity_timeout_tips=0x7f110568;
  /**
   * dtf_ocr_idcard_info_certname (0x569) precedes dtf_ocr_idcard_info_certno (0x56a) because at
   * the first differing character 'a' sorts below 'o'. dtf_ocr_idcard_info_confirm (0x56b) follows
   * them.
   */
  public static int dtf_ocr_idcard_info_certname=0x7f110569;
  public static int dtf_ocr_idcard_info_certno=0x7f11056a;
  public static int dtf_ocr_idcard_info_confirm=0x7f11056b;
  public static int dtf_ocr_idcard_photo_tips=0x7f11056c;
  public static int dtf_ocr_idcard_photo_unsatisfied=0x7f11056d;
  public static int dtf_ocr_idcard_photo_unsatisfied_tips=0x7f11056e;
  public static int dtf_ocr_idcard_re_identity=0x7f11056f;
  public static int dtf_ocr_idcard_re_take_photo=0x7f110570;
  public static int dtf_ocr_identity_too_many_try=0x7f110571;
  public static int dtf_ocr_take_photo_back_tips=0x7f110572;
  public static int dtf_ocr_take_photo_front_tips=0x7f110573;
  public static int dtf_ocr_take_photo_tips=0x7f110574;
  public static int dtf_ocr_take_requirements=0x7f110575;
  public static int dtf_ocr_top_tips_back=0x7f110576;
  public static int dtf_ocr_top_tips_front=0x7f110577;
  /**
   * The six dtf_permission_ names run from 0x578 to 0x57d in the order audio, camera, content,
   * screen_record, sdk_name, title. So the title text has the highest ID of the set, not the
   * lowest.
   */
  public static int dtf_permission_audio=0x7f110578;
  public static int dtf_permission_camera=0x7f110579;
  public static int dtf_permission_content=0x7f11057a;
  public static int dtf_permission_screen_record=0x7f11057b;
  public static int dtf_permission_sdk_name=0x7f11057c;
  public static int dtf_permission_title=0x7f11057d;
  /**
   * dtf_right_yaw_guide (0x57e) is 66 places above dtf_left_yaw_guide (0x53c), since 0x57e minus
   * 0x53c is 0x42. The two static_message yaw names, by contrast, are neighbours at 0x580 and
   * 0x581, because only "left" and "right" differ between them.
   */
  public static int dtf_right_yaw_guide=0x7f11057e;
  public static int dtf_stack_time=0x7f11057f;
  public static int dtf_static_message_left_yaw_liveness=0x7f110580;
  public static int dtf_static_message_right_yaw_liveness=0x7f110581;
  public static int dtf_tantan_top_tip_text=0x7f110582;
  public static int dtf_topText_do_photinus=0x7f110583;
  /**
   * dtf_wish_dlg_exit (0x584) comes first, then _cancel, _msg and _title at 0x585 to 0x587. The
   * dtf_wish_message_box_ names follow from 0x588 to 0x58d because "dlg" sorts before "message".
   */
  public static int dtf_wish_dlg_exit=0x7f110584;
  public static int dtf_wish_dlg_exit_cancel=0x7f110585;
  public static int dtf_wish_dlg_exit_msg=0x7f110586;
  public static int dtf_wish_dlg_exit_title=0x7f110587;
  public static int dtf_wish_message_box_message_permission_not_granted=0x7f110588;
  public static int dtf_wish_message_box_message_screen_not_support=0x7f110589;
  public static int dtf_wish_message_box_message_space_not_enough=0x7f11058a;
  public static int dtf_wish_message_box_message_system_not_support=0x7f11058b;
  public static int dtf_wish_message_box_title_failed=0x7f11058c;
  public static int dtf_wish_message_box_title_sys_not_support=0x7f11058d;
  public static int dummy_button=0x7f11058e;
  public static int dummy_content=0x7f11058f;
  /**
   * dynamic_image_1 is 0x590 and edit_album is 0x591. The entry index carries on by one across the
   * change of first letter from 'd' to 'e'.
   */
  public static int dynamic_image_1=0x7f110590;
  public static int edit_album=0x7f110591;
  public static int edit_collect_manage=0x7f110592;
  public static int edit_fm_auditing=0x7f110593;
  /**
   * The six edit_fm_ names take 0x593 to 0x598, ending with edit_fm_title. The info_auditing form
   * (0x596) is three above the bare edit_fm_auditing (0x593), because the fail_cover and
   * has_comfirmed names sort between them.
   */
  public static int edit_fm_fail_cover_invalid_msg=0x7f110594;
  public static int edit_fm_has_comfirmed=0x7f110595;
  public static int edit_fm_info_auditing=0x7f110596;
  public static int edit_fm_op_fail_title=0x7f110597;
  public static int edit_fm_title=0x7f110598;
  public static int edit_my_profile=0x7f110599;
  /**
   * edit_playlist (0x59a) is followed by its three dialog names at 0x59b to 0x59d.
   * edit_profile_title (0x59e) then precedes edit_program_title (0x59f) because 'f' sorts before
   * 'g'.
   */
  public static int edit_playlist=0x7f11059a;
  public static int edit_playlist_dialog_content=0x7f11059b;
  public static int edit_playlist_dialog_ok=0x7f11059c;
  public static int edit_playlist_dialog_title=0x7f11059d;
  public static int edit_profile_title=0x7f11059e;
  public static int edit_program_title=0x7f11059f;
  public static int edit_record_open_live_error_tip=0x7f1105a0;
  /**
   * email (0x5a1), email_address (0x5a2), email_address_hint (0x5a3) and email_subject (0x5a4)
   * show nested prefixes. Each shorter name comes just before the names that extend it.
   */
  public static int email=0x7f1105a1;
  public static int email_address=0x7f1105a2;
  public static int email_address_hint=0x7f1105a3;
  public static int email_subject=0x7f1105a4;
  /**
   * emoji_1 (0x5a5) precedes empty (0x5a6) because at the third character 'o' sorts below 'p'. The
   * five empty_ names then follow from 0x5a7 to 0x5ab.
   */
  public static int emoji_1=0x7f1105a5;
  public static int empty=0x7f1105a6;
  public static int empty_collect_list=0x7f1105a7;
  public static int empty_conversations=0x7f1105a8;
  public static int empty_download_list=0x7f1105a9;
  public static int empty_downloading_list=0x7f1105aa;
  public static int empty_quns=0x7f1105ab;
  public static int enable_sd_card=0x7f1105ac;
  public static int enter_in_room=0x7f1105ad;
  public static int enter_qun=0x7f1105ae;
  public static int entmode_income=0x7f1105af;
  /**
   * error (0x5b0) heads its group, followed by error_camera, error_file_not_exist and
   * error_icon_content_description at 0x5b1 to 0x5b3.
   */
  public static int error=0x7f1105b0;
  public static int error_camera=0x7f1105b1;
  public static int error_file_not_exist=0x7f1105b2;
  public static int error_icon_content_description=0x7f1105b3;
  public static int evernote=0x7f1105b4;
  public static int every_one_is_podcast=0x7f1105b5;
  public static int exist_order_status_paying=0x7f1105b6;
  /**
   * The exit names run from exit (0x5b7) to exit_tost (0x5c3), thirteen values. The exo_ names
   * start at 0x5c4 because at the third character 'i' sorts below 'o'.
   */
  public static int exit=0x7f1105b7;
  public static int exit_add_album_content=0x7f1105b8;
  public static int exit_add_album_title=0x7f1105b9;
  public static int exit_app=0x7f1105ba;
  public static int exit_confirm_toast=0x7f1105bb;
  public static int exit_edit_content_title=0x7f1105bc;
  public static int exit_pub_program_content=0x7f1105bd;
  public static int exit_pub_program_title=0x7f1105be;
  public static int exit_qun=0x7f1105bf;
  public static int exit_qun_msg=0x7f1105c0;
  public static int exit_sns_msg=0x7f1105c1;
  public static int exit_sns_success=0x7f1105c2;
  public static int exit_tost=0x7f1105c3;
  /**
   * The nine exo_download_ names run from 0x5c4 to 0x5cc. The three paused forms are adjacent, at
   * 0x5c9 to 0x5cb, with the bare _paused first and then _for_network and _for_wifi.
   */
  public static int exo_download_completed=0x7f1105c4;
  public static int exo_download_description=0x7f1105c5;
  public static int exo_download_downloading=0x7f1105c6;
  public static int exo_download_failed=0x7f1105c7;
  public static int exo_download_notification_channel_name=0x7f1105c8;
  public static int exo_download_paused=0x7f1105c9;
  public static int exo_download_paused_for_network=0x7f1105ca;
  public static int exo_download_paused_for_wifi=0x7f1105cb;
  public static int exo_download_removing=0x7f1105cc;
  public static int exposed_dropdown_menu_content_description=0x7f1105cd;
  public static int fab_transformation_scrim_behavior=0x7f1105ce;
  public static int fab_transformation_sheet_behavior=0x7f1105cf;
  public static int face_guide_url=0x7f1105d0;
  public static int facebook=0x7f1105d1;
  public static int fail_to_create_folder=0x7f1105d2;
  /**
   * fansLabel (0x5d3) precedes fans_count (0x5d4) because the capital 'L' (0x4c) sorts below '_'
   * (0x5f). All the fans_ names then follow up to fans_ranks_head_title at 0x5db.
   */
  public static int fansLabel=0x7f1105d3;
  public static int fans_count=0x7f1105d4;
  public static int fans_draft=0x7f1105d5;
  public static int fans_group=0x7f1105d6;
  public static int fans_group_in=0x7f1105d7;
  public static int fans_group_join=0x7f1105d8;
  public static int fans_list_empty=0x7f1105d9;
  public static int fans_offer_ranks=0x7f1105da;
  public static int fans_ranks_head_title=0x7f1105db;
  public static int fastscroll__app_name=0x7f1105dc;
  /**
   * fav_fm_collect_count is 0x5dd and its _zero form is 0x5de. When one of the two is chosen from
   * a count, for example the _zero ID when the count is 0, the choice must name the field. It
   * cannot come from arithmetic on the count.
   */
  public static int fav_fm_collect_count=0x7f1105dd;
  public static int fav_fm_collect_count_zero=0x7f1105de;
  public static int fav_fm_download_count=0x7f1105df;
  public static int fav_fm_login_now=0x7f1105e0;
  public static int fav_fm_play_history=0x7f1105e1;
  public static int fav_fm_program=0x7f1105e2;
  public static int fav_fm_program_info_format=0x7f1105e3;
  /**
   * fav_fm_radio (0x5e4) is followed by fav_fm_radio_empty (0x5e5), then _empty_1 (0x5e6) and
   * _empty_2 (0x5e7). The numbered forms come after the bare _empty because it is their prefix.
   */
  public static int fav_fm_radio=0x7f1105e4;
  public static int fav_fm_radio_empty=0x7f1105e5;
  public static int fav_fm_radio_empty_1=0x7f1105e6;
  public static int fav_fm_radio_empty_2=0x7f1105e7;
  public static int fav_fm_recommend_for_you=0x7f1105e8;
  public static int fav_fm_sub_new=0x7f1105e9;
  public static int fav_fm_subscribe_podcast=0x7f1105ea;
  public static int fav_fm_subscribe_podcast_count=0x7f1105eb;
  public static int fav_fm_unlogin_text_tip=0x7f1105ec;
  public static int fav_fm_view_all_programs=0x7f1105ed;
  public static int fav_fm_view_history=0x7f1105ee;
  /**
   * february (0x5ef) lies between fav_fm_view_history (0x5ee) and feed (0x5f0). "fa" sorts below
   * "fe", and within "fe" the letter 'b' sorts below 'e'.
   */
  public static int february=0x7f1105ef;
  public static int feed=0x7f1105f0;
  /**
   * The six feed_comment_more_options_ names take 0x5f1 to 0x5f6: ban, delete, delete_content,
   * delete_title, reply, report. The two longer delete forms come right after the bare delete.
   */
  public static int feed_comment_more_options_ban=0x7f1105f1;
  public static int feed_comment_more_options_delete=0x7f1105f2;
  public static int feed_comment_more_options_delete_content=0x7f1105f3;
  public static int feed_comment_more_options_delete_title=0x7f1105f4;
  public static int feed_comment_more_options_reply=0x7f1105f5;
  public static int feed_comment_more_options_report=0x7f1105f6;
  public static int feed_content=0x7f1105f7;
  public static int feed_content_error=0x7f1105f8;
  public static int feed_content_error_title=0x7f1105f9;
  public static int feed_delete_item_content=0x7f1105fa;
  public static int feed_delete_item_title=0x7f1105fb;
  public static int feed_delete_list_content=0x7f1105fc;
  public static int feed_join_sns=0x7f1105fd;
  public static int feed_list_empty=0x7f1105fe;
  public static int feed_more_need_join_sns=0x7f1105ff;
  public static int feed_more_options_ban_content=0x7f110600;
  /**
   * feed_more_options_ban_title holds 0x7f110601, entry 1537, the highest value in the first block
   * of fields. The fields that follow start from a different value, so adding one to this ID does
   * not give the next declared field.
   */
  public static int feed_more_options_ban_title=0x7f110601;

    /**
     * From here to ic_sound_effct_play6 the values rise by one per field, from 0x783 to 0x928.
     * That is 0x1a5 steps, or 422 fields.
     */
    public static int home_room_main_feed_hot_title = 0x7f110783;
    public static int home_room_main_feed_personal_title = 0x7f110784;
    public static int home_room_main_feed_title = 0x7f110785;
    public static int home_room_main_tab_bar_hot_title = 0x7f110786;
    public static int home_room_main_tab_bar_recommend_title = 0x7f110787;
    public static int home_room_personal_type_label = 0x7f110788;
    /**
     * home_room_rank_hot_rank_default_content (0x789) and _title (0x78a) come first, then
     * home_room_rank_ic_more (0x78b) and home_room_rank_more (0x78c). After "home_room_rank_", 'h'
     * sorts below 'i', which sorts below 'm'.
     */
    public static int home_room_rank_hot_rank_default_content = 0x7f110789;
    public static int home_room_rank_hot_rank_default_title = 0x7f11078a;
    public static int home_room_rank_ic_more = 0x7f11078b;
    public static int home_room_rank_more = 0x7f11078c;
    /**
     * The eleven home_search_ names run from 0x78d to 0x797. home_search_tab_live_room (0x795) and
     * home_search_tab_user (0x796) are adjacent, and home_search_txt (0x797) follows them because
     * "ta" sorts below "tx".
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
    /**
     * The gender pair takes 0x799 for _man and 0x79a for _women, in letter order. A choice between
     * them has to name one field or the other.
     */
    public static int home_trend_player_gender_man = 0x7f110799;
    public static int home_trend_player_gender_women = 0x7f11079a;
    public static int home_upload_log_done = 0x7f11079b;
    public static int home_user_ban_logout_tip = 0x7f11079c;
    public static int home_user_singing = 0x7f11079d;
    /**
     * hot_program_listeners (0x79e) and hot_voice_room (0x79f) come before
     * how_much_friend_is_playing (0x7a0) because 't' sorts below 'w', and hunter (0x7a1) follows
     * because "ho" sorts below "hu".
     */
    public static int hot_program_listeners = 0x7f11079e;
    public static int hot_voice_room = 0x7f11079f;
    public static int how_much_friend_is_playing = 0x7f1107a0;
    public static int hunter = 0x7f1107a1;
    public static int hwpush_ability_value = 0x7f1107a2;
    /**
     * The seventeen hy_call_ names run from 0x7a3 to 0x7b3. The two hang-up dialog content forms
     * are adjacent at 0x7aa (_for_anchor) and 0x7ab (_for_user), so a role check picks between IDs
     * that differ by one but must still name each field.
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
    /**
     * hy_channel_name_default (0x7b4) falls between the hy_call_ and hy_small_game_ groups. After
     * "hy_c", 'a' sorts below 'h', and "hy_ch" sorts below "hy_s".
     */
    public static int hy_channel_name_default = 0x7f1107b4;
    /**
     * The nineteen hy_small_game_ names run from 0x7b5 to 0x7c7. Their ten game_type_ names take
     * 0x7bd to 0x7c6 in letter order, so _type_unknown (0x7c4) lies inside the range, between
     * snake_adventure and who_is_spy, and not at either end.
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
    /**
     * The four hy_view_room_ names take 0x7c8 to 0x7cb. The icon name comes first, then the three
     * state_avatar names: in_room, living and online.
     */
    public static int hy_view_room_icon_avatar_wave = 0x7f1107c8;
    public static int hy_view_room_state_avatar_in_room = 0x7f1107c9;
    public static int hy_view_room_state_avatar_living = 0x7f1107ca;
    public static int hy_view_room_state_avatar_online = 0x7f1107cb;
    /**
     * i_want_play (0x7cc) comes before every ic_ name because, after 'i', '_' (0x5f) sorts below
     * 'c' (0x63).
     */
    public static int i_want_play = 0x7f1107cc;
    /**
     * The ic_ names run from here, 0x7cd, to ic_sound_effct_play6 at 0x928. That is 0x15b steps,
     * or 348 fields.
     */
    public static int ic_active_fan_allfollow = 0x7f1107cd;
    public static int ic_active_fan_follow = 0x7f1107ce;
    public static int ic_active_fan_unfollow = 0x7f1107cf;
    public static int ic_active_followed = 0x7f1107d0;
    public static int ic_active_unfollow = 0x7f1107d1;
    /**
     * ic_add (0x7d2) is followed by ic_add_circle, ic_add_friend and ic_add_material at 0x7d3 to
     * 0x7d5.
     */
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
    /**
     * ic_barrage_off (0x7de) comes before ic_barrage_on (0x7df) because 'f' sorts below 'n'. A
     * toggle must pick the field by name, for example on ? ic_barrage_on : ic_barrage_off, which
     * gives 0x7df or 0x7de.
     */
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
    /**
     * ic_check_circle_o (0x7ef) precedes ic_checkbox_no_selected (0x7f0) because '_' sorts below
     * 'b'. Within the checkbox pair, "no_selected" sorts below "selected", so the unselected ID is
     * the lower one.
     */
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
    /**
     * The ic_dialog_ names form a block of 24 values, from 0x7ff to 0x816. The 0x0800 entry,
     * ic_dialog_collect, falls inside that block, so a change in the third hex digit does not mark
     * a group boundary.
     */
    public static int ic_dialog_chat = 0x7f1107ff;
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
    /**
     * ic_down (0x81b), ic_down_allow (0x81c) and ic_down_mic (0x81d) come before ic_download_done
     * (0x81e). After "ic_down", '_' sorts below 'l'.
     */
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
    /**
     * ic_emoji is 0x829 and ic_emoji_1 is 0x82a. ic_empty (0x82b) follows them because at the
     * sixth character 'o' sorts below 'p'.
     */
    public static int ic_emoji = 0x7f110829;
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
    /**
     * ic_female (0x836) and ic_male (0x8b1) are 123 places apart: 0x8b1 minus 0x836 is 0x7b.
     * ic_pb_female and ic_pb_male are neighbours at 0x8d0 and 0x8d1, because only those words
     * differ.
     */
    public static int ic_female = 0x7f110836;
    /**
     * ic_follow (0x837) and ic_followed (0x838) are a prefix pair. The similar ic_active_followed
     * sits at 0x7d0, in a different part of the list.
     */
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
     * The twelve ic_interest_ names sort character by character: _0 at 0x851, _1 at 0x852, _10 and
     * _11 at 0x853 and 0x854, then _2 to _9 at 0x855 to 0x85c. ic_interest_0 plus 2 therefore
     * gives 0x853, which is _10, not _2.
     */
    public static int ic_interest_0 = 0x7f110851;
    public static int ic_interest_1 = 0x7f110852;
    public static int ic_interest_10 = 0x7f110853;
    public static int ic_interest_11 = 0x7f110854;
    /**
     * For n from 2 to 9 the ID is ic_interest_0 plus n plus 2. For n = 2 that is 0x851 + 4 =
     * 0x855, and for n = 9 it is 0x851 + 11 = 0x85c. For n = 0 or 1 the offset is just n, and for
     * 10 or 11 it is n minus 8.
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
     * ic_interest_label_add (0x85d) follows ic_interest_9 because the digit '9' (0x39) sorts below
     * the letter 'l'. The numbered run therefore ends at 0x85c.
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
    /**
     * The ic_live_ names run from 0x867 to 0x8a3, 61 values. ic_liveend_close (0x8a4) comes after
     * all of them because, after "ic_live", '_' sorts below 'e'.
     */
    public static int ic_live_asmr_mode_off = 0x7f110867;
    public static int ic_live_asmr_mode_on = 0x7f110868;
    public static int ic_live_ban_list = 0x7f110869;
    public static int ic_live_bottom_share = 0x7f11086a;
    public static int ic_live_bulletin = 0x7f11086b;
    public static int ic_live_common_nothing = 0x7f11086c;
    /**
     * The eleven ic_live_control_ names take 0x86d to 0x877. The plain ic_live_bulletin is 0x86b,
     * two below ic_live_control_bulletin, so the two are separate entries.
     */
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
    /**
     * ic_live_lock_room (0x87e) and ic_live_unlock_room (0x8a3) are 37 places apart: 0x8a3 minus
     * 0x87e is 0x25. A lock state has to map to each ID by name.
     */
    public static int ic_live_lock_room = 0x7f11087e;
    public static int ic_live_lucky_money = 0x7f11087f;
    public static int ic_live_mic = 0x7f110880;
    public static int ic_live_mic_audience = 0x7f110881;
    /**
     * The nine ic_live_more_item_text_ names run from 0x882 to 0x88a in letter order of their last
     * word, from liveinfo to users.
     */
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
    /**
     * Each _close form is one above its base: ic_live_sound_console is 0x892 and its _close form
     * 0x893, ic_live_sound_effect is 0x894 and its _close form 0x895. ic_live_sound_effect_edit
     * follows at 0x896 because "close" sorts below "edit".
     */
    public static int ic_live_sound_console = 0x7f110892;
    public static int ic_live_sound_console_close = 0x7f110893;
    public static int ic_live_sound_effect = 0x7f110894;
    public static int ic_live_sound_effect_close = 0x7f110895;
    public static int ic_live_sound_effect_edit = 0x7f110896;
    public static int ic_live_status_light = 0x7f110897;
    /**
     * The eleven ic_live_talk_ names take 0x898 to 0x8a2. ic_live_talk_chat_icon (0x898) precedes
     * ic_live_talk_chating_icon (0x899) because, after "chat", '_' sorts below 'i'.
     */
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
    /**
     * ic_mask_pause (0x8b2) comes before ic_mask_play (0x8b3) because 'a' sorts below 'l'.
     * ic_pause (0x8ce) and ic_play (0x8d8) are much further apart.
     */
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
    /**
     * ic_password (0x8cb) comes first, then _invisible (0x8cc) and _visible (0x8cd). So the hidden
     * form has the lower ID, and ic_display_password and ic_hide_password appear elsewhere, at
     * 0x818 and 0x844.
     */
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
    /**
     * The three ic_play_order_ names take 0x8db to 0x8dd as once, repeat, squence. This is letter
     * order, so cycling through modes by adding one to an ID only works within these three values.
     */
    public static int ic_play_order_once = 0x7f1108db;
    public static int ic_play_order_repeat = 0x7f1108dc;
    public static int ic_play_order_squence = 0x7f1108dd;
    public static int ic_play_pause = 0x7f1108de;
    public static int ic_play_setting = 0x7f1108df;
    public static int ic_plus = 0x7f1108e0;
    /**
     * ic_podcast_rank_down, _no_change and _up take 0x8e1 to 0x8e3, and ic_rank_down, _same and
     * _up take 0x8f1 to 0x8f3. Both sets happen to sort down, middle, up, but only because of
     * letter order. ic_rank (0x8f0) is a prefix, so it precedes its three forms.
     */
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
    /**
     * ic_rever (0x8fd) and ic_reverse (0x8fe) are a prefix pair. ic_right_arr (0x8ff) and
     * ic_right_arrows (0x900) form another.
     */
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
    /**
     * ic_seat (0x908) is followed by _empty, _online_wating and _slim at 0x909 to 0x90b, in letter
     * order of the suffix.
     */
    public static int ic_seat = 0x7f110908;
    public static int ic_seat_empty = 0x7f110909;
    public static int ic_seat_online_wating = 0x7f11090a;
    public static int ic_seat_slim = 0x7f11090b;
    public static int ic_select_camera = 0x7f11090c;
    public static int ic_select_check_box = 0x7f11090d;
    /**
     * ic_select_no (0x90e) and ic_select_yes (0x90f) sit after ic_select_camera and
     * ic_select_check_box. A boolean can pick between them by name, giving 0x90f for yes and 0x90e
     * for no.
     */
    public static int ic_select_no = 0x7f11090e;
    public static int ic_select_yes = 0x7f11090f;
    public static int ic_send = 0x7f110910;
    public static int ic_send_msg_error = 0x7f110911;
    /**
     * ic_send_msg_ing (0x912) and ic_send_msg_ing2 (0x913) are a prefix pair. ic_send_msg_error
     * (0x911) precedes both because 'e' sorts below 'i'.
     */
    public static int ic_send_msg_ing = 0x7f110912;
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
     * Here the digits stay below 10, so letter order matches number order. ic_sound_effct_play1
     * plus (n - 1) gives the nth frame for n from 1 to 6; for n = 6 that is 0x923 + 5 = 0x928. The
     * bare ic_sound_effct_play (0x922) sits just below frame 1.
     */
    public static int ic_sound_effct_play = 0x7f110922;
    public static int ic_sound_effct_play1 = 0x7f110923;
    public static int ic_sound_effct_play2 = 0x7f110924;
    public static int ic_sound_effct_play3 = 0x7f110925;
    public static int ic_sound_effct_play4 = 0x7f110926;
    public static int ic_sound_effct_play5 = 0x7f110927;
    public static int ic_sound_effct_play6 = 0x7f110928;

      /**
       * Values here are consecutive and follow the field names in sorted order. All share the high
       * half 0x7f11. The low half starts at 0x1354 and goes up by one per field, reaching 0x14e3
       * at gardator_team_blue, which is 399 steps later. Under Android's resource ID packing, the
       * top byte 0x7f marks the application's own package. A name's value depends on how many
       * names sort before it, so an ID only matches the resource table built alongside this class.
       * Do not store these numbers across builds or compare them with numbers from another build.
       */
      public static int pub_program_input_tag_maybe_you_want=0x7f111354;
      /**
       * pub_program_label_title (0x1355) and its _hint form (0x1356) are adjacent.
       * pub_program_none (0x1357) follows because 'l' sorts below 'n'.
       */
      public static int pub_program_label_title=0x7f111355;
      public static int pub_program_label_title_hint=0x7f111356;
      public static int pub_program_none=0x7f111357;
      public static int pub_program_plus_tag=0x7f111358;
      public static int pub_program_share=0x7f111359;
      public static int pub_program_stop_upload=0x7f11135a;
      public static int pub_program_success=0x7f11135b;
      /**
       * pub_program_text (0x135c) comes before pub_program_text_title (0x135d), then
       * pub_program_tips (0x135e), because after "t", 'e' sorts below 'i'.
       */
      public static int pub_program_text=0x7f11135c;
      public static int pub_program_text_title=0x7f11135d;
      public static int pub_program_tips=0x7f11135e;
      public static int pub_program_title=0x7f11135f;
      /**
       * pub_program_title_length_tips (0x1360) closes the pub_program_ names. The pub_trend_ names
       * start at 0x1361 because 'p' sorts below 't'.
       */
      public static int pub_program_title_length_tips=0x7f111360;
      public static int pub_trend_content_hint=0x7f111361;
      public static int pub_trend_exit_content=0x7f111362;
      public static int pub_trend_max_length_toast=0x7f111363;
      public static int pub_trend_title=0x7f111364;
      public static int pub_voice_title=0x7f111365;
      public static int pub_voice_title_hint=0x7f111366;
      /**
       * public_key_error (0x1367) comes after every pub_ name because, after "pub", '_' (0x5f)
       * sorts below 'l' (0x6c).
       */
      public static int public_key_error=0x7f111367;
      public static int public_key_null_content=0x7f111368;
      public static int public_radio_tips1=0x7f111369;
      public static int public_radio_tips2=0x7f11136a;
      /**
       * publish (0x136b) follows public_radio_tips2 (0x136a) because at the sixth character 'c'
       * sorts below 's'. Its three forms take 0x136c to 0x136e.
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
      /**
       * The four qr_code_ names run from 0x1378 to 0x137b, and qr_scan_title follows at 0x137c
       * because 'c' sorts below 's'.
       */
      public static int qr_code_error_guide=0x7f111378;
      public static int qr_code_error_toast=0x7f111379;
      public static int qr_code_guide=0x7f11137a;
      public static int qr_code_title=0x7f11137b;
      public static int qr_scan_title=0x7f11137c;
      /**
       * queen_position (0x137d) and queen_to_mic_wait_please (0x137e) come before the quit names
       * because 'e' sorts below 'i'. quiting_game_room (0x1383) comes after quit_were_wolf_tips
       * (0x1382) because, after "quit", '_' sorts below 'i'.
       */
      public static int queen_position=0x7f11137d;
      public static int queen_to_mic_wait_please=0x7f11137e;
      public static int quit_room_timeout=0x7f11137f;
      public static int quit_seat=0x7f111380;
      public static int quit_were_wolf_gaming_tips=0x7f111381;
      public static int quit_were_wolf_tips=0x7f111382;
      public static int quiting_game_room=0x7f111383;
      /**
       * qum_members_count (0x1384) precedes every qun_ name, starting with qun_announcement
       * (0x1385), because 'm' sorts below 'n'.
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
      /**
       * qun_vest (0x138d) leads five longer forms. qun_vest_too_long (0x1391) comes before
       * qun_vest_too_short (0x1392) because 'l' sorts below 's'.
       */
      public static int qun_vest=0x7f11138d;
      public static int qun_vest_preview=0x7f11138e;
      public static int qun_vest_preview_btn=0x7f11138f;
      public static int qun_vest_tips=0x7f111390;
      public static int qun_vest_too_long=0x7f111391;
      public static int qun_vest_too_short=0x7f111392;
      public static int qzone=0x7f111393;
      /**
       * r_u_sure_reset_record (0x1394) and its _cancel form precede radio_fans_head_title (0x1396)
       * because '_' sorts below 'a'.
       */
      public static int r_u_sure_reset_record=0x7f111394;
      public static int r_u_sure_reset_record_cancel=0x7f111395;
      /**
       * The radio_ names take 25 values, from 0x1396 to 0x13ae.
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
       * range_end (0x13af) comes before range_start (0x13b0) because 'e' sorts below 's'. So the
       * end of a range has the lower ID of the pair.
       */
      public static int range_end=0x7f1113af;
      public static int range_start=0x7f1113b0;
      public static int rationale_camera=0x7f1113b1;
      public static int rationale_camera_and_external=0x7f1113b2;
      public static int rationale_external=0x7f1113b3;
      /**
       * The eleven rc_ names run from 0x13b4 to 0x13be. rcode_permission_denied (0x13bf) follows
       * them because, after "rc", '_' sorts below 'o'.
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
       * re_connect, re_listen and re_play (0x13c0 to 0x13c2) precede the read_ names because,
       * after "re", '_' sorts below 'a'.
       */
      public static int re_connect=0x7f1113c0;
      public static int re_listen=0x7f1113c1;
      public static int re_play=0x7f1113c2;
      /**
       * The read_or_write_live_ names form a block of 58 values, from 0x13c3 to 0x13fc. The dialog
       * group inside it runs from 0x13c6 to 0x13da.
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
      /**
       * read_or_write_live_info_make_program_info (0x13e0) and its _hint form (0x13e1) come before
       * _max_save_3_hour (0x13e2) because 'i' sorts below 'm'.
       */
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
      /**
       * The eleven toast_ names run from 0x13f0 to 0x13fa. The three title_ forms after
       * _title_empty are ordered exception, info_too_more, title_too_more, by the word after
       * title_.
       */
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
      /**
       * ready (0x13fd) comes after read_or_write_live_time_hint (0x13fc) because, after "read",
       * '_' (0x5f) sorts below 'y' (0x79).
       */
      public static int ready=0x7f1113fd;
      public static int ready_check_dialog_msg=0x7f1113fe;
      public static int ready_ing=0x7f1113ff;
      /**
       * ready_timeout is 0x1400, one above ready_ing at 0x13ff. The low byte wraps from 0xff to
       * 0x00 and carries into the next digit, giving entry 5120. This has no effect on grouping.
       */
      public static int ready_timeout=0x7f111400;
      public static int recall_msg_failed_msg=0x7f111401;
      public static int recall_msg_failed_title=0x7f111402;
      public static int recent_chat=0x7f111403;
      /**
       * The 24 recharge_ names run from 0x1404 to 0x141b.
       */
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
       * The recommend_content_ digits run only from 1 to 8, so here letter order and number order
       * agree. recommend_content_1 plus (n - 1) gives the nth field; for n = 8 that is 0x141c + 7
       * = 0x1423.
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
      /**
       * The record_ names take 35 values, from 0x142c to 0x144e. recording_content (0x144f)
       * follows them because, after "record", '_' sorts below 'i'.
       */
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
      /**
       * The nine record_sound_console_ names run from 0x1440 to 0x1448. _monitor (0x1445) sits
       * just below _monitor_tips (0x1446), and _strength (0x1447) follows because 'm' sorts below
       * 's'.
       */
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
      /**
       * The register_ names form a block of 49 values, from 0x1457 to 0x1487. reinput (0x1488)
       * follows because, after "re", 'g' sorts below 'i'.
       */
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
      /**
       * register_help_reason (0x1472) is followed by _content_1 to _content_3 (0x1473 to 0x1475),
       * then _title_1 to _title_3 (0x1476 to 0x1478). A content/title pair with the same number is
       * three apart, for example 0x1473 and 0x1476.
       */
      public static int register_help_reason=0x7f111472;
      public static int register_help_reason_content_1=0x7f111473;
      public static int register_help_reason_content_2=0x7f111474;
      public static int register_help_reason_content_3=0x7f111475;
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
      /**
       * request_cdn_list (0x1491) is followed by _empty (0x1492) and _err (0x1493), because after
       * "e", 'm' sorts below 'r'.
       */
      public static int request_cdn_list=0x7f111491;
      public static int request_cdn_list_empty=0x7f111492;
      public static int request_cdn_list_err=0x7f111493;
      public static int request_user_barrage_rcode1=0x7f111494;
      public static int request_user_barrage_rcode2=0x7f111495;
      /**
       * rescue (0x1496), reset_download_path, reset_record, resume, retry and reward_all_user
       * (0x149b) follow letter order: "resc" before "rese" before "resu" before "ret" before
       * "rew".
       */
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
      /**
       * room_host, room_lock_success and room_unlock_success take 0x14a1 to 0x14a3, and root_path
       * takes 0x14a4. The room lock and unlock pair are neighbours here, unlike the ic_live_ lock
       * pair.
       */
      public static int room_host=0x7f1114a1;
      public static int room_lock_success=0x7f1114a2;
      public static int room_unlock_success=0x7f1114a3;
      public static int root_path=0x7f1114a4;
      /**
       * The gardator_ names continue the count straight after root_path, although 'g' sorts before
       * 'r'. So gardator_center_countdown_prefix (0x7f1114a5) is larger than root_path
       * (0x7f1114a4), and at this point ID order does not match name order. The gardator_ block
       * holds 63 values, from 0x14a5 to 0x14e3.
       */
      public static int gardator_center_countdown_prefix=0x7f1114a5;
      public static int gardator_center_countdown_suffix=0x7f1114a6;
      public static int gardator_exception_next_song=0x7f1114a7;
      public static int gardator_exception_no_grab=0x7f1114a8;
      public static int gardator_feedback_label=0x7f1114a9;
      public static int gardator_feedback_mute_icon=0x7f1114aa;
      /**
       * gardator_feedback_mute_icon (0x14aa) comes before gardator_feedback_muted (0x14ab)
       * because, after "mute", '_' (0x5f) sorts below 'd' (0x64).
       */
      public static int gardator_feedback_muted=0x7f1114ab;
      public static int gardator_feedback_open_mic=0x7f1114ac;
      public static int gardator_feedback_perfect=0x7f1114ad;
      public static int gardator_feedback_score_placeholder=0x7f1114ae;
      /**
       * The grab and respond type labels are neighbours at 0x14af and 0x14b0, in letter order.
       * gardator_grab_score_label (0x14b1) follows them because 'r' sorts below 's'.
       */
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
      /**
       * For n from 10 to 12 the ID is gardator_number_cn_10 plus (n - 10). So 12 gives 0x14b6 + 2
       * = 0x7f1114b8. This rule holds only inside that group of three.
       */
      public static int gardator_number_cn_11=0x7f1114b7;
      public static int gardator_number_cn_12=0x7f1114b8;
      /**
       * gardator_number_cn_2 is 0x7f1114b9, four above gardator_number_cn_1, because _10, _11 and
       * _12 sort between them.
       */
      public static int gardator_number_cn_2=0x7f1114b9;
      /**
       * For n from 2 to 9 the ID is gardator_number_cn_2 plus (n - 2). So 3 gives 0x14b9 + 1 =
       * 0x14ba, and 9 gives 0x14b9 + 7 = 0x14c0, the last numbered field.
       */
      public static int gardator_number_cn_3=0x7f1114ba;
      public static int gardator_number_cn_4=0x7f1114bb;
      public static int gardator_number_cn_5=0x7f1114bc;
      public static int gardator_number_cn_6=0x7f1114bd;
      public static int gardator_number_cn_7=0x7f1114be;
      public static int gardator_number_cn_8=0x7f1114bf;
      public static int gardator_number_cn_9=0x7f1114c0;
      /**
       * gardator_opening_title (0x14c1) follows the numbered names because 'n' sorts below 'o'.
       * The four gardator_pk_result_ names then take 0x14c2 to 0x14c5.
       */
      public static int gardator_opening_title=0x7f1114c1;
      public static int gardator_pk_result_close_label=0x7f1114c2;
      public static int gardator_pk_result_contrib_empty=0x7f1114c3;
      public static int gardator_pk_result_countdown_format=0x7f1114c4;
      public static int gardator_pk_result_mvp_empty=0x7f1114c5;
      /**
       * The four gardator_popularity_ names take 0x14c6 to 0x14c9: action_add, action_max, label,
       * score_plus.
       */
      public static int gardator_popularity_action_add=0x7f1114c6;
      public static int gardator_popularity_action_max=0x7f1114c7;
      public static int gardator_popularity_label=0x7f1114c8;
      public static int gardator_popularity_score_plus=0x7f1114c9;
      public static int gardator_respond_stage_label=0x7f1114ca;
      public static int gardator_respond_status_running=0x7f1114cb;
      /**
       * gardator_score_breakdown_popularity (0x14cc) and _sing (0x14cd) come before every
       * gardator_scorer_ name because, after "score", '_' sorts below 'r'.
       */
      public static int gardator_score_breakdown_popularity=0x7f1114cc;
      public static int gardator_score_breakdown_sing=0x7f1114cd;
      public static int gardator_scorer_abstained=0x7f1114ce;
      /**
       * The nine gardator_scorer_dialog_ names run from 0x14cf to 0x14d7. The six _tips_ forms are
       * in letter order inside them, from gift_quote (0x14d1) to suffix (0x14d6).
       */
      public static int gardator_scorer_dialog_cancel=0x7f1114cf;
      public static int gardator_scorer_dialog_confirm_title=0x7f1114d0;
      public static int gardator_scorer_dialog_tips_gift_quote=0x7f1114d1;
      public static int gardator_scorer_dialog_tips_gift_to=0x7f1114d2;
      public static int gardator_scorer_dialog_tips_middle=0x7f1114d3;
      /**
       * gardator_scorer_dialog_tips_prefix (0x14d4) precedes _privilege (0x14d5) because at the
       * third character 'e' sorts below 'i', and _suffix (0x14d6) comes after both.
       */
      public static int gardator_scorer_dialog_tips_prefix=0x7f1114d4;
      public static int gardator_scorer_dialog_tips_privilege=0x7f1114d5;
      public static int gardator_scorer_dialog_tips_suffix=0x7f1114d6;
      public static int gardator_scorer_dialog_title_default=0x7f1114d7;
      public static int gardator_scorer_label=0x7f1114d8;
      public static int gardator_scorer_score_format=0x7f1114d9;
      /**
       * The three gardator_scorer_seats_ names take 0x14da to 0x14dc as guide, join and leave.
       */
      public static int gardator_scorer_seats_guide=0x7f1114da;
      public static int gardator_scorer_seats_join=0x7f1114db;
      public static int gardator_scorer_seats_leave=0x7f1114dc;
      public static int gardator_scorer_vote_countdown_format=0x7f1114dd;
      public static int gardator_scorer_vote_title=0x7f1114de;
      /**
       * The gardator_settle_title_ names take 0x14df (draw), 0x14e0 (lose) and 0x14e1 (win). This
       * is letter order, not a ranking of results, so a result must be mapped to its field by
       * name.
       */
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
