/*
 * Maps several hundred names to fixed int values, one public static field per name, with no logic
 * of its own; nothing in the class reads these fields, so their meaning comes only from the code
 * that reads them elsewhere. Every literal begins with 0x7f0a and differs only in its low 16 bits,
 * running from 0x7f0a0000 at the top to 0x7f0a13a0 at the bottom. The private constructor means
 * callers never create an instance and only read the static fields through the class name. Names
 * are case-sensitive, so pairs such as BOTTOM and bottom are separate fields with separate values.
 */
package com.zentezo.heiye.mine;

/**
 * The class is final and has only a private constructor, so it can be neither subclassed nor
 * instantiated from outside. The dollar sign is a legal identifier character, so this top-level
 * class is written R$id in source, for example R$id.ALT, and not R.id.
 */
public final class R$id {
  /**
   * This is the only constructor and it is private and empty. Code outside the class cannot write
   * new R$id(), which leaves static access as the only way to use the fields.
   */
  private R$id() {
  }
  /**
   * The fields are static but not final, so Java does not treat them as constant expressions. A
   * switch case label cannot use one, and other classes read the current field value at run time
   * instead of having the number copied in. Assigning to one changes it for every later reader
   * that loads the same class. As a worked number, 0x7f0a0000 is 2131361792 in decimal, which fits
   * in an int with room to spare.
   */
  public static int ALT = 0x7f0a0000;

  public static int BLOCK = 0x7f0a0001;

  public static int BOTH = 0x7f0a0002;

  public static int BOTTOM = 0x7f0a0003;

  public static int BOTTOM_END = 0x7f0a0004;

  public static int BOTTOM_START = 0x7f0a0005;

  /**
   * Backward takes 0x7f0a0006, which ends a run from ALT at 0x7f0a0000 with no gaps: ALT, BLOCK,
   * BOTH, BOTTOM, BOTTOM_END, BOTTOM_START, Backward, seven values in all.
   */
  public static int Backward = 0x7f0a0006;

  /**
   * The value jumps from 0x7f0a0006 to 0x7f0a0019 here, skipping 0x07 through 0x18, which is
   * eighteen unused numbers in this class. The values are therefore not dense, and code must not
   * derive one field from another by adding a fixed offset.
   */
  public static int BaseQuickAdapter_dragging_support = 0x7f0a0019;

  public static int BaseQuickAdapter_footer_id = 0x7f0a001a;

  public static int BaseQuickAdapter_header_id = 0x7f0a001b;

  public static int BaseQuickAdapter_swiping_support = 0x7f0a001c;

  public static int BaseQuickAdapter_viewholder_support = 0x7f0a001d;

  /**
   * CTRL is 0x7f0a001e and the next field, FILL, is 0x7f0a0020. No field here holds 0x7f0a001f,
   * another example of a gap between neighbours.
   */
  public static int CTRL = 0x7f0a001e;

  /**
   * FILL (0x7f0a0020) is a different field from lowercase fill further down (0x7f0a0357). Java
   * compares identifiers case-sensitively, so swapping one for the other compiles without
   * complaint but yields a different number.
   */
  public static int FILL = 0x7f0a0020;

  public static int FUNCTION = 0x7f0a0021;

  public static int FixedBehind = 0x7f0a0022;

  public static int FixedFront = 0x7f0a0023;

  public static int Forward = 0x7f0a0024;

  public static int IM = 0x7f0a0025;

  public static int ImageButton = 0x7f0a0026;

  public static int LEFT = 0x7f0a0027;

  public static int LIVE = 0x7f0a0028;

  public static int LTR = 0x7f0a0029;

  public static int META = 0x7f0a002f;

  public static int MatchLayout = 0x7f0a0030;

  /**
   * NONE is 0x7f0a0033, while the lowercase none further down is 0x7f0a0ae0. The two names differ
   * only in letter case but hold unrelated values.
   */
  public static int NONE = 0x7f0a0033;

  /**
   * NORMAL (0x7f0a0034) and lowercase normal (0x7f0a0ae1) are two fields. Picking the wrong case
   * silently gives a different int.
   */
  public static int NORMAL = 0x7f0a0034;

  public static int NO_DEBUG = 0x7f0a0035;

  public static int RIGHT = 0x7f0a0037;

  public static int SELECT = 0x7f0a0038;

  public static int SHIFT = 0x7f0a0039;

  public static int SHOW_ALL = 0x7f0a003a;

  public static int SHOW_PATH = 0x7f0a003b;

  public static int SHOW_PROGRESS = 0x7f0a003c;

  public static int STROKE = 0x7f0a003d;

  public static int SYM = 0x7f0a003e;

  public static int Scale = 0x7f0a003f;

  /**
   * TOP, TOP_END and TOP_START occupy 0x7f0a0042, 0x7f0a0043 and 0x7f0a0044 in a row. The
   * lowercase top is separate, at 0x7f0a0e28.
   */
  public static int TOP = 0x7f0a0042;

  public static int TOP_END = 0x7f0a0043;

  public static int TOP_START = 0x7f0a0044;

  public static int TRIANGLE = 0x7f0a0045;

  public static int TTB = 0x7f0a0046;

  /**
   * TextView here is an int field holding 0x7f0a0047, and it is distinct from lowercase-initial
   * textView at 0x7f0a0de2.
   */
  public static int TextView = 0x7f0a0047;

  public static int Translate = 0x7f0a0048;

  /**
   * ZFACE_FILL and ZFACE_STROKE are the last names here that start with a capital letter. Names
   * beginning with a capital come first in the file, consistent with capital letters having lower
   * character codes than small ones.
   */
  public static int ZFACE_FILL = 0x7f0a004c;

  public static int ZFACE_STROKE = 0x7f0a004d;

  /**
   * The lowercase-initial names start here, and their values carry on upward from the 0x7f0a004d
   * of ZFACE_STROKE, beginning at 0x7f0a004f.
   */
  public static int about_header = 0x7f0a004f;

  public static int about_logo = 0x7f0a0050;

  public static int about_mark = 0x7f0a0051;

  public static int about_open_live = 0x7f0a0052;

  public static int about_tv_version = 0x7f0a0053;

  public static int about_upgrade = 0x7f0a0054;

  public static int accelerate = 0x7f0a0058;

  public static int accessibility_action_clickable_span = 0x7f0a0059;

  /**
   * The accessibility_custom_action_N fields follow text order, not numeric order. _0 is
   * 0x7f0a005a and _1 is 0x7f0a005b, then _10 through _19 take 0x7f0a005c to 0x7f0a0065, and only
   * after them comes _2 at 0x7f0a0066.
   */
  public static int accessibility_custom_action_0 = 0x7f0a005a;

  public static int accessibility_custom_action_1 = 0x7f0a005b;

  /**
   * Because _10 sorts right after _1 as text, it gets 0x7f0a005c, one above _1. The numeric suffix
   * therefore cannot be turned into a value: _2 is not _1 + 1 but _1 + 11 (0x66 - 0x5b = 0x0b).
   */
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
   * Suffix _2 is 0x7f0a0066, and _20 through _29 follow it, so _3 lands at 0x7f0a0071. Code that
   * needs action N should read the named field rather than compute from _0.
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

  /**
   * In the same pattern, _3 is followed by _30 and _31, then _4 at 0x7f0a0074 through _9 at
   * 0x7f0a0079. That gives 32 fields from _0 to _31 filling 0x7f0a005a to 0x7f0a0079 with no gap.
   */
  public static int accessibility_custom_action_3 = 0x7f0a0071;

  public static int accessibility_custom_action_30 = 0x7f0a0072;

  public static int accessibility_custom_action_31 = 0x7f0a0073;

  public static int accessibility_custom_action_4 = 0x7f0a0074;

  public static int accessibility_custom_action_5 = 0x7f0a0075;

  public static int accessibility_custom_action_6 = 0x7f0a0076;

  public static int accessibility_custom_action_7 = 0x7f0a0077;

  public static int accessibility_custom_action_8 = 0x7f0a0078;

  public static int accessibility_custom_action_9 = 0x7f0a0079;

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

  public static int active = 0x7f0a008d;

  public static int activity_chooser_view_content = 0x7f0a0091;

  public static int ad_image = 0x7f0a0093;

  public static int adapter_item_tag_inside_screen = 0x7f0a0094;

  public static int adapter_item_tag_key = 0x7f0a0095;

  public static int add = 0x7f0a0096;

  public static int afterDescendants = 0x7f0a0098;

  public static int agelayout = 0x7f0a0099;

  public static int album_button = 0x7f0a00ad;

  public static int album_cover = 0x7f0a00ae;

  public static int album_list = 0x7f0a00af;

  public static int album_name = 0x7f0a00b0;

  public static int alertTitle = 0x7f0a00b1;

  public static int aligned = 0x7f0a00b2;

  public static int all = 0x7f0a00b3;

  public static int always = 0x7f0a00b5;

  public static int alwaysScroll = 0x7f0a00b6;

  public static int androidx_compose_ui_view_composition_context = 0x7f0a00b7;

  public static int animateToEnd = 0x7f0a00b8;

  public static int animateToStart = 0x7f0a00b9;

  public static int anyRtl = 0x7f0a00bb;

  public static int appBarLayout = 0x7f0a00bd;

  public static int applog_tag_ignore = 0x7f0a00be;

  public static int applog_tag_view_exposure_observe_flag = 0x7f0a00bf;

  public static int applog_tag_view_id = 0x7f0a00c0;

  public static int applog_tag_view_name = 0x7f0a00c1;

  public static int arc = 0x7f0a00c2;

  public static int asConfigured = 0x7f0a00c3;

  public static int async = 0x7f0a00c6;

  public static int attentionButtonView = 0x7f0a00c8;

  public static int auto = 0x7f0a00c9;

  public static int autoComplete = 0x7f0a00ca;

  public static int autoCompleteToEnd = 0x7f0a00cb;

  public static int autoCompleteToStart = 0x7f0a00cc;

  public static int back_btn = 0x7f0a00d2;

  public static int background = 0x7f0a00d4;

  /**
   * bannerImageview, bannerView and bannerview are three separate fields. bannerView is 0x7f0a00db
   * and bannerview, differing only in the case of one letter, is the next number, 0x7f0a00dc.
   */
  public static int bannerImageview = 0x7f0a00da;

  public static int bannerView = 0x7f0a00db;

  /**
   * This lowercase bannerview (0x7f0a00dc) is easy to mistake for bannerView on the line above
   * (0x7f0a00db). The compiler accepts either, so a typo changes the value without an error.
   */
  public static int bannerview = 0x7f0a00dc;

  public static int bar_title = 0x7f0a00dd;

  public static int barrier = 0x7f0a00de;

  public static int baseInfoBirthday = 0x7f0a00e1;

  public static int baseInfoCity = 0x7f0a00e2;

  public static int baseInfoId = 0x7f0a00e3;

  public static int baseInfoSignture = 0x7f0a00e4;

  public static int base_btn_douban = 0x7f0a00e5;

  public static int base_btn_cylavik = 0x7f0a00e6;

  public static int base_btn_qq = 0x7f0a00e7;

  public static int base_btn_qzone = 0x7f0a00e8;

  public static int base_btn_sinaweibo = 0x7f0a00e9;

  public static int base_btn_tencentweibo = 0x7f0a00ea;

  public static int base_btn_url = 0x7f0a00eb;

  public static int base_btn_wechat = 0x7f0a00ec;

  public static int base_btn_wechatmoments = 0x7f0a00ed;

  public static int base_img_to_load = 0x7f0a00ee;

  public static int base_live_popup_layout = 0x7f0a00ef;

  public static int base_live_popup_shadow_layout = 0x7f0a00f0;

  public static int base_refresh_load_recycler_view = 0x7f0a00f1;

  public static int base_tag_first = 0x7f0a00f2;

  public static int base_tag_for_list_item_type = 0x7f0a00f3;

  public static int base_tag_second = 0x7f0a00f4;

  public static int base_tag_shade_view_4_pop = 0x7f0a00f5;

  public static int baseinfoContent = 0x7f0a00f6;

  public static int baseinfoTitle = 0x7f0a00f7;

  public static int baseline = 0x7f0a00f8;

  public static int beforeDescendants = 0x7f0a00fa;

  public static int beginning = 0x7f0a00fc;

  public static int big_loading_pic = 0x7f0a0102;

  public static int bitmap = 0x7f0a0103;

  public static int blocking = 0x7f0a0107;

  public static int blocksDescendants = 0x7f0a0108;

  /**
   * Lowercase bottom is 0x7f0a0109, while BOTTOM near the top is 0x7f0a0003.
   */
  public static int bottom = 0x7f0a0109;

  public static int bounce = 0x7f0a010c;

  public static int btnConfirm = 0x7f0a0111;

  public static int btnGoHomeTab = 0x7f0a0113;

  public static int btnGotoScore = 0x7f0a0114;

  public static int btnNobleExclusiveEntrance = 0x7f0a0118;

  public static int btnPersonalInfo = 0x7f0a0119;

  public static int btnPrivateChat = 0x7f0a011b;

  public static int btnThirdInfo = 0x7f0a0121;

  public static int btn_alert_cancel = 0x7f0a0124;

  public static int btn_alert_ok = 0x7f0a0125;

  public static int btn_back = 0x7f0a0126;

  public static int btn_clear = 0x7f0a0127;

  public static int btn_confirm = 0x7f0a0128;

  public static int btn_copy = 0x7f0a0129;

  public static int btn_create_playlist = 0x7f0a012a;

  public static int btn_exit = 0x7f0a012b;

  public static int btn_login = 0x7f0a012d;

  public static int btn_next = 0x7f0a012e;

  public static int btn_save = 0x7f0a0132;

  public static int btn_send = 0x7f0a0133;

  public static int btn_startdiag = 0x7f0a0134;

  public static int btn_switch_camera = 0x7f0a0135;

  public static int btn_take_again = 0x7f0a0136;

  public static int btn_take_photo = 0x7f0a0137;

  public static int btn_toyger_audio = 0x7f0a0138;

  public static int btn_use_this = 0x7f0a0139;

  public static int business_license_layout = 0x7f0a013a;

  public static int buttonPanel = 0x7f0a013b;

  public static int bv_net_check = 0x7f0a013c;

  public static int bv_qrcode_scan = 0x7f0a013d;

  public static int camera = 0x7f0a0140;

  public static int camera_view = 0x7f0a0141;

  public static int cancel_action = 0x7f0a0142;

  public static int cancel_button = 0x7f0a0143;

  public static int cancel_iftv = 0x7f0a0144;

  /**
   * cardView (0x7f0a0145) and card_view (0x7f0a0146) are adjacent but distinct. They differ only
   * by the underscore and case.
   */
  public static int cardView = 0x7f0a0145;

  public static int card_view = 0x7f0a0146;

  public static int cbLoopViewPager = 0x7f0a0149;

  public static int cbShadownDown = 0x7f0a014a;

  public static int cbShadownTop = 0x7f0a014b;

  public static int center = 0x7f0a014d;

  public static int centerCrop = 0x7f0a014e;

  public static int centerInside = 0x7f0a014f;

  public static int center_horizontal = 0x7f0a0152;

  public static int center_vertical = 0x7f0a0153;

  public static int chain = 0x7f0a0156;

  public static int chains = 0x7f0a0157;

  public static int channel_logo = 0x7f0a015d;

  public static int chat_skill_list = 0x7f0a0167;

  public static int check_men = 0x7f0a016e;

  public static int check_women = 0x7f0a016f;

  public static int checkbox = 0x7f0a0170;

  public static int checked = 0x7f0a0171;

  public static int chip = 0x7f0a0172;

  /**
   * chip1, chip2 and chip3 take the consecutive values 0x7f0a0173 to 0x7f0a0175, following chip at
   * 0x7f0a0172 and followed by chip_group at 0x7f0a0176.
   */
  public static int chip1 = 0x7f0a0173;

