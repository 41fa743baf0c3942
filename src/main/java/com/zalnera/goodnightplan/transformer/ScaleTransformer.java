/*
 * Shrinks and fades ViewPager pages as they leave the centre, holding pages beyond one position at
 * MIN_SCALE and MIN_ALPHA.
 */
package com.zalnera.goodnightplan.transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ScaleTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.7f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(@NonNull View view, float position) {
        if (position < -1 || position > 1) {
            // 设置缩放和透明度因子
            view.setAlpha(MIN_ALPHA);
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        } else if (position <= 1) {
            float factor = Math.max(MIN_SCALE, 1 - Math.abs(position));

            // Scale drops by 0.3 per position on each side, so ±1 gives 1 - 0.3 = 0.7, matching
            // the outer branch.
            float offset = position < 0f ? 1 + 0.3f * position : 1 - 0.3f * position;
            view.setScaleX(offset);
            view.setScaleY(offset);

            // factor clamps at 0.7 once |position| reaches 0.3, so fading ends early: 0.2 gives
            // (0.8 - 0.7) / 0.3 ≈ 0.33 and alpha ≈ 0.67.
            float horizontalOffset = (factor - MIN_SCALE) / (1 - MIN_SCALE);
            view.setAlpha(MIN_ALPHA + horizontalOffset * (1 - MIN_ALPHA));
        }

    }
}
