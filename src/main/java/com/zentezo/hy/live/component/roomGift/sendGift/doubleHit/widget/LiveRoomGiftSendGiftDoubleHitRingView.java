/*
 * Draws a stroked circle centred in the view whose radius the caller drives through setRadius with
 * an animation time, giving an expanding ring around the double-hit button.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.doubleHit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

import ui.util.ScreenUtils;

public class LiveRoomGiftSendGiftDoubleHitRingView extends View {
    public final float maxRadius;
    public final Paint paint;
    public float radius;
    public final float strokeWidth;

    public LiveRoomGiftSendGiftDoubleHitRingView(Context context) {
        this(context, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        MethodTracer.i(15489);
        if (this.radius >= 0.0f) {
            canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, this.radius, this.paint);
        }
        MethodTracer.o(15489);
    }

    /**
     * A time of 0 or less hides the ring. Otherwise the radius is maxRadius * (1 + 0.25 * t): t =
     * 0.5 gives 1.125 times maxRadius and t = 1 gives 1.25 times. The ring jumps straight to
     * maxRadius for the first positive t.
     */
    public void setRadius(float interpolatedTime) {
        MethodTracer.i(15488);
        if (interpolatedTime <= 0.0f) {
            this.radius = 0.0f;
        } else {
            float baseRadius = this.maxRadius;
            this.radius = baseRadius + (baseRadius * interpolatedTime * 0.25f);
        }
        invalidate();
        MethodTracer.o(15488);
    }

    public LiveRoomGiftSendGiftDoubleHitRingView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public LiveRoomGiftSendGiftDoubleHitRingView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.strokeWidth = ScreenUtils.dpToPxWithContext(context, 2.0f);
        // Subtracting the stroke width keeps the ring's outer edge at 50 dp when the radius is at
        // its base size.
        this.maxRadius = ScreenUtils.dpToPxWithContext(context, 50.0f) - this.strokeWidth;
        this.radius = 0.0f;
        Paint paint = new Paint();
        this.paint = paint;
        paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(getResources().getColor(R.color.color_ffc341));
        this.paint.setStrokeWidth(this.strokeWidth);
    }
}