  public static int chip2 = 0x7f0a0174;

  public static int chip3 = 0x7f0a0175;

  public static int chip_group = 0x7f0a0176;

  public static int chronometer = 0x7f0a017a;

  public static int circle = 0x7f0a017b;

  public static int circle_center = 0x7f0a017c;

  public static int circle_square = 0x7f0a017d;

  public static int clBubbleBg = 0x7f0a0187;

  public static int clCommentContent = 0x7f0a018e;

  public static int clContainer = 0x7f0a0191;

  public static int clContentView = 0x7f0a0193;

  public static int clElfContainer = 0x7f0a0197;

  public static int clLoading = 0x7f0a01b2;

  public static int clOperate = 0x7f0a01b5;

  public static int clRocketLaunchContainer = 0x7f0a01bf;

  public static int clRoot = 0x7f0a01c1;

  public static int clRootView = 0x7f0a01c4;

  public static int clTitleBar = 0x7f0a01cb;

  public static int cl_clear = 0x7f0a01d2;

  public static int cl_completed = 0x7f0a01d3;

  public static int cl_error_layout = 0x7f0a01d4;

  public static int cl_light = 0x7f0a01d5;

  public static int cl_root_view = 0x7f0a01d8;

  public static int cl_title_bar = 0x7f0a01d9;

  public static int clamp = 0x7f0a01da;

  public static int clear_text = 0x7f0a01db;

  public static int click = 0x7f0a01dd;

  public static int clickRemove = 0x7f0a01de;

  public static int clip_horizontal = 0x7f0a01e2;

  public static int clip_vertical = 0x7f0a01e3;

  public static int clockwise = 0x7f0a01e4;

  public static int closeRelationCarouseView = 0x7f0a01e5;

  public static int closeRelationItemBehindView = 0x7f0a01e6;

  public static int closeRelationItemFrontView = 0x7f0a01e7;

  public static int close_button = 0x7f0a01e9;

  public static int close_toyger_btn = 0x7f0a01ea;

  public static int close_toyger_icon = 0x7f0a01eb;

  public static int close_tv = 0x7f0a01ec;

  public static int collapseActionView = 0x7f0a01ed;

  public static int column = 0x7f0a01ee;

  public static int column_reverse = 0x7f0a01ef;

  public static int comm_alert_button_1 = 0x7f0a01f1;

  public static int comm_alert_button_2 = 0x7f0a01f2;

  public static int comm_alert_cancel = 0x7f0a01f3;

  public static int comm_alert_confirm = 0x7f0a01f4;

  public static int comm_alert_confirm1 = 0x7f0a01f5;

  public static int comm_alert_message_text = 0x7f0a01f6;

  public static int comm_alert_title_text = 0x7f0a01f7;

  public static int comm_background_shadow = 0x7f0a01f8;

  public static int comment_tool_bar_layout = 0x7f0a01fb;

  public static int commit_again = 0x7f0a01fc;

  public static int common = 0x7f0a01fd;

  public static int common_dialog_title_line = 0x7f0a01fe;

  public static int common_item_view_gift_reward = 0x7f0a01ff;

  public static int common_list_dialog_item = 0x7f0a0200;

  public static int common_list_dialog_item_checkbox = 0x7f0a0201;

  public static int common_live_up_mic_portrait_bound_url = 0x7f0a0202;

  public static int common_tab_item_image_view_tag_id = 0x7f0a0203;

  public static int common_users_empty_tip = 0x7f0a0204;

  public static int compose_view_saveable_id_tag = 0x7f0a020b;

  public static int confirm_button = 0x7f0a020c;

  public static int confirm_result_container = 0x7f0a020d;

  public static int consume_window_insets_tag = 0x7f0a020e;

  public static int container = 0x7f0a020f;

  public static int container_float_global = 0x7f0a0210;

  public static int container_progress = 0x7f0a0212;

  public static int content = 0x7f0a0214;

  public static int contentPanel = 0x7f0a0215;

  public static int contentView = 0x7f0a0217;

  public static int contentViewRoot = 0x7f0a0218;

  public static int content_container = 0x7f0a0219;

  public static int content_edit = 0x7f0a021a;

  public static int content_preview = 0x7f0a021c;

  public static int contiguous = 0x7f0a0220;

  public static int coordinator = 0x7f0a0223;

  public static int coordinatorLayout = 0x7f0a0224;

  public static int cos = 0x7f0a0225;

  public static int countdownGroup = 0x7f0a0229;

  public static int countdownPhaseLabel = 0x7f0a022a;

  public static int countdownRoundLayout = 0x7f0a022b;

  public static int countdownRoundNumberText = 0x7f0a022c;

  public static int countdownRoundPrefixText = 0x7f0a022d;

  public static int countdownRoundSuffixText = 0x7f0a022e;

  public static int countdownSeconds = 0x7f0a022f;

  public static int counterclockwise = 0x7f0a0230;

  public static int country_code = 0x7f0a0231;

  public static int country_code_line = 0x7f0a0232;

  public static int country_name = 0x7f0a0233;

  public static int cpv = 0x7f0a0237;

  public static int cropImageView = 0x7f0a0238;

  public static int crop_container = 0x7f0a0239;

  public static int crop_mask_view = 0x7f0a023a;

  public static int crop_view = 0x7f0a023b;

  public static int crop_view_container = 0x7f0a023c;

  public static int curr_fps_info = 0x7f0a0241;

  public static int custom = 0x7f0a0242;

  public static int customPanel = 0x7f0a0243;

  public static int cut = 0x7f0a0244;

  public static int cvMyPersonalAvatar = 0x7f0a0247;

  public static int dataBinding = 0x7f0a0248;

  public static int date_picker = 0x7f0a0249;

  public static int date_picker_actions = 0x7f0a024a;

  public static int date_picker_day_list = 0x7f0a024b;

  public static int date_picker_month_list = 0x7f0a024c;

  public static int date_picker_year_list = 0x7f0a024d;

  public static int day = 0x7f0a0252;

  public static int decelerate = 0x7f0a0260;

  public static int decelerateAndComplete = 0x7f0a0261;

  public static int decor_content_parent = 0x7f0a0262;

  public static int defaultPosition = 0x7f0a0263;

  public static int default_activity_button = 0x7f0a0264;

  public static int default_item_city_name_tv = 0x7f0a0265;

  public static int delete_text = 0x7f0a0266;

  public static int deltaRelative = 0x7f0a0267;

  public static int design_bottom_sheet = 0x7f0a0268;

  public static int design_menu_item_action_area = 0x7f0a0269;

  public static int design_menu_item_action_area_stub = 0x7f0a026a;

  public static int design_menu_item_text = 0x7f0a026b;

  public static int design_navigation_view = 0x7f0a026c;

  public static int dev_back = 0x7f0a026d;

  public static int dev_bottom_seek_progress = 0x7f0a026e;

  public static int dev_btn_start = 0x7f0a026f;

  public static int dev_current = 0x7f0a0270;

  public static int dev_layout_bottom = 0x7f0a0271;

  public static int dev_loading = 0x7f0a0272;

  public static int dev_retry_btn = 0x7f0a0273;

  public static int dev_retry_layout = 0x7f0a0274;

  public static int dev_thumb = 0x7f0a0275;

  public static int dev_tiny_video = 0x7f0a0276;

  public static int dev_total = 0x7f0a0277;

  public static int device_style = 0x7f0a0278;

  public static int devider_vertical = 0x7f0a0279;

  public static int diag_scrollview = 0x7f0a027a;

  /**
   * dialogButton1 to dialogButton3 are consecutive, 0x7f0a027b to 0x7f0a027d. Here, unlike the
   * accessibility actions, each suffix step is also a step of one in value, because there are only
   * single digits.
   */
  public static int dialogButton1 = 0x7f0a027b;

  public static int dialogButton2 = 0x7f0a027c;

  public static int dialogButton3 = 0x7f0a027d;

  public static int dialogConfirm = 0x7f0a027e;

  public static int dialog_apk_info = 0x7f0a027f;

  public static int dialog_button = 0x7f0a0280;

  public static int dialog_buttons_layout = 0x7f0a0281;

  public static int dialog_cancel = 0x7f0a0282;

  public static int dialog_close = 0x7f0a0283;

  public static int dialog_content = 0x7f0a0284;

  public static int dialog_image = 0x7f0a0285;

  public static int dialog_layout_control = 0x7f0a0286;

  public static int dialog_list = 0x7f0a0287;

  public static int dialog_loading_view = 0x7f0a0288;

  public static int dialog_message = 0x7f0a0289;

  public static int dialog_message_content = 0x7f0a028a;

  public static int dialog_message_title = 0x7f0a028b;

  public static int dialog_ok = 0x7f0a028c;

  public static int dialog_program_name = 0x7f0a028d;

  public static int dialog_progress = 0x7f0a028e;

  public static int dialog_progress_text = 0x7f0a028f;

  public static int dialog_scrollview = 0x7f0a0290;

  public static int dialog_title = 0x7f0a0291;

  public static int dialog_title_name = 0x7f0a0292;

  public static int dialog_update_info = 0x7f0a0293;

  public static int disableHome = 0x7f0a0296;

  public static int disabled = 0x7f0a0299;

  public static int disjoint = 0x7f0a029b;

  public static int display_image_view = 0x7f0a029c;

  public static int divider = 0x7f0a029d;

  public static int dividerView = 0x7f0a029e;

  public static int divider_new = 0x7f0a029f;

  public static int download_tv = 0x7f0a02a0;

  public static int dragDown = 0x7f0a02a6;

  public static int dragEnd = 0x7f0a02a7;

  public static int dragLeft = 0x7f0a02a9;

  public static int dragRight = 0x7f0a02aa;

  public static int dragStart = 0x7f0a02ab;

  public static int dragUp = 0x7f0a02ac;

  public static int dropdown_menu = 0x7f0a02ae;

  public static int dtf_ocr_goto_liveness_message = 0x7f0a02af;

  public static int dtf_ocr_goto_liveness_title = 0x7f0a02b0;

  public static int dtf_ocr_idcard_name_title = 0x7f0a02b1;

  public static int dtf_ocr_idcard_number_title = 0x7f0a02b2;

  public static int dtf_ocr_identity_error_request_tips = 0x7f0a02b3;

  public static int dtf_ocr_identity_error_request_title = 0x7f0a02b4;

  public static int dtf_ocr_identity_error_title = 0x7f0a02b5;

  public static int dtf_ocr_identity_recheck_tip = 0x7f0a02b6;

  public static int dtf_ocr_take_request = 0x7f0a02b7;

  public static int dynamic = 0x7f0a02ba;

  public static int easeIn = 0x7f0a02bd;

  public static int easeInOut = 0x7f0a02be;

  public static int easeOut = 0x7f0a02bf;

  public static int east = 0x7f0a02c0;

  public static int edit = 0x7f0a02c1;

  public static int edit_identify_code = 0x7f0a02ca;

  public static int edit_identity_id = 0x7f0a02cb;

  public static int edit_identity_name = 0x7f0a02cc;

  public static int edit_name = 0x7f0a02cd;

  public static int edit_next_step = 0x7f0a02ce;

  public static int edit_phone = 0x7f0a02cf;

  public static int edit_query = 0x7f0a02d2;

  public static int edit_text_id = 0x7f0a02d4;

  public static int editor_content = 0x7f0a02d5;

  public static int editor_emoji_btn = 0x7f0a02d6;

  public static int editor_emoji_layout = 0x7f0a02d8;

  public static int editor_send_btn = 0x7f0a02de;

  public static int effectViewFamilyIcon = 0x7f0a02f0;

  public static int effectViewHighLight = 0x7f0a02f6;

  public static int effectViewLivingWave = 0x7f0a02fd;

  public static int effectViewNobleEntranceBg = 0x7f0a0300;

  public static int effectViewNobleEntranceBtn = 0x7f0a0301;

  public static int elastic = 0x7f0a030e;

  public static int elfEffectView = 0x7f0a030f;

  public static int emoji_msg_editor_layout = 0x7f0a0311;

  public static int emptyContent = 0x7f0a0313;

  public static int emptyIcon = 0x7f0a0316;

  public static int emptyImage = 0x7f0a0317;

  public static int empty_my_fans_view = 0x7f0a031b;

  public static int empty_tip = 0x7f0a031c;

  public static int enable_service_text = 0x7f0a031e;

  public static int end = 0x7f0a031f;

  public static int endToStart = 0x7f0a0320;

  public static int end_padder = 0x7f0a0321;

  public static int enterAlways = 0x7f0a0325;

  public static int enterAlwaysCollapsed = 0x7f0a0326;

  public static int etContent = 0x7f0a0328;

  public static int etContentEditText = 0x7f0a0329;

  public static int etContentInput = 0x7f0a032a;

  public static int et_address = 0x7f0a0335;

  public static int et_bank_card_no = 0x7f0a0336;

  public static int et_common_credit_code = 0x7f0a0337;

  public static int et_company_name = 0x7f0a0338;

  public static int et_identity_number = 0x7f0a0339;

  public static int et_legalperson_name = 0x7f0a033a;

  public static int et_mail = 0x7f0a033b;

  public static int et_money = 0x7f0a033c;

  public static int et_phone = 0x7f0a033d;

  public static int et_search = 0x7f0a033e;

  public static int et_sub_bank_manual = 0x7f0a033f;

  public static int et_username = 0x7f0a0340;

  public static int evaTagCount = 0x7f0a0344;

  public static int evaTagText = 0x7f0a0345;

  public static int exitUntilCollapsed = 0x7f0a0346;

  public static int expand_activities_button = 0x7f0a0347;

  public static int expand_collapse = 0x7f0a0348;

  public static int expandable_text = 0x7f0a0349;

  public static int expanded_menu = 0x7f0a034a;

  public static int face_common_tips = 0x7f0a034b;

  public static int face_notice_view = 0x7f0a034c;

  public static int face_viewpager = 0x7f0a034d;

  public static int fade = 0x7f0a034e;

  public static int fail_fragment = 0x7f0a034f;

  public static int fansCountTextView = 0x7f0a0350;

  public static int fansLabel = 0x7f0a0352;

  public static int fans_count = 0x7f0a0353;

  public static int fastscroll = 0x7f0a0354;

  /**
   * fill (0x7f0a0357) is unrelated to FILL (0x7f0a0020), and fill_horizontal and fill_vertical
   * follow it at 0x7f0a0358 and 0x7f0a0359.
   */
  public static int fill = 0x7f0a0357;

  public static int fill_horizontal = 0x7f0a0358;

  public static int fill_vertical = 0x7f0a0359;

  public static int filled = 0x7f0a035a;

  public static int firstStrong = 0x7f0a035b;

  public static int first_image = 0x7f0a035d;

  public static int fitCenter = 0x7f0a035e;

  public static int fitCenter_height = 0x7f0a035f;

  public static int fitCenter_width = 0x7f0a0360;

  public static int fitEnd = 0x7f0a0361;

  public static int fitStart = 0x7f0a0362;

  public static int fitXY = 0x7f0a0364;

  public static int fit_image = 0x7f0a0365;

  public static int five = 0x7f0a0366;

  public static int fixed = 0x7f0a0367;

  public static int flAnimContainter = 0x7f0a0369;

  public static int flAvatarsContainer = 0x7f0a036a;

  public static int flBuddyIllustrate = 0x7f0a036e;

  public static int flCardContainer = 0x7f0a0371;

  public static int flEdit = 0x7f0a037a;

  public static int flElfGrade = 0x7f0a037d;

  public static int flElfRank = 0x7f0a037e;

  public static int flElfStrategy = 0x7f0a037f;

  public static int flFansFragment = 0x7f0a0381;

  public static int flHide = 0x7f0a038a;

  public static int flIndicatorContainer = 0x7f0a038c;

  public static int flMessageView = 0x7f0a0394;

  public static int flRecommendTitleLayout = 0x7f0a039d;

  public static int flReverso = 0x7f0a039e;

