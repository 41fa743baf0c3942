/*
 * Watches touch and nested-scroll events on a NestedScrollView to report drag and idle scroll
 * states to a listener. In onTouchEvent, each move reports DRAGGING. Lifting the finger posts
 * idleStateListenRunnable with an idleSensitivity delay. A later down or move cancels it;
 * otherwise dispatchIdleState reports IDLE. Separately, onNestedScroll forwards negative leftover
 * vertical distance from a nested child to the consumed-scroll listener. MethodTracer enter and
 * exit calls with matching ids bracket the traced methods.
 */
package com.zalnera.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.dorvinia.cylavik.lzlogan.Logz;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 监听滚动区域内嵌套滚动视图,处理闲置状态
 */
public final class JudgeNestedScrollView extends NestedScrollView {
    @NotNull
    public final String TAG = "JudgeNestedScrollView";
    @Nullable
    public OnJudgeNestedScrollViewListenter onJudgeNestedScrollViewListenter;
    /**
     * Set when an idle check is posted on ACTION_UP and cleared when a down or move cancels it;
     * the runnable itself does not reset it.
     */
    public boolean idleCheckPending;

    public JudgeNestedScrollView(@NotNull Context context) {
        this(context, null);
    }

    public void onIdle() {
    }
        @Override
    public void onNestedScroll(@NotNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        MethodTracer.onEnter(88848);
        Logz.Companion.tag(TAG).i("onNestedScroll dyConsumed=%s,dyUnconsumed=%s",dyConsumed,dyUnconsumed);
        // Nothing left over: pass the consumed distance on as unconsumed
        if(dyUnconsumed==0&&dyConsumed>=0){
            dyUnconsumed = dyConsumed;
        }
        // Only negative leftovers reach onConsumedReduce, and the substitution above only yields
        // zero or more, so it never triggers this callback. Example: dyConsumed=0 and
        // dyUnconsumed=-40 calls onConsumedReduce(-40).
        if(dyUnconsumed<0){
            if(mOnConsumedScrollViewListenter != null){
                mOnConsumedScrollViewListenter.onConsumedReduce(dyUnconsumed);
            }
        }
        // Receives the possibly rewritten dyUnconsumed. For example, with dyConsumed=30 and
        // dyUnconsumed=0, the superclass is handed 30 as leftover distance as well.
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        MethodTracer.onExit(88848);
    }

    @Nullable
    public OnConsumedScrollViewListenter mOnConsumedScrollViewListenter;

    @Nullable
    public final OnConsumedScrollViewListenter getMOnConsumedScrollViewListenter() {
        return mOnConsumedScrollViewListenter;
    }

    public final void setMOnConsumedScrollViewListenter(@Nullable OnConsumedScrollViewListenter onConsumedScrollViewListenter) {
        this.mOnConsumedScrollViewListenter = onConsumedScrollViewListenter;
    }

    /**
     * Delay in milliseconds between ACTION_UP and the IDLE report, passed directly to postDelayed.
     */
    public long idleSensitivity = 500L;
    // Reports the idle state once no touch has followed the release for idleSensitivity ms
    @NotNull
    public Runnable idleStateListenRunnable = new Runnable() {
        @Override
        public void run() {
            dispatchIdleState(JudgeNestedScrollView.this);
        }
    };

    public JudgeNestedScrollView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public JudgeNestedScrollView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;

    /**
     * Takes the view explicitly so the anonymous runnable can pass the outer instance. The
     * listener is read when the runnable runs, so whichever listener is set at that moment
     * receives IDLE.
     */
    private  void dispatchIdleState(JudgeNestedScrollView that){
        MethodTracer.onEnter(88850);
        OnJudgeNestedScrollViewListenter onJudgeNestedScrollViewListenter = that.getOnJudgeNestedScrollViewListenter();
        if(onJudgeNestedScrollViewListenter!=null){
            onJudgeNestedScrollViewListenter.onScrollStateChanged(STATE_IDLE,that);
        }
        MethodTracer.onExit(88850);
    }

    public final void setOnJudgeNestedScrollViewListenter(@Nullable OnJudgeNestedScrollViewListenter onJudgeNestedScrollViewListenter) {
        this.onJudgeNestedScrollViewListenter = onJudgeNestedScrollViewListenter;
    }

    @Nullable
    public final OnJudgeNestedScrollViewListenter getOnJudgeNestedScrollViewListenter() {
        return onJudgeNestedScrollViewListenter;
    }

    public interface OnJudgeNestedScrollViewListenter {
        public void onScrollStateChanged(int newState, @NotNull NestedScrollView nestedScrollView);
    }

    public interface OnConsumedScrollViewListenter{
        public void onConsumedReduce(int dyUnconsumed);
    }

    /**
     * Defaults to false, in which case onTouchEvent hands every event straight to the superclass
     * and no scroll states are reported.
     */
    public boolean enableScrollStatusChange;

    public final boolean getEnableScrollStatusChange() {
        return enableScrollStatusChange;
    }

    public final void setEnableScrollStatusChange(boolean enable) {
        enableScrollStatusChange = enable;
    }

    public final long getIdleSensitivity() {
        return idleSensitivity;
    }

    public final void setIdleSensitivity(long idleSensitivity) {
        this.idleSensitivity = idleSensitivity;
    }

    @Override
    public boolean onTouchEvent(@Nullable MotionEvent ev) {
        MethodTracer.onEnter(88849);
        // A null event also bypasses state tracking. The exit trace runs before each return so
        // enter and exit stay paired.
        if (ev == null || !getEnableScrollStatusChange()) {
            boolean bol = super.onTouchEvent(ev);
            MethodTracer.onExit(88849);
            return bol;
        } else {
            // Example with idleSensitivity 500: a lift at t=0 posts the runnable for t=500. A down
            // at t=300 removes it and no IDLE is sent, while no touch before t=500 lets IDLE be
            // delivered.
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                idleCheckPending = true;
                postDelayed(idleStateListenRunnable, getIdleSensitivity());
            }
            if (ev.getAction() == MotionEvent.ACTION_DOWN || ev.getAction() == MotionEvent.ACTION_MOVE) {
                // The flag limits removeCallbacks to the case where a check was actually posted.
                if (idleCheckPending) {
                    idleCheckPending = false;
                    removeCallbacks(idleStateListenRunnable);
                }
                // DRAGGING is sent on every move event, not once per gesture, so listeners can
                // receive it many times in a row.
                if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                    OnJudgeNestedScrollViewListenter onJudgeNestedScrollViewListenter = getOnJudgeNestedScrollViewListenter();
                    if (onJudgeNestedScrollViewListenter != null) {
                        onJudgeNestedScrollViewListenter.onScrollStateChanged(STATE_DRAGGING,this);
                    }
                }
            }

            // Reached for every action after the state bookkeeping, so the superclass still
            // processes each event.
            boolean bol = super.onTouchEvent(ev);
            MethodTracer.onExit(88849);
            return bol;
        }


    }

    @NotNull
    static public final Companion Companion = new Companion();

    
    /**
     * Exposes the two state constants through getters on the static instance held in the Companion
     * field.
     */
    static public final class Companion {

        public Companion() {
        }

        public final int getStateIdle() {
            MethodTracer.onEnter(92274);
            int stateIdle = STATE_IDLE;
            MethodTracer.onExit(92274);
            return stateIdle;
        }

        public final int getStateDragging() {
            MethodTracer.onEnter(92275);
            int stateDragging = STATE_DRAGGING;
            MethodTracer.onExit(92275);
            return stateDragging;
        }
    }

}
