/*
 * Binds 389 string resource names to integer ids, one public static int per name, with no methods
 * and no logic. Declaration order does not follow id order: a run from 2131824552 upward comes
 * first, then the lowest ids from 2131824283, then a run that climbs back to 2131824551. No two
 * fields share an id. The fields are not final, so they are not compile-time constants. Every read
 * takes the field's current value, and none of them can serve as a switch case label.
 */
package com.dorvinia.cylavik.livebusiness;

// String resource identifiers, mapping resource names to their numeric ids.
public final class R$string {

    /**
     * Opens a dense run of 56 fields, each one above the last, from 2131824552 to 2131824607 at
     * message_permission_rationale.
     */
    public static int male = 2131824552;
    public static int march = 2131824553;
    public static int match_room = 2131824554;
    /**
     * The material_ fields take 2131824555 to 2131824586 strictly in name order, so a field's id
     * only gives its place in that sorted list.
     */
    public static int material_clock_display_divider = 2131824555;
    public static int material_clock_toggle_content_description = 2131824556;
    public static int material_delete_content = 2131824557;
    public static int material_delete_title = 2131824558;
    public static int material_download_pause = 2131824559;
    public static int material_draft = 2131824560;
    public static int material_hour_selection = 2131824561;
    public static int material_hour_suffix = 2131824562;
    public static int material_jockey_name = 2131824563;
    public static int material_minute_selection = 2131824564;
    public static int material_minute_suffix = 2131824565;
    /**
     * The five material_motion_easing_ ids are consecutive, 2131824566 to 2131824570, and follow
     * name order: accelerated, decelerated, emphasized, linear, standard.
     */
    public static int material_motion_easing_accelerated = 2131824566;
    public static int material_motion_easing_decelerated = 2131824567;
    public static int material_motion_easing_emphasized = 2131824568;
    public static int material_motion_easing_linear = 2131824569;
    public static int material_motion_easing_standard = 2131824570;
    public static int material_not_exist = 2131824571;
    public static int material_ok = 2131824572;
    public static int material_program_duration = 2131824573;
    public static int material_publish = 2131824574;
    public static int material_record = 2131824575;
    /**
     * Name order puts range_end at 2131824576, one below range_start at 2131824577, so code must
     * not assume a start id is smaller than its matching end id.
     */
    public static int material_slider_range_end = 2131824576;
    public static int material_slider_range_start = 2131824577;
    public static int material_store = 2131824578;
    /**
     * material_timepicker_am is 2131824579 and material_timepicker_pm is 2131824583. The
     * clock_mode, hour and minute names sort between them, so am and pm are four apart, not
     * adjacent.
     */
    public static int material_timepicker_am = 2131824579;
    public static int material_timepicker_clock_mode_description = 2131824580;
    public static int material_timepicker_hour = 2131824581;
    public static int material_timepicker_minute = 2131824582;
    public static int material_timepicker_pm = 2131824583;
    public static int material_timepicker_select_time = 2131824584;
    public static int material_timepicker_text_input_mode_description = 2131824585;
    public static int material_title = 2131824586;
    public static int max_select_image_toast = 2131824587;
    public static int may = 2131824588;
    public static int men = 2131824589;
    /**
     * message takes 2131824590 and the seventeen message_ names follow at 2131824591 through
     * 2131824607, because a bare name sorts before any longer name that starts with it.
     */
    public static int message = 2131824590;
    public static int message_delete_all_content = 2131824591;
    public static int message_delete_item_content = 2131824592;
    public static int message_delete_item_title = 2131824593;
    public static int message_delete_list_content = 2131824594;
    public static int message_list_item_message_count = 2131824595;
    public static int message_list_item_message_from_sns = 2131824596;
    public static int message_max_num = 2131824597;
    public static int message_more_options_clear = 2131824598;
    public static int message_more_options_read = 2131824599;
    public static int message_notification_activity_title = 2131824600;
    public static int message_notification_nodisturb = 2131824601;
    public static int message_notification_nodisturb_msg = 2131824602;
    public static int message_notification_tooltip = 2131824603;
    public static int message_notification_vibrate = 2131824604;
    public static int message_notification_voice = 2131824605;
    public static int message_permission_always_failed = 2131824606;
    public static int message_permission_rationale = 2131824607;
    /**
     * The ids jump here from 2131824607 to 2131824786, a gap of 179, and no field in this class
     * holds 2131824608 through 2131824785. From this field the run is dense again for 168 fields,
     * up to my_setting_coupon at 2131824953.
     */
    public static int mini_prok_right_icon = 2131824786;
    public static int minimize = 2131824787;
    public static int minor_doned = 2131824788;
    public static int minor_tips = 2131824789;
    public static int mlive_doing_tip = 2131824790;
    public static int moment = 2131824791;
    public static int moment_comment_click_dialog_title = 2131824792;
    public static int moment_comment_more = 2131824793;
    public static int moment_delete = 2131824794;
    public static int moment_details = 2131824795;
    public static int moment_msg_more = 2131824796;
    public static int moment_msg_more_options_clear = 2131824797;
    public static int moment_no_exist = 2131824798;
    public static int monday = 2131824799;
    public static int month = 2131824800;
    public static int more_options = 2131824801;
    /**
     * The more_popub_text_ ids follow the string order of the names, not the numeric order of the
     * suffix. _1 is 2131824802, _10 through _16 are 2131824803 to 2131824809, and _2 through _9
     * are 2131824810 to 2131824817. An id for suffix n can't be computed as text_1 plus n minus 1:
     * for n = 2 that gives 2131824803, which is _10.
     */
    public static int more_popub_text_1 = 2131824802;
    public static int more_popub_text_10 = 2131824803;
    public static int more_popub_text_11 = 2131824804;
    public static int more_popub_text_12 = 2131824805;
    public static int more_popub_text_13 = 2131824806;
    public static int more_popub_text_14 = 2131824807;
    public static int more_popub_text_15 = 2131824808;
    public static int more_popub_text_16 = 2131824809;
    /**
     * _2 starts right after _16 at 2131824809, so the sixteen popub ids still form one unbroken
     * block from 2131824802 to 2131824817.
     */
    public static int more_popub_text_2 = 2131824810;
    public static int more_popub_text_3 = 2131824811;
    public static int more_popub_text_4 = 2131824812;
    public static int more_popub_text_5 = 2131824813;
    public static int more_popub_text_6 = 2131824814;
    public static int more_popub_text_7 = 2131824815;
    public static int more_popub_text_8 = 2131824816;
    public static int more_popub_text_9 = 2131824817;
    public static int most_visit = 2131824818;
    /**
     * The fifteen msg_ ids run 2131824819 to 2131824833. msg_copied sorts before msg_copy because
     * i comes before y at the eighth character.
     */
    public static int msg_copied = 2131824819;
    public static int msg_copy = 2131824820;
    public static int msg_list_empty = 2131824821;
    public static int msg_notification_comment = 2131824822;
    public static int msg_notification_comment_laud = 2131824823;
    public static int msg_notification_comment_reply_program = 2131824824;
    public static int msg_notification_comment_reply_success = 2131824825;
    public static int msg_notification_feed = 2131824826;
    public static int msg_notification_friends = 2131824827;
    public static int msg_notification_notify = 2131824828;
    public static int msg_notification_program_comment_content = 2131824829;
    public static int msg_notification_program_comment_replay_content = 2131824830;
    public static int msg_notification_stranger = 2131824831;
    public static int msg_notification_title = 2131824832;
    public static int msg_recall = 2131824833;
    /**
     * The 35 mtrl_ fields fill 2131824834 to 2131824868 without a hole. Their ids are separate
     * from the material_ and m3c_ fields with similar names, so each one resolves to its own
     * string.
     */
    public static int mtrl_badge_numberless_content_description = 2131824834;
    public static int mtrl_chip_close_icon_content_description = 2131824835;
    public static int mtrl_exceed_max_badge_number_content_description = 2131824836;
    public static int mtrl_exceed_max_badge_number_suffix = 2131824837;
    public static int mtrl_picker_a11y_next_month = 2131824838;
    public static int mtrl_picker_a11y_prev_month = 2131824839;
    public static int mtrl_picker_announce_current_selection = 2131824840;
    public static int mtrl_picker_cancel = 2131824841;
    public static int mtrl_picker_confirm = 2131824842;
    public static int mtrl_picker_date_header_selected = 2131824843;
    public static int mtrl_picker_date_header_title = 2131824844;
    public static int mtrl_picker_date_header_unselected = 2131824845;
    public static int mtrl_picker_day_of_week_column_header = 2131824846;
    public static int mtrl_picker_invalid_format = 2131824847;
    public static int mtrl_picker_invalid_format_example = 2131824848;
    public static int mtrl_picker_invalid_format_use = 2131824849;
    public static int mtrl_picker_invalid_range = 2131824850;
    public static int mtrl_picker_navigate_to_year_description = 2131824851;
    public static int mtrl_picker_out_of_range = 2131824852;
    /**
     * As with the slider names, only_end_selected at 2131824853 sorts one below
     * only_start_selected at 2131824854.
     */
    public static int mtrl_picker_range_header_only_end_selected = 2131824853;
    public static int mtrl_picker_range_header_only_start_selected = 2131824854;
    public static int mtrl_picker_range_header_selected = 2131824855;
    public static int mtrl_picker_range_header_title = 2131824856;
    public static int mtrl_picker_range_header_unselected = 2131824857;
    public static int mtrl_picker_save = 2131824858;
    public static int mtrl_picker_text_input_date_hint = 2131824859;
    public static int mtrl_picker_text_input_date_range_end_hint = 2131824860;
    public static int mtrl_picker_text_input_date_range_start_hint = 2131824861;
    public static int mtrl_picker_text_input_day_abbr = 2131824862;
    public static int mtrl_picker_text_input_month_abbr = 2131824863;
    public static int mtrl_picker_text_input_year_abbr = 2131824864;
    public static int mtrl_picker_toggle_to_calendar_input_mode = 2131824865;
    public static int mtrl_picker_toggle_to_day_selection = 2131824866;
    public static int mtrl_picker_toggle_to_text_input_mode = 2131824867;
    public static int mtrl_picker_toggle_to_year_selection = 2131824868;
    /**
     * The my_ names run from 2131824869 here to 2131824953 at my_setting_coupon, 85 consecutive
     * ids.
     */
    public static int my_activity_title = 2131824869;
    public static int my_begin_live = 2131824870;
    public static int my_begin_record = 2131824871;
    public static int my_coin_count_all = 2131824872;
    public static int my_coin_exchange = 2131824873;
    public static int my_coin_notes = 2131824874;
    public static int my_coin_recharge = 2131824875;
    public static int my_collect_programs = 2131824876;
    public static int my_contact = 2131824877;
    public static int my_download = 2131824878;
    public static int my_download_programs = 2131824879;
    /**
     * my_draft at 2131824880 and my_drafts at 2131824881 are distinct ids one apart. Using one in
     * place of the other still compiles and simply yields the other string.
     */
    public static int my_draft = 2131824880;
    public static int my_drafts = 2131824881;
    public static int my_fans = 2131824882;
    public static int my_fans_follow_title = 2131824883;
    public static int my_fans_is_empty = 2131824884;
    public static int my_fans_list_head_title = 2131824885;
    public static int my_fans_medal_is_empty = 2131824886;
    /**
     * Underscore sorts below e, so all my_fans_ names, 2131824883 to 2131824886, come before the
     * my_fanse_ names, 2131824887 to 2131824889. Bare my_fans at 2131824882 precedes both.
     */
    public static int my_fanse_follow_each_other = 2131824887;
    public static int my_fanse_follow_search = 2131824888;
    public static int my_fanse_follow_search_sum = 2131824889;
    public static int my_favorite = 2131824890;
    public static int my_favorite_radios = 2131824891;
    public static int my_favorite_title = 2131824892;
    public static int my_follow_is_empty = 2131824893;
    public static int my_follow_list_head_title = 2131824894;
    public static int my_friends_list = 2131824895;
    public static int my_group = 2131824896;
    public static int my_history = 2131824897;
    public static int my_history_play = 2131824898;
    /**
     * The five my_live_bg_music_delete_ ids, 2131824899 to 2131824903, sit in name order: cancel,
     * content, delete, failed, title.
     */
    public static int my_live_bg_music_delete_cancel = 2131824899;
    public static int my_live_bg_music_delete_content = 2131824900;
    public static int my_live_bg_music_delete_delete = 2131824901;
    public static int my_live_bg_music_delete_failed = 2131824902;
    public static int my_live_bg_music_delete_title = 2131824903;
    public static int my_live_fun_clear_charm_tip = 2131824904;
    public static int my_live_network_alert_cancel = 2131824905;
    public static int my_live_network_alert_continue_play = 2131824906;
    public static int my_live_network_alert_msg = 2131824907;
    /**
     * The ten my_lizhi_ ids are consecutive, 2131824908 to 2131824917, with count_all before
     * count_yesterday and the dialog_ names grouped in between.
     */
    public static int my_lizhi_count_all = 2131824908;
    public static int my_lizhi_count_yesterday = 2131824909;
    public static int my_lizhi_dialog_cancel = 2131824910;
    public static int my_lizhi_dialog_content = 2131824911;
    public static int my_lizhi_dialog_ok = 2131824912;
    public static int my_lizhi_dialog_title = 2131824913;
    public static int my_lizhi_enchashment = 2131824914;
    public static int my_lizhi_enchashment_title = 2131824915;
    public static int my_lizhi_exchange = 2131824916;
    public static int my_lizhi_notes = 2131824917;
    public static int my_login_title = 2131824918;
    public static int my_messages = 2131824919;
    public static int my_messages_count = 2131824920;
    public static int my_notify_message = 2131824921;
    public static int my_person_podcast_name = 2131824922;
    public static int my_person_podcast_programs = 2131824923;
    public static int my_person_podcast_title = 2131824924;
    public static int my_personal_message = 2131824925;
    public static int my_personal_title = 2131824926;
    public static int my_personal_user_info = 2131824927;
    /**
     * The twelve my_private_podcast_ ids run 2131824928 to 2131824939 without a gap.
     */
    public static int my_private_podcast_apply_hlep_tip = 2131824928;
    public static int my_private_podcast_apply_public_condition_less_dialog_content = 2131824929;
    public static int my_private_podcast_apply_public_condition_less_dialog_title = 2131824930;
    public static int my_private_podcast_apply_public_podcast = 2131824931;
    public static int my_private_podcast_change_cover = 2131824932;
    public static int my_private_podcast_change_cover_tip = 2131824933;
    public static int my_private_podcast_in_audit_status = 2131824934;
    public static int my_private_podcast_no_program_tip = 2131824935;
    public static int my_private_podcast_podcast_name = 2131824936;
    public static int my_private_podcast_title_program = 2131824937;
    public static int my_private_podcast_title_program_count = 2131824938;
    public static int my_private_podcast_try_to_record = 2131824939;
    public static int my_public_podcast_title = 2131824940;
    public static int my_radio_more_options_comment = 2131824941;
    public static int my_radio_more_options_delete = 2131824942;
    public static int my_radio_more_options_image_text = 2131824943;
    public static int my_radio_more_options_rename = 2131824944;
    public static int my_radio_more_options_update = 2131824945;
    public static int my_radio_status_audit = 2131824946;
    public static int my_rank = 2131824947;
    public static int my_right_title = 2131824948;
    public static int my_setting_barrage_skin_get_success = 2131824949;
    public static int my_setting_barrage_skin_manage_title = 2131824950;
    public static int my_setting_carrier_title = 2131824951;
    public static int my_setting_coin = 2131824952;
    /**
     * my_setting_coupon holds 2131824953, the largest id in the class. The smallest,
     * login_one_bind_others, is 670 lower.
     */
    public static int my_setting_coupon = 2131824953;
    /**
     * Opens the only run here with holes. The twelve login_ ids go 2131824283, 2131824287,
     * 2131824291, then 2131824306 to 2131824308, then 2131824312, then 2131824329 to 2131824333.
     * 2131824283 is the lowest id in the class.
     */
    public static int login_one_bind_others = 2131824283;
    public static int login_or_register = 2131824287;
    public static int login_password = 2131824291;
    /**
     * The step from login_password at 2131824291 to this field is 15. The three login_regi_ ids
     * from here are consecutive.
     */
    public static int login_regi_contact = 2131824306;
    public static int login_regi_content = 2131824307;
    public static int login_regi_feedback = 2131824308;
    public static int login_right_title = 2131824312;
    /**
     * Jumps 17 from login_right_title at 2131824312. From here to login_user_push_content the five
     * ids are consecutive, 2131824329 to 2131824333.
     */
    public static int login_success_titile = 2131824329;
    public static int login_sync_text = 2131824330;
    public static int login_third_login_tip = 2131824331;
    public static int login_title = 2131824332;
    public static int login_user_push_content = 2131824333;
    /**
     * look_original at 2131824398 follows login_user_push_content at 2131824333, a jump of 65.
     * From here the ids are dense again up to miletro_permission_ext_storage_not_granted.
     */
    public static int look_original = 2131824398;
    public static int low_band_sound_version = 2131824399;
    public static int low_version_tips = 2131824400;
    /**
     * The ten lz_fdog_ ids are consecutive, 2131824401 to 2131824410, ordered by name.
     */
    public static int lz_fdog_cancel = 2131824401;
    public static int lz_fdog_channel_name = 2131824402;
    public static int lz_fdog_confirm = 2131824403;
    public static int lz_fdog_dialog_install = 2131824404;
    public static int lz_fdog_next = 2131824405;
    public static int lz_fdog_notification_download_complement_msg = 2131824406;
    public static int lz_fdog_notification_download_failed_msg = 2131824407;
    public static int lz_fdog_notification_downloading_msg = 2131824408;
    public static int lz_fdog_notification_downloading_title = 2131824409;
    public static int lz_fdog_update = 2131824410;
    public static int lz_push_channel_name = 2131824411;
    public static int lz_share_has_copy_url = 2131824412;
    /**
     * lz_share_icon_Line has a capital L, and upper-case letters sort before lower-case ones, so
     * it takes 2131824413, ahead of androidshare. Its counterpart lz_share_title_line is
     * lower-case and sits at 2131824440, between instagram and messenger. Field names are
     * case-sensitive, so references must match the case exactly.
     */
    public static int lz_share_icon_Line = 2131824413;
    public static int lz_share_icon_androidshare = 2131824414;
    public static int lz_share_icon_copy_url = 2131824415;
    public static int lz_share_icon_douyin = 2131824416;
    public static int lz_share_icon_facebook = 2131824417;
    public static int lz_share_icon_instagram = 2131824418;
    public static int lz_share_icon_messenger = 2131824419;
    public static int lz_share_icon_qq_client = 2131824420;
    public static int lz_share_icon_qzone = 2131824421;
    public static int lz_share_icon_sinaweibo = 2131824422;
    public static int lz_share_icon_snapchat = 2131824423;
    public static int lz_share_icon_tiktok = 2131824424;
    public static int lz_share_icon_twitter = 2131824425;
    public static int lz_share_icon_wechatmoments = 2131824426;
    public static int lz_share_icon_weixin = 2131824427;
    public static int lz_share_icon_whatsapp = 2131824428;
    public static int lz_share_open_app_faile = 2131824429;
    public static int lz_share_qq_no_install = 2131824430;
    /**
     * The 21 title ids, 2131824431 to 2131824451, have no fixed offset from the icon ids.
     * title_facebook minus icon_facebook is 2131824438 minus 2131824417, which is 21. title_weixin
     * minus icon_weixin is 2131824450 minus 2131824427, which is 23. The title list has extra
     * names such as cancel, confirm, default and qq.
     */
    public static int lz_share_title = 2131824431;
    public static int lz_share_title_androidshare = 2131824432;
    public static int lz_share_title_cancel = 2131824433;
    public static int lz_share_title_confirm = 2131824434;
    public static int lz_share_title_copy_url = 2131824435;
    public static int lz_share_title_default = 2131824436;
    public static int lz_share_title_douyin = 2131824437;
    public static int lz_share_title_facebook = 2131824438;
    public static int lz_share_title_instagram = 2131824439;
    public static int lz_share_title_line = 2131824440;
    public static int lz_share_title_messenger = 2131824441;
    public static int lz_share_title_qq = 2131824442;
    public static int lz_share_title_qq_client = 2131824443;
    public static int lz_share_title_qzone = 2131824444;
    public static int lz_share_title_sinaweibo = 2131824445;
    public static int lz_share_title_snapchat = 2131824446;
    public static int lz_share_title_tiktok = 2131824447;
    public static int lz_share_title_twitter = 2131824448;
    public static int lz_share_title_wechatmoments = 2131824449;
    public static int lz_share_title_weixin = 2131824450;
    public static int lz_share_title_whatsapp = 2131824451;
    public static int lz_share_weixin_no_install = 2131824452;
    /**
     * The miletro_ ids run from 2131824453 to 2131824486 without a gap, skip one id, then carry on
     * from 2131824488 to 2131824494, 41 fields in all.
     */
    public static int miletro_auth_result_error = 2131824453;
    public static int miletro_auth_result_error_detail_prefix = 2131824454;
    public static int miletro_auth_result_in_auth = 2131824455;
    public static int miletro_bank_name_other = 2131824456;
    public static int miletro_bank_name_other_input = 2131824457;
    public static int miletro_bank_result_in_auth = 2131824458;
    public static int miletro_bank_search_hint = 2131824459;
    public static int miletro_business_license_clear = 2131824460;
    public static int miletro_business_license_complete = 2131824461;
    public static int miletro_business_license_light = 2131824462;
    public static int miletro_business_license_upload_hint = 2131824463;
    public static int miletro_button_cancel = 2131824464;
    public static int miletro_button_go_edit = 2131824465;
    public static int miletro_button_submit = 2131824466;
    public static int miletro_camera_crop_tips = 2131824467;
    public static int miletro_camera_permission_required = 2131824468;
    public static int miletro_card_bin_not_support = 2131824469;
    public static int miletro_data_loading = 2131824470;
    public static int miletro_data_request_failed = 2131824471;
    public static int miletro_extra_info_title = 2131824472;
    public static int miletro_extra_info_upload_button = 2131824473;
    public static int miletro_extra_info_upload_format = 2131824474;
    public static int miletro_extra_info_upload_hint_clear = 2131824475;
    public static int miletro_extra_info_upload_hint_info = 2131824476;
    public static int miletro_extra_info_upload_title = 2131824477;
    public static int miletro_file_upload_fail = 2131824478;
    public static int miletro_file_uploading = 2131824479;
    public static int miletro_id_card_clear = 2131824480;
    public static int miletro_id_card_land = 2131824481;
    public static int miletro_id_card_light = 2131824482;
    /**
     * The four permission ids are 2131824483 to 2131824486. The ext_storage_ names sort after
     * camera_, so the storage-only id is the last of the four.
     */
    public static int miletro_permission_camera_audio_not_granted = 2131824483;
    public static int miletro_permission_camera_not_granted = 2131824484;
    public static int miletro_permission_ext_storage_camera_audio_not_granted = 2131824485;
    public static int miletro_permission_ext_storage_not_granted = 2131824486;
    /**
     * 2131824487 is skipped: miletro_permission_ext_storage_not_granted is 2131824486 and
     * miletro_result_auth is 2131824488.
     */
    public static int miletro_result_auth = 2131824488;
    public static int miletro_result_in_auth = 2131824489;
    public static int miletro_select_dialog_common_file = 2131824490;
    public static int miletro_select_file_too_large = 2131824491;
    public static int miletro_select_unsupported_file = 2131824492;
    public static int miletro_subbank_empty_data = 2131824493;
    public static int miletro_title_select_subbank = 2131824494;
    /**
     * The m3c run carries straight on from the miletro run: miletro_title_select_subbank is
     * 2131824494 and this field is 2131824495.
     */
    public static int m3c_bottom_sheet_collapse_description = 2131824495;
    public static int m3c_bottom_sheet_dismiss_description = 2131824496;
    public static int m3c_bottom_sheet_drag_handle_description = 2131824497;
    public static int m3c_bottom_sheet_expand_description = 2131824498;
    public static int m3c_bottom_sheet_pane_title = 2131824499;
    /**
     * The m3c_date_ names fill 2131824500 to 2131824530 in name order: date_input_ first, then
     * date_picker_, then date_range_input_ and date_range_picker_.
     */
    public static int m3c_date_input_headline = 2131824500;
    public static int m3c_date_input_headline_description = 2131824501;
    public static int m3c_date_input_invalid_for_pattern = 2131824502;
    public static int m3c_date_input_invalid_not_allowed = 2131824503;
    public static int m3c_date_input_invalid_year_range = 2131824504;
    public static int m3c_date_input_label = 2131824505;
    public static int m3c_date_input_no_input_description = 2131824506;
    public static int m3c_date_input_title = 2131824507;
    public static int m3c_date_picker_headline = 2131824508;
    public static int m3c_date_picker_headline_description = 2131824509;
    public static int m3c_date_picker_navigate_to_year_description = 2131824510;
    public static int m3c_date_picker_no_selection_description = 2131824511;
    public static int m3c_date_picker_scroll_to_earlier_years = 2131824512;
    public static int m3c_date_picker_scroll_to_later_years = 2131824513;
    public static int m3c_date_picker_switch_to_calendar_mode = 2131824514;
    public static int m3c_date_picker_switch_to_day_selection = 2131824515;
    public static int m3c_date_picker_switch_to_input_mode = 2131824516;
    public static int m3c_date_picker_switch_to_next_month = 2131824517;
    public static int m3c_date_picker_switch_to_previous_month = 2131824518;
    public static int m3c_date_picker_switch_to_year_selection = 2131824519;
    public static int m3c_date_picker_title = 2131824520;
    public static int m3c_date_picker_today_description = 2131824521;
    public static int m3c_date_picker_year_picker_pane_title = 2131824522;
    public static int m3c_date_range_input_invalid_range_input = 2131824523;
    public static int m3c_date_range_input_title = 2131824524;
    public static int m3c_date_range_picker_day_in_range = 2131824525;
    public static int m3c_date_range_picker_end_headline = 2131824526;
    public static int m3c_date_range_picker_scroll_to_next_month = 2131824527;
    public static int m3c_date_range_picker_scroll_to_previous_month = 2131824528;
    public static int m3c_date_range_picker_start_headline = 2131824529;
    public static int m3c_date_range_picker_title = 2131824530;
    public static int m3c_dialog = 2131824531;
    public static int m3c_dropdown_menu_collapsed = 2131824532;
    public static int m3c_dropdown_menu_expanded = 2131824533;
    public static int m3c_dropdown_menu_toggle = 2131824534;
    public static int m3c_search_bar_search = 2131824535;
    public static int m3c_snackbar_dismiss = 2131824536;
    public static int m3c_suggestions_available = 2131824537;
    /**
     * The m3c_time_picker_ ids run 2131824538 to 2131824549. m3c_time_picker_am is a different id
     * from material_timepicker_am at 2131824579, so each resolves to its own string.
     */
    public static int m3c_time_picker_am = 2131824538;
    public static int m3c_time_picker_hour = 2131824539;
    public static int m3c_time_picker_hour_24h_suffix = 2131824540;
    public static int m3c_time_picker_hour_selection = 2131824541;
    public static int m3c_time_picker_hour_suffix = 2131824542;
    public static int m3c_time_picker_hour_text_field = 2131824543;
    public static int m3c_time_picker_minute = 2131824544;
    public static int m3c_time_picker_minute_selection = 2131824545;
    public static int m3c_time_picker_minute_suffix = 2131824546;
    public static int m3c_time_picker_minute_text_field = 2131824547;
    public static int m3c_time_picker_period_toggle_description = 2131824548;
    public static int m3c_time_picker_pm = 2131824549;
    public static int m3c_tooltip_long_press_label = 2131824550;
    /**
     * The last field in the class, at 2131824551, is one below male at 2131824552 at the top. The
     * m3c run and the first run therefore meet with no gap even though they are declared at
     * opposite ends, and ids 2131824495 through 2131824607 are all taken.
     */
    public static int m3c_tooltip_pane_description = 2131824551;
}
