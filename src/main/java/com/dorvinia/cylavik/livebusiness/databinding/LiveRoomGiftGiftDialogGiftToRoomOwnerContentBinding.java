/*
 * Holds a ConstraintLayout root in a public mutable field and exposes it through getRoot, wrapped
 * in tracer calls, and through getRootLayout; both return whatever rootView holds at the time of
 * the call.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveRoomGiftGiftDialogGiftToRoomOwnerContentBinding implements ViewBinding {
    public ConstraintLayout rootView;

    @Override
    public View getRoot() {
        MethodTracer.i(18145);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(18145);
        return rootLayout;
    }

    public ConstraintLayout getRootLayout() {
        return rootView;
    }
}
