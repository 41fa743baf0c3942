/*
 * Binds a hot-rank cover item layout whose root is a CardView holding two ShapeableImageViews, a
 * cover and a mask. Callers can inflate the layout through inflate, which passes the new tree to
 * bind, or they can call bind on an existing tree. Either way, bind fails fast with a
 * NullPointerException that names the first child id it cannot find.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;

public final class HomeRoomFeedHotRankCardCoverItemViewBinding implements ViewBinding {
    public final CardView cardView;

    public final ShapeableImageView cover;

    public final ShapeableImageView mask;

    public HomeRoomFeedHotRankCardCoverItemViewBinding(CardView cardView, ShapeableImageView shapeableImageView, ShapeableImageView shapeableImageView2) {
        this.cardView = cardView;
        this.cover = shapeableImageView;
        this.mask = shapeableImageView2;
    }

    /**
     * Inflates without attaching so the root can come back detached. When attachToParent is true
     * the method adds the root itself, which needs a non-null viewGroup or addView throws.
     */
    public static HomeRoomFeedHotRankCardCoverItemViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        MethodTracer.i(33006);
        View inflate = layoutInflater.inflate(R.layout.home_room_feed_hot_rank_card_cover_item_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        HomeRoomFeedHotRankCardCoverItemViewBinding bind = bind(inflate);
        MethodTracer.o(33006);
        return bind;
    }

    public static HomeRoomFeedHotRankCardCoverItemViewBinding bind(View view) {
        ShapeableImageView shapeableImageView;
        MethodTracer.i(33007);
        int id = R.id.ivCover;
        ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
        // id is reassigned inside the condition before the second lookup, so if only ivMask is
        // missing the exception below names ivMask rather than ivCover.
        if (shapeableImageView2 != null && (shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, (id = R.id.ivMask))) != null) {
            // The root is cast straight to CardView, so a layout whose root is any other type
            // fails here with a ClassCastException.
            HomeRoomFeedHotRankCardCoverItemViewBinding homeRoomFeedHotRankCardCoverItemViewBinding = new HomeRoomFeedHotRankCardCoverItemViewBinding((CardView) view, shapeableImageView2, shapeableImageView);
            MethodTracer.o(33007);
            return homeRoomFeedHotRankCardCoverItemViewBinding;
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(33007);
        throw nullPointerException;
    }

    public CardView getCardView() {
        return cardView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(33008);
        CardView cardView = getCardView();
        MethodTracer.o(33008);
        return cardView;
    }
}
