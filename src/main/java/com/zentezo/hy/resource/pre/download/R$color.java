/*
 * Maps each color resource name to an int resource ID, held as a static int field on a final class
 * that cannot be instantiated. Callers read a field and pass the int to Android's resource APIs,
 * such as Context.getColor or Resources.getColorStateList, and those APIs return the actual color.
 * The ints are identifiers, not ARGB values. There are no methods, no shared logic and no required
 * call order beyond the class initializing on first field access, which assigns every field its
 * literal. The platform resolves the number, not the name, so each value must agree with the
 * resource table packaged with the app.
 */
package com.zentezo.hy.resource.pre.download;

/**
 * Declared final and given only a private constructor, so it is neither subclassed nor
 * instantiated and serves purely as a namespace. Every member is a static int reached as
 * R$color.name. The dollar sign is a legal Java identifier character, so code names this type
 * literally as R$color, and imports must use that exact spelling inside package
 * com.zentezo.hy.resource.pre.download.
 */
public final class R$color {
  /**
   * Each ID packs three parts. The top byte is the package id, the next byte is the resource type
   * id, and the low 16 bits are the entry index. Here that is 0x7f << 24 | 0x06 << 16 | 0x0000,
   * which is 2131099648 in decimal. Because bit 31 is clear, the value stays positive as a signed
   * int. Entry index 0 makes this the first slot of the type.
   */
  public static int abc_background_cache_hint_selector_material_dark = 0x7f060000;

  /**
   * Entry index 1, one above the previous field. Within an unbroken run like this one, adjacent
   * names differ by exactly one in ID. That holds only locally, so never derive one field's ID by
   * adding an offset to another field's value.
   */
  public static int abc_background_cache_hint_selector_material_light = 0x7f060001;

  /**
   * None of these fields is final, so none is a constant expression in Java's sense. javac cannot
   * fold the value into a caller's bytecode, and the field cannot be a case label in a switch
   * statement. Code that branches on a color ID must compare against the field with if/else. Each
   * read fetches the value the static field holds at run time.
   */
  public static int abc_btn_colored_borderless_text_material = 0x7f060002;

  /**
   * The first read of any field initializes the class, which runs every field initializer in
   * textual order. After that, reads return whatever the static field currently holds. Because the
   * fields are assignable, an assignment anywhere in the program would change what every later
   * reader of that field sees.
   */
  public static int abc_btn_colored_text_material = 0x7f060003;

  public static int abc_color_highlight_material = 0x7f060004;

  public static int abc_decor_view_status_guard = 0x7f060005;

  public static int abc_decor_view_status_guard_light = 0x7f060006;

  public static int abc_hint_foreground_material_dark = 0x7f060007;

  public static int abc_hint_foreground_material_light = 0x7f060008;

  public static int abc_primary_text_disable_only_material_dark = 0x7f060009;

  /**
   * 0x7f06000a is entry 10 in decimal, because the low 16 bits, 0x000a, are read as hex. The two
   * abc_primary_text_material fields that follow take 0x0b and 0x0c, that is 11 and 12.
   */
  public static int abc_primary_text_disable_only_material_light = 0x7f06000a;

  public static int abc_primary_text_material_dark = 0x7f06000b;

  public static int abc_primary_text_material_light = 0x7f06000c;

  /**
   * The four abc_search_url_text names sit at 0x0d through 0x10. The bare name sorts before its
   * underscore-suffixed siblings because a string that is a prefix of a longer one comes first.
   * The suffixes normal, pressed and selected then follow in letter order.
   */
  public static int abc_search_url_text = 0x7f06000d;

  public static int abc_search_url_text_normal = 0x7f06000e;

  public static int abc_search_url_text_pressed = 0x7f06000f;

  public static int abc_search_url_text_selected = 0x7f060010;

  public static int abc_secondary_text_material_dark = 0x7f060011;

  public static int abc_secondary_text_material_light = 0x7f060012;

  public static int abc_tint_btn_checkable = 0x7f060013;

  public static int abc_tint_default = 0x7f060014;

  public static int abc_tint_edittext = 0x7f060015;

  public static int abc_tint_seek_thumb = 0x7f060016;

  public static int abc_tint_spinner = 0x7f060017;

  public static int abc_tint_switch_track = 0x7f060018;

  public static int accent_material_dark = 0x7f060019;

  public static int accent_material_light = 0x7f06001a;

  /**
   * The entry index jumps here from 0x001a on accent_material_light to 0x008e, so the class is not
   * a dense table of consecutive slots. Stepping from one ID toward another, or using index
   * arithmetic to reach a neighbour, would produce numbers that match no field here.
   */
  public static int androidx_core_ripple_material_light = 0x7f06008e;

  public static int androidx_core_secondary_text_default_material_light = 0x7f06008f;

  /**
   * The int names a color resource rather than holding a color. To draw with it, pass it to
   * Context.getColor or ContextCompat.getColor, which look the entry up for the current
   * configuration and theme and return the packed ARGB int. Passing the ID itself to a paint or
   * view setter that expects a color would treat the ID's bits as the color.
   */
  public static int authentication_black = 0x7f060090;

  public static int authentication_black_30 = 0x7f060091;

  public static int authentication_black_80 = 0x7f060092;

  public static int authentication_btn_text_color_selector = 0x7f060093;

  public static int authentication_color_000000_10 = 0x7f060094;

  public static int authentication_color_000000_3 = 0x7f060095;

  public static int authentication_color_000000_70 = 0x7f060096;

  /**
   * The hex-like tail of a name such as this one is only part of the identifier. Nothing in this
   * class checks it against the color the resource holds. The ID 0x7f060097 has no arithmetic link
   * to the digits in the name.
   */
  public static int authentication_color_00c853 = 0x7f060097;

  public static int authentication_color_0c000000 = 0x7f060098;

  public static int authentication_color_10bfaf = 0x7f060099;

  public static int authentication_color_14000000 = 0x7f06009a;

  public static int authentication_color_1a66625b = 0x7f06009b;

  public static int authentication_color_3dbeff = 0x7f06009c;

  public static int authentication_color_423c35 = 0x7f06009d;

  public static int authentication_color_4c000000 = 0x7f06009e;

  /**
   * Java identifiers are case-sensitive, so the mixed-case tail 4d875AFF must be typed exactly as
   * shown. A lower-case spelling refers to no field in this class and fails to compile rather than
   * falling back to a similar name.
   */
  public static int authentication_color_4d875AFF = 0x7f06009f;

  public static int authentication_color_66625b = 0x7f0600a0;

  public static int authentication_color_80000000 = 0x7f0600a1;

  public static int authentication_color_8066625b = 0x7f0600a2;

  public static int authentication_color_80ee5090 = 0x7f0600a3;

  public static int authentication_color_80fe5353 = 0x7f0600a4;

  public static int authentication_color_817b74 = 0x7f0600a5;

  public static int authentication_color_875AFF = 0x7f0600a6;

  public static int authentication_color_9d9686 = 0x7f0600a7;

  public static int authentication_color_ccc7c0 = 0x7f0600a8;

  public static int authentication_color_ee5090 = 0x7f0600a9;

  public static int authentication_color_f0bf58 = 0x7f0600aa;

  public static int authentication_color_f5f5f5 = 0x7f0600ab;

  public static int authentication_color_fe5353 = 0x7f0600ac;

  public static int authentication_color_ff59d3 = 0x7f0600ad;

  public static int authentication_color_ffffff = 0x7f0600ae;

  public static int authentication_grapefruit = 0x7f0600af;

  public static int authentication_shamrock_green = 0x7f0600b0;

  public static int authentication_transparent = 0x7f0600b1;

  public static int authentication_white = 0x7f0600b2;

  /**
   * av_loading_color is one of several loading colors held under unrelated prefixes. Each is its
   * own field with its own ID, so code that wants one of them must name that field directly.
   */
  public static int av_loading_color = 0x7f0600b3;

  public static int background_floating_material_dark = 0x7f0600b4;

  public static int background_floating_material_light = 0x7f0600b5;

  public static int background_material_dark = 0x7f0600b6;

  public static int background_material_light = 0x7f0600b7;

  public static int bar_grey = 0x7f0600b8;

  public static int bar_grey_90 = 0x7f0600b9;

  /**
   * If the resource behind this ID is a color state list, Resources.getColorStateList or
   * ContextCompat.getColorStateList returns the per-state colors. getColor returns only the list's
   * default color, so pressed or disabled states would not change the result. The int stored here
   * is the same either way; only the chosen lookup decides what comes back.
   */
  public static int base_blue_text_selector = 0x7f0600ba;

  public static int base_color_000000_selector = 0x7f0600bb;

  public static int base_color_5991ff = 0x7f0600bc;

  public static int base_color_5a2aff = 0x7f0600bd;

  public static int base_color_bfb6ce = 0x7f0600be;

  public static int base_ea1c00 = 0x7f0600bf;

  public static int base_red_text_selector = 0x7f0600c0;

  public static int bg_begin = 0x7f0600c1;

  public static int bg_end = 0x7f0600c2;

  public static int black = 0x7f0600c4;

  public static int black_0 = 0x7f0600c5;

  public static int black_10 = 0x7f0600c6;

  public static int black_15 = 0x7f0600c7;

  public static int black_20 = 0x7f0600c8;

  public static int black_25 = 0x7f0600c9;

  /**
   * The black_ names are ordered as strings, not numbers, so black_3 comes after black_25 and
   * before black_30. The character '3' is greater than '2', and the shorter black_3 precedes
   * black_30. That gives black_25 0x7f0600c9, black_3 0x7f0600ca and black_30 0x7f0600cb; the
   * suffix never enters the ID.
   */
  public static int black_3 = 0x7f0600ca;

  public static int black_30 = 0x7f0600cb;

  public static int black_40 = 0x7f0600cc;

  public static int black_5 = 0x7f0600cd;

  public static int black_50 = 0x7f0600ce;

  public static int black_55 = 0x7f0600cf;

  public static int black_60 = 0x7f0600d0;

  public static int black_70 = 0x7f0600d1;

  /**
   * Same string ordering: '8' follows '7', so black_8 at 0x7f0600d2 lands between black_70 at 0xd1
   * and black_80 at 0xd3, even though 8 is numerically the smallest of the three.
   */
  public static int black_8 = 0x7f0600d2;

  public static int black_80 = 0x7f0600d3;

  public static int black_90 = 0x7f0600d4;

  public static int bright_foreground_disabled_material_dark = 0x7f0600d5;

  public static int bright_foreground_disabled_material_light = 0x7f0600d6;

  public static int bright_foreground_inverse_material_dark = 0x7f0600d7;

  public static int bright_foreground_inverse_material_light = 0x7f0600d8;

  public static int bright_foreground_material_dark = 0x7f0600d9;

  public static int bright_foreground_material_light = 0x7f0600da;

  public static int brownish_grey = 0x7f0600db;

  public static int brownish_grey_10 = 0x7f0600dc;

  public static int brownish_grey_50 = 0x7f0600dd;

  public static int btn_text_color_selector = 0x7f0600de;

  public static int button_material_dark = 0x7f0600df;

  public static int button_material_light = 0x7f0600e0;

  /**
   * answer sorts before decline, so call_notification_answer_color takes 0x7f0600e1 and the
   * decline field 0x7f0600e2. Nothing here pairs them beyond their adjacent IDs.
   */
  public static int call_notification_answer_color = 0x7f0600e1;

