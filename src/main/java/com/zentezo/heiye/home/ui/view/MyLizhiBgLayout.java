/*
 * Paints this linear layout's background in a fixed color resource and, on each size change,
 * repositions several children by index. onSizeChanged centers the children at indexes 2 to 5
 * horizontally if they are TextViews, and index 6 if it is a RelativeLayout, giving each a top
 * margin proportional to the new height. The inherited width and height fields record the last
 * handled size, so the margins are only recomputed when the size really differs.
 */
package com.zentezo.heiye.home.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentezo.heiye.home.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class MyLizhiBgLayout extends BgLinearLayout {
    public MyLizhiBgLayout(Context context) {
        this(context, null);
    }

    public MyLizhiBgLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public MyLizhiBgLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both the inherited stored color and the paint's color are set here, so they stay the
        // same color.
        bgColor = getResources().getColor(R.color.color_ffc341);
        paint.setColor(bgColor);
    }
    
    /**
     * Does nothing when index is at or past the child count or the child is not a TextView. The
     * cast assumes the child's params are LinearLayout.LayoutParams. Null params are replaced by
     * wrap_content ones.
     */
    private void centerTextChild(int index, int topMargin){
        MethodTracer.enter(74224);
        if(getChildCount() > index){
            View childAt = getChildAt(index);
            if (childAt instanceof TextView) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) childAt.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                }
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                layoutParams.topMargin = topMargin;
                // setLayoutParams requests a new layout, so the edited gravity and margin take
                // effect.
                childAt.setLayoutParams(layoutParams);
            }
        }
        MethodTracer.exit(74224);
    }
    
    /**
     * Same steps as centerTextChild, but it acts only when the child at index is a RelativeLayout.
     */
    private void centerRelativeChild(int index, int topMargin){
        MethodTracer.enter(74225);
        if(getChildCount() > index){
            View childAt = getChildAt(index);
            if (childAt instanceof RelativeLayout) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) childAt.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                }
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                layoutParams.topMargin = topMargin;
                childAt.setLayoutParams(layoutParams);
            }
        }
        MethodTracer.exit(74225);
    }
    
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        MethodTracer.enter(74223);
        super.onSizeChanged(w, h, oldw, oldh);
        // Worked example: with h = 1000, index 2 gets 1000 * 30 / 616 = 48.7, truncated by the int
        // cast to 48, and index 3 gets 6.
        if(width != w || height != h){
            updateSize(w, h);
            
            // Top margins scale with the height against a 616 design height
            centerTextChild(2,(int) (h * 30f / 616));
            centerTextChild(3,(int) (h * 4f / 616));
            centerTextChild(4,(int) (h * 24f / 616));
            centerTextChild(5,(int) (h * 8f / 616));
            
            centerRelativeChild(6, (int) (h * 32f / 616));
    
            
            // Recorded after the children are adjusted, so a later call with the same size skips
            // all of this.
            width = w;
            height = h;
        }
        MethodTracer.exit(74223);
    }
}
