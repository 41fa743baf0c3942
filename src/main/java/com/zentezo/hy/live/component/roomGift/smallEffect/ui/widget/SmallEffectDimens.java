/*
 * Holds shared sizes for small gift effect items; the width, height and maximum width are
 * converted from dp to pixels once, when the class loads.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget;

import ui.util.ScreenUtils;

/**
 * @title 小礼物动画相关配置
 */
public abstract class SmallEffectDimens {

    public static int ITEM_WIDTH_DP = ScreenUtils.dpToPx(56f);
    public static int ITEM_HEIGHT_DP = ScreenUtils.dpToPx(36f);
    public static float CORNER_RADIUS = 20f; // 圆角半径
    public static float TEXT_SIZE = 36; // 文字大小
    public static int MAX_WIDTH_DP = ScreenUtils.dpToPx(100f); // 最大宽度
}
