/*
 * Presents a service order item view as a view binding whose root is the public itemView field,
 * returned by a traced getRoot.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomPendant.serviceOrder.ui.widget.LiveRoomPendantServiceOrderItemView;

public final class LiveRoomPendantServiceOrderListItemLayoutBinding implements ViewBinding {

	/**
	 * Mutable and never assigned in this class, so getRoot yields the field's current value, which
	 * is null until something outside sets it.
	 */
	public LiveRoomPendantServiceOrderItemView itemView;

	public LiveRoomPendantServiceOrderItemView getItemView() {
        return itemView;
    }

	@Override
	public View getRoot() {
		MethodTracer.i(18745);
		LiveRoomPendantServiceOrderItemView root = getItemView();
		MethodTracer.o(18745);
		return root;
	}
}
