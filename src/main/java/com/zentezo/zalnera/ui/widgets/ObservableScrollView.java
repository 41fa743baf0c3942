/*
 * A ScrollView that reports its vertical offset on every scroll change and, once a state listener
 * is set, reports when scrolling starts and stops. A touch move reports false. A finger lift
 * records scrollY and posts a check 200 ms later. That check reports true if the offset has not
 * changed; otherwise it records the new offset and checks again, as long as no new move has
 * arrived.
 */
package com.zentezo.zalnera.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.dorvinia.cylavik.lzlogan.Logz;

public class ObservableScrollView extends ScrollView {

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    public interface OnScrollStateChangeListenter {
        void onScrollStateChange(boolean isScroll);
    }

    private OnScrollListener scrollListener;

    private OnScrollStateChangeListenter stateChangeListener;

    private int lastScrollY;

    /**
     * Cleared by a touch move, so a pending check that finds the view still moving does not
     * repost; set again on lift.
     */
    private boolean autoCheck = true;


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScroll(t);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        handleTouchState(ev);
        return super.onTouchEvent(ev);
    }

    public void setOnScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Disables checking first, and only a non-null listener turns it back on, so passing null
     * stops touch handling.
     */
    public void setOnScrollStateChangeListenter(OnScrollStateChangeListenter listenter) {
        stateChangeListener = listenter;
        stateCheckEnabled = false;
        if (stateChangeListener != null) {
            startStateCheck();
        }
    }

    /**
     * 检测状态
     */
    public boolean stateCheckEnabled;
    /**
     * 检测运行延迟
     */
    private static final int STATE_CHECK_DELAY = 200;

    /**
     * 检测运行
     */
    private void startStateCheck() {
        stateCheckEnabled = true;
        // The runnable is built once and reused for every later post.
        if (stateCheckRunnable == null) {
            stateCheckRunnable = new Runnable() {
                @Override
                public void run() {
                    Logz.d("mStateCheckRunnable running");
                    // Example: the finger lifts at scrollY 500, and 200 ms later scrollY is 620.
                    // So 620 is recorded and the check reposts. The next run sees 620 again and
                    // reports true.
                    if (lastScrollY == getScrollY()) {
                        if (stateChangeListener != null) {
                            stateChangeListener.onScrollStateChange(true);
                        }
                    } else {
                        if (autoCheck) {
                            onStateCheckMotionUp();
                        }
                    }
                }
            };
        }
    }

    private Runnable stateCheckRunnable;

    private void onStateCheckMotionUp() {
        if (stateCheckRunnable != null) {
            Logz.d("onCheckStateMotionUpAction");
            lastScrollY = getScrollY();
            postDelayed(stateCheckRunnable, STATE_CHECK_DELAY);
        }
    }

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 处理触摸事件
     */
    private void handleTouchState(MotionEvent ev) {
        // Called before ScrollView handles the event, so the state is updated on every move and
        // lift while checking is on.
        if (stateCheckEnabled && stateChangeListener != null) {
            if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                autoCheck = false;
                stateChangeListener.onScrollStateChange(false);
            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                autoCheck = true;
                onStateCheckMotionUp();
            }
        }
    }
}
