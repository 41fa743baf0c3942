/*
 * Binds the buddy-list header item layout. inflate creates
 * R.layout.accompany_buddy_main_item_buddy_header and passes it to bind, which finds ivGuide,
 * ivIcon and tvGroupName in that order. bind then builds the binding from them, with the root cast
 * to RelativeLayout. A missing child stops bind at that id and throws a NullPointerException
 * carrying the child's resource name. getRoot returns the same root as getRootLayout.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.R;

public final class AccompanyBuddyMainItemBuddyHeaderBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView ivGuide;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvGroupName;

    /**
     * Stores the views as given without checks; bind is the path that ensures they are non-null.
     */
    public AccompanyBuddyMainItemBuddyHeaderBinding(@NonNull RelativeLayout rootView,
                                                     @NonNull ImageView ivGuide, @NonNull ImageView ivIcon,
                                                     @NonNull TextView tvGroupName) {
        this.rootView = rootView;
        this.ivGuide = ivGuide;
        this.ivIcon = ivIcon;
        this.tvGroupName = tvGroupName;
    }

    /**
     * Looks up the three children of rootView in order and builds the binding only when all three
     * are found. If R.id.ivIcon is absent, the break leaves id at R.id.ivIcon, and the message
     * names that resource even when tvGroupName is also missing.
     */
    @NonNull
    public static AccompanyBuddyMainItemBuddyHeaderBinding bind(@NonNull View rootView) {
        MethodTracer.i(35558);
        int id;
        // Leaves the block with the id of the first view that could not be found
        missingId:
        {
            id = R.id.ivGuide;
            ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
            if (ivGuide == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvGroupName;
            TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupName == null) {
                break missingId;
            }

            AccompanyBuddyMainItemBuddyHeaderBinding binding = new AccompanyBuddyMainItemBuddyHeaderBinding(
                    (RelativeLayout) rootView, ivGuide, ivIcon, tvGroupName);
            MethodTracer.o(35558);
            return binding;

        }
        // Reached only through break missingId, so id still holds the lookup that failed.
        String missingResourceName = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
        MethodTracer.o(35558);
        throw exception;
    }

    /**
     * Inflates without attaching, so parent only supplies layout params; the view is added to
     * parent only when attachToParent is true, and the inflated view is then bound.
     */
    @NonNull
    public static AccompanyBuddyMainItemBuddyHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,boolean attachToParent) {
        MethodTracer.i(35557);
        View root = inflater.inflate(R.layout.accompany_buddy_main_item_buddy_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        AccompanyBuddyMainItemBuddyHeaderBinding binding = bind(root);
        MethodTracer.o(35557);
        return binding;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(35559);
        RelativeLayout root = getRootLayout();
        MethodTracer.o(35559);
        return root;
    }
}
