package com.zentezo.heiye.mine;

/**
 * Each field holds an Android string resource ID, not the text itself. Pass it to
 * Context.getString or Resources.getString to get the text for the current locale and
 * configuration. The int packs three parts as 0xPPTTEEEE: package byte, type byte, then a 16-bit
 * entry index. IDs are assigned per build and can differ between builds, so store or send a
 * string's name or text, never its int.
 */
public final class R$string {
    /**
     * Worked example: 0x7f110e04 splits into package 0x7f, type 0x11 and entry 0x0e04 (3588).
     * Every field in this class has the same upper half, 0x7f11, so an int with any other upper
     * half is not one of these strings. The fields are static but not final, so callers read them
     * when the code runs rather than baking the number in. Any assignment to a field changes which
     * text every reader loads. Never set one to 0: 0 is not a valid resource ID, and a lookup with
     * it throws Resources.NotFoundException.
     */
    public static int live_talk_tips_connecting=0x7f110e04;
    public static int live_talk_tips_jockey_close_line=0x7f110e05;
    public static int live_talk_tips_not_answered=0x7f110e06;
    public static int live_talk_tips_traffic_dialog_cancel=0x7f110e07;
    public static int live_talk_tips_traffic_dialog_go_to_rank_msg=0x7f110e08;
    public static int live_talk_tips_traffic_dialog_go_to_rank_ok=0x7f110e09;
    public static int live_talk_tips_traffic_dialog_msg=0x7f110e0a;
    public static int live_talk_tips_traffic_dialog_ok=0x7f110e0b;
    public static int live_talk_tips_traffic_dialog_title=0x7f110e0c;
    public static int live_talk_turn_off=0x7f110e0d;
    /**
     * Entry numbers here are not contiguous. live_talkiing_info_count is 0x0e0e and the next
     * field, live_this_topic, is 0x0e16, a step of 8. Adding 1 to an ID therefore does not give
     * the next field's ID, so never derive one ID from another by arithmetic.
     */
    public static int live_talkiing_info_count=0x7f110e0e;
    public static int live_this_topic=0x7f110e16;
    public static int live_tips_can_not_out_when_liveing=0x7f110e18;
    public static int live_tips_title=0x7f110e19;
    public static int live_today_announced=0x7f110e1a;
    public static int live_today_topic=0x7f110e1b;
    public static int live_topic_tittle=0x7f110e1c;
    public static int live_trade_record_content=0x7f110e1d;
    public static int live_trade_record_contribute=0x7f110e1e;
    public static int live_trade_record_income=0x7f110e1f;
    public static int live_trade_record_no_exit=0x7f110e20;
    /**
     * Another gap: the step from live_trade_record_no_exit (0x0e20) to live_user_plus (0x0e2c) is
     * 12. Only the values written here are known to be string IDs.
     */
    public static int live_user_plus=0x7f110e2c;
    public static int living_not_support_enter_live=0x7f110e32;
    public static int living_not_support_enter_live_opt=0x7f110e33;
    public static int lizhi_notes_list_empty_0=0x7f110e34;
    public static int lizhi_notes_list_empty_1=0x7f110e35;
    public static int lizhi_notes_live_list_empty_0=0x7f110e36;
    public static int lizhi_notes_live_list_empty_1=0x7f110e37;
    public static int lizhi_notes_lizhi_income=0x7f110e38;
    public static int lizhi_notes_lizhi_wd=0x7f110e39;
    public static int lizhi_notes_tab_0=0x7f110e3a;
    public static int lizhi_notes_tab_1=0x7f110e3b;
    public static int lizhi_notes_title=0x7f110e3c;
    public static int lizhi_notes_wd_list_empty_0=0x7f110e3d;
    public static int lizhi_popu_lizhi_gold=0x7f110e3e;
    public static int lizhi_popu_lizhi_gold_coin_count=0x7f110e3f;
    public static int lizhi_popu_lizhi_handle=0x7f110e40;
    public static int lizhi_popu_lizhi_handle_reward=0x7f110e41;
    public static int lizhi_popu_lizhi_over=0x7f110e42;
    public static int lizhi_popu_lizhi_recharge=0x7f110e43;
    public static int lizhi_popu_lizhi_recharge_tip_text=0x7f110e44;
    public static int lizhi_popu_request_fail=0x7f110e45;
    public static int lizhi_qun=0x7f110e46;
    public static int lizhi_ranked_load_fail=0x7f110e47;
    public static int lizhi_refresh_state_normal=0x7f110e48;
    public static int lizhi_refresh_state_refresh_done=0x7f110e49;
    public static int lizhi_refresh_state_refresh_ing=0x7f110e4a;
    public static int lizhi_refresh_state_release_to_refresh=0x7f110e4b;
    public static int lizhi_webview_load_fail=0x7f110e4c;
    public static int lizhi_webview_reload=0x7f110e4d;
    public static int load_complete=0x7f110e4e;
    public static int load_joined_quns_failed=0x7f110e4f;
    public static int loading=0x7f110e50;
    public static int loading_now=0x7f110e51;
    public static int loading_qrcodes=0x7f110e52;
    public static int loading_qun_acitivities=0x7f110e53;
    public static int loading_view_tips=0x7f110e54;
    /**
     * login is 0x0e55 and login_account_notice is 0x0e58, a step of 3. Neighbouring names do not
     * have neighbouring IDs.
     */
    public static int login=0x7f110e55;
    public static int login_account_notice=0x7f110e58;
    public static int login_bg_runtime_safety_tips=0x7f110e5b;
    public static int login_bind_faild_positive_button=0x7f110e5c;
    public static int login_bind_faild_title=0x7f110e5d;
    public static int login_bind_positive_button=0x7f110e67;
    public static int login_bind_register_success=0x7f110e68;
    public static int login_bind_tip=0x7f110e69;
    public static int login_bind_un_positive_button=0x7f110e6a;
    public static int login_by_wechat=0x7f110e6b;
    public static int login_fail=0x7f110e78;
    public static int login_fail_invalid_msg=0x7f110e79;
    public static int login_fail_invalid_title=0x7f110e7a;
    public static int login_fail_mail_empty_msg=0x7f110e7b;
    public static int login_fail_myfavorite=0x7f110e7c;
    public static int login_fail_password_empty_msg=0x7f110e7d;
    public static int login_fail_phone_empty_msg=0x7f110e7e;
    public static int login_fail_violation_msg=0x7f110e7f;
    public static int login_forget_password_title=0x7f110e81;
    public static int login_from_qq_account=0x7f110e82;
    public static int login_from_sina_weibo=0x7f110e83;
    public static int login_from_wechat_account=0x7f110e84;
    public static int login_mail_regist_text=0x7f110e97;
    public static int login_one_bind=0x7f110e9a;
    public static int login_one_bind_others=0x7f110e9b;
    public static int login_or_register=0x7f110e9f;
    public static int login_password=0x7f110ea3;
    public static int login_regi_contact=0x7f110eb2;
    public static int login_regi_content=0x7f110eb3;
    public static int login_regi_feedback=0x7f110eb4;
    public static int login_right_title=0x7f110eb8;
    public static int login_success_titile=0x7f110ec9;
    public static int login_sync_text=0x7f110eca;
    public static int login_third_login_tip=0x7f110ecb;
    public static int login_title=0x7f110ecc;
    public static int login_user_push_content=0x7f110ecd;
    /**
     * The step from login_user_push_content (0x0ecd) to look_original (0x0f0e) is 65. It is the
     * largest in this class, so ID distance does not track how close two names are.
     */
    public static int look_original=0x7f110f0e;
    public static int low_band_sound_version=0x7f110f0f;
    public static int low_version_tips=0x7f110f10;
    public static int lz_fdog_cancel=0x7f110f11;
    public static int lz_fdog_channel_name=0x7f110f12;
    public static int lz_fdog_confirm=0x7f110f13;
    public static int lz_fdog_dialog_install=0x7f110f14;
    public static int lz_fdog_next=0x7f110f15;
    public static int lz_fdog_notification_download_complement_msg=0x7f110f16;
    public static int lz_fdog_notification_download_failed_msg=0x7f110f17;
    public static int lz_fdog_notification_downloading_msg=0x7f110f18;
    public static int lz_fdog_notification_downloading_title=0x7f110f19;
    public static int lz_fdog_update=0x7f110f1a;
    public static int lz_push_channel_name=0x7f110f1b;
    public static int lz_share_has_copy_url=0x7f110f1c;
    /**
     * Fields run in ascending ID order, and that order follows character codes rather than
     * dictionary order. Uppercase 'L' (0x4C) sorts before lowercase 'a' (0x61), so
     * lz_share_icon_Line (0x0f1d) comes before lz_share_icon_androidshare (0x0f1e). The lowercase
     * lz_share_title_line (0x0f38) is a separate field with its own ID; the two names differ only
     * in case.
     */
    public static int lz_share_icon_Line=0x7f110f1d;
    public static int lz_share_icon_androidshare=0x7f110f1e;
    public static int lz_share_icon_copy_url=0x7f110f1f;
    public static int lz_share_icon_douyin=0x7f110f20;
    public static int lz_share_icon_facebook=0x7f110f21;
    public static int lz_share_icon_instagram=0x7f110f22;
    public static int lz_share_icon_messenger=0x7f110f23;
    public static int lz_share_icon_qq_client=0x7f110f24;
    public static int lz_share_icon_qzone=0x7f110f25;
    public static int lz_share_icon_sinaweibo=0x7f110f26;
    public static int lz_share_icon_snapchat=0x7f110f27;
    public static int lz_share_icon_tiktok=0x7f110f28;
    public static int lz_share_icon_twitter=0x7f110f29;
    public static int lz_share_icon_wechatmoments=0x7f110f2a;
    public static int lz_share_icon_weixin=0x7f110f2b;
    public static int lz_share_icon_whatsapp=0x7f110f2c;
    public static int lz_share_open_app_faile=0x7f110f2d;
    public static int lz_share_qq_no_install=0x7f110f2e;
    public static int lz_share_title=0x7f110f2f;
    public static int lz_share_title_androidshare=0x7f110f30;
    public static int lz_share_title_cancel=0x7f110f31;
    public static int lz_share_title_confirm=0x7f110f32;
    public static int lz_share_title_copy_url=0x7f110f33;
    public static int lz_share_title_default=0x7f110f34;
    public static int lz_share_title_douyin=0x7f110f35;
    public static int lz_share_title_facebook=0x7f110f36;
    public static int lz_share_title_instagram=0x7f110f37;
    public static int lz_share_title_line=0x7f110f38;
    public static int lz_share_title_messenger=0x7f110f39;
    public static int lz_share_title_qq=0x7f110f3a;
    public static int lz_share_title_qq_client=0x7f110f3b;
    public static int lz_share_title_qzone=0x7f110f3c;
    public static int lz_share_title_sinaweibo=0x7f110f3d;
    public static int lz_share_title_snapchat=0x7f110f3e;
    public static int lz_share_title_tiktok=0x7f110f3f;
    public static int lz_share_title_twitter=0x7f110f40;
    public static int lz_share_title_wechatmoments=0x7f110f41;
    public static int lz_share_title_weixin=0x7f110f42;
    public static int lz_share_title_whatsapp=0x7f110f43;
    public static int lz_share_weixin_no_install=0x7f110f44;
    public static int miletro_auth_result_error=0x7f110f45;
    public static int miletro_auth_result_error_detail_prefix=0x7f110f46;
    public static int miletro_auth_result_in_auth=0x7f110f47;
    public static int miletro_bank_name_other=0x7f110f48;
    public static int miletro_bank_name_other_input=0x7f110f49;
    public static int miletro_bank_result_in_auth=0x7f110f4a;
    public static int miletro_bank_search_hint=0x7f110f4b;
    public static int miletro_business_license_clear=0x7f110f4c;
    public static int miletro_business_license_complete=0x7f110f4d;
    public static int miletro_business_license_light=0x7f110f4e;
    public static int miletro_business_license_upload_hint=0x7f110f4f;
    public static int miletro_button_cancel=0x7f110f50;
    public static int miletro_button_go_edit=0x7f110f51;
    public static int miletro_button_submit=0x7f110f52;
    public static int miletro_camera_crop_tips=0x7f110f53;
    public static int miletro_camera_permission_required=0x7f110f54;
    public static int miletro_card_bin_not_support=0x7f110f55;
    public static int miletro_data_loading=0x7f110f56;
    public static int miletro_data_request_failed=0x7f110f57;
    public static int miletro_extra_info_title=0x7f110f58;
    public static int miletro_extra_info_upload_button=0x7f110f59;
    public static int miletro_extra_info_upload_format=0x7f110f5a;
    public static int miletro_extra_info_upload_hint_clear=0x7f110f5b;
    public static int miletro_extra_info_upload_hint_info=0x7f110f5c;
    public static int miletro_extra_info_upload_title=0x7f110f5d;
    public static int miletro_file_upload_fail=0x7f110f5e;
    public static int miletro_file_uploading=0x7f110f5f;
    public static int miletro_id_card_clear=0x7f110f60;
    public static int miletro_id_card_land=0x7f110f61;
    public static int miletro_id_card_light=0x7f110f62;
    public static int miletro_permission_camera_audio_not_granted=0x7f110f63;
    public static int miletro_permission_camera_not_granted=0x7f110f64;
    public static int miletro_permission_ext_storage_camera_audio_not_granted=0x7f110f65;
    public static int miletro_permission_ext_storage_not_granted=0x7f110f66;
    public static int miletro_result_auth=0x7f110f68;
    public static int miletro_result_in_auth=0x7f110f69;
    public static int miletro_select_dialog_common_file=0x7f110f6a;
    public static int miletro_select_file_too_large=0x7f110f6b;
    public static int miletro_select_unsupported_file=0x7f110f6c;
    public static int miletro_subbank_empty_data=0x7f110f6d;
    public static int miletro_title_select_subbank=0x7f110f6e;
    /**
     * The m3c_ and material_ entries share the same package and type bytes as the app's own
     * strings. Read through this class, they are ordinary string IDs in one table and are looked
     * up the same way.
     */
    public static int m3c_bottom_sheet_collapse_description=0x7f110f6f;
    public static int m3c_bottom_sheet_dismiss_description=0x7f110f70;
    public static int m3c_bottom_sheet_drag_handle_description=0x7f110f71;
    public static int m3c_bottom_sheet_expand_description=0x7f110f72;
    public static int m3c_bottom_sheet_pane_title=0x7f110f73;
    public static int m3c_date_input_headline=0x7f110f74;
    public static int m3c_date_input_headline_description=0x7f110f75;
    public static int m3c_date_input_invalid_for_pattern=0x7f110f76;
    public static int m3c_date_input_invalid_not_allowed=0x7f110f77;
    public static int m3c_date_input_invalid_year_range=0x7f110f78;
    public static int m3c_date_input_label=0x7f110f79;
    public static int m3c_date_input_no_input_description=0x7f110f7a;
    public static int m3c_date_input_title=0x7f110f7b;
    public static int m3c_date_picker_headline=0x7f110f7c;
    public static int m3c_date_picker_headline_description=0x7f110f7d;
    public static int m3c_date_picker_navigate_to_year_description=0x7f110f7e;
    public static int m3c_date_picker_no_selection_description=0x7f110f7f;
    public static int m3c_date_picker_scroll_to_earlier_years=0x7f110f80;
    public static int m3c_date_picker_scroll_to_later_years=0x7f110f81;
    public static int m3c_date_picker_switch_to_calendar_mode=0x7f110f82;
    public static int m3c_date_picker_switch_to_day_selection=0x7f110f83;
    public static int m3c_date_picker_switch_to_input_mode=0x7f110f84;
    public static int m3c_date_picker_switch_to_next_month=0x7f110f85;
    public static int m3c_date_picker_switch_to_previous_month=0x7f110f86;
    public static int m3c_date_picker_switch_to_year_selection=0x7f110f87;
    public static int m3c_date_picker_title=0x7f110f88;
    public static int m3c_date_picker_today_description=0x7f110f89;
    public static int m3c_date_picker_year_picker_pane_title=0x7f110f8a;
    public static int m3c_date_range_input_invalid_range_input=0x7f110f8b;
    public static int m3c_date_range_input_title=0x7f110f8c;
    public static int m3c_date_range_picker_day_in_range=0x7f110f8d;
    public static int m3c_date_range_picker_end_headline=0x7f110f8e;
    public static int m3c_date_range_picker_scroll_to_next_month=0x7f110f8f;
    public static int m3c_date_range_picker_scroll_to_previous_month=0x7f110f90;
    public static int m3c_date_range_picker_start_headline=0x7f110f91;
    public static int m3c_date_range_picker_title=0x7f110f92;
    public static int m3c_dialog=0x7f110f93;
    public static int m3c_dropdown_menu_collapsed=0x7f110f94;
    public static int m3c_dropdown_menu_expanded=0x7f110f95;
    public static int m3c_dropdown_menu_toggle=0x7f110f96;
    public static int m3c_search_bar_search=0x7f110f97;
    public static int m3c_snackbar_dismiss=0x7f110f98;
    public static int m3c_suggestions_available=0x7f110f99;
    public static int m3c_time_picker_am=0x7f110f9a;
    public static int m3c_time_picker_hour=0x7f110f9b;
    public static int m3c_time_picker_hour_24h_suffix=0x7f110f9c;
    public static int m3c_time_picker_hour_selection=0x7f110f9d;
    public static int m3c_time_picker_hour_suffix=0x7f110f9e;
    public static int m3c_time_picker_hour_text_field=0x7f110f9f;
    public static int m3c_time_picker_minute=0x7f110fa0;
    public static int m3c_time_picker_minute_selection=0x7f110fa1;
    public static int m3c_time_picker_minute_suffix=0x7f110fa2;
    public static int m3c_time_picker_minute_text_field=0x7f110fa3;
    public static int m3c_time_picker_period_toggle_description=0x7f110fa4;
    public static int m3c_time_picker_pm=0x7f110fa5;
    public static int m3c_tooltip_long_press_label=0x7f110fa6;
    public static int m3c_tooltip_pane_description=0x7f110fa7;
    public static int male=0x7f110fa8;
    public static int march=0x7f110fa9;
    public static int match_room=0x7f110faa;
    /**
     * material_clock_display_divider is 0x0fab, directly after match_room (0x0faa). Names with
     * different prefixes still interleave in one ascending sequence.
     */
    public static int material_clock_display_divider=0x7f110fab;
    public static int material_clock_toggle_content_description=0x7f110fac;
    public static int material_delete_content=0x7f110fad;
    public static int material_delete_title=0x7f110fae;
    public static int material_download_pause=0x7f110faf;
    public static int material_draft=0x7f110fb0;
    public static int material_hour_selection=0x7f110fb1;
    public static int material_hour_suffix=0x7f110fb2;
    public static int material_jockey_name=0x7f110fb3;
    public static int material_minute_selection=0x7f110fb4;
    public static int material_minute_suffix=0x7f110fb5;
    public static int material_motion_easing_accelerated=0x7f110fb6;
    public static int material_motion_easing_decelerated=0x7f110fb7;
    public static int material_motion_easing_emphasized=0x7f110fb8;
    public static int material_motion_easing_linear=0x7f110fb9;
    public static int material_motion_easing_standard=0x7f110fba;
    public static int material_not_exist=0x7f110fbb;
    public static int material_ok=0x7f110fbc;
    public static int material_program_duration=0x7f110fbd;
    public static int material_publish=0x7f110fbe;
    public static int material_record=0x7f110fbf;
    public static int material_slider_range_end=0x7f110fc0;
    public static int material_slider_range_start=0x7f110fc1;
    public static int material_store=0x7f110fc2;
    public static int material_timepicker_am=0x7f110fc3;
    public static int material_timepicker_clock_mode_description=0x7f110fc4;
    public static int material_timepicker_hour=0x7f110fc5;
    public static int material_timepicker_minute=0x7f110fc6;
    public static int material_timepicker_pm=0x7f110fc7;
    public static int material_timepicker_select_time=0x7f110fc8;
    public static int material_timepicker_text_input_mode_description=0x7f110fc9;
    public static int material_title=0x7f110fca;
    public static int max_select_image_toast=0x7f110fcb;
    public static int may=0x7f110fcc;
    public static int men=0x7f110fcd;
    public static int message=0x7f110fce;
    public static int message_delete_all_content=0x7f110fcf;
    public static int message_delete_item_content=0x7f110fd0;
    public static int message_delete_item_title=0x7f110fd1;
    public static int message_delete_list_content=0x7f110fd2;
    public static int message_list_item_message_count=0x7f110fd3;
    public static int message_list_item_message_from_sns=0x7f110fd4;
    public static int message_max_num=0x7f110fd5;
    public static int message_more_options_clear=0x7f110fd6;
    public static int message_more_options_read=0x7f110fd7;
    public static int message_notification_activity_title=0x7f110fd8;
    public static int message_notification_nodisturb=0x7f110fd9;
    public static int message_notification_nodisturb_msg=0x7f110fda;
    public static int message_notification_tooltip=0x7f110fdb;
    public static int message_notification_vibrate=0x7f110fdc;
    public static int message_notification_voice=0x7f110fdd;
    public static int message_permission_always_failed=0x7f110fde;
    public static int message_permission_rationale=0x7f110fdf;
    /**
     * mine_change_user_info_opt_fail (0x0fe0) follows message_permission_rationale (0x0fdf) with
     * no gap. Two ID ranges touching does not mean the names are related.
     */
    public static int mine_change_user_info_opt_fail=0x7f110fe0;
    public static int mine_disable_show_register_days=0x7f110fe1;
    public static int mine_fan_item_live_status_tips=0x7f110fe2;
    public static int mine_fan_item_mic_status_tips=0x7f110fe3;
    public static int mine_fan_item_online_status_tips=0x7f110fe4;
    public static int mine_fan_item_play_status_tips=0x7f110fe5;
    public static int mine_fans_fans_no_data=0x7f110fe6;
    public static int mine_fans_follow_no_data=0x7f110fe7;
    public static int mine_fans_friends_no_data=0x7f110fe8;
    public static int mine_home_recently_visited_room_not_open_live=0x7f110fe9;
    public static int mine_home_recently_visited_room_placeholder_btn_text=0x7f110fea;
    public static int mine_home_recently_visited_room_placeholder_text=0x7f110feb;
    public static int mine_home_recently_visited_room_placeholder_text2=0x7f110fec;
    public static int mine_home_recently_visited_room_title=0x7f110fed;
    public static int mine_invite_friend_main_btn_chat_txt=0x7f110fee;
    public static int mine_invite_friend_main_btn_invite_txt=0x7f110fef;
    public static int mine_invite_friend_main_list_empty_tip_by_fan=0x7f110ff0;
    public static int mine_invite_friend_main_list_empty_tip_by_recentchat=0x7f110ff1;
    public static int mine_invite_friend_main_tab_fan=0x7f110ff2;
    public static int mine_invite_friend_main_tab_recent_chat=0x7f110ff3;
    public static int mine_invite_friend_main_tip_hasElf=0x7f110ff4;
    public static int mine_invite_friend_main_tip_pushpage_exception=0x7f110ff5;
    public static int mine_invite_friend_main_title=0x7f110ff6;
    public static int mine_profile_buddy_attendant_declaration=0x7f110ff7;
    public static int mine_profile_buddy_attendant_more=0x7f110ff8;
    public static int mine_profile_buddy_check=0x7f110ff9;
    public static int mine_profile_buddy_count_down_text=0x7f110ffa;
    public static int mine_profile_buddy_declaration_tips=0x7f110ffb;
    public static int mine_profile_buddy_elf_empty_title=0x7f110ffc;
    public static int mine_profile_buddy_elf_grade_title=0x7f110ffd;
    public static int mine_profile_buddy_elf_page_buried_point_title=0x7f110ffe;
    public static int mine_profile_buddy_elf_page_title=0x7f110fff;
    /**
     * The entry index rolls from 0x0fff (mine_profile_buddy_elf_page_title) to 0x1000 here, and
     * the type byte stays 0x11. The entry index is 16 bits (0x0000 to 0xffff, at most 65536
     * entries), so code that picks an ID apart must mask 0xffff for the entry, not 0xfff. Masking
     * 0xfff would read this field as entry 0.
     */
    public static int mine_profile_buddy_elf_rank_title=0x7f111000;
    public static int mine_profile_buddy_elf_strategy_title=0x7f111001;
    public static int mine_profile_buddy_follower=0x7f111002;
    public static int mine_profile_buddy_followers=0x7f111003;
    public static int mine_profile_buddy_hide_relation_tips=0x7f111004;
    public static int mine_profile_buddy_hide_relationship=0x7f111005;
    public static int mine_profile_buddy_hide_relationship_success=0x7f111006;
    public static int mine_profile_buddy_illustrate_title=0x7f111007;
    public static int mine_profile_buddy_main_page_title=0x7f111008;
    public static int mine_profile_buddy_mine=0x7f111009;
    public static int mine_profile_buddy_other=0x7f11100a;
    public static int mine_profile_buddy_recover=0x7f11100b;
    public static int mine_profile_buddy_recover_confirm=0x7f11100c;
    public static int mine_profile_buddy_recover_relationship=0x7f11100d;
    public static int mine_profile_buddy_recover_relationship_success=0x7f11100e;
    public static int mine_profile_buddy_relation_lock=0x7f11100f;
    public static int mine_profile_buddy_release=0x7f111010;
    public static int mine_profile_buddy_release_confirm=0x7f111011;
    public static int mine_profile_buddy_release_recover_title=0x7f111012;
    public static int mine_profile_buddy_release_relationship=0x7f111013;
    public static int mine_profile_buddy_release_relationship_success=0x7f111014;
    public static int mine_profile_buddy_release_relationship_title=0x7f111015;
    public static int mine_profile_buddy_save_success=0x7f111016;
    public static int mine_profile_buddy_show_relation_tips=0x7f111017;
    public static int mine_profile_buddy_show_relationship=0x7f111018;
    public static int mine_profile_buddy_show_relationship_success=0x7f111019;
    public static int mine_profile_buddy_tips=0x7f11101a;
    public static int mine_profile_buddy_title=0x7f11101b;
    public static int mine_profile_buddy_warn_tip=0x7f11101c;
    public static int mine_profile_collect_check_more_title=0x7f11101d;
    public static int mine_profile_collect_equipped_title=0x7f11101e;
    public static int mine_profile_collect_gem_count_title=0x7f11101f;
    public static int mine_profile_collect_gem_me_title=0x7f111020;
    public static int mine_profile_collect_gem_no_right_title=0x7f111021;
    public static int mine_profile_collect_gem_number_max=0x7f111022;
    public static int mine_profile_collect_gem_right_first_gift_title=0x7f111023;
    public static int mine_profile_collect_gem_right_title=0x7f111024;
    public static int mine_profile_collect_gem_ta_title=0x7f111025;
    public static int mine_profile_collect_gem_title=0x7f111026;
    public static int mine_profile_collect_gift_number_title=0x7f111027;
    public static int mine_profile_collect_gift_wall_empty_title=0x7f111028;
    public static int mine_profile_collect_gift_wall_title=0x7f111029;
    public static int mine_profile_collect_more=0x7f11102a;
    public static int mine_profile_collect_page_buried_point_title=0x7f11102b;
    /**
     * This field, at 0x102c, has the highest ID in the class. The lowest is
     * live_talk_tips_connecting at 0x0e04, a span of 0x228 (552) entry numbers for 379 fields.
     * Range checks that assume the span is dense will accept values that match no field here.
     */
    public static int mine_profile_collect_page_title=0x7f11102c;
}
