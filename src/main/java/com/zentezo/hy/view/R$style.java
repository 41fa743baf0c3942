/*
 * Maps each style name to an int value through one public static field per name, so other code can
 * read a value as R$style.Name. The class holds no logic. Its only run-time behaviour is that all
 * the initializers run, in the order written, the first time any field is read or written. That is
 * because no field is final, so no read is folded into the calling code when it is compiled. The
 * order of fields in the text and the order of their values differ in many places, and the values
 * skip numbers here and there. No code should therefore work out one field's value from a
 * neighbour's.
 */
package com.zentezo.hy.view;

/**
 * Declared final and given only a private constructor, so the type can be neither subclassed nor
 * instantiated, and its fields are reached only through the class name. The dollar sign belongs to
 * this top-level class's own name, so source code writes R$style.Field, not a nested-type path.
 */
public final class R$style {
    /**
     * Every field in this class is public, static and not final. Any code can read it, and an
     * assignment anywhere would change the value every later reader sees. Because it is not a
     * constant expression, it cannot be used as a switch case label or an annotation element
     * value. 2131886080 is the smallest value in the table; every other field holds a larger one.
     */
    public static int AlertDialog_AppCompat = 2131886080;
    public static int AlertDialog_AppCompat_Light = 2131886081;
    public static int AndroidThemeColorAccentYellow = 2131886082;
    public static int Animation_AppCompat_Dialog = 2131886083;
    public static int Animation_AppCompat_DropDownUp = 2131886084;
    public static int Animation_AppCompat_Tooltip = 2131886085;
    public static int Animation_Design_BottomSheetDialog = 2131886086;
    public static int Animation_MaterialComponents_BottomSheetDialog = 2131886087;
    public static int AppBaseTheme = 2131886088;
    public static int AppNoTitleTheme = 2131886089;
    /**
     * The value jumps from 2131886089 on the line above to 2131886091 here, and no field in this
     * class holds 2131886090. Values therefore do not form a dense run, and a value cannot be
     * found by adding a line offset to a neighbour's.
     */
    public static int AppNoTitleTheme_transparent = 2131886091;
    public static int AppTheme = 2131886092;
    public static int AppTheme_Base = 2131886093;
    public static int AuthAppNoTitleTheme = 2131886094;
    public static int AuthAppNoTitleTheme_transparent = 2131886095;
    public static int AuthenticationAppBaseTheme = 2131886096;
    public static int AuthenticationAppNoTitleTheme = 2131886097;
    public static int AuthenticationBaseInputStyle = 2131886098;
    public static int AuthenticationCommonButtonNormal = 2131886099;
    public static int AuthenticationCommonDialog = 2131886100;
    public static int AuthenticationDialog2Msg = 2131886101;
    public static int AuthenticationDialog2NegativeButton = 2131886102;
    public static int AuthenticationDialog2PositiveButton = 2131886103;
    public static int AuthenticationDialog2Title = 2131886104;
    public static int AuthenticationDialogBtnTextStyle = 2131886105;
    public static int AuthenticationDialogStyle = 2131886106;
    public static int AuthenticationInputSearchStyle = 2131886107;
    public static int AuthenticationPopThemeIntroStyle = 2131886108;
    public static int AuthenticationTransparent = 2131886109;
    public static int Base_AlertDialog_AppCompat = 2131886110;
    public static int Base_AlertDialog_AppCompat_Light = 2131886111;
    public static int Base_Animation_AppCompat_Dialog = 2131886112;
    public static int Base_Animation_AppCompat_DropDownUp = 2131886113;
    public static int Base_Animation_AppCompat_Tooltip = 2131886114;
    public static int Base_CardView = 2131886115;
    /**
     * Placed before Base_DialogWindowTitle_AppCompat, yet it holds the larger value: 2131886117
     * here against 2131886116 on the next line. Textual position and value order disagree even
     * between adjacent fields.
     */
    public static int Base_DialogWindowTitleBackground_AppCompat = 2131886117;
    public static int Base_DialogWindowTitle_AppCompat = 2131886116;
    /**
     * Sits among values near 2131886118 but holds 2131886330. Numerically its neighbour is
     * Base_Translucent, further down with 2131886331, so a scan that expects values to rise line
     * by line would misplace this field.
     */
    public static int Base_Input_Style = 2131886330;
    public static int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 2131886118;
    public static int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 2131886119;
    public static int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 2131886120;
    public static int Base_TextAppearance_AppCompat = 2131886121;
    public static int Base_TextAppearance_AppCompat_Body1 = 2131886122;
    public static int Base_TextAppearance_AppCompat_Body2 = 2131886123;
    public static int Base_TextAppearance_AppCompat_Button = 2131886124;
    public static int Base_TextAppearance_AppCompat_Caption = 2131886125;
    public static int Base_TextAppearance_AppCompat_Display1 = 2131886126;
    public static int Base_TextAppearance_AppCompat_Display2 = 2131886127;
    public static int Base_TextAppearance_AppCompat_Display3 = 2131886128;
    public static int Base_TextAppearance_AppCompat_Display4 = 2131886129;
    public static int Base_TextAppearance_AppCompat_Headline = 2131886130;
    public static int Base_TextAppearance_AppCompat_Inverse = 2131886131;
    public static int Base_TextAppearance_AppCompat_Large = 2131886132;
    public static int Base_TextAppearance_AppCompat_Large_Inverse = 2131886133;
    public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131886134;
    public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131886135;
    public static int Base_TextAppearance_AppCompat_Medium = 2131886136;
    public static int Base_TextAppearance_AppCompat_Medium_Inverse = 2131886137;
    public static int Base_TextAppearance_AppCompat_Menu = 2131886138;
    public static int Base_TextAppearance_AppCompat_SearchResult = 2131886139;
    public static int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131886140;
    public static int Base_TextAppearance_AppCompat_SearchResult_Title = 2131886141;
    public static int Base_TextAppearance_AppCompat_Small = 2131886142;
    public static int Base_TextAppearance_AppCompat_Small_Inverse = 2131886143;
    public static int Base_TextAppearance_AppCompat_Subhead = 2131886144;
    public static int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131886145;
    public static int Base_TextAppearance_AppCompat_Title = 2131886146;
    public static int Base_TextAppearance_AppCompat_Title_Inverse = 2131886147;
    public static int Base_TextAppearance_AppCompat_Tooltip = 2131886148;
    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131886149;
    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131886150;
    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131886151;
    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131886152;
    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131886153;
    public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131886154;
    public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131886155;
    public static int Base_TextAppearance_AppCompat_Widget_Button = 2131886156;
    public static int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131886157;
    public static int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2131886158;
    public static int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131886159;
    public static int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131886160;
    public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131886161;
    public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131886162;
    public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131886163;
    public static int Base_TextAppearance_AppCompat_Widget_Switch = 2131886164;
    public static int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131886165;
    public static int Base_TextAppearance_MaterialComponents_Badge = 2131886166;
    public static int Base_TextAppearance_MaterialComponents_Button = 2131886167;
    public static int Base_TextAppearance_MaterialComponents_Headline6 = 2131886168;
    public static int Base_TextAppearance_MaterialComponents_Subtitle2 = 2131886169;
    public static int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131886170;
    public static int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131886171;
    public static int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131886172;
    /**
     * The Base_ThemeOverlay group, 2131886206 through 2131886217, is written before the Base_Theme
     * group that follows. That group holds the lower values 2131886173 through 2131886205, so a
     * whole block can sit out of value order, not only single fields.
     */
    public static int Base_ThemeOverlay_AppCompat = 2131886206;
    public static int Base_ThemeOverlay_AppCompat_ActionBar = 2131886207;
    public static int Base_ThemeOverlay_AppCompat_Dark = 2131886208;
    public static int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131886209;
    public static int Base_ThemeOverlay_AppCompat_Dialog = 2131886210;
    public static int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2131886211;
    public static int Base_ThemeOverlay_AppCompat_Light = 2131886212;
    public static int Base_ThemeOverlay_MaterialComponents_Dialog = 2131886213;
    public static int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131886214;
    public static int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2131886215;
    public static int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2131886216;
    public static int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131886217;
    public static int Base_Theme_AppCompat = 2131886173;
    public static int Base_Theme_AppCompat_CompactMenu = 2131886174;
    public static int Base_Theme_AppCompat_Dialog = 2131886175;
    /**
     * 2131886179 appears here, ahead of 2131886176, 2131886177 and 2131886178 on the next three
     * lines. Within one name family the DialogWhenLarge entry holds the highest value but is not
     * written last; the same pattern recurs in the Light, MaterialComponents and Light
     * MaterialComponents families below.
     */
    public static int Base_Theme_AppCompat_DialogWhenLarge = 2131886179;
    public static int Base_Theme_AppCompat_Dialog_Alert = 2131886176;
    public static int Base_Theme_AppCompat_Dialog_FixedSize = 2131886177;
    public static int Base_Theme_AppCompat_Dialog_MinWidth = 2131886178;
    public static int Base_Theme_AppCompat_Light = 2131886180;
    public static int Base_Theme_AppCompat_Light_DarkActionBar = 2131886181;
    public static int Base_Theme_AppCompat_Light_Dialog = 2131886182;
    public static int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131886186;
    public static int Base_Theme_AppCompat_Light_Dialog_Alert = 2131886183;
    public static int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131886184;
    public static int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131886185;
    public static int Base_Theme_MaterialComponents = 2131886187;
    public static int Base_Theme_MaterialComponents_Bridge = 2131886188;
    public static int Base_Theme_MaterialComponents_CompactMenu = 2131886189;
    public static int Base_Theme_MaterialComponents_Dialog = 2131886190;
    public static int Base_Theme_MaterialComponents_DialogWhenLarge = 2131886195;
    public static int Base_Theme_MaterialComponents_Dialog_Alert = 2131886191;
    public static int Base_Theme_MaterialComponents_Dialog_Bridge = 2131886192;
    public static int Base_Theme_MaterialComponents_Dialog_FixedSize = 2131886193;
    public static int Base_Theme_MaterialComponents_Dialog_MinWidth = 2131886194;
    public static int Base_Theme_MaterialComponents_Light = 2131886196;
    public static int Base_Theme_MaterialComponents_Light_Bridge = 2131886197;
    public static int Base_Theme_MaterialComponents_Light_DarkActionBar = 2131886198;
    public static int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131886199;
    public static int Base_Theme_MaterialComponents_Light_Dialog = 2131886200;
    public static int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2131886205;
    public static int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2131886201;
    public static int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 2131886202;
    public static int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2131886203;
    public static int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2131886204;
    /**
     * 2131886331 follows Base_Input_Style's 2131886330 in value, but sits between the Base_Theme
     * and Base_V14 groups in the text. Its value is far from both neighbours, 2131886204 above and
     * 2131886227 below.
     */
    public static int Base_Translucent = 2131886331;
    /**
     * The Base_V14 ThemeOverlay entries hold 2131886227 to 2131886230, while the Base_V14 Theme
     * entries after them hold 2131886218 to 2131886226. As with the unversioned Base groups, the
     * overlay block comes first in the text but last in value.
     */
    public static int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 2131886227;
    public static int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2131886228;
    public static int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131886229;
    public static int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131886230;
    public static int Base_V14_Theme_MaterialComponents = 2131886218;
    public static int Base_V14_Theme_MaterialComponents_Bridge = 2131886219;
    public static int Base_V14_Theme_MaterialComponents_Dialog = 2131886220;
    public static int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 2131886221;
    public static int Base_V14_Theme_MaterialComponents_Light = 2131886222;
    public static int Base_V14_Theme_MaterialComponents_Light_Bridge = 2131886223;
    public static int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131886224;
    public static int Base_V14_Theme_MaterialComponents_Light_Dialog = 2131886225;
    public static int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 2131886226;
    /**
     * The Base_V21 group repeats the same layout. Its two ThemeOverlay entries, 2131886239 and
     * 2131886240, are written before the Theme entries numbered 2131886231 to 2131886238.
     */
    public static int Base_V21_ThemeOverlay_AppCompat_Dialog = 2131886239;
    public static int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 2131886240;
    public static int Base_V21_Theme_AppCompat = 2131886231;
    public static int Base_V21_Theme_AppCompat_Dialog = 2131886232;
    public static int Base_V21_Theme_AppCompat_Light = 2131886233;
    public static int Base_V21_Theme_AppCompat_Light_Dialog = 2131886234;
    public static int Base_V21_Theme_MaterialComponents = 2131886235;
    public static int Base_V21_Theme_MaterialComponents_Dialog = 2131886236;
    public static int Base_V21_Theme_MaterialComponents_Light = 2131886237;
    public static int Base_V21_Theme_MaterialComponents_Light_Dialog = 2131886238;
    public static int Base_V22_Theme_AppCompat = 2131886241;
    public static int Base_V22_Theme_AppCompat_Light = 2131886242;
    public static int Base_V23_Theme_AppCompat = 2131886243;
    public static int Base_V23_Theme_AppCompat_Light = 2131886244;
    public static int Base_V26_Theme_AppCompat = 2131886245;
    public static int Base_V26_Theme_AppCompat_Light = 2131886246;
    public static int Base_V26_Widget_AppCompat_Toolbar = 2131886247;
    public static int Base_V28_Theme_AppCompat = 2131886248;
    public static int Base_V28_Theme_AppCompat_Light = 2131886249;
    /**
     * Base_V7_ThemeOverlay_AppCompat_Dialog holds 2131886254, above the four Base_V7 Theme entries
     * that follow with 2131886250 to 2131886253. It is then followed by 2131886255 on the
     * AutoCompleteTextView line, so value order resumes only after the theme block.
     */
    public static int Base_V7_ThemeOverlay_AppCompat_Dialog = 2131886254;
    public static int Base_V7_Theme_AppCompat = 2131886250;
    public static int Base_V7_Theme_AppCompat_Dialog = 2131886251;
    public static int Base_V7_Theme_AppCompat_Light = 2131886252;
    public static int Base_V7_Theme_AppCompat_Light_Dialog = 2131886253;
    public static int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131886255;
    public static int Base_V7_Widget_AppCompat_EditText = 2131886256;
    public static int Base_V7_Widget_AppCompat_Toolbar = 2131886257;
    public static int Base_Widget_AppCompat_ActionBar = 2131886258;
    public static int Base_Widget_AppCompat_ActionBar_Solid = 2131886259;
    public static int Base_Widget_AppCompat_ActionBar_TabBar = 2131886260;
    public static int Base_Widget_AppCompat_ActionBar_TabText = 2131886261;
    public static int Base_Widget_AppCompat_ActionBar_TabView = 2131886262;
    public static int Base_Widget_AppCompat_ActionButton = 2131886263;
    public static int Base_Widget_AppCompat_ActionButton_CloseMode = 2131886264;
    public static int Base_Widget_AppCompat_ActionButton_Overflow = 2131886265;
    public static int Base_Widget_AppCompat_ActionMode = 2131886266;
    public static int Base_Widget_AppCompat_ActivityChooserView = 2131886267;
    public static int Base_Widget_AppCompat_AutoCompleteTextView = 2131886268;
    public static int Base_Widget_AppCompat_Button = 2131886269;
    /**
     * ButtonBar holds 2131886275 and its AlertDialog variant 2131886276. They are written before
     * the Button_Borderless to Button_Small entries, which hold the lower values 2131886270 to
     * 2131886274.
     */
    public static int Base_Widget_AppCompat_ButtonBar = 2131886275;
    public static int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131886276;
    public static int Base_Widget_AppCompat_Button_Borderless = 2131886270;
    public static int Base_Widget_AppCompat_Button_Borderless_Colored = 2131886271;
    public static int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131886272;
    public static int Base_Widget_AppCompat_Button_Colored = 2131886273;
    public static int Base_Widget_AppCompat_Button_Small = 2131886274;
    public static int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131886277;
    public static int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131886278;
    public static int Base_Widget_AppCompat_CompoundButton_Switch = 2131886279;
    public static int Base_Widget_AppCompat_DrawerArrowToggle = 2131886280;
    public static int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131886281;
    public static int Base_Widget_AppCompat_DropDownItem_Spinner = 2131886282;
    public static int Base_Widget_AppCompat_EditText = 2131886283;
    public static int Base_Widget_AppCompat_ImageButton = 2131886284;
    public static int Base_Widget_AppCompat_Light_ActionBar = 2131886285;
    public static int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131886286;
    public static int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131886287;
    public static int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131886288;
    public static int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131886289;
    public static int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131886290;
    public static int Base_Widget_AppCompat_Light_PopupMenu = 2131886291;
    public static int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131886292;
    public static int Base_Widget_AppCompat_ListMenuView = 2131886293;
    public static int Base_Widget_AppCompat_ListPopupWindow = 2131886294;
    public static int Base_Widget_AppCompat_ListView = 2131886295;
    public static int Base_Widget_AppCompat_ListView_DropDown = 2131886296;
    public static int Base_Widget_AppCompat_ListView_Menu = 2131886297;
    public static int Base_Widget_AppCompat_PopupMenu = 2131886298;
    public static int Base_Widget_AppCompat_PopupMenu_Overflow = 2131886299;
    public static int Base_Widget_AppCompat_PopupWindow = 2131886300;
    public static int Base_Widget_AppCompat_ProgressBar = 2131886301;
    public static int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131886302;
    public static int Base_Widget_AppCompat_RatingBar = 2131886303;
    public static int Base_Widget_AppCompat_RatingBar_Indicator = 2131886304;
    public static int Base_Widget_AppCompat_RatingBar_Small = 2131886305;
    public static int Base_Widget_AppCompat_SearchView = 2131886306;
    public static int Base_Widget_AppCompat_SearchView_ActionBar = 2131886307;
    public static int Base_Widget_AppCompat_SeekBar = 2131886308;
    public static int Base_Widget_AppCompat_SeekBar_Discrete = 2131886309;
    public static int Base_Widget_AppCompat_Spinner = 2131886310;
    public static int Base_Widget_AppCompat_Spinner_Underlined = 2131886311;
    public static int Base_Widget_AppCompat_TextView = 2131886312;
    public static int Base_Widget_AppCompat_TextView_SpinnerItem = 2131886313;
    public static int Base_Widget_AppCompat_Toolbar = 2131886314;
    public static int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131886315;
    public static int Base_Widget_Design_TabLayout = 2131886316;
    public static int Base_Widget_MaterialComponents_AutoCompleteTextView = 2131886317;
    public static int Base_Widget_MaterialComponents_CheckedTextView = 2131886318;
    public static int Base_Widget_MaterialComponents_Chip = 2131886319;
    public static int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 2131886320;
    public static int Base_Widget_MaterialComponents_PopupMenu = 2131886321;
    public static int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 2131886322;
    public static int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2131886323;
    public static int Base_Widget_MaterialComponents_PopupMenu_Overflow = 2131886324;
    public static int Base_Widget_MaterialComponents_Slider = 2131886325;
    public static int Base_Widget_MaterialComponents_Snackbar = 2131886326;
    public static int Base_Widget_MaterialComponents_TextInputEditText = 2131886327;
    public static int Base_Widget_MaterialComponents_TextInputLayout = 2131886328;
    public static int Base_Widget_MaterialComponents_TextView = 2131886329;
    /**
     * From here the values rise by one per line, 2131886332, 2131886333, 2131886334, then skip
     * 2131886335 before the value on the BtnRoundBorderRed line. No field in this class holds that
     * skipped value.
     */
    public static int BasicImagePreviewTheme = 2131886332;
    public static int BottomDialogTheme = 2131886333;
    public static int BtnRadiusBorderRed = 2131886334;
    public static int BtnRoundBorderRed = 2131886336;
    public static int Button_Normal_Common = 2131886337;
    public static int Button_Shadow_Common = 2131886338;
    public static int CardView = 2131886339;
    public static int CardView_Dark = 2131886340;
    public static int CardView_Light = 2131886341;
    public static int CashierActivityTheme = 2131886342;
    public static int CashierBottomDialog = 2131886343;
    public static int CashierBottomDialog_Animation = 2131886344;
    public static int CashierLoadingDialog = 2131886345;
    public static int ClubToolbar = 2131886346;
    /**
     * This entry and the next two hold 2131886347, 2131886348 and 2131886349, and they are written
     * before CommonDialog with 2131886350. In plain character order an underscore sorts after
     * uppercase letters, so the text does not follow a simple character sort. A maintainer cannot
     * rely on one to decide where a new field goes.
     */
    public static int Common_AppBaseTheme_transparent = 2131886347;
    public static int Common_AppNoTitleTheme_transparent = 2131886348;
    public static int Common_HalfScreenPageTheme = 2131886349;
    public static int CommonDialog = 2131886350;
    public static int CommonDialogNoBackground = 2131886351;
    public static int CommonDialogNoTitle = 2131886352;
    public static int CommonExitScaleDialog = 2131886353;
    public static int CommonIconFont = 2131886354;
    public static int CommonLoadingDialog = 2131886355;
    public static int CommonProgressBarVoiceListenWidget = 2131886356;
    public static int CommonScaledDialog = 2131886357;
    public static int CommonUnifyDialog = 2131886358;
    public static int CustomBottomSheetDialogTheme = 2131886359;
    public static int DTFOcrTheme = 2131886360;
    public static int Dialog2_Msg = 2131886361;
    public static int Dialog2_NegativeButton = 2131886362;
    public static int Dialog2_PositiveButton = 2131886363;
    public static int Dialog2_Title = 2131886364;
    public static int Dialog2_btn_text_style = 2131886365;
    public static int Dialog3_Title = 2131886366;
    public static int DialogWindowTheme = 2131886367;
    public static int Dialog_Fullscreen = 2131886368;
    public static int Dialog_Msg = 2131886369;
    public static int Dialog_NegativeButton = 2131886370;
    public static int Dialog_Permission = 2131886371;
    public static int Dialog_Permission_Msg = 2131886372;
    public static int Dialog_Permission_PositiveButton = 2131886373;
    public static int Dialog_Permission_Title = 2131886374;
    public static int Dialog_PositiveButton = 2131886375;
    public static int Dialog_Title = 2131886376;
    public static int Dialog_photo_viewer = 2131886377;
    public static int Dialog_upload = 2131886378;
    public static int DtfToygerAppTheme = 2131886379;
    public static int DtfToygerLoadingAppTheme = 2131886380;
    public static int EdgeToEdgeFloatingDialogTheme = 2131886381;
    public static int EdgeToEdgeFloatingDialogWindowTheme = 2131886382;
    public static int EditTextStyle = 2131886383;
    public static int EmptyTheme = 2131886384;
    public static int EnlargeDialogTheme = 2131886385;
    public static int FDogAppNoTitleTheme_transparent = 2131886386;
    public static int FDogCommonDialog = 2131886387;
    public static int FDogDialog2_Msg = 2131886388;
    public static int FDogDialog2_NegativeButton = 2131886389;
    public static int FDogDialog2_PositiveButton = 2131886390;
    public static int FDogDialog2_Title = 2131886391;
    public static int FDogTheme_AppCompat_Light_NoActionBar_FullScreen = 2131886392;
    public static int FloatingDialogTheme = 2131886393;
    public static int FloatingDialogWindowTheme = 2131886394;
    public static int GreenButton = 2131886395;
    public static int GtOneLoginDialogTheme = 2131886396;
    public static int GtOneLoginTheme = 2131886397;
    public static int Guide_Floating = 2131886398;
    public static int HomePageMatchDialog = 2131886399;
    /**
     * The value moves from 2131886399 on the line above to 2131886401 here. 2131886400 is held by
     * no field in this class.
     */
    public static int HorizonLine = 2131886401;
    public static int HorizonLine_MarginLeft16 = 2131886402;
    public static int HorizonLine_MarginLeftRight16 = 2131886403;
    public static int Input_Chat = 2131886404;
    public static int Input_Common = 2131886405;
    public static int Input_Search = 2131886406;
    public static int LZSAppTheme = 2131886407;
    public static int LineStyle = 2131886408;
    public static int LiveFinishDialog = 2131886409;
    /**
     * The value skips from 2131886409 on the previous line to 2131886414 here. The four values in
     * between are held by no field in this class.
     */
    public static int Lizhi_Red = 2131886414;
    public static int LzCommonDialogStyle = 2131886415;
    public static int MaterialAlertDialog_MaterialComponents = 2131886416;
    public static int MaterialAlertDialog_MaterialComponents_Body_Text = 2131886417;
    public static int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 2131886418;
    public static int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 2131886419;
    public static int MaterialAlertDialog_MaterialComponents_Title_Icon = 2131886420;
    public static int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 2131886421;
    public static int MaterialAlertDialog_MaterialComponents_Title_Panel = 2131886422;
    public static int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 2131886423;
    public static int MaterialAlertDialog_MaterialComponents_Title_Text = 2131886424;
    public static int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 2131886425;
    /**
     * Values step from 2131886425 on the line above to 2131886428 here. 2131886426 and 2131886427
     * appear nowhere in the table.
     */
    public static int MyToolbar = 2131886428;
    public static int NewLabelDialogNoTitle = 2131886429;
    public static int NormalButton = 2131886430;
    public static int NormalDialogTheme = 2131886431;
    public static int Permission = 2131886432;
    public static int Permission_Theme = 2131886433;
    public static int Platform_AppCompat = 2131886434;
    public static int Platform_AppCompat_Light = 2131886435;
    public static int Platform_MaterialComponents = 2131886436;
    public static int Platform_MaterialComponents_Dialog = 2131886437;
    public static int Platform_MaterialComponents_Light = 2131886438;
    public static int Platform_MaterialComponents_Light_Dialog = 2131886439;
    public static int Platform_ThemeOverlay_AppCompat = 2131886440;
    public static int Platform_ThemeOverlay_AppCompat_Dark = 2131886441;
    public static int Platform_ThemeOverlay_AppCompat_Light = 2131886442;
    public static int Platform_V21_AppCompat = 2131886443;
    public static int Platform_V21_AppCompat_Light = 2131886444;
    public static int Platform_V25_AppCompat = 2131886445;
    public static int Platform_V25_AppCompat_Light = 2131886446;
    public static int Platform_Widget_AppCompat_Spinner = 2131886447;
    public static int PopWindowBottomFade = 2131886448;
    public static int PopupwindowBottomStyle = 2131886449;
    public static int PopupwindowRightStyle = 2131886450;
    public static int ProgressBarStyle = 2131886451;
    public static int QQAppBaseTheme = 2131886452;
    public static int QQAppNoTitleTheme = 2131886453;
    public static int QQAppNoTitleTheme_transparent = 2131886454;
    public static int QQTheme_TransparentActivity = 2131886455;
    public static int RightArrowStyle = 2131886456;
    public static int RtlOverlay_DialogWindowTitle_AppCompat = 2131886457;
    public static int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131886458;
    public static int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131886459;
    public static int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131886460;
    public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131886461;
    public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2131886462;
    public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2131886463;
    public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131886464;
    public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2131886465;
    public static int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131886471;
    public static int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131886466;
    public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131886467;
    public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131886468;
    public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131886469;
    public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131886470;
    public static int RtlUnderlay_Widget_AppCompat_ActionButton = 2131886472;
    public static int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131886473;
    public static int SettingItemTitle = 2131886474;
    public static int Settings_Button_Text1 = 2131886475;
    public static int ShapeAppearance_MaterialComponents = 2131886476;
    public static int ShapeAppearance_MaterialComponents_LargeComponent = 2131886477;
    public static int ShapeAppearance_MaterialComponents_MediumComponent = 2131886478;
    public static int ShapeAppearance_MaterialComponents_SmallComponent = 2131886479;
    public static int ShapeAppearance_MaterialComponents_Test = 2131886480;
    public static int ShapeAppearance_MaterialComponents_Tooltip = 2131886481;
    public static int ShapeAppearanceOverlay = 2131886482;
    public static int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 2131886483;
    public static int ShapeAppearanceOverlay_BottomRightCut = 2131886484;
    public static int ShapeAppearanceOverlay_Cut = 2131886485;
    public static int ShapeAppearanceOverlay_DifferentCornerSize = 2131886486;
    public static int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 2131886487;
    public static int ShapeAppearanceOverlay_MaterialComponents_Chip = 2131886488;
    public static int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 2131886489;
    public static int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 2131886490;
    public static int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2131886491;
    public static int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 2131886492;
    public static int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 2131886493;
    public static int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 2131886494;
    public static int ShapeAppearanceOverlay_TopLeftCut = 2131886495;
    public static int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 2131886496;
    public static int SmartRefreshStyle = 2131886497;
    /**
     * Follows 2131886497 with 2131886499, leaving 2131886498 to no field. After this the next ten
     * lines rise by exactly one each, up to 2131886509.
     */
    public static int SpiderDialogActionSheetDialogTheme = 2131886499;
    public static int SpiderDialogCommonDialogStyle = 2131886500;
    public static int SpiderDialogCommonLoadingDialog = 2131886501;
    public static int SpiderDialogDatePickerViewScaleAnim = 2131886502;
    public static int SpiderDialogPopWindowBottomFade = 2131886503;
    public static int SpiderPermissionEffectDialogTheme = 2131886504;
    public static int SpiderPermissionEffectDialogTheme_Top = 2131886505;
    public static int SpiderUiEffectDialogTheme = 2131886506;
    public static int SpiderUiEffectDialogTheme_Bottom = 2131886507;
    public static int SpiderUiEffectDialogTheme_Center = 2131886508;
    public static int SpiderUiEffectDialogTheme_Top = 2131886509;
    public static int StyledScrollerTextAppearance = 2131886510;
    /**
     * The four TestStyle and two TestTheme entries hold 2131886516 to 2131886521. The Test_
     * entries written after them hold the lower values 2131886511 to 2131886515, so here too a
     * textually later block carries smaller values.
     */
    public static int TestStyleWithLineHeight = 2131886516;
    public static int TestStyleWithLineHeightAppearance = 2131886517;
    public static int TestStyleWithThemeLineHeightAttribute = 2131886518;
    public static int TestStyleWithoutLineHeight = 2131886519;
    public static int TestThemeWithLineHeight = 2131886520;
    public static int TestThemeWithLineHeightDisabled = 2131886521;
    public static int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2131886511;
    public static int Test_Theme_MaterialComponents_MaterialCalendar = 2131886512;
    public static int Test_Widget_MaterialComponents_MaterialCalendar = 2131886513;
    public static int Test_Widget_MaterialComponents_MaterialCalendar_Day = 2131886514;
    public static int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2131886515;
    public static int TextAppearance_AppCompat = 2131886522;
    public static int TextAppearance_AppCompat_Body1 = 2131886523;
    public static int TextAppearance_AppCompat_Body2 = 2131886524;
    public static int TextAppearance_AppCompat_Button = 2131886525;
    public static int TextAppearance_AppCompat_Caption = 2131886526;
    public static int TextAppearance_AppCompat_Display1 = 2131886527;
    public static int TextAppearance_AppCompat_Display2 = 2131886528;
    public static int TextAppearance_AppCompat_Display3 = 2131886529;
    public static int TextAppearance_AppCompat_Display4 = 2131886530;
    public static int TextAppearance_AppCompat_Headline = 2131886531;
    public static int TextAppearance_AppCompat_Inverse = 2131886532;
    public static int TextAppearance_AppCompat_Large = 2131886533;
    public static int TextAppearance_AppCompat_Large_Inverse = 2131886534;
    public static int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131886535;
    public static int TextAppearance_AppCompat_Light_SearchResult_Title = 2131886536;
    public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131886537;
    public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131886538;
    public static int TextAppearance_AppCompat_Medium = 2131886539;
    public static int TextAppearance_AppCompat_Medium_Inverse = 2131886540;
    public static int TextAppearance_AppCompat_Menu = 2131886541;
    public static int TextAppearance_AppCompat_SearchResult_Subtitle = 2131886542;
    public static int TextAppearance_AppCompat_SearchResult_Title = 2131886543;
    public static int TextAppearance_AppCompat_Small = 2131886544;
    public static int TextAppearance_AppCompat_Small_Inverse = 2131886545;
    public static int TextAppearance_AppCompat_Subhead = 2131886546;
    public static int TextAppearance_AppCompat_Subhead_Inverse = 2131886547;
    public static int TextAppearance_AppCompat_Title = 2131886548;
    public static int TextAppearance_AppCompat_Title_Inverse = 2131886549;
    public static int TextAppearance_AppCompat_Tooltip = 2131886550;
    public static int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131886551;
    public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131886552;
    public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131886553;
    public static int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131886554;
    public static int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131886555;
    public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131886556;
    public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131886557;
    public static int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131886558;
    public static int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131886559;
    public static int TextAppearance_AppCompat_Widget_Button = 2131886560;
    public static int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131886561;
    public static int TextAppearance_AppCompat_Widget_Button_Colored = 2131886562;
    public static int TextAppearance_AppCompat_Widget_Button_Inverse = 2131886563;
    public static int TextAppearance_AppCompat_Widget_DropDownItem = 2131886564;
    public static int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131886565;
    public static int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131886566;
    public static int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131886567;
    public static int TextAppearance_AppCompat_Widget_Switch = 2131886568;
    public static int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131886569;
    public static int TextAppearance_Compat_Notification = 2131886570;
    public static int TextAppearance_Compat_Notification_Info = 2131886571;
    public static int TextAppearance_Compat_Notification_Info_Media = 2131886572;
    public static int TextAppearance_Compat_Notification_Line2 = 2131886573;
    public static int TextAppearance_Compat_Notification_Line2_Media = 2131886574;
    public static int TextAppearance_Compat_Notification_Media = 2131886575;
    public static int TextAppearance_Compat_Notification_Time = 2131886576;
    public static int TextAppearance_Compat_Notification_Time_Media = 2131886577;
    public static int TextAppearance_Compat_Notification_Title = 2131886578;
    public static int TextAppearance_Compat_Notification_Title_Media = 2131886579;
    public static int TextAppearance_Design_CollapsingToolbar_Expanded = 2131886580;
    public static int TextAppearance_Design_Counter = 2131886581;
    public static int TextAppearance_Design_Counter_Overflow = 2131886582;
    public static int TextAppearance_Design_Error = 2131886583;
    public static int TextAppearance_Design_HelperText = 2131886584;
    public static int TextAppearance_Design_Hint = 2131886585;
    public static int TextAppearance_Design_Placeholder = 2131886586;
    public static int TextAppearance_Design_Prefix = 2131886587;
    public static int TextAppearance_Design_Snackbar_Message = 2131886588;
    public static int TextAppearance_Design_Suffix = 2131886589;
    public static int TextAppearance_Design_Tab = 2131886590;
    public static int TextAppearance_MaterialComponents_Badge = 2131886591;
    public static int TextAppearance_MaterialComponents_Body1 = 2131886592;
    public static int TextAppearance_MaterialComponents_Body2 = 2131886593;
    public static int TextAppearance_MaterialComponents_Button = 2131886594;
    public static int TextAppearance_MaterialComponents_Caption = 2131886595;
    public static int TextAppearance_MaterialComponents_Chip = 2131886596;
    public static int TextAppearance_MaterialComponents_Headline1 = 2131886597;
    public static int TextAppearance_MaterialComponents_Headline2 = 2131886598;
    public static int TextAppearance_MaterialComponents_Headline3 = 2131886599;
    public static int TextAppearance_MaterialComponents_Headline4 = 2131886600;
    public static int TextAppearance_MaterialComponents_Headline5 = 2131886601;
    public static int TextAppearance_MaterialComponents_Headline6 = 2131886602;
    public static int TextAppearance_MaterialComponents_Overline = 2131886603;
    public static int TextAppearance_MaterialComponents_Subtitle1 = 2131886604;
    public static int TextAppearance_MaterialComponents_Subtitle2 = 2131886605;
    public static int TextAppearance_MaterialComponents_TimePicker_Title = 2131886606;
    public static int TextAppearance_MaterialComponents_Tooltip = 2131886607;
    public static int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131886608;
    public static int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131886609;
    public static int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131886610;
    public static int Theme_AppCompat = 2131886611;
    public static int Theme_AppCompat_CompactMenu = 2131886612;
    public static int Theme_AppCompat_DayNight = 2131886613;
    public static int Theme_AppCompat_DayNight_DarkActionBar = 2131886614;
    public static int Theme_AppCompat_DayNight_Dialog = 2131886615;
    /**
     * 2131886618 is written before 2131886616 and 2131886617, then the sequence continues with
     * 2131886619 on the NoActionBar line. This is the same DialogWhenLarge placement seen in the
     * Base groups.
     */
    public static int Theme_AppCompat_DayNight_DialogWhenLarge = 2131886618;
    public static int Theme_AppCompat_DayNight_Dialog_Alert = 2131886616;
    public static int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131886617;
    public static int Theme_AppCompat_DayNight_NoActionBar = 2131886619;
    public static int Theme_AppCompat_Dialog = 2131886620;
    public static int Theme_AppCompat_DialogWhenLarge = 2131886623;
    public static int Theme_AppCompat_Dialog_Alert = 2131886621;
    public static int Theme_AppCompat_Dialog_MinWidth = 2131886622;
    public static int Theme_AppCompat_Empty = 2131886624;
    public static int Theme_AppCompat_Light = 2131886625;
    public static int Theme_AppCompat_Light_DarkActionBar = 2131886626;
    public static int Theme_AppCompat_Light_Dialog = 2131886627;
    public static int Theme_AppCompat_Light_DialogWhenLarge = 2131886630;
    public static int Theme_AppCompat_Light_Dialog_Alert = 2131886628;
    public static int Theme_AppCompat_Light_Dialog_MinWidth = 2131886629;
    /**
     * Light_NoActionBar_FullScreen holds 2131886632, and the next line holds 2131886634.
     * 2131886633 is held by no field in this class.
     */
    public static int Theme_AppCompat_Light_NoActionBar = 2131886631;
    public static int Theme_AppCompat_Light_NoActionBar_FullScreen = 2131886632;
    public static int Theme_AppCompat_NoActionBar = 2131886634;
    /**
     * Theme_Dialog holds 2131886642, yet it is written before the Theme_Design entries holding
     * 2131886636 to 2131886641, even though Design precedes Dialog alphabetically. The value
     * 2131886635, between 2131886634 above and 2131886636, is held by no field.
     */
    public static int Theme_Dialog = 2131886642;
    public static int Theme_Design = 2131886636;
    public static int Theme_Design_BottomSheetDialog = 2131886637;
    public static int Theme_Design_Light = 2131886638;
    public static int Theme_Design_Light_BottomSheetDialog = 2131886639;
    public static int Theme_Design_Light_NoActionBar = 2131886640;
    public static int Theme_Design_NoActionBar = 2131886641;
    public static int Theme_MaterialComponents = 2131886643;
    public static int Theme_MaterialComponents_BottomSheetDialog = 2131886644;
    public static int Theme_MaterialComponents_Bridge = 2131886645;
    public static int Theme_MaterialComponents_CompactMenu = 2131886646;
    public static int Theme_MaterialComponents_DayNight = 2131886647;
    public static int Theme_MaterialComponents_DayNight_BottomSheetDialog = 2131886648;
    public static int Theme_MaterialComponents_DayNight_Bridge = 2131886649;
    public static int Theme_MaterialComponents_DayNight_DarkActionBar = 2131886650;
    public static int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 2131886651;
    public static int Theme_MaterialComponents_DayNight_Dialog = 2131886652;
    /**
     * 2131886660 appears here, while the DayNight Dialog variants on the following lines hold
     * 2131886653 to 2131886659. The DayNight, plain and Light MaterialComponents families all
     * place their DialogWhenLarge entry ahead of the Dialog variants that hold lower values.
     */
    public static int Theme_MaterialComponents_DayNight_DialogWhenLarge = 2131886660;
    public static int Theme_MaterialComponents_DayNight_Dialog_Alert = 2131886653;
    public static int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 2131886654;
    public static int Theme_MaterialComponents_DayNight_Dialog_Bridge = 2131886655;
    public static int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 2131886656;
    public static int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 2131886657;
    public static int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 2131886658;
    public static int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 2131886659;
    public static int Theme_MaterialComponents_DayNight_NoActionBar = 2131886661;
    public static int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 2131886662;
    public static int Theme_MaterialComponents_Dialog = 2131886663;
    public static int Theme_MaterialComponents_DialogWhenLarge = 2131886671;
    public static int Theme_MaterialComponents_Dialog_Alert = 2131886664;
    public static int Theme_MaterialComponents_Dialog_Alert_Bridge = 2131886665;
    public static int Theme_MaterialComponents_Dialog_Bridge = 2131886666;
    public static int Theme_MaterialComponents_Dialog_FixedSize = 2131886667;
    public static int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 2131886668;
    public static int Theme_MaterialComponents_Dialog_MinWidth = 2131886669;
    public static int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 2131886670;
    public static int Theme_MaterialComponents_Light = 2131886672;
    public static int Theme_MaterialComponents_Light_BarSize = 2131886673;
    public static int Theme_MaterialComponents_Light_BottomSheetDialog = 2131886674;
    public static int Theme_MaterialComponents_Light_Bridge = 2131886675;
    public static int Theme_MaterialComponents_Light_DarkActionBar = 2131886676;
    public static int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131886677;
    public static int Theme_MaterialComponents_Light_Dialog = 2131886678;
    public static int Theme_MaterialComponents_Light_DialogWhenLarge = 2131886686;
    public static int Theme_MaterialComponents_Light_Dialog_Alert = 2131886679;
    public static int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 2131886680;
    public static int Theme_MaterialComponents_Light_Dialog_Bridge = 2131886681;
    public static int Theme_MaterialComponents_Light_Dialog_FixedSize = 2131886682;
    public static int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 2131886683;
    public static int Theme_MaterialComponents_Light_Dialog_MinWidth = 2131886684;
    public static int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 2131886685;
    public static int Theme_MaterialComponents_Light_LargeTouch = 2131886687;
    public static int Theme_MaterialComponents_Light_NoActionBar = 2131886688;
    public static int Theme_MaterialComponents_Light_NoActionBar_Bridge = 2131886689;
    public static int Theme_MaterialComponents_NoActionBar = 2131886690;
    public static int Theme_MaterialComponents_NoActionBar_Bridge = 2131886691;
    /**
     * 2131886692 is directly followed in value by ThemeOverlay_AppCompat's 2131886693 two lines
     * below. The line between them holds a much larger value.
     */
    public static int Theme_TransparentActivity = 2131886692;
    /**
     * Holds 2131886741, yet it is written before ThemeOverlay_AppCompat and the rest of the
     * overlay block, 2131886693 to 2131886740. Numerically it sits just below TitleTextViewStyle's
     * 2131886742, so its text position and value position lie far apart.
     */
    public static int ThemeOverlayColorAccentRed = 2131886741;
    public static int ThemeOverlay_AppCompat = 2131886693;
    public static int ThemeOverlay_AppCompat_ActionBar = 2131886694;
    public static int ThemeOverlay_AppCompat_Dark = 2131886695;
    public static int ThemeOverlay_AppCompat_Dark_ActionBar = 2131886696;
    public static int ThemeOverlay_AppCompat_DayNight = 2131886697;
    public static int ThemeOverlay_AppCompat_DayNight_ActionBar = 2131886698;
    public static int ThemeOverlay_AppCompat_Dialog = 2131886699;
    public static int ThemeOverlay_AppCompat_Dialog_Alert = 2131886700;
    public static int ThemeOverlay_AppCompat_Light = 2131886701;
    public static int ThemeOverlay_Design_TextInputEditText = 2131886702;
    public static int ThemeOverlay_MaterialComponents = 2131886703;
    public static int ThemeOverlay_MaterialComponents_ActionBar = 2131886704;
    public static int ThemeOverlay_MaterialComponents_ActionBar_Primary = 2131886705;
    public static int ThemeOverlay_MaterialComponents_ActionBar_Surface = 2131886706;
    public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 2131886707;
    public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 2131886708;
    public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2131886709;
    public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2131886710;
    public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2131886711;
    public static int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 2131886712;
    public static int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 2131886713;
    public static int ThemeOverlay_MaterialComponents_BottomSheetDialog = 2131886714;
    public static int ThemeOverlay_MaterialComponents_Dark = 2131886715;
    public static int ThemeOverlay_MaterialComponents_Dark_ActionBar = 2131886716;
    public static int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 2131886717;
    public static int ThemeOverlay_MaterialComponents_Dialog = 2131886718;
    public static int ThemeOverlay_MaterialComponents_Dialog_Alert = 2131886719;
    public static int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2131886720;
    public static int ThemeOverlay_MaterialComponents_Light = 2131886721;
    public static int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2131886722;
    public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131886723;
    public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 2131886724;
    public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 2131886725;
    public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 2131886726;
    public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 2131886727;
    public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 2131886728;
    public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 2131886729;
    public static int ThemeOverlay_MaterialComponents_MaterialCalendar = 2131886730;
    public static int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 2131886731;
    public static int ThemeOverlay_MaterialComponents_TextInputEditText = 2131886732;
    public static int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 2131886733;
    public static int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131886734;
    public static int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 2131886735;
    public static int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131886736;
    public static int ThemeOverlay_MaterialComponents_TimePicker = 2131886737;
    public static int ThemeOverlay_MaterialComponents_TimePicker_Display = 2131886738;
    public static int ThemeOverlay_MaterialComponents_Toolbar_Primary = 2131886739;
    public static int ThemeOverlay_MaterialComponents_Toolbar_Surface = 2131886740;
    /**
     * Continues the value run from 2131886742 to 2131886747 over the next five lines. Together
     * with the entry two lines above, this forms a rising sequence that the overlay block
     * interrupts in the text.
     */
    public static int TitleTextViewStyle = 2131886742;
    public static int ToolBarTitle = 2131886743;
    public static int TopDialogTheme = 2131886744;
    public static int TranslucentDialog = 2131886745;
    public static int TranslucentTheme = 2131886746;
    public static int TransparentDialogTheme = 2131886747;
    /**
     * The value jumps from 2131886747 on the line above to 2131886756 here. The eight values
     * 2131886748 to 2131886755 are held by no field in this class.
     */
    public static int WeiXinAppBaseTheme = 2131886756;
    public static int WeiXinAppNoTitleTheme = 2131886757;
    public static int WeiXinAppNoTitleTheme_transparent = 2131886758;
    public static int WeiXinTheme_TransparentActivity = 2131886759;
    public static int Widget_AppCompat_ActionBar = 2131886760;
    public static int Widget_AppCompat_ActionBar_Solid = 2131886761;
    public static int Widget_AppCompat_ActionBar_TabBar = 2131886762;
    public static int Widget_AppCompat_ActionBar_TabText = 2131886763;
    public static int Widget_AppCompat_ActionBar_TabView = 2131886764;
    public static int Widget_AppCompat_ActionButton = 2131886765;
    public static int Widget_AppCompat_ActionButton_CloseMode = 2131886766;
    public static int Widget_AppCompat_ActionButton_Overflow = 2131886767;
    public static int Widget_AppCompat_ActionMode = 2131886768;
    public static int Widget_AppCompat_ActivityChooserView = 2131886769;
    public static int Widget_AppCompat_AutoCompleteTextView = 2131886770;
    public static int Widget_AppCompat_Button = 2131886771;
    /**
     * ButtonBar and its AlertDialog variant hold 2131886777 and 2131886778, ahead of the Button
     * entries with 2131886772 to 2131886776. This mirrors the same ordering among the Base_Widget
     * entries earlier in the table.
     */
    public static int Widget_AppCompat_ButtonBar = 2131886777;
    public static int Widget_AppCompat_ButtonBar_AlertDialog = 2131886778;
    public static int Widget_AppCompat_Button_Borderless = 2131886772;
    public static int Widget_AppCompat_Button_Borderless_Colored = 2131886773;
    public static int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131886774;
    public static int Widget_AppCompat_Button_Colored = 2131886775;
    public static int Widget_AppCompat_Button_Small = 2131886776;
    public static int Widget_AppCompat_CompoundButton_CheckBox = 2131886779;
    public static int Widget_AppCompat_CompoundButton_RadioButton = 2131886780;
    public static int Widget_AppCompat_CompoundButton_Switch = 2131886781;
    public static int Widget_AppCompat_DrawerArrowToggle = 2131886782;
    public static int Widget_AppCompat_DropDownItem_Spinner = 2131886783;
    public static int Widget_AppCompat_EditText = 2131886784;
    public static int Widget_AppCompat_ImageButton = 2131886785;
    public static int Widget_AppCompat_Light_ActionBar = 2131886786;
    public static int Widget_AppCompat_Light_ActionBar_Solid = 2131886787;
    public static int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131886788;
    public static int Widget_AppCompat_Light_ActionBar_TabBar = 2131886789;
    public static int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131886790;
    public static int Widget_AppCompat_Light_ActionBar_TabText = 2131886791;
    public static int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131886792;
    public static int Widget_AppCompat_Light_ActionBar_TabView = 2131886793;
    public static int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131886794;
    public static int Widget_AppCompat_Light_ActionButton = 2131886795;
    public static int Widget_AppCompat_Light_ActionButton_CloseMode = 2131886796;
    public static int Widget_AppCompat_Light_ActionButton_Overflow = 2131886797;
    public static int Widget_AppCompat_Light_ActionMode_Inverse = 2131886798;
    public static int Widget_AppCompat_Light_ActivityChooserView = 2131886799;
    public static int Widget_AppCompat_Light_AutoCompleteTextView = 2131886800;
    public static int Widget_AppCompat_Light_DropDownItem_Spinner = 2131886801;
    public static int Widget_AppCompat_Light_ListPopupWindow = 2131886802;
    public static int Widget_AppCompat_Light_ListView_DropDown = 2131886803;
    public static int Widget_AppCompat_Light_PopupMenu = 2131886804;
    public static int Widget_AppCompat_Light_PopupMenu_Overflow = 2131886805;
    public static int Widget_AppCompat_Light_SearchView = 2131886806;
    public static int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131886807;
    public static int Widget_AppCompat_ListMenuView = 2131886808;
    public static int Widget_AppCompat_ListPopupWindow = 2131886809;
    public static int Widget_AppCompat_ListView = 2131886810;
    public static int Widget_AppCompat_ListView_DropDown = 2131886811;
    public static int Widget_AppCompat_ListView_Menu = 2131886812;
    public static int Widget_AppCompat_PopupMenu = 2131886813;
    public static int Widget_AppCompat_PopupMenu_Overflow = 2131886814;
    public static int Widget_AppCompat_PopupWindow = 2131886815;
    public static int Widget_AppCompat_ProgressBar = 2131886816;
    public static int Widget_AppCompat_ProgressBar_Horizontal = 2131886817;
    public static int Widget_AppCompat_RatingBar = 2131886818;
    public static int Widget_AppCompat_RatingBar_Indicator = 2131886819;
    public static int Widget_AppCompat_RatingBar_Small = 2131886820;
    public static int Widget_AppCompat_SearchView = 2131886821;
    public static int Widget_AppCompat_SearchView_ActionBar = 2131886822;
    public static int Widget_AppCompat_SeekBar = 2131886823;
    public static int Widget_AppCompat_SeekBar_Discrete = 2131886824;
    public static int Widget_AppCompat_Spinner = 2131886825;
    public static int Widget_AppCompat_Spinner_DropDown = 2131886826;
    public static int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131886827;
    public static int Widget_AppCompat_Spinner_Underlined = 2131886828;
    public static int Widget_AppCompat_TextView = 2131886829;
    public static int Widget_AppCompat_TextView_SpinnerItem = 2131886830;
    public static int Widget_AppCompat_Toolbar = 2131886831;
    public static int Widget_AppCompat_Toolbar_Button_Navigation = 2131886832;
    public static int Widget_Compat_NotificationActionContainer = 2131886833;
    public static int Widget_Compat_NotificationActionText = 2131886834;
    public static int Widget_Design_AppBarLayout = 2131886835;
    public static int Widget_Design_BottomNavigationView = 2131886836;
    public static int Widget_Design_BottomSheet_Modal = 2131886837;
    public static int Widget_Design_CollapsingToolbar = 2131886838;
    public static int Widget_Design_FloatingActionButton = 2131886839;
    public static int Widget_Design_NavigationView = 2131886840;
    public static int Widget_Design_ScrimInsetsFrameLayout = 2131886841;
    public static int Widget_Design_Snackbar = 2131886842;
    public static int Widget_Design_TabLayout = 2131886843;
    public static int Widget_Design_TextInputEditText = 2131886844;
    public static int Widget_Design_TextInputLayout = 2131886845;
    public static int Widget_MaterialComponents_ActionBar_Primary = 2131886846;
    public static int Widget_MaterialComponents_ActionBar_PrimarySurface = 2131886847;
    public static int Widget_MaterialComponents_ActionBar_Solid = 2131886848;
    public static int Widget_MaterialComponents_ActionBar_Surface = 2131886849;
    public static int Widget_MaterialComponents_AppBarLayout_Primary = 2131886850;
    public static int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 2131886851;
    public static int Widget_MaterialComponents_AppBarLayout_Surface = 2131886852;
    public static int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 2131886853;
    public static int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2131886854;
    public static int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2131886855;
    public static int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2131886856;
    public static int Widget_MaterialComponents_Badge = 2131886857;
    public static int Widget_MaterialComponents_BottomAppBar = 2131886858;
    public static int Widget_MaterialComponents_BottomAppBar_Colored = 2131886859;
    public static int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 2131886860;
    public static int Widget_MaterialComponents_BottomNavigationView = 2131886861;
    public static int Widget_MaterialComponents_BottomNavigationView_Colored = 2131886862;
    public static int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 2131886863;
    public static int Widget_MaterialComponents_BottomSheet = 2131886864;
    public static int Widget_MaterialComponents_BottomSheet_Modal = 2131886865;
    public static int Widget_MaterialComponents_Button = 2131886866;
    public static int Widget_MaterialComponents_Button_Icon = 2131886867;
    public static int Widget_MaterialComponents_Button_OutlinedButton = 2131886868;
    public static int Widget_MaterialComponents_Button_OutlinedButton_Icon = 2131886869;
    public static int Widget_MaterialComponents_Button_TextButton = 2131886870;
    public static int Widget_MaterialComponents_Button_TextButton_Dialog = 2131886871;
    public static int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 2131886872;
    public static int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 2131886873;
    public static int Widget_MaterialComponents_Button_TextButton_Icon = 2131886874;
    public static int Widget_MaterialComponents_Button_TextButton_Snackbar = 2131886875;
    public static int Widget_MaterialComponents_Button_UnelevatedButton = 2131886876;
    public static int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 2131886877;
    public static int Widget_MaterialComponents_CardView = 2131886878;
    public static int Widget_MaterialComponents_CheckedTextView = 2131886879;
    public static int Widget_MaterialComponents_Chip_Action = 2131886880;
    public static int Widget_MaterialComponents_Chip_Choice = 2131886881;
    public static int Widget_MaterialComponents_Chip_Entry = 2131886882;
    public static int Widget_MaterialComponents_Chip_Filter = 2131886883;
    public static int Widget_MaterialComponents_ChipGroup = 2131886884;
    public static int Widget_MaterialComponents_CircularProgressIndicator = 2131886885;
    public static int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 2131886886;
    public static int Widget_MaterialComponents_CircularProgressIndicator_Medium = 2131886887;
    public static int Widget_MaterialComponents_CircularProgressIndicator_Small = 2131886888;
    public static int Widget_MaterialComponents_CollapsingToolbar = 2131886889;
    public static int Widget_MaterialComponents_CompoundButton_CheckBox = 2131886890;
    public static int Widget_MaterialComponents_CompoundButton_RadioButton = 2131886891;
    public static int Widget_MaterialComponents_CompoundButton_Switch = 2131886892;
    public static int Widget_MaterialComponents_ExtendedFloatingActionButton = 2131886893;
    public static int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 2131886894;
    public static int Widget_MaterialComponents_FloatingActionButton = 2131886895;
    public static int Widget_MaterialComponents_Light_ActionBar_Solid = 2131886896;
    public static int Widget_MaterialComponents_LinearProgressIndicator = 2131886897;
    public static int Widget_MaterialComponents_MaterialButtonToggleGroup = 2131886898;
    public static int Widget_MaterialComponents_MaterialCalendar = 2131886899;
    public static int Widget_MaterialComponents_MaterialCalendar_Day = 2131886900;
    /**
     * DayTextView holds 2131886904 but comes before Day_Invalid, Day_Selected and Day_Today, which
     * hold 2131886901 to 2131886903. The value order resumes at 2131886905 on the Fullscreen line.
     */
    public static int Widget_MaterialComponents_MaterialCalendar_DayTextView = 2131886904;
    public static int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 2131886901;
    public static int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2131886902;
    public static int Widget_MaterialComponents_MaterialCalendar_Day_Today = 2131886903;
    public static int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 2131886905;
    public static int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 2131886906;
    public static int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 2131886907;
    public static int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 2131886908;
    public static int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 2131886909;
    public static int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 2131886910;
    public static int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 2131886911;
    public static int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 2131886912;
    public static int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 2131886913;
    public static int Widget_MaterialComponents_MaterialCalendar_Item = 2131886914;
    public static int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 2131886915;
    public static int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 2131886916;
    public static int Widget_MaterialComponents_MaterialCalendar_Year = 2131886917;
    /**
     * YearNavigationButton holds 2131886920, ahead of Year_Selected and Year_Today with 2131886918
     * and 2131886919. NavigationRailView then continues at 2131886921.
     */
    public static int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 2131886920;
    public static int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 2131886918;
    public static int Widget_MaterialComponents_MaterialCalendar_Year_Today = 2131886919;
    public static int Widget_MaterialComponents_NavigationRailView = 2131886921;
    public static int Widget_MaterialComponents_NavigationRailView_Colored = 2131886922;
    public static int Widget_MaterialComponents_NavigationRailView_Colored_Compact = 2131886923;
    public static int Widget_MaterialComponents_NavigationRailView_Compact = 2131886924;
    public static int Widget_MaterialComponents_NavigationRailView_PrimarySurface = 2131886925;
    public static int Widget_MaterialComponents_NavigationView = 2131886926;
    public static int Widget_MaterialComponents_PopupMenu = 2131886927;
    public static int Widget_MaterialComponents_PopupMenu_ContextMenu = 2131886928;
    public static int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2131886929;
    public static int Widget_MaterialComponents_PopupMenu_Overflow = 2131886930;
    public static int Widget_MaterialComponents_ProgressIndicator = 2131886931;
    public static int Widget_MaterialComponents_ShapeableImageView = 2131886932;
    public static int Widget_MaterialComponents_Slider = 2131886933;
    public static int Widget_MaterialComponents_Snackbar = 2131886934;
    public static int Widget_MaterialComponents_Snackbar_FullWidth = 2131886935;
    public static int Widget_MaterialComponents_Snackbar_TextView = 2131886936;
    public static int Widget_MaterialComponents_TabLayout = 2131886937;
    public static int Widget_MaterialComponents_TabLayout_Colored = 2131886938;
    public static int Widget_MaterialComponents_TabLayout_PrimarySurface = 2131886939;
    public static int Widget_MaterialComponents_TextInputEditText_FilledBox = 2131886940;
    public static int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131886941;
    public static int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 2131886942;
    public static int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131886943;
    public static int Widget_MaterialComponents_TextInputLayout_FilledBox = 2131886944;
    public static int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 2131886945;
    public static int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 2131886946;
    public static int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 2131886947;
    public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2131886948;
    public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2131886949;
    public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 2131886950;
    public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2131886951;
    public static int Widget_MaterialComponents_TextView = 2131886952;
    public static int Widget_MaterialComponents_TimePicker = 2131886953;
    public static int Widget_MaterialComponents_TimePicker_Button = 2131886954;
    public static int Widget_MaterialComponents_TimePicker_Clock = 2131886955;
    public static int Widget_MaterialComponents_TimePicker_Display = 2131886956;
    public static int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 2131886957;
    public static int Widget_MaterialComponents_TimePicker_ImageButton = 2131886958;
    public static int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 2131886959;
    public static int Widget_MaterialComponents_Toolbar = 2131886960;
    public static int Widget_MaterialComponents_Toolbar_Primary = 2131886961;
    public static int Widget_MaterialComponents_Toolbar_PrimarySurface = 2131886962;
    public static int Widget_MaterialComponents_Toolbar_Surface = 2131886963;
    public static int Widget_MaterialComponents_Tooltip = 2131886964;
    public static int Widget_Support_CoordinatorLayout = 2131886965;
    public static int WindowStyle = 2131886966;
    public static int XListView = 2131886967;
    /**
     * From this line to the end, every name begins with a lowercase letter, and no
     * lowercase-initial name appears earlier. Their values continue upward from 2131886967 on the
     * line above.
     */
    public static int anim_pending_alpha = 2131886968;
    public static int anim_pending_bottom = 2131886969;
    public static int anim_pending_left = 2131886970;
    public static int anim_pending_right = 2131886971;
    public static int anim_pending_top = 2131886972;
    public static int base_dialog_exit_scale_style = 2131886973;
    public static int dialogEnlargeAnim = 2131886974;
    public static int dialog_btn_text_style = 2131886975;
    public static int floating_dialog = 2131886976;
    public static int fsm_mgp_Interface_Interaction_Toast = 2131886977;
    public static int fsm_mgp_open_setting_view = 2131886978;
    public static int fsm_mgp_update_progress_horizontal = 2131886979;
    public static int gt4_captcha_dialog_style = 2131886980;
    /**
     * Values step from 2131886980 on the line above to 2131886982 here, then to 2131886984 on the
     * next line. 2131886981 and 2131886983 are held by no field in this class.
     */
    public static int liveFunBonusDialog = 2131886982;
    public static int lz_share_BottomDialogTheme = 2131886984;
    public static int lz_share_commonDialog = 2131886985;
    public static int lz_share_dialog2_negativeButton = 2131886986;
    public static int lz_share_dialog2_positiveButton = 2131886987;
    public static int lz_share_popup_window_animation = 2131886988;
    /**
     * Follows 2131886988 with 2131886990, leaving 2131886989 to no field.
     */
    public static int pop_animTranslate = 2131886990;
    public static int pop_anim_style = 2131886991;
    public static int pop_bottom_anim_style = 2131886992;
    /**
     * Follows 2131886992 with 2131886994, leaving 2131886993 to no field.
     */
    public static int share_Dialog2_Msg = 2131886994;
    public static int share_Dialog2_Title = 2131886995;
    public static int share_popup_window_animation = 2131886996;
    /**
     * Follows 2131886996 with 2131886998, leaving 2131886997 to no field. The next six lines then
     * rise by exactly one each, up to 2131887004.
     */
    public static int spider_dialog_btn_text_style = 2131886998;
    public static int spider_dialog_center_dialog_anim_style = 2131886999;
    public static int spider_permission_top_dialog_anim_style = 2131887000;
    public static int spider_toast_center_anim_style = 2131887001;
    public static int spider_ui_bottom_dialog_anim_style = 2131887002;
    public static int spider_ui_center_dialog_anim_style = 2131887003;
    public static int spider_ui_top_dialog_anim_style = 2131887004;
    /**
     * 2131887008 is the largest value in the table, reached after skipping 2131887005 to
     * 2131887007. Every field in this class therefore lies between 2131886080 and this value
     * inclusive.
     */
    public static int topDialogAnim = 2131887008;

    /**
     * Private and empty, so no code outside the class can create an instance. The class keeps no
     * instance state, and nothing in it calls this constructor.
     */
    private R$style() {
    }
}
