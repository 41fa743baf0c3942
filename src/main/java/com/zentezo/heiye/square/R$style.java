/*
 * Maps style names to int resource ids, one public static int field per style, on a final class
 * that can be neither instantiated nor extended. Every value has 0x7f12 in its high 16 bits and an
 * entry number from 0x0000 to 0x03a0 in its low 16 bits. Callers read a field and pass the int to
 * any platform call that takes a style or theme id. No method runs and nothing is computed; the
 * only state is the fields, assigned when the class first initializes. Fields appear in ASCII
 * order of their names, and that order does not always match the order of their values.
 */
package com.zentezo.heiye.square;

/**
 * The class is final and has only a private constructor, so it exists only to hold static fields.
 * The '$' is part of this top-level class's simple name, so Java source must write R$style.X;
 * writing R.style.X would look for a class R with a member named style. The fields are static but
 * not final, so they are not constant expressions. They cannot serve as switch case labels or
 * annotation values, so callers must compare ids with if/else. Each read goes through the field at
 * run time, and the first read initializes the class.
 */
public final class R$style {
    /**
     * This is the lowest value in the table. Under the platform's resource id layout, 0x7f in the
     * top byte marks an application package, 0x12 in the next byte is the type slot shared by
     * every field here, and the low 16 bits are the entry number. In decimal, 0x7f120000 is 127 ×
     * 16777216 + 18 × 65536 = 2130706432 + 1179648 = 2131886080, which is the number a log or
     * debugger prints for this id. The top byte is below 0x80, so every id here is a positive int,
     * and none equals 0.
     */
    public static int AlertDialog_AppCompat = 0x7f120000;
    /**
     * Any value here can be passed to platform calls that take a style id, such as
     * Context.setTheme, the ContextThemeWrapper constructor or Context.obtainStyledAttributes.
     * Resources.getResourceEntryName turns an id back into its resource name for logging. An id
     * that the installed resources do not contain makes Resources lookups throw
     * Resources.NotFoundException. Because a dot cannot appear in a Java identifier, the name that
     * lookup returns may be spelled differently from the field name.
     */
    public static int AlertDialog_AppCompat_Light = 0x7f120001;
    public static int AndroidThemeColorAccentYellow = 0x7f120002;
    public static int Animation_AppCompat_Dialog = 0x7f120003;
    public static int Animation_AppCompat_DropDownUp = 0x7f120004;
    public static int Animation_AppCompat_Tooltip = 0x7f120005;
    public static int Animation_Design_BottomSheetDialog = 0x7f120006;
    public static int Animation_MaterialComponents_BottomSheetDialog = 0x7f120007;
    public static int AppBaseTheme = 0x7f120008;
    public static int AppNoTitleTheme = 0x7f120009;
    /**
     * The value jumps from 0x7f120009 on the line above to 0x7f12000b, and no field here holds
     * 0x7f12000a. Entry numbers are not dense, so read an id from its field rather than computing
     * it from a neighbor. For example, AppNoTitleTheme + 1 gives 0x7f12000a, not this field's
     * 0x7f12000b.
     */
    public static int AppNoTitleTheme_transparent = 0x7f12000b;
    public static int AppTheme = 0x7f12000c;
    public static int AppTheme_Base = 0x7f12000d;
    /**
     * The run from here to AuthenticationTransparent is contiguous: sixteen lines holding
     * 0x7f12000e through 0x7f12001d in source order. That holds only for this run and is not a
     * rule the table keeps, as the jumps and swaps further down show.
     */
    public static int AuthAppNoTitleTheme = 0x7f12000e;
    public static int AuthAppNoTitleTheme_transparent = 0x7f12000f;
    public static int AuthenticationAppBaseTheme = 0x7f120010;
    public static int AuthenticationAppNoTitleTheme = 0x7f120011;
    public static int AuthenticationBaseInputStyle = 0x7f120012;
    public static int AuthenticationCommonButtonNormal = 0x7f120013;
    public static int AuthenticationCommonDialog = 0x7f120014;
    public static int AuthenticationDialog2Msg = 0x7f120015;
    public static int AuthenticationDialog2NegativeButton = 0x7f120016;
    public static int AuthenticationDialog2PositiveButton = 0x7f120017;
    public static int AuthenticationDialog2Title = 0x7f120018;
    public static int AuthenticationDialogBtnTextStyle = 0x7f120019;
    public static int AuthenticationDialogStyle = 0x7f12001a;
    public static int AuthenticationInputSearchStyle = 0x7f12001b;
    public static int AuthenticationPopThemeIntroStyle = 0x7f12001c;
    public static int AuthenticationTransparent = 0x7f12001d;
    /**
     * The Base_ names start here. From this point on, source order and value order part ways in
     * several places. Find a field by its name, not by its position in the file and not by
     * searching for the next value.
     */
    public static int Base_AlertDialog_AppCompat = 0x7f12001e;
    public static int Base_AlertDialog_AppCompat_Light = 0x7f12001f;
    public static int Base_Animation_AppCompat_Dialog = 0x7f120020;
    public static int Base_Animation_AppCompat_DropDownUp = 0x7f120021;
    public static int Base_Animation_AppCompat_Tooltip = 0x7f120022;
    public static int Base_CardView = 0x7f120023;
    /**
     * Fields are sorted by ASCII name, and 'B' (0x42) sorts before '_' (0x5F), so this field comes
     * before Base_DialogWindowTitle_AppCompat. Its value 0x7f120025 is still one higher than the
     * next line's 0x7f120024. These two lines are out of value order, which matters to any code
     * that expects ids to rise down the file.
     */
    public static int Base_DialogWindowTitleBackground_AppCompat = 0x7f120025;
    public static int Base_DialogWindowTitle_AppCompat = 0x7f120024;
    /**
     * Name sorting puts this field in the middle of the Base_ block, but its value 0x7f1200fa is
     * far from its neighbors 0x7f120028 and 0x7f120026. In value order it falls between
     * Base_Widget_MaterialComponents_TextView at 0x7f1200f9 and Base_Translucent at 0x7f1200fb.
     * Where a field sits in this file tells you nothing reliable about its value.
     */
    public static int Base_Input_Style = 0x7f1200fa;
    public static int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 0x7f120026;
    public static int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 0x7f120027;
    public static int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 0x7f120028;
    /**
     * From here down to Base_TextAppearance_Widget_AppCompat_Toolbar_Title, the values run without
     * a gap from 0x7f120029 to 0x7f12005c. That is fifty-two lines, each one higher than the line
     * before.
     */
    public static int Base_TextAppearance_AppCompat = 0x7f120029;
    public static int Base_TextAppearance_AppCompat_Body1 = 0x7f12002a;
    public static int Base_TextAppearance_AppCompat_Body2 = 0x7f12002b;
    public static int Base_TextAppearance_AppCompat_Button = 0x7f12002c;
    public static int Base_TextAppearance_AppCompat_Caption = 0x7f12002d;
    public static int Base_TextAppearance_AppCompat_Display1 = 0x7f12002e;
    public static int Base_TextAppearance_AppCompat_Display2 = 0x7f12002f;
    public static int Base_TextAppearance_AppCompat_Display3 = 0x7f120030;
    public static int Base_TextAppearance_AppCompat_Display4 = 0x7f120031;
    public static int Base_TextAppearance_AppCompat_Headline = 0x7f120032;
    public static int Base_TextAppearance_AppCompat_Inverse = 0x7f120033;
    public static int Base_TextAppearance_AppCompat_Large = 0x7f120034;
    public static int Base_TextAppearance_AppCompat_Large_Inverse = 0x7f120035;
    public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f120036;
    public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f120037;
    public static int Base_TextAppearance_AppCompat_Medium = 0x7f120038;
    public static int Base_TextAppearance_AppCompat_Medium_Inverse = 0x7f120039;
    public static int Base_TextAppearance_AppCompat_Menu = 0x7f12003a;
    public static int Base_TextAppearance_AppCompat_SearchResult = 0x7f12003b;
    public static int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f12003c;
    public static int Base_TextAppearance_AppCompat_SearchResult_Title = 0x7f12003d;
    public static int Base_TextAppearance_AppCompat_Small = 0x7f12003e;
    public static int Base_TextAppearance_AppCompat_Small_Inverse = 0x7f12003f;
    public static int Base_TextAppearance_AppCompat_Subhead = 0x7f120040;
    public static int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x7f120041;
    public static int Base_TextAppearance_AppCompat_Title = 0x7f120042;
    public static int Base_TextAppearance_AppCompat_Title_Inverse = 0x7f120043;
    public static int Base_TextAppearance_AppCompat_Tooltip = 0x7f120044;
    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f120045;
    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f120046;
    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f120047;
    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f120048;
    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f120049;
    public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f12004a;
    public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f12004b;
    public static int Base_TextAppearance_AppCompat_Widget_Button = 0x7f12004c;
    public static int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x7f12004d;
    public static int Base_TextAppearance_AppCompat_Widget_Button_Colored = 0x7f12004e;
    public static int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f12004f;
    public static int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x7f120050;
    public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f120051;
    public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f120052;
    public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f120053;
    public static int Base_TextAppearance_AppCompat_Widget_Switch = 0x7f120054;
    public static int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f120055;
    public static int Base_TextAppearance_MaterialComponents_Badge = 0x7f120056;
    public static int Base_TextAppearance_MaterialComponents_Button = 0x7f120057;
    public static int Base_TextAppearance_MaterialComponents_Headline6 = 0x7f120058;
    public static int Base_TextAppearance_MaterialComponents_Subtitle2 = 0x7f120059;
    public static int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f12005a;
    public static int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f12005b;
    public static int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f12005c;
    /**
     * The Base_ThemeOverlay_ names come first in the file because 'O' (0x4F) sorts before '_'
     * (0x5F) in ASCII. Their values, 0x7f12007e to 0x7f120089, are nevertheless higher than every
     * Base_Theme_ value on the lines below, which span 0x7f12005d to 0x7f12007d. Between these two
     * groups, value order is the reverse of source order.
     */
    public static int Base_ThemeOverlay_AppCompat = 0x7f12007e;
    public static int Base_ThemeOverlay_AppCompat_ActionBar = 0x7f12007f;
    public static int Base_ThemeOverlay_AppCompat_Dark = 0x7f120080;
    public static int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f120081;
    public static int Base_ThemeOverlay_AppCompat_Dialog = 0x7f120082;
    public static int Base_ThemeOverlay_AppCompat_Dialog_Alert = 0x7f120083;
    public static int Base_ThemeOverlay_AppCompat_Light = 0x7f120084;
    public static int Base_ThemeOverlay_MaterialComponents_Dialog = 0x7f120085;
    public static int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f120086;
    public static int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x7f120087;
    public static int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x7f120088;
    public static int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x7f120089;
    /**
     * At 0x7f12005d this is the lowest Base_Theme_ value. In value order it follows
     * Base_TextAppearance_Widget_AppCompat_Toolbar_Title at 0x7f12005c directly, even though
     * twelve overlay fields sit between them in the file.
     */
    public static int Base_Theme_AppCompat = 0x7f12005d;
    public static int Base_Theme_AppCompat_CompactMenu = 0x7f12005e;
    public static int Base_Theme_AppCompat_Dialog = 0x7f12005f;
    /**
     * This field is listed before the Dialog_ variants because 'W' (0x57) sorts before '_', but
     * its value 0x7f120063 comes after Dialog_MinWidth at 0x7f120062. The same swap appears for
     * Light_DialogWhenLarge at 0x7f12006a, which follows 0x7f120069. It appears again for the two
     * MaterialComponents DialogWhenLarge lines below, at 0x7f120073 and 0x7f12007d.
     */
    public static int Base_Theme_AppCompat_DialogWhenLarge = 0x7f120063;
    public static int Base_Theme_AppCompat_Dialog_Alert = 0x7f120060;
    public static int Base_Theme_AppCompat_Dialog_FixedSize = 0x7f120061;
    public static int Base_Theme_AppCompat_Dialog_MinWidth = 0x7f120062;
    public static int Base_Theme_AppCompat_Light = 0x7f120064;
    public static int Base_Theme_AppCompat_Light_DarkActionBar = 0x7f120065;
    public static int Base_Theme_AppCompat_Light_Dialog = 0x7f120066;
    public static int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x7f12006a;
    public static int Base_Theme_AppCompat_Light_Dialog_Alert = 0x7f120067;
    public static int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x7f120068;
    public static int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x7f120069;
    public static int Base_Theme_MaterialComponents = 0x7f12006b;
    public static int Base_Theme_MaterialComponents_Bridge = 0x7f12006c;
    public static int Base_Theme_MaterialComponents_CompactMenu = 0x7f12006d;
    public static int Base_Theme_MaterialComponents_Dialog = 0x7f12006e;
    public static int Base_Theme_MaterialComponents_DialogWhenLarge = 0x7f120073;
    public static int Base_Theme_MaterialComponents_Dialog_Alert = 0x7f12006f;
    public static int Base_Theme_MaterialComponents_Dialog_Bridge = 0x7f120070;
    public static int Base_Theme_MaterialComponents_Dialog_FixedSize = 0x7f120071;
    public static int Base_Theme_MaterialComponents_Dialog_MinWidth = 0x7f120072;
    public static int Base_Theme_MaterialComponents_Light = 0x7f120074;
    public static int Base_Theme_MaterialComponents_Light_Bridge = 0x7f120075;
    public static int Base_Theme_MaterialComponents_Light_DarkActionBar = 0x7f120076;
    public static int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f120077;
    public static int Base_Theme_MaterialComponents_Light_Dialog = 0x7f120078;
    public static int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 0x7f12007d;
    public static int Base_Theme_MaterialComponents_Light_Dialog_Alert = 0x7f120079;
    public static int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 0x7f12007a;
    public static int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 0x7f12007b;
    public static int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 0x7f12007c;
    public static int Base_Translucent = 0x7f1200fb;
    /**
     * The Base_V14_ThemeOverlay_ fields, 0x7f120093 to 0x7f120096, come before the Base_V14_Theme_
     * fields in the file. Their values are higher than all of those, which span 0x7f12008a to
     * 0x7f120092. This is the same overlay-before-theme reversal as the unversioned Base_ group
     * above.
     */
    public static int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x7f120093;
    public static int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 0x7f120094;
    public static int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f120095;
    public static int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x7f120096;
    public static int Base_V14_Theme_MaterialComponents = 0x7f12008a;
    public static int Base_V14_Theme_MaterialComponents_Bridge = 0x7f12008b;
    public static int Base_V14_Theme_MaterialComponents_Dialog = 0x7f12008c;
    public static int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 0x7f12008d;
    public static int Base_V14_Theme_MaterialComponents_Light = 0x7f12008e;
    public static int Base_V14_Theme_MaterialComponents_Light_Bridge = 0x7f12008f;
    public static int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f120090;
    public static int Base_V14_Theme_MaterialComponents_Light_Dialog = 0x7f120091;
    public static int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 0x7f120092;
    /**
     * The same reversal applies here. The two Base_V21_ThemeOverlay_ lines hold 0x7f12009f and
     * 0x7f1200a0, while the Base_V21_Theme_ lines after them hold the lower range 0x7f120097 to
     * 0x7f12009e.
     */
    public static int Base_V21_ThemeOverlay_AppCompat_Dialog = 0x7f12009f;
    public static int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x7f1200a0;
    public static int Base_V21_Theme_AppCompat = 0x7f120097;
    public static int Base_V21_Theme_AppCompat_Dialog = 0x7f120098;
    public static int Base_V21_Theme_AppCompat_Light = 0x7f120099;
    public static int Base_V21_Theme_AppCompat_Light_Dialog = 0x7f12009a;
    public static int Base_V21_Theme_MaterialComponents = 0x7f12009b;
    public static int Base_V21_Theme_MaterialComponents_Dialog = 0x7f12009c;
    public static int Base_V21_Theme_MaterialComponents_Light = 0x7f12009d;
    public static int Base_V21_Theme_MaterialComponents_Light_Dialog = 0x7f12009e;
    /**
     * From Base_V22 through Base_V28, name order and value order agree. Each line is one higher
     * than the last, from 0x7f1200a1 to 0x7f1200a9.
     */
    public static int Base_V22_Theme_AppCompat = 0x7f1200a1;
    public static int Base_V22_Theme_AppCompat_Light = 0x7f1200a2;
    public static int Base_V23_Theme_AppCompat = 0x7f1200a3;
    public static int Base_V23_Theme_AppCompat_Light = 0x7f1200a4;
    public static int Base_V26_Theme_AppCompat = 0x7f1200a5;
    public static int Base_V26_Theme_AppCompat_Light = 0x7f1200a6;
    public static int Base_V26_Widget_AppCompat_Toolbar = 0x7f1200a7;
    public static int Base_V28_Theme_AppCompat = 0x7f1200a8;
    public static int Base_V28_Theme_AppCompat_Light = 0x7f1200a9;
    /**
     * This overlay field holds 0x7f1200ae, so in value order it sits between the Base_V7_Theme_
     * lines below (0x7f1200aa to 0x7f1200ad) and the Base_V7_Widget_ lines (0x7f1200af to
     * 0x7f1200b1), even though it is listed before both.
     */
    public static int Base_V7_ThemeOverlay_AppCompat_Dialog = 0x7f1200ae;
    public static int Base_V7_Theme_AppCompat = 0x7f1200aa;
    public static int Base_V7_Theme_AppCompat_Dialog = 0x7f1200ab;
    public static int Base_V7_Theme_AppCompat_Light = 0x7f1200ac;
    public static int Base_V7_Theme_AppCompat_Light_Dialog = 0x7f1200ad;
    public static int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x7f1200af;
    public static int Base_V7_Widget_AppCompat_EditText = 0x7f1200b0;
    public static int Base_V7_Widget_AppCompat_Toolbar = 0x7f1200b1;
    /**
     * The Base_Widget_AppCompat_ values start at 0x7f1200b2, the number right after
     * Base_V7_Widget_AppCompat_Toolbar at 0x7f1200b1.
     */
    public static int Base_Widget_AppCompat_ActionBar = 0x7f1200b2;
    public static int Base_Widget_AppCompat_ActionBar_Solid = 0x7f1200b3;
    public static int Base_Widget_AppCompat_ActionBar_TabBar = 0x7f1200b4;
    public static int Base_Widget_AppCompat_ActionBar_TabText = 0x7f1200b5;
    public static int Base_Widget_AppCompat_ActionBar_TabView = 0x7f1200b6;
    public static int Base_Widget_AppCompat_ActionButton = 0x7f1200b7;
    public static int Base_Widget_AppCompat_ActionButton_CloseMode = 0x7f1200b8;
    public static int Base_Widget_AppCompat_ActionButton_Overflow = 0x7f1200b9;
    public static int Base_Widget_AppCompat_ActionMode = 0x7f1200ba;
    public static int Base_Widget_AppCompat_ActivityChooserView = 0x7f1200bb;
    public static int Base_Widget_AppCompat_AutoCompleteTextView = 0x7f1200bc;
    public static int Base_Widget_AppCompat_Button = 0x7f1200bd;
    /**
     * ButtonBar sorts before Button_Borderless because 'B' (0x42) is below '_' (0x5F). Its value
     * 0x7f1200c3 still comes after the five Button_ lines below, which hold 0x7f1200be to
     * 0x7f1200c2. The same pattern appears for Widget_AppCompat_ButtonBar further down.
     */
    public static int Base_Widget_AppCompat_ButtonBar = 0x7f1200c3;
    public static int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x7f1200c4;
    public static int Base_Widget_AppCompat_Button_Borderless = 0x7f1200be;
    public static int Base_Widget_AppCompat_Button_Borderless_Colored = 0x7f1200bf;
    public static int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f1200c0;
    public static int Base_Widget_AppCompat_Button_Colored = 0x7f1200c1;
    public static int Base_Widget_AppCompat_Button_Small = 0x7f1200c2;
    public static int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x7f1200c5;
    public static int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x7f1200c6;
    public static int Base_Widget_AppCompat_CompoundButton_Switch = 0x7f1200c7;
    public static int Base_Widget_AppCompat_DrawerArrowToggle = 0x7f1200c8;
    public static int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x7f1200c9;
    public static int Base_Widget_AppCompat_DropDownItem_Spinner = 0x7f1200ca;
    public static int Base_Widget_AppCompat_EditText = 0x7f1200cb;
    public static int Base_Widget_AppCompat_ImageButton = 0x7f1200cc;
    public static int Base_Widget_AppCompat_Light_ActionBar = 0x7f1200cd;
    public static int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x7f1200ce;
    public static int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x7f1200cf;
    public static int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x7f1200d0;
    public static int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f1200d1;
    public static int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x7f1200d2;
    public static int Base_Widget_AppCompat_Light_PopupMenu = 0x7f1200d3;
    public static int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f1200d4;
    public static int Base_Widget_AppCompat_ListMenuView = 0x7f1200d5;
    public static int Base_Widget_AppCompat_ListPopupWindow = 0x7f1200d6;
    public static int Base_Widget_AppCompat_ListView = 0x7f1200d7;
    public static int Base_Widget_AppCompat_ListView_DropDown = 0x7f1200d8;
    public static int Base_Widget_AppCompat_ListView_Menu = 0x7f1200d9;
    public static int Base_Widget_AppCompat_PopupMenu = 0x7f1200da;
    public static int Base_Widget_AppCompat_PopupMenu_Overflow = 0x7f1200db;
    public static int Base_Widget_AppCompat_PopupWindow = 0x7f1200dc;
    public static int Base_Widget_AppCompat_ProgressBar = 0x7f1200dd;
    public static int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x7f1200de;
    public static int Base_Widget_AppCompat_RatingBar = 0x7f1200df;
    public static int Base_Widget_AppCompat_RatingBar_Indicator = 0x7f1200e0;
    public static int Base_Widget_AppCompat_RatingBar_Small = 0x7f1200e1;
    public static int Base_Widget_AppCompat_SearchView = 0x7f1200e2;
    public static int Base_Widget_AppCompat_SearchView_ActionBar = 0x7f1200e3;
    public static int Base_Widget_AppCompat_SeekBar = 0x7f1200e4;
    public static int Base_Widget_AppCompat_SeekBar_Discrete = 0x7f1200e5;
    public static int Base_Widget_AppCompat_Spinner = 0x7f1200e6;
    public static int Base_Widget_AppCompat_Spinner_Underlined = 0x7f1200e7;
    public static int Base_Widget_AppCompat_TextView = 0x7f1200e8;
    public static int Base_Widget_AppCompat_TextView_SpinnerItem = 0x7f1200e9;
    public static int Base_Widget_AppCompat_Toolbar = 0x7f1200ea;
    public static int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x7f1200eb;
    /**
     * The values from here to Base_Widget_MaterialComponents_TextView run 0x7f1200ec to
     * 0x7f1200f9. The next numbers, 0x7f1200fa and 0x7f1200fb, belong to Base_Input_Style and
     * Base_Translucent, which are listed higher up.
     */
    public static int Base_Widget_Design_TabLayout = 0x7f1200ec;
    public static int Base_Widget_MaterialComponents_AutoCompleteTextView = 0x7f1200ed;
    public static int Base_Widget_MaterialComponents_CheckedTextView = 0x7f1200ee;
    public static int Base_Widget_MaterialComponents_Chip = 0x7f1200ef;
    public static int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 0x7f1200f0;
    public static int Base_Widget_MaterialComponents_PopupMenu = 0x7f1200f1;
    public static int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 0x7f1200f2;
    public static int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 0x7f1200f3;
    public static int Base_Widget_MaterialComponents_PopupMenu_Overflow = 0x7f1200f4;
    public static int Base_Widget_MaterialComponents_Slider = 0x7f1200f5;
    public static int Base_Widget_MaterialComponents_Snackbar = 0x7f1200f6;
    public static int Base_Widget_MaterialComponents_TextInputEditText = 0x7f1200f7;
    public static int Base_Widget_MaterialComponents_TextInputLayout = 0x7f1200f8;
    public static int Base_Widget_MaterialComponents_TextView = 0x7f1200f9;
    /**
     * 'e' sorts before 'i', so the Base names come before this Basic name. The value 0x7f1200fc
     * continues directly from Base_Translucent at 0x7f1200fb.
     */
    public static int BasicImagePreviewTheme = 0x7f1200fc;
    public static int BottomDialogTheme = 0x7f1200fd;
    public static int BtnRadiusBorderRed = 0x7f1200fe;
    /**
     * The value jumps from 0x7f1200fe on the line above to 0x7f120100, and no field here holds
     * 0x7f1200ff.
     */
    public static int BtnRoundBorderRed = 0x7f120100;
    public static int Button_Normal_Common = 0x7f120101;
    public static int Button_Shadow_Common = 0x7f120102;
    public static int CardView = 0x7f120103;
    public static int CardView_Dark = 0x7f120104;
    public static int CardView_Light = 0x7f120105;
    public static int CashierActivityTheme = 0x7f120106;
    public static int CashierBottomDialog = 0x7f120107;
    public static int CashierBottomDialog_Animation = 0x7f120108;
    public static int CashierLoadingDialog = 0x7f120109;
    public static int ClubToolbar = 0x7f12010a;
    /**
     * These Common names without an underscore sort before Common_AppBaseTheme_transparent because
     * every letter is below '_' in ASCII. Their values, 0x7f12010e to 0x7f120116, are higher than
     * the three Common_ fields that follow them in the file.
     */
    public static int CommonDialog = 0x7f12010e;
    public static int CommonDialogNoBackground = 0x7f12010f;
    public static int CommonDialogNoTitle = 0x7f120110;
    public static int CommonExitScaleDialog = 0x7f120111;
    public static int CommonIconFont = 0x7f120112;
    public static int CommonLoadingDialog = 0x7f120113;
    public static int CommonProgressBarVoiceListenWidget = 0x7f120114;
    public static int CommonScaledDialog = 0x7f120115;
    public static int CommonUnifyDialog = 0x7f120116;
    /**
     * The three Common_ fields hold 0x7f12010b to 0x7f12010d. In value order they come right after
     * ClubToolbar at 0x7f12010a and before CommonDialog at 0x7f12010e, so here too source order
     * and value order differ.
     */
    public static int Common_AppBaseTheme_transparent = 0x7f12010b;
    public static int Common_AppNoTitleTheme_transparent = 0x7f12010c;
    public static int Common_HalfScreenPageTheme = 0x7f12010d;
    public static int CustomBottomSheetDialogTheme = 0x7f120117;
    public static int DTFOcrTheme = 0x7f120118;
    /**
     * The digits '2' and '3' sort before 'W', and 'W' sorts before '_'. Dialog2_ names therefore
     * come first, then Dialog3_Title, then DialogWindowTheme, then the Dialog_ names. In this
     * stretch the values still rise one per line, from 0x7f120119 to 0x7f12012a.
     */
    public static int Dialog2_Msg = 0x7f120119;
    public static int Dialog2_NegativeButton = 0x7f12011a;
    public static int Dialog2_PositiveButton = 0x7f12011b;
    public static int Dialog2_Title = 0x7f12011c;
    public static int Dialog2_btn_text_style = 0x7f12011d;
    public static int Dialog3_Title = 0x7f12011e;
    public static int DialogWindowTheme = 0x7f12011f;
    public static int Dialog_Fullscreen = 0x7f120120;
    public static int Dialog_Msg = 0x7f120121;
    public static int Dialog_NegativeButton = 0x7f120122;
    public static int Dialog_Permission = 0x7f120123;
    public static int Dialog_Permission_Msg = 0x7f120124;
    public static int Dialog_Permission_PositiveButton = 0x7f120125;
    public static int Dialog_Permission_Title = 0x7f120126;
    public static int Dialog_PositiveButton = 0x7f120127;
    public static int Dialog_Title = 0x7f120128;
    /**
     * Lowercase 'p' sorts after every uppercase letter in ASCII, which puts this field after
     * Dialog_Title. Its value 0x7f120129 also follows Dialog_Title's 0x7f120128.
     */
    public static int Dialog_photo_viewer = 0x7f120129;
    public static int Dialog_upload = 0x7f12012a;
    public static int DtfToygerAppTheme = 0x7f12012b;
    public static int DtfToygerLoadingAppTheme = 0x7f12012c;
    public static int EdgeToEdgeFloatingDialogTheme = 0x7f12012d;
    public static int EdgeToEdgeFloatingDialogWindowTheme = 0x7f12012e;
    public static int EditTextStyle = 0x7f12012f;
    public static int EmptyTheme = 0x7f120130;
    public static int EnlargeDialogTheme = 0x7f120131;
    public static int FDogAppNoTitleTheme_transparent = 0x7f120132;
    public static int FDogCommonDialog = 0x7f120133;
    public static int FDogDialog2_Msg = 0x7f120134;
    public static int FDogDialog2_NegativeButton = 0x7f120135;
    public static int FDogDialog2_PositiveButton = 0x7f120136;
    public static int FDogDialog2_Title = 0x7f120137;
    public static int FDogTheme_AppCompat_Light_NoActionBar_FullScreen = 0x7f120138;
    public static int FloatingDialogTheme = 0x7f120139;
    public static int FloatingDialogWindowTheme = 0x7f12013a;
    public static int GreenButton = 0x7f12013b;
    public static int GtOneLoginDialogTheme = 0x7f12013c;
    public static int GtOneLoginTheme = 0x7f12013d;
    public static int Guide_Floating = 0x7f12013e;
    public static int HomePageMatchDialog = 0x7f12013f;
    /**
     * The value jumps from 0x7f12013f on the line above to 0x7f120141, and no field here holds
     * 0x7f120140.
     */
    public static int HorizonLine = 0x7f120141;
    public static int HorizonLine_MarginLeft16 = 0x7f120142;
    public static int HorizonLine_MarginLeftRight16 = 0x7f120143;
    public static int Input_Chat = 0x7f120144;
    public static int Input_Common = 0x7f120145;
    public static int Input_Search = 0x7f120146;
    /**
     * Uppercase 'Z' (0x5A) sorts before lowercase 'i' (0x69), so this LZ name comes before the Li
     * names below. Its value 0x7f120147 fits that order.
     */
    public static int LZSAppTheme = 0x7f120147;
    public static int LineStyle = 0x7f120148;
    public static int LiveFinishDialog = 0x7f120149;
    /**
     * The value jumps from 0x7f120149 on the line above to 0x7f12014e, leaving four numbers,
     * 0x7f12014a to 0x7f12014d, that no field here holds.
     */
    public static int Lizhi_Red = 0x7f12014e;
    public static int LzCommonDialogStyle = 0x7f12014f;
    public static int MaterialAlertDialog_MaterialComponents = 0x7f120150;
    public static int MaterialAlertDialog_MaterialComponents_Body_Text = 0x7f120151;
    public static int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 0x7f120152;
    public static int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 0x7f120153;
    public static int MaterialAlertDialog_MaterialComponents_Title_Icon = 0x7f120154;
    public static int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 0x7f120155;
    public static int MaterialAlertDialog_MaterialComponents_Title_Panel = 0x7f120156;
    public static int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 0x7f120157;
    public static int MaterialAlertDialog_MaterialComponents_Title_Text = 0x7f120158;
    public static int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 0x7f120159;
    /**
     * After 0x7f120159 on the line above, the next value is 0x7f12015c, so 0x7f12015a and
     * 0x7f12015b are not held by any field here.
     */
    public static int MyToolbar = 0x7f12015c;
    public static int NewLabelDialogNoTitle = 0x7f12015d;
    public static int NormalButton = 0x7f12015e;
    public static int NormalDialogTheme = 0x7f12015f;
    public static int Permission = 0x7f120160;
    public static int Permission_Theme = 0x7f120161;
    /**
     * The Platform_ fields are contiguous: fourteen lines from 0x7f120162 to 0x7f12016f, with name
     * order and value order agreeing.
     */
    public static int Platform_AppCompat = 0x7f120162;
    public static int Platform_AppCompat_Light = 0x7f120163;
    public static int Platform_MaterialComponents = 0x7f120164;
    public static int Platform_MaterialComponents_Dialog = 0x7f120165;
    public static int Platform_MaterialComponents_Light = 0x7f120166;
    public static int Platform_MaterialComponents_Light_Dialog = 0x7f120167;
    public static int Platform_ThemeOverlay_AppCompat = 0x7f120168;
    public static int Platform_ThemeOverlay_AppCompat_Dark = 0x7f120169;
    public static int Platform_ThemeOverlay_AppCompat_Light = 0x7f12016a;
    public static int Platform_V21_AppCompat = 0x7f12016b;
    public static int Platform_V21_AppCompat_Light = 0x7f12016c;
    public static int Platform_V25_AppCompat = 0x7f12016d;
    public static int Platform_V25_AppCompat_Light = 0x7f12016e;
    public static int Platform_Widget_AppCompat_Spinner = 0x7f12016f;
    public static int PopWindowBottomFade = 0x7f120170;
    public static int PopupwindowBottomStyle = 0x7f120171;
    public static int PopupwindowRightStyle = 0x7f120172;
    public static int ProgressBarStyle = 0x7f120173;
    public static int QQAppBaseTheme = 0x7f120174;
    public static int QQAppNoTitleTheme = 0x7f120175;
    public static int QQAppNoTitleTheme_transparent = 0x7f120176;
    public static int QQTheme_TransparentActivity = 0x7f120177;
    public static int RightArrowStyle = 0x7f120178;
    public static int RtlOverlay_DialogWindowTitle_AppCompat = 0x7f120179;
    public static int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x7f12017a;
    public static int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x7f12017b;
    public static int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x7f12017c;
    public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x7f12017d;
    public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 0x7f12017e;
    public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 0x7f12017f;
    public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x7f120180;
    public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 0x7f120181;
    /**
     * SearchView sorts before Search_ because 'V' (0x56) is below '_'. This field's value
     * 0x7f120187 comes after the five Search_DropDown lines below, which hold 0x7f120182 to
     * 0x7f120186.
     */
    public static int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x7f120187;
    public static int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x7f120182;
    public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x7f120183;
    public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x7f120184;
    public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x7f120185;
    public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x7f120186;
    /**
     * The RtlUnderlay values 0x7f120188 and 0x7f120189 follow directly from SearchView_MagIcon at
     * 0x7f120187, not from the line above.
     */
    public static int RtlUnderlay_Widget_AppCompat_ActionButton = 0x7f120188;
    public static int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x7f120189;
    public static int SettingItemTitle = 0x7f12018a;
    public static int Settings_Button_Text1 = 0x7f12018b;
    /**
     * The ShapeAppearanceOverlay names are listed before ShapeAppearance_MaterialComponents
     * because 'O' sorts before '_'. Their values, 0x7f120192 to 0x7f1201a0, are higher than the
     * ShapeAppearance_ group below, which holds 0x7f12018c to 0x7f120191.
     */
    public static int ShapeAppearanceOverlay = 0x7f120192;
    public static int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 0x7f120193;
    public static int ShapeAppearanceOverlay_BottomRightCut = 0x7f120194;
    public static int ShapeAppearanceOverlay_Cut = 0x7f120195;
    public static int ShapeAppearanceOverlay_DifferentCornerSize = 0x7f120196;
    public static int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 0x7f120197;
    public static int ShapeAppearanceOverlay_MaterialComponents_Chip = 0x7f120198;
    public static int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 0x7f120199;
    public static int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 0x7f12019a;
    public static int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 0x7f12019b;
    public static int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 0x7f12019c;
    public static int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 0x7f12019d;
    public static int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 0x7f12019e;
    public static int ShapeAppearanceOverlay_TopLeftCut = 0x7f12019f;
    public static int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 0x7f1201a0;
    public static int ShapeAppearance_MaterialComponents = 0x7f12018c;
    public static int ShapeAppearance_MaterialComponents_LargeComponent = 0x7f12018d;
    public static int ShapeAppearance_MaterialComponents_MediumComponent = 0x7f12018e;
    public static int ShapeAppearance_MaterialComponents_SmallComponent = 0x7f12018f;
    public static int ShapeAppearance_MaterialComponents_Test = 0x7f120190;
    public static int ShapeAppearance_MaterialComponents_Tooltip = 0x7f120191;
    public static int SmartRefreshStyle = 0x7f1201a1;
    /**
     * The value jumps from 0x7f1201a1 on the line above to 0x7f1201a3, and no field here holds
     * 0x7f1201a2.
     */
    public static int SpiderDialogActionSheetDialogTheme = 0x7f1201a3;
    public static int SpiderDialogCommonDialogStyle = 0x7f1201a4;
    public static int SpiderDialogCommonLoadingDialog = 0x7f1201a5;
    public static int SpiderDialogDatePickerViewScaleAnim = 0x7f1201a6;
    public static int SpiderDialogPopWindowBottomFade = 0x7f1201a7;
    public static int SpiderPermissionEffectDialogTheme = 0x7f1201a8;
    public static int SpiderPermissionEffectDialogTheme_Top = 0x7f1201a9;
    public static int SpiderUiEffectDialogTheme = 0x7f1201aa;
    public static int SpiderUiEffectDialogTheme_Bottom = 0x7f1201ab;
    public static int SpiderUiEffectDialogTheme_Center = 0x7f1201ac;
    public static int SpiderUiEffectDialogTheme_Top = 0x7f1201ad;
    public static int StyledScrollerTextAppearance = 0x7f1201ae;
    /**
     * The TestStyle and TestTheme names sort before Test_ because 'S' and 'T' are below '_' in
     * ASCII. They hold 0x7f1201b4 to 0x7f1201b9, above the five Test_ lines below, which hold
     * 0x7f1201af to 0x7f1201b3.
     */
    public static int TestStyleWithLineHeight = 0x7f1201b4;
    public static int TestStyleWithLineHeightAppearance = 0x7f1201b5;
    public static int TestStyleWithThemeLineHeightAttribute = 0x7f1201b6;
    public static int TestStyleWithoutLineHeight = 0x7f1201b7;
    public static int TestThemeWithLineHeight = 0x7f1201b8;
    public static int TestThemeWithLineHeightDisabled = 0x7f1201b9;
    public static int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 0x7f1201af;
    public static int Test_Theme_MaterialComponents_MaterialCalendar = 0x7f1201b0;
    public static int Test_Widget_MaterialComponents_MaterialCalendar = 0x7f1201b1;
    public static int Test_Widget_MaterialComponents_MaterialCalendar_Day = 0x7f1201b2;
    public static int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 0x7f1201b3;
    /**
     * The value 0x7f1201ba continues from TestThemeWithLineHeightDisabled at 0x7f1201b9. From here
     * to TextAppearance_Widget_AppCompat_Toolbar_Title, eighty-nine lines run without a gap up to
     * 0x7f120212.
     */
    public static int TextAppearance_AppCompat = 0x7f1201ba;
    public static int TextAppearance_AppCompat_Body1 = 0x7f1201bb;
    public static int TextAppearance_AppCompat_Body2 = 0x7f1201bc;
    public static int TextAppearance_AppCompat_Button = 0x7f1201bd;
    public static int TextAppearance_AppCompat_Caption = 0x7f1201be;
    public static int TextAppearance_AppCompat_Display1 = 0x7f1201bf;
    public static int TextAppearance_AppCompat_Display2 = 0x7f1201c0;
    public static int TextAppearance_AppCompat_Display3 = 0x7f1201c1;
    public static int TextAppearance_AppCompat_Display4 = 0x7f1201c2;
    public static int TextAppearance_AppCompat_Headline = 0x7f1201c3;
    public static int TextAppearance_AppCompat_Inverse = 0x7f1201c4;
    public static int TextAppearance_AppCompat_Large = 0x7f1201c5;
    public static int TextAppearance_AppCompat_Large_Inverse = 0x7f1201c6;
    public static int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x7f1201c7;
    public static int TextAppearance_AppCompat_Light_SearchResult_Title = 0x7f1201c8;
    public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f1201c9;
    public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f1201ca;
    public static int TextAppearance_AppCompat_Medium = 0x7f1201cb;
    public static int TextAppearance_AppCompat_Medium_Inverse = 0x7f1201cc;
    public static int TextAppearance_AppCompat_Menu = 0x7f1201cd;
    public static int TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f1201ce;
    public static int TextAppearance_AppCompat_SearchResult_Title = 0x7f1201cf;
    public static int TextAppearance_AppCompat_Small = 0x7f1201d0;
    public static int TextAppearance_AppCompat_Small_Inverse = 0x7f1201d1;
    public static int TextAppearance_AppCompat_Subhead = 0x7f1201d2;
    public static int TextAppearance_AppCompat_Subhead_Inverse = 0x7f1201d3;
    public static int TextAppearance_AppCompat_Title = 0x7f1201d4;
    public static int TextAppearance_AppCompat_Title_Inverse = 0x7f1201d5;
    public static int TextAppearance_AppCompat_Tooltip = 0x7f1201d6;
    public static int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f1201d7;
    public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f1201d8;
    public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f1201d9;
    public static int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f1201da;
    public static int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f1201db;
    public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f1201dc;
    public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x7f1201dd;
    public static int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f1201de;
    public static int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x7f1201df;
    public static int TextAppearance_AppCompat_Widget_Button = 0x7f1201e0;
    public static int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x7f1201e1;
    public static int TextAppearance_AppCompat_Widget_Button_Colored = 0x7f1201e2;
    public static int TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f1201e3;
    public static int TextAppearance_AppCompat_Widget_DropDownItem = 0x7f1201e4;
    public static int TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f1201e5;
    public static int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f1201e6;
    public static int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f1201e7;
    public static int TextAppearance_AppCompat_Widget_Switch = 0x7f1201e8;
    public static int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f1201e9;
    public static int TextAppearance_Compat_Notification = 0x7f1201ea;
    public static int TextAppearance_Compat_Notification_Info = 0x7f1201eb;
    public static int TextAppearance_Compat_Notification_Info_Media = 0x7f1201ec;
    public static int TextAppearance_Compat_Notification_Line2 = 0x7f1201ed;
    public static int TextAppearance_Compat_Notification_Line2_Media = 0x7f1201ee;
    public static int TextAppearance_Compat_Notification_Media = 0x7f1201ef;
    public static int TextAppearance_Compat_Notification_Time = 0x7f1201f0;
    public static int TextAppearance_Compat_Notification_Time_Media = 0x7f1201f1;
    public static int TextAppearance_Compat_Notification_Title = 0x7f1201f2;
    public static int TextAppearance_Compat_Notification_Title_Media = 0x7f1201f3;
    public static int TextAppearance_Design_CollapsingToolbar_Expanded = 0x7f1201f4;
    public static int TextAppearance_Design_Counter = 0x7f1201f5;
    public static int TextAppearance_Design_Counter_Overflow = 0x7f1201f6;
    public static int TextAppearance_Design_Error = 0x7f1201f7;
    public static int TextAppearance_Design_HelperText = 0x7f1201f8;
    public static int TextAppearance_Design_Hint = 0x7f1201f9;
    public static int TextAppearance_Design_Placeholder = 0x7f1201fa;
    public static int TextAppearance_Design_Prefix = 0x7f1201fb;
    public static int TextAppearance_Design_Snackbar_Message = 0x7f1201fc;
    public static int TextAppearance_Design_Suffix = 0x7f1201fd;
    public static int TextAppearance_Design_Tab = 0x7f1201fe;
    public static int TextAppearance_MaterialComponents_Badge = 0x7f1201ff;
    public static int TextAppearance_MaterialComponents_Body1 = 0x7f120200;
    public static int TextAppearance_MaterialComponents_Body2 = 0x7f120201;
    public static int TextAppearance_MaterialComponents_Button = 0x7f120202;
    public static int TextAppearance_MaterialComponents_Caption = 0x7f120203;
    public static int TextAppearance_MaterialComponents_Chip = 0x7f120204;
    public static int TextAppearance_MaterialComponents_Headline1 = 0x7f120205;
    public static int TextAppearance_MaterialComponents_Headline2 = 0x7f120206;
    public static int TextAppearance_MaterialComponents_Headline3 = 0x7f120207;
    public static int TextAppearance_MaterialComponents_Headline4 = 0x7f120208;
    public static int TextAppearance_MaterialComponents_Headline5 = 0x7f120209;
    public static int TextAppearance_MaterialComponents_Headline6 = 0x7f12020a;
    public static int TextAppearance_MaterialComponents_Overline = 0x7f12020b;
    public static int TextAppearance_MaterialComponents_Subtitle1 = 0x7f12020c;
    public static int TextAppearance_MaterialComponents_Subtitle2 = 0x7f12020d;
    public static int TextAppearance_MaterialComponents_TimePicker_Title = 0x7f12020e;
    public static int TextAppearance_MaterialComponents_Tooltip = 0x7f12020f;
    public static int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f120210;
    public static int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f120211;
    public static int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f120212;
    /**
     * This field is listed first among the ThemeOverlay names because 'C' sorts before '_'. Its
     * value 0x7f120295 comes after the last ThemeOverlay_ value, 0x7f120294. The Theme_ fields
     * listed after all the overlays hold the lower range 0x7f120213 to 0x7f120264, so value order
     * around here runs TextAppearance, then Theme_, then ThemeOverlay_, then this field.
     */
    public static int ThemeOverlayColorAccentRed = 0x7f120295;
    public static int ThemeOverlay_AppCompat = 0x7f120265;
    public static int ThemeOverlay_AppCompat_ActionBar = 0x7f120266;
    public static int ThemeOverlay_AppCompat_Dark = 0x7f120267;
    public static int ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f120268;
    public static int ThemeOverlay_AppCompat_DayNight = 0x7f120269;
    public static int ThemeOverlay_AppCompat_DayNight_ActionBar = 0x7f12026a;
    public static int ThemeOverlay_AppCompat_Dialog = 0x7f12026b;
    public static int ThemeOverlay_AppCompat_Dialog_Alert = 0x7f12026c;
    public static int ThemeOverlay_AppCompat_Light = 0x7f12026d;
    public static int ThemeOverlay_Design_TextInputEditText = 0x7f12026e;
    public static int ThemeOverlay_MaterialComponents = 0x7f12026f;
    public static int ThemeOverlay_MaterialComponents_ActionBar = 0x7f120270;
    public static int ThemeOverlay_MaterialComponents_ActionBar_Primary = 0x7f120271;
    public static int ThemeOverlay_MaterialComponents_ActionBar_Surface = 0x7f120272;
    public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 0x7f120273;
    public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 0x7f120274;
    public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 0x7f120275;
    public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 0x7f120276;
    public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 0x7f120277;
    public static int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 0x7f120278;
    public static int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 0x7f120279;
    public static int ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x7f12027a;
    public static int ThemeOverlay_MaterialComponents_Dark = 0x7f12027b;
    public static int ThemeOverlay_MaterialComponents_Dark_ActionBar = 0x7f12027c;
    public static int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 0x7f12027d;
    public static int ThemeOverlay_MaterialComponents_Dialog = 0x7f12027e;
    public static int ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f12027f;
    public static int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x7f120280;
    public static int ThemeOverlay_MaterialComponents_Light = 0x7f120281;
    public static int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x7f120282;
    public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x7f120283;
    public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 0x7f120284;
    public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 0x7f120285;
    public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 0x7f120286;
    public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 0x7f120287;
    public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 0x7f120288;
    public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 0x7f120289;
    public static int ThemeOverlay_MaterialComponents_MaterialCalendar = 0x7f12028a;
    public static int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 0x7f12028b;
    public static int ThemeOverlay_MaterialComponents_TextInputEditText = 0x7f12028c;
    public static int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 0x7f12028d;
    public static int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x7f12028e;
    public static int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 0x7f12028f;
    public static int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x7f120290;
    public static int ThemeOverlay_MaterialComponents_TimePicker = 0x7f120291;
    public static int ThemeOverlay_MaterialComponents_TimePicker_Display = 0x7f120292;
    public static int ThemeOverlay_MaterialComponents_Toolbar_Primary = 0x7f120293;
    public static int ThemeOverlay_MaterialComponents_Toolbar_Surface = 0x7f120294;
    /**
     * Theme_AppCompat holds 0x7f120213, one above the last TextAppearance value 0x7f120212, even
     * though fifty overlay-related lines sit between them in the file.
     */
    public static int Theme_AppCompat = 0x7f120213;
    public static int Theme_AppCompat_CompactMenu = 0x7f120214;
    public static int Theme_AppCompat_DayNight = 0x7f120215;
    public static int Theme_AppCompat_DayNight_DarkActionBar = 0x7f120216;
    public static int Theme_AppCompat_DayNight_Dialog = 0x7f120217;
    /**
     * DialogWhenLarge sorts before Dialog_ because 'W' is below '_', but its value 0x7f12021a
     * follows Dialog_MinWidth at 0x7f120219. The same swap appears at
     * Theme_AppCompat_DialogWhenLarge (0x7f12021f) and Theme_AppCompat_Light_DialogWhenLarge
     * (0x7f120226).
     */
    public static int Theme_AppCompat_DayNight_DialogWhenLarge = 0x7f12021a;
    public static int Theme_AppCompat_DayNight_Dialog_Alert = 0x7f120218;
    public static int Theme_AppCompat_DayNight_Dialog_MinWidth = 0x7f120219;
    public static int Theme_AppCompat_DayNight_NoActionBar = 0x7f12021b;
    public static int Theme_AppCompat_Dialog = 0x7f12021c;
    public static int Theme_AppCompat_DialogWhenLarge = 0x7f12021f;
    public static int Theme_AppCompat_Dialog_Alert = 0x7f12021d;
    public static int Theme_AppCompat_Dialog_MinWidth = 0x7f12021e;
    public static int Theme_AppCompat_Empty = 0x7f120220;
    public static int Theme_AppCompat_Light = 0x7f120221;
    public static int Theme_AppCompat_Light_DarkActionBar = 0x7f120222;
    public static int Theme_AppCompat_Light_Dialog = 0x7f120223;
    public static int Theme_AppCompat_Light_DialogWhenLarge = 0x7f120226;
    public static int Theme_AppCompat_Light_Dialog_Alert = 0x7f120224;
    public static int Theme_AppCompat_Light_Dialog_MinWidth = 0x7f120225;
    public static int Theme_AppCompat_Light_NoActionBar = 0x7f120227;
    public static int Theme_AppCompat_Light_NoActionBar_FullScreen = 0x7f120228;
    /**
     * The value jumps from 0x7f120228 on the line above to 0x7f12022a, and then to 0x7f12022c on
     * the next line. No field here holds 0x7f120229 or 0x7f12022b.
     */
    public static int Theme_AppCompat_NoActionBar = 0x7f12022a;
    public static int Theme_Design = 0x7f12022c;
    public static int Theme_Design_BottomSheetDialog = 0x7f12022d;
    public static int Theme_Design_Light = 0x7f12022e;
    public static int Theme_Design_Light_BottomSheetDialog = 0x7f12022f;
    public static int Theme_Design_Light_NoActionBar = 0x7f120230;
    public static int Theme_Design_NoActionBar = 0x7f120231;
    public static int Theme_Dialog = 0x7f120232;
    public static int Theme_MaterialComponents = 0x7f120233;
    public static int Theme_MaterialComponents_BottomSheetDialog = 0x7f120234;
    public static int Theme_MaterialComponents_Bridge = 0x7f120235;
    public static int Theme_MaterialComponents_CompactMenu = 0x7f120236;
    public static int Theme_MaterialComponents_DayNight = 0x7f120237;
    public static int Theme_MaterialComponents_DayNight_BottomSheetDialog = 0x7f120238;
    public static int Theme_MaterialComponents_DayNight_Bridge = 0x7f120239;
    public static int Theme_MaterialComponents_DayNight_DarkActionBar = 0x7f12023a;
    public static int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 0x7f12023b;
    public static int Theme_MaterialComponents_DayNight_Dialog = 0x7f12023c;
    /**
     * This field is listed before the DayNight Dialog_ lines but holds 0x7f120244, after their
     * range of 0x7f12023c to 0x7f120243. Theme_MaterialComponents_DialogWhenLarge (0x7f12024f) and
     * Theme_MaterialComponents_Light_DialogWhenLarge (0x7f12025e) follow the same pattern.
     */
    public static int Theme_MaterialComponents_DayNight_DialogWhenLarge = 0x7f120244;
    public static int Theme_MaterialComponents_DayNight_Dialog_Alert = 0x7f12023d;
    public static int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 0x7f12023e;
    public static int Theme_MaterialComponents_DayNight_Dialog_Bridge = 0x7f12023f;
    public static int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 0x7f120240;
    public static int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 0x7f120241;
    public static int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 0x7f120242;
    public static int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 0x7f120243;
    public static int Theme_MaterialComponents_DayNight_NoActionBar = 0x7f120245;
    public static int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 0x7f120246;
    public static int Theme_MaterialComponents_Dialog = 0x7f120247;
    public static int Theme_MaterialComponents_DialogWhenLarge = 0x7f12024f;
    public static int Theme_MaterialComponents_Dialog_Alert = 0x7f120248;
    public static int Theme_MaterialComponents_Dialog_Alert_Bridge = 0x7f120249;
    public static int Theme_MaterialComponents_Dialog_Bridge = 0x7f12024a;
    public static int Theme_MaterialComponents_Dialog_FixedSize = 0x7f12024b;
    public static int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 0x7f12024c;
    public static int Theme_MaterialComponents_Dialog_MinWidth = 0x7f12024d;
    public static int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 0x7f12024e;
    public static int Theme_MaterialComponents_Light = 0x7f120250;
    public static int Theme_MaterialComponents_Light_BarSize = 0x7f120251;
    public static int Theme_MaterialComponents_Light_BottomSheetDialog = 0x7f120252;
    public static int Theme_MaterialComponents_Light_Bridge = 0x7f120253;
    public static int Theme_MaterialComponents_Light_DarkActionBar = 0x7f120254;
    public static int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f120255;
    public static int Theme_MaterialComponents_Light_Dialog = 0x7f120256;
    public static int Theme_MaterialComponents_Light_DialogWhenLarge = 0x7f12025e;
    public static int Theme_MaterialComponents_Light_Dialog_Alert = 0x7f120257;
    public static int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 0x7f120258;
    public static int Theme_MaterialComponents_Light_Dialog_Bridge = 0x7f120259;
    public static int Theme_MaterialComponents_Light_Dialog_FixedSize = 0x7f12025a;
    public static int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 0x7f12025b;
    public static int Theme_MaterialComponents_Light_Dialog_MinWidth = 0x7f12025c;
    public static int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 0x7f12025d;
    public static int Theme_MaterialComponents_Light_LargeTouch = 0x7f12025f;
    public static int Theme_MaterialComponents_Light_NoActionBar = 0x7f120260;
    public static int Theme_MaterialComponents_Light_NoActionBar_Bridge = 0x7f120261;
    public static int Theme_MaterialComponents_NoActionBar = 0x7f120262;
    public static int Theme_MaterialComponents_NoActionBar_Bridge = 0x7f120263;
    /**
     * At 0x7f120264 this is the last Theme_ value. The next number, 0x7f120265, belongs to
     * ThemeOverlay_AppCompat, listed higher up.
     */
    public static int Theme_TransparentActivity = 0x7f120264;
    /**
     * The value 0x7f120296 continues from ThemeOverlayColorAccentRed at 0x7f120295, not from the
     * line above.
     */
    public static int TitleTextViewStyle = 0x7f120296;
    public static int ToolBarTitle = 0x7f120297;
    public static int TopDialogTheme = 0x7f120298;
    public static int TranslucentDialog = 0x7f120299;
    public static int TranslucentTheme = 0x7f12029a;
    public static int TransparentDialogTheme = 0x7f12029b;
    /**
     * After TransparentDialogTheme at 0x7f12029b, the next value is 0x7f1202a4, so eight numbers,
     * 0x7f12029c to 0x7f1202a3, are not held by any field here. This run of four lines then
     * continues one per line.
     */
    public static int WeiXinAppBaseTheme = 0x7f1202a4;
    public static int WeiXinAppNoTitleTheme = 0x7f1202a5;
    public static int WeiXinAppNoTitleTheme_transparent = 0x7f1202a6;
    public static int WeiXinTheme_TransparentActivity = 0x7f1202a7;
    /**
     * The Widget_AppCompat_ values start at 0x7f1202a8, directly after the four lines above that
     * end at 0x7f1202a7.
     */
    public static int Widget_AppCompat_ActionBar = 0x7f1202a8;
    public static int Widget_AppCompat_ActionBar_Solid = 0x7f1202a9;
    public static int Widget_AppCompat_ActionBar_TabBar = 0x7f1202aa;
    public static int Widget_AppCompat_ActionBar_TabText = 0x7f1202ab;
    public static int Widget_AppCompat_ActionBar_TabView = 0x7f1202ac;
    public static int Widget_AppCompat_ActionButton = 0x7f1202ad;
    public static int Widget_AppCompat_ActionButton_CloseMode = 0x7f1202ae;
    public static int Widget_AppCompat_ActionButton_Overflow = 0x7f1202af;
    public static int Widget_AppCompat_ActionMode = 0x7f1202b0;
    public static int Widget_AppCompat_ActivityChooserView = 0x7f1202b1;
    public static int Widget_AppCompat_AutoCompleteTextView = 0x7f1202b2;
    public static int Widget_AppCompat_Button = 0x7f1202b3;
    /**
     * As with the Base_ version, ButtonBar is listed before Button_ but holds 0x7f1202b9, above
     * the Button_ lines below, which hold 0x7f1202b4 to 0x7f1202b8.
     */
    public static int Widget_AppCompat_ButtonBar = 0x7f1202b9;
    public static int Widget_AppCompat_ButtonBar_AlertDialog = 0x7f1202ba;
    public static int Widget_AppCompat_Button_Borderless = 0x7f1202b4;
    public static int Widget_AppCompat_Button_Borderless_Colored = 0x7f1202b5;
    public static int Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f1202b6;
    public static int Widget_AppCompat_Button_Colored = 0x7f1202b7;
    public static int Widget_AppCompat_Button_Small = 0x7f1202b8;
    public static int Widget_AppCompat_CompoundButton_CheckBox = 0x7f1202bb;
    public static int Widget_AppCompat_CompoundButton_RadioButton = 0x7f1202bc;
    public static int Widget_AppCompat_CompoundButton_Switch = 0x7f1202bd;
    public static int Widget_AppCompat_DrawerArrowToggle = 0x7f1202be;
    public static int Widget_AppCompat_DropDownItem_Spinner = 0x7f1202bf;
    public static int Widget_AppCompat_EditText = 0x7f1202c0;
    public static int Widget_AppCompat_ImageButton = 0x7f1202c1;
    public static int Widget_AppCompat_Light_ActionBar = 0x7f1202c2;
    public static int Widget_AppCompat_Light_ActionBar_Solid = 0x7f1202c3;
    public static int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x7f1202c4;
    public static int Widget_AppCompat_Light_ActionBar_TabBar = 0x7f1202c5;
    public static int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x7f1202c6;
    public static int Widget_AppCompat_Light_ActionBar_TabText = 0x7f1202c7;
    public static int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f1202c8;
    public static int Widget_AppCompat_Light_ActionBar_TabView = 0x7f1202c9;
    public static int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x7f1202ca;
    public static int Widget_AppCompat_Light_ActionButton = 0x7f1202cb;
    public static int Widget_AppCompat_Light_ActionButton_CloseMode = 0x7f1202cc;
    public static int Widget_AppCompat_Light_ActionButton_Overflow = 0x7f1202cd;
    public static int Widget_AppCompat_Light_ActionMode_Inverse = 0x7f1202ce;
    public static int Widget_AppCompat_Light_ActivityChooserView = 0x7f1202cf;
    public static int Widget_AppCompat_Light_AutoCompleteTextView = 0x7f1202d0;
    public static int Widget_AppCompat_Light_DropDownItem_Spinner = 0x7f1202d1;
    public static int Widget_AppCompat_Light_ListPopupWindow = 0x7f1202d2;
    public static int Widget_AppCompat_Light_ListView_DropDown = 0x7f1202d3;
    public static int Widget_AppCompat_Light_PopupMenu = 0x7f1202d4;
    public static int Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f1202d5;
    public static int Widget_AppCompat_Light_SearchView = 0x7f1202d6;
    public static int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x7f1202d7;
    public static int Widget_AppCompat_ListMenuView = 0x7f1202d8;
    public static int Widget_AppCompat_ListPopupWindow = 0x7f1202d9;
    public static int Widget_AppCompat_ListView = 0x7f1202da;
    public static int Widget_AppCompat_ListView_DropDown = 0x7f1202db;
    public static int Widget_AppCompat_ListView_Menu = 0x7f1202dc;
    public static int Widget_AppCompat_PopupMenu = 0x7f1202dd;
    public static int Widget_AppCompat_PopupMenu_Overflow = 0x7f1202de;
    public static int Widget_AppCompat_PopupWindow = 0x7f1202df;
    public static int Widget_AppCompat_ProgressBar = 0x7f1202e0;
    public static int Widget_AppCompat_ProgressBar_Horizontal = 0x7f1202e1;
    public static int Widget_AppCompat_RatingBar = 0x7f1202e2;
    public static int Widget_AppCompat_RatingBar_Indicator = 0x7f1202e3;
    public static int Widget_AppCompat_RatingBar_Small = 0x7f1202e4;
    public static int Widget_AppCompat_SearchView = 0x7f1202e5;
    public static int Widget_AppCompat_SearchView_ActionBar = 0x7f1202e6;
    public static int Widget_AppCompat_SeekBar = 0x7f1202e7;
    public static int Widget_AppCompat_SeekBar_Discrete = 0x7f1202e8;
    public static int Widget_AppCompat_Spinner = 0x7f1202e9;
    public static int Widget_AppCompat_Spinner_DropDown = 0x7f1202ea;
    public static int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f1202eb;
    public static int Widget_AppCompat_Spinner_Underlined = 0x7f1202ec;
    public static int Widget_AppCompat_TextView = 0x7f1202ed;
    public static int Widget_AppCompat_TextView_SpinnerItem = 0x7f1202ee;
    public static int Widget_AppCompat_Toolbar = 0x7f1202ef;
    public static int Widget_AppCompat_Toolbar_Button_Navigation = 0x7f1202f0;
    public static int Widget_Compat_NotificationActionContainer = 0x7f1202f1;
    public static int Widget_Compat_NotificationActionText = 0x7f1202f2;
    public static int Widget_Design_AppBarLayout = 0x7f1202f3;
    public static int Widget_Design_BottomNavigationView = 0x7f1202f4;
    public static int Widget_Design_BottomSheet_Modal = 0x7f1202f5;
    public static int Widget_Design_CollapsingToolbar = 0x7f1202f6;
    public static int Widget_Design_FloatingActionButton = 0x7f1202f7;
    public static int Widget_Design_NavigationView = 0x7f1202f8;
    public static int Widget_Design_ScrimInsetsFrameLayout = 0x7f1202f9;
    public static int Widget_Design_Snackbar = 0x7f1202fa;
    public static int Widget_Design_TabLayout = 0x7f1202fb;
    public static int Widget_Design_TextInputEditText = 0x7f1202fc;
    public static int Widget_Design_TextInputLayout = 0x7f1202fd;
    public static int Widget_MaterialComponents_ActionBar_Primary = 0x7f1202fe;
    public static int Widget_MaterialComponents_ActionBar_PrimarySurface = 0x7f1202ff;
    public static int Widget_MaterialComponents_ActionBar_Solid = 0x7f120300;
    public static int Widget_MaterialComponents_ActionBar_Surface = 0x7f120301;
    public static int Widget_MaterialComponents_AppBarLayout_Primary = 0x7f120302;
    public static int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 0x7f120303;
    public static int Widget_MaterialComponents_AppBarLayout_Surface = 0x7f120304;
    public static int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 0x7f120305;
    public static int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 0x7f120306;
    public static int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 0x7f120307;
    public static int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 0x7f120308;
    public static int Widget_MaterialComponents_Badge = 0x7f120309;
    public static int Widget_MaterialComponents_BottomAppBar = 0x7f12030a;
    public static int Widget_MaterialComponents_BottomAppBar_Colored = 0x7f12030b;
    public static int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 0x7f12030c;
    public static int Widget_MaterialComponents_BottomNavigationView = 0x7f12030d;
    public static int Widget_MaterialComponents_BottomNavigationView_Colored = 0x7f12030e;
    public static int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 0x7f12030f;
    public static int Widget_MaterialComponents_BottomSheet = 0x7f120310;
    public static int Widget_MaterialComponents_BottomSheet_Modal = 0x7f120311;
    public static int Widget_MaterialComponents_Button = 0x7f120312;
    public static int Widget_MaterialComponents_Button_Icon = 0x7f120313;
    public static int Widget_MaterialComponents_Button_OutlinedButton = 0x7f120314;
    public static int Widget_MaterialComponents_Button_OutlinedButton_Icon = 0x7f120315;
    public static int Widget_MaterialComponents_Button_TextButton = 0x7f120316;
    public static int Widget_MaterialComponents_Button_TextButton_Dialog = 0x7f120317;
    public static int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 0x7f120318;
    public static int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 0x7f120319;
    public static int Widget_MaterialComponents_Button_TextButton_Icon = 0x7f12031a;
    public static int Widget_MaterialComponents_Button_TextButton_Snackbar = 0x7f12031b;
    public static int Widget_MaterialComponents_Button_UnelevatedButton = 0x7f12031c;
    public static int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 0x7f12031d;
    public static int Widget_MaterialComponents_CardView = 0x7f12031e;
    public static int Widget_MaterialComponents_CheckedTextView = 0x7f12031f;
    /**
     * ChipGroup sorts before Chip_ because 'G' is below '_'. Its value 0x7f120324 follows the four
     * Chip_ lines below, which hold 0x7f120320 to 0x7f120323.
     */
    public static int Widget_MaterialComponents_ChipGroup = 0x7f120324;
    public static int Widget_MaterialComponents_Chip_Action = 0x7f120320;
    public static int Widget_MaterialComponents_Chip_Choice = 0x7f120321;
    public static int Widget_MaterialComponents_Chip_Entry = 0x7f120322;
    public static int Widget_MaterialComponents_Chip_Filter = 0x7f120323;
    public static int Widget_MaterialComponents_CircularProgressIndicator = 0x7f120325;
    public static int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 0x7f120326;
    public static int Widget_MaterialComponents_CircularProgressIndicator_Medium = 0x7f120327;
    public static int Widget_MaterialComponents_CircularProgressIndicator_Small = 0x7f120328;
    public static int Widget_MaterialComponents_CollapsingToolbar = 0x7f120329;
    public static int Widget_MaterialComponents_CompoundButton_CheckBox = 0x7f12032a;
    public static int Widget_MaterialComponents_CompoundButton_RadioButton = 0x7f12032b;
    public static int Widget_MaterialComponents_CompoundButton_Switch = 0x7f12032c;
    public static int Widget_MaterialComponents_ExtendedFloatingActionButton = 0x7f12032d;
    public static int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 0x7f12032e;
    public static int Widget_MaterialComponents_FloatingActionButton = 0x7f12032f;
    public static int Widget_MaterialComponents_Light_ActionBar_Solid = 0x7f120330;
    public static int Widget_MaterialComponents_LinearProgressIndicator = 0x7f120331;
    public static int Widget_MaterialComponents_MaterialButtonToggleGroup = 0x7f120332;
    public static int Widget_MaterialComponents_MaterialCalendar = 0x7f120333;
    public static int Widget_MaterialComponents_MaterialCalendar_Day = 0x7f120334;
    /**
     * DayTextView is listed before the Day_ variants but holds 0x7f120338, after Day_Invalid,
     * Day_Selected and Day_Today at 0x7f120335 to 0x7f120337.
     */
    public static int Widget_MaterialComponents_MaterialCalendar_DayTextView = 0x7f120338;
    public static int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 0x7f120335;
    public static int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 0x7f120336;
    public static int Widget_MaterialComponents_MaterialCalendar_Day_Today = 0x7f120337;
    public static int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 0x7f120339;
    public static int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 0x7f12033a;
    public static int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 0x7f12033b;
    public static int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 0x7f12033c;
    public static int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 0x7f12033d;
    public static int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 0x7f12033e;
    public static int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 0x7f12033f;
    public static int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 0x7f120340;
    public static int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 0x7f120341;
    public static int Widget_MaterialComponents_MaterialCalendar_Item = 0x7f120342;
    public static int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 0x7f120343;
    public static int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 0x7f120344;
    public static int Widget_MaterialComponents_MaterialCalendar_Year = 0x7f120345;
    /**
     * YearNavigationButton sorts before Year_ because 'N' is below '_'. Its value 0x7f120348
     * follows Year_Selected at 0x7f120346 and Year_Today at 0x7f120347.
     */
    public static int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 0x7f120348;
    public static int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 0x7f120346;
    public static int Widget_MaterialComponents_MaterialCalendar_Year_Today = 0x7f120347;
    public static int Widget_MaterialComponents_NavigationRailView = 0x7f120349;
    public static int Widget_MaterialComponents_NavigationRailView_Colored = 0x7f12034a;
    public static int Widget_MaterialComponents_NavigationRailView_Colored_Compact = 0x7f12034b;
    public static int Widget_MaterialComponents_NavigationRailView_Compact = 0x7f12034c;
    public static int Widget_MaterialComponents_NavigationRailView_PrimarySurface = 0x7f12034d;
    public static int Widget_MaterialComponents_NavigationView = 0x7f12034e;
    public static int Widget_MaterialComponents_PopupMenu = 0x7f12034f;
    public static int Widget_MaterialComponents_PopupMenu_ContextMenu = 0x7f120350;
    public static int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 0x7f120351;
    public static int Widget_MaterialComponents_PopupMenu_Overflow = 0x7f120352;
    public static int Widget_MaterialComponents_ProgressIndicator = 0x7f120353;
    public static int Widget_MaterialComponents_ShapeableImageView = 0x7f120354;
    public static int Widget_MaterialComponents_Slider = 0x7f120355;
    public static int Widget_MaterialComponents_Snackbar = 0x7f120356;
    public static int Widget_MaterialComponents_Snackbar_FullWidth = 0x7f120357;
    public static int Widget_MaterialComponents_Snackbar_TextView = 0x7f120358;
    public static int Widget_MaterialComponents_TabLayout = 0x7f120359;
    public static int Widget_MaterialComponents_TabLayout_Colored = 0x7f12035a;
    public static int Widget_MaterialComponents_TabLayout_PrimarySurface = 0x7f12035b;
    public static int Widget_MaterialComponents_TextInputEditText_FilledBox = 0x7f12035c;
    public static int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x7f12035d;
    public static int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 0x7f12035e;
    public static int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x7f12035f;
    public static int Widget_MaterialComponents_TextInputLayout_FilledBox = 0x7f120360;
    public static int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 0x7f120361;
    public static int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 0x7f120362;
    public static int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 0x7f120363;
    public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 0x7f120364;
    public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 0x7f120365;
    public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 0x7f120366;
    public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 0x7f120367;
    public static int Widget_MaterialComponents_TextView = 0x7f120368;
    public static int Widget_MaterialComponents_TimePicker = 0x7f120369;
    public static int Widget_MaterialComponents_TimePicker_Button = 0x7f12036a;
    public static int Widget_MaterialComponents_TimePicker_Clock = 0x7f12036b;
    public static int Widget_MaterialComponents_TimePicker_Display = 0x7f12036c;
    public static int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 0x7f12036d;
    public static int Widget_MaterialComponents_TimePicker_ImageButton = 0x7f12036e;
    public static int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 0x7f12036f;
    public static int Widget_MaterialComponents_Toolbar = 0x7f120370;
    public static int Widget_MaterialComponents_Toolbar_Primary = 0x7f120371;
    public static int Widget_MaterialComponents_Toolbar_PrimarySurface = 0x7f120372;
    public static int Widget_MaterialComponents_Toolbar_Surface = 0x7f120373;
    public static int Widget_MaterialComponents_Tooltip = 0x7f120374;
    public static int Widget_Support_CoordinatorLayout = 0x7f120375;
    public static int WindowStyle = 0x7f120376;
    public static int XListView = 0x7f120377;
    /**
     * Lowercase letters sort after all uppercase letters and after '_' in ASCII, so every
     * lowercase name is listed here at the end. The value 0x7f120378 continues from XListView at
     * 0x7f120377.
     */
    public static int anim_pending_alpha = 0x7f120378;
    public static int anim_pending_bottom = 0x7f120379;
    public static int anim_pending_left = 0x7f12037a;
    public static int anim_pending_right = 0x7f12037b;
    public static int anim_pending_top = 0x7f12037c;
    public static int base_dialog_exit_scale_style = 0x7f12037d;
    public static int dialogEnlargeAnim = 0x7f12037e;
    public static int dialog_btn_text_style = 0x7f12037f;
    public static int floating_dialog = 0x7f120380;
    public static int fsm_mgp_Interface_Interaction_Toast = 0x7f120381;
    public static int fsm_mgp_open_setting_view = 0x7f120382;
    public static int fsm_mgp_update_progress_horizontal = 0x7f120383;
    public static int gt4_captcha_dialog_style = 0x7f120384;
    /**
     * The value jumps from 0x7f120384 on the line above to 0x7f120386, and no field here holds
     * 0x7f120385. The next line then jumps again to 0x7f120388.
     */
    public static int liveFunBonusDialog = 0x7f120386;
    public static int lz_share_BottomDialogTheme = 0x7f120388;
    public static int lz_share_commonDialog = 0x7f120389;
    public static int lz_share_dialog2_negativeButton = 0x7f12038a;
    public static int lz_share_dialog2_positiveButton = 0x7f12038b;
    public static int lz_share_popup_window_animation = 0x7f12038c;
    /**
     * 'T' sorts before '_', so this camel-case name comes before pop_anim_style. Its value
     * 0x7f12038e follows 0x7f12038c two lines up, and no field here holds 0x7f12038d.
     */
    public static int pop_animTranslate = 0x7f12038e;
    public static int pop_anim_style = 0x7f12038f;
    public static int pop_bottom_anim_style = 0x7f120390;
    /**
     * The value jumps from 0x7f120390 on the line above to 0x7f120392, and no field here holds
     * 0x7f120391.
     */
    public static int share_Dialog2_Msg = 0x7f120392;
    public static int share_Dialog2_Title = 0x7f120393;
    public static int share_popup_window_animation = 0x7f120394;
    /**
     * The value jumps from 0x7f120394 on the line above to 0x7f120396, and no field here holds
     * 0x7f120395.
     */
    public static int spider_dialog_btn_text_style = 0x7f120396;
    public static int spider_dialog_center_dialog_anim_style = 0x7f120397;
    public static int spider_permission_top_dialog_anim_style = 0x7f120398;
    public static int spider_toast_center_anim_style = 0x7f120399;
    public static int spider_ui_bottom_dialog_anim_style = 0x7f12039a;
    public static int spider_ui_center_dialog_anim_style = 0x7f12039b;
    public static int spider_ui_top_dialog_anim_style = 0x7f12039c;
    /**
     * This is the highest value in the table, entry 0x03a0, which is 928. In decimal it is
     * 2131886080 + 928 = 2131887008. It follows 0x7f12039c on the line above, and no field here
     * holds 0x7f12039d to 0x7f12039f.
     */
    public static int topDialogAnim = 0x7f1203a0;

    /**
     * A private constructor is the only one declared, so no code outside this class can create an
     * instance. Every use goes through the static fields.
     */
    private R$style() {}
}
