/*
 * Contract that CirclePlayerView implements: it reports the circle size and accepts duration,
 * positions, rotation control and cover updates.
 */
package com.zentezo.hy.basic.ui.widget.player;

import android.graphics.Bitmap;

public interface CirclePlayerViewStrategy {
    int getCircleViewWidth();

    int getCircleViewHeight();

    void setDuration(long duration);

    void setCurPosition(long curPosition);

    void setBuffPosition(float percent);

    void startRotate();

    void stopRotate();

    /**
     * 更新封面
     * @param id
     * @param bitmap
     */
    void setBitmapCover(long id, Bitmap bitmap);
}
