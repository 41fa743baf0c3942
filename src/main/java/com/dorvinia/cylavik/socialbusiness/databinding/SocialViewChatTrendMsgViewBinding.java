/*
 * Binds the chat trend message view, whose root is a LinearLayout holding a clipped image area,
 * video and voice play controls, and several text fields. inflate creates the tree without
 * attaching it, optionally adds it to the parent, and hands it to bind. bind resolves ten required
 * children by id before casting the root. Fields are final and set once in the constructor, and
 * getRoot and getRootLayout return the same LinearLayout. Any missing child ends bind with a
 * NullPointerException naming that resource.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.widget.SocialClipFrameLayout;

public final class SocialViewChatTrendMsgViewBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final SocialClipFrameLayout trendImageLayout;

    public final ImageView trendImage;

    public final ImageView trendVideoPlay;

    public final TextView trendVoiceDuration;

    public final LinearLayout trendVoicePlay;

    public final RelativeLayout rlTrenMsgLayout;

    public final TextView trendContent;

    public final TextView trendData;

    public final TextView trendMsgTitle;

    public final TextView trendTitle;

    /**
     * Some parameter names are spelled differently from their fields: trendVedioPlay is stored in
     * trendVideoPlay and trendVoiceDurartion in trendVoiceDuration. The assignments below define
     * this mapping, so check them before reordering anything.
     */
    public SocialViewChatTrendMsgViewBinding(LinearLayout rootView, SocialClipFrameLayout trendImageLayout, 
                                             ImageView trendImage, ImageView trendVedioPlay,
                                             TextView trendVoiceDurartion, LinearLayout trendVoicePlay,
                                             RelativeLayout rlTrenMsgLayout, TextView trendContent,
                                             TextView trendData, TextView trendMsgTitle,
                                             TextView trendTitle) {
        this.rootLayout = rootView;
        this.trendImageLayout = trendImageLayout;
        this.trendImage = trendImage;
        this.trendVideoPlay = trendVedioPlay;
        this.trendVoiceDuration = trendVoiceDurartion;
        this.trendVoicePlay = trendVoicePlay;
        this.rlTrenMsgLayout = rlTrenMsgLayout;
        this.trendContent = trendContent;
        this.trendData = trendData;
        this.trendMsgTitle = trendMsgTitle;
        this.trendTitle = trendTitle;
    }

    /**
     * attachToRoot false gives the new view the parent's layout params without attaching it, and
     * attachToParent true then adds it, which needs a non-null viewGroup. The returned binding's
     * root is the inflated view, not viewGroup.
     */
    public static SocialViewChatTrendMsgViewBinding inflate(LayoutInflater layoutInflater, 
                                                            ViewGroup viewGroup, boolean attachToParent) {
        MethodTracer.i(23809);
        final View inflate = layoutInflater.inflate(R.layout.social_view_chat_trend_msg_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        final SocialViewChatTrendMsgViewBinding bind = bind(inflate);
        MethodTracer.o(23809);
        return bind;
    }

    /**
     * Lookups stop at the first absent id. For instance, with ivTrendVoicePlay missing, the
     * message is "Missing required view with ID: " plus its package:type/entry name, and the
     * remaining ids are never checked. MethodTracer.o with the same tag runs before each throw and
     * before the return.
     */
    public static SocialViewChatTrendMsgViewBinding bind(View rootView) {
        MethodTracer.i(23810);
        int id = R.id.clfTrendImageLayout;
        SocialClipFrameLayout socialClipFrameLayout = (SocialClipFrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (socialClipFrameLayout == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
            MethodTracer.o(23810);
            throw nullPointerException;
        }
        id = R.id.ivTrendImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            String resourceName2 = rootView.getResources().getResourceName(id);
            NullPointerException nullPointerException2 = new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            MethodTracer.o(23810);
            throw nullPointerException2;
        }
        id = R.id.ivTrendVedioPlay;
        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView2 == null) {
            String resourceName3 = rootView.getResources().getResourceName(id);
            NullPointerException nullPointerException3 = new NullPointerException("Missing required view with ID: ".concat(resourceName3));
            MethodTracer.o(23810);
            throw nullPointerException3;
        }
        // This id is looked up as a TextView and is stored as trendVoiceDuration.
        id = R.id.ivTrendVoiceDurartion;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
            String resourceName4 = rootView.getResources().getResourceName(id);
            NullPointerException nullPointerException4 = new NullPointerException("Missing required view with ID: ".concat(resourceName4));
            MethodTracer.o(23810);
            throw nullPointerException4;
        }
        id = R.id.ivTrendVoicePlay;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout == null) {
            String resourceName5 = rootView.getResources().getResourceName(id);
            NullPointerException nullPointerException5 = new NullPointerException("Missing required view with ID: ".concat(resourceName5));
            MethodTracer.o(23810);
            throw nullPointerException5;
        }
        // id is assigned inside the call argument, so it still holds rlTrenMsgLayout when the
        // error message below reads it.
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id = R.id.rlTrenMsgLayout);
        if (relativeLayout == null) {
            String resourceName6 = rootView.getResources().getResourceName(id);
            NullPointerException nullPointerException6 = new NullPointerException("Missing required view with ID: ".concat(resourceName6));
            MethodTracer.o(23810);
            throw nullPointerException6;
        }
        id = R.id.tvTrendContent;
        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView3 == null) {
            String resourceName7 = rootView.getResources().getResourceName(id);
            NullPointerException nullPointerException7 = new NullPointerException("Missing required view with ID: ".concat(resourceName7));
            MethodTracer.o(23810);
            throw nullPointerException7;
        }
        id = R.id.tvTrendData;
        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView4 == null) {
            String resourceName8 = rootView.getResources().getResourceName(id);
            NullPointerException nullPointerException8 = new NullPointerException("Missing required view with ID: ".concat(resourceName8));
            MethodTracer.o(23810);
            throw nullPointerException8;
        }
        id = R.id.tvTrendMsgTitle;
        TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView5 == null) {
            String resourceName9 = rootView.getResources().getResourceName(id);
            NullPointerException nullPointerException9 = new NullPointerException("Missing required view with ID: ".concat(resourceName9));
            MethodTracer.o(23810);
            throw nullPointerException9;
        }
        id = R.id.tvTrendTitle;
        TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView6 != null) {
            SocialViewChatTrendMsgViewBinding socialViewChatTrendMsgViewBinding;
            // The root is cast to LinearLayout only here. A root of another type passes every id
            // check and then throws ClassCastException. Argument order must follow the
            // constructor's parameter list, since several arguments share the ImageView or
            // TextView type.
            socialViewChatTrendMsgViewBinding = new SocialViewChatTrendMsgViewBinding((LinearLayout) rootView, socialClipFrameLayout, imageView, imageView2, textView, linearLayout, relativeLayout, textView3, textView4, textView5, textView6);
            MethodTracer.o(23810);
            return socialViewChatTrendMsgViewBinding;
        }
        String resourceName10 = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException10 = new NullPointerException("Missing required view with ID: ".concat(resourceName10));
        MethodTracer.o(23810);
        throw nullPointerException10;
    }

    public LinearLayout getRootLayout() {
        return this.rootLayout;
    }

    /**
     * Delegates to getRootLayout, so callers using the ViewBinding interface get the same
     * LinearLayout typed as a View.
     */
    @Override
    public View getRoot() {
        MethodTracer.i(23811);
        final LinearLayout linearLayout = getRootLayout();
        MethodTracer.o(23811);
        return linearLayout;
    }
}
