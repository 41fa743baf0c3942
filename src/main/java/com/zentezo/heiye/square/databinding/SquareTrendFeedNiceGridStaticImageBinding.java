/*
 * Exposes a BasicFeedSizeAwareRoundedImageView as a ViewBinding. getRoot returns the public
 * imageView field through its getter, wrapped in tracer enter and exit calls.
 */
package com.zentezo.heiye.square.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.feed.widget.BasicFeedSizeAwareRoundedImageView;

public final class SquareTrendFeedNiceGridStaticImageBinding implements ViewBinding {
    /**
     * The class never assigns this field, so getRoot returns whatever a caller stored here, or
     * null if none was stored.
     */
    public BasicFeedSizeAwareRoundedImageView imageView;

    public BasicFeedSizeAwareRoundedImageView getImageView() {
        return imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.onMethodEnter(38228);
        BasicFeedSizeAwareRoundedImageView basicFeedSizeAwareRoundedImageView = getImageView();
        MethodTracer.onMethodExit(38228);
        return basicFeedSizeAwareRoundedImageView;
    }

}
