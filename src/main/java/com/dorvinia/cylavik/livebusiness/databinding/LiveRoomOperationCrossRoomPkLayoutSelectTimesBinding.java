/*
 * Holds the list and next-step text views of one layout after checking that both exist. inflate
 * places the layout's views into a given parent and binds that parent, which then serves as the
 * root. bind looks up the list first and the text view second, and throws on the first one that is
 * absent. Every path through bind and inflate calls MethodTracer.o before it returns or throws.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomOperationCrossRoomPkLayoutSelectTimesBinding implements ViewBinding {

    @NonNull
    public final RecyclerView ryPkTime;

    /**
     * The view passed to bind, so after inflate it is the caller's parent.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView tvNextStep;

    public LiveRoomOperationCrossRoomPkLayoutSelectTimesBinding(@NonNull View view, @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        this.rootView = view;
        this.ryPkTime = recyclerView;
        this.tvNextStep = textView;
    }

    @NonNull
    public static LiveRoomOperationCrossRoomPkLayoutSelectTimesBinding bind(@NonNull View view) {
        MethodTracer.i(18426);
        // i always holds the id of the lookup just made, so the exception below names whichever of
        // the two ids was not found first.
        int i = R.id.ryPkTime;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            i = R.id.tvNextStep;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                LiveRoomOperationCrossRoomPkLayoutSelectTimesBinding liveRoomOperationCrossRoomPkLayoutSelectTimesBinding = new LiveRoomOperationCrossRoomPkLayoutSelectTimesBinding(view, recyclerView, textView);
                MethodTracer.o(18426);
                return liveRoomOperationCrossRoomPkLayoutSelectTimesBinding;
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        MethodTracer.o(18426);
        throw nullPointerException;
    }

    @NonNull
    public static LiveRoomOperationCrossRoomPkLayoutSelectTimesBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        MethodTracer.i(18425);
        // A null parent ends here with a NullPointerException whose message is parent, and nothing
        // is inflated.
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.live_room_operation_cross_room_pk_layout_select_times, viewGroup);
            // Binding the parent makes it the root that getRoot returns.
            LiveRoomOperationCrossRoomPkLayoutSelectTimesBinding bind = bind(viewGroup);
            MethodTracer.o(18425);
            return bind;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.o(18425);
        throw nullPointerException;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
