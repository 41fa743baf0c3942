/*
 * Maps 410 names to int identifiers, one public static field per name, with no methods and no
 * other state. The fields appear in ASCII order of their names, and the values climb by exactly
 * one from each field to the next, from 0x7f1103c3 to 0x7f11055c, so no two fields here share a
 * value. Each field holds only an identifier and never the text itself, so a caller needs some
 * separate lookup to turn it into text. The values are set when the class is initialized. Because
 * the fields are neither final nor private, any code may later reassign them, and every reader
 * sees whatever value was stored last.
 */
package com.zentezo.hy.effect;

// Excerpt: this file shows part of the R.string class. This part holds string resource
// identifiers for common, component, dialog, download, diagnosis and face-verification text.
// The other members of the class are declared in the rest of the class.
public final class R$string {
    /**
     * These fields are static but not final, so they are not compile-time constants. Each read
     * fetches the field at run time instead of being folded into the reading class. None of them
     * can serve as a case label in a switch, so compare identifiers with == or an if/else chain.
     */
    public static int common_str_video_upload_tips = 0x7f1103c3;
    /**
     * Each field is exactly one above the field before it. Here 0x7f1103c3 becomes 0x7f1103c4,
     * which is decimal 2131821507 becoming 2131821508, so within this block every value is
     * distinct and strictly rising.
     */
    public static int common_sure = 0x7f1103c4;
    public static int common_temporary_no = 0x7f1103c5;
    public static int common_title_bar_icon_font_more = 0x7f1103c6;
    public static int common_trend = 0x7f1103c7;
    /**
     * The two gender entries sit side by side, at 0x7f1103c8 and 0x7f1103c9, only because their
     * names differ in the last word and boy sorts before girl. Code that picks one of them should
     * name each field and not add one to the other.
     */
    public static int common_trend_card_item_gender_ic_boy = 0x7f1103c8;
    public static int common_trend_card_item_gender_ic_girl = 0x7f1103c9;
    public static int common_unable_report_self = 0x7f1103ca;
    public static int common_upgrade_download_tips = 0x7f1103cb;
    public static int common_upgrade_version_name = 0x7f1103cc;
    public static int common_user_black_list_empty_tip = 0x7f1103cd;
    /**
     * The four pull-black entries take 0x7f1103ce to 0x7f1103d1 in name order. The cancel forms
     * therefore come first, then the plain form at 0x7f1103d0 and its tip at 0x7f1103d1.
     */
    public static int common_user_cancel_pull_black = 0x7f1103ce;
    public static int common_user_cancel_pull_black_tip = 0x7f1103cf;
    public static int common_user_pull_black = 0x7f1103d0;
    public static int common_user_pull_black_tip = 0x7f1103d1;
    public static int common_voice_call_invite_nofity_tip = 0x7f1103d2;
    public static int common_voice_call_nofity_tip = 0x7f1103d3;
    public static int common_voice_listen_widget_prestart = 0x7f1103d4;
    public static int common_voice_listen_widget_prestop = 0x7f1103d5;
    public static int common_voice_record_click_listener_tip = 0x7f1103d6;
    public static int common_voice_record_click_tip = 0x7f1103d7;
    public static int common_voice_record_recommond_tip = 0x7f1103d8;
    public static int common_voice_record_recommond_tip_click = 0x7f1103d9;
    public static int common_voice_tag = 0x7f1103da;
    public static int common_voice_time = 0x7f1103db;
    public static int common_voice_try_listener_switch_others = 0x7f1103dc;
    public static int common_voice_try_listener_title = 0x7f1103dd;
    /**
     * The common block ends just above at 0x7f1103dd after 27 fields. The company names continue
     * straight on from 0x7f1103de, so each block here starts at the previous block's last value
     * plus one.
     */
    public static int company_info_title = 0x7f1103de;
    public static int company_name = 0x7f1103df;
    public static int company_name_hint = 0x7f1103e0;
    public static int complaint = 0x7f1103e1;
    /**
     * The component_oauth run spans 56 fields, from 0x7f1103e2 through 0x7f110419. It is longer
     * than the 52-field dtf_ run that closes the class, and is the longest run of shared-prefix
     * names here.
     */
    public static int component_oauth__identity_lizhi_agreement = 0x7f1103e2;
    public static int component_oauth_author_login_lizhi = 0x7f1103e3;
    /**
     * The fifteen err_msg entries run from 0x7f1103e4 to 0x7f1103f2 in order of spelling. The
     * three phone_out_limit variants, for example, sit at 0x7f1103ed, 0x7f1103ee and 0x7f1103ef,
     * so code that maps a case to a message must choose the field by name.
     */
    public static int component_oauth_err_msg_account_appeal = 0x7f1103e4;
    public static int component_oauth_err_msg_account_format_error = 0x7f1103e5;
    public static int component_oauth_err_msg_already_register = 0x7f1103e6;
    public static int component_oauth_err_msg_device_out_limit = 0x7f1103e7;
    public static int component_oauth_err_msg_expired_identity_code = 0x7f1103e8;
    public static int component_oauth_err_msg_illegal_name = 0x7f1103e9;
    public static int component_oauth_err_msg_incorrect_third_infomation = 0x7f1103ea;
    public static int component_oauth_err_msg_invalid_identity_code = 0x7f1103eb;
    public static int component_oauth_err_msg_invalid_phone = 0x7f1103ec;
    public static int component_oauth_err_msg_phone_out_limit = 0x7f1103ed;
    public static int component_oauth_err_msg_phone_out_limit_hour = 0x7f1103ee;
    public static int component_oauth_err_msg_phone_out_limit_today = 0x7f1103ef;
    public static int component_oauth_err_msg_third_server_connect_fail = 0x7f1103f0;
    public static int component_oauth_err_msg_time_out = 0x7f1103f1;
    public static int component_oauth_err_msg_user_closure = 0x7f1103f2;
    /**
     * These four checkbox entries take 0x7f1103f3 to 0x7f1103f6 and cover checked and uncheck
     * states in a plain and a circle style. The circle pair falls between the plain pair because
     * checked sorts before circle_, and circle_ sorts before uncheck.
     */
    public static int component_oauth_icon_checkbox_checked = 0x7f1103f3;
    public static int component_oauth_icon_checkbox_circle_checked = 0x7f1103f4;
    public static int component_oauth_icon_checkbox_circle_uncheck = 0x7f1103f5;
    public static int component_oauth_icon_checkbox_uncheck = 0x7f1103f6;
    public static int component_oauth_identity_lizhi_agreement_url = 0x7f1103f7;
    public static int component_oauth_identity_policy_privacy = 0x7f1103f8;
    public static int component_oauth_identity_policy_privacy_url = 0x7f1103f9;
    public static int component_oauth_lizhi_agreement = 0x7f1103fa;
    public static int component_oauth_lizhi_agreement_url = 0x7f1103fb;
    public static int component_oauth_lzoauth_author = 0x7f1103fc;
    public static int component_oauth_lzoauth_author_and_bind = 0x7f1103fd;
    public static int component_oauth_lzoauth_author_and_login = 0x7f1103fe;
    public static int component_oauth_person_info = 0x7f1103ff;
    /**
     * Going from 0x7f1103ff to 0x7f110400 is still a step of one, decimal 2131821567 to
     * 2131821568. The hex carry changes three digits but not the spacing.
     */
    public static int component_oauth_phone_bind = 0x7f110400;
    public static int component_oauth_please_input_identity_code = 0x7f110401;
    public static int component_oauth_please_input_name = 0x7f110402;
    public static int component_oauth_please_input_phone_number = 0x7f110403;
    public static int component_oauth_policy_privacy = 0x7f110404;
    public static int component_oauth_policy_privacy_url = 0x7f110405;
    public static int component_oauth_send_identifying_code = 0x7f110406;
    public static int component_oauth_send_identifying_code_success = 0x7f110407;
    public static int component_oauth_third_platform = 0x7f110408;
    /**
     * The seventeen tips entries run from 0x7f110409 through 0x7f110419. Several come as a base
     * field with a variant one above it, for example get_auth_permission at 0x7f11040f and its red
     * form at 0x7f110410.
     */
    public static int component_oauth_tips_account_exist = 0x7f110409;
    public static int component_oauth_tips_account_exist_fail = 0x7f11040a;
    public static int component_oauth_tips_after_send = 0x7f11040b;
    public static int component_oauth_tips_agree_protocol_first = 0x7f11040c;
    public static int component_oauth_tips_agreement = 0x7f11040d;
    public static int component_oauth_tips_check_protocol = 0x7f11040e;
    public static int component_oauth_tips_get_auth_permission = 0x7f11040f;
    public static int component_oauth_tips_get_auth_permission_red = 0x7f110410;
    public static int component_oauth_tips_get_permission = 0x7f110411;
    public static int component_oauth_tips_head_nonnull = 0x7f110412;
    public static int component_oauth_tips_identity_code_nonnull = 0x7f110413;
    public static int component_oauth_tips_name_has_space = 0x7f110414;
    public static int component_oauth_tips_name_nonnull = 0x7f110415;
    public static int component_oauth_tips_name_out_limit = 0x7f110416;
    public static int component_oauth_tips_no_account = 0x7f110417;
    public static int component_oauth_tips_phone_nonnull = 0x7f110418;
    public static int component_oauth_tips_sex_nonnull = 0x7f110419;
    /**
     * The three verify-code error entries, 0x7f11041a to 0x7f11041c, are separate from the oauth
     * err_msg entries above. No field links the two sets, so a caller must choose the set by name.
     */
    public static int component_verify_code_err_msg_busy = 0x7f11041a;
    public static int component_verify_code_err_msg_error = 0x7f11041b;
    public static int component_verify_code_err_msg_expire = 0x7f11041c;
    /**
     * The six confirm entries take 0x7f11041d to 0x7f110422, ordered by the suffix after confirm.
     * The bare name comes first because a shorter prefix sorts ahead of its extensions.
     */
    public static int confirm = 0x7f11041d;
    public static int confirm_another = 0x7f11041e;
    public static int confirm_install = 0x7f11041f;
    public static int confirm_remittance_count = 0x7f110420;
    public static int confirm_to_mic = 0x7f110421;
    public static int confirm_update = 0x7f110422;
    /**
     * The ten contact entries pair a label with an _email field for cooperation, feedback, market
     * and media. In each of those four pairs the _email value is the label's value plus one, for
     * example 0x7f110423 and 0x7f110424. copy_email and notice do not follow this pairing.
     */
    public static int contact_cooperation = 0x7f110423;
    public static int contact_cooperation_email = 0x7f110424;
    public static int contact_copy_email = 0x7f110425;
    public static int contact_feedback = 0x7f110426;
    public static int contact_feedback_email = 0x7f110427;
    public static int contact_market = 0x7f110428;
    public static int contact_market_email = 0x7f110429;
    public static int contact_media = 0x7f11042a;
    public static int contact_media_email = 0x7f11042b;
    public static int contact_notice = 0x7f11042c;
    /**
     * The eight continue entries run from 0x7f11042d to 0x7f110434. The three continue_recording
     * variants follow the bare continue_recording at 0x7f110432 in spelling order.
     */
    public static int continue_after_cutted = 0x7f11042d;
    public static int continue_after_cutted_msg = 0x7f11042e;
    public static int continue_download_alert_msg = 0x7f11042f;
    public static int continue_play = 0x7f110430;
    public static int continue_record = 0x7f110431;
    public static int continue_recording = 0x7f110432;
    public static int continue_recording_max_duration = 0x7f110433;
    public static int continue_recording_version_old = 0x7f110434;
    /**
     * The names spelled contributie_ and contribution_ form two separate runs, 0x7f110436 to
     * 0x7f11043a and 0x7f11043b to 0x7f110441. contribute itself sits before both, at 0x7f110435,
     * so a search on one spelling misses the other run.
     */
    public static int contribute = 0x7f110435;
    public static int contributie_dialog_processing = 0x7f110436;
    public static int contributie_dont_repeat = 0x7f110437;
    public static int contributie_list_empty_view = 0x7f110438;
    public static int contributie_radio_not_sub = 0x7f110439;
    public static int contributie_success = 0x7f11043a;
    public static int contribution_content_too_long = 0x7f11043b;
    public static int contribution_delete_content = 0x7f11043c;
    public static int contribution_delete_title = 0x7f11043d;
    public static int contribution_has_restore = 0x7f11043e;
    public static int contribution_is_publishing = 0x7f11043f;
    public static int contribution_list_empty = 0x7f110440;
    public static int contribution_need_follow = 0x7f110441;
    public static int conversations_notification_tips = 0x7f110442;
    public static int copy_error = 0x7f110443;
    public static int copy_url = 0x7f110444;
    public static int country_code_default = 0x7f110445;
    public static int country_code_title = 0x7f110446;
    /**
     * The eight crash_file_restore_dialog entries take 0x7f110447 to 0x7f11044e. The title comes
     * last because title sorts after save_content, not because of where it appears on screen.
     */
    public static int crash_file_restore_dialog_cancel = 0x7f110447;
    public static int crash_file_restore_dialog_continue = 0x7f110448;
    public static int crash_file_restore_dialog_continue_content = 0x7f110449;
    public static int crash_file_restore_dialog_error = 0x7f11044a;
    public static int crash_file_restore_dialog_handling = 0x7f11044b;
    public static int crash_file_restore_dialog_save = 0x7f11044c;
    public static int crash_file_restore_dialog_save_content = 0x7f11044d;
    public static int crash_file_restore_dialog_title = 0x7f11044e;
    /**
     * The create names fill 0x7f11044f through 0x7f110460, eighteen fields. The eight create_qun
     * entries inside them span 0x7f110457 to 0x7f11045e, and creating then follows at 0x7f110461.
     */
    public static int create = 0x7f11044f;
    public static int create_download_file = 0x7f110450;
    public static int create_game_room = 0x7f110451;
    public static int create_new_playlist = 0x7f110452;
    public static int create_playlist = 0x7f110453;
    public static int create_playlist_hint = 0x7f110454;
    public static int create_playlist_success = 0x7f110455;
    public static int create_playlist_tips = 0x7f110456;
    public static int create_qun = 0x7f110457;
    public static int create_qun_failed_already_created = 0x7f110458;
    public static int create_qun_failed_fans_less = 0x7f110459;
    public static int create_qun_msg = 0x7f11045a;
    public static int create_qun_right_now = 0x7f11045b;
    public static int create_qun_success_msg = 0x7f11045c;
    public static int create_qun_success_title = 0x7f11045d;
    public static int create_qun_title = 0x7f11045e;
    public static int create_room = 0x7f11045f;
    public static int create_room_input_hint = 0x7f110460;
    public static int creating_game_room = 0x7f110461;
    public static int crop_image_error = 0x7f110462;
    public static int cut_record = 0x7f110463;
    public static int date = 0x7f110464;
    public static int day = 0x7f110465;
    /**
     * The eight debug_setting entries take 0x7f110466 to 0x7f11046d. The two switch_ entries sit
     * one apart, at 0x7f11046a and 0x7f11046b.
     */
    public static int debug_setting_close_app_dns = 0x7f110466;
    public static int debug_setting_js_bridge = 0x7f110467;
    public static int debug_setting_page = 0x7f110468;
    public static int debug_setting_rocket = 0x7f110469;
    public static int debug_setting_switch_environment = 0x7f11046a;
    public static int debug_setting_switch_upload_environment = 0x7f11046b;
    public static int debug_setting_title = 0x7f11046c;
    public static int debug_setting_web = 0x7f11046d;
    public static int december = 0x7f11046e;
    public static int default_error_message = 0x7f11046f;
    /**
     * The three indexed items hold 0x7f110470, 0x7f110471 and 0x7f110472, so item_n equals item_0
     * plus n for n from 0 to 2. Nothing in the class enforces this, so code should name the field
     * and not do the arithmetic.
     */
    public static int default_mini_prop_ranks_item_0 = 0x7f110470;
    public static int default_mini_prop_ranks_item_1 = 0x7f110471;
    public static int default_mini_prop_ranks_item_2 = 0x7f110472;
    public static int default_mini_prop_ranks_title = 0x7f110473;
    public static int default_mode = 0x7f110474;
    public static int default_popup_window_title = 0x7f110475;
    public static int define_roundedimageview = 0x7f110476;
    /**
     * delTag, at 0x7f110477, sorts ahead of delete, at 0x7f110478, because capital T precedes
     * lowercase e in ASCII. Likewise deleteToken, at 0x7f110479, comes before delete_all because T
     * (0x54) precedes underscore (0x5F). The ordering is case-sensitive.
     */
    public static int delTag = 0x7f110477;
    public static int delete = 0x7f110478;
    public static int deleteToken = 0x7f110479;
    public static int delete_all_trend_msg = 0x7f11047a;
    public static int delete_conversation = 0x7f11047b;
    public static int delete_conversation_msg = 0x7f11047c;
    public static int delete_draft = 0x7f11047d;
    /**
     * The history and plain delete_program dialog groups each hold cancel, content, ok and tips.
     * Each plain entry is exactly 5 above its history twin, for example ok at 0x7f110481 and
     * 0x7f110486. That gap exists only because delete_moment_msg and delete_program_dialog_tips
     * sit between the two groups.
     */
    public static int delete_history_program_dialog_tips = 0x7f11047e;
    public static int delete_history_program_dialog_tips_cancel = 0x7f11047f;
    public static int delete_history_program_dialog_tips_content = 0x7f110480;
    public static int delete_history_program_dialog_tips_ok = 0x7f110481;
    public static int delete_moment_msg = 0x7f110482;
    public static int delete_program_dialog_tips = 0x7f110483;
    public static int delete_program_dialog_tips_cancel = 0x7f110484;
    public static int delete_program_dialog_tips_content = 0x7f110485;
    public static int delete_program_dialog_tips_ok = 0x7f110486;
    public static int delete_success = 0x7f110487;
    public static int deleting = 0x7f110488;
    /**
     * The eight denounce entries span 0x7f110489 to 0x7f110490. The program set has four members,
     * adding failure and success, while the comment and feed sets have two each.
     */
    public static int denounce_comment_message = 0x7f110489;
    public static int denounce_comment_title = 0x7f11048a;
    public static int denounce_feed_message = 0x7f11048b;
    public static int denounce_feed_title = 0x7f11048c;
    public static int denounce_program_failure = 0x7f11048d;
    public static int denounce_program_message = 0x7f11048e;
    public static int denounce_program_success = 0x7f11048f;
    public static int denounce_program_title = 0x7f110490;
    public static int device_has_no_market_app = 0x7f110491;
    /**
     * The diagnosis names form a 39-field run from 0x7f110492 to 0x7f1104b8. Within it, the ipv4
     * and ipv6 variants of add, plain and port each sit one apart.
     */
    public static int diagnosis_addipv4 = 0x7f110492;
    public static int diagnosis_addipv6 = 0x7f110493;
    public static int diagnosis_back = 0x7f110494;
    public static int diagnosis_complete = 0x7f110495;
    public static int diagnosis_connInfo = 0x7f110496;
    public static int diagnosis_connect = 0x7f110497;
    public static int diagnosis_conntype = 0x7f110498;
    public static int diagnosis_connwait = 0x7f110499;
    public static int diagnosis_copylog = 0x7f11049a;
    public static int diagnosis_dnsping = 0x7f11049b;
    public static int diagnosis_dnswait = 0x7f11049c;
    public static int diagnosis_hosthttp = 0x7f11049d;
    public static int diagnosis_hostping = 0x7f11049e;
    public static int diagnosis_httpwait = 0x7f11049f;
    public static int diagnosis_ipv4 = 0x7f1104a0;
    public static int diagnosis_ipv6 = 0x7f1104a1;
    public static int diagnosis_mtu = 0x7f1104a2;
    public static int diagnosis_name = 0x7f1104a3;
    public static int diagnosis_netInfo = 0x7f1104a4;
    public static int diagnosis_nettype = 0x7f1104a5;
    public static int diagnosis_netwait = 0x7f1104a6;
    public static int diagnosis_operator = 0x7f1104a7;
    public static int diagnosis_pingwait = 0x7f1104a8;
    public static int diagnosis_portipv4 = 0x7f1104a9;
    public static int diagnosis_portipv6 = 0x7f1104aa;
    public static int diagnosis_proxy = 0x7f1104ab;
    public static int diagnosis_restart = 0x7f1104ac;
    /**
     * The four score entries are in alphabetical order, not quality order: bad 0x7f1104ad, good
     * 0x7f1104ae, medium 0x7f1104af, unavailable 0x7f1104b0. Code that ranks a score must map each
     * level to its field explicitly.
     */
    public static int diagnosis_score_bad = 0x7f1104ad;
    public static int diagnosis_score_good = 0x7f1104ae;
    public static int diagnosis_score_medium = 0x7f1104af;
    public static int diagnosis_score_unavailable = 0x7f1104b0;
    public static int diagnosis_signal = 0x7f1104b1;
    public static int diagnosis_start = 0x7f1104b2;
    public static int diagnosis_starttips = 0x7f1104b3;
    public static int diagnosis_tip_text = 0x7f1104b4;
    public static int diagnosis_title = 0x7f1104b5;
    public static int diagnosis_traceroute = 0x7f1104b6;
    public static int diagnosis_tracewait = 0x7f1104b7;
    public static int diagnosis_waittips = 0x7f1104b8;
    /**
     * The dialog_ names span 39 fields, 0x7f1104b9 to 0x7f1104df.
     */
    public static int dialog_barrage_cancel_title = 0x7f1104b9;
    public static int dialog_barrage_delete_content = 0x7f1104ba;
    public static int dialog_barrage_delete_title = 0x7f1104bb;
    public static int dialog_barrage_ok_title = 0x7f1104bc;
    public static int dialog_barrage_out_date_content = 0x7f1104bd;
    public static int dialog_barrage_out_date_title = 0x7f1104be;
    public static int dialog_buy_barrage_title = 0x7f1104bf;
    public static int dialog_buy_coin_balance = 0x7f1104c0;
    public static int dialog_buy_free = 0x7f1104c1;
    public static int dialog_buy_now = 0x7f1104c2;
    public static int dialog_buy_use_time = 0x7f1104c3;
    public static int dialog_buy_use_time_s = 0x7f1104c4;
    public static int dialog_install = 0x7f1104c5;
    public static int dialog_more_tips = 0x7f1104c6;
    public static int dialog_new_label_button = 0x7f1104c7;
    public static int dialog_new_label_content = 0x7f1104c8;
    public static int dialog_new_label_jump = 0x7f1104c9;
    public static int dialog_new_label_title = 0x7f1104ca;
    /**
     * The new_version dialog entries, 0x7f1104cb to 0x7f1104ce, come as cancel, content, ok and
     * title, each one apart.
     */
    public static int dialog_new_version_cancel = 0x7f1104cb;
    public static int dialog_new_version_content = 0x7f1104cc;
    public static int dialog_new_version_ok = 0x7f1104cd;
    public static int dialog_new_version_title = 0x7f1104ce;
    public static int dialog_not_buy_now = 0x7f1104cf;
    public static int dialog_pay_money = 0x7f1104d0;
    public static int dialog_pay_now = 0x7f1104d1;
    public static int dialog_pay_price = 0x7f1104d2;
    /**
     * The play_login dialog follows the same four-part pattern at 0x7f1104d3 through 0x7f1104d6,
     * with cancel lowest and title highest.
     */
    public static int dialog_play_login_cancel = 0x7f1104d3;
    public static int dialog_play_login_content = 0x7f1104d4;
    public static int dialog_play_login_ok = 0x7f1104d5;
    public static int dialog_play_login_title = 0x7f1104d6;
    public static int dialog_product_no_exit_content = 0x7f1104d7;
    public static int dialog_product_no_exit_ok = 0x7f1104d8;
    public static int dialog_product_no_exit_title = 0x7f1104d9;
    public static int dialog_update_vertion_update_content = 0x7f1104da;
    public static int dialog_use_time = 0x7f1104db;
    public static int dialog_user_report_text = 0x7f1104dc;
    public static int dialog_voice_lose_interest_text = 0x7f1104dd;
    public static int dialog_we_chat_pay = 0x7f1104de;
    public static int dialog_zhifubao_pay = 0x7f1104df;
    /**
     * dialot_ sorts after the whole dialog_ block because t comes after g, which puts it at
     * 0x7f1104e0, apart from dialog_buy_barrage_title at 0x7f1104bf.
     */
    public static int dialot_buy_barrage_content = 0x7f1104e0;
    public static int display_all_barrage_skin_title = 0x7f1104e1;
    public static int done = 0x7f1104e2;
    public static int done_num = 0x7f1104e3;
    public static int dont_have_legalperson_card = 0x7f1104e4;
    public static int douban = 0x7f1104e5;
    /**
     * down_load_ entries, 0x7f1104e6 and 0x7f1104e7, come before every download name because
     * underscore (0x5F) precedes l (0x6C).
     */
    public static int down_load_failed = 0x7f1104e6;
    public static int down_load_failed_lack_permission = 0x7f1104e7;
    /**
     * The download_ run covers 38 fields, from 0x7f1104e8 to 0x7f11050d.
     */
    public static int download_alert_msg = 0x7f1104e8;
    public static int download_alert_title = 0x7f1104e9;
    public static int download_creat_file_error_content = 0x7f1104ea;
    public static int download_creat_file_error_title = 0x7f1104eb;
    public static int download_data = 0x7f1104ec;
    public static int download_delete = 0x7f1104ed;
    public static int download_error_content = 0x7f1104ee;
    public static int download_error_title = 0x7f1104ef;
    public static int download_file_not_exist = 0x7f1104f0;
    public static int download_io_error_content = 0x7f1104f1;
    public static int download_io_error_title = 0x7f1104f2;
    /**
     * The list delete dialog again orders cancel, content, ok and title, at 0x7f1104f3 to
     * 0x7f1104f6.
     */
    public static int download_list_delete_dialog_cancel = 0x7f1104f3;
    public static int download_list_delete_dialog_content = 0x7f1104f4;
    public static int download_list_delete_dialog_ok = 0x7f1104f5;
    public static int download_list_delete_dialog_title = 0x7f1104f6;
    public static int download_list_set_played = 0x7f1104f7;
    public static int download_multi_title = 0x7f1104f8;
    public static int download_new_version_failed = 0x7f1104f9;
    /**
     * The eight download_path entries span 0x7f1104fa to 0x7f110501. The bare name is lowest and
     * title is highest.
     */
    public static int download_path = 0x7f1104fa;
    public static int download_path_change_path_tooltip = 0x7f1104fb;
    public static int download_path_current_download_path = 0x7f1104fc;
    public static int download_path_save_notice = 0x7f1104fd;
    public static int download_path_select_first_sdcard = 0x7f1104fe;
    public static int download_path_select_second_sdcard = 0x7f1104ff;
    public static int download_path_size_info = 0x7f110500;
    public static int download_path_title = 0x7f110501;
    public static int download_paused_msg = 0x7f110502;
    public static int download_please_choice_download = 0x7f110503;
    public static int download_podcast_category_tab = 0x7f110504;
    public static int download_podcast_list_item_program_count = 0x7f110505;
    /**
     * The five pop_window entries take 0x7f110506 to 0x7f11050a. storage_not_enough is one above
     * storage because it extends that name.
     */
    public static int download_pop_window_cancel = 0x7f110506;
    public static int download_pop_window_done = 0x7f110507;
    public static int download_pop_window_quality = 0x7f110508;
    public static int download_pop_window_storage = 0x7f110509;
    public static int download_pop_window_storage_not_enough = 0x7f11050a;
    public static int download_program_list_edit = 0x7f11050b;
    public static int download_program_list_finish_edit = 0x7f11050c;
    public static int download_running_msg = 0x7f11050d;
    /**
     * downloaded_ entries start at 0x7f11050e, right after the download_ run, because underscore
     * sorts before e. The six of them end at 0x7f110513.
     */
    public static int downloaded_header_edit = 0x7f11050e;
    public static int downloaded_header_search = 0x7f11050f;
    public static int downloaded_header_title_info = 0x7f110510;
    public static int downloaded_program_manage_title = 0x7f110511;
    public static int downloaded_txt = 0x7f110512;
    public static int downloaded_voice_tab = 0x7f110513;
    /**
     * The ten downloading_ entries fill 0x7f110514 to 0x7f11051d. pause_speed, at 0x7f110517, and
     * start_speed, at 0x7f11051d, are not adjacent.
     */
    public static int downloading_clear_download_task = 0x7f110514;
    public static int downloading_list_click_pause = 0x7f110515;
    public static int downloading_list_click_start = 0x7f110516;
    public static int downloading_pause_speed = 0x7f110517;
    public static int downloading_program_count_title = 0x7f110518;
    public static int downloading_program_list_clear_all = 0x7f110519;
    public static int downloading_program_list_start_all = 0x7f11051a;
    public static int downloading_program_list_stop_all = 0x7f11051b;
    public static int downloading_program_list_title = 0x7f11051c;
    public static int downloading_start_speed = 0x7f11051d;
    /**
     * The six draft entries take 0x7f11051e to 0x7f110523, with the four confir_dialog parts one
     * apart.
     */
    public static int draft_confir_dialog_cancel = 0x7f11051e;
    public static int draft_confir_dialog_confirm_draft = 0x7f11051f;
    public static int draft_confir_dialog_hint = 0x7f110520;
    public static int draft_confir_dialog_title = 0x7f110521;
    public static int draft_list_tips = 0x7f110522;
    public static int draft_title = 0x7f110523;
    public static int dropbox = 0x7f110524;
    public static int dropdown_menu = 0x7f110525;
    /**
     * The three ds_coin entries take 0x7f110526 to 0x7f110528. The list entry with suffix _0 sits
     * between item_coin and title.
     */
    public static int ds_coin_item_coin = 0x7f110526;
    public static int ds_coin_list_empty_0 = 0x7f110527;
    public static int ds_coin_title = 0x7f110528;
    /**
     * The dtf_ names make a 52-field run, from 0x7f110529 to 0x7f11055c, which closes the class.
     */
    public static int dtf_action_next_step = 0x7f110529;
    public static int dtf_bad_brightness = 0x7f11052a;
    public static int dtf_bad_eye_openness = 0x7f11052b;
    public static int dtf_bad_pitch = 0x7f11052c;
    public static int dtf_bad_quality = 0x7f11052d;
    public static int dtf_bad_yaw = 0x7f11052e;
    public static int dtf_blink_openness = 0x7f11052f;
    public static int dtf_distance_too_close = 0x7f110530;
    public static int dtf_distance_too_far = 0x7f110531;
    public static int dtf_face_comm_tips_text = 0x7f110532;
    public static int dtf_face_init_text = 0x7f110533;
    public static int dtf_face_message_box_title_failed = 0x7f110534;
    public static int dtf_face_name = 0x7f110535;
    public static int dtf_face_not_in_center = 0x7f110536;
    public static int dtf_face_photinus_comm_tips_text = 0x7f110537;
    public static int dtf_face_processing = 0x7f110538;
    public static int dtf_face_too_more = 0x7f110539;
    public static int dtf_is_blur = 0x7f11053a;
    public static int dtf_is_moving = 0x7f11053b;
    public static int dtf_left_yaw_guide = 0x7f11053c;
    /**
     * The eight message_box btn entries run from 0x7f11053d to 0x7f110544. The three retry
     * variants follow the bare retry at 0x7f110542.
     */
    public static int dtf_message_box_btn_cancel_tip = 0x7f11053d;
    public static int dtf_message_box_btn_confirm = 0x7f11053e;
    public static int dtf_message_box_btn_exit = 0x7f11053f;
    public static int dtf_message_box_btn_i_know = 0x7f110540;
    public static int dtf_message_box_btn_ok_tip = 0x7f110541;
    public static int dtf_message_box_btn_retry = 0x7f110542;
    public static int dtf_message_box_btn_retry_exit = 0x7f110543;
    public static int dtf_message_box_btn_retry_ok = 0x7f110544;
    /**
     * The eleven message_box message entries take 0x7f110545 to 0x7f11054f. Their offset to the
     * matching title entries is not fixed: network is 0x7f110547 against a title at 0x7f110552, a
     * gap of 11, while sys_error is 0x7f11054e against 0x7f110558, a gap of 10.
     */
    public static int dtf_message_box_message_btn_retry_ok_time_out = 0x7f110545;
    public static int dtf_message_box_message_exit_tip = 0x7f110546;
    public static int dtf_message_box_message_network = 0x7f110547;
    public static int dtf_message_box_message_not_support = 0x7f110548;
    public static int dtf_message_box_message_operation_fail = 0x7f110549;
    public static int dtf_message_box_message_operation_time_out = 0x7f11054a;
    public static int dtf_message_box_message_reopen = 0x7f11054b;
    public static int dtf_message_box_message_retry_face_scan = 0x7f11054c;
    public static int dtf_message_box_message_retry_face_scan_time_out = 0x7f11054d;
    public static int dtf_message_box_message_sys_error = 0x7f11054e;
    public static int dtf_message_box_message_verify = 0x7f11054f;
    /**
     * The ten message_box title entries span 0x7f110550 to 0x7f110559. Each title must be
     * referenced by its own name, since no offset from the message entries holds for all of them.
     */
    public static int dtf_message_box_title_camera_open_fail = 0x7f110550;
    public static int dtf_message_box_title_exit_tip = 0x7f110551;
    public static int dtf_message_box_title_network = 0x7f110552;
    public static int dtf_message_box_title_not_support = 0x7f110553;
    public static int dtf_message_box_title_operation_fail = 0x7f110554;
    public static int dtf_message_box_title_operation_time_out = 0x7f110555;
    public static int dtf_message_box_title_retry_face_scan = 0x7f110556;
    public static int dtf_message_box_title_retry_face_scan_time_out = 0x7f110557;
    public static int dtf_message_box_title_sys_error = 0x7f110558;
    public static int dtf_message_box_title_verify = 0x7f110559;
    public static int dtf_multi_lan_download_url = 0x7f11055a;
    public static int dtf_no_face = 0x7f11055b;
    /**
     * The closing value, 0x7f11055c, is 409 above the first, 0x7f1103c3, which matches 410 fields
     * with no gap and no repeat.
     */
    public static int dtf_ocr_bottom_tips_back = 0x7f11055c;
}
