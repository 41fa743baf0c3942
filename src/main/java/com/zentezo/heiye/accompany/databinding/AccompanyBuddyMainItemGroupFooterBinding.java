/*
 * Presents an AccompanyBuddyMainFooterView as a ViewBinding through getRoot, with no inflate or
 * bind; callers must set the public rootView field.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.buddy.main.ui.widget.AccompanyBuddyMainFooterView;

public final class AccompanyBuddyMainItemGroupFooterBinding implements ViewBinding {
    /**
     * Null until assigned by a caller; getFooterView and getRoot both return its current value.
     */
    public AccompanyBuddyMainFooterView rootView;

    public AccompanyBuddyMainFooterView getFooterView() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(35575);
        AccompanyBuddyMainFooterView root = getFooterView();
        MethodTracer.o(35575);
        return root;
    }

}
