/*
 * Holds a flat table of named int constants, one per attribute name, in a final class that has
 * only static fields and a private constructor, so every value is read as R$attr.name and never
 * through an instance. The 1779 fields are declared in case-sensitive ASCII order of their names,
 * and their values rise strictly in that same order from 0x7f040000 to 0x7f040794, so no two
 * fields share a value. Every value has the same upper two bytes, 0x7f04, and differs only in the
 * low 16 bits. The range holds 1941 numbers but only 1779 are used, so 162 numbers belong to no
 * field and a value can never be found by counting from a neighbour. The fields are static but not
 * final, so they are not compile-time constants: readers get the current value at run time, and
 * the names cannot serve as switch case labels.
 */
package com.zentezo.hy.cloud.config;

/**
 * Because no field is final, any code that can see this class may assign to a field, and every
 * later read in the same class loader sees the new number. That means a lookup keyed on one of
 * these ints only matches if both sides read the field after the same assignment. Since each value
 * here is unique, reverse lookups from number to name are unambiguous as long as no field is
 * reassigned.
 */
public final class R$attr {
  /**
   * This is the lowest value in the table, with a low half of 0x0000. The eight capitalized names
   * occupy 0x7f040000 through 0x7f040007 and come before absListViewStyle because ASCII capitals
   * (0x41 to 0x5A) sort before lowercase letters (0x61 to 0x7A). They form four corner pairs in
   * the order LeftBottom, LeftTop, RightBottom, RightTop, each with X one below Y, for example
   * LeftTopX 0x7f040002 and LeftTopY 0x7f040003.
   */
  public static int LeftBottomX = 0x7f040000;

  public static int LeftBottomY = 0x7f040001;

  public static int LeftTopX = 0x7f040002;

  public static int LeftTopY = 0x7f040003;

  public static int RightBottomX = 0x7f040004;

  public static int RightBottomY = 0x7f040005;

  public static int RightTopX = 0x7f040006;

  public static int RightTopY = 0x7f040007;

  /**
   * First lowercase name, at 0x7f040008, directly after RightTopY at 0x7f040007. From here through
   * addStatesFromChildren at 0x7f04002f the values run without a break, so the first 48 numbers of
   * the table, 0x00 through 0x2f in the low half, are all assigned.
   */
  public static int absListViewStyle = 0x7f040008;

  public static int accessibilityFocusable = 0x7f040009;

  public static int actionBarDivider = 0x7f04000a;

  public static int actionBarItemBackground = 0x7f04000b;

  public static int actionBarPopupTheme = 0x7f04000c;

  /**
   * Among the actionBar names, the shorter name precedes the longer when one is a prefix of the
   * other, as with actionBarTab then actionBarTabBarStyle? No such pair here; instead
   * actionBarSize 0x7f04000d precedes actionBarSplitStyle 0x7f04000e because at the ninth
   * character 'i' (0x69) is below 'p' (0x70).
   */
  public static int actionBarSize = 0x7f04000d;

  public static int actionBarSplitStyle = 0x7f04000e;

  public static int actionBarStyle = 0x7f04000f;

  public static int actionBarTabBarStyle = 0x7f040010;

  public static int actionBarTabStyle = 0x7f040011;

  public static int actionBarTabTextStyle = 0x7f040012;

  public static int actionBarTheme = 0x7f040013;

  public static int actionBarWidgetTheme = 0x7f040014;

  public static int actionButtonStyle = 0x7f040015;

  public static int actionDropDownStyle = 0x7f040016;

  public static int actionLayout = 0x7f040017;

  public static int actionMenuTextAppearance = 0x7f040018;

  public static int actionMenuTextColor = 0x7f040019;

  public static int actionModeBackground = 0x7f04001a;

  public static int actionModeCloseButtonStyle = 0x7f04001b;

  public static int actionModeCloseContentDescription = 0x7f04001c;

  public static int actionModeCloseDrawable = 0x7f04001d;

  public static int actionModeCopyDrawable = 0x7f04001e;

  public static int actionModeCutDrawable = 0x7f04001f;

  public static int actionModeFindDrawable = 0x7f040020;

  public static int actionModePasteDrawable = 0x7f040021;

  public static int actionModePopupWindowStyle = 0x7f040022;

  public static int actionModeSelectAllDrawable = 0x7f040023;

  public static int actionModeShareDrawable = 0x7f040024;

  public static int actionModeSplitBackground = 0x7f040025;

  public static int actionModeStyle = 0x7f040026;

  public static int actionModeTheme = 0x7f040027;

  public static int actionModeWebSearchDrawable = 0x7f040028;

  public static int actionOverflowButtonStyle = 0x7f040029;

  public static int actionOverflowMenuStyle = 0x7f04002a;

  public static int actionProviderClass = 0x7f04002b;

  public static int actionTextColorAlpha = 0x7f04002c;

  public static int actionViewClass = 0x7f04002d;

  public static int activityChooserViewStyle = 0x7f04002e;

  /**
   * Last value of the unbroken opening run. Adding one gives 0x7f040030, and neither 0x7f040030
   * nor 0x7f040031 is held by any field; the next name starts at 0x7f040032.
   */
  public static int addStatesFromChildren = 0x7f04002f;

  /**
   * Starts after a two-number break: addStatesFromChildren is 0x7f04002f and this is 0x7f040032.
   * Code that derives an id by adding an offset to a neighbour's value would land on 0x7f040030,
   * which matches nothing in this class.
   */
  public static int alertDialogButtonGroupStyle = 0x7f040032;

  public static int alertDialogCenterButtons = 0x7f040033;

  public static int alertDialogStyle = 0x7f040034;

  public static int alertDialogTheme = 0x7f040035;

  /**
   * One number, 0x7f040036, is left unused between alertDialogTheme at 0x7f040035 and this field
   * at 0x7f040037.
   */
  public static int alignContent = 0x7f040037;

  public static int alignItems = 0x7f040038;

  public static int allowStacking = 0x7f040039;

  public static int allradius = 0x7f04003a;

  /**
   * The single word alpha at 0x7f04003b sorts before alphabeticModifiers at 0x7f04003c because a
   * string that is a prefix of another comes first in the ordering the table follows.
   */
  public static int alpha = 0x7f04003b;

  public static int alphabeticModifiers = 0x7f04003c;

  public static int altSrc = 0x7f04003d;

  public static int alwaysDrawnWithCache = 0x7f04003e;

  public static int animAlphaStart = 0x7f04003f;

  public static int animDuration = 0x7f040040;

  public static int animateLayoutChanges = 0x7f040041;

  /**
   * Shows where the underscore lands in the ordering: '_' is 0x5F, above every capital and below
   * every lowercase letter. So animateLayoutChanges ('L', 0x4C) at 0x7f040041 comes before this
   * field at 0x7f040042, and this field comes before animationCache at 0x7f040043, since at the
   * seventh character 'e' is below 'i'.
   */
  public static int animate_relativeTo = 0x7f040042;

  public static int animationCache = 0x7f040043;

  public static int animationMode = 0x7f040044;

  public static int antiAlias = 0x7f040045;

  public static int appBarLayoutStyle = 0x7f040046;

  public static int applyMotionScene = 0x7f040047;

  public static int arcMode = 0x7f040048;

  public static int arrowCenter = 0x7f040049;

  public static int arrowHeadLength = 0x7f04004a;

  public static int arrowHeight = 0x7f04004b;

  public static int arrowLocation = 0x7f04004c;

  public static int arrowPosition = 0x7f04004d;

  public static int arrowShaftLength = 0x7f04004e;

  public static int arrowWidth = 0x7f04004f;

  /**
   * Begins the atg_ group, which fills 0x7f040050 through 0x7f040070 with no break, 33 values in
   * all.
   */
  public static int atg_backgroundColor = 0x7f040050;

  public static int atg_borderColor = 0x7f040051;

  public static int atg_borderStrokeWidth = 0x7f040052;

  public static int atg_checkedBackgroundColor = 0x7f040053;

  public static int atg_checkedBorderColor = 0x7f040054;

  public static int atg_checkedMarkerColor = 0x7f040055;

  public static int atg_checkedTextColor = 0x7f040056;

  public static int atg_dashBorderColor = 0x7f040057;

  public static int atg_horizontalPadding = 0x7f040058;

  public static int atg_horizontalSpacing = 0x7f040059;

  public static int atg_iconFontTextSize = 0x7f04005a;

  public static int atg_icon_font_tagBackground = 0x7f04005b;

  public static int atg_inputHint = 0x7f04005c;

  public static int atg_inputHintColor = 0x7f04005d;

  public static int atg_inputTextColor = 0x7f04005e;

  public static int atg_isAlwaysShowDeleteButton = 0x7f04005f;

  public static int atg_isAppendMode = 0x7f040060;

  public static int atg_isSingleLineEllipsizeEND = 0x7f040061;

  public static int atg_isSingleLineLayout = 0x7f040062;

  public static int atg_isSingleLineTag = 0x7f040063;

  public static int atg_numberOfColumns = 0x7f040064;

  public static int atg_pressedBackgroundColor = 0x7f040065;

  /**
   * atg_tagBackground at 0x7f040066 and atg_tagBackground_1, _2 and _3 at 0x7f040067 to 0x7f040069
   * are four separate ids; the unsuffixed name is a prefix of the others and so takes the lowest
   * number.
   */
  public static int atg_tagBackground = 0x7f040066;

  public static int atg_tagBackground_1 = 0x7f040067;

  public static int atg_tagBackground_2 = 0x7f040068;

  public static int atg_tagBackground_3 = 0x7f040069;

  public static int atg_tagMinWidth = 0x7f04006a;

  public static int atg_tagTextLine = 0x7f04006b;

  public static int atg_tagWidth = 0x7f04006c;

  public static int atg_textColor = 0x7f04006d;

  public static int atg_textSize = 0x7f04006e;

  public static int atg_verticalPadding = 0x7f04006f;

  /**
   * Last member of the atg_ group at 0x7f040070; attributeName follows at 0x7f040071 with no gap.
   */
  public static int atg_verticalSpacing = 0x7f040070;

  public static int attributeName = 0x7f040071;

  /**
   * Begins a six-value authentication_ group at 0x7f040072 to 0x7f040077. Each of these has a
   * counterpart without the prefix elsewhere in the table, and the two are distinct ids:
   * authentication_if_strokeColor is 0x7f040074 while if_strokeColor is 0x7f0402c8, so a lookup by
   * one never matches the other.
   */
  public static int authentication_if_enablePressEffect = 0x7f040072;

  public static int authentication_if_fillColor = 0x7f040073;

  public static int authentication_if_strokeColor = 0x7f040074;

  public static int authentication_if_strokeWidth = 0x7f040075;

  /**
   * authentication_maq_canmarquee is 0x7f040076, far from maq_canmarquee at 0x7f04039e, because
   * the prefixed name sorts under 'a' while the plain one sorts under 'm'.
   */
  public static int authentication_maq_canmarquee = 0x7f040076;

  /**
   * authentication_ttf_version at 0x7f040077 and ttf_version at 0x7f040747 are separate entries;
   * the gap of 0x6d0 between them comes only from where each name falls in the sort order.
   */
  public static int authentication_ttf_version = 0x7f040077;

  public static int autoCompleteTextViewStyle = 0x7f040078;

  /**
   * autoPlay at 0x7f040079 and auto_play at 0x7f040081 are two separate ids eight apart. The
   * autoSize, autoTransition and autoTurningTime names sit between them because every capital
   * letter sorts below the underscore.
   */
  public static int autoPlay = 0x7f040079;

  public static int autoSizeMaxTextSize = 0x7f04007a;

  public static int autoSizeMinTextSize = 0x7f04007b;

  public static int autoSizePresetSizes = 0x7f04007c;

  public static int autoSizeStepGranularity = 0x7f04007d;

  public static int autoSizeTextType = 0x7f04007e;

  public static int autoTransition = 0x7f04007f;

  public static int autoTurningTime = 0x7f040080;

  /**
   * auto_play follows autoTurningTime (0x7f040080): at the fifth character 'T' is 0x54 and '_' is
   * 0x5F, so the capitalized name comes first.
   */
  public static int auto_play = 0x7f040081;

  public static int background = 0x7f040082;

  /**
   * background at 0x7f040082 and the backgroundColor through backgroundTintMode names at
   * 0x7f040083 to 0x7f04008c form an unbroken run of eleven values.
   */
  public static int backgroundColor = 0x7f040083;

  public static int backgroundInsetBottom = 0x7f040084;

  public static int backgroundInsetEnd = 0x7f040085;

  public static int backgroundInsetStart = 0x7f040086;

  public static int backgroundInsetTop = 0x7f040087;

  public static int backgroundOverlayColorAlpha = 0x7f040088;

  public static int backgroundSplit = 0x7f040089;

  public static int backgroundStacked = 0x7f04008a;

  public static int backgroundTint = 0x7f04008b;

  public static int backgroundTintMode = 0x7f04008c;

  public static int badgeGravity = 0x7f04008d;

  public static int badgeStyle = 0x7f04008e;

  public static int badgeTextColor = 0x7f04008f;

  public static int barLength = 0x7f040090;

  public static int barrierAllowsGoneWidgets = 0x7f040091;

  public static int barrierDirection = 0x7f040092;

  public static int barrierMargin = 0x7f040093;

  /**
   * Begins eleven behavior_ values at 0x7f040094 through 0x7f04009e, with no break.
   */
  public static int behavior_autoHide = 0x7f040094;

  public static int behavior_autoShrink = 0x7f040095;

  public static int behavior_draggable = 0x7f040096;

  public static int behavior_expandedOffset = 0x7f040097;

  public static int behavior_fitToContents = 0x7f040098;

  public static int behavior_halfExpandedRatio = 0x7f040099;

  public static int behavior_hideable = 0x7f04009a;

  public static int behavior_overlapTop = 0x7f04009b;

  public static int behavior_peekHeight = 0x7f04009c;

  public static int behavior_saveFlags = 0x7f04009d;

  public static int behavior_skipCollapsed = 0x7f04009e;

  public static int bgColor = 0x7f04009f;

  /**
   * bgColor is 0x7f04009f and bold is 0x7f0400a1, so 0x7f0400a0 belongs to no field.
   */
  public static int bold = 0x7f0400a1;

  /**
   * borderWidth at 0x7f0400a2 and border_width at 0x7f0400a3 are adjacent but distinct ids. 'W'
   * (0x57) sorts below '_' (0x5F), so the camel-case name comes first, and borderlessButtonStyle
   * follows at 0x7f0400a4 because '_' is below 'l'.
   */
  public static int borderWidth = 0x7f0400a2;

  public static int border_width = 0x7f0400a3;

  public static int borderlessButtonStyle = 0x7f0400a4;

  public static int bottomAppBarStyle = 0x7f0400a5;

  public static int bottomColor = 0x7f0400a6;

  public static int bottomLeftRadius = 0x7f0400a7;

  public static int bottomNavigationStyle = 0x7f0400a8;

  public static int bottomRightRadius = 0x7f0400a9;

  public static int bottomSheetDialogTheme = 0x7f0400aa;

  public static int bottomSheetStyle = 0x7f0400ab;

  /**
   * Starts the box group, fourteen values from boxBackgroundColor at 0x7f0400ac to
   * boxStrokeWidthFocused at 0x7f0400b6? Counting them gives 0x7f0400ac through 0x7f0400b6, eleven
   * values, with boxStrokeWidth just below boxStrokeWidthFocused by prefix ordering.
   */
  public static int boxBackgroundColor = 0x7f0400ac;

  public static int boxBackgroundMode = 0x7f0400ad;

