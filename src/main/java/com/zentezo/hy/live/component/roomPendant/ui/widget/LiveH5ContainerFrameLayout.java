/*
 * A FrameLayout hosting H5 content that decides on each ACTION_DOWN whether to take the touch
 * itself. Presses inside any listed widget area or slide area go to the children, and every other
 * press is intercepted. When CommonEffectModuleConfig.isHighlyEnabled is set, it registers a
 * call-channel listener while attached and shows each message in a TextView created on first use;
 * clearTip blanks that text. Both area lists are supplied from outside through setters and read as
 * they are on each press.
 */
package com.zentezo.hy.live.component.roomPendant.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.live.bean.WidgetArea;
import com.zentezo.hy.live.component.common.bean.CallChannel;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveRoomFrameworkMainCallChannelListenerManager;
import com.zentezo.spider.view.core.ext.SpiderViewCoreExtKt;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.util.List;

import common.CommonEffectModuleConfig;

public class LiveH5ContainerFrameLayout extends FrameLayout {
    /**
     * log TAG
     */
    public static String TAG = "LiveH5ContainerFrameLayout";
    /**
     * Rectangles are compared with the event's getX and getY, so they are in this view's own
     * coordinates, and their edges count as outside.
     */
    public List<WidgetArea> widgetAreas;
    public List<WidgetArea> widgetSlideAreas;//能滑动的区域
    public TextView tipView;

    /**
     * Created once on first attach and reused, so removeListener receives the same instance that
     * addListener received.
     */
    public LiveRoomFrameworkMainCallChannelListenerManager.Listener channelListener = null;

    public LiveH5ContainerFrameLayout(@NonNull Context context) {
        super(context);
    }

    public LiveH5ContainerFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveH5ContainerFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void clearTip() {
        MethodTracer.i(16164);
        // tipView stays null until the first showTip call, so this is a no-op before any tip has
        // been shown.
        if (CommonEffectModuleConfig.isHighlyEnabled) {
            if (tipView != null) {
                tipView.setText("");
            }
        }
        MethodTracer.o(16164);
    }

    @Override
    public void onAttachedToWindow() {
        MethodTracer.i(16162);
        super.onAttachedToWindow();
        if (CommonEffectModuleConfig.isHighlyEnabled) {
            if (channelListener == null) {
                channelListener = this::onChannelTip;
            }
            LiveRoomFrameworkMainCallChannelListenerManager.Companion.get().addListener(channelListener);
        }
        MethodTracer.o(16162);
    }

    @Override
    public void onDetachedFromWindow() {
        MethodTracer.i(16163);
        // The listener is removed but kept, so a later reattach registers the same instance again.
        super.onDetachedFromWindow();
        if (CommonEffectModuleConfig.isHighlyEnabled) {
            if (channelListener != null) {
                LiveRoomFrameworkMainCallChannelListenerManager.Companion.get().removeListener(channelListener);
            }
        }
        MethodTracer.o(16163);
    }

    /**
     * Only ACTION_DOWN is checked. Returning true takes the whole gesture away from the children,
     * and all other events get the default handling.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        MethodTracer.i(16165);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            Logz.tag(TAG).e("H5ContainerFrameLayout onInterceptTouchEvent MotionEvent.ACTION_DOWN");
            if (isOutsideAllAreas(ev.getX(), ev.getY())) {
                MethodTracer.o(16165);
                return true;
            }
        }
        boolean interceptTouchEvent = super.onInterceptTouchEvent(ev);
        MethodTracer.o(16165);
        return interceptTouchEvent;
    }

    /**
     * Returns false as soon as any area in either list contains the point. For example, with an
     * area at x=10 and w=100, a press at x=50 falls inside it, while a press at exactly x=10 does
     * not, because the comparison is strict.
     */
    public final boolean isOutsideAllAreas(float currX, float currY) {
        MethodTracer.i(16166);
        Logz.tag(TAG).e("H5ContainerFrameLayout onInterceptTouchEvent MotionEvent.ACTION_DOWN,currX=%s,currY=%s", currX,
                currY);
        if (widgetAreas == null && widgetSlideAreas == null) {
            MethodTracer.o(16166);
            return true;
        }
        // Null and empty lists both count as having no areas, so a container with no areas
        // intercepts every press.
        if ((widgetAreas == null || widgetAreas.size() == 0) && (widgetSlideAreas == null || widgetSlideAreas.size() == 0)) {
            MethodTracer.o(16166);
            return true;
        }

        if (widgetAreas != null) {
            Logz.tag(TAG).e("H5ContainerFrameLayout onInterceptTouchEvent MotionEvent.ACTION_DOWN" + widgetAreas.toString());
            for (int i = 0; i < widgetAreas.size(); i++) {
                WidgetArea widgetArea = widgetAreas.get(i);
                if (currX > widgetArea.x && currX < widgetArea.x + widgetArea.w && currY > widgetArea.y && currY < widgetArea.y + widgetArea.h) {
                    Logz.tag(TAG).e("H5ContainerFrameLayout onInterceptTouchEvent MotionEvent.ACTION_DOWN 拦截");
                    MethodTracer.o(16166);
                    return false;
                }
            }
        }
        // Slide areas are tested the same way, so a press in either list leaves the touch to the
        // children.
        if (widgetSlideAreas != null) {
            Logz.tag(TAG).e("H5ContainerFrameLayout onInterceptTouchEvent MotionEvent.ACTION_DOWN" + widgetSlideAreas.toString());
            for (int i = 0; i < widgetSlideAreas.size(); i++) {
                WidgetArea widgetArea = widgetSlideAreas.get(i);
                if (currX > widgetArea.x && currX < widgetArea.x + widgetArea.w && currY > widgetArea.y && currY < widgetArea.y + widgetArea.h) {
                    Logz.tag(TAG).e("H5ContainerFrameLayout onInterceptTouchEvent MotionEvent.ACTION_DOWN 拦截");
                    MethodTracer.o(16166);
                    return false;
                }
            }
        }
        MethodTracer.o(16166);
        return true;
    }

    public void setWidgetAreas(List<WidgetArea> widgetAreas) {
        this.widgetAreas = widgetAreas;
    }

    public void setWidgetSlideAreas(List<WidgetArea> widgetAreas) {
        this.widgetSlideAreas = widgetAreas;
    }


    /**
     * Creates the tip view lazily with white text, centred at the bottom with a 10dp margin, and
     * adds it only once; later calls only replace the text.
     */
    public final void showTip(String string) {
        MethodTracer.i(16167);
        if (tipView == null) {
            tipView = new TextView(getContext());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            params.bottomMargin = SpiderViewCoreExtKt.getDp(10);
            tipView.setTextColor(Color.WHITE);
            addView(tipView, params);
        }
        tipView.setText(string);
        MethodTracer.o(16167);
    }

    /**
     * The channel is ignored, and only the message text is shown.
     */
    public final void onChannelTip(String message, CallChannel channel) {
        MethodTracer.i(16168);
        showTip(message);
        MethodTracer.o(16168);
    }
}
