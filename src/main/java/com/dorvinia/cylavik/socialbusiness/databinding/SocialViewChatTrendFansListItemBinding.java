/*
 * Binds a fan-list item layout that is inflated straight into a parent container instead of being
 * created as a standalone view. inflate requires the parent, adds the layout's contents to it and
 * then passes the parent itself to bind. bind resolves nine required children by id and stores the
 * root it was given without any cast. A missing child stops bind with a NullPointerException
 * naming that resource, and getRoot returns the stored root unchanged.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.spider.ui.textview.SpiderShiningTextView;
import com.dorvinia.cylavik.socialbusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SocialViewChatTrendFansListItemBinding implements ViewBinding {
    /**
     * Kept as a plain View because bind never casts it; after inflate it is the parent ViewGroup,
     * not a view created by the inflater.
     */
    public final View rootView;
    public final AppCompatImageView avatarNobleIcon;

    public final CircleImageView userAvatar;

    public final LinearLayoutCompat container;

    public final LinearLayout followLayout;

    public final IconFontTextView followIcon;

    public final TextView followText;

    public final TextView messageContent;

    public final TextView messageTime;

    public final SpiderShiningTextView userName;

    /**
     * Assigns the arguments without checks; bind ensures every argument is non-null before calling
     * here.
     */
    public SocialViewChatTrendFansListItemBinding(View rootView, AppCompatImageView avatarNobleIcon,
                                                  CircleImageView userAvatar, LinearLayoutCompat container,
                                                  LinearLayout followLayout, IconFontTextView followIcon,
                                                  TextView followText, TextView messageContent,
                                                  TextView messageTime, SpiderShiningTextView userName) {
        this.rootView = rootView;
        this.avatarNobleIcon = avatarNobleIcon;
        this.userAvatar = userAvatar;
        this.container = container;
        this.followLayout = followLayout;
        this.followIcon = followIcon;
        this.followText = followText;
        this.messageContent = messageContent;
        this.messageTime = messageTime;
        this.userName = userName;
    }

    /**
     * A null parent throws NullPointerException with the message "parent" before anything is
     * inflated. Otherwise the two-argument inflate attaches to the non-null root, so the layout's
     * contents become children of viewGroup and bind then searches viewGroup itself. Each call
     * adds the contents to the parent again.
     */
    public static SocialViewChatTrendFansListItemBinding inflate(LayoutInflater layoutInflater,
                                                                 ViewGroup viewGroup) {
        MethodTracer.i(23806);
        if (viewGroup == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.o(23806);
            throw nullPointerException;
        } else {
            layoutInflater.inflate(R.layout.social_view_chat_trend_fans_list_item, viewGroup);
            SocialViewChatTrendFansListItemBinding bind = bind(viewGroup);
            MethodTracer.o(23806);
            return bind;
        }
    }

    /**
     * Lookups run in field order, from the noble icon to the user name, and the first absent id
     * aborts with a NullPointerException carrying its full resource name. Because the root is
     * stored uncast, any View whose descendants hold all nine ids binds successfully.
     */
    public static SocialViewChatTrendFansListItemBinding bind(View rootView) {
        MethodTracer.i(23807);
        int id = R.id.ivNobleIcon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (appCompatImageView == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
            MethodTracer.o(23807);
            throw nullPointerException;
        }
        id = R.id.ivUserAvatar;
        CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
        if (circleImageView == null) {
            String resourceName2 = rootView.getResources().getResourceName(id);
            NullPointerException nullPointerException2 = new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            MethodTracer.o(23807);
            throw nullPointerException2;
        }
        id = R.id.llContainer;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
        if (linearLayoutCompat == null) {
            String resourceName3 = rootView.getResources().getResourceName(id);
            NullPointerException nullPointerException3 = new NullPointerException("Missing required view with ID: ".concat(resourceName3));
            MethodTracer.o(23807);
            throw nullPointerException3;
        }
        id = R.id.llFollow;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout == null) {
            String resourceName4 = rootView.getResources().getResourceName(id);
            NullPointerException nullPointerException4 = new NullPointerException("Missing required view with ID: ".concat(resourceName4));
            MethodTracer.o(23807);
            throw nullPointerException4;
        }
        id = R.id.tvFollowIcon;
        IconFontTextView iconFontTextView = (IconFontTextView) ViewBindings.findChildViewById(rootView, id);
        if (iconFontTextView == null) {
            String resourceName5 = rootView.getResources().getResourceName(id);
            NullPointerException nullPointerException5 = new NullPointerException("Missing required view with ID: ".concat(resourceName5));
            MethodTracer.o(23807);
            throw nullPointerException5;
        }
        id = R.id.tvFollowText;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
            String resourceName6 = rootView.getResources().getResourceName(id);
            NullPointerException nullPointerException6 = new NullPointerException("Missing required view with ID: ".concat(resourceName6));
            MethodTracer.o(23807);
            throw nullPointerException6;
        }
        id = R.id.tvMessageContent;
        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView2 == null) {
            String resourceName7 = rootView.getResources().getResourceName(id);
            NullPointerException nullPointerException7 = new NullPointerException("Missing required view with ID: ".concat(resourceName7));
            MethodTracer.o(23807);
            throw nullPointerException7;
        }
        id = R.id.tvMessageTime;
        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView3 == null) {
            String resourceName8 = rootView.getResources().getResourceName(id);
            NullPointerException nullPointerException8 = new NullPointerException("Missing required view with ID: ".concat(resourceName8));
            MethodTracer.o(23807);
            throw nullPointerException8;
        }
        // The last lookup inverts the test: a found view builds the binding, and a missing one
        // falls through to the same missing-view exception as the earlier checks.
        id = R.id.tvUserName;
        SpiderShiningTextView spiderShiningTextView = (SpiderShiningTextView) ViewBindings.findChildViewById(rootView, id);
        if (spiderShiningTextView != null) {
            SocialViewChatTrendFansListItemBinding socialViewChatTrendFansListItemBinding;
            // Argument order must follow the constructor's parameters, because several arguments
            // share the TextView type and a swap would still compile.
            socialViewChatTrendFansListItemBinding = new SocialViewChatTrendFansListItemBinding(rootView, appCompatImageView, circleImageView, linearLayoutCompat, linearLayout, iconFontTextView, textView, textView2, textView3, spiderShiningTextView);
            MethodTracer.o(23807);
            return socialViewChatTrendFansListItemBinding;
        }
        String resourceName9 = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException9 = new NullPointerException("Missing required view with ID: ".concat(resourceName9));
        MethodTracer.o(23807);
        throw nullPointerException9;
    }

    /**
     * Returns the stored root directly, with no MethodTracer calls, unlike the bindings that route
     * through getRootLayout.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