  public static int boxCollapsedPaddingTop = 0x7f0400ae;

  public static int boxCornerRadiusBottomEnd = 0x7f0400af;

  public static int boxCornerRadiusBottomStart = 0x7f0400b0;

  public static int boxCornerRadiusTopEnd = 0x7f0400b1;

  public static int boxCornerRadiusTopStart = 0x7f0400b2;

  public static int boxStrokeColor = 0x7f0400b3;

  public static int boxStrokeErrorColor = 0x7f0400b4;

  public static int boxStrokeWidth = 0x7f0400b5;

  public static int boxStrokeWidthFocused = 0x7f0400b6;

  public static int brightness = 0x7f0400b7;

  public static int bubbleColor = 0x7f0400b8;

  public static int buffProgressColor = 0x7f0400b9;

  /**
   * The buttonBar names run 0x7f0400ba through 0x7f0400be; buttonBarStyle is last because 'S' is
   * above 'B' and 'N' and 'P' at the tenth character.
   */
  public static int buttonBarButtonStyle = 0x7f0400ba;

  public static int buttonBarNegativeButtonStyle = 0x7f0400bb;

  public static int buttonBarNeutralButtonStyle = 0x7f0400bc;

  public static int buttonBarPositiveButtonStyle = 0x7f0400bd;

  public static int buttonBarStyle = 0x7f0400be;

  public static int buttonCompat = 0x7f0400bf;

  public static int buttonGravity = 0x7f0400c0;

  public static int buttonIconDimen = 0x7f0400c1;

  public static int buttonPanelSideLayout = 0x7f0400c2;

  public static int buttonStyle = 0x7f0400c3;

  public static int buttonStyleSmall = 0x7f0400c4;

  public static int buttonTint = 0x7f0400c5;

  public static int buttonTintMode = 0x7f0400c6;

  public static int cacheColorHint = 0x7f0400c7;

  /**
   * Six numbers, 0x7f0400c8 through 0x7f0400cd, separate cacheColorHint at 0x7f0400c7 from canLoop
   * at 0x7f0400ce, and 0x7f0400cf also goes unused before cardBackgroundColor.
   */
  public static int canLoop = 0x7f0400ce;

  /**
   * Starts eight card values at 0x7f0400d0 through 0x7f0400d7 with no break.
   */
  public static int cardBackgroundColor = 0x7f0400d0;

  public static int cardCornerRadius = 0x7f0400d1;

  public static int cardElevation = 0x7f0400d2;

  public static int cardForegroundColor = 0x7f0400d3;

  public static int cardMaxElevation = 0x7f0400d4;

  public static int cardPreventCornerOverlap = 0x7f0400d5;

  public static int cardUseCompatPadding = 0x7f0400d6;

  public static int cardViewStyle = 0x7f0400d7;

  /**
   * Five numbers, 0x7f0400d8 through 0x7f0400dc, are unused between cardViewStyle and this field
   * at 0x7f0400dd. centerView follows at 0x7f0400de, and chainUseRtl skips 0x7f0400df to land on
   * 0x7f0400e0.
   */
  public static int centerColor = 0x7f0400dd;

  public static int centerView = 0x7f0400de;

  public static int chainUseRtl = 0x7f0400e0;

  public static int checkMarkCompat = 0x7f0400e1;

  public static int checkMarkTint = 0x7f0400e2;

  public static int checkMarkTintMode = 0x7f0400e3;

  public static int checkboxStyle = 0x7f0400e4;

  public static int checkedButton = 0x7f0400e5;

  public static int checkedChip = 0x7f0400e6;

  public static int checkedIcon = 0x7f0400e7;

  public static int checkedIconEnabled = 0x7f0400e8;

  public static int checkedIconMargin = 0x7f0400e9;

  public static int checkedIconSize = 0x7f0400ea;

  public static int checkedIconTint = 0x7f0400eb;

  public static int checkedIconVisible = 0x7f0400ec;

  public static int checkedTextViewStyle = 0x7f0400ed;

  public static int child_horizontal_padding = 0x7f0400ee;

  /**
   * Starts the chip names, twenty values from 0x7f0400ef to 0x7f040102 without a break. This run
   * also shows the low half carrying past a byte boundary: chipStrokeColor is 0x7f0400ff and
   * chipStrokeWidth is 0x7f040100, while the upper bytes 0x7f04 stay the same.
   */
  public static int chipBackgroundColor = 0x7f0400ef;

  public static int chipCornerRadius = 0x7f0400f0;

  public static int chipEndPadding = 0x7f0400f1;

  public static int chipGroupStyle = 0x7f0400f2;

  public static int chipIcon = 0x7f0400f3;

  public static int chipIconEnabled = 0x7f0400f4;

  public static int chipIconSize = 0x7f0400f5;

  public static int chipIconTint = 0x7f0400f6;

  public static int chipIconVisible = 0x7f0400f7;

  public static int chipMinHeight = 0x7f0400f8;

  public static int chipMinTouchTargetSize = 0x7f0400f9;

  public static int chipSpacing = 0x7f0400fa;

  public static int chipSpacingHorizontal = 0x7f0400fb;

  public static int chipSpacingVertical = 0x7f0400fc;

  public static int chipStandaloneStyle = 0x7f0400fd;

  public static int chipStartPadding = 0x7f0400fe;

  public static int chipStrokeColor = 0x7f0400ff;

  public static int chipStrokeWidth = 0x7f040100;

  public static int chipStyle = 0x7f040101;

  public static int chipSurfaceColor = 0x7f040102;

  public static int choiceMode = 0x7f040103;

  public static int circleRadius = 0x7f040104;

  public static int circularProgressIndicatorStyle = 0x7f040105;

  /**
   * The three cirle names sit after circularProgressIndicatorStyle (0x7f040105) because at the
   * fourth character 'c' is below 'l'; they take 0x7f040106 to 0x7f040108.
   */
  public static int cirleBoundLineWidth = 0x7f040106;

  public static int cirleProgressLineWidth = 0x7f040107;

  public static int cirleProgressRadius = 0x7f040108;

  /**
   * Starts four civ_ values, 0x7f040109 through 0x7f04010c.
   */
  public static int civ_border_color = 0x7f040109;

  public static int civ_border_overlay = 0x7f04010a;

  public static int civ_border_width = 0x7f04010b;

  public static int civ_circle_background_color = 0x7f04010c;

  public static int clearsAfterDetached = 0x7f04010d;

  public static int clearsAfterStop = 0x7f04010e;

  public static int clickAction = 0x7f04010f;

  public static int click_remove_id = 0x7f040110;

  public static int clickable = 0x7f040111;

  public static int clipChildren = 0x7f040112;

  public static int clipToPadding = 0x7f040113;

  public static int clockFaceBackgroundColor = 0x7f040114;

  public static int clockHandColor = 0x7f040115;

  public static int clockIcon = 0x7f040116;

  public static int clockNumberTextColor = 0x7f040117;

  public static int closeIcon = 0x7f040118;

  public static int closeIconEnabled = 0x7f040119;

  public static int closeIconEndPadding = 0x7f04011a;

  public static int closeIconSize = 0x7f04011b;

  public static int closeIconStartPadding = 0x7f04011c;

  public static int closeIconTint = 0x7f04011d;

  public static int closeIconVisible = 0x7f04011e;

  public static int closeItemLayout = 0x7f04011f;

  public static int collapseContentDescription = 0x7f040120;

  public static int collapseIcon = 0x7f040121;

  public static int collapseIndicator = 0x7f040122;

  public static int collapsedSize = 0x7f040123;

  public static int collapsedTitleGravity = 0x7f040124;

  public static int collapsedTitleTextAppearance = 0x7f040125;

  public static int collapsed_height = 0x7f040126;

  public static int collapsingToolbarLayoutStyle = 0x7f040127;

  /**
   * color at 0x7f040128 opens an unbroken run of 22 values through colorSwitchThumbNormal at
   * 0x7f04013d; the bare name is first because it is a prefix of all the others.
   */
  public static int color = 0x7f040128;

  public static int colorAccent = 0x7f040129;

  public static int colorBackgroundFloating = 0x7f04012a;

  public static int colorButtonNormal = 0x7f04012b;

  public static int colorControlActivated = 0x7f04012c;

  public static int colorControlHighlight = 0x7f04012d;

  public static int colorControlNormal = 0x7f04012e;

  public static int colorError = 0x7f04012f;

  public static int colorOnBackground = 0x7f040130;

  public static int colorOnError = 0x7f040131;

  public static int colorOnPrimary = 0x7f040132;

  public static int colorOnPrimarySurface = 0x7f040133;

  public static int colorOnSecondary = 0x7f040134;

  public static int colorOnSurface = 0x7f040135;

  public static int colorPrimary = 0x7f040136;

  public static int colorPrimaryDark = 0x7f040137;

  public static int colorPrimarySurface = 0x7f040138;

  public static int colorPrimaryVariant = 0x7f040139;

  public static int colorSecondary = 0x7f04013a;

  public static int colorSecondaryVariant = 0x7f04013b;

  public static int colorSurface = 0x7f04013c;

  public static int colorSwitchThumbNormal = 0x7f04013d;

  public static int commitIcon = 0x7f04013e;

  /**
   * The six commonTips names, 0x7f04013f to 0x7f040144, precede the ten common_ names, 0x7f040145
   * to 0x7f04014e, since 'T' is below '_' at the seventh character.
   */
  public static int commonTipsContent = 0x7f04013f;

  public static int commonTipsIcon = 0x7f040140;

  public static int commonTipsIconHeight = 0x7f040141;

  public static int commonTipsIconWidth = 0x7f040142;

  public static int commonTipsTextColor = 0x7f040143;

  public static int commonTipsTextSize = 0x7f040144;

  public static int common_placeholder_button_text = 0x7f040145;

  public static int common_placeholder_button_visible = 0x7f040146;

  public static int common_placeholder_content = 0x7f040147;

  public static int common_text_bold = 0x7f040148;

  public static int common_title_bar_back_icon_visible = 0x7f040149;

  public static int common_title_bar_right_button_background = 0x7f04014a;

  public static int common_title_bar_right_button_text = 0x7f04014b;

  public static int common_title_bar_right_button_visible = 0x7f04014c;

  public static int common_title_bar_right_icon_font_visible = 0x7f04014d;

  public static int common_title_bar_title = 0x7f04014e;

  /**
   * Shows three sort classes at one position: after the shared text constraint, constraintSet
   * ('S', 0x53) takes 0x7f04014f, constraint_referenced_ids ('_', 0x5F) takes 0x7f040152, and
   * constraints ('s', 0x73) takes 0x7f040153.
   */
  public static int constraintSet = 0x7f04014f;

  public static int constraintSetEnd = 0x7f040150;

  public static int constraintSetStart = 0x7f040151;

  public static int constraint_referenced_ids = 0x7f040152;

  public static int constraints = 0x7f040153;

  public static int content = 0x7f040154;

  public static int contentDescription = 0x7f040155;

  public static int contentInsetEnd = 0x7f040156;

  public static int contentInsetEndWithActions = 0x7f040157;

  public static int contentInsetLeft = 0x7f040158;

  public static int contentInsetRight = 0x7f040159;

  public static int contentInsetStart = 0x7f04015a;

  public static int contentInsetStartWithNavigation = 0x7f04015b;

  /**
   * contentInsetStartWithNavigation is 0x7f04015b and contentPadding is 0x7f04015d, leaving
   * 0x7f04015c unused.
   */
  public static int contentPadding = 0x7f04015d;

  public static int contentPaddingBottom = 0x7f04015e;

  public static int contentPaddingEnd = 0x7f04015f;

  public static int contentPaddingLeft = 0x7f040160;

  public static int contentPaddingRight = 0x7f040161;

  public static int contentPaddingStart = 0x7f040162;

  public static int contentPaddingTop = 0x7f040163;

  public static int contentScrim = 0x7f040164;

  /**
   * Three numbers, 0x7f040165 through 0x7f040167, lie unused between contentScrim at 0x7f040164
   * and this field at 0x7f040168.
   */
  public static int contentView = 0x7f040168;

  public static int contrast = 0x7f040169;

  public static int controlBackground = 0x7f04016a;

  public static int coordinatorLayoutStyle = 0x7f04016b;

  /**
   * The corner names run 0x7f04016c through 0x7f040176: cornerFamily with four per-corner
   * variants, then cornerRadius, then cornerSize with four per-corner variants.
   */
  public static int cornerFamily = 0x7f04016c;

  public static int cornerFamilyBottomLeft = 0x7f04016d;

  public static int cornerFamilyBottomRight = 0x7f04016e;

  public static int cornerFamilyTopLeft = 0x7f04016f;

  public static int cornerFamilyTopRight = 0x7f040170;

  public static int cornerRadius = 0x7f040171;

  public static int cornerSize = 0x7f040172;

  public static int cornerSizeBottomLeft = 0x7f040173;

  public static int cornerSizeBottomRight = 0x7f040174;

  public static int cornerSizeTopLeft = 0x7f040175;

  public static int cornerSizeTopRight = 0x7f040176;

  public static int counterEnabled = 0x7f040177;

  public static int counterMaxLength = 0x7f040178;

  public static int counterOverflowTextAppearance = 0x7f040179;

  public static int counterOverflowTextColor = 0x7f04017a;

  public static int counterTextAppearance = 0x7f04017b;

  public static int counterTextColor = 0x7f04017c;

  /**
   * Starts four cpv_ values, 0x7f04017d through 0x7f040180.
   */
  public static int cpv_circle_color = 0x7f04017d;

  public static int cpv_progress_color = 0x7f04017e;

  public static int cpv_radius = 0x7f04017f;

  public static int cpv_stroke_width = 0x7f040180;

  public static int crossfade = 0x7f040181;

  /**
   * cur_duration at 0x7f040182 sorts before curr_text_size at 0x7f040183 because at the fourth
   * character '_' is below 'r'.
   */
  public static int cur_duration = 0x7f040182;

  public static int curr_text_size = 0x7f040183;

  /**
   * Four numbers, 0x7f040184 through 0x7f040187, are unused between curr_text_size and
   * currentState.
   */
  public static int currentState = 0x7f040188;

  public static int cursorColor = 0x7f040189;

  public static int cursorHeight = 0x7f04018a;

  public static int cursorWidth = 0x7f04018b;

  public static int curveFit = 0x7f04018c;

  /**
   * Starts nine custom values, 0x7f04018d through 0x7f040195, including customNavigationLayout at
   * 0x7f040193 between customIntegerValue and customPixelDimension.
   */
  public static int customBoolean = 0x7f04018d;

  public static int customColorDrawableValue = 0x7f04018e;

  public static int customColorValue = 0x7f04018f;

  public static int customDimension = 0x7f040190;

  public static int customFloatValue = 0x7f040191;

  public static int customIntegerValue = 0x7f040192;

  public static int customNavigationLayout = 0x7f040193;

  public static int customPixelDimension = 0x7f040194;

  public static int customStringValue = 0x7f040195;

  public static int dayInvalidStyle = 0x7f040196;

  public static int daySelectedStyle = 0x7f040197;

  public static int dayStyle = 0x7f040198;

  public static int dayTodayStyle = 0x7f040199;

  public static int defaultDuration = 0x7f04019a;

  public static int defaultPlayerViewCover = 0x7f04019b;

  public static int defaultQueryHint = 0x7f04019c;

  public static int defaultState = 0x7f04019d;

  /**
   * defaultState is 0x7f04019d and this field is 0x7f04019f, so 0x7f04019e is unused.
   */
  public static int deltaPolarAngle = 0x7f04019f;

