/*
 * Draws its text with a vertical two-color gradient and, on request, reports where a star and an
 * optional firework should appear over it. The constructor reads the colors and the gradient flag
 * from layout attributes, and onLayout reapplies the gradient whenever the bounds change, because
 * the gradient spans the current height. startSpring stores the listener and anchor view and
 * starts a spring toward 1. showStar then stops that spring, works out the star center from the
 * screen positions of this view and the anchor, picks a firework setup from the trajectory bean
 * through getFireWorkBean, and passes everything to FireWorkListener. setFontText records the
 * laid-out width that showStar uses for the horizontal center.
 */
package com.zentezo.hy.live.component.common.ui.widget;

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
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomGift.smallEffect.bean.LiveTrajectoryBean;
import com.dorvinia.cylavik.livebusiness.R;

/**
 * 1. st_startColor  渐变开始色
 * 2. st_endColor   渐变结束色
 * 3. st_has_gradient  是否有渐变色，默认 true
 * <p>
 * 4. {@link LiveLizhiText#applyGradient()}   有需要重新设置颜色的需要重新调这个方法
 */
public class LiveLizhiText extends FontTextView {

    /**
     * Default ARGB gradient colors, kept when the layout sets no st_startColor or st_endColor.
     */
    public int startColor = 0xFFFF8888;
    public int endColor = 0xFFFE5555;
    /**
     * Static, so one assignment shifts the star for every instance.
     */
    public static int yOffset = 0;//星星 Y 坐标需要减去的偏移量
    public boolean hasGradient = true;
    public Spring spring;
    public SpringSystem springSystem;
    public FireWorkListener fireWorkListener;
    public LiveTrajectoryBean trajectoryBean;
    public int starCenterX;
    public int starCenterY;
    /**
     * Width recorded by the pre-draw callback in setFontText; zero or less means none yet, and
     * showStar then measures the text instead.
     */
    public int textWidth;

    public LiveLizhiText(Context context) {
        this(context, null);
    }

    public View anchorView;

