/*
 * Maps identifier names to 32-bit Android resource IDs that all share the high 16 bits 0x7f0a. The
 * type byte 0x0a is what separates these from the drawable, layout and string IDs in sibling
 * classes, even where the low 16 bits coincide. Each field is just an int and carries no meaning
 * beyond its value. Values ascend in declaration order, from 0x7f0a0000 to 0x7f0a139b, with many
 * gaps, so an ID must always be read from its field and not computed.
 */
package com.dorvinia.lizhi.identify;

/**
 * Final, non-instantiable holder: every member except the constructor is a public static int with
 * an initializer.
 */
public final class R$id {
  /**
   * Uppercase names are declared first and get the lowest values, from ALT at entry 0x0000 up to
   * SYM at 0x003e. Like every field in these classes, this one is not final: assigning to it
   * changes the value for all later readers, and it cannot be a switch case label.
   */
  public static int ALT = 0x7f0a0000;

  public static int CTRL = 0x7f0a001e;

  public static int FUNCTION = 0x7f0a0021;

  public static int META = 0x7f0a002f;

  public static int SHIFT = 0x7f0a0039;

  public static int SYM = 0x7f0a003e;

  /**
   * action0 at 0x7f0a007a follows SYM at 0x7f0a003e, leaving the 59 indices 0x3f to 0x79 with no
   * field. From here through actions the range 0x007a to 0x008c has no gap: 19 names for 19
   * indices.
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

  public static int activity_chooser_view_content = 0x7f0a0091;

  public static int add = 0x7f0a0096;

  public static int alertTitle = 0x7f0a00b1;

  public static int all = 0x7f0a00b3;

  public static int always = 0x7f0a00b5;

  public static int async = 0x7f0a00c6;

  public static int auto = 0x7f0a00c9;

  public static int beginning = 0x7f0a00fc;

  public static int blocking = 0x7f0a0107;

  public static int bottom = 0x7f0a0109;

  public static int buttonPanel = 0x7f0a013b;

  public static int cancel_action = 0x7f0a0142;

  public static int center = 0x7f0a014d;

  public static int center_horizontal = 0x7f0a0152;

  public static int center_vertical = 0x7f0a0153;

  public static int checkbox = 0x7f0a0170;

  public static int chronometer = 0x7f0a017a;

  public static int clip_horizontal = 0x7f0a01e2;

  public static int clip_vertical = 0x7f0a01e3;

  public static int collapseActionView = 0x7f0a01ed;

  public static int container = 0x7f0a020f;

  public static int content = 0x7f0a0214;

  public static int contentPanel = 0x7f0a0215;

  public static int coordinator = 0x7f0a0223;

  public static int curr_fps_info = 0x7f0a0241;

  public static int custom = 0x7f0a0242;

  public static int customPanel = 0x7f0a0243;

  public static int decor_content_parent = 0x7f0a0262;

  public static int default_activity_button = 0x7f0a0264;

  public static int design_bottom_sheet = 0x7f0a0268;

  public static int design_menu_item_action_area = 0x7f0a0269;

  public static int design_menu_item_action_area_stub = 0x7f0a026a;

  public static int design_menu_item_text = 0x7f0a026b;

  public static int design_navigation_view = 0x7f0a026c;

  public static int dialog_message = 0x7f0a0289;

  public static int dialog_ok = 0x7f0a028c;

  public static int dialog_title = 0x7f0a0291;

  public static int disableHome = 0x7f0a0296;

  public static int edit_query = 0x7f0a02d2;

  public static int end = 0x7f0a031f;

  public static int end_padder = 0x7f0a0321;

  public static int enterAlways = 0x7f0a0325;

  public static int enterAlwaysCollapsed = 0x7f0a0326;

  public static int exitUntilCollapsed = 0x7f0a0346;

  public static int expand_activities_button = 0x7f0a0347;

  public static int expanded_menu = 0x7f0a034a;

  public static int fill = 0x7f0a0357;

  public static int fill_horizontal = 0x7f0a0358;

  public static int fill_vertical = 0x7f0a0359;

  public static int filled = 0x7f0a035a;

  public static int fixed = 0x7f0a0367;

  public static int forever = 0x7f0a03e7;

  public static int ghost_view = 0x7f0a0416;

  public static int group_divider = 0x7f0a0424;

  public static int home = 0x7f0a047d;

  public static int homeAsUp = 0x7f0a047e;

  public static int icon = 0x7f0a04e8;

  public static int icon_group = 0x7f0a050b;

  public static int ifRoom = 0x7f0a0523;

  public static int image = 0x7f0a0551;

  public static int info = 0x7f0a0595;

  public static int italic = 0x7f0a05af;

  public static int item_touch_helper_previous_elevation = 0x7f0a05d3;

  public static int labeled = 0x7f0a07b7;

  public static int left = 0x7f0a07e3;

  public static int line1 = 0x7f0a07f8;

  public static int line3 = 0x7f0a07fa;

  public static int listMode = 0x7f0a0805;

  public static int list_item = 0x7f0a0810;

  /**
   * masked at 0x0a44 follows list_item at 0x0810: 0xa44 minus 0x810 is 564, so 563 entry indices
   * lie between them with no field in this class.
   */
  public static int masked = 0x7f0a0a44;

