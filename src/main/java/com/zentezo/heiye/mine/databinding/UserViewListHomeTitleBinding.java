/*
 * Wraps one RelativeLayout as a binding root, held in a public, non-final field that the getter
 * and getRoot both return.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class UserViewListHomeTitleBinding implements ViewBinding {
    @NonNull
    public RelativeLayout homeTitleLayout;

    @NonNull
    public RelativeLayout getHomeTitleLayout() {
        return homeTitleLayout;
    }

    /**
     * getRoot reads the same field through the getter, with matching constants on the tracer's
     * enter and exit.
     */
    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.onMethodEnter(29553);
        View view = getHomeTitleLayout();
        MethodTracer.onMethodExit(29553);
        return view;
    }
}
