/*
 * Presents a service order panel view as a view binding whose root is the public panelView field,
 * returned by a traced getRoot.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomPendant.serviceOrder.ui.widget.LiveRoomPendantServiceOrderPanelView;

public final class LiveRoomPendantServiceOrderPanelLayoutBinding implements ViewBinding {

	/**
	 * Public, not final and never set in this class, so getRoot returns whatever value the field
	 * holds, which is null by default.
	 */
	public LiveRoomPendantServiceOrderPanelView panelView;

	public LiveRoomPendantServiceOrderPanelView getPanelView() {
        return panelView;
    }

	@Override
	public View getRoot() {
		MethodTracer.i(18753);
		LiveRoomPendantServiceOrderPanelView root = getPanelView();
		MethodTracer.o(18753);
		return root;
	}
}
