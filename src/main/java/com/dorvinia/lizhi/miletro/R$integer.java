/*
 * Holds integer resource ids as public static ints in a class that cannot be instantiated. Each
 * value is distinct, and the values ascend with the alphabetical field order, from 2131427328 to
 * 2131427370.
 */
package com.dorvinia.lizhi.miletro;

public final class R$integer {
    /**
     * These fields are non-final, so each read happens at run time instead of being inlined, and
     * none can be used as a switch case label.
     */
    public static int abc_config_activityDefaultDur = 2131427328;
    public static int abc_config_activityShortDur = 2131427329;
    public static int app_bar_elevation_anim_duration = 2131427330;
    public static int bottom_sheet_slide_duration = 2131427331;
    public static int cancel_button_image_alpha = 2131427332;
    public static int config_tooltipAnimTime = 2131427333;
    public static int design_snackbar_text_max_lines = 2131427334;
    public static int design_tab_indicator_anim_duration_ms = 2131427335;
    public static int hide_password_duration = 2131427337;
    public static int mtrl_btn_anim_delay_ms = 2131427347;
    public static int mtrl_btn_anim_duration_ms = 2131427348;
    public static int mtrl_chip_anim_duration = 2131427354;
    public static int mtrl_tab_indicator_anim_duration_ms = 2131427355;
    public static int show_password_duration = 2131427369;
    public static int status_bar_notification_info_maxnum = 2131427370;

    private R$integer() {
    }
}