  public static int deltaPolarRadius = 0x7f0401a0;

  public static int deriveConstraintsFrom = 0x7f0401a1;

  /**
   * deriveConstraintsFrom is 0x7f0401a1 and this field is 0x7f0401a4, leaving 0x7f0401a2 and
   * 0x7f0401a3 unused.
   */
  public static int descendantFocusability = 0x7f0401a4;

  public static int description = 0x7f0401a5;

  public static int dialogCornerRadius = 0x7f0401a6;

  public static int dialogPreferredPadding = 0x7f0401a7;

  public static int dialogTheme = 0x7f0401a8;

  /**
   * Starts nine disable names, 0x7f0401a9 through 0x7f0401b1, with no break. The same nine
   * suffixes, Angle, BgColor, BgEndColor, BgStartColor, StorkeColor, StorkeWidth, StrokeColor,
   * StrokeWidth and TextColor, also appear after normal, pressed and selected.
   */
  public static int disableAngle = 0x7f0401a9;

  public static int disableBgColor = 0x7f0401aa;

  public static int disableBgEndColor = 0x7f0401ab;

  public static int disableBgStartColor = 0x7f0401ac;

  /**
   * disableStorkeColor (0x7f0401ad) and disableStrokeColor (0x7f0401af) are different ids. Because
   * 'o' is below 'r' at the tenth character, both Storke names come before both Stroke names, so
   * the Color and Width entries interleave rather than pairing up.
   */
  public static int disableStorkeColor = 0x7f0401ad;

  public static int disableStorkeWidth = 0x7f0401ae;

  public static int disableStrokeColor = 0x7f0401af;

  public static int disableStrokeWidth = 0x7f0401b0;

  public static int disableTextColor = 0x7f0401b1;

  public static int displayOptions = 0x7f0401b2;

  public static int divider = 0x7f0401b3;

  public static int dividerDrawable = 0x7f0401b4;

  public static int dividerDrawableHorizontal = 0x7f0401b5;

  public static int dividerDrawableVertical = 0x7f0401b6;

  public static int dividerHeight = 0x7f0401b7;

  public static int dividerHorizontal = 0x7f0401b8;

  public static int dividerPadding = 0x7f0401b9;

  public static int dividerVertical = 0x7f0401ba;

  public static int dividerWidth = 0x7f0401bb;

  public static int divider_line_visibility = 0x7f0401bc;

  /**
   * divider_line_visibility is 0x7f0401bc and dragDirection is 0x7f0401be, leaving 0x7f0401bd
   * unused.
   */
  public static int dragDirection = 0x7f0401be;

  public static int dragScale = 0x7f0401bf;

  public static int dragThreshold = 0x7f0401c0;

  public static int drag_enabled = 0x7f0401c1;

  public static int drag_handle_id = 0x7f0401c2;

  public static int drag_scroll_start = 0x7f0401c3;

  public static int drag_start_mode = 0x7f0401c4;

  public static int drawPath = 0x7f0401c5;

  public static int drawSelectorOnTop = 0x7f0401c6;

  public static int drawableBottomCompat = 0x7f0401c7;

  public static int drawableEndCompat = 0x7f0401c8;

  public static int drawableLeftCompat = 0x7f0401c9;

  public static int drawableRightCompat = 0x7f0401ca;

  public static int drawableSize = 0x7f0401cb;

  public static int drawableStartCompat = 0x7f0401cc;

  public static int drawableTint = 0x7f0401cd;

  public static int drawableTintMode = 0x7f0401ce;

  public static int drawableTopCompat = 0x7f0401cf;

  /**
   * The four drawble names, 0x7f0401d0 to 0x7f0401d3, are separate from the drawable names at
   * 0x7f0401c7 to 0x7f0401cf; at the fifth character 'a' is below 'b', so every drawable name
   * comes first. drawableSize is 0x7f0401cb while drawbleHeight is 0x7f0401d0.
   */
  public static int drawbleHeight = 0x7f0401d0;

  public static int drawbleLeft = 0x7f0401d1;

  public static int drawblePadding = 0x7f0401d2;

  public static int drawbleWidth = 0x7f0401d3;

  public static int drawerArrowStyle = 0x7f0401d4;

  public static int drawingCacheQuality = 0x7f0401d5;

  public static int dropDownListViewStyle = 0x7f0401d6;

  public static int drop_animation_duration = 0x7f0401d7;

  public static int dropdownListPreferredItemHeight = 0x7f0401d8;

  /**
   * Starts sixteen dtf_face_ values, 0x7f0401d9 through 0x7f0401e8, without a break.
   */
  public static int dtf_face_background_color = 0x7f0401d9;

  public static int dtf_face_color_bg_width = 0x7f0401da;

  public static int dtf_face_end_angle = 0x7f0401db;

  public static int dtf_face_gradient_color_end = 0x7f0401dc;

  public static int dtf_face_gradient_color_start = 0x7f0401dd;

  public static int dtf_face_max = 0x7f0401de;

  public static int dtf_face_progress_shader = 0x7f0401df;

  public static int dtf_face_round_color = 0x7f0401e0;

  public static int dtf_face_round_progress_color = 0x7f0401e1;

  public static int dtf_face_round_width = 0x7f0401e2;

  public static int dtf_face_start_angle = 0x7f0401e3;

  public static int dtf_face_style = 0x7f0401e4;

  public static int dtf_face_text_color = 0x7f0401e5;

  public static int dtf_face_text_is_displayable = 0x7f0401e6;

  public static int dtf_face_text_size = 0x7f0401e7;

  public static int dtf_face_use_xml = 0x7f0401e8;

  public static int duplicateParentState = 0x7f0401e9;

  public static int duration = 0x7f0401ea;

  public static int dvc_distance = 0x7f0401eb;

  /**
   * dvc_distance is 0x7f0401eb and editTextBackground is 0x7f0401ed, so 0x7f0401ec is unused.
   */
  public static int editTextBackground = 0x7f0401ed;

  public static int editTextColor = 0x7f0401ee;

  public static int editTextStyle = 0x7f0401ef;

  public static int edit_background = 0x7f0401f0;

  public static int elevation = 0x7f0401f1;

  public static int elevationOverlayColor = 0x7f0401f2;

  public static int elevationOverlayEnabled = 0x7f0401f3;

  public static int emojiCompatEnabled = 0x7f0401f4;

  public static int empty_button_text = 0x7f0401f5;

  public static int enableEdgeToEdge = 0x7f0401f6;

  public static int enable_refresh = 0x7f0401f7;

  public static int endIconCheckable = 0x7f0401f8;

  public static int endIconContentDescription = 0x7f0401f9;

  public static int endIconDrawable = 0x7f0401fa;

  public static int endIconMode = 0x7f0401fb;

  public static int endIconTint = 0x7f0401fc;

  public static int endIconTintMode = 0x7f0401fd;

  public static int end_color = 0x7f0401fe;

  public static int enforceMaterialTheme = 0x7f0401ff;

  public static int enforceTextAppearance = 0x7f040200;

  public static int ensureMinTouchTargetSize = 0x7f040201;

  /**
   * Starts eighteen ep_ values, 0x7f040202 through 0x7f040213, with no break.
   */
  public static int ep_contract_color = 0x7f040202;

  public static int ep_contract_text = 0x7f040203;

  public static int ep_end_color = 0x7f040204;

  public static int ep_expand_color = 0x7f040205;

  public static int ep_expand_text = 0x7f040206;

  public static int ep_link_color = 0x7f040207;

  public static int ep_link_res = 0x7f040208;

  public static int ep_max_line = 0x7f040209;

  public static int ep_mention_color = 0x7f04020a;

  public static int ep_need_always_showright = 0x7f04020b;

  public static int ep_need_animation = 0x7f04020c;

  public static int ep_need_contract = 0x7f04020d;

  public static int ep_need_convert_url = 0x7f04020e;

  public static int ep_need_expand = 0x7f04020f;

  public static int ep_need_link = 0x7f040210;

  public static int ep_need_mention = 0x7f040211;

  public static int ep_need_self = 0x7f040212;

  public static int ep_self_color = 0x7f040213;

  public static int errorContentDescription = 0x7f040214;

  public static int errorEnabled = 0x7f040215;

  public static int errorIconDrawable = 0x7f040216;

  public static int errorIconTint = 0x7f040217;

  public static int errorIconTintMode = 0x7f040218;

  public static int errorTextAppearance = 0x7f040219;

  public static int errorTextColor = 0x7f04021a;

  /**
   * Starts ten et_ values, 0x7f04021b through 0x7f040224.
   */
  public static int et_bg = 0x7f04021b;

  public static int et_cursor = 0x7f04021c;

  public static int et_height = 0x7f04021d;

  public static int et_inputType = 0x7f04021e;

  public static int et_number = 0x7f04021f;

  public static int et_text_bold = 0x7f040220;

  public static int et_text_color = 0x7f040221;

  public static int et_text_size = 0x7f040222;

  public static int et_vertical_padding = 0x7f040223;

  public static int et_width = 0x7f040224;

  public static int expandActivityOverflowButtonDrawable = 0x7f040225;

  public static int expandCollapseToggleId = 0x7f040226;

  public static int expandIndicator = 0x7f040227;

  /**
   * Three numbers, 0x7f040228 through 0x7f04022a, are unused between expandIndicator at 0x7f040227
   * and this field at 0x7f04022b.
   */
  public static int expandToggleOnTextClick = 0x7f04022b;

  public static int expandToggleType = 0x7f04022c;

  public static int expandableTextId = 0x7f04022d;

  public static int expanded = 0x7f04022e;

  public static int expandedHintEnabled = 0x7f04022f;

  public static int expandedTitleGravity = 0x7f040230;

  public static int expandedTitleMargin = 0x7f040231;

  public static int expandedTitleMarginBottom = 0x7f040232;

  public static int expandedTitleMarginEnd = 0x7f040233;

  public static int expandedTitleMarginStart = 0x7f040234;

  public static int expandedTitleMarginTop = 0x7f040235;

  public static int expandedTitleTextAppearance = 0x7f040236;

  public static int extendMotionSpec = 0x7f040237;

  public static int extendedFloatingActionButtonStyle = 0x7f040238;

  public static int extraMultilineHeightEnabled = 0x7f040239;

  public static int fabAlignmentMode = 0x7f04023a;

  public static int fabAnimationMode = 0x7f04023b;

  public static int fabCradleMargin = 0x7f04023c;

  public static int fabCradleRoundedCornerRadius = 0x7f04023d;

  public static int fabCradleVerticalOffset = 0x7f04023e;

  public static int fabCustomSize = 0x7f04023f;

  public static int fabSize = 0x7f040240;

  public static int fadeScrollbars = 0x7f040241;

  public static int fadingEdge = 0x7f040242;

  public static int fadingEdgeLength = 0x7f040243;

  public static int fastScrollAlwaysVisible = 0x7f040244;

  public static int fastScrollEnabled = 0x7f040245;

  public static int fastScrollHorizontalThumbDrawable = 0x7f040246;

  public static int fastScrollHorizontalTrackDrawable = 0x7f040247;

  public static int fastScrollVerticalThumbDrawable = 0x7f040248;

  public static int fastScrollVerticalTrackDrawable = 0x7f040249;

  /**
   * fastscroll__bubbleColor at 0x7f04024a follows fastScrollVerticalTrackDrawable at 0x7f040249
   * because at the fifth character 'S' (0x53) is below 's' (0x73). The four fastscroll__ names
   * take 0x7f04024a to 0x7f04024d.
   */
  public static int fastscroll__bubbleColor = 0x7f04024a;

  public static int fastscroll__bubbleTextAppearance = 0x7f04024b;

  public static int fastscroll__handleColor = 0x7f04024c;

  public static int fastscroll__style = 0x7f04024d;

  public static int fgColorEnd = 0x7f04024e;

  public static int fgColorStart = 0x7f04024f;

  public static int fillMode = 0x7f040250;

  public static int filterTouchesWhenObscured = 0x7f040251;

  public static int fineness = 0x7f040252;

  public static int firstBaselineToTopHeight = 0x7f040253;

  public static int fitsSystemWindows = 0x7f040254;

  public static int flexDirection = 0x7f040255;

  public static int flexWrap = 0x7f040256;

  public static int fling_handle_id = 0x7f040257;

  public static int float_alpha = 0x7f040258;

  public static int float_background_color = 0x7f040259;

  public static int floatingActionButtonStyle = 0x7f04025a;

  /**
   * Starts nineteen flow_ values, 0x7f04025b through 0x7f04026d, without a break.
   */
  public static int flow_firstHorizontalBias = 0x7f04025b;

  public static int flow_firstHorizontalStyle = 0x7f04025c;

  public static int flow_firstVerticalBias = 0x7f04025d;

  public static int flow_firstVerticalStyle = 0x7f04025e;

  public static int flow_horizontalAlign = 0x7f04025f;

  public static int flow_horizontalBias = 0x7f040260;

  public static int flow_horizontalGap = 0x7f040261;

  public static int flow_horizontalStyle = 0x7f040262;

  public static int flow_lastHorizontalBias = 0x7f040263;

  public static int flow_lastHorizontalStyle = 0x7f040264;

  public static int flow_lastVerticalBias = 0x7f040265;

  public static int flow_lastVerticalStyle = 0x7f040266;

  public static int flow_maxElementsWrap = 0x7f040267;

  public static int flow_padding = 0x7f040268;

  public static int flow_verticalAlign = 0x7f040269;

  public static int flow_verticalBias = 0x7f04026a;

  public static int flow_verticalGap = 0x7f04026b;

  public static int flow_verticalStyle = 0x7f04026c;

  public static int flow_wrapMode = 0x7f04026d;

  public static int focusable = 0x7f04026e;

  public static int focusableInTouchMode = 0x7f04026f;

  /**
   * focusableInTouchMode is 0x7f04026f and font is 0x7f040271, leaving 0x7f040270 unused.
   */
  public static int font = 0x7f040271;

  public static int fontFamily = 0x7f040272;

  /**
   * Starts seven fontProvider values, 0x7f040273 through 0x7f040279.
   */
  public static int fontProviderAuthority = 0x7f040273;

  public static int fontProviderCerts = 0x7f040274;

  public static int fontProviderFetchStrategy = 0x7f040275;

  public static int fontProviderFetchTimeout = 0x7f040276;

  public static int fontProviderPackage = 0x7f040277;

  public static int fontProviderQuery = 0x7f040278;

  public static int fontProviderSystemFontFamily = 0x7f040279;

  public static int fontStyle = 0x7f04027a;

  public static int fontVariationSettings = 0x7f04027b;

  public static int fontWeight = 0x7f04027c;

  public static int footerDividersEnabled = 0x7f04027d;

  public static int forceApplySystemWindowInsetTop = 0x7f04027e;

  public static int forceSystemWebView = 0x7f04027f;

  public static int foregroundInsidePadding = 0x7f040280;

  /**
   * foregroundInsidePadding is 0x7f040280 and frameDrawable is 0x7f040282, so 0x7f040281 is
   * unused.
   */
  public static int frameDrawable = 0x7f040282;

  public static int framePosition = 0x7f040283;

  public static int gapBetweenBars = 0x7f040284;

  public static int gestureInsetBottomIgnored = 0x7f040285;

  public static int givenDuration = 0x7f040286;

  public static int goIcon = 0x7f040287;

  public static int gradient_colors = 0x7f040288;

  public static int gradient_mode = 0x7f040289;

  public static int haloColor = 0x7f04028a;

  public static int haloRadius = 0x7f04028b;

  public static int hapticFeedbackEnabled = 0x7f04028c;

