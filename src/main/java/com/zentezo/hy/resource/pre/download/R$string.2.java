package com.zentezo.hy.resource.pre.download;

/**
 * Holds one int ID per string resource, used as the argument to calls such as
 * Context.getString(int) or Resources.getText(int). Each value must match the entry at that ID in
 * the packaged resource table. A hand-edited number resolves to a different string, or throws
 * Resources.NotFoundException if nothing sits at that ID. The class is final and has only static
 * members, so it is never instantiated or subclassed.
 */
public final class R$string {
	/**
	 * Every ID follows the standard Android layout 0xPPTTEEEE. The package byte is 0x7f, the byte
	 * Android uses for an app's own resources. The type byte is 0x11, shared by every field here.
	 * The low 16 bits are the entry index. For example, 0x7f11055d gives package 0x7f, type 0x11
	 * and entry 0x055d, which is 1373. These fields are static but not final, so none of them is a
	 * compile-time constant. Code cannot use them as switch case labels or annotation values, and
	 * every use reads the field at runtime instead of copying the number into the caller.
	 */
	public static int dtf_ocr_bottom_tips_back_simple
		= 0x7f11055d;
	/**
	 * From here on, each field is exactly one more than the field above it, in declaration order.
	 * No two fields share a value. Inserting or removing a name means renumbering every field
	 * below it to keep that sequence, so the table and this class must be changed together.
	 */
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
	/**
	 * Names here are resource names, not descriptions of behaviour. Only the int value matters at
	 * runtime, and it must stay within type 0x11 like its neighbours.
	 */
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
	/**
	 * The low byte carries here: 0x7f1105ff plus one is 0x7f110600. The sequence stays consecutive
	 * across the change in the third hex digit, so nothing is skipped.
	 */
	public static int feed_more_need_join_sns
		= 0x7f1105ff;
	/**
	 * Entry index 0x0600 is 1536, which is 163 past the first field's 1373. That matches this
	 * being the 164th field in the class.
	 */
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
	/**
	 * This is an int field whose name happens to look like a method. Java keeps field and method
	 * names in separate namespaces, so callers write R$string.getTag with no parentheses. It does
	 * not conflict with any getTag() method on views or other objects.
	 */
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
	/**
	 * This is the last field. Entry 0x06f0 is 1776, and 1776 minus 1373 plus 1 gives 404 fields in
	 * all, one per declared name. A new string added after this one would take 0x7f1106f1 and
	 * would still have to stay inside the 16-bit entry range of type 0x11.
	 */
	public static int gt_one_login_checked
		= 0x7f1106f0;
}
