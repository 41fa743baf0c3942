/*
 * Binds the expandable trend content block: a FrameLayout root holding the content text, plus an
 * expand row made of a container, an icon-font view and a text label. inflate creates the layout
 * detached from parent, optionally adds it to parent, then passes the new root to bind. bind looks
 * up the four children in order and throws with the first missing id. getRoot and getRootLayout
 * return the same FrameLayout, typed once as View and once as FrameLayout.
 */
package com.zentezo.heiye.square.databinding;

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
import com.zentezo.heiye.square.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

public final class SquareTrendFeedTrendContentExpandViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final IconFontTextView iconExpand;

    @NonNull
    public final LinearLayoutCompat llExpand;

    @NonNull
    public final TextView tvExpand;

    @NonNull
    public final TextView tvTrendContent;

    public SquareTrendFeedTrendContentExpandViewBinding(@NonNull FrameLayout rootView,
                                                         @NonNull IconFontTextView iconExpand, @NonNull LinearLayoutCompat llExpand,
                                                         @NonNull TextView tvExpand, @NonNull TextView tvTrendContent) {
        this.rootView = rootView;
        this.iconExpand = iconExpand;
        this.llExpand = llExpand;
        this.tvExpand = tvExpand;
        this.tvTrendContent = tvTrendContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(38262);
        FrameLayout rv = getRootLayout();
        MethodTracer.o(38262);
        return rv;
    }

    /**
     * This returns the same object as getRoot, typed as FrameLayout so callers need no cast.
     */
    @NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static SquareTrendFeedTrendContentExpandViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(38260);
        // When parent is non-null, inflating with attachToRoot false still lets parent supply
        // layout params for the root, while the decision to attach is left to attachToParent.
        View root = inflater.inflate(
                R.layout.square_trend_feed_trend_content_expand_view, parent, false);
        // When attachToParent is false, the root stays unattached. bind still works on it because
        // the lookups start from root, not from parent.
        if (attachToParent) {
            parent.addView(root);
        }
        SquareTrendFeedTrendContentExpandViewBinding bind = bind(root);
        MethodTracer.o(38260);
        return bind;
    }

    @NonNull
    public static SquareTrendFeedTrendContentExpandViewBinding bind(@NonNull View rootView) {
        MethodTracer.i(38261);
        // Stops at the first missing view; id then holds its resource id.
        int id;
        missingId:
        {
            // Order decides only which id the error names. If both iconExpand and tvExpand are
            // absent, the message names iconExpand because it is checked first.
            id = R.id.iconExpand;
            IconFontTextView iconExpand = ViewBindings.findChildViewById(rootView, id);
            if (iconExpand == null) {
                break missingId;
            }

            id = R.id.llExpand;
            LinearLayoutCompat llExpand = ViewBindings.findChildViewById(rootView, id);
            if (llExpand == null) {
                break missingId;
            }

            id = R.id.tvExpand;
            TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
            if (tvExpand == null) {
                break missingId;
            }

            id = R.id.tvTrendContent;
            TextView tvTrendContent = ViewBindings.findChildViewById(rootView, id);
            if (tvTrendContent == null) {
                break missingId;
            }

            SquareTrendFeedTrendContentExpandViewBinding binding =
                    new SquareTrendFeedTrendContentExpandViewBinding((FrameLayout) rootView,
                            iconExpand, llExpand, tvExpand, tvTrendContent);
            MethodTracer.o(38261);
            return binding;
        }
        // getResourceName expands the failing id into a full name of the form package:id/entry for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(38261);
        throw nullPointerException;
    }
}
