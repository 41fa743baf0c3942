/*
 * Gives typed access to three required children of a media-display layout: an IconFontTextView
 * with id iftvAddMedia, an image-display widget and a video-display widget. inflate attaches the
 * layout's views straight to a non-null parent and binds against that parent, so getRoot later
 * returns the parent itself. bind resolves the three ids in a fixed order and stops at the first
 * one that is absent, so one call reports at most one missing view. Every return and throw path
 * closes the tracer call with the same number it opened with.
 */
package com.zentezo.heiye.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.square.R;
import com.zentezo.heiye.square.trend.publish.ui.widget.SquareTrendPublishSelectImageDisplayView;
import com.zentezo.heiye.square.trend.publish.ui.widget.SquareTrendPublishSelectVideoDisplayView;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

public final class SquareTrendPublishViewSelectMediaDisplayBinding implements ViewBinding {
    /**
     * Holds whatever view bind searched; when built through inflate this is the caller's parent,
     * not a view taken from the layout.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final IconFontTextView addMediaView;
    @NonNull
    public final SquareTrendPublishSelectImageDisplayView selectImageDisplayView;
    @NonNull
    public final SquareTrendPublishSelectVideoDisplayView selectVideoDisplayView;

    public SquareTrendPublishViewSelectMediaDisplayBinding(@NonNull View rootView, @NonNull IconFontTextView addMediaView, @NonNull SquareTrendPublishSelectImageDisplayView selectImageDisplayView, @NonNull SquareTrendPublishSelectVideoDisplayView selectVideoDisplayView) {
        this.rootView = rootView;
        this.addMediaView = addMediaView;
        this.selectImageDisplayView = selectImageDisplayView;
        this.selectVideoDisplayView = selectVideoDisplayView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SquareTrendPublishViewSelectMediaDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        MethodTracer.i(38345);
        if (parent != null) {
            inflater.inflate(R.layout.square_trend_publish_view_select_media_display, parent);
            SquareTrendPublishViewSelectMediaDisplayBinding bind = bind(parent);
            MethodTracer.o(38345);
            return bind;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.o(38345);
        throw nullPointerException;
    }

    @NonNull
    public static SquareTrendPublishViewSelectMediaDisplayBinding bind(@NonNull View rootView) {
        MethodTracer.i(38346);
        // id is reassigned before each lookup so that on failure it still holds the id that was
        // not found. For example, if iftvAddMedia and selectImageDisplayView resolve but
        // selectVideoDisplayView does not, id equals R.id.selectVideoDisplayView when the
        // exception is built.
        int id = R.id.iftvAddMedia;
        // Each cast assumes the id sits on a view of the declared type; a view of another type
        // raises ClassCastException here rather than the NullPointerException below.
        IconFontTextView iconFontTextView = (IconFontTextView) ViewBindings.findChildViewById(rootView, id);
        if (iconFontTextView != null) {
            id = R.id.selectImageDisplayView;
            SquareTrendPublishSelectImageDisplayView squareTrendPublishSelectImageDisplayView = (SquareTrendPublishSelectImageDisplayView) ViewBindings.findChildViewById(rootView, id);
            if (squareTrendPublishSelectImageDisplayView != null) {
                id = R.id.selectVideoDisplayView;
                SquareTrendPublishSelectVideoDisplayView squareTrendPublishSelectVideoDisplayView = (SquareTrendPublishSelectVideoDisplayView) ViewBindings.findChildViewById(rootView, id);
                if (squareTrendPublishSelectVideoDisplayView != null) {
                    SquareTrendPublishViewSelectMediaDisplayBinding squareTrendPublishViewSelectMediaDisplayBinding = new SquareTrendPublishViewSelectMediaDisplayBinding(rootView, iconFontTextView, squareTrendPublishSelectImageDisplayView, squareTrendPublishSelectVideoDisplayView);
                    MethodTracer.o(38346);
                    return squareTrendPublishViewSelectMediaDisplayBinding;
                }
            }
        }
        // Reached from any of the three failed checks, and it names only the id left in id.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(38346);
        throw nullPointerException;
    }
}
