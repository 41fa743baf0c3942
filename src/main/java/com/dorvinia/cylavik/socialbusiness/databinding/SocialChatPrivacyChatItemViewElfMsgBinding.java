/*
 * Holds typed references to the five child views of the social_chat_privacy_chat_item_view_elf_msg
 * layout, under its ConstraintLayout root. A caller can use inflate, which builds the tree and
 * then calls bind. A caller can also pass a root that was inflated elsewhere straight to bind.
 * bind looks up each child by id in a fixed order and builds the binding only when all five are
 * found. The fields are final and set once in the constructor, so a binding keeps the same view
 * tree for its whole life.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.dorvinia.cylavik.socialbusiness.R;

/**
 * 精灵消息
 */
public final class SocialChatPrivacyChatItemViewElfMsgBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final HYEffectView hyEffectViewElf;

    @NonNull
    public final LinearLayoutCompat llElfOperation;

    @NonNull
    public final TextView tvElfMessage;

    @NonNull
    public final TextView tvElfOperation;

    @NonNull
    public final TextView tvElfSubMessage;

    public SocialChatPrivacyChatItemViewElfMsgBinding(@NonNull ConstraintLayout rootView,
            @NonNull HYEffectView hyEffectViewElf, @NonNull LinearLayoutCompat llElfOperation,
            @NonNull TextView tvElfMessage, @NonNull TextView tvElfOperation,
            @NonNull TextView tvElfSubMessage) {
        this.rootView = rootView;
        this.hyEffectViewElf = hyEffectViewElf;
        this.llElfOperation = llElfOperation;
        this.tvElfMessage = tvElfMessage;
        this.tvElfOperation = tvElfOperation;
        this.tvElfSubMessage = tvElfSubMessage;
    }

    /**
     * Returns the root typed as ConstraintLayout so callers need no cast; getRoot hands out this
     * same object as a plain View.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Every return or throw in this class comes after a MethodTracer.o call that repeats the
        // number passed to MethodTracer.i at entry.
        MethodTracer.i(23565);
        ConstraintLayout root = getRootLayout();
        MethodTracer.o(23565);
        return root;
    }

    @NonNull
    public static SocialChatPrivacyChatItemViewElfMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(23563);
        // The parent is passed with attachToParent false, so the inflater can build layout params
        // for the parent's type without adding the view. Adding happens below only when asked.
        // When attachToParent is true, parent must be non-null, because addView is then called on
        // it.
        View root = inflater.inflate(R.layout.social_chat_privacy_chat_item_view_elf_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binds against the newly inflated root rather than the parent, so the binding's rootView
        // is the item view whether or not it was attached.
        SocialChatPrivacyChatItemViewElfMsgBinding bind = bind(root);
        MethodTracer.o(23563);
        return bind;
    }

    @NonNull
    public static SocialChatPrivacyChatItemViewElfMsgBinding bind(@NonNull View rootView) {
        MethodTracer.i(23564);
        // id always holds the id searched last, so when a lookup returns null the message below
        // names that first missing view. For example, if hyEffectViewElf is found but
        // llElfOperation is not, the chain stops and the exception reads "Missing required view
        // with ID: " followed by the resource name ending in id/llElfOperation.
        int id = R.id.hyEffectViewElf;
        HYEffectView hyEffectViewElf = (HYEffectView) ViewBindings.findChildViewById(rootView, id);
        if (hyEffectViewElf != null) {
            id = R.id.llElfOperation;
            LinearLayoutCompat llElfOperation = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (llElfOperation != null) {
                id = R.id.tvElfMessage;
                TextView tvElfMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvElfMessage != null) {
                    id = R.id.tvElfOperation;
                    TextView tvElfOperation = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvElfOperation != null) {
                        id = R.id.tvElfSubMessage;
                        TextView tvElfSubMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvElfSubMessage != null) {
                            // Reached only when all five lookups succeed. The cast requires
                            // rootView to be a ConstraintLayout and throws ClassCastException
                            // otherwise.
                            SocialChatPrivacyChatItemViewElfMsgBinding socialChatPrivacyChatItemViewElfMsgBinding = new SocialChatPrivacyChatItemViewElfMsgBinding((ConstraintLayout) rootView, hyEffectViewElf, llElfOperation, tvElfMessage, tvElfOperation, tvElfSubMessage);
                            MethodTracer.o(23564);
                            return socialChatPrivacyChatItemViewElfMsgBinding;
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id left in id into its full resource name. The tracer
        // exit runs before the throw, so this path also pairs with the entry call.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
        MethodTracer.o(23564);
        throw nullPointerException;
    }
}
