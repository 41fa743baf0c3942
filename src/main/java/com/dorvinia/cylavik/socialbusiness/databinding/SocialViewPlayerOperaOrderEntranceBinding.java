/*
 * Binds the opera order entrance layout, a LinearLayout root holding an image, an inner
 * LinearLayout and a text view. inflate builds the tree, optionally adds it to a parent, then
 * calls bind. bind resolves the three children in a fixed order and builds the holder only if all
 * are present. Otherwise it throws NullPointerException with the name of the first missing child.
 * Each public method except the constructor closes its MethodTracer span on every exit path.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialViewPlayerOperaOrderEntranceBinding implements ViewBinding {
    /**
     * Root view returned by getRoot; bind casts the view it receives to LinearLayout to fill it.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivPlayOpreaEntranceStatusImg;

    @NonNull
    public final LinearLayout llOperaOrderEntranceView;

    @NonNull
    public final TextView tvPlayOpreaEntranceStatusTxt;

    /**
     * Assigns the four references once; the fields are final, so a holder always points at the
     * same views.
     */
    public SocialViewPlayerOperaOrderEntranceBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView ivPlayOpreaEntranceStatusImg,
            @NonNull LinearLayout llOperaOrderEntranceView,
            @NonNull TextView tvPlayOpreaEntranceStatusTxt) {
        this.rootView = rootView;
        this.ivPlayOpreaEntranceStatusImg = ivPlayOpreaEntranceStatusImg;
        this.llOperaOrderEntranceView = llOperaOrderEntranceView;
        this.tvPlayOpreaEntranceStatusTxt = tvPlayOpreaEntranceStatusTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        MethodTracer.begin(117344);
        LinearLayout linearLayout = rootView;
        MethodTracer.end(117344);
        return linearLayout;
    }

    @NonNull
    public static SocialViewPlayerOperaOrderEntranceBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.begin(117341);
        // Equivalent to inflating with no parent and without attaching.
        SocialViewPlayerOperaOrderEntranceBinding inflate = inflate(inflater, null, false);
        MethodTracer.end(117341);
        return inflate;
    }

    @NonNull
    public static SocialViewPlayerOperaOrderEntranceBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        MethodTracer.begin(117342);
        // false is passed to the inflater even when attachToParent is true, so the returned view
        // is the layout root and not the parent; the add happens afterwards and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.social_view_player_opera_order_entrance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        SocialViewPlayerOperaOrderEntranceBinding bind = bind(root);
        MethodTracer.end(117342);
        return bind;
    }

    @NonNull
    public static SocialViewPlayerOperaOrderEntranceBinding bind(@NonNull View rootView) {
        MethodTracer.begin(117343);
        String missingId;
        // Checks nest in this order: image, inner layout, text. missingId always holds the view
        // being looked up, so with the image and inner layout present and the text view absent the
        // message reads "Missing required view with ID: tvPlayOpreaEntranceStatusTxt".
        missingId = "ivPlayOpreaEntranceStatusImg";
        ImageView ivPlayOpreaEntranceStatusImg = rootView.findViewById(R.id.ivPlayOpreaEntranceStatusImg);
        if (ivPlayOpreaEntranceStatusImg != null) {
            missingId = "llOperaOrderEntranceView";
            LinearLayout llOperaOrderEntranceView = rootView.findViewById(R.id.llOperaOrderEntranceView);
            if (llOperaOrderEntranceView != null) {
                missingId = "tvPlayOpreaEntranceStatusTxt";
                TextView tvPlayOpreaEntranceStatusTxt = rootView.findViewById(R.id.tvPlayOpreaEntranceStatusTxt);
                if (tvPlayOpreaEntranceStatusTxt != null) {
                    // Reached only when all three lookups succeeded; the cast throws
                    // ClassCastException if the root is not a LinearLayout.
                    SocialViewPlayerOperaOrderEntranceBinding socialViewPlayerOperaOrderEntranceBinding = new SocialViewPlayerOperaOrderEntranceBinding((LinearLayout) rootView, ivPlayOpreaEntranceStatusImg, llOperaOrderEntranceView, tvPlayOpreaEntranceStatusTxt);
                    MethodTracer.end(117343);
                    return socialViewPlayerOperaOrderEntranceBinding;
                }
            }
        }
        // One throw site serves every failed lookup, because missingId already names the failing
        // one.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.end(117343);
        throw nullPointerException;
    }
}
