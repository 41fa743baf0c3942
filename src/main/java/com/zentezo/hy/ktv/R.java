package com.zentezo.hy.ktv;

public final class R {

    public static final class attr {
        public static int LeftBottomX = 2130968576;
        public static int LeftBottomY = 2130968577;
        public static int LeftTopX = 2130968578;
        public static int LeftTopY = 2130968579;
        public static int RightBottomX = 2130968580;
        public static int RightBottomY = 2130968581;
        public static int RightTopX = 2130968582;
        public static int RightTopY = 2130968583;
        public static int absListViewStyle = 2130968584;
        public static int accessibilityFocusable = 2130968585;
        public static int actionBarDivider = 2130968586;
        public static int actionBarItemBackground = 2130968587;
        public static int actionBarPopupTheme = 2130968588;
        public static int actionBarSize = 2130968589;
        public static int actionBarSplitStyle = 2130968590;
        public static int actionBarStyle = 2130968591;
        public static int actionBarTabBarStyle = 2130968592;
        public static int actionBarTabStyle = 2130968593;
        public static int actionBarTabTextStyle = 2130968594;
        public static int actionBarTheme = 2130968595;
        public static int actionBarWidgetTheme = 2130968596;
        public static int actionButtonStyle = 2130968597;
        public static int actionDropDownStyle = 2130968598;
        public static int actionLayout = 2130968599;
        public static int actionMenuTextAppearance = 2130968600;
        public static int actionMenuTextColor = 2130968601;
        public static int actionModeBackground = 2130968602;
        public static int actionModeCloseButtonStyle = 2130968603;
        public static int actionModeCloseContentDescription = 2130968604;
        public static int actionModeCloseDrawable = 2130968605;
        public static int actionModeCopyDrawable = 2130968606;
        public static int actionModeCutDrawable = 2130968607;
        public static int actionModeFindDrawable = 2130968608;
        public static int actionModePasteDrawable = 2130968609;
        public static int actionModePopupWindowStyle = 2130968610;
        public static int actionModeSelectAllDrawable = 2130968611;
        public static int actionModeShareDrawable = 2130968612;
        public static int actionModeSplitBackground = 2130968613;
        public static int actionModeStyle = 2130968614;
        public static int actionModeTheme = 2130968615;
        public static int actionModeWebSearchDrawable = 2130968616;
        public static int actionOverflowButtonStyle = 2130968617;
        public static int actionOverflowMenuStyle = 2130968618;
        public static int actionProviderClass = 2130968619;
        public static int actionTextColorAlpha = 2130968620;
        public static int actionViewClass = 2130968621;
        public static int activityChooserViewStyle = 2130968622;
        public static int addStatesFromChildren = 2130968623;
        public static int alertDialogButtonGroupStyle = 2130968626;
        public static int alertDialogCenterButtons = 2130968627;
        public static int alertDialogStyle = 2130968628;
        public static int alertDialogTheme = 2130968629;
        public static int alignContent = 2130968631;
        public static int alignItems = 2130968632;
        public static int allowStacking = 2130968633;
        public static int allradius = 2130968634;
        public static int alpha = 2130968635;
        public static int alphabeticModifiers = 2130968636;
        public static int altSrc = 2130968637;
        public static int alwaysDrawnWithCache = 2130968638;
        public static int animAlphaStart = 2130968639;
        public static int animDuration = 2130968640;
        public static int animateLayoutChanges = 2130968641;
        public static int animate_relativeTo = 2130968642;
        public static int animationCache = 2130968643;
        public static int animationMode = 2130968644;
        public static int antiAlias = 2130968645;
        public static int appBarLayoutStyle = 2130968646;
        public static int applyMotionScene = 2130968647;
        public static int arcMode = 2130968648;
        public static int arrowCenter = 2130968649;
        public static int arrowHeadLength = 2130968650;
        public static int arrowHeight = 2130968651;
        public static int arrowLocation = 2130968652;
        public static int arrowPosition = 2130968653;
        public static int arrowShaftLength = 2130968654;
        public static int arrowWidth = 2130968655;
        public static int atg_backgroundColor = 2130968656;
        public static int atg_borderColor = 2130968657;
        public static int atg_borderStrokeWidth = 2130968658;
        public static int atg_checkedBackgroundColor = 2130968659;
        public static int atg_checkedBorderColor = 2130968660;
        public static int atg_checkedMarkerColor = 2130968661;
        public static int atg_checkedTextColor = 2130968662;
        public static int atg_dashBorderColor = 2130968663;
        public static int atg_horizontalPadding = 2130968664;
        public static int atg_horizontalSpacing = 2130968665;
        public static int atg_iconFontTextSize = 2130968666;
        public static int atg_icon_font_tagBackground = 2130968667;
        public static int atg_inputHint = 2130968668;
        public static int atg_inputHintColor = 2130968669;
        public static int atg_inputTextColor = 2130968670;
        public static int atg_isAlwaysShowDeleteButton = 2130968671;
        public static int atg_isAppendMode = 2130968672;
        public static int atg_isSingleLineEllipsizeEND = 2130968673;
        public static int atg_isSingleLineLayout = 2130968674;
        public static int atg_isSingleLineTag = 2130968675;
        public static int atg_numberOfColumns = 2130968676;
        public static int atg_pressedBackgroundColor = 2130968677;
        public static int atg_tagBackground = 2130968678;
        public static int atg_tagBackground_1 = 2130968679;
        public static int atg_tagBackground_2 = 2130968680;
        public static int atg_tagBackground_3 = 2130968681;
        public static int atg_tagMinWidth = 2130968682;
        public static int atg_tagTextLine = 2130968683;
        public static int atg_tagWidth = 2130968684;
        public static int atg_textColor = 2130968685;
        public static int atg_textSize = 2130968686;
        public static int atg_verticalPadding = 2130968687;
        public static int atg_verticalSpacing = 2130968688;
        public static int attributeName = 2130968689;
        public static int authentication_if_enablePressEffect = 2130968690;
        public static int authentication_if_fillColor = 2130968691;
        public static int authentication_if_strokeColor = 2130968692;
        public static int authentication_if_strokeWidth = 2130968693;
        public static int authentication_maq_canmarquee = 2130968694;
        public static int authentication_ttf_version = 2130968695;
        public static int autoCompleteTextViewStyle = 2130968696;
        public static int autoPlay = 2130968697;
        public static int autoSizeMaxTextSize = 2130968698;
        public static int autoSizeMinTextSize = 2130968699;
        public static int autoSizePresetSizes = 2130968700;
        public static int autoSizeStepGranularity = 2130968701;
        public static int autoSizeTextType = 2130968702;
        public static int autoTransition = 2130968703;
        public static int autoTurningTime = 2130968704;
        public static int auto_play = 2130968705;
        public static int background = 2130968706;
        public static int backgroundColor = 2130968707;
        public static int backgroundInsetBottom = 2130968708;
        public static int backgroundInsetEnd = 2130968709;
        public static int backgroundInsetStart = 2130968710;
        public static int backgroundInsetTop = 2130968711;
        public static int backgroundOverlayColorAlpha = 2130968712;
        public static int backgroundSplit = 2130968713;
        public static int backgroundStacked = 2130968714;
        public static int backgroundTint = 2130968715;
        public static int backgroundTintMode = 2130968716;
        public static int badgeGravity = 2130968717;
        public static int badgeStyle = 2130968718;
        public static int badgeTextColor = 2130968719;
        public static int barLength = 2130968720;
        public static int barrierAllowsGoneWidgets = 2130968721;
        public static int barrierDirection = 2130968722;
        public static int barrierMargin = 2130968723;
        public static int behavior_autoHide = 2130968724;
        public static int behavior_autoShrink = 2130968725;
        public static int behavior_draggable = 2130968726;
        public static int behavior_expandedOffset = 2130968727;
        public static int behavior_fitToContents = 2130968728;
        public static int behavior_halfExpandedRatio = 2130968729;
        public static int behavior_hideable = 2130968730;
        public static int behavior_overlapTop = 2130968731;
        public static int behavior_peekHeight = 2130968732;
        public static int behavior_saveFlags = 2130968733;
        public static int behavior_skipCollapsed = 2130968734;
        public static int bgColor = 2130968735;
        public static int bold = 2130968737;
        public static int borderWidth = 2130968738;
        public static int border_width = 2130968739;
        public static int borderlessButtonStyle = 2130968740;
        public static int bottomAppBarStyle = 2130968741;
        public static int bottomColor = 2130968742;
        public static int bottomLeftRadius = 2130968743;
        public static int bottomNavigationStyle = 2130968744;
        public static int bottomRightRadius = 2130968745;
        public static int bottomSheetDialogTheme = 2130968746;
        public static int bottomSheetStyle = 2130968747;
        public static int boxBackgroundColor = 2130968748;
        public static int boxBackgroundMode = 2130968749;
        public static int boxCollapsedPaddingTop = 2130968750;
        public static int boxCornerRadiusBottomEnd = 2130968751;
        public static int boxCornerRadiusBottomStart = 2130968752;
        public static int boxCornerRadiusTopEnd = 2130968753;
        public static int boxCornerRadiusTopStart = 2130968754;
        public static int boxStrokeColor = 2130968755;
        public static int boxStrokeErrorColor = 2130968756;
        public static int boxStrokeWidth = 2130968757;
        public static int boxStrokeWidthFocused = 2130968758;
        public static int brightness = 2130968759;
        public static int bubbleColor = 2130968760;
        public static int buffProgressColor = 2130968761;
        public static int buttonBarButtonStyle = 2130968762;
        public static int buttonBarNegativeButtonStyle = 2130968763;
        public static int buttonBarNeutralButtonStyle = 2130968764;
        public static int buttonBarPositiveButtonStyle = 2130968765;
        public static int buttonBarStyle = 2130968766;
        public static int buttonCompat = 2130968767;
        public static int buttonGravity = 2130968768;
        public static int buttonIconDimen = 2130968769;
        public static int buttonPanelSideLayout = 2130968770;
        public static int buttonStyle = 2130968771;
        public static int buttonStyleSmall = 2130968772;
        public static int buttonTint = 2130968773;
        public static int buttonTintMode = 2130968774;
        public static int cacheColorHint = 2130968775;
        public static int canLoop = 2130968782;
        public static int cardBackgroundColor = 2130968784;
        public static int cardCornerRadius = 2130968785;
        public static int cardElevation = 2130968786;
        public static int cardForegroundColor = 2130968787;
        public static int cardMaxElevation = 2130968788;
        public static int cardPreventCornerOverlap = 2130968789;
        public static int cardUseCompatPadding = 2130968790;
        public static int cardViewStyle = 2130968791;
        public static int centerColor = 2130968797;
        public static int centerView = 2130968798;
        public static int chainUseRtl = 2130968800;
        public static int checkMarkCompat = 2130968801;
        public static int checkMarkTint = 2130968802;
        public static int checkMarkTintMode = 2130968803;
        public static int checkboxStyle = 2130968804;
        public static int checkedButton = 2130968805;
        public static int checkedChip = 2130968806;
        public static int checkedIcon = 2130968807;
        public static int checkedIconEnabled = 2130968808;
        public static int checkedIconMargin = 2130968809;
        public static int checkedIconSize = 2130968810;
        public static int checkedIconTint = 2130968811;
        public static int checkedIconVisible = 2130968812;
        public static int checkedTextViewStyle = 2130968813;
        public static int child_horizontal_padding = 2130968814;
        public static int chipBackgroundColor = 2130968815;
        public static int chipCornerRadius = 2130968816;
        public static int chipEndPadding = 2130968817;
        public static int chipGroupStyle = 2130968818;
        public static int chipIcon = 2130968819;
        public static int chipIconEnabled = 2130968820;
        public static int chipIconSize = 2130968821;
        public static int chipIconTint = 2130968822;
        public static int chipIconVisible = 2130968823;
        public static int chipMinHeight = 2130968824;
        public static int chipMinTouchTargetSize = 2130968825;
        public static int chipSpacing = 2130968826;
        public static int chipSpacingHorizontal = 2130968827;
        public static int chipSpacingVertical = 2130968828;
        public static int chipStandaloneStyle = 2130968829;
        public static int chipStartPadding = 2130968830;
        public static int chipStrokeColor = 2130968831;
        public static int chipStrokeWidth = 2130968832;
        public static int chipStyle = 2130968833;
        public static int chipSurfaceColor = 2130968834;
        public static int choiceMode = 2130968835;
        public static int circleRadius = 2130968836;
        public static int circularProgressIndicatorStyle = 2130968837;
        public static int cirleBoundLineWidth = 2130968838;
        public static int cirleProgressLineWidth = 2130968839;
        public static int cirleProgressRadius = 2130968840;
        public static int civ_border_color = 2130968841;
        public static int civ_border_overlay = 2130968842;
        public static int civ_border_width = 2130968843;
        public static int civ_circle_background_color = 2130968844;
        public static int clearsAfterDetached = 2130968845;
        public static int clearsAfterStop = 2130968846;
        public static int clickAction = 2130968847;
        public static int click_remove_id = 2130968848;
        public static int clickable = 2130968849;
        public static int clipChildren = 2130968850;
        public static int clipToPadding = 2130968851;
        public static int clockFaceBackgroundColor = 2130968852;
        public static int clockHandColor = 2130968853;
        public static int clockIcon = 2130968854;
        public static int clockNumberTextColor = 2130968855;
        public static int closeIcon = 2130968856;
        public static int closeIconEnabled = 2130968857;
        public static int closeIconEndPadding = 2130968858;
        public static int closeIconSize = 2130968859;
        public static int closeIconStartPadding = 2130968860;
        public static int closeIconTint = 2130968861;
        public static int closeIconVisible = 2130968862;
        public static int closeItemLayout = 2130968863;
        public static int collapseContentDescription = 2130968864;
        public static int collapseIcon = 2130968865;
        public static int collapseIndicator = 2130968866;
        public static int collapsedSize = 2130968867;
        public static int collapsedTitleGravity = 2130968868;
        public static int collapsedTitleTextAppearance = 2130968869;
        public static int collapsed_height = 2130968870;
        public static int collapsingToolbarLayoutStyle = 2130968871;
        public static int color = 2130968872;
        public static int colorAccent = 2130968873;
        public static int colorBackgroundFloating = 2130968874;
        public static int colorButtonNormal = 2130968875;
        public static int colorControlActivated = 2130968876;
        public static int colorControlHighlight = 2130968877;
        public static int colorControlNormal = 2130968878;
        public static int colorError = 2130968879;
        public static int colorOnBackground = 2130968880;
        public static int colorOnError = 2130968881;
        public static int colorOnPrimary = 2130968882;
        public static int colorOnPrimarySurface = 2130968883;
        public static int colorOnSecondary = 2130968884;
        public static int colorOnSurface = 2130968885;
        public static int colorPrimary = 2130968886;
        public static int colorPrimaryDark = 2130968887;
        public static int colorPrimarySurface = 2130968888;
        public static int colorPrimaryVariant = 2130968889;
        public static int colorSecondary = 2130968890;
        public static int colorSecondaryVariant = 2130968891;
        public static int colorSurface = 2130968892;
        public static int colorSwitchThumbNormal = 2130968893;
        public static int commitIcon = 2130968894;
        public static int commonTipsContent = 2130968895;
        public static int commonTipsIcon = 2130968896;
        public static int commonTipsIconHeight = 2130968897;
        public static int commonTipsIconWidth = 2130968898;
        public static int commonTipsTextColor = 2130968899;
        public static int commonTipsTextSize = 2130968900;
        public static int common_placeholder_button_text = 2130968901;
        public static int common_placeholder_button_visible = 2130968902;
        public static int common_placeholder_content = 2130968903;
        public static int common_text_bold = 2130968904;
        public static int common_title_bar_back_icon_visible = 2130968905;
        public static int common_title_bar_right_button_background = 2130968906;
        public static int common_title_bar_right_button_text = 2130968907;
        public static int common_title_bar_right_button_visible = 2130968908;
        public static int common_title_bar_right_icon_font_visible = 2130968909;
        public static int common_title_bar_title = 2130968910;
        public static int constraintSet = 2130968911;
        public static int constraintSetEnd = 2130968912;
        public static int constraintSetStart = 2130968913;
        public static int constraint_referenced_ids = 2130968914;
        public static int constraints = 2130968915;
        public static int content = 2130968916;
        public static int contentDescription = 2130968917;
        public static int contentInsetEnd = 2130968918;
        public static int contentInsetEndWithActions = 2130968919;
        public static int contentInsetLeft = 2130968920;
        public static int contentInsetRight = 2130968921;
        public static int contentInsetStart = 2130968922;
        public static int contentInsetStartWithNavigation = 2130968923;
        public static int contentPadding = 2130968925;
        public static int contentPaddingBottom = 2130968926;
        public static int contentPaddingEnd = 2130968927;
        public static int contentPaddingLeft = 2130968928;
        public static int contentPaddingRight = 2130968929;
        public static int contentPaddingStart = 2130968930;
        public static int contentPaddingTop = 2130968931;
        public static int contentScrim = 2130968932;
        public static int contentView = 2130968936;
        public static int contrast = 2130968937;
        public static int controlBackground = 2130968938;
        public static int coordinatorLayoutStyle = 2130968939;
        public static int cornerFamily = 2130968940;
        public static int cornerFamilyBottomLeft = 2130968941;
        public static int cornerFamilyBottomRight = 2130968942;
        public static int cornerFamilyTopLeft = 2130968943;
        public static int cornerFamilyTopRight = 2130968944;
        public static int cornerRadius = 2130968945;
        public static int cornerSize = 2130968946;
        public static int cornerSizeBottomLeft = 2130968947;
        public static int cornerSizeBottomRight = 2130968948;
        public static int cornerSizeTopLeft = 2130968949;
        public static int cornerSizeTopRight = 2130968950;
        public static int counterEnabled = 2130968951;
        public static int counterMaxLength = 2130968952;
        public static int counterOverflowTextAppearance = 2130968953;
        public static int counterOverflowTextColor = 2130968954;
        public static int counterTextAppearance = 2130968955;
        public static int counterTextColor = 2130968956;
        public static int cpv_circle_color = 2130968957;
        public static int cpv_progress_color = 2130968958;
        public static int cpv_radius = 2130968959;
        public static int cpv_stroke_width = 2130968960;
        public static int crossfade = 2130968961;
        public static int cur_duration = 2130968962;
        public static int curr_text_size = 2130968963;
        public static int currentLineFontWeight = 2130968964;
        public static int currentLinePlayedColor = 2130968965;
        public static int currentLineTextSize = 2130968966;
        public static int currentLineUnPlayedColor = 2130968967;
        public static int currentState = 2130968968;
        public static int cursorColor = 2130968969;
        public static int cursorHeight = 2130968970;
        public static int cursorWidth = 2130968971;
        public static int curveFit = 2130968972;
        public static int customBoolean = 2130968973;
        public static int customColorDrawableValue = 2130968974;
        public static int customColorValue = 2130968975;
        public static int customDimension = 2130968976;
        public static int customFloatValue = 2130968977;
        public static int customIntegerValue = 2130968978;
        public static int customNavigationLayout = 2130968979;
        public static int customPixelDimension = 2130968980;
        public static int customStringValue = 2130968981;
        public static int dayInvalidStyle = 2130968982;
        public static int daySelectedStyle = 2130968983;
        public static int dayStyle = 2130968984;
        public static int dayTodayStyle = 2130968985;
        public static int defaultDuration = 2130968986;
        public static int defaultPlayerViewCover = 2130968987;
        public static int defaultQueryHint = 2130968988;
        public static int defaultState = 2130968989;
        public static int deltaPolarAngle = 2130968991;
        public static int deltaPolarRadius = 2130968992;
        public static int deriveConstraintsFrom = 2130968993;
        public static int descendantFocusability = 2130968996;
        public static int description = 2130968997;
        public static int dialogCornerRadius = 2130968998;
        public static int dialogPreferredPadding = 2130968999;
        public static int dialogTheme = 2130969000;
        public static int disableAngle = 2130969001;
        public static int disableBgColor = 2130969002;
        public static int disableBgEndColor = 2130969003;
        public static int disableBgStartColor = 2130969004;
        public static int disableStorkeColor = 2130969005;
        public static int disableStorkeWidth = 2130969006;
        public static int disableStrokeColor = 2130969007;
        public static int disableStrokeWidth = 2130969008;
        public static int disableTextColor = 2130969009;
        public static int displayOptions = 2130969010;
        public static int divider = 2130969011;
        public static int dividerDrawable = 2130969012;
        public static int dividerDrawableHorizontal = 2130969013;
        public static int dividerDrawableVertical = 2130969014;
        public static int dividerHeight = 2130969015;
        public static int dividerHorizontal = 2130969016;
        public static int dividerPadding = 2130969017;
        public static int dividerVertical = 2130969018;
        public static int dividerWidth = 2130969019;
        public static int divider_line_visibility = 2130969020;
        public static int dragDirection = 2130969022;
        public static int dragScale = 2130969023;
        public static int dragThreshold = 2130969024;
        public static int drag_enabled = 2130969025;
        public static int drag_handle_id = 2130969026;
        public static int drag_scroll_start = 2130969027;
        public static int drag_start_mode = 2130969028;
        public static int drawPath = 2130969029;
        public static int drawSelectorOnTop = 2130969030;
        public static int drawableBottomCompat = 2130969031;
        public static int drawableEndCompat = 2130969032;
        public static int drawableLeftCompat = 2130969033;
        public static int drawableRightCompat = 2130969034;
        public static int drawableSize = 2130969035;
        public static int drawableStartCompat = 2130969036;
        public static int drawableTint = 2130969037;
        public static int drawableTintMode = 2130969038;
        public static int drawableTopCompat = 2130969039;
        public static int drawbleHeight = 2130969040;
        public static int drawbleLeft = 2130969041;
        public static int drawblePadding = 2130969042;
        public static int drawbleWidth = 2130969043;
        public static int drawerArrowStyle = 2130969044;
        public static int drawingCacheQuality = 2130969045;
        public static int dropDownListViewStyle = 2130969046;
        public static int drop_animation_duration = 2130969047;
        public static int dropdownListPreferredItemHeight = 2130969048;
        public static int dtf_face_background_color = 2130969049;
        public static int dtf_face_color_bg_width = 2130969050;
        public static int dtf_face_end_angle = 2130969051;
        public static int dtf_face_gradient_color_end = 2130969052;
        public static int dtf_face_gradient_color_start = 2130969053;
        public static int dtf_face_max = 2130969054;
        public static int dtf_face_progress_shader = 2130969055;
        public static int dtf_face_round_color = 2130969056;
        public static int dtf_face_round_progress_color = 2130969057;
        public static int dtf_face_round_width = 2130969058;
        public static int dtf_face_start_angle = 2130969059;
        public static int dtf_face_style = 2130969060;
        public static int dtf_face_text_color = 2130969061;
        public static int dtf_face_text_is_displayable = 2130969062;
        public static int dtf_face_text_size = 2130969063;
        public static int dtf_face_use_xml = 2130969064;
        public static int duplicateParentState = 2130969065;
        public static int duration = 2130969066;
        public static int dvc_distance = 2130969067;
        public static int editTextBackground = 2130969069;
        public static int editTextColor = 2130969070;
        public static int editTextStyle = 2130969071;
        public static int edit_background = 2130969072;
        public static int elevation = 2130969073;
        public static int elevationOverlayColor = 2130969074;
        public static int elevationOverlayEnabled = 2130969075;
        public static int emojiCompatEnabled = 2130969076;
        public static int empty_button_text = 2130969077;
        public static int enableEdgeToEdge = 2130969078;
        public static int enable_refresh = 2130969079;
        public static int endIconCheckable = 2130969080;
        public static int endIconContentDescription = 2130969081;
        public static int endIconDrawable = 2130969082;
        public static int endIconMode = 2130969083;
        public static int endIconTint = 2130969084;
        public static int endIconTintMode = 2130969085;
        public static int end_color = 2130969086;
        public static int enforceMaterialTheme = 2130969087;
        public static int enforceTextAppearance = 2130969088;
        public static int ensureMinTouchTargetSize = 2130969089;
        public static int ep_contract_color = 2130969090;
        public static int ep_contract_text = 2130969091;
        public static int ep_end_color = 2130969092;
        public static int ep_expand_color = 2130969093;
        public static int ep_expand_text = 2130969094;
        public static int ep_link_color = 2130969095;
        public static int ep_link_res = 2130969096;
        public static int ep_max_line = 2130969097;
        public static int ep_mention_color = 2130969098;
        public static int ep_need_always_showright = 2130969099;
        public static int ep_need_animation = 2130969100;
        public static int ep_need_contract = 2130969101;
        public static int ep_need_convert_url = 2130969102;
        public static int ep_need_expand = 2130969103;
        public static int ep_need_link = 2130969104;
        public static int ep_need_mention = 2130969105;
        public static int ep_need_self = 2130969106;
        public static int ep_self_color = 2130969107;
        public static int errorContentDescription = 2130969108;
        public static int errorEnabled = 2130969109;
        public static int errorIconDrawable = 2130969110;
        public static int errorIconTint = 2130969111;
        public static int errorIconTintMode = 2130969112;
        public static int errorTextAppearance = 2130969113;
        public static int errorTextColor = 2130969114;
        public static int et_bg = 2130969115;
        public static int et_cursor = 2130969116;
        public static int et_height = 2130969117;
        public static int et_inputType = 2130969118;
        public static int et_number = 2130969119;
        public static int et_text_bold = 2130969120;
        public static int et_text_color = 2130969121;
        public static int et_text_size = 2130969122;
        public static int et_vertical_padding = 2130969123;
        public static int et_width = 2130969124;
        public static int expandActivityOverflowButtonDrawable = 2130969125;
        public static int expandCollapseToggleId = 2130969126;
        public static int expandIndicator = 2130969127;
        public static int expandToggleOnTextClick = 2130969131;
        public static int expandToggleType = 2130969132;
        public static int expandableTextId = 2130969133;
        public static int expanded = 2130969134;
        public static int expandedHintEnabled = 2130969135;
        public static int expandedTitleGravity = 2130969136;
        public static int expandedTitleMargin = 2130969137;
        public static int expandedTitleMarginBottom = 2130969138;
        public static int expandedTitleMarginEnd = 2130969139;
        public static int expandedTitleMarginStart = 2130969140;
        public static int expandedTitleMarginTop = 2130969141;
        public static int expandedTitleTextAppearance = 2130969142;
        public static int extendMotionSpec = 2130969143;
        public static int extendedFloatingActionButtonStyle = 2130969144;
        public static int extraMultilineHeightEnabled = 2130969145;
        public static int fabAlignmentMode = 2130969146;
        public static int fabAnimationMode = 2130969147;
        public static int fabCradleMargin = 2130969148;
        public static int fabCradleRoundedCornerRadius = 2130969149;
        public static int fabCradleVerticalOffset = 2130969150;
        public static int fabCustomSize = 2130969151;
        public static int fabSize = 2130969152;
        public static int fadeScrollbars = 2130969153;
        public static int fadingEdge = 2130969154;
        public static int fadingEdgeLength = 2130969155;
        public static int fastScrollAlwaysVisible = 2130969156;
        public static int fastScrollEnabled = 2130969157;
        public static int fastScrollHorizontalThumbDrawable = 2130969158;
        public static int fastScrollHorizontalTrackDrawable = 2130969159;
        public static int fastScrollVerticalThumbDrawable = 2130969160;
        public static int fastScrollVerticalTrackDrawable = 2130969161;
        public static int fastscroll__bubbleColor = 2130969162;
        public static int fastscroll__bubbleTextAppearance = 2130969163;
        public static int fastscroll__handleColor = 2130969164;
        public static int fastscroll__style = 2130969165;
        public static int fgColorEnd = 2130969166;
        public static int fgColorStart = 2130969167;
        public static int fillMode = 2130969168;
        public static int filterTouchesWhenObscured = 2130969169;
        public static int fineness = 2130969170;
        public static int firstBaselineToTopHeight = 2130969171;
        public static int fitsSystemWindows = 2130969172;
        public static int flexDirection = 2130969173;
        public static int flexWrap = 2130969174;
        public static int fling_handle_id = 2130969175;
        public static int float_alpha = 2130969176;
        public static int float_background_color = 2130969177;
        public static int floatingActionButtonStyle = 2130969178;
        public static int flow_firstHorizontalBias = 2130969179;
        public static int flow_firstHorizontalStyle = 2130969180;
        public static int flow_firstVerticalBias = 2130969181;
        public static int flow_firstVerticalStyle = 2130969182;
        public static int flow_horizontalAlign = 2130969183;
        public static int flow_horizontalBias = 2130969184;
        public static int flow_horizontalGap = 2130969185;
        public static int flow_horizontalStyle = 2130969186;
        public static int flow_lastHorizontalBias = 2130969187;
        public static int flow_lastHorizontalStyle = 2130969188;
        public static int flow_lastVerticalBias = 2130969189;
        public static int flow_lastVerticalStyle = 2130969190;
        public static int flow_maxElementsWrap = 2130969191;
        public static int flow_padding = 2130969192;
        public static int flow_verticalAlign = 2130969193;
        public static int flow_verticalBias = 2130969194;
        public static int flow_verticalGap = 2130969195;
        public static int flow_verticalStyle = 2130969196;
        public static int flow_wrapMode = 2130969197;
        public static int focusable = 2130969198;
        public static int focusableInTouchMode = 2130969199;
        public static int font = 2130969201;
        public static int fontFamily = 2130969202;
        public static int fontProviderAuthority = 2130969203;
        public static int fontProviderCerts = 2130969204;
        public static int fontProviderFetchStrategy = 2130969205;
        public static int fontProviderFetchTimeout = 2130969206;
        public static int fontProviderPackage = 2130969207;
        public static int fontProviderQuery = 2130969208;
        public static int fontProviderSystemFontFamily = 2130969209;
        public static int fontStyle = 2130969210;
        public static int fontVariationSettings = 2130969211;
        public static int fontWeight = 2130969212;
        public static int footerDividersEnabled = 2130969213;
        public static int forceApplySystemWindowInsetTop = 2130969214;
        public static int forceSystemWebView = 2130969215;
        public static int foregroundInsidePadding = 2130969216;
        public static int frameDrawable = 2130969218;
        public static int framePosition = 2130969219;
        public static int gapBetweenBars = 2130969220;
        public static int gestureInsetBottomIgnored = 2130969221;
        public static int givenDuration = 2130969222;
        public static int goIcon = 2130969223;
        public static int gradient_colors = 2130969224;
        public static int gradient_mode = 2130969225;
        public static int haloColor = 2130969226;
        public static int haloRadius = 2130969227;
        public static int hapticFeedbackEnabled = 2130969228;
        public static int headerDividersEnabled = 2130969229;
        public static int headerLayout = 2130969230;
        public static int height = 2130969231;
        public static int helperText = 2130969232;
        public static int helperTextEnabled = 2130969233;
        public static int helperTextTextAppearance = 2130969234;
        public static int helperTextTextColor = 2130969235;
        public static int hideAnimationBehavior = 2130969236;
        public static int hideMotionSpec = 2130969237;
        public static int hideOnContentScroll = 2130969238;
        public static int hideOnScroll = 2130969239;
        public static int hint = 2130969240;
        public static int hintAnimationEnabled = 2130969241;
        public static int hintEnabled = 2130969242;
        public static int hintTextAppearance = 2130969243;
        public static int hintTextColor = 2130969244;
        public static int holeHCenter = 2130969245;
        public static int holeHeight = 2130969246;
        public static int holeLeft = 2130969247;
        public static int holeTop = 2130969248;
        public static int holeVCenter = 2130969249;
        public static int holeWidth = 2130969250;
        public static int homeAsUpIndicator = 2130969251;
        public static int homeLayout = 2130969252;
        public static int horizontalOffset = 2130969253;
        public static int hoveredFocusedTranslationZ = 2130969254;
        public static int icon = 2130969267;
        public static int iconEndPadding = 2130969268;
        public static int iconGravity = 2130969269;
        public static int iconPadding = 2130969271;
        public static int iconSize = 2130969272;
        public static int iconSrc = 2130969273;
        public static int iconStartPadding = 2130969274;
        public static int iconTint = 2130969275;
        public static int iconTintMode = 2130969276;
        public static int iconifiedByDefault = 2130969280;
        public static int id = 2130969281;
        public static int idleScale = 2130969282;
        public static int if_enableDisableEffect = 2130969283;
        public static int if_enablePressEffect = 2130969284;
        public static int if_fillColor = 2130969285;
        public static int if_font_type = 2130969286;
        public static int if_rotation = 2130969287;
        public static int if_strokeColor = 2130969288;
        public static int if_strokeWidth = 2130969289;
        public static int imageButtonStyle = 2130969290;
        public static int importantForAccessibility = 2130969291;
        public static int indeterminateAnimationType = 2130969292;
        public static int indeterminateProgressStyle = 2130969293;
        public static int indicator = 2130969294;
        public static int indicatorColor = 2130969295;
        public static int indicatorDirectionCircular = 2130969296;
        public static int indicatorDirectionLinear = 2130969297;
        public static int indicatorInset = 2130969299;
        public static int indicatorSize = 2130969300;
        public static int indicator_color = 2130969303;
        public static int initialActivityCount = 2130969308;
        public static int insetForeground = 2130969309;
        public static int internalLineSpacing = 2130969310;
        public static int ios = 2130969311;
        public static int isLightTheme = 2130969313;
        public static int isMarquee = 2130969314;
        public static int isMaterialTheme = 2130969315;
        public static int isScrollContainer = 2130969317;
        public static int it_icon_font = 2130969318;
        public static int it_icon_size = 2130969319;
        public static int it_text = 2130969320;
        public static int it_textColor = 2130969321;
        public static int it_textSize = 2130969322;
        public static int itemBackground = 2130969323;
        public static int itemFillColor = 2130969324;
        public static int itemHorizontalPadding = 2130969326;
        public static int itemHorizontalTranslationEnabled = 2130969327;
        public static int itemIconPadding = 2130969328;
        public static int itemIconSize = 2130969329;
        public static int itemIconTint = 2130969330;
        public static int itemMaxLines = 2130969331;
        public static int itemPadding = 2130969332;
        public static int itemRippleColor = 2130969333;
        public static int itemShapeAppearance = 2130969334;
        public static int itemShapeAppearanceOverlay = 2130969335;
        public static int itemShapeFillColor = 2130969336;
        public static int itemShapeInsetBottom = 2130969337;
        public static int itemShapeInsetEnd = 2130969338;
        public static int itemShapeInsetStart = 2130969339;
        public static int itemShapeInsetTop = 2130969340;
        public static int itemSpacing = 2130969341;
        public static int itemStrokeColor = 2130969342;
        public static int itemStrokeWidth = 2130969343;
        public static int itemTextAppearance = 2130969344;
        public static int itemTextAppearanceActive = 2130969345;
        public static int itemTextAppearanceInactive = 2130969346;
        public static int itemTextColor = 2130969347;
        public static int item_layout_res = 2130969348;
        public static int ivp_borderColor = 2130969349;
        public static int ivp_borderWidth = 2130969350;
        public static int ivp_rectRoundRadius = 2130969351;
        public static int ivp_type = 2130969352;
        public static int justifyContent = 2130969353;
        public static int keepScreenOn = 2130969354;
        public static int keyPositionType = 2130969355;
        public static int keyboardIcon = 2130969356;
        public static int keylines = 2130969357;
        public static int lStar = 2130969358;
        public static int labelBehavior = 2130969359;
        public static int labelStyle = 2130969360;
        public static int labelVisibilityMode = 2130969361;
        public static int lastBaselineToBottomHeight = 2130969362;
        public static int layerType = 2130969363;
        public static int layout = 2130969364;
        public static int layoutAnimation = 2130969365;
        public static int layoutDescription = 2130969366;
        public static int layoutDirection = 2130969367;
        public static int layoutDuringTransition = 2130969368;
        public static int layoutManager = 2130969369;
        public static int layout_alignSelf = 2130969370;
        public static int layout_anchor = 2130969371;
        public static int layout_anchorGravity = 2130969372;
        public static int layout_behavior = 2130969373;
        public static int layout_collapseMode = 2130969374;
        public static int layout_collapseParallaxMultiplier = 2130969375;
        public static int layout_constrainedHeight = 2130969376;
        public static int layout_constrainedWidth = 2130969377;
        public static int layout_constraintBaseline_creator = 2130969378;
        public static int layout_constraintBaseline_toBaselineOf = 2130969379;
        public static int layout_constraintBottom_creator = 2130969380;
        public static int layout_constraintBottom_toBottomOf = 2130969381;
        public static int layout_constraintBottom_toTopOf = 2130969382;
        public static int layout_constraintCircle = 2130969383;
        public static int layout_constraintCircleAngle = 2130969384;
        public static int layout_constraintCircleRadius = 2130969385;
        public static int layout_constraintDimensionRatio = 2130969386;
        public static int layout_constraintEnd_toEndOf = 2130969387;
        public static int layout_constraintEnd_toStartOf = 2130969388;
        public static int layout_constraintGuide_begin = 2130969389;
        public static int layout_constraintGuide_end = 2130969390;
        public static int layout_constraintGuide_percent = 2130969391;
        public static int layout_constraintHeight_default = 2130969392;
        public static int layout_constraintHeight_max = 2130969393;
        public static int layout_constraintHeight_min = 2130969394;
        public static int layout_constraintHeight_percent = 2130969395;
        public static int layout_constraintHorizontal_bias = 2130969396;
        public static int layout_constraintHorizontal_chainStyle = 2130969397;
        public static int layout_constraintHorizontal_weight = 2130969398;
        public static int layout_constraintLeft_creator = 2130969399;
        public static int layout_constraintLeft_toLeftOf = 2130969400;
        public static int layout_constraintLeft_toRightOf = 2130969401;
        public static int layout_constraintRight_creator = 2130969402;
        public static int layout_constraintRight_toLeftOf = 2130969403;
        public static int layout_constraintRight_toRightOf = 2130969404;
        public static int layout_constraintStart_toEndOf = 2130969405;
        public static int layout_constraintStart_toStartOf = 2130969406;
        public static int layout_constraintTag = 2130969407;
        public static int layout_constraintTop_creator = 2130969408;
        public static int layout_constraintTop_toBottomOf = 2130969409;
        public static int layout_constraintTop_toTopOf = 2130969410;
        public static int layout_constraintVertical_bias = 2130969411;
        public static int layout_constraintVertical_chainStyle = 2130969412;
        public static int layout_constraintVertical_weight = 2130969413;
        public static int layout_constraintWidth_default = 2130969414;
        public static int layout_constraintWidth_max = 2130969415;
        public static int layout_constraintWidth_min = 2130969416;
        public static int layout_constraintWidth_percent = 2130969417;
        public static int layout_dodgeInsetEdges = 2130969418;
        public static int layout_editor_absoluteX = 2130969419;
        public static int layout_editor_absoluteY = 2130969420;
        public static int layout_flexBasisPercent = 2130969421;
        public static int layout_flexGrow = 2130969422;
        public static int layout_flexShrink = 2130969423;
        public static int layout_goneMarginBottom = 2130969424;
        public static int layout_goneMarginEnd = 2130969425;
        public static int layout_goneMarginLeft = 2130969426;
        public static int layout_goneMarginRight = 2130969427;
        public static int layout_goneMarginStart = 2130969428;
        public static int layout_goneMarginTop = 2130969429;
        public static int layout_insetEdge = 2130969430;
        public static int layout_keyline = 2130969431;
        public static int layout_maxHeight = 2130969432;
        public static int layout_maxWidth = 2130969433;
        public static int layout_minHeight = 2130969434;
        public static int layout_minWidth = 2130969435;
        public static int layout_optimizationLevel = 2130969436;
        public static int layout_order = 2130969437;
        public static int layout_scrollFlags = 2130969438;
        public static int layout_scrollInterpolator = 2130969439;
        public static int layout_srlBackgroundColor = 2130969440;
        public static int layout_srlSpinnerStyle = 2130969441;
        public static int layout_wrapBefore = 2130969442;
        public static int leftDownView = 2130969443;
        public static int leftSwipe = 2130969446;
        public static int left_icon = 2130969448;
        public static int left_icon_color = 2130969449;
        public static int liftOnScroll = 2130969450;
        public static int liftOnScrollTargetViewId = 2130969451;
        public static int limitBoundsTo = 2130969452;
        public static int lineHeight = 2130969453;
        public static int lineSpacing = 2130969454;
        public static int lineSpeed = 2130969455;
        public static int linearProgressIndicatorStyle = 2130969456;
        public static int listChoiceBackgroundIndicator = 2130969457;
        public static int listChoiceIndicatorMultipleAnimated = 2130969458;
        public static int listChoiceIndicatorSingleAnimated = 2130969459;
        public static int listDividerAlertDialog = 2130969460;
        public static int listItemLayout = 2130969461;
        public static int listLayout = 2130969462;
        public static int listMenuViewStyle = 2130969463;
        public static int listPopupWindowStyle = 2130969464;
        public static int listPreferredItemHeight = 2130969465;
        public static int listPreferredItemHeightLarge = 2130969466;
        public static int listPreferredItemHeightSmall = 2130969467;
        public static int listPreferredItemPaddingEnd = 2130969468;
        public static int listPreferredItemPaddingLeft = 2130969469;
        public static int listPreferredItemPaddingRight = 2130969470;
        public static int listPreferredItemPaddingStart = 2130969471;
        public static int listSelector = 2130969472;
        public static int listViewStyle = 2130969473;
        public static int load_footer_color = 2130969476;
        public static int load_refresh_background = 2130969477;
        public static int load_status_text_color = 2130969478;
        public static int logo = 2130969479;
        public static int logoDescription = 2130969480;
        public static int longClickable = 2130969481;
        public static int loop = 2130969482;
        public static int loopCount = 2130969483;
        public static int lz_fdog_max_scroll_height = 2130969485;
        public static int lz_indicatorLineEndColor = 2130969486;
        public static int lz_indicatorLineHeight = 2130969487;
        public static int lz_indicatorLineMarginBottom = 2130969488;
        public static int lz_indicatorLineMarginTop = 2130969489;
        public static int lz_indicatorLineRadius = 2130969490;
        public static int lz_indicatorLineScrollMode = 2130969491;
        public static int lz_indicatorLineStartColor = 2130969492;
        public static int lz_indicatorLineWidth = 2130969493;
        public static int lz_pagerIndicatorMode = 2130969494;
        public static int lz_pagerIndicatorScrollToCenterMode = 2130969495;
        public static int lz_tabNormalTextColor = 2130969496;
        public static int lz_tabNormalTextSize = 2130969497;
        public static int lz_tabPadding = 2130969498;
        public static int lz_tabSelectedTextColor = 2130969499;
        public static int lz_tabSelectedTextSize = 2130969500;
        public static int lz_tabTextColorMode = 2130969501;
        public static int maq_canmarquee = 2130969502;
        public static int materialAlertDialogBodyTextStyle = 2130969503;
        public static int materialAlertDialogTheme = 2130969504;
        public static int materialAlertDialogTitleIconStyle = 2130969505;
        public static int materialAlertDialogTitlePanelStyle = 2130969506;
        public static int materialAlertDialogTitleTextStyle = 2130969507;
        public static int materialButtonOutlinedStyle = 2130969508;
        public static int materialButtonStyle = 2130969509;
        public static int materialButtonToggleGroupStyle = 2130969510;
        public static int materialCalendarDay = 2130969511;
        public static int materialCalendarFullscreenTheme = 2130969512;
        public static int materialCalendarHeaderCancelButton = 2130969513;
        public static int materialCalendarHeaderConfirmButton = 2130969514;
        public static int materialCalendarHeaderDivider = 2130969515;
        public static int materialCalendarHeaderLayout = 2130969516;
        public static int materialCalendarHeaderSelection = 2130969517;
        public static int materialCalendarHeaderTitle = 2130969518;
        public static int materialCalendarHeaderToggleButton = 2130969519;
        public static int materialCalendarMonth = 2130969520;
        public static int materialCalendarMonthNavigationButton = 2130969521;
        public static int materialCalendarStyle = 2130969522;
        public static int materialCalendarTheme = 2130969523;
        public static int materialCalendarYearNavigationButton = 2130969524;
        public static int materialCardViewStyle = 2130969525;
        public static int materialCircleRadius = 2130969526;
        public static int materialClockStyle = 2130969527;
        public static int materialThemeOverlay = 2130969528;
        public static int materialTimePickerStyle = 2130969529;
        public static int materialTimePickerTheme = 2130969530;
        public static int maxAcceleration = 2130969531;
        public static int maxActionInlineWidth = 2130969532;
        public static int maxButtonHeight = 2130969533;
        public static int maxCharacterCount = 2130969534;
        public static int maxCollapsedLines = 2130969535;
        public static int maxHeight = 2130969537;
        public static int maxImageSize = 2130969538;
        public static int maxLine = 2130969539;
        public static int maxLines = 2130969541;
        public static int maxVelocity = 2130969542;
        public static int maxVolume = 2130969543;
        public static int maxWidth = 2130969544;
        public static int max_drag_scroll_speed = 2130969545;
        public static int max_lines = 2130969546;
        public static int max_row = 2130969547;
        public static int max_scroll_height = 2130969548;
        public static int max_select = 2130969549;
        public static int measureWithLargestChild = 2130969551;
        public static int menu = 2130969552;
        public static int menuGravity = 2130969553;
        public static int metaButtonBarButtonStyle = 2130969554;
        public static int metaButtonBarStyle = 2130969555;
        public static int middleLine = 2130969556;
        public static int middleLineHeight = 2130969557;
        public static int minHeight = 2130969558;
        public static int minHideDelay = 2130969559;
        public static int minSeparation = 2130969560;
        public static int minTouchTargetSize = 2130969561;
        public static int minWidth = 2130969562;
        public static int mock_diagonalsColor = 2130969563;
        public static int mock_label = 2130969564;
        public static int mock_labelBackgroundColor = 2130969565;
        public static int mock_labelColor = 2130969566;
        public static int mock_showDiagonals = 2130969567;
        public static int mock_showLabel = 2130969568;
        public static int moreLineSpacingExtra = 2130969569;
        public static int moreMaxLine = 2130969570;
        public static int moreText = 2130969571;
        public static int moreTextColor = 2130969572;
        public static int moreTextSize = 2130969573;
        public static int motionDebug = 2130969574;
        public static int motionDurationLong1 = 2130969575;
        public static int motionDurationLong2 = 2130969576;
        public static int motionDurationMedium1 = 2130969577;
        public static int motionDurationMedium2 = 2130969578;
        public static int motionDurationShort1 = 2130969579;
        public static int motionDurationShort2 = 2130969580;
        public static int motionEasingAccelerated = 2130969581;
        public static int motionEasingDecelerated = 2130969582;
        public static int motionEasingEmphasized = 2130969583;
        public static int motionEasingLinear = 2130969584;
        public static int motionEasingStandard = 2130969585;
        public static int motionInterpolator = 2130969586;
        public static int motionPath = 2130969587;
        public static int motionPathRotate = 2130969588;
        public static int motionProgress = 2130969589;
        public static int motionStagger = 2130969590;
        public static int motionTarget = 2130969591;
        public static int motion_postLayoutCollision = 2130969592;
        public static int motion_triggerOnCollision = 2130969593;
        public static int moveWhenScrollAtTop = 2130969594;
        public static int multiChoiceItemLayout = 2130969595;
        public static int mvAnimDuration = 2130969596;
        public static int mvGravity = 2130969597;
        public static int mvInterval = 2130969598;
        public static int mvSingleLine = 2130969599;
        public static int mvTextColor = 2130969600;
        public static int mvTextSize = 2130969601;
        public static int navigationContentDescription = 2130969608;
        public static int navigationIcon = 2130969609;
        public static int navigationIconTint = 2130969610;
        public static int navigationMode = 2130969611;
        public static int navigationRailStyle = 2130969612;
        public static int navigationViewStyle = 2130969613;
        public static int nestedScrollFlags = 2130969614;
        public static int nestedScrollViewStyle = 2130969615;
        public static int nestedScrollable = 2130969616;
        public static int nextFocusDown = 2130969617;
        public static int nextFocusForward = 2130969618;
        public static int nextFocusLeft = 2130969619;
        public static int nextFocusRight = 2130969620;
        public static int nextFocusUp = 2130969621;
        public static int nextLineFontWeight = 2130969622;
        public static int nextLineTextColor = 2130969623;
        public static int nextLineTextSize = 2130969624;
        public static int normalAngle = 2130969625;
        public static int normalBgColor = 2130969626;
        public static int normalBgEndColor = 2130969627;
        public static int normalBgStartColor = 2130969628;
        public static int normalStorkeColor = 2130969629;
        public static int normalStorkeWidth = 2130969630;
        public static int normalStrokeColor = 2130969631;
        public static int normalStrokeWidth = 2130969632;
        public static int normalTextColor = 2130969633;
        public static int ntb_active_color = 2130969634;
        public static int ntb_active_title_color = 2130969635;
        public static int ntb_animation_duration = 2130969636;
        public static int ntb_badge_bg_color = 2130969637;
        public static int ntb_badge_gravity = 2130969638;
        public static int ntb_badge_padding = 2130969639;
        public static int ntb_badge_position = 2130969640;
        public static int ntb_badge_size = 2130969641;
        public static int ntb_badge_title_color = 2130969642;
        public static int ntb_badge_use_typeface = 2130969643;
        public static int ntb_badged = 2130969644;
        public static int ntb_bg_color = 2130969645;
        public static int ntb_corners_radius = 2130969646;
        public static int ntb_icon_size_fraction = 2130969647;
        public static int ntb_inactive_color = 2130969648;
        public static int ntb_inactive_title_color = 2130969649;
        public static int ntb_preview_colors = 2130969650;
        public static int ntb_scaled = 2130969651;
        public static int ntb_swiped = 2130969652;
        public static int ntb_tinted = 2130969653;
        public static int ntb_title_mode = 2130969654;
        public static int ntb_title_size = 2130969655;
        public static int ntb_title_text = 2130969656;
        public static int ntb_titled = 2130969657;
        public static int ntb_typeface = 2130969658;
        public static int number = 2130969659;
        public static int numericModifiers = 2130969661;
        public static int onClick = 2130969662;
        public static int onCross = 2130969663;
        public static int onHide = 2130969664;
        public static int onNegativeCross = 2130969665;
        public static int onPositiveCross = 2130969666;
        public static int onShow = 2130969667;
        public static int onTouchUp = 2130969668;
        public static int orientation = 2130969669;
        public static int other_text_size = 2130969670;
        public static int overScrollFooter = 2130969671;
        public static int overScrollHeader = 2130969672;
        public static int overScrollMode = 2130969673;
        public static int overlapAnchor = 2130969674;
        public static int overlay = 2130969675;
        public static int padding = 2130969676;
        public static int paddingBottom = 2130969677;
        public static int paddingBottomNoButtons = 2130969678;
        public static int paddingBottomSystemWindowInsets = 2130969679;
        public static int paddingEnd = 2130969680;
        public static int paddingLeft = 2130969681;
        public static int paddingLeftSystemWindowInsets = 2130969682;
        public static int paddingRight = 2130969683;
        public static int paddingRightSystemWindowInsets = 2130969684;
        public static int paddingStart = 2130969685;
        public static int paddingTop = 2130969686;
        public static int paddingTopNoTitle = 2130969687;
        public static int paddingTopSystemWindowInsets = 2130969688;
        public static int padding_left = 2130969689;
        public static int padding_right = 2130969690;
        public static int panelBackground = 2130969691;
        public static int panelMenuListTheme = 2130969692;
        public static int panelMenuListWidth = 2130969693;
        public static int passwordToggleContentDescription = 2130969694;
        public static int passwordToggleDrawable = 2130969695;
        public static int passwordToggleEnabled = 2130969696;
        public static int passwordToggleTint = 2130969697;
        public static int passwordToggleTintMode = 2130969698;
        public static int pathMotionArc = 2130969699;
        public static int path_percent = 2130969700;
        public static int percent = 2130969701;
        public static int percentHeight = 2130969702;
        public static int percentWidth = 2130969703;
        public static int percentX = 2130969704;
        public static int percentY = 2130969705;
        public static int perpendicularPath_percent = 2130969706;
        public static int persistentDrawingCache = 2130969707;
        public static int pivotAnchor = 2130969708;
        public static int plaColumnNumber = 2130969709;
        public static int plaColumnPaddingLeft = 2130969710;
        public static int plaColumnPaddingRight = 2130969711;
        public static int plaLandscapeColumnNumber = 2130969712;
        public static int placeholderText = 2130969713;
        public static int placeholderTextAppearance = 2130969714;
        public static int placeholderTextColor = 2130969715;
        public static int placeholder_emptyVisibility = 2130969716;
        public static int playerProgressColor = 2130969717;
        public static int popupMenuBackground = 2130969718;
        public static int popupMenuStyle = 2130969719;
        public static int popupTheme = 2130969720;
        public static int popupWindowStyle = 2130969721;
        public static int prefixText = 2130969728;
        public static int prefixTextAppearance = 2130969729;
        public static int prefixTextColor = 2130969730;
        public static int preserveIconSpacing = 2130969731;
        public static int pressedAngle = 2130969732;
        public static int pressedBgColor = 2130969733;
        public static int pressedBgEndColor = 2130969734;
        public static int pressedBgStartColor = 2130969735;
        public static int pressedStorkeColor = 2130969736;
        public static int pressedStorkeWidth = 2130969737;
        public static int pressedStrokeColor = 2130969738;
        public static int pressedStrokeWidth = 2130969739;
        public static int pressedTextColor = 2130969740;
        public static int pressedTranslationZ = 2130969741;
        public static int progress = 2130969742;
        public static int progressBarPadding = 2130969743;
        public static int progressBarStyle = 2130969744;
        public static int progress_btn_backgroud_color = 2130969745;
        public static int progress_btn_backgroud_pause_color = 2130969746;
        public static int progress_btn_backgroud_second_color = 2130969747;
        public static int progress_btn_radius = 2130969748;
        public static int progress_btn_text_color = 2130969749;
        public static int progress_btn_text_covercolor = 2130969750;
        public static int progress_btn_text_size = 2130969751;
        public static int ptbv_indicator_color = 2130969752;
        public static int ptrArrowMarginRight = 2130969753;
        public static int ptrHeight = 2130969754;
        public static int ptrLastUpdateTextSize = 2130969755;
        public static int ptrSpinnerMarginRight = 2130969756;
        public static int ptrTextSize = 2130969757;
        public static int queryBackground = 2130969758;
        public static int queryHint = 2130969759;
        public static int queryPatterns = 2130969760;
        public static int radio = 2130969761;
        public static int radioButtonStyle = 2130969762;
        public static int radius = 2130969763;
        public static int radiusColor = 2130969764;
        public static int rangeFillColor = 2130969765;
        public static int ratingBarStyle = 2130969766;
        public static int ratingBarStyleIndicator = 2130969767;
        public static int ratingBarStyleSmall = 2130969768;
        public static int ratio = 2130969769;
        public static int rb_cancel_bitmap_height = 2130969770;
        public static int rb_cancel_bitmap_width = 2130969771;
        public static int rb_cancel_bottle_neck = 2130969772;
        public static int rb_cancel_center_bitmap = 2130969773;
        public static int rb_cancel_circle_color = 2130969774;
        public static int rb_cancel_recording_progress_color = 2130969775;
        public static int rb_cancel_trigger = 2130969776;
        public static int rb_center_bitmap = 2130969777;
        public static int rb_center_bitmap_height = 2130969778;
        public static int rb_center_bitmap_width = 2130969779;
        public static int rb_center_circle_color = 2130969780;
        public static int rb_circle_radius = 2130969781;
        public static int rb_mode = 2130969782;
        public static int rb_recording_progress_color = 2130969783;
        public static int rb_ring_cancel_color = 2130969784;
        public static int rb_ring_color = 2130969785;
        public static int rb_ring_progress_thinness = 2130969786;
        public static int rb_ring_radius = 2130969787;
        public static int rb_ring_thinness = 2130969788;
        public static int rb_transform_time = 2130969789;
        public static int rc_bottom = 2130969790;
        public static int rc_columnNum = 2130969791;
        public static int rc_horizontalSpacing = 2130969792;
        public static int rc_left = 2130969793;
        public static int rc_right = 2130969794;
        public static int rc_top = 2130969795;
        public static int rc_verticalSpacing = 2130969796;
        public static int rcf_bottomLeftRadius = 2130969797;
        public static int rcf_bottomRightRadius = 2130969798;
        public static int rcf_mask = 2130969799;
        public static int rcf_topLeftRadius = 2130969800;
        public static int rcf_topRightRadius = 2130969801;
        public static int realtimeBlurRadius = 2130969806;
        public static int realtimeDownsampleFactor = 2130969807;
        public static int realtimeOverlayColor = 2130969808;
        public static int rectColor = 2130969809;
        public static int rectHCenter = 2130969810;
        public static int rectHeight = 2130969811;
        public static int rectInitHeight = 2130969812;
        public static int rectLeft = 2130969813;
        public static int rectSpace = 2130969814;
        public static int rectTop = 2130969815;
        public static int rectVCenter = 2130969816;
        public static int rectWidth = 2130969817;
        public static int recyclerViewStyle = 2130969818;
        public static int region_heightLessThan = 2130969819;
        public static int region_heightMoreThan = 2130969820;
        public static int region_widthLessThan = 2130969821;
        public static int region_widthMoreThan = 2130969822;
        public static int remove_animation_duration = 2130969823;
        public static int remove_enabled = 2130969824;
        public static int remove_mode = 2130969825;
        public static int requiresFadingEdge = 2130969826;
        public static int reverseLayout = 2130969827;
        public static int rhv_count = 2130969828;
        public static int rhv_dot_color = 2130969829;
        public static int rhv_dot_padding = 2130969830;
        public static int rhv_jump_height = 2130969831;
        public static int rhv_jump_speed = 2130969832;
        public static int rhv_radius = 2130969833;
        public static int rightUpView = 2130969837;
        public static int right_icon = 2130969838;
        public static int right_icon_color = 2130969839;
        public static int right_icon_visibility = 2130969840;
        public static int rippleColor = 2130969841;
        public static int riv_border_color = 2130969842;
        public static int riv_border_width = 2130969843;
        public static int riv_corner_radius = 2130969844;
        public static int riv_corner_radius_bottom_left = 2130969845;
        public static int riv_corner_radius_bottom_right = 2130969846;
        public static int riv_corner_radius_top_left = 2130969847;
        public static int riv_corner_radius_top_right = 2130969848;
        public static int riv_mutate_background = 2130969849;
        public static int riv_oval = 2130969850;
        public static int riv_tile_mode = 2130969851;
        public static int riv_tile_mode_x = 2130969852;
        public static int riv_tile_mode_y = 2130969853;
        public static int rotation = 2130969854;
        public static int rotationX = 2130969855;
        public static int rotationY = 2130969856;
        public static int round = 2130969857;
        public static int roundAspectRatio = 2130969858;
        public static int roundBorderRadius = 2130969859;
        public static int roundColor = 2130969860;
        public static int roundCornerColor = 2130969861;
        public static int roundLayoutRadius = 2130969862;
        public static int roundLayoutTopConner = 2130969863;
        public static int roundLeftBottom = 2130969864;
        public static int roundLeftTop = 2130969865;
        public static int roundPercent = 2130969866;
        public static int roundRadius = 2130969867;
        public static int roundRightBottom = 2130969868;
        public static int roundRightTop = 2130969869;
        public static int roundStrokeColor = 2130969870;
        public static int roundStrokeWidth = 2130969871;
        public static int roundStyleType = 2130969872;
        public static int round_bottom_left_radius = 2130969873;
        public static int round_bottom_right_radius = 2130969874;
        public static int round_enable = 2130969875;
        public static int round_radius = 2130969876;
        public static int round_stroke_color = 2130969877;
        public static int round_stroke_width = 2130969878;
        public static int round_top_left_radius = 2130969879;
        public static int round_top_right_radius = 2130969880;
        public static int rwv_actively_color = 2130969881;
        public static int rwv_actively_count = 2130969882;
        public static int rwv_animation_duration = 2130969883;
        public static int rwv_corner = 2130969884;
        public static int rwv_count = 2130969885;
        public static int rwv_indicator_color = 2130969886;
        public static int rwv_indicator_height = 2130969887;
        public static int rwv_indicator_width = 2130969888;
        public static int rwv_padding = 2130969889;
        public static int rwv_reverse = 2130969890;
        public static int rwv_transform_limit = 2130969891;
        public static int saturation = 2130969892;
        public static int saveEnabled = 2130969893;
        public static int sb_background_color = 2130969894;
        public static int sb_line_color = 2130969895;
        public static int sb_line_gravity = 2130969896;
        public static int sb_line_height = 2130969897;
        public static int sb_line_left_paddingLeft = 2130969898;
        public static int sb_line_left_paddingRight = 2130969899;
        public static int sb_line_radius = 2130969900;
        public static int sb_line_width = 2130969901;
        public static int sb_max_progress = 2130969902;
        public static int sb_progress = 2130969903;
        public static int sb_second_line_color = 2130969904;
        public static int sb_second_progress = 2130969905;
        public static int sb_seek_enable = 2130969906;
        public static int sb_thumb = 2130969907;
        public static int sb_thumb_color = 2130969908;
        public static int sb_thumb_height = 2130969909;
        public static int sb_thumb_mode = 2130969910;
        public static int sb_thumb_radius = 2130969911;
        public static int sb_thumb_width = 2130969912;
        public static int scaleX = 2130969913;
        public static int scaleY = 2130969914;
        public static int scrimAnimationDuration = 2130969916;
        public static int scrimBackground = 2130969917;
        public static int scrimVisibleHeightTrigger = 2130969918;
        public static int scrollX = 2130969919;
        public static int scrollY = 2130969920;
        public static int scrollbarAlwaysDrawHorizontalTrack = 2130969921;
        public static int scrollbarAlwaysDrawVerticalTrack = 2130969922;
        public static int scrollbarDefaultDelayBeforeFade = 2130969923;
        public static int scrollbarFadeDuration = 2130969924;
        public static int scrollbarSize = 2130969925;
        public static int scrollbarStyle = 2130969926;
        public static int scrollbarThumbHorizontal = 2130969927;
        public static int scrollbarThumbVertical = 2130969928;
        public static int scrollbarTrackHorizontal = 2130969929;
        public static int scrollbarTrackVertical = 2130969930;
        public static int scrollbars = 2130969931;
        public static int scrollingCache = 2130969932;
        public static int scv_animation_duration = 2130969933;
        public static int scv_animation_enabled = 2130969934;
        public static int scv_background_color = 2130969935;
        public static int scv_crop_enabled = 2130969936;
        public static int scv_crop_mode = 2130969937;
        public static int scv_frame_color = 2130969938;
        public static int scv_frame_stroke_weight = 2130969939;
        public static int scv_guide_color = 2130969940;
        public static int scv_guide_show_mode = 2130969941;
        public static int scv_guide_stroke_weight = 2130969942;
        public static int scv_handle_color = 2130969943;
        public static int scv_handle_shadow_enabled = 2130969944;
        public static int scv_handle_show_mode = 2130969945;
        public static int scv_handle_size = 2130969946;
        public static int scv_img_src = 2130969947;
        public static int scv_initial_frame_scale = 2130969948;
        public static int scv_min_frame_size = 2130969949;
        public static int scv_overlay_color = 2130969950;
        public static int scv_touch_padding = 2130969951;
        public static int searchHintIcon = 2130969952;
        public static int searchIcon = 2130969953;
        public static int searchViewStyle = 2130969954;
        public static int seekBarStyle = 2130969955;
        public static int select_et_bg = 2130969958;
        public static int selectableItemBackground = 2130969959;
        public static int selectableItemBackgroundBorderless = 2130969960;
        public static int selectedAngle = 2130969961;
        public static int selectedBgColor = 2130969962;
        public static int selectedBgEndColor = 2130969963;
        public static int selectedBgStartColor = 2130969964;
        public static int selectedStorkeColor = 2130969966;
        public static int selectedStorkeWidth = 2130969967;
        public static int selectedStrokeColor = 2130969968;
        public static int selectedStrokeWidth = 2130969969;
        public static int selectedTextColor = 2130969970;
        public static int selectionRequired = 2130969971;
        public static int selectorSize = 2130969972;
        public static int sensibility = 2130969973;
        public static int settlingScale = 2130969974;
        public static int shadowColor = 2130969975;
        public static int shadowDx = 2130969976;
        public static int shadowDy = 2130969977;
        public static int shadowRadius = 2130969978;
        public static int shapeAppearance = 2130969979;
        public static int shapeAppearanceLargeComponent = 2130969980;
        public static int shapeAppearanceMediumComponent = 2130969981;
        public static int shapeAppearanceOverlay = 2130969982;
        public static int shapeAppearanceSmallComponent = 2130969983;
        public static int shortcutMatchRequired = 2130969984;
        public static int showAnimationBehavior = 2130969985;
        public static int showAsAction = 2130969986;
        public static int showDelay = 2130969987;
        public static int showDivider = 2130969988;
        public static int showDividerHorizontal = 2130969989;
        public static int showDividerVertical = 2130969990;
        public static int showDividers = 2130969991;
        public static int showMotionSpec = 2130969993;
        public static int showPaths = 2130969994;
        public static int showText = 2130969996;
        public static int showTitle = 2130969997;
        public static int show_cursor = 2130969998;
        public static int show_divider = 2130969999;
        public static int shrinkMotionSpec = 2130970000;
        public static int siBorderAlpha = 2130970001;
        public static int siBorderColor = 2130970002;
        public static int siBorderWidth = 2130970003;
        public static int siForeground = 2130970004;
        public static int siIndicatorColor = 2130970005;
        public static int siIndicatorColors = 2130970006;
        public static int siIndicatorMargin = 2130970007;
        public static int siIndicatorPointColor = 2130970008;
        public static int siIndicatorRadius = 2130970009;
        public static int siRadius = 2130970010;
        public static int siRadiusMax = 2130970011;
        public static int siRadiusMin = 2130970012;
        public static int siSquare = 2130970013;
        public static int simple_entrance_view_bottom_divider_visibility = 2130970014;
        public static int simple_entrance_view_color = 2130970015;
        public static int simple_entrance_view_left_icon = 2130970016;
        public static int simple_entrance_view_left_icon_color = 2130970017;
        public static int simple_entrance_view_right_icon = 2130970018;
        public static int simple_entrance_view_right_icon_color = 2130970019;
        public static int simple_entrance_view_subtitle = 2130970020;
        public static int simple_entrance_view_subtitle_color = 2130970021;
        public static int simple_entrance_view_title = 2130970022;
        public static int simple_entrance_view_title_color = 2130970023;
        public static int simple_entrance_view_top_divider_visibility = 2130970024;
        public static int singleChoiceItemLayout = 2130970028;
        public static int singleLine = 2130970029;
        public static int singleSelection = 2130970030;
        public static int sizePercent = 2130970031;
        public static int sl_cornerRadius = 2130970032;
        public static int sl_dx = 2130970033;
        public static int sl_dy = 2130970034;
        public static int sl_shadowColor = 2130970035;
        public static int sl_shadowOpen = 2130970036;
        public static int sl_shadowRadius = 2130970037;
        public static int sl_shadow_direction = 2130970038;
        public static int slide_shuffle_speed = 2130970039;
        public static int sliderDrawable = 2130970040;
        public static int sliderSelectDrawable = 2130970041;
        public static int sliderStyle = 2130970042;
        public static int smoothScrollbar = 2130970043;
        public static int snackbarButtonStyle = 2130970044;
        public static int snackbarStyle = 2130970045;
        public static int snackbarTextViewStyle = 2130970046;
        public static int sort_enabled = 2130970049;
        public static int soundEffectsEnabled = 2130970050;
        public static int source = 2130970051;
        public static int spanCount = 2130970052;
        public static int speek = 2130970053;
        public static int spider_dialog_wheelview_dividerColor = 2130970054;
        public static int spider_dialog_wheelview_dividerWidth = 2130970055;
        public static int spider_dialog_wheelview_gravity = 2130970056;
        public static int spider_dialog_wheelview_lineSpacingMultiplier = 2130970057;
        public static int spider_dialog_wheelview_textColorCenter = 2130970058;
        public static int spider_dialog_wheelview_textColorOut = 2130970059;
        public static int spider_dialog_wheelview_textSize = 2130970060;
        public static int spider_emoji_contentTxtColor = 2130970061;
        public static int spider_emoji_desTxtColor = 2130970062;
        public static int spider_emoji_empty_img = 2130970063;
        public static int spider_emoji_empty_txt = 2130970064;
        public static int spider_emoji_line_color = 2130970065;
        public static int spider_emoji_loading_img = 2130970066;
        public static int spider_emoji_loading_txt = 2130970067;
        public static int spider_emoji_nickname_show = 2130970068;
        public static int spider_emoji_panel_bg = 2130970069;
        public static int spider_emoji_type = 2130970070;
        public static int spinBars = 2130970071;
        public static int spinnerDropDownItemStyle = 2130970072;
        public static int spinnerStyle = 2130970073;
        public static int splitMotionEvents = 2130970074;
        public static int splitTrack = 2130970075;
        public static int squarenessRatio = 2130970076;
        public static int srcCompat = 2130970077;
        public static int srlAccentColor = 2130970078;
        public static int srlClassicsSpinnerStyle = 2130970079;
        public static int srlDisableContentWhenLoading = 2130970080;
        public static int srlDisableContentWhenRefresh = 2130970081;
        public static int srlDragRate = 2130970082;
        public static int srlDrawableArrow = 2130970083;
        public static int srlDrawableArrowSize = 2130970084;
        public static int srlDrawableMarginRight = 2130970085;
        public static int srlDrawableProgress = 2130970086;
        public static int srlDrawableProgressSize = 2130970087;
        public static int srlDrawableSize = 2130970088;
        public static int srlEnableAutoLoadMore = 2130970089;
        public static int srlEnableClipFooterWhenFixedBehind = 2130970090;
        public static int srlEnableClipHeaderWhenFixedBehind = 2130970091;
        public static int srlEnableFooterFollowWhenLoadFinished = 2130970092;
        public static int srlEnableFooterFollowWhenNoMoreData = 2130970093;
        public static int srlEnableFooterTranslationContent = 2130970094;
        public static int srlEnableHeaderTranslationContent = 2130970095;
        public static int srlEnableHorizontalDrag = 2130970096;
        public static int srlEnableLastTime = 2130970097;
        public static int srlEnableLoadMore = 2130970098;
        public static int srlEnableLoadMoreWhenContentNotFull = 2130970099;
        public static int srlEnableNestedScrolling = 2130970100;
        public static int srlEnableOverScrollBounce = 2130970101;
        public static int srlEnableOverScrollDrag = 2130970102;
        public static int srlEnablePreviewInEditMode = 2130970103;
        public static int srlEnablePureScrollMode = 2130970104;
        public static int srlEnableRefresh = 2130970105;
        public static int srlEnableScrollContentWhenLoaded = 2130970106;
        public static int srlEnableScrollContentWhenRefreshed = 2130970107;
        public static int srlFinishDuration = 2130970108;
        public static int srlFixedFooterViewId = 2130970109;
        public static int srlFixedHeaderViewId = 2130970110;
        public static int srlFooterHeight = 2130970111;
        public static int srlFooterInsetStart = 2130970112;
        public static int srlFooterMaxDragRate = 2130970113;
        public static int srlFooterTranslationViewId = 2130970114;
        public static int srlFooterTriggerRate = 2130970115;
        public static int srlHeaderHeight = 2130970116;
        public static int srlHeaderInsetStart = 2130970117;
        public static int srlHeaderMaxDragRate = 2130970118;
        public static int srlHeaderTranslationViewId = 2130970119;
        public static int srlHeaderTriggerRate = 2130970120;
        public static int srlPrimaryColor = 2130970121;
        public static int srlReboundDuration = 2130970122;
        public static int srlStyle = 2130970123;
        public static int srlTextFailed = 2130970124;
        public static int srlTextFinish = 2130970125;
        public static int srlTextLoading = 2130970126;
        public static int srlTextNothing = 2130970127;
        public static int srlTextPulling = 2130970128;
        public static int srlTextRefreshing = 2130970129;
        public static int srlTextRelease = 2130970130;
        public static int srlTextSecondary = 2130970131;
        public static int srlTextSizeTime = 2130970132;
        public static int srlTextSizeTitle = 2130970133;
        public static int srlTextTimeMarginTop = 2130970134;
        public static int srlTextUpdate = 2130970135;
        public static int sst_textColor = 2130970136;
        public static int sst_textSize = 2130970137;
        public static int st_duration = 2130970138;
        public static int st_endColor = 2130970139;
        public static int st_font = 2130970140;
        public static int st_has_gradient = 2130970141;
        public static int st_ic_title = 2130970142;
        public static int st_startColor = 2130970143;
        public static int st_stroke = 2130970144;
        public static int st_title = 2130970145;
        public static int stackFromBottom = 2130970146;
        public static int stackFromEnd = 2130970147;
        public static int stack_icon_clip = 2130970148;
        public static int stack_icon_default = 2130970149;
        public static int stack_icon_height = 2130970150;
        public static int stack_icon_width = 2130970151;
        public static int staggered = 2130970152;
        public static int startAngle = 2130970153;
        public static int startIconCheckable = 2130970154;
        public static int startIconContentDescription = 2130970155;
        public static int startIconDrawable = 2130970156;
        public static int startIconTint = 2130970157;
        public static int startIconTintMode = 2130970158;
        public static int start_color = 2130970159;
        public static int stateDrawable = 2130970160;
        public static int stateMaskDrawable = 2130970161;
        public static int state_above_anchor = 2130970162;
        public static int state_collapsed = 2130970163;
        public static int state_collapsible = 2130970164;
        public static int state_dragged = 2130970165;
        public static int state_liftable = 2130970166;
        public static int state_lifted = 2130970167;
        public static int statusBarBackground = 2130970169;
        public static int statusBarForeground = 2130970170;
        public static int statusBarScrim = 2130970171;
        public static int strokeColor = 2130970172;
        public static int strokeTextViewColor = 2130970173;
        public static int strokeTextViewWidth = 2130970174;
        public static int strokeWidth = 2130970175;
        public static int strokeWidths = 2130970176;
        public static int style_type = 2130970177;
        public static int subMenuArrow = 2130970178;
        public static int sub_img_visibility = 2130970179;
        public static int sub_title = 2130970180;
        public static int sub_title_color = 2130970181;
        public static int sub_title_size = 2130970182;
        public static int sub_title_visibility = 2130970183;
        public static int submitBackground = 2130970184;
        public static int subtitle = 2130970185;
        public static int subtitleCentered = 2130970186;
        public static int subtitleTextAppearance = 2130970187;
        public static int subtitleTextColor = 2130970188;
        public static int subtitleTextStyle = 2130970189;
        public static int sudBottomLeftEnabled = 2130970190;
        public static int sudBottomRightEnabled = 2130970191;
        public static int sudCornerRadius = 2130970192;
        public static int sudTopLeftEnabled = 2130970193;
        public static int sudTopRightEnabled = 2130970194;
        public static int sud_riv_border_color = 2130970195;
        public static int sud_riv_border_width = 2130970196;
        public static int sud_riv_corner_radius = 2130970197;
        public static int sud_riv_corner_radius_bottom_left = 2130970198;
        public static int sud_riv_corner_radius_bottom_right = 2130970199;
        public static int sud_riv_corner_radius_top_left = 2130970200;
        public static int sud_riv_corner_radius_top_right = 2130970201;
        public static int sud_riv_mutate_background = 2130970202;
        public static int sud_riv_oval = 2130970203;
        public static int sud_riv_square = 2130970204;
        public static int sud_riv_tile_mode = 2130970205;
        public static int sud_riv_tile_mode_x = 2130970206;
        public static int sud_riv_tile_mode_y = 2130970207;
        public static int suffixText = 2130970208;
        public static int suffixTextAppearance = 2130970209;
        public static int suffixTextColor = 2130970210;
        public static int suggestionRowLayout = 2130970211;
        public static int svga_tip = 2130970213;
        public static int svga_url = 2130970214;
        public static int swipeEnable = 2130970215;
        public static int switchMinWidth = 2130970216;
        public static int switchPadding = 2130970217;
        public static int switchStyle = 2130970218;
        public static int switchTextAppearance = 2130970219;
        public static int switch_layout_right_margin = 2130970220;
        public static int switch_layout_visibility = 2130970221;
        public static int tabBackground = 2130970222;
        public static int tabContentStart = 2130970223;
        public static int tabGravity = 2130970224;
        public static int tabIconTint = 2130970225;
        public static int tabIconTintMode = 2130970226;
        public static int tabIndicateWidth = 2130970227;
        public static int tabIndicator = 2130970228;
        public static int tabIndicatorAnimationDuration = 2130970229;
        public static int tabIndicatorAnimationMode = 2130970230;
        public static int tabIndicatorBmpHeight = 2130970231;
        public static int tabIndicatorBmpWidth = 2130970232;
        public static int tabIndicatorColor = 2130970233;
        public static int tabIndicatorFullWidth = 2130970234;
        public static int tabIndicatorGravity = 2130970235;
        public static int tabIndicatorHeight = 2130970236;
        public static int tabIndicatorMode = 2130970237;
        public static int tabIndicatorPaddingLeft = 2130970238;
        public static int tabIndicatorPaddingRight = 2130970239;
        public static int tabIndicatorScrollable = 2130970240;
        public static int tabIndicatorSrc = 2130970241;
        public static int tabInlineLabel = 2130970242;
        public static int tabMaxWidth = 2130970243;
        public static int tabMinWidth = 2130970244;
        public static int tabMode = 2130970245;
        public static int tabPadding = 2130970246;
        public static int tabPaddingBottom = 2130970247;
        public static int tabPaddingEnd = 2130970248;
        public static int tabPaddingStart = 2130970249;
        public static int tabPaddingTop = 2130970250;
        public static int tabPointBmpHeight = 2130970251;
        public static int tabPointBmpWidth = 2130970252;
        public static int tabPointColor = 2130970253;
        public static int tabPointPadingLeft = 2130970254;
        public static int tabPointPadingTop = 2130970255;
        public static int tabPointRadius = 2130970256;
        public static int tabPointSrc = 2130970257;
        public static int tabRippleColor = 2130970258;
        public static int tabScripVisible = 2130970259;
        public static int tabSelectedTextColor = 2130970260;
        public static int tabSelectedTextSize = 2130970261;
        public static int tabStyle = 2130970262;
        public static int tabTextAppearance = 2130970263;
        public static int tabTextColor = 2130970264;
        public static int tabTextIsBold = 2130970265;
        public static int tabTextSize = 2130970266;
        public static int tabUnboundedRipple = 2130970267;
        public static int tabViewBackground = 2130970268;
        public static int tag = 2130970269;
        public static int tagGroupStyle = 2130970270;
        public static int tag_gravity = 2130970271;
        public static int tal_collapse_offset = 2130970272;
        public static int tal_default_progress = 2130970273;
        public static int tal_firstPadding = 2130970274;
        public static int tal_lastPadding = 2130970275;
        public static int tal_limitCount = 2130970276;
        public static int tal_rows = 2130970277;
        public static int tal_topBottomPadding = 2130970278;
        public static int targetId = 2130970279;
        public static int telltales_tailColor = 2130970280;
        public static int telltales_tailScale = 2130970281;
        public static int telltales_velocityMode = 2130970282;
        public static int text = 2130970283;
        public static int textAlignment = 2130970284;
        public static int textAllCaps = 2130970285;
        public static int textAppearanceBody1 = 2130970286;
        public static int textAppearanceBody2 = 2130970287;
        public static int textAppearanceButton = 2130970288;
        public static int textAppearanceCaption = 2130970289;
        public static int textAppearanceHeadline1 = 2130970290;
        public static int textAppearanceHeadline2 = 2130970291;
        public static int textAppearanceHeadline3 = 2130970292;
        public static int textAppearanceHeadline4 = 2130970293;
        public static int textAppearanceHeadline5 = 2130970294;
        public static int textAppearanceHeadline6 = 2130970295;
        public static int textAppearanceLargePopupMenu = 2130970296;
        public static int textAppearanceLineHeightEnabled = 2130970297;
        public static int textAppearanceListItem = 2130970298;
        public static int textAppearanceListItemSecondary = 2130970299;
        public static int textAppearanceListItemSmall = 2130970300;
        public static int textAppearanceOverline = 2130970301;
        public static int textAppearancePopupMenuHeader = 2130970302;
        public static int textAppearanceSearchResultSubtitle = 2130970303;
        public static int textAppearanceSearchResultTitle = 2130970304;
        public static int textAppearanceSmallPopupMenu = 2130970305;
        public static int textAppearanceSubtitle1 = 2130970306;
        public static int textAppearanceSubtitle2 = 2130970307;
        public static int textColor = 2130970308;
        public static int textColorAlertDialogListItem = 2130970309;
        public static int textColorSearchUrl = 2130970310;
        public static int textDirection = 2130970311;
        public static int textEndPadding = 2130970312;
        public static int textFilterEnabled = 2130970313;
        public static int textInputLayoutFocusedRectEnabled = 2130970314;
        public static int textInputStyle = 2130970315;
        public static int textLocale = 2130970316;
        public static int textSize = 2130970317;
        public static int textStartPadding = 2130970318;
        public static int text_change_color = 2130970319;
        public static int text_descript = 2130970320;
        public static int text_origin_color = 2130970321;
        public static int text_title = 2130970322;
        public static int theme = 2130970323;
        public static int themeLineHeight = 2130970324;
        public static int thickness = 2130970325;
        public static int thumbColor = 2130970326;
        public static int thumbElevation = 2130970327;
        public static int thumbRadius = 2130970328;
        public static int thumbStrokeColor = 2130970329;
        public static int thumbStrokeWidth = 2130970330;
        public static int thumbTextPadding = 2130970331;
        public static int thumbTint = 2130970332;
        public static int thumbTintMode = 2130970333;
        public static int tickColor = 2130970334;
        public static int tickColorActive = 2130970335;
        public static int tickColorInactive = 2130970336;
        public static int tickMark = 2130970337;
        public static int tickMarkTint = 2130970338;
        public static int tickMarkTintMode = 2130970339;
        public static int tickVisible = 2130970340;
        public static int tint = 2130970349;
        public static int tintMode = 2130970350;
        public static int title = 2130970351;
        public static int titleCentered = 2130970352;
        public static int titleCollapseMode = 2130970353;
        public static int titleEnabled = 2130970354;
        public static int titleMargin = 2130970355;
        public static int titleMarginBottom = 2130970356;
        public static int titleMarginEnd = 2130970357;
        public static int titleMarginStart = 2130970358;
        public static int titleMarginTop = 2130970359;
        public static int titleMargins = 2130970360;
        public static int titleTextAppearance = 2130970361;
        public static int titleTextColor = 2130970362;
        public static int titleTextSize = 2130970363;
        public static int titleTextStyle = 2130970364;
        public static int title_color = 2130970365;
        public static int title_size = 2130970366;
        public static int toolbarId = 2130970403;
        public static int toolbarNavigationButtonStyle = 2130970404;
        public static int toolbarStyle = 2130970405;
        public static int tooltipForegroundColor = 2130970406;
        public static int tooltipFrameBackground = 2130970407;
        public static int tooltipStyle = 2130970408;
        public static int tooltipText = 2130970409;
        public static int topLeftRadius = 2130970410;
        public static int topRightRadius = 2130970411;
        public static int touchAnchorId = 2130970412;
        public static int touchAnchorSide = 2130970413;
        public static int touchRegionId = 2130970414;
        public static int track = 2130970415;
        public static int trackColor = 2130970416;
        public static int trackColorActive = 2130970417;
        public static int trackColorInactive = 2130970418;
        public static int trackCornerRadius = 2130970419;
        public static int trackHeight = 2130970420;
        public static int trackThickness = 2130970421;
        public static int trackTint = 2130970422;
        public static int trackTintMode = 2130970423;
        public static int track_drag_sort = 2130970424;
        public static int transcriptMode = 2130970425;
        public static int transformPivotX = 2130970426;
        public static int transformPivotY = 2130970427;
        public static int transitionDisable = 2130970428;
        public static int transitionEasing = 2130970429;
        public static int transitionFlags = 2130970430;
        public static int transitionPathRotate = 2130970431;
        public static int transitionShapeAppearance = 2130970432;
        public static int translationX = 2130970433;
        public static int translationY = 2130970434;
        public static int triggerId = 2130970435;
        public static int triggerReceiver = 2130970436;
        public static int triggerSlack = 2130970437;
        public static int ttcIndex = 2130970438;
        public static int ttf_version = 2130970439;
        public static int tvb_strokeColor = 2130970440;
        public static int tvb_strokeWidth = 2130970441;
        public static int type = 2130970442;
        public static int underLayoutColor = 2130970443;
        public static int upgrade_level_layout_visibility = 2130970449;
        public static int useCompatPadding = 2130970450;
        public static int useMaterialThemeColors = 2130970451;
        public static int useXml = 2130970452;
        public static int use_default_controller = 2130970453;
        public static int values = 2130970455;
        public static int verticalOffset = 2130970456;
        public static int verticalScrollbarPosition = 2130970457;
        public static int viewInflaterClass = 2130970458;
        public static int viewMode = 2130970459;
        public static int visibility = 2130970460;
        public static int visibilityMode = 2130970461;
        public static int voiceIcon = 2130970462;
        public static int voiceLine = 2130970463;
        public static int walrus_anim_view_bgColor = 2130970468;
        public static int walrus_anim_view_scale = 2130970469;
        public static int walrus_anim_view_scaleType = 2130970470;
        public static int warmth = 2130970471;
        public static int waveDecay = 2130970472;
        public static int waveOffset = 2130970473;
        public static int wavePeriod = 2130970474;
        public static int waveShape = 2130970475;
        public static int waveVariesBy = 2130970476;
        public static int windowActionBar = 2130970478;
        public static int windowActionBarOverlay = 2130970479;
        public static int windowActionModeOverlay = 2130970480;
        public static int windowFixedHeightMajor = 2130970481;
        public static int windowFixedHeightMinor = 2130970482;
        public static int windowFixedWidthMajor = 2130970483;
        public static int windowFixedWidthMinor = 2130970484;
        public static int windowMinWidthMajor = 2130970485;
        public static int windowMinWidthMinor = 2130970486;
        public static int windowNoTitle = 2130970487;
        public static int withTextInterval = 2130970488;
        public static int wlv_borderColor = 2130970489;
        public static int wlv_borderWidth = 2130970490;
        public static int wlv_progressValue = 2130970491;
        public static int wlv_round_rectangle = 2130970492;
        public static int wlv_round_rectangle_x_and_y = 2130970493;
        public static int wlv_shapeType = 2130970494;
        public static int wlv_titleBottom = 2130970495;
        public static int wlv_titleBottomColor = 2130970496;
        public static int wlv_titleBottomSize = 2130970497;
        public static int wlv_titleBottomStrokeColor = 2130970498;
        public static int wlv_titleBottomStrokeWidth = 2130970499;
        public static int wlv_titleCenter = 2130970500;
        public static int wlv_titleCenterColor = 2130970501;
        public static int wlv_titleCenterSize = 2130970502;
        public static int wlv_titleCenterStrokeColor = 2130970503;
        public static int wlv_titleCenterStrokeWidth = 2130970504;
        public static int wlv_titleTop = 2130970505;
        public static int wlv_titleTopColor = 2130970506;
        public static int wlv_titleTopSize = 2130970507;
        public static int wlv_titleTopStrokeColor = 2130970508;
        public static int wlv_titleTopStrokeWidth = 2130970509;
        public static int wlv_triangle_direction = 2130970510;
        public static int wlv_waveAmplitude = 2130970511;
        public static int wlv_waveColor = 2130970512;
        public static int wlv_wave_background_Color = 2130970513;
        public static int yearSelectedStyle = 2130970514;
        public static int yearStyle = 2130970515;
        public static int yearTodayStyle = 2130970516;

