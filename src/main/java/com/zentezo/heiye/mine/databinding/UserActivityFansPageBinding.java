/*
 * Connects the user_activity_fans_page layout to typed references. bind looks up a fragment
 * container and two IconFontTextView buttons under a ConstraintLayout root. inflate builds the
 * tree and then calls bind. getRoot returns the root. Any missing child aborts binding with a
 * NullPointerException that names its ID, so callers either get every field set or no binding at
 * all.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

public final class UserActivityFansPageBinding implements ViewBinding {
    public final IconFontTextView backButton;

    public final FrameLayout fragmentContainer;

    public final ConstraintLayout rootLayout;

    public final IconFontTextView searchButton;

    public UserActivityFansPageBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, IconFontTextView iconFontTextView, IconFontTextView iconFontTextView2) {
        this.rootLayout = constraintLayout;
        this.fragmentContainer = frameLayout;
        this.backButton = iconFontTextView;
        this.searchButton = iconFontTextView2;
    }

    public static UserActivityFansPageBinding bind(View view) {
        MethodTracer.i(29312);
        String resourceName;
        // The lookups run in a fixed order: flFansFragment, then iftvFansBack, then
        // iftvFansSearch, and id is reassigned before each one. If the back button is missing, the
        // error names R.id.iftvFansBack and the search button is never searched for.
        int id = R.id.flFansFragment;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = R.id.iftvFansBack;
            IconFontTextView iconFontTextView = (IconFontTextView) ViewBindings.findChildViewById(view, id);
            if (iconFontTextView != null) {
                id = R.id.iftvFansSearch;
                IconFontTextView iconFontTextView2 = (IconFontTextView) ViewBindings.findChildViewById(view, id);
                if (iconFontTextView2 != null) {
                    // The root view is cast directly, so it must be a ConstraintLayout. Otherwise
                    // the cast throws ClassCastException even after all children were found.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    // The constructor order is root, container, back, search. The order of the
                    // lookups above does not matter here; only this argument order decides which
                    // field gets which view.
                    UserActivityFansPageBinding userActivityFansPageBinding = new UserActivityFansPageBinding(constraintLayout, frameLayout, iconFontTextView, iconFontTextView2);
                    MethodTracer.o(29312);
                    return userActivityFansPageBinding;
                }
            }
        }
        resourceName = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        NullPointerException nullPointerException = new NullPointerException(resourceName);
        MethodTracer.o(29312);
        throw nullPointerException;
    }

    public static UserActivityFansPageBinding inflate(LayoutInflater layoutInflater) {
        MethodTracer.i(29310);
        UserActivityFansPageBinding inflate = inflate(layoutInflater, null, false);
        MethodTracer.o(29310);
        return inflate;
    }

    public static UserActivityFansPageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        MethodTracer.i(29311);
        // Inflation never attaches the view itself. The manual addView runs only when
        // attachToParent is true, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.user_activity_fans_page, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        UserActivityFansPageBinding bind = bind(inflate);
        MethodTracer.o(29311);
        return bind;
    }

    public ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(29313);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(29313);
        return rootLayout;
    }
}
