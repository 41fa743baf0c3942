/*
 * Wraps the inflated social_view_order_play_msg_chat_willget layout in typed references to its
 * LinearLayout root and four children: a FrameLayout, a ProgressBar and two TextViews. inflate
 * goes through inflateWithParent, which inflates the resource, optionally adds it to a parent and
 * passes the root to bind. bind resolves all four ids in order or throws a NullPointerException
 * naming the first id it could not find. Field names differ from ids, so operationLayout holds
 * mOrderOperationLayout and operationProgressBar holds msgOrderPb.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

// ViewBinding: social_view_order_play_msg_chat_willget.xml -> LinearLayout root, FrameLayout mOrderOperationLayout, ProgressBar msgOrderPb, TextView msgOrderRollback, TextView startOrderOperation
public final class SocialViewOrderPlayMsgChatWillgetBinding implements ViewBinding {
     // Root layout 'LinearLayout'
    @NonNull
    public final LinearLayout rootLayout;
     // View 'FrameLayout' id is mOrderOperationLayout
    @NonNull
    public final FrameLayout operationLayout;
     // View 'ProgressBar' id is msgOrderPb
    @NonNull
    public final ProgressBar operationProgressBar;
     // View 'TextView' id is msgOrderRollback
    @NonNull
    public final TextView msgOrderRollback;
     // View 'TextView' id is startOrderOperation
    @NonNull
    public final TextView startOrderOperation;

    /**
     * msgOrderRollback and startOrderOperation are both TextView, so swapping them in a call
     * compiles but binds each field to the other view. bind passes them in field order.
     */
    public SocialViewOrderPlayMsgChatWillgetBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull FrameLayout operationLayout,
        @NonNull ProgressBar operationProgressBar,
        @NonNull TextView msgOrderRollback,
        @NonNull TextView startOrderOperation
    ) {
        this.rootLayout = rootLayout;
        this.operationLayout = operationLayout;
        this.operationProgressBar = operationProgressBar;
        this.msgOrderRollback = msgOrderRollback;
        this.startOrderOperation = startOrderOperation;
    }

    @NonNull
    public static SocialViewOrderPlayMsgChatWillgetBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(117026);
        // A null parent means the layout's root layout params are not applied.
        SocialViewOrderPlayMsgChatWillgetBinding inflate = inflateWithParent(inflater, null, false);
        MethodTracer.exit(117026);
        return inflate;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.enter(117029);
        LinearLayout root = getRootLayout();
        MethodTracer.exit(117029);
        return root;
    }

    @NonNull
    public static SocialViewOrderPlayMsgChatWillgetBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                                             @Nullable ViewGroup parent,
                                                                             boolean attachToParent) {
        MethodTracer.enter(117027);
        // Inflating with attachToRoot false returns the new root rather than parent; any attaching
        // is done by addView below.
        View root = inflater.inflate(R.layout.social_view_order_play_msg_chat_willget, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        SocialViewOrderPlayMsgChatWillgetBinding inflate = bind(root);
        MethodTracer.exit(117027);
        return inflate;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static SocialViewOrderPlayMsgChatWillgetBinding bind(@NonNull View view) {
        MethodTracer.enter(117028);
        // Each lookup searches view and its descendants, and the chain stops at the first null.
        // The error text uses the resource id, not the field name. With mOrderOperationLayout
        // found but msgOrderPb absent, the message is "Missing required view with ID: msgOrderPb"
        // rather than naming operationProgressBar.
        FrameLayout operationLayout = view.findViewById(R.id.mOrderOperationLayout);
        String missingId;
        if (operationLayout != null) {
            ProgressBar operationProgressBar = view.findViewById(R.id.msgOrderPb);
            if (operationProgressBar != null) {
                TextView msgOrderRollback = view.findViewById(R.id.msgOrderRollback);
                if (msgOrderRollback != null) {
                    TextView startOrderOperation = view.findViewById(R.id.startOrderOperation);
                    if (startOrderOperation != null) {
                        // view must be the layout's root LinearLayout, or the cast throws
                        // ClassCastException.
                        SocialViewOrderPlayMsgChatWillgetBinding inflate = new SocialViewOrderPlayMsgChatWillgetBinding(
                            (LinearLayout) view, operationLayout, operationProgressBar, msgOrderRollback,
                            startOrderOperation
                        );
                        MethodTracer.exit(117028);
                        return inflate;
                    }
                    missingId = "startOrderOperation";
                } else {
                    missingId = "msgOrderRollback";
                }
            } else {
                missingId = "msgOrderPb";
            }
        } else {
            missingId = "mOrderOperationLayout";
        }
        NullPointerException nullPointerException;
        nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // exit is called before the throw as well as before the return, so the missing-id path
        // also closes the enter above.
        MethodTracer.exit(117028);
        throw nullPointerException;
    }
}
