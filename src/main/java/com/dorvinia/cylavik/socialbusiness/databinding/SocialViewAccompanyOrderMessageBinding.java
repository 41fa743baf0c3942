/*
 * Binds the social_view_accompany_order_message layout: a LinearLayout root holding a
 * FlexboxLayout, a LinearLayout row and seven TextViews. inflate turns the layout resource into a
 * view tree and passes its root to bind, which resolves nine children by ID one after another and
 * builds the binding only when every one is present. Lookup stops at the first absent view and
 * throws a NullPointerException naming that view's resource. getRoot, inflate and bind are each
 * wrapped in a MethodTracer enter/exit pair sharing a number, and the exit call comes before each
 * return or throw.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.socialbusiness.R;

public final class SocialViewAccompanyOrderMessageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FlexboxLayout container;

    @NonNull
    public final LinearLayout llTime;

    @NonNull
    public final TextView codeText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView createTimeText;

    @NonNull
    public final TextView orderSkillText;

    @NonNull
    public final TextView orderTimeText;

    @NonNull
    public final TextView timeNameText;

    @NonNull
    public final TextView titleText;

    /**
     * Stores views exactly as passed; bind supplies them in the same order as the field
     * declarations, with rootView cast to LinearLayout as rootLayout.
     */
    public SocialViewAccompanyOrderMessageBinding(@NonNull LinearLayout rootLayout,
                                                  @NonNull FlexboxLayout container,
                                                  @NonNull LinearLayout llTime,
                                                  @NonNull TextView codeText,
                                                  @NonNull TextView confirmText,
                                                  @NonNull TextView createTimeText,
                                                  @NonNull TextView orderSkillText,
                                                  @NonNull TextView orderTimeText,
                                                  @NonNull TextView timeNameText,
                                                  @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.llTime = llTime;
        this.codeText = codeText;
        this.confirmText = confirmText;
        this.createTimeText = createTimeText;
        this.orderSkillText = orderSkillText;
        this.orderTimeText = orderTimeText;
        this.timeNameText = timeNameText;
        this.titleText = titleText;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot meets the ViewBinding contract with the general View type by delegating to
        // getRootLayout, which keeps the LinearLayout type for callers that need it.
        MethodTracer.i(23753);
        LinearLayout linearLayout = getRootLayout();
        MethodTracer.o(23753);
        return linearLayout;
    }

    @NonNull
    public static SocialViewAccompanyOrderMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(23751);
        // Inflated unattached so that inflate returns the layout's own root rather than parent;
        // bind must receive that root, and the view is added to parent only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.social_view_accompany_order_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        SocialViewAccompanyOrderMessageBinding bind = bind(root);
        MethodTracer.o(23751);
        return bind;
    }

    @NonNull
    public static SocialViewAccompanyOrderMessageBinding bind(@NonNull View rootView) {
        MethodTracer.i(23752);
        // Each lookup sets id first, so on a miss id holds the failing ID: if tvCode is absent,
        // the third nested check fails with id equal to R.id.tvCode, and the message names tvCode.
        int id = R.id.container;
        FlexboxLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            id = R.id.llTime;
            LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
            if (llTime != null) {
                // Resource IDs use tv-prefixed names while the fields do not (tvCode is stored as
                // codeText); the exception reports the resource ID, not the field name.
                id = R.id.tvCode;
                TextView codeText = ViewBindings.findChildViewById(rootView, id);
                if (codeText != null) {
                    id = R.id.tvConfirm;
                    TextView confirmText = ViewBindings.findChildViewById(rootView, id);
                    if (confirmText != null) {
                        id = R.id.tvCreateTime;
                        TextView createTimeText = ViewBindings.findChildViewById(rootView, id);
                        if (createTimeText != null) {
                            id = R.id.tvOrderSkill;
                            TextView orderSkillText = ViewBindings.findChildViewById(rootView, id);
                            if (orderSkillText != null) {
                                id = R.id.tvOrderTime;
                                TextView orderTimeText = ViewBindings.findChildViewById(rootView, id);
                                if (orderTimeText != null) {
                                    id = R.id.tvTimeName;
                                    TextView timeNameText = ViewBindings.findChildViewById(rootView, id);
                                    if (timeNameText != null) {
                                        id = R.id.tvTitle;
                                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                        if (titleText != null) {
                                            // Reached only when all nine lookups succeed; the cast
                                            // requires the layout's root to be a LinearLayout,
                                            // otherwise it throws ClassCastException.
                                            SocialViewAccompanyOrderMessageBinding socialViewAccompanyOrderMessageBinding = new SocialViewAccompanyOrderMessageBinding((LinearLayout) rootView, container, llTime, codeText, confirmText, createTimeText, orderSkillText, orderTimeText, timeNameText, titleText);
                                            MethodTracer.o(23752);
                                            return socialViewAccompanyOrderMessageBinding;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared failure path for every nested check; getResourceName renders the last assigned
        // id, which is the first view that was not found.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(23752);
        throw nullPointerException;
    }
}
