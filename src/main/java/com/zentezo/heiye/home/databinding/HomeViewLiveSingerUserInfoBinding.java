/*
 * Wraps the views of the live singer info layout: inflate adds the layout's views into a given
 * parent and then calls bind on that parent, while bind looks up six required child views by id
 * and either builds the binding or throws naming the first missing id. The constructor only stores
 * what bind found, and getRoot returns the view bind was given. Each static method brackets its
 * work with MethodTracer enter and exit calls keyed by a fixed number, issuing the exit before any
 * throw.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.hy.basic.feed.widget.BasicFeedSettlingCircleImageView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

public final class HomeViewLiveSingerUserInfoBinding implements ViewBinding {
    /**
     * The view handed to bind; after inflate this is the parent container itself, not a newly
     * created layout root.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final ConstraintLayout singerInfoLayout;

    @NonNull
    public final BasicFeedSettlingCircleImageView avatarView;

    @NonNull
    public final HYEffectView avatarWaveView;

    @NonNull
    public final HYEffectView waveView;

    @NonNull
    public final TextView nickNameView;

    @NonNull
    public final TextView singingInfoView;

    /**
     * bind calls this only after all six lookups have returned a view.
     */
    public HomeViewLiveSingerUserInfoBinding(
            @NonNull View rootView,
                                             @NonNull ConstraintLayout singerInfoLayout,
                                             @NonNull BasicFeedSettlingCircleImageView avatarView,
                                             @NonNull HYEffectView avatarWaveView,
                                             @NonNull HYEffectView waveView,
                                             @NonNull TextView nickNameView,
                                             @NonNull TextView singingInfoView) {
        this.rootView = rootView;
        this.singerInfoLayout = singerInfoLayout;
        this.avatarView = avatarView;
        this.avatarWaveView = avatarWaveView;
        this.waveView = waveView;
        this.nickNameView = nickNameView;
        this.singingInfoView = singingInfoView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeViewLiveSingerUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        MethodTracer.i(33281);
        // The explicit check turns a null parent into an exception carrying the message "parent",
        // with the tracer exit issued first so enter and exit stay paired.
        if (parent == null) {
            NullPointerException e = new NullPointerException("parent");
            MethodTracer.o(33281);
            throw e;
        }
        // The two-argument inflate attaches the inflated views to parent and returns parent, which
        // is why the binding is built over parent.
        inflater.inflate(R.layout.home_view_live_singer_user_info, parent);
        HomeViewLiveSingerUserInfoBinding bind = bind(parent);
        MethodTracer.o(33281);
        return bind;
    }

    /**
     * Binds the specified view to a new binding.
     * @param view
     *     The root view of the binding hierarchy
     * @return A new instance of the binding class
     * @throws NullPointerException
     *     if one or more views could not be bound
     */
    @NonNull
    public static HomeViewLiveSingerUserInfoBinding bind(@NonNull View view) {
        MethodTracer.i(33282);
        int id;
        // Each step stores its id before the lookup, so a break out of this labelled block leaves
        // id holding the view that was not found; lookups run in field order and stop at the first
        // miss.
        missingId: {
            id = R.id.clSingerInfoBg;
            ConstraintLayout singerInfoLayout = ViewBindings.findChildViewById(view, id);
            if (singerInfoLayout == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            BasicFeedSettlingCircleImageView avatarView = ViewBindings.findChildViewById(view, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.svgaAvatarWave;
            HYEffectView avatarWaveView = ViewBindings.findChildViewById(view, id);
            if (avatarWaveView == null) {
                break missingId;
            }

            id = R.id.svgaWave;
            HYEffectView waveView = ViewBindings.findChildViewById(view, id);
            if (waveView == null) {
                break missingId;
            }

            id = R.id.tvNickName;
            TextView nickNameView = ViewBindings.findChildViewById(view, id);
            if (nickNameView == null) {
                break missingId;
            }

            id = R.id.tvSingingInfo;
            TextView singingInfoView = ViewBindings.findChildViewById(view, id);
            if (singingInfoView == null) {
                break missingId;
            }

            HomeViewLiveSingerUserInfoBinding homeViewLiveSingerUserInfoBinding = new HomeViewLiveSingerUserInfoBinding(view, singerInfoLayout,
                    avatarView, avatarWaveView, waveView, nickNameView, singingInfoView);
            MethodTracer.o(33282);
            return homeViewLiveSingerUserInfoBinding;
        }
        // Reached only by a break; a missing tvNickName, for example, yields a message ending in
        // that id's full resource name in package:id/name form.
        String missingId = view.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(33282);
        throw nullPointerException;
    }
}
