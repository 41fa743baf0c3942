/*
 * Holds a fixed table of public static int fields, each binding a name to an int identifier, with
 * a private constructor so the class is reached only through its statics. No code here reads,
 * combines or checks the values: callers read a field by name and pass the int on. The fields are
 * not final, so they are not compile-time constants. Each read fetches the field's current value
 * at run time, and none of them can serve as a case label in a switch. Fields are grouped loosely
 * by name prefix, and within a prefix the numbers usually rise in name order rather than in
 * declaration order.
 */
package com.zentezo.hy.call;

/** 资源访问类 */
public final class R$drawable {
    /**
     * Private and empty, so no instance can be created outside the class; because the class is
     * also final, the static fields below are everything it offers.
     */
    private R$drawable() {}

    /**
     * The first three fields are declared in falling numeric order (2131233194, then …193, then
     * …191), so declaration order tells nothing about value order; the two test_ values also sit
     * just below tooltip_frame_dark and tooltip_frame_light (…195, …196), which are declared near
     * the end of the class.
     */
    public static int test_level_drawable = 2131233194;

    public static int test_custom_background = 2131233193;

    public static int stat_sys_third_app_notify = 2131233191;

    /**
     * The fourteen hy_call_ fields use every value from 2131231889 to 2131231902 exactly once, but
     * they are declared out of numeric order. Sorted by name, bg_call gets …889, bg_call_lined
     * …890, bg_in_call_content …891 and so on up to icon_notify_answer at …902. Code that walks
     * these fields by declaration order therefore sees values jump back and forth, for example
     * …893 followed by …890.
     */
    public static int hy_call_bg_call = 2131231889;

    public static int hy_call_bg_in_call_content = 2131231891;

    public static int hy_call_bg_in_call_title = 2131231892;

    public static int hy_call_bg_notify = 2131231893;

    /**
     * Declared fifth but holds …890, the second-lowest hy_call_ value, because "bg_call_lined"
     * sorts directly after "bg_call" (…889) and before "bg_in_call_content" (…891).
     */
    public static int hy_call_bg_call_lined = 2131231890;

    public static int hy_call_icon_call_hang_up = 2131231895;

    public static int hy_call_icon_call_out_cancel = 2131231898;

    public static int hy_call_icon_call_open_microphone = 2131231897;

    /**
     * Declared after open_microphone (…897) yet holds the lower …894; "close" sorts before
     * "hang_up" (…895), "im" (…896) and "open" in name order, and the numbers follow that order.
     */
    public static int hy_call_icon_call_close_microphone = 2131231894;

    public static int hy_call_icon_notify_accept_order = 2131231901;

    public static int hy_call_icon_notify_answer = 2131231902;

    /**
     * Declared near the end of the hy_call_ group, but its value …896 lies between
     * icon_call_hang_up (…895) and icon_call_open_microphone (…897), matching where "im" falls
     * alphabetically.
     */
    public static int hy_call_icon_call_im = 2131231896;

    /**
     * hy_call_icon_follow and hy_call_icon_followed hold neighbouring values (…899, …900); the
     * longer name comes one step after the shorter one it extends.
     */
    public static int hy_call_icon_follow = 2131231899;

    public static int hy_call_icon_followed = 2131231900;

    /**
     * Its value 2131231601 falls between dialog_permission_shape_bg (…600) and
     * dolphin_round_bg_stage_label (…602), which are declared much further down, so this field
     * belongs numerically to that later run of unprefixed names.
     */
    public static int divider = 2131231601;

    /**
     * Holds …185, one above base_divider (…184) and one below base_download_dialog_progress_style
     * (…186); both are declared later in the base_ section, so this run is split across two places
     * in the class.
     */
    public static int base_divider_list_line = 2131231185;

    /**
     * These three base_dialog2_ fields, together with base_default_user_cover (…175),
     * base_dialog2_shape_bg (…178) and base_dialog_home_match_bg (…180) declared later, cover …175
     * to …180 without a hole. "bottom_shape_bg_cancel_pp" (…176) sorts before "bottom_shape_bg_pp"
     * (…177) because "c" comes before "p".
     */
    public static int base_dialog2_bottom_shape_bg_pp = 2131231177;

    public static int base_dialog2_bottom_shape_bg_cancel_pp = 2131231176;

    public static int base_dialog2_shape_no_bg = 2131231179;

    /**
     * The abc_ block is the longest run whose declaration order matches its values: its 79 fields
     * take every value from 2131230735 to 2131230813 in turn, each one more than the field above
     * it, and the names are also in ascending character order.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230735;

    public static int abc_action_bar_item_background_material = 2131230736;

    public static int abc_btn_borderless_material = 2131230737;

    public static int abc_btn_check_material = 2131230738;

    /**
     * A name that extends another name sits one step above it: abc_btn_check_material is …738 and
     * abc_btn_check_material_anim is …739, and the radio pair at …744 and …745 follows the same
     * pattern.
     */
    public static int abc_btn_check_material_anim = 2131230739;

    public static int abc_btn_check_to_on_mtrl_000 = 2131230740;

    public static int abc_btn_check_to_on_mtrl_015 = 2131230741;

    public static int abc_btn_colored_material = 2131230742;

    public static int abc_btn_default_mtrl_shape = 2131230743;

    public static int abc_btn_radio_material = 2131230744;

    public static int abc_btn_radio_material_anim = 2131230745;

    public static int abc_btn_radio_to_on_mtrl_000 = 2131230746;

    public static int abc_btn_radio_to_on_mtrl_015 = 2131230747;

    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230748;

    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230749;

    public static int abc_cab_background_internal_bg = 2131230750;

    public static int abc_cab_background_top_material = 2131230751;

    public static int abc_cab_background_top_mtrl_alpha = 2131230752;

    public static int abc_control_background_material = 2131230753;

    public static int abc_dialog_material_background = 2131230754;

    public static int abc_edit_text_material = 2131230755;

    public static int abc_ic_ab_back_material = 2131230756;

    public static int abc_ic_arrow_drop_right_black_24dp = 2131230757;

    public static int abc_ic_clear_material = 2131230758;

    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230759;

    public static int abc_ic_go_search_api_material = 2131230760;

    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230761;

    public static int abc_ic_menu_cut_mtrl_alpha = 2131230762;

    public static int abc_ic_menu_overflow_material = 2131230763;

    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230764;

    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230765;

    public static int abc_ic_menu_share_mtrl_alpha = 2131230766;

    public static int abc_ic_search_api_material = 2131230767;

    public static int abc_ic_voice_search_api_material = 2131230768;

    public static int abc_item_background_holo_dark = 2131230769;

    public static int abc_item_background_holo_light = 2131230770;

    public static int abc_list_divider_material = 2131230771;

    public static int abc_list_divider_mtrl_alpha = 2131230772;

    public static int abc_list_focused_holo = 2131230773;

    public static int abc_list_longpressed_holo = 2131230774;

    public static int abc_list_pressed_holo_dark = 2131230775;

    public static int abc_list_pressed_holo_light = 2131230776;

    public static int abc_list_selector_background_transition_holo_dark = 2131230777;

    public static int abc_list_selector_background_transition_holo_light = 2131230778;

    public static int abc_list_selector_disabled_holo_dark = 2131230779;

    public static int abc_list_selector_disabled_holo_light = 2131230780;

    public static int abc_list_selector_holo_dark = 2131230781;

    public static int abc_list_selector_holo_light = 2131230782;

    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230783;

    public static int abc_popup_background_mtrl_mult = 2131230784;

    public static int abc_ratingbar_indicator_material = 2131230785;

    public static int abc_ratingbar_material = 2131230786;

    public static int abc_ratingbar_small_material = 2131230787;

    public static int abc_scrubber_control_off_mtrl_alpha = 2131230788;

    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230789;

    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230790;

    public static int abc_scrubber_primary_mtrl_alpha = 2131230791;

    public static int abc_scrubber_track_mtrl_alpha = 2131230792;

    public static int abc_seekbar_thumb_material = 2131230793;

    public static int abc_seekbar_tick_mark_material = 2131230794;

    public static int abc_seekbar_track_material = 2131230795;

    public static int abc_spinner_mtrl_am_alpha = 2131230796;

    public static int abc_spinner_textfield_background_material = 2131230797;

    public static int abc_star_black_48dp = 2131230798;

    public static int abc_star_half_black_48dp = 2131230799;

    public static int abc_switch_thumb_material = 2131230800;

    public static int abc_switch_track_mtrl_alpha = 2131230801;

    public static int abc_tab_indicator_material = 2131230802;

    public static int abc_tab_indicator_mtrl_alpha = 2131230803;

    public static int abc_text_cursor_material = 2131230804;

