/*
 * Shows animated vector drawables loaded through AnimatedVectorDrawableCompat and controls the
 * animation of the current drawable. Each control method acts on whatever getDrawable returns and
 * does nothing unless that implements Animatable. Setting a new resource stops the old animation
 * first; a failed load leaves the previous drawable in place, so a following start or restart
 * applies to it.
 */
package com.zentezo.hy.basic.ui.widget.imageView;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

public class VectorDrawableImageView extends AppCompatImageView {

    public VectorDrawableImageView(Context context) {
        super(context);
    }

    public VectorDrawableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VectorDrawableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * 重启动画【立即执行】
     */
    public void restartAnimation() {
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            Animatable animatable = (Animatable) drawable;
            if (animatable.isRunning()) {
                animatable.stop();
            }
            animatable.start();
        }
    }

    /**
     * 替换矢量图片并重启动画【立即执行】
     * @param drawableRes 矢量动画资源
     */
    public void setVectorDrawableAndRestart(@DrawableRes int drawableRes) {
        // If the resource cannot be loaded, the old drawable stays and is restarted instead.
        replaceVectorDrawable(drawableRes);
        restartAnimation();
    }

    /**
     * 停止动画【立即执行】
     */
    public void stopAnimation() {
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            Animatable animatable = (Animatable) drawable;
            if (animatable.isRunning()) {
                animatable.stop();
            }
        }
    }

    /**
     * 结束当前动画，并设置新的矢量图片【立即执行】
     * @param drawableRes 矢量动画资源
     */
    public void replaceVectorDrawable(@DrawableRes int drawableRes) {
        // If loading fails, the old drawable stays on screen but remains stopped.
        stopAnimation();
        setVectorDrawable(drawableRes);
    }

    /**
     * 设置并开始矢量动画【立即执行】
     *
     * @param drawableRes int
     */
    public void setAndStart(@DrawableRes int drawableRes) {
        // 获取当前的 Drawable
        Drawable currentDrawable = getDrawable();

        // 检查当前 Drawable 是否支持动画
        if (currentDrawable instanceof Animatable) {
            Animatable animatable = (Animatable) currentDrawable;

            // 如果动画正在运行，则停止动画
            if (animatable.isRunning()) {
                animatable.stop();
            }
        }

        // 设置新的 Drawable
        setVectorDrawable(drawableRes);

        // 获取新的 Drawable
        Drawable newDrawable = getDrawable();

        // 检查新的 Drawable 是否支持动画
        if (newDrawable instanceof Animatable) {
            Animatable animatable = (Animatable) newDrawable;
            // 开始动画
            animatable.start();
        }
    }

    /**
     * 改变图标颜色
     *
     * @param color 颜色
     */
    public void setVectorColor(@ColorInt int color) {
        // The tint goes to the current drawable only; a later setVectorDrawable installs a new,
        // untinted one, so it has to be applied again after each swap. A null drawable is a no-op.
        Drawable drawable = getDrawable();
        if (drawable != null) {
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTintList(drawable, ColorStateList.valueOf(color));
        }
    }

    /**
     * 设置动画抽屉 Drawable
     */
    public void setVectorDrawable(@DrawableRes int drawableRes) {
        try {
            // create returns null for a resource it cannot parse, in which case the view keeps its
            // current image.
            AnimatedVectorDrawableCompat animatedVectorDrawableCompat = AnimatedVectorDrawableCompat.create(getContext(), drawableRes);
            if (animatedVectorDrawableCompat != null) {
                setImageDrawable(animatedVectorDrawableCompat);
            }
        } catch (Exception e) {
            // 资源类型不符时忽略
        }
    }

    /**
     * 设置动画抽屉 Drawable
     */
    public void setVectorDrawable(AnimatedVectorDrawableCompat animatedVectorDrawableCompat) {
        try {
            // A null argument is ignored rather than clearing the image.
            if (animatedVectorDrawableCompat != null) {
                setImageDrawable(animatedVectorDrawableCompat);
            }
        } catch (Exception e) {
            // 设置失败时忽略
        }
    }
}
