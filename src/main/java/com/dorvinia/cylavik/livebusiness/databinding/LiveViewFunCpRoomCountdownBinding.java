/*
 * Binds a countdown layout that is merged into a caller-supplied parent, exposing its single
 * TextView child. inflate attaches R.layout.live_view_fun_cp_room_countdown to the parent, then
 * bind searches that parent for tvCountdown. If the view is missing, bind throws a
 * NullPointerException carrying the resource name. Each traced method calls onMethodExit before
 * every return or throw.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveViewFunCpRoomCountdownBinding implements ViewBinding {
    /**
     * Holds the parent passed to inflate, or whatever view a caller gave to bind.
     */
    public final View rootView;

    @NonNull
    public final TextView countdownText;

    public LiveViewFunCpRoomCountdownBinding(@NonNull View rootView,
                                             @NonNull TextView countdownText) {
        this.rootView = rootView;
        this.countdownText = countdownText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveViewFunCpRoomCountdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        MethodTracer.onMethodEnter(19182);
        // No parent means nothing to attach to and no root to bind, so the call fails at once.
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.onMethodExit(19182);
            throw nullPointerException;
        }
        // The views are added to parent, so parent, not the return value, is searched next.
        inflater.inflate(R.layout.live_view_fun_cp_room_countdown, parent);
        LiveViewFunCpRoomCountdownBinding bind = bind(parent);
        MethodTracer.onMethodExit(19182);
        return bind;
    }

    @NonNull
    public static LiveViewFunCpRoomCountdownBinding bind(@NonNull View rootView) {
        MethodTracer.onMethodEnter(19183);
        int id;
        // A null lookup breaks to the shared error code, and id identifies the missing child.
        missingId: {
            id = R.id.tvCountdown;
            TextView countdownText = ViewBindings.findChildViewById(rootView, id);
            if (countdownText == null) {
                break missingId;
            }

            LiveViewFunCpRoomCountdownBinding binding = new LiveViewFunCpRoomCountdownBinding(rootView,
                    countdownText);
            MethodTracer.onMethodExit(19183);
            return binding;
        }

        // The numeric ID becomes its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.onMethodExit(19183);
        throw nullPointerException;
    }
}
