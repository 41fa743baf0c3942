/*
 * Exposes the InfoChangeMoreItemView in rootView as the ViewBinding root; getRoot fetches it
 * through getRootView and widens it to View, between MethodTracer.i and MethodTracer.o calls
 * sharing one number.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.ui.view.InfoChangeMoreItemView;

public final class UserItemConfigInfoEditViewBinding implements ViewBinding {
    @NonNull
    public InfoChangeMoreItemView rootView;

    @NonNull
    public InfoChangeMoreItemView getRootView() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(29437);
        InfoChangeMoreItemView infoChangeMoreItemView = getRootView();
        MethodTracer.o(29437);
        return infoChangeMoreItemView;
    }
}