        private attr() {
        }
    }

  public static final class layout {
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

    public static int activity_endisable_service = 0x7f0d006f;

    public static int activity_image_crop = 0x7f0d0070;

    public static int activity_image_preview = 0x7f0d0071;

    public static int activity_image_selector = 0x7f0d0072;

    public static int activity_lzs_auth_result = 0x7f0d0073;

    public static int activity_lzs_authorize = 0x7f0d0074;

    public static int activity_lzs_bank_card_info = 0x7f0d0075;

    public static int activity_lzs_company_info = 0x7f0d0076;

    public static int activity_lzs_confirm_remittance = 0x7f0d0077;

    public static int activity_lzs_extra_info = 0x7f0d0078;

    public static int activity_lzs_h5 = 0x7f0d0079;

    public static int activity_push_kit_main = 0x7f0d007b;

    public static int activity_test_push_app = 0x7f0d007e;

    public static int activity_userdiag = 0x7f0d007f;

    public static int applog_activity_simulate = 0x7f0d008f;

    public static int authentication_activity_auth_entry = 0x7f0d0090;

    public static int authentication_activity_auth_web = 0x7f0d0091;

    public static int authentication_activity_minor_auth = 0x7f0d0092;

    public static int authentication_activity_upload_identity_info = 0x7f0d0093;