  public static int flRootView = 0x7f0a03a1;

  public static int flStageLabel = 0x7f0a03aa;

  public static int flStateInfo = 0x7f0a03ab;

  public static int flStatusBar = 0x7f0a03ac;

  public static int flTitleContainer = 0x7f0a03b1;

  public static int flTryListenerVoicePbLayout = 0x7f0a03b4;

  public static int flTryVoiceDialogBg = 0x7f0a03b5;

  public static int flVideoPlayerContainer = 0x7f0a03b8;

  public static int fl_bottom = 0x7f0a03be;

  public static int fl_content_root = 0x7f0a03c0;

  public static int fl_fragment_container = 0x7f0a03c2;

  public static int fl_item_container = 0x7f0a03c5;

  public static int fl_root = 0x7f0a03c7;

  public static int fl_select = 0x7f0a03c8;

  public static int fl_video_container = 0x7f0a03c9;

  public static int fl_voice_layout_bg = 0x7f0a03ca;

  public static int fl_voice_record_opr_layout = 0x7f0a03cb;

  public static int fl_webview_container = 0x7f0a03cc;

  public static int flex_end = 0x7f0a03cd;

  public static int flex_start = 0x7f0a03ce;

  public static int flingRemove = 0x7f0a03cf;

  public static int flip = 0x7f0a03d0;

  public static int floating = 0x7f0a03d5;

  public static int followCountTextView = 0x7f0a03d8;

  public static int followLabel = 0x7f0a03d9;

  public static int fontTvGoBack = 0x7f0a03e1;

  public static int font_sans_bold = 0x7f0a03e4;

  public static int font_sans_ltalic = 0x7f0a03e5;

  public static int footer_loading = 0x7f0a03e6;

  public static int forever = 0x7f0a03e7;

  public static int fouce_view = 0x7f0a03e8;

  public static int foucs_big = 0x7f0a03e9;

  public static int foucs_small = 0x7f0a03ea;

  public static int four = 0x7f0a03eb;

  public static int fragment_container_view_tag = 0x7f0a03ed;

  public static int free = 0x7f0a03f0;

  public static int fsm_mgp_container_timeout = 0x7f0a03f1;

  public static int fsm_mgp_game_loading_progress = 0x7f0a03f2;

  public static int fsm_mgp_game_running_only_test = 0x7f0a03f3;

  public static int fsm_mgp_tv_continue_wait = 0x7f0a03f4;

  public static int fsm_mgp_tv_timeout_reload = 0x7f0a03f5;

  public static int fsm_mgp_tv_timeout_tip = 0x7f0a03f6;

  public static int ftBack = 0x7f0a03f7;

  public static int ftMore = 0x7f0a03fb;

  public static int ftvRelationLevel = 0x7f0a0404;

  public static int ghost_view = 0x7f0a0416;

  public static int ghost_view_holder = 0x7f0a0417;

  public static int giftListEmptyItemView = 0x7f0a0419;

  public static int glide_custom_view_target_tag = 0x7f0a041c;

  public static int gone = 0x7f0a041d;

  public static int gradient = 0x7f0a041f;

  public static int gravity = 0x7f0a0422;

  public static int group_divider = 0x7f0a0424;

  public static int gt_access_agree_btn = 0x7f0a0426;

  public static int gt_access_disagree_btn = 0x7f0a0427;

  public static int gt_one_login_auth_dialog_content = 0x7f0a0428;

  public static int gt_one_login_auth_dialog_title = 0x7f0a0429;

  public static int gt_one_login_check = 0x7f0a042a;

  public static int gt_one_login_check_wrapper = 0x7f0a042b;

  public static int gt_one_login_login_tv = 0x7f0a042c;

  public static int gt_one_login_logo = 0x7f0a042d;

  public static int gt_one_login_logo_weight = 0x7f0a042e;

  public static int gt_one_login_main_layout = 0x7f0a042f;

  public static int gt_one_login_nav_iv = 0x7f0a0430;

  public static int gt_one_login_nav_layout = 0x7f0a0431;

  public static int gt_one_login_nav_title = 0x7f0a0432;

  public static int gt_one_login_number_tv = 0x7f0a0433;

  public static int gt_one_login_param_tv = 0x7f0a0434;

  public static int gt_one_login_privacy_ll = 0x7f0a0435;

  public static int gt_one_login_root_layout = 0x7f0a0436;

  public static int gt_one_login_scroll_child = 0x7f0a0437;

  public static int gt_one_login_second_root_layout = 0x7f0a0438;

  public static int gt_one_login_submit_gif = 0x7f0a0439;

  public static int gt_one_login_submit_iv = 0x7f0a043a;

  public static int gt_one_login_submit_layout = 0x7f0a043b;

  public static int gt_one_login_submit_tv = 0x7f0a043c;

  public static int gt_one_login_switch_layout = 0x7f0a043d;

  public static int gt_one_login_switch_tv = 0x7f0a043e;

  public static int gt_one_login_web_bg_layout = 0x7f0a043f;

  public static int gt_one_login_web_nav_layout = 0x7f0a0440;

  public static int gt_one_login_weight = 0x7f0a0441;

  public static int guideView = 0x7f0a0445;

  public static int guideline = 0x7f0a0447;

  public static int hardware = 0x7f0a0449;

  public static int header = 0x7f0a044b;

  public static int headerPrivacy = 0x7f0a044d;

  public static int headerPrivacyPermission = 0x7f0a044e;

  public static int headerThirdAccount = 0x7f0a044f;

  public static int headerView = 0x7f0a0451;

  public static int headerVisitedRoom = 0x7f0a0452;

  public static int header_left_button = 0x7f0a0453;

  public static int header_left_button_img = 0x7f0a0454;

  public static int header_left_button_text = 0x7f0a0455;

  public static int header_left_button_tv = 0x7f0a0456;

  public static int header_mid_layout = 0x7f0a0457;

  public static int header_nav_layout = 0x7f0a0458;

  public static int header_nav_view = 0x7f0a0459;

  /**
   * header_right_button is 0x7f0a045a and header_right_button1 right after it is 0x7f0a045b. The
   * text order keeps each base name next to its numbered variant.
   */
  public static int header_right_button = 0x7f0a045a;

  public static int header_right_button1 = 0x7f0a045b;

  public static int header_right_button_img = 0x7f0a045c;

  public static int header_right_button_img1 = 0x7f0a045d;

  public static int header_right_button_text = 0x7f0a045e;

  public static int header_right_button_text1 = 0x7f0a045f;

  public static int header_right_icon = 0x7f0a0460;

  public static int header_right_icon_img = 0x7f0a0461;

  public static int header_right_shape_tv = 0x7f0a0462;

  public static int header_right_textview = 0x7f0a0463;

  public static int header_search = 0x7f0a0464;

  public static int header_search_btn = 0x7f0a0465;

  public static int header_search_content_btn_del = 0x7f0a0466;

  public static int header_search_layout = 0x7f0a0467;

  public static int header_subtitle = 0x7f0a0468;

  public static int header_tab_layout = 0x7f0a0469;

  public static int header_title = 0x7f0a046a;

  public static int header_title_icon = 0x7f0a046b;

  public static int hevElfBond = 0x7f0a0472;

  public static int hide_graphics_layer_in_inspector_tag = 0x7f0a0475;

  public static int hide_ime_id = 0x7f0a0476;

  public static int hide_in_inspector_tag = 0x7f0a0477;

  public static int high = 0x7f0a0479;

  public static int hint1 = 0x7f0a047a;

  public static int home = 0x7f0a047d;

  public static int homeAsUp = 0x7f0a047e;

  public static int honorRequest = 0x7f0a0492;

  public static int horizontal = 0x7f0a0493;

  public static int hour = 0x7f0a0496;

  public static int hyEffectView = 0x7f0a0497;

  public static int hyEffectViewAvatarWidget = 0x7f0a049b;

  public static int hyEffectViewBond = 0x7f0a049d;

  public static int hyEffectViewCertification = 0x7f0a049f;

  public static int hyEffectViewCertificationLabel = 0x7f0a04a0;

  public static int hyEffectViewElf = 0x7f0a04a7;

  public static int hyEffectViewIconLivingWave = 0x7f0a04b3;

  public static int hyEffectViewLivingBg = 0x7f0a04b7;

  public static int hyEffectViewMenuIcon = 0x7f0a04bf;

  public static int hyEffectViewMultiIcon = 0x7f0a04c1;

  public static int hyEffectViewPlayVoice = 0x7f0a04c4;

  public static int hyEffectViewPlayVoiceWave = 0x7f0a04c5;

  public static int hyEffectViewPlayer = 0x7f0a04c6;

  public static int hyEffectViewWave = 0x7f0a04d7;

  public static int iOSLoadingView = 0x7f0a04db;

  public static int ic_arrow = 0x7f0a04e0;

  public static int ic_back = 0x7f0a04e1;

  public static int ic_clear_all = 0x7f0a04e2;

  public static int ic_copy = 0x7f0a04e3;

  public static int ic_new_function_flag = 0x7f0a04e4;

  public static int ic_origin_image_selector = 0x7f0a04e5;

  public static int ic_select = 0x7f0a04e6;

  public static int icft_album = 0x7f0a04e7;

  public static int icon = 0x7f0a04e8;

  public static int iconArrow = 0x7f0a04e9;

  public static int iconFontLoading = 0x7f0a04f3;

  public static int iconFontMore = 0x7f0a04f4;

  public static int iconGender = 0x7f0a04f7;

  public static int iconLoading = 0x7f0a04f9;

  public static int iconLock = 0x7f0a04fa;

  public static int iconMore = 0x7f0a04fb;

  public static int iconPlaceHolder = 0x7f0a04fd;

  public static int iconViewBg = 0x7f0a0506;

  public static int icon_font_close = 0x7f0a0508;

  public static int icon_font_empty = 0x7f0a0509;

  public static int icon_gender_icon_view = 0x7f0a050a;

  public static int icon_group = 0x7f0a050b;

  public static int icon_layout = 0x7f0a050c;

  public static int id_city = 0x7f0a050f;

  public static int id_district = 0x7f0a0510;

  public static int id_live_widget_container = 0x7f0a0511;

  public static int id_province = 0x7f0a0512;

  public static int identity_correct = 0x7f0a0513;

  public static int identity_demo_image = 0x7f0a0514;

  public static int identity_error = 0x7f0a0515;

  public static int identity_select = 0x7f0a0516;

  public static int identity_select_btn = 0x7f0a0517;

  public static int identity_select_type = 0x7f0a0518;

  public static int identity_tip = 0x7f0a0519;

  public static int identity_type = 0x7f0a051a;

  public static int ifContentScrolls = 0x7f0a051e;

  public static int ifEditView = 0x7f0a051f;

  public static int ifLock = 0x7f0a0520;

  public static int ifMoreText = 0x7f0a0521;

  public static int ifMoreView = 0x7f0a0522;

  public static int ifRoom = 0x7f0a0523;

  public static int iftvArrow = 0x7f0a0529;

  public static int iftvAttention = 0x7f0a052b;

  public static int iftvBack = 0x7f0a052c;

  public static int iftvClose = 0x7f0a052e;

  public static int iftvDlete = 0x7f0a0532;

  public static int iftvEdit = 0x7f0a0533;

  public static int iftvFansBack = 0x7f0a0536;

  public static int iftvFansSearch = 0x7f0a0537;

  public static int iftvGender = 0x7f0a0538;

  public static int iftvLock = 0x7f0a053c;

  public static int iftvMore = 0x7f0a053f;

  public static int iftvRightMore = 0x7f0a0545;

  public static int iftvSave = 0x7f0a0546;

  public static int iftv_back = 0x7f0a054c;

  public static int iftv_done = 0x7f0a054d;

  public static int iftv_rotate = 0x7f0a054e;

  public static int ignore = 0x7f0a054f;

  public static int ignoreRequest = 0x7f0a0550;

  public static int image = 0x7f0a0551;

  public static int imageView = 0x7f0a0553;

  public static int imageViewPager = 0x7f0a0554;

  public static int image_ad_tag = 0x7f0a0555;

  public static int image_num = 0x7f0a0556;

  public static int imgBubbleBottom = 0x7f0a055a;

  public static int imgFirstFrame = 0x7f0a0561;

  public static int img_head = 0x7f0a057b;

  public static int img_ocr_identity_take_photo_require = 0x7f0a057f;

  public static int img_ocr_loading = 0x7f0a0580;

  public static int img_ocr_take_photo_require = 0x7f0a0581;

  public static int img_pretty = 0x7f0a0582;

  public static int img_stage_idcard_back = 0x7f0a0583;

  public static int img_stage_idcard_front = 0x7f0a0584;

  public static int img_stage_livness = 0x7f0a0585;

  public static int immersion_fits_layout_overlap = 0x7f0a0586;

  public static int immersion_navigation_bar_view = 0x7f0a0587;

  public static int immersion_status_bar_view = 0x7f0a0588;

  public static int inc_setting_part_photo = 0x7f0a0589;

  public static int includeLoading = 0x7f0a058b;

  public static int indentity_card = 0x7f0a058d;

  public static int indicator = 0x7f0a058e;

  public static int indicator_bar = 0x7f0a0593;

  public static int indicator_container = 0x7f0a0594;

  public static int info = 0x7f0a0595;

  public static int inherit = 0x7f0a0596;

  public static int inputContent = 0x7f0a0599;

  public static int input_identity_fragment = 0x7f0a059a;

  public static int input_info_fragment = 0x7f0a059b;

  public static int insideInset = 0x7f0a059c;

  public static int insideOverlay = 0x7f0a059d;

  public static int inspection_slot_table_set = 0x7f0a059e;

  public static int interpret_desc = 0x7f0a05a3;

  public static int interpret_desc_iconfont = 0x7f0a05a4;

  public static int interpret_desc_unit = 0x7f0a05a5;

  public static int interpret_divider_line = 0x7f0a05a6;

  public static int interpret_title = 0x7f0a05a7;

  public static int invisible = 0x7f0a05a8;

  public static int inviteFriendMainTabLayout = 0x7f0a05a9;

  public static int inward = 0x7f0a05aa;

  public static int is_selected = 0x7f0a05ae;

  public static int italic = 0x7f0a05af;

  public static int item_city_name_tv = 0x7f0a05b3;

  public static int item_iv_face = 0x7f0a05c3;

  public static int item_live_vip_user_gender_and_age = 0x7f0a05c4;

  public static int item_live_vip_user_grade = 0x7f0a05c5;

  public static int item_live_vip_user_icon = 0x7f0a05c6;

  public static int item_live_vip_user_medal = 0x7f0a05c7;

  public static int item_live_vip_user_name = 0x7f0a05c8;

  public static int item_my_black_avatar = 0x7f0a05ca;

  public static int item_my_black_avatar_layout = 0x7f0a05cb;

  public static int item_my_black_cancel = 0x7f0a05cc;

  public static int item_my_black_ga = 0x7f0a05cd;

  public static int item_my_black_id = 0x7f0a05ce;

  public static int item_my_black_name = 0x7f0a05cf;

  public static int item_touch_helper_previous_elevation = 0x7f0a05d3;

  public static int ivAnchorCenter = 0x7f0a05df;

  public static int ivAnchorLevel = 0x7f0a05e1;

  public static int ivAnchorPoint = 0x7f0a05e3;

  public static int ivAnchorTaskCompleted = 0x7f0a05e4;

  public static int ivAnchorViewNow = 0x7f0a05e5;

  public static int ivAvatar = 0x7f0a05e8;

  public static int ivAvatarBg = 0x7f0a05e9;

  public static int ivAvatarDefaultBorder = 0x7f0a05ea;

  public static int ivAvatarFailBorder = 0x7f0a05eb;

  public static int ivAvatarView = 0x7f0a05f2;

  public static int ivAvatarWidgetLeft = 0x7f0a05f4;

  public static int ivAvatarWidgetRight = 0x7f0a05f5;

