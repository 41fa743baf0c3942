/*
 * Draws divider lines around every cell of a grid after the grid has drawn its children. Each
 * constructor chains to the three-argument one, which builds a stroke paint from a color resource.
 * dispatchDraw then works out the column count from the first child's width and strokes each
 * child's edges, so an edge shared by two cells is drawn only once.
 */
package com.dorvinia.cylavik.activities.profile.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.dorvinia.cylavik.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class DivideLineGridView extends GridView {

    public Paint linePaint;

    public DivideLineGridView(Context context) {
        this(context, null);
    }

    public DivideLineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DivideLineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        MethodTracer.enter(1722);
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(getContext().getResources().getColor(R.color.color_14000000));
        MethodTracer.exit(1722);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        MethodTracer.enter(1724);
        super.dispatchDraw(canvas);
        View childAt = getChildAt(0);
        if (childAt == null) {
            MethodTracer.exit(1724);
            return;
        }
        // Columns per row come from integer division. For example, a 1080-pixel grid with
        // 360-pixel cells gives 3 columns.
        int childNum = getWidth() / childAt.getWidth();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            // Only the first row draws a top edge, because lower rows reuse the bottom edge drawn
            // by the cell above them.
            if (i < childNum) {
                //第一行
                canvas.drawLine(child.getLeft(),child.getTop(),child.getRight(),child.getTop(),linePaint);
            }
            // A cell starts a row when its index is a multiple of the column count, such as index
            // 3 with 3 columns. Only these cells draw a left edge; the others share the right edge
            // of their neighbour.
            if(i%childNum == 0){
                //第一列
                canvas.drawLine(child.getLeft(),child.getTop(),child.getLeft(),child.getBottom(),linePaint);
            }
            // Every cell draws its own right and bottom edges, which closes the grid on all sides.
            canvas.drawLine(child.getRight(),child.getTop(),child.getRight(),child.getBottom(),linePaint);
            canvas.drawLine(child.getLeft(),child.getBottom(),child.getRight(),child.getBottom(),linePaint);
        }
        MethodTracer.exit(1724);
    }

}
