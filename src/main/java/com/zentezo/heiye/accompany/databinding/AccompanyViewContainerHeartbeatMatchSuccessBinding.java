/*
 * Exposes a success-effect view as the root of this binding through a public field. Nothing here
 * inflates or looks it up, so getRootView and getRoot return whatever view was last assigned to
 * successEffectView.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.heartbeatMatch.main.ui.widget.AccompanyHeartbeatMatchMainSuccessEffectView;

public final class AccompanyViewContainerHeartbeatMatchSuccessBinding implements ViewBinding {
    @NonNull
    public AccompanyHeartbeatMatchMainSuccessEffectView getRootView() {
        return successEffectView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(35837);
        AccompanyHeartbeatMatchMainSuccessEffectView rootView = getRootView();
        MethodTracer.o(35837);
        return rootView;
    }

    public AccompanyHeartbeatMatchMainSuccessEffectView successEffectView;
}
