/*
 * Exposes one LinearLayout as a ViewBinding root without any bind or inflate step; getRoot returns
 * whatever the public layout field holds at call time, through getLayout and paired MethodTracer
 * calls.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveRoomOperationCrossRoomPkTimeSelectItemProviderBinding implements ViewBinding {

    @NonNull
    public LinearLayout layout;

    @NonNull
    public LinearLayout getLayout() {
        return this.layout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.i(18438);
        LinearLayout layout = getLayout();
        MethodTracer.o(18438);
        return layout;
    }
}
