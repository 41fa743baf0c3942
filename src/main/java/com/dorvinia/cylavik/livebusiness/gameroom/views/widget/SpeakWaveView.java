/*
 * Shows a speaking indicator made of two overlapping ring images that pulse with the
 * scale_zoom_out animation, the front ring starting 300 ms after the back one. init inflates
 * layout_speakview into this view and finds both images. setBackground(int) colors them with two
 * oval drawables created on first use, and setWaveState starts, stops or ignores the pulse.
 * Because setBackground takes an int, it overloads View.setBackground(Drawable) rather than
 * replacing it.
 */
package com.dorvinia.cylavik.livebusiness.gameroom.views.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.livebusiness.R;

/**
 * 语音聊天室中-发言文字光圈
 */
public class SpeakWaveView extends ConstraintLayout {

    private ImageView mWaveBack;
    private ImageView mWaveFront;
    /**
     * Each translucent color repeats the RGB of its solid pair, with an alpha byte of 0x80 instead
     * of 0xff.
     */
    private final String mBackColor = "#ff8ddfff";
    private final String mBackColorTranslucent = "#808ddfff";
    private final String mFrontColor = "#fff399ff";
    private final String mFrontColorTranslucent = "#80f399ff";
    private GradientDrawable mBackDrawable;
    private GradientDrawable mFrontDrawable;
    private Animation mBackAnimation = null;
    private Animation mFrontAnimation = null;

    public SpeakWaveView(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }

    public SpeakWaveView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public SpeakWaveView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void findWaveViews() {
        mWaveBack = this.findViewById(R.id.wave_back);
        mWaveFront = this.findViewById(R.id.wave_front);
    }

    /**
     * Created lazily and then reused, so later setBackground calls only change their color. Both
     * are 66dp ovals.
     */
    private void ensureDrawables() {
        if (mBackDrawable == null) {
            mBackDrawable = new GradientDrawable();
            mBackDrawable.setShape(GradientDrawable.OVAL);
            mBackDrawable.setSize(DensityUtils.dpToPx(66), DensityUtils.dpToPx(66));
        }
        if (mFrontDrawable == null) {
            mFrontDrawable = new GradientDrawable();
            mFrontDrawable.setShape(GradientDrawable.OVAL);
            mFrontDrawable.setSize(DensityUtils.dpToPx(66), DensityUtils.dpToPx(66));
        }
    }

    private void startWaveAnimation() {
        // Each start loads new Animation objects, so a cancel from an earlier stop does not carry
        // over.
        mBackAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_zoom_out);
        mFrontAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_zoom_out);
        mWaveBack.setVisibility(View.VISIBLE);
        mWaveFront.setVisibility(View.VISIBLE);
        mWaveBack.setAnimation(mBackAnimation);
        mWaveFront.setAnimation(mFrontAnimation);
        mBackAnimation.startNow();
        // The back ring starts now and the front ring 300 ms later, so the two pulses are
        // staggered.
        mFrontAnimation.setStartTime(AnimationUtils.currentAnimationTimeMillis() + 300);
    }

    private void stopWaveAnimation() {
        // The null checks let this run before the first start; both images are then detached from
        // their animations and hidden.
        if (mBackAnimation != null) {
            mBackAnimation.cancel();
        }
        if (mFrontAnimation != null) {
            mFrontAnimation.cancel();
        }
        mWaveBack.clearAnimation();
        mWaveBack.setVisibility(View.GONE);
        mWaveFront.clearAnimation();
        mWaveFront.setVisibility(View.GONE);
    }

    /**
     * init xml
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.layout_speakview, this);
        findWaveViews();
    }

    /**
     * 设置波形样式（0 与其他值使用不同颜色）
     */
    public void setBackground(int styleType) {
        // styleType 0 uses the first color pair and every other value uses the second. Each call
        // assigns the same two drawables again.
        ensureDrawables();
        if (styleType == 0) {
            mBackDrawable.setColor(Color.parseColor(mBackColor));
            mFrontDrawable.setColor(Color.parseColor(mBackColorTranslucent));

            mWaveBack.setBackground(mBackDrawable);
            mWaveFront.setBackground(mFrontDrawable);
        } else {
            mBackDrawable.setColor(Color.parseColor(mFrontColor));
            mFrontDrawable.setColor(Color.parseColor(mFrontColorTranslucent));

            mWaveBack.setBackground(mBackDrawable);
            mWaveFront.setBackground(mFrontDrawable);
        }
    }

    /**
     * @param state 波形状态
     */
    public void setWaveState(int state) {
        // State 2 is ignored and keeps whatever pulse is running, 1 starts a fresh pulse, and any
        // other value stops and hides it.
        if (state == 2) {
            return;
        }
        if (state == 1) {
            startWaveAnimation();
        } else {
            stopWaveAnimation();
        }
    }
}
