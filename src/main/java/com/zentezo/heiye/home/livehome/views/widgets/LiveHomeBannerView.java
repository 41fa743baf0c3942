/*
 * Hosts a banner made of two RecyclerViews, one for images and one for position points, and runs
 * an auto-scroll loop through a nested Handler. Starting the loop posts message 1 after a delay.
 * Each time that message is handled while the view is still alive and auto-scroll is allowed, the
 * handler calls checkBannerState and posts message 1 again after the same delay, so one start
 * keeps ticking until stopAutoScroll removes the pending messages. Touch input pauses the loop on
 * press and restarts it three seconds after release or cancel. The handler is dropped on detach
 * only when the hosting Activity is finishing.
 */
package com.zentezo.heiye.home.livehome.views.widgets;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

public class LiveHomeBannerView extends FrameLayout {
    /**
     * Static, so one set is shared by every banner instance in the process.
     */
    public static Set<Long> visibleIds = new HashSet();
    public RecyclerView bannerImageList;
    public RecyclerView pointList;
    public boolean hasAdapter;
    public int currentPosition = -1;

    public static class AutoScrollHandler extends Handler {
        /**
         * Held weakly so queued delayed messages do not keep the view alive; once it is collected,
         * handleMessage does nothing and, because nothing posts again, the loop ends.
         */
        public WeakReference<LiveHomeBannerView> viewRef;
        /**
         * Last delay passed to startAutoScroll; scheduleNext reuses it for every later tick.
         */
        public long delayMillis;

        /**
         * Uses the no-argument Handler constructor, so messages run on the Looper of the thread
         * that builds the view, normally the main thread.
         */
        public AutoScrollHandler(LiveHomeBannerView view) {
            this.viewRef = new WeakReference(view);
        }

        public void startAutoScroll(long delayMillis) {
            MethodTracer.enter(121340);
            this.delayMillis = delayMillis;
            sendEmptyMessageDelayed(1, delayMillis);
            MethodTracer.exit(121340);
        }

        public void stopAutoScroll() {
            MethodTracer.enter(121342);
            // Removing the queued tick ends the loop, since each handled tick is what schedules
            // the next one.
            removeMessages(1);
            removeMessages(2);
            MethodTracer.exit(121342);
        }

        public void scheduleNext() {
            MethodTracer.enter(121341);
            sendEmptyMessageDelayed(1, this.delayMillis);
            MethodTracer.exit(121341);
        }

        @Override
        public void handleMessage(Message msg) {
            MethodTracer.enter(121343);
            // Other message codes, or ticks after the view was collected, fall through without
            // posting again, which stops the loop.
            if (this.viewRef.get() != null && msg.what == 1) {
                if (!LiveHomeBannerView.canAutoScroll(this.viewRef.get())) {
                    MethodTracer.exit(121343);
                    return;
                }
                LiveHomeBannerView.checkState(this.viewRef.get());
                scheduleNext();
            }
            MethodTracer.exit(121343);
        }
    }
    public AutoScrollHandler autoScrollHandler;

    public LiveHomeBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LiveHomeBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public static boolean canAutoScroll(LiveHomeBannerView view) {
        return view.isAutoScrollEnabled();
    }

    public static void checkState(LiveHomeBannerView view) {
        view.checkBannerState();
    }

    public final void initView(Context context) {
        MethodTracer.enter(121353);
        // Inflation attaches the layout to this view, so the findViewById calls below must come
        // after it or they would find nothing.
        View.inflate(context, R.layout.home_live_view_banner_layout, this);
        this.autoScrollHandler = new AutoScrollHandler(this);
        this.bannerImageList = (RecyclerView) findViewById(R.id.rv_banner_img);
        this.pointList = (RecyclerView) findViewById(R.id.rv_banner_point);
        MethodTracer.exit(121353);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        MethodTracer.enter(121354);
        int action = ev.getAction();
        // Action 0 is ACTION_DOWN, 1 ACTION_UP and 3 ACTION_CANCEL: a press stops the loop, its
        // end restarts it with a 3000 ms delay, and moves or other actions leave it alone.
        if (action != 0) {
            if (action == 1 || action == 3) {
                // The handler is null after a detach while the activity was finishing, and then
                // touches no longer start or stop anything.
                AutoScrollHandler autoScrollHandler = this.autoScrollHandler;
                if (autoScrollHandler != null) {
                    autoScrollHandler.startAutoScroll(3000);
                }
            }
        } else {
            AutoScrollHandler autoScrollHandler2 = this.autoScrollHandler;
            if (autoScrollHandler2 != null) {
                autoScrollHandler2.stopAutoScroll();
            }
        }
        // The touch is still passed on unchanged, so the lists keep handling their own scrolling.
        boolean dispatchTouchEvent = super.dispatchTouchEvent(ev);
        MethodTracer.exit(121354);
        return dispatchTouchEvent;
    }

    @Override
    public void onDetachedFromWindow() {
        MethodTracer.enter(121355);
        super.onDetachedFromWindow();
        // When the activity is not finishing, the handler and any queued ticks stay in place and
        // keep running while the view is detached.
        if ((getContext() instanceof Activity) && ((Activity) getContext()).isFinishing() && this.autoScrollHandler != null) {
            this.autoScrollHandler.stopAutoScroll();
            // Nulling it makes later touch events skip the start and stop calls.
            this.autoScrollHandler = null;
        }
        MethodTracer.exit(121355);
    }

    public final boolean isAutoScrollEnabled() {
        MethodTracer.enter(121364);
        MethodTracer.exit(121364);
        return true;
    }

    private int getRealPosition() {
        MethodTracer.enter(121360);
        MethodTracer.exit(121360);
        return 0;
    }

    public final void checkBannerState() {
        MethodTracer.enter(121365);
        if (this.bannerImageList != null) {
            if (!this.hasAdapter) {
                throw null;
            }
        }
        MethodTracer.exit(121365);
    }

    public int getCurrentItem() {
        MethodTracer.enter(121362);
        // getRealPosition returns 0, so this does as well.
        int realPosition = getRealPosition();
        MethodTracer.exit(121362);
        return realPosition;
    }
}
