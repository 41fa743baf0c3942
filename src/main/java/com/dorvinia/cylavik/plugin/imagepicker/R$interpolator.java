/*
 * Lists identifiers of interpolator resources as public static int fields for loading by id;
 * nothing here computes or animates.
 */
package com.dorvinia.cylavik.plugin.imagepicker;

public final class R$interpolator {
    public static int btn_checkbox_checked_mtrl_animation_interpolator_0 = 2131492864;
    public static int btn_checkbox_checked_mtrl_animation_interpolator_1 = 2131492865;
    public static int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 2131492866;
    public static int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 2131492867;
    public static int btn_radio_to_off_mtrl_animation_interpolator_0 = 2131492868;
    public static int btn_radio_to_on_mtrl_animation_interpolator_0 = 2131492869;
    /**
     * fast_out_slow_in and mtrl_fast_out_slow_in are separate ids, 2131492870 and 2131492872. Each
     * one is loaded on its own through AnimationUtils.loadInterpolator, and choosing one does not
     * select the other.
     */
    public static int fast_out_slow_in = 2131492870;
    public static int mtrl_fast_out_linear_in = 2131492871;
    public static int mtrl_fast_out_slow_in = 2131492872;
    public static int mtrl_linear = 2131492873;
    public static int mtrl_linear_out_slow_in = 2131492874;

    private R$interpolator() {
    }
}
