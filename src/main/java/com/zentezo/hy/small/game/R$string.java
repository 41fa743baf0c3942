/*
 * Maps symbolic names to int identifiers, one public static field per entry, with no methods and
 * no instance state. Callers read a field by name to get its number, so the field name is the only
 * key and must be written exactly as declared, including forms such as setTag,
 * search_item_play_icon_ and save_qrcdoes_failed. Going down the list, each value is one more than
 * the value above it, from 0x7f11145d at the top to 0x7f111610 at the bottom, so a field's
 * position fixes its number. The fields are static but not final, so they are not compile-time
 * constants: javac does not inline them into callers, and a switch cannot use them as case labels.
 */
package com.zentezo.hy.small.game;

/**
 * The class is final and declares no constructor, so it gets the implicit public no-argument one,
 * and an instance would hold nothing because every field is static. The dollar sign is part of
 * this top-level class's own name, so source code refers to the class as R$string.
 */
public final class R$string
{
  /**
   * This is the first ID. Each later field equals this value plus its distance down the list, so
   * register_done, eight fields further on, is 0x7f11145d + 8 = 0x7f111465.
   */
  public static int register_dialog_mail_title                = 0x7f11145d;
  public static int register_dialog_mail_used_msg             = 0x7f11145e;
  public static int register_dialog_mail_used_title           = 0x7f11145f;
  /**
   * Within the register_dialog_ run, names follow character order: mail_ comes before password_,
   * which comes before phone_, because 'm' < 'a' is false but "ma" < "pa" < "ph" compares 'm' <
   * 'p' first and then 'a' < 'h'.
   */
  public static int register_dialog_password_error_content   = 0x7f111460;
  public static int register_dialog_password_error_title     = 0x7f111461;
  public static int register_dialog_password_msg              = 0x7f111462;
  public static int register_dialog_password_title            = 0x7f111463;
  public static int register_dialog_phone_used_title          = 0x7f111464;
  public static int register_done                             = 0x7f111465;
  /**
   * The register_fail_ run goes gender, mail_password, mail_used, nick_invalid, nick_used,
   * portrait, title. mail_password_invalid_msg comes before mail_used_msg because 'p' < 'u', and
   * register_fail_title closes the run at 0x7f11146c.
   */
  public static int register_fail_gender_invalid_msg          = 0x7f111466;
  public static int register_fail_mail_password_invalid_msg   = 0x7f111467;
  public static int register_fail_mail_used_msg               = 0x7f111468;
  public static int register_fail_nick_invalid_msg            = 0x7f111469;
  public static int register_fail_nick_used_msg               = 0x7f11146a;
  public static int register_fail_portrait_invalid_msg        = 0x7f11146b;
  public static int register_fail_title                       = 0x7f11146c;
  public static int register_has_see                          = 0x7f11146d;
  /**
   * A name that is a prefix of another sorts first, so register_help_copy (0x7f11146e) is directly
   * followed by register_help_copy_toast (0x7f11146f). The same rule places register_help_qq just
   * before register_help_qq_num.
   */
  public static int register_help_copy                        = 0x7f11146e;
  public static int register_help_copy_toast                  = 0x7f11146f;
  public static int register_help_qq                          = 0x7f111470;
  public static int register_help_qq_num                      = 0x7f111471;
  public static int register_help_reason                      = 0x7f111472;
  /**
   * The three content entries come before the three title entries, so the content and title for
   * the same index sit three IDs apart. For example, content_1 is 0x7f111473 and title_1 is
   * 0x7f111476. That spacing depends on both runs keeping exactly three entries each.
   */
  public static int register_help_reason_content_1            = 0x7f111473;
  public static int register_help_reason_content_2            = 0x7f111474;
  public static int register_help_reason_content_3            = 0x7f111475;
  public static int register_help_reason_title_1              = 0x7f111476;
  public static int register_help_reason_title_2              = 0x7f111477;
  public static int register_help_reason_title_3              = 0x7f111478;
  /**
   * register_help_title follows all the register_help_reason_ names because "rea" < "tit".
   */
  public static int register_help_title                       = 0x7f111479;
  public static int register_mail                             = 0x7f11147a;
  public static int register_next                             = 0x7f11147b;
  public static int register_password                         = 0x7f11147c;
  public static int register_phone                            = 0x7f11147d;
  public static int register_phone_head_title                 = 0x7f11147e;
  public static int register_profile_confirm_mail             = 0x7f11147f;
  public static int register_profile_dialog_gender_msg        = 0x7f111480;
  public static int register_profile_dialog_nick_invalid_msg  = 0x7f111481;
  public static int register_profile_dialog_nick_length_msg   = 0x7f111482;
  public static int register_profile_dialog_nick_title        = 0x7f111483;
  public static int register_profile_dialog_title             = 0x7f111484;
  /**
   * register_profile_title follows register_profile_dialog_title because "d" < "t" at the first
   * character after register_profile_.
   */
  public static int register_profile_title                     = 0x7f111485;
  public static int register_success_title                     = 0x7f111486;
  public static int register_title                             = 0x7f111487;
  /**
   * reinput comes after every register_ name because "reg" < "rei".
   */
  public static int reinput                                   = 0x7f111488;
  public static int remove_collect_program_success            = 0x7f111489;
  public static int remove_from_qun                           = 0x7f11148a;
  public static int remove_from_qun_msg                       = 0x7f11148b;
  public static int reply_comment_success                     = 0x7f11148c;
  public static int reply_feed_success                        = 0x7f11148d;
  public static int report                                    = 0x7f11148e;
  public static int report_player_msg                         = 0x7f11148f;
  public static int report_player_success                     = 0x7f111490;
  /**
   * In request_cdn_list, request_cdn_list_empty and request_cdn_list_err, the bare name comes
   * first as a prefix, and _empty precedes _err because 'm' < 'r'.
   */
  public static int request_cdn_list                          = 0x7f111491;
  public static int request_cdn_list_empty                    = 0x7f111492;
  public static int request_cdn_list_err                      = 0x7f111493;
  /**
   * These two names differ only in their final digit, so their IDs are one apart: 0x7f111494 for
   * rcode1 and 0x7f111495 for rcode2.
   */
  public static int request_user_barrage_rcode1               = 0x7f111494;
  public static int request_user_barrage_rcode2               = 0x7f111495;
  public static int rescue                                    = 0x7f111496;
  public static int reset_download_path                       = 0x7f111497;
  public static int reset_record                              = 0x7f111498;
  public static int resume                                    = 0x7f111499;
  public static int retry                                     = 0x7f11149a;
  public static int reward_all_user                           = 0x7f11149b;
  public static int reward_all_user_tips                      = 0x7f11149c;
  public static int right_turn_guid                           = 0x7f11149d;
  public static int role                                      = 0x7f11149e;
  /**
   * rong_yun_ names come before room_ names because "ron" < "roo". Within room_, host,
   * lock_success and unlock_success sit at 0x7f1114a1 to 0x7f1114a3.
   */
  public static int rong_yun_banned                           = 0x7f11149f;
  public static int rong_yun_server_disconnected              = 0x7f1114a0;
  public static int room_host                                 = 0x7f1114a1;
  public static int room_lock_success                         = 0x7f1114a2;
  public static int room_unlock_success                       = 0x7f1114a3;
  /**
   * root_path at 0x7f1114a4 is the last r- entry before the gardator_ run. That run takes
   * 0x7f1114a5 to 0x7f1114e5, and rule_title resumes the r- names at 0x7f1114e6. As a result, the
   * list as a whole is not one sorted run of names: only the names inside each run are in
   * character order.
   */
  public static int root_path                                 = 0x7f1114a4;
  /**
   * The countdown prefix and suffix are adjacent, at 0x7f1114a5 and 0x7f1114a6, because "pre" <
   * "suf".
   */
  public static int gardator_center_countdown_prefix           = 0x7f1114a5;
  public static int gardator_center_countdown_suffix           = 0x7f1114a6;
  public static int gardator_exception_next_song               = 0x7f1114a7;
  public static int gardator_exception_no_grab                 = 0x7f1114a8;
  public static int gardator_feedback_label                    = 0x7f1114a9;
  /**
   * gardator_feedback_mute_icon comes before gardator_feedback_muted because '_' (0x5f) sorts
   * below 'd' (0x64) at the fifth letter after feedback_.
   */
  public static int gardator_feedback_mute_icon                = 0x7f1114aa;
  public static int gardator_feedback_muted                    = 0x7f1114ab;
  public static int gardator_feedback_open_mic                 = 0x7f1114ac;
  public static int gardator_feedback_perfect                  = 0x7f1114ad;
  public static int gardator_feedback_score_placeholder        = 0x7f1114ae;
  /**
   * Both grab_respond_type_ labels come before grab_score_label, and they are ordered grab then
   * respond because 'g' < 'r'. They are at 0x7f1114af and 0x7f1114b0.
   */
  public static int gardator_grab_respond_type_grab_label      = 0x7f1114af;
  public static int gardator_grab_respond_type_respond_label   = 0x7f1114b0;
  public static int gardator_grab_score_label                  = 0x7f1114b1;
  public static int gardator_grab_status_running               = 0x7f1114b2;
  /**
   * The info_ names are ordered round then settle ('r' < 's'), at 0x7f1114b3 and 0x7f1114b4, just
   * ahead of the number block.
   */
  public static int gardator_info_round_title_format           = 0x7f1114b3;
  public static int gardator_info_settle_countdown_format      = 0x7f1114b4;
  /**
   * The sort is by character, not by number. That puts gardator_number_cn_10, _11 and _12 right
   * after gardator_number_cn_1, and before _2. Adding an offset to this ID does not give the next
   * number. For example, this ID plus 1 is gardator_number_cn_10, not gardator_number_cn_2.
   */
  public static int gardator_number_cn_1                       = 0x7f1114b5;
  public static int gardator_number_cn_10                      = 0x7f1114b6;
  public static int gardator_number_cn_11                      = 0x7f1114b7;
  public static int gardator_number_cn_12                      = 0x7f1114b8;
  /**
   * Numbers 2 to 9 start here, one past gardator_number_cn_12. Any lookup from a number n to its
   * field has to go through the names, not through arithmetic on the IDs.
   */
  public static int gardator_number_cn_2                       = 0x7f1114b9;
  public static int gardator_number_cn_3                       = 0x7f1114ba;
  public static int gardator_number_cn_4                       = 0x7f1114bb;
  public static int gardator_number_cn_5                       = 0x7f1114bc;
  public static int gardator_number_cn_6                       = 0x7f1114bd;
  public static int gardator_number_cn_7                       = 0x7f1114be;
  public static int gardator_number_cn_8                       = 0x7f1114bf;
  /**
   * gardator_number_cn_9, at 0x7f1114c0, closes the number block. The twelve number IDs fill
   * 0x7f1114b5 to 0x7f1114c0 with no gap, so a range check on that span accepts all twelve and no
   * other field.
   */
  public static int gardator_number_cn_9                       = 0x7f1114c0;
  public static int gardator_opening_title                     = 0x7f1114c1;
  /**
   * The pk_result_ names are close_label, contrib_empty, countdown_format and mvp_empty, at
   * 0x7f1114c2 to 0x7f1114c5. "cl" < "co" puts close_label first, and "contr" < "count" puts
   * contrib_empty before countdown_format.
   */
  public static int gardator_pk_result_close_label             = 0x7f1114c2;
  public static int gardator_pk_result_contrib_empty           = 0x7f1114c3;
  public static int gardator_pk_result_countdown_format        = 0x7f1114c4;
  public static int gardator_pk_result_mvp_empty               = 0x7f1114c5;
  /**
   * The popularity_ names run action_add, action_max, label, score_plus. The two action_ entries
   * are adjacent because "add" < "max".
   */
  public static int gardator_popularity_action_add             = 0x7f1114c6;
  public static int gardator_popularity_action_max             = 0x7f1114c7;
  public static int gardator_popularity_label                  = 0x7f1114c8;
  public static int gardator_popularity_score_plus             = 0x7f1114c9;
  /**
   * respond_stage_label comes before respond_status_running because "stag" < "stat" ('g' < 't').
   */
  public static int gardator_respond_stage_label               = 0x7f1114ca;
  public static int gardator_respond_status_running            = 0x7f1114cb;
  /**
   * Both score_breakdown_ entries come before every scorer_ entry, because "score_" < "scorer":
   * '_' (0x5f) sorts below 'r' (0x72).
   */
  public static int gardator_score_breakdown_popularity        = 0x7f1114cc;
  public static int gardator_score_breakdown_sing              = 0x7f1114cd;
  /**
   * The scorer_ run is the largest in this block. It spans 0x7f1114ce to 0x7f1114de, which is
   * seventeen entries.
   */
  public static int gardator_scorer_abstained                  = 0x7f1114ce;
  public static int gardator_scorer_dialog_cancel              = 0x7f1114cf;
  public static int gardator_scorer_dialog_confirm_title       = 0x7f1114d0;
  /**
   * In the dialog_tips_ names, gift_quote comes before gift_to ('q' < 't'), and prefix comes
   * before privilege because "pre" < "pri".
   */
  public static int gardator_scorer_dialog_tips_gift_quote     = 0x7f1114d1;
  public static int gardator_scorer_dialog_tips_gift_to        = 0x7f1114d2;
  public static int gardator_scorer_dialog_tips_middle         = 0x7f1114d3;
  public static int gardator_scorer_dialog_tips_prefix         = 0x7f1114d4;
  public static int gardator_scorer_dialog_tips_privilege      = 0x7f1114d5;
  public static int gardator_scorer_dialog_tips_suffix         = 0x7f1114d6;
  public static int gardator_scorer_dialog_title_default       = 0x7f1114d7;
  public static int gardator_scorer_label                      = 0x7f1114d8;
  public static int gardator_scorer_score_format               = 0x7f1114d9;
  public static int gardator_scorer_seats_guide                = 0x7f1114da;
  public static int gardator_scorer_seats_join                 = 0x7f1114db;
  public static int gardator_scorer_seats_leave                = 0x7f1114dc;
  public static int gardator_scorer_vote_countdown_format      = 0x7f1114dd;
  public static int gardator_scorer_vote_title                 = 0x7f1114de;
  /**
   * The three settle titles are in character order of the outcome word: draw at 0x7f1114df, lose
   * at 0x7f1114e0 and win at 0x7f1114e1. Code that picks one of them by an offset from draw has to
   * use that order, not win, lose, draw.
   */
  public static int gardator_settle_title_draw                 = 0x7f1114df;
  public static int gardator_settle_title_lose                 = 0x7f1114e0;
  public static int gardator_settle_title_win                  = 0x7f1114e1;
  public static int gardator_song_name_format                  = 0x7f1114e2;
  /**
   * blue comes before red ('b' < 'r'), so gardator_team_blue is 0x7f1114e3 and gardator_team_red
   * is 0x7f1114e4.
   */
  public static int gardator_team_blue                         = 0x7f1114e3;
  public static int gardator_team_red                          = 0x7f1114e4;
  /**
   * gardator_total_score at 0x7f1114e5 is the last gardator_ entry; the next value belongs to
   * rule_title.
   */
  public static int gardator_total_score                       = 0x7f1114e5;
  public static int rule_title                                = 0x7f1114e6;
  /**
   * The three same_city_ names follow character order: default_title, then hot_radio_location,
   * then re_request_location.
   */
  public static int same_city_default_title                   = 0x7f1114e7;
  public static int same_city_hot_radio_location              = 0x7f1114e8;
  public static int same_city_re_request_location             = 0x7f1114e9;
  /**
   * saturday falls between same_city_ and save because "sam" < "sat" < "sav".
   */
  public static int saturday                                  = 0x7f1114ea;
  public static int save                                      = 0x7f1114eb;
  public static int save_download_path                        = 0x7f1114ec;
  public static int save_ing                                  = 0x7f1114ed;
  /**
   * Both qrcdoes names, spelled as declared, sort before save_qrcodes because "qrcd" < "qrco" ('d'
   * < 'o'). Code must use that exact spelling to reach 0x7f1114ee and 0x7f1114ef.
   */
  public static int save_qrcdoes_failed                       = 0x7f1114ee;
  public static int save_qrcdoes_success                      = 0x7f1114ef;
  public static int save_qrcodes                              = 0x7f1114f0;
  public static int save_settings                             = 0x7f1114f1;
  public static int save_system_photo_album                   = 0x7f1114f2;
  /**
   * say_hello comes before say_hi because "he" < "hi". say_hi comes before say_hi2 because a name
   * that is a prefix of another sorts first.
   */
  public static int say_blessing_words                        = 0x7f1114f3;
  public static int say_hello                                 = 0x7f1114f4;
  public static int say_hi                                    = 0x7f1114f5;
  public static int say_hi2                                   = 0x7f1114f6;
  /**
   * The scan_music_ names run by_self, cannot_find, fans_material_empty, folder_empty, then footer
   * and footer1 to footer3. "fa" < "fo" and "fol" < "foo" decide the middle of the run.
   */
  public static int scan_music_by_self                        = 0x7f1114f7;
  public static int scan_music_cannot_find                    = 0x7f1114f8;
  public static int scan_music_fans_material_empty            = 0x7f1114f9;
  public static int scan_music_folder_empty                   = 0x7f1114fa;
  /**
   * footer, footer1, footer2 and footer3 sit at 0x7f1114fb to 0x7f1114fe, so here the numeric
   * suffix and the ID offset from footer happen to match. That holds only because the suffixes are
   * single digits.
   */
  public static int scan_music_footer                         = 0x7f1114fb;
  public static int scan_music_footer1                        = 0x7f1114fc;
  public static int scan_music_footer2                        = 0x7f1114fd;
  public static int scan_music_footer3                        = 0x7f1114fe;
  /**
   * The screen_top_message_ run takes 0x7f1114ff to 0x7f111503, and the IDs cross from 0x...ff to
   * 0x...500 inside it. This does not change the step of one between neighbours.
   */
  public static int screen_top_message_button                 = 0x7f1114ff;
  public static int screen_top_message_clear_discache         = 0x7f111500;
  public static int screen_top_message_i_know_button          = 0x7f111501;
  public static int screen_top_message_network_lost           = 0x7f111502;
  public static int screen_top_message_using_mobile           = 0x7f111503;
  /**
   * sd_folder comes after the screen_ names ("sc" < "sd") and before search ("sd" < "se").
   */
  public static int sd_folder                                 = 0x7f111504;
  public static int search                                    = 0x7f111505;
  /**
   * search_all heads its run as a prefix. search_all_tag comes before search_all_title because
   * "ta" < "ti".
   */
  public static int search_all                                = 0x7f111506;
  public static int search_all_live                           = 0x7f111507;
  public static int search_all_more                           = 0x7f111508;
  public static int search_all_play_list                      = 0x7f111509;
  public static int search_all_tag                            = 0x7f11150a;
  public static int search_all_title                          = 0x7f11150b;
  public static int search_all_user                           = 0x7f11150c;
  public static int search_all_voice                          = 0x7f11150d;
  public static int search_bg_text                            = 0x7f11150e;
  public static int search_content_text                       = 0x7f11150f;
  public static int search_download_program_hint              = 0x7f111510;
  public static int search_empty_tips                         = 0x7f111511;
  public static int search_entry_tips                         = 0x7f111512;
  public static int search_game_room                          = 0x7f111513;
  public static int search_history_title                      = 0x7f111514;
  /**
   * The trailing underscore is part of the name as declared. This entry follows
   * search_history_title because 'h' < 'i'.
   */
  public static int search_item_play_icon_                    = 0x7f111515;
  /**
   * search_key_word_cannot_empty comes before search_key_word_change because "ca" < "ch".
   */
  public static int search_key_word_cannot_empty              = 0x7f111516;
  public static int search_key_word_change                    = 0x7f111517;
  public static int search_key_word_title                     = 0x7f111518;
  public static int search_menu_title                         = 0x7f111519;
  public static int search_music_cannot_find                  = 0x7f11151a;
  public static int search_program_name_hint                  = 0x7f11151b;
  public static int search_room_input_hint                    = 0x7f11151c;
  /**
   * The eight search_selector_ names fill 0x7f11151d to 0x7f111524. new_open_live comes before
   * new_update_live ('o' < 'u'), and smart comes before sort_method ('m' < 'o').
   */
  public static int search_selector_fans_count                = 0x7f11151d;
  public static int search_selector_new_open_live             = 0x7f11151e;
  public static int search_selector_new_update_live           = 0x7f11151f;
  public static int search_selector_online_count              = 0x7f111520;
  public static int search_selector_play_count                = 0x7f111521;
  public static int search_selector_smart                     = 0x7f111522;
  public static int search_selector_sort_method               = 0x7f111523;
  public static int search_selector_voice_count               = 0x7f111524;
  public static int search_thinking_item_play_icon            = 0x7f111525;
  public static int search_thinking_item_right_icon           = 0x7f111526;
  public static int search_user_name_hint                     = 0x7f111527;
  /**
   * The seat_click_ run spans 0x7f111528 to 0x7f111534, which is thirteen entries. In it,
   * checking_my_info comes before checking_user_info, and unlock_room comes before
   * unlock_room_cancel as its prefix.
   */
  public static int seat_click_checking_my_info               = 0x7f111528;
  public static int seat_click_checking_user_info             = 0x7f111529;
  public static int seat_click_giving_gift                    = 0x7f11152a;
  /**
   * mic_off comes before mic_on because 'f' < 'n', so an on/off pair is not listed with "on"
   * first. seat_click_seat_off and seat_click_seat_on keep the same order.
   */
  public static int seat_click_mic_off                        = 0x7f11152b;
  public static int seat_click_mic_on                         = 0x7f11152c;
  public static int seat_click_out_seat                       = 0x7f11152d;
  public static int seat_click_put_in_user_in_seat            = 0x7f11152e;
  public static int seat_click_seat_off                       = 0x7f11152f;
  public static int seat_click_seat_on                        = 0x7f111530;
  public static int seat_click_tick_out_room                  = 0x7f111531;
  public static int seat_click_tick_out_seat                  = 0x7f111532;
  public static int seat_click_unlock_room                    = 0x7f111533;
  public static int seat_click_unlock_room_cancel             = 0x7f111534;
  /**
   * seat_mic_was_not_used and seat_off follow every seat_click_ name because 'c' < 'm' < 'o' at
   * the first letter after seat_.
   */
  public static int seat_mic_was_not_used                     = 0x7f111535;
  public static int seat_off                                  = 0x7f111536;
  /**
   * see_qun_system_message comes after all seat_ names because "sea" < "see".
   */
  public static int see_qun_system_message                    = 0x7f111537;
  public static int select_class_title                        = 0x7f111538;
  public static int select_default_download_sound_version     = 0x7f111539;
  public static int select_draft_podcast_title                = 0x7f11153a;
  public static int select_draft_podcast_tooltip              = 0x7f11153b;
  /**
   * In the select_draft_program_ run, has_drafted_toast comes first, then list_empty, no_upload,
   * program_has_drafted and program_list_title. After those come title, upload_list_title and
   * uploading, ordered by "ti" < "up" and then by '_' < 'i'.
   */
  public static int select_draft_program_has_drafted_toast    = 0x7f11153c;
  public static int select_draft_program_list_empty           = 0x7f11153d;
  public static int select_draft_program_no_upload            = 0x7f11153e;
  public static int select_draft_program_program_has_drafted  = 0x7f11153f;
  public static int select_draft_program_program_list_title   = 0x7f111540;
  public static int select_draft_program_title                = 0x7f111541;
  public static int select_draft_program_upload_list_title    = 0x7f111542;
  public static int select_draft_program_uploading            = 0x7f111543;
  public static int select_game_room_mode                     = 0x7f111544;
  public static int select_label_title                        = 0x7f111545;
  public static int select_one_plat_at_least                  = 0x7f111546;
  public static int select_sound_version                      = 0x7f111547;
  public static int select_title                              = 0x7f111548;
  /**
   * selected comes after every select_ name because '_' (0x5f) sorts below 'e' (0x65). This places
   * it at 0x7f111549, right after select_title.
   */
  public static int selected                                  = 0x7f111549;
  public static int send_comment_ban_notice                   = 0x7f11154a;
  public static int send_comment_need_join_sns                = 0x7f11154b;
  public static int send_content_too_long                     = 0x7f11154c;
  public static int send_feed_exist_content                   = 0x7f11154d;
  public static int send_feed_failed                          = 0x7f11154e;
  public static int send_feed_need_join_sns                   = 0x7f11154f;
  public static int send_feed_repeated                        = 0x7f111550;
  public static int send_feed_success                         = 0x7f111551;
  public static int send_image_failure                        = 0x7f111552;
  /**
   * send_message_too_long (0x7f111553) is directly followed by
   * send_message_too_long_for_voice_room (0x7f111554), as a prefix sorts first.
   */
  public static int send_message_too_long                     = 0x7f111553;
  public static int send_message_too_long_for_voice_room      = 0x7f111554;
  public static int send_msg                                  = 0x7f111555;
  public static int send_offer                                = 0x7f111556;
  /**
   * The two too_frequent_tip names differ in their middle word and are ordered program then
   * special ('p' < 's').
   */
  public static int send_program_comment_too_frequent_tip     = 0x7f111557;
  public static int send_special_comment_too_frequent_tip     = 0x7f111558;
  public static int send_to                                   = 0x7f111559;
  /**
   * september comes after send_to because "sen" < "sep".
   */
  public static int september                                 = 0x7f11155a;
  /**
   * These names compare digit by digit as characters, so service_115 (0x7f11155b) comes before
   * service_6_11 (0x7f11155c) because '1' < '6'. service_6_11 then comes before service_6_116 as
   * its prefix. The order of the IDs therefore does not follow the numbers 115, 6_11 and 6_116
   * read as values.
   */
  public static int service_115                               = 0x7f11155b;
  public static int service_6_11                              = 0x7f11155c;
  public static int service_6_116                             = 0x7f11155d;
  public static int service_custom                            = 0x7f11155e;
  public static int service_custom_page_title                 = 0x7f11155f;
  public static int service_custom_title                      = 0x7f111560;
  public static int service_product                           = 0x7f111561;
  /**
   * setTag sorts ahead of every set_ name because uppercase 'T' (0x54) is below '_' (0x5f). Its
   * lookup is case-sensitive, so only this exact spelling reaches 0x7f111562.
   */
  public static int setTag                                    = 0x7f111562;
  /**
   * The set_ run starts here with set_auto_play_close_alert and set_auto_play_open_alert, ordered
   * by 'c' < 'o'.
   */
  public static int set_auto_play_close_alert                 = 0x7f111563;
  public static int set_auto_play_open_alert                  = 0x7f111564;
  public static int set_game_room_password                    = 0x7f111565;
  public static int set_manager                               = 0x7f111566;
  public static int set_password_title                        = 0x7f111567;
  public static int set_top_feed_failed                       = 0x7f111568;
  public static int set_top_feed_limit                        = 0x7f111569;
  public static int set_top_feed_success                      = 0x7f11156a;
  /**
   * setting comes after set_top_feed_success because '_' < 't' at the fourth character, and it
   * comes before settings_about as a prefix.
   */
  public static int setting                                   = 0x7f11156b;
  public static int settings_about                            = 0x7f11156c;
  public static int settings_about_agree                      = 0x7f11156d;
  public static int settings_about_guide                      = 0x7f11156e;
  public static int settings_account                          = 0x7f11156f;
  /**
   * The settings_alarm_ run spans 0x7f111570 to 0x7f111584. settings_alarm alone heads it, and
   * settings_alarm_tomorrow closes it.
   */
  public static int settings_alarm                            = 0x7f111570;
  public static int settings_alarm_auto_play_with_download    = 0x7f111571;
  public static int settings_alarm_continue_to_listen_on_the_size = 0x7f111572;
  public static int settings_alarm_download_guide             = 0x7f111573;
  public static int settings_alarm_download_list              = 0x7f111574;
  public static int settings_alarm_has_download               = 0x7f111575;
  public static int settings_alarm_list_of_download           = 0x7f111576;
  public static int settings_alarm_lz_fm_alarm                = 0x7f111577;
  public static int settings_alarm_play_at_time               = 0x7f111578;
  public static int settings_alarm_playlist                   = 0x7f111579;
  public static int settings_alarm_playlist_empty_tips        = 0x7f11157a;
  public static int settings_alarm_playlist_from_download     = 0x7f11157b;
  public static int settings_alarm_repart                     = 0x7f11157c;
  public static int settings_alarm_select_repart_date         = 0x7f11157d;
  public static int settings_alarm_ten_minutes_to_remind      = 0x7f11157e;
  public static int settings_alarm_time_to_alarm              = 0x7f11157f;
  public static int settings_alarm_time_up_dialog_context     = 0x7f111580;
  public static int settings_alarm_time_up_dialog_title       = 0x7f111581;
  public static int settings_alarm_time_up_listen_right_now   = 0x7f111582;
  public static int settings_alarm_tips                       = 0x7f111583;
  public static int settings_alarm_tomorrow                   = 0x7f111584;
  public static int settings_another                          = 0x7f111585;
  public static int settings_authorization_manager            = 0x7f111586;
  public static int settings_auto_play_alert_switch           = 0x7f111587;
  /**
   * settings_bind_phone_not_protected comes before settings_bind_phone_protected because "no" <
   * "pr". The bare settings_bind_phone comes before both as a prefix.
   */
  public static int settings_bind_email                       = 0x7f111588;
  public static int settings_bind_phone                       = 0x7f111589;
  public static int settings_bind_phone_not_protected         = 0x7f11158a;
  public static int settings_bind_phone_protected             = 0x7f11158b;
  public static int settings_chat_msg                         = 0x7f11158c;
  public static int settings_chat_msg_all                     = 0x7f11158d;
  public static int settings_chat_msg_close                   = 0x7f11158e;
  public static int settings_chat_msg_friend                  = 0x7f11158f;
  public static int settings_chat_msg_tips                    = 0x7f111590;
  public static int settings_check_version                    = 0x7f111591;
  public static int settings_clear_cache                      = 0x7f111592;
  public static int settings_clear_cache_doing                = 0x7f111593;
  public static int settings_clear_cache_msg                  = 0x7f111594;
  public static int settings_clear_image_cache                = 0x7f111595;
  public static int settings_clear_image_cache_msg            = 0x7f111596;
  public static int settings_clear_program_cache              = 0x7f111597;
  public static int settings_clear_program_cache_msg          = 0x7f111598;
  public static int settings_comment_laud                     = 0x7f111599;
  public static int settings_contact                          = 0x7f11159a;
  public static int settings_dialog_login_set_quality_cancel  = 0x7f11159b;
  public static int settings_dialog_login_set_quality_content = 0x7f11159c;
  public static int settings_dialog_login_set_quality_ok      = 0x7f11159d;
  public static int settings_dialog_login_set_quality_title   = 0x7f11159e;
  /**
   * Each download quality level is directly followed by its _msg entry, so for default, high, low
   * and super the _msg ID is the level ID plus one. For example, high is 0x7f1115a2 and high_msg
   * is 0x7f1115a3.
   */
  public static int settings_download_audio_quality           = 0x7f11159f;
  public static int settings_download_audio_quality_default   = 0x7f1115a0;
  public static int settings_download_audio_quality_default_msg = 0x7f1115a1;
  public static int settings_download_audio_quality_high      = 0x7f1115a2;
  public static int settings_download_audio_quality_high_msg  = 0x7f1115a3;
  public static int settings_download_audio_quality_low       = 0x7f1115a4;
  public static int settings_download_audio_quality_low_msg   = 0x7f1115a5;
  public static int settings_download_audio_quality_super     = 0x7f1115a6;
  public static int settings_download_audio_quality_super_msg = 0x7f1115a7;
  public static int settings_download_path                    = 0x7f1115a8;
  public static int settings_edit_password                    = 0x7f1115a9;
  public static int settings_edit_profile                     = 0x7f1115aa;
  public static int settings_edit_radio                       = 0x7f1115ab;
  public static int settings_exit_alert_msg                   = 0x7f1115ac;
  public static int settings_feedback                         = 0x7f1115ad;
  public static int settings_function                         = 0x7f1115ae;
  public static int settings_general_comment                  = 0x7f1115af;
  public static int settings_give_lizhi_switch                = 0x7f1115b0;
  public static int settings_headset_wire                     = 0x7f1115b1;
  public static int settings_help                             = 0x7f1115b2;
  public static int settings_laud_share_sub                   = 0x7f1115b3;
  public static int settings_lizhi_rank_switch                = 0x7f1115b4;
  public static int settings_lizhi_switch_close               = 0x7f1115b5;
  public static int settings_locksreen                        = 0x7f1115b6;
  /**
   * settings_login, login_tip and login_tips come before settings_logout because "logi" < "logo".
   * login_tip comes before login_tips as a prefix.
   */
  public static int settings_login                            = 0x7f1115b7;
  public static int settings_login_tip                        = 0x7f1115b8;
  public static int settings_login_tips                       = 0x7f1115b9;
  public static int settings_logout                           = 0x7f1115ba;
  public static int settings_logout_alert_msg                 = 0x7f1115bb;
  public static int settings_logout_success_title             = 0x7f1115bc;
  public static int settings_mark                             = 0x7f1115bd;
  public static int settings_network_flow_alert_switch        = 0x7f1115be;
  public static int settings_new_msg_notify                   = 0x7f1115bf;
  public static int settings_no_password                      = 0x7f1115c0;
  public static int settings_notification                     = 0x7f1115c1;
  /**
   * The online quality levels also pair each level with its _msg entry one ID later: default
   * 0x7f1115c3/c4, high c5/c6, low c7/c8, super_high c9/ca. The top level is named super_high here
   * but super in the download run, so a name built from one run's level does not find the other
   * run's entry.
   */
  public static int settings_online_audio_quality             = 0x7f1115c2;
  public static int settings_online_audio_quality_default     = 0x7f1115c3;
  public static int settings_online_audio_quality_default_msg = 0x7f1115c4;
  public static int settings_online_audio_quality_high        = 0x7f1115c5;
  public static int settings_online_audio_quality_high_msg    = 0x7f1115c6;
  public static int settings_online_audio_quality_low         = 0x7f1115c7;
  public static int settings_online_audio_quality_low_msg     = 0x7f1115c8;
  public static int settings_online_audio_quality_super_high  = 0x7f1115c9;
  public static int settings_online_audio_quality_super_high_msg = 0x7f1115ca;
  public static int settings_password_ok                      = 0x7f1115cb;
  public static int settings_password_title                   = 0x7f1115cc;
  public static int settings_play                             = 0x7f1115cd;
  public static int settings_radio_timer                      = 0x7f1115ce;
  public static int settings_radio_timer_close                = 0x7f1115cf;
  public static int settings_radio_update                     = 0x7f1115d0;
  public static int settings_radio_update_close               = 0x7f1115d1;
  public static int settings_radio_update_open                = 0x7f1115d2;
  public static int settings_register                         = 0x7f1115d3;
  public static int settings_select_audio_quality             = 0x7f1115d4;
  /**
   * settings_title at 0x7f1115d5 closes the settings_ run, and share starts at 0x7f1115d6.
   */
  public static int settings_title                            = 0x7f1115d5;
  public static int share                                     = 0x7f1115d6;
  /**
   * The share_album_ names run annotation_format, audience_text_format, title, user_text_format.
   * share_radio_ further down uses the same words without title, so the two runs are not the same
   * length.
   */
  public static int share_album_annotation_format             = 0x7f1115d7;
  public static int share_album_audience_text_format          = 0x7f1115d8;
  public static int share_album_title                         = 0x7f1115d9;
  public static int share_album_user_text_format              = 0x7f1115da;
  public static int share_app_to_friend_text                  = 0x7f1115db;
  public static int share_app_to_friend_title                 = 0x7f1115dc;
  public static int share_auth_cancel                         = 0x7f1115dd;
  public static int share_auth_fail                           = 0x7f1115de;
  public static int share_auth_success                        = 0x7f1115df;
  public static int share_by_lizhi                            = 0x7f1115e0;
  /**
   * share_cancel_toast comes before share_canceled because '_' (0x5f) sorts below 'e'.
   */
  public static int share_cancel_toast                        = 0x7f1115e1;
  public static int share_canceled                            = 0x7f1115e2;
  public static int share_code_title                          = 0x7f1115e3;
  public static int share_completed                           = 0x7f1115e4;
  public static int share_default_text_format                  = 0x7f1115e5;
  public static int share_failed                              = 0x7f1115e6;
  public static int share_from_lizhi                          = 0x7f1115e7;
  public static int share_live_playing                        = 0x7f1115e8;
  public static int share_live_playing_content                = 0x7f1115e9;
  public static int share_live_send_msg                       = 0x7f1115ea;
  public static int share_lizhi_friends                       = 0x7f1115eb;
  public static int share_new_live_playing                    = 0x7f1115ec;
  public static int share_new_live_playing_content            = 0x7f1115ed;
  public static int share_playlist                            = 0x7f1115ee;
  public static int share_radio_annotation_format             = 0x7f1115ef;
  public static int share_radio_audience_text_format          = 0x7f1115f0;
  public static int share_radio_user_text_format              = 0x7f1115f1;
  public static int share_special_text_format                 = 0x7f1115f2;
  /**
   * share_text_format2 comes before share_text_format_feed_my because '2' (0x32) sorts below '_'
   * (0x5f).
   */
  public static int share_text_format2                        = 0x7f1115f3;
  public static int share_text_format_feed_my                 = 0x7f1115f4;
  public static int share_text_format_feed_other              = 0x7f1115f5;
  public static int share_text_format_my                      = 0x7f1115f6;
  public static int share_text_format_other                   = 0x7f1115f7;
  /**
   * share_title comes before share_to ("ti" < "to"). share_to then heads share_to_friend,
   * share_to_friend_listen, share_to_user_trend and share_to_weixin_failed as their prefix.
   */
  public static int share_title                               = 0x7f1115f8;
  public static int share_to                                  = 0x7f1115f9;
  public static int share_to_friend                           = 0x7f1115fa;
  public static int share_to_friend_listen                    = 0x7f1115fb;
  public static int share_to_user_trend                       = 0x7f1115fc;
  public static int share_to_weixin_failed                    = 0x7f1115fd;
  public static int share_url_content                         = 0x7f1115fe;
  public static int share_voice_chat_room_content             = 0x7f1115ff;
  public static int share_voice_chat_room_title               = 0x7f111600;
  /**
   * The share_werewolf_ names are ordered game_room_number, game_room_password, title, then
   * title_app as the prefix-extended form of title.
   */
  public static int share_werewolf_game_room_number           = 0x7f111601;
  public static int share_werewolf_game_room_password         = 0x7f111602;
  public static int share_werewolf_title                      = 0x7f111603;
  public static int share_werewolf_title_app                  = 0x7f111604;
  public static int share_with_url_link                       = 0x7f111605;
  /**
   * sharing comes after every share_ name because "share" < "shari" ('e' < 'i').
   */
  public static int sharing                                   = 0x7f111606;
  public static int shoot                                     = 0x7f111607;
  public static int shortmessage                              = 0x7f111608;
  /**
   * show_more and show_more_album come before the show_msg_ names because "mo" < "ms".
   * show_msg_when_no_moments comes before show_msg_when_not_friend_in_moments because '_' < 't'.
   */
  public static int show_more                                 = 0x7f111609;
  public static int show_more_album                           = 0x7f11160a;
  public static int show_msg_when_no_moments                  = 0x7f11160b;
  public static int show_msg_when_not_friend_in_moments       = 0x7f11160c;
  public static int sign_bank_not_selected_toast_msg          = 0x7f11160d;
  public static int sign_province_not_selected_toast_msg      = 0x7f11160e;
  /**
   * sina_weibo_login comes before sinaweibo because '_' (0x5f) sorts below 'w' (0x77).
   */
  public static int sina_weibo_login                          = 0x7f11160f;
  /**
   * sinaweibo at 0x7f111610 is the last and highest ID in the table.
   */
  public static int sinaweibo                                 = 0x7f111610;
}
