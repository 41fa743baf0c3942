/*
 * Wraps the recommend card item layout, whose ConstraintLayout root holds two effect views, an
 * avatar image with a layer image, name and introduction texts, and border and background views.
 * inflate creates the layout, optionally attaches it to a parent, and passes the root to bind.
 * bind looks up eight required children in a fixed order and builds the binding only when all are
 * present. If one is missing, it throws a NullPointerException naming the first one not found.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.hy.basic.feed.widget.BasicFeedSizeAwareRoundedImageView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

public final class HomeRoomFeedViewRecommendCardItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final HYEffectView labelView;

    @NonNull
    public final HYEffectView waveView;

    @NonNull
    public final BasicFeedSizeAwareRoundedImageView avatarView;

    @NonNull
    public final AppCompatImageView avatarLayerView;

    @NonNull
    public final TextView introductionView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final View avatarBorderView;

    @NonNull
    public final View backgroundView;

    public HomeRoomFeedViewRecommendCardItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull HYEffectView labelView, @NonNull HYEffectView waveView,
            @NonNull BasicFeedSizeAwareRoundedImageView avatarView,
            @NonNull AppCompatImageView avatarLayerView, @NonNull TextView introductionView,
            @NonNull TextView nameView, @NonNull View avatarBorderView,
            @NonNull View backgroundView) {
        this.rootView = rootView;
        this.labelView = labelView;
        this.waveView = waveView;
        this.avatarView = avatarView;
        this.avatarLayerView = avatarLayerView;
        this.introductionView = introductionView;
        this.nameView = nameView;
        this.avatarBorderView = avatarBorderView;
        this.backgroundView = backgroundView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(33140);
        ConstraintLayout root = getRootLayout();
        MethodTracer.o(33140);
        return root;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static HomeRoomFeedViewRecommendCardItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(33138);
        // With attachToRoot false, the returned view is the layout's own root, which bind
        // requires; parent only contributes layout params.
        View root = inflater.inflate(R.layout.home_room_feed_view_recommend_card_item, parent, false);
        // parent may be null only when attachToParent is false, because addView is called on it
        // otherwise.
        if (attachToParent) {
            parent.addView(root);
        }
        HomeRoomFeedViewRecommendCardItemBinding binding = bind(root);
        MethodTracer.o(33138);
        return binding;
    }

    @NonNull
    public static HomeRoomFeedViewRecommendCardItemBinding bind(@NonNull View rootView) {
        MethodTracer.i(33139);
        // id is updated before each lookup so that the exception below can name the view that was
        // missing.
        int id;
        // Lookup order: label, wave, avatar, avatar layer, introduction, name, avatar border,
        // background. A missing view ends the search at that point.
        id = R.id.hyEffectViewLabel;
        HYEffectView labelView = ViewBindings.findChildViewById(rootView, id);
        if (labelView != null) {
            id = R.id.hyEffectWave;
            HYEffectView waveView = ViewBindings.findChildViewById(rootView, id);
            if (waveView != null) {
                id = R.id.ivAvatar;
                BasicFeedSizeAwareRoundedImageView avatarView = ViewBindings.findChildViewById(rootView, id);
                if (avatarView != null) {
                    id = R.id.ivAvatarLayer;
                    AppCompatImageView avatarLayerView = ViewBindings.findChildViewById(rootView, id);
                    if (avatarLayerView != null) {
                        id = R.id.tvIntroduction;
                        TextView introductionView = ViewBindings.findChildViewById(rootView, id);
                        if (introductionView != null) {
                            id = R.id.tvName;
                            TextView nameView = ViewBindings.findChildViewById(rootView, id);
                            if (nameView != null) {
                                id = R.id.viewAvatarBorder;
                                View avatarBorderView = ViewBindings.findChildViewById(rootView, id);
                                if (avatarBorderView != null) {
                                    id = R.id.viewBackground;
                                    View backgroundView = ViewBindings.findChildViewById(rootView, id);
                                    if (backgroundView != null) {
                                        // The cast comes after all eight lookups. A missing child
                                        // is therefore reported as a NullPointerException even
                                        // when the root is also the wrong type, and a wrong root
                                        // type with every child present fails here with a
                                        // ClassCastException.
                                        HomeRoomFeedViewRecommendCardItemBinding binding =
                                                new HomeRoomFeedViewRecommendCardItemBinding(
                                                        (ConstraintLayout) rootView, labelView,
                                                        waveView, avatarView, avatarLayerView,
                                                        introductionView, nameView,
                                                        avatarBorderView, backgroundView);
                                        MethodTracer.o(33139);
                                        return binding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if ivAvatarLayer is absent, id equals R.id.ivAvatarLayer and the message
        // ends with that ID's full resource name. The lookups for the later views never run.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(33139);
        throw nullPointerException;
    }
}
