/*
 * Wraps the inflated social_view_order_play_msg_chat_waitconfirm layout in typed references to its
 * LinearLayout root and two children, msgOrderRollback and orderConfirmButton. inflate goes
 * through inflateWithParent, which inflates the resource, optionally adds it to a parent and hands
 * the root to bind. bind resolves both ids or throws a NullPointerException naming the first
 * missing one. inflate, getRoot, inflateWithParent and bind each bracket their body with
 * MethodTracer.enter and exit, using one number per method.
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

import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

// ViewBinding: social_view_order_play_msg_chat_waitconfirm.xml -> LinearLayout root, ShapeTvTextView msgOrderRollback, TextView orderConfirmButton
public final class SocialViewOrderPlayMsgChatWaitconfirmBinding implements ViewBinding {
     // Root layout 'LinearLayout'
    @NonNull
    public final LinearLayout rootLayout;
     // View 'ShapeTvTextView' id is msgOrderRollback
    @NonNull
    public final ShapeTvTextView msgOrderRollback;
     // View 'TextView' id is orderConfirmButton
    @NonNull
    public final TextView orderConfirmButton;

    public SocialViewOrderPlayMsgChatWaitconfirmBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull ShapeTvTextView msgOrderRollback,
        @NonNull TextView orderConfirmButton
    ) {
        this.rootLayout = rootLayout;
        this.msgOrderRollback = msgOrderRollback;
        this.orderConfirmButton = orderConfirmButton;
    }

    @NonNull
    public static SocialViewOrderPlayMsgChatWaitconfirmBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(112472);
        // With a null parent, the layout's own root layout params are not applied. To keep them,
        // call inflateWithParent with the container the view will go into.
        SocialViewOrderPlayMsgChatWaitconfirmBinding inflate = inflateWithParent(inflater, null, false);
        MethodTracer.exit(112472);
        return inflate;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.enter(112475);
        LinearLayout root = getRootLayout();
        MethodTracer.exit(112475);
        return root;
    }

    @NonNull
    public static SocialViewOrderPlayMsgChatWaitconfirmBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                                                 @Nullable ViewGroup parent,
                                                                                 boolean attachToParent) {
        MethodTracer.enter(112473);
        // attachToRoot stays false so inflate returns the new root rather than parent, while a
        // non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.social_view_order_play_msg_chat_waitconfirm, parent, false);
        // attachToParent true needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        SocialViewOrderPlayMsgChatWaitconfirmBinding inflate = bind(root);
        MethodTracer.exit(112473);
        return inflate;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static SocialViewOrderPlayMsgChatWaitconfirmBinding bind(@NonNull View view) {
        MethodTracer.enter(112474);
        // Lookups run in a fixed order and stop at the first null. Example: if msgOrderRollback is
        // found but orderConfirmButton is not, missingId becomes "orderConfirmButton" and the
        // message reads "Missing required view with ID: orderConfirmButton".
        ShapeTvTextView msgOrderRollback = view.findViewById(R.id.msgOrderRollback);
        String missingId;
        if (msgOrderRollback != null) {
            TextView orderConfirmButton = view.findViewById(R.id.orderConfirmButton);
            if (orderConfirmButton != null) {
                // The cast requires view to be the layout's root LinearLayout; passing any other
                // view type throws ClassCastException.
                SocialViewOrderPlayMsgChatWaitconfirmBinding inflate = new SocialViewOrderPlayMsgChatWaitconfirmBinding(
                    (LinearLayout) view, msgOrderRollback, orderConfirmButton
                );
                MethodTracer.exit(112474);
                return inflate;
            }
            missingId = "orderConfirmButton";
        } else {
            missingId = "msgOrderRollback";
        }
        NullPointerException nullPointerException;
        nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // exit runs before the throw, as it does before the return, so the missing-id path also
        // closes the enter above.
        MethodTracer.exit(112474);
        throw nullPointerException;
    }
}
