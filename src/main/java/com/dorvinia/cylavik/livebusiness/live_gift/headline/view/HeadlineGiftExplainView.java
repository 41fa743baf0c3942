/*
 * Shows an explanation overlay below an anchor view and hides it again with animation.
 * show(anchor) records the anchor's on-screen position and places the content panel under it. It
 * then fades the background in while scaling the content up from the anchor's x at its top edge.
 * hide() runs the reverse and sets the view GONE when it ends, and tapping the background or the
 * close view calls hide(). The showing flag and the stored hide animator keep the calls from
 * stacking: show is ignored while showing and cancels a hide that is still running.
 */
package com.dorvinia.cylavik.livebusiness.live_gift.headline.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import app.ui.widget.DebouncedClickListener;

public class HeadlineGiftExplainView extends FrameLayout {
    /**
     * Length in milliseconds of both the show and hide animations; AnimatorSet.setDuration applies
     * it to every child animator of the set.
     */
    public static final long ANIMATION_DURATION = 350;

    public View bgView;

    public View contentView;

    public View closeView;

    public TextView explainText;

    /**
     * True from the start of the show animation until the start of the hide animation, not at
     * their ends; show() and hide() use it as their guard.
     */
    public boolean showing;

    /**
     * Only the hide animation is kept, so that show() can cancel it; the show animation is not
     * stored.
     */
    private AnimatorSet hideAnimator;

    /**
     * Screen x of the anchor captured in show(); both animations use it as the content's
     * horizontal scale pivot, so hide shrinks toward the same point that show grew from.
     */
    public int anchorX;

    public String explain;

    public HeadlineGiftExplainView(@NonNull Context context) {
        this(context, null);
    }

