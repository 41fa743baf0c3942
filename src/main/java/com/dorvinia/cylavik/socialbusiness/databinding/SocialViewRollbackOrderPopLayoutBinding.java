/*
 * Binds the rollback order popup layout, a FrameLayout root holding one title TextView. The
 * inflate methods build the tree, optionally attach it, and call bind. bind finds the title, casts
 * the root and returns the holder, or throws NullPointerException naming "tvRollbackOrderTitle".
 * Each method except the constructor closes its MethodTracer span on both the return and the throw
 * path.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialViewRollbackOrderPopLayoutBinding implements ViewBinding {
    /**
     * Popup root returned by getRoot.
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * The only child the binding requires; its absence makes bind fail.
     */
    @NonNull
    public final TextView tvRollbackOrderTitle;

    public SocialViewRollbackOrderPopLayoutBinding(
            @NonNull FrameLayout rootView,
            @NonNull TextView tvRollbackOrderTitle) {
        this.rootView = rootView;
        this.tvRollbackOrderTitle = tvRollbackOrderTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        MethodTracer.begin(113774);
        FrameLayout frameLayout = rootView;
        MethodTracer.end(113774);
        return frameLayout;
    }

    @NonNull
    public static SocialViewRollbackOrderPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.begin(113771);
        // Inflates detached, with no parent to supply layout params.
        SocialViewRollbackOrderPopLayoutBinding inflate = inflate(inflater, null, false);
        MethodTracer.end(113771);
        return inflate;
    }

    @NonNull
    public static SocialViewRollbackOrderPopLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.begin(113772);
        // Inflating with attach false keeps root as the FrameLayout itself, which the later cast
        // depends on. The parent is added to by hand when attachToParent is true, and it must not
        // be null then.
        View root = inflater.inflate(R.layout.social_view_rollback_order_pop_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        SocialViewRollbackOrderPopLayoutBinding bind = bind(root);
        MethodTracer.end(113772);
        return bind;
    }

    @NonNull
    public static SocialViewRollbackOrderPopLayoutBinding bind(@NonNull View rootView) {
        MethodTracer.begin(113773);
        String missingId;
        // With a single child, missingId never changes, so any failure names this view.
        missingId = "tvRollbackOrderTitle";
        TextView tvRollbackOrderTitle = rootView.findViewById(R.id.tv_rollback_order_title);
        if (tvRollbackOrderTitle != null) {
            // The cast throws ClassCastException if the root is not a FrameLayout.
            SocialViewRollbackOrderPopLayoutBinding socialViewRollbackOrderPopLayoutBinding = new SocialViewRollbackOrderPopLayoutBinding((FrameLayout) rootView, tvRollbackOrderTitle);
            MethodTracer.end(113773);
            return socialViewRollbackOrderPopLayoutBinding;
        } else {
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
            MethodTracer.end(113773);
            throw nullPointerException;
        }
    }
}
