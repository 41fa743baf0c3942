/*
 * Binds the views of one RelativeLayout-rooted layout, two images, two text views and an extra
 * plain view, to typed fields. inflate builds the layout resource and passes it to bind. bind
 * looks up five children by ID in order and either returns a complete binding or throws a
 * NullPointerException naming the first missing ID. getRoot and getRootView return the root.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.socialbusiness.R;

public final class SocialViewChatPlayerSayHiItemBinding implements ViewBinding {

    public final ImageView chatBubble;

    public final TextView chatContent;

    /**
     * An ImageView even though its ID, tvItemChatSay, uses a tv prefix; bind casts accordingly.
     */
    public final ImageView chatSay;

    public final TextView chatTitle;

    /**
     * Stored as a plain View from R.id.vEmpty, with no cast.
     */
    public final View emptyView;

    public final RelativeLayout rootView;

    public SocialViewChatPlayerSayHiItemBinding(RelativeLayout rootView, ImageView chatBubble, TextView chatContent, ImageView chatSay, TextView chatTitle, View emptyView) {
        this.rootView = rootView;
        this.chatBubble = chatBubble;
        this.chatContent = chatContent;
        this.chatSay = chatSay;
        this.chatTitle = chatTitle;
        this.emptyView = emptyView;
    }

    public static SocialViewChatPlayerSayHiItemBinding bind(View view) {
        // Set to the ID of the first lookup that returned null; later lookups are skipped once one
        // fails.
        int missingId;
        MethodTracer.i(23792);
        // Lookup order is ivItemChatBubble, tvItemChatContent, tvItemChatSay, tvItemChatTitle,
        // vEmpty; this order decides which ID the exception names when more than one is absent.
        ImageView chatBubble = (ImageView) ViewBindings.findChildViewById(view, R.id.ivItemChatBubble);
        if (chatBubble != null) {
            TextView chatContent = (TextView) ViewBindings.findChildViewById(view, R.id.tvItemChatContent);
            if (chatContent != null) {
                ImageView chatSay = (ImageView) ViewBindings.findChildViewById(view, R.id.tvItemChatSay);
                if (chatSay != null) {
                    TextView chatTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvItemChatTitle);
                    if (chatTitle != null) {
                        View emptyView = ViewBindings.findChildViewById(view, R.id.vEmpty);
                        if (emptyView != null) {
                            // The root is cast to RelativeLayout only here, after all five
                            // children were found.
                            SocialViewChatPlayerSayHiItemBinding binding = new SocialViewChatPlayerSayHiItemBinding((RelativeLayout) view, chatBubble, chatContent, chatSay, chatTitle, emptyView);
                            MethodTracer.o(23792);
                            return binding;
                        }
                        missingId = R.id.vEmpty;
                    } else {
                        missingId = R.id.tvItemChatTitle;
                    }
                } else {
                    missingId = R.id.tvItemChatSay;
                }
            } else {
                missingId = R.id.tvItemChatContent;
            }
        } else {
            missingId = R.id.ivItemChatBubble;
        }
        // Example: with tvItemChatSay and vEmpty both absent, the third lookup fails first, so the
        // message names tvItemChatSay's resource name and vEmpty is never checked.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        MethodTracer.o(23792);
        throw nullPointerException;
    }

    public static SocialViewChatPlayerSayHiItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        MethodTracer.i(23791);
        // Inflated with attachToRoot false so the parent only supplies layout params; addView
        // below attaches it when z is true.
        View view = layoutInflater.inflate(R.layout.social_view_chat_player_say_hi_item, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        SocialViewChatPlayerSayHiItemBinding binding = bind(view);
        MethodTracer.o(23791);
        return binding;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(23793);
        RelativeLayout root = getRootView();
        MethodTracer.o(23793);
        return root;
    }

    /**
     * Typed accessor; getRoot returns the same RelativeLayout widened to View.
     */
    public RelativeLayout getRootView() {
        return this.rootView;
    }
}
