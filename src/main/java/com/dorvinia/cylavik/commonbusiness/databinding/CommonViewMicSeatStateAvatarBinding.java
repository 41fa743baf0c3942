/*
 * Binds a three-view layout: a circular avatar image, a text label and a border image. inflate
 * requires a non-null parent, attaches the layout's views to it and binds against the parent, so
 * the parent is the root. bind resolves the views in the order avatar, label, border. It either
 * returns a binding holding all three or throws for the first one missing.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.commonbusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 头像+上麦状态
 */
public final class CommonViewMicSeatStateAvatarBinding implements ViewBinding {
    /**
     * Set to whatever bind received. After inflate, that is the caller's parent.
     */
    public final View rootView;

    public final CircleImageView ivAvatar;

    public final TextView tvMicSeat;

    public final ImageView viewBorder;

    public CommonViewMicSeatStateAvatarBinding(View rootView, CircleImageView ivAvatar,
                                               TextView tvMicSeat, ImageView viewBorder) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvMicSeat = tvMicSeat;
        this.viewBorder = viewBorder;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CommonViewMicSeatStateAvatarBinding inflate(LayoutInflater inflater,
                                                              ViewGroup parent) {
        MethodTracer.i(45891);
        // The parent check comes first because the inflate call needs a parent to attach into, and
        // bind would otherwise be called with null.
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.o(45891);
            throw nullPointerException;
        }
        inflater.inflate(R.layout.common_view_mic_seat_state_avatar, parent);
        CommonViewMicSeatStateAvatarBinding binding = bind(parent);
        MethodTracer.o(45891);
        return binding;
    }

    public static CommonViewMicSeatStateAvatarBinding bind(View rootView) {
        MethodTracer.i(45892);
        // id tracks the lookup in progress. For example, if ivAvatar and tvMicSeat resolve but
        // viewBorder does not, id equals R.id.viewBorder when control reaches the throw, and the
        // message names that resource.
        int id = R.id.ivAvatar;
        CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
        if (circleImageView != null) {
            id = R.id.tvMicSeat;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                id = R.id.viewBorder;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    CommonViewMicSeatStateAvatarBinding commonViewMicSeatStateAvatarBinding =
                            new CommonViewMicSeatStateAvatarBinding(rootView, circleImageView, textView, imageView);
                    MethodTracer.o(45892);
                    return commonViewMicSeatStateAvatarBinding;
                }
            }
        }
        NullPointerException nullPointerException =
                new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        MethodTracer.o(45892);
        throw nullPointerException;
    }
}
