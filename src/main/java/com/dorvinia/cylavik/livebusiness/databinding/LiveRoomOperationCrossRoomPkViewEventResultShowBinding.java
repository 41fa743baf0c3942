/*
 * Wraps a single ConstraintLayout root and looks up no children. inflate creates the layout
 * unattached, optionally adds it to a parent, and hands the new view to bind, which casts and
 * stores it. getRoot returns that view through getRootLayout. Each method pairs MethodTracer.i
 * with MethodTracer.o before returning or throwing.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomOperationCrossRoomPkViewEventResultShowBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    public LiveRoomOperationCrossRoomPkViewEventResultShowBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootLayout = constraintLayout;
    }

    @NonNull
    public static LiveRoomOperationCrossRoomPkViewEventResultShowBinding bind(@NonNull View view) {
        MethodTracer.i(18441);
        // A null view gives a NullPointerException with the message rootView. A non-null view that
        // is not a ConstraintLayout fails at the cast instead.
        if (view != null) {
            LiveRoomOperationCrossRoomPkViewEventResultShowBinding liveRoomOperationCrossRoomPkViewEventResultShowBinding = new LiveRoomOperationCrossRoomPkViewEventResultShowBinding((ConstraintLayout) view);
            MethodTracer.o(18441);
            return liveRoomOperationCrossRoomPkViewEventResultShowBinding;
        }
        NullPointerException nullPointerException = new NullPointerException("rootView");
        MethodTracer.o(18441);
        throw nullPointerException;
    }

    @NonNull
    public static LiveRoomOperationCrossRoomPkViewEventResultShowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        MethodTracer.i(18440);
        // attachToRoot is false, so viewGroup may be null here; only a true z needs a non-null
        // viewGroup, for addView.
        View inflate = layoutInflater.inflate(R.layout.live_room_operation_cross_room_pk_view_event_result_show, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        LiveRoomOperationCrossRoomPkViewEventResultShowBinding bind = bind(inflate);
        MethodTracer.o(18440);
        return bind;
    }

    /**
     * Returns the same view that getRoot returns.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.i(18442);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(18442);
        return rootLayout;
    }
}
