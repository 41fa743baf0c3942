/*
 * Binds the skill order item layout to typed fields: a LinearLayout holding an icon, an info
 * container, and name and price texts. inflate inflates the layout resource and passes the root to
 * bind. bind resolves the four children by id in a fixed order. If all are found it builds the
 * holder; otherwise it throws an NPE naming the first child it missed. getRoot returns the
 * LinearLayout.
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

public final class SocialItemViewSkillOrderBinding implements ViewBinding {

    /**
     * bind casts the view it is given to LinearLayout, so the layout root must be one.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView iconImage;

    /**
     * Separate LinearLayout child found by ll_skill_info; since findViewById also checks the view
     * it is called on, this is the same object as rootView if the root carries that id.
     */
    @NonNull
    public final LinearLayout skillInfoLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView priceText;

    /**
     * Stores the views as given; bind is the path that makes sure none of them is null.
     */
    public SocialItemViewSkillOrderBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView iconImage,
            @NonNull LinearLayout skillInfoLayout,
            @NonNull TextView nameText,
            @NonNull TextView priceText
    ) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.skillInfoLayout = skillInfoLayout;
        this.nameText = nameText;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        MethodTracer.enter(116450);
        LinearLayout linearLayout = rootView;
        MethodTracer.exit(116450);
        return linearLayout;
    }

    @NonNull
    public static SocialItemViewSkillOrderBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(116447);
        // No parent, so the result is detached.
        SocialItemViewSkillOrderBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(116447);
        return inflate;
    }

    @NonNull
    public static SocialItemViewSkillOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(116448);
        View root = inflater.inflate(R.layout.social_item_view_skill_order, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        SocialItemViewSkillOrderBinding bind = bind(root);
        MethodTracer.exit(116448);
        return bind;
    }

    @NonNull
    public static SocialItemViewSkillOrderBinding bind(@NonNull View rootView) {
        MethodTracer.enter(116449);
        // missingId names the view being looked up, reported when it is absent
        int id;
        String missingId;
        // Four lookups run in order: ivIcon, llSkillInfo, tvName, tvPrice. If tvName and tvPrice
        // are both missing, the first break happens at tvName, and only tvName is reported.
        missingId:
        {
            id = R.id.iv_icon;
            missingId = "ivIcon";
            ImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.ll_skill_info;
            missingId = "llSkillInfo";
            LinearLayout skillInfoLayout = rootView.findViewById(id);
            if (skillInfoLayout == null) {
                break missingId;
            }
            id = R.id.tv_name;
            missingId = "tvName";
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }
            // Last lookup; reaching the constructor below means all four views were found.
            id = R.id.tv_price;
            missingId = "tvPrice";
            TextView priceText = rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }
            SocialItemViewSkillOrderBinding socialItemViewSkillOrderBinding = new SocialItemViewSkillOrderBinding((LinearLayout) rootView, iconImage, skillInfoLayout, nameText, priceText);
            MethodTracer.exit(116449);
            return socialItemViewSkillOrderBinding;
        }
        NullPointerException NPEException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Closes the tracer bracket before the exception propagates.
        MethodTracer.exit(116449);
        throw NPEException;
    }
}