    public static int authentication_activity_verify_state_result = 0x7f0d0094;

    public static int authentication_common_dialog = 0x7f0d0095;

    public static int authentication_common_header = 0x7f0d0096;

    public static int authentication_confirm_dialog = 0x7f0d0097;

    public static int authentication_dialog_take_identity_photo_tip = 0x7f0d0098;

    public static int authentication_fragment_alipay_or_manual = 0x7f0d0099;

    public static int authentication_fragment_auth_server_agreement = 0x7f0d009a;

    public static int authentication_fragment_authorized_commit_failed = 0x7f0d009b;

    public static int authentication_fragment_authorized_success = 0x7f0d009c;

    public static int authentication_fragment_authorized_uploading = 0x7f0d009d;

    public static int authentication_fragment_authorizing = 0x7f0d009e;

    public static int authentication_fragment_input_identity_info = 0x7f0d009f;

    public static int authentication_fragment_make_choice_identity = 0x7f0d00a0;

    public static int authentication_fragment_minor_done_auth_tips = 0x7f0d00a1;

    public static int authentication_fragment_minor_guarder_take_agreed_photo = 0x7f0d00a2;

    public static int authentication_fragment_minor_not_auth_tips = 0x7f0d00a3;

    public static int authentication_fragment_take_identity_photo = 0x7f0d00a4;