  public static int call_notification_decline_color = 0x7f0600e2;

  public static int cardview_dark_background = 0x7f0600e3;

  public static int cardview_light_background = 0x7f0600e4;

  /**
   * end sorts before start, so cardview_shadow_end_color (0x7f0600e5) has the lower ID of the pair
   * and cardview_shadow_start_color (0x7f0600e6) the higher. A gradient built from the two must
   * pick each by name rather than assume the start color comes first.
   */
  public static int cardview_shadow_end_color = 0x7f0600e5;

  public static int cardview_shadow_start_color = 0x7f0600e6;

  public static int carfm_context_color = 0x7f0600e7;

  public static int carfm_progress_night_color = 0x7f0600e8;

  /**
   * cashier_black_100 sorts before cashier_black_50 and cashier_black_60 because '1' is less than
   * '5'. It therefore holds the lowest of the three cashier_ IDs, 0x7f0600e9, even though 100 is
   * the largest number.
   */
  public static int cashier_black_100 = 0x7f0600e9;

  public static int cashier_black_50 = 0x7f0600ea;

  public static int cashier_black_60 = 0x7f0600eb;

  public static int checkbox_themeable_attribute_color = 0x7f0600ec;

  /**
   * Camel-case names such as colorAccent come before the color_ names because the sixth character
   * decides. Upper-case A (0x41) through W (0x57) have lower codes than the underscore (0x5f).
   * That is why colorWhite, at 0x7f0600f2, directly precedes color_000000 at 0x7f0600f3.
   */
  public static int colorAccent = 0x7f0600ed;

  public static int colorButtonNormal = 0x7f0600ee;

  public static int colorPrimary = 0x7f0600ef;

  public static int colorPrimaryDark = 0x7f0600f0;

  public static int colorUnifyDialogBg = 0x7f0600f1;

  public static int colorWhite = 0x7f0600f2;

  public static int color_000000 = 0x7f0600f3;

  /**
   * The zeros in this name say nothing about the value. The field holds 0x7f0600f4, a nonzero ID,
   * and it yields a color only through a resource lookup.
   */
  public static int color_00000000 = 0x7f0600f4;

  public static int color_000000_20 = 0x7f0600f6;

  public static int color_000000_22 = 0x7f0600f7;

  public static int color_000000_3 = 0x7f0600f8;

  public static int color_000000_30 = 0x7f0600f9;

  public static int color_000000_40 = 0x7f0600fa;

  public static int color_000000_5 = 0x7f0600fb;

  public static int color_000000_50 = 0x7f0600fc;

  public static int color_000000_60 = 0x7f0600fd;

  public static int color_000000_70 = 0x7f0600fe;

  public static int color_000000_8 = 0x7f0600ff;

  public static int color_000000_90 = 0x7f060100;

  public static int color_0068b7 = 0x7f060101;

  public static int color_008dcaff = 0x7f060102;

  public static int color_00b6bf = 0x7f060105;

  public static int color_00b7f6 = 0x7f060106;

  public static int color_00c3ff = 0x7f060107;

  public static int color_00c853 = 0x7f060108;

  public static int color_00ffe8 = 0x7f060109;

  public static int color_00ffffff = 0x7f06010a;

  public static int color_01000000 = 0x7f06010b;

  public static int color_01c3ff = 0x7f06010c;

  public static int color_040e24_20 = 0x7f06010f;

  public static int color_06000000 = 0x7f060110;

  public static int color_08000000 = 0x7f060111;

  public static int color_0897ac = 0x7f060112;

  /**
   * Capital letters sort ahead of lower case, so color_0D000000 at 0x7f060113 comes before
   * color_0a1833 at 0x7f060115. After the shared '0', 'D' (0x44) is smaller than 'a' (0x61). Names
   * that differ only in case are distinct fields with distinct IDs.
   */
  public static int color_0D000000 = 0x7f060113;

  public static int color_0a1833 = 0x7f060115;

  public static int color_0c000000 = 0x7f060116;

  public static int color_0c3dbeff_5 = 0x7f060117;

  public static int color_0c66625b = 0x7f060118;

  public static int color_0d000 = 0x7f06011a;

  public static int color_0d0d0d = 0x7f06011b;

  public static int color_0da94b = 0x7f06011c;

  public static int color_0dffffff = 0x7f06011d;

  public static int color_10063A = 0x7f06011e;

  public static int color_10_66625b = 0x7f06011f;

  public static int color_10_d5cbb3 = 0x7f060120;

  public static int color_10bebf = 0x7f060121;

  public static int color_10bfaf = 0x7f060122;

  public static int color_113d7e = 0x7f060123;

  public static int color_12b7f5 = 0x7f060124;

  public static int color_131920 = 0x7f060125;

  public static int color_131920_100 = 0x7f060126;

  public static int color_131920_30 = 0x7f060127;

  public static int color_14000000 = 0x7f060128;

  public static int color_14423c35 = 0x7f060129;

  public static int color_14ffffff = 0x7f06012a;

  public static int color_19000000 = 0x7f06012c;

  public static int color_1966625b = 0x7f06012d;

  public static int color_198858ff = 0x7f06012f;

  public static int color_19d5cbb3 = 0x7f060130;

  public static int color_19ffffff = 0x7f060132;

  public static int color_1A3DBEFF = 0x7f060133;

  public static int color_1a1a1a = 0x7f060135;

  public static int color_1a5990ff = 0x7f060136;

  public static int color_1a66615b = 0x7f060137;

  public static int color_1a66625b = 0x7f060138;

  public static int color_1a979797 = 0x7f060139;

  public static int color_1aaa33ff = 0x7f06013a;

  public static int color_1ad4cab2 = 0x7f06013b;

  public static int color_1ad5cab2 = 0x7f06013c;

  public static int color_1ad5cbb3 = 0x7f06013d;

  public static int color_1affffff = 0x7f06013e;

  public static int color_1b8b78 = 0x7f06013f;

  public static int color_1c2338 = 0x7f060140;

  public static int color_1dc500 = 0x7f060141;

  public static int color_1f1433 = 0x7f060142;

  public static int color_1f1433_80 = 0x7f060143;

  public static int color_1f1433_90 = 0x7f060144;

  public static int color_20_ffffff = 0x7f060145;

  public static int color_21423c35 = 0x7f060146;

  public static int color_21e4fd = 0x7f060147;

  public static int color_2266615b = 0x7f060148;

  public static int color_2299ed = 0x7f060149;

  public static int color_22e5fd = 0x7f06014a;

  public static int color_23171f = 0x7f06014b;

  public static int color_24beaf_50 = 0x7f06014c;

  public static int color_24ccff = 0x7f06014d;

  public static int color_2666625b = 0x7f06014f;

  public static int color_26ffc340 = 0x7f060150;

  public static int color_26ffef51 = 0x7f060151;

  public static int color_26ffffff = 0x7f060152;

  public static int color_27ffffff = 0x7f060153;

  public static int color_2b58b3 = 0x7f060157;

  public static int color_2bd2ff = 0x7f060158;

  /**
   * A name with a number before the hex tail, such as color_30_000000, sorts by that leading
   * number, so it lands among the 3-led names at 0x7f060159. That is far from color_000000_30 at
   * 0x7f0600f9; both spellings exist as separate fields and return separate resources.
   */
  public static int color_30_000000 = 0x7f060159;

  public static int color_30_ffffff = 0x7f06015a;

  public static int color_3266625b = 0x7f06015b;

  public static int color_33000000 = 0x7f06015c;

  public static int color_332BD2FF = 0x7f06015e;

  public static int color_333333 = 0x7f06015f;

  public static int color_33336EFE = 0x7f060160;

  public static int color_33538aff = 0x7f060162;

  public static int color_3366625b = 0x7f060163;

  public static int color_33715f54 = 0x7f060164;

  public static int color_337EB2FF = 0x7f060165;

  public static int color_339cfe = 0x7f060166;

  public static int color_33FD33FE = 0x7f060167;

  public static int color_33FF2BA6 = 0x7f060168;

  public static int color_33ad33ff = 0x7f060169;

  public static int color_33ff3b9d = 0x7f06016a;

  public static int color_33ff50c8 = 0x7f06016b;

  public static int color_33ff5ce5 = 0x7f06016c;

  public static int color_33ffffff = 0x7f06016d;

  public static int color_35c42e = 0x7f060170;

  public static int color_36d98b = 0x7f060171;

  public static int color_37c4dd = 0x7f060173;

  public static int color_3d7eff = 0x7f060177;

  public static int color_3dbeff = 0x7f060178;

  public static int color_3dbeff_10 = 0x7f060179;

  public static int color_3dbeff_30 = 0x7f06017a;

  public static int color_3dbeff_50 = 0x7f06017b;

  public static int color_3dbeff_60 = 0x7f06017c;

  public static int color_3de5ff = 0x7f06017d;

  public static int color_40000000 = 0x7f06017e;

  public static int color_402f11 = 0x7f06017f;

  public static int color_4096fd = 0x7f060180;

  public static int color_40_ffffff = 0x7f060182;

  public static int color_40c4db = 0x7f060183;

  public static int color_40ffc340 = 0x7f060184;

  public static int color_40ffef51 = 0x7f060185;

  public static int color_40ffffff = 0x7f060186;

  public static int color_423c35 = 0x7f060187;

  /**
   * This field and the next one, color_44b3fe, differ only in letter case yet hold different IDs,
   * 0x7f06018a and 0x7f06018b. The platform resolves the number, so swapping one spelling for the
   * other selects a different resource entry even though the names look interchangeable.
   */
  public static int color_44B3FE = 0x7f06018a;

  public static int color_44b3fe = 0x7f06018b;

  public static int color_44d7b6 = 0x7f06018c;

  public static int color_45352b = 0x7f06018d;

  public static int color_4595e6 = 0x7f06018f;

  public static int color_47ccff = 0x7f060191;

  public static int color_4D000000 = 0x7f060193;

  public static int color_4DA8FFF7 = 0x7f060195;

  public static int color_4DFFBBF8 = 0x7f060197;

  public static int color_4a90e2 = 0x7f060198;

  public static int color_4c000 = 0x7f060199;

  public static int color_4c000000 = 0x7f06019a;

  public static int color_4c616c = 0x7f06019b;

  public static int color_4c66625b = 0x7f06019c;

  public static int color_4ca8fff7 = 0x7f06019d;

  public static int color_4cb1edff = 0x7f06019e;

  public static int color_4cd1c0a5 = 0x7f06019f;

  public static int color_4cd5cab2 = 0x7f0601a0;

  public static int color_4cff50c8 = 0x7f0601a1;

  public static int color_4cffffff = 0x7f0601a2;

  public static int color_4d000000 = 0x7f0601a3;

  public static int color_4fe0e3 = 0x7f0601a4;

  public static int color_50_000000 = 0x7f0601a5;

  public static int color_50_66625b = 0x7f0601a6;

  public static int color_50_ffffff = 0x7f0601a7;

  public static int color_5146fb = 0x7f0601a8;

  public static int color_5162FF = 0x7f0601a9;

  public static int color_51c332 = 0x7f0601aa;

  public static int color_52766E = 0x7f0601ab;

  public static int color_53473b = 0x7f0601ad;

  public static int color_5380ff = 0x7f0601ae;

  public static int color_538aff = 0x7f0601b0;

  public static int color_53bcff = 0x7f0601b1;

  public static int color_565861 = 0x7f0601b3;

  public static int color_56b8ff = 0x7f0601b4;

