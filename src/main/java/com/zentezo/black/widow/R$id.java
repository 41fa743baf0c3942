/*
 * Holds integer resource identifiers as static fields, one per name, so other code can pass a
 * number in place of the name. The class is final and its only constructor is private, so it is
 * never instantiated and only its static fields are read. Every value here has the same upper
 * half, 0x7f0a, and the lower half rises through the fields in declaration order, which is the
 * string sort of their names. The fields are not final, so they are not compile-time constants:
 * each read goes through the field at run time, and the values cannot be used as switch case
 * labels.
 */
package com.zentezo.black.widow;

public final class R$id {
  /**
   * Lowest value in the class. From here up to actions at 0x7f0a008c the values run without a gap,
   * one per field.
   */
  public static int accessibility_action_clickable_span = 0x7f0a0059;

  /**
   * The 32 custom action fields take 0x7f0a005a through 0x7f0a0079, but they are ordered by the
   * string sort of their names, not by their numeric suffix. So the suffix cannot be added to the
   * value of _0: _10 is 0x7f0a005c, and _2 is 0x7f0a0066, not 0x7f0a005c.
   */
  public static int accessibility_custom_action_0 = 0x7f0a005a;

  public static int accessibility_custom_action_1 = 0x7f0a005b;

  public static int accessibility_custom_action_10 = 0x7f0a005c;

  public static int accessibility_custom_action_11 = 0x7f0a005d;

  public static int accessibility_custom_action_12 = 0x7f0a005e;

  public static int accessibility_custom_action_13 = 0x7f0a005f;

  public static int accessibility_custom_action_14 = 0x7f0a0060;

  public static int accessibility_custom_action_15 = 0x7f0a0061;

  public static int accessibility_custom_action_16 = 0x7f0a0062;

  public static int accessibility_custom_action_17 = 0x7f0a0063;

  public static int accessibility_custom_action_18 = 0x7f0a0064;

  public static int accessibility_custom_action_19 = 0x7f0a0065;

  /**
   * _2 comes after _19 (0x7f0a0065) because "19" sorts before "2" when the names are compared
   * character by character.
   */
  public static int accessibility_custom_action_2 = 0x7f0a0066;

  public static int accessibility_custom_action_20 = 0x7f0a0067;

  public static int accessibility_custom_action_21 = 0x7f0a0068;

  public static int accessibility_custom_action_22 = 0x7f0a0069;

  public static int accessibility_custom_action_23 = 0x7f0a006a;

  public static int accessibility_custom_action_24 = 0x7f0a006b;

  public static int accessibility_custom_action_25 = 0x7f0a006c;

  public static int accessibility_custom_action_26 = 0x7f0a006d;

  public static int accessibility_custom_action_27 = 0x7f0a006e;

  public static int accessibility_custom_action_28 = 0x7f0a006f;

  public static int accessibility_custom_action_29 = 0x7f0a0070;

  public static int accessibility_custom_action_3 = 0x7f0a0071;

  public static int accessibility_custom_action_30 = 0x7f0a0072;

  public static int accessibility_custom_action_31 = 0x7f0a0073;

  public static int accessibility_custom_action_4 = 0x7f0a0074;

  public static int accessibility_custom_action_5 = 0x7f0a0075;

  public static int accessibility_custom_action_6 = 0x7f0a0076;

  public static int accessibility_custom_action_7 = 0x7f0a0077;

  public static int accessibility_custom_action_8 = 0x7f0a0078;

  public static int accessibility_custom_action_9 = 0x7f0a0079;

  /**
   * action0 takes 0x7f0a007a, one past accessibility_custom_action_9, so the unbroken run carries
   * on across the change of name prefix.
   */
  public static int action0 = 0x7f0a007a;

  public static int action_bar = 0x7f0a007b;

  public static int action_bar_activity_content = 0x7f0a007c;

  public static int action_bar_container = 0x7f0a007d;

  public static int action_bar_root = 0x7f0a007e;

  public static int action_bar_spinner = 0x7f0a007f;

  public static int action_bar_subtitle = 0x7f0a0080;

  public static int action_bar_title = 0x7f0a0081;

