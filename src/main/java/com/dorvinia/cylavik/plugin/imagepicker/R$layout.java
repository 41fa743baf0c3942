/*
 * Maps layout resource names to integer identifiers, one public static int field each, for passing
 * to calls such as LayoutInflater.inflate or Activity.setContentView. There is no code path, state
 * or call order beyond reading the fields. The fields are static but not final, so they are read
 * at run time rather than folded in as constants.
 */
package com.dorvinia.cylavik.plugin.imagepicker;

/**
 * Final with a private constructor, so it serves only as a holder of static fields.
 */
public final class R$layout {
    /**
     * The abc_ layouts form a run from 2131558400 up to abc_tooltip at 2131558427, each one higher
     * than the last. The values then jump to 2131558512 at activity_image_crop, so no value inside
     * that gap can be assumed to name a layout listed here.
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
     * activity_image_crop, activity_image_preview and activity_image_selector take the consecutive
     * ids 2131558512 to 2131558514. Nothing in this class ties any of them to a particular screen;
     * that link exists only where the id is passed.
     */
    public static int activity_image_crop = 2131558512;
    public static int activity_image_preview = 2131558513;
    public static int activity_image_selector = 2131558514;
    public static int custom_dialog = 2131558727;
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
     * The item_ layouts skip values: item_camera is 2131558933 and item_folder is 2131558935, so
     * 2131558934 between them is not one of the fields here.
     */
    public static int item_album_folder = 2131558932;
    public static int item_camera = 2131558933;
    public static int item_folder = 2131558935;
    public static int item_picture = 2131558937;
    public static int item_preview_viewpager = 2131558938;
    public static int mtrl_layout_snackbar = 2131559585;
    public static int mtrl_layout_snackbar_include = 2131559586;
    /**
     * The notification_ layouts run in steps of one from 2131559598 to 2131559612, one field per
     * template name, before permission_dialog continues at 2131559613.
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
    public static int select_dialog_item_material = 2131559626;
    public static int select_dialog_multichoice_material = 2131559627;
    public static int select_dialog_singlechoice_material = 2131559628;
    public static int stage = 2131559869;
    public static int support_simple_spinner_dropdown_item = 2131559870;
    public static int window_folder = 2131559980;

    /**
     * An empty private constructor, so no instance can be created from outside the class.
     */
    private R$layout() {
    }
}
