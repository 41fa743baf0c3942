/*
 * Binds the user_fragment_fans_page layout. inflate builds the view tree and passes its root to
 * bind, which finds a LinearLayout container, a TabLayout and a ViewPager by id and stores them,
 * with the RelativeLayout root, in final fields set once by the constructor. Only the
 * three-argument inflate is offered, so callers always state a parent and whether to attach.
 * MethodTracer.i and o bracket each method under one shared number.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.ui.widget.tablayout.TabLayout;

public final class UserFragmentFansPageBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final TabLayout titleTagLayout;
    @NonNull
    public final ViewPager viewPager;

    public UserFragmentFansPageBinding(@NonNull RelativeLayout rootLayout,
                                       @NonNull LinearLayout contentContainer,
                                       @NonNull TabLayout titleTagLayout,
                                       @NonNull ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.contentContainer = contentContainer;
        this.titleTagLayout = titleTagLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(29417);
        RelativeLayout relativeLayout = getRootLayout();
        MethodTracer.o(29417);
        return relativeLayout;
    }

    @NonNull
    public static UserFragmentFansPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(29415);
        // Inflating with attachToRoot false returns the layout root. When attachToParent is true
        // the root is added by hand, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.user_fragment_fans_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        UserFragmentFansPageBinding bind = bind(root);
        MethodTracer.o(29415);
        return bind;
    }

    @NonNull
    public static UserFragmentFansPageBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so the exception below names the first missing view.
        int id;
        MethodTracer.i(29416);
        id = R.id.content_container;
        LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
        if (contentContainer != null) {
            id = R.id.titleTagLayout;
            // Lookups run content_container, titleTagLayout, viewPager in that order; a null
            // result skips the rest and falls through to the exception.
            TabLayout titleTagLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleTagLayout != null) {
                id = R.id.viewPager;
                ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
                if (viewPager != null) {
                    // Casting the root to RelativeLayout happens only after all three views are
                    // found; another root type throws ClassCastException.
                    UserFragmentFansPageBinding binding = new UserFragmentFansPageBinding((RelativeLayout) rootView, contentContainer, titleTagLayout, viewPager);
                    MethodTracer.o(29416);
                    return binding;
                }
            }
        }
        // Example: a layout without viewPager leaves id at R.id.viewPager, and getResourceName
        // turns it into the name shown in the message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(29416);
        throw nullPointerException;
    }
}
