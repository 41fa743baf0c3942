/*
 * Wraps a layout whose root is itself a RecyclerView, so the binding exposes that one view under
 * two fields. inflate inflates the layout detached, optionally adds it to parent and passes the
 * root to bind. bind checks the root for null and casts it, with no child lookups.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.socialbusiness.R;

public final class SocialViewGroupMemberBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public SocialViewGroupMemberBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(23855);
        RecyclerView view = getRootLayout();
        MethodTracer.o(23855);
        return view;
    }

    @NonNull
    public static SocialViewGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(23853);
        View root = inflater.inflate(R.layout.social_view_group_member, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        SocialViewGroupMemberBinding bind = bind(root);
        MethodTracer.o(23853);
        return bind;
    }

    @NonNull
    public static SocialViewGroupMemberBinding bind(@NonNull View rootView) {
        MethodTracer.i(23854);
        // Without this check the cast below would accept null and build a binding whose fields are
        // null; instead the call throws a NullPointerException with the message rootView.
        if (rootView == null) {
            NullPointerException e = new NullPointerException("rootView");
            MethodTracer.o(23854);
            throw e;
        }

        // rootView and recyclerView end up as the same object, and the cast requires the root view
        // to be a RecyclerView.
        RecyclerView recyclerView = (RecyclerView) rootView;
        SocialViewGroupMemberBinding result = new SocialViewGroupMemberBinding(recyclerView, recyclerView);
        MethodTracer.o(23854);
        return result;
    }

    public RecyclerView getRootLayout() {
        return rootView;
    }
}
