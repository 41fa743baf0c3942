/*
 * Maps four interpolator names to consecutive Android resource IDs, 0x7f0c0007 through 0x7f0c000a.
 */
package com.dorvinia.lizhi.identify;

public final class R$interpolator {
  public static int mtrl_fast_out_linear_in = 0x7f0c0007;

  public static int mtrl_fast_out_slow_in = 0x7f0c0008;

  public static int mtrl_linear = 0x7f0c0009;

  public static int mtrl_linear_out_slow_in = 0x7f0c000a;

  private R$interpolator() {}
}
