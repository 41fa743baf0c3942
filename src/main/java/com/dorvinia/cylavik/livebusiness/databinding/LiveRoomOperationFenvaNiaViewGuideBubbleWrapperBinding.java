/*
 * Presents a LiveRoomOperationFenvaNiaGuideBubbleView as a ViewBinding whose root is held in a
 * public, assignable field. The class has no inflate or bind, so rootView stays null until it is
 * set from outside. getRoot returns it through getRootView, wrapped in MethodTracer.i and
 * MethodTracer.o calls.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaGuideBubbleView;

public final class LiveRoomOperationFenvaNiaViewGuideBubbleWrapperBinding implements ViewBinding {
    @NonNull
    public LiveRoomOperationFenvaNiaGuideBubbleView rootView;

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18607);
        LiveRoomOperationFenvaNiaGuideBubbleView root = getRootView();
        MethodTracer.o(18607);
        return root;
    }

    @NonNull
    public LiveRoomOperationFenvaNiaGuideBubbleView getRootView() {
        return this.rootView;
    }
}