    public static int abc_text_select_handle_left_mtrl = 2131230805;

    public static int abc_text_select_handle_middle_mtrl = 2131230806;

    public static int abc_text_select_handle_right_mtrl = 2131230807;

    public static int abc_textfield_activated_mtrl_alpha = 2131230808;

    public static int abc_textfield_default_mtrl_alpha = 2131230809;

    public static int abc_textfield_search_activated_mtrl_alpha = 2131230810;

    public static int abc_textfield_search_default_mtrl_alpha = 2131230811;

    public static int abc_textfield_search_material = 2131230812;

    public static int abc_vector_test = 2131230813;

    /**
     * avd_hide_password (…088) and avd_show_password (…089) close the gap between
     * authentication_shape_red_circle (…087) and back (…090), both declared elsewhere, so values
     * …087 to …091 run across three separate spots in the file.
     */
    public static int avd_hide_password = 2131231088;

    public static int avd_show_password = 2131231089;

    /**
     * Holds …597, between design_ic_visibility_off (…596) and design_snackbar_background (…598),
     * which are declared much later with the other design_ fields.
     */
    public static int design_password_eye = 2131231597;

    /**
     * From this line to notify_panel_notification_icon_bg, fifteen fields take every value from
     * 2131232812 to 2131232826 in declaration order. The run continues numerically before and
     * after: navigation_empty_icon is …811, and picker_arrow_left through recycler_rectangle,
     * declared far below, carry on from …827.
     */
    public static int notification_action_background = 2131232812;

    public static int notification_bg = 2131232813;

    public static int notification_bg_low = 2131232814;

    public static int notification_bg_low_normal = 2131232815;

    public static int notification_bg_low_pressed = 2131232816;

    public static int notification_bg_normal = 2131232817;

    public static int notification_bg_normal_pressed = 2131232818;

    public static int notification_icon_background = 2131232819;

    public static int notification_oversize_large_icon_bg = 2131232820;

    public static int notification_template_icon_bg = 2131232821;

    public static int notification_template_icon_low_bg = 2131232822;

    public static int notification_tile_bg = 2131232823;

    /**
     * notify_lizhi and notify_lizhi_status (…824, …825) follow notification_tile_bg (…823)
     * directly, because "notify" sorts after "notification".
     */
    public static int notify_lizhi = 2131232824;

    public static int notify_lizhi_status = 2131232825;

    public static int notify_panel_notification_icon_bg = 2131232826;

    /**
     * back (…090) sits between avd_show_password (…089) and base_all_radius_8_bg (…091); its short
     * name still takes the numeric slot that alphabetical order gives it.
     */
    public static int back = 2131231090;

    /**
     * The shape_ fields are spread over this region and the end of the class, but their values
     * rise in name order from shape_album_image_uncheck_bg (2131232894) to
     * shape_solid_fe5353_corners_2dp (…918); this one is …904, just below
     * shape_oval_3d7eff_to_99bbff (…905).
     */
    public static int shape_next_step_selector = 2131232904;

    /**
     * btn_check_select and btn_check_unselect (…371, …372) lie inside the btn_ values that run
     * from btn_bg_r14_check (…366) to btn_checkbox_unchecked_to_checked_mtrl_animation (…376),
     * most of which are declared near the end of the class.
     */
    public static int btn_check_select = 2131231371;

    public static int btn_check_unselect = 2131231372;

    /**
     * Holds …397, one above cashier_shape_radian_dialog_white (…396) and one below
     * checkbox_checktor (…398), so it is the numeric link between the cashier_ and checkbox_ runs
     * declared much later.
     */
    public static int check_green = 2131231397;

    /**
     * The plain and press variants hold adjacent values (…915, …916), with "press" extending the
     * plain name; shape_solid_1affffff_corners_25dp (…917) follows them in number.
     */
    public static int shape_selected_image_next_bg = 2131232915;

    public static int shape_selected_image_next_press_bg = 2131232916;

    public static int shape_album_image_uncheck_bg = 2131232894;

    /**
     * identity_card_back (…973), identity_card_front (…974) and image_placeholder (…975) are
     * consecutive in name order, while item_divider (…978) and ic_picture_delete (…969) lie a few
     * steps away on either side.
     */
    public static int image_placeholder = 2131231975;

    public static int ic_picture_delete = 2131231969;

    public static int identity_card_back = 2131231973;

    public static int identity_card_front = 2131231974;

    public static int item_divider = 2131231978;

    /**
     * wheel_bg and wheel_val hold adjacent values (…454, …455) and are declared next to each
     * other, one of the few pairs in this section where both orders match.
     */
    public static int wheel_bg = 2131233454;

    public static int wheel_val = 2131233455;

    /**
     * Holds …161, between base_bg_white_radius_8 (…160), declared two fields later, and
     * base_bg_white_top_radius_12 (…162), declared much further down; "tlr" sorts after "radius"
     * and before "top".
     */
    public static int base_bg_white_tlr_radius_16 = 2131231161;

    /**
     * Holds …305, one above base_shape_top_left_right_12_bg (…304) and one below
     * base_switch_custom_thumb_on (…306), both declared in the long base_ run further down.
     */
    public static int base_shape_top_left_right_16_bg = 2131231305;

    public static int base_bg_white_radius_8 = 2131231160;

    public static int shape_round_border_3d7eff = 2131232911;

    /**
     * selector_btn_check (…890) and selector_btn_next (…891) come straight after the last
     * gardator_ value (…889) and just before the shape_ values that start at …894.
     */
    public static int selector_btn_check = 2131232890;

    public static int shape_round_e6eeff = 2131232912;

    /**
     * ic_clock_black_24dp (…958) and ic_keyboard_black_24dp (…961) fit after ic_cashier_left_arrow
     * (…957) and before ic_mtrl_checked_circle (…964), which are declared near the end of the
     * class.
     */
    public static int ic_clock_black_24dp = 2131231958;

    public static int ic_keyboard_black_24dp = 2131231961;

    public static int selector_btn_next = 2131232891;

    /**
     * These nine material_ic_ fields run from …700 to …708 in declaration order;
     * material_cursor_drawable (…699), declared much later, sits right before them because
     * "cursor" sorts before "ic".
     */
    public static int material_ic_calendar_black_24dp = 2131232700;

    public static int material_ic_clear_black_24dp = 2131232701;

    public static int material_ic_edit_black_24dp = 2131232702;

    public static int material_ic_keyboard_arrow_left_black_24dp = 2131232703;

    public static int material_ic_keyboard_arrow_next_black_24dp = 2131232704;

    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131232705;

    public static int material_ic_keyboard_arrow_right_black_24dp = 2131232706;

    public static int material_ic_menu_arrow_down_black_24dp = 2131232707;

    public static int material_ic_menu_arrow_up_black_24dp = 2131232708;

    /**
     * The fastscroll__ pair holds …719 and …720; the fsm_mgp_ run that follows alphabetically
     * starts at …723.
     */
    public static int fastscroll__default_bubble = 2131231719;

    public static int fastscroll__default_handle = 2131231720;

    /**
     * Declared as seletor (…281), normal (…279), press (…280), so the values come out of order; by
     * name, "normal" < "press" < "seletor", giving …279, …280, …281. base_shape_bg_fe5353_8
     * (…282), declared much later, continues the sequence.
     */
    public static int base_shape_bg_common_button_seletor = 2131231281;

    public static int base_shape_bg_common_button_normal = 2131231279;

    public static int base_shape_bg_common_button_press = 2131231280;

    /**
     * From here through authentication_shape_red_circle, 60 fields take every value from
     * 2131231028 to 2131231087 in declaration order. The sequence then carries on through
     * avd_hide_password, avd_show_password, back and base_all_radius_8_bg, declared in other
     * places.
     */
    public static int authentication_bg_circle_red_identity_foucs = 2131231028;

    public static int authentication_bg_circle_wihte_identity_foucs = 2131231029;

    public static int authentication_bg_minor_button_shape = 2131231030;

    public static int authentication_btn_general_n = 2131231031;

    public static int authentication_btn_general_p = 2131231032;

    public static int authentication_btn_general_x = 2131231033;

    public static int authentication_btn_normal_selector = 2131231034;

    public static int authentication_dialog2_shape_bg = 2131231035;

    public static int authentication_edit_cursor_red = 2131231036;

    public static int authentication_header_button_back_bg = 2131231037;

    public static int authentication_header_button_blue_bg = 2131231038;

    public static int authentication_header_button_gray_bg = 2131231039;

    public static int authentication_header_button_green_bg = 2131231040;

    public static int authentication_ic_identity_correct_back = 2131231041;

    public static int authentication_ic_identity_correct_font = 2131231042;

