/*
 * Binds a background image and three circular avatars (first, second and third) under a
 * ConstraintLayout root. inflate is a shortcut for inflateInto with no parent and no attachment.
 * inflateInto creates the layout without attaching it, adds it to the parent only on request, and
 * passes the new view to bind, which resolves the four children and casts the root. getRoot and
 * getRootLayout return the same ConstraintLayout.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HomeRoomRankViewNewRankBinding implements ViewBinding {

    public final CircleImageView ivFirstAvatar;

    public final ImageView ivRankingListBg;

    public final CircleImageView ivSecondAvatar;

    public final CircleImageView ivThirdAvatar;

    public final ConstraintLayout rootView;

    public HomeRoomRankViewNewRankBinding(ConstraintLayout constraintLayout, CircleImageView circleImageView, ImageView imageView, CircleImageView circleImageView2, CircleImageView circleImageView3) {
        this.rootView = constraintLayout;
        this.ivFirstAvatar = circleImageView;
        this.ivRankingListBg = imageView;
        this.ivSecondAvatar = circleImageView2;
        this.ivThirdAvatar = circleImageView3;
    }

    /**
     * Looks up the first avatar, background, second avatar and third avatar in that order. The
     * first missing id ends the call with a NullPointerException naming it.
     */
    public static HomeRoomRankViewNewRankBinding bind(View view) {
        MethodTracer.i(33175);
        int id = R.id.ivFirstAvatar;
        CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, id);
        if (circleImageView != null) {
            id = R.id.ivRankingListBg;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.ivSecondAvatar;
                CircleImageView circleImageView2 = (CircleImageView) ViewBindings.findChildViewById(view, id);
                if (circleImageView2 != null) {
                    id = R.id.ivThirdAvatar;
                    CircleImageView circleImageView3 = (CircleImageView) ViewBindings.findChildViewById(view, id);
                    if (circleImageView3 != null) {
                        // The root cast comes after all four lookups. A view that has all four
                        // children but is not a ConstraintLayout fails here with
                        // ClassCastException.
                        HomeRoomRankViewNewRankBinding homeRoomRankViewNewRankBinding = new HomeRoomRankViewNewRankBinding((ConstraintLayout) view, circleImageView, imageView, circleImageView2, circleImageView3);
                        MethodTracer.o(33175);
                        return homeRoomRankViewNewRankBinding;
                    }
                }
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(33175);
        throw nullPointerException;
    }

    public static HomeRoomRankViewNewRankBinding inflate(LayoutInflater layoutInflater) {
        MethodTracer.i(33173);
        // With a null parent, the root's layout attributes get no parent to resolve against, so
        // the caller has to supply layout parameters when adding the view elsewhere.
        HomeRoomRankViewNewRankBinding inflateInto = inflateInto(layoutInflater, null, false);
        MethodTracer.o(33173);
        return inflateInto;
    }

    public static HomeRoomRankViewNewRankBinding inflateInto(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        MethodTracer.i(33174);
        // Always inflates with attachToRoot false, using the parent only for layout parameters.
        // Attaching is left to addView, so bind gets the inflated view rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.home_room_rank_view_new_rank, viewGroup, false);
        // Passing attachToParent true requires a non-null viewGroup, since addView is called on
        // it.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        HomeRoomRankViewNewRankBinding bind = bind(inflate);
        MethodTracer.o(33174);
        return bind;
    }

    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // Delegates to getRootLayout, so the View and ConstraintLayout accessors return the same
        // object.
        MethodTracer.i(33176);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(33176);
        return rootLayout;
    }
}
