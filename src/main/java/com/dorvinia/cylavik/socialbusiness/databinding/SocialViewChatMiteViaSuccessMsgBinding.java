/*
 * Binds a layout holding a CardView, two Guidelines, six ImageViews and two TextViews. Unlike the
 * other bindings, inflate requires a non-null parent: it inflates the layout resource straight
 * into that parent and binds against it, so the parent itself becomes the root. bind then resolves
 * eleven children by ID in a fixed order and builds the binding only once all of them are found.
 * The first missing child raises a NullPointerException naming its ID. inflate and bind are
 * wrapped in MethodTracer enter/exit calls that share a number, but getRoot is not.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.socialbusiness.R;

public final class SocialViewChatMiteViaSuccessMsgBinding implements ViewBinding {
    /**
     * rootView is typed as View, not as a layout class, because inflate passes the parent
     * ViewGroup here and bind does no cast on it.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final CardView datingMsgCard;

    @NonNull
    public final Guideline horizontalGuide;

    @NonNull
    public final Guideline verticalGuide;

    @NonNull
    public final ImageView ivDatingIcon;

    @NonNull
    public final ImageView ivDatingMsgBg;

    @NonNull
    public final ImageView ivLeftPortrait;

    @NonNull
    public final ImageView leftPortraitFrame;

    @NonNull
    public final ImageView ivRightPortrait;

    @NonNull
    public final ImageView rightPortraitFrame;

    @NonNull
    public final TextView leftName;

    @NonNull
    public final TextView rightName;

    /**
     * Arguments map one-to-one onto fields in declaration order; bind's constructor call must keep
     * that order, since several parameters share the ImageView type and a swap would still
     * compile.
     */
    public SocialViewChatMiteViaSuccessMsgBinding(@NonNull View rootView,
                                                     @NonNull CardView datingMsgCard,
                                                     @NonNull Guideline horizontalGuide,
                                                     @NonNull Guideline verticalGuide,
                                                     @NonNull ImageView ivDatingIcon,
                                                     @NonNull ImageView ivDatingMsgBg,
                                                     @NonNull ImageView ivLeftPortrait,
                                                     @NonNull ImageView leftPortraitFrame,
                                                     @NonNull ImageView ivRightPortrait,
                                                     @NonNull ImageView rightPortraitFrame,
                                                     @NonNull TextView leftName,
                                                     @NonNull TextView rightName) {
        this.rootView = rootView;
        this.datingMsgCard = datingMsgCard;
        this.horizontalGuide = horizontalGuide;
        this.verticalGuide = verticalGuide;
        this.ivDatingIcon = ivDatingIcon;
        this.ivDatingMsgBg = ivDatingMsgBg;
        this.ivLeftPortrait = ivLeftPortrait;
        this.leftPortraitFrame = leftPortraitFrame;
        this.ivRightPortrait = ivRightPortrait;
        this.rightPortraitFrame = rightPortraitFrame;
        this.leftName = leftName;
        this.rightName = rightName;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns rootView without tracer calls; after inflate this is the parent that was passed
        // in.
        return rootView;
    }

    @NonNull
    public static SocialViewChatMiteViaSuccessMsgBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        MethodTracer.i(23776);
        if (parent != null) {
            // The two-argument inflate attaches the new views to parent and returns parent, so the
            // result is not kept and the children are found through parent next.
            inflater.inflate(R.layout.social_view_chat_live_dating_success_msg, parent);
            // bind searches the descendants of parent, so the binding's root is parent itself
            // rather than a view from the layout resource.
            SocialViewChatMiteViaSuccessMsgBinding bind = bind(parent);
            MethodTracer.o(23776);
            return bind;
        } else {
            // A null parent fails before any inflation happens, with the message "parent".
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.o(23776);
            throw nullPointerException;
        }
    }

    @NonNull
    public static SocialViewChatMiteViaSuccessMsgBinding bind(@NonNull View rootView) {
        MethodTracer.i(23777);
        // id is set before each lookup so that on a null result it names that view; for example,
        // if ivLeftPortrait is found but ivLeftPortraitFrame is not, the seventh check fails and
        // the message names ivLeftPortraitFrame.
        int id = R.id.cvDatingMsgBg;
        CardView datingMsgCard = ViewBindings.findChildViewById(rootView, id);
        if (datingMsgCard != null) {
            id = R.id.guideHorizontal;
            // Guidelines are looked up like any other child and are required, so a layout without
            // guideHorizontal or guideVertical fails bind.
            Guideline horizontalGuide = ViewBindings.findChildViewById(rootView, id);
            if (horizontalGuide != null) {
                id = R.id.guideVertical;
                Guideline verticalGuide = ViewBindings.findChildViewById(rootView, id);
                if (verticalGuide != null) {
                    id = R.id.ivDatingIcon;
                    ImageView ivDatingIcon = ViewBindings.findChildViewById(rootView, id);
                    if (ivDatingIcon != null) {
                        id = R.id.ivDatingMsgBg;
                        ImageView ivDatingMsgBg = ViewBindings.findChildViewById(rootView, id);
                        if (ivDatingMsgBg != null) {
                            id = R.id.ivLeftPortrait;
                            // Resource IDs and field names differ in places (ivLeftPortraitFrame
                            // is stored as leftPortraitFrame, cvDatingMsgBg as datingMsgCard), and
                            // the error message uses the resource name.
                            ImageView ivLeftPortrait = ViewBindings.findChildViewById(rootView, id);
                            if (ivLeftPortrait != null) {
                                id = R.id.ivLeftPortraitFrame;
                                ImageView leftPortraitFrame = ViewBindings.findChildViewById(rootView, id);
                                if (leftPortraitFrame != null) {
                                    id = R.id.ivRightPortrait;
                                    ImageView ivRightPortrait = ViewBindings.findChildViewById(rootView, id);
                                    if (ivRightPortrait != null) {
                                        id = R.id.ivRightPortraitFrame;
                                        ImageView rightPortraitFrame = ViewBindings.findChildViewById(rootView, id);
                                        if (rightPortraitFrame != null) {
                                            id = R.id.tvLeftName;
                                            TextView leftName = ViewBindings.findChildViewById(rootView, id);
                                            if (leftName != null) {
                                                id = R.id.tvRightName;
                                                TextView rightName = ViewBindings.findChildViewById(rootView, id);
                                                if (rightName != null) {
                                                    // Reached only when all eleven lookups return
                                                    // non-null; rootView is stored as given, with no
                                                    // cast.
                                                    SocialViewChatMiteViaSuccessMsgBinding socialViewChatMiteViaSuccessMsgBinding = new SocialViewChatMiteViaSuccessMsgBinding(rootView, datingMsgCard, horizontalGuide, verticalGuide, ivDatingIcon, ivDatingMsgBg, ivLeftPortrait, leftPortraitFrame, ivRightPortrait, rightPortraitFrame, leftName, rightName);
                                                    MethodTracer.o(23777);
                                                    return socialViewChatMiteViaSuccessMsgBinding;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Common failure path: the message reports whichever id was assigned last before the null
        // lookup.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(23777);
        throw nullPointerException;
    }
}
