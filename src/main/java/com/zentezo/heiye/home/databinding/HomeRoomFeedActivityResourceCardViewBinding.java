/*
 * Binding for a room feed card layout that resolves seven required child views under one root.
 * These are an effect view, two rounded images, a name background, a mic portrait layout and two
 * text views. bind looks them up in a fixed order and throws a NullPointerException naming the
 * first missing ID. inflate inflates the layout into a non-null parent and binds that parent.
 * Every return and throw calls MethodTracer.o with the number passed to MethodTracer.i on entry:
 * 32934 for bind and 32933 for inflate.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.hy.common.common.live.ui.widget.LiveUpMicPortraitLayout;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * All fields are final and set only by the constructor. A binding made by bind therefore always
 * holds non-null children.
 */
public final class HomeRoomFeedActivityResourceCardViewBinding implements ViewBinding {

    /**
     * This is the view passed to bind. After inflate, it is the parent ViewGroup, not the inflated
     * layout.
     */
    public final View rootView;

    public final HYEffectView effectViewLivingWave;

    public final RoundedImageView ivAnchorAvatar;

    public final RoundedImageView ivCover;

    public final AppCompatImageView ivRoomNameBg;

    public final LiveUpMicPortraitLayout liveUpMicPortraitLayout;

    public final TextView tvOnlineCount;

    public final TextView tvRoomName;

    /**
     * Arguments are stored in declaration order without checks. Both TextViews are passed last,
     * with the online count first and the room name second.
     */
    public HomeRoomFeedActivityResourceCardViewBinding(View view, HYEffectView hYEffectView, RoundedImageView roundedImageView, RoundedImageView roundedImageView2, AppCompatImageView appCompatImageView, LiveUpMicPortraitLayout liveUpMicPortraitLayout, TextView textView, TextView textView2) {
        this.rootView = view;
        this.effectViewLivingWave = hYEffectView;
        this.ivAnchorAvatar = roundedImageView;
        this.ivCover = roundedImageView2;
        this.ivRoomNameBg = appCompatImageView;
        this.liveUpMicPortraitLayout = liveUpMicPortraitLayout;
        this.tvOnlineCount = textView;
        this.tvRoomName = textView2;
    }

    /**
     * Either all seven children resolve and a binding is returned, or the method throws. It never
     * returns null.
     */
    public static HomeRoomFeedActivityResourceCardViewBinding bind(View view) {
        MethodTracer.i(32934);
        // id is reassigned before each lookup so the error path can report which ID failed. For
        // example, a missing tvOnlineCount leaves id set to R.id.tvOnlineCount.
        int id = R.id.effectViewLivingWave;
        HYEffectView hYEffectView = (HYEffectView) ViewBindings.findChildViewById(view, id);
        if (hYEffectView != null) {
            id = R.id.ivAnchorAvatar;
            RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(view, id);
            if (roundedImageView != null) {
                id = R.id.ivCover;
                RoundedImageView roundedImageView2 = (RoundedImageView) ViewBindings.findChildViewById(view, id);
                if (roundedImageView2 != null) {
                    id = R.id.ivRoomNameBg;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (appCompatImageView != null) {
                        id = R.id.liveUpMicPortraitLayout;
                        // The cast assumes the view found under this ID is a
                        // LiveUpMicPortraitLayout. A different widget type throws
                        // ClassCastException rather than the missing-view error.
                        LiveUpMicPortraitLayout liveUpMicPortraitLayout = (LiveUpMicPortraitLayout) ViewBindings.findChildViewById(view, id);
                        if (liveUpMicPortraitLayout != null) {
                            id = R.id.tvOnlineCount;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView != null) {
                                id = R.id.tvRoomName;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView2 != null) {
                                    HomeRoomFeedActivityResourceCardViewBinding homeRoomFeedActivityResourceCardViewBinding = new HomeRoomFeedActivityResourceCardViewBinding(view, hYEffectView, roundedImageView, roundedImageView2, appCompatImageView, liveUpMicPortraitLayout, textView, textView2);
                                    MethodTracer.o(32934);
                                    return homeRoomFeedActivityResourceCardViewBinding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name is resolved from the current id via the root view's Resources, so the
        // message identifies the first absent child.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(32934);
        throw nullPointerException;
    }

    /**
     * A null parent throws NullPointerException("parent") without inflating.
     */
    public static HomeRoomFeedActivityResourceCardViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        MethodTracer.i(32933);
        if (viewGroup != null) {
            // Passing a non-null root with no attach flag makes LayoutInflater add the layout's
            // views into viewGroup.
            layoutInflater.inflate(R.layout.home_room_feed_activity_resource_card_view, viewGroup);
            // Lookups run against the parent. Other views in it that share these IDs could be
            // found instead of the newly inflated ones.
            HomeRoomFeedActivityResourceCardViewBinding bind = bind(viewGroup);
            MethodTracer.o(32933);
            return bind;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.o(32933);
        throw nullPointerException;
    }

    /**
     * Returns the stored root directly, with no tracer calls.
     */
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