  public static int color_56c181 = 0x7f0601b5;

  /**
   * Another case-only pair: color_5990FF is 0x7f0601b6 and color_5990ff is 0x7f0601b7. As with
   * color_44B3FE, the upper-case spelling is listed first and holds the lower ID.
   */
  public static int color_5990FF = 0x7f0601b6;

  public static int color_5990ff = 0x7f0601b7;

  public static int color_5_000000 = 0x7f0601b9;

  public static int color_5a2aff = 0x7f0601ba;

  public static int color_5a955d = 0x7f0601bb;

  public static int color_5ac4fa = 0x7f0601bc;

  public static int color_5bffffff = 0x7f0601bd;

  public static int color_5c707a = 0x7f0601be;

  public static int color_5e85ff = 0x7f0601c1;

  public static int color_60000000 = 0x7f0601c2;

  public static int color_62d9ff = 0x7f0601c6;

  public static int color_66000000 = 0x7f0601c7;

  public static int color_66329EFF = 0x7f0601c8;

  public static int color_66615b = 0x7f0601c9;

  public static int color_66625b = 0x7f0601ca;

  public static int color_6698D7FF = 0x7f0601cb;

  public static int color_66F8FDFF = 0x7f0601cc;

  public static int color_68db00 = 0x7f0601ce;

  public static int color_6b5940 = 0x7f0601d0;

  public static int color_6f6f6f = 0x7f0601d3;

  public static int color_7088ff = 0x7f0601d5;

  public static int color_70_000000 = 0x7f0601d6;

  public static int color_70_fe5353 = 0x7f0601d7;

  public static int color_72a0ff = 0x7f0601d8;

  public static int color_74d32e = 0x7f0601d9;

  public static int color_76c8ff = 0x7f0601da;

  public static int color_79756e = 0x7f0601dc;

  public static int color_7e1b1f = 0x7f0601de;

  public static int color_7ef5af = 0x7f0601df;

  public static int color_7f000000 = 0x7f0601e0;

  public static int color_7f66615b = 0x7f0601e1;

  public static int color_7f66625b = 0x7f0601e2;

  public static int color_80000 = 0x7f0601e3;

  public static int color_80000000 = 0x7f0601e4;

  public static int color_8000b6bf = 0x7f0601e5;

  public static int color_8010bfaf = 0x7f0601e6;

  public static int color_803dbeff = 0x7f0601e8;

  public static int color_80402f11 = 0x7f0601e9;

  public static int color_8066615b = 0x7f0601ea;

  public static int color_8066625b = 0x7f0601eb;

  public static int color_8079756e = 0x7f0601ec;

  public static int color_808080 = 0x7f0601ed;

  public static int color_808282 = 0x7f0601ee;

  public static int color_808858ff = 0x7f0601ef;

  public static int color_80_000000 = 0x7f0601f3;

  public static int color_80d4cab2 = 0x7f0601f4;

  public static int color_80fe5353 = 0x7f0601f5;

  public static int color_80fffcf5 = 0x7f0601f7;

  public static int color_80ffffff = 0x7f0601f8;

  public static int color_817b74 = 0x7f0601f9;

  public static int color_875aff = 0x7f0601fa;

  public static int color_875aff_10 = 0x7f0601fb;

  public static int color_875aff_80 = 0x7f0601fc;

  public static int color_877f74 = 0x7f0601fd;

  public static int color_8858ff = 0x7f0601fe;

  public static int color_8858ff_15 = 0x7f0601ff;

  public static int color_88fe5353 = 0x7f060202;

  public static int color_8C92FF = 0x7f060203;

  public static int color_8_000000 = 0x7f060204;

  public static int color_8b6df1 = 0x7f060205;

  public static int color_8b9a9d = 0x7f060206;

  public static int color_8cc94e = 0x7f060207;

  public static int color_916a3c = 0x7f060208;

  public static int color_92d8f1 = 0x7f060209;

  public static int color_94000000 = 0x7f06020a;

  public static int color_9443f7 = 0x7f06020b;

  public static int color_9479ff = 0x7f06020c;

  public static int color_94826f = 0x7f06020d;

  public static int color_98d4ff = 0x7f06020e;

  public static int color_999999 = 0x7f06020f;

  public static int color_99ffffff = 0x7f060212;

  public static int color_9d9686 = 0x7f060213;

  /**
   * The upper-case-led hex names form their own stretch between the digit-led and lower-case-led
   * names. color_9d9686 is 0x7f060213, this field is 0x7f060214, and the lower-case run resumes
   * with color_a67c4b at 0x7f060230. This follows because 'B' (0x42) falls between '9' (0x39) and
   * 'a' (0x61).
   */
  public static int color_B33DBEFF = 0x7f060214;

  public static int color_B3FF528B = 0x7f060215;

  public static int color_CCFF528B = 0x7f060218;

  public static int color_CFFFF9 = 0x7f060219;

  public static int color_D9D9D9 = 0x7f06021b;

  public static int color_E63DBEFF = 0x7f06021f;

  public static int color_F6C1FF = 0x7f060224;

  public static int color_F6D4FA = 0x7f060225;

  public static int color_F79DFF = 0x7f060226;

  public static int color_F95384 = 0x7f060228;

  public static int color_a67c4b = 0x7f060230;

  public static int color_a6a29c = 0x7f060231;

  public static int color_aa33ff = 0x7f060232;

  public static int color_aad0d9 = 0x7f060233;

  public static int color_ac810a = 0x7f060235;

  public static int color_ad1212 = 0x7f060236;

  public static int color_ad33ff = 0x7f060237;

  public static int color_asmr_rippel = 0x7f060238;

  public static int color_b04bff = 0x7f060239;

  public static int color_b0a59a = 0x7f06023b;

  public static int color_b2000 = 0x7f06023c;

  public static int color_b2aea8 = 0x7f06023e;

  public static int color_b3000000 = 0x7f06023f;

  public static int color_b30d0d0d = 0x7f060240;

  public static int color_b310bfaf = 0x7f060241;

  public static int color_b366625b = 0x7f060242;

  public static int color_b3b3b3 = 0x7f060243;

  public static int color_b3ffffff = 0x7f060244;

  public static int color_b5cccf = 0x7f060245;

  public static int color_bb000000 = 0x7f060246;

  public static int color_c1beb3 = 0x7f060247;

  public static int color_c2bdaa = 0x7f060248;

  public static int color_c2f5a623 = 0x7f060249;

  public static int color_c3d7ff = 0x7f06024a;

  public static int color_c4dc9c = 0x7f06024b;

  public static int color_c7c7c7 = 0x7f06024c;

  public static int color_c8a1ff = 0x7f06024d;

  public static int color_c8cbcc = 0x7f06024e;

  public static int color_c8f0ff = 0x7f06024f;

  public static int color_c9cbcf = 0x7f060250;

  public static int color_cacaca = 0x7f060251;

  public static int color_caccd1 = 0x7f060252;

  public static int color_cbb59d = 0x7f060253;

  public static int color_cbd8ff = 0x7f060254;

  public static int color_cc000000 = 0x7f060255;

  public static int color_cc66625b = 0x7f060256;

  public static int color_ccc7c0 = 0x7f060258;

  public static int color_ccc9c0 = 0x7f060259;

  public static int color_ccfffcf5 = 0x7f06025a;

  public static int color_ccffffff = 0x7f06025b;

  /**
   * The color_commonui_ names occupy fifteen consecutive IDs, 0x7f06025d through 0x7f06026b. They
   * sit among the hex-tailed color_ names because 'co' sorts after 'cc', as in color_ccffffff, and
   * before 'd0', as in color_d0a951.
   */
  public static int color_commonui_lyric_item_current_line_played = 0x7f06025d;

  public static int color_commonui_lyric_item_current_line_unplayed = 0x7f06025e;

  public static int color_commonui_lyric_item_next_line_text = 0x7f06025f;

  public static int color_commonui_lyric_item_played_gradient_1 = 0x7f060260;

  public static int color_commonui_lyric_item_played_gradient_2 = 0x7f060261;

  public static int color_commonui_lyric_item_played_gradient_3 = 0x7f060262;

  public static int color_commonui_lyric_item_played_gradient_4 = 0x7f060263;

  public static int color_commonui_lyric_item_played_gradient_5 = 0x7f060264;

  public static int color_commonui_lyric_style_current_line_played = 0x7f060265;

  public static int color_commonui_lyric_style_current_line_unplayed = 0x7f060266;

  public static int color_commonui_lyric_style_next_line_text = 0x7f060267;

  /**
   * The hit_ pair comes before pitch_indicator and standard_pitch because 'h' < 'p' < 's' at the
   * first differing character. The four pitch_line_style fields run from 0x7f060268 to 0x7f06026b.
   */
  public static int color_commonui_pitch_line_style_hit_pitch_border = 0x7f060268;

  public static int color_commonui_pitch_line_style_hit_skin = 0x7f060269;

  public static int color_commonui_pitch_line_style_pitch_indicator = 0x7f06026a;

  public static int color_commonui_pitch_line_style_standard_pitch = 0x7f06026b;

  public static int color_d0a951 = 0x7f06026c;

  public static int color_d1c0a5 = 0x7f06026d;

  public static int color_d5c2ff = 0x7f060270;

  public static int color_d5cab2 = 0x7f060271;

  public static int color_d5d5d5 = 0x7f060272;

  public static int color_d8d8d8 = 0x7f060273;

  public static int color_d8f7ff = 0x7f060274;

  public static int color_dcf0fa_60 = 0x7f060277;

  public static int color_dddddd = 0x7f060278;

  public static int color_e566625b = 0x7f06027a;

  public static int color_e5d5cbb3 = 0x7f06027b;

  public static int color_e5e5e5 = 0x7f06027c;

  public static int color_e6000000 = 0x7f06027d;

  public static int color_e67eff = 0x7f06027e;

  public static int color_e6e1d2 = 0x7f06027f;

  public static int color_e6e6e6 = 0x7f060280;

  public static int color_e6e6e6_50 = 0x7f060281;

  public static int color_e6f6ff = 0x7f060282;

  public static int color_e6f7ff = 0x7f060283;

  public static int color_e6f9ff = 0x7f060284;

  public static int color_e7d5b8 = 0x7f060286;

  public static int color_e7e7e7 = 0x7f060287;

  public static int color_e7f5ff = 0x7f060288;

  public static int color_e8a8ff = 0x7f060289;

  public static int color_e8f6fe = 0x7f06028b;

  public static int color_e8f7ff = 0x7f06028c;

  public static int color_e9e4de = 0x7f06028d;

  public static int color_ec9837 = 0x7f06028e;

  public static int color_ece8df = 0x7f06028f;

  public static int color_ededed = 0x7f060290;

  public static int color_ee5090 = 0x7f060292;

  public static int color_ee5090_50 = 0x7f060293;

  public static int color_eeeeee = 0x7f060294;

  public static int color_efece5 = 0x7f060295;

  public static int color_f04e5a = 0x7f060296;

  public static int color_f0bf25 = 0x7f060298;

  public static int color_f0bf58 = 0x7f060299;

  public static int color_f0c228 = 0x7f06029a;

  public static int color_f0ece3 = 0x7f06029b;

  public static int color_f0f0f0 = 0x7f06029c;

  public static int color_f0f3f5 = 0x7f06029d;

  public static int color_f1a550 = 0x7f06029e;

  public static int color_f1cc48 = 0x7f06029f;

