/*
 * Holds integer resource identifiers for drawables, one public static int per drawable name, which
 * callers pass to Android resource lookups in place of literal numbers. The class has no
 * behaviour: code only reads its fields, and the private constructor keeps it from being
 * instantiated. Every value shares the upper half 0x7f08 and differs only in the lower sixteen
 * bits. Fields are listed in ascending name order, and their values rise in that same order, from
 * 0x7f08000f at the top to 0x7f0809ac at the bottom.
 */
package com.zentezo.bizarch.dolphin.commonui;

/**
 * Declared final and given only a private constructor, so it can be neither subclassed nor
 * instantiated. Its fields are read as R$drawable.name. Because they are static, they are set when
 * the class is first initialized, which the first read of any field triggers.
 */
public final class R$drawable {
    /**
     * None of these fields is final, so none is a compile-time constant. A read returns whatever
     * value the field holds at that moment, and any code can reassign it because it is public. For
     * the same reason a field cannot serve as a case label in a switch statement, which needs
     * constant expressions, so matching an identifier against several of these takes an if/else
     * chain.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 0x7f08000f;
    public static int abc_action_bar_item_background_material = 0x7f080010;
    public static int abc_btn_borderless_material = 0x7f080011;
    public static int abc_btn_check_material = 0x7f080012;
    public static int abc_btn_check_material_anim = 0x7f080013;
    public static int abc_btn_check_to_on_mtrl_000 = 0x7f080014;
    public static int abc_btn_check_to_on_mtrl_015 = 0x7f080015;
    public static int abc_btn_colored_material = 0x7f080016;
    public static int abc_btn_default_mtrl_shape = 0x7f080017;
    public static int abc_btn_radio_material = 0x7f080018;
    public static int abc_btn_radio_material_anim = 0x7f080019;
    public static int abc_btn_radio_to_on_mtrl_000 = 0x7f08001a;
    public static int abc_btn_radio_to_on_mtrl_015 = 0x7f08001b;
    public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f08001c;
    public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f08001d;
    public static int abc_cab_background_internal_bg = 0x7f08001e;
    public static int abc_cab_background_top_material = 0x7f08001f;
    public static int abc_cab_background_top_mtrl_alpha = 0x7f080020;
    public static int abc_control_background_material = 0x7f080021;
    public static int abc_dialog_material_background = 0x7f080022;
    public static int abc_edit_text_material = 0x7f080023;
    public static int abc_ic_ab_back_material = 0x7f080024;
    public static int abc_ic_arrow_drop_right_black_24dp = 0x7f080025;
    public static int abc_ic_clear_material = 0x7f080026;
    public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f080027;
    public static int abc_ic_go_search_api_material = 0x7f080028;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080029;
    public static int abc_ic_menu_cut_mtrl_alpha = 0x7f08002a;
    public static int abc_ic_menu_overflow_material = 0x7f08002b;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08002c;
    public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f08002d;
    public static int abc_ic_menu_share_mtrl_alpha = 0x7f08002e;
    public static int abc_ic_search_api_material = 0x7f08002f;
    public static int abc_ic_voice_search_api_material = 0x7f080030;
    public static int abc_item_background_holo_dark = 0x7f080031;
    public static int abc_item_background_holo_light = 0x7f080032;
    public static int abc_list_divider_material = 0x7f080033;
    public static int abc_list_divider_mtrl_alpha = 0x7f080034;
    public static int abc_list_focused_holo = 0x7f080035;
    public static int abc_list_longpressed_holo = 0x7f080036;
    public static int abc_list_pressed_holo_dark = 0x7f080037;
    public static int abc_list_pressed_holo_light = 0x7f080038;
    public static int abc_list_selector_background_transition_holo_dark = 0x7f080039;
    public static int abc_list_selector_background_transition_holo_light = 0x7f08003a;
    public static int abc_list_selector_disabled_holo_dark = 0x7f08003b;
    public static int abc_list_selector_disabled_holo_light = 0x7f08003c;
    public static int abc_list_selector_holo_dark = 0x7f08003d;
    public static int abc_list_selector_holo_light = 0x7f08003e;
    public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003f;
    public static int abc_popup_background_mtrl_mult = 0x7f080040;
    public static int abc_ratingbar_indicator_material = 0x7f080041;
    public static int abc_ratingbar_material = 0x7f080042;
    public static int abc_ratingbar_small_material = 0x7f080043;
    public static int abc_scrubber_control_off_mtrl_alpha = 0x7f080044;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080045;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080046;
    public static int abc_scrubber_primary_mtrl_alpha = 0x7f080047;
    public static int abc_scrubber_track_mtrl_alpha = 0x7f080048;
    public static int abc_seekbar_thumb_material = 0x7f080049;
    public static int abc_seekbar_tick_mark_material = 0x7f08004a;
    public static int abc_seekbar_track_material = 0x7f08004b;
    public static int abc_spinner_mtrl_am_alpha = 0x7f08004c;
    public static int abc_spinner_textfield_background_material = 0x7f08004d;
    /**
     * The values are not contiguous: abc_spinner_textfield_background_material is 0x7f08004d and
     * the next field here is 0x7f080050. Computing one identifier from another by adding an
     * offset, such as 0x7f08004d + 1, therefore gives a number that no field in this class holds.
     */
    public static int abc_switch_thumb_material = 0x7f080050;
    public static int abc_switch_track_mtrl_alpha = 0x7f080051;
    public static int abc_tab_indicator_material = 0x7f080052;
    public static int abc_tab_indicator_mtrl_alpha = 0x7f080053;
    public static int abc_text_cursor_material = 0x7f080054;
    /**
     * The sequence breaks again here, jumping from 0x7f080054 to 0x7f080058. That is another
     * reason to refer to each drawable through its own field rather than by position.
     */
    public static int abc_textfield_activated_mtrl_alpha = 0x7f080058;
    public static int abc_textfield_default_mtrl_alpha = 0x7f080059;
    public static int abc_textfield_search_activated_mtrl_alpha = 0x7f08005a;
    public static int abc_textfield_search_default_mtrl_alpha = 0x7f08005b;
    public static int abc_textfield_search_material = 0x7f08005c;
    public static int abc_vector_test = 0x7f08005d;
    /**
     * The largest jump in the list comes here, from abc_vector_test at 0x7f08005d to
     * avd_hide_password at 0x7f080170. The names still continue in ascending order across the
     * jump.
     */
    public static int avd_hide_password = 0x7f080170;
    public static int avd_show_password = 0x7f080171;
    public static int btn_checkbox_checked_mtrl = 0x7f08028d;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08028e;
    public static int btn_checkbox_unchecked_mtrl = 0x7f08028f;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080290;
    public static int btn_radio_off_mtrl = 0x7f080293;
    public static int btn_radio_off_to_on_mtrl_animation = 0x7f080294;
    public static int btn_radio_on_mtrl = 0x7f080295;
    public static int btn_radio_on_to_off_mtrl_animation = 0x7f080296;
    /**
     * Only this name carries the commonui prefix, which matches the last segment of the package.
     * Every other name in the class starts with a different prefix.
     */
    public static int commonui_pitchline_note = 0x7f080361;
    public static int design_fab_background = 0x7f08036a;
    public static int design_ic_visibility = 0x7f08036b;
    public static int design_ic_visibility_off = 0x7f08036c;
    public static int design_password_eye = 0x7f08036d;
    public static int design_snackbar_background = 0x7f08036e;
    public static int dialog_permission_shape_bg = 0x7f080370;
    /**
     * The suffixes _low, _video and _video_low each produce a separate field with its own
     * identifier, one step apart. For example, ic_call_answer is 0x7f0804cf and ic_call_answer_low
     * is 0x7f0804d0. Code that picks between these variants has to choose the matching field
     * itself.
     */
    public static int ic_call_answer = 0x7f0804cf;
    public static int ic_call_answer_low = 0x7f0804d0;
    public static int ic_call_answer_video = 0x7f0804d1;
    public static int ic_call_answer_video_low = 0x7f0804d2;
    public static int ic_call_decline = 0x7f0804d3;
    public static int ic_call_decline_low = 0x7f0804d4;
    public static int ic_clock_black_24dp = 0x7f0804d6;
    public static int ic_keyboard_black_24dp = 0x7f0804d9;
    public static int ic_mtrl_checked_circle = 0x7f0804dc;
    public static int ic_mtrl_chip_checked_black = 0x7f0804dd;
    public static int ic_mtrl_chip_checked_circle = 0x7f0804de;
    public static int ic_mtrl_chip_close_circle = 0x7f0804df;
    /**
     * From this point the values grow well past 0x7f080700. They still fit in the low sixteen
     * bits, so the shared 0x7f08 upper half holds for every field.
     */
    public static int material_cursor_drawable = 0x7f0807bb;
    public static int material_ic_calendar_black_24dp = 0x7f0807bc;
    public static int material_ic_clear_black_24dp = 0x7f0807bd;
    public static int material_ic_edit_black_24dp = 0x7f0807be;
    public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f0807bf;
    public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f0807c0;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0807c1;
    public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f0807c2;
    public static int material_ic_menu_arrow_down_black_24dp = 0x7f0807c3;
    public static int material_ic_menu_arrow_up_black_24dp = 0x7f0807c4;
    /**
     * A name that differs from another only by a suffix, such as mtrl_popupmenu_background and
     * mtrl_popupmenu_background_dark, is a separate field with its own identifier, 0x7f080828 and
     * 0x7f080829. Choosing the dark one means reading the second field.
     */
    public static int mtrl_dialog_background = 0x7f080821;
    public static int mtrl_dropdown_arrow = 0x7f080822;
    public static int mtrl_ic_arrow_drop_down = 0x7f080823;
    public static int mtrl_ic_arrow_drop_up = 0x7f080824;
    public static int mtrl_ic_cancel = 0x7f080825;
    public static int mtrl_ic_error = 0x7f080826;
    public static int mtrl_navigation_bar_item_background = 0x7f080827;
    public static int mtrl_popupmenu_background = 0x7f080828;
    public static int mtrl_popupmenu_background_dark = 0x7f080829;
    public static int mtrl_tabs_default_indicator = 0x7f08082a;
    public static int navigation_empty_icon = 0x7f08082b;
    /**
     * In this run the names that extend a shorter name come right after it, as notification_bg at
     * 0x7f08082d is followed by notification_bg_low at 0x7f08082e. That is how ascending name
     * order places prefixes before their longer forms.
     */
    public static int notification_action_background = 0x7f08082c;
    public static int notification_bg = 0x7f08082d;
    public static int notification_bg_low = 0x7f08082e;
    public static int notification_bg_low_normal = 0x7f08082f;
    public static int notification_bg_low_pressed = 0x7f080830;
    public static int notification_bg_normal = 0x7f080831;
    public static int notification_bg_normal_pressed = 0x7f080832;
    public static int notification_icon_background = 0x7f080833;
    public static int notification_oversize_large_icon_bg = 0x7f080834;
    public static int notification_template_icon_bg = 0x7f080835;
    public static int notification_template_icon_low_bg = 0x7f080836;
    public static int notification_tile_bg = 0x7f080837;
    public static int notify_panel_notification_icon_bg = 0x7f08083a;
    /**
     * These last fields close the list at 0x7f0809ac. The gap from 0x7f08083a to 0x7f0809a9 is
     * again not filled by any field shown here.
     */
    public static int test_custom_background = 0x7f0809a9;
    public static int tooltip_frame_dark = 0x7f0809ab;
    public static int tooltip_frame_light = 0x7f0809ac;

    /**
     * Being private, it can only be invoked from inside this class, and nothing inside the class
     * calls it. No instance is ever created, and every access goes through the static fields.
     */
    private R$drawable() {
    }
}
