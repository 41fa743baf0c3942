/*
 * Exposes a heartbeat sound fragment's ConstraintLayout as the binding root. getRoot reads it
 * through getFragmentLayout, bracketed by MethodTracer calls numbered 32962.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomeRoomFeedHeartbeatSoundFragmentBinding implements ViewBinding {

    /**
     * Assigned only by callers, since this class never sets it. getRoot returns null until then.
     */
    public ConstraintLayout fragmentLayout;

    public ConstraintLayout getFragmentLayout() {
        return this.fragmentLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        MethodTracer.i(32962);
        ConstraintLayout fragmentLayout = getFragmentLayout();
        MethodTracer.o(32962);
        return fragmentLayout;
    }
}