  public static int color_f1ede3 = 0x7f0602a0;

  public static int color_f2e34a = 0x7f0602a1;

  public static int color_f2f2f2 = 0x7f0602a2;

  public static int color_f2f6f7 = 0x7f0602a3;

  public static int color_f3c03e = 0x7f0602a4;

  public static int color_f3eeff = 0x7f0602a5;

  public static int color_f4f1e7 = 0x7f0602a6;

  public static int color_f4fffe = 0x7f0602a7;

  public static int color_f58d23 = 0x7f0602a8;

  public static int color_f5bd23 = 0x7f0602a9;

  public static int color_f5f5f5 = 0x7f0602aa;

  public static int color_f5f5f5_50 = 0x7f0602ab;

  public static int color_f5f8fa = 0x7f0602ac;

  public static int color_f7545c = 0x7f0602ad;

  public static int color_f7f4e9 = 0x7f0602ae;

  public static int color_f7f9fa = 0x7f0602af;

  public static int color_f8f8f8 = 0x7f0602b0;

  public static int color_f92faf = 0x7f0602b1;

  public static int color_f95384 = 0x7f0602b2;

  public static int color_f9f9f9 = 0x7f0602b4;

  public static int color_fae3be = 0x7f0602b5;

  public static int color_fafafa = 0x7f0602b6;

  public static int color_fbae63 = 0x7f0602b7;

  public static int color_fbcb63 = 0x7f0602b8;

  public static int color_fbceed = 0x7f0602b9;

  public static int color_fbf6eb = 0x7f0602ba;

  public static int color_fc6f9e = 0x7f0602bb;

  public static int color_fcb351 = 0x7f0602bc;

  public static int color_fceb51 = 0x7f0602bd;

  public static int color_fd6f8a = 0x7f0602be;

  public static int color_fe2c55 = 0x7f0602bf;

  public static int color_fe5353 = 0x7f0602c0;

  public static int color_fe5555 = 0x7f0602c1;

  public static int color_fe5656 = 0x7f0602c2;

  public static int color_fe587d = 0x7f0602c3;

  public static int color_fecc00 = 0x7f0602c4;

  public static int color_feed60 = 0x7f0602c6;

  public static int color_ff0000 = 0x7f0602c7;

  public static int color_ff000000 = 0x7f0602c8;

  public static int color_ff013a = 0x7f0602c9;

  public static int color_ff278e = 0x7f0602ca;

  public static int color_ff3b9d = 0x7f0602cc;

  public static int color_ff4dc3 = 0x7f0602ce;

  public static int color_ff50c8 = 0x7f0602cf;

  public static int color_ff50c8_10 = 0x7f0602d0;

  public static int color_ff50c8_40 = 0x7f0602d1;

  public static int color_ff51c7 = 0x7f0602d2;

  public static int color_ff528b = 0x7f0602d3;

  public static int color_ff528b_80 = 0x7f0602d4;

  public static int color_ff5ce5 = 0x7f0602d6;

  public static int color_ff66625b = 0x7f0602d7;

  public static int color_ff6a4d = 0x7f0602d8;

  public static int color_ff6a4d_10 = 0x7f0602d9;

  public static int color_ff6d89 = 0x7f0602da;

  public static int color_ff6db6 = 0x7f0602db;

  public static int color_ff7357 = 0x7f0602dc;

  public static int color_ff7357_10 = 0x7f0602dd;

  public static int color_ff745e = 0x7f0602df;

  public static int color_ff7896 = 0x7f0602e0;

  public static int color_ff7c93 = 0x7f0602e1;

  public static int color_ff7e7e = 0x7f0602e2;

  public static int color_ff83cb = 0x7f0602e4;

  public static int color_ff8888 = 0x7f0602e6;

  public static int color_ff8f5e = 0x7f0602e7;

  public static int color_ff9595 = 0x7f0602e8;

  public static int color_ff99ac = 0x7f0602e9;

  public static int color_ff9a50 = 0x7f0602ea;

  public static int color_ffa8adb3 = 0x7f0602eb;

  public static int color_ffb1fa = 0x7f0602ec;

  public static int color_ffc340 = 0x7f0602ee;

  public static int color_ffc341 = 0x7f0602ef;

  public static int color_ffc4e7 = 0x7f0602f0;

  public static int color_ffcb83 = 0x7f0602f1;

  public static int color_ffcd00 = 0x7f0602f3;

  public static int color_ffd4bc = 0x7f0602f4;

  public static int color_ffd841 = 0x7f0602f5;

  public static int color_ffde00 = 0x7f0602f6;

  public static int color_ffe0e6 = 0x7f0602f7;

  public static int color_ffeecf = 0x7f0602fa;

  public static int color_ffef52 = 0x7f0602fb;

  public static int color_ffeff6 = 0x7f0602fc;

  public static int color_fff2c6 = 0x7f0602fd;

  public static int color_fff2cf = 0x7f0602fe;

  public static int color_fff2da = 0x7f0602ff;

  public static int color_fff2f2f2 = 0x7f060300;

  public static int color_fff2fb = 0x7f060301;

  public static int color_fff7f1 = 0x7f060302;

  public static int color_fff8f9 = 0x7f060304;

  public static int color_fff952 = 0x7f060305;

  public static int color_fffa52 = 0x7f060306;

  public static int color_fffcf1 = 0x7f060307;

  public static int color_fffcf2 = 0x7f060308;

  public static int color_fffcf5 = 0x7f060309;

  /**
   * color_ffffff (0x7f06030a) and color_ffffffff (0x7f060315) are separate fields eleven entries
   * apart. The color_ffffff_ suffixed names fall between them because '_' (0x5f) sorts before 'f'
   * (0x66). Among those, color_ffffff_8 comes after color_ffffff_70, again by text order.
   */
  public static int color_ffffff = 0x7f06030a;

  public static int color_ffffff_14 = 0x7f06030b;

  public static int color_ffffff_30 = 0x7f06030e;

  public static int color_ffffff_50 = 0x7f06030f;

  public static int color_ffffff_54 = 0x7f060310;

  public static int color_ffffff_70 = 0x7f060312;

  public static int color_ffffff_8 = 0x7f060313;

  public static int color_ffffff_90 = 0x7f060314;

  public static int color_ffffffff = 0x7f060315;

  /**
   * end sorts before start, so color_follow_bg_a_end has 0x7f060316 and color_follow_bg_a_start
   * has 0x7f060317. The guard pair that follows repeats this at 0x318 and 0x319. Gradient code
   * must choose each field by its name.
   */
  public static int color_follow_bg_a_end = 0x7f060316;

  public static int color_follow_bg_a_start = 0x7f060317;

  public static int color_guard_bg_a_end = 0x7f060318;

  public static int color_guard_bg_a_start = 0x7f060319;

  /**
   * The common_color_ group runs unbroken from 0x7f06031a to 0x7f060375, 92 fields in all. It
   * mixes upper- and lower-case tails in the same style as the color_ group, so the case and
   * text-order rules above apply here too.
   */
  public static int common_color_0D10C7FF = 0x7f06031a;

  public static int common_color_0DFF7357 = 0x7f06031b;

  public static int common_color_0c14023f = 0x7f06031c;

  public static int common_color_0d0d0d = 0x7f06031d;

  public static int common_color_10c7ff_30 = 0x7f06031e;

  public static int common_color_10c7ff_6 = 0x7f06031f;

  public static int common_color_150A33 = 0x7f060320;

  public static int common_color_180630 = 0x7f060321;

  public static int common_color_180630_30 = 0x7f060322;

  public static int common_color_180630_50 = 0x7f060323;

  public static int common_color_19875aff = 0x7f060324;

  public static int common_color_19884dff = 0x7f060325;

  public static int common_color_1b0f33 = 0x7f060326;

  public static int common_color_2262e1 = 0x7f060327;

  public static int common_color_2262e1_10 = 0x7f060328;

  public static int common_color_266D421D = 0x7f060329;

  public static int common_color_2CD75E = 0x7f06032a;

  public static int common_color_33150A33 = 0x7f06032b;

  public static int common_color_3889ff = 0x7f06032c;

  public static int common_color_4595E5 = 0x7f06032d;

  public static int common_color_4a76ff = 0x7f06032e;

  public static int common_color_4a76ff_30 = 0x7f06032f;

  public static int common_color_4a76ff_50 = 0x7f060330;

  public static int common_color_4a76ff_70 = 0x7f060331;

  public static int common_color_54c5fe_10 = 0x7f060332;

  public static int common_color_6D3E13 = 0x7f060333;

  public static int common_color_6D421D = 0x7f060334;

  public static int common_color_6b14cc = 0x7f060335;

  public static int common_color_6b14cc_10 = 0x7f060336;

  public static int common_color_7A44E6 = 0x7f060337;

  public static int common_color_80884dff = 0x7f060338;

  public static int common_color_8248ff = 0x7f060339;

  public static int common_color_827D8B = 0x7f06033a;

  public static int common_color_875100 = 0x7f06033b;

  public static int common_color_875100_10 = 0x7f06033c;

  public static int common_color_875aff = 0x7f06033d;

  public static int common_color_884DFF = 0x7f06033e;

  public static int common_color_8858FF = 0x7f06033f;

  public static int common_color_8858ff_10 = 0x7f060340;

  public static int common_color_8858ff_30 = 0x7f060341;

  public static int common_color_8858ff_6 = 0x7f060342;

  public static int common_color_8858ff_60 = 0x7f060343;

  public static int common_color_88a2ff = 0x7f060344;

  public static int common_color_8b33ff = 0x7f060345;

  public static int common_color_9966ff = 0x7f060346;

  public static int common_color_B3FF7357 = 0x7f060347;

  public static int common_color_CBC3D9 = 0x7f060348;

  public static int common_color_CC150A33 = 0x7f060349;

  public static int common_color_CC804D19 = 0x7f06034a;

  public static int common_color_E7C8FF = 0x7f06034b;

  public static int common_color_F1DBFF = 0x7f06034c;

  public static int common_color_F7C7FF = 0x7f06034d;

  public static int common_color_FDFCFF = 0x7f06034e;

  public static int common_color_FFF3C8 = 0x7f06034f;

  public static int common_color_be78ff = 0x7f060350;

  public static int common_color_bea6ff = 0x7f060351;

  public static int common_color_cfe1f4 = 0x7f060352;

  public static int common_color_d342b2 = 0x7f060353;

  public static int common_color_d342b2_10 = 0x7f060354;

  public static int common_color_db3232 = 0x7f060355;

  public static int common_color_db3232_10 = 0x7f060356;

  public static int common_color_e2ebff = 0x7f060357;

  public static int common_color_e51b024b = 0x7f060358;

  public static int common_color_e70c0128 = 0x7f060359;

  public static int common_color_e8dbf6 = 0x7f06035a;

  public static int common_color_f1d4ec = 0x7f06035b;

  public static int common_color_f3eeff = 0x7f06035c;

  public static int common_color_f4d7d4 = 0x7f06035d;

  public static int common_color_f5eefe = 0x7f06035e;

  public static int common_color_f8e0bf = 0x7f06035f;

  public static int common_color_fc62ff = 0x7f060360;

  public static int common_color_fc8eff = 0x7f060361;

  public static int common_color_fdabff = 0x7f060362;

  public static int common_color_fdf2f9 = 0x7f060363;

  public static int common_color_fe5353_10 = 0x7f060364;

  public static int common_color_ff3838 = 0x7f060365;

