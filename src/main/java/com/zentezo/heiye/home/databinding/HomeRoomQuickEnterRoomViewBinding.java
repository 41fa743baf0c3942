/*
 * Gives typed access to one item's views: three effect views, a default background image, a
 * circular portrait, and title and description texts. inflate creates the layout without attaching
 * it, optionally adds it to the parent, and passes the new view to bind. bind resolves all seven
 * children and casts the root to ConstraintLayout. getRoot and getRootLayout return that same
 * root, one as a plain View and one as its own type.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HomeRoomQuickEnterRoomViewBinding implements ViewBinding {

    public final HYEffectView backgroundEffectView;

    public final ImageView ivDefaultBackground;

    public final CircleImageView ivPortrait;

    public final HYEffectView remindEffectView;

    /**
     * Typed as ConstraintLayout because bind casts the passed view to it. Any other root type
     * fails with a ClassCastException once all seven children have been found.
     */
    public final ConstraintLayout rootView;

    public final HYEffectView soundEffectView;

    public final TextView tvDesc;

    public final TextView tvTitle;

    public HomeRoomQuickEnterRoomViewBinding(ConstraintLayout constraintLayout, HYEffectView hYEffectView, ImageView imageView, CircleImageView circleImageView, HYEffectView hYEffectView2, HYEffectView hYEffectView3, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.backgroundEffectView = hYEffectView;
        this.ivDefaultBackground = imageView;
        this.ivPortrait = circleImageView;
        this.remindEffectView = hYEffectView2;
        this.soundEffectView = hYEffectView3;
        this.tvDesc = textView;
        this.tvTitle = textView2;
    }

    /**
     * Resolves the children in a fixed order: background effect, default background, portrait,
     * remind effect, sound effect, description, then title. It stops at the first one not found.
     */
    public static HomeRoomQuickEnterRoomViewBinding bind(View view) {
        MethodTracer.i(33163);
        int id = R.id.backgroundEffectView;
        HYEffectView hYEffectView = (HYEffectView) ViewBindings.findChildViewById(view, id);
        if (hYEffectView != null) {
            // The layout id here is ivDefaultBackgroundId, which differs from the field name
            // ivDefaultBackground, so a search of the layout for the field name alone will not
            // find it.
            id = R.id.ivDefaultBackgroundId;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.ivPortrait;
                CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, id);
                if (circleImageView != null) {
                    id = R.id.remindEffectView;
                    HYEffectView hYEffectView2 = (HYEffectView) ViewBindings.findChildViewById(view, id);
                    if (hYEffectView2 != null) {
                        id = R.id.soundEffectView;
                        HYEffectView hYEffectView3 = (HYEffectView) ViewBindings.findChildViewById(view, id);
                        if (hYEffectView3 != null) {
                            id = R.id.tvDesc;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView != null) {
                                id = R.id.tvTitle;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView2 != null) {
                                    // The root is cast only after every child is found, so a
                                    // missing child is reported before a wrong root type.
                                    HomeRoomQuickEnterRoomViewBinding homeRoomQuickEnterRoomViewBinding = new HomeRoomQuickEnterRoomViewBinding((ConstraintLayout) view, hYEffectView, imageView, circleImageView, hYEffectView2, hYEffectView3, textView, textView2);
                                    MethodTracer.o(33163);
                                    return homeRoomQuickEnterRoomViewBinding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first absent id is named, and later ones are not checked, so fixing one may
        // reveal the next.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(33163);
        throw nullPointerException;
    }

    public static HomeRoomQuickEnterRoomViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        MethodTracer.i(33162);
        // attachToRoot is false, so the parent only supplies layout parameters here. viewGroup may
        // be null only when attachToParent is false, since addView is called on it otherwise.
        View inflate = layoutInflater.inflate(R.layout.home_room_quick_enter_room_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind receives the inflated view, not the parent, so the binding's root is the new view
        // whether or not it was attached.
        HomeRoomQuickEnterRoomViewBinding bind = bind(inflate);
        MethodTracer.o(33162);
        return bind;
    }

    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // Delegates to getRootLayout, so both accessors return the same instance.
        MethodTracer.i(33164);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(33164);
        return rootLayout;
    }
}
