/*
 * Hosts two LiveTrajectoryLayout channels stacked vertically, picks a free channel for each new
 * item, and rearranges the channels as items end. channelFlags marks which channel index is taken:
 * showDanmu sets it, and getEmptyChannle or the end callback clears it. Layout callbacks arrive
 * through danmuListener, which forwards them to the outer Listener and, when channel 0 ends, may
 * slide layout 1 up or swap the two array entries. Each change triggers
 * LiveRoomGiftSmallEffectOffsetHelper.updateOffsetForView, either in the same call or posted to
 * the UI thread.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zentezo.hy.live.component.common.ui.widget.LiveLizhiText;
import com.zentezo.hy.live.component.roomGift.smallEffect.bean.LiveTrajectoryBean;
import com.zentezo.hy.live.component.roomGift.smallEffect.util.LiveRoomGiftSmallEffectOffsetHelper;
import com.dorvinia.cylavik.lzlogan.Logz;

import ui.util.ScreenUtils;

import app.common.Logger2;

public class LiveTrajectoryContainer extends FrameLayout {

    /**
     * The array index is the channel number; the end callback can swap the entries, so a layout
     * object does not keep a fixed channel.
     */
    public LiveTrajectoryLayout[] layouts;
    /**
     * When true it blocks the slide-up in the end callback, and pause also starts both exits.
     */
    public boolean paused; //////是否暂停弹幕
    /**
     * Height and gap are converted from 56 dp and 5 dp; together they give each channel its
     * vertical offset.
     */
    public int channelHeight;
    public int channelGap;
    /**
     * Occupancy per channel index, as boxed Booleans that all start false.
     */
    public Boolean[] channelFlags = new Boolean[]{false, false}; /////有无弹幕
    /**
     * May stay null; every forward in danmuListener checks for that.
     */
    public Listener listener;


    public LiveTrajectoryContainer(Context context) {
        this(context, null);
    }

    public LiveTrajectoryContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveTrajectoryContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        long onCreateStart = System.currentTimeMillis();
        paused = false;
        layouts = new LiveTrajectoryLayout[2];
        layouts[0] = new LiveTrajectoryLayout(getContext());
        layouts[1] = new LiveTrajectoryLayout(getContext());
        // danmuListener is a field initializer, which Java runs before this constructor body, so
        // it is already non-null here.
        layouts[0].setLiveDanmuListener(danmuListener);
        layouts[1].setLiveDanmuListener(danmuListener);
        layouts[0].setVisibility(GONE);
        layouts[1].setVisibility(GONE);
        addView(layouts[0]);
        addView(layouts[1]);
        channelHeight = ScreenUtils.dpToPxWithContext(getContext(), 56);
        channelGap = ScreenUtils.dpToPxWithContext(getContext(), 5);
        Logger2.log(" onCreate,setContentView LiveDanmuContainer 耗时：%s", System.currentTimeMillis() - onCreateStart);
    }

    //获取空通道
    public int getEmptyChannle() {
        // Flags are first resynced, so a layout without a bean frees its channel. The method
        // returns 0 if that channel is free, else 1, else -1 when both are busy; -1 is not a valid
        // index for showDanmu or the try methods.
        if (layouts[0].trajectoryBean == null)
            channelFlags[0] = false;
        if (layouts[1].trajectoryBean == null)
            channelFlags[1] = false;
        if (!channelFlags[0])
            return 0;
        else if (!channelFlags[1]) {
            return 1;
        }
        return -1;
    }

    public LiveTrajectoryLayout[] getLiveDanmuLayouts() {
        return layouts;
    }


    public int getMinLizhiChannel() {
        // Ties go to channel 0.
        if (layouts[0].getCurrLizhiCount() <= layouts[1].getCurrLizhiCount()) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * channel must be 0 or 1; both try methods only ask the layout at that index.
     */
    public boolean tryAddDanmu(int channel, long cost, long addCost) {
        return layouts[channel].updatePropCountIfMatch(cost, addCost);
    }

    public boolean tryAddLayout(int channel, int propId) {
        return layouts[channel].canHit(propId);
    }


    /**
     * Starts the exit of both layouts and refreshes offsets on a posted task; pause uses this as
     * well.
     */
    public void stopAll() {
        layouts[0].startExit();
        layouts[1].startExit();
        scheduleRefresh(true);
    }

    public void stopLayout(int channel) {
        layouts[channel].startExit();
    }

    /**
     * Forces both layouts out and leaves paused as it is; clear makes the same call.
     */
    public void resumeAll() {
        layouts[0].forceExit();
        layouts[1].forceExit();
        scheduleRefresh(true);
    }

    public void clear() {
        resumeAll();
    }

    public final int computeChannelOffset(int index) {
        // If 56 dp is 168 px and 5 dp is 15 px, channel 0 sits at 0 and channel 1 sits 183 px
        // down.
        return index * (channelHeight + channelGap);
    }

    public boolean isAllIdle() {
        return layouts[0].isInactive() && layouts[1].isInactive();
    }

    /**
     * 是否有活动弹幕
     */
    public boolean hasActiveDanmu() {
        // An exception from the layouts is logged and reported as no active item.
        try {
            return !isAllIdle();
        } catch (Exception e) {
            Logz.e(e);
        }
        return false;
    }

    public boolean isLayoutIdle(int channel) {
        return layouts[channel].isInactive();
    }

    /**
     * Helper errors are logged rather than thrown, so a failure cannot escape the posted task that
     * calls this.
     */
    public final void refreshState() {
        try {
            LiveRoomGiftSmallEffectOffsetHelper.INSTANCE.updateOffsetForView(this);
        } catch (Exception e) {
            Logz.e(e);
        }
    }

    //是否暂停弹幕
    public void resume() {
        // Only clears the flag; nothing is restarted here.
        paused = false;
    }

    public void pause() {
        paused = true;
        stopAll();
    }

    /**
     * 设置弹幕layout的背景色
     */
    public void setDanmuLayoutBackgroundColor(int color) {
        layouts[0].setDanmuLayoutBackgroundColor(color);
        layouts[1].setDanmuLayoutBackgroundColor(color);
    }

    /**
     * 设置弹幕layout的监听
     */
    public void setFireWorkListener(LiveLizhiText.FireWorkListener fireWorkListener) {
        layouts[0].setShowFireWorkListener(fireWorkListener);
        layouts[1].setShowFireWorkListener(fireWorkListener);
    }

    public interface Listener {

        //头像点击事件
        void onUserHeadClick(LiveTrajectoryBean trajectoryBean);

        //开始
        void onDanStart(int channel);

        //显示
        void onDanShow(int channel, int firstPlaceVaule);

        //消失
        void onDanDismiss(int channel, boolean firstPlaceVaule);

        boolean isCacheEmpty();
    }

    public interface TrajectoryListener extends Listener {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }


    public void showDanmu(LiveTrajectoryBean trajectoryBean, int channel) {
        // Index, flag and bind are all set before the offset update, which runs in this same call.
        layouts[channel].setIndex(channel);
        channelFlags[channel] = true;
        layouts[channel].bind(trajectoryBean, computeChannelOffset(channel));
        scheduleRefresh(false);
    }

    /**
     * true posts refreshState to a later UI-loop pass; false runs the helper at once. Exceptions
     * are logged in both paths.
     */
    public final void scheduleRefresh(boolean immediate) {
        try {
            if (immediate) {
                post(this::refreshState);
            } else {
                LiveRoomGiftSmallEffectOffsetHelper.INSTANCE.updateOffsetForView(this);
            }
        } catch (Exception e) {
            Logz.e(e);
        }
    }

    public LiveTrajectoryLayout.LiveDanmuListener danmuListener = new LiveTrajectoryLayout.LiveDanmuListener() {

        @Override
        public boolean isEmpty(int index) {
            // Always reports not empty.
            return false;
        }

        @Override
        public void onUserHeadClick(int index, LiveTrajectoryBean trajectoryBean) {

            if (null != listener) {
                listener.onUserHeadClick(trajectoryBean);
            }
        }

        @Override
        public void start(int index) {
            if (null != listener) {
                listener.onDanStart(index);
            }
        }

        @Override
        public void show(int index, int ranking) {
            if (null != listener) {
                listener.onDanShow(index, ranking);
            }
        }

        @Override
        public void end(boolean firstPlace, int index) {
            boolean movedUp = false;
            // Slide-up needs channel 0 to have ended, the container not paused, and either
            // isSpecialAtFirst on layout 1 or an empty cache on the listener. slideTo is evaluated
            // last, so it only runs when the other checks pass, and only a true result counts.
            if (!paused && index == 0 && (layouts[1].isSpecialAtFirst() || (null != listener && listener.isCacheEmpty())) &&
                    layouts[1].slideTo(0, computeChannelOffset(0))) {
                movedUp = true;
            } else {
                // Otherwise the ended channel is freed, and if firstPlace is set the two layout
                // objects trade indices, so the old layout 1 is then addressed as channel 0.
                channelFlags[index] = false;
                if (firstPlace) {  ///置换弹幕位置
                    LiveTrajectoryLayout temp = layouts[0];
                    layouts[0] = layouts[1];
                    layouts[1] = temp;
                }
            }
            if (null != listener) {
                // movedUp tells the listener whether layout 1 slid into the top slot.
                listener.onDanDismiss(index, movedUp);
            }

            // Offsets are refreshed on a posted task after the listener has been told.
            scheduleRefresh(true);
        }
    };

    /**
     * A Listener that ignores every callback; because its isCacheEmpty returns false, the slide-up
     * then depends only on isSpecialAtFirst.
     */
    public static class NoOpDanmuListener implements TrajectoryListener {

        @Override
        public void onUserHeadClick(LiveTrajectoryBean utDataBean) {
        }

        @Override
        public void onDanStart(int channel) {
        }

        @Override
        public void onDanShow(int channel, int vaule) {
        }

        @Override
        public void onDanDismiss(int channel, boolean firstPlaceVaule) {

        }

        @Override
        public boolean isCacheEmpty() {
            return false;
        }
    }

    public void setLiveId(long liveId) {
        // Forwards the live id to both layouts.
        if (layouts != null) {
            for (LiveTrajectoryLayout layout : layouts) {
                layout.setLiveId(liveId);
            }
        }
    }

    public void setMiniDanmu(boolean isMiniDanmu) {
        // Forwards the flag to every non-null layout.
        if (layouts != null && layouts.length > 0) {
            for (LiveTrajectoryLayout layout : layouts) {
                if (layout != null) {
                    layout.setMiniDanmu(isMiniDanmu);
                }
            }
        }
    }
}