    public static int authentication_ic_identity_demoa = 2131231043;

    public static int authentication_ic_identity_demob = 2131231044;

    public static int authentication_ic_identity_error_back = 2131231045;

    public static int authentication_ic_identity_error_font = 2131231046;

    public static int authentication_ic_identity_householder_correct = 2131231047;

    public static int authentication_ic_identity_householder_error = 2131231048;

    public static int authentication_ic_identity_householder_home_page_correct = 2131231049;

    public static int authentication_ic_identity_householder_home_page_error = 2131231050;

    public static int authentication_ic_identity_rectangle = 2131231051;

    public static int authentication_ic_launcher_background = 2131231052;

    public static int authentication_ic_launcher_foreground = 2131231053;

    public static int authentication_input_edit_text_background_drawable = 2131231054;

    public static int authentication_input_edit_text_cursor_drawable = 2131231055;

    public static int authentication_lizhi_brownish_grey_btn_corner2dp_selector = 2131231056;

    public static int authentication_lizhi_list_item_selector = 2131231057;

    public static int authentication_lizhi_red_btn_corner2dp_selector = 2131231058;

    public static int authentication_lizhi_red_btn_selector = 2131231059;

    public static int authentication_minor_photo_bg_shape = 2131231060;

    public static int authentication_minor_upload_btn = 2131231061;

    /**
     * The eight authentication_n_navigation_bt_ fields (…062 to …069) use the same suffixes, in
     * the same order, as the eight base_n_navigation_bt_ fields further down (…239 to …246); in
     * each group a "tap" name sits one step above its plain name.
     */
    public static int authentication_n_navigation_bt_01 = 2131231062;

    public static int authentication_n_navigation_bt_01tap = 2131231063;

    public static int authentication_n_navigation_bt_02 = 2131231064;

    public static int authentication_n_navigation_bt_02tap = 2131231065;

    public static int authentication_n_navigation_bt_04 = 2131231066;

    public static int authentication_n_navigation_bt_04tap = 2131231067;

    public static int authentication_n_navigation_bt_back = 2131231068;

    public static int authentication_n_navigation_bt_back_tap = 2131231069;

    public static int authentication_page_record_control_p = 2131231070;

    public static int authentication_popup_window_selector = 2131231071;

    public static int authentication_selector_identity_select_press = 2131231072;

    public static int authentication_shape_corner_12dp_top_000000_bg = 2131231073;

    public static int authentication_shape_corner_45dp_4c000000_bg = 2131231074;

    public static int authentication_shape_corner_8dp_ffffff_bg = 2131231075;

    public static int authentication_shape_fifty_lizhi_red_btn = 2131231076;

    public static int authentication_shape_gradient_ee5090_fe5353_corner_46dp = 2131231077;

    public static int authentication_shape_gradient_ee5090_fe5353_corner_4dp = 2131231078;

    public static int authentication_shape_identity_take_bg = 2131231079;

    public static int authentication_shape_identity_take_photo_circle = 2131231080;

    public static int authentication_shape_lizhi_fe5353_corner22dp = 2131231081;

    public static int authentication_shape_lizhi_fe5353_corner4dp = 2131231082;

    public static int authentication_shape_lizhi_red_btn = 2131231083;

    public static int authentication_shape_lizhi_red_btn_corner2dp = 2131231084;

    public static int authentication_shape_popup_window = 2131231085;

    public static int authentication_shape_popup_window_press = 2131231086;

    public static int authentication_shape_red_circle = 2131231087;

    /**
     * The base_ section starting here mostly counts up by one per field, but it is broken by
     * base_shape_ and live_ fields with distant values. A field's position in this section is
     * therefore no reliable guide to its number.
     */
    public static int base_all_radius_8_bg = 2131231091;

    public static int base_bg_3dbeff_10_radius16 = 2131231092;

    /**
     * Holds …300, far from its base_bg_ neighbours (…092 and …093); numerically it belongs between
     * base_shape_rect_18dp_solid_f7f7f7 (…299) and base_shape_red_circle (…301), both declared
     * lower down.
     */
    public static int base_shape_rect_8dp_99000000 = 2131231300;

    public static int base_bg_3dbeff_3de5ff_radius25 = 2131231093;

    public static int base_bg_3dbeff_3de5ff_radius26 = 2131231094;

    public static int base_bg_3dbeff_inside_radius18 = 2131231095;

    public static int base_bg_3dbeff_inside_radius20 = 2131231096;

    public static int base_bg_3dbeff_radius14 = 2131231097;

    public static int base_bg_3dbeff_radius16 = 2131231098;

    public static int base_bg_3dbeff_radius18 = 2131231099;

    public static int base_bg_3dbeff_radius21 = 2131231100;

    public static int base_bg_3dbeff_radius22 = 2131231101;

    public static int base_bg_3dbeff_stroke_05_radius20 = 2131231102;

    public static int base_bg_5545c3_292675_radius = 2131231103;

    public static int base_bg_addfriends_search_tag = 2131231104;

    public static int base_bg_blue_radius_50 = 2131231105;

    public static int base_bg_bubble_live_operation = 2131231106;

    public static int base_bg_circle_198858ff = 2131231107;

    public static int base_bg_circle_live_player = 2131231108;

    public static int base_bg_circle_radius_21_00c800 = 2131231109;

    public static int base_bg_circle_radius_21_60b9ff = 2131231110;

    public static int base_bg_circle_radius_21_63d6ba = 2131231111;

    public static int base_bg_circle_radius_21_fccf32 = 2131231112;

    public static int base_bg_color_f5f5f5 = 2131231113;

    public static int base_bg_e6ecf0_radius14 = 2131231114;

    public static int base_bg_f2f6f7_radius20 = 2131231115;

    /**
     * Holds …286, which fits between base_shape_e3e3e3_circle_corner (…285, a few lines below) and
     * base_shape_fifty_lizhi_write_hollow_btn (…287, much further down), not between the base_bg_
     * values around it.
     */
    public static int base_shape_fifty_lizhi_red_btn = 2131231286;

    /**
     * These three fields hold …125, …126 and …129, ahead of base_bg_f5f5f5_radius15 (…116).
     * Together with base_bg_live_agreement_ffffff (…124), base_bg_live_home_search (…127),
     * base_bg_live_home_search_tag (…128) and base_bg_my_black_item_cancel (…130), declared below,
     * they fill …124 to …130.
     */
    public static int base_bg_live_card_fall_badge = 2131231125;

    public static int base_bg_live_card_fall_item_0 = 2131231126;

    public static int base_bg_live_state_playing_shape = 2131231129;

    public static int base_shape_e3e3e3_circle_corner = 2131231285;

    public static int base_bg_f5f5f5_radius15 = 2131231116;

    public static int base_bg_f7f9fa_radius_13 = 2131231117;

    public static int base_bg_f8f8f8_radius_8 = 2131231118;

    public static int base_bg_grey_radius_50 = 2131231119;

    public static int base_bg_home_friends_search = 2131231120;

    /**
     * Three live_ fields are placed inside the base_ section, between base_bg_home_friends_search
     * (…120) and base_bg_home_search (…121), yet their values are far higher; among themselves
     * they rise in name order, with bg_luck_msg (…071), then bg_pretty_band_search (…081), then
     * shape_edit_cursor_search_stye (…587).
     */
    public static int live_shape_edit_cursor_search_stye = 2131232587;

    public static int live_bg_luck_msg = 2131232071;

    public static int live_bg_pretty_band_search = 2131232081;

    public static int base_bg_home_search = 2131231121;

    public static int base_bg_item_live_home_search = 2131231122;

    public static int base_bg_likemoment_rectangle = 2131231123;

    public static int base_bg_live_agreement_ffffff = 2131231124;

    public static int base_bg_live_home_search = 2131231127;

    public static int base_bg_live_home_search_tag = 2131231128;

    public static int base_bg_my_black_item_cancel = 2131231130;

    public static int base_bg_podcast_shape_ca = 2131231131;

    public static int base_bg_podcast_shape_e7 = 2131231132;

    public static int base_bg_podcast_shape_f5 = 2131231133;

    public static int base_bg_portrait_office = 2131231134;

    public static int base_bg_pp_default = 2131231135;

    public static int base_bg_pp_indicator = 2131231136;

    public static int base_bg_pp_livecard_onlive_people_default = 2131231137;

    public static int base_bg_radius_18_fafafa = 2131231138;

    /**
     * Holds …303 while its neighbours hold …138 and …139; numerically it sits between
     * base_shape_screen_shot_preview (…302) and base_shape_top_left_right_12_bg (…304).
     */
    public static int base_shape_search_room_tag = 2131231303;

    public static int base_bg_search_user_btn = 2131231139;

