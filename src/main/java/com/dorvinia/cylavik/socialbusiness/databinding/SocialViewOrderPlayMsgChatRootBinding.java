/*
 * Binds the social_view_order_play_msg_chat_root layout. Its RelativeLayout root holds order
 * amount, time, title, skill name and skill info TextViews, a cover image, a more icon, a skill
 * LinearLayout and a FrameLayout. The inflate overloads inflate the layout detached from any
 * parent and pass its root to bind. bind finds the nine children by id in a fixed order and either
 * builds the binding or throws a NullPointerException naming the first missing view. getRoot and
 * getRootLayout both return the stored RelativeLayout.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialViewOrderPlayMsgChatRootBinding implements ViewBinding {

    @NonNull
    public final TextView msgOrderAmount;

    @NonNull
    public final ImageView msgOrderCover;

    @NonNull
    public final IconFontTextView msgOrderMore;

    @NonNull
    public final TextView msgOrderSkillinfo;

    @NonNull
    public final LinearLayout msgOrderSkilllayout;

    @NonNull
    public final TextView msgOrderSkillname;

    @NonNull
    public final TextView msgOrderTime;

    @NonNull
    public final TextView msgOrderTitle;

    @NonNull
    public final FrameLayout orderStatusFuctionLayout;

    @NonNull
    public final RelativeLayout rootView;

    /**
     * Arguments follow bind's lookup order with the root first; the constructor itself does no
     * null checks.
     */
    public SocialViewOrderPlayMsgChatRootBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull IconFontTextView iconFontTextView, @NonNull TextView textView2, @NonNull LinearLayout linearLayout, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull FrameLayout frameLayout) {
        this.rootView = relativeLayout;
        this.msgOrderAmount = textView;
        this.msgOrderCover = imageView;
        this.msgOrderMore = iconFontTextView;
        this.msgOrderSkillinfo = textView2;
        this.msgOrderSkilllayout = linearLayout;
        this.msgOrderSkillname = textView3;
        this.msgOrderTime = textView4;
        this.msgOrderTitle = textView5;
        this.orderStatusFuctionLayout = frameLayout;
    }

    @NonNull
    public static SocialViewOrderPlayMsgChatRootBinding bind(@NonNull View view) {
        MethodTracer.enter(113503);
        // This default is used only when the first lookup, msg_order_amount, fails, because that
        // outer if has no else; every later failure overwrites it.
        String str = "msgOrderAmount";
        // Each later lookup runs only if the earlier one returned non-null, so the first missing
        // id decides the message and nothing after it is searched.
        TextView textView = (TextView) view.findViewById(R.id.msg_order_amount);
        if (textView != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.msg_order_cover);
            if (imageView != null) {
                // The cast assumes msg_order_more is declared as an IconFontTextView; another
                // widget class with this id gives ClassCastException, not the missing-view error.
                IconFontTextView iconFontTextView = (IconFontTextView) view.findViewById(R.id.msg_order_more);
                if (iconFontTextView != null) {
                    TextView textView2 = (TextView) view.findViewById(R.id.msg_order_skillinfo);
                    if (textView2 != null) {
                        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.msg_order_skilllayout);
                        if (linearLayout != null) {
                            TextView textView3 = (TextView) view.findViewById(R.id.msg_order_skillname);
                            if (textView3 != null) {
                                TextView textView4 = (TextView) view.findViewById(R.id.msg_order_time);
                                if (textView4 != null) {
                                    TextView textView5 = (TextView) view.findViewById(R.id.msg_order_title);
                                    if (textView5 != null) {
                                        // This is the ninth and last lookup; if it fails, str
                                        // becomes "orderStatusFuctionLayout" in the assignment
                                        // just after this if.
                                        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.order_status_fuction_layout);
                                        if (frameLayout != null) {
                                            // All nine children were found; the root cast requires
                                            // the layout's root to be a RelativeLayout.
                                            SocialViewOrderPlayMsgChatRootBinding socialViewOrderPlayMsgChatRootBinding = new SocialViewOrderPlayMsgChatRootBinding((RelativeLayout) view, textView, imageView, iconFontTextView, textView2, linearLayout, textView3, textView4, textView5, frameLayout);
                                            MethodTracer.exit(113503);
                                            return socialViewOrderPlayMsgChatRootBinding;
                                        }
                                        str = "orderStatusFuctionLayout";
                                    } else {
                                        str = "msgOrderTitle";
                                    }
                                } else {
                                    str = "msgOrderTime";
                                }
                            } else {
                                str = "msgOrderSkillname";
                            }
                        } else {
                            str = "msgOrderSkilllayout";
                        }
                    } else {
                        str = "msgOrderSkillinfo";
                    }
                } else {
                    str = "msgOrderMore";
                }
            } else {
                str = "msgOrderCover";
            }
        }
        // Example: if amount, cover, more and skillinfo are found but msg_order_skilllayout is
        // absent, str is "msgOrderSkilllayout" and the message reads "Missing required view with
        // ID: msgOrderSkilllayout". exit runs first, so this path also closes the trace.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(str));
        MethodTracer.exit(113503);
        throw nullPointerException;
    }

    @NonNull
    public static SocialViewOrderPlayMsgChatRootBinding inflate(@NonNull LayoutInflater layoutInflater) {
        MethodTracer.enter(113501);
        // Delegates with a null parent and false, giving an unattached view with no layout params
        // from a parent.
        SocialViewOrderPlayMsgChatRootBinding inflate = inflate(layoutInflater, null, false);
        MethodTracer.exit(113501);
        return inflate;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.enter(113504);
        // Routed through getRootLayout so the untyped and typed getters return the same instance.
        RelativeLayout root = getRootLayout();
        MethodTracer.exit(113504);
        return root;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    public static SocialViewOrderPlayMsgChatRootBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        MethodTracer.enter(113502);
        // attachToRoot false makes inflate return the layout root that bind expects; viewGroup,
        // when non-null, only supplies layout params here.
        View inflate = layoutInflater.inflate(R.layout.social_view_order_play_msg_chat_root, viewGroup, false);
        // z true adds the view by hand, so it needs a non-null viewGroup.
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after the optional addView. When z is true and a child is missing, the view is
        // already in viewGroup when the NullPointerException is thrown.
        SocialViewOrderPlayMsgChatRootBinding bind = bind(inflate);
        MethodTracer.exit(113502);
        return bind;
    }
}
