/*
 * Binds the online-count layout, whose root must be a FrameLayout, to its row container and count
 * text view. inflate creates the layout against an optional parent and passes the result to bind.
 * bind looks up both children and either returns a binding or throws an exception naming the
 * missing one. getRoot and getRootLayout return the same root frame.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveViewRoomOnlineCountBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final LinearLayoutCompat llOnlineCount;

    @NonNull
    public final TextView tvOnlineCount;

    public LiveViewRoomOnlineCountBinding(@NonNull FrameLayout rootLayout, @NonNull LinearLayoutCompat llOnlineCount, @NonNull TextView tvOnlineCount) {
        this.rootLayout = rootLayout;
        this.llOnlineCount = llOnlineCount;
        this.tvOnlineCount = tvOnlineCount;
    }

    @NonNull
    public static LiveViewRoomOnlineCountBinding bind(@NonNull View view) {
        MethodTracer.i(19304);
        // id is updated before each lookup, so if llOnlineCount is found but tvOnlineCount is not,
        // the exception names tvOnlineCount.
        int id = R.id.llOnlineCount;
        LinearLayoutCompat llOnlineCount = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
        if (llOnlineCount != null) {
            id = R.id.tvOnlineCount;
            TextView tvOnlineCount = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvOnlineCount != null) {
                // The cast assumes the bound view is the layout's FrameLayout root; a view of any
                // other type fails here with a ClassCastException.
                LiveViewRoomOnlineCountBinding liveViewRoomOnlineCountBinding = new LiveViewRoomOnlineCountBinding((FrameLayout) view, llOnlineCount, tvOnlineCount);
                MethodTracer.o(19304);
                return liveViewRoomOnlineCountBinding;
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(19304);
        throw nullPointerException;
    }

    @NonNull
    public static LiveViewRoomOnlineCountBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        MethodTracer.i(19303);
        // Passing false lets a given parent supply layout parameters without attaching the view;
        // it is added only when attachToParent is true, and a non-null viewGroup is needed then.
        View inflate = layoutInflater.inflate(R.layout.live_view_room_online_count, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        LiveViewRoomOnlineCountBinding bind = bind(inflate);
        MethodTracer.o(19303);
        return bind;
    }

    @NonNull
    public final FrameLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        MethodTracer.i(19305);
        // getRoot reads through getRootLayout, so both return the same frame.
        FrameLayout rootLayout = getRootLayout();
        MethodTracer.o(19305);
        return rootLayout;
    }
}