  public static int media_actions = 0x7f0a0a5c;

  public static int message = 0x7f0a0a5e;

  public static int middle = 0x7f0a0a65;

  public static int mini = 0x7f0a0a6c;

  public static int mtrl_child_content_container = 0x7f0a0a94;

  public static int mtrl_internal_children_alpha_tag = 0x7f0a0a95;

  public static int multiply = 0x7f0a0aa8;

  public static int navigation_header_container = 0x7f0a0ac9;

  public static int never = 0x7f0a0ad1;

  public static int none = 0x7f0a0ae0;

  public static int normal = 0x7f0a0ae1;

  public static int notification_background = 0x7f0a0ae7;

  public static int notification_main_column = 0x7f0a0ae8;

  public static int notification_main_column_container = 0x7f0a0ae9;

  public static int outline = 0x7f0a0b33;

  public static int parallax = 0x7f0a0b3a;

  public static int parentPanel = 0x7f0a0b3c;

  public static int parent_matrix = 0x7f0a0b3e;

  public static int pin = 0x7f0a0b53;

  public static int progress_circular = 0x7f0a0b80;

  public static int progress_horizontal = 0x7f0a0b81;

  public static int radio = 0x7f0a0b9e;

  public static int right = 0x7f0a0bd1;

  public static int right_icon = 0x7f0a0bd5;

  public static int right_side = 0x7f0a0bd8;

  public static int save_non_transition_alpha = 0x7f0a0c65;

  public static int screen = 0x7f0a0c77;

  public static int scroll = 0x7f0a0c7d;

  public static int scrollIndicatorDown = 0x7f0a0c7e;

  public static int scrollIndicatorUp = 0x7f0a0c7f;

  public static int scrollView = 0x7f0a0c80;

  public static int scrollable = 0x7f0a0c82;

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

  public static int selected = 0x7f0a0ca5;

  public static int shortcut = 0x7f0a0cf1;

  public static int showCustom = 0x7f0a0cf2;

  public static int showHome = 0x7f0a0cf3;

  public static int showTitle = 0x7f0a0cf4;

  public static int snackbar_action = 0x7f0a0d13;

  public static int snackbar_text = 0x7f0a0d14;

  public static int snap = 0x7f0a0d15;

  public static int spacer = 0x7f0a0d2d;

  public static int split_action_bar = 0x7f0a0d3a;

  public static int src_atop = 0x7f0a0d41;

  public static int src_in = 0x7f0a0d42;

  public static int src_over = 0x7f0a0d43;

  public static int start = 0x7f0a0d4e;

  public static int status_bar_latest_event_content = 0x7f0a0d59;

  public static int stretch = 0x7f0a0d60;

  public static int submenuarrow = 0x7f0a0d6b;

  public static int submit_area = 0x7f0a0d6c;

  public static int tabMode = 0x7f0a0d8f;

  public static int tag_transition_group = 0x7f0a0dab;

  public static int tag_unhandled_key_event_manager = 0x7f0a0dac;

  public static int tag_unhandled_key_listeners = 0x7f0a0dad;

  public static int takt_fps = 0x7f0a0db7;

  public static int text = 0x7f0a0dd9;

  public static int text2 = 0x7f0a0dda;

  public static int textSpacerNoButtons = 0x7f0a0dde;

  public static int textSpacerNoTitle = 0x7f0a0ddf;

  public static int text_switch = 0x7f0a0dea;

  public static int textinput_counter = 0x7f0a0dec;

  public static int textinput_error = 0x7f0a0ded;

  public static int textinput_helper_text = 0x7f0a0dee;

  public static int time = 0x7f0a0df4;

  public static int title = 0x7f0a0dfd;

  public static int titleDividerNoCustom = 0x7f0a0e05;

  public static int title_template = 0x7f0a0e1a;

  public static int top = 0x7f0a0e28;

  public static int topPanel = 0x7f0a0e2d;

  public static int touch_outside = 0x7f0a0e32;

  public static int transition_current_scene = 0x7f0a0e3f;

  public static int transition_layout_save = 0x7f0a0e40;

  public static int transition_position = 0x7f0a0e41;

  public static int transition_scene_layoutid_cache = 0x7f0a0e42;

  public static int transition_transform = 0x7f0a0e43;

  /**
   * uniform jumps to 0x7f0a1217 from transition_transform at 0x7f0a0e43, with 979 unnamed indices
   * between. The type byte stays 0x0a because only the low 16 bits grow.
   */
  public static int uniform = 0x7f0a1217;

  public static int unlabeled = 0x7f0a1218;

  public static int up = 0x7f0a121a;

  public static int useLogo = 0x7f0a121f;

  /**
   * Even the high entries such as 0x1337 are far below 0xffff, so in this class the entry index
   * has room and does not spill into the type byte.
   */
  public static int view_offset_helper = 0x7f0a1337;

  public static int visible = 0x7f0a1353;

  public static int withText = 0x7f0a1398;

  /**
   * Last and largest value in this class: 0x139b is entry 5019, so 189 fields cover indices 0 to
   * 5019.
   */
  public static int wrap_content = 0x7f0a139b;

  /**
   * Private constructor: no instances exist, and the fields are read statically.
   */
  private R$id() {}
}
