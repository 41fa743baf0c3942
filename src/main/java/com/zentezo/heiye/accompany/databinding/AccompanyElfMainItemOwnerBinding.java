/*
 * Binds the accompany_elf_main_item_owner layout: a circular avatar image and a name text under a
 * ConstraintLayout root. inflate creates the view detached, attaches it only when asked, and hands
 * it to bind. bind looks up rivAvatar then tvName and returns an instance, or throws naming
 * whichever lookup failed first.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AccompanyElfMainItemOwnerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CircleImageView avatar;
    public final TextView name;

    /**
     * Stores the three references unchecked. Through bind, none of them is null.
     */
    public AccompanyElfMainItemOwnerBinding(ConstraintLayout rootView, CircleImageView avatar, TextView name) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.name = name;
    }

    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(35687);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(35687);
        return rootLayout;
    }

    public static AccompanyElfMainItemOwnerBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToParent) {
        MethodTracer.i(35685);
        // The view is not attached by the inflater. When attachToParent is true, root must be
        // non-null or addView throws.
        View inflate = layoutInflater.inflate(R.layout.accompany_elf_main_item_owner, root, false);
        if (attachToParent) {
            root.addView(inflate);
        }
        AccompanyElfMainItemOwnerBinding bind = bind(inflate);
        MethodTracer.o(35685);
        return bind;
    }

    public static AccompanyElfMainItemOwnerBinding bind(View rootView) {
        MethodTracer.i(35686);
        // id holds the id being looked up. If rivAvatar is present but tvName is absent, id is
        // tvName when the exception is built.
        int id = R.id.rivAvatar;
        // A view with this id but a different type throws ClassCastException on this cast.
        CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
        if (circleImageView != null) {
            id = R.id.tvName;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
                AccompanyElfMainItemOwnerBinding accompanyElfMainItemOwnerBinding = new AccompanyElfMainItemOwnerBinding((ConstraintLayout) rootView, circleImageView, textView);
                MethodTracer.o(35686);
                return accompanyElfMainItemOwnerBinding;
            }
        }
        // Only reached after a null lookup. o runs before the throw, keeping the tracer's i/o
        // calls paired.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(35686);
        throw nullPointerException;
    }
}
