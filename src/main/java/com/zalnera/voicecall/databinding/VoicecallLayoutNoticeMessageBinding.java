/*
 * Binds a layout inflated directly into a caller's parent, whose only required child is a
 * RecyclerView, and the parent itself becomes the binding root. inflate rejects a null parent,
 * attaches the layout to it, and bind then finds the RecyclerView by ID or throws.
 */
package com.zalnera.voicecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalnera.voicecall.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class VoicecallLayoutNoticeMessageBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public VoicecallLayoutNoticeMessageBinding(@NonNull View rootView,
            @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static VoicecallLayoutNoticeMessageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.enter(46480);
        if (parent != null) {
            // With a non-null parent this attaches the inflated views to it; the binding then
            // wraps parent, so getRoot returns the caller's own view.
            inflater.inflate(R.layout.voicecall_layout_notice_message, parent);
            VoicecallLayoutNoticeMessageBinding bind = bind(parent);
            MethodTracer.exit(46480);
            return bind;
        }
        NullPointerException nPE = new NullPointerException("parent");
        MethodTracer.exit(46480);
        throw nPE;
    }

    @NonNull
    public static VoicecallLayoutNoticeMessageBinding bind(@NonNull View rootView) {
        MethodTracer.enter(46481);
        // The search covers every descendant of the root, so with a parent as root any matching ID
        // under it can be returned.
        androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        if (recyclerView != null) {
            VoicecallLayoutNoticeMessageBinding voicecallLayoutNoticeMessageBinding = new VoicecallLayoutNoticeMessageBinding(rootView, recyclerView);
            MethodTracer.exit(46481);
            return voicecallLayoutNoticeMessageBinding;
        }
        // Only one view is required, so this message always ends with recyclerView.
        NullPointerException nPE = new NullPointerException("Missing required view with ID: ".concat("recyclerView"));
        MethodTracer.exit(46481);
        throw nPE;
    }
}
