/*
 * Holds four interpolator resource ids, 2131492871 through 2131492874, consecutive in field order.
 */
package com.dorvinia.lizhi.miletro;

public final class R$interpolator {
    public static int mtrl_fast_out_linear_in = 2131492871;
    public static int mtrl_fast_out_slow_in = 2131492872;
    public static int mtrl_linear = 2131492873;
    public static int mtrl_linear_out_slow_in = 2131492874;

    private R$interpolator() {
    }
}
