/*
 * Supplies a new LiveFunDoMomentIemView, created with the parent's context, as the item view for
 * LiveItemBinder.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveFunDoMomentIemView;

import live.ui.LiveItemBinder;

public class MomentProvider extends LiveItemBinder {

    public LiveFunDoMomentIemView createMomentView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.i(16345);
        // Uses the parent's context; the inflater itself is not used.
        final LiveFunDoMomentIemView moment = new LiveFunDoMomentIemView(parent.getContext());
        MethodTracer.o(16345);
        return moment;
    }

    @NonNull
    @Override
    public View createItemView(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        MethodTracer.i(16346);
        View view = createMomentView(layoutInflater, viewGroup);
        MethodTracer.o(16346);
        return view;
    }
}
