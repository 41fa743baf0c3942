/*
 * Implements a like-style toggle: a FrameLayout stacking an icon-font glyph and a "+1" label at
 * its center, with a checked flag and the id of the item it is bound to. toggleLaud flips the
 * state. Unchecking repaints the icon and notifies the listener at once. Checking starts 500 ms
 * icon and label animations and notifies only when the icon animation ends. setLaudState rebinds
 * the view to an item, but yields to an animation still running for that same item. initViews,
 * called from both constructors, must run before either method because both touch laudIcon.
 */
package com.dorvinia.cylavik.views.laud;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.nineoldandroids.animation.Animator;
import com.dorvinia.cylavik.R;

import app.basic.ui.view.anim.effect.LaudCountAnimator;
import app.basic.ui.view.anim.effect.LaudIconAnimator;
import app.basic.ui.view.anim.effect.ViewAnimation;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class LaudLayout extends FrameLayout {
    public TextView laudIcon;
    public TextView countText;
    public boolean laudChecked;
    public int laudCount;
    public long targetId;

    /**
     * Field initializers run after super() and before the rest of the constructor, so both colors
     * are already set when initViews paints countText.
     */
    public int checkedColor = getResources().getColor(R.color.color_fe5353);
    public int uncheckedColor = getResources().getColor(R.color.color_a6a29c);

    public LaudLayout(Context context) {
        super(context);
        initViews();
    }

    public LaudLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * True from a check until the icon animation ends or is cancelled; setLaudState reads it to
     * avoid overwriting the state mid-animation.
     */
    public boolean animating;

    /**
     * Keeps the item that was checked, so the end callback can still report it if the view is
     * rebound to another item during the animation.
     */
    private long laudAnimTargetId;

    public void toggle() {
        MethodTracer.enter(1797);
        toggleLaud();
        MethodTracer.exit(1797);
    }

    public void toggleLaud() {
        MethodTracer.enter(1807);
        if (laudChecked) {
            laudChecked = false;
            laudIcon.setText(R.string.ic_unlaud);
            laudIcon.setTextColor(uncheckedColor);
            if (laudCheckedListener != null) {
                laudCheckedListener.onLaudChecked(targetId, laudChecked);
            }
        } else {
            laudChecked = true;
            animating = true;
            laudAnimTargetId = targetId;
            laudIcon.setText(R.string.ic_laud);
            laudIcon.setTextColor(checkedColor);
            countText.setVisibility(View.VISIBLE);
            // Only the icon animation gets the listener, so each check produces one end callback.
            ViewAnimation.with(new LaudIconAnimator())
                    .duration(500L)
                    .withListener(animatorListener)
                    .playOn(laudIcon);
            ViewAnimation.with(new LaudCountAnimator())
                    .duration(500L)
                    .playOn(countText);
        }
        MethodTracer.exit(1807);
    }

    public Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            MethodTracer.enter(2093);
            if (laudCheckedListener != null) {
                // For example, check item 5, then rebind to item 9 before the end: 5 != 9, so the
                // callback reports (5, true). If the view still shows 5, it reports the current
                // flag, which is false if the user unchecked mid-animation.
                laudCheckedListener.onLaudChecked(laudAnimTargetId,
                        laudAnimTargetId == targetId ? laudChecked : true);
            }
            animating = false;
            MethodTracer.exit(2093);
        }

        @Override
        public void onAnimationCancel(Animator animator) {
            MethodTracer.enter(2094);
            // A cancelled animation clears the flag but sends no callback.
            animating = false;
            MethodTracer.exit(2094);
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }
    };

    public interface OnLaudCheckedListener {
        void onLaudChecked(long targetId, boolean checked);
    }

    public OnLaudCheckedListener laudCheckedListener;

    public void setOnLaudCheckedListener(OnLaudCheckedListener laudCheckedListener) {
        this.laudCheckedListener = laudCheckedListener;
    }

    public boolean isChecked() {
        return laudChecked;
    }

    public void initViews() {
        MethodTracer.enter(1788);
        laudIcon = new IconFontTextView(getContext());
        laudIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.common_general_icon_font_size_16));
        // Both views share these centered params, so the label is drawn over the icon.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        lp.gravity = Gravity.CENTER;
        addView(laudIcon, lp);

        countText = new TextView(getContext());
        countText.setTextSize(10f);
        countText.setText("+1");
        countText.setTextColor(checkedColor);
        countText.setGravity(Gravity.CENTER);
        addView(countText, lp);
        // The label stays hidden until the first check makes it visible.
        countText.setVisibility(View.GONE);
        MethodTracer.exit(1788);
    }

    public void setLaudState(final long targetId, final boolean laudChecked) {
        MethodTracer.enter(1801);
        // Keep the state set by the running laud animation for the same target
        if (animating && LaudLayout.this.targetId == targetId) {
            MethodTracer.exit(1801);
            return;
        }
        // Reached for a different item even while animating, which is the case the end callback
        // resolves through laudAnimTargetId.
        LaudLayout.this.laudChecked = laudChecked;
        LaudLayout.this.targetId = targetId;
        if (laudChecked) {
            laudIcon.setText(R.string.ic_laud);
            laudIcon.setTextColor(checkedColor);
        } else {
            laudIcon.setText(R.string.ic_unlaud);
            laudIcon.setTextColor(uncheckedColor);
        }
        MethodTracer.exit(1801);
    }
}