  public static int common_color_ff387c = 0x7f060366;

  public static int common_color_ff3f3f = 0x7f060367;

  public static int common_color_ff3f3f_30 = 0x7f060368;

  public static int common_color_ff3f3f_50 = 0x7f060369;

  public static int common_color_ff3f3f_70 = 0x7f06036a;

  public static int common_color_ff4dc3 = 0x7f06036b;

  public static int common_color_ff4dc4 = 0x7f06036c;

  public static int common_color_ff50c8 = 0x7f06036d;

  public static int common_color_ff7357 = 0x7f06036e;

  public static int common_color_ff80dd = 0x7f06036f;

  public static int common_color_ff94db = 0x7f060370;

  public static int common_color_ff9fa7 = 0x7f060371;

  public static int common_color_ffd2e9 = 0x7f060372;

  public static int common_color_ffe8f8 = 0x7f060373;

  /**
   * common_color_ffff7357 and common_color_ff7357 share a tail pattern but are separate fields,
   * 0x7f060374 and 0x7f06036e. Neither is derived from the other, and nothing here links their
   * values.
   */
  public static int common_color_ffff7357 = 0x7f060374;

  public static int common_color_red = 0x7f060375;

  public static int component_oauth__identity_lizhi_agreement_color = 0x7f060376;

  public static int component_oauth_lizhi_agreement_color = 0x7f060377;

  public static int content_grey = 0x7f060378;

  public static int default_fill_color = 0x7f060379;

  public static int default_header_text_color = 0x7f06037a;

  public static int default_loading_color = 0x7f06037b;

  public static int default_ok_color = 0x7f06037c;

  public static int default_shadow_color = 0x7f06037d;

  public static int default_tran_color = 0x7f06037e;

  /**
   * The design_ names from here to design_snackbar_background_color are 38 fields one apart,
   * 0x7f06037f through 0x7f0603a4. The design_dark_default_ names come before design_default_ ones
   * because 'da' sorts before 'de'.
   */
  public static int design_bottom_navigation_shadow_color = 0x7f06037f;

  public static int design_box_stroke_color = 0x7f060380;

  public static int design_dark_default_color_background = 0x7f060381;

  public static int design_dark_default_color_error = 0x7f060382;

  public static int design_dark_default_color_on_background = 0x7f060383;

  public static int design_dark_default_color_on_error = 0x7f060384;

  public static int design_dark_default_color_on_primary = 0x7f060385;

  public static int design_dark_default_color_on_secondary = 0x7f060386;

  public static int design_dark_default_color_on_surface = 0x7f060387;

  public static int design_dark_default_color_primary = 0x7f060388;

  public static int design_dark_default_color_primary_dark = 0x7f060389;

  public static int design_dark_default_color_primary_variant = 0x7f06038a;

  public static int design_dark_default_color_secondary = 0x7f06038b;

  public static int design_dark_default_color_secondary_variant = 0x7f06038c;

  public static int design_dark_default_color_surface = 0x7f06038d;

  /**
   * Each design_default_ name has a design_dark_default_ counterpart above with the same suffix,
   * 13 pairs in all, and every pair is 13 entries apart. For example, background is 0x7f06038e
   * here against 0x7f060381 for the dark one. Nothing in this class selects between the two;
   * callers choose which field to read.
   */
  public static int design_default_color_background = 0x7f06038e;

  public static int design_default_color_error = 0x7f06038f;

  public static int design_default_color_on_background = 0x7f060390;

  public static int design_default_color_on_error = 0x7f060391;

  public static int design_default_color_on_primary = 0x7f060392;

  public static int design_default_color_on_secondary = 0x7f060393;

  public static int design_default_color_on_surface = 0x7f060394;

  public static int design_default_color_primary = 0x7f060395;

  public static int design_default_color_primary_dark = 0x7f060396;

  public static int design_default_color_primary_variant = 0x7f060397;

  public static int design_default_color_secondary = 0x7f060398;

  public static int design_default_color_secondary_variant = 0x7f060399;

  public static int design_default_color_surface = 0x7f06039a;

  public static int design_error = 0x7f06039b;

  /**
   * The design_fab_shadow_ fields take end, mid and start order because 'e' < 'm' < 's', giving
   * 0x7f06039c, 0x7f06039d and 0x7f06039e. The stroke fields after them follow the same text rule.
   */
  public static int design_fab_shadow_end_color = 0x7f06039c;

  public static int design_fab_shadow_mid_color = 0x7f06039d;

  public static int design_fab_shadow_start_color = 0x7f06039e;

  public static int design_fab_stroke_end_inner_color = 0x7f06039f;

  public static int design_fab_stroke_end_outer_color = 0x7f0603a0;

  public static int design_fab_stroke_top_inner_color = 0x7f0603a1;

  public static int design_fab_stroke_top_outer_color = 0x7f0603a2;

  public static int design_icon_tint = 0x7f0603a3;

  public static int design_snackbar_background_color = 0x7f0603a4;

  public static int dim_foreground_disabled_material_dark = 0x7f0603a5;

  public static int dim_foreground_disabled_material_light = 0x7f0603a6;

  public static int dim_foreground_material_dark = 0x7f0603a7;

  public static int dim_foreground_material_light = 0x7f0603a8;

  public static int divider = 0x7f0603a9;

  public static int divider_color = 0x7f0603aa;

  /**
   * The dtf_ names occupy 29 consecutive entries, 0x7f0603ab through 0x7f0603c7. They are grouped
   * only by the string order of their prefixes: dtf_dialog_, dtf_face_, dtf_guide_, dtf_ocr_,
   * dtf_toyger_ and dtf_zan_.
   */
  public static int dtf_dialog_cancel_color = 0x7f0603ab;

  public static int dtf_dialog_confirm_color = 0x7f0603ac;

  public static int dtf_dialog_msg_color = 0x7f0603ad;

  public static int dtf_dialog_title_color = 0x7f0603ae;

  public static int dtf_face_liveness_color = 0x7f0603af;

  public static int dtf_face_message_code_bg_color = 0x7f0603b0;

  public static int dtf_face_message_code_color = 0x7f0603b1;

  public static int dtf_face_notice_bg_color = 0x7f0603b2;

  public static int dtf_face_notice_txt_color = 0x7f0603b3;

  public static int dtf_face_submit_txt_color = 0x7f0603b4;

  public static int dtf_guide_permission_toast_bg = 0x7f0603b5;

  public static int dtf_guide_permission_toast_msg_color = 0x7f0603b6;

  public static int dtf_guide_permission_toast_title_color = 0x7f0603b7;

  public static int dtf_ocr_background_gray = 0x7f0603b8;

  public static int dtf_ocr_black_text = 0x7f0603b9;

  public static int dtf_ocr_blue = 0x7f0603ba;

  public static int dtf_ocr_gray_line = 0x7f0603bb;

  public static int dtf_ocr_gray_text = 0x7f0603bc;

  public static int dtf_ocr_orange = 0x7f0603bd;

  public static int dtf_ocr_white = 0x7f0603be;

  public static int dtf_toyger_circle_background = 0x7f0603bf;

  public static int dtf_toyger_circle_gradient_color_end = 0x7f0603c0;

  public static int dtf_toyger_circle_gradient_color_start = 0x7f0603c1;

  public static int dtf_toyger_circle_pattern_border = 0x7f0603c2;

  public static int dtf_toyger_circle_progress_background = 0x7f0603c3;

  public static int dtf_toyger_circle_top_tip = 0x7f0603c4;

  public static int dtf_toyger_message_box_color_black = 0x7f0603c5;

  public static int dtf_toyger_message_box_color_blue = 0x7f0603c6;

  public static int dtf_zan_main_color = 0x7f0603c7;

  public static int emui_color_gray_1 = 0x7f0603c8;

  public static int emui_color_gray_10 = 0x7f0603c9;

  public static int emui_color_gray_7 = 0x7f0603ca;

  public static int error_color_material_dark = 0x7f0603cb;

  public static int error_color_material_light = 0x7f0603cc;

  public static int foreground_material_dark = 0x7f0603cd;

  public static int foreground_material_light = 0x7f0603ce;

  public static int fsm_mgp_btn_continue_wait = 0x7f0603cf;

  public static int fsm_mgp_game_loading_test_view_square_stroke = 0x7f0603d0;

  public static int fsm_mgp_loading_big_bg = 0x7f0603d1;

  public static int fsm_mgp_loading_reload_game = 0x7f0603d2;

  public static int fsm_mgp_loading_tip_fail = 0x7f0603d3;

  public static int fsm_mgp_loading_tip_loading = 0x7f0603d4;

  public static int fsm_mgp_open_setting_view_text_hint = 0x7f0603d5;

  public static int fsm_mgp_text_black = 0x7f0603d6;

  /**
   * grapefruit is separate from authentication_grapefruit at 0x7f0600af. The same holds for green
   * and shamrock_green against their prefixed counterparts: a shared word in the name never means
   * a shared ID.
   */
  public static int grapefruit = 0x7f0603d7;

  public static int green = 0x7f0603d8;

  public static int green_70 = 0x7f0603d9;

  public static int grey = 0x7f0603da;

  /**
   * normal sorts before pressed, so each _normal ID is one below its _pressed partner, for example
   * 0x7f0603de and 0x7f0603df for the button pair. The unchecked pair follows at 0x7f0603e0 and
   * 0x7f0603e1. The twelve gt_one_login_ fields are consecutive from 0x7f0603db to 0x7f0603e6.
   */
  public static int gt_one_login_auth_dialog_disagree_btn_normal = 0x7f0603db;

  public static int gt_one_login_auth_dialog_disagree_btn_pressed = 0x7f0603dc;

  public static int gt_one_login_bg_color = 0x7f0603dd;

  public static int gt_one_login_btn_normal_color = 0x7f0603de;

  public static int gt_one_login_btn_pressed_color = 0x7f0603df;

  public static int gt_one_login_btn_unchecked_normal_color = 0x7f0603e0;

  public static int gt_one_login_btn_unchecked_pressed_color = 0x7f0603e1;

  public static int gt_one_login_nav_color = 0x7f0603e2;

  public static int gt_one_login_nav_text_color = 0x7f0603e3;

  public static int gt_one_login_number_color = 0x7f0603e4;

  public static int gt_one_login_slogan_text_color = 0x7f0603e5;

  public static int gt_one_login_switch_text_color = 0x7f0603e6;

  public static int highlighted_text_material_dark = 0x7f0603e7;

  public static int highlighted_text_material_light = 0x7f0603e8;

  /**
   * The index jumps from 0x7f0603e8 to 0x7f060408 just before this field. image_overlay and
   * image_overlay2 then sit one apart, with the bare name first because it is a prefix of the
   * other.
   */
  public static int image_overlay = 0x7f060408;

  public static int image_overlay2 = 0x7f060409;

  /**
   * The long digit runs in these names are ordinary identifier characters after a letter-led
   * prefix. They are compared as text when ordering and have no numeric relation to the IDs from
   * 0x7f06040a onward. The eleven digit-tailed fields come before label_class_color_default at
   * 0x7f060415 because digits sort ahead of letters.
   */
  public static int label_class_color_24229794402533424 = 0x7f06040a;

  public static int label_class_color_24229816145806128 = 0x7f06040b;

  public static int label_class_color_24229836010030896 = 0x7f06040c;

  public static int label_class_color_24229853189900976 = 0x7f06040d;

  public static int label_class_color_24229871175077552 = 0x7f06040e;

