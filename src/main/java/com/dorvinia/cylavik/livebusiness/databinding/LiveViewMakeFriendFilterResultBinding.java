/*
 * Binds the live_view_make_friend_filter_result layout, a FrameLayout root holding a cancel icon
 * and a name text, to typed fields. The inflate overloads inflate detached, optionally add the
 * root to the parent, and pass it to bind. bind finds the two children and throws a
 * NullPointerException naming the first one absent; otherwise it casts the root and builds the
 * holder. Each MethodTracer.enter is matched by an exit with the same number on every return and
 * throw path.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewMakeFriendFilterResultBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final IconFontTextView filterCancel;

    @NonNull
    public final TextView filterName;

    public LiveViewMakeFriendFilterResultBinding(@NonNull FrameLayout rootView,
            @NonNull IconFontTextView filterCancel, @NonNull TextView filterName) {
        this.rootView = rootView;
        this.filterCancel = filterCancel;
        this.filterName = filterName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        MethodTracer.enter(108354);
        FrameLayout frameLayout = this.rootView;
        MethodTracer.exit(108354);
        return frameLayout;
    }

    /**
     * Equivalent to inflate(inflater, null, false): the result has no parent and no parent-derived
     * layout params.
     */
    @NonNull
    public static LiveViewMakeFriendFilterResultBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(108351);
        LiveViewMakeFriendFilterResultBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(108351);
        return inflate;
    }

    @NonNull
    public static LiveViewMakeFriendFilterResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(108352);
        // Inflating with attach set to false and then calling addView lets parent supply layout
        // params while attachment stays under the caller's flag. attachToParent true needs a
        // non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.live_view_make_friend_filter_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveViewMakeFriendFilterResultBinding bind = bind(root);
        MethodTracer.exit(108352);
        return bind;
    }

    @NonNull
    public static LiveViewMakeFriendFilterResultBinding bind(@NonNull View rootView) {
        String missingId;
        MethodTracer.enter(108353);
        // Breaks out with the ID of the first view that is not found.
        missingId:
        {
            IconFontTextView filterCancel = rootView.findViewById(R.id.iconf_filter_cancel);
            if (filterCancel == null) {
                missingId = "iconfFilterCancel";
                break missingId;
            }

            TextView filterName = rootView.findViewById(R.id.iconf_filter_name);
            if (filterName == null) {
                missingId = "iconfFilterName";
                break missingId;
            }

            // The FrameLayout cast happens only after both children are found. A wrong root type
            // with missing children therefore reports the missing ID rather than a
            // ClassCastException.
            LiveViewMakeFriendFilterResultBinding liveViewMakeFriendFilterResultBinding = new LiveViewMakeFriendFilterResultBinding((FrameLayout) rootView, filterCancel,
                    filterName);
            MethodTracer.exit(108353);
            return liveViewMakeFriendFilterResultBinding;
        }
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(108353);
        throw e;
    }
}