    public static int base_bg_shape_18_4c000000 = 2131231140;

    public static int base_bg_shape_empty_4c000000 = 2131231141;

    public static int base_bg_tag_fans = 2131231142;

    public static int base_bg_teenager_btn = 2131231143;

    public static int base_bg_top_liveroom_conversations = 2131231144;

    public static int base_bg_upload_program_default_image = 2131231145;

    public static int base_bg_user_gender_and_age = 2131231146;

    public static int base_bg_user_gender_and_age_girl = 2131231147;

    public static int base_bg_user_gender_and_age_null = 2131231148;

    public static int base_bg_user_gender_normal_marker = 2131231149;

    public static int base_bg_user_local_marker = 2131231150;

    public static int base_bg_userhome_gender_and_age = 2131231151;

    public static int base_bg_webview_progress = 2131231152;

    public static int base_bg_white = 2131231153;

    /**
     * Holds …284, sitting numerically between base_shape_date_picker_bg (…283) and
     * base_shape_e3e3e3_circle_corner (…285), both declared elsewhere in the base_ section.
     */
    public static int base_shape_dialog_bottom_single_bottom_bg = 2131231284;

    public static int base_bg_white_70 = 2131231154;

    public static int base_bg_white_radius_12 = 2131231155;

    public static int base_bg_white_radius_16 = 2131231156;

    public static int base_bg_white_radius_18 = 2131231157;

    public static int base_bg_white_radius_4 = 2131231158;

    public static int base_bg_white_radius_50 = 2131231159;

    public static int base_bg_white_top_radius_12 = 2131231162;

    public static int base_blue_round_border_btn_selector = 2131231163;

    /**
     * The three base_shape_rect_18dp_solid_ fields are declared as ccffffff (…298), f7f7f7 (…299),
     * 80ffffff (…297). Compared character by character, "8" sorts before "c" and "f", so 80ffffff
     * gets the lowest value even though it is declared last.
     */
    public static int base_shape_rect_18dp_solid_ccffffff = 2131231298;

    public static int base_brownish_grey_btn_corner2dp_selector = 2131231164;

    public static int base_btn_del_selector = 2131231165;

    public static int base_shape_rect_18dp_solid_f7f7f7 = 2131231299;

    /**
     * base_btn_general_n, _p and _x hold …166, …167 and …168; base_shape_rect_18dp_solid_80ffffff
     * is declared between the first two, so the run stays consecutive in value but not in
     * position.
     */
    public static int base_btn_general_n = 2131231166;

    public static int base_shape_rect_18dp_solid_80ffffff = 2131231297;

    public static int base_btn_general_p = 2131231167;

    public static int base_btn_general_x = 2131231168;

    public static int base_btn_green_p = 2131231169;

    public static int base_btn_green_radius_4 = 2131231170;

    public static int base_btn_green_selector = 2131231171;

    public static int base_btn_home_live_tag_shape = 2131231172;

    public static int base_btn_normal_selector = 2131231173;

    public static int base_default_image = 2131231174;

    public static int base_default_user_cover = 2131231175;

    /**
     * Holds …178, filling the gap between base_dialog2_bottom_shape_bg_pp (…177) and
     * base_dialog2_shape_no_bg (…179) declared at the top of the class.
     */
    public static int base_dialog2_shape_bg = 2131231178;

    public static int base_dialog_home_match_bg = 2131231180;

    public static int base_dialog_icon_loading = 2131231181;

    public static int base_dialog_icon_success = 2131231182;

    public static int base_dialog_list_item_selector = 2131231183;

    /**
     * base_divider (…184) and base_divider_list_line (…185) are adjacent in value; the longer name
     * is declared near the top of the class.
     */
    public static int base_divider = 2131231184;

    public static int base_download_dialog_progress_style = 2131231186;

    public static int base_edit_cursor_pp_stye = 2131231187;

    public static int base_edit_cursor_red = 2131231188;

    public static int base_face_del_ico_dafeult = 2131231189;

    public static int base_face_del_ico_pressed = 2131231190;

    public static int base_face_del_icon = 2131231191;

    public static int base_fun_mode_bonus_dialog_bg = 2131231192;

    public static int base_header_btn_bg_selector = 2131231193;

    public static int base_header_button_back_bg = 2131231194;

    public static int base_header_button_blue_bg = 2131231195;

    public static int base_header_button_gray_bg = 2131231196;

    public static int base_header_button_green_bg = 2131231197;

    /**
     * From base_ic_cancle_n through base_shape_banner_unselected, 81 fields take every value from
     * 2131231198 to 2131231278 in declaration order, the longest unbroken stretch in the base_
     * section.
     */
    public static int base_ic_cancle_n = 2131231198;

    public static int base_ic_cancle_p = 2131231199;

    public static int base_ic_default_live_s = 2131231200;

    public static int base_ic_default_player_circle = 2131231201;

    public static int base_ic_default_radio_corner_cover = 2131231202;

    public static int base_ic_default_radio_corner_cover_ca = 2131231203;

    public static int base_ic_default_radio_corner_cover_shape = 2131231204;

    public static int base_ic_default_radio_cover = 2131231205;

    public static int base_ic_default_radio_cover_shape = 2131231206;

    public static int base_ic_ff7357_point = 2131231207;

    public static int base_ic_ff7357_point_8 = 2131231208;

    public static int base_ic_ico_s_lizhi = 2131231209;

    public static int base_ic_leaves = 2131231210;

    public static int base_ic_leaves_left = 2131231211;

    public static int base_ic_leaves_mid = 2131231212;

    public static int base_ic_leaves_right = 2131231213;

    public static int base_ic_link = 2131231214;

    public static int base_ic_list_emptry = 2131231215;

    public static int base_ic_list_person_emptry = 2131231216;

    public static int base_ic_live_playing1 = 2131231217;

    public static int base_ic_live_playing2 = 2131231218;

    public static int base_ic_live_playing3 = 2131231219;

    public static int base_ic_live_playing4 = 2131231220;

    public static int base_ic_live_playing5 = 2131231221;

    public static int base_ic_lizhi = 2131231222;

    public static int base_ic_lizhi_logo = 2131231223;

    public static int base_ic_medal = 2131231224;

    public static int base_ic_navbar_done_n = 2131231225;

    public static int base_ic_page_record_control_p = 2131231226;

    public static int base_ic_red_point = 2131231227;

    public static int base_ic_red_point_new = 2131231228;

    public static int base_ic_star_tab = 2131231229;

    public static int base_ic_triangle = 2131231230;

    public static int base_icon_person_empty = 2131231231;

    public static int base_icon_small = 2131231232;

    public static int base_image_view_pager_default = 2131231233;

    public static int base_input_edit_text_background_drawable = 2131231234;

    public static int base_input_edit_text_cursor_drawable = 2131231235;

    public static int base_invalid_image = 2131231236;

    public static int base_list_divider_line = 2131231237;

    public static int base_list_item_selector = 2131231238;

    public static int base_n_navigation_bt_01 = 2131231239;

    public static int base_n_navigation_bt_01tap = 2131231240;

    public static int base_n_navigation_bt_02 = 2131231241;

    public static int base_n_navigation_bt_02tap = 2131231242;

    public static int base_n_navigation_bt_04 = 2131231243;

    public static int base_n_navigation_bt_04tap = 2131231244;

    public static int base_n_navigation_bt_back = 2131231245;

    public static int base_n_navigation_bt_back_tap = 2131231246;

    public static int base_notify_icon = 2131231247;

    public static int base_page_control_n = 2131231248;

    public static int base_page_control_p = 2131231249;

    public static int base_picker_arrow_left = 2131231250;

    public static int base_picker_arrow_right = 2131231251;

    public static int base_player_list_item_spec = 2131231252;

    public static int base_playing_spectrum_vector = 2131231253;

    public static int base_playing_spectrum_vector_18 = 2131231254;

    public static int base_playing_spectrum_vector_18_1 = 2131231255;

    public static int base_playing_spectrum_vector_24 = 2131231256;

    public static int base_playing_spectrum_vector_anim = 2131231257;

    public static int base_playing_spectrum_vector_anim_18 = 2131231258;

    public static int base_point_banner = 2131231259;

    public static int base_popup_window_selector = 2131231260;

    public static int base_red_btn_corner2dp_selector = 2131231261;

    public static int base_red_btn_selector = 2131231262;

    public static int base_refresh_result_view_bg = 2131231263;

    public static int base_second_tab_selected = 2131231264;

    public static int base_select_point = 2131231265;

    public static int base_selector_22e5fd_00c3ff = 2131231266;

    public static int base_selector_normal_radio_list_item = 2131231267;

