/*
 * Renders text with a vertical two-colour gradient shader and can start a Rebound spring
 * animation. Colors come from the styled attributes or from setGradientColors, and onLayout
 * rebuilds the shader whenever the bounds change, so the gradient follows the current height.
 * setFontText records the laid-out width on the next pre-draw. startFireWork replaces any existing
 * spring with a fresh one that reports progress to the caller's listener. The spring system is
 * created lazily, either on attach or on the first startFireWork, whichever comes first.
 */
package com.zalnera.loach.hit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.DrawableRes;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringListener;
import com.facebook.rebound.SpringSystem;
import com.zalnera.loach.R;

public class LiveLizhiText extends FontTextView {


    public static int instanceCount = 0;

    private static final int DEFAULT_OFFSET = 10;

    private FireWorkListener fireWorkListener;


    protected int startColor;
    protected int endColor;

    private int spacing;

    private Spring spring;
    private SpringSystem springSystem;

    private View anchorView;

    /**
     * Width read on the first pre-draw after setFontText, so it reflects the layout of the new
     * text rather than the old one.
     */
    private int measuredWidth;
    private int padding;


    public LiveLizhiText(Context context) {
        this(context, null);
    }

    public LiveLizhiText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public interface FireWorkListener {


        void onShowStarListener(int showStarPointX, int showStarPointY, @DrawableRes int showStarSrc, boolean isRTL, int fromL, int[] relLs, int[] relRs);
    }

    public LiveLizhiText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        startColor = 0xFFFF8888;
        endColor = 0xFFFE5555;
        // The defaults above stay in place when an attribute is absent or the array is null;
        // recycle returns the TypedArray to the framework.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.font);
        if (array != null) {
            startColor = array.getColor(R.styleable.font_st_startColor, startColor);
            endColor = array.getColor(R.styleable.font_st_endColor, endColor);
            array.recycle();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (springSystem == null) {
            springSystem = SpringSystem.create();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The shader is rebuilt only on a changed layout, because the gradient's end point is the
        // view height at the moment it is built.
        super.onLayout(changed, left, top, right, bottom);
        if (changed)
            updateGradient();
    }

    protected void updateGradient() {
        // The gradient runs from y=0 in startColor to y=height in endColor; CLAMP keeps the edge
        // colors beyond that range.
        Shader shader =
                new LinearGradient(0f, 0f, 0f, getHeight(), startColor, endColor,
                        Shader.TileMode.CLAMP);
        getPaint().setShader(shader);
    }


    public void setGradientColors(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        // Uses the height at call time; if the view is later resized, onLayout rebuilds the shader
        // from the colors stored just above.
        getPaint().setShader(new LinearGradient(0f, 0f, 0f, getHeight(), startColor, endColor,
                Shader.TileMode.CLAMP));
    }

    public void setFontText(CharSequence text) {


        setText(text);

        this.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself first, so the width is captured once per setFontText
                // call; returning false cancels this single drawing pass.
                getViewTreeObserver().removeOnPreDrawListener(this);
                measuredWidth = getWidth();
                return false;
            }
        });
    }


    public void startFireWork(SpringListener springListener, FireWorkListener fireWorkListener, View anchorView) {
        // The old spring is destroyed so it no longer drives its listener once a new spring is
        // attached.
        if (spring != null) {
            spring.destroy();
        }
        this.fireWorkListener = fireWorkListener;
        this.anchorView = anchorView;
        if (springSystem == null) {
            springSystem = SpringSystem.create();
        }
        spring = springSystem.createSpring();
        // Rebound converts Origami tension 100 and friction 7 into its own spring constants.
        spring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(100, 7));
        spring.addListener(springListener);
        // Setting the end value to 1 puts the spring in motion; fireWorkListener and anchorView
        // are only stored by this method.
        spring.setEndValue(1f);
    }


    private static class StarBurstData {
        public int count;
        public int[] positions;
        public int[] colors;
    }

}
