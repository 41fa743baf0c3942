/*
 * Binds the chat top-tip message layout. inflate builds the view tree and passes it to bind, which
 * resolves six required children by id and stores them with the FrameLayout root in final fields.
 * A missing child makes bind throw a NullPointerException that names the resource, so a caller
 * gets either a fully populated binding or an exception. getRoot and getRootLayout both return the
 * root held since construction.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.GenderAndAgeLayout;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.socialbusiness.R;

public final class SocialViewChatTopTipMsgLayoutBinding implements ViewBinding {
    /**
     * This is the view passed to bind as the root, cast to FrameLayout, and it is what both
     * getRootLayout and getRoot hand back.
     */
    public final FrameLayout rootLayout;
    public final RelativeLayout messageLayout;

    public final ShapeTvTextView msgSeeButton;

    public final ImageView msgUserAvatar;

    public final TextView msgUserContent;

    public final GenderAndAgeLayout msgUserGender;

    public final TextView msgUserName;

    /**
     * Assigns the arguments without null checks; bind verifies that each one is non-null before it
     * calls here.
     */
    public SocialViewChatTopTipMsgLayoutBinding(FrameLayout frameLayout, RelativeLayout messageLayout,
                                                ShapeTvTextView msgSeeButton, ImageView msgUserAvatar,
                                                TextView msgUserContent, GenderAndAgeLayout msgUserGender,
                                                TextView msgUserName) {
        this.rootLayout = frameLayout;
        this.messageLayout = messageLayout;
        this.msgSeeButton = msgSeeButton;
        this.msgUserAvatar = msgUserAvatar;
        this.msgUserContent = msgUserContent;
        this.msgUserGender = msgUserGender;
        this.msgUserName = msgUserName;
    }

    /**
     * attachToRoot false lets viewGroup supply layout params without adding the view; it is added
     * only when attachToParent is true, and that case needs a non-null viewGroup. Either way, the
     * binding's root is the freshly inflated view, not the parent.
     */
    public static SocialViewChatTopTipMsgLayoutBinding inflate(LayoutInflater layoutInflater,
                                                               ViewGroup viewGroup, boolean attachToParent) {
        MethodTracer.i(23803);
        final View view = layoutInflater.inflate(R.layout.social_view_chat_top_tip_msg_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        final SocialViewChatTopTipMsgLayoutBinding bind = bind(view);
        MethodTracer.o(23803);
        return bind;
    }

    /**
     * Children are checked in a fixed order, and the first missing one aborts the method. For
     * example, with msgSeeButton absent the message is "Missing required view with ID: " followed
     * by its package:type/entry resource name, and no later id is checked. MethodTracer.o runs
     * with the same tag before every throw and before the return, pairing each exit with the
     * opening i call.
     */
    public static SocialViewChatTopTipMsgLayoutBinding bind(View view) {
        MethodTracer.i(23804);
        int id = R.id.mMessageLayout;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (relativeLayout == null) {
            String resourceName = view.getResources().getResourceName(id);
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
            MethodTracer.o(23804);
            throw nullPointerException;
        }
        id = R.id.msgSeeButton;
        ShapeTvTextView shapeTvTextView = (ShapeTvTextView) ViewBindings.findChildViewById(view, id);
        if (shapeTvTextView == null) {
            String resourceName2 = view.getResources().getResourceName(id);
            NullPointerException nullPointerException2 = new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            MethodTracer.o(23804);
            throw nullPointerException2;
        }
        id = R.id.msgUserAvatar;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView == null) {
            String resourceName3 = view.getResources().getResourceName(id);
            NullPointerException nullPointerException3 = new NullPointerException("Missing required view with ID: ".concat(resourceName3));
            MethodTracer.o(23804);
            throw nullPointerException3;
        }
        id = R.id.msgUserContent;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView == null) {
            String resourceName4 = view.getResources().getResourceName(id);
            NullPointerException nullPointerException4 = new NullPointerException("Missing required view with ID: ".concat(resourceName4));
            MethodTracer.o(23804);
            throw nullPointerException4;
        }
        id = R.id.msgUserGender;
        GenderAndAgeLayout genderAndAgeLayout = (GenderAndAgeLayout) ViewBindings.findChildViewById(view, id);
        if (genderAndAgeLayout == null) {
            String resourceName5 = view.getResources().getResourceName(id);
            NullPointerException nullPointerException5 = new NullPointerException("Missing required view with ID: ".concat(resourceName5));
            MethodTracer.o(23804);
            throw nullPointerException5;
        }
        id = R.id.msgUserName;
        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView2 != null) {
            SocialViewChatTopTipMsgLayoutBinding socialViewChatTopTipMsgLayoutBinding;
            // The root is cast to FrameLayout only after every lookup succeeds. A root of another
            // type therefore passes all the id checks and then fails with ClassCastException.
            // Argument order must match the constructor's parameters.
            socialViewChatTopTipMsgLayoutBinding = new SocialViewChatTopTipMsgLayoutBinding((FrameLayout) view, relativeLayout, shapeTvTextView, imageView, textView, genderAndAgeLayout, textView2);
            MethodTracer.o(23804);
            return socialViewChatTopTipMsgLayoutBinding;
        }
        String resourceName6 = view.getResources().getResourceName(id);
        NullPointerException nullPointerException6 = new NullPointerException("Missing required view with ID: ".concat(resourceName6));
        MethodTracer.o(23804);
        throw nullPointerException6;
    }

    public FrameLayout getRootLayout() {
        return this.rootLayout;
    }

    /**
     * Goes through getRootLayout, so the ViewBinding interface returns the same FrameLayout typed
     * as a plain View.
     */
    @Override
    public View getRoot() {
        MethodTracer.i(23805);
        final FrameLayout frameLayout = getRootLayout();
        MethodTracer.o(23805);
        return frameLayout;
    }
}
