/*
 * Holds typed references to the views of the player-dispatch dialog layout: a LinearLayout root
 * and ten required child views. Callers get an instance from either inflate overload, which
 * inflates the layout and passes its root to bind, or by calling bind on a view that is already
 * inflated. bind looks up each child by id in a fixed order and throws if any one is absent, so an
 * instance returned by bind has every field filled. getRoot and each static method wrap their body
 * in MethodTracer enter and exit calls that share one number, with the exit placed before every
 * return and throw.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.dorvinia.cylavik.socialbusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SocialChatPrivacyChatDialogPlayerDispatchBinding implements ViewBinding {
    /**
     * Root of the inflated layout; getRootView returns it typed as a LinearLayout and getRoot
     * returns it as a plain View.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final HYEffectView effectViewLine;

    @NonNull
    public final HYEffectView effectViewPlayerHeadBg;

    @NonNull
    public final LinearLayout flTop;

    @NonNull
    public final IconFontTextView iconDelete;

    @NonNull
    public final CircleImageView ivPlayerHead;

    @NonNull
    public final ImageView ivUncoverSecrets;

    @NonNull
    public final CircleImageView ivUserHead;

    @NonNull
    public final TextView tvCountDown;

    @NonNull
    public final TextView tvMatch;

    /**
     * Stores the views exactly as given and checks nothing, so the non-null guarantee comes only
     * from bind, which calls this after every lookup has succeeded.
     */
    public SocialChatPrivacyChatDialogPlayerDispatchBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clBottom, @NonNull HYEffectView effectViewLine,
            @NonNull HYEffectView effectViewPlayerHeadBg, @NonNull LinearLayout flTop,
            @NonNull IconFontTextView iconDelete, @NonNull CircleImageView ivPlayerHead,
            @NonNull ImageView ivUncoverSecrets, @NonNull CircleImageView ivUserHead,
            @NonNull TextView tvCountDown, @NonNull TextView tvMatch) {
        this.rootView = rootView;
        this.clBottom = clBottom;
        this.effectViewLine = effectViewLine;
        this.effectViewPlayerHeadBg = effectViewPlayerHeadBg;
        this.flTop = flTop;
        this.iconDelete = iconDelete;
        this.ivPlayerHead = ivPlayerHead;
        this.ivUncoverSecrets = ivUncoverSecrets;
        this.ivUserHead = ivUserHead;
        this.tvCountDown = tvCountDown;
        this.tvMatch = tvMatch;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Satisfies ViewBinding by delegating to getRootView, so both accessors return the same
        // object.
        MethodTracer.onMethodEnter(23539);
        LinearLayout linearLayout = getRootView();
        MethodTracer.onMethodExit(23539);
        return linearLayout;
    }

    @NonNull
    public static SocialChatPrivacyChatDialogPlayerDispatchBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with no attachment, so the root is created detached and has no
        // parent from which to build layout params for its root element.
        MethodTracer.onMethodEnter(23536);
        SocialChatPrivacyChatDialogPlayerDispatchBinding binding = inflate(inflater, null, false);
        MethodTracer.onMethodExit(23536);
        return binding;
    }

    @NonNull
    public static SocialChatPrivacyChatDialogPlayerDispatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.onMethodEnter(23537);
        // The parent is given to the inflater only so it can build matching layout params.
        // Attachment is false because inflating with attachment returns the parent rather than the
        // new root, and bind needs the new root.
        View root = inflater.inflate(R.layout.social_chat_privacy_chat_dialog_player_dispatch, parent, false);
        // A true attachToParent needs a non-null parent; with a null parent the addView call
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        SocialChatPrivacyChatDialogPlayerDispatchBinding bind = bind(root);
        MethodTracer.onMethodExit(23537);
        return bind;
    }

    @NonNull
    public static SocialChatPrivacyChatDialogPlayerDispatchBinding bind(@NonNull View rootView) {
        MethodTracer.onMethodEnter(23538);
        // id is reassigned just before each lookup, so when a lookup returns null and control
        // falls out of the nesting, id still holds the id of the view that was missing.
        int id = R.id.clBottom;
        ConstraintLayout clBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clBottom != null) {
            id = R.id.effectViewLine;
            HYEffectView effectViewLine = (HYEffectView) ViewBindings.findChildViewById(rootView, id);
            if (effectViewLine != null) {
                id = R.id.effectViewPlayerHeadBg;
                HYEffectView effectViewPlayerHeadBg = (HYEffectView) ViewBindings.findChildViewById(rootView, id);
                if (effectViewPlayerHeadBg != null) {
                    id = R.id.flTop;
                    LinearLayout flTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (flTop != null) {
                        id = R.id.iconDelete;
                        IconFontTextView iconDelete = (IconFontTextView) ViewBindings.findChildViewById(rootView, id);
                        if (iconDelete != null) {
                            id = R.id.ivPlayerHead;
                            CircleImageView ivPlayerHead = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
                            if (ivPlayerHead != null) {
                                id = R.id.ivUncoverSecrets;
                                ImageView ivUncoverSecrets = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (ivUncoverSecrets != null) {
                                    id = R.id.ivUserHead;
                                    CircleImageView ivUserHead = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (ivUserHead != null) {
                                        id = R.id.tvCountDown;
                                        TextView tvCountDown = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvCountDown != null) {
                                            id = R.id.tvMatch;
                                            TextView tvMatch = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvMatch != null) {
                                                // The cast requires rootView to be a LinearLayout; a
                                                // root of any other type throws ClassCastException
                                                // here, after all ten lookups have already
                                                // succeeded.
                                                SocialChatPrivacyChatDialogPlayerDispatchBinding socialChatPrivacyChatDialogPlayerDispatchBinding = new SocialChatPrivacyChatDialogPlayerDispatchBinding((LinearLayout) rootView, clBottom, effectViewLine, effectViewPlayerHeadBg, flTop, iconDelete, ivPlayerHead, ivUncoverSecrets, ivUserHead, tvCountDown, tvMatch);
                                                MethodTracer.onMethodExit(23538);
                                                return socialChatPrivacyChatDialogPlayerDispatchBinding;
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
        // Example: if clBottom and effectViewLine are found but effectViewPlayerHeadBg is not, the
        // nesting ends at that check with id equal to R.id.effectViewPlayerHeadBg, and the message
        // ends with that id's qualified resource name from getResourceName.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // The exit call comes before the throw so that the enter made on entry is still matched on
        // the failure path.
        MethodTracer.onMethodExit(23538);
        throw nullPointerException;
    }
}
