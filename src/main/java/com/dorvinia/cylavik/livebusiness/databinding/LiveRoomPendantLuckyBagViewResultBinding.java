/*
 * Presents a lucky-bag result view as a view binding whose root is the public resultView field,
 * read inside a traced getRoot.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomPendant.luckyBag.ui.widget.LiveRoomPendantLuckyBagResultView;

public final class LiveRoomPendantLuckyBagViewResultBinding implements ViewBinding {

	/**
	 * Not final and not assigned in this class, so getRoot returns whatever the field holds at
	 * call time, which is null until it is set.
	 */
	public LiveRoomPendantLuckyBagResultView resultView;

	public LiveRoomPendantLuckyBagResultView getResultView() {
        return resultView;
    }

	@Override
	public View getRoot() {
		MethodTracer.i(18733);
		LiveRoomPendantLuckyBagResultView root = getResultView();
		MethodTracer.o(18733);
		return root;
	}
}
