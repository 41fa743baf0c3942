/*
 * Holds integer resource identifiers for strings as static, non-final fields of a final class with
 * a private constructor. Callers therefore read the values at run time and never create an
 * instance. Every value has the upper half 0x7f11, and the values rise with the string order of
 * the names.
 */
package com.zentezo.black.widow;

public final class R$string {
  /**
   * The 27 abc_ fields sit in one unbroken run from 0x7f110003 to 0x7f11001d.
   */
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

  public static int app_name = 0x7f11014e;

  /**
   * iv_end at 0x7f1109b5 and key_end at 0x7f1109cf are 26 apart with no field between them, so no
   * id here can be found by counting from a neighbour.
   */
  public static int iv_end = 0x7f1109b5;

  public static int key_end = 0x7f1109cf;

  public static int search_menu_title = 0x7f111519;

  /**
   * Highest value in the class, 0x7f11179f.
   */
  public static int status_bar_notification_info_overflow = 0x7f11179f;

  private R$string() {}
}
