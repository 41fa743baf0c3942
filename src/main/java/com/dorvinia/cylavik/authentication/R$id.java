/*
 * Holds the integer identifiers for the id resources of the com.dorvinia.cylavik.authentication
 * package, one public static field per name, for other code to read wherever an id is needed.
 * Every value here follows the Android resource ID layout 0xPPTTEEEE: package byte 0x7f, type byte
 * 0x0a shared by all fields in this class, and a 16-bit entry index in the low half. The class
 * only stores values: it has no methods and its constructor is private.
 */
package com.dorvinia.cylavik.authentication;

/**
 * The fields are plain public static int, not final, so they are not compile-time constants.
 * Callers read the current value at run time rather than having the number copied in when they
 * compile. The fields cannot be used as case labels in a switch statement. Assigning to one would
 * change that id for every reader in the process.
 */
public final class R$id {
  /**
   * Worked split of the packed value: 0x7f0a0000 gives package 0x7f, type 0x0a and entry index
   * 0x0000, the lowest entry in this class.
   */
  public static int ALT = 0x7f0a0000;
  
  /**
   * Entry index 0x001e is 30 while ALT above is 0, so neighbouring fields need not differ by one.
   * No id should be computed from another by adding an offset.
   */
  public static int CTRL = 0x7f0a001e;
  
  public static int FUNCTION = 0x7f0a0021;
  
  public static int META = 0x7f0a002f;
  
  public static int SHIFT = 0x7f0a0039;
  
  public static int SYM = 0x7f0a003e;
  
  /**
   * Upper-case names come first because the values follow character order, where 'Z' (0x5A) sorts
   * below 'a' (0x61). ZFACE_FILL at 0x004c therefore precedes accessibility_action_clickable_span
   * at 0x0059.
   */
  public static int ZFACE_FILL = 0x7f0a004c;
  
  public static int ZFACE_STROKE = 0x7f0a004d;
  
  public static int accessibility_action_clickable_span = 0x7f0a0059;
  
  /**
   * The numbered custom actions fill 0x005a to 0x0079 without a gap for 0 through 31. They are in
   * text order of their names, not numeric order: _1 is 0x005b, _10 to _19 take 0x005c to 0x0065,
   * and _2 only comes at 0x0066.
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
   * Because of that text ordering, the value of action n is not 0x005a + n except for n = 0 and n
   * = 1. For n = 2 that sum is 0x005c, which belongs to _10, so code must name the field it wants.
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
   * Follows accessibility_custom_action_9 (0x0079) directly, so the span from 0x0059 here to
   * 0x007a is dense across both name groups.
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
   * The index jumps by five here, from 0x008c on actions to 0x0091, another place where
   * consecutive fields are not consecutive numbers.
   */
  public static int activity_chooser_view_content = 0x7f0a0091;
  
  public static int add = 0x7f0a0096;
  
  public static int alertTitle = 0x7f0a00b1;
  
  public static int all = 0x7f0a00b3;
  
  public static int always = 0x7f0a00b5;
  
  public static int async = 0x7f0a00c6;
  
  public static int auto = 0x7f0a00c9;
  
  public static int bar_title = 0x7f0a00dd;
  
  public static int beginning = 0x7f0a00fc;
  
  public static int blocking = 0x7f0a0107;
  
  public static int bottom = 0x7f0a0109;
  
  public static int btn_exit = 0x7f0a012b;
  
  public static int btn_switch_camera = 0x7f0a0135;
  
  public static int btn_take_again = 0x7f0a0136;
  
  public static int btn_take_photo = 0x7f0a0137;
  
  public static int btn_toyger_audio = 0x7f0a0138;
  
  public static int btn_use_this = 0x7f0a0139;
  
  public static int buttonPanel = 0x7f0a013b;
  
  public static int cancel_action = 0x7f0a0142;
  
  public static int center = 0x7f0a014d;
  
  public static int center_horizontal = 0x7f0a0152;
  
  public static int center_vertical = 0x7f0a0153;
  
  public static int checkbox = 0x7f0a0170;
  
  public static int checked = 0x7f0a0171;
  
  public static int chronometer = 0x7f0a017a;
  
  public static int clamp = 0x7f0a01da;
  
  public static int clip_horizontal = 0x7f0a01e2;
  
  public static int clip_vertical = 0x7f0a01e3;
  
