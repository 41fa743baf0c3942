/*
 * Shows an explanation overlay: a dimmed background plus a content panel placed just below an
 * anchor view. The overlay fades and scales in on show and reverses on hide. shown changes when an
 * animation starts, so repeated show or hide calls of the same kind during an animation are
 * ignored. hide applies GONE only if no new show has begun. Tapping the background or the close
 * button hides the overlay, and setExplain sets the text, with null shown as empty.
 */
package com.dorvinia.cylavik.livebusiness.headline.views;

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

import app.ui.widget.DebouncedClickListener;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.livebusiness.R;

public class HeadlineGiftExplainView extends FrameLayout {

    /**
     * Used for both the show and the hide animations.
     */
    private static final long ANIMATION_DURATION_MS = 350;

    private View  background;
    private View  contentView;
    private View  closeButton;
    private TextView explainView;

    /**
     * Set to true when the show animation starts and to false when the hide animation starts, not
     * when either ends.
     */
    private boolean shown;
    /**
     * The anchor's x position on screen, kept as the horizontal scale pivot for both animations.
     */
    private int anchorX;

    private String explainText;

    public HeadlineGiftExplainView(@NonNull Context context)  {
        this(context, null);
    }

    public HeadlineGiftExplainView(@NonNull Context context,@Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadlineGiftExplainView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_headline_gift_explain, this, true);
        bindViews(this);
        setupClickListeners();
    }

    private void bindViews(View contentView) {
        background = contentView.findViewById(R.id.bg);
        this.contentView = contentView.findViewById(R.id.content);
        closeButton = contentView.findViewById(R.id.close);
        explainView = contentView.findViewById(R.id.explain);
    }

    private void setupClickListeners() {
        background.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                hide();
            }
        });
        closeButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                hide();
            }
        });
    }

    private void refreshExplainText() {
        // Null is stored back as an empty string, so explainText is non-null after any refresh.
        if (explainText == null) {
            explainText = "";
        }
        explainView.setText(explainText);
    }

    public void setExplain(String explain) {
        explainText = explain;
        refreshExplainText();
    }

    /**
     * Does nothing while already shown. The panel's top margin is the anchor's screen bottom plus
     * 5 dp. Example: an anchor at y 200 px that is 40 px tall, with 5 dp at density 3 being 15 px,
     * gives a top margin of 255 px.
     */
    public void show(View anchor) {
        if (shown) {
            return;
        }
        int [] anchorLocation = new int[2];
        anchor.getLocationOnScreen(anchorLocation);
        anchorX = anchorLocation[0];
        int anchorY = anchorLocation[1];

        // prepare initial content view position
        ViewGroup.MarginLayoutParams contentLayoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        contentLayoutParams.setMargins(contentLayoutParams.leftMargin,
                anchorY + anchor.getHeight() + DensityUtils.dp2px(5.0f),
                contentLayoutParams.rightMargin,
                contentLayoutParams.bottomMargin);
        contentView.setLayoutParams(contentLayoutParams);

        AnimatorSet animatorSet = new AnimatorSet();
        ValueAnimator surfaceAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        surfaceAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float alpha = (Float) animation.getAnimatedValue();
                background.setAlpha(alpha);
            }
        });
        ValueAnimator contentAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        contentAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float scale = (Float) animation.getAnimatedValue();
                contentView.setScaleX(scale);
                contentView.setScaleY(scale);
            }
        });
        contentAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The panel grows from its top edge at the anchor's x, so it unfolds downward from
                // under the anchor.
                contentView.setPivotX(anchorX);
                contentView.setPivotY(0);
            }
        });
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Setting shown here rather than at the end blocks a second show while this one
                // runs, and it lets hide start mid-animation.
                shown = true;
                setVisibility(VISIBLE);
            }
        });
        animatorSet.setDuration(ANIMATION_DURATION_MS);
        animatorSet.playTogether(surfaceAnimator, contentAnimator);
        animatorSet.start();
    }

    public boolean isShowing() {
        return shown;
    }

    public void hide() {
        // There is nothing to hide when the overlay is not shown. The pivot reuses the anchorX
        // saved by the last show.
        if (!shown) {
            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        ValueAnimator surfaceAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        surfaceAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float alpha = (Float) animation.getAnimatedValue();
                background.setAlpha(alpha);
            }
        });
        ValueAnimator contentAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        contentAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float scale = (Float) animation.getAnimatedValue();
                contentView.setScaleX(scale);
                contentView.setScaleY(scale);
            }
        });
        contentAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                contentView.setPivotX(anchorX);
                contentView.setPivotY(0);
            }
        });
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Cleared at the start so that a show call during the fade is accepted and keeps
                // the GONE below from being applied.
                shown = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // GONE is applied only after the fade, so the view stays visible until the
                // animation ends, and is skipped if a newer show has started meanwhile.
                if (!shown) {
                    setVisibility(GONE);
                }
            }
        });
        animatorSet.setDuration(ANIMATION_DURATION_MS);
        animatorSet.playTogether(surfaceAnimator, contentAnimator);
        animatorSet.start();
    }
}