  public static int headerDividersEnabled = 0x7f04028d;

  public static int headerLayout = 0x7f04028e;

  public static int height = 0x7f04028f;

  public static int helperText = 0x7f040290;

  public static int helperTextEnabled = 0x7f040291;

  public static int helperTextTextAppearance = 0x7f040292;

  public static int helperTextTextColor = 0x7f040293;

  public static int hideAnimationBehavior = 0x7f040294;

  public static int hideMotionSpec = 0x7f040295;

  public static int hideOnContentScroll = 0x7f040296;

  public static int hideOnScroll = 0x7f040297;

  public static int hint = 0x7f040298;

  public static int hintAnimationEnabled = 0x7f040299;

  public static int hintEnabled = 0x7f04029a;

  public static int hintTextAppearance = 0x7f04029b;

  public static int hintTextColor = 0x7f04029c;

  /**
   * Starts six hole values, 0x7f04029d through 0x7f0402a2.
   */
  public static int holeHCenter = 0x7f04029d;

  public static int holeHeight = 0x7f04029e;

  public static int holeLeft = 0x7f04029f;

  public static int holeTop = 0x7f0402a0;

  public static int holeVCenter = 0x7f0402a1;

  public static int holeWidth = 0x7f0402a2;

  public static int homeAsUpIndicator = 0x7f0402a3;

  public static int homeLayout = 0x7f0402a4;

  public static int horizontalOffset = 0x7f0402a5;

  public static int hoveredFocusedTranslationZ = 0x7f0402a6;

  /**
   * Twelve numbers, 0x7f0402a7 through 0x7f0402b2, lie unused between hoveredFocusedTranslationZ
   * at 0x7f0402a6 and icon at 0x7f0402b3.
   */
  public static int icon = 0x7f0402b3;

  public static int iconEndPadding = 0x7f0402b4;

  public static int iconGravity = 0x7f0402b5;

  /**
   * iconGravity is 0x7f0402b5 and iconPadding is 0x7f0402b7, leaving 0x7f0402b6 unused.
   */
  public static int iconPadding = 0x7f0402b7;

  public static int iconSize = 0x7f0402b8;

  public static int iconSrc = 0x7f0402b9;

  public static int iconStartPadding = 0x7f0402ba;

  public static int iconTint = 0x7f0402bb;

  public static int iconTintMode = 0x7f0402bc;

  /**
   * Three numbers, 0x7f0402bd through 0x7f0402bf, are unused between iconTintMode and
   * iconifiedByDefault. iconifiedByDefault sorts after iconTintMode because lowercase 'i' is above
   * capital 'T'.
   */
  public static int iconifiedByDefault = 0x7f0402c0;

  public static int id = 0x7f0402c1;

  public static int idleScale = 0x7f0402c2;

  /**
   * Starts seven if_ values, 0x7f0402c3 through 0x7f0402c9; four of them have authentication_if_
   * counterparts with different ids in the 0x7f040072 to 0x7f040075 range.
   */
  public static int if_enableDisableEffect = 0x7f0402c3;

  public static int if_enablePressEffect = 0x7f0402c4;

  public static int if_fillColor = 0x7f0402c5;

  public static int if_font_type = 0x7f0402c6;

  public static int if_rotation = 0x7f0402c7;

  public static int if_strokeColor = 0x7f0402c8;

  public static int if_strokeWidth = 0x7f0402c9;

  public static int imageButtonStyle = 0x7f0402ca;

  public static int importantForAccessibility = 0x7f0402cb;

  public static int indeterminateAnimationType = 0x7f0402cc;

  public static int indeterminateProgressStyle = 0x7f0402cd;

  public static int indicator = 0x7f0402ce;

  public static int indicatorColor = 0x7f0402cf;

  public static int indicatorDirectionCircular = 0x7f0402d0;

  public static int indicatorDirectionLinear = 0x7f0402d1;

  /**
   * indicatorDirectionLinear is 0x7f0402d1 and indicatorInset is 0x7f0402d3, leaving 0x7f0402d2
   * unused.
   */
  public static int indicatorInset = 0x7f0402d3;

  public static int indicatorSize = 0x7f0402d4;

  /**
   * indicatorColor (0x7f0402cf) and indicator_color (0x7f0402d7) are separate ids; 0x7f0402d5 and
   * 0x7f0402d6 are unused between indicatorSize and this field.
   */
  public static int indicator_color = 0x7f0402d7;

  public static int initialActivityCount = 0x7f0402dc;

  public static int insetForeground = 0x7f0402dd;

  /**
   * Single numbers are skipped around here: 0x7f0402de before ios, 0x7f0402e0 after it, and
   * 0x7f0402e4 before isScrollContainer.
   */
  public static int ios = 0x7f0402df;

  public static int isLightTheme = 0x7f0402e1;

  public static int isMarquee = 0x7f0402e2;

  public static int isMaterialTheme = 0x7f0402e3;

  public static int isScrollContainer = 0x7f0402e5;

  /**
   * Starts five it_ values, 0x7f0402e6 through 0x7f0402ea.
   */
  public static int it_icon_font = 0x7f0402e6;

  public static int it_icon_size = 0x7f0402e7;

  public static int it_text = 0x7f0402e8;

  public static int it_textColor = 0x7f0402e9;

  public static int it_textSize = 0x7f0402ea;

  public static int itemBackground = 0x7f0402eb;

  public static int itemFillColor = 0x7f0402ec;

  /**
   * itemFillColor is 0x7f0402ec and itemHorizontalPadding is 0x7f0402ee, so 0x7f0402ed is unused.
   */
  public static int itemHorizontalPadding = 0x7f0402ee;

  public static int itemHorizontalTranslationEnabled = 0x7f0402ef;

  public static int itemIconPadding = 0x7f0402f0;

  public static int itemIconSize = 0x7f0402f1;

  public static int itemIconTint = 0x7f0402f2;

  public static int itemMaxLines = 0x7f0402f3;

  public static int itemPadding = 0x7f0402f4;

  public static int itemRippleColor = 0x7f0402f5;

  public static int itemShapeAppearance = 0x7f0402f6;

  public static int itemShapeAppearanceOverlay = 0x7f0402f7;

  public static int itemShapeFillColor = 0x7f0402f8;

  public static int itemShapeInsetBottom = 0x7f0402f9;

  public static int itemShapeInsetEnd = 0x7f0402fa;

  public static int itemShapeInsetStart = 0x7f0402fb;

  public static int itemShapeInsetTop = 0x7f0402fc;

  public static int itemSpacing = 0x7f0402fd;

  public static int itemStrokeColor = 0x7f0402fe;

  public static int itemStrokeWidth = 0x7f0402ff;

  public static int itemTextAppearance = 0x7f040300;

  public static int itemTextAppearanceActive = 0x7f040301;

  public static int itemTextAppearanceInactive = 0x7f040302;

  public static int itemTextColor = 0x7f040303;

  /**
   * item_layout_res at 0x7f040304 follows every itemX name because '_' is above any capital; the
   * four ivp_ values then take 0x7f040305 to 0x7f040308.
   */
  public static int item_layout_res = 0x7f040304;

  public static int ivp_borderColor = 0x7f040305;

  public static int ivp_borderWidth = 0x7f040306;

  public static int ivp_rectRoundRadius = 0x7f040307;

  public static int ivp_type = 0x7f040308;

  public static int justifyContent = 0x7f040309;

  public static int keepScreenOn = 0x7f04030a;

  public static int keyPositionType = 0x7f04030b;

  public static int keyboardIcon = 0x7f04030c;

  public static int keylines = 0x7f04030d;

  public static int lStar = 0x7f04030e;

  public static int labelBehavior = 0x7f04030f;

  public static int labelStyle = 0x7f040310;

  public static int labelVisibilityMode = 0x7f040311;

  public static int lastBaselineToBottomHeight = 0x7f040312;

  public static int layerType = 0x7f040313;

  /**
   * layout at 0x7f040314 opens an unbroken run of 79 values through layout_wrapBefore at
   * 0x7f040362. The camel-case names layoutAnimation to layoutManager (0x7f040315 to 0x7f040319)
   * come before the 73 layout_ names because capitals sort below '_'.
   */
  public static int layout = 0x7f040314;

  public static int layoutAnimation = 0x7f040315;

  public static int layoutDescription = 0x7f040316;

  public static int layoutDirection = 0x7f040317;

  public static int layoutDuringTransition = 0x7f040318;

  public static int layoutManager = 0x7f040319;

  public static int layout_alignSelf = 0x7f04031a;

  public static int layout_anchor = 0x7f04031b;

  public static int layout_anchorGravity = 0x7f04031c;

  public static int layout_behavior = 0x7f04031d;

  public static int layout_collapseMode = 0x7f04031e;

  public static int layout_collapseParallaxMultiplier = 0x7f04031f;

  public static int layout_constrainedHeight = 0x7f040320;

  public static int layout_constrainedWidth = 0x7f040321;

  /**
   * The constraint names group by side and then by suffix: for Bottom, _creator at 0x7f040324
   * precedes _toBottomOf at 0x7f040325 and _toTopOf at 0x7f040326 by plain letter order.
   */
  public static int layout_constraintBaseline_creator = 0x7f040322;

  public static int layout_constraintBaseline_toBaselineOf = 0x7f040323;

  public static int layout_constraintBottom_creator = 0x7f040324;

  public static int layout_constraintBottom_toBottomOf = 0x7f040325;

  public static int layout_constraintBottom_toTopOf = 0x7f040326;

  public static int layout_constraintCircle = 0x7f040327;

  public static int layout_constraintCircleAngle = 0x7f040328;

  public static int layout_constraintCircleRadius = 0x7f040329;

  public static int layout_constraintDimensionRatio = 0x7f04032a;

  public static int layout_constraintEnd_toEndOf = 0x7f04032b;

  public static int layout_constraintEnd_toStartOf = 0x7f04032c;

  public static int layout_constraintGuide_begin = 0x7f04032d;

  public static int layout_constraintGuide_end = 0x7f04032e;

  public static int layout_constraintGuide_percent = 0x7f04032f;

  public static int layout_constraintHeight_default = 0x7f040330;

  public static int layout_constraintHeight_max = 0x7f040331;

  public static int layout_constraintHeight_min = 0x7f040332;

  public static int layout_constraintHeight_percent = 0x7f040333;

  public static int layout_constraintHorizontal_bias = 0x7f040334;

  public static int layout_constraintHorizontal_chainStyle = 0x7f040335;

  public static int layout_constraintHorizontal_weight = 0x7f040336;

  public static int layout_constraintLeft_creator = 0x7f040337;

  public static int layout_constraintLeft_toLeftOf = 0x7f040338;

  public static int layout_constraintLeft_toRightOf = 0x7f040339;

  public static int layout_constraintRight_creator = 0x7f04033a;

  public static int layout_constraintRight_toLeftOf = 0x7f04033b;

  public static int layout_constraintRight_toRightOf = 0x7f04033c;

  public static int layout_constraintStart_toEndOf = 0x7f04033d;

  public static int layout_constraintStart_toStartOf = 0x7f04033e;

  public static int layout_constraintTag = 0x7f04033f;

  public static int layout_constraintTop_creator = 0x7f040340;

  public static int layout_constraintTop_toBottomOf = 0x7f040341;

  public static int layout_constraintTop_toTopOf = 0x7f040342;

  public static int layout_constraintVertical_bias = 0x7f040343;

  public static int layout_constraintVertical_chainStyle = 0x7f040344;

  public static int layout_constraintVertical_weight = 0x7f040345;

  public static int layout_constraintWidth_default = 0x7f040346;

  public static int layout_constraintWidth_max = 0x7f040347;

  public static int layout_constraintWidth_min = 0x7f040348;

  public static int layout_constraintWidth_percent = 0x7f040349;

  public static int layout_dodgeInsetEdges = 0x7f04034a;

  public static int layout_editor_absoluteX = 0x7f04034b;

  public static int layout_editor_absoluteY = 0x7f04034c;

  public static int layout_flexBasisPercent = 0x7f04034d;

  public static int layout_flexGrow = 0x7f04034e;

  public static int layout_flexShrink = 0x7f04034f;

  public static int layout_goneMarginBottom = 0x7f040350;

  public static int layout_goneMarginEnd = 0x7f040351;

  public static int layout_goneMarginLeft = 0x7f040352;

  public static int layout_goneMarginRight = 0x7f040353;

  public static int layout_goneMarginStart = 0x7f040354;

  public static int layout_goneMarginTop = 0x7f040355;

  public static int layout_insetEdge = 0x7f040356;

  public static int layout_keyline = 0x7f040357;

  public static int layout_maxHeight = 0x7f040358;

  public static int layout_maxWidth = 0x7f040359;

  public static int layout_minHeight = 0x7f04035a;

  public static int layout_minWidth = 0x7f04035b;

  public static int layout_optimizationLevel = 0x7f04035c;

  public static int layout_order = 0x7f04035d;

  public static int layout_scrollFlags = 0x7f04035e;

  public static int layout_scrollInterpolator = 0x7f04035f;

  /**
   * layout_srlBackgroundColor and layout_srlSpinnerStyle (0x7f040360, 0x7f040361) are separate
   * from the srl names starting at 0x7f0405de; the layout_ prefix places them inside the layout
   * run.
   */
  public static int layout_srlBackgroundColor = 0x7f040360;

  public static int layout_srlSpinnerStyle = 0x7f040361;

  public static int layout_wrapBefore = 0x7f040362;

  public static int leftDownView = 0x7f040363;

  /**
   * leftDownView is 0x7f040363 and leftSwipe is 0x7f040366, leaving 0x7f040364 and 0x7f040365
   * unused; 0x7f040367 is also unused before left_icon.
   */
  public static int leftSwipe = 0x7f040366;

  public static int left_icon = 0x7f040368;

  public static int left_icon_color = 0x7f040369;

  public static int liftOnScroll = 0x7f04036a;

  public static int liftOnScrollTargetViewId = 0x7f04036b;

  public static int limitBoundsTo = 0x7f04036c;

  public static int lineHeight = 0x7f04036d;

  public static int lineSpacing = 0x7f04036e;

  public static int lineSpeed = 0x7f04036f;

  public static int linearProgressIndicatorStyle = 0x7f040370;

  public static int listChoiceBackgroundIndicator = 0x7f040371;

  public static int listChoiceIndicatorMultipleAnimated = 0x7f040372;

  public static int listChoiceIndicatorSingleAnimated = 0x7f040373;

  public static int listDividerAlertDialog = 0x7f040374;

  public static int listItemLayout = 0x7f040375;

  public static int listLayout = 0x7f040376;

  public static int listMenuViewStyle = 0x7f040377;

  public static int listPopupWindowStyle = 0x7f040378;

  public static int listPreferredItemHeight = 0x7f040379;

  public static int listPreferredItemHeightLarge = 0x7f04037a;

  public static int listPreferredItemHeightSmall = 0x7f04037b;

  public static int listPreferredItemPaddingEnd = 0x7f04037c;

  public static int listPreferredItemPaddingLeft = 0x7f04037d;

  public static int listPreferredItemPaddingRight = 0x7f04037e;

  public static int listPreferredItemPaddingStart = 0x7f04037f;

  public static int listSelector = 0x7f040380;

  public static int listViewStyle = 0x7f040381;

  /**
   * listViewStyle is 0x7f040381 and load_footer_color is 0x7f040384, so 0x7f040382 and 0x7f040383
   * are unused.
   */
  public static int load_footer_color = 0x7f040384;

  public static int load_refresh_background = 0x7f040385;

