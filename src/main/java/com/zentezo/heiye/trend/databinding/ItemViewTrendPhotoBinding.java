/*
 * Binds the item_view_trend_photo layout: a FrameLayout root holding a rounded image, a count row
 * and the row's text. Inflation goes through the three-argument inflate, which hands the root to
 * bind. bind finds each child by ID, stops at the first missing one and throws, so a returned
 * binding always holds four non-null views. getRoot and each static method bracket their work with
 * MethodTracer enter and exit on the same number.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.makeramen.roundedimageview.RoundedImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * item_view_trend_photo 布局的视图绑定
 */
public final class ItemViewTrendPhotoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    /**
     * Found under R.id.iv_pic; picNumLayout and picNumText come from ll_pic_num and tv_pic_num.
     */
    @NonNull
    public final RoundedImageView picImage;
    @NonNull
    public final LinearLayout picNumLayout;
    @NonNull
    public final TextView picNumText;

    /**
     * Stores views already found and checks nothing itself, so only bind guarantees they are
     * present and of the right type.
     */
    public ItemViewTrendPhotoBinding(@NonNull FrameLayout rootLayout,
                                     @NonNull RoundedImageView picImage,
                                     @NonNull LinearLayout picNumLayout,
                                     @NonNull TextView picNumText) {
        this.rootLayout = rootLayout;
        this.picImage = picImage;
        this.picNumLayout = picNumLayout;
        this.picNumText = picNumText;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(68409);
        FrameLayout root = getRootView();
        MethodTracer.exit(68409);
        return root;
    }

    @NonNull
    public FrameLayout getRootView() {
        return rootLayout;
    }

    @NonNull
    public static ItemViewTrendPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(68406);
        ItemViewTrendPhotoBinding binding = inflate(inflater, null, false);
        MethodTracer.exit(68406);
        return binding;
    }

    @NonNull
    public static ItemViewTrendPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        MethodTracer.enter(68407);
        // Passing parent with attach false lets the inflater size the root for that container; the
        // manual addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_view_trend_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ItemViewTrendPhotoBinding binding = bind(root);
        MethodTracer.exit(68407);
        return binding;
    }

    @NonNull
    public static ItemViewTrendPhotoBinding bind(@NonNull View rootView) {
        MethodTracer.enter(68408);
        // Holds the name of the first child ID not found; each failing branch sets it and only the
        // throw below reads it.
        String missingId;
        // Lookups run in a fixed order and stop at the first null; with iv_pic present but
        // ll_pic_num absent the message ends in llPicNum and tv_pic_num is never searched.
        RoundedImageView picImageing = rootView.findViewById(R.id.iv_pic);
        if (picImageing == null) {
            missingId = "ivPic";
        } else {
            LinearLayout picNumLayouting = rootView.findViewById(R.id.ll_pic_num);
            if (picNumLayouting == null) {
                missingId = "llPicNum";
            } else {
                TextView picNumTextng = rootView.findViewById(R.id.tv_pic_num);
                if (picNumTextng == null) {
                    missingId = "tvPicNum";
                } else {
                    // The root is cast to FrameLayout only after all children are found, so a root
                    // of another type surfaces as ClassCastException, not a missing-ID error.
                    ItemViewTrendPhotoBinding binding = new ItemViewTrendPhotoBinding((FrameLayout) rootView,
                            picImageing, picNumLayouting, picNumTextng);
                    MethodTracer.exit(68408);
                    return binding;
                }
            }
        }
        // exit is called before the throw so the failure path closes its enter call just as the
        // return above does.
        NullPointerException exception = new NullPointerException("Missing required view with ID: "
                .concat(missingId));
        MethodTracer.exit(68408);
        throw exception;
    }
}
