/*
 * Plays firework bursts as pooled ImageViews that scale from 0 to endValue and fade out over 600
 * ms, optionally with a particle burst. fire shows one burst at once and posts a FireWorkRunnable,
 * which with FireWorkRetryRunnable replays it twice more at 100 ms steps, passing the particle
 * flag only on the last. showFireImage takes a view from the pool and adds it, then removes it and
 * returns it to the pool when its animator ends or is cancelled. Particle settings are saved in
 * fields by showFireImage and read by startParticles when the animation starts.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import com.plattysoft.leonids.c_2;
import com.plattysoft.leonids.d_2;

import java.util.LinkedList;

import app.common.Logger2;

public class LiveFireWorkView extends FrameLayout {

    /**
     * Replaced by startParticles on each particle burst; stopFire reaches only the latest
     * instance.
     */
    public d_2 emitter;
    /**
     * Particle settings written by showFireImage only when withParticles is true, so they persist
     * until the next call that asks for particles.
     */
    public int particleCount;
    public int[] offsetsY;
    public int[] offsetsX;

    /**
     * FIFO pool of ImageViews already removed from this layout; obtainImageView takes from the
     * front and recycleView appends.
     */
    public final LinkedList recycledViews = new LinkedList();
    /**
     * Peak scale of each burst; it also drives the fade, which begins once half of it is passed.
     */
    public float endValue = 2.0f;

    public boolean running = true;

    public LiveFireWorkView(Context context) {
        this(context, null);
    }

    public LiveFireWorkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveFireWorkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        long onCreateStart = System.currentTimeMillis();
        initView(context);
        Logger2.log("LiveStudioActivity Task: onCreate,setContentView FireWorkView 耗时：%s", System.currentTimeMillis() - onCreateStart);
    }

    public final void initView(Context context) {
    }

    /**
     * @param resId 烟花的图片
     * @param withParticles 是否要显示烟花光点
     * @param maxParticles 光点的数量
     * @param offsetsY 每个光点的起始Y轴相对偏移
     * @param offsetsX 每个光点的起始X轴相对偏移
     */
    public void fire(int x, int y, int resId, boolean withParticles, int maxParticles,
                     int[] offsetsY, int[] offsetsX) {
        // The first burst is shown at once and never with particles; the flag travels in the
        // FireWorkRunnable to the third burst.
        showFireImage(x, y, resId, false, maxParticles, offsetsY, offsetsX);
        postDelayed(new FireWorkRunnable(this, x, y, resId, maxParticles, offsetsY, offsetsX, withParticles), 100);
    }

    public void startFire(int x, int y, int resId, boolean withParticles, int maxParticles,
                          int[] offsetsY, int[] offsetsX) {
        fire(x, y, resId, withParticles, maxParticles, offsetsY, offsetsX);
    }

    public void play(int x, int y, int resId, boolean withParticles, int maxParticles,
                     int[] offsetsY, int[] offsetsX) {
        fire(x, y, resId, withParticles, maxParticles, offsetsY, offsetsX);
    }

    /**
     * Reuses a pooled view and its existing layout params when there is one; otherwise it creates
     * a new view and WRAP_CONTENT params.
     */
    public final ImageView obtainImageView(int x, int y, int resId) {
        ImageView view;
        FrameLayout.LayoutParams layoutParams = null;
        if (!recycledViews.isEmpty()) {
            view = (ImageView) recycledViews.removeFirst();
            layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        } else {
            view = new ImageView(getContext());
        }
        // Decoded again on every call, even for a reused view; the bitmap size is then used for
        // centring.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
        view.setImageBitmap(bitmap);
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The margins centre the bitmap on (x, y): a 100 px wide bitmap at x = 300 gets leftMargin
        // 250.
        layoutParams.leftMargin = x - bitmap.getWidth() / 2;
        layoutParams.topMargin = y - bitmap.getHeight() / 2;
        view.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * Callers must remove the view from this layout first, because addView throws for a child that
     * still has a parent.
     */
    public final void recycleView(ImageView view) {
        recycledViews.add(view);
    }

    /**
     * 启动个播放烟花特效的动画
     */
    public final void showFireImage(int x, int y, int resId, boolean withParticles, int maxParticles, int[] offsetsY, int[] offsetsX) {
        final ImageView imageView = obtainImageView(x, y, resId);
        imageView.setVisibility(View.VISIBLE);
        // Each burst adds its own child, so overlapping bursts stack as separate views.
        addView(imageView);
        if (withParticles) {
            particleCount = maxParticles;
            this.offsetsY = offsetsY;
            this.offsetsX = offsetsX;
        }
        final ValueAnimator va = ValueAnimator.ofFloat(0, endValue);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (Float) valueAnimator.getAnimatedValue();
                imageView.setScaleX(value);
                imageView.setScaleY(value);
                // With endValue 2, the fade starts after value 1, value 1.5 gives alpha 0.5, and
                // the end gives 0. Alpha reaches 0 at the end for any endValue, but the fade
                // starts from alpha 1 only when endValue is 2.
                if (value / endValue > 0.5f) {
                    imageView.setAlpha(endValue - value);
                }
            }
        });
        va.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Resets scale and alpha because a pooled view keeps its faded state from the last
                // burst; the particles, if asked for, start at the same moment and point.
                imageView.setVisibility(View.VISIBLE);
                imageView.setScaleX(0f);
                imageView.setScaleY(0f);
                imageView.setAlpha(1f);
                // 即每个烟花爆炸点所在的位置相对于view的位置
                if (withParticles)
                    startParticles(new int[]{x, y}, new int[]{x, y});
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // On both end and cancel, removal comes before recycling, so a view is never
                // pooled while it still has a parent.
                removeView(imageView);
                recycleView(imageView);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                removeView(imageView);
                recycleView(imageView);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        va.setInterpolator(new AccelerateDecelerateInterpolator());
        va.setDuration(600);
        va.start();
    }

    /**
     * 启动个烟花光点的动画
     */
    public void startParticles(int[] location, int[] parentLocation) {
        // Sized by offsetsY, so offsetsX must be at least as long or indexing throws
        // ArrayIndexOutOfBoundsException.
        c_2[] modifiers = new c_2[offsetsY.length];
        for (int i = 0; i < offsetsY.length; i++) {
            //开始爆炸时，每个光点开始的位置
            modifiers[i] = new c_2(offsetsX[i], offsetsY[i]);
        }
        // 生成动画器
        emitter = new d_2(this, particleCount, modifiers, 2000);
        // particleCount and the number of offset pairs are independent values and need not match.
        emitter.p(0.5f, 1.0f);
        emitter.q(0.1f, 0.5f);
        emitter.o(90, 180);
        emitter.m(200, new AccelerateInterpolator());
        // 开始发射光点
        emitter.k(location, parentLocation, particleCount);
    }

    /**
     * 停止播放烟花的各种动画
     */
    public void stopFire() {
        // Does nothing until a particle burst has created an emitter; running image animators are
        // not cancelled here.
        if (emitter != null) {
            emitter.f();
            running = false;
        }
    }

    /**
     * The new peak applies only to animators created later, but running ones read this field in
     * their fade step, so a change mid-burst alters their alpha.
     */
    public void setEndValue(float endValue) {
        this.endValue = endValue;
    }
}