    public static int authentication_popup_array_adapter_item = 0x7f0d00a5;

    public static int authentication_view_header_nav_tab = 0x7f0d00a6;

    public static int authentication_view_identity_card_select = 0x7f0d00a7;

    public static int authentication_view_interpret_edit_line_item = 0x7f0d00a8;

    public static int authentication_view_surface_camera = 0x7f0d00a9;

    public static int authentication_view_take_identity_image = 0x7f0d00aa;

    public static int base_activity_base = 0x7f0d00ab;

    public static int base_activity_image_preview = 0x7f0d00ac;

    public static int base_activity_live_red_packet_webview = 0x7f0d00ad;

    public static int base_activity_webview = 0x7f0d00ae;

    public static int base_banner_view = 0x7f0d00af;

    public static int base_car_dialog = 0x7f0d00b0;

    public static int base_confirm_dialog = 0x7f0d00b1;

    public static int base_countdown_dialog = 0x7f0d00b2;

    public static int base_dialog = 0x7f0d00b3;

    public static int base_dialog_list_footer_view = 0x7f0d00b4;

    public static int base_dialog_loading = 0x7f0d00b5;

    public static int base_dialog_multiple_title = 0x7f0d00b6;

    public static int base_dialog_multiseleter_list_footer_view = 0x7f0d00b7;