  public static int action_container = 0x7f0a0082;

  public static int action_context_bar = 0x7f0a0083;

  public static int action_divider = 0x7f0a0084;

  public static int action_image = 0x7f0a0085;

  public static int action_menu_divider = 0x7f0a0086;

  public static int action_menu_presenter = 0x7f0a0087;

  public static int action_mode_bar = 0x7f0a0088;

  public static int action_mode_bar_stub = 0x7f0a0089;

  public static int action_mode_close_button = 0x7f0a008a;

  public static int action_text = 0x7f0a008b;

  public static int actions = 0x7f0a008c;

  /**
   * Four values, 0x7f0a008d to 0x7f0a0090, are skipped before this field, so neighbouring fields
   * are not always one apart. Read each id from its own field rather than by offset from another.
   */
  public static int activity_chooser_view_content = 0x7f0a0091;

  public static int add = 0x7f0a0096;

  public static int alertTitle = 0x7f0a00b1;

  public static int async = 0x7f0a00c6;

  public static int blocking = 0x7f0a0107;

  public static int bottom = 0x7f0a0109;

  public static int buttonPanel = 0x7f0a013b;

  public static int cancel_action = 0x7f0a0142;

  public static int checkbox = 0x7f0a0170;

  public static int checked = 0x7f0a0171;

  public static int chronometer = 0x7f0a017a;

  public static int content = 0x7f0a0214;

  public static int contentPanel = 0x7f0a0215;

  public static int custom = 0x7f0a0242;

  public static int customPanel = 0x7f0a0243;

  public static int decor_content_parent = 0x7f0a0262;

  public static int default_activity_button = 0x7f0a0264;

  public static int dialog_button = 0x7f0a0280;

  public static int edit_query = 0x7f0a02d2;

  public static int end = 0x7f0a031f;

  public static int end_padder = 0x7f0a0321;

  public static int expand_activities_button = 0x7f0a0347;

  public static int expanded_menu = 0x7f0a034a;

  public static int forever = 0x7f0a03e7;

  public static int fragment_container_view_tag = 0x7f0a03ed;

  public static int gone = 0x7f0a041d;

  public static int group_divider = 0x7f0a0424;

  public static int home = 0x7f0a047d;

  public static int icon = 0x7f0a04e8;

  public static int icon_group = 0x7f0a050b;

  public static int image = 0x7f0a0551;

  public static int info = 0x7f0a0595;

  public static int invisible = 0x7f0a05a8;

  public static int italic = 0x7f0a05af;

  public static int left = 0x7f0a07e3;

  /**
   * line1 and line3 are two apart, and no field in this class holds 0x7f0a07f9 between them.
   */
  public static int line1 = 0x7f0a07f8;

  public static int line3 = 0x7f0a07fa;

  public static int listMode = 0x7f0a0805;

  public static int list_item = 0x7f0a0810;

  public static int media_actions = 0x7f0a0a5c;

  public static int message = 0x7f0a0a5e;

  public static int multiply = 0x7f0a0aa8;

  public static int none = 0x7f0a0ae0;

  public static int normal = 0x7f0a0ae1;

  public static int notification_background = 0x7f0a0ae7;

  public static int notification_main_column = 0x7f0a0ae8;

  public static int notification_main_column_container = 0x7f0a0ae9;

  public static int off = 0x7f0a0b16;

  public static int on = 0x7f0a0b18;

  public static int packed = 0x7f0a0b38;

  public static int parent = 0x7f0a0b3b;

  public static int parentPanel = 0x7f0a0b3c;

  public static int percent = 0x7f0a0b4d;

  public static int progress_circular = 0x7f0a0b80;

  public static int progress_horizontal = 0x7f0a0b81;

  public static int radio = 0x7f0a0b9e;

  public static int right = 0x7f0a0bd1;

  public static int right_icon = 0x7f0a0bd5;

  public static int right_side = 0x7f0a0bd8;

  public static int screen = 0x7f0a0c77;

  public static int scrollIndicatorDown = 0x7f0a0c7e;

  public static int scrollIndicatorUp = 0x7f0a0c7f;

  public static int scrollView = 0x7f0a0c80;

