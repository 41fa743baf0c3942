package com.zentezo.hy.basic.ui.widget.springindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import spring.Point;

/**
 * The indicator blob of the spring indicator: a circle at the head point and one at the foot
 * point (radius posZ each), joined by a waist whose sides curve in between them.
 */
public class SpringView extends View {

    private final Point headPoint = new Point();
    private final Point footPoint = new Point();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public SpringView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
    }

    public Point getHeadPoint() {
        return headPoint;
    }

    public Point getFootPoint() {
        return footPoint;
    }

    /**
     * Also the "indicatorColor" property the indicator's color animator drives.
     */
    public void setIndicatorColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * Rebuilds the waist between the two circles from their current positions and radii.
     */
    public void updateSpring() {
        float headX = headPoint.getPosX();
        float headY = headPoint.getPosY();
        float footX = footPoint.getPosX();
        float footY = footPoint.getPosY();
        float headR = headPoint.getPosZ();
        float footR = footPoint.getPosZ();
        float midX = (headX + footX) / 2;
        float midY = (headY + footY) / 2;
        path.reset();
        path.moveTo(headX, headY - headR);
        path.quadTo(midX, midY, footX, footY - footR);
        path.lineTo(footX, footY + footR);
        path.quadTo(midX, midY, headX, headY + headR);
        path.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        updateSpring();
        canvas.drawPath(path, paint);
        canvas.drawCircle(headPoint.getPosX(), headPoint.getPosY(), headPoint.getPosZ(), paint);
        canvas.drawCircle(footPoint.getPosX(), footPoint.getPosY(), footPoint.getPosZ(), paint);
        super.onDraw(canvas);
    }
}
