/*
 * A SurfaceView whose drawing is clipped to a rounded outline whose corner radius is read from a
 * dimension resource. The radius is loaded once in every constructor, and each draw call installs
 * a new outline provider built from it and turns on outline clipping before drawing normally.
 */
package com.zentezo.hy.common.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.commonbusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;

public class RoundSurfaceView extends SurfaceView {

    public Path path;
    public int cornerRadius;

    public RoundSurfaceView(Context context) {
        super(context);
        initRadiusAndPath();
    }

    public RoundSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRadiusAndPath();
    }

    public RoundSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRadiusAndPath();
    }

    public final void initRadiusAndPath() {
        MethodTracer.i(45076);
        cornerRadius = getResources().getDimensionPixelSize(R.dimen.splash_video_radius);
        path = new Path();
        MethodTracer.o(45076);
    }

    @Override
    public void draw(Canvas canvas) {
        MethodTracer.i(45077);
        Logz.d("------surface draw----this.getWidth()=%s, this.getHeight()=%s", getWidth(), getHeight());
        Logz.d("------surface draw----Build.VERSION.SDK_INT=%s", Build.VERSION.SDK_INT);
        // A new provider is installed on every draw, so a changed cornerRadius takes effect at the
        // next draw.
        setOutlineProvider(new RoundOutlineProvider(cornerRadius));
        setClipToOutline(true);
        super.draw(canvas);
        MethodTracer.o(45077);
    }
}