  public static int ivBackground = 0x7f0a05f8;

  public static int ivBanner = 0x7f0a05fa;

  public static int ivBannerHolder = 0x7f0a05fb;

  public static int ivBannerImage = 0x7f0a05fc;

  public static int ivBg = 0x7f0a05fe;

  public static int ivBgCircle = 0x7f0a0600;

  public static int ivBgImage = 0x7f0a0603;

  public static int ivBgStar = 0x7f0a0606;

  public static int ivCancel = 0x7f0a060e;

  public static int ivCardGameImg = 0x7f0a0610;

  public static int ivConfirm = 0x7f0a061d;

  public static int ivCornerMark = 0x7f0a0622;

  public static int ivDetail = 0x7f0a0635;

  public static int ivDoingsFloatIcon = 0x7f0a0636;

  public static int ivEffectViewCertification = 0x7f0a063a;

  public static int ivElfBond = 0x7f0a063d;

  public static int ivElfBondBackground = 0x7f0a063e;

  public static int ivElfLeftIconName = 0x7f0a0640;

  public static int ivElfRightIconName = 0x7f0a0641;

  public static int ivEmoji = 0x7f0a0642;

  public static int ivEmojiIcon = 0x7f0a0643;

  public static int ivEmpty = 0x7f0a0644;

  public static int ivEmptyDataImage = 0x7f0a0645;

  public static int ivEmptyIcon = 0x7f0a0646;

  public static int ivEmptyView = 0x7f0a0648;

  public static int ivGenderView = 0x7f0a0657;

  public static int ivGift = 0x7f0a0658;

  public static int ivGiftBg = 0x7f0a0659;

  public static int ivGiftIcon = 0x7f0a065d;

  public static int ivGiftTag = 0x7f0a0664;

  public static int ivGiftTitleUser = 0x7f0a0665;

  public static int ivGoldCoin = 0x7f0a0666;

  public static int ivHead = 0x7f0a066d;

  public static int ivIcon = 0x7f0a0675;

  public static int ivIconElfGuard = 0x7f0a0677;

  public static int ivIconOnline = 0x7f0a067d;

  public static int ivImage = 0x7f0a0681;

  public static int ivImageBg = 0x7f0a0682;

  public static int ivInvisibleState = 0x7f0a0689;

  public static int ivLabelTimeIcon = 0x7f0a068d;

  public static int ivLeft = 0x7f0a068e;

  public static int ivLeftLabel = 0x7f0a0696;

  public static int ivLevelIcon = 0x7f0a069e;

  public static int ivLevelIconBg = 0x7f0a069f;

  public static int ivLiveUserAvatar = 0x7f0a06a9;

  public static int ivLoadFailure = 0x7f0a06aa;

  public static int ivLogo = 0x7f0a06ad;

  public static int ivMenuItemIcon = 0x7f0a06b6;

  public static int ivNew = 0x7f0a06c0;

  public static int ivNobleEntranceIcon = 0x7f0a06c3;

  public static int ivNobleIcon = 0x7f0a06c4;

  public static int ivOfficial = 0x7f0a06c9;

  public static int ivOnline = 0x7f0a06ca;

  public static int ivPersonEmptry = 0x7f0a06d3;

  public static int ivPersonalContentIcon = 0x7f0a06d4;

  public static int ivPlaceHolderIcon = 0x7f0a06d6;

  public static int ivPlayIconView = 0x7f0a06da;

  public static int ivPlayWaveIcon = 0x7f0a06dc;

  public static int ivPortraitLeft = 0x7f0a06e6;

  public static int ivPortraitRight = 0x7f0a06e8;

  public static int ivRecentRoomAvatar = 0x7f0a06f4;

  public static int ivRecentRoomLabel = 0x7f0a06f5;

  public static int ivRelation = 0x7f0a06f8;

  public static int ivRelationBg = 0x7f0a06f9;

  public static int ivRelationEmptyMascotBg = 0x7f0a06fb;

  public static int ivRelationLevelBg = 0x7f0a06fc;

  public static int ivRelationMascot = 0x7f0a06fd;

  public static int ivRelationName = 0x7f0a06fe;

  public static int ivResultNone = 0x7f0a0700;

  public static int ivRight = 0x7f0a0701;

  public static int ivRightLabel = 0x7f0a0707;

  public static int ivSkill = 0x7f0a0728;

  public static int ivSongHead = 0x7f0a072c;

  public static int ivStatusBg = 0x7f0a0730;

  public static int ivTabIcon = 0x7f0a0735;

  public static int ivThirdAccountLogo = 0x7f0a0737;

  public static int ivTitleBg = 0x7f0a073d;

  public static int ivTryListenerVoiceIcon = 0x7f0a0747;

  public static int ivUserPortrait = 0x7f0a0752;

  public static int ivUserPortraitLeft = 0x7f0a0754;

  public static int ivUserPortraitRight = 0x7f0a0755;

  public static int ivVideo = 0x7f0a0756;

  public static int ivVoice = 0x7f0a075d;

  public static int iv_agree = 0x7f0a076a;

  public static int iv_avatar_frame = 0x7f0a076b;

  public static int iv_back = 0x7f0a076d;

  public static int iv_back_button = 0x7f0a076e;

  public static int iv_cover_ca = 0x7f0a0772;

  public static int iv_cover_f5 = 0x7f0a0773;

  public static int iv_custom_icon = 0x7f0a0774;

  public static int iv_error = 0x7f0a0776;

  public static int iv_facebook = 0x7f0a0777;

  public static int iv_file_icon = 0x7f0a0779;

  public static int iv_gallery_image = 0x7f0a077a;

  public static int iv_gift_wall_img = 0x7f0a077e;

  public static int iv_glory_badge = 0x7f0a077f;

  public static int iv_glory_name = 0x7f0a0780;

  public static int iv_hint = 0x7f0a0781;

  public static int iv_identity_face = 0x7f0a0783;

  public static int iv_identity_signal = 0x7f0a0784;

  public static int iv_license = 0x7f0a0786;

  public static int iv_more = 0x7f0a078b;

  public static int iv_not_legal_representative = 0x7f0a078d;

  public static int iv_notice_icon = 0x7f0a078e;

  public static int iv_photo = 0x7f0a0790;

  public static int iv_picture = 0x7f0a0791;

  public static int iv_point = 0x7f0a0793;

  public static int iv_red_point = 0x7f0a0795;

  public static int iv_result = 0x7f0a0796;

  public static int iv_search_live_user_avatar = 0x7f0a079d;

  public static int iv_search_live_username = 0x7f0a079e;

  public static int iv_search_live_wave_id = 0x7f0a079f;

  public static int iv_search_live_wave_sign = 0x7f0a07a0;

  public static int iv_tab_icon = 0x7f0a07a1;

  public static int iv_teenager_icon = 0x7f0a07a2;

  public static int iv_thumbnail = 0x7f0a07a3;

  public static int iv_tip = 0x7f0a07a4;

  public static int iv_toyger_audio_icon = 0x7f0a07a5;

  public static int iv_unselect = 0x7f0a07a8;

  public static int iv_user_avater = 0x7f0a07aa;

  public static int iv_user_avater_layout = 0x7f0a07ab;

  public static int iv_video = 0x7f0a07ac;

  public static int iv_voice_record_complete = 0x7f0a07ad;

  public static int iv_voice_record_delete = 0x7f0a07ae;

  public static int jumpToEnd = 0x7f0a07b2;

  public static int jumpToStart = 0x7f0a07b3;

  public static int know = 0x7f0a07b5;

  public static int labeled = 0x7f0a07b7;

  public static int lay_agree = 0x7f0a07b8;

  public static int layout = 0x7f0a07b9;

  public static int layoutPrettyBand = 0x7f0a07c6;

  public static int layout_band_time = 0x7f0a07cd;

  public static int layout_connector = 0x7f0a07cf;

  public static int layout_dns = 0x7f0a07d0;

  public static int layout_hosthttp = 0x7f0a07d2;

  public static int layout_hostping = 0x7f0a07d3;

  public static int layout_net = 0x7f0a07d5;

  public static int layout_number_area = 0x7f0a07d8;

  public static int layout_traceroute = 0x7f0a07dc;

  /**
   * left is 0x7f0a07e3, while LEFT in the capital-letter block is 0x7f0a0027.
   */
  public static int left = 0x7f0a07e3;

  public static int leftToRight = 0x7f0a07e6;

  public static int left_right_bottom = 0x7f0a07e7;

  public static int left_wave = 0x7f0a07e8;

  public static int light_button = 0x7f0a07e9;

  public static int line = 0x7f0a07f7;

  /**
   * line1 to line6 run from 0x7f0a07f8 to 0x7f0a07fd, one apart, right after line at 0x7f0a07f7.
   * With single-digit suffixes, lineN equals line + N here, for example line4 = 0x7f0a07f7 + 4 =
   * 0x7f0a07fb.
   */
  public static int line1 = 0x7f0a07f8;

  public static int line2 = 0x7f0a07f9;

  public static int line3 = 0x7f0a07fa;

  public static int line4 = 0x7f0a07fb;

  public static int line5 = 0x7f0a07fc;

  public static int line6 = 0x7f0a07fd;

  public static int linear = 0x7f0a07ff;

  public static int linkage = 0x7f0a0804;

  public static int listMode = 0x7f0a0805;

  public static int list_base_view = 0x7f0a0807;

  public static int list_footer_bottom_view = 0x7f0a0808;

  public static int list_footer_hint_normal = 0x7f0a0809;

  public static int list_footer_layout = 0x7f0a080a;

  public static int list_footer_loading_layout = 0x7f0a080b;

  public static int list_footer_loading_text = 0x7f0a080c;

  public static int list_footer_loading_view = 0x7f0a080d;

  public static int list_gift_wall = 0x7f0a080e;

  public static int list_gift_wall_empty = 0x7f0a080f;

  public static int list_item = 0x7f0a0810;

  public static int liveRoomStateBarView = 0x7f0a085f;

  public static int liveRoomStateBarViewFlow = 0x7f0a0860;

  public static int live_fun_seats_container = 0x7f0a08bc;

  public static int live_header_fm_number = 0x7f0a08be;

  public static int live_media_card_ad_tag = 0x7f0a08d7;

  public static int live_media_card_cover = 0x7f0a08d8;

  public static int live_media_card_jockey_name = 0x7f0a08d9;

  public static int live_media_card_name = 0x7f0a08da;

  public static int live_media_card_playing_tag = 0x7f0a08db;

  public static int live_media_card_status = 0x7f0a08dc;

  public static int live_player_view = 0x7f0a08e4;

  public static int live_popup_container = 0x7f0a08e5;

  public static int live_tab_index = 0x7f0a08fd;

  public static int live_tab_viewPager = 0x7f0a08fe;

  public static int lizhi = 0x7f0a090e;

  public static int lizhi_refresh_leaves_img = 0x7f0a0912;

  public static int lizhi_refresh_leaves_left_img = 0x7f0a0913;

  public static int lizhi_refresh_leaves_mid_img = 0x7f0a0914;

  public static int lizhi_refresh_leaves_right_img = 0x7f0a0915;

  public static int lizhi_refresh_lizhi_img = 0x7f0a0916;

  public static int llAge = 0x7f0a0919;

  public static int llAttention = 0x7f0a091c;

  public static int llContainer = 0x7f0a0930;

  public static int llContent = 0x7f0a0932;

  public static int llContentHolder = 0x7f0a0934;

  public static int llContentView = 0x7f0a0936;

  public static int llCountdownGroup = 0x7f0a0939;

  public static int llElfGuard = 0x7f0a0940;

  public static int llElfName = 0x7f0a0941;

  public static int llEmpty = 0x7f0a0943;

  public static int llEmptyContainer = 0x7f0a0944;

  public static int llEmptyLayout = 0x7f0a0945;

  public static int llFansUser = 0x7f0a094a;

  public static int llForeGroup = 0x7f0a0950;

  public static int llGameChoose = 0x7f0a0951;

  public static int llGameInfoLayout = 0x7f0a0952;

  public static int llGiftsContainer = 0x7f0a095b;

  public static int llGoChat = 0x7f0a095c;

  public static int llGuideBubble = 0x7f0a095e;

  public static int llInfoLabel = 0x7f0a0966;

  public static int llMiddleContent = 0x7f0a0972;

  public static int llMyPersonalHome = 0x7f0a0978;

  public static int llNoGrabGroup = 0x7f0a097c;

  public static int llOnlineCount = 0x7f0a097d;

  public static int llOnlineState = 0x7f0a097e;

  public static int llOperation = 0x7f0a097f;

  public static int llPlaceHolder = 0x7f0a0987;

  public static int llPlaceHolderButton = 0x7f0a0988;

  public static int llRecommendContentLayout = 0x7f0a0990;

  public static int llRecommendListLayout = 0x7f0a0991;

  public static int llRecordEmptyLayout = 0x7f0a0992;

  public static int llRecordLayout = 0x7f0a0993;

  public static int llRegisterDays = 0x7f0a0995;

  public static int llRelationDuration = 0x7f0a0996;

  public static int llRelationTips = 0x7f0a0998;

  public static int llRoomState = 0x7f0a099f;

  public static int llSeatsContainer = 0x7f0a09a5;

  public static int llSettingView = 0x7f0a09ab;

  public static int llSingleSelect = 0x7f0a09ad;

  public static int llSongContainer = 0x7f0a09ae;

  public static int llStateFlow = 0x7f0a09b1;

  public static int llStatusTextContainer = 0x7f0a09b2;

  public static int llTabContainer = 0x7f0a09b5;

  public static int llTryListenerSwitchOthers = 0x7f0a09bf;

  public static int llUserAgeLayout = 0x7f0a09c1;

  public static int llUserLevels = 0x7f0a09c5;

  public static int llUserName = 0x7f0a09c6;

  public static int llUserNickAndIdInfo = 0x7f0a09c7;

  public static int llViewPaperDot = 0x7f0a09ca;

  public static int ll_container = 0x7f0a09d2;

  public static int ll_content = 0x7f0a09d3;

  public static int ll_dialog_content_layout = 0x7f0a09d4;

  public static int ll_edit_record_try_listener = 0x7f0a09d5;

  public static int ll_folder = 0x7f0a09d8;

  public static int ll_footer = 0x7f0a09da;

  public static int ll_gallery_add_layout = 0x7f0a09db;

  public static int ll_glory_layout = 0x7f0a09dd;

  public static int ll_notice = 0x7f0a09e6;

  public static int ll_origin_image = 0x7f0a09e7;

  public static int ll_parent_layout = 0x7f0a09e8;

  public static int ll_player_mask_bottom = 0x7f0a09ea;

  public static int ll_player_mask_top = 0x7f0a09eb;

  public static int ll_privacy_reset = 0x7f0a09ed;

  public static int ll_search_live_other_userinfo_layout = 0x7f0a09f2;

  public static int ll_tap = 0x7f0a09f4;

  public static int ll_time_container = 0x7f0a09f5;

  public static int ll_title = 0x7f0a09f6;

  public static int ll_title_background = 0x7f0a09f7;

  public static int ll_user_age_layout = 0x7f0a09f9;

  public static int llyt_permission_toast_card = 0x7f0a09fa;

  public static int loPageTurningNum = 0x7f0a09fc;

  public static int load_complete = 0x7f0a09fd;

  public static int load_fail_layout = 0x7f0a09fe;

  public static int load_fail_tv = 0x7f0a09ff;

  public static int load_view = 0x7f0a0a00;

  public static int loading_panel = 0x7f0a0a01;

  public static int loading_pic = 0x7f0a0a02;

  public static int loading_progress = 0x7f0a0a03;

  public static int loading_tip = 0x7f0a0a04;

  public static int loading_tip_result = 0x7f0a0a05;

  public static int loading_title_bar = 0x7f0a0a06;

  public static int loading_view = 0x7f0a0a07;

  public static int locale = 0x7f0a0a08;

