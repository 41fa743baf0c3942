// Stand-in for the face verification SDK's CircleHoleView: a plain view keeping the hole's size, position and background colour (nothing is drawn).
package com.dtf.face.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CircleHoleView extends View {
    private float widthAttr;
    private float heightAttr;
    private float topAttr;
    private int backColor;

    public CircleHoleView(Context context) {
        super(context);
    }

    public CircleHoleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWidthAttr(float width) {
        this.widthAttr = width;
    }

    public void setHeightAttr(float height) {
        this.heightAttr = height;
    }

    public void setTopAttr(float top) {
        this.topAttr = top;
    }

    public void changeBackColor(int color) {
        this.backColor = color;
    }
}
