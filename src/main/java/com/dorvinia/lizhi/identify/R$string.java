/*
 * Maps string resource names to 32-bit Android resource IDs with the shared high 16 bits 0x7f11.
 * Each field holds only the ID; the text itself lives in the app's resources and is looked up
 * through that ID. Values ascend in declaration order with wide gaps, so neighbouring names do not
 * imply neighbouring IDs.
 */
package com.dorvinia.lizhi.identify;

/**
 * Final and non-instantiable. Its fields are static but not final, so code can reassign them and
 * they cannot serve as switch case labels.
 */
public final class R$string {
  public static int abc_action_bar_home_description = 0x7f110003;

  public static int abc_action_bar_up_description = 0x7f110004;

  public static int abc_action_menu_overflow_description = 0x7f110005;

  public static int abc_action_mode_done = 0x7f110006;

  public static int abc_activity_chooser_view_see_all = 0x7f110007;

  public static int abc_activitychooserview_choose_application = 0x7f110008;

  public static int abc_capital_off = 0x7f110009;

  public static int abc_capital_on = 0x7f11000a;

  public static int abc_menu_alt_shortcut_label = 0x7f11000b;

  public static int abc_menu_ctrl_shortcut_label = 0x7f11000c;

  public static int abc_menu_delete_shortcut_label = 0x7f11000d;

  public static int abc_menu_enter_shortcut_label = 0x7f11000e;

  public static int abc_menu_function_shortcut_label = 0x7f11000f;

  public static int abc_menu_meta_shortcut_label = 0x7f110010;

  public static int abc_menu_shift_shortcut_label = 0x7f110011;

  public static int abc_menu_space_shortcut_label = 0x7f110012;

  public static int abc_menu_sym_shortcut_label = 0x7f110013;

  public static int abc_prepend_shortcut_label = 0x7f110014;

  public static int abc_search_hint = 0x7f110015;

  public static int abc_searchview_description_clear = 0x7f110016;

  public static int abc_searchview_description_query = 0x7f110017;

  public static int abc_searchview_description_search = 0x7f110018;

  public static int abc_searchview_description_submit = 0x7f110019;

  public static int abc_searchview_description_voice = 0x7f11001a;

  public static int abc_shareactionprovider_share_with = 0x7f11001b;

  public static int abc_shareactionprovider_share_with_application = 0x7f11001c;

  public static int abc_toolbar_collapse_description = 0x7f11001d;

  /**
   * app_name at 0x7f11014e follows abc_toolbar_collapse_description at 0x7f11001d, so 304 indices
   * lie between them with no field here.
   */
  public static int app_name = 0x7f11014e;

  /**
   * Two above app_name, so 0x7f11014f has no field in this class.
   */
  public static int app_path = 0x7f110150;

  public static int appbar_scrolling_view_behavior = 0x7f110151;

  public static int bottom_sheet_behavior = 0x7f110287;

  public static int cancel = 0x7f11029d;

  public static int character_counter_content_description = 0x7f1102e1;

  public static int character_counter_pattern = 0x7f1102e3;

  public static int fab_transformation_scrim_behavior = 0x7f1105ce;

  public static int fab_transformation_sheet_behavior = 0x7f1105cf;

  public static int hide_bottom_view_on_scroll_behavior = 0x7f11072a;

  public static int iv_end = 0x7f1109b5;

  public static int key_end = 0x7f1109cf;

  public static int message_permission_always_failed = 0x7f110fde;

  public static int message_permission_rationale = 0x7f110fdf;

  public static int mtrl_chip_close_icon_content_description = 0x7f1110c3;

  public static int password_toggle_content_description = 0x7f111232;

  public static int path_password_eye = 0x7f111233;

  public static int path_password_eye_mask_strike_through = 0x7f111234;

  public static int path_password_eye_mask_visible = 0x7f111235;

  public static int path_password_strike_through = 0x7f111236;

  /**
   * The permission_name_ fields run contiguously from 0x7f111248 to 0x7f111251: ten names for ten
   * indices.
   */
  public static int permission_name_accounts = 0x7f111248;

  public static int permission_name_calendar = 0x7f111249;

  public static int permission_name_camera = 0x7f11124a;

  public static int permission_name_contacts = 0x7f11124b;

  public static int permission_name_location = 0x7f11124c;

  public static int permission_name_microphone = 0x7f11124d;

  public static int permission_name_phone = 0x7f11124e;

  public static int permission_name_sensors = 0x7f11124f;

  public static int permission_name_sms = 0x7f111250;

  public static int permission_name_storage = 0x7f111251;

  public static int resume = 0x7f111499;

  public static int root_path = 0x7f1114a4;

  public static int search_menu_title = 0x7f111519;

  public static int setting = 0x7f11156b;

  public static int status_bar_notification_info_overflow = 0x7f11179f;

  /**
   * Last and largest value; 0x1801 is entry 6145.
   */
  public static int title_dialog = 0x7f111801;

  /**
   * Private constructor: there are no instances, and fields are read statically.
   */
  private R$string() {}
}
