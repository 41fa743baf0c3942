/*
 * Binds the social_chat_privacy_chat_item_view_musician_recommend layout to eight typed child
 * views plus its ConstraintLayout root. inflate creates the view tree and hands its root to bind,
 * and bind can also be called on a root inflated elsewhere. bind resolves the children one at a
 * time, nesting each lookup inside the success of the one before. It builds the binding only once
 * the last child, viewBlock, is found. viewAudioArea and viewBlock are kept as plain View, so any
 * view type under those ids is accepted.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.view.multiIcon.ui.widget.HYViewMultiIconFlowLayout;
import com.dorvinia.cylavik.socialbusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 音乐人推荐
 */
public final class SocialChatPrivacyChatItemViewMusicianRecommendBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView civAvatar;

    @NonNull
    public final HYViewMultiIconFlowLayout multiIconLayout;

    @NonNull
    public final TextView tvAward;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvWork;

    @NonNull
    public final ImageView viewAudio;

    /**
     * Typed as plain View; bind stores whatever view carries this id without casting it.
     */
    @NonNull
    public final View viewAudioArea;

    @NonNull
    public final View viewBlock;

    public SocialChatPrivacyChatItemViewMusicianRecommendBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageView civAvatar, @NonNull HYViewMultiIconFlowLayout multiIconLayout,
            @NonNull TextView tvAward, @NonNull TextView tvName, @NonNull TextView tvWork,
            @NonNull ImageView viewAudio, @NonNull View viewAudioArea, @NonNull View viewBlock) {
        this.rootView = rootView;
        this.civAvatar = civAvatar;
        this.multiIconLayout = multiIconLayout;
        this.tvAward = tvAward;
        this.tvName = tvName;
        this.tvWork = tvWork;
        this.viewAudio = viewAudio;
        this.viewAudioArea = viewAudioArea;
        this.viewBlock = viewBlock;
    }

    /**
     * Same instance that getRoot returns, but typed as ConstraintLayout.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The number passed to MethodTracer.o matches the one passed to MethodTracer.i just above.
        MethodTracer.i(23569);
        ConstraintLayout root = getRootLayout();
        MethodTracer.o(23569);
        return root;
    }

    @NonNull
    public static SocialChatPrivacyChatItemViewMusicianRecommendBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(23567);
        // Inflating with false and adding by hand keeps the parent's layout params while letting
        // bind work on the new root. If attachToParent is true and parent is null, the addView
        // call fails.
        View root = inflater.inflate(R.layout.social_chat_privacy_chat_item_view_musician_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        SocialChatPrivacyChatItemViewMusicianRecommendBinding bind = bind(root);
        MethodTracer.o(23567);
        return bind;
    }

    @NonNull
    public static SocialChatPrivacyChatItemViewMusicianRecommendBinding bind(@NonNull View rootView) {
        MethodTracer.i(23568);
        // Lookups run in this order: civAvatar, multiIconLayout, tvAward, tvName, tvWork,
        // viewAudio, viewAudioArea, viewBlock. Only the first missing one is reported. If tvName
        // and viewBlock are both absent, id is left at R.id.tvName and the later lookups never
        // run.
        int id = R.id.civAvatar;
        CircleImageView civAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
        if (civAvatar != null) {
            id = R.id.multiIconLayout;
            HYViewMultiIconFlowLayout multiIconLayout = (HYViewMultiIconFlowLayout) ViewBindings.findChildViewById(rootView, id);
            if (multiIconLayout != null) {
                id = R.id.tvAward;
                TextView tvAward = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvAward != null) {
                    id = R.id.tvName;
                    TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvName != null) {
                        id = R.id.tvWork;
                        TextView tvWork = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvWork != null) {
                            id = R.id.viewAudio;
                            // The cast to ImageView, like the other typed casts here, throws
                            // ClassCastException if the layout places a different view type under
                            // this id.
                            ImageView viewAudio = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (viewAudio != null) {
                                id = R.id.viewAudioArea;
                                View viewAudioArea = ViewBindings.findChildViewById(rootView, id);
                                if (viewAudioArea != null) {
                                    id = R.id.viewBlock;
                                    View viewBlock = ViewBindings.findChildViewById(rootView, id);
                                    if (viewBlock != null) {
                                        // The root is cast to ConstraintLayout, so bind accepts
                                        // only a root of that type.
                                        SocialChatPrivacyChatItemViewMusicianRecommendBinding socialChatPrivacyChatItemViewMusicianRecommendBinding = new SocialChatPrivacyChatItemViewMusicianRecommendBinding((ConstraintLayout) rootView, civAvatar, multiIconLayout, tvAward, tvName, tvWork, viewAudio, viewAudioArea, viewBlock);
                                        MethodTracer.o(23568);
                                        return socialChatPrivacyChatItemViewMusicianRecommendBinding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds the message from the resource name of the id whose lookup failed. MethodTracer.o
        // runs before the throw so this exit also matches the entry call.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
        MethodTracer.o(23568);
        throw nullPointerException;
    }
}
