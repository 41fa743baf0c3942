/*
 * Gives each integer resource name an int ID under the high word 0x7f0b. The ID only identifies
 * the resource; it is not the integer value itself, which has to be fetched through a lookup such
 * as Resources.getInteger.
 */
package com.zentezo.walrus.download;

public final class R$integer {
  public static int abc_config_activityDefaultDur = 0x7f0b0000;

  public static int abc_config_activityShortDur = 0x7f0b0001;

  public static int app_bar_elevation_anim_duration = 0x7f0b0002;

  public static int bottom_sheet_slide_duration = 0x7f0b0003;

  public static int cancel_button_image_alpha = 0x7f0b0004;

  public static int config_tooltipAnimTime = 0x7f0b0005;

  public static int design_snackbar_text_max_lines = 0x7f0b0006;

  public static int design_tab_indicator_anim_duration_ms = 0x7f0b0007;

  public static int hide_password_duration = 0x7f0b0009;

  public static int mtrl_btn_anim_delay_ms = 0x7f0b0013;

  public static int mtrl_btn_anim_duration_ms = 0x7f0b0014;

  public static int mtrl_chip_anim_duration = 0x7f0b001a;

  public static int mtrl_tab_indicator_anim_duration_ms = 0x7f0b001b;

  public static int show_password_duration = 0x7f0b0029;

  public static int status_bar_notification_info_maxnum = 0x7f0b002a;

  /**
   * Private, so no instance of this holder class can exist.
   */
  private R$integer() {
  }
}