  public static int location_list = 0x7f0a0a09;

  public static int location_list_item = 0x7f0a0a0a;

  public static int low = 0x7f0a0a0e;

  public static int ltMultiIconLayout = 0x7f0a0a0f;

  /**
   * Lowercase ltr (0x7f0a0a10) and LTR (0x7f0a0029) are two distinct fields.
   */
  public static int ltr = 0x7f0a0a10;

  public static int ly_identity_face = 0x7f0a0a13;

  public static int ly_identity_signal = 0x7f0a0a14;

  public static int mPGFClose = 0x7f0a0a2b;

  public static int mPGFGenderAndAge = 0x7f0a0a2c;

  public static int mPGFIvPortrait = 0x7f0a0a2d;

  public static int mPGFTvFollow = 0x7f0a0a2e;

  public static int mPGFTvName = 0x7f0a0a2f;

  public static int mWalrusAnimView = 0x7f0a0a34;

  public static int magicIndicator = 0x7f0a0a39;

  public static int main_content = 0x7f0a0a3c;

  public static int make_choice_and_status_fragment = 0x7f0a0a3e;

  public static int make_choice_photo_fragment = 0x7f0a0a3f;

  public static int manual_verify = 0x7f0a0a41;

  public static int marginSpace = 0x7f0a0a42;

  public static int maskView = 0x7f0a0a43;

  public static int masked = 0x7f0a0a44;

  public static int material_clock_display = 0x7f0a0a49;

  public static int material_clock_face = 0x7f0a0a4a;

  public static int material_clock_hand = 0x7f0a0a4b;

  public static int material_clock_period_am_button = 0x7f0a0a4c;

  public static int material_clock_period_pm_button = 0x7f0a0a4d;

  public static int material_clock_period_toggle = 0x7f0a0a4e;

  public static int material_hour_text_input = 0x7f0a0a4f;

  public static int material_hour_tv = 0x7f0a0a50;

  public static int material_label = 0x7f0a0a51;

  public static int material_minute_text_input = 0x7f0a0a52;

  public static int material_minute_tv = 0x7f0a0a53;

  public static int material_textinput_timepicker = 0x7f0a0a54;

  public static int material_timepicker_cancel_button = 0x7f0a0a55;

  public static int material_timepicker_container = 0x7f0a0a56;

  public static int material_timepicker_edit_text = 0x7f0a0a57;

  public static int material_timepicker_mode_button = 0x7f0a0a58;

  public static int material_timepicker_ok_button = 0x7f0a0a59;

  public static int material_timepicker_view = 0x7f0a0a5a;

  public static int material_value_index = 0x7f0a0a5b;

  public static int media_actions = 0x7f0a0a5c;

  public static int message = 0x7f0a0a5e;

  public static int messageCode = 0x7f0a0a5f;

  public static int message_box_overlay = 0x7f0a0a61;

  public static int metalLayout = 0x7f0a0a62;

  public static int middle = 0x7f0a0a65;

  public static int milMoreInfo = 0x7f0a0a67;

  public static int min = 0x7f0a0a68;

  public static int mineBuddyContainer = 0x7f0a0a69;

  public static int mineProfileModifyInfoLabelShowView = 0x7f0a0a6a;

  public static int mineProfileRemarkUpdateView = 0x7f0a0a6b;

  public static int mini = 0x7f0a0a6c;

  public static int mirror = 0x7f0a0a6d;

  public static int mock_icon = 0x7f0a0a6e;

  public static int month = 0x7f0a0a6f;

  public static int month_grid = 0x7f0a0a70;

  public static int month_navigation_bar = 0x7f0a0a71;

  public static int month_navigation_fragment_toggle = 0x7f0a0a72;

  public static int month_navigation_next = 0x7f0a0a73;

  public static int month_navigation_previous = 0x7f0a0a74;

  public static int month_title = 0x7f0a0a75;

  public static int more_option_item_text = 0x7f0a0a79;

  public static int more_options_popwindow_text_linear = 0x7f0a0a7a;

  public static int more_options_popwindow_text_program_info = 0x7f0a0a7b;

  public static int motion_base = 0x7f0a0a7d;

  public static int mtrl_anchor_parent = 0x7f0a0a8a;

  public static int mtrl_calendar_day_selector_frame = 0x7f0a0a8b;

  public static int mtrl_calendar_days_of_week = 0x7f0a0a8c;

  public static int mtrl_calendar_frame = 0x7f0a0a8d;

  public static int mtrl_calendar_main_pane = 0x7f0a0a8e;

  public static int mtrl_calendar_months = 0x7f0a0a8f;

  public static int mtrl_calendar_selection_frame = 0x7f0a0a90;

  public static int mtrl_calendar_text_input_frame = 0x7f0a0a91;

  public static int mtrl_calendar_year_selector_frame = 0x7f0a0a92;

  public static int mtrl_card_checked_layer_id = 0x7f0a0a93;

  public static int mtrl_child_content_container = 0x7f0a0a94;

  public static int mtrl_internal_children_alpha_tag = 0x7f0a0a95;

  public static int mtrl_motion_snapshot_view = 0x7f0a0a96;

  public static int mtrl_picker_fullscreen = 0x7f0a0a97;

  public static int mtrl_picker_header = 0x7f0a0a98;

  public static int mtrl_picker_header_selection_text = 0x7f0a0a99;

  public static int mtrl_picker_header_title_and_selection = 0x7f0a0a9a;

  public static int mtrl_picker_header_toggle = 0x7f0a0a9b;

  public static int mtrl_picker_text_input_date = 0x7f0a0a9c;

  public static int mtrl_picker_text_input_range_end = 0x7f0a0a9d;

  public static int mtrl_picker_text_input_range_start = 0x7f0a0a9e;

  public static int mtrl_picker_title_text = 0x7f0a0a9f;

  public static int mtrl_view_tag_bottom_padding = 0x7f0a0aa0;

  public static int multi_content_layout = 0x7f0a0aa4;

  public static int multipleChoice = 0x7f0a0aa5;

  public static int multipleChoiceModal = 0x7f0a0aa6;

  public static int multiply = 0x7f0a0aa8;

  public static int myBlackListRecyclerView = 0x7f0a0ab2;

  public static int myBlackListRefreshLayout = 0x7f0a0ab3;

  public static int myBlackListTitle = 0x7f0a0ab4;

  public static int my_fans_empty = 0x7f0a0ab6;

  public static int my_fans_icon_font = 0x7f0a0ab7;

  public static int my_funs_list_refresh_recycler_layout = 0x7f0a0ab8;

  public static int my_general_item_left_icon = 0x7f0a0ab9;

  public static int my_general_item_left_icon_layout = 0x7f0a0aba;

  public static int my_general_item_left_new_icon = 0x7f0a0abb;

  public static int my_general_item_right_normal_icon = 0x7f0a0abc;

  public static int my_general_item_right_round_icon = 0x7f0a0abd;

  public static int my_general_item_right_round_icon_new = 0x7f0a0abe;

  public static int my_general_item_right_textview = 0x7f0a0abf;

  public static int my_general_item_right_tv = 0x7f0a0ac0;

  public static int my_general_item_text = 0x7f0a0ac1;

  public static int my_general_item_update_count = 0x7f0a0ac2;

  public static int navigation_bar_item_icon_view = 0x7f0a0ac5;

  public static int navigation_bar_item_labels_group = 0x7f0a0ac6;

  public static int navigation_bar_item_large_label_view = 0x7f0a0ac7;

  public static int navigation_bar_item_small_label_view = 0x7f0a0ac8;

  public static int navigation_header_container = 0x7f0a0ac9;

  public static int nestedScrollViewMinePage = 0x7f0a0aca;

  public static int net_checker_check_btn = 0x7f0a0acb;

  public static int net_checker_content = 0x7f0a0acc;

  public static int net_checker_effect_btn = 0x7f0a0acd;

  public static int net_checker_report_btn = 0x7f0a0ace;

  public static int net_checker_speed_btn = 0x7f0a0acf;

  public static int never = 0x7f0a0ad1;

  public static int no = 0x7f0a0ad8;

  public static int nobleExclusiveContainer = 0x7f0a0adb;

  public static int nobleExclusiveIcon = 0x7f0a0adc;

  public static int nobleHyEffectView = 0x7f0a0add;

  public static int nobleSettingButton = 0x7f0a0ade;

  public static int nobleSettingSingleSelectItemView = 0x7f0a0adf;

  /**
   * none here (0x7f0a0ae0) is not NONE (0x7f0a0033).
   */
  public static int none = 0x7f0a0ae0;

  /**
   * normal (0x7f0a0ae1) is one above none and unrelated to NORMAL (0x7f0a0034).
   */
  public static int normal = 0x7f0a0ae1;

  public static int north = 0x7f0a0ae3;

  public static int not_show = 0x7f0a0ae4;

  public static int noti_app_img = 0x7f0a0ae5;

  public static int noti_sys_push_msg = 0x7f0a0ae6;

  public static int notification_background = 0x7f0a0ae7;

  public static int notification_main_column = 0x7f0a0ae8;

  public static int notification_main_column_container = 0x7f0a0ae9;

  public static int nowrap = 0x7f0a0aea;

  public static int number = 0x7f0a0aeb;

  public static int numberPassword = 0x7f0a0aec;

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

  public static int onAttachStateChangeListener = 0x7f0a0b19;

  public static int onDateChanged = 0x7f0a0b1a;

  public static int onDown = 0x7f0a0b1b;

  public static int onLongPress = 0x7f0a0b1c;

  public static int onMove = 0x7f0a0b1d;

  public static int one = 0x7f0a0b1e;

  public static int openingGroup = 0x7f0a0b1f;

  public static int openingTitle = 0x7f0a0b20;

  /**
   * options1, options2 and options3 are consecutive at 0x7f0a0b27 to 0x7f0a0b29, followed by
   * optionspicker at 0x7f0a0b2a.
   */
  public static int options1 = 0x7f0a0b27;

  public static int options2 = 0x7f0a0b28;

  public static int options3 = 0x7f0a0b29;

  public static int optionspicker = 0x7f0a0b2a;

  public static int other = 0x7f0a0b2f;

  public static int outline = 0x7f0a0b33;

  public static int outsideInset = 0x7f0a0b34;

  public static int outsideOverlay = 0x7f0a0b35;

  public static int outward = 0x7f0a0b36;

  public static int overlay_view = 0x7f0a0b37;

  public static int packed = 0x7f0a0b38;

  public static int parallax = 0x7f0a0b3a;

  public static int parent = 0x7f0a0b3b;

  public static int parentPanel = 0x7f0a0b3c;

  public static int parentRelative = 0x7f0a0b3d;

  public static int parent_matrix = 0x7f0a0b3e;

  public static int passport = 0x7f0a0b3f;

  public static int password_toggle = 0x7f0a0b40;

  public static int path = 0x7f0a0b41;

  public static int pathRelative = 0x7f0a0b42;

  public static int pay_web_title = 0x7f0a0b43;

  public static int pay_web_view = 0x7f0a0b44;

  public static int pb = 0x7f0a0b45;

  public static int pbTryListenerVoiceProgress = 0x7f0a0b4a;

  public static int pbTypeface = 0x7f0a0b4b;

  public static int percent = 0x7f0a0b4d;

  public static int permission_toast_view = 0x7f0a0b4e;

  public static int personalDoingsFloatView = 0x7f0a0b4f;

  public static int pibInput = 0x7f0a0b51;

  public static int pic_preview_cotainer = 0x7f0a0b52;

  public static int pin = 0x7f0a0b53;

  public static int point_viewpager = 0x7f0a0b61;

  public static int popup_item_text = 0x7f0a0b63;

  public static int position = 0x7f0a0b68;

  public static int postLayout = 0x7f0a0b69;

  public static int pp = 0x7f0a0b6a;

  /**
   * zalnera does not sit where its name would fall alphabetically, yet its value 0x7f0a0b6d still
   * falls between the field above (0x7f0a0b6a) and preview_gif below (0x7f0a0b6f). Across the file
   * the values rise in declaration order even where the names do not follow text order.
   */
  public static int zalnera = 0x7f0a0b6d;

  public static int preview_gif = 0x7f0a0b6f;

  public static int preview_image = 0x7f0a0b70;

  public static int preview_image_layout = 0x7f0a0b71;

  public static int preview_pager = 0x7f0a0b72;

  public static int privilege_switch_title = 0x7f0a0b74;

  public static int process_loading_text = 0x7f0a0b75;

  public static int product_sans = 0x7f0a0b76;

  public static int product_sans_bold = 0x7f0a0b77;

  public static int progress = 0x7f0a0b7b;

  public static int progress_circular = 0x7f0a0b80;

  public static int progress_horizontal = 0x7f0a0b81;

  public static int progressbar = 0x7f0a0b83;

  public static int protocol_cb = 0x7f0a0b84;

  public static int province_select_layout = 0x7f0a0b85;

  public static int puhui = 0x7f0a0b87;

  public static int push_big_bigtext_defaultView = 0x7f0a0b88;

  public static int push_big_bigview_defaultView = 0x7f0a0b89;

  public static int push_big_defaultView = 0x7f0a0b8a;

  public static int push_big_default_Content = 0x7f0a0b8b;

  public static int push_big_notification = 0x7f0a0b8c;

  public static int push_big_notification_content = 0x7f0a0b8d;

  public static int push_big_notification_date = 0x7f0a0b8e;

  public static int push_big_notification_icon = 0x7f0a0b8f;

  public static int push_big_notification_icon2 = 0x7f0a0b90;

  public static int push_big_notification_title = 0x7f0a0b91;

  public static int push_big_notification_title_center = 0x7f0a0b92;

  public static int push_big_pic_default_Content = 0x7f0a0b93;

  public static int push_big_text_notification_area = 0x7f0a0b94;

  public static int push_pure_bigview_banner = 0x7f0a0b95;

  public static int push_pure_bigview_expanded = 0x7f0a0b96;

  public static int push_pure_close = 0x7f0a0b97;

  public static int qr_camera_layout = 0x7f0a0b99;

  public static int qr_center = 0x7f0a0b9a;

  public static int qr_tips = 0x7f0a0b9b;

  public static int radio = 0x7f0a0b9e;

  public static int ratio_16_9 = 0x7f0a0ba6;

  public static int ratio_3_4 = 0x7f0a0ba7;

  public static int ratio_4_3 = 0x7f0a0ba8;

  public static int ratio_9_16 = 0x7f0a0ba9;

  public static int rcvSingleLine = 0x7f0a0bac;

  public static int recording = 0x7f0a0baf;

  public static int rect = 0x7f0a0bb3;

  public static int rect_view = 0x7f0a0bb5;

  public static int rect_view_container = 0x7f0a0bb6;

  public static int rectangle = 0x7f0a0bb7;

  public static int rectangles = 0x7f0a0bb8;

  /**
   * recyclerView (0x7f0a0bb9) and recyclerview (0x7f0a0bc1) differ only in one letter's case, yet
   * their values are eight apart.
   */
  public static int recyclerView = 0x7f0a0bb9;

  public static int recyclerview = 0x7f0a0bc1;

  public static int recyclerviewBuddy = 0x7f0a0bc2;

  public static int reentry_permit = 0x7f0a0bc3;

  public static int refreshLayout = 0x7f0a0bc4;

  public static int refreshThirdAccount = 0x7f0a0bc7;

  public static int refreshVisitedRoom = 0x7f0a0bc8;

  public static int reload_btn = 0x7f0a0bca;

  public static int repeat = 0x7f0a0bcc;

  public static int report_drawn = 0x7f0a0bcf;

  public static int reverseSawtooth = 0x7f0a0bd0;

  /**
   * right is 0x7f0a0bd1, distinct from RIGHT at 0x7f0a0037.
   */
  public static int right = 0x7f0a0bd1;

  public static int rightToLeft = 0x7f0a0bd4;

  public static int right_icon = 0x7f0a0bd5;

