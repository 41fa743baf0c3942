package com.zentezo.hy.basic.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.nineoldandroids.animation.ObjectAnimator;
import com.dorvinia.cylavik.common.R;

/**
 * 顶部提示消息显示控件，此控件会在屏幕上方正中出现.
 */

public class ScreenTopMessageView extends RelativeLayout {
    /** The message text. */
    public TextView messageText;
    /** The button text. */
    public TextView buttonText;
    /** The container. */
    public RelativeLayout container;
    /** 当前消息栏是否处于显示状态. */
    public boolean visible = true;
    /** 自定义监听对象，自动响应顶部消息的事件. */
    public OnScreenTopMessage listener;
    /** 用来执行隐藏的任务，显示5s后自动调用. */
    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            MethodTracer.i(49796);
            hide();
            MethodTracer.o(49796);
        }
    };

    /**
     * Instantiates a new screen top message view.
     *
     * @param context the context
     */
    public ScreenTopMessageView(Context context) {
        this(context, null);
    }

    /**
     * Instantiates a new screen top message view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public ScreenTopMessageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Instantiates a new screen top message view.
     *
     * @param context      the context
     * @param attrs        the attrs
     * @param defStyleAttr the def style attr
     */
    public ScreenTopMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

        this.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                MethodTracer.i(49791);
                // Remove the listener first so this runs only once. Otherwise every later frame
                // would move the bar back off-screen.
                ScreenTopMessageView.this.getViewTreeObserver().removeOnPreDrawListener(this);

                // Shift the bar up by its own height so it starts just above its top edge. The
                // height is only known once layout has run, which is why this waits for the first
                // pre-draw.
                setTranslationY(-getHeight());//默认位于控件的顶端外面

                MethodTracer.o(49791);
                // Returning false cancels this frame, so the bar is never drawn once at its
                // unshifted position.
                return false;
            }
        });
    }


    /**
     * 隐藏顶部消息栏.
     */
    public void hide() {
        MethodTracer.i(49801);
        if (!visible) {
            MethodTracer.o(49801);
            return;
        }

        if (null != listener) {
            listener.onMessageWillBeHidden();
        }

        ObjectAnimator.ofFloat(this, "translationY", 0, -getHeight())
                .setDuration(250)
                .start();
        //等待动画执行完后再隐藏整个控件，如果一开始就把控件从窗口隐藏了，那么以下动画代码会无效的..
        postDelayed(new Runnable() {
            @Override
            public void run() {
                MethodTracer.i(49795);
                if (null != listener) {
                    container.setVisibility(GONE);

                    listener.onMessageBeenHidden();
                }
                MethodTracer.o(49795);
            }
        }, 250);
        // Cleared right away, so a second hide(), including the 5s hideRunnable after a manual
        // hide, returns at the guard.
        visible = false;
        MethodTracer.o(49801);
    }

    /**
     * 初始化控件.
     */
    public final void initView() {
        MethodTracer.i(49797);
        View view = inflate(getContext(), R.layout.base_view_screen_top_message, this);
        this.messageText = view.findViewById(R.id.screen_top_message);
        this.buttonText = view.findViewById(R.id.screen_top_button);
        this.container = view.findViewById(R.id.view_screen_top);

        // The content stays hidden until show() is called.
        container.setVisibility(View.GONE);

        // Setting a listener makes the root clickable, so taps on the bar's empty area are
        // consumed here and do not reach views beneath it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.i(49792);
                CobraClickReport.startTrace(v);
                //空白点击略过
                CobraClickReport.reportSafely(0);
                MethodTracer.o(49792);
            }
        });

        buttonText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.i(49793);
                CobraClickReport.startTrace(v);
                if (null != listener) {
                    listener.onMessageButtonClick();
                }
                CobraClickReport.reportSafely(0);
                MethodTracer.o(49793);
            }
        });
        MethodTracer.o(49797);
    }

    /**
     * Sets the message.
     *
     * @param messageTextResId  the new message
     * @param buttonMessageRedId the new button text
     */
    public void setMessage(int messageTextResId, int buttonMessageRedId) {
        MethodTracer.i(49798);
        messageText.setText(messageTextResId);
        buttonText.setText(buttonMessageRedId);

        // Clearing the flag lets the next show() run. Since visible starts as true, show() does
        // nothing until a message has been set.
        visible = false;//重置下内容，可以正常下次的显示
        MethodTracer.o(49798);
    }

    /**
     * Sets the message.
     *
     * @param messageText  the new message
     * @param buttonMessageRedId the new button text
     */
    public void setMessage(String messageText, int buttonMessageRedId) {
        MethodTracer.i(49799);
        this.messageText.setText(messageText);
        this.buttonText.setText(buttonMessageRedId);

        visible = false;//重置下内容，可以正常下次的显示
        MethodTracer.o(49799);
    }

    /**
     * 显示顶部消息栏.
     */
    public void show() {
        MethodTracer.i(49800);
        if (visible) {
            MethodTracer.o(49800);
            return;
        }
        //5s后自动隐藏控件
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, 5000);

        // The container must be visible before the animation starts, or the slide-in would not be
        // seen.
        container.setVisibility(View.VISIBLE);

        if (null != listener) {
            listener.onMessageWillBeShown();
        }

        // Slides from one bar height above down to rest. For example, with a 120 px height it
        // moves from -120 to 0 over 250 ms.
        ObjectAnimator.ofFloat(this, "translationY", -getHeight(), 0)
                .setDuration(250)
                .start();

        // The delay matches the 250 ms animation, so onMessageBeenShown fires about when the slide
        // ends.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                MethodTracer.i(49794);
                if (null != listener) {
                    listener.onMessageBeenShown();
                }
                MethodTracer.o(49794);
            }
        }, 250);
        // The flag is set before the animation ends, so a repeated show() during the slide-in
        // returns early.
        visible = true;
        MethodTracer.o(49800);
    }


    /**
     * Sets the on screen top message.
     *
     * @param listener the new on screen top message
     */
    public void setOnScreenTopMessage(OnScreenTopMessage listener) {
        this.listener = listener;
    }

    /**
     * The listener interface for receiving the events of the top message bar.
     * It is registered with {@link #setOnScreenTopMessage(OnScreenTopMessage)}.
     */
    public interface OnScreenTopMessage {

        /**
         * On message button click.
         */
        void onMessageButtonClick();

        /**
         * On message been shown.
         */
        void onMessageBeenShown();

        /**
         * On message been hidden.
         */
        void onMessageBeenHidden();

        /**
         * On message will be shown.
         */
        void onMessageWillBeShown();

        /**
         * On message will be hidden.
         */
        void onMessageWillBeHidden();
    }
}
