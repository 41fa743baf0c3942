/*
 * Holds typed references to the seven views of a live room glory item: a RelativeLayout root with
 * a people icon, people count and room title texts, and three images. Both inflate methods end in
 * bind, which finds each child by ID in a fixed order and builds the binding only when all six are
 * present, so no field of an instance is null. The MethodTracer enter and exit calls use one id
 * per method, and exit runs before both the return and the throw.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.home.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomeLiveViewGloryPannelItemBinding implements ViewBinding {
    @NonNull
    public final IconFontTextView iconTvPeople;
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView tvPeopleNum;
    @NonNull
    public final TextView tvRoomTitle;
    @NonNull
    public final ImageView ivLiveRoomGloryImg;
    @NonNull
    public final ImageView ivRoomBg;
    @NonNull
    public final ImageView ivRoomBgShape;

    /**
     * Arguments are positional, three share the ImageView type and two share TextView. Swapping
     * same-typed arguments compiles but puts views in the wrong fields; bind passes them in
     * exactly this order.
     */
    public HomeLiveViewGloryPannelItemBinding(@NonNull RelativeLayout rootView, @NonNull IconFontTextView iconTvPeople, @NonNull ImageView ivLiveRoomGloryImg, @NonNull ImageView ivRoomBg, @NonNull ImageView ivRoomBgShape, @NonNull TextView tvPeopleNum, @NonNull TextView tvRoomTitle) {
        this.rootView = rootView;
        this.iconTvPeople = iconTvPeople;
        this.ivLiveRoomGloryImg = ivLiveRoomGloryImg;
        this.ivRoomBg = ivRoomBg;
        this.ivRoomBgShape = ivRoomBgShape;
        this.tvPeopleNum = tvPeopleNum;
        this.tvRoomTitle = tvRoomTitle;
    }

    @NonNull
    public static HomeLiveViewGloryPannelItemBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(91698);
        HomeLiveViewGloryPannelItemBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(91698);
        return inflate;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.enter(91701);
        RelativeLayout root = getRootView();
        MethodTracer.exit(91701);
        return root;
    }

    @NonNull
    public static HomeLiveViewGloryPannelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(91699);
        // The parent supplies layout params only. Attach is false so that the returned view is the
        // item root itself, which bind needs; addView then attaches it when asked, which requires
        // a non-null parent in that case.
        View inflate = inflater.inflate(R.layout.home_live_view_glory_pannel_item, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        HomeLiveViewGloryPannelItemBinding bind = bind(inflate);
        MethodTracer.exit(91699);
        return bind;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static HomeLiveViewGloryPannelItemBinding bind(@NonNull View view) {
        String str;
        MethodTracer.enter(91700);
        // Each lookup is nested in the previous one's success, so the reported name is the first
        // missing child in this order. For example, if ivRoomBg and tvRoomTitle are both absent,
        // the message names ivRoomBg and the later lookups never run.
        IconFontTextView iconFontTextView = (IconFontTextView) view.findViewById(R.id.icon_tv_people);
        if (iconFontTextView != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_live_room_glory_img);
            if (imageView != null) {
                ImageView imageView2 = (ImageView) view.findViewById(R.id.iv_room_bg);
                if (imageView2 != null) {
                    ImageView imageView3 = (ImageView) view.findViewById(R.id.iv_room_bg_shape);
                    if (imageView3 != null) {
                        TextView textView = (TextView) view.findViewById(R.id.tv_people_num);
                        if (textView != null) {
                            TextView textView2 = (TextView) view.findViewById(R.id.tv_room_title);
                            if (textView2 != null) {
                                // Casting the root requires the bound view to be a RelativeLayout;
                                // any other root type throws ClassCastException instead of the
                                // missing-view exception.
                                HomeLiveViewGloryPannelItemBinding homeLiveViewGloryPannelItemBinding = new HomeLiveViewGloryPannelItemBinding((RelativeLayout) view, iconFontTextView, imageView, imageView2, imageView3, textView, textView2);
                                MethodTracer.exit(91700);
                                return homeLiveViewGloryPannelItemBinding;
                            }
                            str = "tvRoomTitle";
                        } else {
                            str = "tvPeopleNum";
                        }
                    } else {
                        str = "ivRoomBgShape";
                    }
                } else {
                    str = "ivRoomBg";
                }
            } else {
                str = "ivLiveRoomGloryImg";
            }
        } else {
            str = "iconTvPeople";
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(str));
        MethodTracer.exit(91700);
        throw nullPointerException;
    }
}
