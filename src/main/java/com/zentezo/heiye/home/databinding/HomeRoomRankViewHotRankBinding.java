/*
 * Binds a card made of a looping avatar view, a rounded default avatar, a rank icon, label, title
 * and content texts, two plain views, and four view stubs for campaign, comment, gift and mic-seat
 * content. inflate puts the layout's views into a parent that must not be null and binds against
 * that parent. bind walks all thirteen children in a fixed order and throws on the first absent
 * one. Because the stubs are bound as stubs, bind has to run before any of them is inflated, and
 * the inflated content cannot be reached through these fields.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.room.feed.hotRank.ui.widget.HomeRoomRankHotLooperView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class HomeRoomRankViewHotRankBinding implements ViewBinding {

    /**
     * Typed as HomeRoomRankHotLooperView, so the element with this id in the layout must be that
     * class or a subclass, or the cast in bind fails.
     */
    public final HomeRoomRankHotLooperView hlvAvatar;

    public final RoundedImageView ivDefaultAvatar;

    public final ImageView ivRankIcon;

    public final View rootView;

    public final TextView tvLabel;

    public final TextView tvRankContent;

    public final TextView tvRankTitle;

    public final View viewBlock;

    public final View viewHotArea;

    /**
     * The four stubs stay as ViewStub references. After one is inflated, its field keeps pointing
     * at the removed stub, and a stub can be inflated only once.
     */
    public final ViewStub vsCampaign;

    public final ViewStub vsComment;

    public final ViewStub vsGift;

    public final ViewStub vsMicSeat;

    public HomeRoomRankViewHotRankBinding(View view, HomeRoomRankHotLooperView homeRoomRankHotLooperView, RoundedImageView roundedImageView, ImageView imageView, TextView textView, TextView textView2, TextView textView3, View view2, View view3, ViewStub viewStub, ViewStub viewStub2, ViewStub viewStub3, ViewStub viewStub4) {
        this.rootView = view;
        this.hlvAvatar = homeRoomRankHotLooperView;
        this.ivDefaultAvatar = roundedImageView;
        this.ivRankIcon = imageView;
        this.tvLabel = textView;
        this.tvRankContent = textView2;
        this.tvRankTitle = textView3;
        this.viewBlock = view2;
        this.viewHotArea = view3;
        this.vsCampaign = viewStub;
        this.vsComment = viewStub2;
        this.vsGift = viewStub3;
        this.vsMicSeat = viewStub4;
    }

    /**
     * Lookup order: avatar looper, default avatar, rank icon, label, content, title, block and hot
     * area, then the campaign, comment, gift and mic-seat stubs.
     */
    public static HomeRoomRankViewHotRankBinding bind(View view) {
        View findChildViewById;
        View findChildViewById2;
        MethodTracer.i(33172);
        int id = R.id.hlvAvatar;
        HomeRoomRankHotLooperView homeRoomRankHotLooperView = (HomeRoomRankHotLooperView) ViewBindings.findChildViewById(view, id);
        if (homeRoomRankHotLooperView != null) {
            id = R.id.ivDefaultAvatar;
            RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(view, id);
            if (roundedImageView != null) {
                id = R.id.ivRankIcon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.tvLabel;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.tvRankContent;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            id = R.id.tvRankTitle;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                            // The two plain views are looked up inside this condition, with id
                            // reassigned just before each call. Because && short-circuits,
                            // viewHotArea is searched only if viewBlock was found, and id keeps
                            // the one that failed.
                            if (textView3 != null && (findChildViewById = ViewBindings.findChildViewById(view, (id = R.id.viewBlock))) != null && (findChildViewById2 = ViewBindings.findChildViewById(view, (id = R.id.viewHotArea))) != null) {
                                id = R.id.vsCampaign;
                                ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, id);
                                if (viewStub != null) {
                                    id = R.id.vsComment;
                                    ViewStub viewStub2 = (ViewStub) ViewBindings.findChildViewById(view, id);
                                    if (viewStub2 != null) {
                                        id = R.id.vsGift;
                                        ViewStub viewStub3 = (ViewStub) ViewBindings.findChildViewById(view, id);
                                        if (viewStub3 != null) {
                                            id = R.id.vsMicSeat;
                                            ViewStub viewStub4 = (ViewStub) ViewBindings.findChildViewById(view, id);
                                            if (viewStub4 != null) {
                                                // The constructor takes tvRankContent (textView2)
                                                // before tvRankTitle (textView3), so any edit to the
                                                // argument list must keep these two texts in this
                                                // order.
                                                HomeRoomRankViewHotRankBinding homeRoomRankViewHotRankBinding = new HomeRoomRankViewHotRankBinding(view, homeRoomRankHotLooperView, roundedImageView, imageView, textView, textView2, textView3, findChildViewById, findChildViewById2, viewStub, viewStub2, viewStub3, viewStub4);
                                                MethodTracer.o(33172);
                                                return homeRoomRankViewHotRankBinding;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Each failure produces a single message. A layout missing both vsGift and vsMicSeat
        // reports only vsGift, because vsMicSeat is never searched.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(33172);
        throw nullPointerException;
    }

    public static HomeRoomRankViewHotRankBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        MethodTracer.i(33171);
        // A null parent throws before inflating. Otherwise the layout's views join the parent,
        // which becomes the binding's root.
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.home_room_rank_view_hot_rank, viewGroup);
            HomeRoomRankViewHotRankBinding bind = bind(viewGroup);
            MethodTracer.o(33171);
            return bind;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.o(33171);
        throw nullPointerException;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