    public static int base_dialog_share = 0x7f0d00b8;

    public static int base_dialog_simple_confirm = 0x7f0d00b9;

    public static int base_double_button_dialog_footer = 0x7f0d00ba;

    public static int base_download_progress_dialog = 0x7f0d00bb;

    public static int base_fragment_empty_home = 0x7f0d00bc;

    public static int base_fragment_teenager_mode = 0x7f0d00bd;

    public static int base_fragment_web_view = 0x7f0d00be;

    public static int base_header = 0x7f0d00bf;

    public static int base_home_bottom_item = 0x7f0d00c0;

    public static int base_inc_settings_btn_button = 0x7f0d00c1;

    public static int base_inc_settings_btn_container = 0x7f0d00c2;

    public static int base_inc_settings_btn_new = 0x7f0d00c3;

    public static int base_inc_settings_btn_num = 0x7f0d00c4;

    public static int base_inc_settings_btn_part_arrow = 0x7f0d00c5;

    public static int base_inc_settings_btn_part_button = 0x7f0d00c6;

    public static int base_inc_settings_btn_part_divider = 0x7f0d00c7;

    public static int base_inc_settings_btn_part_new = 0x7f0d00c8;

    public static int base_inc_settings_btn_part_num = 0x7f0d00c9;

    public static int base_inc_settings_btn_part_photo = 0x7f0d00ca;

