/*
 * Binds the private chat quick reply layout: six children under a FrameLayout root, including an
 * emotion row, a custom phrase list and a horizontal scroller. inflate inflates the layout
 * detached, adds the root to parent on request, and passes it to bind. bind resolves the children
 * one by one in constructor order and returns a binding only when all six exist. Otherwise it
 * throws a NullPointerException naming the first absent id. getRoot and getRootLayout return the
 * same FrameLayout.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.social.chat.privacyChat.ui.widget.SocialPrivateChatEmotionHorizontalLayout;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.socialbusiness.R;

public final class SocialViewPrivateQuickReplyBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final SocialPrivateChatEmotionHorizontalLayout emotionLayout;

    @NonNull
    public final IconFontTextView iftvCustom;

    @NonNull
    public final LinearLayout llCustomPhrase;

    @NonNull
    public final RecyclerView rvCustomPhrase;

    @NonNull
    public final HorizontalScrollView svQuickReply;

    @NonNull
    public final TextView tvCustom;

    /**
     * Only stores references, with no lookups or null checks, so any caller other than bind must
     * pass views that are already resolved.
     */
    public SocialViewPrivateQuickReplyBinding(@NonNull FrameLayout rootView,
            @NonNull SocialPrivateChatEmotionHorizontalLayout emotionLayout,
            @NonNull IconFontTextView iftvCustom, @NonNull LinearLayout llCustomPhrase,
            @NonNull RecyclerView rvCustomPhrase, @NonNull HorizontalScrollView svQuickReply,
            @NonNull TextView tvCustom) {
        this.rootView = rootView;
        this.emotionLayout = emotionLayout;
        this.iftvCustom = iftvCustom;
        this.llCustomPhrase = llCustomPhrase;
        this.rvCustomPhrase = rvCustomPhrase;
        this.svQuickReply = svQuickReply;
        this.tvCustom = tvCustom;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(23891);
        FrameLayout layout = getRootLayout();
        MethodTracer.o(23891);
        return layout;
    }

    @NonNull
    public static SocialViewPrivateQuickReplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(23889);
        // With attachToRoot false the inflater returns the layout's own root and uses parent only
        // for layout parameters.
        View root = inflater.inflate(R.layout.social_view_private_quick_reply, parent, false);
        // Because addView is called on parent, a true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        SocialViewPrivateQuickReplyBinding bind = bind(root);
        MethodTracer.o(23889);
        return bind;
    }

    @NonNull
    public static SocialViewPrivateQuickReplyBinding bind(@NonNull View rootView) {
        MethodTracer.i(23890);
        // id is reassigned before each lookup, so a break leaves the failing id in it. If
        // llCustomPhrase is missing, emotionLayout and iftvCustom were already found and the error
        // names R.id.llCustomPhrase.
        int id = R.id.emotionLayout;
        missingId: {
            SocialPrivateChatEmotionHorizontalLayout emotionLayout =
                    (SocialPrivateChatEmotionHorizontalLayout) ViewBindings.findChildViewById(rootView, id);
            if (emotionLayout == null) {
                break missingId;
            }
            id = R.id.iftvCustom;
            IconFontTextView iftvCustom = (IconFontTextView) ViewBindings.findChildViewById(rootView, id);
            if (iftvCustom == null) {
                break missingId;
            }
            id = R.id.llCustomPhrase;
            LinearLayout llCustomPhrase = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llCustomPhrase == null) {
                break missingId;
            }
            id = R.id.rvCustomPhrase;
            RecyclerView rvCustomPhrase = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvCustomPhrase == null) {
                break missingId;
            }
            id = R.id.svQuickReply;
            // Each cast assumes the layout declares the child with a matching type; a mismatched
            // type fails with ClassCastException rather than the missing-id error.
            HorizontalScrollView svQuickReply = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
            if (svQuickReply == null) {
                break missingId;
            }
            id = R.id.tvCustom;
            TextView tvCustom = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCustom == null) {
                break missingId;
            }

            // The root cast needs the bound view to be a FrameLayout.
            SocialViewPrivateQuickReplyBinding result =
                    new SocialViewPrivateQuickReplyBinding((FrameLayout) rootView, emotionLayout, iftvCustom,
                            llCustomPhrase, rvCustomPhrase, svQuickReply, tvCustom);
            MethodTracer.o(23890);
            return result;
        }
        // Only the breaks above reach this point; MethodTracer.o is called before the throw, just
        // as it is before the normal return.
        String resourceName = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        MethodTracer.o(23890);
        throw e;
    }

    public FrameLayout getRootLayout() {
        return rootView;
    }
}
