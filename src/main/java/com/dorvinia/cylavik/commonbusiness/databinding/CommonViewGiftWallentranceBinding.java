/*
 * Holds the eight required views of the gift wall entrance layout in final fields. inflate places
 * the layout inside the given parent and then binds on that parent, so the parent is the returned
 * root. bind searches the IDs in a fixed order, stops at the first one that is absent, and throws
 * with its resource name. It builds the binding only when all eight are found. MethodTracer enter
 * and exit calls with one shared tag surround each static method on both the return path and the
 * throw path.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorvinia.cylavik.commonbusiness.R;

public final class CommonViewGiftWallentranceBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final IconFontTextView iconArrow;

    @NonNull
    public final AppCompatImageView levelIcon;

    @NonNull
    public final RoundedImageView levelIconBg;

    /**
     * Found under R.id.llGiftsContainer. The binding only holds this reference and adds no child
     * views itself.
     */
    @NonNull
    public final LinearLayoutCompat giftsContainer;

    @NonNull
    public final AppCompatTextView levelName;

    @NonNull
    public final AppCompatTextView lightCount;

    /**
     * Bound to R.id.tvLightTxt, while lightText1 below comes from R.id.tvLightTxt1, a different
     * ID.
     */
    @NonNull
    public final AppCompatTextView lightText;

    @NonNull
    public final AppCompatTextView lightText1;

    /**
     * Takes views that are already resolved and does not check them for null, so callers other
     * than bind must supply every reference.
     */
    public CommonViewGiftWallentranceBinding(@NonNull View rootView, @NonNull IconFontTextView iconArrow,
                                                @NonNull AppCompatImageView levelIcon,
                                                @NonNull RoundedImageView levelIconBg,
                                                @NonNull LinearLayoutCompat giftsContainer,
                                                @NonNull AppCompatTextView levelName,
                                                @NonNull AppCompatTextView lightCount,
                                                @NonNull AppCompatTextView lightText,
                                                @NonNull AppCompatTextView lightText1) {
        this.rootView = rootView;
        this.iconArrow = iconArrow;
        this.levelIcon = levelIcon;
        this.levelIconBg = levelIconBg;
        this.giftsContainer = giftsContainer;
        this.levelName = levelName;
        this.lightCount = lightCount;
        this.lightText = lightText;
        this.lightText1 = lightText1;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonViewGiftWallentranceBinding inflate(@NonNull LayoutInflater inflater,
                                                              @NonNull ViewGroup parent) {
        MethodTracer.enter(107553);
        // A null parent fails fast with the message parent before anything is inflated. The tracer
        // exit runs first, so enter and exit stay paired.
        if (parent == null) {
            NullPointerException npe = new NullPointerException("parent");
            MethodTracer.exit(107553);
            throw npe;
        }
        inflater.inflate(R.layout.common_view_gift_wallentrance, parent);
        CommonViewGiftWallentranceBinding it = CommonViewGiftWallentranceBinding.bind(parent);
        MethodTracer.exit(107553);
        return it;
    }

    @NonNull
    public static CommonViewGiftWallentranceBinding bind(@NonNull View rootView) {
        MethodTracer.enter(107554);
        int id;
        // Lookup order matters only for the error. If both ivLevelIconBg and tvLevelName were
        // missing, id would be R.id.ivLevelIconBg when the break happens, so only that name is
        // reported.
        missingId: {
            id = R.id.iconArrow;
            // findChildViewById is generic, so a view that has this ID but is not an
            // IconFontTextView raises ClassCastException here rather than the missing-view error.
            IconFontTextView iconArrow = ViewBindings.findChildViewById(rootView, id);
            if (iconArrow == null) {
                break missingId;
            }

            id = R.id.ivLevelIcon;
            AppCompatImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
            if (levelIcon == null) {
                break missingId;
            }

            id = R.id.ivLevelIconBg;
            RoundedImageView levelIconBg = ViewBindings.findChildViewById(rootView, id);
            if (levelIconBg == null) {
                break missingId;
            }

            id = R.id.llGiftsContainer;
            LinearLayoutCompat giftsContainer = ViewBindings.findChildViewById(rootView, id);
            if (giftsContainer == null) {
                break missingId;
            }

            id = R.id.tvLevelName;
            AppCompatTextView levelName = ViewBindings.findChildViewById(rootView, id);
            if (levelName == null) {
                break missingId;
            }

            id = R.id.tvLightCount;
            AppCompatTextView lightCount = ViewBindings.findChildViewById(rootView, id);
            if (lightCount == null) {
                break missingId;
            }

            id = R.id.tvLightTxt;
            AppCompatTextView lightText = ViewBindings.findChildViewById(rootView, id);
            if (lightText == null) {
                break missingId;
            }

            id = R.id.tvLightTxt1;
            AppCompatTextView lightText1 = ViewBindings.findChildViewById(rootView, id);
            if (lightText1 == null) {
                break missingId;
            }

            CommonViewGiftWallentranceBinding it = new CommonViewGiftWallentranceBinding(rootView,
                    iconArrow, levelIcon, levelIconBg, giftsContainer, levelName, lightCount, lightText,
                    lightText1);
            MethodTracer.exit(107554);
            return it;
        }
        // The reported name comes from getResourceName on the last id assigned before the break.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nPE = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(107554);
        throw nPE;
    }
}
