/*
 * Adapts a LiveRoomOperationFenvaNiaRoomToolGuideView to the ViewBinding interface. The view lives
 * in the public, non-final rootView field, which this class never writes, so it reads null until
 * assigned elsewhere. getRoot hands back that field through getRootView, inside MethodTracer.i and
 * MethodTracer.o calls.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaRoomToolGuideView;

public final class LiveRoomOperationFenvaNiaViewRoomToolGuideBubbleWrapperBinding implements ViewBinding {
    @NonNull
    public LiveRoomOperationFenvaNiaRoomToolGuideView rootView;

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18619);
        LiveRoomOperationFenvaNiaRoomToolGuideView root = getRootView();
        MethodTracer.o(18619);
        return root;
    }

    @NonNull
    public LiveRoomOperationFenvaNiaRoomToolGuideView getRootView() {
        return this.rootView;
    }
}