    public static int base_selector_station_theme_post_del_item = 2131231268;

    public static int base_selector_tab_indicator = 2131231269;

    public static int base_setting_list_arrow = 2131231270;

    public static int base_setting_list_arrow_n = 2131231271;

    public static int base_setting_list_arrow_p = 2131231272;

    public static int base_shape_50dp_solid_66ffffff = 2131231273;

    public static int base_shape_alpha_50_8_80000000_background = 2131231274;

    public static int base_shape_alpha_80_0_0c_b0a59a_background = 2131231275;

    public static int base_shape_banner_selected = 2131231276;

    public static int base_shape_banner_selected_red = 2131231277;

    public static int base_shape_banner_unselected = 2131231278;

    /**
     * Resumes after …278 at …282; the skipped …279 to …281 are the base_shape_bg_common_button_
     * fields declared near the top of the class.
     */
    public static int base_shape_bg_fe5353_8 = 2131231282;

    public static int base_shape_date_picker_bg = 2131231283;

    public static int base_shape_fifty_lizhi_write_hollow_btn = 2131231287;

    public static int base_shape_gradient_ee5090_fe5353_corner_46dp = 2131231288;

    public static int base_shape_lizhi_red_btn = 2131231289;

    public static int base_shape_lizhi_red_btn_corner2dp = 2131231290;

    public static int base_shape_lt_lr_radius_8_solid_white = 2131231291;

    public static int base_shape_oval_solid_ea1c00 = 2131231292;

    public static int base_shape_popup_window = 2131231293;

    public static int base_shape_popup_window_press = 2131231294;

    public static int base_shape_pp_blue_btn = 2131231295;

    public static int base_shape_pp_gradient_btn = 2131231296;

    public static int base_shape_red_circle = 2131231301;

    public static int base_shape_screen_shot_preview = 2131231302;

    public static int base_shape_top_left_right_12_bg = 2131231304;

    /**
     * From base_switch_custom_thumb_on through base_user_placeholder, 23 fields take every value
     * from …306 to …328 in order, and bd_ocr_cancel continues at …329 right after them.
     */
    public static int base_switch_custom_thumb_on = 2131231306;

    public static int base_switch_custom_track_off = 2131231307;

    public static int base_switch_custom_track_off_white_10 = 2131231308;

    public static int base_switch_custom_track_on = 2131231309;

    public static int base_switch_custom_track_selector = 2131231310;

    public static int base_switch_custom_track_selector_white_10 = 2131231311;

    public static int base_switch_frame = 2131231312;

    public static int base_switch_mask = 2131231313;

    public static int base_switch_slider_checked = 2131231314;

    public static int base_switch_slider_normal = 2131231315;

    public static int base_switch_state_normal = 2131231316;

    public static int base_tab_bg_circle = 2131231317;

    public static int base_tab_bg_circle_white = 2131231318;

    public static int base_teenager_mode_icon = 2131231319;

    public static int base_trend_card_item_gender_boy = 2131231320;

    public static int base_trend_card_item_gender_boy_circle = 2131231321;

    public static int base_trend_card_item_gender_girl = 2131231322;

    public static int base_trend_card_item_gender_girl_circle = 2131231323;

    public static int base_trend_card_item_header_follow_selector = 2131231324;

    public static int base_trend_card_item_live_listenter_state = 2131231325;

    public static int base_trend_card_item_live_state = 2131231326;

    public static int base_unselect_point = 2131231327;

    public static int base_user_placeholder = 2131231328;

    /**
     * The bd_ocr_ fields take every value from 2131231329 to 2131231343 in declaration order,
     * continuing directly from base_user_placeholder (…328).
     */
    public static int bd_ocr_cancel = 2131231329;

    public static int bd_ocr_close = 2131231330;

    public static int bd_ocr_confirm = 2131231331;

    public static int bd_ocr_gallery = 2131231332;

    public static int bd_ocr_hint_align_bank_card = 2131231333;

    public static int bd_ocr_hint_align_id_card = 2131231334;

    public static int bd_ocr_hint_align_id_card_back = 2131231335;

    public static int bd_ocr_id_card_locator_back = 2131231336;

    public static int bd_ocr_id_card_locator_front = 2131231337;

    public static int bd_ocr_light_off = 2131231338;

    public static int bd_ocr_light_on = 2131231339;

    public static int bd_ocr_rotate = 2131231340;

    public static int bd_ocr_take_photo_highlight = 2131231341;

    public static int bd_ocr_take_photo_normal = 2131231342;

    public static int bd_ocr_take_photo_selector = 2131231343;

    /**
     * The ten cashier_ fields run from …387 to …396 in order; check_green (…397), declared near
     * the top, follows them in value.
     */
    public static int cashier_anim_dialog_loading = 2131231387;

    public static int cashier_bg_loading = 2131231388;

    public static int cashier_bg_purchase_dialog = 2131231389;

    public static int cashier_ic_indeterminate_spinner = 2131231390;

    public static int cashier_ic_loading = 2131231391;

    public static int cashier_ic_loading_pay = 2131231392;

    public static int cashier_ic_no_data = 2131231393;

    public static int cashier_icon_close = 2131231394;

    public static int cashier_loading_shape_bg = 2131231395;

    public static int cashier_shape_radian_dialog_white = 2131231396;

    public static int checkbox_checktor = 2131231398;

    public static int checkbox_selector = 2131231399;

    /**
     * The common_ values start at …400 here and continue, with a few local swaps, up to
     * common_voicecall_bg_item_persona (…584); commonui_pitchline_note (…585) comes next.
     */
    public static int common_app_market_score_bg_dialog = 2131231400;

    public static int common_app_market_score_shape_gift = 2131231401;

    public static int common_bg_875aff_radius_24 = 2131231402;

    /**
     * Declared before common_bg_black_20 yet holds the higher value (…404 against …403):
     * "black_20" sorts before "black_30_radius_20", and the numbers follow name order, not
     * declaration order.
     */
    public static int common_bg_black_30_radius_20 = 2131231404;

    public static int common_bg_black_20 = 2131231403;

    public static int common_bg_black_60_radius_16 = 2131231405;

    public static int common_bg_bubble = 2131231406;

    public static int common_bg_bubble_arrow_icon = 2131231407;

    public static int common_bg_bubble_long = 2131231408;

    public static int common_bg_chat_btn_v2 = 2131231409;

    public static int common_bg_circle_198858ff = 2131231410;

    public static int common_bg_circle_white_70 = 2131231411;

    public static int common_bg_color_3d3355_radius_100 = 2131231412;

    public static int common_bg_coupon_blue_long = 2131231413;

    public static int common_bg_coupon_blue_short = 2131231414;

    public static int common_bg_coupon_fixed = 2131231415;

    public static int common_bg_coupon_red_long = 2131231416;

    public static int common_bg_coupon_red_short = 2131231417;

    public static int common_bg_dragged_image_viewer_mask = 2131231418;

    public static int common_bg_dynamic_loading = 2131231419;

    public static int common_bg_f5f5f5_radius_24 = 2131231420;

    public static int common_bg_fdfcff_radius_12 = 2131231421;

    public static int common_bg_female_play_layout = 2131231422;

    public static int common_bg_ff59d3_radius_76 = 2131231423;

    public static int common_bg_fillet_100_8858ff_88a2ff = 2131231424;

    public static int common_bg_fillet_4_white_10 = 2131231425;

    public static int common_bg_fillet_8_8858ff_88a2ff = 2131231426;

    public static int common_bg_fillet_color_1f1433_12 = 2131231427;

    public static int common_bg_fillet_white10_radius_100 = 2131231428;

    public static int common_bg_fillet_white_10 = 2131231429;

    public static int common_bg_image_viewer_voice = 2131231430;

    public static int common_bg_male_play_layout = 2131231431;

    public static int common_bg_message_tip = 2131231432;

    public static int common_bg_message_tip_white_border = 2131231433;

    public static int common_bg_mic_seat_state_avatar_selected = 2131231434;

    public static int common_bg_oval_19ffffff = 2131231435;

    public static int common_bg_oval_white_50 = 2131231436;

    public static int common_bg_play_svga_wave = 2131231437;

    public static int common_bg_player_mask = 2131231438;

    public static int common_bg_player_mask_top = 2131231439;

    public static int common_bg_progress_bar_voice_listen_widget = 2131231440;

    public static int common_bg_radius_10_white_70 = 2131231441;

    public static int common_bg_radius_13_4d000000 = 2131231442;

    public static int common_bg_radius_2_white = 2131231443;

    public static int common_bg_radius_8_white = 2131231444;

    public static int common_bg_radius_button = 2131231445;

    public static int common_bg_radius_e2ebff_4 = 2131231446;

