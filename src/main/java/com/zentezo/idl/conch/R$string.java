/*
 * Holds int identifiers for string resources as public static fields, one per string name, which
 * other code reads directly. The fields are mutable statics, there are no methods, and the private
 * constructor blocks instances.
 */
package com.zentezo.idl.conch;

public final class R$string {

    /**拒绝外部实例化*/
    private R$string() {
    }

    /**
     * The abc_ entries are consecutive, from 2131820547 up to abc_toolbar_collapse_description at
     * 2131820547 + 26 = 2131820573, 27 values in all.
     */
    public static int abc_action_bar_home_description = 2131820547;
    public static int abc_action_bar_up_description = 2131820548;
    public static int abc_action_menu_overflow_description = 2131820549;
    public static int abc_action_mode_done = 2131820550;
    public static int abc_activity_chooser_view_see_all = 2131820551;
    public static int abc_activitychooserview_choose_application = 2131820552;
    public static int abc_capital_off = 2131820553;
    public static int abc_capital_on = 2131820554;
    public static int abc_menu_alt_shortcut_label = 2131820555;
    public static int abc_menu_ctrl_shortcut_label = 2131820556;
    public static int abc_menu_delete_shortcut_label = 2131820557;
    public static int abc_menu_enter_shortcut_label = 2131820558;
    public static int abc_menu_function_shortcut_label = 2131820559;
    public static int abc_menu_meta_shortcut_label = 2131820560;
    public static int abc_menu_shift_shortcut_label = 2131820561;
    public static int abc_menu_space_shortcut_label = 2131820562;
    public static int abc_menu_sym_shortcut_label = 2131820563;
    public static int abc_prepend_shortcut_label = 2131820564;
    public static int abc_search_hint = 2131820565;
    public static int abc_searchview_description_clear = 2131820566;
    public static int abc_searchview_description_query = 2131820567;
    public static int abc_searchview_description_search = 2131820568;
    public static int abc_searchview_description_submit = 2131820569;
    public static int abc_searchview_description_voice = 2131820570;
    public static int abc_shareactionprovider_share_with = 2131820571;
    public static int abc_shareactionprovider_share_with_application = 2131820572;
    public static int abc_toolbar_collapse_description = 2131820573;
    /**
     * Values after the abc_ block keep rising with the alphabetical order of the names but are not
     * consecutive, for example 2131820878 here and then 2131823029, so no id can be computed from
     * a neighbouring one.
     */
    public static int app_name = 2131820878;
    public static int iv_end = 2131823029;
    public static int key_end = 2131823055;
    public static int search_menu_title = 2131825945;
    public static int status_bar_notification_info_overflow = 2131826591;

}