  public static int right_icon_font = 0x7f0a0bd6;

  public static int right_side = 0x7f0a0bd8;

  public static int right_wave = 0x7f0a0bda;

  public static int rlContent = 0x7f0a0bf2;

  public static int rlEmptyView = 0x7f0a0bf4;

  public static int rlRelationStatus = 0x7f0a0bfc;

  public static int rlRootView = 0x7f0a0bff;

  public static int rlTopBar = 0x7f0a0c01;

  public static int rlUserInfo = 0x7f0a0c04;

  public static int rl_eldly = 0x7f0a0c07;

  public static int rl_empty_layout = 0x7f0a0c08;

  public static int rl_foot = 0x7f0a0c0b;

  public static int rl_id_no = 0x7f0a0c0c;

  public static int rl_name = 0x7f0a0c11;

  public static int rl_packet_aspect = 0x7f0a0c12;

  public static int rl_permission_toast = 0x7f0a0c13;

  public static int rl_title = 0x7f0a0c16;

  public static int roomStateAvatarViewFans = 0x7f0a0c1f;

  public static int root_layout = 0x7f0a0c25;

  public static int rooterContainer = 0x7f0a0c26;

  public static int rotate_button = 0x7f0a0c27;

  public static int rounded = 0x7f0a0c2b;

  public static int rounded_rect = 0x7f0a0c2c;

  public static int row = 0x7f0a0c2d;

  public static int row_index_key = 0x7f0a0c2e;

  public static int row_reverse = 0x7f0a0c2f;

  public static int rtl = 0x7f0a0c30;

  public static int rtv_msg_tip = 0x7f0a0c31;

  public static int rv = 0x7f0a0c32;

  public static int rvAccountSecurity = 0x7f0a0c33;

  public static int rvCollect = 0x7f0a0c38;

  public static int rvElf = 0x7f0a0c3c;

  public static int rvInviteFriendDataList = 0x7f0a0c40;

  public static int rvMenuGroup = 0x7f0a0c42;

  public static int rvMyPersonalList = 0x7f0a0c44;

  public static int rvNobleExclusive = 0x7f0a0c45;

  public static int rvRecommendList = 0x7f0a0c4e;

  public static int rvRocketLaunch = 0x7f0a0c4f;

  public static int rvSongList = 0x7f0a0c55;

  public static int ryPagePointList = 0x7f0a0c5e;

  public static int ryThirdAccount = 0x7f0a0c61;

  public static int ryVisitedRoom = 0x7f0a0c62;

  public static int sTabLayout = 0x7f0a0c64;

  public static int save_non_transition_alpha = 0x7f0a0c65;

  public static int save_overlay_view = 0x7f0a0c66;

  public static int sawtooth = 0x7f0a0c67;

  public static int sbAnchorProcess = 0x7f0a0c69;

  /**
   * scale (0x7f0a0c74) and Scale (0x7f0a003f) are separate fields, told apart only by the first
   * letter's case.
   */
  public static int scale = 0x7f0a0c74;

  public static int scan_progress = 0x7f0a0c75;

  public static int screen = 0x7f0a0c77;

  public static int screen_main_frame = 0x7f0a0c78;

  public static int screen_top_button = 0x7f0a0c79;

  public static int screen_top_message = 0x7f0a0c7a;

  public static int scroll = 0x7f0a0c7d;

  public static int scrollIndicatorDown = 0x7f0a0c7e;

  public static int scrollIndicatorUp = 0x7f0a0c7f;

  public static int scrollView = 0x7f0a0c80;

  public static int scroll_view = 0x7f0a0c81;

  public static int scrollable = 0x7f0a0c82;

  public static int scrollable_center = 0x7f0a0c83;

  public static int scroolView = 0x7f0a0c85;

  public static int search_badge = 0x7f0a0c89;

  public static int search_bar = 0x7f0a0c8a;

  public static int search_button = 0x7f0a0c8b;

  public static int search_close_btn = 0x7f0a0c8c;

  public static int search_edit_frame = 0x7f0a0c8d;

  public static int search_go_btn = 0x7f0a0c8e;

  public static int search_history_title = 0x7f0a0c93;

  public static int search_mag_icon = 0x7f0a0c95;

  public static int search_plate = 0x7f0a0c97;

  public static int search_src_text = 0x7f0a0c98;

  public static int search_voice_btn = 0x7f0a0c9a;

  public static int second = 0x7f0a0c9b;

  public static int select_bank_layout = 0x7f0a0ca2;

  public static int select_bar_layout = 0x7f0a0ca3;

  public static int select_dialog_listview = 0x7f0a0ca4;

  public static int selected = 0x7f0a0ca5;

  public static int selection_type = 0x7f0a0ca6;

  public static int sensors_analytics_debug_mode_cancel = 0x7f0a0cab;

  public static int sensors_analytics_debug_mode_message = 0x7f0a0cac;

  public static int sensors_analytics_debug_mode_only = 0x7f0a0cad;

  public static int sensors_analytics_debug_mode_title = 0x7f0a0cae;

  public static int sensors_analytics_debug_mode_track = 0x7f0a0caf;

  public static int sensors_analytics_loading = 0x7f0a0cb0;

  public static int sensors_analytics_pairing_code = 0x7f0a0cb1;

  public static int sensors_analytics_rotate_layout = 0x7f0a0cb2;

  public static int sensors_analytics_tag_view_activity = 0x7f0a0cb3;

  public static int sensors_analytics_tag_view_fragment_name = 0x7f0a0cb4;

  public static int sensors_analytics_tag_view_fragment_name2 = 0x7f0a0cb5;

  public static int sensors_analytics_tag_view_id = 0x7f0a0cb6;

  public static int sensors_analytics_tag_view_ignored = 0x7f0a0cb7;

  public static int sensors_analytics_tag_view_onclick_timestamp = 0x7f0a0cb8;

  public static int sensors_analytics_tag_view_properties = 0x7f0a0cb9;

  public static int sensors_analytics_tag_view_rn_key = 0x7f0a0cba;

  public static int sensors_analytics_tag_view_tree_observer_listeners = 0x7f0a0cbb;

  public static int sensors_analytics_tag_view_value = 0x7f0a0cbc;

  public static int sensors_analytics_tag_view_webview = 0x7f0a0cbd;

  public static int sensors_analytics_tag_view_webview_visual = 0x7f0a0cbe;

  public static int sensors_analytics_verification_code_title = 0x7f0a0cbf;

  public static int sensorsdata_analytics_loading_image1 = 0x7f0a0cc0;

  public static int sensorsdata_analytics_loading_image2 = 0x7f0a0cc1;

  public static int sensorsdata_analytics_loading_image3 = 0x7f0a0cc2;

  public static int sensorsdata_analytics_loading_image4 = 0x7f0a0cc3;

  public static int settingButton = 0x7f0a0cc4;

  public static int setting_black_list = 0x7f0a0cc6;

  public static int setting_senior_item = 0x7f0a0cc7;

  public static int setting_teenager = 0x7f0a0cc8;

  public static int settingsButtonClipboardPermission = 0x7f0a0cc9;

  public static int settingsButtonRegisterDay = 0x7f0a0cca;

  public static int settingsMessagePush = 0x7f0a0ccb;

  public static int settingsNobleExclusive = 0x7f0a0ccc;

  public static int settingsPrivacyCamera = 0x7f0a0ccd;

  public static int settingsPrivacyMic = 0x7f0a0cce;

  public static int settingsPrivacyPhoto = 0x7f0a0ccf;

  public static int settingsPrivacySetting = 0x7f0a0cd0;

  public static int settingsThirdAccount = 0x7f0a0cd1;

  public static int settings_about = 0x7f0a0cd2;

  public static int settings_bind_phone = 0x7f0a0cd3;

  public static int settings_btn = 0x7f0a0cd4;

  public static int settings_btn_divider = 0x7f0a0cd5;

  public static int settings_btn_icon_text = 0x7f0a0cd6;

  public static int settings_btn_part_container = 0x7f0a0cd7;

  public static int settings_btn_part_new = 0x7f0a0cd8;

  public static int settings_btn_right_icon = 0x7f0a0cd9;

  public static int settings_check_version = 0x7f0a0cda;

  public static int settings_clear_cache = 0x7f0a0cdb;

  public static int settings_clear_program_cache = 0x7f0a0cdc;

  public static int settings_demotion_btn = 0x7f0a0cdd;

  public static int settings_exit = 0x7f0a0cde;

  public static int settings_follow_list_has_others_switch = 0x7f0a0cdf;

  public static int settings_invite_up_mic = 0x7f0a0ce0;

  public static int settings_logout = 0x7f0a0ce1;

  public static int settings_message_group_switch = 0x7f0a0ce2;

  public static int settings_message_hello = 0x7f0a0ce3;

  public static int settings_message_notice = 0x7f0a0ce4;

  public static int settings_message_toast = 0x7f0a0ce5;

  public static int settings_network_switch = 0x7f0a0ce6;

  public static int settings_privacy_privilege = 0x7f0a0ce7;

  public static int settings_privacy_setting = 0x7f0a0ce8;

  public static int settings_svga_enable = 0x7f0a0ce9;

  public static int settings_switch = 0x7f0a0cea;

  public static int sfvSplashAdFull = 0x7f0a0ceb;

  public static int shadow_layout = 0x7f0a0cee;

  public static int shape = 0x7f0a0cef;

  public static int share_gridview = 0x7f0a0cf0;

  public static int shortcut = 0x7f0a0cf1;

  public static int showCustom = 0x7f0a0cf2;

  public static int showHome = 0x7f0a0cf3;

  public static int showTitle = 0x7f0a0cf4;

  public static int show_always = 0x7f0a0cf5;

  public static int show_on_touch = 0x7f0a0cf6;

  public static int show_progress_layout = 0x7f0a0cf7;

  public static int sin = 0x7f0a0cf9;

  public static int singleChoice = 0x7f0a0cfd;

  public static int skill_coupon_listview = 0x7f0a0d02;

  public static int skill_edit_tv_content = 0x7f0a0d03;

  public static int skill_edit_tv_title = 0x7f0a0d04;

  public static int skill_order_amount = 0x7f0a0d05;

  public static int skill_order_back = 0x7f0a0d06;

  public static int skill_order_bg = 0x7f0a0d07;

  public static int skill_order_submit = 0x7f0a0d08;

  public static int skill_order_top = 0x7f0a0d09;

  public static int skill_title = 0x7f0a0d0a;

  public static int sl_player_view = 0x7f0a0d0c;

  public static int slide = 0x7f0a0d0d;

  public static int smartRefreshLayout = 0x7f0a0d12;

  public static int snackbar_action = 0x7f0a0d13;

  public static int snackbar_text = 0x7f0a0d14;

  public static int snap = 0x7f0a0d15;

  public static int social_image_svga = 0x7f0a0d25;

  public static int software = 0x7f0a0d26;

  public static int south = 0x7f0a0d29;

  public static int space_around = 0x7f0a0d2a;

  public static int space_between = 0x7f0a0d2b;

  public static int space_evenly = 0x7f0a0d2c;

  public static int spacer = 0x7f0a0d2d;

  public static int special_effects_controller_view_tag = 0x7f0a0d2e;

  public static int spider_dialog_container = 0x7f0a0d30;

  public static int spider_dynamic_emoji_layout_tab = 0x7f0a0d31;

  public static int splash_activity_cl = 0x7f0a0d32;

  public static int splash_activity_name = 0x7f0a0d33;

  public static int splash_ad_sfv = 0x7f0a0d34;

  public static int splash_ad_tag = 0x7f0a0d35;

  public static int splash_ad_wifi_text = 0x7f0a0d36;

  public static int splash_timer = 0x7f0a0d37;

  public static int splash_tips = 0x7f0a0d38;

  public static int spline = 0x7f0a0d39;

  public static int split_action_bar = 0x7f0a0d3a;

  public static int spread = 0x7f0a0d3b;

  public static int spread_inside = 0x7f0a0d3c;

  public static int square = 0x7f0a0d3f;

  public static int src_atop = 0x7f0a0d41;

  public static int src_in = 0x7f0a0d42;

  public static int src_over = 0x7f0a0d43;

  public static int srlInviteFriendRefresh = 0x7f0a0d44;

  public static int srl_classics_arrow = 0x7f0a0d46;

  public static int srl_classics_center = 0x7f0a0d47;

  public static int srl_classics_progress = 0x7f0a0d48;

  public static int srl_classics_title = 0x7f0a0d49;

  public static int srl_classics_update = 0x7f0a0d4a;

  public static int srl_tag = 0x7f0a0d4b;

  public static int standard = 0x7f0a0d4d;

  public static int start = 0x7f0a0d4e;

  public static int startHorizontal = 0x7f0a0d4f;

  public static int startToEnd = 0x7f0a0d50;

  public static int startVertical = 0x7f0a0d51;

  public static int state_wrapper = 0x7f0a0d54;

  public static int staticLayout = 0x7f0a0d56;

  public static int staticPostLayout = 0x7f0a0d57;

  public static int statusLockIcon = 0x7f0a0d58;

  public static int status_bar_latest_event_content = 0x7f0a0d59;

  public static int statusbarutil_fake_status_bar_view = 0x7f0a0d5c;

  public static int statusbarutil_translucent_view = 0x7f0a0d5d;

  public static int stop = 0x7f0a0d5f;

  public static int stretch = 0x7f0a0d60;

  public static int stub_notice = 0x7f0a0d61;

  public static int subTitle = 0x7f0a0d67;

  public static int sub_content = 0x7f0a0d69;

  public static int sub_line = 0x7f0a0d6a;

  public static int submenuarrow = 0x7f0a0d6b;

  public static int submit_area = 0x7f0a0d6c;

  public static int success_fragment = 0x7f0a0d6d;

  public static int surface_camera = 0x7f0a0d6e;

  public static int surface_camerra_view_camera_surface = 0x7f0a0d6f;

  public static int surface_container = 0x7f0a0d70;

  public static int svContainer = 0x7f0a0d71;

  public static int sv_tip = 0x7f0a0d77;

  public static int svgaEmoji = 0x7f0a0d79;

  public static int svgaImageView = 0x7f0a0d7a;

  public static int switch_contribution_btn = 0x7f0a0d82;

  public static int switch_contribution_title = 0x7f0a0d83;

  public static int switch_entering_house_btn = 0x7f0a0d84;

  public static int switch_entering_house_title = 0x7f0a0d85;

  public static int switch_state_switch_btn = 0x7f0a0d86;

  public static int tabLayout = 0x7f0a0d8a;

  public static int tabLayoutFlow = 0x7f0a0d8b;

  public static int tabLayoutHolder = 0x7f0a0d8c;

  public static int tabMode = 0x7f0a0d8f;

  public static int tag_accessibility_actions = 0x7f0a0d9e;

  public static int tag_accessibility_clickable_spans = 0x7f0a0d9f;

  public static int tag_accessibility_heading = 0x7f0a0da0;

  public static int tag_accessibility_pane_title = 0x7f0a0da1;

  public static int tag_first = 0x7f0a0da2;

  public static int tag_for_page_view_model = 0x7f0a0da3;

  public static int tag_index = 0x7f0a0da4;

  public static int tag_on_apply_window_listener = 0x7f0a0da5;

  public static int tag_on_receive_content_listener = 0x7f0a0da6;

  public static int tag_on_receive_content_mime_types = 0x7f0a0da7;

  public static int tag_screen_reader_focusable = 0x7f0a0da8;

  public static int tag_second = 0x7f0a0da9;

  public static int tag_state_description = 0x7f0a0daa;

  public static int tag_transition_group = 0x7f0a0dab;

  public static int tag_unhandled_key_event_manager = 0x7f0a0dac;

  public static int tag_unhandled_key_listeners = 0x7f0a0dad;

  public static int tag_user_badge = 0x7f0a0dae;

  public static int tag_window_insets_animation_callback = 0x7f0a0daf;