    public static int common_bg_radius_e8f6fe_17 = 2131231447;

    public static int common_bg_radius_ffeded_4 = 2131231448;

    public static int common_bg_radius_white_4 = 2131231449;

    public static int common_bg_radius_white_border_4595e5 = 2131231450;

    public static int common_bg_raduis_3dbeff = 2131231451;

    public static int common_bg_raduis_8858ff = 2131231452;

    public static int common_bg_raduis_black20 = 2131231453;

    public static int common_bg_raduis_e7eaf0 = 2131231454;

    public static int common_bg_raduis_f2f6f7 = 2131231455;

    public static int common_bg_raduis_ff528b = 2131231456;

    public static int common_bg_rect_100_solid_884dff = 2131231457;

    public static int common_bg_rect_19875aff = 2131231458;

    public static int common_bg_rect_19884dff_100 = 2131231459;

    public static int common_bg_rect_1f1433_radius_10 = 2131231460;

    /**
     * Another swap caused by character-by-character name order: "_100" sorts before "_15" because
     * "0" comes before "5", so …_100 holds …461 and …_15 holds …462, although _15 is declared
     * first.
     */
    public static int common_bg_rect_5990ff_aa33ff_15 = 2131231462;

    public static int common_bg_rect_5990ff_aa33ff_100 = 2131231461;

    public static int common_bg_rect_875aff_100 = 2131231463;

    public static int common_bg_rect_color_271c42_00271c42 = 2131231464;

    public static int common_bg_rect_color_875aff_border_white_30_100 = 2131231465;

    public static int common_bg_rect_color_ff50c8_border_white_30_100 = 2131231466;

    public static int common_bg_rect_f7f9fa_to_00f7f9fa = 2131231467;

    public static int common_bg_rect_ff66e5_ff3399_100 = 2131231468;

    public static int common_bg_rect_live_invite_dialog = 2131231469;

    public static int common_bg_rect_white10_100 = 2131231470;

    public static int common_bg_rect_white10_white = 2131231471;

    public static int common_bg_rect_white_60_8 = 2131231472;

    public static int common_bg_relation_page = 2131231473;

    public static int common_bg_say_hi_mask = 2131231474;

    public static int common_bg_video_loading = 2131231475;

    public static int common_bg_video_retry = 2131231476;

    public static int common_bg_viewer_counter = 2131231477;

    public static int common_bg_vip_bubble_arrow_icon = 2131231478;

    public static int common_bg_voice_listen_widget_black_play = 2131231479;

    public static int common_bg_voice_listen_widget_black_stop = 2131231480;

    public static int common_bg_voice_listen_widget_play = 2131231481;

    public static int common_bg_voice_listen_widget_stop = 2131231482;

    public static int common_bg_voice_listen_widget_white_play = 2131231483;

    public static int common_bg_voice_listen_widget_white_stop = 2131231484;

    public static int common_bg_voice_record = 2131231485;

    /**
     * common_seek_thumb_pressed is declared next to common_bottom_seek_thumb, but its value (…534)
     * lies between common_placeholder_icon_empty_data (…533) and
     * common_shape_000000_40_border_ffffff_40_radius_33_bg (…535), where "seek" falls in name
     * order.
     */
    public static int common_bottom_seek_thumb = 2131231486;

    public static int common_seek_thumb_pressed = 2131231534;

    public static int common_default_card_user_avatar = 2131231487;

    public static int common_default_user_avatar = 2131231488;

    public static int common_dialog_pretty_bg = 2131231489;

    public static int common_find_player_empty_img = 2131231490;

    public static int common_ic_active_msg_comment_empty = 2131231491;

    public static int common_ic_back = 2131231492;

    public static int common_ic_back2 = 2131231493;

    public static int common_ic_balance_top_up = 2131231494;

    public static int common_ic_eval_happy_small_icon = 2131231495;

    public static int common_ic_eval_unhappy_small_icon = 2131231496;

    public static int common_ic_pp_play = 2131231497;

    public static int common_ic_pp_play_pause = 2131231498;

    public static int common_ic_private_chat_audio = 2131231499;

    public static int common_ic_record_complete = 2131231500;

    public static int common_ic_record_delete = 2131231501;

    public static int common_ic_record_play = 2131231502;

    public static int common_ic_record_stop = 2131231503;

    public static int common_ic_recording = 2131231504;

    public static int common_ic_say_hi = 2131231505;

    public static int common_ic_splash_logo = 2131231506;

    public static int common_ic_trend_play = 2131231507;

    public static int common_ic_trend_stop = 2131231508;

    public static int common_ic_user_home_empty = 2131231509;

    public static int common_ic_video_pp_play = 2131231510;

    public static int common_ic_video_pp_stop = 2131231511;

    public static int common_ic_view_empty_bg = 2131231512;

    public static int common_ic_voice_listen_wave = 2131231513;

    public static int common_ic_voice_listen_wave_white = 2131231514;

    public static int common_ic_voice_record_pause_state = 2131231515;

    public static int common_ic_voice_record_static_state = 2131231516;

    public static int common_icon = 2131231517;

    public static int common_icon_family_manager = 2131231518;

    public static int common_icon_family_member = 2131231519;

    public static int common_icon_family_owner = 2131231520;

    public static int common_icon_hi = 2131231521;

    public static int common_icon_loading = 2131231522;

    public static int common_icon_mic_seat_state_avatar = 2131231523;

    public static int common_icon_mic_seat_state_avatar_selected = 2131231524;

    public static int common_icon_pretty_band = 2131231525;

    public static int common_img_emoji_not_exist = 2131231526;

    public static int common_include_banner_shadown = 2131231527;

    public static int common_include_banner_shadown_down = 2131231528;

    public static int common_include_page_point_banner = 2131231529;

    public static int common_layer_pp_bottom_seek_progress = 2131231530;

    public static int common_live_state_wave = 2131231531;

    public static int common_placeholder_avatar_circle_300 = 2131231532;

    public static int common_placeholder_icon_empty_data = 2131231533;

    public static int common_shape_000000_40_border_ffffff_40_radius_33_bg = 2131231535;

    public static int common_shape_000000_50_border_ffffff_40_radius_62_bg = 2131231536;

    public static int common_shape_000000_70_radius_8_bg = 2131231537;

    public static int common_shape_100dp_6a3eff_c059ff = 2131231538;

    public static int common_shape_100dp_a567ff_6a3eff = 2131231539;

    public static int common_shape_100dp_f3eeff = 2131231540;

    public static int common_shape_100dp_radius_right_white_10 = 2131231541;

    public static int common_shape_4c000000_radius_4_bg = 2131231542;

    public static int common_shape_875aff_radius_53_bg = 2131231543;

    public static int common_shape_bottom_base_head = 2131231544;

    public static int common_shape_e5000000_radius_4_bg = 2131231545;

    public static int common_shape_f5f5f5_10_radius_top_20_bg = 2131231546;

    public static int common_shape_ff50c8_radius_2_cursor_bg = 2131231547;

    public static int common_shape_ffffff_10_border_ffffff_30_radius_45_bg = 2131231548;

    public static int common_shape_ffffff_10_border_ffffff_40_circle_bg = 2131231549;

    public static int common_shape_ffffff_10_radius_8_bg = 2131231550;

    public static int common_shape_ffffff_80_radius_16_bg = 2131231551;

    public static int common_shape_ffffff_radius_16_bg = 2131231552;

    public static int common_shape_ffffff_radius_8_bg = 2131231553;

    public static int common_shape_gradient_000000_bg = 2131231554;

    public static int common_shape_include_viewpage_selected = 2131231555;

    public static int common_shape_include_viewpage_unselected = 2131231556;

    public static int common_shape_radius_100dp_solid_19ffffff = 2131231557;

    public static int common_shape_radius_100dp_solid_ffffff_stroke_1dp_transparent = 2131231558;

    public static int common_shape_radius_4dp_solid_07000000 = 2131231559;

    public static int common_shape_rec_radius_76_gradient_ffebc8_f8ca7d = 2131231560;

    public static int common_shape_rect_100dp_solid_0700000 = 2131231561;

    public static int common_shape_rect_100dp_solid_19ffffff = 2131231562;

    public static int common_shape_rect_100dp_solid_black_70 = 2131231563;

    public static int common_shape_rect_100dp_solid_f5f5f5 = 2131231564;

    public static int common_shape_rect_17dp_solid_1a875aff = 2131231565;

    public static int common_shape_rect_8dp_solid_ff51c7 = 2131231566;

    public static int common_shape_rect_radius_16dp_solid_875aff = 2131231567;

    public static int common_shape_rect_radius_solid_875aff = 2131231568;