  public static int close_toyger_btn = 0x7f0a01ea;
  
  public static int close_toyger_icon = 0x7f0a01eb;
  
  public static int collapseActionView = 0x7f0a01ed;
  
  public static int comm_alert_button_1 = 0x7f0a01f1;
  
  public static int comm_alert_button_2 = 0x7f0a01f2;
  
  public static int comm_alert_cancel = 0x7f0a01f3;
  
  public static int comm_alert_confirm = 0x7f0a01f4;
  
  /**
   * A name that is a prefix of another sorts first, so comm_alert_confirm takes 0x01f4 and
   * comm_alert_confirm1 the next index, 0x01f5.
   */
  public static int comm_alert_confirm1 = 0x7f0a01f5;
  
  public static int comm_alert_message_text = 0x7f0a01f6;
  
  public static int comm_alert_title_text = 0x7f0a01f7;
  
  public static int comm_background_shadow = 0x7f0a01f8;
  
  public static int commit_again = 0x7f0a01fc;
  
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
  
  public static int dialog_button = 0x7f0a0280;
  
  public static int dialog_cancel = 0x7f0a0282;
  
  public static int dialog_message = 0x7f0a0289;
  
  public static int dialog_ok = 0x7f0a028c;
  
  public static int dialog_title = 0x7f0a0291;
  
  public static int disableHome = 0x7f0a0296;
  
  public static int divider = 0x7f0a029d;
  
  public static int dtf_ocr_goto_liveness_message = 0x7f0a02af;
  
  public static int dtf_ocr_goto_liveness_title = 0x7f0a02b0;
  
  public static int dtf_ocr_idcard_name_title = 0x7f0a02b1;
  
  public static int dtf_ocr_idcard_number_title = 0x7f0a02b2;
  
  public static int dtf_ocr_identity_error_request_tips = 0x7f0a02b3;
  
  public static int dtf_ocr_identity_error_request_title = 0x7f0a02b4;
  
  public static int dtf_ocr_identity_error_title = 0x7f0a02b5;
  
  public static int dtf_ocr_identity_recheck_tip = 0x7f0a02b6;
  
  public static int dtf_ocr_take_request = 0x7f0a02b7;
  
  public static int edit_identity_id = 0x7f0a02cb;
  
  public static int edit_identity_name = 0x7f0a02cc;
  
  public static int edit_next_step = 0x7f0a02ce;
  
  public static int edit_query = 0x7f0a02d2;
  
  public static int end = 0x7f0a031f;
  
  public static int end_padder = 0x7f0a0321;
  
  public static int enterAlways = 0x7f0a0325;
  
  public static int enterAlwaysCollapsed = 0x7f0a0326;
  
  public static int exitUntilCollapsed = 0x7f0a0346;
  
  public static int expand_activities_button = 0x7f0a0347;
  
  public static int expanded_menu = 0x7f0a034a;
  
  public static int face_common_tips = 0x7f0a034b;
  
  public static int face_notice_view = 0x7f0a034c;
  
  public static int fail_fragment = 0x7f0a034f;
  
  public static int fill = 0x7f0a0357;
  
  public static int fill_horizontal = 0x7f0a0358;
  
  public static int fill_vertical = 0x7f0a0359;
  
  public static int filled = 0x7f0a035a;
  
  public static int fixed = 0x7f0a0367;
  
  public static int fl_fragment_container = 0x7f0a03c2;
  
  public static int fl_webview_container = 0x7f0a03cc;
  
  public static int forever = 0x7f0a03e7;
  
  public static int fouce_view = 0x7f0a03e8;
  
  public static int foucs_big = 0x7f0a03e9;
  
  public static int foucs_small = 0x7f0a03ea;
  
  public static int ghost_view = 0x7f0a0416;
  
  public static int gone = 0x7f0a041d;
  
  public static int group_divider = 0x7f0a0424;
  
  public static int header = 0x7f0a044b;
  
  public static int header_left_button = 0x7f0a0453;
  
  public static int header_left_button_img = 0x7f0a0454;
  
  public static int header_left_button_text = 0x7f0a0455;
  
  public static int header_mid_layout = 0x7f0a0457;
  
  public static int header_nav_layout = 0x7f0a0458;
  
  public static int header_nav_view = 0x7f0a0459;
  