  public static int load_status_text_color = 0x7f040386;

  public static int logo = 0x7f040387;

  public static int logoDescription = 0x7f040388;

  public static int longClickable = 0x7f040389;

  public static int loop = 0x7f04038a;

  public static int loopCount = 0x7f04038b;

  /**
   * loopCount is 0x7f04038b and this field is 0x7f04038d, leaving 0x7f04038c unused. The lz_ names
   * then run unbroken for seventeen values through 0x7f04039d.
   */
  public static int lz_fdog_max_scroll_height = 0x7f04038d;

  public static int lz_indicatorLineEndColor = 0x7f04038e;

  public static int lz_indicatorLineHeight = 0x7f04038f;

  public static int lz_indicatorLineMarginBottom = 0x7f040390;

  public static int lz_indicatorLineMarginTop = 0x7f040391;

  public static int lz_indicatorLineRadius = 0x7f040392;

  public static int lz_indicatorLineScrollMode = 0x7f040393;

  public static int lz_indicatorLineStartColor = 0x7f040394;

  public static int lz_indicatorLineWidth = 0x7f040395;

  public static int lz_pagerIndicatorMode = 0x7f040396;

  public static int lz_pagerIndicatorScrollToCenterMode = 0x7f040397;

  public static int lz_tabNormalTextColor = 0x7f040398;

  public static int lz_tabNormalTextSize = 0x7f040399;

  public static int lz_tabPadding = 0x7f04039a;

  public static int lz_tabSelectedTextColor = 0x7f04039b;

  public static int lz_tabSelectedTextSize = 0x7f04039c;

  public static int lz_tabTextColorMode = 0x7f04039d;

  public static int maq_canmarquee = 0x7f04039e;

  /**
   * Starts 28 material values, 0x7f04039f through 0x7f0403ba, without a break.
   */
  public static int materialAlertDialogBodyTextStyle = 0x7f04039f;

  public static int materialAlertDialogTheme = 0x7f0403a0;

  public static int materialAlertDialogTitleIconStyle = 0x7f0403a1;

  public static int materialAlertDialogTitlePanelStyle = 0x7f0403a2;

  public static int materialAlertDialogTitleTextStyle = 0x7f0403a3;

  public static int materialButtonOutlinedStyle = 0x7f0403a4;

  public static int materialButtonStyle = 0x7f0403a5;

  public static int materialButtonToggleGroupStyle = 0x7f0403a6;

  public static int materialCalendarDay = 0x7f0403a7;

  public static int materialCalendarFullscreenTheme = 0x7f0403a8;

  public static int materialCalendarHeaderCancelButton = 0x7f0403a9;

  public static int materialCalendarHeaderConfirmButton = 0x7f0403aa;

  public static int materialCalendarHeaderDivider = 0x7f0403ab;

  public static int materialCalendarHeaderLayout = 0x7f0403ac;

  public static int materialCalendarHeaderSelection = 0x7f0403ad;

  public static int materialCalendarHeaderTitle = 0x7f0403ae;

  public static int materialCalendarHeaderToggleButton = 0x7f0403af;

  public static int materialCalendarMonth = 0x7f0403b0;

  public static int materialCalendarMonthNavigationButton = 0x7f0403b1;

  public static int materialCalendarStyle = 0x7f0403b2;

  public static int materialCalendarTheme = 0x7f0403b3;

  public static int materialCalendarYearNavigationButton = 0x7f0403b4;

  public static int materialCardViewStyle = 0x7f0403b5;

  public static int materialCircleRadius = 0x7f0403b6;

  public static int materialClockStyle = 0x7f0403b7;

  public static int materialThemeOverlay = 0x7f0403b8;

  public static int materialTimePickerStyle = 0x7f0403b9;

  public static int materialTimePickerTheme = 0x7f0403ba;

  public static int maxAcceleration = 0x7f0403bb;

  public static int maxActionInlineWidth = 0x7f0403bc;

  public static int maxButtonHeight = 0x7f0403bd;

  public static int maxCharacterCount = 0x7f0403be;

  public static int maxCollapsedLines = 0x7f0403bf;

  /**
   * maxCollapsedLines is 0x7f0403bf and maxHeight is 0x7f0403c1, so 0x7f0403c0 is unused;
   * 0x7f0403c4 is also skipped between maxLine and maxLines.
   */
  public static int maxHeight = 0x7f0403c1;

  public static int maxImageSize = 0x7f0403c2;

  public static int maxLine = 0x7f0403c3;

  public static int maxLines = 0x7f0403c5;

  public static int maxVelocity = 0x7f0403c6;

  public static int maxVolume = 0x7f0403c7;

  public static int maxWidth = 0x7f0403c8;

  /**
   * Starts five max_ values at 0x7f0403c9 to 0x7f0403cd, all after the camel-case max names since
   * '_' is above any capital; 0x7f0403ce is unused before measureWithLargestChild.
   */
  public static int max_drag_scroll_speed = 0x7f0403c9;

  public static int max_lines = 0x7f0403ca;

  public static int max_row = 0x7f0403cb;

  public static int max_scroll_height = 0x7f0403cc;

  public static int max_select = 0x7f0403cd;

  public static int measureWithLargestChild = 0x7f0403cf;

  public static int menu = 0x7f0403d0;

  public static int menuGravity = 0x7f0403d1;

  public static int metaButtonBarButtonStyle = 0x7f0403d2;

  public static int metaButtonBarStyle = 0x7f0403d3;

  public static int middleLine = 0x7f0403d4;

  public static int middleLineHeight = 0x7f0403d5;

  public static int minHeight = 0x7f0403d6;

  public static int minHideDelay = 0x7f0403d7;

  public static int minSeparation = 0x7f0403d8;

  public static int minTouchTargetSize = 0x7f0403d9;

  public static int minWidth = 0x7f0403da;

  /**
   * Starts six mock_ values, 0x7f0403db through 0x7f0403e0.
   */
  public static int mock_diagonalsColor = 0x7f0403db;

  public static int mock_label = 0x7f0403dc;

  public static int mock_labelBackgroundColor = 0x7f0403dd;

  public static int mock_labelColor = 0x7f0403de;

  public static int mock_showDiagonals = 0x7f0403df;

  public static int mock_showLabel = 0x7f0403e0;

  public static int moreLineSpacingExtra = 0x7f0403e1;

  public static int moreMaxLine = 0x7f0403e2;

  public static int moreText = 0x7f0403e3;

  public static int moreTextColor = 0x7f0403e4;

  public static int moreTextSize = 0x7f0403e5;

  /**
   * Starts twenty motion values, 0x7f0403e6 through 0x7f0403f9, with the two motion_ names last at
   * 0x7f0403f8 and 0x7f0403f9.
   */
  public static int motionDebug = 0x7f0403e6;

  public static int motionDurationLong1 = 0x7f0403e7;

  public static int motionDurationLong2 = 0x7f0403e8;

  public static int motionDurationMedium1 = 0x7f0403e9;

  public static int motionDurationMedium2 = 0x7f0403ea;

  public static int motionDurationShort1 = 0x7f0403eb;

  public static int motionDurationShort2 = 0x7f0403ec;

  public static int motionEasingAccelerated = 0x7f0403ed;

  public static int motionEasingDecelerated = 0x7f0403ee;

  public static int motionEasingEmphasized = 0x7f0403ef;

  public static int motionEasingLinear = 0x7f0403f0;

  public static int motionEasingStandard = 0x7f0403f1;

  public static int motionInterpolator = 0x7f0403f2;

  public static int motionPath = 0x7f0403f3;

  public static int motionPathRotate = 0x7f0403f4;

  public static int motionProgress = 0x7f0403f5;

  public static int motionStagger = 0x7f0403f6;

  public static int motionTarget = 0x7f0403f7;

  public static int motion_postLayoutCollision = 0x7f0403f8;

  public static int motion_triggerOnCollision = 0x7f0403f9;

  public static int moveWhenScrollAtTop = 0x7f0403fa;

  public static int multiChoiceItemLayout = 0x7f0403fb;

  /**
   * Starts six mv values, 0x7f0403fc through 0x7f040401.
   */
  public static int mvAnimDuration = 0x7f0403fc;

  public static int mvGravity = 0x7f0403fd;

  public static int mvInterval = 0x7f0403fe;

  public static int mvSingleLine = 0x7f0403ff;

  public static int mvTextColor = 0x7f040400;

  public static int mvTextSize = 0x7f040401;

  /**
   * Six numbers, 0x7f040402 through 0x7f040407, are unused between mvTextSize and
   * navigationContentDescription.
   */
  public static int navigationContentDescription = 0x7f040408;

  public static int navigationIcon = 0x7f040409;

  public static int navigationIconTint = 0x7f04040a;

  public static int navigationMode = 0x7f04040b;

  public static int navigationRailStyle = 0x7f04040c;

  public static int navigationViewStyle = 0x7f04040d;

  public static int nestedScrollFlags = 0x7f04040e;

  public static int nestedScrollViewStyle = 0x7f04040f;

  public static int nestedScrollable = 0x7f040410;

  public static int nextFocusDown = 0x7f040411;

  public static int nextFocusForward = 0x7f040412;

  public static int nextFocusLeft = 0x7f040413;

  public static int nextFocusRight = 0x7f040414;

  public static int nextFocusUp = 0x7f040415;

  /**
   * Three numbers, 0x7f040416 through 0x7f040418, are unused between nextFocusUp at 0x7f040415 and
   * normalAngle at 0x7f040419. The nine normal values then run unbroken to 0x7f040421.
   */
  public static int normalAngle = 0x7f040419;

  public static int normalBgColor = 0x7f04041a;

  public static int normalBgEndColor = 0x7f04041b;

  public static int normalBgStartColor = 0x7f04041c;

  public static int normalStorkeColor = 0x7f04041d;

  public static int normalStorkeWidth = 0x7f04041e;

  public static int normalStrokeColor = 0x7f04041f;

  public static int normalStrokeWidth = 0x7f040420;

  public static int normalTextColor = 0x7f040421;

  /**
   * Starts 25 ntb_ values, 0x7f040422 through 0x7f04043a. ntb_badge_use_typeface at 0x7f04042b
   * precedes ntb_badged at 0x7f04042c because '_' is below 'd'.
   */
  public static int ntb_active_color = 0x7f040422;

  public static int ntb_active_title_color = 0x7f040423;

  public static int ntb_animation_duration = 0x7f040424;

  public static int ntb_badge_bg_color = 0x7f040425;

  public static int ntb_badge_gravity = 0x7f040426;

  public static int ntb_badge_padding = 0x7f040427;

  public static int ntb_badge_position = 0x7f040428;

  public static int ntb_badge_size = 0x7f040429;

  public static int ntb_badge_title_color = 0x7f04042a;

  public static int ntb_badge_use_typeface = 0x7f04042b;

  public static int ntb_badged = 0x7f04042c;

  public static int ntb_bg_color = 0x7f04042d;

  public static int ntb_corners_radius = 0x7f04042e;

  public static int ntb_icon_size_fraction = 0x7f04042f;

  public static int ntb_inactive_color = 0x7f040430;

  public static int ntb_inactive_title_color = 0x7f040431;

  public static int ntb_preview_colors = 0x7f040432;

  public static int ntb_scaled = 0x7f040433;

  public static int ntb_swiped = 0x7f040434;

  public static int ntb_tinted = 0x7f040435;

  public static int ntb_title_mode = 0x7f040436;

  public static int ntb_title_size = 0x7f040437;

  public static int ntb_title_text = 0x7f040438;

  public static int ntb_titled = 0x7f040439;

  public static int ntb_typeface = 0x7f04043a;

  public static int number = 0x7f04043b;

  /**
   * number is 0x7f04043b and numericModifiers is 0x7f04043d, leaving 0x7f04043c unused.
   */
  public static int numericModifiers = 0x7f04043d;

  /**
   * Starts seven on values, 0x7f04043e through 0x7f040444.
   */
  public static int onClick = 0x7f04043e;

  public static int onCross = 0x7f04043f;

  public static int onHide = 0x7f040440;

  public static int onNegativeCross = 0x7f040441;

  public static int onPositiveCross = 0x7f040442;

  public static int onShow = 0x7f040443;

  public static int onTouchUp = 0x7f040444;

  public static int orientation = 0x7f040445;

  public static int other_text_size = 0x7f040446;

  public static int overScrollFooter = 0x7f040447;

  public static int overScrollHeader = 0x7f040448;

  public static int overScrollMode = 0x7f040449;

  public static int overlapAnchor = 0x7f04044a;

  public static int overlay = 0x7f04044b;

  /**
   * padding at 0x7f04044c opens fifteen unbroken values through 0x7f04045a. padding_left
   * (0x7f040459) and padding_right (0x7f04045a) are separate from paddingLeft (0x7f040451) and
   * paddingRight (0x7f040453).
   */
  public static int padding = 0x7f04044c;

  public static int paddingBottom = 0x7f04044d;

  public static int paddingBottomNoButtons = 0x7f04044e;

  public static int paddingBottomSystemWindowInsets = 0x7f04044f;

  public static int paddingEnd = 0x7f040450;

  public static int paddingLeft = 0x7f040451;

  public static int paddingLeftSystemWindowInsets = 0x7f040452;

  public static int paddingRight = 0x7f040453;

  public static int paddingRightSystemWindowInsets = 0x7f040454;

  public static int paddingStart = 0x7f040455;

  public static int paddingTop = 0x7f040456;

  public static int paddingTopNoTitle = 0x7f040457;

  public static int paddingTopSystemWindowInsets = 0x7f040458;

  public static int padding_left = 0x7f040459;

  public static int padding_right = 0x7f04045a;

  public static int panelBackground = 0x7f04045b;

  public static int panelMenuListTheme = 0x7f04045c;

  public static int panelMenuListWidth = 0x7f04045d;

  public static int passwordToggleContentDescription = 0x7f04045e;

  public static int passwordToggleDrawable = 0x7f04045f;

  public static int passwordToggleEnabled = 0x7f040460;

  public static int passwordToggleTint = 0x7f040461;

  public static int passwordToggleTintMode = 0x7f040462;

  public static int pathMotionArc = 0x7f040463;

  public static int path_percent = 0x7f040464;

  public static int percent = 0x7f040465;

  public static int percentHeight = 0x7f040466;

  public static int percentWidth = 0x7f040467;

  public static int percentX = 0x7f040468;

  public static int percentY = 0x7f040469;

  public static int perpendicularPath_percent = 0x7f04046a;

  public static int persistentDrawingCache = 0x7f04046b;

  public static int pivotAnchor = 0x7f04046c;

  /**
   * Starts four pla values, 0x7f04046d through 0x7f040470.
   */
  public static int plaColumnNumber = 0x7f04046d;

  public static int plaColumnPaddingLeft = 0x7f04046e;

  public static int plaColumnPaddingRight = 0x7f04046f;

  public static int plaLandscapeColumnNumber = 0x7f040470;

  public static int placeholderText = 0x7f040471;

  public static int placeholderTextAppearance = 0x7f040472;

  public static int placeholderTextColor = 0x7f040473;

  public static int placeholder_emptyVisibility = 0x7f040474;

  public static int playerProgressColor = 0x7f040475;

  public static int popupMenuBackground = 0x7f040476;

  public static int popupMenuStyle = 0x7f040477;

  public static int popupTheme = 0x7f040478;

  public static int popupWindowStyle = 0x7f040479;

  /**
   * Six numbers, 0x7f04047a through 0x7f04047f, are unused between popupWindowStyle and
   * prefixText.
   */
  public static int prefixText = 0x7f040480;

