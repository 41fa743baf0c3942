package com.dorvinia.cylavik.commonbusiness.ui.drawable;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Outline of a view as a rectangle of its full size with rounded corners of the given radius (px);
 * with setClipToOutline(true) the view is drawn clipped to it.
 */
public class RoundOutlineProvider extends ViewOutlineProvider {

    private final float radius;

    public RoundOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
