/*
 * View binding for the social_view_stranger_msg_item layout. It inflates that layout, looks up
 * eight child views by id and keeps them, with the RelativeLayout root, in final fields, so
 * callers can reach them without repeated findViewById calls. Both inflate overloads end in bind,
 * which is the only place the child lookups and null checks happen; the one-argument inflate
 * forwards with no parent and no attaching. Each public method that traces brackets its work with
 * MethodTracer.enter and exit using one matching id, and calls exit before every return and before
 * the throw in bind.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.imageView.UserIconHollowImageView;
import com.zentezo.hy.basic.ui.widget.lodingview.AVLoadingIndicatorView;
import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * Holds the views of one inflated item; every field is assigned once in the constructor and never
 * reassigned.
 */
public final class SocialViewStrangerMsgItemBinding implements ViewBinding {

    /**
     * Top-level view of the item, returned by both getRoot and getRootLayout.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView anchorName;

    @NonNull
    public final TextView messageContent;

    @NonNull
    public final TextView messageDate;

    @NonNull
    public final TextView newMessageCount;

    @NonNull
    public final UserIconHollowImageView receiverPortrait;

    @NonNull
    public final IconFontTextView sendMsgError;

    @NonNull
    public final FrameLayout sendMsgLayout;

    @NonNull
    public final AVLoadingIndicatorView sendMsgLoading;

    /**
     * Arguments map to fields in declaration order, and bind passes them in the order it looked
     * them up, so reordering parameters here must be matched there.
     */
    public SocialViewStrangerMsgItemBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull UserIconHollowImageView userIconHollowImageView, @NonNull IconFontTextView iconFontTextView, @NonNull FrameLayout frameLayout, @NonNull AVLoadingIndicatorView aVLoadingIndicatorView) {
        this.root = relativeLayout;
        this.anchorName = textView;
        this.messageContent = textView2;
        this.messageDate = textView3;
        this.newMessageCount = textView4;
        this.receiverPortrait = userIconHollowImageView;
        this.sendMsgError = iconFontTextView;
        this.sendMsgLayout = frameLayout;
        this.sendMsgLoading = aVLoadingIndicatorView;
    }

    @NonNull
    public static SocialViewStrangerMsgItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        MethodTracer.enter(113013);
        // With no parent, the root's XML layout params are not resolved against any container, and
        // nothing is attached; the caller adds the root itself.
        SocialViewStrangerMsgItemBinding inflate = inflate(layoutInflater, null, false);
        MethodTracer.exit(113013);
        return inflate;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.enter(113016);
        // Delegates to getRootLayout so that the untyped ViewBinding getter and the typed getter
        // return the same RelativeLayout.
        RelativeLayout root = getRootLayout();
        MethodTracer.exit(113016);
        return root;
    }

    @NonNull
    public static SocialViewStrangerMsgItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        MethodTracer.enter(113014);
        // Inflated with attachToRoot false even when attaching is requested, so the parent only
        // supplies layout params; the add is done explicitly below.
        View inflate = layoutInflater.inflate(R.layout.social_view_stranger_msg_item, viewGroup, false);
        // When z is true the parent must be non-null, because addView is called on it directly.
        if (z) {
            viewGroup.addView(inflate);
        }
        SocialViewStrangerMsgItemBinding bind = bind(inflate);
        MethodTracer.exit(113014);
        return bind;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return this.root;
    }

    @NonNull
    public static SocialViewStrangerMsgItemBinding bind(@NonNull View view) {
        String str;
        MethodTracer.enter(113015);
        // Children are looked up in a fixed order, and the first missing one stops the search; for
        // example, if both message_date and send_msg_layout are absent, the exception names only
        // messageDate.
        TextView textView = (TextView) view.findViewById(R.id.anchor_name);
        if (textView != null) {
            TextView textView2 = (TextView) view.findViewById(R.id.message_content);
            if (textView2 != null) {
                TextView textView3 = (TextView) view.findViewById(R.id.message_date);
                if (textView3 != null) {
                    TextView textView4 = (TextView) view.findViewById(R.id.new_message_count);
                    if (textView4 != null) {
                        UserIconHollowImageView userIconHollowImageView = (UserIconHollowImageView) view.findViewById(R.id.receiver_portrait);
                        if (userIconHollowImageView != null) {
                            IconFontTextView iconFontTextView = (IconFontTextView) view.findViewById(R.id.send_msg_error);
                            if (iconFontTextView != null) {
                                FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.send_msg_layout);
                                if (frameLayout != null) {
                                    AVLoadingIndicatorView aVLoadingIndicatorView = (AVLoadingIndicatorView) view.findViewById(R.id.send_msg_loading);
                                    if (aVLoadingIndicatorView != null) {
                                        // The root is cast to RelativeLayout here, so a layout
                                        // whose top view is another type fails with
                                        // ClassCastException instead of the missing-view error.
                                        SocialViewStrangerMsgItemBinding socialViewStrangerMsgItemBinding = new SocialViewStrangerMsgItemBinding((RelativeLayout) view, textView, textView2, textView3, textView4, userIconHollowImageView, iconFontTextView, frameLayout, aVLoadingIndicatorView);
                                        MethodTracer.exit(113015);
                                        return socialViewStrangerMsgItemBinding;
                                    }
                                    str = "sendMsgLoading";
                                } else {
                                    str = "sendMsgLayout";
                                }
                            } else {
                                str = "sendMsgError";
                            }
                        } else {
                            str = "receiverPortrait";
                        }
                    } else {
                        str = "newMessageCount";
                    }
                } else {
                    str = "messageDate";
                }
            } else {
                str = "messageContent";
            }
        } else {
            str = "anchorName";
        }
        // The message carries the field name, not the resource id name, of the first child that
        // was not found.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(str));
        MethodTracer.exit(113015);
        throw nullPointerException;
    }
}
