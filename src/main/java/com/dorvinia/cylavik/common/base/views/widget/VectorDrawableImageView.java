/*
 * An ImageView that holds an AnimatedVectorDrawableCompat and controls its animation through the
 * Animatable interface of whatever drawable is set at that moment. Setters load a drawable from a
 * resource id or take an instance. The stopAnd… variants stop the running animation before
 * swapping, and the …AndRestart variants then start it again. Each control method reads
 * getDrawable() on every call and does nothing when the drawable is not Animatable. setVectorColor
 * tints only the drawable set at call time, so a later setter brings in an untinted drawable.
 */
package com.dorvinia.cylavik.common.base.views.widget;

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

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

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

    public void setVectorDrawableAndRestart(@DrawableRes int res) {
        MethodTracer.enter(86268);
        stopAndSetVectorDrawableRes(res);
        // If the resource could not be loaded, the previous drawable is still set, so this
        // restarts the old animation.
        restartAnimation();
        MethodTracer.exit(86268);
    }

    public void setVectorDrawableAndRestart(AnimatedVectorDrawableCompat vectorDrawable) {
        MethodTracer.enter(86269);
        stopAndSetVectorDrawable(vectorDrawable);
        restartAnimation();
        MethodTracer.exit(86269);
    }

    public void restartAnimation() {
        MethodTracer.enter(86267);
        Drawable animation = getDrawable();
        if (animation instanceof Animatable) {
            Animatable animatable = (Animatable) animation;
            // Stopping first makes start() begin the animation anew instead of acting on one
            // already in progress.
            if (animatable.isRunning()) {
                animatable.stop();
            }
            animatable.start();
        }
        MethodTracer.exit(86267);
    }

    public void stopAnimation() {
        MethodTracer.enter(86273);
        Drawable animation = getDrawable();
        if (animation instanceof Animatable) {
            Animatable animatable = (Animatable) animation;
            if (animatable.isRunning()) {
                animatable.stop();
            }
        }
        MethodTracer.exit(86273);
    }

    public boolean isAnimationRunning() {
        MethodTracer.enter(86274);
        Drawable animation = getDrawable();
        // A missing or non-animatable drawable reports false rather than throwing.
        if (animation instanceof Animatable) {
            boolean isRuning = ((Animatable) animation).isRunning();
            MethodTracer.exit(86274);
            return isRuning;
        }
        MethodTracer.exit(86274);
        return false;
    }

    public void stopAndSetVectorDrawable(AnimatedVectorDrawableCompat vectorDrawable) {
        MethodTracer.enter(86271);
        stopAnimation();
        setVectorDrawable(vectorDrawable);
        MethodTracer.exit(86271);
    }

    public void stopAndSetVectorDrawableRes(@DrawableRes int res) {
        MethodTracer.enter(86272);
        stopAnimation();
        setVectorDrawable(res);
        MethodTracer.exit(86272);
    }

    /**
     * Same steps as setVectorDrawableAndRestart(int) written inline. If loading fails, the stopped
     * old drawable stays and is started again.
     */
    public void setAndStart(@DrawableRes int res) {
        MethodTracer.enter(86270);
        Drawable animation = getDrawable();
        if (animation instanceof Animatable) {
            Animatable animatable = (Animatable) animation;
            if (animatable.isRunning()) {
                animatable.stop();
            }
        }
        setVectorDrawable(res);
        Drawable newAnimation = getDrawable();
        if (newAnimation instanceof Animatable) {
            ((Animatable) newAnimation).start();
        }
        MethodTracer.exit(86270);
    }

    public void setVectorColor(@ColorInt int color) {
        MethodTracer.enter(86277);
        Drawable drawable = getDrawable();
        // With no drawable set, the color is dropped rather than stored for a later drawable.
        if (drawable != null) {
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTintList(drawable, ColorStateList.valueOf(color));
        }
        MethodTracer.exit(86277);
    }

    public void setVectorDrawable(@DrawableRes int res) {
        MethodTracer.enter(86275);
        try {
            // create returns null when the resource cannot be built, and the catch absorbs any
            // exception. In both cases the current drawable stays.
            AnimatedVectorDrawableCompat compat = AnimatedVectorDrawableCompat.create(getContext(), res);
            if (compat != null) {
                setImageDrawable(compat);
            }
        } catch (Exception e) {
        }
        MethodTracer.exit(86275);
    }

    public void setVectorDrawable(AnimatedVectorDrawableCompat drawable) {
        MethodTracer.enter(86276);
        // A null argument is ignored, so the current drawable is kept.
        if (drawable != null) {
            try {
                setImageDrawable(drawable);
            } catch (Exception e) {
            }
        }
        MethodTracer.exit(86276);
    }
}
