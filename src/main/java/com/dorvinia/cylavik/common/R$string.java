/*
 * Maps string names to int IDs, one public static field per name, with no methods or shared state
 * linking them. The fields appear in ascending ID order. The first 422, written in hex, fill every
 * value from 0x7f111479 to 0x7f11161e with no gaps. The rest, written in decimal, start at the
 * next value and climb, with gaps, to 2131827100. Names mostly sort by character code, so digits,
 * capitals and underscores can put entries out of numeric or reading order, and the gardator_ run
 * breaks alphabetical order across the table.
 */
package com.dorvinia.cylavik.common;

/**
 * Final with a private constructor, so it can be neither subclassed nor instantiated; its static
 * fields are its only use. The fields are static but not final, so none is a compile-time
 * constant. A switch case label cannot name one, and each read fetches the field's current value
 * at run time instead of having the number copied into the calling code.
 */
public final class R$string {
    /**
     * Start of the hex stretch. From here each field is exactly one above the one before it,
     * through sns_join_notice_no_radio. For example, register_mail is 0x7f11147a and register_next
     * is 0x7f11147b. That spacing comes only from where names fall in order, not from any link
     * between the strings, so code must name each field rather than add an offset to a neighbour.
     */
    public static int register_help_title=0x7f111479;
    public static int register_mail=0x7f11147a;
    public static int register_next=0x7f11147b;
    public static int register_password=0x7f11147c;
    public static int register_phone=0x7f11147d;
    public static int register_phone_head_title=0x7f11147e;
    /**
     * The register_profile_ fields run 0x7f11147f to 0x7f111485. The three dialog_ entries come
     * before dialog_title and register_profile_title because of how their suffixes spell, not
     * because of any grouping the table records.
     */
    public static int register_profile_confirm_mail=0x7f11147f;
    public static int register_profile_dialog_gender_msg=0x7f111480;
    public static int register_profile_dialog_nick_invalid_msg=0x7f111481;
    public static int register_profile_dialog_nick_length_msg=0x7f111482;
    public static int register_profile_dialog_nick_title=0x7f111483;
    public static int register_profile_dialog_title=0x7f111484;
    public static int register_profile_title=0x7f111485;
    public static int register_success_title=0x7f111486;
    public static int register_title=0x7f111487;
    /**
     * reinput, 0x7f111488, is a short unprefixed name placed purely by spelling. It lands between
     * register_title and remove_collect_program_success, far from a similar generic label such as
     * retry at 0x7f11149a.
     */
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
     * request_cdn_list, request_cdn_list_empty and request_cdn_list_err hold 0x7f111491,
     * 0x7f111492 and 0x7f111493. The bare name comes first because a name that is a prefix of a
     * longer one sorts before it. Code choosing among the three by outcome has to name each field,
     * since a new name sorting between them would shift the later two up by one.
     */
    public static int request_cdn_list=0x7f111491;
    public static int request_cdn_list_empty=0x7f111492;
    public static int request_cdn_list_err=0x7f111493;
    /**
     * The trailing 1 and 2 match numeric order here, 0x7f111494 then 0x7f111495, only because each
     * suffix is a single digit.
     */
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
    /**
     * rong_yun_banned is 0x7f11149f and rong_yun_server_disconnected is 0x7f1114a0. The change
     * from 9f to a0 is an ordinary step of one in hex, not a jump.
     */
    public static int rong_yun_banned=0x7f11149f;
    public static int rong_yun_server_disconnected=0x7f1114a0;
    public static int room_host=0x7f1114a1;
    /**
     * The lock and unlock success strings are separate IDs, 0x7f1114a2 and 0x7f1114a3, with lock
     * first only because l sorts before u.
     */
    public static int room_lock_success=0x7f1114a2;
    public static int room_unlock_success=0x7f1114a3;
    /**
     * root_path, 0x7f1114a4, is the last field before the gardator_ group. The next ID,
     * 0x7f1114a5, belongs to a name that would sort well before register_ alphabetically, so ID
     * order and name order part ways here. A name lookup that assumes the whole table is
     * alphabetical would fail to find that group.
     */
    public static int root_path=0x7f1114a4;
    /**
     * The gardator_ group fills 65 consecutive IDs, 0x7f1114a5 through 0x7f1114e5, and is sorted
     * by name within itself. Paired pieces such as countdown_prefix and countdown_suffix are two
     * independent IDs. A caller that needs both fetches each by its own field, because nothing in
     * the table ties one to the other.
     */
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
    /**
     * Names ending in _format, such as this one at 0x7f1114b3, are stored exactly like plain
     * labels: as a bare ID. The field carries nothing about the arguments its text may take.
     */
    public static int gardator_info_round_title_format=0x7f1114b3;
    public static int gardator_info_settle_countdown_format=0x7f1114b4;
    /**
     * The gardator_number_cn_ entries are sorted by name as text, not by the number in the name. As
     * a result cn_10, cn_11 and cn_12 sit between cn_1 and cn_2. Their IDs cannot be computed as a
     * base plus an offset: cn_1 is 0x7f1114b5 but cn_2 is 0x7f1114b9, four higher rather than one.
     * Code that turns a count into one of these strings has to map each number to its field
     * explicitly, for instance with an array listing cn_1 to cn_12 in numeric order.
     */
    public static int gardator_number_cn_1=0x7f1114b5;
    public static int gardator_number_cn_10=0x7f1114b6;
    public static int gardator_number_cn_11=0x7f1114b7;
    public static int gardator_number_cn_12=0x7f1114b8;
    public static int gardator_number_cn_2=0x7f1114b9;
    public static int gardator_number_cn_3=0x7f1114ba;
    public static int gardator_number_cn_4=0x7f1114bb;
    public static int gardator_number_cn_5=0x7f1114bc;
    public static int gardator_number_cn_6=0x7f1114bd;
    public static int gardator_number_cn_7=0x7f1114be;
    public static int gardator_number_cn_8=0x7f1114bf;
    /**
     * cn_9 ends the numbered set at 0x7f1114c0. Together with cn_1 at 0x7f1114b5, the twelve
     * fields fill every value from 0x7f1114b5 to 0x7f1114c0. A range test on an ID can therefore
     * tell whether it is one of them, but not which number it carries: 0x7f1114b6, for example, is
     * cn_10, not cn_2.
     */
    public static int gardator_number_cn_9=0x7f1114c0;
    public static int gardator_opening_title=0x7f1114c1;
    /**
     * The pk_result_ fields run from 0x7f1114c2 to 0x7f1114c5. contrib_empty at 0x7f1114c3 and
     * mvp_empty at 0x7f1114c5 are distinct IDs, so code needing either must use its own field.
     */
    public static int gardator_pk_result_close_label=0x7f1114c2;
    public static int gardator_pk_result_contrib_empty=0x7f1114c3;
    public static int gardator_pk_result_countdown_format=0x7f1114c4;
    public static int gardator_pk_result_mvp_empty=0x7f1114c5;
    /**
     * action_add at 0x7f1114c6 and action_max at 0x7f1114c7 are adjacent only by spelling. label
     * and score_plus follow at 0x7f1114c8 and 0x7f1114c9 for the same reason.
     */
    public static int gardator_popularity_action_add=0x7f1114c6;
    public static int gardator_popularity_action_max=0x7f1114c7;
    public static int gardator_popularity_label=0x7f1114c8;
    public static int gardator_popularity_score_plus=0x7f1114c9;
    public static int gardator_respond_stage_label=0x7f1114ca;
    public static int gardator_respond_status_running=0x7f1114cb;
    public static int gardator_score_breakdown_popularity=0x7f1114cc;
    public static int gardator_score_breakdown_sing=0x7f1114cd;
    /**
     * scorer_abstained at 0x7f1114ce opens the scorer_ run, which ends with scorer_vote_title at
     * 0x7f1114de. The dialog_tips_ pieces inside it sort by suffix: gift_quote, gift_to, middle,
     * prefix, privilege, suffix. Their ID order therefore says nothing about the order in which
     * text built from them is joined.
     */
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
    /**
     * The three settle titles sort as draw, lose, win and hold 0x7f1114df, 0x7f1114e0 and
     * 0x7f1114e1. Mapping a result to one of them needs an explicit choice for each case. Adding
     * the result to the draw ID would pick the right field only if the result values happened to
     * follow this alphabetical order.
     */
    public static int gardator_settle_title_draw=0x7f1114df;
    public static int gardator_settle_title_lose=0x7f1114e0;
    public static int gardator_settle_title_win=0x7f1114e1;
    public static int gardator_song_name_format=0x7f1114e2;
    /**
     * team_blue comes before team_red only by spelling, 0x7f1114e3 against 0x7f1114e4.
     */
    public static int gardator_team_blue=0x7f1114e3;
    public static int gardator_team_red=0x7f1114e4;
    /**
     * gardator_total_score, 0x7f1114e5, ends the group. rule_title below resumes the alphabetical
     * run at 0x7f1114e6.
     */
    public static int gardator_total_score=0x7f1114e5;
    public static int rule_title=0x7f1114e6;
    public static int same_city_default_title=0x7f1114e7;
    public static int same_city_hot_radio_location=0x7f1114e8;
    public static int same_city_re_request_location=0x7f1114e9;
    /**
     * Weekday names are spread through the table by spelling. saturday is 0x7f1114ea here, while
     * sunday, thursday, tuesday and wednesday sit far below at 2131826624, 2131826674, 2131826747
     * and 2131827072. Turning a day number into one of these needs an explicit lookup written in
     * day order.
     */
    public static int saturday=0x7f1114ea;
    public static int save=0x7f1114eb;
    public static int save_download_path=0x7f1114ec;
    public static int save_ing=0x7f1114ed;
    public static int save_qrcdoes_failed=0x7f1114ee;
    public static int save_qrcdoes_success=0x7f1114ef;
    public static int save_qrcodes=0x7f1114f0;
    public static int save_settings=0x7f1114f1;
    public static int save_system_photo_album=0x7f1114f2;
    public static int say_blessing_words=0x7f1114f3;
    public static int say_hello=0x7f1114f4;
    public static int say_hi=0x7f1114f5;
    /**
     * say_hi at 0x7f1114f5 and say_hi2 at 0x7f1114f6 are separate IDs; the shorter name sorts
     * first because it is a prefix of the longer.
     */
    public static int say_hi2=0x7f1114f6;
    public static int scan_music_by_self=0x7f1114f7;
    public static int scan_music_cannot_find=0x7f1114f8;
    public static int scan_music_fans_material_empty=0x7f1114f9;
    public static int scan_music_folder_empty=0x7f1114fa;
    public static int scan_music_footer=0x7f1114fb;
    /**
     * scan_music_footer through scan_music_footer3 take 0x7f1114fb to 0x7f1114fe in numeric order.
     * Unlike the cn_ numbers, this works because every suffix is one digit and the bare name sorts
     * before all of them. A footer10 would slot between footer1 and footer2 and push footer2 and
     * footer3 up by one.
     */
    public static int scan_music_footer1=0x7f1114fc;
    public static int scan_music_footer2=0x7f1114fd;
    public static int scan_music_footer3=0x7f1114fe;
    /**
     * The five screen_top_message_ fields fill 0x7f1114ff to 0x7f111503. The step from 0x7f1114ff
     * to 0x7f111500 carries into the next hex digit but is still a difference of one.
     */
    public static int screen_top_message_button=0x7f1114ff;
    public static int screen_top_message_clear_discache=0x7f111500;
    public static int screen_top_message_i_know_button=0x7f111501;
    public static int screen_top_message_network_lost=0x7f111502;
    public static int screen_top_message_using_mobile=0x7f111503;
    public static int sd_folder=0x7f111504;
    /**
     * search at 0x7f111505 heads the search_ names, since the bare word is a prefix of all of
     * them. search_all and its own suffixed forms follow from 0x7f111506 to 0x7f11150d.
     */
    public static int search=0x7f111505;
    public static int search_all=0x7f111506;
    public static int search_all_live=0x7f111507;
    public static int search_all_more=0x7f111508;
    public static int search_all_play_list=0x7f111509;
    public static int search_all_tag=0x7f11150a;
    public static int search_all_title=0x7f11150b;
    public static int search_all_user=0x7f11150c;
    public static int search_all_voice=0x7f11150d;
    public static int search_bg_text=0x7f11150e;
    public static int search_content_text=0x7f11150f;
    public static int search_download_program_hint=0x7f111510;
    public static int search_empty_tips=0x7f111511;
    public static int search_entry_tips=0x7f111512;
    public static int search_game_room=0x7f111513;
    public static int search_history_title=0x7f111514;
    /**
     * This name ends with an underscore that is part of it, at 0x7f111515. No field in this class
     * has the same name without the trailing underscore, so a reference must include it.
     */
    public static int search_item_play_icon_=0x7f111515;
    public static int search_key_word_cannot_empty=0x7f111516;
    public static int search_key_word_change=0x7f111517;
    public static int search_key_word_title=0x7f111518;
    public static int search_menu_title=0x7f111519;
    public static int search_music_cannot_find=0x7f11151a;
    public static int search_program_name_hint=0x7f11151b;
    public static int search_room_input_hint=0x7f11151c;
    /**
     * The eight search_selector_ fields, 0x7f11151d to 0x7f111524, are ordered by name:
     * fans_count, new_open_live, new_update_live and so on to voice_count. Code that lists them in
     * any other order needs its own array of fields rather than an index added to one ID.
     */
    public static int search_selector_fans_count=0x7f11151d;
    public static int search_selector_new_open_live=0x7f11151e;
    public static int search_selector_new_update_live=0x7f11151f;
    public static int search_selector_online_count=0x7f111520;
    public static int search_selector_play_count=0x7f111521;
    public static int search_selector_smart=0x7f111522;
    public static int search_selector_sort_method=0x7f111523;
    public static int search_selector_voice_count=0x7f111524;
    public static int search_thinking_item_play_icon=0x7f111525;
    public static int search_thinking_item_right_icon=0x7f111526;
    public static int search_user_name_hint=0x7f111527;
    /**
     * The seat_click_ entries run 0x7f111528 to 0x7f111534. Opposite pairs such as mic_off and
     * mic_on, or seat_off and seat_on, sit next to each other with off first, because f sorts
     * before n. Code choosing by a boolean should still name both fields rather than add one.
     */
    public static int seat_click_checking_my_info=0x7f111528;
    public static int seat_click_checking_user_info=0x7f111529;
    public static int seat_click_giving_gift=0x7f11152a;
    public static int seat_click_mic_off=0x7f11152b;
    public static int seat_click_mic_on=0x7f11152c;
    public static int seat_click_out_seat=0x7f11152d;
    public static int seat_click_put_in_user_in_seat=0x7f11152e;
    public static int seat_click_seat_off=0x7f11152f;
    public static int seat_click_seat_on=0x7f111530;
    public static int seat_click_tick_out_room=0x7f111531;
    public static int seat_click_tick_out_seat=0x7f111532;
    public static int seat_click_unlock_room=0x7f111533;
    public static int seat_click_unlock_room_cancel=0x7f111534;
    public static int seat_mic_was_not_used=0x7f111535;
    public static int seat_off=0x7f111536;
    public static int see_qun_system_message=0x7f111537;
    public static int select_class_title=0x7f111538;
    public static int select_default_download_sound_version=0x7f111539;
    public static int select_draft_podcast_title=0x7f11153a;
    public static int select_draft_podcast_tooltip=0x7f11153b;
    public static int select_draft_program_has_drafted_toast=0x7f11153c;
    public static int select_draft_program_list_empty=0x7f11153d;
    public static int select_draft_program_no_upload=0x7f11153e;
    public static int select_draft_program_program_has_drafted=0x7f11153f;
    public static int select_draft_program_program_list_title=0x7f111540;
    public static int select_draft_program_title=0x7f111541;
    public static int select_draft_program_upload_list_title=0x7f111542;
    public static int select_draft_program_uploading=0x7f111543;
    public static int select_game_room_mode=0x7f111544;
    public static int select_label_title=0x7f111545;
    public static int select_one_plat_at_least=0x7f111546;
    public static int select_sound_version=0x7f111547;
    public static int select_title=0x7f111548;
    public static int selected=0x7f111549;
    /**
     * The send_ fields span 0x7f11154a to 0x7f111559. send_message_too_long and
     * send_message_too_long_for_voice_room are one apart, at 0x7f111553 and 0x7f111554, so the
     * longer variant must be requested by its full name.
     */
    public static int send_comment_ban_notice=0x7f11154a;
    public static int send_comment_need_join_sns=0x7f11154b;
    public static int send_content_too_long=0x7f11154c;
    public static int send_feed_exist_content=0x7f11154d;
    public static int send_feed_failed=0x7f11154e;
    public static int send_feed_need_join_sns=0x7f11154f;
    public static int send_feed_repeated=0x7f111550;
    public static int send_feed_success=0x7f111551;
    public static int send_image_failure=0x7f111552;
    public static int send_message_too_long=0x7f111553;
    public static int send_message_too_long_for_voice_room=0x7f111554;
    public static int send_msg=0x7f111555;
    public static int send_offer=0x7f111556;
    public static int send_program_comment_too_frequent_tip=0x7f111557;
    public static int send_special_comment_too_frequent_tip=0x7f111558;
    public static int send_to=0x7f111559;
    public static int september=0x7f11155a;
    /**
     * service_115, service_6_11 and service_6_116 sort as text, giving 0x7f11155b, 0x7f11155c and
     * 0x7f11155d. service_115 comes first because 1 is below 6, and service_6_11 precedes
     * service_6_116 as its shorter prefix. The numbers in these names give no ordering to rely on.
     */
    public static int service_115=0x7f11155b;
    public static int service_6_11=0x7f11155c;
    public static int service_6_116=0x7f11155d;
    public static int service_custom=0x7f11155e;
    public static int service_custom_page_title=0x7f11155f;
    public static int service_custom_title=0x7f111560;
    public static int service_product=0x7f111561;
    /**
     * setTag is 0x7f111562, ahead of set_auto_play_close_alert at 0x7f111563, because capital T
     * has a lower character code than the underscore. Letter case therefore changes where a name
     * lands in the table.
     */
    public static int setTag=0x7f111562;
    public static int set_auto_play_close_alert=0x7f111563;
    public static int set_auto_play_open_alert=0x7f111564;
    public static int set_game_room_password=0x7f111565;
    public static int set_manager=0x7f111566;
    public static int set_password_title=0x7f111567;
    public static int set_top_feed_failed=0x7f111568;
    public static int set_top_feed_limit=0x7f111569;
    public static int set_top_feed_success=0x7f11156a;
    public static int setting=0x7f11156b;
    /**
     * The settings_ group begins here at 0x7f11156c and runs to settings_title at 0x7f1115d5, 106
     * consecutive IDs. It follows the bare setting at 0x7f11156b because that shorter name is a
     * prefix of all of them.
     */
    public static int settings_about=0x7f11156c;
    public static int settings_about_agree=0x7f11156d;
    public static int settings_about_guide=0x7f11156e;
    public static int settings_account=0x7f11156f;
    public static int settings_alarm=0x7f111570;
    public static int settings_alarm_auto_play_with_download=0x7f111571;
    public static int settings_alarm_continue_to_listen_on_the_size=0x7f111572;
    public static int settings_alarm_download_guide=0x7f111573;
    public static int settings_alarm_download_list=0x7f111574;
    public static int settings_alarm_has_download=0x7f111575;
    public static int settings_alarm_list_of_download=0x7f111576;
    public static int settings_alarm_lz_fm_alarm=0x7f111577;
    public static int settings_alarm_play_at_time=0x7f111578;
    public static int settings_alarm_playlist=0x7f111579;
    public static int settings_alarm_playlist_empty_tips=0x7f11157a;
    public static int settings_alarm_playlist_from_download=0x7f11157b;
    public static int settings_alarm_repart=0x7f11157c;
    public static int settings_alarm_select_repart_date=0x7f11157d;
    public static int settings_alarm_ten_minutes_to_remind=0x7f11157e;
    public static int settings_alarm_time_to_alarm=0x7f11157f;
    public static int settings_alarm_time_up_dialog_context=0x7f111580;
    public static int settings_alarm_time_up_dialog_title=0x7f111581;
    public static int settings_alarm_time_up_listen_right_now=0x7f111582;
    public static int settings_alarm_tips=0x7f111583;
    public static int settings_alarm_tomorrow=0x7f111584;
    public static int settings_another=0x7f111585;
    public static int settings_authorization_manager=0x7f111586;
    public static int settings_auto_play_alert_switch=0x7f111587;
    public static int settings_bind_email=0x7f111588;
    public static int settings_bind_phone=0x7f111589;
    /**
     * settings_bind_phone_not_protected at 0x7f11158a sorts before settings_bind_phone_protected
     * at 0x7f11158b, because n is below p. A boolean choosing between them has to name both
     * fields.
     */
    public static int settings_bind_phone_not_protected=0x7f11158a;
    public static int settings_bind_phone_protected=0x7f11158b;
    public static int settings_chat_msg=0x7f11158c;
    public static int settings_chat_msg_all=0x7f11158d;
    public static int settings_chat_msg_close=0x7f11158e;
    public static int settings_chat_msg_friend=0x7f11158f;
    public static int settings_chat_msg_tips=0x7f111590;
    public static int settings_check_version=0x7f111591;
    /**
     * The cache entries keep each label directly before its _msg partner.
     * settings_clear_image_cache is 0x7f111595 with its message at 0x7f111596, and the program
     * cache pair follows at 0x7f111597 and 0x7f111598.
     */
    public static int settings_clear_cache=0x7f111592;
    public static int settings_clear_cache_doing=0x7f111593;
    public static int settings_clear_cache_msg=0x7f111594;
    public static int settings_clear_image_cache=0x7f111595;
    public static int settings_clear_image_cache_msg=0x7f111596;
    public static int settings_clear_program_cache=0x7f111597;
    public static int settings_clear_program_cache_msg=0x7f111598;
    public static int settings_comment_laud=0x7f111599;
    public static int settings_contact=0x7f11159a;
    /**
     * The four set_quality_ dialog fields, cancel, content, ok and title, are 0x7f11159b to
     * 0x7f11159e. Their order comes from the suffixes alone.
     */
    public static int settings_dialog_login_set_quality_cancel=0x7f11159b;
    public static int settings_dialog_login_set_quality_content=0x7f11159c;
    public static int settings_dialog_login_set_quality_ok=0x7f11159d;
    public static int settings_dialog_login_set_quality_title=0x7f11159e;
    /**
     * Each download quality label is followed directly by its _msg partner: default is 0x7f1115a0
     * then 0x7f1115a1, high 0x7f1115a2 then 0x7f1115a3, low 0x7f1115a4 then 0x7f1115a5, and super
     * 0x7f1115a6 then 0x7f1115a7. The levels appear in name order, so high comes before low.
     * Mapping a level to these IDs needs an explicit table, not arithmetic on the level.
     */
    public static int settings_download_audio_quality=0x7f11159f;
    public static int settings_download_audio_quality_default=0x7f1115a0;
    public static int settings_download_audio_quality_default_msg=0x7f1115a1;
    public static int settings_download_audio_quality_high=0x7f1115a2;
    public static int settings_download_audio_quality_high_msg=0x7f1115a3;
    public static int settings_download_audio_quality_low=0x7f1115a4;
    public static int settings_download_audio_quality_low_msg=0x7f1115a5;
    public static int settings_download_audio_quality_super=0x7f1115a6;
    public static int settings_download_audio_quality_super_msg=0x7f1115a7;
    public static int settings_download_path=0x7f1115a8;
    public static int settings_edit_password=0x7f1115a9;
    public static int settings_edit_profile=0x7f1115aa;
    public static int settings_edit_radio=0x7f1115ab;
    public static int settings_exit_alert_msg=0x7f1115ac;
    public static int settings_feedback=0x7f1115ad;
    public static int settings_function=0x7f1115ae;
    public static int settings_general_comment=0x7f1115af;
    public static int settings_give_lizhi_switch=0x7f1115b0;
    public static int settings_headset_wire=0x7f1115b1;
    public static int settings_help=0x7f1115b2;
    public static int settings_laud_share_sub=0x7f1115b3;
    public static int settings_lizhi_rank_switch=0x7f1115b4;
    public static int settings_lizhi_switch_close=0x7f1115b5;
    public static int settings_locksreen=0x7f1115b6;
    public static int settings_login=0x7f1115b7;
    public static int settings_login_tip=0x7f1115b8;
    public static int settings_login_tips=0x7f1115b9;
    public static int settings_logout=0x7f1115ba;
    public static int settings_logout_alert_msg=0x7f1115bb;
    public static int settings_logout_success_title=0x7f1115bc;
    public static int settings_mark=0x7f1115bd;
    public static int settings_network_flow_alert_switch=0x7f1115be;
    public static int settings_new_msg_notify=0x7f1115bf;
    public static int settings_no_password=0x7f1115c0;
    public static int settings_notification=0x7f1115c1;
    /**
     * The online quality fields repeat the label-then-_msg pattern from 0x7f1115c3 through
     * 0x7f1115ca. The top level here is named super_high, whereas the download set uses super, so
     * a lookup shared by both sets must use each set's own field names.
     */
    public static int settings_online_audio_quality=0x7f1115c2;
    public static int settings_online_audio_quality_default=0x7f1115c3;
    public static int settings_online_audio_quality_default_msg=0x7f1115c4;
    public static int settings_online_audio_quality_high=0x7f1115c5;
    public static int settings_online_audio_quality_high_msg=0x7f1115c6;
    public static int settings_online_audio_quality_low=0x7f1115c7;
    public static int settings_online_audio_quality_low_msg=0x7f1115c8;
    public static int settings_online_audio_quality_super_high=0x7f1115c9;
    public static int settings_online_audio_quality_super_high_msg=0x7f1115ca;
    public static int settings_password_ok=0x7f1115cb;
    public static int settings_password_title=0x7f1115cc;
    public static int settings_play=0x7f1115cd;
    public static int settings_radio_timer=0x7f1115ce;
    public static int settings_radio_timer_close=0x7f1115cf;
    public static int settings_radio_update=0x7f1115d0;
    public static int settings_radio_update_close=0x7f1115d1;
    public static int settings_radio_update_open=0x7f1115d2;
    public static int settings_register=0x7f1115d3;
    public static int settings_select_audio_quality=0x7f1115d4;
    public static int settings_title=0x7f1115d5;
    /**
     * share at 0x7f1115d6 opens the share_ names, which run to share_with_url_link at 0x7f111605.
     * sharing at 0x7f111606 comes after them because its fifth letter, i, sorts after the e in
     * share.
     */
    public static int share=0x7f1115d6;
    public static int share_album_annotation_format=0x7f1115d7;
    public static int share_album_audience_text_format=0x7f1115d8;
    public static int share_album_title=0x7f1115d9;
    public static int share_album_user_text_format=0x7f1115da;
    public static int share_app_to_friend_text=0x7f1115db;
    public static int share_app_to_friend_title=0x7f1115dc;
    public static int share_auth_cancel=0x7f1115dd;
    public static int share_auth_fail=0x7f1115de;
    public static int share_auth_success=0x7f1115df;
    public static int share_by_lizhi=0x7f1115e0;
    public static int share_cancel_toast=0x7f1115e1;
    public static int share_canceled=0x7f1115e2;
    public static int share_code_title=0x7f1115e3;
    public static int share_completed=0x7f1115e4;
    public static int share_default_text_format=0x7f1115e5;
    public static int share_failed=0x7f1115e6;
    public static int share_from_lizhi=0x7f1115e7;
    public static int share_live_playing=0x7f1115e8;
    public static int share_live_playing_content=0x7f1115e9;
    public static int share_live_send_msg=0x7f1115ea;
    public static int share_lizhi_friends=0x7f1115eb;
    public static int share_new_live_playing=0x7f1115ec;
    public static int share_new_live_playing_content=0x7f1115ed;
    public static int share_playlist=0x7f1115ee;
    public static int share_radio_annotation_format=0x7f1115ef;
    public static int share_radio_audience_text_format=0x7f1115f0;
    public static int share_radio_user_text_format=0x7f1115f1;
    public static int share_special_text_format=0x7f1115f2;
    /**
     * share_text_format2 at 0x7f1115f3 comes before share_text_format_feed_my at 0x7f1115f4,
     * because the digit 2 has a lower character code than the underscore.
     */
    public static int share_text_format2=0x7f1115f3;
    public static int share_text_format_feed_my=0x7f1115f4;
    public static int share_text_format_feed_other=0x7f1115f5;
    public static int share_text_format_my=0x7f1115f6;
    public static int share_text_format_other=0x7f1115f7;
    public static int share_title=0x7f1115f8;
    public static int share_to=0x7f1115f9;
    public static int share_to_friend=0x7f1115fa;
    public static int share_to_friend_listen=0x7f1115fb;
    public static int share_to_user_trend=0x7f1115fc;
    public static int share_to_weixin_failed=0x7f1115fd;
    public static int share_url_content=0x7f1115fe;
    public static int share_voice_chat_room_content=0x7f1115ff;
    public static int share_voice_chat_room_title=0x7f111600;
    /**
     * The game room number and password fields are 0x7f111601 and 0x7f111602. share_werewolf_title
     * and share_werewolf_title_app follow at 0x7f111603 and 0x7f111604, the bare title first as
     * the shorter prefix.
     */
    public static int share_werewolf_game_room_number=0x7f111601;
    public static int share_werewolf_game_room_password=0x7f111602;
    public static int share_werewolf_title=0x7f111603;
    public static int share_werewolf_title_app=0x7f111604;
    public static int share_with_url_link=0x7f111605;
    public static int sharing=0x7f111606;
    public static int shoot=0x7f111607;
    public static int shortmessage=0x7f111608;
    public static int show_more=0x7f111609;
    public static int show_more_album=0x7f11160a;
    public static int show_msg_when_no_moments=0x7f11160b;
    public static int show_msg_when_not_friend_in_moments=0x7f11160c;
    public static int sign_bank_not_selected_toast_msg=0x7f11160d;
    public static int sign_province_not_selected_toast_msg=0x7f11160e;
    public static int sina_weibo_login=0x7f11160f;
    public static int sinaweibo=0x7f111610;
    public static int single_recycle=0x7f111611;
    public static int size_of_voice=0x7f111612;
    public static int smart_recommend_interest_dialog_title=0x7f111613;
    public static int sns_belone_radio=0x7f111614;
    public static int sns_belone_radio_info=0x7f111615;
    public static int sns_data=0x7f111616;
    public static int sns_data_exit=0x7f111617;
    public static int sns_data_info=0x7f111618;
    public static int sns_data_manager=0x7f111619;
    public static int sns_data_name=0x7f11161a;
    public static int sns_join=0x7f11161b;
    public static int sns_join_doing=0x7f11161c;
    public static int sns_join_notice=0x7f11161d;
    public static int sns_join_notice_no_radio=0x7f11161e;