    public LiveLizhiText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveLizhiText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        /**
         * 获取布局文件中配置的颜色
         */
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.font);
        // These attributes come from the same styleable that FontTextView reads for st_font, so
        // one layout entry can set both the font and the colors.
        if (array != null) {
            startColor = array.getColor(R.styleable.font_st_startColor, startColor);
            endColor = array.getColor(R.styleable.font_st_endColor, endColor);
            hasGradient = array.getBoolean(R.styleable.font_st_has_gradient, true);
            array.recycle();
        }

    }

    public void startSpring(SpringListener springListener, FireWorkListener listener, View anchorView) {
        MethodTracer.i(13527);
        // Destroying the old spring first means a repeated call leaves only one spring driving a
        // listener.
        if (spring != null) {
            spring.destroy();
        }
        fireWorkListener = listener;
        this.anchorView = anchorView;
        // Created lazily here as well as in onAttachedToWindow, so a call made before attach still
        // has a system.
        if (springSystem == null) {
            springSystem = SpringSystem.create();
        }
        spring = springSystem.createSpring();
        spring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(50, 7));
        spring.addListener(springListener);
        // Setting the end value starts the motion from the spring's current value toward 1, and
        // springListener receives the updates.
        spring.setEndValue(1);
        MethodTracer.o(13527);
    }


    /**
     * 未开启渐变时不设置 shader
     */

    public void applyGradient() {
        MethodTracer.i(13525);
        if (!hasGradient) {
            MethodTracer.o(13525);
            return;
        }
        // The gradient runs from y 0 (startColor) to the view height (endColor) and is clamped
        // outside that range; before layout the height is 0, which is why onLayout applies it
        // again.
        Shader shader = new LinearGradient(0, 0, 0,
                getHeight(), startColor, endColor, Shader.TileMode.CLAMP);

        // The shader stays on the paint; a later setHasGradient(false) makes applyGradient return
        // early but does not remove a shader already set.
        getPaint().setShader(shader);
        MethodTracer.o(13525);
    }


    @Override
    public void onAttachedToWindow() {
        MethodTracer.i(13522);
        super.onAttachedToWindow();
        if (springSystem == null) {
            springSystem = SpringSystem.create();
        }
        MethodTracer.o(13522);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        MethodTracer.i(13523);
        super.onLayout(changed, left, top, right, bottom);
        // Only a real change of bounds rebuilds the shader, since a new height needs a new
        // gradient.
        if (changed && hasGradient) {
            applyGradient();
        }
        MethodTracer.o(13523);
    }

    public static void setTextWidth(LiveLizhiText liveLizhiText, int textWidth) {
        liveLizhiText.textWidth = textWidth;
    }

    public void setFontText(CharSequence fontText) {
        MethodTracer.i(13524);
        setText(fontText);
        // Width is read in a one-shot pre-draw callback because it is known only after the new
        // text is laid out.
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                MethodTracer.i(13521);
                LiveLizhiText.this.getViewTreeObserver().removeOnPreDrawListener(this);
                LiveLizhiText.setTextWidth(LiveLizhiText.this, LiveLizhiText.this.getWidth());
                MethodTracer.o(13521);
                // Returning false cancels this drawing pass; the listener was removed just above,
                // so it does not run again.
                return false;
            }
        });
        MethodTracer.o(13524);
    }


    public void setHasGradient(boolean hasGradient) {
        this.hasGradient = hasGradient;
    }

    public void setLiveDanmu(LiveTrajectoryBean danmu) {
        trajectoryBean = danmu;
    }

    private int getDrawableID() {
        // A missing bean or an mType of 0 selects the other-user star; any other mType selects the
        // user star.
        if (trajectoryBean == null || trajectoryBean.mType == 0) {
            return R.drawable.live_icon_star_circle_other;
        }
        return R.drawable.live_icon_star_circle_user;
    }

    public void showStar() {
        MethodTracer.i(13528);
        // The spring is destroyed whenever a star is shown, even when no FireWorkListener is set.
        if (spring != null) {
            spring.destroy();
        }
        if (null != fireWorkListener) {
            int[] location = new int[2];
            int[] anchorLocation = new int[2];
            getLocationOnScreen(location);
            // fireWorkListener and anchorView are both set by startSpring, which is expected to
            // have run before this.
            anchorView.getLocationOnScreen(anchorLocation);
            // When setFontText has not yet recorded a width and a bean is set, falls back to the
            // measured width of the curPropSum text.
            if (textWidth <= 0 && trajectoryBean != null) {
                textWidth = (int) getPaint().measureText(trajectoryBean.curPropSum + "");
            }
            // X is this view's left edge on screen plus half the text width: a left edge of 100
            // and a width of 80 give 140.
            starCenterX = location[0] + textWidth / 2;
            // Y is the anchor's vertical center minus yOffset: an anchor top of 500, a height of
            // 40 and a yOffset of 0 give 520.
            starCenterY = anchorLocation[1] + (anchorView.getHeight() / 2) - yOffset;
            FireWorkBean fireWorkBean = getFireWorkBean();
            int duration = 0;
            int[] segment = new int[0];
            int[] resIds = new int[0];
            // Without a firework the listener still gets a zero duration and empty, non-null
            // arrays.
            boolean showFireWork = false;
            if (fireWorkBean != null) {
                duration = fireWorkBean.duration;
                segment = fireWorkBean.segments;
                resIds = fireWorkBean.resourceIds;
                showFireWork = true;
            }
            fireWorkListener.onShowStarListener(starCenterX, starCenterY, getDrawableID(), showFireWork, duration, segment, resIds);
        }
        MethodTracer.o(13528);
    }


    public interface FireWorkListener {
        void onShowStarListener(int x, int y, @DrawableRes int drawableID, boolean showFireWork, int duration, int[] segments, int[] resourceIds);
    }

    public static class FireWorkBean {
        public int duration;
        public int[] segments;
        public int[] resourceIds;
    }

    public FireWorkBean getFireWorkBean() {
        MethodTracer.i(13529);
        FireWorkBean fireWorkBean;
        if (trajectoryBean == null) {
            MethodTracer.o(13529);
            return null;
        }
        // The exact totals 200, 520, 1314 and 8888 always get a fixed setup, whatever propStep is.
        switch (trajectoryBean.curPropSum) {
            case 200:
                fireWorkBean = new FireWorkBean();
                fireWorkBean.duration = 60;
                // Each segment pairs with the resource at the same index, and the segments add up
                // to the duration: 15+5+5+15+10+10 = 60.
                fireWorkBean.segments = new int[]{15, 5, 5, 15, 10, 10};
                fireWorkBean.resourceIds = new int[]{R.drawable.live_ico_live_gift_1, R.drawable.live_ico_live_gift_2,
                        R.drawable.live_ico_live_gift_3, R.drawable.live_ico_live_gift_4,
                        R.drawable.live_ico_live_gift_5, R.drawable.live_ico_live_gift_6};
                break;
            case 520:
                fireWorkBean = new FireWorkBean();
                fireWorkBean.duration = 100;
                // Seven segments summing to 100; the 520, 1314 and 8888 setups differ only in
                // their last resource.
                fireWorkBean.segments = new int[]{15, 10, 10, 15, 10, 10, 30};
                fireWorkBean.resourceIds = new int[]{R.drawable.live_ico_live_gift_1, R.drawable.live_ico_live_gift_2,
                        R.drawable.live_ico_live_gift_3, R.drawable.live_ico_live_gift_4,
                        R.drawable.live_ico_live_gift_5, R.drawable.live_ico_live_gift_6,
                        R.drawable.live_ico_live_gift_7};
                break;
            case 1314:
                fireWorkBean = new FireWorkBean();
                fireWorkBean.duration = 100;
                fireWorkBean.segments = new int[]{15, 10, 10, 15, 10, 10, 30};
                fireWorkBean.resourceIds = new int[]{R.drawable.live_ico_live_gift_1, R.drawable.live_ico_live_gift_2,
                        R.drawable.live_ico_live_gift_3, R.drawable.live_ico_live_gift_4,
                        R.drawable.live_ico_live_gift_5, R.drawable.live_ico_live_gift_6,
                        R.drawable.live_ico_live_gift_8};
                break;
            case 8888:
                fireWorkBean = new FireWorkBean();
                fireWorkBean.duration = 100;
                fireWorkBean.segments = new int[]{15, 10, 10, 15, 10, 10, 30};
                fireWorkBean.resourceIds = new int[]{R.drawable.live_ico_live_gift_1, R.drawable.live_ico_live_gift_2,
                        R.drawable.live_ico_live_gift_3, R.drawable.live_ico_live_gift_4,
                        R.drawable.live_ico_live_gift_5, R.drawable.live_ico_live_gift_6,
                        R.drawable.live_ico_live_gift_9};
                break;
            default:
                // No firework when propStep is below 10 and either the total is at most 200 or
                // hasShowedFireWorkBoolean returns true for the hundreds bucket; for example, a
                // total of 350 with a step of 1 checks bucket 3. Because of short-circuiting, the
                // check runs only when propStep is below 10 and the total exceeds 200.
                if (trajectoryBean.propStep < 10 && (trajectoryBean.curPropSum <= 200 || trajectoryBean.hasShowedFireWorkBoolean(trajectoryBean.curPropSum / 100))) {
                    fireWorkBean = null;
                } else {
                    // The same bucket check is called again here, and its result is ignored.
                    trajectoryBean.hasShowedFireWorkBoolean(trajectoryBean.curPropSum / 100);
                    fireWorkBean = new FireWorkBean();
                    fireWorkBean.duration = 60;
                    fireWorkBean.segments = new int[]{15, 5, 5, 15, 10, 10};
                    fireWorkBean.resourceIds = new int[]{R.drawable.live_ico_live_gift_1, R.drawable.live_ico_live_gift_2,
                            R.drawable.live_ico_live_gift_3, R.drawable.live_ico_live_gift_4,
                            R.drawable.live_ico_live_gift_5, R.drawable.live_ico_live_gift_6};
                }
        }
        MethodTracer.o(13529);
        return fireWorkBean;
    }

}
