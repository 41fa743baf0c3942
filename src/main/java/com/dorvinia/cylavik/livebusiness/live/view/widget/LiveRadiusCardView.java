/*
 * CardView whose four corners each take their own radius from XML attributes. The constructor
 * reads the radii and turns off CardView's own corner rounding. onDraw clips the canvas to a
 * rounded rectangle built from those radii, then lets the card draw inside the clip.
 */
package com.dorvinia.cylavik.livebusiness.live.view.widget;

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

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class LiveRadiusCardView extends CardView {
    public float topLeftRadius;
    public float topRightRadius;
    public float bottomLeftRadius;
    public float bottomRightRadius;

    public LiveRadiusCardView(Context context) {
        this(context, null);
    }

    public LiveRadiusCardView(Context context, AttributeSet attrs) {
        // Uses the materialCardViewStyle theme attribute as the default style.
        this(context, attrs, R.attr.materialCardViewStyle);
    }

    public LiveRadiusCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Zeroes CardView's uniform radius so corner shape comes only from the clip path in
        // onDraw.
        setRadius(0);
        // Missing attributes default to 0, giving a square corner for that side.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LiveRadiusCardView);
        topLeftRadius = typedArray.getDimension(R.styleable.LiveRadiusCardView_rcv_topLeftRadiu, 0);
        topRightRadius = typedArray.getDimension(R.styleable.LiveRadiusCardView_rcv_topRightRadiu, 0);
        bottomRightRadius = typedArray.getDimension(R.styleable.LiveRadiusCardView_rcv_bottomRightRadiu, 0);
        bottomLeftRadius = typedArray.getDimension(R.styleable.LiveRadiusCardView_rcv_bottomLeftRadiu, 0);
        typedArray.recycle();
        // A ColorDrawable with no color is transparent, so the card's default background does not
        // show outside the clipped corners.
        setBackground(new ColorDrawable());
    }

    private RectF getRectF() {
        MethodTracer.enter(110387);
        Rect mRect = new Rect();
        // Covers the view's drawing area in its own coordinates, which include the current scroll
        // offset.
        getDrawingRect(mRect);
        RectF mRectF = new RectF(mRect);
        MethodTracer.exit(110387);
        return mRectF;
    }

    @Override
    public void onDraw(Canvas canvas) {
        MethodTracer.enter(110386);
        Path path = new Path();
        RectF rectF = getRectF();
        // addRoundRect reads x and y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left. Equal pairs make circular corners; topLeftRadius 12 gives a 12-pixel
        // quarter circle.
        float[] radius = new float[8];
        // top left
        radius[0] = radius[1] = topLeftRadius;
        // top right
        radius[2] = radius[3] = topRightRadius;
        // bottom right
        radius[4] = radius[5] = bottomRightRadius;
        // bottom left
        radius[6] = radius[7] = bottomLeftRadius;
        path.addRoundRect(rectF, radius, Path.Direction.CW);
        //区域裁剪
        canvas.clipPath(path, Region.Op.INTERSECT);
        super.onDraw(canvas);
        MethodTracer.exit(110386);
    }
}
