/*
 * Holds interpolator resource identifiers with type byte 0x0c, as non-final public static int
 * fields. Unlike the other two tables, its eleven entries run without a gap from 0x0000 to 0x000a.
 */
package com.dorvinia.cylavik.authentication;

public final class R$interpolator {
  public static int btn_checkbox_checked_mtrl_animation_interpolator_0 = 0x7f0c0000;
  
  public static int btn_checkbox_checked_mtrl_animation_interpolator_1 = 0x7f0c0001;
  
  public static int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 0x7f0c0002;
  
  public static int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 0x7f0c0003;
  
  public static int btn_radio_to_off_mtrl_animation_interpolator_0 = 0x7f0c0004;
  
  public static int btn_radio_to_on_mtrl_animation_interpolator_0 = 0x7f0c0005;
  
  public static int fast_out_slow_in = 0x7f0c0006;
  
  public static int mtrl_fast_out_linear_in = 0x7f0c0007;
  
  public static int mtrl_fast_out_slow_in = 0x7f0c0008;
  
  public static int mtrl_linear = 0x7f0c0009;
  
  public static int mtrl_linear_out_slow_in = 0x7f0c000a;
  
  private R$interpolator() {}
}
