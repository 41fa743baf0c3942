/*
 * Binds a card item whose root is a HomeRoomFeedActivityResourceCardItemView. getRoot returns that
 * view through getItemView, bracketed by MethodTracer calls numbered 32932.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.room.feed.activityResource.ui.adapter.widget.HomeRoomFeedActivityResourceCardItemView;

public final class HomeRoomFeedActivityResourceCardItemProviderBinding implements ViewBinding {

    /**
     * The field is public and is set by callers. getItemView and getRoot both return it unchanged,
     * and both return null while it is unset.
     */
    public HomeRoomFeedActivityResourceCardItemView rootView;

    public HomeRoomFeedActivityResourceCardItemView getItemView() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        MethodTracer.i(32932);
        HomeRoomFeedActivityResourceCardItemView itemView = getItemView();
        MethodTracer.o(32932);
        return itemView;
    }
}
