/*
 * Wraps a scrolling content view so the user can pull it down past a threshold to start a refresh;
 * the content moves by changes to its top margin, not by translation. onInterceptTouchEvent
 * decides when a downward pull begins, which only happens once the content cannot scroll further
 * up. onTouchEvent then shifts the margin and feeds pull progress and state to a LizhiRefreshView.
 * On release it either starts a refresh or animates the content back. Refresh start, completion
 * and result display come back from that view through refreshCallback and are forwarded to an
 * OnRefreshListener. The margin fields and boolean flags are shared by the touch handlers, the
 * animations and those callbacks, and most margin changes go through setTargetOffset, which keeps
 * currentTop in step.
 */
package com.zentezo.hy.basic.ui.widget.swipeviews;

import android.content.Context;
import android.content.res.TypedArray;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.dorvinia.cylavik.common.R;

import logging.Logger;

public class PullToRefreshRecyclerView extends FrameLayout {
    /**
     * A pull counts as past this threshold when half the finger travel exceeds it in pixels. At
     * density 2 that is more than 400 px of finger movement.
     */
    private static final float DRAG_TOTAL_DISTANCE_DP = 100f;
    /**
     * Subtracted from the threshold to give refreshOffset, the margin the content rests at while
     * refreshing.
     */
    private static final float OFFSET_TOP_DP = 40f;
    /**
     * Scales finger travel only for the threshold test and dragPercent. The content itself follows
     * at yDiff / 2.5, so at the threshold at density 2 the margin is 160 px, not 200.
     */
    private static final float DRAG_RATE = 0.5f;
    private static final long ANIMATION_TO_REFRESH_MS = 500;

    /**
     * Top margin an animation starts from. While refreshing, setTargetOffset also overwrites it
     * with each new margin.
     */
    private int fromOffset;
    /**
     * Last top margin recorded by setTargetOffset or an animation end. During an animation it is
     * only allowed to shrink.
     */
    private int currentTop;
    /**
     * Margin at touch-down, or at the refresh position once that animation ends with
     * notifyListener set. Drags during a refresh are measured from it.
     */
    private int startTop;
    /**
     * Kept by setTargetOffset as startTop minus the current margin while refreshing.
     */
    private int offsetDelta;

    private float initialMotionY;
    protected boolean autoRefresh;
    private boolean moving;
    /**
     * Set when a refresh finishes while the finger is still moving. Further moves of that gesture
     * are ignored, and its release takes the moveToRefreshAnimation path.
     */
    private boolean resultPending;
    private float dragPercent;
    private float animStartPercent;
    protected boolean animating;
    protected boolean refreshing;
    protected boolean waitingForRefresh;
    protected boolean notifyListener;
    private boolean refreshOnRelease;
    /**
     * Set when a return animation or result display finishes, and cleared by the next drag move
     * made while not refreshing. While it is set, a release does nothing.
     */
    private boolean doneAnimationPending;
    protected boolean beingDragged;
    protected boolean showResultView;

    private View targetView;
    private RefreshResultView resultView;
    private LizhiRefreshView refreshView;

    protected Interpolator interpolator;
    private OnRefreshListener refreshListener;
    protected int refreshOffset;
    /**
     * -1 means no pointer is being tracked.
     */
    private int activePointerId = -1;
    protected int touchSlop;

    protected int totalDragDistance;

    private boolean initialized = false;
    private  boolean canRefresh;

