/*
 * Maps layout names to int resource ids, held as public static fields of a class that cannot be
 * instantiated. The names run alphabetically and the values ascend with them, all distinct, from
 * 2131558400 at the first field to 2131559870 at the last. That range overlaps none of the
 * integer, interpolator or mipmap ids beside it. The fields are non-final, so code reading them
 * gets the field's current value at run time rather than a constant folded in when it was
 * compiled.
 */
package com.dorvinia.lizhi.miletro;

/**
 * Declared final with only a private constructor, so it is neither subclassed nor instantiated and
 * serves purely as a namespace for its static fields.
 */
public final class R$layout {
    /**
     * The 28 fields with prefix abc_ take consecutive values, one higher per line, from 2131558400
     * here up to 2131558427 at abc_tooltip.
     */
    public static int abc_action_bar_title_item = 2131558400;
    public static int abc_action_bar_up_container = 2131558401;
    public static int abc_action_menu_item_layout = 2131558402;
    public static int abc_action_menu_layout = 2131558403;
    public static int abc_action_mode_bar = 2131558404;
    public static int abc_action_mode_close_item_material = 2131558405;
    public static int abc_activity_chooser_view = 2131558406;
    public static int abc_activity_chooser_view_list_item = 2131558407;
    public static int abc_alert_dialog_button_bar_material = 2131558408;
    public static int abc_alert_dialog_material = 2131558409;
    public static int abc_alert_dialog_title_material = 2131558410;
    public static int abc_cascading_menu_item_layout = 2131558411;
    public static int abc_dialog_title_material = 2131558412;
    public static int abc_expanded_menu_layout = 2131558413;
    public static int abc_list_menu_item_checkbox = 2131558414;
    public static int abc_list_menu_item_icon = 2131558415;
    public static int abc_list_menu_item_layout = 2131558416;
    public static int abc_list_menu_item_radio = 2131558417;
    public static int abc_popup_menu_header_item_layout = 2131558418;
    public static int abc_popup_menu_item_layout = 2131558419;
    public static int abc_screen_content_include = 2131558420;
    public static int abc_screen_simple = 2131558421;
    public static int abc_screen_simple_overlay_action_mode = 2131558422;
    public static int abc_screen_toolbar = 2131558423;
    public static int abc_search_dropdown_item_icons_2line = 2131558424;
    public static int abc_search_view = 2131558425;
    public static int abc_select_dialog_material = 2131558426;
    public static int abc_tooltip = 2131558427;
    /**
     * The seven activity_lzs_ ids run 2131558515 through 2131558521 with no step larger than one.
     */
    public static int activity_lzs_auth_result = 2131558515;
    public static int activity_lzs_authorize = 2131558516;
    public static int activity_lzs_bank_card_info = 2131558517;
    public static int activity_lzs_company_info = 2131558518;
    public static int activity_lzs_confirm_remittance = 2131558519;
    public static int activity_lzs_extra_info = 2131558520;
    public static int activity_lzs_h5 = 2131558521;
    /**
     * The four bd_ocr_ ids are consecutive, 2131558667 to 2131558670.
     */
    public static int bd_ocr_activity_camera = 2131558667;
    public static int bd_ocr_confirm_result = 2131558668;
    public static int bd_ocr_crop = 2131558669;
    public static int bd_ocr_take_picture = 2131558670;
    /**
     * From here through design_navigation_menu_item, the 15 values run unbroken from 2131558727 to
     * 2131558741, crossing from custom_dialog and default_item_city into the design_ group.
     */
    public static int custom_dialog = 2131558727;
    public static int default_item_city = 2131558728;
    public static int design_bottom_navigation_item = 2131558729;
    public static int design_bottom_sheet_dialog = 2131558730;
    public static int design_layout_snackbar = 2131558731;
    public static int design_layout_snackbar_include = 2131558732;
    public static int design_layout_tab_icon = 2131558733;
    public static int design_layout_tab_text = 2131558734;
    public static int design_menu_item_action_area = 2131558735;
    public static int design_navigation_item = 2131558736;
    public static int design_navigation_item_header = 2131558737;
    public static int design_navigation_item_separator = 2131558738;
    public static int design_navigation_item_subheader = 2131558739;
    public static int design_navigation_menu = 2131558740;
    public static int design_navigation_menu_item = 2131558741;
    /**
     * item_city, item_lzs_hint and itemview_lzs_bank_list step by two and then four: 2131558934,
     * 2131558936, 2131558940.
     */
    public static int item_city = 2131558934;
    public static int item_lzs_hint = 2131558936;
    public static int itemview_lzs_bank_list = 2131558940;
    public static int mtrl_layout_snackbar = 2131559585;
    public static int mtrl_layout_snackbar_include = 2131559586;
    /**
     * The notification_ entries and the dialog and popup entries after them form one run of 20
     * consecutive ids, 2131559598 through 2131559617.
     */
    public static int notification_action = 2131559598;
    public static int notification_action_tombstone = 2131559599;
    public static int notification_media_action = 2131559600;
    public static int notification_media_cancel_action = 2131559601;
    public static int notification_template_big_media = 2131559602;
    public static int notification_template_big_media_custom = 2131559603;
    public static int notification_template_big_media_narrow = 2131559604;
    public static int notification_template_big_media_narrow_custom = 2131559605;
    public static int notification_template_custom_big = 2131559606;
    public static int notification_template_icon_group = 2131559607;
    public static int notification_template_lines_media = 2131559608;
    public static int notification_template_media = 2131559609;
    public static int notification_template_media_custom = 2131559610;
    public static int notification_template_part_chronometer = 2131559611;
    public static int notification_template_part_time = 2131559612;
    public static int permission_dialog = 2131559613;
    public static int poppupwindow_citypicker = 2131559614;
    public static int popupwindow_bank_list = 2131559615;
    public static int popupwindow_photo_selector = 2131559616;
    public static int popupwindow_progress = 2131559617;
    public static int select_dialog_item_material = 2131559626;
    public static int select_dialog_multichoice_material = 2131559627;
    public static int select_dialog_singlechoice_material = 2131559628;
    /**
     * stage and support_simple_spinner_dropdown_item close the list at 2131559869 and 2131559870.
     */
    public static int stage = 2131559869;
    public static int support_simple_spinner_dropdown_item = 2131559870;

    /**
     * Private and empty, so no instance can be made and callers only read the static fields.
     */
    private R$layout() {
    }
}
