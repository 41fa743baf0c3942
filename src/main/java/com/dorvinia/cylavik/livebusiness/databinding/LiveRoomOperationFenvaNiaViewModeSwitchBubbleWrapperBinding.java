/*
 * Lets a LiveRoomOperationFenvaNiaSwitchBubbleView serve as a ViewBinding root. rootView is public
 * and mutable, and no code here assigns it, so it is null until a caller stores the view. getRoot
 * then returns that same object via getRootView, between paired MethodTracer calls.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaSwitchBubbleView;

public final class LiveRoomOperationFenvaNiaViewModeSwitchBubbleWrapperBinding implements ViewBinding {
    @NonNull
    public LiveRoomOperationFenvaNiaSwitchBubbleView rootView;

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18611);
        LiveRoomOperationFenvaNiaSwitchBubbleView root = getRootView();
        MethodTracer.o(18611);
        return root;
    }

    @NonNull
    public LiveRoomOperationFenvaNiaSwitchBubbleView getRootView() {
        return this.rootView;
    }
}