  public static int prefixTextAppearance = 0x7f040481;

  public static int prefixTextColor = 0x7f040482;

  public static int preserveIconSpacing = 0x7f040483;

  /**
   * Starts the nine pressed values, 0x7f040484 through 0x7f04048c, with the same suffix layout as
   * the disable and normal groups.
   */
  public static int pressedAngle = 0x7f040484;

  public static int pressedBgColor = 0x7f040485;

  public static int pressedBgEndColor = 0x7f040486;

  public static int pressedBgStartColor = 0x7f040487;

  public static int pressedStorkeColor = 0x7f040488;

  public static int pressedStorkeWidth = 0x7f040489;

  public static int pressedStrokeColor = 0x7f04048a;

  public static int pressedStrokeWidth = 0x7f04048b;

  public static int pressedTextColor = 0x7f04048c;

  public static int pressedTranslationZ = 0x7f04048d;

  public static int progress = 0x7f04048e;

  public static int progressBarPadding = 0x7f04048f;

  public static int progressBarStyle = 0x7f040490;

  /**
   * Starts seven progress_btn_ values, 0x7f040491 through 0x7f040497.
   */
  public static int progress_btn_backgroud_color = 0x7f040491;

  public static int progress_btn_backgroud_pause_color = 0x7f040492;

  public static int progress_btn_backgroud_second_color = 0x7f040493;

  public static int progress_btn_radius = 0x7f040494;

  public static int progress_btn_text_color = 0x7f040495;

  public static int progress_btn_text_covercolor = 0x7f040496;

  public static int progress_btn_text_size = 0x7f040497;

  public static int ptbv_indicator_color = 0x7f040498;

  /**
   * Starts five ptr values, 0x7f040499 through 0x7f04049d, right after ptbv_indicator_color at
   * 0x7f040498.
   */
  public static int ptrArrowMarginRight = 0x7f040499;

  public static int ptrHeight = 0x7f04049a;

  public static int ptrLastUpdateTextSize = 0x7f04049b;

  public static int ptrSpinnerMarginRight = 0x7f04049c;

  public static int ptrTextSize = 0x7f04049d;

  public static int queryBackground = 0x7f04049e;

  public static int queryHint = 0x7f04049f;

  public static int queryPatterns = 0x7f0404a0;

  public static int radio = 0x7f0404a1;

  public static int radioButtonStyle = 0x7f0404a2;

  public static int radius = 0x7f0404a3;

  public static int radiusColor = 0x7f0404a4;

  public static int rangeFillColor = 0x7f0404a5;

  public static int ratingBarStyle = 0x7f0404a6;

  public static int ratingBarStyleIndicator = 0x7f0404a7;

  public static int ratingBarStyleSmall = 0x7f0404a8;

  public static int ratio = 0x7f0404a9;

  /**
   * Starts twenty rb_ values, 0x7f0404aa through 0x7f0404bd. The seven rc_ values follow at
   * 0x7f0404be to 0x7f0404c4 and the five rcf_ values at 0x7f0404c5 to 0x7f0404c9.
   */
  public static int rb_cancel_bitmap_height = 0x7f0404aa;

  public static int rb_cancel_bitmap_width = 0x7f0404ab;

  public static int rb_cancel_bottle_neck = 0x7f0404ac;

  public static int rb_cancel_center_bitmap = 0x7f0404ad;

  public static int rb_cancel_circle_color = 0x7f0404ae;

  public static int rb_cancel_recording_progress_color = 0x7f0404af;

  public static int rb_cancel_trigger = 0x7f0404b0;

  public static int rb_center_bitmap = 0x7f0404b1;

  public static int rb_center_bitmap_height = 0x7f0404b2;

  public static int rb_center_bitmap_width = 0x7f0404b3;

  public static int rb_center_circle_color = 0x7f0404b4;

  public static int rb_circle_radius = 0x7f0404b5;

  public static int rb_mode = 0x7f0404b6;

  public static int rb_recording_progress_color = 0x7f0404b7;

  public static int rb_ring_cancel_color = 0x7f0404b8;

  public static int rb_ring_color = 0x7f0404b9;

  public static int rb_ring_progress_thinness = 0x7f0404ba;

  public static int rb_ring_radius = 0x7f0404bb;

  public static int rb_ring_thinness = 0x7f0404bc;

  public static int rb_transform_time = 0x7f0404bd;

  public static int rc_bottom = 0x7f0404be;

  public static int rc_columnNum = 0x7f0404bf;

  public static int rc_horizontalSpacing = 0x7f0404c0;

  public static int rc_left = 0x7f0404c1;

  public static int rc_right = 0x7f0404c2;

  public static int rc_top = 0x7f0404c3;

  public static int rc_verticalSpacing = 0x7f0404c4;

  public static int rcf_bottomLeftRadius = 0x7f0404c5;

  public static int rcf_bottomRightRadius = 0x7f0404c6;

  public static int rcf_mask = 0x7f0404c7;

  public static int rcf_topLeftRadius = 0x7f0404c8;

  public static int rcf_topRightRadius = 0x7f0404c9;

  /**
   * Four numbers, 0x7f0404ca through 0x7f0404cd, are unused between rcf_topRightRadius and
   * realtimeBlurRadius.
   */
  public static int realtimeBlurRadius = 0x7f0404ce;

  public static int realtimeDownsampleFactor = 0x7f0404cf;

  public static int realtimeOverlayColor = 0x7f0404d0;

  public static int rectColor = 0x7f0404d1;

  public static int rectHCenter = 0x7f0404d2;

  public static int rectHeight = 0x7f0404d3;

  public static int rectInitHeight = 0x7f0404d4;

  public static int rectLeft = 0x7f0404d5;

  public static int rectSpace = 0x7f0404d6;

  public static int rectTop = 0x7f0404d7;

  public static int rectVCenter = 0x7f0404d8;

  public static int rectWidth = 0x7f0404d9;

  public static int recyclerViewStyle = 0x7f0404da;

  public static int region_heightLessThan = 0x7f0404db;

  public static int region_heightMoreThan = 0x7f0404dc;

  public static int region_widthLessThan = 0x7f0404dd;

  public static int region_widthMoreThan = 0x7f0404de;

  public static int remove_animation_duration = 0x7f0404df;

  public static int remove_enabled = 0x7f0404e0;

  public static int remove_mode = 0x7f0404e1;

  public static int requiresFadingEdge = 0x7f0404e2;

  public static int reverseLayout = 0x7f0404e3;

  /**
   * Starts six rhv_ values, 0x7f0404e4 through 0x7f0404e9.
   */
  public static int rhv_count = 0x7f0404e4;

  public static int rhv_dot_color = 0x7f0404e5;

  public static int rhv_dot_padding = 0x7f0404e6;

  public static int rhv_jump_height = 0x7f0404e7;

  public static int rhv_jump_speed = 0x7f0404e8;

  public static int rhv_radius = 0x7f0404e9;

  /**
   * Three numbers, 0x7f0404ea through 0x7f0404ec, are unused between rhv_radius and rightUpView.
   */
  public static int rightUpView = 0x7f0404ed;

  public static int right_icon = 0x7f0404ee;

  public static int right_icon_color = 0x7f0404ef;

  public static int right_icon_visibility = 0x7f0404f0;

  public static int rippleColor = 0x7f0404f1;

  /**
   * Starts twelve riv_ values, 0x7f0404f2 through 0x7f0404fd. The sud_riv_ names at 0x7f040653 to
   * 0x7f04065f repeat these twelve suffixes and add sud_riv_square, for thirteen distinct ids.
   */
  public static int riv_border_color = 0x7f0404f2;

  public static int riv_border_width = 0x7f0404f3;

  public static int riv_corner_radius = 0x7f0404f4;

  public static int riv_corner_radius_bottom_left = 0x7f0404f5;

  public static int riv_corner_radius_bottom_right = 0x7f0404f6;

  public static int riv_corner_radius_top_left = 0x7f0404f7;

  public static int riv_corner_radius_top_right = 0x7f0404f8;

  public static int riv_mutate_background = 0x7f0404f9;

  public static int riv_oval = 0x7f0404fa;

  public static int riv_tile_mode = 0x7f0404fb;

  public static int riv_tile_mode_x = 0x7f0404fc;

  public static int riv_tile_mode_y = 0x7f0404fd;

  public static int rotation = 0x7f0404fe;

  public static int rotationX = 0x7f0404ff;

  public static int rotationY = 0x7f040500;

  /**
   * round at 0x7f040501 opens 24 unbroken values through 0x7f040518; the camel-case round names
   * come before the eight round_ names at 0x7f040511 onward.
   */
  public static int round = 0x7f040501;

  public static int roundAspectRatio = 0x7f040502;

  public static int roundBorderRadius = 0x7f040503;

  public static int roundColor = 0x7f040504;

  public static int roundCornerColor = 0x7f040505;

  public static int roundLayoutRadius = 0x7f040506;

  public static int roundLayoutTopConner = 0x7f040507;

  public static int roundLeftBottom = 0x7f040508;

  public static int roundLeftTop = 0x7f040509;

  public static int roundPercent = 0x7f04050a;

  public static int roundRadius = 0x7f04050b;

  public static int roundRightBottom = 0x7f04050c;

  public static int roundRightTop = 0x7f04050d;

  public static int roundStrokeColor = 0x7f04050e;

  public static int roundStrokeWidth = 0x7f04050f;

  public static int roundStyleType = 0x7f040510;

  public static int round_bottom_left_radius = 0x7f040511;

  public static int round_bottom_right_radius = 0x7f040512;

  public static int round_enable = 0x7f040513;

  public static int round_radius = 0x7f040514;

  public static int round_stroke_color = 0x7f040515;

  public static int round_stroke_width = 0x7f040516;

  public static int round_top_left_radius = 0x7f040517;

  public static int round_top_right_radius = 0x7f040518;

  /**
   * Starts eleven rwv_ values, 0x7f040519 through 0x7f040523.
   */
  public static int rwv_actively_color = 0x7f040519;

  public static int rwv_actively_count = 0x7f04051a;

  public static int rwv_animation_duration = 0x7f04051b;

  public static int rwv_corner = 0x7f04051c;

  public static int rwv_count = 0x7f04051d;

  public static int rwv_indicator_color = 0x7f04051e;

  public static int rwv_indicator_height = 0x7f04051f;

  public static int rwv_indicator_width = 0x7f040520;

  public static int rwv_padding = 0x7f040521;

  public static int rwv_reverse = 0x7f040522;

  public static int rwv_transform_limit = 0x7f040523;

  public static int saturation = 0x7f040524;

  public static int saveEnabled = 0x7f040525;

  /**
   * Starts nineteen sb_ values, 0x7f040526 through 0x7f040538.
   */
  public static int sb_background_color = 0x7f040526;

  public static int sb_line_color = 0x7f040527;

  public static int sb_line_gravity = 0x7f040528;

  public static int sb_line_height = 0x7f040529;

  public static int sb_line_left_paddingLeft = 0x7f04052a;

  public static int sb_line_left_paddingRight = 0x7f04052b;

  public static int sb_line_radius = 0x7f04052c;

  public static int sb_line_width = 0x7f04052d;

  public static int sb_max_progress = 0x7f04052e;

  public static int sb_progress = 0x7f04052f;

  public static int sb_second_line_color = 0x7f040530;

  public static int sb_second_progress = 0x7f040531;

  public static int sb_seek_enable = 0x7f040532;

  public static int sb_thumb = 0x7f040533;

  public static int sb_thumb_color = 0x7f040534;

  public static int sb_thumb_height = 0x7f040535;

  public static int sb_thumb_mode = 0x7f040536;

  public static int sb_thumb_radius = 0x7f040537;

  public static int sb_thumb_width = 0x7f040538;

  public static int scaleX = 0x7f040539;

  public static int scaleY = 0x7f04053a;

  /**
   * scaleY is 0x7f04053a and scrimAnimationDuration is 0x7f04053c, leaving 0x7f04053b unused.
   */
  public static int scrimAnimationDuration = 0x7f04053c;

  public static int scrimBackground = 0x7f04053d;

  public static int scrimVisibleHeightTrigger = 0x7f04053e;

  public static int scrollX = 0x7f04053f;

  public static int scrollY = 0x7f040540;

  public static int scrollbarAlwaysDrawHorizontalTrack = 0x7f040541;

  public static int scrollbarAlwaysDrawVerticalTrack = 0x7f040542;

  public static int scrollbarDefaultDelayBeforeFade = 0x7f040543;

  public static int scrollbarFadeDuration = 0x7f040544;

  public static int scrollbarSize = 0x7f040545;

  public static int scrollbarStyle = 0x7f040546;

  public static int scrollbarThumbHorizontal = 0x7f040547;

  public static int scrollbarThumbVertical = 0x7f040548;

  public static int scrollbarTrackHorizontal = 0x7f040549;

  public static int scrollbarTrackVertical = 0x7f04054a;

  public static int scrollbars = 0x7f04054b;

  public static int scrollingCache = 0x7f04054c;

  /**
   * Starts nineteen scv_ values, 0x7f04054d through 0x7f04055f.
   */
  public static int scv_animation_duration = 0x7f04054d;

  public static int scv_animation_enabled = 0x7f04054e;

  public static int scv_background_color = 0x7f04054f;

  public static int scv_crop_enabled = 0x7f040550;

  public static int scv_crop_mode = 0x7f040551;

  public static int scv_frame_color = 0x7f040552;

  public static int scv_frame_stroke_weight = 0x7f040553;

  public static int scv_guide_color = 0x7f040554;

  public static int scv_guide_show_mode = 0x7f040555;

  public static int scv_guide_stroke_weight = 0x7f040556;

  public static int scv_handle_color = 0x7f040557;

  public static int scv_handle_shadow_enabled = 0x7f040558;

  public static int scv_handle_show_mode = 0x7f040559;

  public static int scv_handle_size = 0x7f04055a;

  public static int scv_img_src = 0x7f04055b;

  public static int scv_initial_frame_scale = 0x7f04055c;

  public static int scv_min_frame_size = 0x7f04055d;

  public static int scv_overlay_color = 0x7f04055e;

  public static int scv_touch_padding = 0x7f04055f;

  public static int searchHintIcon = 0x7f040560;

  public static int searchIcon = 0x7f040561;

  public static int searchViewStyle = 0x7f040562;

  public static int seekBarStyle = 0x7f040563;

  /**
   * seekBarStyle is 0x7f040563 and select_et_bg is 0x7f040566, leaving 0x7f040564 and 0x7f040565
   * unused.
   */
  public static int select_et_bg = 0x7f040566;

  public static int selectableItemBackground = 0x7f040567;

  public static int selectableItemBackgroundBorderless = 0x7f040568;

  public static int selectedAngle = 0x7f040569;

  public static int selectedBgColor = 0x7f04056a;

  public static int selectedBgEndColor = 0x7f04056b;

  public static int selectedBgStartColor = 0x7f04056c;

  /**
   * selectedBgStartColor is 0x7f04056c and this field is 0x7f04056e, so the selected group spans
   * ten numbers for its nine names, with 0x7f04056d unused inside it.
   */
  public static int selectedStorkeColor = 0x7f04056e;

  public static int selectedStorkeWidth = 0x7f04056f;

  public static int selectedStrokeColor = 0x7f040570;

  public static int selectedStrokeWidth = 0x7f040571;

  public static int selectedTextColor = 0x7f040572;

  public static int selectionRequired = 0x7f040573;

  public static int selectorSize = 0x7f040574;

  public static int sensibility = 0x7f040575;

  public static int settlingScale = 0x7f040576;

  public static int shadowColor = 0x7f040577;