  public static int header_right_button = 0x7f0a045a;
  
  /**
   * Sits at 0x045b, between header_right_button (0x045a) and header_right_button_img (0x045c).
   * This is because '1' (0x31) sorts below '_' (0x5F) in character order.
   */
  public static int header_right_button1 = 0x7f0a045b;
  
  public static int header_right_button_img = 0x7f0a045c;
  
  public static int header_right_button_img1 = 0x7f0a045d;
  
  public static int header_right_button_text = 0x7f0a045e;
  
  public static int header_right_button_text1 = 0x7f0a045f;
  
  public static int header_right_textview = 0x7f0a0463;
  
  public static int header_search = 0x7f0a0464;
  
  public static int header_search_btn = 0x7f0a0465;
  
  public static int header_search_content_btn_del = 0x7f0a0466;
  
  public static int header_search_layout = 0x7f0a0467;
  
  public static int header_subtitle = 0x7f0a0468;
  
  public static int header_tab_layout = 0x7f0a0469;
  
  public static int header_title = 0x7f0a046a;
  
  public static int header_title_icon = 0x7f0a046b;
  
  public static int home = 0x7f0a047d;
  
  public static int homeAsUp = 0x7f0a047e;
  
  /**
   * Placed before icon (0x04e8) with the lower value 0x04db, because in character order 'O' (0x4F)
   * sorts below 'c' (0x63). Mixed-case names do not follow a case-blind alphabet.
   */
  public static int iOSLoadingView = 0x7f0a04db;
  
  public static int icon = 0x7f0a04e8;
  
  public static int icon_group = 0x7f0a050b;
  
  public static int identity_correct = 0x7f0a0513;
  
  public static int identity_demo_image = 0x7f0a0514;
  
  public static int identity_error = 0x7f0a0515;
  
  public static int identity_select = 0x7f0a0516;
  
  public static int identity_select_btn = 0x7f0a0517;
  
  public static int identity_select_type = 0x7f0a0518;
  
  public static int identity_tip = 0x7f0a0519;
  
  public static int identity_type = 0x7f0a051a;
  
  public static int ifRoom = 0x7f0a0523;
  
  public static int image = 0x7f0a0551;
  
  public static int img_ocr_identity_take_photo_require = 0x7f0a057f;
  
  public static int img_ocr_loading = 0x7f0a0580;
  
  public static int img_ocr_take_photo_require = 0x7f0a0581;
  
  public static int img_stage_idcard_back = 0x7f0a0583;
  
  public static int img_stage_idcard_front = 0x7f0a0584;
  
  public static int img_stage_livness = 0x7f0a0585;
  
  public static int indentity_card = 0x7f0a058d;
  
  public static int info = 0x7f0a0595;
  
  public static int input_identity_fragment = 0x7f0a059a;
  
  public static int input_info_fragment = 0x7f0a059b;
  
  public static int interpret_desc = 0x7f0a05a3;
  
  public static int interpret_desc_iconfont = 0x7f0a05a4;
  
  public static int interpret_desc_unit = 0x7f0a05a5;
  
  public static int interpret_title = 0x7f0a05a7;
  
  public static int invisible = 0x7f0a05a8;
  
  public static int italic = 0x7f0a05af;
  
  public static int item_touch_helper_previous_elevation = 0x7f0a05d3;
  
  /**
   * The step from item_touch_helper_previous_elevation at 0x05d3 to 0x0774 here is 417 entries.
   * The fields of this class cover only scattered parts of the index range.
   */
  public static int iv_custom_icon = 0x7f0a0774;
  
  public static int iv_notice_icon = 0x7f0a078e;
  
  public static int iv_red_point = 0x7f0a0795;
  
  public static int iv_tip = 0x7f0a07a4;
  
  public static int iv_toyger_audio_icon = 0x7f0a07a5;
  
  public static int know = 0x7f0a07b5;
  
  public static int labeled = 0x7f0a07b7;
  
  public static int left = 0x7f0a07e3;
  
  public static int line1 = 0x7f0a07f8;
  
  public static int line3 = 0x7f0a07fa;
  
  public static int listMode = 0x7f0a0805;
  
  public static int list_item = 0x7f0a0810;
  
  public static int ll_container = 0x7f0a09d2;
  
  public static int ll_notice = 0x7f0a09e6;
  
