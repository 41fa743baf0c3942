/*
 * Holds int identifiers for layout resources, one public static field per layout name, so code can
 * refer to a layout by a field instead of a literal number. The class has no methods and cannot be
 * instantiated, and callers only read its fields. The fields are not final, so each read returns
 * the field's current value, and any assignment elsewhere would change what later readers see.
 * Values are grouped by name prefix and rise with the alphabetical order of the names.
 */
package com.zentezo.idl.conch;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor
 * instantiated.
 */
public final class R$layout {


    /**拒绝外部实例化*/
    private R$layout() {
    }

    /**
     * The abc_ entries take consecutive values starting here, so abc_tooltip, the 28th, is
     * 2131558400 + 27 = 2131558427.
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
     * Gaps between groups, such as 2131558427 to 2131558727 here, mean the distance between two
     * values tells nothing, so treat each value as an opaque id.
     */
    public static int custom_dialog = 2131558727;
    /**
     * The notification_ entries run consecutively from 2131559598 to 2131559612.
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
    public static int select_dialog_item_material = 2131559626;
    public static int select_dialog_multichoice_material = 2131559627;
    public static int select_dialog_singlechoice_material = 2131559628;
    public static int support_simple_spinner_dropdown_item = 2131559870;

}