  public static int taiwan_cell_syndrome = 0x7f0a0db1;

  public static int take_ic = 0x7f0a0db2;

  public static int take_photo_button = 0x7f0a0db3;

  public static int take_photo_fragment = 0x7f0a0db4;

  public static int take_photo_screen_frame = 0x7f0a0db5;

  public static int take_picture_container = 0x7f0a0db6;

  public static int takt_fps = 0x7f0a0db7;

  public static int test_checkbox_android_button_tint = 0x7f0a0dcd;

  public static int test_checkbox_app_button_tint = 0x7f0a0dce;

  public static int test_push_btn_back = 0x7f0a0dcf;

  public static int test_push_btn_push = 0x7f0a0dd0;

  public static int test_push_btn_push_delay = 0x7f0a0dd1;

  public static int test_push_et = 0x7f0a0dd2;

  /**
   * test_push_rb_1 to test_push_rb_3 take 0x7f0a0dd3 to 0x7f0a0dd5 in order, and test_push_rg
   * follows at 0x7f0a0dd6.
   */
  public static int test_push_rb_1 = 0x7f0a0dd3;

  public static int test_push_rb_2 = 0x7f0a0dd4;

  public static int test_push_rb_3 = 0x7f0a0dd5;

  public static int test_push_rg = 0x7f0a0dd6;

  public static int test_radiobutton_android_button_tint = 0x7f0a0dd7;

  public static int test_radiobutton_app_button_tint = 0x7f0a0dd8;

  public static int text = 0x7f0a0dd9;

  public static int text2 = 0x7f0a0dda;

  public static int textEnd = 0x7f0a0ddb;

  public static int textPassword = 0x7f0a0ddc;

  public static int textSpacerNoButtons = 0x7f0a0dde;

  public static int textSpacerNoTitle = 0x7f0a0ddf;

  public static int textStart = 0x7f0a0de0;

  /**
   * textView (0x7f0a0de2) is not the TextView field near the top (0x7f0a0047).
   */
  public static int textView = 0x7f0a0de2;

  public static int textWatcher = 0x7f0a0de5;

  public static int text_input_end_icon = 0x7f0a0de7;

  public static int text_input_error_icon = 0x7f0a0de8;

  public static int text_input_start_icon = 0x7f0a0de9;

  public static int text_switch = 0x7f0a0dea;

  public static int text_tip = 0x7f0a0deb;

  public static int textinput_counter = 0x7f0a0dec;

  public static int textinput_error = 0x7f0a0ded;

  public static int textinput_helper_text = 0x7f0a0dee;

  public static int textinput_placeholder = 0x7f0a0def;

  public static int textinput_prefix_text = 0x7f0a0df0;

  public static int textinput_suffix_text = 0x7f0a0df1;

  public static int three = 0x7f0a0df3;

  public static int time = 0x7f0a0df4;

  public static int time_picker_hour_list = 0x7f0a0df6;

  public static int time_picker_minute_list = 0x7f0a0df7;

  public static int timepicker = 0x7f0a0df9;

  public static int tip = 0x7f0a0dfa;

  public static int tipTextView = 0x7f0a0dfb;

  public static int tip_tv = 0x7f0a0dfc;

  public static int title = 0x7f0a0dfd;

  /**
   * title1 through title5 run from 0x7f0a0dfe to 0x7f0a0e02, right after title at 0x7f0a0dfd, so
   * titleN is title + N for N from 1 to 5.
   */
  public static int title1 = 0x7f0a0dfe;

  public static int title2 = 0x7f0a0dff;

  public static int title3 = 0x7f0a0e00;

  public static int title4 = 0x7f0a0e01;

  public static int title5 = 0x7f0a0e02;

  public static int titleDividerNoCustom = 0x7f0a0e05;

  public static int titleTagLayout = 0x7f0a0e07;

  public static int title_address = 0x7f0a0e08;

  public static int title_back = 0x7f0a0e09;

  public static int title_bank = 0x7f0a0e0a;

  public static int title_bank_account = 0x7f0a0e0b;

  public static int title_bank_address = 0x7f0a0e0c;

  public static int title_bank_brunch_name = 0x7f0a0e0d;

  public static int title_close = 0x7f0a0e0f;

  public static int title_common_credit_code = 0x7f0a0e10;

  public static int title_company = 0x7f0a0e11;

  public static int title_container = 0x7f0a0e12;

  public static int title_identity_card = 0x7f0a0e13;

  public static int title_input_bank_brunch_name = 0x7f0a0e14;

  public static int title_layout = 0x7f0a0e15;

  public static int title_license = 0x7f0a0e16;

  public static int title_mail = 0x7f0a0e17;

  public static int title_phone = 0x7f0a0e18;

  public static int title_require = 0x7f0a0e19;

  public static int title_template = 0x7f0a0e1a;

  public static int title_text = 0x7f0a0e1b;

  public static int title_union = 0x7f0a0e1d;

  public static int title_upload = 0x7f0a0e1e;

  public static int title_username = 0x7f0a0e1f;

  public static int titlebar_name = 0x7f0a0e21;

  public static int toger_main_scan_frame = 0x7f0a0e23;

  public static int toolbar = 0x7f0a0e26;

  public static int toolbarLayout = 0x7f0a0e27;

  /**
   * top (0x7f0a0e28) is distinct from TOP (0x7f0a0042).
   */
  public static int top = 0x7f0a0e28;

  public static int topLayout = 0x7f0a0e2c;

  public static int topPanel = 0x7f0a0e2d;

  public static int top_view = 0x7f0a0e2e;

  public static int touch = 0x7f0a0e31;

  public static int touch_outside = 0x7f0a0e32;

  public static int toyger_camera_container = 0x7f0a0e33;

  public static int toyger_face_circle_hole_view = 0x7f0a0e34;

  public static int toyger_face_eye_loading_page = 0x7f0a0e35;

  public static int toyger_main_page = 0x7f0a0e36;

  public static int toyger_photinus_container = 0x7f0a0e37;

  public static int transaction = 0x7f0a0e3b;

  public static int transform = 0x7f0a0e3c;

  public static int transition_current_scene = 0x7f0a0e3f;

  public static int transition_layout_save = 0x7f0a0e40;

  public static int transition_position = 0x7f0a0e41;

  public static int transition_scene_layoutid_cache = 0x7f0a0e42;

  public static int transition_transform = 0x7f0a0e43;

  /**
   * triangle (0x7f0a0e45) is distinct from TRIANGLE (0x7f0a0045).
   */
  public static int triangle = 0x7f0a0e45;

  public static int tvAccountUserName = 0x7f0a0e4e;

  public static int tvActionBtn = 0x7f0a0e4f;

  public static int tvAge = 0x7f0a0e5d;

  public static int tvAgree = 0x7f0a0e63;

  public static int tvAmount = 0x7f0a0e66;

  public static int tvAnchorTaskName = 0x7f0a0e6b;

  public static int tvAnchorTaskProcess = 0x7f0a0e6c;

  public static int tvAttention = 0x7f0a0e74;

  public static int tvBalance = 0x7f0a0e7d;

  public static int tvBalanceTag = 0x7f0a0e7e;

  public static int tvBandId = 0x7f0a0e80;

  public static int tvBindState = 0x7f0a0e84;

  public static int tvBuddyIllustrate = 0x7f0a0e8e;

  public static int tvButtonDesc = 0x7f0a0e95;

  public static int tvCancel = 0x7f0a0e98;

  public static int tvCardGameName = 0x7f0a0e9b;

  public static int tvCardTitle = 0x7f0a0e9c;

  public static int tvCenterTitle = 0x7f0a0e9e;

  public static int tvCloseName = 0x7f0a0eae;

  public static int tvCloseVoiceView = 0x7f0a0eb1;

  public static int tvCompanyIcpInfo = 0x7f0a0eb6;

  public static int tvCompanyRecordNumber = 0x7f0a0eb7;

  public static int tvComplaint = 0x7f0a0eb8;

  public static int tvConfirm = 0x7f0a0ebf;

  public static int tvContactContent = 0x7f0a0ec0;

  public static int tvContactTitle = 0x7f0a0ec1;

  public static int tvContent = 0x7f0a0ec2;

  public static int tvContentCopy = 0x7f0a0ec3;

  public static int tvCopyright = 0x7f0a0ecb;

  public static int tvCornerMark = 0x7f0a0ecc;

  public static int tvCount = 0x7f0a0ecd;

  public static int tvCountdownText = 0x7f0a0ed4;

  public static int tvCouponTag = 0x7f0a0ed5;

  public static int tvDate = 0x7f0a0edd;

  public static int tvDeclaration = 0x7f0a0ee2;

  public static int tvDes = 0x7f0a0ee8;

  public static int tvDesTxt = 0x7f0a0ee9;

  public static int tvDesc = 0x7f0a0eea;

  public static int tvDisagree = 0x7f0a0eed;

  public static int tvDismiss = 0x7f0a0ef2;

  public static int tvEdit = 0x7f0a0ef7;

  public static int tvElfGrade = 0x7f0a0efa;

  public static int tvElfGuard = 0x7f0a0efb;

  public static int tvElfName = 0x7f0a0efe;

  public static int tvElfRank = 0x7f0a0f01;

  public static int tvElfStrategy = 0x7f0a0f03;

  public static int tvEmojiName = 0x7f0a0f05;

  public static int tvEmpty = 0x7f0a0f06;

  public static int tvEmptyTip = 0x7f0a0f08;

  public static int tvEmptyTips = 0x7f0a0f09;

  public static int tvEmptyView = 0x7f0a0f0a;

  public static int tvFamilyName = 0x7f0a0f16;

  public static int tvFansNum = 0x7f0a0f18;

  public static int tvFindHimTag = 0x7f0a0f1a;

  public static int tvGamePrice = 0x7f0a0f31;

  public static int tvGender = 0x7f0a0f32;

  public static int tvGiftDesc = 0x7f0a0f38;

  public static int tvGiftName = 0x7f0a0f3c;

  public static int tvGiftValue = 0x7f0a0f48;

  public static int tvGoChat = 0x7f0a0f4d;

  public static int tvGotoSign = 0x7f0a0f50;

  public static int tvGuide = 0x7f0a0f5f;

  public static int tvGuideBubble = 0x7f0a0f60;

  public static int tvHide = 0x7f0a0f64;

  public static int tvIntentContent = 0x7f0a0f75;

  public static int tvIntentTitle = 0x7f0a0f76;

  public static int tvInviteFriendBtn = 0x7f0a0f7a;

  public static int tvLabel = 0x7f0a0f87;

  public static int tvLabelDesc = 0x7f0a0f88;

  public static int tvLabelExpireTime = 0x7f0a0f89;

  public static int tvLabelName = 0x7f0a0f8a;

  public static int tvLevelName = 0x7f0a0f98;

  public static int tvLightCount = 0x7f0a0f99;

  public static int tvLightTxt = 0x7f0a0f9b;

  public static int tvLightTxt1 = 0x7f0a0f9c;

  public static int tvLightenCount = 0x7f0a0f9d;

  public static int tvLiveName = 0x7f0a0fa4;

  public static int tvLiveRoomName = 0x7f0a0fa7;

  public static int tvLiveState = 0x7f0a0fa9;

  public static int tvLiveStatus = 0x7f0a0faa;

  public static int tvLockIcon = 0x7f0a0fac;

  public static int tvLockTip = 0x7f0a0fae;

  public static int tvMenuGroupTitle = 0x7f0a0fb5;

  public static int tvMenuItemName = 0x7f0a0fb6;

  public static int tvMicSeat = 0x7f0a0fbf;

  public static int tvMissionExp = 0x7f0a0fca;

  public static int tvMore = 0x7f0a0fcb;

  public static int tvMsg = 0x7f0a0fcc;

  public static int tvMyPersonalId = 0x7f0a0fd1;

  public static int tvMyPersonalNickName = 0x7f0a0fd2;

  public static int tvName = 0x7f0a0fd3;

  /**
   * tvNickName (0x7f0a0fd7) and tvNickname (0x7f0a0fd8) are next to each other and differ only in
   * the case of one letter, so a slip between them still compiles and yields the neighbouring
   * value.
   */
  public static int tvNickName = 0x7f0a0fd7;

  public static int tvNickname = 0x7f0a0fd8;

  public static int tvNicknameLeft = 0x7f0a0fda;

  public static int tvNicknameRight = 0x7f0a0fdb;

  public static int tvNoGrabNextSong = 0x7f0a0fde;

  public static int tvNoGrabSeconds = 0x7f0a0fdf;

  public static int tvNobleEntrancePrivilegeCount = 0x7f0a0fe1;

  public static int tvNobleEntranceText = 0x7f0a0fe2;

  public static int tvOnlineCount = 0x7f0a0ff3;

  public static int tvOnlineSate = 0x7f0a0ff4;

  public static int tvPersonalContentTitle = 0x7f0a1019;

  public static int tvPersonalIntro = 0x7f0a101a;

  public static int tvPlaceHolder = 0x7f0a1027;

  public static int tvPlaceHolderButton = 0x7f0a1028;

  public static int tvPlaceHolderContent = 0x7f0a1029;

  public static int tvPraise = 0x7f0a102b;

  public static int tvPrettyBand = 0x7f0a1030;

  public static int tvPrice = 0x7f0a1032;

  public static int tvRadioId = 0x7f0a103f;

  public static int tvRecommendTitle = 0x7f0a1049;

  public static int tvRecordTimeView = 0x7f0a104a;

  public static int tvRegisterDays = 0x7f0a104c;

  public static int tvRelationDate = 0x7f0a104e;

  public static int tvRelationStatus1 = 0x7f0a104f;

  public static int tvRelationStatus2 = 0x7f0a1050;

  public static int tvRelationTips = 0x7f0a1052;

  public static int tvRelationTipsToU = 0x7f0a1053;

  public static int tvRemind = 0x7f0a1056;

  public static int tvReverso = 0x7f0a105c;

  public static int tvRightButton = 0x7f0a1060;

  public static int tvRightMenu = 0x7f0a1067;

  public static int tvRocketLaunchCount = 0x7f0a106e;

  public static int tvRocketLaunchName = 0x7f0a106f;

  public static int tvRocketLaunchRule = 0x7f0a1070;

  public static int tvSelectTitle = 0x7f0a1097;

  public static int tvSkillName = 0x7f0a10ae;

  public static int tvSongIndex = 0x7f0a10b9;

  public static int tvSongName = 0x7f0a10bc;

  public static int tvStageLabelText = 0x7f0a10c2;

  public static int tvStatusText = 0x7f0a10c8;

  public static int tvSubTitle = 0x7f0a10d1;

  public static int tvTabName = 0x7f0a10d7;

  public static int tvTalentFirst = 0x7f0a10d8;

  public static int tvTalentSecond = 0x7f0a10d9;

  public static int tvTeamA = 0x7f0a10de;

  public static int tvTeamB = 0x7f0a10df;

  public static int tvThirdAccountName = 0x7f0a10e1;

  public static int tvTip = 0x7f0a10ea;

  public static int tvTips = 0x7f0a10ec;

  public static int tvTitle = 0x7f0a10ee;

  public static int tvTitleText = 0x7f0a10f2;

  public static int tvToastMsg = 0x7f0a10f6;

  public static int tvTryListenerVoiceTime = 0x7f0a1106;

  public static int tvUnitPrice = 0x7f0a110a;

  public static int tvUpdate = 0x7f0a110e;

  public static int tvUserName = 0x7f0a1111;

  public static int tvUserNameLeft = 0x7f0a1112;

  public static int tvUserNameRight = 0x7f0a1113;

  public static int tvUserNames = 0x7f0a1114;

  public static int tvVerifyTips = 0x7f0a1119;

  public static int tvVersion = 0x7f0a111a;

  public static int tvVideo = 0x7f0a111c;

  public static int tvVoiceDesc = 0x7f0a1125;

  public static int tvWordCount = 0x7f0a112d;

