/*
 * A clickable overlay panel that has a title and a close button from its own layout, plus one
 * caller-supplied content view placed below the close button and stretched to the panel's bottom,
 * left and right edges. setContentView detaches the given view from any other parent, replaces the
 * previous content, and passes the view to constrainContent, which rebuilds the ConstraintSet and
 * records the view as current. Taps on the close button go to an optional OnOverlayListener,
 * wrapped in click reporting.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.live.listener.ICustomLayout;
import com.dorvinia.cylavik.livebusiness.R;

import ui.util.ScreenUtils;

public class LiveOverlayView extends ConstraintLayout implements ICustomLayout {

    /**
     * Pixel gap between the close button and the content, computed once when the class loads.
     */
    public static final int contentMargin = ScreenUtils.dpToPx(8f);
    public TextView titleView;
    public View closeButton;
    public View contentView;
    /**
     * Rebuilt on every constrainContent call; holds the last set that was applied.
     */
    public ConstraintSet constraintSet;
    public OnOverlayListener listener;

    public LiveOverlayView(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }

    public LiveOverlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LiveOverlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_view_over_lay;
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyle) {
        MethodTracer.i(16589);
        View.inflate(context, getLayoutId(), this);
        initViews();
        // A clickable view consumes touch events, so taps on the overlay do not reach views behind
        // it.
        setClickable(true);
        // Gives the overlay a generated id when it has no positive id.
        if (getId() <= 0) {
            setId(View.generateViewId());
        }
        MethodTracer.o(16589);
    }

    private void initViews() {
        MethodTracer.i(16590);
        titleView = findViewById(R.id.live_over_lay_title);
        closeButton = findViewById(R.id.live_over_lay_close);
        closeButton.setOnClickListener(v -> handleCloseClick(v));
        MethodTracer.o(16590);
    }

    public void setContentView(View contentView) {
        MethodTracer.i(16591);
        // A view that is already a child here is only constrained again. Any other view is first
        // removed from its old parent, because addView throws for a child that still has one.
        if (contentView.getParent() != this) {
            if (contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            if (this.contentView != null) {
                removeView(this.contentView);
            }
            // This three-argument addView sets width and height to 0, which ConstraintLayout
            // treats as match-constraint, so the content takes the size its constraints give it.
            addView(contentView, 0, 0);
        }
        constrainContent(contentView);
        MethodTracer.o(16591);
    }

    public void setContentView(@LayoutRes int layoutId) {
        MethodTracer.i(16593);
        // The overlay is passed as the parent so the layout's root params resolve, with attach
        // false so that setContentView does the adding.
        setContentView(LayoutInflater.from(getContext()).inflate(layoutId, this, false));
        MethodTracer.o(16593);
    }

    public void setOnOverlayListener(OnOverlayListener listener) {
        this.listener = listener;
    }

    public void setTitle(@StringRes int resId) {
        MethodTracer.i(16594);
        titleView.setText(resId);
        MethodTracer.o(16594);
    }

    void handleCloseClick(View v) {
        MethodTracer.i(16595);
        // Tracing starts before the listener runs and is reported after it, so the report covers
        // the listener's work.
        CobraClickReport.startTrace(v);
        if (listener != null) {
            listener.onCloseClick();
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(16595);
    }

    public final void constrainContent(View contentView) {
        MethodTracer.i(16592);
        // Constraints are keyed by id, so content without one gets a fixed resource id; a second
        // id-less content view reuses that same id.
        if (contentView.getId() == View.NO_ID) {
            contentView.setId(R.id.live_id_overlay_content);
        }
        constraintSet = new ConstraintSet();
        // Cloning copies the current constraints of all children, so applying the set keeps the
        // title and close button where they are.
        constraintSet.clone(this);
        // below the close button, stretched to the parent's bottom, left and right
        constraintSet.connect(contentView.getId(), ConstraintSet.TOP, closeButton.getId(), ConstraintSet.BOTTOM, contentMargin);
        constraintSet.connect(contentView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        constraintSet.connect(contentView.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
        constraintSet.connect(contentView.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
        constraintSet.applyTo(this);
        // Recorded only after the constraints are applied; the next setContentView uses it to
        // remove this view.
        this.contentView = contentView;
        MethodTracer.o(16592);
    }

    public interface OnOverlayListener {
        void onCloseClick();
    }
}
