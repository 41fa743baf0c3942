/*
 * A CardView that clips its drawing to a rounded rectangle with its own radius for each corner,
 * read from XML attributes. The constructor sets the base corner radius to 0 and installs a plain
 * ColorDrawable background, so the per-corner clip in onDraw is what shapes the content.
 */
package com.zentezo.hy.live.component.roomInfo.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

/**
 * 圆角卡片式布局
 */
public class LiveRadiusCardView extends CardView {
    public float topLeftRadius;
    public float topRightRadius;
    public float bottomRightRadius;
    public float bottomLeftRadius;

    public LiveRadiusCardView(Context context) {
        this(context, null);
    }
    
    /**
     * The drawing rect includes scroll offsets, so the clip follows the visible area; each call
     * allocates a new Rect and RectF.
     */
    private RectF getRectF() {
        MethodTracer.i(15730);
        Rect rect = new Rect();
        getDrawingRect(rect);
        RectF rectF = new RectF(rect);
        MethodTracer.o(15730);
        return rectF;
    }

    @Override
    public void onDraw(Canvas canvas) {
        MethodTracer.i(15729);
        Path path = new Path();
        RectF rectF = getRectF();
        // The array holds an x and a y radius for each corner, clockwise from top-left, so each
        // corner gets a circular arc; e.g. topLeftRadius 8 px gives an 8 by 8 px arc.
        path.addRoundRect(rectF, new float[] {topLeftRadius, topLeftRadius, topRightRadius, topRightRadius
            , bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius}, Path.Direction.CW);
        canvas.clipPath(path, Region.Op.INTERSECT);
        super.onDraw(canvas);
        MethodTracer.o(15729);
    }
    

    public LiveRadiusCardView(Context context, AttributeSet attrs) {
        // Uses the material card style attribute as the default style.
        this(context, attrs, R.attr.materialCardViewStyle);
    }

    public LiveRadiusCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setRadius(0);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LiveRadiusCardView);
        // Any corner attribute left out defaults to 0, which gives a square corner.
        topLeftRadius = ta.getDimension(R.styleable.LiveRadiusCardView_rcv_topLeftRadiu, 0.0f);
        topRightRadius = ta.getDimension(R.styleable.LiveRadiusCardView_rcv_topRightRadiu, 0.0f);
        bottomRightRadius = ta.getDimension(R.styleable.LiveRadiusCardView_rcv_bottomRightRadiu, 0.0f);
        bottomLeftRadius = ta.getDimension(R.styleable.LiveRadiusCardView_rcv_bottomLeftRadiu, 0.0f);
        ta.recycle();
        setBackground(new ColorDrawable());
    }
}
