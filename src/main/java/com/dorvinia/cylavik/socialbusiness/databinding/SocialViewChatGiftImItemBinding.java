/*
 * Binds a RelativeLayout root with an ImageView and three TextViews. inflate builds the layout
 * unattached, adds it to parent when asked, and hands the root to bind. bind looks up the icon,
 * count, description and name views by ID in that order, and takes the root by cast, storing it
 * twice as rootLayout and itemLayout. The first missing view ends the search with a
 * NullPointerException naming it, and the MethodTracer exit call runs before every return or
 * throw.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.socialbusiness.R;

public final class SocialViewChatGiftImItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView nameText;

    public SocialViewChatGiftImItemBinding(@NonNull RelativeLayout rootLayout,
                                           @NonNull ImageView icon,
                                           @NonNull RelativeLayout itemLayout,
                                           @NonNull TextView countText,
                                           @NonNull TextView descText,
                                           @NonNull TextView nameText) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.itemLayout = itemLayout;
        this.countText = countText;
        this.descText = descText;
        this.nameText = nameText;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(23775);
        RelativeLayout relativeLayout = getRootLayout();
        MethodTracer.o(23775);
        return relativeLayout;
    }

    @NonNull
    public static SocialViewChatGiftImItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(23773);
        View root = inflater.inflate(R.layout.social_view_chat_gift_im_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        SocialViewChatGiftImItemBinding bind = bind(root);
        MethodTracer.o(23773);
        return bind;
    }

    @NonNull
    public static SocialViewChatGiftImItemBinding bind(@NonNull View rootView) {
        MethodTracer.i(23774);
        int id = R.id.iv_im_gift_icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            // itemLayout is the root itself, obtained by cast because findChildViewById never
            // matches rootView; the cast throws ClassCastException for a non-RelativeLayout root,
            // and this happens only after the icon lookup has succeeded.
            RelativeLayout itemLayout = (RelativeLayout) rootView;
            // From here id tracks each lookup so the failure message names the missing view; for
            // example, it is R.id.tv_im_gift_desc when the count is found but the description is
            // not.
            id = R.id.tv_im_gift_count;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText != null) {
                id = R.id.tv_im_gift_desc;
                TextView descText = ViewBindings.findChildViewById(rootView, id);
                if (descText != null) {
                    id = R.id.tv_im_gift_name;
                    TextView nameText = ViewBindings.findChildViewById(rootView, id);
                    if (nameText != null) {
                        // itemLayout is passed for both rootLayout and itemLayout, so the two
                        // fields refer to one view.
                        SocialViewChatGiftImItemBinding socialViewChatGiftImItemBinding = new SocialViewChatGiftImItemBinding(itemLayout, icon, itemLayout, countText, descText, nameText);
                        MethodTracer.o(23774);
                        return socialViewChatGiftImItemBinding;
                    }
                }
            }
        }
        // getResourceName reports the id of the first failed lookup among the four.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(23774);
        throw nullPointerException;
    }
}
