/*
 * Binds the recommend item layout. inflate adds its views into a required parent and passes that
 * parent to bind, which resolves ten named children in order and constructs the binding only when
 * all of them exist. The binding keeps the root plus the content layout, three HYEffectViews, the
 * live mark banner, two image views, two TextViews and a FontTextView as final fields.
 * MethodTracer.i and MethodTracer.o bracket inflate and bind with one shared integer each, and o
 * runs before every return and every throw so entry and exit always pair up.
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
import com.zentezo.heiye.home.ui.view.HomeLiveMarkBanner;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.basic.ui.widget.round.RoundConstraintLayout;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

/**
 * All fields are final and set once; a binding produced by bind has no null view fields.
 */
public final class HomeRoomFeedRecommendItemViewBinding implements ViewBinding {
    /**
     * When created through inflate, this is the parent that received the layout's views.
     */
    public final View rootView;
    public final RoundConstraintLayout contentLayout;
    public final HYEffectView livingWaveView;
    public final HYEffectView topRightMarkView;
    public final HomeLiveMarkBanner liveMarkBanner;
    public final AppCompatImageView coverImage;
    public final AppCompatImageView liveCardStatusBg;
    public final HYEffectView liveCardStatusView;
    public final TextView nameText;
    public final TextView tabNameText;
    public final FontTextView totalNumberText;

    /**
     * Plain field assignment without validation; non-null views are guaranteed only when the
     * binding comes from bind.
     */
    public HomeRoomFeedRecommendItemViewBinding(View rootView,
                                                RoundConstraintLayout contentLayout, HYEffectView livingWaveView,
                                                HYEffectView topRightMarkView, HomeLiveMarkBanner liveMarkBanner,
                                                AppCompatImageView coverImage, AppCompatImageView liveCardStatusBg,
                                                HYEffectView liveCardStatusView, TextView nameText,
                                                TextView tabNameText, FontTextView totalNumberText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.livingWaveView = livingWaveView;
        this.topRightMarkView = topRightMarkView;
        this.liveMarkBanner = liveMarkBanner;
        this.coverImage = coverImage;
        this.liveCardStatusBg = liveCardStatusBg;
        this.liveCardStatusView = liveCardStatusView;
        this.nameText = nameText;
        this.tabNameText = tabNameText;
        this.totalNumberText = totalNumberText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * parent is required because the two-argument inflate attaches the layout into it, and bind
     * then searches it for the children.
     */
    public static HomeRoomFeedRecommendItemViewBinding inflate(LayoutInflater inflater,
                                                               ViewGroup parent) {
        MethodTracer.i(33105);
        // A null parent throws NullPointerException("parent") before any inflation, after the
        // trace entry is closed.
        if (parent == null) {
            NullPointerException exception = new NullPointerException("parent");
            MethodTracer.o(33105);
            throw exception;
        } else {
            // The returned view is discarded because it is parent itself whenever a root is given.
            inflater.inflate(R.layout.home_room_feed_recommend_item_view, parent);
            HomeRoomFeedRecommendItemViewBinding binding = bind(parent);
            MethodTracer.o(33105);
            return binding;
        }
    }

    /**
     * Each lookup first records its id in viewId, so after the first null result viewId names
     * exactly the absent view; no later ids are checked.
     */
    public static HomeRoomFeedRecommendItemViewBinding bind(View rootView) {
        MethodTracer.i(33106);
        int viewId = R.id.clInfo;
        // The result is cast to RoundConstraintLayout, so a different view class under clInfo
        // throws a ClassCastException instead of the missing-view message.
        RoundConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, viewId);
        if (contentLayout != null) {
            viewId = R.id.effectViewLivingWave;
            HYEffectView livingWaveView = ViewBindings.findChildViewById(rootView, viewId);
            if (livingWaveView != null) {
                viewId = R.id.effectViewRoomTopRightMark;
                HYEffectView topRightMarkView = ViewBindings.findChildViewById(rootView, viewId);
                if (topRightMarkView != null) {
                    viewId = R.id.homeLiveMarkBanner;
                    HomeLiveMarkBanner liveMarkBanner = ViewBindings.findChildViewById(rootView, viewId);
                    if (liveMarkBanner != null) {
                        viewId = R.id.ivCover;
                        AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, viewId);
                        if (coverImage != null) {
                            viewId = R.id.ivLiveCardStatusBg;
                            AppCompatImageView liveCardStatusBg = ViewBindings.findChildViewById(rootView, viewId);
                            if (liveCardStatusBg != null) {
                                viewId = R.id.svgaLiveCardStatus;
                                HYEffectView liveCardStatusView = ViewBindings.findChildViewById(rootView, viewId);
                                if (liveCardStatusView != null) {
                                    viewId = R.id.tvName;
                                    TextView nameText = ViewBindings.findChildViewById(rootView, viewId);
                                    if (nameText != null) {
                                        viewId = R.id.tvTabName;
                                        TextView tabNameText = ViewBindings.findChildViewById(rootView, viewId);
                                        if (tabNameText != null) {
                                            viewId = R.id.tvTotalNumber;
                                            FontTextView totalNumberText = ViewBindings.findChildViewById(rootView, viewId);
                                            if (totalNumberText != null) {
                                                // Reachable only once all ten lookups have returned
                                                // non-null.
                                                HomeRoomFeedRecommendItemViewBinding binding = new HomeRoomFeedRecommendItemViewBinding(rootView, contentLayout, livingWaveView, topRightMarkView, liveMarkBanner, coverImage, liveCardStatusBg, liveCardStatusView, nameText, tabNameText, totalNumberText);
                                                MethodTracer.o(33106);
                                                return binding;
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

        // Example: if clInfo through ivCover are found but ivLiveCardStatusBg is missing, viewId
        // still equals R.id.ivLiveCardStatusBg, and the message ends with that id's full resource
        // name.
        String missingId = rootView.getResources().getResourceName(viewId);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(33106);
        throw exception;
    }
}
