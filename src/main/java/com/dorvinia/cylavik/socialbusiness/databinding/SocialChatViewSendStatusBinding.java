/*
 * Binds the send status layout, a FrameLayout containing a loading progress bar and an icon font
 * failure text view, to typed fields. inflate creates the tree from the layout resource and passes
 * it to bind. bind resolves the progress bar, then the failure view, by id and builds the binding
 * only when both exist. Each traced method pairs its enter call with an exit call carrying the
 * same number on every path out, including the throw.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.socialbusiness.R;

public final class SocialChatViewSendStatusBinding implements ViewBinding {

    public final FrameLayout rootView;
    @NonNull
    public final ProgressBar pbSendStateLoading;

    @NonNull
    public final IconFontTextView tvSendStateFail;

    public SocialChatViewSendStatusBinding(@NonNull FrameLayout rootView,
                                    @NonNull ProgressBar pbSendStateLoading,
                                    @NonNull IconFontTextView tvSendStateFail) {
        this.rootView = rootView;
        this.pbSendStateLoading = pbSendStateLoading;
        this.tvSendStateFail = tvSendStateFail;
    }

    @NonNull
    public static SocialChatViewSendStatusBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.onMethodEnter(23639);
        // Passing parent while refusing to attach lets the root take layout params from it; the
        // addView below then attaches it, so a null parent with attachToParent true fails there.
        View root = layoutInflater.inflate(R.layout.social_chat_view_send_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        SocialChatViewSendStatusBinding bind = bind(root);
        MethodTracer.onMethodExit(23639);
        return bind;
    }

    @NonNull
    public static SocialChatViewSendStatusBinding bind(@NonNull View view) {
        MethodTracer.onMethodEnter(23640);
        // The lookups run in a fixed order and id is updated before each, so a failure leaves id
        // at the view that was not found: a present progress bar with an absent tvSendStateFail
        // reports tvSendStateFail.
        int id = R.id.pbSendStateLoading;
        ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
        if (progressBar != null) {
            id = R.id.tvSendStateFail;
            IconFontTextView iconFontTextView = ViewBindings.findChildViewById(view, id);
            if (iconFontTextView != null) {
                SocialChatViewSendStatusBinding bind = new SocialChatViewSendStatusBinding((FrameLayout) view, progressBar, iconFontTextView);
                MethodTracer.onMethodExit(23640);
                return bind;
            }
        }
        // The message resolves id to its full resource name, so it identifies the absent view by
        // name rather than by raw number.
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.onMethodExit(23640);
        throw e;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.onMethodEnter(23641);
        View root = getRootLayout();
        MethodTracer.onMethodExit(23641);
        return root;
    }

}