  public static int label_class_color_24229888354947632 = 0x7f06040f;

  public static int label_class_color_24229904461075888 = 0x7f060410;

  public static int label_class_color_24229918151284784 = 0x7f060411;

  public static int label_class_color_24229934257413040 = 0x7f060412;

  public static int label_class_color_24229945800138288 = 0x7f060413;

  public static int label_class_color_24229969154024112 = 0x7f060414;

  public static int label_class_color_default = 0x7f060415;

  public static int label_class_color_lizhi = 0x7f060416;

  public static int lizhi_division_background_color = 0x7f0604ef;

  /**
   * The lz_fdog_color_ names hold nine consecutive IDs, 0x7f0604f7 to 0x7f0604ff. The
   * lz_share_color_ group below uses the same name pattern with its own IDs. So
   * lz_fdog_color_fe5353 at 0x7f0604fe and lz_share_color_fe5353 at 0x7f060516 are separate
   * resources.
   */
  public static int lz_fdog_color_000000 = 0x7f0604f7;

  public static int lz_fdog_color_000000_70 = 0x7f0604f8;

  public static int lz_fdog_color_0c000000 = 0x7f0604f9;

  public static int lz_fdog_color_80000000 = 0x7f0604fa;

  public static int lz_fdog_color_90000000 = 0x7f0604fb;

  public static int lz_fdog_color_ccc7c0 = 0x7f0604fc;

  public static int lz_fdog_color_f0bf58 = 0x7f0604fd;

  public static int lz_fdog_color_fe5353 = 0x7f0604fe;

  public static int lz_fdog_color_transparent = 0x7f0604ff;

  public static int lz_sdk_top = 0x7f060500;

  public static int lz_sdk_tv_back = 0x7f060501;

  public static int lz_sdk_tv_gray = 0x7f060502;

  public static int lz_share_color_000000 = 0x7f060503;

  public static int lz_share_color_000000_3 = 0x7f060504;

  public static int lz_share_color_0c000000 = 0x7f060505;

  public static int lz_share_color_0c66625b = 0x7f060506;

  public static int lz_share_color_1a66625b = 0x7f060507;

  public static int lz_share_color_2666625b = 0x7f060508;

  public static int lz_share_color_40000000 = 0x7f060509;

  public static int lz_share_color_423c35 = 0x7f06050a;

  public static int lz_share_color_4266625b = 0x7f06050b;

  public static int lz_share_color_4c66625b = 0x7f06050c;

  public static int lz_share_color_66625b = 0x7f06050d;

  public static int lz_share_color_80000000 = 0x7f06050e;

  public static int lz_share_color_8066625b = 0x7f06050f;

  public static int lz_share_color_80ffffff = 0x7f060510;

  public static int lz_share_color_a6a29c = 0x7f060511;

  public static int lz_share_color_bb000000 = 0x7f060512;

  public static int lz_share_color_c1beb3 = 0x7f060513;

  public static int lz_share_color_cc66625b = 0x7f060514;

  public static int lz_share_color_ccc7c0 = 0x7f060515;

  public static int lz_share_color_fe5353 = 0x7f060516;

  public static int lz_share_color_ffffff = 0x7f060517;

  public static int lz_share_color_transparent = 0x7f060518;

  public static int material_blue_grey_800 = 0x7f060519;

  public static int material_blue_grey_900 = 0x7f06051a;

  public static int material_blue_grey_950 = 0x7f06051b;

  public static int material_cursor_color = 0x7f06051c;

  public static int material_deep_teal_200 = 0x7f06051d;

  public static int material_deep_teal_500 = 0x7f06051e;

  public static int material_grey_100 = 0x7f06051f;

  public static int material_grey_300 = 0x7f060520;

  /**
   * Text ordering again: material_grey_50 at 0x7f060521 follows material_grey_300 at 0x7f060520
   * and precedes material_grey_600 at 0x7f060522, because '5' falls between '3' and '6'.
   */
  public static int material_grey_50 = 0x7f060521;

  public static int material_grey_600 = 0x7f060522;

  public static int material_grey_800 = 0x7f060523;

  public static int material_grey_850 = 0x7f060524;

  public static int material_grey_900 = 0x7f060525;

  public static int material_on_background_disabled = 0x7f060526;

  public static int material_on_background_emphasis_high_type = 0x7f060527;

  public static int material_on_background_emphasis_medium = 0x7f060528;

  public static int material_on_primary_disabled = 0x7f060529;

  public static int material_on_primary_emphasis_high_type = 0x7f06052a;

  public static int material_on_primary_emphasis_medium = 0x7f06052b;

  public static int material_on_surface_disabled = 0x7f06052c;

  public static int material_on_surface_emphasis_high_type = 0x7f06052d;

  public static int material_on_surface_emphasis_medium = 0x7f06052e;

  public static int material_on_surface_stroke = 0x7f06052f;

  public static int material_slider_active_tick_marks_color = 0x7f060530;

  public static int material_slider_active_track_color = 0x7f060531;

  public static int material_slider_halo_color = 0x7f060532;

  public static int material_slider_inactive_tick_marks_color = 0x7f060533;

  public static int material_slider_inactive_track_color = 0x7f060534;

  public static int material_slider_thumb_color = 0x7f060535;

  public static int material_timepicker_button_background = 0x7f060536;

  public static int material_timepicker_button_stroke = 0x7f060537;

  public static int material_timepicker_clock_text_color = 0x7f060538;

  public static int material_timepicker_clockface = 0x7f060539;

  public static int material_timepicker_modebutton_tint = 0x7f06053a;

  /**
   * Another break in the index sequence: material_timepicker_modebutton_tint ends at 0x7f06053a
   * and this field starts at 0x7f060581. From here to mtrl_textinput_hovered_box_stroke_color at
   * 0x7f0605b3, the 51 entries run one apart.
   */
  public static int mtrl_btn_bg_color_selector = 0x7f060581;

  public static int mtrl_btn_ripple_color = 0x7f060582;

  public static int mtrl_btn_stroke_color_selector = 0x7f060583;

  public static int mtrl_btn_text_btn_bg_color_selector = 0x7f060584;

  public static int mtrl_btn_text_btn_ripple_color = 0x7f060585;

  public static int mtrl_btn_text_color_disabled = 0x7f060586;

  public static int mtrl_btn_text_color_selector = 0x7f060587;

  public static int mtrl_btn_transparent_bg_color = 0x7f060588;

  public static int mtrl_calendar_item_stroke_color = 0x7f060589;

  public static int mtrl_calendar_selected_range = 0x7f06058a;

  public static int mtrl_card_view_foreground = 0x7f06058b;

  public static int mtrl_card_view_ripple = 0x7f06058c;

  public static int mtrl_chip_background_color = 0x7f06058d;

  public static int mtrl_chip_close_icon_tint = 0x7f06058e;

  public static int mtrl_chip_surface_color = 0x7f06058f;

  public static int mtrl_chip_text_color = 0x7f060590;

  public static int mtrl_choice_chip_background_color = 0x7f060591;

  public static int mtrl_choice_chip_ripple_color = 0x7f060592;

  public static int mtrl_choice_chip_text_color = 0x7f060593;

  public static int mtrl_error = 0x7f060594;

  public static int mtrl_fab_bg_color_selector = 0x7f060595;

  public static int mtrl_fab_icon_text_color_selector = 0x7f060596;

  public static int mtrl_fab_ripple_color = 0x7f060597;

  public static int mtrl_filled_background_color = 0x7f060598;

  public static int mtrl_filled_icon_tint = 0x7f060599;

  public static int mtrl_filled_stroke_color = 0x7f06059a;

  public static int mtrl_indicator_text_color = 0x7f06059b;

  public static int mtrl_navigation_bar_colored_item_tint = 0x7f06059c;

  public static int mtrl_navigation_bar_colored_ripple_color = 0x7f06059d;

  public static int mtrl_navigation_bar_item_tint = 0x7f06059e;

  public static int mtrl_navigation_bar_ripple_color = 0x7f06059f;

  public static int mtrl_navigation_item_background_color = 0x7f0605a0;

  public static int mtrl_navigation_item_icon_tint = 0x7f0605a1;

  public static int mtrl_navigation_item_text_color = 0x7f0605a2;

  public static int mtrl_on_primary_text_btn_text_color_selector = 0x7f0605a3;

  public static int mtrl_on_surface_ripple_color = 0x7f0605a4;

  public static int mtrl_outlined_icon_tint = 0x7f0605a5;

  public static int mtrl_outlined_stroke_color = 0x7f0605a6;

  public static int mtrl_popupmenu_overlay_color = 0x7f0605a7;

  public static int mtrl_scrim_color = 0x7f0605a8;

  public static int mtrl_tabs_colored_ripple_color = 0x7f0605a9;

  public static int mtrl_tabs_icon_color_selector = 0x7f0605aa;

  public static int mtrl_tabs_icon_color_selector_colored = 0x7f0605ab;

  public static int mtrl_tabs_legacy_text_color_selector = 0x7f0605ac;

  public static int mtrl_tabs_ripple_color = 0x7f0605ad;

  public static int mtrl_text_btn_text_color_selector = 0x7f0605ae;

  public static int mtrl_textinput_default_box_stroke_color = 0x7f0605af;

  public static int mtrl_textinput_disabled_color = 0x7f0605b0;

  public static int mtrl_textinput_filled_box_default_background_color = 0x7f0605b1;

  public static int mtrl_textinput_focused_box_stroke_color = 0x7f0605b2;

  public static int mtrl_textinput_hovered_box_stroke_color = 0x7f0605b3;

  public static int notification_action_color_filter = 0x7f0605b4;

  public static int notification_icon_bg_color = 0x7f0605b5;

  public static int notification_material_background_media_default_color = 0x7f0605b6;

  public static int off_white = 0x7f0605b7;

  public static int overlay = 0x7f0605b8;

  public static int primary_dark_material_dark = 0x7f0605b9;

  public static int primary_dark_material_light = 0x7f0605ba;

  public static int primary_material_dark = 0x7f0605bb;

  public static int primary_material_light = 0x7f0605bc;

  public static int primary_text_default_material_dark = 0x7f0605bd;

  public static int primary_text_default_material_light = 0x7f0605be;

  public static int primary_text_disabled_material_dark = 0x7f0605bf;

  public static int primary_text_disabled_material_light = 0x7f0605c0;

  public static int purple_200 = 0x7f0605c1;

  public static int purple_500 = 0x7f0605c2;

  public static int purple_700 = 0x7f0605c3;

  public static int radiobutton_themeable_attribute_color = 0x7f0605c4;

  public static int red_text_selector = 0x7f0605c5;

  public static int ripple_material_dark = 0x7f0605c6;

  public static int ripple_material_light = 0x7f0605c7;

  /**
   * The gardator_ block spans 154 consecutive IDs, 0x7f0605c8 through 0x7f060661, continuing
   * directly from ripple_material_light at 0x7f0605c7. Within the block, the _bottom, _middle and
   * _top variants of a gradient take rising IDs in that order, for example 0x5cb, 0x5cc and 0x5cd
   * for the countdown view.
   */
  public static int gardator_button_shadow_black_5 = 0x7f0605c8;

  public static int gardator_center_content_view_round_text = 0x7f0605c9;

  public static int gardator_center_content_view_round_text_faded = 0x7f0605ca;

  public static int gardator_countdown_view_gradient_bottom = 0x7f0605cb;