  public static int loading_title_bar = 0x7f0a0a06;
  
  public static int loading_view = 0x7f0a0a07;
  
  public static int make_choice_and_status_fragment = 0x7f0a0a3e;
  
  public static int make_choice_photo_fragment = 0x7f0a0a3f;
  
  public static int manual_verify = 0x7f0a0a41;
  
  public static int masked = 0x7f0a0a44;
  
  public static int media_actions = 0x7f0a0a5c;
  
  public static int message = 0x7f0a0a5e;
  
  public static int messageCode = 0x7f0a0a5f;
  
  public static int message_box_overlay = 0x7f0a0a61;
  
  public static int middle = 0x7f0a0a65;
  
  public static int mini = 0x7f0a0a6c;
  
  public static int mirror = 0x7f0a0a6d;
  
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
  
  /**
   * The ocr_ fields form one unbroken run of 41 indices, from 0x0aed here through 0x0b15 on
   * ocr_taken_picture_img.
   */
  public static int ocr_alert_exit_identity = 0x7f0a0aed;
  
  public static int ocr_alert_retry_identitiy = 0x7f0a0aee;
  
  public static int ocr_close_shark_img = 0x7f0a0aef;
  
  public static int ocr_comm_back_button = 0x7f0a0af0;
  
  public static int ocr_comm_back_icon = 0x7f0a0af1;
  
  public static int ocr_comm_next_button = 0x7f0a0af2;
  
  public static int ocr_do_take_picture = 0x7f0a0af3;
  
  public static int ocr_exit_alert_overlay = 0x7f0a0af4;
  
  public static int ocr_guide_stage_view = 0x7f0a0af5;
  
  public static int ocr_idcard_infos_page = 0x7f0a0af6;
  
  public static int ocr_identity_error_message = 0x7f0a0af7;
  
  public static int ocr_identity_error_overlay = 0x7f0a0af8;
  
  public static int ocr_identity_error_page = 0x7f0a0af9;
  
  public static int ocr_identity_error_page_close = 0x7f0a0afa;
  
  public static int ocr_identity_error_retry = 0x7f0a0afb;
  
  public static int ocr_identity_error_title = 0x7f0a0afc;
  
  public static int ocr_identity_info_idcard = 0x7f0a0afd;
  
  public static int ocr_identity_info_name = 0x7f0a0afe;
  
  public static int ocr_identity_net_error_overlay = 0x7f0a0aff;
  
  public static int ocr_loading_overlay = 0x7f0a0b00;
  
  public static int ocr_loading_tips = 0x7f0a0b01;
  
  public static int ocr_photo_rect = 0x7f0a0b02;
  
  public static int ocr_stage_line_left = 0x7f0a0b03;
  
  public static int ocr_stage_line_right = 0x7f0a0b04;
  
  public static int ocr_take_photo_bottom_tips = 0x7f0a0b05;
  
  public static int ocr_take_photo_button_retry_confirm = 0x7f0a0b06;
  
  public static int ocr_take_photo_close = 0x7f0a0b07;
  
  public static int ocr_take_photo_confirm = 0x7f0a0b08;
  
  public static int ocr_take_photo_img_content = 0x7f0a0b09;
  
  public static int ocr_take_photo_rect_frame_tips = 0x7f0a0b0a;
  
  public static int ocr_take_photo_rect_mask = 0x7f0a0b0b;
  
  public static int ocr_take_photo_require_button = 0x7f0a0b0c;
  
  public static int ocr_take_photo_require_close = 0x7f0a0b0d;
  
  public static int ocr_take_photo_require_overlay = 0x7f0a0b0e;
  
  public static int ocr_take_photo_require_page = 0x7f0a0b0f;
  
  public static int ocr_take_photo_retry = 0x7f0a0b10;
  
  public static int ocr_take_photo_shark = 0x7f0a0b11;
  
  public static int ocr_take_photo_surface_view = 0x7f0a0b12;
  
  public static int ocr_take_photo_take_button = 0x7f0a0b13;
  
  public static int ocr_take_photo_top_tips = 0x7f0a0b14;
  
  public static int ocr_taken_picture_img = 0x7f0a0b15;
  
  public static int off = 0x7f0a0b16;
  
  public static int on = 0x7f0a0b18;
  
  public static int other = 0x7f0a0b2f;
  
  public static int outline = 0x7f0a0b33;
  
