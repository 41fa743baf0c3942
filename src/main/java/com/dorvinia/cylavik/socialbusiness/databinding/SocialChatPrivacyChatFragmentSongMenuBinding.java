/*
 * Holds typed references to the views of the song-menu fragment layout: a ConstraintLayout root
 * with eight required children, among them a SmartRefreshLayout and the RecyclerView for the song
 * list. Both inflate overloads inflate the layout and hand its root to bind, and bind resolves
 * every child by id in a fixed order. An instance is returned only when all eight lookups succeed;
 * otherwise bind throws a NullPointerException naming the first id not found. Each static method
 * and getRoot bracket their work with paired MethodTracer calls.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorvinia.cylavik.socialbusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SocialChatPrivacyChatFragmentSongMenuBinding implements ViewBinding {
    /**
     * Root of the layout; getRootView returns it as a ConstraintLayout and getRoot returns it as a
     * View.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final HYEffectView hyEffectView;

    @NonNull
    public final HYEffectView hyEffectViewLabel;

    @NonNull
    public final HYEffectView hyEffectViewMusician;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvSongMenuList;

    @NonNull
    public final TextView tvNickname;

    /**
     * Kept as a plain View because the lookup in bind applies no cast to it, so any view type with
     * that id is accepted.
     */
    @NonNull
    public final View viewClose;

    /**
     * Assigns the arguments without checking them; only bind ensures they are non-null.
     */
    public SocialChatPrivacyChatFragmentSongMenuBinding(@NonNull ConstraintLayout rootView,
            @NonNull HYEffectView hyEffectView, @NonNull HYEffectView hyEffectViewLabel,
            @NonNull HYEffectView hyEffectViewMusician, @NonNull CircleImageView ivAvatar,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvSongMenuList,
            @NonNull TextView tvNickname, @NonNull View viewClose) {
        this.rootView = rootView;
        this.hyEffectView = hyEffectView;
        this.hyEffectViewLabel = hyEffectViewLabel;
        this.hyEffectViewMusician = hyEffectViewMusician;
        this.ivAvatar = ivAvatar;
        this.refreshLayout = refreshLayout;
        this.rvSongMenuList = rvSongMenuList;
        this.tvNickname = tvNickname;
        this.viewClose = viewClose;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.onMethodEnter(23543);
        ConstraintLayout constraintLayout = getRootView();
        MethodTracer.onMethodExit(23543);
        return constraintLayout;
    }

    @NonNull
    public static SocialChatPrivacyChatFragmentSongMenuBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.onMethodEnter(23540);
        // Same as the three-argument form with a null parent and no attachment, so the returned
        // root has no parent.
        SocialChatPrivacyChatFragmentSongMenuBinding binding = inflate(inflater, null, false);
        MethodTracer.onMethodExit(23540);
        return binding;
    }

    @NonNull
    public static SocialChatPrivacyChatFragmentSongMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.onMethodEnter(23541);
        // Inflating without attachment and calling addView afterwards means the value returned
        // here is always the new root, even when a parent is supplied for building layout params.
        View root = inflater.inflate(R.layout.social_chat_privacy_chat_fragment_song_menu, parent, false);
        // A true attachToParent with a null parent fails at addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        SocialChatPrivacyChatFragmentSongMenuBinding bind = bind(root);
        MethodTracer.onMethodExit(23541);
        return bind;
    }

    @NonNull
    public static SocialChatPrivacyChatFragmentSongMenuBinding bind(@NonNull View rootView) {
        MethodTracer.onMethodEnter(23542);
        // The lookups run in a fixed order, and id is updated before each one, so a failure at any
        // level leaves id naming that level's view when control reaches the throw.
        int id = R.id.hyEffectView;
        HYEffectView hyEffectView = (HYEffectView) ViewBindings.findChildViewById(rootView, id);
        if (hyEffectView != null) {
            id = R.id.hyEffectViewLabel;
            HYEffectView hyEffectViewLabel = (HYEffectView) ViewBindings.findChildViewById(rootView, id);
            if (hyEffectViewLabel != null) {
                id = R.id.hyEffectViewMusician;
                HYEffectView hyEffectViewMusician = (HYEffectView) ViewBindings.findChildViewById(rootView, id);
                if (hyEffectViewMusician != null) {
                    id = R.id.ivAvatar;
                    CircleImageView ivAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivAvatar != null) {
                        id = R.id.refreshLayout;
                        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                        if (refreshLayout != null) {
                            id = R.id.rvSongMenuList;
                            RecyclerView rvSongMenuList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                            if (rvSongMenuList != null) {
                                id = R.id.tvNickname;
                                TextView tvNickname = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvNickname != null) {
                                    id = R.id.viewClose;
                                    View viewClose = ViewBindings.findChildViewById(rootView, id);
                                    if (viewClose != null) {
                                        // rootView must be a ConstraintLayout for this cast; any
                                        // other root type throws ClassCastException even though
                                        // all eight children were found.
                                        SocialChatPrivacyChatFragmentSongMenuBinding socialChatPrivacyChatFragmentSongMenuBinding = new SocialChatPrivacyChatFragmentSongMenuBinding((ConstraintLayout) rootView, hyEffectView, hyEffectViewLabel, hyEffectViewMusician, ivAvatar, refreshLayout, rvSongMenuList, tvNickname, viewClose);
                                        MethodTracer.onMethodExit(23542);
                                        return socialChatPrivacyChatFragmentSongMenuBinding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with refreshLayout present but rvSongMenuList absent, id is R.id.rvSongMenuList
        // at this point, so the message reports that resource name and none of the later ids are
        // looked up.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.onMethodExit(23542);
        throw nullPointerException;
    }
}
