package com.zentezo.heiye.mine;

/**
 * Each field pairs a string name with an int ID. The fields are static but not final, so none is a
 * compile-time constant. Every read loads the current value at run time, and any code that can see
 * this class may reassign a field. That change is then seen by every later reader.
 */
public final class R$string {
    /**
     * This block runs from 2131822003 at error_icon_content_description to 2131822311 at
     * goto_settings. Within it the names are in alphabetical order, and each value is one more
     * than the field above. For example, evernote is 2131822003 + 1 = 2131822004.
     */
    public static int error_icon_content_description = 2131822003;
    public static int evernote = 2131822004;
    public static int every_one_is_podcast = 2131822005;
    public static int exist_order_status_paying = 2131822006;
    public static int exit = 2131822007;
    public static int exit_add_album_content = 2131822008;
    public static int exit_add_album_title = 2131822009;
    public static int exit_app = 2131822010;
    public static int exit_confirm_toast = 2131822011;
    public static int exit_edit_content_title = 2131822012;
    public static int exit_pub_program_content = 2131822013;
    public static int exit_pub_program_title = 2131822014;
    public static int exit_qun = 2131822015;
    public static int exit_qun_msg = 2131822016;
    public static int exit_sns_msg = 2131822017;
    public static int exit_sns_success = 2131822018;
    public static int exit_tost = 2131822019;
    public static int exo_download_completed = 2131822020;
    public static int exo_download_description = 2131822021;
    public static int exo_download_downloading = 2131822022;
    public static int exo_download_failed = 2131822023;
    public static int exo_download_notification_channel_name = 2131822024;
    public static int exo_download_paused = 2131822025;
    public static int exo_download_paused_for_network = 2131822026;
    public static int exo_download_paused_for_wifi = 2131822027;
    public static int exo_download_removing = 2131822028;
    public static int exposed_dropdown_menu_content_description = 2131822029;
    public static int fab_transformation_scrim_behavior = 2131822030;
    public static int fab_transformation_sheet_behavior = 2131822031;
    public static int face_guide_url = 2131822032;
    public static int facebook = 2131822033;
    public static int fail_to_create_folder = 2131822034;
    /**
     * fansLabel (2131822035) sorts before fans_count (2131822036) because "L" comes before "_" in
     * that ordering. Renaming a field across that boundary would move its place in the sequence.
     */
    public static int fansLabel = 2131822035;
    public static int fans_count = 2131822036;
    public static int fans_draft = 2131822037;
    public static int fans_group = 2131822038;
    public static int fans_group_in = 2131822039;
    public static int fans_group_join = 2131822040;
    public static int fans_list_empty = 2131822041;
    public static int fans_offer_ranks = 2131822042;
    public static int fans_ranks_head_title = 2131822043;
    public static int fastscroll__app_name = 2131822044;
    public static int fav_fm_collect_count = 2131822045;
    public static int fav_fm_collect_count_zero = 2131822046;
    public static int fav_fm_download_count = 2131822047;
    public static int fav_fm_login_now = 2131822048;
    public static int fav_fm_play_history = 2131822049;
    public static int fav_fm_program = 2131822050;
    public static int fav_fm_program_info_format = 2131822051;
    public static int fav_fm_radio = 2131822052;
    public static int fav_fm_radio_empty = 2131822053;
    public static int fav_fm_radio_empty_1 = 2131822054;
    public static int fav_fm_radio_empty_2 = 2131822055;
    public static int fav_fm_recommend_for_you = 2131822056;
    public static int fav_fm_sub_new = 2131822057;
    public static int fav_fm_subscribe_podcast = 2131822058;
    public static int fav_fm_subscribe_podcast_count = 2131822059;
    public static int fav_fm_unlogin_text_tip = 2131822060;
    public static int fav_fm_view_all_programs = 2131822061;
    public static int fav_fm_view_history = 2131822062;
    public static int february = 2131822063;
    public static int feed = 2131822064;
    public static int feed_comment_more_options_ban = 2131822065;
    public static int feed_comment_more_options_delete = 2131822066;
    public static int feed_comment_more_options_delete_content = 2131822067;
    public static int feed_comment_more_options_delete_title = 2131822068;
    public static int feed_comment_more_options_reply = 2131822069;
    public static int feed_comment_more_options_report = 2131822070;
    public static int feed_content = 2131822071;
    public static int feed_content_error = 2131822072;
    public static int feed_content_error_title = 2131822073;
    public static int feed_delete_item_content = 2131822074;
    public static int feed_delete_item_title = 2131822075;
    public static int feed_delete_list_content = 2131822076;
    public static int feed_join_sns = 2131822077;
    public static int feed_list_empty = 2131822078;
    public static int feed_more_need_join_sns = 2131822079;
    public static int feed_more_options_ban_content = 2131822080;
    public static int feed_more_options_ban_title = 2131822081;
    public static int feed_more_options_cancel_top = 2131822082;
    public static int feed_more_options_delete_content = 2131822083;
    public static int feed_more_options_delete_title = 2131822084;
    public static int feed_more_options_share = 2131822085;
    public static int feed_more_options_top = 2131822086;
    public static int feed_not_exist = 2131822087;
    public static int feed_or_comment_not_exist = 2131822088;
    public static int feed_select_program = 2131822089;
    public static int feed_title = 2131822090;
    public static int feed_title_error = 2131822091;
    public static int feed_title_error_no_title = 2131822092;
    public static int feed_title_error_title_too_long = 2131822093;
    public static int feedback_advise = 2131822094;
    public static int feedback_comments = 2131822095;
    public static int feedback_contact = 2131822096;
    public static int feedback_dialog_msg = 2131822097;
    public static int feedback_dialog_title = 2131822098;
    public static int feedback_toast_comments = 2131822099;
    public static int feedback_toast_contact = 2131822100;
    public static int feedback_toast_done = 2131822101;
    public static int female = 2131822102;
    public static int finad_password_account_frozen_msg = 2131822103;
    public static int finad_password_not_email = 2131822104;
    public static int finad_password_not_phone = 2131822105;
    public static int finad_password_password_error = 2131822106;
    public static int finad_password_token_error = 2131822107;
    public static int find_friend = 2131822108;
    public static int find_password_done = 2131822109;
    public static int find_password_fail = 2131822110;
    public static int find_password_mail_msg = 2131822111;
    public static int find_password_mail_title = 2131822112;
    public static int find_password_register_msg = 2131822113;
    public static int find_password_register_title = 2131822114;
    public static int find_password_title = 2131822115;
    public static int finder_footer_btn = 2131822116;
    public static int finder_footer_tips = 2131822117;
    public static int finder_nav_location_txt = 2131822118;
    public static int finder_nav_rank_list_txt = 2131822119;
    public static int finder_nav_sort_txt = 2131822120;
    public static int finder_nav_tips = 2131822121;
    public static int finder_tip_txt = 2131822122;
    public static int finish = 2131822123;
    public static int finish_record_dialog_btn = 2131822124;
    public static int finish_recording = 2131822125;
    public static int first_join_qun_msg = 2131822126;
    public static int first_join_qun_title = 2131822127;
    public static int flickr = 2131822128;
    public static int fm = 2131822129;
    public static int fm_option_edit = 2131822130;
    public static int fm_option_send_msg = 2131822131;
    public static int fm_option_share_podcast = 2131822132;
    public static int fm_option_short_cut = 2131822133;
    public static int fm_radio_intro_fans = 2131822134;
    public static int fm_radio_intro_label = 2131822135;
    public static int fm_radio_playcount = 2131822136;
    public static int fm_radio_playcount_label = 2131822137;
    public static int fm_radion_intro_certification_info = 2131822138;
    public static int fm_radion_intro_intro_info = 2131822139;
    public static int fm_similarity_radio_empty_result = 2131822140;
    public static int fm_similarity_radio_title = 2131822141;
    public static int fminfo_detail_has_subscribe_count = 2131822142;
    public static int fminfo_detail_item_intro = 2131822143;
    public static int fminfo_detail_item_tag = 2131822144;
    public static int fminfo_detail_subscribe = 2131822145;
    public static int fminfo_detail_subscribe_count = 2131822146;
    public static int fminfo_live_enter_live = 2131822147;
    public static int fminfo_live_has_no_permission = 2131822148;
    public static int fminfo_live_listener_num = 2131822149;
    public static int fminfo_live_state_end = 2131822150;
    public static int fminfo_live_state_idle = 2131822151;
    public static int fminfo_live_state_notice = 2131822152;
    public static int fminfo_live_state_playing = 2131822153;
    public static int fminfo_title = 2131822154;
    public static int fmlist_title = 2131822155;
    public static int fmradi_program_hot_listview_empty = 2131822156;
    public static int fmradi_radio_hot_listview_empty = 2131822157;
    public static int fmradio_add_short_cut_toast = 2131822158;
    public static int fmradio_album_title = 2131822159;
    public static int fmradio_apply_sns = 2131822160;
    public static int fmradio_change_program_cancle = 2131822161;
    public static int fmradio_change_program_confirm = 2131822162;
    public static int fmradio_change_program_error_name = 2131822163;
    public static int fmradio_change_program_error_no_program = 2131822164;
    public static int fmradio_change_program_error_no_radio = 2131822165;
    public static int fmradio_change_program_success = 2131822166;
    public static int fmradio_change_program_title = 2131822167;
    public static int fmradio_detail_albums_count = 2131822168;
    public static int fmradio_detail_comments = 2131822169;
    public static int fmradio_detail_drafts_no_subscribe_tooptip = 2131822170;
    public static int fmradio_detail_myalbums_count = 2131822171;
    public static int fmradio_detail_plays = 2131822172;
    public static int fmradio_detail_programs = 2131822173;
    public static int fmradio_detail_programs_count = 2131822174;
    public static int fmradio_detail_radio_intro = 2131822175;
    public static int fmradio_detail_radio_similarity = 2131822176;
    public static int fmradio_detail_send_msg = 2131822177;
    public static int fmradio_detail_subs = 2131822178;
    public static int fmradio_detail_wave_name = 2131822179;
    public static int fmradio_detail_yesterday_data = 2131822180;
    public static int fmradio_empty_radio_similarity = 2131822181;
    public static int fmradio_enter_sns = 2131822182;
    public static int fmradio_jacker_title = 2131822183;
    public static int fmradio_listview_empty = 2131822184;
    public static int fmradio_no_jockey = 2131822185;
    public static int fmradio_no_radio = 2131822186;
    public static int fmradio_player_downloading_finish = 2131822187;
    public static int fmradio_player_downloading_pause = 2131822188;
    public static int fmradio_player_err_disk = 2131822189;
    public static int fmradio_player_err_disk_create_file_faile = 2131822190;
    public static int fmradio_player_err_io_redirect = 2131822191;
    public static int fmradio_player_err_media = 2131822192;
    public static int fmradio_player_not_find_radio = 2131822193;
    /**
     * fmradio_player_time_0min and fmradio_player_time_30min (2131822194 and 2131822195) are
     * separate fields from the fmradio_player_timer_* group that follows from 2131822196. Code
     * that picks one of these by building the name from a number of minutes must use the exact
     * spelling of each field.
     */
    public static int fmradio_player_time_0min = 2131822194;
    public static int fmradio_player_time_30min = 2131822195;
    public static int fmradio_player_timer_10min = 2131822196;
    public static int fmradio_player_timer_15min = 2131822197;
    public static int fmradio_player_timer_30min = 2131822198;
    public static int fmradio_player_timer_60min = 2131822199;
    public static int fmradio_player_timer_cancel = 2131822200;
    public static int fmradio_player_timer_program_done = 2131822201;
    public static int fmradio_player_timer_title = 2131822202;
    public static int fmradio_program_title = 2131822203;
    public static int fmradio_radio_title = 2131822204;
    public static int fmradio_record_program_title = 2131822205;
    public static int fmradio_search_activity2 = 2131822206;
    public static int fmradio_search_activity_1 = 2131822207;
    public static int fmradio_search_program = 2131822208;
    public static int fmradio_subs_no = 2131822209;
    public static int fmradio_subs_title = 2131822210;
    public static int fmradio_subs_yes = 2131822211;
    public static int fmradio_tab_radio_album = 2131822212;
    public static int fmradio_tab_radio_info = 2131822213;
    public static int fmradio_tab_radio_program = 2131822214;
    public static int fmradio_tab_radio_similar = 2131822215;
    public static int fmradio_tag_limit = 2131822216;
    public static int fmradio_tag_limit_common = 2131822217;
    public static int fmradio_upload_voice_tips = 2131822218;
    public static int fmradiolist_delete_no_program_content = 2131822219;
    public static int fmradiolist_delete_program_content = 2131822220;
    public static int fmradiolist_delete_program_fail_no_program = 2131822221;
    public static int fmradiolist_delete_program_success = 2131822222;
    public static int fmradiolist_delete_program_title = 2131822223;
    public static int fmradiolist_fav_empty = 2131822224;
    public static int fmradiolist_has_apply_radio = 2131822225;
    public static int fmradiolist_other_fav_empty = 2131822226;
    public static int fmradiolist_radio_empty = 2131822227;
    public static int fmradiolist_upload_program_no_radio_content = 2131822228;
    public static int followLabel = 2131822229;
    public static int follow_count_tips = 2131822230;
    public static int follow_fail = 2131822231;
    public static int follow_success = 2131822232;
    public static int follow_user_status_listing_live = 2131822233;
    public static int follow_user_status_listing_live_other = 2131822234;
    public static int follow_user_status_living = 2131822235;
    public static int follow_user_status_pre_live = 2131822236;
    public static int follow_users = 2131822237;
    public static int format_unknown = 2131822238;
    public static int frag_app_back_flow = 2131822239;
    public static int frag_app_close_flow = 2131822240;
    public static int friday = 2131822241;
    public static int friend_add_friend = 2131822242;
    public static int friend_head_title = 2131822243;
    public static int friend_list_add_fail_max = 2131822244;
    public static int friend_list_add_fail_other_max = 2131822245;
    public static int friend_list_add_friend = 2131822246;
    public static int friend_list_add_success = 2131822247;
    public static int friend_list_empty = 2131822248;
    public static int friend_list_new_friends = 2131822249;
    public static int friend_list_new_friends_emptys = 2131822250;
    public static int friend_list_remove_content = 2131822251;
    public static int friend_list_remove_success = 2131822252;
    public static int friend_list_remove_title = 2131822253;
    public static int friend_request = 2131822254;
    public static int friend_side_bar_search_char = 2131822255;
    public static int from_feed = 2131822256;
    public static int fsm_mgp_continue_wait = 2131822257;
    public static int fsm_mgp_continue_wait_tip = 2131822258;
    public static int fsm_mgp_game_loading_stage_get_mginfo = 2131822259;
    public static int fsm_mgp_game_loading_stage_loadPackage_game_package_download_fail = 2131822260;
    public static int fsm_mgp_game_loading_stage_loadPackage_game_package_download_finish = 2131822261;
    public static int fsm_mgp_game_loading_stage_loadPackage_game_package_download_start = 2131822262;
    public static int fsm_mgp_game_loading_stage_loadPackage_install_game_package_download_fail = 2131822263;
    public static int fsm_mgp_game_loading_stage_loadPackage_install_game_package_download_finish = 2131822264;
    public static int fsm_mgp_game_loading_stage_loadPackage_install_game_package_downloading = 2131822265;
    public static int fsm_mgp_game_loading_stage_loadPackage_install_game_package_start = 2131822266;
    public static int fsm_mgp_game_loading_stage_loadPackage_launch_game = 2131822267;
    public static int fsm_mgp_game_loading_stage_load_core_download_fail = 2131822268;
    public static int fsm_mgp_game_loading_stage_load_core_download_fail_retry = 2131822269;
    public static int fsm_mgp_game_loading_stage_load_core_download_finish = 2131822270;
    public static int fsm_mgp_game_loading_stage_load_core_download_start = 2131822271;
    public static int fsm_mgp_game_loading_stage_load_core_install_download_fail = 2131822272;
    public static int fsm_mgp_game_loading_stage_load_core_install_start = 2131822273;
    public static int fsm_mgp_game_loading_view_download_update_progress = 2131822274;
    public static int fsm_mgp_game_running_sud_test_tip = 2131822275;
    public static int fsm_mgp_loading_reload_game = 2131822276;
    public static int fsm_mgp_loading_tip_fail = 2131822277;
    public static int fsm_mgp_loading_tip_fail_upgrade = 2131822278;
    public static int fsm_mgp_loading_tip_loading = 2131822279;
    public static int funtion_delay = 2131822280;
    public static int game_count = 2131822281;
    public static int game_list = 2131822282;
    public static int game_room_del_password = 2131822283;
    public static int game_room_del_password_msg = 2131822284;
    public static int game_room_del_password_ok = 2131822285;
    public static int game_room_exit_match = 2131822286;
    public static int game_room_invite = 2131822287;
    public static int game_room_invite_friend = 2131822288;
    public static int game_room_password_set_less_than_4 = 2131822289;
    public static int game_room_set_password = 2131822290;
    public static int game_story_day_tips = 2131822291;
    public static int game_story_night_tips = 2131822292;
    public static int game_version_not_support = 2131822293;
    public static int general_comment_expense = 2131822294;
    public static int general_comment_floor_and_time = 2131822295;
    public static int general_comment_jockey = 2131822296;
    public static int general_comments_special = 2131822297;
    public static int general_title_more_text = 2131822298;
    public static int generate_qrcodes_failed = 2131822299;
    /**
     * This is a field, not a method, despite its name. It is read as R$string.getTag with no
     * parentheses and yields an int like every other field here. Fields and methods in Java live
     * in separate namespaces, so the name does not clash with any method called getTag.
     */
    public static int getTag = 2131822300;
    public static int gif_msg = 2131822301;
    public static int gift_to = 2131822302;
    public static int give_gift = 2131822303;
    public static int give_gift2 = 2131822304;
    public static int give_gift_message_format = 2131822305;
    public static int give_up = 2131822306;
    public static int given_gift = 2131822307;
    public static int good_person = 2131822308;
    public static int google_plus_client_inavailable = 2131822309;
    public static int googleplus = 2131822310;
    public static int goto_settings = 2131822311;
    /**
     * This block restarts lower, at 2131821966. It runs in alphabetical order, one apart, up to
     * error_file_not_exist at 2131822002. That ends exactly one below
     * error_icon_content_description at 2131822003, so this block and the first one join without a
     * gap.
     */
    public static int dummy_button = 2131821966;
    public static int dummy_content = 2131821967;
    public static int dynamic_image_1 = 2131821968;
    public static int edit_album = 2131821969;
    public static int edit_collect_manage = 2131821970;
    public static int edit_fm_auditing = 2131821971;
    public static int edit_fm_fail_cover_invalid_msg = 2131821972;
    public static int edit_fm_has_comfirmed = 2131821973;
    public static int edit_fm_info_auditing = 2131821974;
    public static int edit_fm_op_fail_title = 2131821975;
    public static int edit_fm_title = 2131821976;
    public static int edit_my_profile = 2131821977;
    public static int edit_playlist = 2131821978;
    public static int edit_playlist_dialog_content = 2131821979;
    public static int edit_playlist_dialog_ok = 2131821980;
    public static int edit_playlist_dialog_title = 2131821981;
    public static int edit_profile_title = 2131821982;
    public static int edit_program_title = 2131821983;
    public static int edit_record_open_live_error_tip = 2131821984;
    public static int email = 2131821985;
    public static int email_address = 2131821986;
    public static int email_address_hint = 2131821987;
    public static int email_subject = 2131821988;
    public static int emoji_1 = 2131821989;
    public static int empty = 2131821990;
    public static int empty_collect_list = 2131821991;
    public static int empty_conversations = 2131821992;
    public static int empty_download_list = 2131821993;
    public static int empty_downloading_list = 2131821994;
    public static int empty_quns = 2131821995;
    public static int enable_sd_card = 2131821996;
    public static int enter_in_room = 2131821997;
    public static int enter_qun = 2131821998;
    public static int entmode_income = 2131821999;
    /**
     * error sits at 2131822000, and error_camera and error_file_not_exist follow at 2131822001 and
     * 2131822002. The alphabetical order continues across the jump back to the first block at
     * error_icon_content_description.
     */
    public static int error = 2131822000;
    public static int error_camera = 2131822001;
    public static int error_file_not_exist = 2131822002;
    /**
     * This block runs from dtf_multi_lan_download_url at 2131821914 to
     * dtf_wish_message_box_title_sys_not_support at 2131821965. That is 52 values, one apart. The
     * next value up, 2131821966, is dummy_button at the head of the previous block.
     */
    public static int dtf_multi_lan_download_url = 2131821914;
    public static int dtf_no_face = 2131821915;
    public static int dtf_ocr_bottom_tips_back = 2131821916;
    public static int dtf_ocr_bottom_tips_back_simple = 2131821917;
    public static int dtf_ocr_bottom_tips_front = 2131821918;
    public static int dtf_ocr_bottom_tips_front_simple = 2131821919;
    public static int dtf_ocr_camera_permission_not_granted = 2131821920;
    public static int dtf_ocr_camera_permission_warm_tip = 2131821921;
    public static int dtf_ocr_exit_and_retry = 2131821922;
    public static int dtf_ocr_exit_tip_message = 2131821923;
    public static int dtf_ocr_face_guid_loading = 2131821924;
    public static int dtf_ocr_idcard_identity_error = 2131821925;
    public static int dtf_ocr_idcard_identity_loading = 2131821926;
    public static int dtf_ocr_idcard_identity_timeout = 2131821927;
    public static int dtf_ocr_idcard_identity_timeout_tips = 2131821928;
    public static int dtf_ocr_idcard_info_certname = 2131821929;
    public static int dtf_ocr_idcard_info_certno = 2131821930;
    public static int dtf_ocr_idcard_info_confirm = 2131821931;
    public static int dtf_ocr_idcard_photo_tips = 2131821932;
    public static int dtf_ocr_idcard_photo_unsatisfied = 2131821933;
    public static int dtf_ocr_idcard_photo_unsatisfied_tips = 2131821934;
    public static int dtf_ocr_idcard_re_identity = 2131821935;
    public static int dtf_ocr_idcard_re_take_photo = 2131821936;
    public static int dtf_ocr_identity_too_many_try = 2131821937;
    public static int dtf_ocr_take_photo_back_tips = 2131821938;
    public static int dtf_ocr_take_photo_front_tips = 2131821939;
    public static int dtf_ocr_take_photo_tips = 2131821940;
    public static int dtf_ocr_take_requirements = 2131821941;
    public static int dtf_ocr_top_tips_back = 2131821942;
    public static int dtf_ocr_top_tips_front = 2131821943;
    public static int dtf_permission_audio = 2131821944;
    public static int dtf_permission_camera = 2131821945;
    public static int dtf_permission_content = 2131821946;
    public static int dtf_permission_screen_record = 2131821947;
    public static int dtf_permission_sdk_name = 2131821948;
    public static int dtf_permission_title = 2131821949;
    public static int dtf_right_yaw_guide = 2131821950;
    public static int dtf_stack_time = 2131821951;
    public static int dtf_static_message_left_yaw_liveness = 2131821952;
    public static int dtf_static_message_right_yaw_liveness = 2131821953;
    public static int dtf_tantan_top_tip_text = 2131821954;
    public static int dtf_topText_do_photinus = 2131821955;
    public static int dtf_wish_dlg_exit = 2131821956;
    public static int dtf_wish_dlg_exit_cancel = 2131821957;
    public static int dtf_wish_dlg_exit_msg = 2131821958;
    public static int dtf_wish_dlg_exit_title = 2131821959;
    public static int dtf_wish_message_box_message_permission_not_granted = 2131821960;
    public static int dtf_wish_message_box_message_screen_not_support = 2131821961;
    public static int dtf_wish_message_box_message_space_not_enough = 2131821962;
    public static int dtf_wish_message_box_message_system_not_support = 2131821963;
    public static int dtf_wish_message_box_title_failed = 2131821964;
    public static int dtf_wish_message_box_title_sys_not_support = 2131821965;
    /**
     * These three hold the lowest values in the class, 2131821911 to 2131821913. They sort
     * alphabetically between dtf_m... and dtf_multi..., which is why dtf_multi_lan_download_url
     * continues at 2131821914. Placing them last in the file does not change their values.
     */
    public static int dtf_message_box_title_retry_face_scan_time_out = 2131821911;
    public static int dtf_message_box_title_sys_error = 2131821912;
    public static int dtf_message_box_title_verify = 2131821913;
}
