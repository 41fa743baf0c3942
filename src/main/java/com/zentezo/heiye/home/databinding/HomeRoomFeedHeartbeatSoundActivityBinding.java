/*
 * Exposes a heartbeat sound activity's ConstraintLayout as the binding root. getRoot reads it via
 * getActivityLayout, with MethodTracer calls numbered 32954 around the read.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomeRoomFeedHeartbeatSoundActivityBinding implements ViewBinding {

    /**
     * Nothing in this class assigns the field, so callers must set it before the root is used.
     */
    public ConstraintLayout activityLayout;

    public ConstraintLayout getActivityLayout() {
        return this.activityLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        MethodTracer.i(32954);
        ConstraintLayout activityLayout = getActivityLayout();
        MethodTracer.o(32954);
        return activityLayout;
    }
}
