/*
 * Binds the parcel item layout, a RelativeLayout root with nine child views, to final fields. The
 * one-argument inflate forwards to the three-argument form with no parent and no attaching. That
 * form inflates unattached, adds the view to parent only when asked, and passes the inflated view
 * to bind. bind looks up the ids in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first missing id. Each method runs inside a MethodTracer block
 * with its own number, closed before every return or throw.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewParcelItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView iconParcel;
    @NonNull
    public final TextView parcelItemCharmValue;
    @NonNull
    public final TextView parcelItemCount;
    @NonNull
    public final TextView parcelItemExpireTimeOrCost;
    @NonNull
    public final ImageView parcelItemImg;
    @NonNull
    public final TextView parcelItemName;
    @NonNull
    public final TextView parcelItemTag;
    /**
     * Held as a plain View because bind applies no cast for this id.
     */
    @NonNull
    public final View parcelSelectBackground;
    @NonNull
    public final ConstraintLayout rlImgcontent;

    /**
     * Stores the references unchecked; bind is the path that ensures each one is non-null and that
     * the root is a RelativeLayout.
     */
    public LiveViewParcelItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconParcel,
            @NonNull TextView parcelItemCharmValue, @NonNull TextView parcelItemCount,
            @NonNull TextView parcelItemExpireTimeOrCost, @NonNull ImageView parcelItemImg,
            @NonNull TextView parcelItemName, @NonNull TextView parcelItemTag,
            @NonNull View parcelSelectBackground, @NonNull ConstraintLayout rlImgcontent) {
        this.rootView = rootView;
        this.iconParcel = iconParcel;
        this.parcelItemCharmValue = parcelItemCharmValue;
        this.parcelItemCount = parcelItemCount;
        this.parcelItemExpireTimeOrCost = parcelItemExpireTimeOrCost;
        this.parcelItemImg = parcelItemImg;
        this.parcelItemName = parcelItemName;
        this.parcelItemTag = parcelItemTag;
        this.parcelSelectBackground = parcelSelectBackground;
        this.rlImgcontent = rlImgcontent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the stored root as a RelativeLayout inside a tracer block, narrowing
        // ViewBinding's View type.
        MethodTracer.begin(88812);
        RelativeLayout root = rootView;
        MethodTracer.end(88812);
        return root;
    }

    @NonNull
    public static LiveViewParcelItemBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.begin(88809);
        // With no parent, the view is inflated without layout parameters from a container and is
        // left for the caller to add.
        LiveViewParcelItemBinding inflate = inflate(inflater, null, false);
        MethodTracer.end(88809);
        return inflate;
    }

    @NonNull
    public static LiveViewParcelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        MethodTracer.begin(88810);
        // Inflation never attaches, so the returned view is the layout's own root rather than
        // parent; attaching, if requested, happens next.
        View inflate = inflater.inflate(R.layout.live_view_parcel_item, parent, false);
        // A true attachToParent with a null parent fails on the addView call, so the two arguments
        // must agree.
        if (attachToParent) {
            parent.addView(inflate);
        }
        LiveViewParcelItemBinding bind = bind(inflate);
        MethodTracer.end(88810);
        return bind;
    }

    @NonNull
    public static LiveViewParcelItemBinding bind(@NonNull View rootView) {
        MethodTracer.begin(88811);
        // Nine lookups follow in a fixed order, each nested in the previous success. The first
        // null stops the chain and selects the id reported in the exception.
        ImageView imageView = (ImageView) rootView.findViewById(R.id.iconParcel);
        String missingId;
        if (imageView != null) {
            TextView textView = (TextView) rootView.findViewById(R.id.parcel_item_charm_value);
            if (textView != null) {
                TextView textView2 = (TextView) rootView.findViewById(R.id.parcel_item_count);
                if (textView2 != null) {
                    TextView textView3 = (TextView) rootView.findViewById(R.id.parcel_item_expire_time_or_cost);
                    if (textView3 != null) {
                        ImageView imageView2 = (ImageView) rootView.findViewById(R.id.parcel_item_img);
                        if (imageView2 != null) {
                            TextView textView4 = (TextView) rootView.findViewById(R.id.parcel_item_name);
                            if (textView4 != null) {
                                TextView textView5 = (TextView) rootView.findViewById(R.id.parcel_item_tag);
                                if (textView5 != null) {
                                    // No cast is applied, so any view type carrying this id is
                                    // accepted.
                                    View findViewById = rootView.findViewById(R.id.parcel_select_background);
                                    if (findViewById != null) {
                                        // The cast requires rl_imgcontent to be a
                                        // ConstraintLayout; another type throws ClassCastException
                                        // rather than being reported as missing.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(R.id.rl_imgcontent);
                                        if (constraintLayout != null) {
                                            // The root cast to RelativeLayout happens only after
                                            // all lookups succeed, so a tree that is missing an id
                                            // reports that id even if its root type is also wrong.
                                            LiveViewParcelItemBinding liveViewParcelItemBinding = new LiveViewParcelItemBinding((RelativeLayout) rootView, imageView, textView, textView2, textView3, imageView2, textView4, textView5, findViewById, constraintLayout);
                                            MethodTracer.end(88811);
                                            return liveViewParcelItemBinding;
                                        }
                                        missingId = "rlImgcontent";
                                    } else {
                                        missingId = "parcelSelectBackground";
                                    }
                                } else {
                                    // Example: if parcel_item_name is found but parcel_item_tag is
                                    // not, the message reads "Missing required view with ID:
                                    // parcelItemTag", and parcel_select_background and
                                    // rl_imgcontent are never searched.
                                    missingId = "parcelItemTag";
                                }
                            } else {
                                missingId = "parcelItemName";
                            }
                        } else {
                            missingId = "parcelItemImg";
                        }
                    } else {
                        missingId = "parcelItemExpireTimeOrCost";
                    }
                } else {
                    missingId = "parcelItemCount";
                }
            } else {
                missingId = "parcelItemCharmValue";
            }
        } else {
            missingId = "iconParcel";
        }
        // Reached only from a failing branch; the tracer block is ended before the throw, matching
        // the success path.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.end(88811);
        throw nullPointerException;
    }
}