  public static int gardator_countdown_view_gradient_middle = 0x7f0605cc;

  public static int gardator_countdown_view_gradient_top = 0x7f0605cd;

  public static int gardator_feedback_view_gradient_bottom = 0x7f0605ce;

  public static int gardator_feedback_view_gradient_middle = 0x7f0605cf;

  public static int gardator_feedback_view_gradient_top = 0x7f0605d0;

  public static int gardator_feedback_view_mute_warning = 0x7f0605d1;

  public static int gardator_feedback_view_perfect_gradient_bottom = 0x7f0605d2;

  public static int gardator_feedback_view_perfect_gradient_middle = 0x7f0605d3;

  public static int gardator_feedback_view_perfect_gradient_top = 0x7f0605d4;

  public static int gardator_feedback_view_score_stroke_text = 0x7f0605d5;

  public static int gardator_feedback_view_shadow_black_20 = 0x7f0605d6;

  public static int gardator_feedback_view_shadow_black_25 = 0x7f0605d7;

  /**
   * This single grab_ring field has no team in its name and comes ahead of both team groups
   * because 'b' in bottom sorts before 't' in team. team_a then holds five entries, 0x7f0605d9 to
   * 0x7f0605dd, and team_b holds five, 0x7f0605de to 0x7f0605e2.
   */
  public static int gardator_grab_ring_bottom_end = 0x7f0605d8;

  public static int gardator_grab_ring_team_a_bottom_middle = 0x7f0605d9;

  public static int gardator_grab_ring_team_a_bottom_start = 0x7f0605da;

  public static int gardator_grab_ring_team_a_top_end = 0x7f0605db;

  public static int gardator_grab_ring_team_a_top_middle = 0x7f0605dc;

  public static int gardator_grab_ring_team_a_top_start = 0x7f0605dd;

  public static int gardator_grab_ring_team_b_bottom_middle = 0x7f0605de;

  public static int gardator_grab_ring_team_b_bottom_start = 0x7f0605df;

  public static int gardator_grab_ring_team_b_top_end = 0x7f0605e0;

  public static int gardator_grab_ring_team_b_top_middle = 0x7f0605e1;

  public static int gardator_grab_ring_team_b_top_start = 0x7f0605e2;

  public static int gardator_info_view_gradient_bottom = 0x7f0605e3;

  public static int gardator_info_view_gradient_middle = 0x7f0605e4;

  public static int gardator_info_view_gradient_top = 0x7f0605e5;

  public static int gardator_info_view_text_fallback = 0x7f0605e6;

  /**
   * In each a/b pair here the _a field is one below the _b field, for example 0x7f0605e7 and
   * 0x7f0605e8. Code selecting by team must map each team to its field explicitly, not compute one
   * from the other.
   */
  public static int gardator_interaction_view_model_lyric_played_a = 0x7f0605e7;

  public static int gardator_interaction_view_model_lyric_played_b = 0x7f0605e8;

  public static int gardator_interaction_view_model_popularity_team_a = 0x7f0605e9;

  public static int gardator_interaction_view_model_popularity_team_b = 0x7f0605ea;

  public static int gardator_interaction_view_model_team_a = 0x7f0605eb;

  public static int gardator_interaction_view_model_team_b = 0x7f0605ec;

  public static int gardator_pk_border_gradient_end = 0x7f0605ed;

  public static int gardator_pk_border_gradient_middle_left = 0x7f0605ee;

  public static int gardator_pk_border_gradient_middle_right = 0x7f0605ef;

  public static int gardator_pk_border_gradient_start = 0x7f0605f0;

  public static int gardator_pk_outer_border = 0x7f0605f1;

  public static int gardator_pk_result_close_btn_bg = 0x7f0605f2;

  public static int gardator_pk_result_countdown_text = 0x7f0605f3;

  public static int gardator_pk_result_nick_text = 0x7f0605f4;

  public static int gardator_pk_result_placeholder_bg = 0x7f0605f5;

  public static int gardator_pk_result_placeholder_stroke = 0x7f0605f6;

  public static int gardator_pk_result_placeholder_text = 0x7f0605f7;

  public static int gardator_pk_result_team_a_border = 0x7f0605f8;

  public static int gardator_pk_result_team_b_border = 0x7f0605f9;

  public static int gardator_pk_team_a_gradient_end = 0x7f0605fa;

  public static int gardator_pk_team_a_gradient_start = 0x7f0605fb;

  public static int gardator_pk_team_b_gradient_end = 0x7f0605fc;

  public static int gardator_pk_team_b_gradient_start = 0x7f0605fd;

  public static int gardator_popularity_view_gradient_bottom = 0x7f0605fe;

  public static int gardator_popularity_view_gradient_middle = 0x7f0605ff;

  public static int gardator_popularity_view_gradient_top = 0x7f060600;

  public static int gardator_popularity_view_shadow_black_20 = 0x7f060601;

  public static int gardator_popularity_view_team_color_default = 0x7f060602;

  public static int gardator_popularity_view_text_fallback = 0x7f060603;

  public static int gardator_score_breakdown_view_gradient_bottom = 0x7f060604;

  public static int gardator_score_breakdown_view_gradient_middle = 0x7f060605;

  public static int gardator_score_breakdown_view_gradient_top = 0x7f060606;

  public static int gardator_score_breakdown_view_shadow_black_20 = 0x7f060607;

  public static int gardator_score_breakdown_view_shadow_black_25 = 0x7f060608;

  public static int gardator_score_breakdown_view_text_white = 0x7f060609;

  public static int gardator_scorer_dialog_highlight = 0x7f06060a;

  public static int gardator_scorer_dialog_title_text = 0x7f06060b;

  public static int gardator_scorer_dialog_value_text = 0x7f06060c;

  public static int gardator_scorer_dialog_value_text_bottom = 0x7f06060d;

  public static int gardator_scorer_empty_seat_bg = 0x7f06060e;

  public static int gardator_scorer_empty_seat_border = 0x7f06060f;

  public static int gardator_scorer_guide_bubble_bottom = 0x7f060610;

  public static int gardator_scorer_guide_bubble_top = 0x7f060611;

  public static int gardator_scorer_guide_text = 0x7f060612;

  public static int gardator_scorer_seats_action_btn_shadow = 0x7f060613;

  public static int gardator_scorer_seats_action_btn_text_bottom = 0x7f060614;

  public static int gardator_scorer_seats_action_btn_text_top = 0x7f060615;

  public static int gardator_scorer_seats_avatar_border_bottom = 0x7f060616;

  public static int gardator_scorer_seats_avatar_border_top = 0x7f060617;

  public static int gardator_scorer_view_avatar_border = 0x7f060618;

  public static int gardator_scorer_view_desc_fill_bottom = 0x7f060619;

  public static int gardator_scorer_view_desc_fill_top = 0x7f06061a;

  public static int gardator_scorer_view_desc_shadow = 0x7f06061b;

  public static int gardator_scorer_view_label_bg = 0x7f06061c;

  public static int gardator_scorer_view_label_text = 0x7f06061d;

  public static int gardator_scorer_view_name_text = 0x7f06061e;

  public static int gardator_scorer_view_score_badge_bg = 0x7f06061f;

  public static int gardator_scorer_view_score_text = 0x7f060620;

  public static int gardator_scorer_vote_bg_gradient_bottom = 0x7f060621;

  public static int gardator_scorer_vote_bg_gradient_top = 0x7f060622;

  public static int gardator_scorer_vote_countdown_text = 0x7f060623;

  public static int gardator_scorer_vote_title_gradient_bottom = 0x7f060624;

  public static int gardator_scorer_vote_title_gradient_top = 0x7f060625;

  /**
   * The settle_view win, lose and draw names each come as bottom, stroke and top, one ID apart.
   * The draw set splits into a left triple, 0x7f060628 to 0x7f06062a, and a right triple,
   * 0x7f06062b to 0x7f06062d.
   */
  public static int gardator_settle_view_avatar_a_border = 0x7f060626;

  public static int gardator_settle_view_avatar_b_border = 0x7f060627;

  public static int gardator_settle_view_draw_left_bottom = 0x7f060628;

  public static int gardator_settle_view_draw_left_stroke = 0x7f060629;

  public static int gardator_settle_view_draw_left_top = 0x7f06062a;

  public static int gardator_settle_view_draw_right_bottom = 0x7f06062b;

  public static int gardator_settle_view_draw_right_stroke = 0x7f06062c;

  public static int gardator_settle_view_draw_right_top = 0x7f06062d;

  public static int gardator_settle_view_lose_bottom = 0x7f06062e;

  public static int gardator_settle_view_lose_stroke = 0x7f06062f;

  public static int gardator_settle_view_lose_top = 0x7f060630;

  public static int gardator_settle_view_score_label_text = 0x7f060631;

  public static int gardator_settle_view_song_text = 0x7f060632;

  public static int gardator_settle_view_team_a_text = 0x7f060633;

  public static int gardator_settle_view_team_b_text = 0x7f060634;

  public static int gardator_settle_view_team_badge_bg = 0x7f060635;

  public static int gardator_settle_view_team_badge_shadow = 0x7f060636;

  public static int gardator_settle_view_win_bottom = 0x7f060637;

  public static int gardator_settle_view_win_stroke = 0x7f060638;

  public static int gardator_settle_view_win_top = 0x7f060639;

  /**
   * This unprefixed pair, 0x7f06063a and 0x7f06063b, is separate from the view-specific
   * shadow_black_20 and shadow_black_25 fields. Reading gardator_shadow_black_20 does not give the
   * same ID as gardator_feedback_view_shadow_black_20 at 0x7f0605d6.
   */
  public static int gardator_shadow_black_20 = 0x7f06063a;

  public static int gardator_shadow_black_25 = 0x7f06063b;

  public static int gardator_singer_info_view_avatar_border = 0x7f06063c;

  public static int gardator_singer_info_view_avatar_border_blue = 0x7f06063d;

  public static int gardator_singer_info_view_badge_bg = 0x7f06063e;

  public static int gardator_singer_info_view_phase_gradient_bottom = 0x7f06063f;

  public static int gardator_singer_info_view_phase_gradient_middle = 0x7f060640;

  public static int gardator_singer_info_view_phase_gradient_top = 0x7f060641;

  public static int gardator_singer_info_view_shadow_black_20 = 0x7f060642;

  public static int gardator_singer_info_view_shadow_black_25 = 0x7f060643;

  public static int gardator_singer_info_view_singer_gradient_end = 0x7f060644;

  public static int gardator_singer_info_view_singer_gradient_start = 0x7f060645;

  public static int gardator_singer_info_view_song_gradient_bottom = 0x7f060646;

  public static int gardator_singer_info_view_song_gradient_middle = 0x7f060647;

  public static int gardator_singer_info_view_song_gradient_top = 0x7f060648;

  public static int gardator_singer_info_view_team_a_text = 0x7f060649;

  public static int gardator_singer_info_view_team_b_text = 0x7f06064a;

  public static int gardator_song_info_view_song_name_gradient_bottom = 0x7f06064b;

  public static int gardator_song_info_view_song_name_gradient_middle = 0x7f06064c;

  public static int gardator_song_info_view_song_name_gradient_top = 0x7f06064d;

  public static int gardator_song_info_view_status_gradient_end = 0x7f06064e;

  public static int gardator_song_info_view_status_gradient_start = 0x7f06064f;

  public static int gardator_song_info_view_status_text = 0x7f060650;

  public static int gardator_song_info_view_team_a_text = 0x7f060651;

