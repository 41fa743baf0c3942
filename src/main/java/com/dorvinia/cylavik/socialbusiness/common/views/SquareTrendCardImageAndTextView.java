/*
 * Keeps every behaviour of SocialTrendCardImageAndTextView but inflates
 * view_trend_square_image_and_text as its layout.
 */
package com.dorvinia.cylavik.socialbusiness.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dorvinia.cylavik.socialbusiness.R;

/**
 * 广场动态流的文字多图布局
 */
public class SquareTrendCardImageAndTextView extends SocialTrendCardImageAndTextView {

    public SquareTrendCardImageAndTextView(Context context) {
        super(context);
    }

    public SquareTrendCardImageAndTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called from the parent constructor through initViews, so this layout must contain the view
     * ids the parent looks up.
     */
    @Override
    protected void inflateLayout() {
        RelativeLayout.inflate(getContext(), R.layout.view_trend_square_image_and_text, this);
    }
}