  public static int packed = 0x7f0a0b38;
  
  public static int parallax = 0x7f0a0b3a;
  
  public static int parent = 0x7f0a0b3b;
  
  public static int parentPanel = 0x7f0a0b3c;
  
  public static int parent_matrix = 0x7f0a0b3e;
  
  public static int passport = 0x7f0a0b3f;
  
  public static int pay_web_title = 0x7f0a0b43;
  
  public static int pay_web_view = 0x7f0a0b44;
  
  public static int percent = 0x7f0a0b4d;
  
  public static int permission_toast_view = 0x7f0a0b4e;
  
  public static int pin = 0x7f0a0b53;
  
  public static int popup_item_text = 0x7f0a0b63;
  
  public static int preview_image = 0x7f0a0b70;
  
  public static int preview_image_layout = 0x7f0a0b71;
  
  public static int process_loading_text = 0x7f0a0b75;
  
  public static int progress_circular = 0x7f0a0b80;
  
  public static int progress_horizontal = 0x7f0a0b81;
  
  public static int radio = 0x7f0a0b9e;
  
  public static int rect_view = 0x7f0a0bb5;
  
  public static int rect_view_container = 0x7f0a0bb6;
  
  public static int reentry_permit = 0x7f0a0bc3;
  
  public static int repeat = 0x7f0a0bcc;
  
  public static int right = 0x7f0a0bd1;
  
  public static int right_icon = 0x7f0a0bd5;
  
  public static int right_side = 0x7f0a0bd8;
  
  public static int rl_eldly = 0x7f0a0c07;
  
  public static int rl_id_no = 0x7f0a0c0c;
  
  public static int rl_name = 0x7f0a0c11;
  
  public static int rl_permission_toast = 0x7f0a0c13;
  
  public static int save_non_transition_alpha = 0x7f0a0c65;
  
  public static int scan_progress = 0x7f0a0c75;
  
  public static int screen = 0x7f0a0c77;
  
  public static int screen_main_frame = 0x7f0a0c78;
  
  /**
   * A bare name precedes its longer forms: scroll is 0x0c7d and scrollIndicatorDown 0x0c7e. The
   * capital 'I' (0x49) and 'V' (0x56) put scrollIndicatorUp and scrollView (0x0c80) ahead of
   * scrollable (0x0c82).
   */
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
  
  public static int spread = 0x7f0a0d3b;
  
  public static int spread_inside = 0x7f0a0d3c;
  
  public static int src_atop = 0x7f0a0d41;
  
  public static int src_in = 0x7f0a0d42;
  
  public static int src_over = 0x7f0a0d43;
  
  public static int start = 0x7f0a0d4e;
  
  public static int status_bar_latest_event_content = 0x7f0a0d59;
  
  public static int stretch = 0x7f0a0d60;
  
  public static int stub_notice = 0x7f0a0d61;
  
  public static int submenuarrow = 0x7f0a0d6b;
  
  public static int submit_area = 0x7f0a0d6c;
  
  public static int success_fragment = 0x7f0a0d6d;
  
  public static int surface_camera = 0x7f0a0d6e;
  
  public static int surface_camerra_view_camera_surface = 0x7f0a0d6f;
  
  public static int tabMode = 0x7f0a0d8f;
  
  public static int tag_accessibility_actions = 0x7f0a0d9e;
  
  public static int tag_accessibility_clickable_spans = 0x7f0a0d9f;
  
  public static int tag_accessibility_heading = 0x7f0a0da0;
  
  public static int tag_accessibility_pane_title = 0x7f0a0da1;
  
  public static int tag_screen_reader_focusable = 0x7f0a0da8;
  
  public static int tag_transition_group = 0x7f0a0dab;
  
  public static int tag_unhandled_key_event_manager = 0x7f0a0dac;
  
  public static int tag_unhandled_key_listeners = 0x7f0a0dad;
  
  public static int taiwan_cell_syndrome = 0x7f0a0db1;
  
  public static int take_ic = 0x7f0a0db2;
  
  public static int take_photo_fragment = 0x7f0a0db4;
  
  public static int take_photo_screen_frame = 0x7f0a0db5;
  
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
  
  public static int title_back = 0x7f0a0e09;
  
  public static int title_close = 0x7f0a0e0f;
  
  public static int title_template = 0x7f0a0e1a;
  
