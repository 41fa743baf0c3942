/*
 * Exposes a HomeBottomItemView as the root of a view binding. The class has no inflate or bind
 * methods, so the caller must set the view before getRoot is used.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.imageView.HomeBottomItemView;

public final class HomeRoomMainFeedCardFooterItemBinding implements ViewBinding {

    /**
     * This field stays null until a caller assigns it, because nothing in this class sets it.
     * getRoot returns whatever the field holds at the time of the call.
     */
    @NonNull
    public HomeBottomItemView bottomItemView;

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(33150);
        HomeBottomItemView root = getBottomItemView();
        MethodTracer.o(33150);
        return root;
    }

    @NonNull
    public HomeBottomItemView getBottomItemView() {
        return bottomItemView;
    }

}
