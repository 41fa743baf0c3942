/*
 * Binds the voice-call state message layout, which is inflated straight into a parent. inflate
 * requires that parent, adds the layout's contents to it and passes the parent to bind. bind
 * resolves the state icon and the state text by id and stores the root it received without a cast,
 * and getRoot returns that root.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.socialbusiness.R;

public final class SocialViewChatVoiceCallStateMsgBinding implements ViewBinding {
    public final View rootView;
    public final IconFontTextView stateIcon;

    public final TextView stateText;

    public SocialViewChatVoiceCallStateMsgBinding(View rootView, IconFontTextView stateIcon, 
                                                  TextView stateText) {
        this.rootView = rootView;
        this.stateIcon = stateIcon;
        this.stateText = stateText;
    }

    /**
     * A null parent throws NullPointerException with the message "parent". Otherwise the
     * two-argument inflate attaches the contents to viewGroup, and the binding's root is viewGroup
     * itself. Each call adds another copy of the contents to the parent.
     */
    public static SocialViewChatVoiceCallStateMsgBinding inflate(LayoutInflater layoutInflater,
                                                                 ViewGroup viewGroup) {
        MethodTracer.i(23818);
        if (viewGroup == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.o(23818);
            throw nullPointerException;
        } else {
            layoutInflater.inflate(R.layout.social_view_chat_voice_call_state_msg, viewGroup);
            SocialViewChatVoiceCallStateMsgBinding bind = bind(viewGroup);
            MethodTracer.o(23818);
            return bind;
        }
    }

    /**
     * The icon is checked first; if it is missing, the text is never looked up and the message
     * names only the icon's resource. The binding is built only when both views are found, and
     * MethodTracer.o runs before each exit.
     */
    public static SocialViewChatVoiceCallStateMsgBinding bind(View rootView) {
        MethodTracer.i(23819);
        int id = R.id.mVoiceCallStateIcon;
        IconFontTextView iconFontTextView = (IconFontTextView) ViewBindings.findChildViewById(rootView, id);
        if (iconFontTextView == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
            MethodTracer.o(23819);
            throw nullPointerException;
        }
        id = R.id.mVoiceCallStateText;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            SocialViewChatVoiceCallStateMsgBinding bind;
            bind = new SocialViewChatVoiceCallStateMsgBinding(rootView, iconFontTextView, textView);
            MethodTracer.o(23819);
            return bind;
        }
        String resourceName2 = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException2 = new NullPointerException("Missing required view with ID: ".concat(resourceName2));
        MethodTracer.o(23819);
        throw nullPointerException2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
