/*
 * Connects the user_activity_edit_persona_timbre layout to typed references. inflate builds the
 * view tree from that layout, then bind finds the Header and RecyclerView children and wraps them
 * together with the root LinearLayout. getRoot returns that root. Both inflate overloads go
 * through bind, so a missing child always ends in the same NullPointerException.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.ui.widget.Header;

public final class UserActivityEditPersonaTimbreBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final Header header;

    public final RecyclerView recyclerView;

    public UserActivityEditPersonaTimbreBinding(LinearLayout linearLayout, Header header, RecyclerView recyclerView) {
        this.rootLayout = linearLayout;
        this.header = header;
        this.recyclerView = recyclerView;
    }

    public static UserActivityEditPersonaTimbreBinding bind(View view) {
        MethodTracer.i(29304);
        String resourceName;
        // id always holds the ID of the last lookup, so on failure the message names the first
        // child that is absent. For example, if header is found but recyclerView is not, the
        // message ends with the resource name of R.id.recyclerView.
        int id = R.id.header;
        Header header = (Header) ViewBindings.findChildViewById(view, id);
        if (header != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                // The root is cast, not looked up, so bind requires the passed view itself to be a
                // LinearLayout. Any other type throws ClassCastException here.
                LinearLayout linearLayout = (LinearLayout) view;
                UserActivityEditPersonaTimbreBinding userActivityEditPersonaTimbreBinding = new UserActivityEditPersonaTimbreBinding(linearLayout, header, recyclerView);
                MethodTracer.o(29304);
                return userActivityEditPersonaTimbreBinding;
            }
        }
        resourceName = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        NullPointerException nullPointerException = new NullPointerException(resourceName);
        // o gets the same number as i on every exit path, including this one just before the
        // throw.
        MethodTracer.o(29304);
        throw nullPointerException;
    }

    public static UserActivityEditPersonaTimbreBinding inflate(LayoutInflater layoutInflater) {
        MethodTracer.i(29302);
        UserActivityEditPersonaTimbreBinding inflate = inflate(layoutInflater, null, false);
        MethodTracer.o(29302);
        return inflate;
    }

    public static UserActivityEditPersonaTimbreBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        MethodTracer.i(29303);
        // Passing viewGroup as parent with attach set to false lets the inflater use the parent's
        // layout params without adding the view. Attaching is done just below and only on request,
        // and then viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.user_activity_edit_persona_timbre, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        UserActivityEditPersonaTimbreBinding bind = bind(inflate);
        MethodTracer.o(29303);
        return bind;
    }

    public LinearLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(29305);
        LinearLayout rootLayout = getRootLayout();
        MethodTracer.o(29305);
        return rootLayout;
    }
}
