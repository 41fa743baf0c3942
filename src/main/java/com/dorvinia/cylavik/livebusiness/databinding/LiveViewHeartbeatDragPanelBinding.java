/*
 * Binds a drag panel layout that is merged into a caller-supplied parent, exposing its one
 * LiveHeartBeatFloatView. inflate attaches R.layout.live_view_heartbeat_drag_panel to the parent
 * and hands the parent to bind. bind looks up liveHeartBeatFloatView and throws a
 * NullPointerException with the resource name when it is absent. Every traced method calls
 * onMethodExit before each return or throw.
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
import com.zentezo.hy.live.component.roomPendant.ui.widget.LiveHeartBeatFloatView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveViewHeartbeatDragPanelBinding implements ViewBinding {
    /**
     * Holds the parent given to inflate, or the view a caller passed to bind.
     */
    public final View rootView;

    @NonNull
    public final LiveHeartBeatFloatView heartBeatFloatView;

    public LiveViewHeartbeatDragPanelBinding(@NonNull View rootView,
                                             @NonNull LiveHeartBeatFloatView heartBeatFloatView) {
        this.rootView = rootView;
        this.heartBeatFloatView = heartBeatFloatView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveViewHeartbeatDragPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        MethodTracer.onMethodEnter(19198);
        // A parent is required because the layout's views are merged into it and it then serves as
        // the binding root.
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.onMethodExit(19198);
            throw nullPointerException;
        }
        // The inflated views join parent, so the returned view is ignored and parent is searched.
        inflater.inflate(R.layout.live_view_heartbeat_drag_panel, parent);
        LiveViewHeartbeatDragPanelBinding bind = bind(parent);
        MethodTracer.onMethodExit(19198);
        return bind;
    }

    @NonNull
    public static LiveViewHeartbeatDragPanelBinding bind(@NonNull View rootView) {
        MethodTracer.onMethodEnter(19199);
        int id;
        // A missing child breaks out to the error code below, with id left at the ID that failed.
        missingId: {
            id = R.id.liveHeartBeatFloatView;
            LiveHeartBeatFloatView heartBeatFloatView = ViewBindings.findChildViewById(rootView, id);
            if (heartBeatFloatView == null) {
                break missingId;
            }

            LiveViewHeartbeatDragPanelBinding binding = new LiveViewHeartbeatDragPanelBinding(rootView,
                    heartBeatFloatView);
            MethodTracer.onMethodExit(19199);
            return binding;
        }

        // The resource name of the failed ID goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.onMethodExit(19199);
        throw nullPointerException;
    }
}