    public static int base_inc_settings_btn_part_switch = 0x7f0d00cb;

    public static int base_inc_settings_btn_photo = 0x7f0d00cc;

    public static int base_inc_settings_btn_selector = 0x7f0d00cd;

    public static int base_inc_settings_btn_simple = 0x7f0d00ce;

    public static int base_inc_settings_btn_subtext = 0x7f0d00cf;

    public static int base_inc_settings_btn_switch = 0x7f0d00d0;

    public static int base_inc_settings_btn_switch_new = 0x7f0d00d1;

    public static int base_inc_settings_btn_switch_no_padding_horizontal = 0x7f0d00d2;

    public static int base_inc_settings_btn_text = 0x7f0d00d3;

    public static int base_inc_settings_btn_text_no_padding_horizontal = 0x7f0d00d4;

    public static int base_inc_settings_btn_text_plus = 0x7f0d00d5;

    public static int base_inc_settings_btn_text_plus_icon = 0x7f0d00d6;

    public static int base_item_banner = 0x7f0d00d7;

    public static int base_item_emoji = 0x7f0d00d8;

    public static int base_item_live_home_search_result_user = 0x7f0d00d9;

    public static int base_item_view_fall_back = 0x7f0d00da;

    public static int base_layout_default_teenager = 0x7f0d00db;

