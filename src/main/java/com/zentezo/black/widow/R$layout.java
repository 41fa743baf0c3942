/*
 * Holds integer resource identifiers for layouts as static fields of a final class that is never
 * instantiated, since its only constructor is private. All values share the upper half 0x7f0d and
 * rise in the string order of the field names, but with wide gaps, so each id must be read from
 * its own field. The fields are not final, so they are read at run time rather than folded into
 * callers as constants.
 */
package com.zentezo.black.widow;

public final class R$layout {
  /**
   * The 28 abc_ fields fill 0x7f0d0000 to 0x7f0d001b with no gap, one per field in name order.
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
   * custom_dialog jumps to 0x7f0d0147, leaving a large span with no field in this class.
   */
  public static int custom_dialog = 0x7f0d0147;

  /**
   * The 15 notification_ fields run without a gap from 0x7f0d04ae to 0x7f0d04bc.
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
   * Three select_dialog_ values follow at 0x7f0d04ca to 0x7f0d04cc, after another skipped span.
   */
  public static int select_dialog_item_material = 0x7f0d04ca;

  public static int select_dialog_multichoice_material = 0x7f0d04cb;

  public static int select_dialog_singlechoice_material = 0x7f0d04cc;

  /**
   * Highest value in the class, 0x7f0d05be.
   */
  public static int support_simple_spinner_dropdown_item = 0x7f0d05be;

  private R$layout() {}
}