    public HeadlineGiftExplainView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadlineGiftExplainView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation happens during construction, so the child view fields are set before any
        // public method can run.
        initView(context, attrs, defStyleAttr);
    }

    private void initView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        MethodTracer.begin(102467);
        // attachToRoot is true, so the layout's children are added to this view and the returned
        // root is this view itself, which bindViews then searches by id.
        View rootView = LayoutInflater.from(context).inflate(R.layout.live_view_headline_gift_explain, this, true);
        bindViews(rootView);
        bindClickListeners();
        MethodTracer.end(102467);
    }

    private void bindViews(View rootView) {
        MethodTracer.begin(102468);
        this.bgView = rootView.findViewById(R.id.bg);
        this.contentView = rootView.findViewById(R.id.content);
        this.closeView = rootView.findViewById(R.id.close);
        this.explainText = rootView.findViewById(R.id.explain);
        MethodTracer.end(102468);
    }

    private void bindClickListeners() {
        MethodTracer.begin(102469);
        // The background and the close view both dismiss through hide(), which does nothing if the
        // overlay is not showing.
        this.bgView.setOnClickListener(new DebouncedClickListener() {

            @Override
            public void onNoDoubleClick(View v) {
                MethodTracer.begin(99826);
                hide();
                MethodTracer.end(99826);
            }
        });
        this.closeView.setOnClickListener(new DebouncedClickListener() {

            @Override
            public void onNoDoubleClick(View v) {
                MethodTracer.begin(101914);
                hide();
                MethodTracer.end(101914);
            }
        });
        MethodTracer.end(102469);
    }

    private void updateExplainText() {
        MethodTracer.begin(102470);
        // A null explanation is replaced by an empty string and stored back, so the field is
        // non-null after any update.
        if (this.explain == null) {
            this.explain = "";
        }
        explainText.setText(this.explain);
        MethodTracer.end(102470);
    }

    /**
     * Sets the text immediately and does not depend on whether the overlay is showing.
     */
    public void setExplain(String explain) {
        MethodTracer.begin(102473);
        this.explain = explain;
        updateExplainText();
        MethodTracer.end(102473);

    }

    /**
     * Does nothing while already showing; the anchor must already be laid out on screen, since its
     * location and height set the content position.
     */
    public void show(View anchor) {
        MethodTracer.begin(102471);
        if (showing) {
            MethodTracer.end(102471);
            return;
        }
        // Cancelling a running animator still fires its end callback, which here sets the view
        // GONE; cancelling before the show set starts lets the show's start callback make the view
        // VISIBLE afterwards instead of being overridden.
        if (hideAnimator != null) {
            hideAnimator.cancel();
        }
        int[] anchorLoc = new int[2];
        anchor.getLocationOnScreen(anchorLoc);
        anchorX = anchorLoc[0];
        int anchorY = anchorLoc[1];
        ViewGroup.MarginLayoutParams contentLp = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        // Top margin is the anchor's screen bottom plus a 5 dp gap; e.g. an anchor at y 400 with
        // height 60 and dpToPx returning 15 gives a margin of 475. Left, right and bottom margins
        // are kept.
        contentLp.setMargins(contentLp.leftMargin, anchorY + anchor.getHeight() + DensityUtils.dpToPx(5.0f), contentLp.rightMargin, contentLp.bottomMargin);
        contentView.setLayoutParams(contentLp);

        AnimatorSet animatorSet = new AnimatorSet();
        // Fades the background alpha from 0 to 1 alongside the content scale.
        ValueAnimator bgTranslate = ValueAnimator.ofFloat(0.0f, 1.0f);
        bgTranslate.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                MethodTracer.begin(101766);
                Float value = (Float) animation.getAnimatedValue();
                bgView.setAlpha(value);
                MethodTracer.end(101766);
            }
        });
        ValueAnimator contentTranslate = ValueAnimator.ofFloat(0.0f, 1.0f);
        contentTranslate.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                MethodTracer.begin(76439);
                Float value = (Float) animation.getAnimatedValue();
                contentView.setScaleX(value);
                contentView.setScaleY(value);
                MethodTracer.end(76439);
            }
        });
        contentTranslate.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                MethodTracer.begin(95661);
                super.onAnimationStart(animation);
                // Pivot is set when the scale animator starts, at the anchor's x and the content's
                // top edge, so the panel grows down and out from under the anchor.
                contentView.setPivotX(anchorX);
                contentView.setPivotY(0);
                MethodTracer.end(95661);
            }
        });
        animatorSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                MethodTracer.begin(107233);
                super.onAnimationStart(animation);
                // The flag and visibility change only once the set starts, inside this callback,
                // not when show() is entered.
                showing = true;
                setVisibility(VISIBLE);
                MethodTracer.end(107233);
            }
        });
        animatorSet.setDuration(ANIMATION_DURATION);
        animatorSet.playTogether(bgTranslate, contentTranslate);
        animatorSet.start();
        MethodTracer.end(102471);
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Runs the reverse of show(): background alpha and content scale go from 1 to 0 over the same
     * duration. Does nothing unless showing.
     */
    public void hide() {
        MethodTracer.begin(102472);
        if (!showing) {
            MethodTracer.end(102472);
            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        ValueAnimator bgTranslate = ValueAnimator.ofFloat(1.0f, 0.0f);
        bgTranslate.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                MethodTracer.begin(97956);
                Float value = (Float) animation.getAnimatedValue();
                bgView.setAlpha(value);
                MethodTracer.end(97956);
            }
        });
        ValueAnimator contentTranslate = ValueAnimator.ofFloat(1.0f, 0.0f);
        contentTranslate.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                MethodTracer.begin(106651);
                Float value = (Float) animation.getAnimatedValue();
                contentView.setScaleX(value);
                contentView.setScaleY(value);
                MethodTracer.end(106651);
            }
        });
        contentTranslate.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                MethodTracer.begin(96910);
                super.onAnimationStart(animation);
                contentView.setPivotX(anchorX);
                contentView.setPivotY(0);
                MethodTracer.end(96910);
            }
        });
        animatorSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                MethodTracer.begin(79317);
                super.onAnimationStart(animation);
                // Clearing the flag at the start rather than the end lets show() run again while
                // the hide is still animating; that show then cancels this set.
                showing = false;
                MethodTracer.end(79317);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                MethodTracer.begin(79318);
                super.onAnimationEnd(animation);
                // Runs on normal completion and also on cancel, since a cancelled animator still
                // reports its end.
                setVisibility(GONE);
                MethodTracer.end(79318);
            }
        });
        animatorSet.setDuration(ANIMATION_DURATION);
        animatorSet.playTogether(bgTranslate, contentTranslate);
        // Stored before start so a later show() can find and cancel it.
        hideAnimator = animatorSet;
        animatorSet.start();
        MethodTracer.end(102472);
    }
}
