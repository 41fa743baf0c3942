/*
 * Draws barCount vertical bars rising from the bottom edge, each growing and shrinking by one unit
 * per draw like an equalizer. onLayout sets bar heights, paint, scale and stroke width; onDraw
 * draws the bars through drawBars, which then advances their heights with updateBars. Running
 * state is kept in SpectrumAnimManager under the id from getID: attaching to a window enqueues the
 * view, and detaching or a drawing error stops it.
 */
package com.zentezo.hy.basic.ui.widget;

import app.manager.SpectrumAnimManager;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.anim.AnimFun;
import com.zentezo.hy.basic.bean.anim.AnimViewModel;
import com.dorvinia.cylavik.common.R;

public class SpectrumAnimView extends View implements AnimFun {
    /**
     * Reset to (0, 0, width, height) on each layout.
     */
    public Rect bounds;            //自身的大小
    /**
     * Bar heights are in units where maxHeight fills the whole view height; set to 16.5625 on the
     * first layout.
     */
    public float maxHeight;        //最高的线的高度
    public int barCount;            //线的条数
    public float heightScale;        //线的高度与view高度的比例

    /**
     * Null until the first onLayout; then holds one integer unit height per bar.
     */
    public int[] barHeights;        //每条柱的高度

    /**
     * Subtracted from each bar slot's width to get the stroke width, leaving that gap between
     * bars.
     */
    public final float barSpacing = 3;    //线的间距
    public final int animDuration = 530;    //动画时间

    /**
     * Needs at least barCount entries; all start at 0, so every bar first shrinks.
     */
    public int[] barSteps = new int[]{0, 0, 0}; //每一条线的动画，长的变短，短的变长 0变短 1变长

    /**
     * Null until the first layout, which uses it as the marker that setup has run.
     */
    public Paint barPaint = null;        //画笔

    public int rectColor;

    public SpectrumAnimView(Context context) {
        super(context);
        bounds = new Rect();
        barHeights = null;
        barCount = 3;
        barPaint = null;
        rectColor = getResources().getColor(R.color.color_ffffff);
        initView();
    }

    public SpectrumAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bounds = new Rect();
        barHeights = null;
        barCount = 3;
        barPaint = null;
        // 通过TypedArray获取XML中定义的属性集
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SpectrumAnimView, 0, 0);
        try {
            rectColor = a.getColor(R.styleable.SpectrumAnimView_rectColor, getResources().getColor(R.color.color_ffffff));
        } finally {
            // 释放资源
            a.recycle();
        }

        initView();
    }

    /**
     * 改变每一线的长度
     */
    public final void updateBars(final int[] lines, final int[] steps) {
        // Each bar shrinks or grows by 1, then turns at the limits: a bar shrinking to 2 starts
        // growing, and one growing to 17, the first integer at or above 16.5625, starts shrinking.
        // steps must be at least as long as lines.
        for (int i = 0; i < lines.length; i++) {
            if (steps[i] == 0)//变短
            {
                lines[i]--;
            } else//变长
            {
                lines[i]++;
            }
            if (lines[i] <= 2) {
                steps[i] = 1;
            } else if (lines[i] >= maxHeight) {
                steps[i] = 0;
            }

        }
    }

    /**
     * 画这几条线
     */
    public void drawBars(Canvas c) {
        MethodTracer.i(49869);
        if (null == c) {
            MethodTracer.o(49869);
            return;
        }
        try {
            // Each bar is one line of four floats: x and the bottom edge, then x and the bottom
            // minus its scaled height. With width 30 and three bars, slots are 10 wide and x is 5,
            // 15 and 25.
            float[] pts = new float[barCount * 4];
            int avgBarWidth = bounds.width() / barCount;
            int yOffset = bounds.height();
            for (int i = 0; i < barCount; i++) {
                int xOffset = avgBarWidth * i + avgBarWidth / 2;
                pts[i * 4] = xOffset;
                pts[i * 4 + 1] = yOffset;
                pts[i * 4 + 2] = xOffset;
                pts[i * 4 + 3] = yOffset - barHeights[i] * heightScale;
            }
            //画线
            c.drawLines(pts, 0, pts.length, barPaint);
            //修改线长。
            updateBars(barHeights, barSteps);
        } catch (Exception ex) {
            // Any error while drawing, such as barHeights still being null before a layout, stops
            // the animation.
            stop();
            ex.printStackTrace();
        }
        MethodTracer.o(49869);
    }

    public final void initView() {
        MethodTracer.i(49867);
        // Transparent background, so only the bars show.
        setBackgroundColor(Color.TRANSPARENT);
        MethodTracer.o(49867);
    }

    @Override
    public void onDetachedFromWindow() {
        MethodTracer.i(49863);
        stop();
        super.onDetachedFromWindow();
        MethodTracer.o(49863);
    }

    @Override
    public void onAttachedToWindow() {
        MethodTracer.i(49864);
        // Registers with the manager when the view joins a window; onDetachedFromWindow stops it
        // under the same id.
        start();
        super.onAttachedToWindow();
        MethodTracer.o(49864);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodTracer.i(49865);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        MethodTracer.o(49865);
    }

    @Override
    public void onDraw(Canvas canvas) {
        MethodTracer.i(49866);
        super.onDraw(canvas);
        drawBars(canvas);
        MethodTracer.o(49866);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        MethodTracer.i(49868);
        super.onLayout(changed, left, top, right, bottom);
        // Set up the bars and paint on the first layout. Bounds, scale and stroke width follow
        // every layout.
        if (barPaint == null) {
            maxHeight = 16.5625f;
            // Starting heights 16, 8 and 3 after the int casts truncate, so the bars move at
            // different heights.
            barHeights = new int[]{(int) 16.5625f, (int) (16.5625f / 2), 3};
            barPaint = new Paint();
            barPaint.setAntiAlias(true);
            barPaint.setColor(rectColor);
        }
        bounds.set(0, 0, getWidth(), getHeight());
        // Maps maxHeight to the full height: a height of 53 gives 3.2 pixels per unit.
        heightScale = bounds.height() / maxHeight;
        // The slot width uses integer division before barSpacing is subtracted, so width 31 with
        // three bars gives 10 - 3 = 7.
        barPaint.setStrokeWidth(bounds.width() / barCount - barSpacing);
        MethodTracer.o(49868);
    }

    @Override
    public void start() {
        MethodTracer.i(49870);
        AnimViewModel animViewModel = new AnimViewModel();
        animViewModel.isRunning = true;
        animViewModel.view = this;
        // The model is marked running and carries this view; the manager keys it by getID.
        SpectrumAnimManager.getInstance().enqueue(animViewModel, getID());
        MethodTracer.o(49870);
    }

    @Override
    public boolean isRunning() {
        MethodTracer.i(49873);
        boolean isRunning = SpectrumAnimManager.getInstance().isRunning(getID());
        MethodTracer.o(49873);
        return isRunning;
    }

    @Override
    public void stop() {
        MethodTracer.i(49871);
        SpectrumAnimManager.getInstance().stop(getID());
        MethodTracer.o(49871);
    }

    public String getID() {
        MethodTracer.i(49872);
        // Uses the tag's string when a tag is set, otherwise the hash code as a decimal string;
        // views with equal tags share one id in the manager.
        Object tag = getTag();
        if (null != tag) {
            String tagId = tag.toString();
            MethodTracer.o(49872);
            return tagId;
        }
        String hashId = "" + hashCode();
        MethodTracer.o(49872);
        return hashId;
    }
}
