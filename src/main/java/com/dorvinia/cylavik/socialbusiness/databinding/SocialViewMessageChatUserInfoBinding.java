/*
 * Binds two text views for the chat user info layout, whose root is a caller-supplied parent
 * rather than an inflated view. inflate inflates the layout straight into parent and then binds
 * parent itself, so parent becomes rootView. bind finds tvChatUserIdentity and then
 * tvChatUserName, and throws naming the first missing id.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.socialbusiness.R;

public final class SocialViewMessageChatUserInfoBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView tvChatUserIdentity;

    @NonNull
    public final TextView tvChatUserName;

    public SocialViewMessageChatUserInfoBinding(@NonNull View rootView, @NonNull TextView tvChatUserIdentity, @NonNull TextView tvChatUserName) {
        this.rootView = rootView;
        this.tvChatUserIdentity = tvChatUserIdentity;
        this.tvChatUserName = tvChatUserName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SocialViewMessageChatUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        MethodTracer.i(23870);
        // parent is both the inflation target and the binding root, so a null parent throws a
        // NullPointerException with the message parent.
        if (parent == null) {
            NullPointerException e = new NullPointerException("parent");
            MethodTracer.o(23870);
            throw e;
        }

        // Because parent is non-null, the two-argument inflate attaches the inflated views to it;
        // this method offers no way to leave them detached.
        inflater.inflate(R.layout.social_view_message_chat_user_info, parent);
        // Binding parent rather than the inflated result makes the lookups search parent's
        // children, which now include the inflated content.
        SocialViewMessageChatUserInfoBinding bind = bind(parent);
        MethodTracer.o(23870);
        return bind;
    }

    @NonNull
    public static SocialViewMessageChatUserInfoBinding bind(@NonNull View rootView) {
        MethodTracer.i(23871);
        int id = R.id.tvChatUserIdentity;
        missingId: {
            TextView tvChatUserIdentity = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvChatUserIdentity == null) {
                break missingId;
            }
            id = R.id.tvChatUserName;
            TextView tvChatUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvChatUserName == null) {
                break missingId;
            }

            // rootView is stored without a cast, so any View type may serve as the root here.
            SocialViewMessageChatUserInfoBinding result =
                    new SocialViewMessageChatUserInfoBinding(rootView, tvChatUserIdentity, tvChatUserName);
            MethodTracer.o(23871);
            return result;
        }
        String resourceName = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        MethodTracer.o(23871);
        throw e;
    }
}
