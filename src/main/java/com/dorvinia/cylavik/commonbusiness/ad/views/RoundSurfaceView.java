/*
 * Draws a SurfaceView with rounded corners, using a radius read once from a dimension resource at
 * construction. Each draw call reapplies the clipping before handing off to SurfaceView's own
 * drawing. Newer platforms clip through the view outline, and older ones through a
 * rounded-rectangle canvas clip.
 */
package com.dorvinia.cylavik.commonbusiness.ad.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.dorvinia.cylavik.commonbusiness.R;
import com.zentezo.hy.common.ui.widget.RoundOutlineProvider;
import app.common.Logger2;

/**
 * 功能描述: 自定义SurfaceView 实现支持圆角
 * 5.0之前使用裁切 clipPath，5.0及以上使用 setClipToOutline
 */
public class RoundSurfaceView extends SurfaceView {

	/**
	 * Reused across draws and reset each time so old rectangles do not accumulate.
	 */
	private Path clipPath;
	private int  radius;

	public RoundSurfaceView(Context context) {
		super(context);
		init();
	}

	public RoundSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public RoundSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}


	private void init() {
		radius = getResources().getDimensionPixelSize(R.dimen.splash_video_radius);
		clipPath = new Path();
	}

	@Override
	public void draw(Canvas canvas) {
		Logger2.debug("------surface draw----this.getWidth()=%s, this.getHeight()=%s", this.getWidth(), this.getHeight());
		Logger2.debug("------surface draw----Build.VERSION.SDK_INT=%s", Build.VERSION.SDK_INT);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// A new provider is set on every draw, and the outline clips the surface content to
			// the rounded shape.
			setOutlineProvider(new RoundOutlineProvider(radius));
			setClipToOutline(true);
		} else {
			try {
				// Rebuilt from the current size on every draw so the clip follows layout changes.
				RectF rectF = new RectF(0, 0, this.getWidth(), this.getHeight());
				clipPath.reset();
				clipPath.addRoundRect(rectF, radius, radius, Path.Direction.CCW);
				canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
				// REPLACE discards any clip the caller set and keeps only the rounded path.
				canvas.clipPath(clipPath, Region.Op.REPLACE);
			} catch (Exception e) {
				Logger2.error(e);
			}
		}
		// Runs after the clip is set so the content stays inside the rounded corners.
		super.draw(canvas);
	}
}
