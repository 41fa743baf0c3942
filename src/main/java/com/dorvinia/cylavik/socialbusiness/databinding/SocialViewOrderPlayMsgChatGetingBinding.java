/*
 * Binds the social_view_order_play_msg_chat_geting layout. Its LinearLayout root holds a
 * finish-service TextView, a voice call button made of a LinearLayout, an IconFontTextView and a
 * TextView, and a rollback TextView. Both inflate overloads inflate the layout detached and hand
 * its root to bind. bind looks up the five children by id in order and throws a
 * NullPointerException naming the first one absent. getRoot goes through getRootLayout, so both
 * return the stored root.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialViewOrderPlayMsgChatGetingBinding implements ViewBinding {

    @NonNull
    public final TextView mMsgFinisiService;

    @NonNull
    public final LinearLayout mMsgVoiceCallBtn;

    @NonNull
    public final IconFontTextView mMsgVoiceCallIcon;

    @NonNull
    public final TextView mMsgVoiceCallText;

    @NonNull
    public final TextView mOrderRollback;

    @NonNull
    public final LinearLayout rootView;

    /**
     * Arguments come in bind's lookup order with the root first. There are no checks here; bind is
     * what guarantees non-null views.
     */
    public SocialViewOrderPlayMsgChatGetingBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull LinearLayout linearLayout2, @NonNull IconFontTextView iconFontTextView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = linearLayout;
        this.mMsgFinisiService = textView;
        this.mMsgVoiceCallBtn = linearLayout2;
        this.mMsgVoiceCallIcon = iconFontTextView;
        this.mMsgVoiceCallText = textView2;
        this.mOrderRollback = textView3;
    }

    @NonNull
    public static SocialViewOrderPlayMsgChatGetingBinding bind(@NonNull View view) {
        MethodTracer.enter(111728);
        // str keeps this default only when the last lookup, msgOrderRollback, fails, because that
        // branch assigns nothing; every earlier failure sets its own name.
        String str = "msgOrderRollback";
        // Each lookup runs only after the previous one returned non-null, so the first missing id
        // decides the error message.
        TextView textView = (TextView) view.findViewById(R.id.mMsgFinisiService);
        if (textView != null) {
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.mMsgVoiceCallBtn);
            if (linearLayout != null) {
                IconFontTextView iconFontTextView = (IconFontTextView) view.findViewById(R.id.mMsgVoiceCallIcon);
                if (iconFontTextView != null) {
                    TextView textView2 = (TextView) view.findViewById(R.id.mMsgVoiceCallText);
                    if (textView2 != null) {
                        TextView textView3 = (TextView) view.findViewById(R.id.msgOrderRollback);
                        if (textView3 != null) {
                            // The root cast requires the layout's root to be a LinearLayout; any
                            // other type gives ClassCastException instead of the missing-view
                            // error.
                            SocialViewOrderPlayMsgChatGetingBinding socialViewOrderPlayMsgChatGetingBinding = new SocialViewOrderPlayMsgChatGetingBinding((LinearLayout) view, textView, linearLayout, iconFontTextView, textView2, textView3);
                            MethodTracer.exit(111728);
                            return socialViewOrderPlayMsgChatGetingBinding;
                        }
                    } else {
                        str = "mMsgVoiceCallText";
                    }
                } else {
                    str = "mMsgVoiceCallIcon";
                }
            } else {
                str = "mMsgVoiceCallBtn";
            }
        } else {
            str = "mMsgFinisiService";
        }
        // Example: if mMsgFinisiService and mMsgVoiceCallBtn exist but mMsgVoiceCallIcon does not,
        // str is "mMsgVoiceCallIcon" and the message is "Missing required view with ID:
        // mMsgVoiceCallIcon". The trace is exited before the throw.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(str));
        MethodTracer.exit(111728);
        throw nullPointerException;
    }

    @NonNull
    public static SocialViewOrderPlayMsgChatGetingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        MethodTracer.enter(111726);
        // A null parent with false inflates the view standalone; the caller must attach it.
        SocialViewOrderPlayMsgChatGetingBinding inflate = inflate(layoutInflater, null, false);
        MethodTracer.exit(111726);
        return inflate;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.enter(111729);
        // Routed through getRootLayout, so the untyped and typed getters hand back the same
        // LinearLayout.
        LinearLayout root = getRootLayout();
        MethodTracer.exit(111729);
        return root;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    public static SocialViewOrderPlayMsgChatGetingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        MethodTracer.enter(111727);
        // attachToRoot false returns the inflated root itself, which is what bind needs; a
        // non-null viewGroup still provides layout params.
        View inflate = layoutInflater.inflate(R.layout.social_view_order_play_msg_chat_geting, viewGroup, false);
        // z true attaches the view by hand and therefore needs a non-null viewGroup.
        if (z) {
            viewGroup.addView(inflate);
        }
        SocialViewOrderPlayMsgChatGetingBinding bind = bind(inflate);
        MethodTracer.exit(111727);
        return bind;
    }
}
