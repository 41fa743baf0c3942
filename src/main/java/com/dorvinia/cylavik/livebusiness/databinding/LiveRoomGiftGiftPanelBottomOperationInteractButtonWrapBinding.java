/*
 * Binds the interact button wrapper, a LinearLayout root with a selected-people TextView, from a
 * view that is already inflated. bind finds the text view below the root and builds the binding,
 * or throws a NullPointerException naming tvSelectedPeople. getRoot returns the root through
 * getRootLayout inside tracer calls.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomGiftGiftPanelBottomOperationInteractButtonWrapBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView selectedPeopleText;

    public LiveRoomGiftGiftPanelBottomOperationInteractButtonWrapBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSelectedPeople) {
        this.rootView = rootView;
        // selectedPeopleText holds the view with the ID tvSelectedPeople.
        this.selectedPeopleText = tvSelectedPeople;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18153);
        LinearLayout rootLayout = getRootLayout();
        MethodTracer.o(18153);
        return rootLayout;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static LiveRoomGiftGiftPanelBottomOperationInteractButtonWrapBinding bind(@NonNull View rootView) {
        MethodTracer.i(18152);
        int id = R.id.tvSelectedPeople;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSelectedPeople);
        if (textView != null) {
            LiveRoomGiftGiftPanelBottomOperationInteractButtonWrapBinding binding =
                    new LiveRoomGiftGiftPanelBottomOperationInteractButtonWrapBinding((LinearLayout) rootView, textView);
            MethodTracer.o(18152);
            return binding;
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
        MethodTracer.o(18152);
        throw nullPointerException;
    }
}