  public static int search_badge = 0x7f0a0c89;

  public static int search_bar = 0x7f0a0c8a;

  public static int search_button = 0x7f0a0c8b;

  public static int search_close_btn = 0x7f0a0c8c;

  public static int search_edit_frame = 0x7f0a0c8d;

  public static int search_go_btn = 0x7f0a0c8e;

  public static int search_mag_icon = 0x7f0a0c95;

  public static int search_plate = 0x7f0a0c97;

  public static int search_src_text = 0x7f0a0c98;

  public static int search_voice_btn = 0x7f0a0c9a;

  public static int select_dialog_listview = 0x7f0a0ca4;

  public static int shortcut = 0x7f0a0cf1;

  public static int spacer = 0x7f0a0d2d;

  public static int special_effects_controller_view_tag = 0x7f0a0d2e;

  public static int split_action_bar = 0x7f0a0d3a;

  public static int spread = 0x7f0a0d3b;

  public static int spread_inside = 0x7f0a0d3c;

  public static int src_atop = 0x7f0a0d41;

  public static int src_in = 0x7f0a0d42;

  public static int src_over = 0x7f0a0d43;

  public static int start = 0x7f0a0d4e;

  public static int status_bar_latest_event_content = 0x7f0a0d59;

  public static int submenuarrow = 0x7f0a0d6b;

  public static int submit_area = 0x7f0a0d6c;

  public static int tabMode = 0x7f0a0d8f;

  /**
   * The tag_ fields form short runs: 0x7f0a0d9e to 0x7f0a0da1 here, then a jump to 0x7f0a0da5 for
   * tag_on_apply_window_listener. Further on, 0x7f0a0da9 and 0x7f0a0dae are also left out.
   */
  public static int tag_accessibility_actions = 0x7f0a0d9e;

  public static int tag_accessibility_clickable_spans = 0x7f0a0d9f;

  public static int tag_accessibility_heading = 0x7f0a0da0;

  public static int tag_accessibility_pane_title = 0x7f0a0da1;

  public static int tag_on_apply_window_listener = 0x7f0a0da5;

  public static int tag_on_receive_content_listener = 0x7f0a0da6;

  public static int tag_on_receive_content_mime_types = 0x7f0a0da7;

  public static int tag_screen_reader_focusable = 0x7f0a0da8;

  public static int tag_state_description = 0x7f0a0daa;

  public static int tag_transition_group = 0x7f0a0dab;

  public static int tag_unhandled_key_event_manager = 0x7f0a0dac;

  public static int tag_unhandled_key_listeners = 0x7f0a0dad;

  public static int tag_window_insets_animation_callback = 0x7f0a0daf;

  public static int text = 0x7f0a0dd9;

  public static int text2 = 0x7f0a0dda;

  public static int textSpacerNoButtons = 0x7f0a0dde;

  public static int textSpacerNoTitle = 0x7f0a0ddf;

  public static int time = 0x7f0a0df4;

  public static int title = 0x7f0a0dfd;

  public static int titleDividerNoCustom = 0x7f0a0e05;

  public static int title_template = 0x7f0a0e1a;

  public static int top = 0x7f0a0e28;

  public static int topPanel = 0x7f0a0e2d;

  /**
   * The jump from topPanel at 0x7f0a0e2d to 0x7f0a1216 is the widest gap in the class, yet the
   * name order still holds across it.
   */
  public static int unchecked = 0x7f0a1216;

  public static int uniform = 0x7f0a1217;

  public static int up = 0x7f0a121a;

  public static int view_tree_lifecycle_owner = 0x7f0a133e;

  public static int view_tree_saved_state_registry_owner = 0x7f0a1340;

  public static int view_tree_view_model_store_owner = 0x7f0a1341;

  public static int visible_removing_fragment_view_tag = 0x7f0a1354;

  public static int wrap = 0x7f0a139a;

  /**
   * wrap_content holds the highest value in the class, 0x7f0a139b.
   */
  public static int wrap_content = 0x7f0a139b;

  /**
   * Private, so no instance can be made, even from the same package; every use goes through the
   * static fields.
   */
  private R$id() {}
}
