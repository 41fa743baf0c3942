/*
 * Binds live_view_red_packet by inflating it into a required parent and treating that parent as
 * the root, and exposes the single name TextView. bind looks the TextView up by ID and throws
 * NullPointerException naming liveRedPacketName if it is missing.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewRedPacketBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView liveRedPacketName;

    public LiveViewRedPacketBinding(@NonNull View rootView, @NonNull TextView liveRedPacketName) {
        this.rootView = rootView;
        this.liveRedPacketName = liveRedPacketName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveViewRedPacketBinding inflate(@NonNull LayoutInflater inflater,
                                                   @NonNull ViewGroup parent) {
        MethodTracer.enter(104552);
        // Runtime guard, since @NonNull is not checked when the code runs. It throws before
        // inflating, so parent is left unchanged.
        if (parent == null) {
            NullPointerException e = new NullPointerException("parent");
            MethodTracer.exit(104552);
            throw e;
        }
        // Attaches the content to parent. bind then receives parent itself, so getRoot returns the
        // caller's own container.
        inflater.inflate(R.layout.live_view_red_packet, parent);
        LiveViewRedPacketBinding binding = bind(parent);
        MethodTracer.exit(104552);
        return binding;
    }

    @NonNull
    public static LiveViewRedPacketBinding bind(@NonNull View rootView) {
        MethodTracer.enter(104553);
        TextView liveRedPacketName = (TextView) rootView.findViewById(R.id.live_red_packet_name);
        if (liveRedPacketName == null) {
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: "
                    .concat("liveRedPacketName"));
            MethodTracer.exit(104553);
            throw nullPointerException;
        }

        // rootView is not cast, so bind accepts any view that contains a TextView under
        // live_red_packet_name.
        LiveViewRedPacketBinding binding = new LiveViewRedPacketBinding(rootView, liveRedPacketName);
        MethodTracer.exit(104553);
        return binding;
    }
}
