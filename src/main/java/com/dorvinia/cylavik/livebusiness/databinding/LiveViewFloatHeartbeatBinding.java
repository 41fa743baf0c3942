/*
 * Binds a heartbeat float layout that is merged directly into a caller-supplied parent, and
 * exposes its one HYEffectView child. inflate attaches R.layout.live_view_float_heartbeat to the
 * parent and passes that parent to bind. bind finds the effect view by ID and throws a
 * NullPointerException naming the missing resource if the lookup fails. Every traced method calls
 * onMethodExit before each return or throw, matching its onMethodEnter.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveViewFloatHeartbeatBinding implements ViewBinding {
    /**
     * After inflate this is the parent view group, not a view created from the layout.
     */
    public final View rootView;

    @NonNull
    public final HYEffectView heartBeatInviteEffectView;

    public LiveViewFloatHeartbeatBinding(@NonNull View rootView,
                                         @NonNull HYEffectView heartBeatInviteEffectView) {
        this.rootView = rootView;
        this.heartBeatInviteEffectView = heartBeatInviteEffectView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveViewFloatHeartbeatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        MethodTracer.onMethodEnter(19172);
        // The parent is required because the layout's views are added to it and it then becomes
        // the binding root.
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.onMethodExit(19172);
            throw nullPointerException;
        }
        // The two-argument inflate attaches to parent, so the returned view is ignored and parent
        // is what bind searches.
        inflater.inflate(R.layout.live_view_float_heartbeat, parent);
        LiveViewFloatHeartbeatBinding bind = bind(parent);
        MethodTracer.onMethodExit(19172);
        return bind;
    }

    @NonNull
    public static LiveViewFloatHeartbeatBinding bind(@NonNull View rootView) {
        MethodTracer.onMethodEnter(19173);
        int id;
        // Any failed lookup breaks out of this block to the error code below, with id still
        // holding the ID that was not found.
        missingId: {
            id = R.id.effectViewHeartBeatInvite;
            HYEffectView heartBeatInviteEffectView = ViewBindings.findChildViewById(rootView, id);
            if (heartBeatInviteEffectView == null) {
                break missingId;
            }

            LiveViewFloatHeartbeatBinding binding = new LiveViewFloatHeartbeatBinding(rootView,
                    heartBeatInviteEffectView);
            MethodTracer.onMethodExit(19173);
            return binding;
        }
        // Converts the numeric ID to its resource name so the message says which child is absent.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.onMethodExit(19173);
        throw nullPointerException;
    }

}