  public static int toger_main_scan_frame = 0x7f0a0e23;
  
  public static int top = 0x7f0a0e28;
  
  public static int topPanel = 0x7f0a0e2d;
  
  public static int touch_outside = 0x7f0a0e32;
  
  public static int toyger_camera_container = 0x7f0a0e33;
  
  public static int toyger_face_circle_hole_view = 0x7f0a0e34;
  
  public static int toyger_face_eye_loading_page = 0x7f0a0e35;
  
  public static int toyger_main_page = 0x7f0a0e36;
  
  public static int toyger_photinus_container = 0x7f0a0e37;
  
  public static int transition_current_scene = 0x7f0a0e3f;
  
  public static int transition_layout_save = 0x7f0a0e40;
  
  public static int transition_position = 0x7f0a0e41;
  
  public static int transition_scene_layoutid_cache = 0x7f0a0e42;
  
  public static int transition_transform = 0x7f0a0e43;
  
  /**
   * Among the tv names, the camel-case ones run from tvAgree at 0x0e63 up to tvVerifyTips at
   * 0x1119. The tv_ names start afterwards at 0x1138, since capital letters sort below '_' (0x5F).
   */
  public static int tvAgree = 0x7f0a0e63;
  
  public static int tvDisagree = 0x7f0a0eed;
  
  public static int tvIntentContent = 0x7f0a0f75;
  
  public static int tvIntentTitle = 0x7f0a0f76;
  
  public static int tvTip = 0x7f0a10ea;
  
  public static int tvTitle = 0x7f0a10ee;
  
  public static int tvVerifyTips = 0x7f0a1119;
  
  public static int tv_alipay_auth = 0x7f0a1138;
  
  public static int tv_done_tip = 0x7f0a115d;
  
  public static int tv_fail_reason = 0x7f0a1165;
  
  public static int tv_for_help = 0x7f0a116f;
  
  public static int tv_id_content = 0x7f0a117b;
  
  public static int tv_id_no = 0x7f0a117c;
  
  public static int tv_manual_auth = 0x7f0a1197;
  
  public static int tv_minor_agreed_take_content = 0x7f0a119b;
  
  public static int tv_name = 0x7f0a119e;
  
  public static int tv_name_content = 0x7f0a119f;
  
  public static int tv_next = 0x7f0a11a2;
  
  public static int tv_upload_one = 0x7f0a11e3;
  
  public static int txt_content = 0x7f0a11f5;
  
  public static int txt_exit = 0x7f0a11f6;
  
  public static int txt_notice = 0x7f0a11fc;
  
  public static int txt_stage_idcard_back = 0x7f0a11fe;
  
  public static int txt_stage_idcard_front = 0x7f0a11ff;
  
  public static int txt_stage_livness = 0x7f0a1200;
  
  public static int txt_title = 0x7f0a1201;
  
  public static int txv_identity_tips_line_1 = 0x7f0a1204;
  
  public static int txv_step = 0x7f0a120d;
  
  public static int unchecked = 0x7f0a1216;
  
  public static int uniform = 0x7f0a1217;
  
  public static int unlabeled = 0x7f0a1218;
  
  public static int up = 0x7f0a121a;
  
  public static int update_flag = 0x7f0a121b;
  
  public static int upload_btn = 0x7f0a121c;
  
  public static int uploading_progress = 0x7f0a121d;
  
  public static int uploading_tips = 0x7f0a121e;
  
  public static int useLogo = 0x7f0a121f;
  
  /**
   * Entry 0x1337 shows indices well past 0x0fff. These still fit the 16-bit entry part of the
   * packed value, which can reach 0xffff before it would spill into the type byte.
   */
  public static int view_offset_helper = 0x7f0a1337;
  
  public static int visible = 0x7f0a1353;
  
  public static int web_progress_bar = 0x7f0a1391;
  
  public static int withText = 0x7f0a1398;
  
  public static int wrap = 0x7f0a139a;
  
  /**
   * The highest value in the class, entry index 0x139b or 5019, and the last name in character
   * order. It is one above wrap (0x139a), whose name is its prefix.
   */
  public static int wrap_content = 0x7f0a139b;
  
  /**
   * An empty private constructor, so no instance can be made from outside the class; the fields
   * are reached only through the class name.
   */
  private R$id() {}
}
