/*
 * Holds a FrameLayout root in a mutable public field and returns it through getRootView and, for
 * the ViewBinding interface, through getRoot.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class UserDialogEditVoiceRecordViewBinding implements ViewBinding {
    public FrameLayout rootView;

    public FrameLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Reads rootView at call time, so the result follows any later assignment to the public
        // field.
        MethodTracer.i(29385);
        FrameLayout frameLayout = getRootView();
        MethodTracer.o(29385);
        return frameLayout;
    }

}
