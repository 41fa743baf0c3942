/*
 * A ViewPager that advances one page on each timer tick, pauses while touched, and reports short
 * taps with the index into the real data. The inner AutoRunHandler keeps one looping message. Each
 * handled message moves to the next page and posts itself again after interval milliseconds while
 * autoRunning is true. Touch dispatch flips autoRunning and clears or reposts that message, so the
 * timer restarts from zero after each release. Scroll ownership with the parent is settled in
 * onInterceptTouchEvent and onTouchEvent, and getRealPos maps the current item back through an
 * InfiniteLoopViewPagerAdapter.
 */
package com.zentezo.hy.basic.ui.widget.viewPager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class AutoRunViewPager extends ViewPager {
    /**
     * Receives taps from onTouchEvent; it is cleared on detach, so it must be set again after the
     * view is reattached.
     */
    public OnAutoRunViewPagerClickListener clickListener;
    /**
     * touchDownY and touchDownX are set on ACTION_DOWN in onTouchEvent and compared with later
     * move and up positions to tell vertical drags and taps apart.
     */
    public float touchDownY;
    public float touchDownX;
    /**
     * Read by rescheduleAutoRun; when false, the handled message is not reposted and the loop
     * stops.
     */
    public boolean autoRunning = true;
    public AutoRunHandler autoRunHandler;
    public OnPreNextPageListener preNextPageListener;

    public AutoRunViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The Handler is bound to the Looper of the thread that builds the view. If no adapter
        // with items is set by the time this message is handled, handleMessage returns without
        // reposting. The loop then waits for startAutoRun or resumeAutoRun, which any touch also
        // calls.
        this.autoRunHandler = new AutoRunHandler();
        autoRunHandler.sendEmptyMessage(AutoRunHandler.HANDLER_LOOP_AUTO_RUN);
    }

    public void startAutoRun() {
        MethodTracer.i(50867);
        autoRunning = true;
        // Posts without removing a pending message. Any duplicate is dropped the next time
        // rescheduleAutoRun runs, since it removes all queued loop messages before posting one.
        autoRunHandler.sendEmptyMessageDelayed(AutoRunHandler.HANDLER_LOOP_AUTO_RUN, autoRunHandler.interval);
        MethodTracer.o(50867);
    }

    public void stopAutoRun() {
        MethodTracer.i(50869);
        autoRunning = false;
        // Removing the queued message, not only clearing the flag, stops the next page change even
        // if it was already due.
        autoRunHandler.removeMessages(AutoRunHandler.HANDLER_LOOP_AUTO_RUN);
        MethodTracer.o(50869);
    }

    public void resumeAutoRun() {
        MethodTracer.i(50868);
        autoRunning = true;
        // Clearing first keeps a single message queued and makes the full interval count from the
        // moment of release.
        autoRunHandler.removeMessages(AutoRunHandler.HANDLER_LOOP_AUTO_RUN);
        autoRunHandler.sendEmptyMessageDelayed(AutoRunHandler.HANDLER_LOOP_AUTO_RUN, autoRunHandler.interval);
        MethodTracer.o(50868);
    }

    /**
     * 设置轮播时间
     *
     * @param interval 轮播间隔时间
     */
    public void setAutoRunInterval(int interval) {
        // Zero or negative values are ignored. The new value applies from the next posting, so a
        // message already queued keeps its old delay.
        if (interval > 0) {
            autoRunHandler.interval = interval;
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        MethodTracer.i(50871);
        // Runs before the ViewPager or its children see the event, so auto-advance halts on press
        // and while dragging and restarts on release or cancel, whoever consumes the event.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stopAutoRun();
                break;
            case MotionEvent.ACTION_CANCEL:
                resumeAutoRun();
                break;
            case MotionEvent.ACTION_MOVE:
                stopAutoRun();
                break;
            case MotionEvent.ACTION_UP:
                resumeAutoRun();
                break;
            default:
                break;
        }
        boolean ret = super.dispatchTouchEvent(ev);
        MethodTracer.o(50871);
        return ret;
    }

    /**
     * 获取当前页对应的实际数据index
     *
     * @return childIndex
     */
    public int getRealPos() {
        MethodTracer.i(50873);
        // Any other adapter, or one with no real items, yields 0. Example: 5 real items and
        // current item 12 give 12 % 5 = 2. This uses the plain real count, not the doubled divisor
        // that getRealPosition applies to 2 or 3 items, so with 3 items, item 4 reports 1.
        if (getAdapter() instanceof InfiniteLoopViewPagerAdapter) {
            InfiniteLoopViewPagerAdapter mAdapter = ((InfiniteLoopViewPagerAdapter) getAdapter());
            if (null != mAdapter && mAdapter.getRealCount() > 0) {
                int ret = getCurrentItem() % mAdapter.getRealCount();
                MethodTracer.o(50873);
                return ret;
            } else {
                MethodTracer.o(50873);
                return 0;
            }
        } else {
            MethodTracer.o(50873);
            return 0;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        MethodTracer.i(50872);
        super.onDetachedFromWindow();
        // 解除activity中的引用
        if (null != autoRunHandler) {
            // Drops every pending message, which ends the loop. autoRunning is left as it was, so
            // after reattaching the loop stays idle until startAutoRun or resumeAutoRun.
            autoRunHandler.removeCallbacksAndMessages(null);
        }
        clickListener = null;
        MethodTracer.o(50872);
    }

    /**
     * 请求parent不拦截触摸事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        MethodTracer.i(50870);
        // Runs on each event passed down while this view has not intercepted. The parent stays
        // blocked from taking the gesture until onTouchEvent hands back a mostly vertical move.
        if (this.getParent() != null) {
            this.getParent().requestDisallowInterceptTouchEvent(true);
        }
        boolean ret = super.onInterceptTouchEvent(ev);
        MethodTracer.o(50870);
        return ret;

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        MethodTracer.i(50866);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 处理Click事件
            touchDownX = event.getX();
            touchDownY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Distances are measured from the down point, not from the previous move. Example: a
            // drag 150 px up and 40 px sideways gives ay 150 and ax 40, so the parent may take
            // over. A drag 150 px up and 120 px sideways keeps the gesture here.
            float x = touchDownX - event.getX();
            float y = touchDownY - event.getY();
            float ax = Math.abs(x);
            float ay = Math.abs(y);
            // 关键点的处理，关键点在于什么情况下滑动事件，由parent处理，什么情况由child处理
            if (null != this.getParent()) {
                if (ay > 100 && ax < 100) { // 纵向滑动移交给parent处理
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {// 其余情况由child处理滑动事件
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = touchDownX - event.getX();
            float y = touchDownY - event.getY();
            float ax = Math.abs(x);
            float ay = Math.abs(y);
            // The 50 px tap limit applies to each axis. Super still receives this up event so a
            // started drag settles.
            if (null != clickListener && ax < 50 && ay < 50) {// 位移较小时视为点击
                // May return null when the point hits no child, and the listener then gets a null
                // view.
                View currentV = findTouchedChild(event.getX(), event.getY());
                clickListener.onClick(currentV, getRealPos());
                super.onTouchEvent(event);
                MethodTracer.o(50866);
                return true;
            }
        }
        boolean ret = super.onTouchEvent(event);
        MethodTracer.o(50866);
        return ret;
    }

    private View findTouchedChild(float x, float y) {
        // Child bounds are in the pager's scrolled content space, so the touch point is shifted by
        // the scroll offset before comparing. The first child in child order that contains it
        // wins.
        float sx = x + getScrollX();
        float sy = y + getScrollY();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (sx >= child.getLeft() && sx < child.getRight() && sy >= child.getTop() && sy < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        MethodTracer.i(50865);
        super.setAdapter(adapter);
        MethodTracer.o(50865);
    }

    @SuppressLint("HandlerLeak")
    public class AutoRunHandler extends Handler {
        static final int HANDLER_LOOP_AUTO_RUN = 1;
        public int interval = 3000;// 轮播间隔时间，默认3s轮播

        @Override
        public void handleMessage(Message msg) {
            MethodTracer.i(50862);
            // A missing or empty adapter returns here without reposting, which ends the loop until
            // it is started again.
            int count = getAdapter() != null ? getAdapter().getCount() : -1;
            if (count <= 0) {
                MethodTracer.o(50862);
                return;
            }
            switch (msg.what) {
                case HANDLER_LOOP_AUTO_RUN:// 轮播处理
                    // A listener that returns false skips the page change for this tick, but the
                    // loop is still rescheduled.
                    if (preNextPageListener == null) {
                        scrollToNext(count);
                        rescheduleAutoRun();
                    } else {
                        // 使用监听器控制是否切换下一页
                        if (preNextPageListener.canChangeNextPage()) {
                            scrollToNext(count);
                        }
                        rescheduleAutoRun();
                    }
                    break;
                default:
                    break;
            }
            MethodTracer.o(50862);
        }

        public final void scrollToNext(int count) {
            MethodTracer.i(50863);
            // Wraps to page 0 after the last item; for example, count 5 and current 4 give 0. With
            // InfiniteLoopViewPagerAdapter the count is Integer.MAX_VALUE unless fixedCount is set
            // or there is at most one real item, so wrapping then effectively never happens.
            int nextItem = (getCurrentItem() + 1) % count;
            AutoRunViewPager.this.setCurrentItem(nextItem);
            MethodTracer.o(50863);
        }

        public final void rescheduleAutoRun() {
            MethodTracer.i(50864);
            // Removing first keeps at most one loop message queued.
            removeMessages(HANDLER_LOOP_AUTO_RUN);
            if (autoRunning) {// 在自动轮播的情况下才需要处理
                sendEmptyMessageDelayed(HANDLER_LOOP_AUTO_RUN, interval);
            }
            MethodTracer.o(50864);
        }
    }

    /**
     * ViewPager 的Item点击事件
     */
    public interface OnAutoRunViewPagerClickListener {
        /**
         * 点击监听处理
         *
         * @param view     点击的View
         * @param position 这个是实际数据的index，不是View层面的
         */
        void onClick(View view, int position);
    }

    /**
     * 进行判断是否可以切换下一页
     */
    public interface OnPreNextPageListener {
        /**
         * Asked on each tick. Returning false holds the current page while the timer keeps
         * running.
         */
        boolean canChangeNextPage();
    }

    public void setOnClickListener(OnAutoRunViewPagerClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnPreNextPageListener(OnPreNextPageListener preNextPageListener) {
        this.preNextPageListener = preNextPageListener;
    }
}
