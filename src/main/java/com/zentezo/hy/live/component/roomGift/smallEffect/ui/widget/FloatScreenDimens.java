/*
 * Shared float-screen sizes held in static fields; the pixel sizes are converted from dp once,
 * when the class is first initialized.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget;

import ui.util.ScreenUtils;

public abstract class FloatScreenDimens  {
    public static int avatarSize = ScreenUtils.dpToPx(32);
    public static int avatarMargin = ScreenUtils.dpToPx(20);
    public static float textSizeSmall = 10f;
    public static float textSizeLarge = 12f;
    public static int giftIconSize = ScreenUtils.dpToPx(24);

}
