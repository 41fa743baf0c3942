/*
 * Binds the gift info row of a hot-rank card: an icon plus two text views for the gift's content
 * and count. inflate loads the layout's children straight into the given parent and then binds
 * that parent. The root is therefore the caller's container, not a newly created view.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;

public final class HomeRoomFeedHotRankCardGiftInfoViewBinding implements ViewBinding {
    public final View root;

    public final ImageView giftIcon;

    public final TextView giftContent;

    public final TextView giftCount;

    public HomeRoomFeedHotRankCardGiftInfoViewBinding(View view, ImageView imageView, TextView textView, TextView textView2) {
        this.root = view;
        this.giftIcon = imageView;
        this.giftContent = textView;
        this.giftCount = textView2;
    }

    public static HomeRoomFeedHotRankCardGiftInfoViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        MethodTracer.i(33013);
        // The two-argument inflate attaches to viewGroup, so a parent is required. A null one is
        // rejected with a NullPointerException whose message is just "parent".
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.home_room_feed_hot_rank_card_gift_info_view, viewGroup);
            HomeRoomFeedHotRankCardGiftInfoViewBinding bind = bind(viewGroup);
            MethodTracer.o(33013);
            return bind;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.o(33013);
        throw nullPointerException;
    }

    /**
     * Looks up ivGiftIcon, tvGiftContent and tvGiftCount in that order and updates id before each
     * lookup, so the thrown message names the first one missing. For example, if the icon and
     * content exist but tvGiftCount does not, the message ends with tvGiftCount's full resource
     * name.
     */
    public static HomeRoomFeedHotRankCardGiftInfoViewBinding bind(View view) {
        MethodTracer.i(33014);
        int id = R.id.ivGiftIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.tvGiftContent;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.tvGiftCount;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    HomeRoomFeedHotRankCardGiftInfoViewBinding homeRoomFeedHotRankCardGiftInfoViewBinding = new HomeRoomFeedHotRankCardGiftInfoViewBinding(view, imageView, textView, textView2);
                    MethodTracer.o(33014);
                    return homeRoomFeedHotRankCardGiftInfoViewBinding;
                }
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(33014);
        throw nullPointerException;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
