/*
 * Draws one stroked circle, centred horizontally and 136dp from the top, whose size callers set as
 * a fraction of a 48dp maximum. Each setRadius call redraws it.
 */
package com.zentezo.hy.live.component.roomGift.effectGift.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

import com.dorvinia.cylavik.common.base.utils.DensityUtils;

/**
 * live连击引导view
 */
public class LiveHitRingView extends View {

    public Paint paint;
    public float radius;
    public int maxRadius;
    public int centerY;

    public LiveHitRingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveHitRingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getResources().getColor(R.color.color_ffc341));
        paint.setStrokeWidth(DensityUtils.dpToPx(context, 2f));
        centerY = DensityUtils.dpToPx(context, 136f);
        maxRadius = DensityUtils.dpToPx(context, 48f);
        radius = 0;
    }

    @Override
    public void onDraw(Canvas canvas) {
        MethodTracer.enter(125248);
        // A negative radius skips drawing.
        if (radius >= 0) {
            canvas.drawCircle(getWidth() / 2, centerY, radius, paint);
        }
        MethodTracer.exit(125248);
    }

    public void setRadius(float radius) {
        MethodTracer.enter(125247);
        // The argument is a fraction of maxRadius and is not clamped: 0.5 gives 24dp and 1.5 gives
        // 72dp.
        this.radius = (radius * maxRadius);
        invalidate();
        MethodTracer.exit(125247);
    }
}