    public PullToRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public PullToRefreshRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // enable_refresh defaults to true. When false, no refresh or result view is created and
        // the touch handlers fall back to FrameLayout behaviour.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToRefreshRecyclerView);
        canRefresh = a.getBoolean(R.styleable.PullToRefreshRecyclerView_enable_refresh, true);
        a.recycle();
        if(canRefresh) {
            initViews(context);
        }
    }

    private void initViews(Context context) {
        // Guard so that the constructor and each setCanRefresh(true) add the two child views only
        // once.
        if (initialized) return;
        initialized = true;
        interpolator = new DecelerateInterpolator(2f);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Example at density 2: totalDragDistance is 200 px and refreshOffset is 200 - 80 = 120
        // px.
        totalDragDistance = Math.round(DRAG_TOTAL_DISTANCE_DP * metrics.density);
        refreshOffset = totalDragDistance - Math.round(OFFSET_TOP_DP * metrics.density);

        refreshView = new LizhiRefreshView(context);
        // Refresh start, done and result events from this view come back through refreshCallback.
        refreshView.setRefreshListener(refreshCallback);
        addView(refreshView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        resultView = new RefreshResultView(context);
        addView(resultView);

        setWillNotDraw(false);
        ViewCompat.setChildrenDrawingOrderEnabled(this, true);
    }

    /**
     * Runs on release while refreshing. When refreshOnRelease is set it slides the margin from
     * fromOffset to 0 and dragPercent to 0; otherwise it slides to refreshOffset and dragPercent
     * to 1. Each frame computes an absolute margin and subtracts the current one, because
     * setTargetOffset adds a delta.
     */
    private final Animation moveToRefreshAnimation = new Animation() {
        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            int targetTop;
            float targetPercent;
            if (isScrollingToRefresh()) {
                targetTop = fromOffset - (int) (fromOffset * interpolatedTime);
                targetPercent = animStartPercent * (1.0f - interpolatedTime);
                // Example: fromOffset 150 at halfway gives a target of 75. With the current margin
                // at 90, the delta passed on is -15.
                targetTop -= getTargetTop();
                dragPercent = targetPercent;
                setTargetOffset(targetTop, false);
            } else {
                targetTop = refreshOffset;
                // Example: fromOffset 200, refreshOffset 120 and interpolatedTime 0.5 give 200 +
                // (-80 * 0.5) = 160.
                targetTop = fromOffset + (int) ((targetTop - fromOffset) * interpolatedTime);
                targetTop -= getTargetTop();

                targetPercent = animStartPercent - ((animStartPercent - 1.0f) * interpolatedTime);
                dragPercent = targetPercent;
                setTargetOffset(targetTop, false);
            }
        }
    };

    /**
     * Returns the content to margin 0 after a release short of the threshold.
     */
    private final Animation moveToStartAnimation = new Animation() {
        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            moveDownByPercent(interpolatedTime);
        }
    };


    /**
     * Used by startAnimationToStart. The end handler restores the idle layout: margins back to
     * zero and the refresh view set to state 0.
     */
    private Animation.AnimationListener resetAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            animating = true;
        }

        @Override
        public void onAnimationEnd(Animation animation) {

            animating = false;
            // Blocks handling of the next release until a drag move clears it.
            doneAnimationPending = true;
            currentTop = getTargetTop();
            refreshView.resetRefreshState();
            refreshView.setState(0);
            resetTargetMargins();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };
    /**
     * Same interpolation as the non-release branch of moveToRefreshAnimation. It is used when
     * setRefreshing starts a refresh with notify set.
     */
    private final Animation moveToRefreshPositionAnimation = new Animation() {
        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            int targetTop;
            float targetPercent;
            targetTop = refreshOffset;
            targetTop = fromOffset + (int) ((targetTop - fromOffset) * interpolatedTime);
            targetTop -= getTargetTop();
            targetPercent = animStartPercent - ((animStartPercent - 1.0f) * interpolatedTime);
            dragPercent = targetPercent;
            setTargetOffset(targetTop, false);
        }
    };

    /**
     * Fixed 500 ms run. Clearing first stops whatever animation the target is running.
     */
    private void startAnimationOnTarget(Animation animation) {
        long duration = 500;
        animation.reset();
        animation.setDuration(duration);
        animation.setInterpolator(interpolator);
        this.targetView.clearAnimation();
        this.targetView.startAnimation(animation);
    }

    private void animateToRefreshPosition() {
        // Snapshot of the starting margin and percent that the animation interpolates from;
        // currentTop is synced as well.
        currentTop = fromOffset = getTargetTop();
        animStartPercent = dragPercent;
        moveToRefreshPositionAnimation.reset();
        moveToRefreshPositionAnimation.setDuration(ANIMATION_TO_REFRESH_MS);
        moveToRefreshPositionAnimation.setInterpolator(interpolator);
        moveToRefreshPositionAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Sets the refresh view to state 2. startTop records the resting margin so that
                // drags during the refresh are measured from it.
                if (notifyListener) {
                    startTop = getTargetTop();
                    refreshView.setState(2);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        targetView.clearAnimation();
        targetView.startAnimation(moveToRefreshPositionAnimation);
    }

    /**
     * Duration scales with how far the content was pulled. dragPercent 0.4 gives 200 ms, 1.5 gives
     * 750 capped to 500, and 0 falls back to 100 ms.
     */
    private void startAnimationToStart(Animation animation) {
        this.fromOffset = this.currentTop;
        this.animStartPercent = this.dragPercent;
        long duration = (long) Math.abs(this.animStartPercent * 500f);
        if (duration > 500) duration = 500;
        animation.reset();
        animation.setDuration(duration > 0 ? duration : 100);
        animation.setInterpolator(this.interpolator);
        animation.setAnimationListener(resetAnimationListener);
        this.targetView.clearAnimation();
        this.targetView.startAnimation(animation);
    }

    /**
     * Uses the same duration rule as startAnimationToStart, but is driven by a nineoldandroids
     * ObjectAnimator whose update callback moves the content.
     */
    private void animateBackToStart() {
        // Cancels moveToRefreshAnimation so it does not keep writing margins while this one runs.
        moveToRefreshAnimation.cancel();
        this.fromOffset = this.currentTop;
        this.animStartPercent = this.dragPercent;

        long duration = (long) Math.abs(this.animStartPercent * 500f);
        if(duration > 500){
            duration = 500;
        }

        // Only the animated value from 0 to 1 is used, read in the update listener below.
        ObjectAnimator animator = ObjectAnimator.ofFloat(targetView, "zhy", 0, 1f).setDuration(duration > 0 ? duration : 100);

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                doneAnimationPending = true;
                currentTop = getTargetTop();
                refreshView.resetRefreshState();
                refreshView.setState(0);
                resetTargetMargins();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animTime = ((Float) animation.getAnimatedValue());
                moveUpByPercent(animTime);
            }
        });
        animator.start();
    }

    /**
     * Reports whether the content can still scroll towards its top, which blocks a pull. For a
     * RecyclerView it returns false once the item at adapter position 0 is laid out with its top
     * at or below the view's top, even if the view still reports upward scroll. The layout manager
     * must be a LinearLayoutManager for the cast to succeed.
     */
    protected boolean canChildScrollUp() {
        boolean canChildScroll = ViewCompat.canScrollVertically(targetView, -1);
        if (canChildScroll && targetView instanceof RecyclerView) {
            LinearLayoutManager llm = (LinearLayoutManager) ((RecyclerView) targetView).getLayoutManager();
            View firstChild = llm.findViewByPosition(0);
            if (firstChild != null && firstChild.getTop() >= 0) return false;
        }
        return canChildScroll;
    }

    /**
     * Chooses the content view once. The loop does not stop early, so if there are several other
     * children the last one wins.
     */
    private void ensureTargetView() {
        if (targetView != null) return;

        if (getChildCount() > 0) {
            for (int index = 0; index < getChildCount(); index++) {
                View child = getChildAt(index);
                if (child != refreshView && child != resultView) targetView = child;
            }
        }
    }

    /**
     * Returns -1 when the pointer id is not in the event; callers treat -1 as a reason to stop.
     */
    private float getMotionEventY(MotionEvent event, int activePointerId) {
        final int index = MotionEventCompat.findPointerIndex(event, activePointerId);
        if (index < 0) return -1;

        return MotionEventCompat.getY(event, index);
    }


    public boolean isCanRefresh() {
        return canRefresh;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (canRefresh){
            ensureTargetView();
            resultView.bringToFront();
        }
    }

    /**
     * Interpolates the margin from fromOffset to 0 and dragPercent from animStartPercent to 0,
     * then reports the same fraction to the refresh view. Example: fromOffset 120 and percent 0.25
     * give a margin of 90; with the margin now at 100, the delta passed on is -10.
     */
    private void moveDownByPercent(float percent) {
        int targetOffset;
        float targetPercent = this.animStartPercent * (1.0f - percent);
        targetOffset = this.fromOffset - (int) (this.fromOffset * percent);
        targetOffset -= getTargetTop();
        dragPercent = targetPercent;
        setTargetOffset(targetOffset, false);

        refreshView.collapseProgress(percent);
    }

    /**
     * Same computation as moveDownByPercent, called with the ObjectAnimator value from
     * animateBackToStart.
     */
    private void moveUpByPercent(float percent) {
        int targetOffset;
        float targetPercent = this.animStartPercent * (1.0f - percent);
        targetOffset = this.fromOffset - (int) (this.fromOffset * percent);
        targetOffset -= getTargetTop();
        dragPercent = targetPercent;
        setTargetOffset(targetOffset, false);

        refreshView.collapseProgress(percent);
    }

    /**
     * True selects the slide back to 0 in moveToRefreshAnimation rather than the slide to the
     * refresh position.
     */
    private boolean isScrollingToRefresh() {
        return refreshOnRelease;
    }

    /**
     * The content's top margin holds its vertical position; this returns 0 before a target is
     * found.
     */
    private int getTargetTop() {
        if (targetView != null) {
            LayoutParams mLayoutParams = (LayoutParams) targetView.getLayoutParams();
            return mLayoutParams.topMargin;
        } else return 0;
    }

    /**
     * Moves the content by top pixels and subtracts the same amount from the bottom margin, so the
     * sum of the two margins stays the same.
     */
    private void offsetTargetTopMargin(int top) {
        LayoutParams mLayoutParams = (LayoutParams) targetView.getLayoutParams();

        if (mLayoutParams != null) {
            mLayoutParams.topMargin = mLayoutParams.topMargin + top;
            mLayoutParams.bottomMargin = mLayoutParams.bottomMargin - top;
            targetView.setLayoutParams(mLayoutParams);
        }
    }

    private void resetTargetMargins() {
        LayoutParams mLayoutParams = (LayoutParams) targetView.getLayoutParams();

        if (mLayoutParams != null) {
            mLayoutParams.topMargin = 0;
            mLayoutParams.bottomMargin = 0;
            targetView.setLayoutParams(mLayoutParams);
        }
    }

    /**
     * If the lifted finger was the tracked one, tracking moves to the other of the first two
     * pointers.
     */
    private void onSecondaryPointerUp(MotionEvent event) {
        final int pointerIndex = MotionEventCompat.getActionIndex(event);
        final int pointerId = MotionEventCompat.getPointerId(event, pointerIndex);

        if (pointerId == activePointerId) {
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            activePointerId = MotionEventCompat.getPointerId(event, newPointerIndex);
        }
    }

    /**
     * Swallows everything while an animation runs. A downward move past the touch slop, or a
     * touch-down while the content already sits below its top, makes this return true so that
     * onTouchEvent receives the rest of the gesture.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (animating) return true;

        if (!canRefresh || !isEnabled() || canChildScrollUp()) {
            return super.onInterceptTouchEvent(event);
        }

        final int action = MotionEventCompat.getActionMasked(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                offsetDelta = 0;
                // startTop is the reference that drags during a refresh are measured from.
                startTop = currentTop;
                // A touch during a refresh sets waitingForRefresh, which stops drag moves from
                // updating the refresh view's progress and state.
                if (!refreshing) {
                    animating = false;
                    waitingForRefresh = false;
                } else waitingForRefresh = true;

                // A refresh that finished during the previous gesture is still pending, so the
                // touch is left to the children.
                if (resultPending) {
                    beingDragged = false;
                    return false;
                }
                resultPending = false;

                // A zero offset leaves the margin unchanged but syncs currentTop with it when the
                // margin is not 0.
                setTargetOffset(0, true);
                activePointerId = MotionEventCompat.getPointerId(event, 0);
                beingDragged = false;
                final float initialMotionY = getMotionEventY(event, activePointerId);

                if (initialMotionY == -1) return false;
                PullToRefreshRecyclerView.this.initialMotionY = initialMotionY;
                // The content is already pulled down, for example resting at the refresh position,
                // so the drag is taken over from the first event.
                if(currentTop > 0) beingDragged = true;
                break;

            case MotionEvent.ACTION_MOVE:
                if (activePointerId == -1) return false;

                final float y = getMotionEventY(event, activePointerId);
                if (y == -1) return false;

                final float yDiff = y - PullToRefreshRecyclerView.this.initialMotionY;
                // Only downward movement counts; an upward move past the slop leaves the child
                // scrolling.
                if (yDiff > touchSlop && !beingDragged) {
                    beingDragged = true;
                }
                break;

            case MotionEventCompat.ACTION_POINTER_UP:
                onSecondaryPointerUp(event);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                activePointerId = -1;
                break;
        }
        return beingDragged;
    }

    /**
     * Handles the drag once intercepted. Without beingDragged it falls back to FrameLayout.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canRefresh || !beingDragged) {
            return super.onTouchEvent(event);
        }
        int pointerIndex;

        final int action = MotionEventCompat.getActionMasked(event);

        switch (action) {
            case MotionEventCompat.ACTION_POINTER_DOWN:
                // The newly pressed finger becomes the tracked one.
                activePointerId = MotionEventCompat.getPointerId(event, MotionEventCompat.getActionIndex(event));
                break;

            case MotionEventCompat.ACTION_POINTER_UP:
                onSecondaryPointerUp(event);
                break;

            case MotionEvent.ACTION_MOVE: {
                if (resultPending) return false;
                if (this.animating) return false;
                pointerIndex = MotionEventCompat.findPointerIndex(event, activePointerId);

                if (pointerIndex < 0) return false;

                float y;
                try {
                    y = MotionEventCompat.getY(event, pointerIndex);
                } catch (IllegalArgumentException e) {
                    y = 0;
                }
                final float yDiff = y - initialMotionY;
                // Example at density 2: a 300 px finger move gives scrollTop 150 and dragPercent
                // 0.75. A 500 px move gives 250, which exceeds 200 and sets state 1.
                final float scrollTop = yDiff * DRAG_RATE;
                dragPercent = scrollTop / totalDragDistance;
                // Pulling above the touch-down point is ignored unless a refresh is running, in
                // which case it pushes the content back up.
                if (dragPercent < 0 && !this.refreshing) {
                    return false;
                }

                int targetOffset;
                // Progress and state are only updated for a fresh pull, not while a refresh is
                // running or was running at touch-down.
                if (!refreshing && !waitingForRefresh) {
                    doneAnimationPending = false;
                    refreshView.setPullProgress(yDiff);
                    if (scrollTop > totalDragDistance) {
                        refreshing = false;
                        refreshView.setState(1);
                    } else refreshView.setState(0);
                }

                if (refreshing) {
                    // offsetDelta equals startTop minus the current margin, so this places the
                    // margin at startTop + yDiff / 2.5. A drag during a refresh therefore moves
                    // relative to where the content rested.
                    targetOffset = (int) (yDiff / 2.5f + offsetDelta);
                    setTargetOffset(targetOffset, true);
                } else {
                    // Subtracting currentTop turns the absolute target yDiff / 2.5 into a delta; a
                    // 300 px finger move puts the margin at 120.
                    targetOffset = (int) (yDiff / 2.5f - currentTop);
                    setTargetOffset(targetOffset, true);
                }
                moving = true;
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moving = false;
                pointerIndex = MotionEventCompat.findPointerIndex(event, activePointerId);
                // With no tracked pointer, a reset that just finished, or an animation in
                // progress, the release does nothing.
                if (activePointerId == -1 || doneAnimationPending || animating) {
                    resultPending = false;
                    return false;
                }

                // During a refresh, or when the refresh ended mid-gesture, the content settles at
                // refreshOffset if released beyond totalDragDistance; otherwise it slides back to
                // 0.
                if (this.refreshing || resultPending) {
                    resultPending = false;
                    refreshOnRelease = false;
                    if (currentTop > totalDragDistance) refreshOnRelease = false;
                    else refreshOnRelease = true;
                    startAnimationOnTarget(moveToRefreshAnimation);
                } else {
                    resultPending = false;
                    float y;
                    try {
                        y = MotionEventCompat.getY(event, pointerIndex);
                    } catch (IllegalArgumentException e) {
                        y = 0;
                    }
                    final float yDiff = y - initialMotionY;
                    final float scrollTop = yDiff * DRAG_RATE;
                    beingDragged = false;
                    // Past the threshold, a refresh starts through the notify path, which animates
                    // to refreshOffset. Otherwise the content returns to 0.
                    if (scrollTop > totalDragDistance && !refreshing) {
                        setRefreshing(true, true, false);
                    } else {
                        refreshing = false;
                        startAnimationToStart(moveToStartAnimation);
                    }
                    activePointerId = -1;
                    return false;
                }
                return false;
        }
        return true;
    }


    public LizhiRefreshView getLizhiRefreshView() {
        return refreshView;
    }

    /**
     * Acts only when the requested state differs from the current one, so repeated calls are
     * ignored. Starting with notify animates to the refresh position; without notify it skips the
     * animation and calls onRefresh directly. Stopping lets the refresh view complete itself when
     * it is in state 2, and otherwise animates the content back.
     */
    public void setRefreshing(boolean refreshing, boolean notify, boolean autoRefresh) {
       Logger.log("setRefreshing refreshing=%s,notify=%s,auto=%s",refreshing,notify,autoRefresh);
      if (!(this.refreshing == refreshing)) {
            this.notifyListener = notify;
            this.autoRefresh = autoRefresh;
            this.refreshing = refreshing;
            if (refreshing) {
                if (this.notifyListener) animateToRefreshPosition();
                else {//just run listener
                    if (refreshCallback != null) refreshCallback.onRefresh();
                }

            } else {
                if (refreshView.getState() == 2) {
                    refreshView.completeRefresh();
                }else {
                    animateBackToStart();
                }
            }
        }
    }

    /**
     * Applies offset as a delta to the content's top margin. Example of the clamp: currentTop 30
     * and offset -50 become -30, so currentTop + offset is never below 0.
     */
    protected void setTargetOffset(int offset, boolean requiresUpdate) {
        if(offset + currentTop < 0){
            offset = -currentTop;
        }
        // Nothing to move when the delta is 0 and the content is already at 0.
        if (offset == 0 && offset == getTargetTop()) {
            return;
        }

        // While animating, positive deltas are dropped.
        if (animating && offset > 0) {
            return;
        }

        offsetTargetTopMargin(offset);

        // During an animation, currentTop only follows the margin when the margin decreases.
        if (!animating || currentTop > getTargetTop()) {
            currentTop = getTargetTop();
        }

        // While refreshing, records the margin and its distance from startTop for the next drag
        // move.
        if (refreshing) {
            fromOffset = currentTop;//record when refreshing and first position
            offsetDelta = startTop - fromOffset;
        }
    }

    public void setShowResultView(boolean showResultView) {
        this.showResultView = showResultView;
    }

    /**
     * Receives the refresh view's events and turns them into state changes here and calls on
     * refreshListener.
     */
    private final LizhiRefreshView.RefreshListener refreshCallback = new LizhiRefreshView.RefreshListener() {
        @Override
        public void showResult() {
            // Resets everything to idle and the content jumps to margin 0. The result view slides
            // in only for a refresh that was not auto-started, and only when enabled through
            // setShowResultView.
            doneAnimationPending = true;
            refreshing = false;
            waitingForRefresh = false;
            refreshOnRelease = false;
            animating = false;
            resetTargetMargins();
            if (!autoRefresh && showResultView) {
                resultView.slideIn();
            }
            if (refreshListener != null) {//通知页面结束刷新
                refreshListener.showResult();
            }
        }

        @Override
        public void onDone() {//刷新结束view回弹
            // If a finger is still dragging, its remaining moves are ignored and its release goes
            // to the refresh-release path.
            if (moving) resultPending = true;
            // Animates back from the margin the content actually has now.
            fromOffset = getTargetTop();
            currentTop = fromOffset;
            animateBackToStart();
        }

        @Override
        public void onRefresh() {
            if (refreshListener != null) {//通知页面开始刷新
               // refreshing is set only when a listener exists, and the autoRefresh flag from
               // setRefreshing is passed along with the call.
               PullToRefreshRecyclerView.this.refreshing = true;
               refreshListener.onRefresh(autoRefresh);
            }
        }
    };

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    /**
     * Enabling at runtime creates the child views on first use and locates the content. Disabling
     * only hides the views; onTouchEvent and, unless animating, onInterceptTouchEvent then defer
     * to FrameLayout.
     */
    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
        if (canRefresh) {
            initViews(getContext());
            ensureTargetView();
            if (resultView != null) {
                resultView.bringToFront();
                resultView.setVisibility(View.VISIBLE);
            }
            if (refreshView != null) {
                refreshView.setVisibility(View.VISIBLE);
            }
        } else {
            if (resultView != null) {
                resultView.setVisibility(GONE);
            }
            if (refreshView != null) {
                refreshView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * onRefresh receives the autoRefresh flag given to setRefreshing, and showResult follows the
     * refresh view's showResult event.
     */
    public interface OnRefreshListener {
        void onRefresh(boolean auto);

        void showResult();
    }
}
