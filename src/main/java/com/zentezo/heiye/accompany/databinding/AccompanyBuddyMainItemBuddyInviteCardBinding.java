/*
 * Binds the invite card item layout. inflate creates
 * R.layout.accompany_buddy_main_item_buddy_invite_card and passes it to bind, which finds
 * ivBgCircle, ivIcon and ivImageBg in that order. bind then builds the binding from them, with the
 * root cast to RelativeLayout. The first child that cannot be found ends bind with a
 * NullPointerException naming that child's resource. getRoot returns the same object as
 * getRootLayout.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.R;

public final class AccompanyBuddyMainItemBuddyInviteCardBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBgCircle;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivImageBg;

    /**
     * Assigns the given views directly with no checks; non-null values are ensured only when the
     * call comes from bind.
     */
    public AccompanyBuddyMainItemBuddyInviteCardBinding(@NonNull RelativeLayout rootView,
                                                         @NonNull ImageView ivBgCircle, @NonNull ImageView ivIcon,
                                                         @NonNull ImageView ivImageBg) {
        this.rootView = rootView;
        this.ivBgCircle = ivBgCircle;
        this.ivIcon = ivIcon;
        this.ivImageBg = ivImageBg;
    }

    /**
     * Resolves the three image children in order. If R.id.ivBgCircle is missing, the first lookup
     * breaks out at once, and the message names ivBgCircle whatever the state of ivIcon and
     * ivImageBg.
     */
    @NonNull
    public static AccompanyBuddyMainItemBuddyInviteCardBinding bind(@NonNull View rootView) {
        MethodTracer.i(35562);
        int id;
        // Leaves the block with the id of the first view that could not be found
        missingId:
        {
            id = R.id.ivBgCircle;
            ImageView ivBgCircle = ViewBindings.findChildViewById(rootView, id);
            if (ivBgCircle == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ivImageBg;
            ImageView ivImageBg = ViewBindings.findChildViewById(rootView, id);
            if (ivImageBg == null) {
                break missingId;
            }

            // All three lookups succeeded; the cast requires the layout's root element to be a
            // RelativeLayout, or ClassCastException is thrown here.
            AccompanyBuddyMainItemBuddyInviteCardBinding binding = new AccompanyBuddyMainItemBuddyInviteCardBinding(
                    (RelativeLayout) rootView, ivBgCircle, ivIcon, ivImageBg);
            MethodTracer.o(35562);
            return binding;

        }
        // Only reached after a break, with id still set to the view that was not found.
        String missingResourceName = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
        MethodTracer.o(35562);
        throw exception;
    }

    /**
     * Inflates with attachToRoot false so that the inflated card, not parent, is what gets bound;
     * the card is added to parent only when attachToParent is true.
     */
    @NonNull
    public static AccompanyBuddyMainItemBuddyInviteCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
                                                                       boolean attachToParent) {
        MethodTracer.i(35561);
        View root = inflater.inflate(R.layout.accompany_buddy_main_item_buddy_invite_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        AccompanyBuddyMainItemBuddyInviteCardBinding binding = bind(root);
        MethodTracer.o(35561);
        return binding;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(35563);
        RelativeLayout root = getRootLayout();
        MethodTracer.o(35563);
        return root;
    }
}
