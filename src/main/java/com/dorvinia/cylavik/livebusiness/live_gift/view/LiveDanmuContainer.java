/*
 * Hosts two LiveDanmuLayout channels stacked in one FrameLayout and routes danmu messages, timing
 * updates and dismissals to them by index. Callers pick a channel through getEmptyChannle,
 * getMinLizhiChannel or isIndexFree, then addDanmu binds the message at a horizontal offset
 * derived from that index. Both layouts report back through the shared layoutListener, which
 * forwards to the external Listener. When channel 0 ends, the second layout may slide into the
 * first position, or the two array entries may swap, so an index names a position, not a fixed
 * layout. channelEmpty and dismissing are the state these steps share.
 */
package com.dorvinia.cylavik.livebusiness.live_gift.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dorvinia.cylavik.livebusiness.common.views.LiveLizhiText;

import app.live.core.business.gift.danmu.models.DanmuMessage;
import app.common.Logger2;
import app.platform.common.core.utils.display.DensityUtils;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class LiveDanmuContainer extends FrameLayout {
    public static final int CHANNEL_FIRST = 0;
    public static final int CHANNEL_SECOND = 1;
    /**
     * Set true by addDanmu and reset to false when a channel ends or its layout holds no
     * mLiveDanmu; getEmptyChannle returns the first index whose flag is still false, so true marks
     * a channel that has been given a message.
     */
    public Boolean[] channelEmpty = new Boolean[]{false, false};
    public long liveId;
    public Listener listener;
    /**
     * end() may swap these two entries, so which layout sits behind an index can change while the
     * container lives.
     */
    public LiveDanmuLayout[] layouts = new LiveDanmuLayout[2];
    public LiveDanmuLayout.LiveDanmuListener layoutListener = new LiveDanmuLayout.LiveDanmuListener() {

        @Override
        public void start(int index) {
            MethodTracer.enter(58393);
            if (listener != null) {
                listener.onDanStart(index);
            }
            MethodTracer.exit(58393);
        }

        @Override
        public void show(int index, int level) {
            MethodTracer.enter(58395);
            if (listener != null) {
                listener.onDanShow(index, level);
            }
            MethodTracer.exit(58395);
        }

        @Override
        public void end(boolean empty, int channel) {
            MethodTracer.enter(58396);
            boolean end = true;
            // end stays true only if all of these hold: not dismissing, the finished channel is 0,
            // the second layout's first slot is active or the listener reports an empty cache, and
            // slideToTop moves the second layout to offset 0 and returns true. Because of
            // short-circuiting, slideToTop is called only after the first three tests pass. In any
            // other case the channel's flag is cleared, and if the layout reported empty the
            // entries swap so the other layout becomes index 0.
            if (dismissing || channel != 0
                    || (!layouts[1].isFirstSlotActive()
                    && (listener == null || !listener.isCacheEmpty()))
                    || !layouts[1].slideToTop(0, channelOffset(0))) {
                channelEmpty[channel] = false;
                if (empty) {
                    final LiveDanmuLayout first = layouts[0];
                    final LiveDanmuLayout second = layouts[1];
                    layouts[0] = second;
                    layouts[1] = first;
                }
                end = false;
            }
            if (listener != null) {
                // The listener hears of every dismissal, with end as computed above.
                listener.onDanDismiss(channel, end);
            }
            MethodTracer.exit(58396);
        }

        @Override
        public void onUserHeadClick(int index, DanmuMessage danmuMessage) {
            MethodTracer.enter(58391);
            if (listener != null) {
                listener.onUserHeadClick(danmuMessage);
            }
            MethodTracer.exit(58391);
        }

        @Override
        public boolean isEmpty(int channel){
            return false;
        }
    };
    /**
     * Set by dismissAll and cleared only by clearDismissing; while it is true, end() never slides
     * and always reports end as false.
     */
    public boolean dismissing;
    public int channelWidth;
    public int channelSpacing;

    /**
     * Pixel offset of a channel: 0 for channel 0, and channelWidth + channelSpacing for channel 1,
     * i.e. 56dp + 5dp = 61dp converted for this context.
     */
    private int channelOffset(int channel) {
        return channel * (channelWidth + channelSpacing);
    }

    public LiveDanmuContainer(Context context) {
        this(context, null);
    }

    public LiveDanmuContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveDanmuContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        long startTime = System.currentTimeMillis();
        dismissing = false;
        layouts[CHANNEL_FIRST] = new LiveDanmuLayout(getContext());
        layouts[CHANNEL_SECOND] = new LiveDanmuLayout(getContext());
        layouts[CHANNEL_FIRST].setLiveDanmuListener(layoutListener);
        layouts[CHANNEL_SECOND].setLiveDanmuListener(layoutListener);
        // Both channels start hidden. Adding first, then second puts the second on top in drawing
        // order.
        layouts[CHANNEL_FIRST].setVisibility(GONE);
        layouts[CHANNEL_SECOND].setVisibility(GONE);
        addView(layouts[CHANNEL_FIRST]);
        addView(layouts[CHANNEL_SECOND]);
        // Set in the constructor, so the sizes exist before any addDanmu computes an offset.
        channelWidth = DensityUtils.dpToPxForContext(getContext(), 56);
        channelSpacing = DensityUtils.dpToPxForContext(getContext(), 5);
        Logger2.debug(" onCreate,setContentView LiveDanmuContainer 耗时：%s", System.currentTimeMillis() - startTime);
    }

    public void addDanmu(DanmuMessage danmu, int chennel) {
        MethodTracer.enter(85248);
        // chennel must be 0 or 1; any other value throws ArrayIndexOutOfBoundsException. The flag
        // is raised before bind, so the channel already counts as taken.
        layouts[chennel].setIndex(chennel);
        channelEmpty[chennel] = true;
        layouts[chennel].bind(danmu, channelOffset(chennel));
        MethodTracer.exit(85248);
    }

    public void dismissAll() {
        MethodTracer.enter(85250);
        // The flag is set before the dismissals, so any end callback that arrives from then on
        // takes the no-slide path until clearDismissing.
        dismissing = true;
        clearAll();
        MethodTracer.exit(85250);
    }

    public void clearDismissing() {
        dismissing = false;//清理回来
    }

    public int getEmptyChannle() {
        MethodTracer.enter(85252);
        // First syncs each flag with its layout: a layout holding no mLiveDanmu counts as free
        // even if addDanmu raised its flag. Then channel 0 wins over channel 1, and -1 means both
        // are taken.
        if (layouts[CHANNEL_FIRST].mLiveDanmu == null) {
            channelEmpty[CHANNEL_FIRST] = false;
        }
        if (layouts[CHANNEL_SECOND].mLiveDanmu == null) {
            channelEmpty[CHANNEL_SECOND] = false;
        }
        if(!channelEmpty[CHANNEL_FIRST]) {
            MethodTracer.exit(85252);
            return CHANNEL_FIRST;
        }
        if(!channelEmpty[CHANNEL_SECOND]) {
            MethodTracer.exit(85252);
            return CHANNEL_SECOND;
        }
        MethodTracer.exit(85252);
        return -1;
    }

    public LiveDanmuLayout[] getLiveDanmuLayouts() {
        // Returns the live array, not a copy, so the caller sees later swaps made by end().
        return layouts;
    }

    public int getMinLizhiChannel() {
        MethodTracer.enter(85261);
        // Ties go to channel 0; for example, counts of 3 and 3 return CHANNEL_FIRST.
        if (layouts[CHANNEL_FIRST].getCurrLizhiCount() <= layouts[CHANNEL_SECOND].getCurrLizhiCount()) {
            MethodTracer.exit(85261);
            return CHANNEL_FIRST;
        }
        MethodTracer.exit(85261);
        return CHANNEL_SECOND;
    }

    public void setDanmuLayoutBackgroundColor(int color) {
        MethodTracer.enter(85249);
        layouts[CHANNEL_FIRST].setDanmuLayoutBackgroundColor(color);
        layouts[CHANNEL_SECOND].setDanmuLayoutBackgroundColor(color);
        MethodTracer.exit(85249);
    }

    public void setFireWorkListener(LiveLizhiText.FireWorkListener listener) {
        MethodTracer.enter(85251);
        layouts[CHANNEL_FIRST].setShowFireWorkListener(listener);
        layouts[CHANNEL_SECOND].setShowFireWorkListener(listener);
        MethodTracer.exit(85251);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setLiveId(long liveId) {
        MethodTracer.enter(85263);
        this.liveId = liveId;
        if (layouts != null) {
            for (LiveDanmuLayout layout : layouts) {
                layout.setLiveId(liveId);
            }
        }
        MethodTracer.exit(85263);
    }

    public void setMiniDanmu(boolean isMiniCardView) {
        MethodTracer.enter(85262);
        if (layouts != null && layouts.length > 0) {
            for (LiveDanmuLayout layout : layouts) {
                if (layout != null) {
                    layout.setMiniDanmu(isMiniCardView);
                }
            }
        }
        MethodTracer.exit(85262);
    }

    /**
     * 判断某一通道是否忙碌
     */
    public boolean isChannelBusy(int channel) {
        MethodTracer.enter(85256);
        boolean b = layouts[channel].isIdle();
        MethodTracer.exit(85256);
        return b;
    }

    /**
     * 判断所有通道是否忙碌
     */
    public boolean isAllBusy() {
        MethodTracer.enter(85257);
        boolean b = (layouts[CHANNEL_FIRST].isIdle() && layouts[CHANNEL_SECOND].isIdle());
        MethodTracer.exit(85257);
        return b;
    }

    public void showDanmu(long ts, long duration) {
        MethodTracer.enter(85253);
        // Timing goes to channel 0 first; channel 1 is asked only when channel 0's updateTimeout
        // returns false.
        if (layouts[CHANNEL_FIRST].updateTimeout(ts, duration)) {
            MethodTracer.exit(85253);
            return;
        }
        layouts[CHANNEL_SECOND].updateTimeout(ts, duration);
        MethodTracer.exit(85253);
    }

    public boolean isIndexFree(int index, int currLizhiCount) {
        MethodTracer.enter(85254);
        boolean b = layouts[index].canAcceptLizhi(currLizhiCount);
        MethodTracer.exit(85254);
        return b;
    }

    public boolean tryPlaceDanmu(int slot, long ts, long duration) {
        MethodTracer.enter(85255);
        boolean b = layouts[slot].updateDuration(ts, duration);
        MethodTracer.exit(85255);
        return b;
    }

    public void dismissChannel(int index) {
        MethodTracer.enter(85258);
        layouts[index].dismiss();
        MethodTracer.exit(85258);
    }

    public void clearAll() {
        MethodTracer.enter(85259);
        layouts[CHANNEL_FIRST].dismiss();
        layouts[CHANNEL_SECOND].dismiss();
        MethodTracer.exit(85259);
    }

    public void stopAll() {
        MethodTracer.enter(85260);
        // Unlike clearAll, this neither sets dismissing nor calls dismiss; it uses each layout's
        // hideAnimated instead.
        layouts[CHANNEL_FIRST].hideAnimated();
        layouts[CHANNEL_SECOND].hideAnimated();
        MethodTracer.exit(85260);
    }

    /**
     * Callbacks relayed from the layouts with the channel index. end() polls isCacheEmpty to
     * decide whether channel 1 may slide into channel 0.
     */
    public interface Listener {
        void onDanStart(int index);

        void onDanShow(int index, int level);

        void onDanDismiss(int index, boolean danEmpty);

        boolean isCacheEmpty();

        void onUserHeadClick(DanmuMessage danmuMessage);
    }

    /**
     * No-op Listener. Its isCacheEmpty returns false, so with it end() slides the second layout
     * only when that layout's first slot is active.
     */
    public static class EmptyListener implements Listener {

        @Override
        public void onDanStart(int index) {

        }

        @Override
        public void onDanShow(int index, int level) {

        }

        @Override
        public void onDanDismiss(int index, boolean danEmpty) {

        }

        @Override
        public boolean isCacheEmpty() {
            return false;
        }

        @Override
        public void onUserHeadClick(DanmuMessage danmuMessage) {

        }
    }
}
