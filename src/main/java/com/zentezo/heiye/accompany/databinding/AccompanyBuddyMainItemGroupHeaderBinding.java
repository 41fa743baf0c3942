/*
 * Presents an AccompanyBuddyMainHeaderView as a ViewBinding through getRoot, with no inflate or
 * bind; callers must set the public rootView field.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.buddy.main.ui.widget.AccompanyBuddyMainHeaderView;

public final class AccompanyBuddyMainItemGroupHeaderBinding implements ViewBinding {
    /**
     * Null until assigned by a caller; getHeaderView and getRoot both return its current value.
     */
    public AccompanyBuddyMainHeaderView rootView;

    public AccompanyBuddyMainHeaderView getHeaderView() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(35579);
        AccompanyBuddyMainHeaderView root = getHeaderView();
        MethodTracer.o(35579);
        return root;
    }

}
