/*
 * Maps each name below to one int ID through a public static field, and offers nothing else. The
 * class is final, its only constructor is private and it has no methods, so callers just read a
 * field. The fields are not final, so each is one shared, writable slot per loaded class, and an
 * assignment anywhere changes what every later reader sees. Names run in character-code order and
 * the values rise with them, but not by one throughout, so an ID must be read from its own field
 * rather than computed from a neighbour.
 */
package com.zentezo.bizarch.dolphin.gardator;

public final class R$layout {
    /**
     * Private and empty, so no instance can be made from outside and every use goes through the
     * class name.
     */
    private R$layout() {}

    /**
     * Because these fields lack final, they are not constant expressions. Java will not accept
     * them as case labels in a switch, so code that branches on an ID needs an if/else chain or a
     * map. For the same reason the value is not copied into other classes at compile time, and
     * each use reads the field when it runs. The abc_ entries from here to abc_tooltip are
     * contiguous, from 2131558400 through 2131558427, which is twenty-eight IDs for twenty-eight
     * fields.
     */
    public static int abc_action_bar_title_item = 2131558400;
    public static int abc_action_bar_up_container = 2131558401;
    public static int abc_action_menu_item_layout = 2131558402;
    public static int abc_action_menu_layout = 2131558403;
    public static int abc_action_mode_bar = 2131558404;
    public static int abc_action_mode_close_item_material = 2131558405;
    public static int abc_activity_chooser_view = 2131558406;
    public static int abc_activity_chooser_view_list_item = 2131558407;
    public static int abc_alert_dialog_button_bar_material = 2131558408;
    public static int abc_alert_dialog_material = 2131558409;
    public static int abc_alert_dialog_title_material = 2131558410;
    public static int abc_cascading_menu_item_layout = 2131558411;
    public static int abc_dialog_title_material = 2131558412;
    public static int abc_expanded_menu_layout = 2131558413;
    public static int abc_list_menu_item_checkbox = 2131558414;
    public static int abc_list_menu_item_icon = 2131558415;
    public static int abc_list_menu_item_layout = 2131558416;
    public static int abc_list_menu_item_radio = 2131558417;
    public static int abc_popup_menu_header_item_layout = 2131558418;
    public static int abc_popup_menu_item_layout = 2131558419;
    public static int abc_screen_content_include = 2131558420;
    public static int abc_screen_simple = 2131558421;
    public static int abc_screen_simple_overlay_action_mode = 2131558422;
    public static int abc_screen_toolbar = 2131558423;
    public static int abc_search_dropdown_item_icons_2line = 2131558424;
    public static int abc_search_view = 2131558425;
    public static int abc_select_dialog_material = 2131558426;
    public static int abc_tooltip = 2131558427;
    /**
     * The step from abc_tooltip at 2131558427 to custom_dialog at 2131558727 is 300. The step from
     * custom_dialog to design_bottom_navigation_item is 2. So adding one to a field's value does
     * not give the next field here.
     */
    public static int custom_dialog = 2131558727;
    public static int design_bottom_navigation_item = 2131558729;
    public static int design_bottom_sheet_dialog = 2131558730;
    public static int design_layout_snackbar = 2131558731;
    public static int design_layout_snackbar_include = 2131558732;
    public static int design_layout_tab_icon = 2131558733;
    public static int design_layout_tab_text = 2131558734;
    public static int design_menu_item_action_area = 2131558735;
    public static int design_navigation_item = 2131558736;
    public static int design_navigation_item_header = 2131558737;
    public static int design_navigation_item_separator = 2131558738;
    public static int design_navigation_item_subheader = 2131558739;
    public static int design_navigation_menu = 2131558740;
    public static int design_navigation_menu_item = 2131558741;
    public static int design_text_input_end_icon = 2131558742;
    public static int design_text_input_start_icon = 2131558743;
    public static int ime_base_split_test_activity = 2131558930;
    public static int ime_secondary_split_test_activity = 2131558931;
    public static int layout_walrus_root_layout = 2131558951;
    public static int layout_walrus_svga_content = 2131558952;
    public static int material_chip_input_combo = 2131559472;
    public static int material_clock_display = 2131559473;
    /**
     * material_clock_display_divider also names a field in R$string with a different value:
     * 2131824555 there against 2131559474 here. The class chosen decides which ID a caller gets,
     * and swapping the two compiles without complaint because both are plain int.
     */
    public static int material_clock_display_divider = 2131559474;
    public static int material_clock_period_toggle = 2131559475;
    public static int material_clock_period_toggle_land = 2131559476;
    /**
     * This follows material_clock_period_toggle_land because names compare by character code and
     * '_' sorts before 'f', so clock_ entries come before clockface_ entries. The values follow
     * the same order, 2131559476 then 2131559477.
     */
    public static int material_clockface_textview = 2131559477;
    public static int material_clockface_view = 2131559478;
    public static int material_radial_view_group = 2131559479;
    public static int material_textinput_timepicker = 2131559480;
    public static int material_time_chip = 2131559481;
    public static int material_time_input = 2131559482;
    public static int material_timepicker = 2131559483;
    public static int material_timepicker_dialog = 2131559484;
    public static int material_timepicker_textinput_display = 2131559485;
    public static int mtrl_alert_dialog = 2131559569;
    public static int mtrl_alert_dialog_actions = 2131559570;
    public static int mtrl_alert_dialog_title = 2131559571;
    public static int mtrl_alert_select_dialog_item = 2131559572;
    public static int mtrl_alert_select_dialog_multichoice = 2131559573;
    public static int mtrl_alert_select_dialog_singlechoice = 2131559574;
    public static int mtrl_calendar_day = 2131559575;
    public static int mtrl_calendar_day_of_week = 2131559576;
    public static int mtrl_calendar_days_of_week = 2131559577;
    public static int mtrl_calendar_horizontal = 2131559578;
    public static int mtrl_calendar_month = 2131559579;
    public static int mtrl_calendar_month_labeled = 2131559580;
    public static int mtrl_calendar_month_navigation = 2131559581;
    public static int mtrl_calendar_months = 2131559582;
    public static int mtrl_calendar_vertical = 2131559583;
    public static int mtrl_calendar_year = 2131559584;
    public static int mtrl_layout_snackbar = 2131559585;
    public static int mtrl_layout_snackbar_include = 2131559586;
    public static int mtrl_navigation_rail_item = 2131559587;
    public static int mtrl_picker_actions = 2131559588;
    public static int mtrl_picker_dialog = 2131559589;
    public static int mtrl_picker_fullscreen = 2131559590;
    public static int mtrl_picker_header_dialog = 2131559591;
    public static int mtrl_picker_header_fullscreen = 2131559592;
    public static int mtrl_picker_header_selection_text = 2131559593;
    public static int mtrl_picker_header_title_text = 2131559594;
    public static int mtrl_picker_header_toggle = 2131559595;
    public static int mtrl_picker_text_input_date = 2131559596;
    public static int mtrl_picker_text_input_date_range = 2131559597;
    public static int notification_action = 2131559598;
    public static int notification_action_tombstone = 2131559599;
    public static int notification_media_action = 2131559600;
    public static int notification_media_cancel_action = 2131559601;
    public static int notification_template_big_media = 2131559602;
    public static int notification_template_big_media_custom = 2131559603;
    public static int notification_template_big_media_narrow = 2131559604;
    public static int notification_template_big_media_narrow_custom = 2131559605;
    public static int notification_template_custom_big = 2131559606;
    public static int notification_template_icon_group = 2131559607;
    public static int notification_template_lines_media = 2131559608;
    public static int notification_template_media = 2131559609;
    public static int notification_template_media_custom = 2131559610;
    public static int notification_template_part_chronometer = 2131559611;
    public static int notification_template_part_time = 2131559612;
    public static int permission_dialog = 2131559613;
    public static int select_dialog_item_material = 2131559626;
    public static int select_dialog_multichoice_material = 2131559627;
    public static int select_dialog_singlechoice_material = 2131559628;
    /**
     * stage sits at 2131559869, which is 241 above select_dialog_singlechoice_material at
     * 2131559628. From here the values again rise by one through text_view_without_line_height at
     * 2131559885.
     */
    public static int stage = 2131559869;
    public static int support_simple_spinner_dropdown_item = 2131559870;
    public static int test_action_chip = 2131559871;
    public static int test_chip_zero_corner_radius = 2131559872;
    public static int test_design_checkbox = 2131559873;
    public static int test_design_radiobutton = 2131559874;
    public static int test_navigation_bar_item_layout = 2131559875;
    public static int test_reflow_chipgroup = 2131559876;
    public static int test_toolbar = 2131559877;
    public static int test_toolbar_custom_background = 2131559878;
    public static int test_toolbar_elevation = 2131559879;
    public static int test_toolbar_surface = 2131559880;
    public static int text_view_with_line_height_from_appearance = 2131559881;
    public static int text_view_with_line_height_from_layout = 2131559882;
    public static int text_view_with_line_height_from_style = 2131559883;
    public static int text_view_with_theme_line_height = 2131559884;
    public static int text_view_without_line_height = 2131559885;
    /**
     * The six view_dolphin_round_ entries take the last values, 2131559967 to 2131559972, with no
     * gap. Within this block only, the first value plus an offset of 0 to 5 reaches each entry in
     * the order shown. For example, view_dolphin_round_countdown plus 3 is 2131559970, which is
     * view_dolphin_round_scorer_seats.
     */
    public static int view_dolphin_round_countdown = 2131559967;
    public static int view_dolphin_round_info = 2131559968;
    public static int view_dolphin_round_phase_announce = 2131559969;
    public static int view_dolphin_round_scorer_seats = 2131559970;
    public static int view_dolphin_round_song_info = 2131559971;
    public static int view_dolphin_round_team = 2131559972;
}
