/*
 * Exposes a ConstraintLayout as a ViewBinding through getRoot, with no inflate or bind; callers
 * must assign the public rootView field themselves.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class AccompanyBuddyMainItemBuddyListInviteCardBinding implements ViewBinding {
    /**
     * Null until a caller assigns it; getRoot returns whatever it holds at the time of the call.
     */
    public ConstraintLayout rootView;

    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(35567);
        ConstraintLayout root = getRootLayout();
        MethodTracer.o(35567);
        return root;
    }

}
