/*
 * Binds the short live card layout's views to typed fields so callers can reach them without
 * repeated lookups. inflate adds the layout's views directly into the given parent and then passes
 * that parent to bind. bind searches for the twelve child views by id in a fixed order. If all are
 * found, the constructor builds one holder with final fields; the first missing one stops the
 * search and throws a NullPointerException naming its id. In both inflate and bind, the
 * MethodTracer entry and exit calls use the same number on every path, including the throwing
 * ones.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.ui.view.HomeLiveMarkBanner;
import com.zentezo.hy.basic.feed.widget.BasicFeedSizeAwareRoundedImageView;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

public final class HomeRoomFeedLayoutShortLiveCardBinding implements ViewBinding {
    /**
     * The view the children were searched under; after inflate this is the caller's parent, not a
     * separate root created from the layout.
     */
    @androidx.annotation.NonNull public final View rootView;
    @androidx.annotation.NonNull public final ConstraintLayout cvCoverLayout;
    @androidx.annotation.NonNull public final HYEffectView effectViewCardTopRightMark;
    @androidx.annotation.NonNull public final HYEffectView effectViewLivingWave;
    @androidx.annotation.NonNull public final HomeLiveMarkBanner homeLiveMarkBanner;
    @androidx.annotation.NonNull public final HYEffectView hyEffectViewRoomBorder;
    @androidx.annotation.NonNull public final BasicFeedSizeAwareRoundedImageView ivCover;
    @androidx.annotation.NonNull public final AppCompatImageView ivLiveCardStatusBg;
    @androidx.annotation.NonNull public final AppCompatImageView ivLiveTag;
    @androidx.annotation.NonNull public final LinearLayoutCompat llAvatars;
    @androidx.annotation.NonNull public final HYEffectView svgaLiveCardStatus;
    @androidx.annotation.NonNull public final TextView tvName;
    @androidx.annotation.NonNull public final FontTextView tvOnlineCount;
    /**
     * Only stores what it is given and does no lookup; bind checks each view for null before it
     * calls this.
     */
    public HomeRoomFeedLayoutShortLiveCardBinding(@androidx.annotation.NonNull View rootView,
        @androidx.annotation.NonNull ConstraintLayout cvCoverLayout,
        @androidx.annotation.NonNull HYEffectView effectViewCardTopRightMark,
        @androidx.annotation.NonNull HYEffectView effectViewLivingWave,
        @androidx.annotation.NonNull HomeLiveMarkBanner homeLiveMarkBanner,
        @androidx.annotation.NonNull HYEffectView hyEffectViewRoomBorder,
        @androidx.annotation.NonNull BasicFeedSizeAwareRoundedImageView ivCover,
        @androidx.annotation.NonNull AppCompatImageView ivLiveCardStatusBg,
        @androidx.annotation.NonNull AppCompatImageView ivLiveTag,
        @androidx.annotation.NonNull LinearLayoutCompat llAvatars,
        @androidx.annotation.NonNull HYEffectView svgaLiveCardStatus,
        @androidx.annotation.NonNull TextView tvName,
        @androidx.annotation.NonNull FontTextView tvOnlineCount) {
        this.rootView = rootView;
        this.cvCoverLayout = cvCoverLayout;
        this.effectViewCardTopRightMark = effectViewCardTopRightMark;
        this.effectViewLivingWave = effectViewLivingWave;
        this.homeLiveMarkBanner = homeLiveMarkBanner;
        this.hyEffectViewRoomBorder = hyEffectViewRoomBorder;
        this.ivCover = ivCover;
        this.ivLiveCardStatusBg = ivLiveCardStatusBg;
        this.ivLiveTag = ivLiveTag;
        this.llAvatars = llAvatars;
        this.svgaLiveCardStatus = svgaLiveCardStatus;
        this.tvName = tvName;
        this.tvOnlineCount = tvOnlineCount;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static HomeRoomFeedLayoutShortLiveCardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.NonNull ViewGroup parent) {
        // Tracer entry mark; every way out of this method, return or throw, first calls
        // MethodTracer.o with the same number so the pair stays balanced.
        MethodTracer.i(33033);
        // The check runs despite the annotation. A null parent would leave nothing to inflate into
        // or bind against, so the method fails early with the message "parent".
        if (parent == null) {
            NullPointerException e = new NullPointerException("parent");
            MethodTracer.o(33033);
            throw e;
        }
        // The two-argument inflate with a non-null root attaches the inflated views to parent and
        // returns parent, so its return value is not kept.
        inflater.inflate(R.layout.home_room_feed_layout_short_live_card, parent);
        // bind runs on parent because the layout's views now sit directly under it, which makes
        // the caller's ViewGroup the binding's root.
        HomeRoomFeedLayoutShortLiveCardBinding bind =  bind(parent);
        MethodTracer.o(33033);
        return bind;
    }

    @androidx.annotation.NonNull
    public static HomeRoomFeedLayoutShortLiveCardBinding bind(@androidx.annotation.NonNull View rootView) {
        MethodTracer.i(33034);
        // Assigned before each search, so after a break it still holds the id of the view that was
        // not found.
        int id;
        // Labeled block: a failed lookup breaks to the error code after it and skips the remaining
        // lookups and the constructor. Control reaches the return inside only when every view was
        // found.
        missingId: {
            id = R.id.cvCoverLayout;
            ConstraintLayout cvCoverLayout = ViewBindings.findChildViewById(rootView, id);
            if (cvCoverLayout == null) {
                break missingId;
            }

            id = R.id.effectViewCardTopRightMark;
            HYEffectView effectViewCardTopRightMark = ViewBindings.findChildViewById(rootView, id);
            if (effectViewCardTopRightMark == null) {
                break missingId;
            }

            id = R.id.effectViewLivingWave;
            HYEffectView effectViewLivingWave = ViewBindings.findChildViewById(rootView, id);
            if (effectViewLivingWave == null) {
                break missingId;
            }

            id = R.id.homeLiveMarkBanner;
            HomeLiveMarkBanner homeLiveMarkBanner = ViewBindings.findChildViewById(rootView, id);
            if (homeLiveMarkBanner == null) {
                break missingId;
            }

            id = R.id.hyEffectViewRoomBorder;
            HYEffectView hyEffectViewRoomBorder = ViewBindings.findChildViewById(rootView, id);
            if (hyEffectViewRoomBorder == null) {
                break missingId;
            }

            id = R.id.ivCover;
            // For example, if cvCoverLayout through hyEffectViewRoomBorder are found but ivCover
            // is not, the break leaves id at R.id.ivCover and the exception names that id.
            BasicFeedSizeAwareRoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ivLiveCardStatusBg;
            AppCompatImageView ivLiveCardStatusBg = ViewBindings.findChildViewById(rootView, id);
            if (ivLiveCardStatusBg == null) {
                break missingId;
            }

            id = R.id.ivLiveTag;
            AppCompatImageView ivLiveTag = ViewBindings.findChildViewById(rootView, id);
            if (ivLiveTag == null) {
                break missingId;
            }

            id = R.id.llAvatars;
            LinearLayoutCompat llAvatars = ViewBindings.findChildViewById(rootView, id);
            if (llAvatars == null) {
                break missingId;
            }

            id = R.id.svgaLiveCardStatus;
            HYEffectView svgaLiveCardStatus = ViewBindings.findChildViewById(rootView, id);
            if (svgaLiveCardStatus == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvOnlineCount;
            FontTextView tvOnlineCount = ViewBindings.findChildViewById(rootView, id);
            if (tvOnlineCount == null) {
                break missingId;
            }

            // Reached only after all twelve lookups returned non-null views; rootView goes in
            // unchanged as the root.
            HomeRoomFeedLayoutShortLiveCardBinding binding = new HomeRoomFeedLayoutShortLiveCardBinding(rootView, cvCoverLayout,
                effectViewCardTopRightMark, effectViewLivingWave, homeLiveMarkBanner,
                hyEffectViewRoomBorder, ivCover, ivLiveCardStatusBg,
                ivLiveTag, llAvatars, svgaLiveCardStatus,
                tvName, tvOnlineCount);
            MethodTracer.o(33034);
            return binding;
        }
        // Turns the numeric id left by the failed lookup into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Closes the tracer before throwing, so the failure path leaves the same paired record as
        // a success.
        MethodTracer.o(33034);
        throw e;
    }
}
