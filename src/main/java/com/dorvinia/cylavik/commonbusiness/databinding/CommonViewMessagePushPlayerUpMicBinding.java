/*
 * Holds typed references to one relative-layout container, a portrait image, a gender icon, an age
 * row and four text views. inflate needs a non-null parent. It adds the layout's views straight
 * into that parent and then hands the parent to bind, so the parent becomes the root. bind looks
 * up each child by id in a fixed order. It either builds the binding with all eight views or
 * throws, naming the first id it could not find. The fields are final and are set only through the
 * constructor.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorvinia.cylavik.commonbusiness.R;

/**
 * 上麦推送消息
 */
public final class CommonViewMessagePushPlayerUpMicBinding implements ViewBinding {
    /**
     * The view passed to bind. When the binding is built through inflate, this is the caller's
     * parent ViewGroup itself, not a view returned by inflating the layout.
     */
    public final View rootView;

    public final RelativeLayout flMessageView;

    public final FontTextView iconGender;

    public final RoundedImageView ivUserPortrait;

    public final LinearLayout llAge;

    public final TextView tvAge;

    public final TextView tvDes;

    public final TextView tvGender;

    public final TextView tvNickname;

    /**
     * Stores the views it is given unchanged and does no null checks of its own. A caller other
     * than bind must therefore pass views that are already resolved and non-null.
     */
    public CommonViewMessagePushPlayerUpMicBinding(View rootView, RelativeLayout flMessageView,
                                                   FontTextView iconGender, RoundedImageView ivUserPortrait,
                                                   LinearLayout llAge, TextView tvAge, TextView tvDes,
                                                   TextView tvGender, TextView tvNickname) {
        this.rootView = rootView;
        this.flMessageView = flMessageView;
        this.iconGender = iconGender;
        this.ivUserPortrait = ivUserPortrait;
        this.llAge = llAge;
        this.tvAge = tvAge;
        this.tvDes = tvDes;
        this.tvGender = tvGender;
        this.tvNickname = tvNickname;
    }

    /**
     * Returns the stored root. After inflate this is the caller's parent, so detaching it would
     * detach the parent rather than only this layout's views.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

    public static CommonViewMessagePushPlayerUpMicBinding inflate(LayoutInflater inflater,
                                                                  ViewGroup parent) {
        MethodTracer.i(45889);
        // A null parent is rejected first because the two-argument inflate below attaches into
        // parent and bind then searches parent. MethodTracer.o is called before the throw, so this
        // exit also follows the opening MethodTracer.i.
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.o(45889);
            throw nullPointerException;
        }
        // With a non-null parent, this overload attaches the layout's views to parent and its
        // return value is ignored. bind therefore receives parent as the root.
        inflater.inflate(R.layout.common_view_message_push_player_up_mic, parent);
        CommonViewMessagePushPlayerUpMicBinding binding = bind(parent);
        MethodTracer.o(45889);
        return binding;
    }

    public static CommonViewMessagePushPlayerUpMicBinding bind(View rootView) {
        MethodTracer.i(45890);
        // id is reassigned before each lookup. When a lookup fails, id still holds the missing
        // view's id, which lets the exception below name it.
        int id = R.id.flMessageView;
        // If a view with this id exists but is not a RelativeLayout, the cast throws
        // ClassCastException instead of returning null. The same holds for each later cast.
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (relativeLayout != null) {
            id = R.id.iconGender;
            FontTextView fontTextView = (FontTextView) ViewBindings.findChildViewById(rootView, id);
            if (fontTextView != null) {
                id = R.id.ivUserPortrait;
                RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
                if (roundedImageView != null) {
                    id = R.id.llAge;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (linearLayout != null) {
                        id = R.id.tvAge;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView != null) {
                            id = R.id.tvDes;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textView2 != null) {
                                id = R.id.tvGender;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textView3 != null) {
                                    id = R.id.tvNickname;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textView4 != null) {
                                        // Reached only when all eight lookups returned non-null,
                                        // so every field of the new binding is non-null.
                                        CommonViewMessagePushPlayerUpMicBinding commonViewMessagePushPlayerUpMicBinding =
                                                new CommonViewMessagePushPlayerUpMicBinding(rootView, relativeLayout,
                                                        fontTextView, roundedImageView, linearLayout, textView, textView2,
                                                        textView3, textView4);
                                        MethodTracer.o(45890);
                                        return commonViewMessagePushPlayerUpMicBinding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup falls through the nested ifs to here. For example, if flMessageView,
        // iconGender and ivUserPortrait are found but llAge is not, id still equals R.id.llAge and
        // the message ends with that id's resource name.
        NullPointerException nullPointerException2 =
                new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        MethodTracer.o(45890);
        throw nullPointerException2;
    }
}
