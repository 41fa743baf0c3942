/*
 * Binds the tab icon, the redpoint view and the tab name of the handle pop tab layout to final
 * fields. inflate adds the layout directly into the required parent and binds from that parent, so
 * the parent becomes the root. bind checks the three ids in a fixed order and throws a
 * NullPointerException naming the first one missing.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewHandlePopTabLayoutBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final ImageView ivTabImage;
    @NonNull
    public final View redpoint;
    @NonNull
    public final TextView tvTabName;

    /**
     * Assigns the references unchecked; only bind guarantees they are non-null.
     */
    public LiveViewHandlePopTabLayoutBinding(@NonNull View rootView, @NonNull ImageView ivTabImage,
            @NonNull View redpoint, @NonNull TextView tvTabName) {
        this.rootView = rootView;
        this.ivTabImage = ivTabImage;
        this.redpoint = redpoint;
        this.tvTabName = tvTabName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveViewHandlePopTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        MethodTracer.begin(69658);
        // A null parent is rejected before inflating, with the tracer block closed first.
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.end(69658);
            throw nullPointerException;
        } else {
            // The two-argument inflate attaches the views to parent and returns it, so the return
            // value is unused and bind searches from parent.
            inflater.inflate(R.layout.live_view_handle_pop_tab_layout, parent);
            LiveViewHandlePopTabLayoutBinding bind = bind(parent);
            MethodTracer.end(69658);
            return bind;
        }
    }

    @NonNull
    public static LiveViewHandlePopTabLayoutBinding bind(@NonNull View rootView) {
        MethodTracer.begin(69660);
        ImageView imageView = (ImageView) rootView.findViewById(R.id.iv_tab_image);
        String missingId;
        if (imageView != null) {
            // Taken as a plain View with no cast, so any view type carrying the redpoint id
            // satisfies the lookup.
            View findViewById = rootView.findViewById(R.id.redpoint);
            if (findViewById != null) {
                TextView textView = (TextView) rootView.findViewById(R.id.tv_tab_name);
                if (textView != null) {
                    LiveViewHandlePopTabLayoutBinding liveViewHandlePopTabLayoutBinding = new LiveViewHandlePopTabLayoutBinding(rootView, imageView, findViewById, textView);
                    MethodTracer.end(69660);
                    return liveViewHandlePopTabLayoutBinding;
                }
                missingId = "tvTabName";
            } else {
                missingId = "redpoint";
            }
        } else {
            // Example: a tree lacking iv_tab_image fails at this first lookup and reports
            // "ivTabImage", even if redpoint and tv_tab_name are present.
            missingId = "ivTabImage";
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.end(69660);
        throw nullPointerException;
    }
}
