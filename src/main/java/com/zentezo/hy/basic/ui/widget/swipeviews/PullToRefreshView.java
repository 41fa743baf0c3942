/*
 * Lets the user pull a content child down past a threshold to start a refresh, moving that child
 * with offsetTopAndBottom while a header view and a result view share the same frame. Touches
 * first pass through onInterceptTouchEvent, which takes over the gesture only when the content
 * cannot scroll up. onTouchEvent then turns finger travel into dragDistance and the header's pull
 * state, and on release either starts a refresh through setRefreshingState or animates the content
 * back. Every animation reads startOffset and startDistance, snapshotted just before it starts,
 * and moves the content through offsetTarget, which keeps currentOffsetTop in step with the real
 * top. The header's RefreshListener callbacks close the loop: they notify the client, animate the
 * content home, or slide the result view in.
 */
package com.zentezo.hy.basic.ui.widget.swipeviews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * The content child is held in target and is found at runtime; nearly every method below
 * dereferences it, so ensureTarget must have found one first.
 */
public class PullToRefreshView extends FrameLayout {
    /**
     * Moves the content from startOffset toward restOffset and eases dragDistance from
     * startDistance to 1. offsetTarget takes a delta, so the current top is subtracted. Example
     * with density 2, where restOffset is 120: from startOffset 300 at interpolatedTime 0.5 the
     * wanted top is 300 + (120 - 300) * 0.5 = 210.
     */
    private final Animation refreshAnimation = new Animation() {
        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            MethodTracer.i(50393);
            int targetTop = startOffset
                    + (int) ((restOffset - startOffset) * interpolatedTime) - target.getTop();
            dragDistance = startDistance - (startDistance - 1) * interpolatedTime;
            offsetTarget(targetTop, false);
            MethodTracer.o(50393);
        }
    };

    /**
     * Drives applyCollapse, which brings the top to 0 and dragDistance to 0.
     */
    private final Animation contractAnimation = new Animation() {
        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            MethodTracer.i(50394);
            applyCollapse(interpolatedTime);
            MethodTracer.o(50394);
        }
    };
    /**
     * The branch is picked by cancelRefresh, which onTouchEvent sets on release. When cancelling,
     * the content slides from startOffset to top 0 and dragDistance falls to 0. Otherwise it
     * settles at restOffset the same way refreshAnimation does.
     */
    private final Animation dismissAnimation = new Animation() {
        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            MethodTracer.i(50395);
            int targetTop;
            int offset;
            float dragD;
            if (cancelRefresh) {
                targetTop = startOffset
                        - (int) (startOffset * interpolatedTime);
                dragD = startDistance * (1.0f - interpolatedTime);
                offset = targetTop - target.getTop();
                dragDistance = dragD;
                offsetTarget(offset, false);
            } else {
                targetTop = startOffset
                        + (int) ((restOffset - startOffset) * interpolatedTime) - target.getTop();
                dragDistance = startDistance - (startDistance - 1) * interpolatedTime;
                offsetTarget(targetTop, false);
            }
            MethodTracer.o(50395);
        }
    };
    /**
     * Shared by every animation started through animateWithListener. While it runs, animatingBack
     * makes onTouchEvent drop moves and releases. On end it caches the final top, resets the
     * header and marks the result as showing.
     */
    private Animation.AnimationListener animationEndListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            animatingBack = true;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            MethodTracer.i(50396);
            animatingBack = false;
            showingResult = true;
            currentOffsetTop = target.getTop();
            refreshView.resetRefreshState();
            refreshView.setState(0);
            MethodTracer.o(50396);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };
    /**
     * Drives applyExpand: the top returns to 0 while the header's collapseProgress follows the
     * same fraction.
     */
    private Animation resetOffsetAnimation = new Animation() {
        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            MethodTracer.i(50397);
            applyExpand(interpolatedTime);
            MethodTracer.o(50397);
        }
    };
    private View target;
    /**
     * Cached top of the content, refreshed after every offsetTarget call; 0 means the content is
     * in its resting place.
     */
    private int currentOffsetTop;
    /**
     * Top recorded at ACTION_DOWN, or when an auto-refresh animation ends; it is the baseline for
     * drags made during a refresh.
     */
    private int startOffsetTop;
    /**
     * Kept as startOffsetTop minus currentOffsetTop while refreshing, so that adding it to a drag
     * delta positions the content absolutely.
     */
    private int refreshOffset;
    private boolean refreshing;
    private boolean autoRefresh;
    private boolean showingResult;
    /**
     * Set when the header finishes while the finger is still down. Until a release clears it, new
     * drags are refused.
     */
    private boolean pendingResult;
    private int touchSlop;
    /**
     * Half the finger travel divided by refreshDistance, so 1.0 is the refresh threshold; the
     * animations overwrite it as they run.
     */
    private float dragDistance;
    /**
     * Threshold in pixels of halved finger travel; 100 dp.
     */
    private int refreshDistance;
    /**
     * Top the content settles at while refreshing: refreshDistance minus 40 dp.
     */
    private int restOffset;
    private float initialMotionY;
    private int activePointerId;
    private boolean beingDragged;
    /**
     * startDistance and startOffset are snapshots taken before each animation starts; each frame
     * interpolates from them.
     */
    private float startDistance;
    private int startOffset;
    /**
     * True when a refresh was already running at ACTION_DOWN; such a drag moves the content but
     * does not update the header's pull progress.
     */
    private boolean wasRefreshing;
    private boolean cancelRefresh;
    /**
     * True between an accepted ACTION_MOVE and the release.
     */
    private boolean hasMoved;
    private boolean animatingBack;
    private OnRefreshListener refreshCallback;
    private OnRefreshListener2 refreshCallback2;
    private RefreshResultView resultView;
    private LizhiRefreshView refreshView;
    /**
     * Callbacks from the header view that tie its refresh cycle back to this layout.
     */
    private LizhiRefreshView.RefreshListener refreshListener = new LizhiRefreshView.RefreshListener() {
        @Override
        public void onRefresh() {
            MethodTracer.i(50398);
            // refreshing is only set when a client listener exists to be told.
            if (refreshCallback != null) {
                refreshing = true;
                refreshCallback.onRefresh();
            }
            MethodTracer.o(50398);
        }

        @Override
        public void onDone() {
            MethodTracer.i(50400);
            // The header finished in the middle of a drag, so block the rest of that gesture.
            if (hasMoved) {
                pendingResult = true;
            }
            // Snapshot the real top, because animateWithListener copies currentOffsetTop into
            // startOffset.
            startOffset = target.getTop();
            currentOffsetTop = startOffset;
            animateWithListener(resetOffsetAnimation);
            MethodTracer.o(50400);
        }

        @Override
        public void showResult() {
            MethodTracer.i(50399);
            // Clearing every gesture flag here lets the next ACTION_DOWN start from a clean state.
            showingResult = true;
            refreshing = false;
            wasRefreshing = false;
            cancelRefresh = false;
            animatingBack = false;
            resultView.slideIn();
            if (refreshCallback2 != null) {
                refreshCallback2.showResult();
            }
            MethodTracer.o(50399);
        }
    };
    /**
     * Shared by every animation; decelerates with factor 2.
     */
    private Interpolator interpolator = new DecelerateInterpolator(2f);

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // With density 2, refreshDistance is 200 px and restOffset is 200 - 80 = 120 px.
        refreshDistance = Math.round(100 * metrics.density);
        restOffset = refreshDistance - Math.round(40 * metrics.density);

        refreshView = new LizhiRefreshView(context);
        refreshView.setRefreshListener(refreshListener);
        // The header fills the frame; the result view is added after it, and onFinishInflate later
        // raises it above the content.
        addView(refreshView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        resultView = new RefreshResultView(context);
        addView(resultView);

        setWillNotDraw(false);
        ViewCompat.setChildrenDrawingOrderEnabled(this, true);
    }

    /**
     * Used when a refresh starts by release or autoRefresh(). It runs refreshAnimation for 300 ms
     * with its own listener, not animationEndListener. When the refresh came from autoRefresh it
     * records the settled top as the new drag baseline and sets header state 2, the state
     * setRefreshingState checks before calling completeRefresh.
     */
    private void animateToRefreshPosition() {
        MethodTracer.i(50408);
        startOffset = currentOffsetTop;
        startDistance = dragDistance;
        refreshAnimation.reset();
        refreshAnimation.setDuration(300);
        refreshAnimation.setInterpolator(interpolator);
        refreshAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                MethodTracer.i(50401);
                if (autoRefresh) {
                    startOffsetTop = target.getTop();
                    refreshView.setState(2);
                }
                MethodTracer.o(50401);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        target.clearAnimation();
        target.startAnimation(refreshAnimation);

        if (!refreshing) {
            animateWithListener(contractAnimation);
        }

        currentOffsetTop = target.getTop();
        MethodTracer.o(50408);
    }

    /**
     * Duration follows the drag: |startDistance| * 500 ms, capped at 500. Examples: dragDistance
     * 0.4 gives 200 ms, 1.3 gives 650 ms and is capped to 500, and 0 gives the 100 ms fallback.
     */
    private void animateWithListener(Animation animation) {
        MethodTracer.i(50407);
        startOffset = currentOffsetTop;
        startDistance = dragDistance;
        // Duration scales with the drag distance, capped at 500 ms
        long duration = (long) Math.abs(startDistance * 500);
        if (duration > 500) {
            duration = 500;
        }
        animation.reset();
        animation.setDuration(duration <= 0 ? 100 : duration);
        animation.setInterpolator(interpolator);
        animation.setAnimationListener(animationEndListener);
        target.clearAnimation();
        target.startAnimation(animation);
        MethodTracer.o(50407);
    }

    /**
     * Fixed 500 ms and no listener set here, so dismissAnimation ends without running
     * animationEndListener.
     */
    private void animateFinish(Animation animation) {
        MethodTracer.i(50406);
        long duration = (long) Math.abs(500);
        animation.reset();
        animation.setDuration(duration);
        animation.setInterpolator(interpolator);
        target.clearAnimation();
        target.startAnimation(animation);
        MethodTracer.o(50406);
    }

    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * The top moves linearly from startOffset to 0 while dragDistance grows to twice
     * startDistance. Example: startOffset 120 at val 0.25 gives top 120 - 30 = 90.
     */
    private void applyExpand(float val) {
        MethodTracer.i(50410);
        int startTop = startOffset;
        float distance = startDistance * (1 + val);

        int targetTop = startTop - (int) (startTop * val);
        int offset = targetTop - target.getTop();

        dragDistance = distance;
        offsetTarget(offset, false);
        refreshView.collapseProgress(val);
        MethodTracer.o(50410);
    }

    /**
     * Same top path as applyExpand, but dragDistance shrinks from startDistance to 0.
     */
    private void applyCollapse(float val) {
        MethodTracer.i(50409);
        int startTop = startOffset;
        float distance = startDistance * (1 - val);

        int targetTop = startTop - (int) (startTop * val);
        int offset = targetTop - target.getTop();

        dragDistance = distance;
        offsetTarget(offset, false);
        refreshView.collapseProgress(val);
        MethodTracer.o(50409);
    }

    /**
     * Direction -1 asks whether the content can scroll toward its start; if it can, the pull
     * gesture is not taken.
     */
    private boolean canChildScrollUp() {
        MethodTracer.i(50416);
        boolean canScrollVertically = ViewCompat.canScrollVertically(target, -1);
        MethodTracer.o(50416);
        return canScrollVertically;
    }

    /**
     * Scans every child and keeps the last one that is neither the header nor the result view;
     * target stays null if there is none.
     */
    private void ensureTarget() {
        MethodTracer.i(50403);
        if (target != null) {
            MethodTracer.o(50403);
            return;
        }

        if (getChildCount() > 0) {
            View child;
            for (int i = 0; i < getChildCount(); i++) {
                child = getChildAt(i);
                if (child != refreshView && child != resultView) {
                    target = child;
                }
            }
        }
        MethodTracer.o(50403);
    }

    /**
     * Returns -1 when the pointer id is absent from the event; callers treat -1 as "no position".
     */
    private float getPointerY(MotionEvent event, int pointerId) {
        MethodTracer.i(50414);
        final int y = MotionEventCompat.findPointerIndex(event, pointerId);
        if (y < 0) {
            MethodTracer.o(50414);
            return -1;
        }
        float pointerY = MotionEventCompat.getY(event, y);
        MethodTracer.o(50414);
        return pointerY;
    }

    public int getCurrentOffsetTop() {
        return currentOffsetTop;
    }

    public LizhiRefreshView getLizhiRefreshView() {
        return refreshView;
    }

    /**
     * Inflated children exist only from this point, so the content can be found, and the result
     * view is raised so it draws above the content.
     */
    @Override
    public void onFinishInflate() {
        MethodTracer.i(50402);
        super.onFinishInflate();
        ensureTarget();
        resultView.bringToFront();
        MethodTracer.o(50402);
    }

    /**
     * Returning beingDragged hands the rest of the gesture to onTouchEvent once it becomes true.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        MethodTracer.i(50404);
        ensureTarget();
        if (!isEnabled() || canChildScrollUp()) {
            MethodTracer.o(50404);
            return false;
        }

        final int action = MotionEventCompat.getActionMasked(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Reset the drag baseline to wherever the content currently sits.
                refreshOffset = 0;
                startOffsetTop = currentOffsetTop;
                if (!refreshing) {
                    animatingBack = false;
                    wasRefreshing = false;
                } else {
                    wasRefreshing = true;
                }
                if (pendingResult) {
                    beingDragged = false;
                    MethodTracer.o(50404);
                    return false;
                }
                pendingResult = false;
                // A zero move leaves the content where it is but refreshes currentOffsetTop, and
                // refreshOffset too while refreshing.
                offsetTarget(0, true);
                activePointerId = MotionEventCompat.getPointerId(event, 0);
                beingDragged = false;

                final float initialDownY = getPointerY(event, activePointerId);
                if (initialDownY == -1) {
                    MethodTracer.o(50404);
                    return false;
                }
                initialMotionY = initialDownY;
                // Content that is already pulled down is grabbed at once, so touching it keeps
                // dragging it.
                if (currentOffsetTop > 0) {
                    beingDragged = true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (activePointerId == -1) {
                    MethodTracer.o(50404);
                    return false;
                }

                final float y = getPointerY(event, activePointerId);
                if (y == -1) {
                    MethodTracer.o(50404);
                    return false;
                }
                final float yDiff = y - initialMotionY;
                // Only downward travel beyond the platform touch slop starts a drag; upward travel
                // never does here.
                if (yDiff > touchSlop && !beingDragged) {
                    beingDragged = true;
                }
                break;

            case MotionEventCompat.ACTION_POINTER_UP:
                onPointerUp(event);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                activePointerId = -1;
                break;
        }

        boolean result = beingDragged;
        MethodTracer.o(50404);
        return result;
    }

    /**
     * When the active finger lifts, tracking moves to the other of the first two pointers: index 1
     * if the lifted one was 0, otherwise 0.
     */
    private void onPointerUp(MotionEvent ev) {
        MethodTracer.i(50413);
        final int pointerIndex = MotionEventCompat.getActionIndex(ev);
        final int pointerId = MotionEventCompat.getPointerId(ev, pointerIndex);

        if (pointerId == activePointerId) {
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            activePointerId = MotionEventCompat.getPointerId(ev, newPointerIndex);
        }
        MethodTracer.o(50413);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        MethodTracer.i(50405);
        // Not dragging: behave as a plain FrameLayout.
        if (!beingDragged) {
            boolean result = super.onTouchEvent(event);
            MethodTracer.o(50405);
            return result;
        }

        final int action = MotionEventCompat.getActionMasked(event);
        final int pointerIndex;
        final float y;

        switch (action) {
            case MotionEventCompat.ACTION_POINTER_DOWN:
                pointerIndex = MotionEventCompat.getActionIndex(event);
                activePointerId = MotionEventCompat.getPointerId(event, pointerIndex);
                break;

            case MotionEventCompat.ACTION_POINTER_UP:
                onPointerUp(event);
                break;

            case MotionEvent.ACTION_MOVE:

                if (pendingResult) {
                    MethodTracer.o(50405);
                    return false;
                }
                if (animatingBack) {
                    MethodTracer.o(50405);
                    return false;
                }

                pointerIndex = MotionEventCompat.findPointerIndex(event, activePointerId);
                if (pointerIndex < 0) {
                    MethodTracer.o(50405);
                    return false;
                }

                y = getYInLayout(event, pointerIndex);
                final float yDiff = y - initialMotionY;
                // Finger travel is halved for the threshold test. Example with refreshDistance
                // 200: yDiff 500 gives scrollTop 250 and dragDistance 1.25, so the header gets
                // setState(1).
                float scrollTop = yDiff * 0.5f;
                dragDistance = scrollTop / refreshDistance;
                // An upward drag is ignored unless a refresh is running.
                if (dragDistance < 0 && !refreshing) {
                    MethodTracer.o(50405);
                    return false;
                }

                hasMoved = true;

                if (!refreshing && !wasRefreshing) {
                    showingResult = false;
                    refreshView.setPullProgress(yDiff);
                    if (scrollTop > refreshDistance) {
                        refreshing = false;
                        refreshView.setState(1);
                    } else {
                        refreshView.setState(0);
                    }
                }

                // Both branches position the content absolutely. Refreshing: the delta yDiff/2.5 +
                // startOffsetTop - currentOffsetTop lands it at startOffsetTop + yDiff/2.5.
                // Otherwise the top lands at yDiff/2.5; for yDiff 500 that is 200.
                if (refreshing) {
                    offsetTarget((int) (yDiff / 2.5f + refreshOffset), true);
                } else {
                    offsetTarget((int) (yDiff / 2.5f - currentOffsetTop), true);
                }
                MethodTracer.o(50405);
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                hasMoved = false;
                if (activePointerId == -1) {
                    pendingResult = false;
                    MethodTracer.o(50405);
                    return false;
                }

                // While a result is showing or an animation is returning the content, the release
                // does nothing more.
                final boolean cannotShowResult = showingResult
                        || animatingBack;
                if (cannotShowResult) {
                    pendingResult = false;
                    MethodTracer.o(50405);
                    return false;
                }

                // Content released below refreshDistance cancels and slides home. Example: top 150
                // against 200 slides to 0, while top 250 settles at restOffset.
                if (refreshing || pendingResult) {
                    pendingResult = false;
                    if (currentOffsetTop > refreshDistance) {
                        cancelRefresh = false;
                    } else {
                        cancelRefresh = true;
                    }

                    animateFinish(dismissAnimation);
                    MethodTracer.o(50405);
                    return false;
                }

                pendingResult = false;
                pointerIndex = MotionEventCompat.findPointerIndex(event, activePointerId);
                // If the active pointer is gone, getYInLayout yields 0, which makes overScrollTop
                // negative and takes the contract path.
                final float overScrollTop = (getYInLayout(event, pointerIndex) - initialMotionY) * 0.5f;
                beingDragged = false;

                if (overScrollTop > refreshDistance && !refreshing) {
                    // Passing autoRefresh true makes the content animate to the rest position, and
                    // header state 2 is set when that animation ends.
                    setRefreshingState(true, true);
                } else {
                    refreshing = false;
                    animateWithListener(contractAnimation);
                }

                activePointerId = -1;
                MethodTracer.o(50405);
                return false;
        }
        MethodTracer.o(50405);
        return true;
    }

    // Returns 0 when the pointer index is invalid
    private float getYInLayout(MotionEvent event, int pointerIndex) {
        float y = 0;
        try {
            y = MotionEventCompat.getY(event, pointerIndex);
        } catch (IllegalArgumentException e) {
        }
        return y;
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshCallback = refreshListener;
    }

    public void setOnRefreshListener2(OnRefreshListener2 refreshListener) {
        this.refreshCallback2 = refreshListener;
    }

    /**
     * Starts a refresh as a pull would: the header moves to the refresh position.
     */
    public void autoRefresh() {
        setRefreshingState(true, true);
    }

    /**
     * Passes autoRefresh false, so turning refreshing on only sets the flag and leaves the content
     * where it is.
     */
    public void setRefreshing(boolean refresh) {
        MethodTracer.i(50411);
        if (refreshing != refresh) {
            setRefreshingState(refresh, false);
        }
        MethodTracer.o(50411);
    }

    /**
     * Does nothing when the state is unchanged. Turning off lets the header finish through
     * completeRefresh if it is in state 2; otherwise the content animates straight back with
     * resetOffsetAnimation.
     */
    private void setRefreshingState(boolean refresh, boolean autoRefresh) {
        MethodTracer.i(50412);
        if (refreshing != refresh) {
            refreshing = refresh;
            this.autoRefresh = autoRefresh;
            if (refreshing) {
                if (autoRefresh) {
                    animateToRefreshPosition();
                }
            } else {
                if (refreshView.getState() == 2) {
                    refreshView.completeRefresh();
                } else {
                    animateWithListener(resetOffsetAnimation);
                }
            }
        }
        MethodTracer.o(50412);
    }

    /**
     * offset is a delta, not a position. Example: with currentOffsetTop 30, an offset of -50 is
     * clamped to -30, leaving the top at 0.
     */
    private void offsetTarget(int offset, boolean checkTop) {
        MethodTracer.i(50415);
        // Never move the target above its original top
        if (currentOffsetTop + offset < 0) {
            offset = 0 - currentOffsetTop;
        }

        target.offsetTopAndBottom(offset);
        currentOffsetTop = target.getTop();
        // While refreshing, keep the animation start and the drag baseline in step with every
        // move.
        if (refreshing) {
            startOffset = currentOffsetTop;
            refreshOffset = startOffsetTop - currentOffsetTop;
        }
        MethodTracer.o(50415);
    }

    /**
     * Called when a pull or autoRefresh() reaches the refreshing state.
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * Called when the header reports a result, right after the result view starts sliding in.
     */
    public interface OnRefreshListener2 {
        void showResult();
    }
}