    /**
     * The four common_tab_ fields hold …569 to …572 in the order pause_female, pause_male,
     * play_female, play_male, following name order within each word.
     */
    public static int common_tab_pause_btn_female = 2131231569;

    public static int common_tab_pause_btn_male = 2131231570;

    public static int common_tab_play_btn_female = 2131231571;

    public static int common_tab_play_btn_male = 2131231572;

    public static int common_tag_circle16_40rectangle_border_shape = 2131231573;

    /**
     * The five gift wall levels hold consecutive values, so level n maps to 2131231573 + n here:
     * level1 is …574 and level5 is …578.
     */
    public static int common_user_bg_gift_wall_level1 = 2131231574;

    public static int common_user_bg_gift_wall_level2 = 2131231575;

    public static int common_user_bg_gift_wall_level3 = 2131231576;

    public static int common_user_bg_gift_wall_level4 = 2131231577;

    public static int common_user_bg_gift_wall_level5 = 2131231578;

    public static int common_users_empty_icon = 2131231579;

    public static int common_view_empty_tips = 2131231580;

    /**
     * The four common_voicecall_ fields (…581 to …584) close the common_ run;
     * commonui_pitchline_note (…585) and the component_oauth_ fields (…586 to …590) follow on in
     * value.
     */
    public static int common_voicecall_bg_answer_desc = 2131231581;

    public static int common_voicecall_bg_button_match_desc = 2131231582;

    public static int common_voicecall_bg_dialog_answer = 2131231583;

    public static int common_voicecall_bg_item_persona = 2131231584;

    public static int commonui_pitchline_note = 2131231585;

    public static int component_oauth_btn_bg_login = 2131231586;

    public static int component_oauth_btn_bg_login_private = 2131231587;

    public static int component_oauth_btn_bg_send = 2131231588;

    public static int component_oauth_edit_underline_selector = 2131231589;

    public static int component_oauth_lzoauth_icon = 2131231590;

    /**
     * The design_ fields run …594, …595, …596, then design_password_eye (…597, declared near the
     * top), then design_snackbar_background (…598).
     */
    public static int design_fab_background = 2131231594;

    public static int design_ic_visibility = 2131231595;

    public static int design_ic_visibility_off = 2131231596;

    public static int design_snackbar_background = 2131231598;

    /**
     * "dialog2" sorts before "dialog_" because the digit "2" comes before "_" in character order,
     * so dialog2_bottom_shape_bg holds …599 and dialog_permission_shape_bg holds …600, with
     * divider (…601) after them.
     */
    public static int dialog2_bottom_shape_bg = 2131231599;

    public static int dialog_permission_shape_bg = 2131231600;

    public static int dolphin_round_bg_stage_label = 2131231602;

    public static int dtf_alert_round_shape = 2131231603;

    public static int dtf_custom_toast_shape = 2131231604;

    public static int dtf_text_cursor_shape = 2131231605;

    public static int dtf_toyger_exit_btn_bg = 2131231606;

    /**
     * The seven fsm_mgp_ fields take every value from 2131231723 to …729 in declaration order,
     * following the fastscroll__ pair (…719, …720).
     */
    public static int fsm_mgp_game_continue_wait_btn = 2131231723;

    public static int fsm_mgp_game_loading_bg = 2131231724;

    public static int fsm_mgp_game_loading_progress = 2131231725;

    public static int fsm_mgp_game_loading_progress_bg = 2131231726;

    public static int fsm_mgp_game_loading_retry_btn = 2131231727;

    public static int fsm_mgp_game_running_sud_test_logo = 2131231728;

    public static int fsm_mgp_progress_indeterminate_horizontal = 2131231729;

    /**
     * The gt_one_login_ values rise in declaration order from …730 to …745, stepping from …734
     * straight to …736 between gt_one_login_btn and gt_one_login_btn_normal.
     */
    public static int gt_one_login_auth_dialog_disagree_btn = 2131231730;

    public static int gt_one_login_auth_dialog_disagree_btn_normal = 2131231731;

    public static int gt_one_login_auth_dialog_disagree_btn_pressed = 2131231732;

    public static int gt_one_login_bg = 2131231733;

    public static int gt_one_login_btn = 2131231734;

    public static int gt_one_login_btn_normal = 2131231736;

    public static int gt_one_login_btn_pressed = 2131231737;

    public static int gt_one_login_btn_unchecked = 2131231738;

    public static int gt_one_login_btn_unchecked_normal = 2131231739;

    public static int gt_one_login_btn_unchecked_pressed = 2131231740;

    public static int gt_one_login_checked = 2131231741;

    public static int gt_one_login_dialog_bg = 2131231742;

    public static int gt_one_login_ic_chevron_left_black = 2131231743;

    public static int gt_one_login_logo = 2131231744;

    public static int gt_one_login_unchecked = 2131231745;

    /**
     * Each ic_call_ icon has a _low variant one step above it, for example ic_call_answer …951 and
     * ic_call_answer_low …952, through ic_call_decline_low (…956); ic_cashier_left_arrow (…957)
     * comes next.
     */
    public static int ic_call_answer = 2131231951;

    public static int ic_call_answer_low = 2131231952;

    public static int ic_call_answer_video = 2131231953;

    public static int ic_call_answer_video_low = 2131231954;

    public static int ic_call_decline = 2131231955;

    public static int ic_call_decline_low = 2131231956;

    public static int ic_cashier_left_arrow = 2131231957;

    /**
     * The four ic_mtrl_ fields hold …964 to …967 in order, a few steps above
     * ic_keyboard_black_24dp (…961) declared near the top.
     */
    public static int ic_mtrl_checked_circle = 2131231964;

    public static int ic_mtrl_chip_checked_black = 2131231965;

    public static int ic_mtrl_chip_checked_circle = 2131231966;

    public static int ic_mtrl_chip_close_circle = 2131231967;

    /**
     * Holds …699, one below material_ic_calendar_black_24dp (…700), which begins the material_ic_
     * run declared near the top of the class.
     */
    public static int material_cursor_drawable = 2131232699;

    /**
     * Holds …634, well below the lz_ values that follow it in the file, which start at …682.
     */
    public static int lizhi_list_item_selector = 2131232634;

    /**
     * From lz_fdog_dialog2_bottom_shape_bg through miletro_in_auth, 17 fields take every value
     * from 2131232682 to …698 in order; material_cursor_drawable (…699) and the material_ic_ run
     * (…700 to …708) continue the sequence.
     */
    public static int lz_fdog_dialog2_bottom_shape_bg = 2131232682;

    public static int lz_fdog_dialog2_shape_bg = 2131232683;

    public static int lz_fdog_download_dialog_progress_style = 2131232684;

    public static int lz_shape_0c66625b_circle = 2131232685;

    public static int lz_shape_1ec659_circle = 2131232686;

    public static int lz_shape_40c4db_circle = 2131232687;

    public static int lz_shape_419c5d_circle = 2131232688;

    public static int lz_shape_androidshare_stroke_circle = 2131232689;

    public static int lz_shape_fe5353_circle = 2131232690;

    public static int lz_shape_ffc341_circle = 2131232691;

    public static int lz_share_dialog2_shape_bg = 2131232692;

    public static int lz_share_dialog_shape_bg = 2131232693;

    public static int lz_share_wechat_shape_circle = 2131232694;

    public static int miletro_auth_error = 2131232695;

    public static int miletro_file_icon = 2131232696;

    public static int miletro_hint_checked = 2131232697;

    public static int miletro_in_auth = 2131232698;

    /**
     * The mtrl_ fields take …801 to …810 in order; navigation_empty_icon (…811), the notification_
     * and notify_ fields near the top (…812 to …826), and picker_arrow_left through
     * recycler_rectangle (…827 to …832) continue the sequence without a break.
     */
    public static int mtrl_dialog_background = 2131232801;

    public static int mtrl_dropdown_arrow = 2131232802;

    public static int mtrl_ic_arrow_drop_down = 2131232803;

    public static int mtrl_ic_arrow_drop_up = 2131232804;

    public static int mtrl_ic_cancel = 2131232805;

    public static int mtrl_ic_error = 2131232806;

    public static int mtrl_navigation_bar_item_background = 2131232807;

    public static int mtrl_popupmenu_background = 2131232808;

    public static int mtrl_popupmenu_background_dark = 2131232809;

    public static int mtrl_tabs_default_indicator = 2131232810;

    public static int navigation_empty_icon = 2131232811;

    public static int picker_arrow_left = 2131232827;

    public static int picker_arrow_right = 2131232828;

    public static int push_notify_lizhi = 2131232829;

    public static int push_pure_close = 2131232830;

    public static int radio_button = 2131232831;

    public static int recycler_rectangle = 2131232832;

