/*
 * Presents a LivePopupShadow as a view binding. getRoot reads the public field through getShadow
 * between MethodTracer enter and exit calls and returns it as the root view.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.common.popup.LivePopupShadow;

public final class LivePopupLiveAnnouncedBinding implements ViewBinding {
    /**
     * getRoot returns whatever this holds when it is called, so it must be assigned first.
     */
    public LivePopupShadow shadow;

    public LivePopupShadow getShadow() {
        return shadow;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.onMethodEnter(18075);
        LivePopupShadow result = getShadow();
        MethodTracer.onMethodExit(18075);
        return result;
    }
}
