/*
 * Holds integer identifiers for drawable resources as public static int fields, one per drawable
 * name, so code can refer to each drawable by a numeric id. The class has no behaviour: the fields
 * are set in their initializers and the private constructor blocks instances. Every value shares
 * the high half 0x7f08. The values rise in the same order as the alphabetically sorted field names
 * but skip numbers in places, so each id must be read from its own field rather than worked out
 * from a neighbour.
 */
package com.dorvinia.cylavik.authentication;

/**
 * Each field is an int resource id of the kind Android APIs such as Resources.getDrawable(int) or
 * ImageView.setImageResource(int) accept. The fields are static but not final, so the Java
 * compiler does not treat them as compile-time constants. It reads them at run time instead of
 * inlining them, and they cannot serve as case labels in a switch statement.
 */
public final class R$drawable {
  /**
   * Under the Android resource id layout 0xPPTTEEEE, 0x7f08000f splits into package byte 0x7f,
   * type byte 0x08 and entry 0x000f, which is 15. Every field here has the same 0x7f08 prefix and
   * differs only in the entry part. The abc_ run climbs by one per field from this value.
   */
  public static int abc_ab_share_pack_mtrl_alpha=0x7f08000f;
  public static int abc_action_bar_item_background_material=0x7f080010;
  public static int abc_btn_borderless_material=0x7f080011;
  public static int abc_btn_check_material=0x7f080012;
  public static int abc_btn_check_material_anim=0x7f080013;
  public static int abc_btn_check_to_on_mtrl_000=0x7f080014;
  public static int abc_btn_check_to_on_mtrl_015=0x7f080015;
  public static int abc_btn_colored_material=0x7f080016;
  public static int abc_btn_default_mtrl_shape=0x7f080017;
  public static int abc_btn_radio_material=0x7f080018;
  public static int abc_btn_radio_material_anim=0x7f080019;
  public static int abc_btn_radio_to_on_mtrl_000=0x7f08001a;
  public static int abc_btn_radio_to_on_mtrl_015=0x7f08001b;
  public static int abc_btn_switch_to_on_mtrl_00001=0x7f08001c;
  public static int abc_btn_switch_to_on_mtrl_00012=0x7f08001d;
  public static int abc_cab_background_internal_bg=0x7f08001e;
  public static int abc_cab_background_top_material=0x7f08001f;
  public static int abc_cab_background_top_mtrl_alpha=0x7f080020;
  public static int abc_control_background_material=0x7f080021;
  public static int abc_dialog_material_background=0x7f080022;
  public static int abc_edit_text_material=0x7f080023;
  public static int abc_ic_ab_back_material=0x7f080024;
  public static int abc_ic_arrow_drop_right_black_24dp=0x7f080025;
  public static int abc_ic_clear_material=0x7f080026;
  public static int abc_ic_commit_search_api_mtrl_alpha=0x7f080027;
  public static int abc_ic_go_search_api_material=0x7f080028;
  public static int abc_ic_menu_copy_mtrl_am_alpha=0x7f080029;
  public static int abc_ic_menu_cut_mtrl_alpha=0x7f08002a;
  public static int abc_ic_menu_overflow_material=0x7f08002b;
  public static int abc_ic_menu_paste_mtrl_am_alpha=0x7f08002c;
  public static int abc_ic_menu_selectall_mtrl_alpha=0x7f08002d;
  public static int abc_ic_menu_share_mtrl_alpha=0x7f08002e;
  public static int abc_ic_search_api_material=0x7f08002f;
  public static int abc_ic_voice_search_api_material=0x7f080030;
  public static int abc_item_background_holo_dark=0x7f080031;
  public static int abc_item_background_holo_light=0x7f080032;
  public static int abc_list_divider_material=0x7f080033;
  public static int abc_list_divider_mtrl_alpha=0x7f080034;
  public static int abc_list_focused_holo=0x7f080035;
  public static int abc_list_longpressed_holo=0x7f080036;
  public static int abc_list_pressed_holo_dark=0x7f080037;
  public static int abc_list_pressed_holo_light=0x7f080038;
  public static int abc_list_selector_background_transition_holo_dark=0x7f080039;
  public static int abc_list_selector_background_transition_holo_light=0x7f08003a;
  public static int abc_list_selector_disabled_holo_dark=0x7f08003b;
  public static int abc_list_selector_disabled_holo_light=0x7f08003c;
  public static int abc_list_selector_holo_dark=0x7f08003d;
  public static int abc_list_selector_holo_light=0x7f08003e;
  public static int abc_menu_hardkey_panel_mtrl_mult=0x7f08003f;
  public static int abc_popup_background_mtrl_mult=0x7f080040;
  public static int abc_ratingbar_indicator_material=0x7f080041;
  public static int abc_ratingbar_material=0x7f080042;
  public static int abc_ratingbar_small_material=0x7f080043;
  public static int abc_scrubber_control_off_mtrl_alpha=0x7f080044;
  public static int abc_scrubber_control_to_pressed_mtrl_000=0x7f080045;
  public static int abc_scrubber_control_to_pressed_mtrl_005=0x7f080046;
  public static int abc_scrubber_primary_mtrl_alpha=0x7f080047;
  public static int abc_scrubber_track_mtrl_alpha=0x7f080048;
  public static int abc_seekbar_thumb_material=0x7f080049;
  public static int abc_seekbar_tick_mark_material=0x7f08004a;
  public static int abc_seekbar_track_material=0x7f08004b;
  public static int abc_spinner_mtrl_am_alpha=0x7f08004c;
  public static int abc_spinner_textfield_background_material=0x7f08004d;
  /**
   * The entry jumps from 0x004d on the previous line to 0x0050 here, skipping 0x004e and 0x004f.
   * Code that adds an offset to one id to reach the next name would land on a value no field here
   * holds.
   */
  public static int abc_switch_thumb_material=0x7f080050;
  public static int abc_switch_track_mtrl_alpha=0x7f080051;
  public static int abc_tab_indicator_material=0x7f080052;
  public static int abc_tab_indicator_mtrl_alpha=0x7f080053;
  public static int abc_text_cursor_material=0x7f080054;
  /**
   * Another break in the sequence: the entry goes from 0x0054 to 0x0058. Ids for names that sort
   * next to each other are not guaranteed to differ by one.
   */
  public static int abc_textfield_activated_mtrl_alpha=0x7f080058;
  public static int abc_textfield_default_mtrl_alpha=0x7f080059;
  public static int abc_textfield_search_activated_mtrl_alpha=0x7f08005a;
  public static int abc_textfield_search_default_mtrl_alpha=0x7f08005b;
  public static int abc_textfield_search_material=0x7f08005c;
  public static int abc_vector_test=0x7f08005d;
  /**
   * The authentication_ run starts at entry 0x0134, well above the last abc_ value of 0x005d. From
   * here the ids again rise by one per field through 0x016f on the shape_red_circle field.
   */
  public static int authentication_bg_circle_red_identity_foucs=0x7f080134;
  public static int authentication_bg_circle_wihte_identity_foucs=0x7f080135;
  public static int authentication_bg_minor_button_shape=0x7f080136;
  public static int authentication_btn_general_n=0x7f080137;
  public static int authentication_btn_general_p=0x7f080138;
  public static int authentication_btn_general_x=0x7f080139;
  public static int authentication_btn_normal_selector=0x7f08013a;
  public static int authentication_dialog2_shape_bg=0x7f08013b;
  public static int authentication_edit_cursor_red=0x7f08013c;
  public static int authentication_header_button_back_bg=0x7f08013d;
  public static int authentication_header_button_blue_bg=0x7f08013e;
  public static int authentication_header_button_gray_bg=0x7f08013f;
  public static int authentication_header_button_green_bg=0x7f080140;
  public static int authentication_ic_identity_correct_back=0x7f080141;
  public static int authentication_ic_identity_correct_font=0x7f080142;
  public static int authentication_ic_identity_demoa=0x7f080143;
  public static int authentication_ic_identity_demob=0x7f080144;
  public static int authentication_ic_identity_error_back=0x7f080145;
  public static int authentication_ic_identity_error_font=0x7f080146;
  public static int authentication_ic_identity_householder_correct=0x7f080147;
  public static int authentication_ic_identity_householder_error=0x7f080148;
  public static int authentication_ic_identity_householder_home_page_correct=0x7f080149;
  public static int authentication_ic_identity_householder_home_page_error=0x7f08014a;
  public static int authentication_ic_identity_rectangle=0x7f08014b;
  public static int authentication_ic_launcher_background=0x7f08014c;
  public static int authentication_ic_launcher_foreground=0x7f08014d;
  public static int authentication_input_edit_text_background_drawable=0x7f08014e;
  public static int authentication_input_edit_text_cursor_drawable=0x7f08014f;
  public static int authentication_lizhi_brownish_grey_btn_corner2dp_selector=0x7f080150;
  public static int authentication_lizhi_list_item_selector=0x7f080151;
  public static int authentication_lizhi_red_btn_corner2dp_selector=0x7f080152;
  public static int authentication_lizhi_red_btn_selector=0x7f080153;
  public static int authentication_minor_photo_bg_shape=0x7f080154;
  public static int authentication_minor_upload_btn=0x7f080155;
  public static int authentication_n_navigation_bt_01=0x7f080156;
  public static int authentication_n_navigation_bt_01tap=0x7f080157;
  public static int authentication_n_navigation_bt_02=0x7f080158;
  public static int authentication_n_navigation_bt_02tap=0x7f080159;
  public static int authentication_n_navigation_bt_04=0x7f08015a;
  public static int authentication_n_navigation_bt_04tap=0x7f08015b;
  public static int authentication_n_navigation_bt_back=0x7f08015c;
  public static int authentication_n_navigation_bt_back_tap=0x7f08015d;
  public static int authentication_page_record_control_p=0x7f08015e;
  public static int authentication_popup_window_selector=0x7f08015f;
  public static int authentication_selector_identity_select_press=0x7f080160;
  public static int authentication_shape_corner_12dp_top_000000_bg=0x7f080161;
  public static int authentication_shape_corner_45dp_4c000000_bg=0x7f080162;
  public static int authentication_shape_corner_8dp_ffffff_bg=0x7f080163;
  public static int authentication_shape_fifty_lizhi_red_btn=0x7f080164;
  public static int authentication_shape_gradient_ee5090_fe5353_corner_46dp=0x7f080165;
  public static int authentication_shape_gradient_ee5090_fe5353_corner_4dp=0x7f080166;
  public static int authentication_shape_identity_take_bg=0x7f080167;
  public static int authentication_shape_identity_take_photo_circle=0x7f080168;
  public static int authentication_shape_lizhi_fe5353_corner22dp=0x7f080169;
  public static int authentication_shape_lizhi_fe5353_corner4dp=0x7f08016a;
  public static int authentication_shape_lizhi_red_btn=0x7f08016b;
  public static int authentication_shape_lizhi_red_btn_corner2dp=0x7f08016c;
  public static int authentication_shape_popup_window=0x7f08016d;
  public static int authentication_shape_popup_window_press=0x7f08016e;
  public static int authentication_shape_red_circle=0x7f08016f;
  /**
   * The two avd_ ids, 0x0170 and 0x0171, follow straight on from 0x016f above. Contiguous runs
   * like this one still give no rule that holds across the whole class.
   */
  public static int avd_hide_password=0x7f080170;
  public static int avd_show_password=0x7f080171;
  /**
   * The btn_ fields resume at 0x028d after a jump from 0x0171. Within the group the entries move
   * from 0x0290 to 0x0293 between the checkbox and radio fields, so even names sharing a prefix do
   * not always have consecutive ids.
   */
  public static int btn_checkbox_checked_mtrl=0x7f08028d;
  public static int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f08028e;
  public static int btn_checkbox_unchecked_mtrl=0x7f08028f;
  public static int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f080290;
  public static int btn_radio_off_mtrl=0x7f080293;
  public static int btn_radio_off_to_on_mtrl_animation=0x7f080294;
  public static int btn_radio_on_mtrl=0x7f080295;
  public static int btn_radio_on_to_off_mtrl_animation=0x7f080296;
  /**
   * The design_ ids run from 0x036a to 0x036e. The next field, dialog_permission_shape_bg, takes
   * 0x0370 rather than 0x036f, so the gap falls between two prefixes.
   */
  public static int design_fab_background=0x7f08036a;
  public static int design_ic_visibility=0x7f08036b;
  public static int design_ic_visibility_off=0x7f08036c;
  public static int design_password_eye=0x7f08036d;
  public static int design_snackbar_background=0x7f08036e;
  public static int dialog_permission_shape_bg=0x7f080370;
  /**
   * The dtf_ fields hold four consecutive entries, 0x0373 to 0x0376. The group begins three
   * entries after the dialog_ field above it.
   */
  public static int dtf_alert_round_shape=0x7f080373;
  public static int dtf_custom_toast_shape=0x7f080374;
  public static int dtf_text_cursor_shape=0x7f080375;
  public static int dtf_toyger_exit_btn_bg=0x7f080376;
  /**
   * The ic_mtrl_ ids start at 0x04dd, far above 0x0376, which shows that the entry numbers spread
   * across a wide range. Code should not assume the ids for this class fit in a small dense range,
   * for example when sizing an array indexed by entry.
   */
  public static int ic_mtrl_chip_checked_black=0x7f0804dd;
  public static int ic_mtrl_chip_checked_circle=0x7f0804de;
  public static int ic_mtrl_chip_close_circle=0x7f0804df;
  public static int mtrl_tabs_default_indicator=0x7f08082a;
  public static int navigation_empty_icon=0x7f08082b;
  /**
   * The notification_ fields rise by one from 0x082c to 0x0833. They continue straight on from the
   * mtrl_tabs_ and navigation_ ids at 0x082a and 0x082b.
   */
  public static int notification_action_background=0x7f08082c;
  public static int notification_bg=0x7f08082d;
  public static int notification_bg_low=0x7f08082e;
  public static int notification_bg_low_normal=0x7f08082f;
  public static int notification_bg_low_pressed=0x7f080830;
  public static int notification_bg_normal=0x7f080831;
  public static int notification_bg_normal_pressed=0x7f080832;
  public static int notification_icon_background=0x7f080833;
  /**
   * This entry is 0x0835, one past the gap after 0x0833, and the next field takes 0x0836. Any
   * lookup table keyed on these ids needs the actual field values, not a computed range.
   */
  public static int notification_template_icon_bg=0x7f080835;
  public static int notification_template_icon_low_bg=0x7f080836;
  public static int notification_tile_bg=0x7f080837;
  /**
   * The entry 0x083a follows 0x0837 on the line above, skipping three values.
   */
  public static int notify_panel_notification_icon_bg=0x7f08083a;
  /**
   * Entry 0x096e sits between the notify_ id at 0x083a and the tooltip_ ids at 0x09ab. The order
   * still matches alphabetical order of the field names.
   */
  public static int spider_permission_shape_rect_16dp_solid_e5ffffff=0x7f08096e;
  /**
   * The two tooltip_ ids, 0x09ab and 0x09ac, are the highest values in the class. Together with
   * the lowest, 0x7f08000f, they bound every id defined here.
   */
  public static int tooltip_frame_dark=0x7f0809ab;
  public static int tooltip_frame_light=0x7f0809ac;

  /**
   * A private constructor keeps any other class from creating instances. Because the class is
   * final, no subclass can add one either, so the fields are reached only through the class name.
   */
  private R$drawable() {}
}
