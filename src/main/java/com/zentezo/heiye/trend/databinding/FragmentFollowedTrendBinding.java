/*
 * Binds the fragment_followed_trend layout: a FrameLayout root with an inner FrameLayout, a
 * RecyclerView, and an empty-state LinearLayout holding a tips text and a button-like text.
 * inflate produces the tree and hands it to bind. bind checks five ids one after another and
 * either returns the filled binding or throws a NullPointerException for the first absent one.
 * Every method wraps its work in MethodTracer enter and exit calls with one integer.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class FragmentFollowedTrendBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Looked up by R.id.fl_root, the same id used in the other layouts. It is a FrameLayout like
     * rootView, and it is the root itself if the root carries that id.
     */
    @NonNull
    public final FrameLayout flRoot;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvEmptyTips;

    @NonNull
    public final TextView tvFollowEmptyBtn;

    /**
     * Plain assignment with no validation; bind is the path that checks every view first.
     */
    public FragmentFollowedTrendBinding(@NonNull FrameLayout rootView,
                                        @NonNull FrameLayout flRoot,
                                        @NonNull LinearLayout llEmpty,
                                        @NonNull RecyclerView recyclerView,
                                        @NonNull TextView tvEmptyTips,
                                        @NonNull TextView tvFollowEmptyBtn) {
        this.rootView = rootView;
        this.flRoot = flRoot;
        this.llEmpty = llEmpty;
        this.recyclerView = recyclerView;
        this.tvEmptyTips = tvEmptyTips;
        this.tvFollowEmptyBtn = tvFollowEmptyBtn;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        MethodTracer.enter(60715);
        FrameLayout root = rootView;
        MethodTracer.exit(60715);
        return root;
    }

    @NonNull
    public static FragmentFollowedTrendBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(60710);
        FragmentFollowedTrendBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(60710);
        return inflate;
    }

    @NonNull
    public static FragmentFollowedTrendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(60711);
        // The parent is used only for layout params and is never attached during inflation. The
        // addView call below attaches it when asked, so there is no double add.
        View root = inflater.inflate(R.layout.fragment_followed_trend, parent, false);
        // The caller must pass a non-null parent when attachToParent is true, since addView is
        // called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        FragmentFollowedTrendBinding bind = bind(root);
        MethodTracer.exit(60711);
        return bind;
    }

    @NonNull
    public static FragmentFollowedTrendBinding bind(@NonNull View rootView) {
        MethodTracer.enter(60712);
        String id;
        // The first null result stores the field name in id and breaks to the exception below;
        // later lookups are skipped. For example, a layout without R.id.ll_empty fails with id
        // "llEmpty" after only flRoot has been found.
        missingId:
        {
            FrameLayout flRoot = rootView.findViewById(R.id.fl_root);
            if (flRoot == null) {
                id = "flRoot";
                break missingId;
            }

            LinearLayout llEmpty = rootView.findViewById(R.id.ll_empty);
            if (llEmpty == null) {
                id = "llEmpty";
                break missingId;
            }

            // This layout uses R.id.recyclerView, with a capital V, which is a different resource
            // id from R.id.recyclerview in the recommend list layout.
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                id = "recyclerView";
                break missingId;
            }

            TextView tvEmptyTips = rootView.findViewById(R.id.tv_empty_tips);
            if (tvEmptyTips == null) {
                id = "tvEmptyTips";
                break missingId;
            }

            TextView tvFollowEmptyBtn = rootView.findViewById(R.id.tv_follow_empty_btn);
            if (tvFollowEmptyBtn == null) {
                id = "tvFollowEmptyBtn";
                break missingId;
            }

            // The FrameLayout cast of the root happens last, after all five children were found.
            FragmentFollowedTrendBinding binding = new FragmentFollowedTrendBinding((FrameLayout) rootView, flRoot, llEmpty,
                    recyclerView, tvEmptyTips, tvFollowEmptyBtn);
            MethodTracer.exit(60712);
            return binding;
        }
        // The exception is built from the field name recorded above, for example "Missing required
        // view with ID: tvEmptyTips".
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(id));
        MethodTracer.exit(60712);
        throw exception;
    }
}
