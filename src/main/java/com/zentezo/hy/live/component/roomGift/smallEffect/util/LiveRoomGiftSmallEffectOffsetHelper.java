/*
 * Pushes the noble entry effect layout down by the height of the danmu trajectory container while
 * both are showing content, and returns it to zero otherwise. updateOffsetForView finds the two
 * views by id under an anchor's parent and hands them to updateOffset, which checks that both are
 * present and attached. If an offset is needed but the container has not been measured yet,
 * updateOffset posts applyOffsetSafely to the container so the height is read after layout;
 * otherwise it calls applyTranslationY at once. Exceptions on these paths are logged and not
 * rethrown.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveSvgaAnimEffectLayout;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveTrajectoryContainer;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;

public final class LiveRoomGiftSmallEffectOffsetHelper {

    /**
     * Shared instance through which the static applyOffsetSafely reaches the instance method
     * applyTranslationY.
     */
    public static final LiveRoomGiftSmallEffectOffsetHelper INSTANCE = new LiveRoomGiftSmallEffectOffsetHelper();

    public static final void applyOffsetSafely(LiveSvgaAnimEffectLayout noble, LiveTrajectoryContainer trajectory) {
        MethodTracer.onMethodEnter(3056);
        try {
            // This runs later, from the posted runnable, so attachment is checked again: either
            // view may have left the window since updateOffset posted it.
            if (!noble.isAttachedToWindow() || !trajectory.isAttachedToWindow()) {
                MethodTracer.onMethodExit(3056);
                return;
            }
            INSTANCE.applyTranslationY(noble, trajectory);
        } catch (Exception e) {
            Logz.Companion.tag("LiveRoomGiftSmallEffectOffsetHelper").e(e);
        }
        MethodTracer.onMethodExit(3056);
    }

    public final void applyTranslationY(LiveSvgaAnimEffectLayout noble, LiveTrajectoryContainer trajectory) {
        MethodTracer.onMethodEnter(3055);
        float targetOffset = 0.0f;
        // The offset is the container's full height only when the noble layout has pending effects
        // and the container has active danmu; a height of 0 or less still gives 0. Example: height
        // 120 gives translationY 120, while no active danmu gives 0.
        if (noble.hasPendingEffects() && trajectory.hasActiveDanmu()) {
            int height = trajectory.getHeight();
            if (height > 0) {
                targetOffset = height;
            }
        }
        // The translation is written only when it differs from the current value.
        if (noble.getTranslationY() != targetOffset) {
            noble.setTranslationY(targetOffset);
        }
        MethodTracer.onMethodExit(3055);
    }

    public final void updateOffsetForView(View anchor) {
        MethodTracer.onMethodEnter(3053);
        if (anchor == null) {
            MethodTracer.onMethodExit(3053);
            return;
        }
        try {
            ViewParent parent = anchor.getParent();
            // findViewById on the parent searches its whole subtree, so the two views need not be
            // direct siblings of the anchor.
            ViewGroup view = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (view == null) {
                MethodTracer.onMethodExit(3053);
                return;
            }
            View findViewById = view.findViewById(R.id.liveUserNobleEnterRoomEffectView);
            LiveTrajectoryContainer trajectory = null;
            LiveSvgaAnimEffectLayout noble = findViewById instanceof LiveSvgaAnimEffectLayout ? (LiveSvgaAnimEffectLayout) findViewById : null;
            View findViewById2 = view.findViewById(R.id.live_danmu_container);
            if (findViewById2 instanceof LiveTrajectoryContainer) {
                trajectory = (LiveTrajectoryContainer) findViewById2;
            }
            // Either lookup yields null when the id is absent or the view has another type, and
            // updateOffset then returns without changing anything.
            updateOffset(noble, trajectory);
        } catch (Exception e) {
            Logz.Companion.tag("LiveRoomGiftSmallEffectOffsetHelper").e(e);
        }
        MethodTracer.onMethodExit(3053);
    }

    public final void updateOffset(LiveSvgaAnimEffectLayout noble, LiveTrajectoryContainer trajectory) {
        MethodTracer.onMethodEnter(3054);
        try {
            if (noble == null || trajectory == null) {
                MethodTracer.onMethodExit(3054);
                return;
            }
            if (!noble.isAttachedToWindow() || !trajectory.isAttachedToWindow()) {
                MethodTracer.onMethodExit(3054);
                return;
            }
            // 高度尚未测量时，等布局完成后再设置偏移
            if (noble.hasPendingEffects() && trajectory.hasActiveDanmu() && trajectory.getHeight() <= 0) {
                trajectory.post(() -> {
                    applyOffsetSafely(noble, trajectory);
                });
                MethodTracer.onMethodExit(3054);
                return;
            }
            applyTranslationY(noble, trajectory);
        } catch (Exception e) {
            Logz.Companion.tag("LiveRoomGiftSmallEffectOffsetHelper").e(e);
        }
        MethodTracer.onMethodExit(3054);
    }
}
