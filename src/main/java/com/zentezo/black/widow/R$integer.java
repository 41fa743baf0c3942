/*
 * Integer resource identifiers sharing the upper half 0x7f0b. Values 0x0002, 0x0003 and 0x0006 to
 * 0x0029 have no field here, so the set is sparse.
 */
package com.zentezo.black.widow;

public final class R$integer {
  public static int abc_config_activityDefaultDur = 0x7f0b0000;

  public static int abc_config_activityShortDur = 0x7f0b0001;

  public static int cancel_button_image_alpha = 0x7f0b0004;

  public static int config_tooltipAnimTime = 0x7f0b0005;

  public static int status_bar_notification_info_maxnum = 0x7f0b002a;

  private R$integer() {}
}