    public static int base_layout_dialog_close_title = 0x7f0d00dc;

    public static int base_layout_gender_and_age = 0x7f0d00dd;

    public static int base_layout_list_person_emptry = 0x7f0d00de;

    public static int base_layout_screen_shot_preview = 0x7f0d00df;

    public static int base_list_dialog = 0x7f0d00e0;

    public static int base_list_dialog_item = 0x7f0d00e1;

    public static int base_load_more_footer = 0x7f0d00e2;

    public static int base_match_dialog = 0x7f0d00e3;

    public static int base_multiselect_list_dialog = 0x7f0d00e4;

    public static int base_my_general_item_view = 0x7f0d00e5;

    public static int base_my_nav_tab_layout = 0x7f0d00e6;

    public static int base_pager_navigator_layout = 0x7f0d00e7;

    public static int base_pager_navigator_layout_no_scroll = 0x7f0d00e8;

    public static int base_popup_array_adapter_item = 0x7f0d00e9;

    public static int base_single_button_dialog_footer = 0x7f0d00ea;

    public static int base_spider_page_tab_layout = 0x7f0d00eb;

    public static int base_tabs_bar_view = 0x7f0d00ec;

    public static int base_tabs_fans_bar_view = 0x7f0d00ed;

    public static int base_tabs_second_bar_view = 0x7f0d00ee;

    public static int base_update_version_dialog_view = 0x7f0d00ef;

    public static int base_view_add_to_playlist_item = 0x7f0d00f0;

    public static int base_view_circle_player = 0x7f0d00f1;

    public static int base_view_date_and_time_pick_list_item = 0x7f0d00f2;

    public static int base_view_date_pick_list_item = 0x7f0d00f3;

    public static int base_view_date_picker = 0x7f0d00f4;

    public static int base_view_default_load = 0x7f0d00f5;

    public static int base_view_emoji_msg_editor = 0x7f0d00f6;

    public static int base_view_emoji_relative_layout = 0x7f0d00f7;

    public static int base_view_emptylayout_empty_wrap = 0x7f0d00f8;

    public static int base_view_global_float = 0x7f0d00f9;

    public static int base_view_header_nav_tab = 0x7f0d00fa;

    public static int base_view_interpret_line_item = 0x7f0d00fb;

    public static int base_view_list_footer_loading = 0x7f0d00fc;

    public static int base_view_list_net_error = 0x7f0d00fd;

    public static int base_view_live_card_item = 0x7f0d00fe;

    public static int base_view_live_popup_container = 0x7f0d00ff;

    public static int base_view_lizhi_refresh_header = 0x7f0d0100;

    public static int base_view_nav_header = 0x7f0d0101;

    public static int base_view_person_list_emptry = 0x7f0d0102;

    public static int base_view_pp_nav_tab_layout = 0x7f0d0103;

    public static int base_view_program_third_ad = 0x7f0d0104;

    public static int base_view_screen_top_message = 0x7f0d0105;

    public static int base_view_share_tabbar = 0x7f0d0106;

    public static int base_view_tab_redpoint_pager_title = 0x7f0d0107;

    public static int base_view_tab_second_pager_title = 0x7f0d0108;

    public static int base_view_user_profile_base_info = 0x7f0d0109;

    public static int base_weak_dialog = 0x7f0d010a;

    public static int bd_ocr_activity_camera = 0x7f0d010b;

    public static int bd_ocr_confirm_result = 0x7f0d010c;

    public static int bd_ocr_crop = 0x7f0d010d;

    public static int bd_ocr_take_picture = 0x7f0d010e;

    public static int cashier_activity_cashier = 0x7f0d010f;

    public static int cashier_alert_dialog = 0x7f0d0110;

    public static int cashier_content_purchase_dialog = 0x7f0d0111;

    public static int cashier_dialog_loading = 0x7f0d0112;

    public static int cashier_fullscreen_cashier = 0x7f0d0113;

