/*
 * Maps layout resource names to the numeric ids passed when a layout is inflated or set as
 * content. Every value shares the upper 16 bits 0x7f0d, and going down the file the names and the
 * values rise together, so each field is distinct. The fields are static but not final, so they
 * cannot be used as compile-time constants such as switch case labels.
 */
package com.zentezo.spider.dialog;

/**
 * Final, with only static fields and a private constructor, so it is used only as a name-to-number
 * table.
 */
public final class R$layout {
  /**
   * Worked value: 0x7f0d0000 is 0x7f0d × 65536 = 2,131,558,400, the smallest id in this class and
   * positive because the top byte is 0x7f.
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
   * The values jump here from 0x7f0d001b to 0x7f0d0149, so an entry's position in the file gives
   * no numeric distance to the next one; always read the named field.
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

  public static int notification_template_custom_big = 0x7f0d04b6;

  public static int notification_template_icon_group = 0x7f0d04b7;

  public static int notification_template_part_chronometer = 0x7f0d04bb;

  public static int notification_template_part_time = 0x7f0d04bc;

  public static int select_dialog_item_material = 0x7f0d04ca;

  public static int select_dialog_multichoice_material = 0x7f0d04cb;

  public static int select_dialog_singlechoice_material = 0x7f0d04cc;

  /**
   * The spider_dialog_ layouts fill one consecutive run, 0x7f0d0549 through 0x7f0d0562, which is
   * 26 values for 26 fields. Each layout must still be chosen by its field, not by counting along
   * the run.
   */
  public static int spider_dialog_action_sheet_dialog_content = 0x7f0d0549;

  public static int spider_dialog_alert_dialog_content = 0x7f0d054a;

  public static int spider_dialog_alert_dialog_title = 0x7f0d054b;

  public static int spider_dialog_alert_footer = 0x7f0d054c;

  public static int spider_dialog_base_loading = 0x7f0d054d;

  public static int spider_dialog_bottom_base_foot_view = 0x7f0d054e;

  public static int spider_dialog_bottom_base_head_view = 0x7f0d054f;

  public static int spider_dialog_bottom_list_single_line_view = 0x7f0d0550;

  public static int spider_dialog_confirm_dialog_content = 0x7f0d0551;

  public static int spider_dialog_confirm_dialog_footer = 0x7f0d0552;

  public static int spider_dialog_confirm_dialog_title = 0x7f0d0553;

  public static int spider_dialog_content_edit_text = 0x7f0d0554;

  public static int spider_dialog_date_picker_dialog_content = 0x7f0d0555;

  public static int spider_dialog_date_picker_dialog_footer = 0x7f0d0556;

  public static int spider_dialog_date_picker_dialog_title = 0x7f0d0557;

  public static int spider_dialog_date_picker_list_item = 0x7f0d0558;

  public static int spider_dialog_dialog_base_layout = 0x7f0d0559;

  public static int spider_dialog_dialog_simple_title = 0x7f0d055a;

  public static int spider_dialog_gradient_horizontal_confirm_dialog_footer = 0x7f0d055b;

  public static int spider_dialog_gradient_vertical_confirm_dialog_footer = 0x7f0d055c;

  public static int spider_dialog_multi_alert_dialog_content = 0x7f0d055d;

  public static int spider_dialog_picker_view_options = 0x7f0d055e;

  public static int spider_dialog_picker_view_time = 0x7f0d055f;

  public static int spider_dialog_simple_confirm_dialog_content = 0x7f0d0560;

  public static int spider_dialog_simple_confirm_dialog_footer = 0x7f0d0561;

  public static int spider_dialog_view_date_picker = 0x7f0d0562;

  /**
   * This is the largest value in the class. Its low 16 bits are 0x05be = 1470, so the entries span
   * low parts from 0 to 1470.
   */
  public static int support_simple_spinner_dropdown_item = 0x7f0d05be;

  /**
   * The private constructor leaves the static fields as the only way to use this class.
   */
  private R$layout() {}
}
