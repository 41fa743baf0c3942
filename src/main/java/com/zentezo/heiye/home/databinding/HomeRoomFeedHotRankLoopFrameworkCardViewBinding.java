/*
 * Binds one framework card used inside the hot-rank card: a background image, a divider line, a
 * room display info view, an effect placeholder and an activity section with an icon and two title
 * lines. inflate puts the layout's children into the caller's parent and binds that parent, so
 * root is that container. bind gathers all eight children and throws if any one is missing.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.room.feed.hotRank.ui.widget.HomeRoomFeedHotRankCardRoomDisplayInfoView;

public final class HomeRoomFeedHotRankLoopFrameworkCardViewBinding implements ViewBinding {
    public final View root;

    public final ImageView activityIcon;

    public final LinearLayoutCompat activityInfoLayout;

    public final TextView activityTitleFirst;

    public final TextView activityTitleSecond;

    public final ImageView cardBg;

    public final HomeRoomFeedHotRankCardRoomDisplayInfoView displayInfoView;

    public final ImageView line;

    /**
     * Bound from effectPlaceHolderView as a plain View, so any view type satisfies the lookup.
     */
    public final View placeholderView;

    /**
     * Argument order follows bind's lookup order: the placeholder, then the display info view,
     * then the three ImageViews (activity icon, card background, line), then the layout and the
     * two titles. The compiler treats the three ImageViews as interchangeable, and the two
     * TextViews too, so this order alone keeps each field on the right view.
     */
    public HomeRoomFeedHotRankLoopFrameworkCardViewBinding(View view, View view2, HomeRoomFeedHotRankCardRoomDisplayInfoView homeRoomFeedHotRankCardRoomDisplayInfoView, ImageView imageView, ImageView imageView2, ImageView imageView3, LinearLayoutCompat linearLayoutCompat, TextView textView, TextView textView2) {
        this.root = view;
        this.placeholderView = view2;
        this.displayInfoView = homeRoomFeedHotRankCardRoomDisplayInfoView;
        this.activityIcon = imageView;
        this.cardBg = imageView2;
        this.line = imageView3;
        this.activityInfoLayout = linearLayoutCompat;
        this.activityTitleFirst = textView;
        this.activityTitleSecond = textView2;
    }

    /**
     * A null parent cannot hold the inflated children, so it is rejected with a
     * NullPointerException whose message is "parent" before any inflation happens.
     */
    public static HomeRoomFeedHotRankLoopFrameworkCardViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        MethodTracer.i(33017);
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.home_room_feed_hot_rank_loop_framework_card_view, viewGroup);
            HomeRoomFeedHotRankLoopFrameworkCardViewBinding bind = bind(viewGroup);
            MethodTracer.o(33017);
            return bind;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.o(33017);
        throw nullPointerException;
    }

    /**
     * Looks up effectPlaceHolderView, homeRoomDisplayInfoView, ivActivityIcon, ivCardBg, ivLine,
     * llLiveRoomActivityInfo, tvActivityTitleFirst and tvActivityTitleSecond in turn. Each lookup
     * is nested inside the previous check, and the binding is built only when all eight are found.
     */
    public static HomeRoomFeedHotRankLoopFrameworkCardViewBinding bind(View view) {
        MethodTracer.i(33018);
        int id = R.id.effectPlaceHolderView;
        View findChildViewById = ViewBindings.findChildViewById(view, id);
        if (findChildViewById != null) {
            id = R.id.homeRoomDisplayInfoView;
            HomeRoomFeedHotRankCardRoomDisplayInfoView homeRoomFeedHotRankCardRoomDisplayInfoView = (HomeRoomFeedHotRankCardRoomDisplayInfoView) ViewBindings.findChildViewById(view, id);
            if (homeRoomFeedHotRankCardRoomDisplayInfoView != null) {
                id = R.id.ivActivityIcon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.ivCardBg;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView2 != null) {
                        id = R.id.ivLine;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (imageView3 != null) {
                            id = R.id.llLiveRoomActivityInfo;
                            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                            if (linearLayoutCompat != null) {
                                id = R.id.tvActivityTitleFirst;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView != null) {
                                    id = R.id.tvActivityTitleSecond;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView2 != null) {
                                        HomeRoomFeedHotRankLoopFrameworkCardViewBinding homeRoomFeedHotRankLoopFrameworkCardViewBinding = new HomeRoomFeedHotRankLoopFrameworkCardViewBinding(view, findChildViewById, homeRoomFeedHotRankCardRoomDisplayInfoView, imageView, imageView2, imageView3, linearLayoutCompat, textView, textView2);
                                        MethodTracer.o(33018);
                                        return homeRoomFeedHotRankLoopFrameworkCardViewBinding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id is updated before every lookup, so at this point it holds the first id that came back
        // null. For example, a layout lacking only ivLine produces a message ending in ivLine's
        // full resource name.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(33018);
        throw nullPointerException;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