  public static int shadowDx = 0x7f040578;

  public static int shadowDy = 0x7f040579;

  public static int shadowRadius = 0x7f04057a;

  public static int shapeAppearance = 0x7f04057b;

  public static int shapeAppearanceLargeComponent = 0x7f04057c;

  public static int shapeAppearanceMediumComponent = 0x7f04057d;

  public static int shapeAppearanceOverlay = 0x7f04057e;

  public static int shapeAppearanceSmallComponent = 0x7f04057f;

  public static int shortcutMatchRequired = 0x7f040580;

  public static int showAnimationBehavior = 0x7f040581;

  public static int showAsAction = 0x7f040582;

  public static int showDelay = 0x7f040583;

  public static int showDivider = 0x7f040584;

  public static int showDividerHorizontal = 0x7f040585;

  public static int showDividerVertical = 0x7f040586;

  public static int showDividers = 0x7f040587;

  /**
   * showDividers is 0x7f040587 and showMotionSpec is 0x7f040589, leaving 0x7f040588 unused;
   * 0x7f04058b is skipped in the same way before showText.
   */
  public static int showMotionSpec = 0x7f040589;

  public static int showPaths = 0x7f04058a;

  public static int showText = 0x7f04058c;

  public static int showTitle = 0x7f04058d;

  public static int show_cursor = 0x7f04058e;

  public static int show_divider = 0x7f04058f;

  public static int shrinkMotionSpec = 0x7f040590;

  /**
   * Starts thirteen si values, 0x7f040591 through 0x7f04059d.
   */
  public static int siBorderAlpha = 0x7f040591;

  public static int siBorderColor = 0x7f040592;

  public static int siBorderWidth = 0x7f040593;

  public static int siForeground = 0x7f040594;

  public static int siIndicatorColor = 0x7f040595;

  public static int siIndicatorColors = 0x7f040596;

  public static int siIndicatorMargin = 0x7f040597;

  public static int siIndicatorPointColor = 0x7f040598;

  public static int siIndicatorRadius = 0x7f040599;

  public static int siRadius = 0x7f04059a;

  public static int siRadiusMax = 0x7f04059b;

  public static int siRadiusMin = 0x7f04059c;

  public static int siSquare = 0x7f04059d;

  /**
   * Starts eleven simple_entrance_view_ values, 0x7f04059e through 0x7f0405a8; 0x7f0405a9 through
   * 0x7f0405ab are then unused before singleChoiceItemLayout.
   */
  public static int simple_entrance_view_bottom_divider_visibility = 0x7f04059e;

  public static int simple_entrance_view_color = 0x7f04059f;

  public static int simple_entrance_view_left_icon = 0x7f0405a0;

  public static int simple_entrance_view_left_icon_color = 0x7f0405a1;

  public static int simple_entrance_view_right_icon = 0x7f0405a2;

  public static int simple_entrance_view_right_icon_color = 0x7f0405a3;

  public static int simple_entrance_view_subtitle = 0x7f0405a4;

  public static int simple_entrance_view_subtitle_color = 0x7f0405a5;

  public static int simple_entrance_view_title = 0x7f0405a6;

  public static int simple_entrance_view_title_color = 0x7f0405a7;

  public static int simple_entrance_view_top_divider_visibility = 0x7f0405a8;

  public static int singleChoiceItemLayout = 0x7f0405ac;

  public static int singleLine = 0x7f0405ad;

  public static int singleSelection = 0x7f0405ae;

  public static int sizePercent = 0x7f0405af;

  /**
   * Starts seven sl_ values, 0x7f0405b0 through 0x7f0405b6.
   */
  public static int sl_cornerRadius = 0x7f0405b0;

  public static int sl_dx = 0x7f0405b1;

  public static int sl_dy = 0x7f0405b2;

  public static int sl_shadowColor = 0x7f0405b3;

  public static int sl_shadowOpen = 0x7f0405b4;

  public static int sl_shadowRadius = 0x7f0405b5;

  public static int sl_shadow_direction = 0x7f0405b6;

  public static int slide_shuffle_speed = 0x7f0405b7;

  public static int sliderDrawable = 0x7f0405b8;

  public static int sliderSelectDrawable = 0x7f0405b9;

  public static int sliderStyle = 0x7f0405ba;

  public static int smoothScrollbar = 0x7f0405bb;

  public static int snackbarButtonStyle = 0x7f0405bc;

  public static int snackbarStyle = 0x7f0405bd;

  public static int snackbarTextViewStyle = 0x7f0405be;

  /**
   * snackbarTextViewStyle is 0x7f0405be and sort_enabled is 0x7f0405c1, leaving 0x7f0405bf and
   * 0x7f0405c0 unused.
   */
  public static int sort_enabled = 0x7f0405c1;

  public static int soundEffectsEnabled = 0x7f0405c2;

  public static int source = 0x7f0405c3;

  public static int spanCount = 0x7f0405c4;

  public static int speek = 0x7f0405c5;

  /**
   * Starts seven spider_dialog_wheelview_ values at 0x7f0405c6 to 0x7f0405cc; ten spider_emoji_
   * values follow at 0x7f0405cd to 0x7f0405d6.
   */
  public static int spider_dialog_wheelview_dividerColor = 0x7f0405c6;

  public static int spider_dialog_wheelview_dividerWidth = 0x7f0405c7;

  public static int spider_dialog_wheelview_gravity = 0x7f0405c8;

  public static int spider_dialog_wheelview_lineSpacingMultiplier = 0x7f0405c9;

  public static int spider_dialog_wheelview_textColorCenter = 0x7f0405ca;

  public static int spider_dialog_wheelview_textColorOut = 0x7f0405cb;

  public static int spider_dialog_wheelview_textSize = 0x7f0405cc;

  public static int spider_emoji_contentTxtColor = 0x7f0405cd;

  public static int spider_emoji_desTxtColor = 0x7f0405ce;

  public static int spider_emoji_empty_img = 0x7f0405cf;

  public static int spider_emoji_empty_txt = 0x7f0405d0;

  public static int spider_emoji_line_color = 0x7f0405d1;

  public static int spider_emoji_loading_img = 0x7f0405d2;

  public static int spider_emoji_loading_txt = 0x7f0405d3;

  public static int spider_emoji_nickname_show = 0x7f0405d4;

  public static int spider_emoji_panel_bg = 0x7f0405d5;

  public static int spider_emoji_type = 0x7f0405d6;

  public static int spinBars = 0x7f0405d7;

  public static int spinnerDropDownItemStyle = 0x7f0405d8;

  public static int spinnerStyle = 0x7f0405d9;

  public static int splitMotionEvents = 0x7f0405da;

  public static int splitTrack = 0x7f0405db;

  public static int squarenessRatio = 0x7f0405dc;

  public static int srcCompat = 0x7f0405dd;

  /**
   * Starts 58 srl values, 0x7f0405de through 0x7f040617, without a break.
   */
  public static int srlAccentColor = 0x7f0405de;

  public static int srlClassicsSpinnerStyle = 0x7f0405df;

  public static int srlDisableContentWhenLoading = 0x7f0405e0;

  public static int srlDisableContentWhenRefresh = 0x7f0405e1;

  public static int srlDragRate = 0x7f0405e2;

  public static int srlDrawableArrow = 0x7f0405e3;

  public static int srlDrawableArrowSize = 0x7f0405e4;

  public static int srlDrawableMarginRight = 0x7f0405e5;

  public static int srlDrawableProgress = 0x7f0405e6;

  public static int srlDrawableProgressSize = 0x7f0405e7;

  public static int srlDrawableSize = 0x7f0405e8;

  public static int srlEnableAutoLoadMore = 0x7f0405e9;

  public static int srlEnableClipFooterWhenFixedBehind = 0x7f0405ea;

  public static int srlEnableClipHeaderWhenFixedBehind = 0x7f0405eb;

  public static int srlEnableFooterFollowWhenLoadFinished = 0x7f0405ec;

  public static int srlEnableFooterFollowWhenNoMoreData = 0x7f0405ed;

  public static int srlEnableFooterTranslationContent = 0x7f0405ee;

  public static int srlEnableHeaderTranslationContent = 0x7f0405ef;

  public static int srlEnableHorizontalDrag = 0x7f0405f0;

  public static int srlEnableLastTime = 0x7f0405f1;

  public static int srlEnableLoadMore = 0x7f0405f2;

  public static int srlEnableLoadMoreWhenContentNotFull = 0x7f0405f3;

  public static int srlEnableNestedScrolling = 0x7f0405f4;

  public static int srlEnableOverScrollBounce = 0x7f0405f5;

  public static int srlEnableOverScrollDrag = 0x7f0405f6;

  public static int srlEnablePreviewInEditMode = 0x7f0405f7;

  public static int srlEnablePureScrollMode = 0x7f0405f8;

  public static int srlEnableRefresh = 0x7f0405f9;

  public static int srlEnableScrollContentWhenLoaded = 0x7f0405fa;

  public static int srlEnableScrollContentWhenRefreshed = 0x7f0405fb;

  public static int srlFinishDuration = 0x7f0405fc;

  public static int srlFixedFooterViewId = 0x7f0405fd;

  public static int srlFixedHeaderViewId = 0x7f0405fe;

  public static int srlFooterHeight = 0x7f0405ff;

  public static int srlFooterInsetStart = 0x7f040600;

  public static int srlFooterMaxDragRate = 0x7f040601;

  public static int srlFooterTranslationViewId = 0x7f040602;

  public static int srlFooterTriggerRate = 0x7f040603;

  public static int srlHeaderHeight = 0x7f040604;

  public static int srlHeaderInsetStart = 0x7f040605;

  public static int srlHeaderMaxDragRate = 0x7f040606;

  public static int srlHeaderTranslationViewId = 0x7f040607;

  public static int srlHeaderTriggerRate = 0x7f040608;

  public static int srlPrimaryColor = 0x7f040609;

  public static int srlReboundDuration = 0x7f04060a;

  public static int srlStyle = 0x7f04060b;

  public static int srlTextFailed = 0x7f04060c;

  public static int srlTextFinish = 0x7f04060d;

  public static int srlTextLoading = 0x7f04060e;

  public static int srlTextNothing = 0x7f04060f;

  public static int srlTextPulling = 0x7f040610;

  public static int srlTextRefreshing = 0x7f040611;

  public static int srlTextRelease = 0x7f040612;

  public static int srlTextSecondary = 0x7f040613;

  public static int srlTextSizeTime = 0x7f040614;

  public static int srlTextSizeTitle = 0x7f040615;

  public static int srlTextTimeMarginTop = 0x7f040616;

  public static int srlTextUpdate = 0x7f040617;

  /**
   * Two sst_ values at 0x7f040618 and 0x7f040619 are followed by eight st_ values at 0x7f04061a to
   * 0x7f040621; 'st_' comes after 'sst_' because 's' is above 't'? No: 's' (0x73) is below 't'
   * (0x74), so sst_ sorts first.
   */
  public static int sst_textColor = 0x7f040618;

  public static int sst_textSize = 0x7f040619;

  public static int st_duration = 0x7f04061a;

  public static int st_endColor = 0x7f04061b;

  public static int st_font = 0x7f04061c;

  public static int st_has_gradient = 0x7f04061d;

  public static int st_ic_title = 0x7f04061e;

  public static int st_startColor = 0x7f04061f;

  public static int st_stroke = 0x7f040620;

  public static int st_title = 0x7f040621;

  public static int stackFromBottom = 0x7f040622;

  public static int stackFromEnd = 0x7f040623;

  public static int stack_icon_clip = 0x7f040624;

  public static int stack_icon_default = 0x7f040625;

  public static int stack_icon_height = 0x7f040626;

  public static int stack_icon_width = 0x7f040627;

  public static int staggered = 0x7f040628;

  public static int startAngle = 0x7f040629;

  public static int startIconCheckable = 0x7f04062a;

  public static int startIconContentDescription = 0x7f04062b;

  public static int startIconDrawable = 0x7f04062c;

  public static int startIconTint = 0x7f04062d;

  public static int startIconTintMode = 0x7f04062e;

  public static int start_color = 0x7f04062f;

  public static int stateDrawable = 0x7f040630;

  public static int stateMaskDrawable = 0x7f040631;

  public static int state_above_anchor = 0x7f040632;

  public static int state_collapsed = 0x7f040633;

  public static int state_collapsible = 0x7f040634;

  public static int state_dragged = 0x7f040635;

  public static int state_liftable = 0x7f040636;

  public static int state_lifted = 0x7f040637;

  /**
   * state_lifted is 0x7f040637 and statusBarBackground is 0x7f040639, leaving 0x7f040638 unused.
   */
  public static int statusBarBackground = 0x7f040639;

  public static int statusBarForeground = 0x7f04063a;

  public static int statusBarScrim = 0x7f04063b;

  public static int strokeColor = 0x7f04063c;

  public static int strokeTextViewColor = 0x7f04063d;

  public static int strokeTextViewWidth = 0x7f04063e;

  public static int strokeWidth = 0x7f04063f;

  public static int strokeWidths = 0x7f040640;

  public static int style_type = 0x7f040641;

  public static int subMenuArrow = 0x7f040642;

  public static int sub_img_visibility = 0x7f040643;

  public static int sub_title = 0x7f040644;

  public static int sub_title_color = 0x7f040645;

  public static int sub_title_size = 0x7f040646;

  public static int sub_title_visibility = 0x7f040647;

  public static int submitBackground = 0x7f040648;

  public static int subtitle = 0x7f040649;

  public static int subtitleCentered = 0x7f04064a;

  public static int subtitleTextAppearance = 0x7f04064b;

  public static int subtitleTextColor = 0x7f04064c;

  public static int subtitleTextStyle = 0x7f04064d;

  /**
   * The five sud values at 0x7f04064e to 0x7f040652 come before the sud_riv_ values because
   * capitals sort below '_'.
   */
  public static int sudBottomLeftEnabled = 0x7f04064e;

  public static int sudBottomRightEnabled = 0x7f04064f;

  public static int sudCornerRadius = 0x7f040650;

  public static int sudTopLeftEnabled = 0x7f040651;

  public static int sudTopRightEnabled = 0x7f040652;

  public static int sud_riv_border_color = 0x7f040653;

  public static int sud_riv_border_width = 0x7f040654;

  public static int sud_riv_corner_radius = 0x7f040655;

  public static int sud_riv_corner_radius_bottom_left = 0x7f040656;

  public static int sud_riv_corner_radius_bottom_right = 0x7f040657;

  public static int sud_riv_corner_radius_top_left = 0x7f040658;

  public static int sud_riv_corner_radius_top_right = 0x7f040659;

  public static int sud_riv_mutate_background = 0x7f04065a;

  public static int sud_riv_oval = 0x7f04065b;

  public static int sud_riv_square = 0x7f04065c;

  public static int sud_riv_tile_mode = 0x7f04065d;

  public static int sud_riv_tile_mode_x = 0x7f04065e;

  public static int sud_riv_tile_mode_y = 0x7f04065f;

  public static int suffixText = 0x7f040660;

  public static int suffixTextAppearance = 0x7f040661;

  public static int suffixTextColor = 0x7f040662;

  public static int suggestionRowLayout = 0x7f040663;

  /**
   * suggestionRowLayout is 0x7f040663 and svga_tip is 0x7f040665, leaving 0x7f040664 unused.
   */
  public static int svga_tip = 0x7f040665;

  public static int svga_url = 0x7f040666;

  public static int swipeEnable = 0x7f040667;

  public static int switchMinWidth = 0x7f040668;

  public static int switchPadding = 0x7f040669;

