/*
 * Binds the list empty-state layout: a LinearLayout root with an icon-font glyph and a description
 * text. inflate, with or without a parent, inflates detached, optionally attaches, and passes the
 * root to bind. bind finds both children or throws a NullPointerException naming the first one
 * missing.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewListEmptyLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final IconFontTextView icon;
    @NonNull
    public final TextView description;

    /**
     * No checks here; bind is the route that confirms both views exist.
     */
    public LiveViewListEmptyLayoutBinding(@NonNull LinearLayout rootView, @NonNull IconFontTextView icon,
                                           @NonNull TextView description) {
        this.rootView = rootView;
        this.icon = icon;
        this.description = description;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        MethodTracer.enter(111298);
        LinearLayout rootView_ = rootView;
        MethodTracer.exit(111298);
        return rootView_;
    }

    @NonNull
    public static LiveViewListEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(111295);
        LiveViewListEmptyLayoutBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(111295);
        return inflate;
    }


    @NonNull
    public static LiveViewListEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        MethodTracer.enter(111296);
        View inflate = inflater.inflate(R.layout.live_view_list_empty_layout, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        LiveViewListEmptyLayoutBinding bind = bind(inflate);
        MethodTracer.exit(111296);
        return bind;
    }


    @NonNull
    public static LiveViewListEmptyLayoutBinding bind(@NonNull View rootView) {
        String missingId;
        MethodTracer.enter(111297);
        IconFontTextView iconFontTextView = rootView.findViewById(R.id.itv_list_empty_icon);
        if (iconFontTextView != null) {
            TextView textView = rootView.findViewById(R.id.tv_list_empty_description);
            if (textView != null) {
                LiveViewListEmptyLayoutBinding liveViewListEmptyLayoutBinding = new LiveViewListEmptyLayoutBinding((LinearLayout) rootView, iconFontTextView, textView);
                MethodTracer.exit(111297);
                return liveViewListEmptyLayoutBinding;
            }
            missingId = "tvListEmptyDescription";
        } else {
            missingId = "itvListEmptyIcon";
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(111297);
        throw nullPointerException;
    }
}