    /**
     * The gardator_ fields rise in declaration order from …833 to …889. Past the first few, they
     * step by exactly one: from gardator_grabresult_grabinfobackground (…841) to
     * gardator_songinfo_titlebackground (…889) there are 48 fields for 48 values.
     */
    public static int gardator_feedback_mutehinticon = 2131232833;

    public static int gardator_grab_closebutton = 2131232834;

    /**
     * Here the values step from …834 to …836, and later from …837 to …839; each jump lands on a
     * _blueteam field, and its _redteam partner follows one step higher.
     */
    public static int gardator_grabrespondbutton_grabbutton_blueteam = 2131232836;

    public static int gardator_grabrespondbutton_grabbutton_redteam = 2131232837;

    public static int gardator_grabrespondbutton_respondbutton_blueteam = 2131232839;

    public static int gardator_grabrespondbutton_respondbutton_redteam = 2131232840;

    public static int gardator_grabresult_grabinfobackground = 2131232841;

    public static int gardator_grabresult_infobackground_blueteam = 2131232842;

    public static int gardator_grabresult_infobackground_redteam = 2131232843;

    public static int gardator_grabresult_largebackground_blueteam = 2131232844;

    public static int gardator_grabresult_largebackground_redteam = 2131232845;

    public static int gardator_grabresult_nextgrabtext_blueteam = 2131232846;

    public static int gardator_grabresult_nextgrabtext_redteam = 2131232847;

    public static int gardator_grabresult_nextturn_blueteam = 2131232848;

    public static int gardator_grabresult_nextturn_redteam = 2131232849;

    public static int gardator_grabresult_nonebackground = 2131232850;

    public static int gardator_grabresult_nonesoundtext = 2131232851;

    public static int gardator_grabresult_respondbysystemtext = 2131232852;

    public static int gardator_grabresult_respondbyusertext = 2131232853;

    public static int gardator_grabresult_successtext_blueteam = 2131232854;

    public static int gardator_grabresult_successtext_redteam = 2131232855;

    public static int gardator_interactionarea_defaultbackground = 2131232856;

    public static int gardator_interactionarea_singingbackground = 2131232857;

    public static int gardator_joinjudgedialog_background = 2131232858;

    public static int gardator_joinjudgedialog_cancelbackground = 2131232859;

    public static int gardator_joinjudgedialog_coinicon = 2131232860;

    public static int gardator_joinjudgedialog_confirmbackground = 2131232861;

    public static int gardator_joinjudgedialog_gifticon = 2131232862;

    public static int gardator_phaseannounce_grabphaselabel = 2131232863;

    public static int gardator_phaseannounce_nograbtitle = 2131232864;

    public static int gardator_phaseannounce_openingtitle = 2131232865;

    public static int gardator_phaseannounce_respondphaselabel = 2131232866;

    public static int gardator_pkresult_contributiontag = 2131232867;

    public static int gardator_pkresult_drawbackground = 2131232868;

    public static int gardator_pkresult_emptyavatar = 2131232869;

    public static int gardator_pkresult_mvptag_blueteam = 2131232870;

    public static int gardator_pkresult_mvptag_redteam = 2131232871;

    public static int gardator_pkresult_winbackground_blueteam = 2131232872;

    public static int gardator_pkresult_winbackground_redteam = 2131232873;

    public static int gardator_pkscorebar_divider = 2131232874;

    public static int gardator_pkscorebar_progress_blueteam = 2131232875;

    public static int gardator_pkscorebar_progress_redteam = 2131232876;

    public static int gardator_pkscorebar_progress_stripe = 2131232877;

    public static int gardator_pkscorebar_teamname_blueteam = 2131232878;

    public static int gardator_pkscorebar_teamname_redteam = 2131232879;

    public static int gardator_prepare_background = 2131232880;

    public static int gardator_prepare_titlebackground = 2131232881;

    public static int gardator_scorer_nojudgeguide = 2131232882;

    public static int gardator_scorerseats_actionbackground = 2131232883;

    public static int gardator_scorerseats_emptyplus = 2131232884;

    public static int gardator_scorerseats_longbackground = 2131232885;

    public static int gardator_scorerseats_shortbackground = 2131232886;

    public static int gardator_settle_winflag = 2131232887;

    public static int gardator_singing_bottombackground = 2131232888;

    public static int gardator_songinfo_titlebackground = 2131232889;

    /**
     * The fourteen spider_ fields take every value from 2131233122 to …135 in declaration order.
     */
    public static int spider_dialog_icon_loading = 2131233122;

    public static int spider_dialog_icon_success = 2131233123;

    public static int spider_dialog_shape_100dp_gradient_6a3eff_c059ff = 2131233124;

    public static int spider_dialog_shape_100dp_solid_538aff = 2131233125;

    public static int spider_dialog_shape_100dp_solid_black_30 = 2131233126;

    public static int spider_dialog_shape_100dp_solid_f5f5f5 = 2131233127;

    public static int spider_dialog_shape_16dp_soild_ffffff = 2131233128;

    public static int spider_dialog_shape_19dp_solid_538aff = 2131233129;

    public static int spider_dialog_shape_rect_12dp_solid_f5f5f5 = 2131233130;

    public static int spider_dialog_shape_rect_8dp_99000000 = 2131233131;

    public static int spider_dialog_shape_rect_solid_ff59d3 = 2131233132;

    public static int spider_dynamic_emoji_item_loading_icon = 2131233133;

    public static int spider_permission_shape_rect_16dp_solid_e5ffffff = 2131233134;

    public static int spider_toast_shape_8dp_solid_99000000 = 2131233135;

    /**
     * tooltip_frame_dark (…195) and tooltip_frame_light (…196) follow test_level_drawable (…194)
     * from the top of the class in numeric order.
     */
    public static int tooltip_frame_dark = 2131233195;

    public static int tooltip_frame_light = 2131233196;

    /**
     * Holds …345, two above bd_ocr_take_photo_selector (…343) and well below the cashier_ run
     * (…387 onward).
     */
    public static int umcsdk_load_dot_white = 2131233345;

    /**
     * The btn_bg_ fields are declared as r16_outline_disable (…369), r22 (…370), then r16_outline
     * (…368), r14_uncheck (…367), r14_check (…366). Sorted by name, r14_check < r14_uncheck <
     * r16_outline < r16_outline_disable < r22, which gives …366 up to …370.
     */
    public static int btn_bg_r16_outline_disable = 2131231369;

    public static int btn_bg_r22 = 2131231370;

    public static int shape_round_f7f7f7_to_ffffff = 2131232913;

    public static int shape_date_picker_bg = 2131232898;

    public static int shape_error_hint = 2131232900;

    public static int shape_oval_3d7eff_to_99bbff = 2131232905;

    public static int shape_oval_ffffff = 2131232906;

    public static int shape_round_bg_3d7eff = 2131232907;

    public static int shape_round_bg_b3000000 = 2131232908;

    public static int shape_round_bg_eae9e9 = 2131232909;

    public static int shape_round_bg_f7f7f7 = 2131232910;

    public static int shape_round_ffffff = 2131232914;

    public static int shape_solid_1affffff_corners_25dp = 2131232917;

    public static int shape_solid_fe5353_corners_2dp = 2131232918;

    public static int btn_bg_r16_outline = 2131231368;

    public static int btn_bg_r14_uncheck = 2131231367;

    public static int btn_bg_r14_check = 2131231366;

    /**
     * Holds …359, below btn_bg_r14_check (…366), because "bg_" sorts before "btn_".
     */
    public static int bg_preview_btn = 2131231359;

    /**
     * The four btn_checkbox_ fields hold …373 to …376 in order, directly after btn_check_unselect
     * (…372), which is declared near the top of the class.
     */
    public static int btn_checkbox_checked_mtrl = 2131231373;

    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231374;

    public static int btn_checkbox_unchecked_mtrl = 2131231375;

    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231376;

    /**
     * The four btn_radio_ fields hold …379 to …382 in declaration order, pairing each state with
     * its animation to the other state.
     */
    public static int btn_radio_off_mtrl = 2131231379;

    public static int btn_radio_off_to_on_mtrl_animation = 2131231380;

    public static int btn_radio_on_mtrl = 2131231381;

    public static int btn_radio_on_to_off_mtrl_animation = 2131231382;

    /**
     * The three btn_round_red_ fields (…383 to …385) continue straight on from
     * btn_radio_on_to_off_mtrl_animation (…382), so the btn_radio_ and btn_round_red_ values run
     * on without a break to the end of the class.
     */
    public static int btn_round_red_disable = 2131231383;

    public static int btn_round_red_enable = 2131231384;

    public static int btn_round_red_selector = 2131231385;
}
