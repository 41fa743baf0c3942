/*
 * Scrolls its own String from right to left across a width taken from the screen, drawing it in
 * onDraw at offsetX on top of the normal TextView content. A Handler loop starts 1 second after
 * setText, attach or startMarquee. Each tick moves the text 6px every 30ms and restarts it at the
 * right edge once it has fully left on the left. Detach and stopMarquee remove the pending tick to
 * end the loop.
 */
package com.dorvinia.cylavik.livebusiness.common.views.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class MarqueeTextView extends TextView {
    public String text;
    public float textWidth;
    public float viewWidth;
    public float offsetX;
    public boolean paused;
    @SuppressLint("HandlerLeak")
    public Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            MethodTracer.begin(50562);
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (offsetX < 0 && Math.abs(offsetX) > textWidth) {//左边超出屏幕一遍，重新从右侧开始
                    offsetX = viewWidth;
                } else {
                    offsetX -= 6.0f;
                }
                invalidate();
                sendEmptyMessageDelayed(0, 30);
            }
            MethodTracer.end(50562);
        }
    };

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("NewApi")
    @Override
    public void onAttachedToWindow() {
        MethodTracer.begin(53905);
        paused = false;
        if (!TextUtils.isEmpty(text)) {
            // Clearing before posting keeps a single loop when attach follows setText or
            // startMarquee.
            scrollHandler.removeMessages(0);
            scrollHandler.sendEmptyMessageDelayed(0, 1000);
        }
        super.onAttachedToWindow();
        MethodTracer.end(53905);
    }

    @Override
    public void onDetachedFromWindow() {
        MethodTracer.begin(53906);
        paused = true;
        if (scrollHandler.hasMessages(0)) {
            scrollHandler.removeMessages(0);
        }
        super.onDetachedFromWindow();
        MethodTracer.end(53906);
    }

    @SuppressLint("NewApi")
    @Override
    public void onDraw(Canvas canvas) {
        MethodTracer.begin(53907);
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(text)) {
            // Drawn at a fixed 75px baseline with the view's paint, after super, so it sits above
            // the TextView's own text.
            canvas.drawText(text, offsetX, 75f, getPaint());
        }
        MethodTracer.end(53907);
    }

    /**
     * Stores the text separately and leaves the TextView's own text unchanged. offsetX is kept, so
     * new text continues from the current position.
     */
    public void setText(String text) {
        MethodTracer.begin(53904);
        this.text = text;
        textWidth = getPaint().measureText(this.text);
        viewWidth = getResources().getDisplayMetrics().widthPixels;
        // Pending ticks are cleared so only one loop runs. The new loop is posted only while the
        // view is attached.
        if (scrollHandler.hasMessages(0)) {
            scrollHandler.removeMessages(0);
        }
        if (getWindowToken() != null) {
            scrollHandler.sendEmptyMessageDelayed(0, 1000);
        }
        MethodTracer.end(53904);
    }

    public void startMarquee() {
        MethodTracer.begin(53908);
        paused = false;
        scrollHandler.removeMessages(0);
        if (!TextUtils.isEmpty(text)) {
            scrollHandler.sendEmptyMessageDelayed(0, 1000);
        }
        MethodTracer.end(53908);
    }

    public void stopMarquee() {
        MethodTracer.begin(53909);
        paused = true;
        scrollHandler.removeMessages(0);
        MethodTracer.end(53909);
    }
}
