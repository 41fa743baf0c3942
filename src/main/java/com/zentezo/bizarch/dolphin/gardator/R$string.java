/*
 * Maps string names to int IDs through public static fields, in a final class with a private
 * constructor and no methods, so the only use is reading a field. The fields are not final, so
 * they cannot serve as switch case labels, and any assignment changes the value for every reader.
 * Values rise strictly from each field to the next in file order. The names, however, are not
 * alphabetical across the whole class, because the gardator_ block sits between root_path and
 * search_menu_title. A lookup that assumes sorted names will miss that block.
 */
package com.zentezo.bizarch.dolphin.gardator;

public final class R$string {
    /**
     * Empty and private, so nothing outside can create an instance, and the fields are reached
     * only through the class name.
     */
    private R$string() {}

    /**
     * The abc_ strings run without gaps from 2131820547 here to 2131820573 at
     * abc_toolbar_collapse_description, which is twenty-seven fields in name order.
     */
    public static int abc_action_bar_home_description = 2131820547;
    public static int abc_action_bar_up_description = 2131820548;
    public static int abc_action_menu_overflow_description = 2131820549;
    public static int abc_action_mode_done = 2131820550;
    public static int abc_activity_chooser_view_see_all = 2131820551;
    public static int abc_activitychooserview_choose_application = 2131820552;
    public static int abc_capital_off = 2131820553;
    public static int abc_capital_on = 2131820554;
    public static int abc_menu_alt_shortcut_label = 2131820555;
    public static int abc_menu_ctrl_shortcut_label = 2131820556;
    public static int abc_menu_delete_shortcut_label = 2131820557;
    public static int abc_menu_enter_shortcut_label = 2131820558;
    public static int abc_menu_function_shortcut_label = 2131820559;
    public static int abc_menu_meta_shortcut_label = 2131820560;
    public static int abc_menu_shift_shortcut_label = 2131820561;
    public static int abc_menu_space_shortcut_label = 2131820562;
    public static int abc_menu_sym_shortcut_label = 2131820563;
    public static int abc_prepend_shortcut_label = 2131820564;
    public static int abc_search_hint = 2131820565;
    public static int abc_searchview_description_clear = 2131820566;
    public static int abc_searchview_description_query = 2131820567;
    public static int abc_searchview_description_search = 2131820568;
    public static int abc_searchview_description_submit = 2131820569;
    public static int abc_searchview_description_voice = 2131820570;
    public static int abc_shareactionprovider_share_with = 2131820571;
    public static int abc_shareactionprovider_share_with_application = 2131820572;
    public static int abc_toolbar_collapse_description = 2131820573;
    /**
     * app_name is 2131820878 and app_path is 2131820880, a step of two. Even adjacent names cannot
     * be assumed to differ by one, so each ID must come from its own field.
     */
    public static int app_name = 2131820878;
    public static int app_path = 2131820880;
    public static int appbar_scrolling_view_behavior = 2131820881;
    /**
     * bottom_sheet_behavior comes before bottomsheet_action_expand_halfway because '_' sorts
     * before 's'. Their values are 2131821191 and 2131821193, two apart.
     */
    public static int bottom_sheet_behavior = 2131821191;
    public static int bottomsheet_action_expand_halfway = 2131821193;
    /**
     * The seven call_notification_ strings are consecutive, 2131821198 to 2131821204, in name
     * order from answer_action to screening_text.
     */
    public static int call_notification_answer_action = 2131821198;
    public static int call_notification_answer_video_action = 2131821199;
    public static int call_notification_decline_action = 2131821200;
    public static int call_notification_hang_up_action = 2131821201;
    public static int call_notification_incoming_text = 2131821202;
    public static int call_notification_ongoing_text = 2131821203;
    public static int call_notification_screening_text = 2131821204;
    public static int cancel = 2131821213;
    /**
     * The three character_counter_ strings sit at 2131821281 to 2131821283. The overflowed entry
     * falls between the other two because 'content' < 'overflowed' < 'pattern' by character.
     */
    public static int character_counter_content_description = 2131821281;
    public static int character_counter_overflowed_content_description = 2131821282;
    public static int character_counter_pattern = 2131821283;
    public static int chip_text = 2131821352;
    public static int clear_text_end_icon_content_description = 2131821363;
    public static int error_icon_content_description = 2131822003;
    /**
     * The exo_download_ strings fill 2131822020 to 2131822028 with no gap.
     * exposed_dropdown_menu_content_description and the two fab_ entries continue the run to
     * 2131822031.
     */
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
    /**
     * hide_bottom_view_on_scroll_behavior at 2131822378 is 347 above
     * fab_transformation_sheet_behavior at 2131822031.
     */
    public static int hide_bottom_view_on_scroll_behavior = 2131822378;
    public static int icon_content_description = 2131822939;
    public static int item_view_role_description = 2131823028;
    public static int iv_end = 2131823029;
    public static int key_end = 2131823055;
    /**
     * This has the same name as a field in R$layout but a different value: 2131824555 here and
     * 2131559474 there. Both are int, so using the wrong class compiles and silently yields the
     * other ID.
     */
    public static int material_clock_display_divider = 2131824555;
    public static int material_clock_toggle_content_description = 2131824556;
    /**
     * The minute pair sits three above the hour pair, 2131824561 to 2131824564 and 2131824562 to
     * 2131824565. The names do not show this gap.
     */
    public static int material_hour_selection = 2131824561;
    public static int material_hour_suffix = 2131824562;
    public static int material_minute_selection = 2131824564;
    public static int material_minute_suffix = 2131824565;
    /**
     * The five material_motion_easing_ names take 2131824566 to 2131824570 without a gap, with
     * accelerated first and standard last.
     */
    public static int material_motion_easing_accelerated = 2131824566;
    public static int material_motion_easing_decelerated = 2131824567;
    public static int material_motion_easing_emphasized = 2131824568;
    public static int material_motion_easing_linear = 2131824569;
    public static int material_motion_easing_standard = 2131824570;
    /**
     * material_slider_range_end takes the lower value, 2131824576, and range_start the higher,
     * 2131824577, because 'end' sorts before 'start'. Code must not assume a start ID is below its
     * end ID.
     */
    public static int material_slider_range_end = 2131824576;
    public static int material_slider_range_start = 2131824577;
    public static int material_timepicker_am = 2131824579;
    public static int material_timepicker_clock_mode_description = 2131824580;
    public static int material_timepicker_hour = 2131824581;
    public static int material_timepicker_minute = 2131824582;
    public static int material_timepicker_pm = 2131824583;
    public static int material_timepicker_select_time = 2131824584;
    public static int material_timepicker_text_input_mode_description = 2131824585;
    public static int message_permission_always_failed = 2131824606;
    public static int message_permission_rationale = 2131824607;
    /**
     * The mtrl_ strings form one unbroken run from 2131824834 to 2131824868, which is thirty-five
     * fields, the picker entries included.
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
     * password_toggle_content_description and the four path_password_ strings are consecutive,
     * 2131825202 to 2131825206.
     */
    public static int password_toggle_content_description = 2131825202;
    public static int path_password_eye = 2131825203;
    public static int path_password_eye_mask_strike_through = 2131825204;
    public static int path_password_eye_mask_visible = 2131825205;
    public static int path_password_strike_through = 2131825206;
    /**
     * The ten permission_name_ strings take 2131825224 to 2131825233, with accounts first and
     * storage last. Their order comes from the names alone.
     */
    public static int permission_name_accounts = 2131825224;
    public static int permission_name_calendar = 2131825225;
    public static int permission_name_camera = 2131825226;
    public static int permission_name_contacts = 2131825227;
    public static int permission_name_location = 2131825228;
    public static int permission_name_microphone = 2131825229;
    public static int permission_name_phone = 2131825230;
    public static int permission_name_sensors = 2131825231;
    public static int permission_name_sms = 2131825232;
    public static int permission_name_storage = 2131825233;
    /**
     * resume at 2131825817 is 11 below root_path at 2131825828. root_path is directly followed by
     * the gardator_ block starting at 2131825829.
     */
    public static int resume = 2131825817;
    public static int root_path = 2131825828;
    /**
     * The gardator_* strings form one unbroken block from 2131825829 to 2131825893, one ID per
     * field, in name order.
     */
    public static int gardator_center_countdown_prefix = 2131825829;
    public static int gardator_center_countdown_suffix = 2131825830;
    public static int gardator_exception_next_song = 2131825831;
    public static int gardator_exception_no_grab = 2131825832;
    public static int gardator_feedback_label = 2131825833;
    public static int gardator_feedback_mute_icon = 2131825834;
    public static int gardator_feedback_muted = 2131825835;
    public static int gardator_feedback_open_mic = 2131825836;
    public static int gardator_feedback_perfect = 2131825837;
    public static int gardator_feedback_score_placeholder = 2131825838;
    public static int gardator_grab_respond_type_grab_label = 2131825839;
    public static int gardator_grab_respond_type_respond_label = 2131825840;
    public static int gardator_grab_score_label = 2131825841;
    public static int gardator_grab_status_running = 2131825842;
    public static int gardator_info_round_title_format = 2131825843;
    public static int gardator_info_settle_countdown_format = 2131825844;
    /**
     * The names sort as text, so the number strings run 1, 10, 11, 12, 2 … 9, and the IDs follow
     * that order. Computing the ID for n as gardator_number_cn_1 + (n - 1) is therefore wrong. For
     * n = 2 it gives 2131825846, which is gardator_number_cn_10, while gardator_number_cn_2 is
     * 2131825849. Pick the field by name, for example from an array built in numeric order. Only 1
     * to 12 exist, so any other n has no entry here and the caller needs its own fallback.
     */
    public static int gardator_number_cn_1 = 2131825845;
    public static int gardator_number_cn_10 = 2131825846;
    public static int gardator_number_cn_11 = 2131825847;
    public static int gardator_number_cn_12 = 2131825848;
    public static int gardator_number_cn_2 = 2131825849;
    public static int gardator_number_cn_3 = 2131825850;
    public static int gardator_number_cn_4 = 2131825851;
    public static int gardator_number_cn_5 = 2131825852;
    public static int gardator_number_cn_6 = 2131825853;
    public static int gardator_number_cn_7 = 2131825854;
    public static int gardator_number_cn_8 = 2131825855;
    public static int gardator_number_cn_9 = 2131825856;
    public static int gardator_opening_title = 2131825857;
    public static int gardator_pk_result_close_label = 2131825858;
    public static int gardator_pk_result_contrib_empty = 2131825859;
    public static int gardator_pk_result_countdown_format = 2131825860;
    public static int gardator_pk_result_mvp_empty = 2131825861;
    public static int gardator_popularity_action_add = 2131825862;
    public static int gardator_popularity_action_max = 2131825863;
    public static int gardator_popularity_label = 2131825864;
    public static int gardator_popularity_score_plus = 2131825865;
    public static int gardator_respond_stage_label = 2131825866;
    public static int gardator_respond_status_running = 2131825867;
    public static int gardator_score_breakdown_popularity = 2131825868;
    public static int gardator_score_breakdown_sing = 2131825869;
    public static int gardator_scorer_abstained = 2131825870;
    public static int gardator_scorer_dialog_cancel = 2131825871;
    public static int gardator_scorer_dialog_confirm_title = 2131825872;
    public static int gardator_scorer_dialog_tips_gift_quote = 2131825873;
    public static int gardator_scorer_dialog_tips_gift_to = 2131825874;
    public static int gardator_scorer_dialog_tips_middle = 2131825875;
    public static int gardator_scorer_dialog_tips_prefix = 2131825876;
    public static int gardator_scorer_dialog_tips_privilege = 2131825877;
    public static int gardator_scorer_dialog_tips_suffix = 2131825878;
    public static int gardator_scorer_dialog_title_default = 2131825879;
    public static int gardator_scorer_label = 2131825880;
    public static int gardator_scorer_score_format = 2131825881;
    public static int gardator_scorer_seats_guide = 2131825882;
    public static int gardator_scorer_seats_join = 2131825883;
    public static int gardator_scorer_seats_leave = 2131825884;
    public static int gardator_scorer_vote_countdown_format = 2131825885;
    public static int gardator_scorer_vote_title = 2131825886;
    /**
     * Draw, lose and win take 2131825887, 2131825888 and 2131825889, an order set by the names.
     * Any mapping from an outcome to these must pick the field by name.
     */
    public static int gardator_settle_title_draw = 2131825887;
    public static int gardator_settle_title_lose = 2131825888;
    public static int gardator_settle_title_win = 2131825889;
    public static int gardator_song_name_format = 2131825890;
    /**
     * gardator_team_blue is 2131825891 and gardator_team_red is 2131825892. Blue comes first only
     * because of its name.
     */
    public static int gardator_team_blue = 2131825891;
    public static int gardator_team_red = 2131825892;
    public static int gardator_total_score = 2131825893;
    /**
     * search_menu_title returns to name order after the gardator_ block. Its value is 52 above
     * gardator_total_score at 2131825893.
     */
    public static int search_menu_title = 2131825945;
    public static int setting = 2131826027;
    public static int status_bar_notification_info_overflow = 2131826591;
    public static int title_dialog = 2131826689;
    /**
     * walrus_live_danmu_content holds the largest value in the class, 2131827061, which is 372
     * above title_dialog at 2131826689.
     */
    public static int walrus_live_danmu_content = 2131827061;
}