    /**
     * From here values are written in decimal. Java treats decimal and hex int literals
     * identically, so comparing them with the hex fields above works the same way. 2131826207
     * equals 0x7f11161f, exactly one above sns_join_notice_no_radio, so the sequence continues
     * without a gap across the change of notation.
     */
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
    /**
     * sns_list_empty through sns_top are eleven consecutive values, 2131826207 to 2131826217. The
     * next field, social_contract, is 2131826305, 88 higher, so from this point an ID plus one is
     * often not another field in this class.
     */
    public static int sns_top=2131826217;
    /**
     * social_contract, social_expend and social_text_target are 2131826305, 2131826314 and
     * 2131826424, gaps of 9 and 110, and sohumicroblog follows 9 later at 2131826433. Any range
     * check over these names must list the values rather than assume a block.
     */
    public static int social_contract=2131826305;
    public static int social_expend=2131826314;
    public static int social_text_target=2131826424;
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
    /**
     * The spider_dialog_ fields are consecutive from 2131826449 to 2131826466. The picker_view_
     * units inside them sort by name: cancel, day, hours, minutes, month, seconds, submit, year.
     * Day and month are therefore not adjacent, and a unit index needs its own mapping.
     */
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
    public static int spider_dialog_picker_view_day=2131826459;
    public static int spider_dialog_picker_view_hours=2131826460;
    public static int spider_dialog_picker_view_minutes=2131826461;
    public static int spider_dialog_picker_view_month=2131826462;
    public static int spider_dialog_picker_view_seconds=2131826463;
    public static int spider_dialog_picker_view_submit=2131826464;
    public static int spider_dialog_picker_view_year=2131826465;
    public static int spider_dialog_success_txt=2131826466;
    /**
     * This field is 2131826470, four above spider_dialog_success_txt at 2131826466. The
     * spider_permission_ fields then run consecutively to 2131826476. The camera, external_storage
     * and record_audio entries appear in the same order in the intent_content and name sets, so
     * each name ID is 3 above its intent_content ID, for example 2131826470 and 2131826473 for
     * camera.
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
     * The square_trend_ times start 82 above splash_tips_wifi, jumping from 2131826479 to
     * 2131826561, and run to 2131826565. They sort as just_now, 7_day_before, day_before,
     * hour_before, min_before, because the digit 7 sorts before letters. Their ID order therefore
     * does not follow elapsed time.
     */
    public static int square_trend_time_just_now=2131826561;
    public static int square_trend_time_publish_7_day_before=2131826562;
    public static int square_trend_time_publish_day_before=2131826563;
    public static int square_trend_time_publish_hour_before=2131826564;
    public static int square_trend_time_publish_min_before=2131826565;
    /**
     * The srl_ fields start at 2131826570 and run without gaps to 2131826586. The footer set has a
     * nothing entry and the header set has secondary and update, so the offset between matching
     * suffixes is not constant. footer_failed 2131826572 maps to header_failed 2131826579, a
     * difference of 7, but footer_pulling 2131826576 maps to header_pulling 2131826582, a
     * difference of 6.
     */
    public static int srl_component_falsify=2131826570;
    public static int srl_content_empty=2131826571;
    public static int srl_footer_failed=2131826572;
    public static int srl_footer_finish=2131826573;
    public static int srl_footer_loading=2131826574;
    public static int srl_footer_nothing=2131826575;
    public static int srl_footer_pulling=2131826576;
    public static int srl_footer_refreshing=2131826577;
    public static int srl_footer_release=2131826578;
    public static int srl_header_failed=2131826579;
    public static int srl_header_finish=2131826580;
    public static int srl_header_loading=2131826581;
    public static int srl_header_pulling=2131826582;
    public static int srl_header_refreshing=2131826583;
    public static int srl_header_release=2131826584;
    public static int srl_header_secondary=2131826585;
    public static int srl_header_update=2131826586;
    /**
     * start, state_empty, state_off and state_on continue consecutively at 2131826587 to
     * 2131826590. state_off sorts before state_on, as in the seat_click_ pairs.
     */
    public static int start=2131826587;
    public static int state_empty=2131826588;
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
    /**
     * The str_ fields run 2131826594 to 2131826604. str_boy and str_girl sit at 2131826595 and
     * 2131826600, five apart, so one cannot be reached from the other by adding one.
     */
    public static int str_download_success=2131826599;
    public static int str_girl=2131826600;
    public static int str_time_dot=2131826601;
    public static int str_transcode_fail=2131826602;
    public static int str_video_download_fail=2131826603;
    public static int str_video_download_success=2131826604;
    public static int strager_msg_list_empty=2131826605;
    public static int stranger=2131826606;
    /**
     * subScribe_cancel_fail_title at 2131826607 sorts ahead of sub_carrier_fail at 2131826608 and
     * subscribe at 2131826610. The capital S is below both the underscore and lower-case letters,
     * and the mixed case must be kept exactly in references.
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
    /**
     * tag1 and tag2 are 2131826634 and 2131826635. tag_delete_key and tag_key follow them because
     * digits sort before the underscore.
     */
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
     * think_voice_tag_ at 2131826669 ends in an underscore that is part of the name; a reference
     * without it does not compile.
     */
    public static int think_voice_tag_=2131826669;
    public static int third_login_cancel=2131826670;
    public static int thirdplatform_bind_cancel_helper=2131826671;
    public static int thirdplatform_bind_failed=2131826672;
    /**
     * three at 2131826673 and two at 2131826753 are number words placed by spelling, 80 apart,
     * with unrelated fields between them. Code turning a count into one of these words must map
     * each value explicitly.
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
    /**
     * The three toast_pay_ fields and four toast_share_ fields run consecutively from 2131826695
     * to 2131826701, ordered alphabetically by suffix within each set.
     */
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
    /**
     * trend at 2131826708 heads a run of trend_ fields that stays consecutive through
     * trend_visitor_messages_title at 2131826744, 37 values for 37 fields.
     */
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
    /**
     * The upload_ fields run without gaps from this one at 2131826766 to upload_service_qiniu at
     * 2131826810, and use follows at 2131826811.
     */
    public static int upload_alert_msg=2131826766;
    public static int upload_alert_title=2131826767;
    public static int upload_business_license=2131826768;
    public static int upload_error_content=2131826769;
    public static int upload_error_timeout=2131826770;
    public static int upload_error_title=2131826771;
    public static int upload_file_not_exist=2131826772;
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
     * upload_identity_step_1 to step_4 are 2131826789 to 2131826792 in numeric order, because each
     * suffix is one digit. For these four only, step n is 2131826788 plus n. A step_10 would sort
     * between step_1 and step_2 and break that rule.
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
     * use is 2131826811 and user_account is 2131826815, four higher. The user_ fields that follow
     * are not consecutive: user_birth_constellation is 2131826824 and the next field, user_city,
     * is 2131826843, 19 apart. Each user_ value has to be treated as standalone.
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
    /**
     * The user_profile_detail_ fields form a consecutive block from 2131826937 to 2131826948. The
     * user_profile_tab_ and user_profile_title_ fields after it skip values again, for example
     * from 2131826951 to 2131826955.
     */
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
     * username at 2131827011 comes after every user_ field, although it shares their first four
     * letters, because n sorts above the underscore. It is 11 above user_trend_card_list_empty at
     * 2131827000.
     */
    public static int username=2131827011;
    /**
     * From this field at 2131827012 the values are consecutive again through youdao at 2131827100:
     * 89 values for 89 fields.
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
    /**
     * validate_phone_num_tip_text at 2131827023 comes before validate_phone_num_tips and
     * validate_phone_num_tips1, at 2131827024 and 2131827025. The names diverge after tip, where
     * the underscore is below s.
     */
    public static int validate_phone_num_tip_text=2131827023;
    public static int validate_phone_num_tips=2131827024;
    public static int validate_phone_num_tips1=2131827025;
    public static int validate_phone_number_error=2131827026;
    public static int validate_phone_too_much_time=2131827027;
    public static int villager=2131827028;
    public static int vkontakte=2131827029;
    public static int voice=2131827030;
    /**
     * voiceLabel at 2131827031 falls between voice and voice_draft_program_comment, because
     * capital L sorts before the underscore. The mixed case must be kept in references.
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
    /**
     * voice_room_follow is 2131827041 and voice_room_unfollow is 2131827051, ten apart, because
     * the un prefix moves the second name far down. The mic and speaker pairs likewise sort close
     * before open. Code picking by a state flag must name each field explicitly.
     */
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
     * werewolf_mode_10_players at 2131827081 precedes werewolf_mode_6_players at 2131827082,
     * because names sort as text and 1 is below 6, the same effect seen in the gardator_number_cn_
     * fields. A player count must be mapped to its field directly.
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
    /**
     * The xlistview_ hint fields run 2131827091 to 2131827096, footer entries before header
     * entries, with header_last_time last.
     */
    public static int xlistview_footer_hint_normal=2131827091;
    public static int xlistview_footer_hint_ready=2131827092;
    public static int xlistview_header_hint_loading=2131827093;
    public static int xlistview_header_hint_normal=2131827094;
    public static int xlistview_header_hint_ready=2131827095;
    public static int xlistview_header_last_time=2131827096;
    /**
     * year at 2131827097 is a separate ID from spider_dialog_picker_view_year at 2131826465, and
     * code must choose the one it means.
     */
    public static int year=2131827097;
    public static int you_be_onlooker=2131827098;
    public static int you_recall_message=2131827099;
    /**
     * youdao at 2131827100 holds the largest value in the class.
     */
    public static int youdao=2131827100;

    /**
     * Private, and never called within the class, so no instance is ever created. Together with
     * the final class, this leaves the static fields as the class's only use.
     */
    private R$string() {}
}
