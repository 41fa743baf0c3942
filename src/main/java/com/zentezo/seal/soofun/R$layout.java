/*
 * Holds one int identifier per layout resource, read by name wherever code inflates a layout or
 * hands a layout reference to the Android framework. The class stores only numbers: it has no
 * methods and no state beyond these static fields, so no call order matters. Each value follows
 * the Android resource ID form 0xPPTTEEEE, with a package byte, a type byte and a 16-bit entry
 * index, and every field here has the type byte 0x0d.
 */
package com.zentezo.seal.soofun;

/**
 * The fields are static but not final, so their values are not compile-time constants. The
 * compiler does not inline them, and they cannot be used as case labels in a switch statement, so
 * a caller that branches on a layout ID has to compare with if-else instead.
 */
public final class R$layout {
    /**
     * Worked example: 0x7f0d0000 splits into package 0x7f, type 0x0d and entry 0x0000, so this is
     * entry zero of the layout type. The next field, 0x7f0d0001, is entry one.
     */
    public static int abc_action_bar_title_item = 0x7f0d0000;
    public static int abc_action_bar_up_container = 0x7f0d0001;
    public static int abc_action_menu_item_layout = 0x7f0d0002;
    public static int abc_action_menu_layout = 0x7f0d0003;
    public static int abc_action_mode_bar = 0x7f0d0004;
    public static int abc_action_mode_close_item_material = 0x7f0d0005;
    public static int abc_activity_chooser_view = 0x7f0d0006;
    public static int abc_activity_chooser_view_list_item = 0x7f0d0007;
    public static int abc_alert_dialog_button_bar_material = 0x7f0d0008;
    public static int abc_alert_dialog_material = 0x7f0d0009;
    public static int abc_alert_dialog_title_material = 0x7f0d000a;
    public static int abc_cascading_menu_item_layout = 0x7f0d000b;
    public static int abc_dialog_title_material = 0x7f0d000c;
    public static int abc_expanded_menu_layout = 0x7f0d000d;
    public static int abc_list_menu_item_checkbox = 0x7f0d000e;
    public static int abc_list_menu_item_icon = 0x7f0d000f;
    public static int abc_list_menu_item_layout = 0x7f0d0010;
    public static int abc_list_menu_item_radio = 0x7f0d0011;
    public static int abc_popup_menu_header_item_layout = 0x7f0d0012;
    public static int abc_popup_menu_item_layout = 0x7f0d0013;
    public static int abc_screen_content_include = 0x7f0d0014;
    public static int abc_screen_simple = 0x7f0d0015;
    public static int abc_screen_simple_overlay_action_mode = 0x7f0d0016;
    public static int abc_screen_toolbar = 0x7f0d0017;
    public static int abc_search_dropdown_item_icons_2line = 0x7f0d0018;
    public static int abc_search_view = 0x7f0d0019;
    public static int abc_select_dialog_material = 0x7f0d001a;
    public static int abc_tooltip = 0x7f0d001b;
    /**
     * Values rise with the alphabetical order of the names but are not contiguous: here they jump
     * from 0x7f0d001b to 0x7f0d007f. No ID may be derived by adding an offset to another field;
     * always read the named field.
     */
    public static int activity_userdiag = 0x7f0d007f;
    public static int custom_dialog = 0x7f0d0147;
    public static int design_bottom_navigation_item = 0x7f0d0149;
    public static int design_bottom_sheet_dialog = 0x7f0d014a;
    public static int design_layout_snackbar = 0x7f0d014b;
    public static int design_layout_snackbar_include = 0x7f0d014c;
    public static int design_layout_tab_icon = 0x7f0d014d;
    public static int design_layout_tab_text = 0x7f0d014e;
    public static int design_menu_item_action_area = 0x7f0d014f;
    public static int design_navigation_item = 0x7f0d0150;
    public static int design_navigation_item_header = 0x7f0d0151;
    public static int design_navigation_item_separator = 0x7f0d0152;
    public static int design_navigation_item_subheader = 0x7f0d0153;
    public static int design_navigation_menu = 0x7f0d0154;
    public static int design_navigation_menu_item = 0x7f0d0155;
    public static int design_text_input_end_icon = 0x7f0d0156;
    public static int design_text_input_start_icon = 0x7f0d0157;
    /**
     * Between design_text_input_start_icon at 0x7f0d0157 and this field at 0x7f0d0430, the entry
     * index jumps by 0x2d9 (729). This is another place where neighbouring names do not have
     * neighbouring values.
     */
    public static int material_chip_input_combo = 0x7f0d0430;
    public static int material_clock_display = 0x7f0d0431;
    public static int material_clock_display_divider = 0x7f0d0432;
    public static int material_clock_period_toggle = 0x7f0d0433;
    public static int material_clock_period_toggle_land = 0x7f0d0434;
    public static int material_clockface_textview = 0x7f0d0435;
    public static int material_clockface_view = 0x7f0d0436;
    public static int material_radial_view_group = 0x7f0d0437;
    public static int material_textinput_timepicker = 0x7f0d0438;
    public static int material_time_chip = 0x7f0d0439;
    public static int material_time_input = 0x7f0d043a;
    public static int material_timepicker = 0x7f0d043b;
    public static int material_timepicker_dialog = 0x7f0d043c;
    public static int material_timepicker_textinput_display = 0x7f0d043d;
    /**
     * The mtrl_ fields resume at 0x7f0d0491 after material_timepicker_textinput_display at
     * 0x7f0d043d, and from here they run without gaps up to 0x7f0d04ad.
     */
    public static int mtrl_alert_dialog = 0x7f0d0491;
    public static int mtrl_alert_dialog_actions = 0x7f0d0492;
    public static int mtrl_alert_dialog_title = 0x7f0d0493;
    public static int mtrl_alert_select_dialog_item = 0x7f0d0494;
    public static int mtrl_alert_select_dialog_multichoice = 0x7f0d0495;
    public static int mtrl_alert_select_dialog_singlechoice = 0x7f0d0496;
    public static int mtrl_calendar_day = 0x7f0d0497;
    public static int mtrl_calendar_day_of_week = 0x7f0d0498;
    public static int mtrl_calendar_days_of_week = 0x7f0d0499;
    public static int mtrl_calendar_horizontal = 0x7f0d049a;
    public static int mtrl_calendar_month = 0x7f0d049b;
    public static int mtrl_calendar_month_labeled = 0x7f0d049c;
    public static int mtrl_calendar_month_navigation = 0x7f0d049d;
    public static int mtrl_calendar_months = 0x7f0d049e;
    public static int mtrl_calendar_vertical = 0x7f0d049f;
    public static int mtrl_calendar_year = 0x7f0d04a0;
    public static int mtrl_layout_snackbar = 0x7f0d04a1;
    public static int mtrl_layout_snackbar_include = 0x7f0d04a2;
    public static int mtrl_navigation_rail_item = 0x7f0d04a3;
    public static int mtrl_picker_actions = 0x7f0d04a4;
    public static int mtrl_picker_dialog = 0x7f0d04a5;
    public static int mtrl_picker_fullscreen = 0x7f0d04a6;
    public static int mtrl_picker_header_dialog = 0x7f0d04a7;
    public static int mtrl_picker_header_fullscreen = 0x7f0d04a8;
    public static int mtrl_picker_header_selection_text = 0x7f0d04a9;
    public static int mtrl_picker_header_title_text = 0x7f0d04aa;
    public static int mtrl_picker_header_toggle = 0x7f0d04ab;
    public static int mtrl_picker_text_input_date = 0x7f0d04ac;
    public static int mtrl_picker_text_input_date_range = 0x7f0d04ad;
    /**
     * The notification_ fields occupy 0x7f0d04ae through 0x7f0d04bc with no gaps, which is 15
     * entries for the 15 names listed.
     */
    public static int notification_action = 0x7f0d04ae;
    public static int notification_action_tombstone = 0x7f0d04af;
    public static int notification_media_action = 0x7f0d04b0;
    public static int notification_media_cancel_action = 0x7f0d04b1;
    public static int notification_template_big_media = 0x7f0d04b2;
    public static int notification_template_big_media_custom = 0x7f0d04b3;
    public static int notification_template_big_media_narrow = 0x7f0d04b4;
    public static int notification_template_big_media_narrow_custom = 0x7f0d04b5;
    public static int notification_template_custom_big = 0x7f0d04b6;
    public static int notification_template_icon_group = 0x7f0d04b7;
    public static int notification_template_lines_media = 0x7f0d04b8;
    public static int notification_template_media = 0x7f0d04b9;
    public static int notification_template_media_custom = 0x7f0d04ba;
    public static int notification_template_part_chronometer = 0x7f0d04bb;
    public static int notification_template_part_time = 0x7f0d04bc;
    /**
     * permission_dialog takes the next free entry, 0x7f0d04bd, right after the notification run.
     * The select_dialog_ fields that follow then skip ahead to 0x7f0d04ca.
     */
    public static int permission_dialog = 0x7f0d04bd;
    public static int select_dialog_item_material = 0x7f0d04ca;
    public static int select_dialog_multichoice_material = 0x7f0d04cb;
    public static int select_dialog_singlechoice_material = 0x7f0d04cc;
    /**
     * These three analytics fields continue without gaps from 0x7f0d04cd to 0x7f0d04cf.
     */
    public static int sensors_analytics_debug_mode_dialog_content = 0x7f0d04cd;
    public static int sensors_analytics_dialog_loading = 0x7f0d04ce;
    public static int sensors_analytics_verification_code = 0x7f0d04cf;
    /**
     * stage jumps to 0x7f0d05bd, and the last field, at 0x7f0d05be, holds the highest value in
     * this class.
     */
    public static int stage = 0x7f0d05bd;
    public static int support_simple_spinner_dropdown_item = 0x7f0d05be;

    /**
     * The private constructor stops any instantiation, so the fields are only reached statically,
     * for example as R$layout.stage.
     */
    private R$layout() {
    }
}
