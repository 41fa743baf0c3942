/*
 * Binds the social_chat_privacy_chat_view_background layout, which is inflated straight into a
 * caller-supplied parent, to a HYEffectView and an ImageView found there by id. The root it
 * records is the parent itself, so getRoot returns the container that received the layout. inflate
 * needs a non-null parent and then calls bind on that parent.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.dorvinia.cylavik.socialbusiness.R;

public final class SocialChatPrivacyChatViewBackgroundBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final HYEffectView dynamicBg;

    @NonNull
    public final ImageView staticBg;

    public SocialChatPrivacyChatViewBackgroundBinding(@NonNull View rootView,
            @NonNull HYEffectView dynamicBg, @NonNull ImageView staticBg) {
        this.rootView = rootView;
        this.dynamicBg = dynamicBg;
        this.staticBg = staticBg;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Typed as plain View rather than ConstraintLayout, because the root is whatever parent
        // received the inflated layout.
        return rootView;
    }

    @NonNull
    public static SocialChatPrivacyChatViewBackgroundBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        MethodTracer.i(23590);
        // A null parent is rejected up front with a NullPointerException whose message is
        // "parent", since this layout can only be inflated into a container.
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.o(23590);
            throw nullPointerException;
        }
        // The two-argument inflate attaches the layout to parent, and bind then searches parent,
        // so the children are found among parent's descendants.
        inflater.inflate(R.layout.social_chat_privacy_chat_view_background, parent);
        SocialChatPrivacyChatViewBackgroundBinding bind = bind(parent);
        MethodTracer.o(23590);
        return bind;
    }

    @NonNull
    public static SocialChatPrivacyChatViewBackgroundBinding bind(@NonNull View rootView) {
        MethodTracer.i(23591);
        // The ids differ from the field names: hyEffectViewDynamicBg fills dynamicBg and
        // ivStaticBg fills staticBg. A missing dynamic view is reported before a missing static
        // one.
        int id = R.id.hyEffectViewDynamicBg;
        HYEffectView dynamicBg = (HYEffectView) ViewBindings.findChildViewById(rootView, id);
        if (dynamicBg != null) {
            id = R.id.ivStaticBg;
            ImageView staticBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (staticBg != null) {
                // No cast is applied to rootView here, so any View can be the root as long as both
                // children are found beneath it.
                SocialChatPrivacyChatViewBackgroundBinding socialChatPrivacyChatViewBackgroundBinding = new SocialChatPrivacyChatViewBackgroundBinding(rootView, dynamicBg, staticBg);
                MethodTracer.o(23591);
                return socialChatPrivacyChatViewBackgroundBinding;
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
        MethodTracer.o(23591);
        throw nullPointerException;
    }
}