  public static int gardator_song_info_view_team_b_text = 0x7f060652;

  public static int gardator_stage_label_bg = 0x7f060653;

  public static int gardator_team_view_avatar_border_team_a = 0x7f060654;

  public static int gardator_team_view_avatar_border_team_b = 0x7f060655;

  public static int gardator_text_blue = 0x7f060656;

  public static int gardator_top_sing_info_view_badge_bg = 0x7f060657;

  public static int gardator_top_sing_info_view_gradient_bottom = 0x7f060658;

  public static int gardator_top_sing_info_view_gradient_middle = 0x7f060659;

  public static int gardator_top_sing_info_view_gradient_top = 0x7f06065a;

  public static int gardator_top_sing_info_view_shadow_black_20 = 0x7f06065b;

  public static int gardator_top_sing_info_view_shadow_black_25 = 0x7f06065c;

  public static int gardator_top_sing_info_view_team_a_text = 0x7f06065d;

  public static int gardator_top_sing_info_view_team_b_text = 0x7f06065e;

  public static int gardator_top_sing_info_view_text_alpha_white = 0x7f06065f;

  public static int gardator_white = 0x7f060660;

  public static int gardator_white_30 = 0x7f060661;

  public static int screen_shot_preview_bg = 0x7f060662;

  public static int secondary_text_default_material_dark = 0x7f060663;

  public static int secondary_text_default_material_light = 0x7f060664;

  public static int secondary_text_disabled_material_dark = 0x7f060665;

  public static int secondary_text_disabled_material_light = 0x7f060666;

  /**
   * secondary_text_disabled_material_light ends at 0x7f060666 and this field is 0x7f060669, so two
   * indices are skipped. Neighbouring names do not guarantee neighbouring IDs. shamrock_green is
   * also a separate field from authentication_shamrock_green at 0x7f0600b0.
   */
  public static int shamrock_green = 0x7f060669;

  public static int si_default_indicator_bg = 0x7f06066a;

  public static int si_default_text_color = 0x7f06066b;

  public static int si_default_text_color_selected = 0x7f06066c;

  /**
   * spider_color_ and spider_dialog_color_ share three tails (black_10, black_3 and f5f5f5), but
   * the fields are distinct, at 0x7f0606aa to 0x7f0606ac and 0x7f0606ad to 0x7f0606af.
   */
  public static int spider_color_black_10 = 0x7f0606aa;

  public static int spider_color_black_3 = 0x7f0606ab;

  public static int spider_color_f5f5f5 = 0x7f0606ac;

  public static int spider_dialog_color_black_10 = 0x7f0606ad;

  public static int spider_dialog_color_black_3 = 0x7f0606ae;

  public static int spider_dialog_color_f5f5f5 = 0x7f0606af;

  public static int spider_dialog_color_ff59d3 = 0x7f0606b0;

  public static int spider_dialog_color_transparent = 0x7f0606b1;

  /**
   * standard_black_ and standard_white_ each hold 26 fields in unbroken runs, 0x7f0606c5 to
   * 0x7f0606de and 0x7f0606df to 0x7f0606f8, each starting with its bare name. Text ordering puts
   * standard_black_2 after standard_black_15 and before standard_black_20, at 0x7f0606c9.
   */
  public static int standard_black = 0x7f0606c5;

  public static int standard_black_0 = 0x7f0606c6;

  public static int standard_black_10 = 0x7f0606c7;

  public static int standard_black_15 = 0x7f0606c8;

  public static int standard_black_2 = 0x7f0606c9;

  public static int standard_black_20 = 0x7f0606ca;

  public static int standard_black_25 = 0x7f0606cb;

  public static int standard_black_3 = 0x7f0606cc;

  public static int standard_black_30 = 0x7f0606cd;

  public static int standard_black_35 = 0x7f0606ce;

  public static int standard_black_4 = 0x7f0606cf;

  public static int standard_black_40 = 0x7f0606d0;

  public static int standard_black_45 = 0x7f0606d1;

  public static int standard_black_5 = 0x7f0606d2;

  public static int standard_black_50 = 0x7f0606d3;

  public static int standard_black_55 = 0x7f0606d4;

  public static int standard_black_6 = 0x7f0606d5;

  public static int standard_black_60 = 0x7f0606d6;

  public static int standard_black_65 = 0x7f0606d7;

  public static int standard_black_70 = 0x7f0606d8;

  public static int standard_black_75 = 0x7f0606d9;

  public static int standard_black_8 = 0x7f0606da;

  public static int standard_black_80 = 0x7f0606db;

  public static int standard_black_85 = 0x7f0606dc;

  public static int standard_black_90 = 0x7f0606dd;

  public static int standard_black_95 = 0x7f0606de;

  /**
   * The white run has the same suffixes in the same order as the black run. Each standard_white_
   * field therefore sits exactly 26 entries after the standard_black_ field with the same tail,
   * for example standard_black_50 at 0x7f0606d3 and standard_white_50 at 0x7f0606ed.
   */
  public static int standard_white = 0x7f0606df;

  public static int standard_white_0 = 0x7f0606e0;

  public static int standard_white_10 = 0x7f0606e1;

  public static int standard_white_15 = 0x7f0606e2;

  public static int standard_white_2 = 0x7f0606e3;

  public static int standard_white_20 = 0x7f0606e4;

  public static int standard_white_25 = 0x7f0606e5;

  public static int standard_white_3 = 0x7f0606e6;

  public static int standard_white_30 = 0x7f0606e7;

  public static int standard_white_35 = 0x7f0606e8;

  public static int standard_white_4 = 0x7f0606e9;

  public static int standard_white_40 = 0x7f0606ea;

  public static int standard_white_45 = 0x7f0606eb;

  public static int standard_white_5 = 0x7f0606ec;

  public static int standard_white_50 = 0x7f0606ed;

  public static int standard_white_55 = 0x7f0606ee;

  public static int standard_white_6 = 0x7f0606ef;

  public static int standard_white_60 = 0x7f0606f0;

  public static int standard_white_65 = 0x7f0606f1;

  public static int standard_white_70 = 0x7f0606f2;

  public static int standard_white_75 = 0x7f0606f3;

  public static int standard_white_8 = 0x7f0606f4;

  public static int standard_white_80 = 0x7f0606f5;

  public static int standard_white_85 = 0x7f0606f6;

  public static int standard_white_90 = 0x7f0606f7;

  public static int standard_white_95 = 0x7f0606f8;

  public static int switch_thumb_disabled_material_dark = 0x7f0606f9;

  public static int switch_thumb_disabled_material_light = 0x7f0606fa;

  public static int switch_thumb_material_dark = 0x7f0606fb;

  public static int switch_thumb_material_light = 0x7f0606fc;

  public static int switch_thumb_normal_material_dark = 0x7f0606fd;

  public static int switch_thumb_normal_material_light = 0x7f0606fe;

  /**
   * The numbers in tag_color_id_ names are text, so the fields do not follow numeric order and no
   * ID can be computed from the number. tag_color_id_35 is 0x7f060702 while tag_color_id_4 is
   * 0x7f060706. Code that turns a numeric tag into a color needs an explicit mapping to these
   * fields, with tag_color_id_default at 0x7f06071c as the field without a number.
   */
  public static int tag_color_id_1 = 0x7f0606ff;

  public static int tag_color_id_2 = 0x7f060700;

  public static int tag_color_id_3 = 0x7f060701;

  public static int tag_color_id_35 = 0x7f060702;

  public static int tag_color_id_36 = 0x7f060703;

  public static int tag_color_id_37 = 0x7f060704;

  public static int tag_color_id_38 = 0x7f060705;

  public static int tag_color_id_4 = 0x7f060706;

  public static int tag_color_id_41 = 0x7f060707;

  public static int tag_color_id_42 = 0x7f060708;

  public static int tag_color_id_44 = 0x7f060709;

  public static int tag_color_id_45 = 0x7f06070a;

  public static int tag_color_id_47 = 0x7f06070b;

  public static int tag_color_id_48 = 0x7f06070c;

  public static int tag_color_id_49 = 0x7f06070d;

  public static int tag_color_id_5 = 0x7f06070e;

  public static int tag_color_id_50 = 0x7f06070f;

  public static int tag_color_id_51 = 0x7f060710;

  public static int tag_color_id_52 = 0x7f060711;

  public static int tag_color_id_55 = 0x7f060712;

  public static int tag_color_id_56 = 0x7f060713;

  public static int tag_color_id_57 = 0x7f060714;

  public static int tag_color_id_58 = 0x7f060715;

  public static int tag_color_id_59 = 0x7f060716;

  public static int tag_color_id_6 = 0x7f060717;

  public static int tag_color_id_60 = 0x7f060718;

  public static int tag_color_id_61 = 0x7f060719;

  public static int tag_color_id_7 = 0x7f06071a;

  public static int tag_color_id_8 = 0x7f06071b;

  public static int tag_color_id_default = 0x7f06071c;

  public static int teal_200 = 0x7f06071d;

  public static int teal_700 = 0x7f06071e;

  public static int test_mtrl_calendar_day = 0x7f06071f;

  public static int test_mtrl_calendar_day_selected = 0x7f060720;

  public static int textColorPrimary = 0x7f060721;

  public static int textColorPrimaryInverse = 0x7f060722;

  public static int tooltip_background_dark = 0x7f060723;

  public static int tooltip_background_light = 0x7f060724;

  public static int toyger_btn_txt_color = 0x7f060725;

  public static int toyger_circle_progress_foreground = 0x7f060726;

  public static int transparent = 0x7f060727;

  /**
   * After transparent at 0x7f060727, the index jumps to 0x7f06075c here, then again to 0x7f060769
   * for white. Loops over a range of IDs would cross these stretches without matching any field.
   */
  public static int vector_tint_color = 0x7f06075c;

  public static int vector_tint_theme_color = 0x7f06075d;

  /**
   * The white_ names follow the same text ordering: white_3 at 0x7f06076e comes after white_20,
   * and white_8 at 0x7f060776 comes after white_70. This family is separate from standard_white_
   * and gardator_white, and equal tails do not mean equal IDs.
   */
  public static int white = 0x7f060769;

  public static int white_0 = 0x7f06076a;

  public static int white_10 = 0x7f06076b;

  public static int white_15 = 0x7f06076c;

  public static int white_20 = 0x7f06076d;

  public static int white_3 = 0x7f06076e;

  public static int white_30 = 0x7f06076f;

  public static int white_40 = 0x7f060770;

  public static int white_5 = 0x7f060771;

  public static int white_50 = 0x7f060772;

  public static int white_6 = 0x7f060773;

  public static int white_60 = 0x7f060774;

  public static int white_70 = 0x7f060775;

  public static int white_8 = 0x7f060776;

  public static int white_80 = 0x7f060777;

  public static int white_90 = 0x7f060778;

  /**
   * Sorts after white_90 because 't' follows every digit. As with the other _selector names, the
   * packaged resource decides whether it resolves to one color or a state list; this int does not.
   */
  public static int white_text_selector = 0x7f060779;

  /**
   * Its entry index 0x077a is 1914 in decimal. windowBackground follows white_text_selector
   * because 'i' comes after 'h' at the second character.
   */
  public static int windowBackground = 0x7f06077a;

  /**
   * Private and empty, so no instance can be created outside this class. With the class final, the
   * static fields are the only way to use it, and nothing here calls this constructor.
   */
  private R$color() {}
}
