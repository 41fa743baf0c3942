/*
 * FrameLayout that inflates a guide bubble and, after a short delay, shows it bobbing up and down
 * without end. onReadySeatGuide posts a SeatGuideTimeRunnable once, and that runnable calls
 * showSeatGuideViewAnim. The bubble is shown only if the live config is enabled for the current
 * live id and the guide manager is enabled. On detach the animation is cancelled, the pending
 * runnable is removed and the bubble is hidden.
 */
package com.dorvinia.cylavik.livebusiness.live.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zentezo.hy.basic.temp.live.listener.ICustomLayout;
import com.dorvinia.cylavik.livebusiness.R;

import com.dorvinia.cylavik.common.base.utils.DimenUtils;
import shared.platform.core.common.base.utils.WeakRunnable;
import shared.platform.core.live.business.managers.LiveGuideManager;
import shared.platform.core.live.room.data.LiveRoomData;
import app.common.AppContextHolder;
import shared.tools.modules.live.home.manager.config.LiveConfigManager;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * @Description 用户引导操作视图
 */
public final class LiveRoomServicePanelUserGuidView
        extends FrameLayout
        implements ICustomLayout {

    /**
     * Replaced by a new animator each time getAnimator runs.
     */
    public ObjectAnimator mObjectAnimator;
    public TextView mSeatGuideView;
    /**
     * Set on the first onReadySeatGuide and never reset, so later calls post nothing, even after
     * detach has removed the callback.
     */
    public SeatGuideTimeRunnable mSeatGuideTimeRunnable;
    /**
     * Delay in milliseconds for postDelayed.
     */
    public final long showSeatGuideTime = 50L;
    /**
     * Rise height in dp, turned into pixels when the animator is built.
     */
    public float animDistance = 12.0f;

    public LiveRoomServicePanelUserGuidView(Context context) {
        super(context);
        // Both constructors go through init, so mSeatGuideView is looked up before any other call.
        init(context, null, 0);
    }

    public LiveRoomServicePanelUserGuidView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }


    @Override
    public int getLayoutId() {
        return R.layout.live_room_service_user_guide_view;
    }

    @Override
    public void init(final Context context, AttributeSet attrs, final int defStyleAttr) {
        MethodTracer.enter(98788);
        // Inflates the layout into this frame. findViewById returns null if the id is absent,
        // which is why later code checks mSeatGuideView.
        inflate(context, getLayoutId(), this);
        mSeatGuideView = findViewById(R.id.tvSeatGuideBubble);
        MethodTracer.exit(98788);
    }

    @Override
    public void onDetachedFromWindow() {
        MethodTracer.enter(98789);
        super.onDetachedFromWindow();
        // Stops the animation and any pending show once the view leaves the window.
        stopOrReleaeSeatGuideViewAnim();
        MethodTracer.exit(98789);
    }

    public void onReadySeatGuide() {
        MethodTracer.enter(98790);
        if (mSeatGuideTimeRunnable == null) {
            mSeatGuideTimeRunnable = new SeatGuideTimeRunnable(this);
            postDelayed(mSeatGuideTimeRunnable, showSeatGuideTime);
        }
        MethodTracer.exit(98790);
    }

    /**
     * 展示引导气泡动画
     */
    private void showSeatGuideViewAnim() {
        MethodTracer.enter(98791);
        // Both flags are checked when the runnable fires, not when it is posted, so a change
        // during the 50 ms delay takes effect.
        if (LiveConfigManager.getInstance().isEnabledForLive(LiveRoomData.getInstance().getLiveId()) &&
                LiveGuideManager.getInstance().isGuideEnabled()) {
            if (mSeatGuideView != null) {
                mSeatGuideView.setVisibility(View.VISIBLE);
                // Must run before the setters below, because it replaces mObjectAnimator.
                getAnimator(mSeatGuideView);
                mObjectAnimator.setDuration(1000);
                // A repeat count of -1 is ObjectAnimator.INFINITE. Each 1000 ms cycle moves
                // translationY from 0 up by animDistance and back to 0, until stopAnimator cancels
                // it.
                mObjectAnimator.setRepeatCount(-1);
                mObjectAnimator.setInterpolator(new LinearInterpolator());
                mObjectAnimator.start();
            }
        }
        MethodTracer.exit(98791);
    }

    private void stopOrReleaeSeatGuideViewAnim() {
        MethodTracer.enter(98792);
        //停止引导视图的动画
        stopAnimator();
        if (mSeatGuideTimeRunnable != null) {
            // Cancels the delayed show if the view detaches within the 50 ms.
            removeCallbacks(mSeatGuideTimeRunnable);
        }
        if (mSeatGuideView != null) {
            mSeatGuideView.setVisibility(View.GONE);
        }
        MethodTracer.exit(98792);
    }

    /**
     * Always builds a fresh animator for the given view, and cancels the old one first so two
     * animators never drive translationY at once.
     */
    private void getAnimator(View mTargetView) {
        MethodTracer.enter(98793);
        if (mObjectAnimator == null) {
            // The keyframes are 0, then minus the pixel value of animDistance, then 0, so the
            // bubble rises and falls back to where it started.
            mObjectAnimator = ObjectAnimator.ofFloat(mTargetView, "translationY", new float[] {0.0f, -DimenUtils.dpToPixels(AppContextHolder.getContext(), animDistance), 0.0f});
        } else {
            mObjectAnimator.cancel();
            mObjectAnimator = ObjectAnimator.ofFloat(mTargetView, "translationY", new float[] {0.0f, -DimenUtils.dpToPixels(AppContextHolder.getContext(), animDistance), 0.0f});
        }
        MethodTracer.exit(98793);
    }

    private void stopAnimator() {
        MethodTracer.enter(98794);
        // Only a running animator is touched. Listeners are removed before cancel so that no
        // cancel or end callbacks fire.
        if (mObjectAnimator != null && mObjectAnimator.isRunning()) {
            mObjectAnimator.removeAllListeners();
            mObjectAnimator.cancel();
        }
        MethodTracer.exit(98794);
    }


    /**
     * Static and holds the view only through the WeakRunnable base, so a pending post does not
     * keep the view alive by a hidden outer reference.
     */
    public static final class SeatGuideTimeRunnable extends WeakRunnable {

        public SeatGuideTimeRunnable(LiveRoomServicePanelUserGuidView target) {
            super(target);
        }

        @Override
        public void onRun(Object target) {
            MethodTracer.enter(89769);
            // The target is the view passed to the constructor, so the cast matches.
            runGuideTimeout((LiveRoomServicePanelUserGuidView) target);
            MethodTracer.exit(89769);
        }

        public void runGuideTimeout(LiveRoomServicePanelUserGuidView target) {
            MethodTracer.enter(89768);
            final LiveRoomServicePanelUserGuidView targetView = (LiveRoomServicePanelUserGuidView) target;
            targetView.showSeatGuideViewAnim();
            MethodTracer.exit(89768);
        }
    }
}