  public static int switchStyle = 0x7f04066a;

  public static int switchTextAppearance = 0x7f04066b;

  public static int switch_layout_right_margin = 0x7f04066c;

  public static int switch_layout_visibility = 0x7f04066d;

  /**
   * Starts 47 tab values, 0x7f04066e through 0x7f04069c, without a break.
   */
  public static int tabBackground = 0x7f04066e;

  public static int tabContentStart = 0x7f04066f;

  public static int tabGravity = 0x7f040670;

  public static int tabIconTint = 0x7f040671;

  public static int tabIconTintMode = 0x7f040672;

  public static int tabIndicateWidth = 0x7f040673;

  public static int tabIndicator = 0x7f040674;

  public static int tabIndicatorAnimationDuration = 0x7f040675;

  public static int tabIndicatorAnimationMode = 0x7f040676;

  public static int tabIndicatorBmpHeight = 0x7f040677;

  public static int tabIndicatorBmpWidth = 0x7f040678;

  public static int tabIndicatorColor = 0x7f040679;

  public static int tabIndicatorFullWidth = 0x7f04067a;

  public static int tabIndicatorGravity = 0x7f04067b;

  public static int tabIndicatorHeight = 0x7f04067c;

  public static int tabIndicatorMode = 0x7f04067d;

  public static int tabIndicatorPaddingLeft = 0x7f04067e;

  public static int tabIndicatorPaddingRight = 0x7f04067f;

  public static int tabIndicatorScrollable = 0x7f040680;

  public static int tabIndicatorSrc = 0x7f040681;

  public static int tabInlineLabel = 0x7f040682;

  public static int tabMaxWidth = 0x7f040683;

  public static int tabMinWidth = 0x7f040684;

  public static int tabMode = 0x7f040685;

  public static int tabPadding = 0x7f040686;

  public static int tabPaddingBottom = 0x7f040687;

  public static int tabPaddingEnd = 0x7f040688;

  public static int tabPaddingStart = 0x7f040689;

  public static int tabPaddingTop = 0x7f04068a;

  public static int tabPointBmpHeight = 0x7f04068b;

  public static int tabPointBmpWidth = 0x7f04068c;

  public static int tabPointColor = 0x7f04068d;

  public static int tabPointPadingLeft = 0x7f04068e;

  public static int tabPointPadingTop = 0x7f04068f;

  public static int tabPointRadius = 0x7f040690;

  public static int tabPointSrc = 0x7f040691;

  public static int tabRippleColor = 0x7f040692;

  public static int tabScripVisible = 0x7f040693;

  public static int tabSelectedTextColor = 0x7f040694;

  public static int tabSelectedTextSize = 0x7f040695;

  public static int tabStyle = 0x7f040696;

  public static int tabTextAppearance = 0x7f040697;

  public static int tabTextColor = 0x7f040698;

  public static int tabTextIsBold = 0x7f040699;

  public static int tabTextSize = 0x7f04069a;

  public static int tabUnboundedRipple = 0x7f04069b;

  public static int tabViewBackground = 0x7f04069c;

  public static int tag = 0x7f04069d;

  public static int tagGroupStyle = 0x7f04069e;

  public static int tag_gravity = 0x7f04069f;

  /**
   * Starts seven tal_ values, 0x7f0406a0 through 0x7f0406a6.
   */
  public static int tal_collapse_offset = 0x7f0406a0;

  public static int tal_default_progress = 0x7f0406a1;

  public static int tal_firstPadding = 0x7f0406a2;

  public static int tal_lastPadding = 0x7f0406a3;

  public static int tal_limitCount = 0x7f0406a4;

  public static int tal_rows = 0x7f0406a5;

  public static int tal_topBottomPadding = 0x7f0406a6;

  public static int targetId = 0x7f0406a7;

  public static int telltales_tailColor = 0x7f0406a8;

  public static int telltales_tailScale = 0x7f0406a9;

  public static int telltales_velocityMode = 0x7f0406aa;

  public static int text = 0x7f0406ab;

  public static int textAlignment = 0x7f0406ac;

  public static int textAllCaps = 0x7f0406ad;

  /**
   * Starts 22 textAppearance values, 0x7f0406ae through 0x7f0406c3.
   */
  public static int textAppearanceBody1 = 0x7f0406ae;

  public static int textAppearanceBody2 = 0x7f0406af;

  public static int textAppearanceButton = 0x7f0406b0;

  public static int textAppearanceCaption = 0x7f0406b1;

  public static int textAppearanceHeadline1 = 0x7f0406b2;

  public static int textAppearanceHeadline2 = 0x7f0406b3;

  public static int textAppearanceHeadline3 = 0x7f0406b4;

  public static int textAppearanceHeadline4 = 0x7f0406b5;

  public static int textAppearanceHeadline5 = 0x7f0406b6;

  public static int textAppearanceHeadline6 = 0x7f0406b7;

  public static int textAppearanceLargePopupMenu = 0x7f0406b8;

  public static int textAppearanceLineHeightEnabled = 0x7f0406b9;

  public static int textAppearanceListItem = 0x7f0406ba;

  public static int textAppearanceListItemSecondary = 0x7f0406bb;

  public static int textAppearanceListItemSmall = 0x7f0406bc;

  public static int textAppearanceOverline = 0x7f0406bd;

  public static int textAppearancePopupMenuHeader = 0x7f0406be;

  public static int textAppearanceSearchResultSubtitle = 0x7f0406bf;

  public static int textAppearanceSearchResultTitle = 0x7f0406c0;

  public static int textAppearanceSmallPopupMenu = 0x7f0406c1;

  public static int textAppearanceSubtitle1 = 0x7f0406c2;

  public static int textAppearanceSubtitle2 = 0x7f0406c3;

  public static int textColor = 0x7f0406c4;

  public static int textColorAlertDialogListItem = 0x7f0406c5;

  public static int textColorSearchUrl = 0x7f0406c6;

  public static int textDirection = 0x7f0406c7;

  public static int textEndPadding = 0x7f0406c8;

  public static int textFilterEnabled = 0x7f0406c9;

  public static int textInputLayoutFocusedRectEnabled = 0x7f0406ca;

  public static int textInputStyle = 0x7f0406cb;

  public static int textLocale = 0x7f0406cc;

  public static int textSize = 0x7f0406cd;

  public static int textStartPadding = 0x7f0406ce;

  public static int text_change_color = 0x7f0406cf;

  public static int text_descript = 0x7f0406d0;

  public static int text_origin_color = 0x7f0406d1;

  public static int text_title = 0x7f0406d2;

  public static int theme = 0x7f0406d3;

  public static int themeLineHeight = 0x7f0406d4;

  public static int thickness = 0x7f0406d5;

  public static int thumbColor = 0x7f0406d6;

  public static int thumbElevation = 0x7f0406d7;

  public static int thumbRadius = 0x7f0406d8;

  public static int thumbStrokeColor = 0x7f0406d9;

  public static int thumbStrokeWidth = 0x7f0406da;

  public static int thumbTextPadding = 0x7f0406db;

  public static int thumbTint = 0x7f0406dc;

  public static int thumbTintMode = 0x7f0406dd;

  public static int tickColor = 0x7f0406de;

  public static int tickColorActive = 0x7f0406df;

  public static int tickColorInactive = 0x7f0406e0;

  public static int tickMark = 0x7f0406e1;

  public static int tickMarkTint = 0x7f0406e2;

  public static int tickMarkTintMode = 0x7f0406e3;

  public static int tickVisible = 0x7f0406e4;

  /**
   * Eight numbers, 0x7f0406e5 through 0x7f0406ec, are unused between tickVisible and tint.
   */
  public static int tint = 0x7f0406ed;

  public static int tintMode = 0x7f0406ee;

  public static int title = 0x7f0406ef;

  public static int titleCentered = 0x7f0406f0;

  public static int titleCollapseMode = 0x7f0406f1;

  public static int titleEnabled = 0x7f0406f2;

  public static int titleMargin = 0x7f0406f3;

  public static int titleMarginBottom = 0x7f0406f4;

  public static int titleMarginEnd = 0x7f0406f5;

  public static int titleMarginStart = 0x7f0406f6;

  public static int titleMarginTop = 0x7f0406f7;

  public static int titleMargins = 0x7f0406f8;

  public static int titleTextAppearance = 0x7f0406f9;

  public static int titleTextColor = 0x7f0406fa;

  public static int titleTextSize = 0x7f0406fb;

  public static int titleTextStyle = 0x7f0406fc;

  public static int title_color = 0x7f0406fd;

  public static int title_size = 0x7f0406fe;

  /**
   * A span of 36 numbers, 0x7f0406ff through 0x7f040722, is unused between title_size at
   * 0x7f0406fe and toolbarId at 0x7f040723.
   */
  public static int toolbarId = 0x7f040723;

  public static int toolbarNavigationButtonStyle = 0x7f040724;

  public static int toolbarStyle = 0x7f040725;

  public static int tooltipForegroundColor = 0x7f040726;

  public static int tooltipFrameBackground = 0x7f040727;

  public static int tooltipStyle = 0x7f040728;

  public static int tooltipText = 0x7f040729;

  public static int topLeftRadius = 0x7f04072a;

  public static int topRightRadius = 0x7f04072b;

  public static int touchAnchorId = 0x7f04072c;

  public static int touchAnchorSide = 0x7f04072d;

  public static int touchRegionId = 0x7f04072e;

  public static int track = 0x7f04072f;

  public static int trackColor = 0x7f040730;

  public static int trackColorActive = 0x7f040731;

  public static int trackColorInactive = 0x7f040732;

  public static int trackCornerRadius = 0x7f040733;

  public static int trackHeight = 0x7f040734;

  public static int trackThickness = 0x7f040735;

  public static int trackTint = 0x7f040736;

  public static int trackTintMode = 0x7f040737;

  /**
   * track_drag_sort at 0x7f040738 follows trackTintMode at 0x7f040737 because '_' sorts above
   * every capital.
   */
  public static int track_drag_sort = 0x7f040738;

  public static int transcriptMode = 0x7f040739;

  public static int transformPivotX = 0x7f04073a;

  public static int transformPivotY = 0x7f04073b;

  public static int transitionDisable = 0x7f04073c;

  public static int transitionEasing = 0x7f04073d;

  public static int transitionFlags = 0x7f04073e;

  public static int transitionPathRotate = 0x7f04073f;

  public static int transitionShapeAppearance = 0x7f040740;

  public static int translationX = 0x7f040741;

  public static int translationY = 0x7f040742;

  public static int triggerId = 0x7f040743;

  public static int triggerReceiver = 0x7f040744;

  public static int triggerSlack = 0x7f040745;

  public static int ttcIndex = 0x7f040746;

  /**
   * ttf_version at 0x7f040747 is a separate id from authentication_ttf_version at 0x7f040077.
   */
  public static int ttf_version = 0x7f040747;

  public static int tvb_strokeColor = 0x7f040748;

  public static int tvb_strokeWidth = 0x7f040749;

  public static int type = 0x7f04074a;

  public static int underLayoutColor = 0x7f04074b;

  /**
   * Five numbers, 0x7f04074c through 0x7f040750, are unused between underLayoutColor and
   * upgrade_level_layout_visibility.
   */
  public static int upgrade_level_layout_visibility = 0x7f040751;

  public static int useCompatPadding = 0x7f040752;

  public static int useMaterialThemeColors = 0x7f040753;

  public static int useXml = 0x7f040754;

  public static int use_default_controller = 0x7f040755;

  /**
   * use_default_controller is 0x7f040755 and values is 0x7f040757, leaving 0x7f040756 unused.
   */
  public static int values = 0x7f040757;

  public static int verticalOffset = 0x7f040758;

  public static int verticalScrollbarPosition = 0x7f040759;

  public static int viewInflaterClass = 0x7f04075a;

  public static int viewMode = 0x7f04075b;

  public static int visibility = 0x7f04075c;

  public static int visibilityMode = 0x7f04075d;

  public static int voiceIcon = 0x7f04075e;

  public static int voiceLine = 0x7f04075f;

  /**
   * Four numbers, 0x7f040760 through 0x7f040763, are unused between voiceLine and
   * walrus_anim_view_bgColor.
   */
  public static int walrus_anim_view_bgColor = 0x7f040764;

  public static int walrus_anim_view_scale = 0x7f040765;

  public static int walrus_anim_view_scaleType = 0x7f040766;

  public static int warmth = 0x7f040767;

  public static int waveDecay = 0x7f040768;

  public static int waveOffset = 0x7f040769;

  public static int wavePeriod = 0x7f04076a;

  public static int waveShape = 0x7f04076b;

  public static int waveVariesBy = 0x7f04076c;

  /**
   * waveVariesBy is 0x7f04076c and windowActionBar is 0x7f04076e, leaving 0x7f04076d unused.
   */
  public static int windowActionBar = 0x7f04076e;

  public static int windowActionBarOverlay = 0x7f04076f;

  public static int windowActionModeOverlay = 0x7f040770;

  public static int windowFixedHeightMajor = 0x7f040771;

  public static int windowFixedHeightMinor = 0x7f040772;

  public static int windowFixedWidthMajor = 0x7f040773;

  public static int windowFixedWidthMinor = 0x7f040774;

  public static int windowMinWidthMajor = 0x7f040775;

  public static int windowMinWidthMinor = 0x7f040776;

  public static int windowNoTitle = 0x7f040777;

  public static int withTextInterval = 0x7f040778;

  /**
   * Starts 22 wlv_ values, 0x7f040779 through 0x7f04078e, without a break.
   */
  public static int wlv_borderColor = 0x7f040779;

  public static int wlv_borderWidth = 0x7f04077a;

  public static int wlv_progressValue = 0x7f04077b;

  public static int wlv_round_rectangle = 0x7f04077c;

  public static int wlv_round_rectangle_x_and_y = 0x7f04077d;

  public static int wlv_shapeType = 0x7f04077e;

  public static int wlv_titleBottom = 0x7f04077f;

  public static int wlv_titleBottomColor = 0x7f040780;

  public static int wlv_titleBottomSize = 0x7f040781;

  public static int wlv_titleBottomStrokeColor = 0x7f040782;

  public static int wlv_titleBottomStrokeWidth = 0x7f040783;

  public static int wlv_titleCenter = 0x7f040784;

  public static int wlv_titleCenterColor = 0x7f040785;

  public static int wlv_titleCenterSize = 0x7f040786;

  public static int wlv_titleCenterStrokeColor = 0x7f040787;

  public static int wlv_titleCenterStrokeWidth = 0x7f040788;

  public static int wlv_titleTop = 0x7f040789;

  public static int wlv_titleTopColor = 0x7f04078a;

  public static int wlv_titleTopSize = 0x7f04078b;

  public static int wlv_titleTopStrokeColor = 0x7f04078c;

  public static int wlv_titleTopStrokeWidth = 0x7f04078d;

  public static int wlv_triangle_direction = 0x7f04078e;

  public static int wlv_waveAmplitude = 0x7f04078f;

  public static int wlv_waveColor = 0x7f040790;

  public static int wlv_wave_background_Color = 0x7f040791;

  public static int yearSelectedStyle = 0x7f040792;

  public static int yearStyle = 0x7f040793;

  /**
   * Highest value in the table, 0x7f040794, with a low half of 0x0794 (1940), so the table spans
   * 1941 numbers from LeftBottomX upward.
   */
  public static int yearTodayStyle = 0x7f040794;

  /**
   * Private and empty, so no instance of R$attr can be made outside this class; together with
   * final on the class, the only use left is reading or assigning the static fields.
   */
  private R$attr() {}
}
