/*
 * Binds the social_view_order_play_msg_chat_applyback layout, whose root is a LinearLayout holding
 * an inner LinearLayout and two TextViews. The inflate overloads inflate the layout detached from
 * any parent and pass its root to bind. bind resolves the three children by id in a fixed order
 * and throws a NullPointerException naming the first one missing. getRoot and getRootLayout both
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

import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialViewOrderPlayMsgChatApplybackBinding implements ViewBinding {

    @NonNull
    public final LinearLayout applyBackLayout;

    @NonNull
    public final TextView mOrderAgreeBackButton;

    @NonNull
    public final TextView mOrderRollback;

    @NonNull
    public final LinearLayout rootView;

    /**
     * In the parameter order the first TextView is the rollback view and the second is the
     * agree-back button, matching the lookup order in bind.
     */
    public SocialViewOrderPlayMsgChatApplybackBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.applyBackLayout = linearLayout2;
        this.mOrderRollback = textView;
        this.mOrderAgreeBackButton = textView2;
    }

    @NonNull
    public static SocialViewOrderPlayMsgChatApplybackBinding bind(@NonNull View view) {
        MethodTracer.enter(115219);
        // This default is kept only when the msgOrderRollback lookup fails, because that branch
        // assigns nothing; a missing llNjApplyBackLayout or orderAgreeBackButton overwrites it
        // below.
        String str = "msgOrderRollback";
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.llNjApplyBackLayout);
        if (linearLayout != null) {
            TextView textView = (TextView) view.findViewById(R.id.msgOrderRollback);
            if (textView != null) {
                TextView textView2 = (TextView) view.findViewById(R.id.orderAgreeBackButton);
                if (textView2 != null) {
                    // Field names differ from the ids: llNjApplyBackLayout fills applyBackLayout,
                    // msgOrderRollback fills mOrderRollback and orderAgreeBackButton fills
                    // mOrderAgreeBackButton. The root cast requires a LinearLayout root.
                    SocialViewOrderPlayMsgChatApplybackBinding socialViewOrderPlayMsgChatApplybackBinding = new SocialViewOrderPlayMsgChatApplybackBinding((LinearLayout) view, linearLayout, textView, textView2);
                    MethodTracer.exit(115219);
                    return socialViewOrderPlayMsgChatApplybackBinding;
                }
                str = "orderAgreeBackButton";
            }
        } else {
            str = "llNjApplyBackLayout";
        }
        // Example: if llNjApplyBackLayout and msgOrderRollback are present but
        // orderAgreeBackButton is not, the message is "Missing required view with ID:
        // orderAgreeBackButton". The trace is exited before the throw.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(str));
        MethodTracer.exit(115219);
        throw nullPointerException;
    }

    @NonNull
    public static SocialViewOrderPlayMsgChatApplybackBinding inflate(@NonNull LayoutInflater layoutInflater) {
        MethodTracer.enter(115217);
        // A null parent with false gives an unattached view with no layout params from a parent.
        SocialViewOrderPlayMsgChatApplybackBinding inflate = inflate(layoutInflater, null, false);
        MethodTracer.exit(115217);
        return inflate;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.enter(115220);
        LinearLayout root = getRootLayout();
        MethodTracer.exit(115220);
        return root;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    public static SocialViewOrderPlayMsgChatApplybackBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        MethodTracer.enter(115218);
        // attachToRoot false makes inflate return the layout root that bind expects; viewGroup,
        // when non-null, only provides layout params here.
        View inflate = layoutInflater.inflate(R.layout.social_view_order_play_msg_chat_applyback, viewGroup, false);
        // z true adds the view by hand and so requires a non-null viewGroup.
        if (z) {
            viewGroup.addView(inflate);
        }
        SocialViewOrderPlayMsgChatApplybackBinding bind = bind(inflate);
        MethodTracer.exit(115218);
        return bind;
    }
}
