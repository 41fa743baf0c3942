/*
 * Returns a public CardView field as the ViewBinding root through getCardView, with MethodTracer
 * enter and exit calls tagged 107908 around the read. The result is whatever the field holds when
 * getRoot is called.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class CommonVoiceRecordLayoutBinding implements ViewBinding {
    @NonNull
    public CardView cardView;

    @NonNull
    public CardView getCardView() {
        return cardView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(107908);
        CardView view = getCardView();
        MethodTracer.exit(107908);
        return view;
    }

}
