/*
 * Binds the social_view_order_play_msg_chat layout, which is inflated straight into a caller's
 * parent instead of being given a root of its own. The only inflate takes a required parent,
 * inflates the layout into it with attachment, then runs bind on that parent. As a result the
 * fourteen child views are looked up under the parent, and rootView is the parent itself. bind
 * checks the children in a fixed nested order and throws a NullPointerException naming the first
 * one it cannot find. getRoot returns the stored View directly, and there is no detached inflate
 * and no typed root getter.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialViewOrderPlayMsgChatBinding implements ViewBinding {

    @NonNull
    public final TextView msgOrderAmount;

    @NonNull
    public final ImageView msgOrderCover;

    @NonNull
    public final IconFontTextView msgOrderMore;

    @NonNull
    public final TextView msgOrderOperation;

    @NonNull
    public final ProgressBar msgOrderPb;

    @NonNull
    public final ShapeTvTextView msgOrderRollback;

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
    public final LinearLayout mMsgVoiceCallBtn;

    @NonNull
    public final IconFontTextView mMsgVoiceCallIcon;

    @NonNull
    public final TextView mMsgVoiceCallText;

    /**
     * Typed as View, not as a layout class, because it holds whatever view bind was called on; in
     * the inflate path that is the parent, and bind does no cast on it.
     */
    @NonNull
    public final View rootView;

    /**
     * Parameters follow bind's lookup order, starting with the voice call button, icon and text,
     * not the order of the field declarations.
     */
    public SocialViewOrderPlayMsgChatBinding(@NonNull View view, @NonNull LinearLayout linearLayout, @NonNull IconFontTextView iconFontTextView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ImageView imageView, @NonNull IconFontTextView iconFontTextView2, @NonNull TextView textView3, @NonNull ProgressBar progressBar, @NonNull ShapeTvTextView shapeTvTextView, @NonNull TextView textView4, @NonNull LinearLayout linearLayout2, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7) {
        this.rootView = view;
        this.mMsgVoiceCallBtn = linearLayout;
        this.mMsgVoiceCallIcon = iconFontTextView;
        this.mMsgVoiceCallText = textView;
        this.msgOrderAmount = textView2;
        this.msgOrderCover = imageView;
        this.msgOrderMore = iconFontTextView2;
        this.msgOrderOperation = textView3;
        this.msgOrderPb = progressBar;
        this.msgOrderRollback = shapeTvTextView;
        this.msgOrderSkillinfo = textView4;
        this.msgOrderSkilllayout = linearLayout2;
        this.msgOrderSkillname = textView5;
        this.msgOrderTime = textView6;
        this.msgOrderTitle = textView7;
    }

    @NonNull
    public static SocialViewOrderPlayMsgChatBinding bind(@NonNull View view) {
        MethodTracer.enter(116312);
        // This default is kept only when the msg_order_amount lookup fails, since that if has no
        // else; every other missing view sets its own name in its own else branch.
        String str = "msgOrderAmount";
        // Each lookup is nested inside the previous null check, so the search stops at the first
        // absent view and later ids are never looked up.
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.mMsgVoiceCallBtn);
        if (linearLayout != null) {
            IconFontTextView iconFontTextView = (IconFontTextView) view.findViewById(R.id.mMsgVoiceCallIcon);
            if (iconFontTextView != null) {
                TextView textView = (TextView) view.findViewById(R.id.mMsgVoiceCallText);
                if (textView != null) {
                    TextView textView2 = (TextView) view.findViewById(R.id.msg_order_amount);
                    if (textView2 != null) {
                        ImageView imageView = (ImageView) view.findViewById(R.id.msg_order_cover);
                        if (imageView != null) {
                            IconFontTextView iconFontTextView2 = (IconFontTextView) view.findViewById(R.id.msg_order_more);
                            if (iconFontTextView2 != null) {
                                TextView textView3 = (TextView) view.findViewById(R.id.msg_order_operation);
                                if (textView3 != null) {
                                    ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.msg_order_pb);
                                    if (progressBar != null) {
                                        // The cast to ShapeTvTextView, like the IconFontTextView
                                        // casts above, assumes the layout declares that widget
                                        // class; a different class with this id throws
                                        // ClassCastException rather than the missing-view error.
                                        ShapeTvTextView shapeTvTextView = (ShapeTvTextView) view.findViewById(R.id.msg_order_rollback);
                                        if (shapeTvTextView != null) {
                                            TextView textView4 = (TextView) view.findViewById(R.id.msg_order_skillinfo);
                                            if (textView4 != null) {
                                                LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.msg_order_skilllayout);
                                                if (linearLayout2 != null) {
                                                    TextView textView5 = (TextView) view.findViewById(R.id.msg_order_skillname);
                                                    if (textView5 != null) {
                                                        TextView textView6 = (TextView) view.findViewById(R.id.msg_order_time);
                                                        if (textView6 != null) {
                                                            TextView textView7 = (TextView) view.findViewById(R.id.msg_order_title);
                                                            if (textView7 != null) {
                                                                // All fourteen lookups succeeded; the binding keeps
                                                                // the given view as its root and stores each child
                                                                // reference once.
                                                                SocialViewOrderPlayMsgChatBinding socialViewOrderPlayMsgChatBinding = new SocialViewOrderPlayMsgChatBinding(view, linearLayout, iconFontTextView, textView, textView2, imageView, iconFontTextView2, textView3, progressBar, shapeTvTextView, textView4, linearLayout2, textView5, textView6, textView7);
                                                                MethodTracer.exit(116312);
                                                                return socialViewOrderPlayMsgChatBinding;
                                                            }
                                                            str = "msgOrderTitle";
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
                                            str = "msgOrderRollback";
                                        }
                                    } else {
                                        str = "msgOrderPb";
                                    }
                                } else {
                                    str = "msgOrderOperation";
                                }
                            } else {
                                str = "msgOrderMore";
                            }
                        } else {
                            str = "msgOrderCover";
                        }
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
        // Example: if the voice call views, msg_order_amount and msg_order_cover are found but
        // msg_order_more is absent, str is "msgOrderMore" and the message reads "Missing required
        // view with ID: msgOrderMore". MethodTracer.exit runs before the throw, so failure paths
        // are closed as well.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(str));
        MethodTracer.exit(116312);
        throw nullPointerException;
    }

    @NonNull
    public static SocialViewOrderPlayMsgChatBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        MethodTracer.enter(116311);
        if (viewGroup != null) {
            // The two-argument inflate with a non-null root attaches the inflated views to
            // viewGroup. Its return value is not used because bind is handed viewGroup directly.
            layoutInflater.inflate(R.layout.social_view_order_play_msg_chat, viewGroup);
            // Binding against viewGroup makes the parent the binding's root, so getRoot later
            // returns the caller's parent, not a view created here.
            SocialViewOrderPlayMsgChatBinding bind = bind(viewGroup);
            MethodTracer.exit(116311);
            return bind;
        }
        // A null parent ends here with a NullPointerException whose message is "parent", after the
        // trace is closed.
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.exit(116311);
        throw nullPointerException;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Returns the view given to bind, which is the parent when the binding came from inflate.
        // There is no tracing here.
        return this.rootView;
    }
}