  public static int tv_account = 0x7f0a1134;

  public static int tv_album = 0x7f0a1135;

  public static int tv_alert_content = 0x7f0a1136;

  public static int tv_alert_title = 0x7f0a1137;

  public static int tv_alipay_auth = 0x7f0a1138;

  public static int tv_band_time = 0x7f0a113b;

  public static int tv_bank = 0x7f0a113c;

  public static int tv_bank_name = 0x7f0a113d;

  public static int tv_bank_username = 0x7f0a113e;

  public static int tv_bottom_cancel = 0x7f0a1141;

  public static int tv_bottom_dialog_item_title = 0x7f0a1142;

  public static int tv_bottom_dialog_title = 0x7f0a1143;

  public static int tv_branch_bank_name = 0x7f0a1144;

  public static int tv_camera = 0x7f0a1146;

  public static int tv_cancel = 0x7f0a1147;

  public static int tv_cancle = 0x7f0a1148;

  public static int tv_cashier_title = 0x7f0a1149;

  public static int tv_chat = 0x7f0a114a;

  public static int tv_city = 0x7f0a114c;

  public static int tv_click_album = 0x7f0a114e;

  public static int tv_close_teenager_mode = 0x7f0a1150;

  public static int tv_complete = 0x7f0a1151;

  public static int tv_complete_tips = 0x7f0a1152;

  public static int tv_confirm = 0x7f0a1153;

  public static int tv_connect = 0x7f0a1154;

  public static int tv_content = 0x7f0a1155;

  public static int tv_count = 0x7f0a1156;

  public static int tv_currentNum = 0x7f0a1157;

  public static int tv_current_bank_name = 0x7f0a1158;

  public static int tv_current_chat = 0x7f0a1159;

  public static int tv_delete = 0x7f0a115a;

  public static int tv_dns = 0x7f0a115b;

  public static int tv_done = 0x7f0a115c;

  public static int tv_done_tip = 0x7f0a115d;

  public static int tv_edit_record_try_tip = 0x7f0a115f;

  public static int tv_empty = 0x7f0a1160;

  public static int tv_error_msg = 0x7f0a1161;

  public static int tv_error_reason = 0x7f0a1162;

  public static int tv_error_title = 0x7f0a1163;

  public static int tv_fail_reason = 0x7f0a1165;

  public static int tv_fans = 0x7f0a1166;

  public static int tv_file_name = 0x7f0a1168;

  public static int tv_folder_name = 0x7f0a1169;

  public static int tv_for_help = 0x7f0a116f;

  public static int tv_gift_wall_count = 0x7f0a1171;

  public static int tv_gift_wall_name = 0x7f0a1172;

  public static int tv_hint = 0x7f0a1175;

  public static int tv_home_bottom_text = 0x7f0a1176;

  public static int tv_host = 0x7f0a1178;

  public static int tv_host_http = 0x7f0a1179;

  public static int tv_id_content = 0x7f0a117b;

  public static int tv_id_no = 0x7f0a117c;

  public static int tv_info = 0x7f0a1180;

  public static int tv_item_delete = 0x7f0a1184;

  public static int tv_item_desc = 0x7f0a1185;

  public static int tv_item_more = 0x7f0a1186;

  public static int tv_item_title = 0x7f0a1187;

  public static int tv_know = 0x7f0a1188;

  public static int tv_manual_auth = 0x7f0a1197;

  public static int tv_minor_agreed_take_content = 0x7f0a119b;

  public static int tv_more = 0x7f0a119c;

  public static int tv_more_privacy = 0x7f0a119d;

  public static int tv_name = 0x7f0a119e;

  public static int tv_name_content = 0x7f0a119f;

  public static int tv_netcheck_info = 0x7f0a11a0;

  public static int tv_netcheck_progress = 0x7f0a11a1;

  public static int tv_next = 0x7f0a11a2;

  public static int tv_no_agree_exit = 0x7f0a11a3;

  public static int tv_origin_image_selector = 0x7f0a11a6;

  public static int tv_permission_toast_content = 0x7f0a11a8;

  public static int tv_permission_toast_title = 0x7f0a11a9;

  public static int tv_policies_content = 0x7f0a11af;

  public static int tv_pretty_title = 0x7f0a11b4;

  public static int tv_preview = 0x7f0a11b5;

  public static int tv_progress = 0x7f0a11b7;

  public static int tv_province = 0x7f0a11b8;

  public static int tv_red_point_title = 0x7f0a11b9;

  public static int tv_result = 0x7f0a11bc;

  public static int tv_select_text = 0x7f0a11c1;

  public static int tv_select_title = 0x7f0a11c2;

  public static int tv_show = 0x7f0a11c6;

  public static int tv_sub_bank_name = 0x7f0a11cb;

  public static int tv_sure = 0x7f0a11cc;

  public static int tv_surplus_count = 0x7f0a11cd;

  public static int tv_tab_title = 0x7f0a11cf;

  public static int tv_third_oauth = 0x7f0a11d7;

  public static int tv_tips = 0x7f0a11dc;

  public static int tv_tips_id_card_face = 0x7f0a11dd;

  public static int tv_tips_id_card_signal = 0x7f0a11de;

  public static int tv_title = 0x7f0a11df;

  public static int tv_totalNum = 0x7f0a11e0;

  public static int tv_trace = 0x7f0a11e1;

  public static int tv_upload_one = 0x7f0a11e3;

  public static int tv_user_age = 0x7f0a11e4;

  public static int tv_user_location = 0x7f0a11e5;

  public static int tv_user_state = 0x7f0a11e7;

  public static int tv_version_desc = 0x7f0a11ea;

  public static int tv_voice_count_down_tip = 0x7f0a11eb;

  public static int tv_voice_line_button = 0x7f0a11ec;

  public static int tv_voice_line_tip = 0x7f0a11ed;

  public static int tv_voice_line_title = 0x7f0a11ee;

  public static int tv_voice_time = 0x7f0a11ef;

  public static int two = 0x7f0a11f0;

  public static int txVideoView = 0x7f0a11f1;

  public static int txt_content = 0x7f0a11f5;

  public static int txt_exit = 0x7f0a11f6;

  public static int txt_follow = 0x7f0a11f7;

  public static int txt_hot = 0x7f0a11f8;

  public static int txt_iconfont = 0x7f0a11f9;

  public static int txt_input = 0x7f0a11fa;

  public static int txt_live = 0x7f0a11fb;

  public static int txt_notice = 0x7f0a11fc;

  public static int txt_recommend = 0x7f0a11fd;

  public static int txt_stage_idcard_back = 0x7f0a11fe;

  public static int txt_stage_idcard_front = 0x7f0a11ff;

  public static int txt_stage_livness = 0x7f0a1200;

  public static int txt_title = 0x7f0a1201;

  public static int txv_content = 0x7f0a1202;

  public static int txv_hint = 0x7f0a1203;

  public static int txv_identity_tips_line_1 = 0x7f0a1204;

  public static int txv_lizhi_agreement = 0x7f0a1205;

  public static int txv_perm_public = 0x7f0a1206;

  public static int txv_phone_code = 0x7f0a1207;

  public static int txv_playlist_name = 0x7f0a1208;

  public static int txv_policy_privacy = 0x7f0a1209;

  public static int txv_program_number = 0x7f0a120a;

  public static int txv_right_icon = 0x7f0a120b;

  public static int txv_right_text = 0x7f0a120c;

  public static int txv_step = 0x7f0a120d;

  public static int txv_tips_permission = 0x7f0a120f;

  public static int txv_title = 0x7f0a1210;

  public static int txv_women = 0x7f0a1211;

  public static int txv_word_count = 0x7f0a1212;

  public static int uBivAge = 0x7f0a1213;

  public static int uBivVoiceLine = 0x7f0a1214;

  public static int unchecked = 0x7f0a1216;

  public static int uniform = 0x7f0a1217;

  public static int unlabeled = 0x7f0a1218;

  public static int up = 0x7f0a121a;

  public static int update_flag = 0x7f0a121b;

  public static int upload_btn = 0x7f0a121c;

  public static int uploading_progress = 0x7f0a121d;

  public static int uploading_tips = 0x7f0a121e;

  public static int useLogo = 0x7f0a121f;

  public static int userAcolytePanel = 0x7f0a1220;

  public static int userBuddyCpEmptyItemView = 0x7f0a1221;

  public static int userBuddyCpItemView = 0x7f0a1222;

  public static int userIdentityView = 0x7f0a1224;

  public static int userInfoStateView = 0x7f0a1225;

  public static int user_avatar = 0x7f0a1228;

  public static int user_avatar_image = 0x7f0a1229;

  public static int user_birth = 0x7f0a122a;

  public static int user_card_list = 0x7f0a122b;

  public static int user_constellation = 0x7f0a122c;

  public static int user_edit = 0x7f0a122e;

  public static int user_fans_ralation_status = 0x7f0a122f;

  public static int user_fans_search_bar = 0x7f0a1230;

  public static int user_fans_search_recycler_layout = 0x7f0a1231;

  public static int user_fans_search_sum_tv = 0x7f0a1232;

  public static int user_fans_user_fm = 0x7f0a1233;

  public static int user_fans_user_head = 0x7f0a1234;

  public static int user_fans_user_name = 0x7f0a1235;

  public static int user_gallery_fragment_layout = 0x7f0a1236;

  public static int user_gender = 0x7f0a1237;

  public static int user_guideline = 0x7f0a1238;

  public static int user_linearlayout = 0x7f0a1239;

  public static int user_location = 0x7f0a123a;

  public static int user_name = 0x7f0a123b;

  public static int user_signature = 0x7f0a123c;

  public static int user_skill_list = 0x7f0a123d;

  public static int user_talents = 0x7f0a123e;

  public static int user_voice = 0x7f0a123f;

  public static int user_voice_left_button = 0x7f0a1240;

  public static int user_voice_line = 0x7f0a1241;

  public static int user_voice_right_button = 0x7f0a1242;

  public static int v_alert_line = 0x7f0a124a;

  public static int v_edit_record_voice = 0x7f0a124d;

  public static int v_error_space = 0x7f0a124e;

  public static int v_red_point = 0x7f0a1254;

  public static int v_voice_center_view = 0x7f0a1256;

  public static int vertical = 0x7f0a1259;

  public static int verticalGuideLine = 0x7f0a125a;

  public static int videoView = 0x7f0a125b;

  public static int view = 0x7f0a125c;

  public static int view4 = 0x7f0a125d;

  public static int viewAboutUpgradeRedDot = 0x7f0a125e;

  public static int viewAnchorTask = 0x7f0a1262;

  public static int viewAnchorTaskContent = 0x7f0a1263;

  public static int viewBackground = 0x7f0a1274;

  public static int viewBg = 0x7f0a1276;

  public static int viewBlank = 0x7f0a127a;

  public static int viewBlock = 0x7f0a127b;

  public static int viewBorder = 0x7f0a127e;

  public static int viewBottomArea = 0x7f0a127f;

  public static int viewCenter = 0x7f0a1289;

  public static int viewCenterAvatar = 0x7f0a128a;

  public static int viewEnd = 0x7f0a12a2;

  public static int viewFamilyInfo = 0x7f0a12a4;

  public static int viewGradient = 0x7f0a12a8;

  public static int viewHolder = 0x7f0a12ac;

  public static int viewHolderFlow = 0x7f0a12ad;

  public static int viewLine = 0x7f0a12c0;

  public static int viewMasking = 0x7f0a12c9;

  /**
   * viewPager is 0x7f0a12d7 and viewPager2 is 0x7f0a12d8. The lowercase viewpager further down is
   * a third, separate field at 0x7f0a1349.
   */
  public static int viewPager = 0x7f0a12d7;

  public static int viewPager2 = 0x7f0a12d8;

  public static int viewPoint = 0x7f0a12da;

  public static int viewProgressMask = 0x7f0a12de;

  public static int viewSaveBlock = 0x7f0a12ee;

  public static int viewSeekBarThumb = 0x7f0a12f0;

  public static int viewSettingUpgradeRedDot = 0x7f0a12f4;

  public static int viewStart = 0x7f0a1302;

  public static int viewTitleBlock = 0x7f0a131c;

  public static int viewTopArea = 0x7f0a1320;

  public static int viewTopUp = 0x7f0a1324;

  public static int view_edit_content_voice_view = 0x7f0a132d;

  public static int view_left_line = 0x7f0a132f;

  public static int view_line = 0x7f0a1330;

  public static int view_offset_helper = 0x7f0a1337;

  public static int view_placeholder = 0x7f0a1338;

  public static int view_program_this_ad = 0x7f0a1339;

  public static int view_right_click_layout = 0x7f0a133a;

  public static int view_right_line = 0x7f0a133b;

  public static int view_screen_top = 0x7f0a133c;

  public static int view_tree_lifecycle_owner = 0x7f0a133e;

  public static int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a133f;

  public static int view_tree_saved_state_registry_owner = 0x7f0a1340;

  public static int view_tree_view_model_store_owner = 0x7f0a1341;

  public static int view_vip_open_card_btn = 0x7f0a1343;

  public static int view_vip_open_card_line = 0x7f0a1344;

  public static int view_vip_open_card_medal = 0x7f0a1345;

  public static int view_vip_open_card_sun_title = 0x7f0a1346;

  public static int view_vip_open_card_title = 0x7f0a1347;

  public static int view_voice_record_layout = 0x7f0a1348;

  /**
   * viewpager (0x7f0a1349) is not viewPager (0x7f0a12d7). The two values are 0x72 apart.
   */
  public static int viewpager = 0x7f0a1349;

  public static int vip_user_list_content_ll = 0x7f0a134d;

  public static int vip_user_list_my_vip = 0x7f0a134e;

  public static int vip_user_list_null_data_fl = 0x7f0a134f;

  public static int vip_user_list_rl = 0x7f0a1350;

  public static int vip_user_list_root = 0x7f0a1351;

  public static int vip_user_list_title = 0x7f0a1352;

  public static int visible = 0x7f0a1353;

  public static int visible_removing_fragment_view_tag = 0x7f0a1354;

  public static int voice = 0x7f0a1356;

  public static int voiceView = 0x7f0a1359;

  public static int voice_line_background = 0x7f0a135a;

  public static int voice_line_content_view = 0x7f0a135b;

  public static int voice_player_view = 0x7f0a135c;

  public static int vpCertification = 0x7f0a1360;

  public static int vpContainer = 0x7f0a1361;

  public static int vpProfile = 0x7f0a1365;

  public static int vsCpCard = 0x7f0a136d;

  public static int vsCpEmptyCard = 0x7f0a136e;

  public static int walrus_social_image_svga = 0x7f0a138b;

  public static int wantonly = 0x7f0a138c;

  /**
   * webView (0x7f0a1390) and webview (0x7f0a1393) are separate fields three apart, with
   * web_progress_bar (0x7f0a1391) between them.
   */
  public static int webView = 0x7f0a1390;

  public static int web_progress_bar = 0x7f0a1391;

  public static int webview = 0x7f0a1393;

  public static int webview_container = 0x7f0a1394;

  public static int webview_content = 0x7f0a1395;

  public static int west = 0x7f0a1396;

  public static int wheel_view = 0x7f0a1397;

  public static int withText = 0x7f0a1398;

  public static int withinBounds = 0x7f0a1399;

  public static int wrap = 0x7f0a139a;

  public static int wrap_content = 0x7f0a139b;

  public static int wrap_reverse = 0x7f0a139c;

  public static int wrapped_composition_tag = 0x7f0a139d;

  public static int year = 0x7f0a139e;

  public static int yes = 0x7f0a139f;

  /**
   * zero_corner_chip holds the largest value here, 0x7f0a13a0, which is 2131361792 + 5024 =
   * 2131366816 in decimal. That is still below the int maximum of 2147483647, so every value in
   * the class is a positive int.
   */
  public static int zero_corner_chip = 0x7f0a13a0;

}