    public static int common_activity_pp_root = 0x7f0d0114;

    public static int common_activity_pp_video_player = 0x7f0d0115;

    public static int common_activity_splash = 0x7f0d0116;

    public static int common_activity_upgrade_dialog = 0x7f0d0117;

    public static int common_app_fdog_update_version_dialog = 0x7f0d0118;

    public static int common_app_market_score_activity_guide_dialog = 0x7f0d0119;

    public static int common_confirm_dialog_content = 0x7f0d011a;

    public static int common_dialog_change_program_name = 0x7f0d011b;

    public static int common_dialog_dragged_video = 0x7f0d011c;

    public static int common_dialog_play_guide_follow = 0x7f0d011d;

    public static int common_dialog_pretty_band_content = 0x7f0d011e;

    public static int common_dialog_upload_progress = 0x7f0d011f;

    public static int common_double_button_dialog_footer_uneven = 0x7f0d0120;

    public static int common_fragment_base_list = 0x7f0d0121;

    public static int common_fragment_vm_base_list = 0x7f0d0122;

    public static int common_include_viewpager = 0x7f0d0123;

    public static int common_include_viewpager_point = 0x7f0d0124;

    public static int common_item_mic_portrait_head = 0x7f0d0125;

    public static int common_layout_coupon_label = 0x7f0d0126;

    public static int common_layout_password_input_box_item = 0x7f0d0127;

    public static int common_layout_title_bar_center = 0x7f0d0128;

    public static int common_layout_video_pp = 0x7f0d0129;

    public static int common_layout_video_pp_drag = 0x7f0d012a;

    public static int common_lock_room_activity_password_verify = 0x7f0d012b;

    public static int common_permission_top_toast = 0x7f0d012c;

    public static int common_placeholder_view_empty_data = 0x7f0d012d;

    public static int common_user_empty_layout = 0x7f0d012e;

    public static int common_view_balance = 0x7f0d012f;

    public static int common_view_bubble_tips = 0x7f0d0130;

    public static int common_view_container_bubble = 0x7f0d0131;

    public static int common_view_doings_float = 0x7f0d0132;

    public static int common_view_edit_record_view = 0x7f0d0133;

    public static int common_view_empty_item = 0x7f0d0134;

    public static int common_view_empty_tips = 0x7f0d0135;

    public static int common_view_finder_search_history = 0x7f0d0136;

    public static int common_view_header = 0x7f0d0137;

    public static int common_view_message_push_player_up_mic = 0x7f0d0138;

    public static int common_view_mic_seat_state_avatar = 0x7f0d0139;

    public static int common_view_notification_sys_push = 0x7f0d013a;

    public static int common_view_pp_banner = 0x7f0d013b;

    public static int common_view_pp_banner_image = 0x7f0d013c;

    public static int common_view_stub_user_home_page_empty = 0x7f0d013d;

    public static int common_view_viewer_image = 0x7f0d013e;

    public static int component_oauth_activity_country_select = 0x7f0d013f;

    public static int component_oauth_activity_phone_identity = 0x7f0d0140;

    public static int component_oauth_activity_register_user = 0x7f0d0141;

    public static int component_oauth_activity_user_authorize = 0x7f0d0142;

    public static int component_oauth_activity_web = 0x7f0d0143;

    public static int component_oauth_country_code_list_item = 0x7f0d0144;

    public static int component_oauth_view_date_and_time_pick_list_item = 0x7f0d0145;

    public static int component_oauth_view_date_and_time_picker = 0x7f0d0146;

    public static int custom_dialog = 0x7f0d0147;

    public static int default_item_city = 0x7f0d0148;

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

    public static int design_text_input_end_icon = 0x7f0d0156;

    public static int design_text_input_start_icon = 0x7f0d0157;

    public static int dtf_activity_ocr_guide = 0x7f0d0159;

    public static int dtf_activity_ocr_guide_face = 0x7f0d015a;

    public static int dtf_activity_ocr_take_photo = 0x7f0d015b;

    public static int dtf_activity_toyger = 0x7f0d015c;

    public static int dtf_activity_toyger_suitable = 0x7f0d015d;

    public static int dtf_comm_alert_layout = 0x7f0d015e;

    public static int dtf_custom_toast = 0x7f0d015f;

    public static int dtf_fragment_face_loading = 0x7f0d0160;

    public static int dtf_layout_loading = 0x7f0d0161;

    public static int dtf_ocr_section_layout_action_bar = 0x7f0d0162;

    public static int dtf_ocr_section_layout_idcard_infos = 0x7f0d0163;

    public static int dtf_ocr_section_layout_identity_error = 0x7f0d0164;

    public static int dtf_ocr_section_layout_identity_net_error = 0x7f0d0165;

    public static int dtf_ocr_section_layout_loading = 0x7f0d0166;

    public static int dtf_ocr_section_layout_photo = 0x7f0d0167;

    public static int dtf_ocr_section_layout_stage = 0x7f0d0168;

    public static int dtf_ocr_section_take_photo_require = 0x7f0d0169;

    public static int fastscroll__default_bubble = 0x7f0d016a;

    public static int fsm_mgp_game_loading_layout = 0x7f0d016c;

    public static int fsm_mgp_game_running_sud_test_logo = 0x7f0d016d;

    public static int gt_activity_one_login = 0x7f0d016e;

    public static int gt_activity_one_login_scroll = 0x7f0d016f;

    public static int gt_activity_one_login_web = 0x7f0d0170;

    public static int gt_dialog_one_login = 0x7f0d0171;

    public static int gt_dialog_one_login_privacy = 0x7f0d0172;

    public static int gt_one_login_content = 0x7f0d0173;

    public static int gt_one_login_nav = 0x7f0d0174;

    public static int home_search_main_search_history_view = 0x7f0d01f4;

    public static int hwpush_trans_activity = 0x7f0d0201;

    public static int hy_video_paly_view = 0x7f0d020e;

    public static int ime_base_split_test_activity = 0x7f0d0212;

    public static int ime_secondary_split_test_activity = 0x7f0d0213;

    public static int item_album_folder = 0x7f0d0214;

    public static int item_camera = 0x7f0d0215;

    public static int item_city = 0x7f0d0216;

    public static int item_folder = 0x7f0d0217;

    public static int item_lzs_hint = 0x7f0d0218;

    public static int item_picture = 0x7f0d0219;

    public static int item_preview_viewpager = 0x7f0d021a;

    public static int itemview_lzs_bank_list = 0x7f0d021c;

    public static int layout_anim_vap_content = 0x7f0d021d;

    public static int layout_notice = 0x7f0d021e;

    public static int layout_walrus_root_layout = 0x7f0d0227;

    public static int layout_walrus_svga_content = 0x7f0d0228;

    public static int layout_web_pay = 0x7f0d0229;

    public static int live_view_follow_user_avater = 0x7f0d03d8;

    public static int lz_fdog_dialog_download_progress = 0x7f0d042a;

    public static int lz_fdog_dialog_update = 0x7f0d042b;

    public static int lz_share_common_dialog = 0x7f0d042c;

    public static int lz_share_layout_item = 0x7f0d042d;

    public static int lz_share_layout_more_option_item = 0x7f0d042e;

    public static int lz_share_layout_pop = 0x7f0d042f;

    public static int material_chip_input_combo = 0x7f0d0430;

    public static int material_clock_display = 0x7f0d0431;

    public static int material_clock_display_divider = 0x7f0d0432;

    public static int material_clock_period_toggle = 0x7f0d0433;

    public static int material_clock_period_toggle_land = 0x7f0d0434;

    public static int material_clockface_textview = 0x7f0d0435;

    public static int material_clockface_view = 0x7f0d0436;

    public static int material_radial_view_group = 0x7f0d0437;

    public static int material_textinput_timepicker = 0x7f0d0438;

    public static int material_time_chip = 0x7f0d0439;

    public static int material_time_input = 0x7f0d043a;

    public static int material_timepicker = 0x7f0d043b;

    public static int material_timepicker_dialog = 0x7f0d043c;

    public static int material_timepicker_textinput_display = 0x7f0d043d;

    public static int mtrl_alert_dialog = 0x7f0d0491;

    public static int mtrl_alert_dialog_actions = 0x7f0d0492;

    public static int mtrl_alert_dialog_title = 0x7f0d0493;

    public static int mtrl_alert_select_dialog_item = 0x7f0d0494;

    public static int mtrl_alert_select_dialog_multichoice = 0x7f0d0495;

    public static int mtrl_alert_select_dialog_singlechoice = 0x7f0d0496;

    public static int mtrl_calendar_day = 0x7f0d0497;

    public static int mtrl_calendar_day_of_week = 0x7f0d0498;

    public static int mtrl_calendar_days_of_week = 0x7f0d0499;

    public static int mtrl_calendar_horizontal = 0x7f0d049a;

    public static int mtrl_calendar_month = 0x7f0d049b;

    public static int mtrl_calendar_month_labeled = 0x7f0d049c;

    public static int mtrl_calendar_month_navigation = 0x7f0d049d;

    public static int mtrl_calendar_months = 0x7f0d049e;

    public static int mtrl_calendar_vertical = 0x7f0d049f;

    public static int mtrl_calendar_year = 0x7f0d04a0;

    public static int mtrl_layout_snackbar = 0x7f0d04a1;

    public static int mtrl_layout_snackbar_include = 0x7f0d04a2;

    public static int mtrl_navigation_rail_item = 0x7f0d04a3;

    public static int mtrl_picker_actions = 0x7f0d04a4;

    public static int mtrl_picker_dialog = 0x7f0d04a5;

    public static int mtrl_picker_fullscreen = 0x7f0d04a6;

    public static int mtrl_picker_header_dialog = 0x7f0d04a7;

    public static int mtrl_picker_header_fullscreen = 0x7f0d04a8;

    public static int mtrl_picker_header_selection_text = 0x7f0d04a9;

    public static int mtrl_picker_header_title_text = 0x7f0d04aa;

    public static int mtrl_picker_header_toggle = 0x7f0d04ab;

    public static int mtrl_picker_text_input_date = 0x7f0d04ac;

    public static int mtrl_picker_text_input_date_range = 0x7f0d04ad;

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

    public static int permission_dialog = 0x7f0d04bd;

    public static int poppupwindow_citypicker = 0x7f0d04be;

    public static int popupwindow_bank_list = 0x7f0d04bf;

    public static int popupwindow_photo_selector = 0x7f0d04c0;

    public static int popupwindow_progress = 0x7f0d04c1;

    public static int push_big_noti_layout = 0x7f0d04c2;

    public static int push_expandable_big_image_notification = 0x7f0d04c3;

    public static int push_expandable_big_text_notification = 0x7f0d04c4;

    public static int push_pure_pic_notification_f6 = 0x7f0d04c5;

    public static int push_pure_pic_notification_f7 = 0x7f0d04c6;

    public static int push_pure_pic_notification_f8 = 0x7f0d04c7;

    public static int push_pure_pic_notification_f9 = 0x7f0d04c8;

    public static int push_pure_pic_notification_f9_275 = 0x7f0d04c9;

    public static int select_dialog_item_material = 0x7f0d04ca;

    public static int select_dialog_multichoice_material = 0x7f0d04cb;

    public static int select_dialog_singlechoice_material = 0x7f0d04cc;

    public static int sensors_analytics_debug_mode_dialog_content = 0x7f0d04cd;

    public static int sensors_analytics_dialog_loading = 0x7f0d04ce;

    public static int sensors_analytics_verification_code = 0x7f0d04cf;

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

    public static int spider_guide_bubble_view_main = 0x7f0d0563;

    public static int spider_permission_dialog_permission_request_intent = 0x7f0d0564;

    public static int spider_preview_image_item_provider = 0x7f0d0565;

    public static int spider_preview_image_view = 0x7f0d0566;

    public static int spider_toast_inner_view = 0x7f0d0567;

    public static int spider_ui_common_state_view = 0x7f0d0568;

    public static int spider_ui_custom_state_view = 0x7f0d0569;

    public static int spider_ui_custom_view_pager2 = 0x7f0d056a;

    public static int spider_ui_dynamic_emoji = 0x7f0d056b;

    public static int spider_ui_dynamic_emoji_item = 0x7f0d056c;

    public static int spider_ui_dynamic_emoji_pager = 0x7f0d056d;

    public static int spider_ui_dynamic_emoji_tab_view = 0x7f0d056e;

    public static int spider_ui_dynamic_emoji_view = 0x7f0d056f;

    public static int srl_classics_footer = 0x7f0d05bb;

    public static int srl_classics_header = 0x7f0d05bc;

    public static int stage = 0x7f0d05bd;

    public static int support_simple_spinner_dropdown_item = 0x7f0d05be;

    public static int test_action_chip = 0x7f0d05bf;

    public static int test_chip_zero_corner_radius = 0x7f0d05c0;

    public static int test_design_checkbox = 0x7f0d05c1;

    public static int test_design_radiobutton = 0x7f0d05c2;

    public static int test_navigation_bar_item_layout = 0x7f0d05c3;

    public static int test_reflow_chipgroup = 0x7f0d05c4;

    public static int test_toolbar = 0x7f0d05c5;

    public static int test_toolbar_custom_background = 0x7f0d05c6;

    public static int test_toolbar_elevation = 0x7f0d05c7;

    public static int test_toolbar_surface = 0x7f0d05c8;

    public static int text_view_with_line_height_from_appearance = 0x7f0d05c9;

    public static int text_view_with_line_height_from_layout = 0x7f0d05ca;

    public static int text_view_with_line_height_from_style = 0x7f0d05cb;

    public static int text_view_with_theme_line_height = 0x7f0d05cc;

    public static int text_view_without_line_height = 0x7f0d05cd;

    public static int view_dolphin_round_countdown = 0x7f0d061f;

    public static int view_dolphin_round_info = 0x7f0d0620;

    public static int view_dolphin_round_phase_announce = 0x7f0d0621;

    public static int view_dolphin_round_scorer_seats = 0x7f0d0622;

    public static int view_dolphin_round_song_info = 0x7f0d0623;

    public static int view_dolphin_round_team = 0x7f0d0624;

    public static int view_stub_notice = 0x7f0d062a;

    public static int window_folder = 0x7f0d062c;

    private layout() {
    }
  }
}
