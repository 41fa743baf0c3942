/*
 * Maps layout names to 32-bit Android resource IDs that all share the high 16 bits 0x7f0d. The
 * values are ints that name layouts, not layouts themselves. Declaration order follows ascending
 * values, and the low 16 bits run from 0x0000 to 0x05be with gaps, so IDs must be taken from these
 * fields rather than computed.
 */
package com.dorvinia.lizhi.identify;

/**
 * Final with a private constructor: no instances and no methods, only static int fields that are
 * not final and so are not compile-time constants.
 */
public final class R$layout {
  /**
   * Entry 0 of type 0x0d. This field and the identifier ALT both have low bits 0x0000 and are told
   * apart only by the type byte, 0x0d versus 0x0a.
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
   * The abc_ run fills 0x0000 to 0x001b without gaps. design_bottom_navigation_item then jumps to
   * 0x0149, leaving 301 indices with no field here.
   */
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

  public static int mtrl_layout_snackbar = 0x7f0d04a1;

  public static int mtrl_layout_snackbar_include = 0x7f0d04a2;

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

  public static int permission_dialog = 0x7f0d04bd;

  public static int select_dialog_item_material = 0x7f0d04ca;

  public static int select_dialog_multichoice_material = 0x7f0d04cb;

  public static int select_dialog_singlechoice_material = 0x7f0d04cc;

  /**
   * stage jumps from 0x04cc to 0x05bd, and support_simple_spinner_dropdown_item at 0x05be is the
   * last and largest value.
   */
  public static int stage = 0x7f0d05bd;

  public static int support_simple_spinner_dropdown_item = 0x7f0d05be;

  /**
   * Private constructor blocks instantiation; the class is used only statically.
   */
  private R$layout() {}
}
