/*
 * Connects the user_activity_noble_exclusive_settings layout to typed references: a Header and the
 * rvNobleExclusive RecyclerView under a LinearLayout root. inflate builds the tree and passes it
 * to bind, which either returns a fully filled holder or throws. getRoot returns the root
 * LinearLayout.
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

public final class UserActivityNobleExclusiveSettingsBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final Header header;

    public final RecyclerView recyclerView;

    public UserActivityNobleExclusiveSettingsBinding(LinearLayout linearLayout, Header header, RecyclerView recyclerView) {
        this.rootLayout = linearLayout;
        this.header = header;
        this.recyclerView = recyclerView;
    }

    public static UserActivityNobleExclusiveSettingsBinding bind(View view) {
        MethodTracer.i(29336);
        String resourceName;
        // id is updated before each lookup, so the failure message names the first missing child.
        // For example, if the header exists but rvNobleExclusive does not, the message ends with
        // the resource name of R.id.rvNobleExclusive.
        int id = R.id.header;
        Header header = (Header) ViewBindings.findChildViewById(view, id);
        if (header != null) {
            id = R.id.rvNobleExclusive;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                // The root is cast rather than looked up, so the passed view must itself be a
                // LinearLayout or a ClassCastException is thrown.
                LinearLayout linearLayout = (LinearLayout) view;
                UserActivityNobleExclusiveSettingsBinding userActivityNobleExclusiveSettingsBinding = new UserActivityNobleExclusiveSettingsBinding(linearLayout, header, recyclerView);
                MethodTracer.o(29336);
                return userActivityNobleExclusiveSettingsBinding;
            }
        }
        resourceName = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        NullPointerException nullPointerException = new NullPointerException(resourceName);
        // o is called with the number that was passed to i, on both the return path and this
        // throwing path.
        MethodTracer.o(29336);
        throw nullPointerException;
    }

    public static UserActivityNobleExclusiveSettingsBinding inflate(LayoutInflater layoutInflater) {
        MethodTracer.i(29334);
        UserActivityNobleExclusiveSettingsBinding inflate = inflate(layoutInflater, null, false);
        MethodTracer.o(29334);
        return inflate;
    }

    public static UserActivityNobleExclusiveSettingsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        MethodTracer.i(29335);
        // Giving viewGroup as parent with attach set to false applies the parent's layout params
        // without attaching. addView below attaches only on request and then needs a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.user_activity_noble_exclusive_settings, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        UserActivityNobleExclusiveSettingsBinding bind = bind(inflate);
        MethodTracer.o(29335);
        return bind;
    }

    public LinearLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(29337);
        LinearLayout rootLayout = getRootLayout();
        MethodTracer.o(29337);
        return rootLayout;
    }
}
