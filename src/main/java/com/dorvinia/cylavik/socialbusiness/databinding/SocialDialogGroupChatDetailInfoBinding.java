/*
 * Binds the group chat detail info layout to sixteen final child fields plus the root. The root is
 * a ConstraintLayout holding icon font texts, decorative image views, a title, member, portrait,
 * privilege and button widgets, and several text views. The one-argument inflate delegates with no
 * parent; the three-argument form inflates, optionally attaches, then passes the root to bind.
 * bind resolves all sixteen children by id in a fixed order, each lookup nested inside the
 * previous success, and builds the binding only at the innermost level, otherwise throwing with
 * the first id not found. Every traced method records an exit with the same number as its enter
 * before returning or throwing.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.chat_business.widget.SocialGroupChatButtonView;
import com.dorvinia.cylavik.socialbusiness.chat_business.widget.SocialGroupChatPortraitView;
import com.dorvinia.cylavik.socialbusiness.chat_business.widget.SocialGroupMemberView;
import com.dorvinia.cylavik.socialbusiness.chat_business.widget.SocialGroupPrivilegeView;

public final class SocialDialogGroupChatDetailInfoBinding implements ViewBinding {
    /**
     * Typed root returned by getRootLayout and, widened to View, by getRoot; it is the view passed
     * to bind, cast to ConstraintLayout.
     */
    public final ConstraintLayout rootView;
    @NonNull
    public final IconFontTextView iconDetailInfo;

    @NonNull
    public final IconFontTextView iconMore;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivLeftQuotes;

    @NonNull
    public final ImageView ivRightQuotes;

    @NonNull
    public final ImageView ivRing;

    /**
     * ivTitle holds a FontTextView rather than an image view, so code using it must treat it as
     * text.
     */
    @NonNull
    public final FontTextView ivTitle;

    /**
     * Typed SocialGroupChatButtonView and filled from the view whose id is
     * socialGroupChatBottomView.
     */
    @NonNull
    public final SocialGroupChatButtonView socialGroupChatBottomView;

    /**
     * A plain RelativeLayout looked up by its own id, kept separate from the SocialGroupMemberView
     * field below.
     */
    @NonNull
    public final RelativeLayout socialGroupMemberTitleView;

    @NonNull
    public final SocialGroupMemberView socialGroupMemberView;

    @NonNull
    public final SocialGroupChatPortraitView socialGroupPortraitView;

    @NonNull
    public final SocialGroupPrivilegeView socialGroupPrivilegeView;

    @NonNull
    public final TextView tvGroupChatAnnouncement;

    @NonNull
    public final TextView tvGroupMemberDesc;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvTitle;

    /**
     * Arguments are positional and several share a type: four ImageViews (ivBg, ivLeftQuotes,
     * ivRightQuotes, ivRing), two IconFontTextViews and four TextViews. Swapping two of the same
     * type still compiles but binds the wrong views, so this order must match the call in bind.
     */
    public SocialDialogGroupChatDetailInfoBinding(@NonNull ConstraintLayout rootView,
                                                   @NonNull IconFontTextView iconDetailInfo,
                                                   @NonNull IconFontTextView iconMore,
                                                   @NonNull ImageView ivBg,
                                                   @NonNull ImageView ivLeftQuotes,
                                                   @NonNull ImageView ivRightQuotes,
                                                   @NonNull ImageView ivRing,
                                                   @NonNull FontTextView ivTitle,
                                                   @NonNull SocialGroupChatButtonView socialGroupChatBottomView,
                                                   @NonNull RelativeLayout socialGroupMemberTitleView,
                                                   @NonNull SocialGroupMemberView socialGroupMemberView,
                                                   @NonNull SocialGroupChatPortraitView socialGroupPortraitView,
                                                   @NonNull SocialGroupPrivilegeView socialGroupPrivilegeView,
                                                   @NonNull TextView tvGroupChatAnnouncement,
                                                   @NonNull TextView tvGroupMemberDesc,
                                                   @NonNull TextView tvNickname,
                                                   @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.iconDetailInfo = iconDetailInfo;
        this.iconMore = iconMore;
        this.ivBg = ivBg;
        this.ivLeftQuotes = ivLeftQuotes;
        this.ivRightQuotes = ivRightQuotes;
        this.ivRing = ivRing;
        this.ivTitle = ivTitle;
        this.socialGroupChatBottomView = socialGroupChatBottomView;
        this.socialGroupMemberTitleView = socialGroupMemberTitleView;
        this.socialGroupMemberView = socialGroupMemberView;
        this.socialGroupPortraitView = socialGroupPortraitView;
        this.socialGroupPrivilegeView = socialGroupPrivilegeView;
        this.tvGroupChatAnnouncement = tvGroupChatAnnouncement;
        this.tvGroupMemberDesc = tvGroupMemberDesc;
        this.tvNickname = tvNickname;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static SocialDialogGroupChatDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.onMethodEnter(23654);
        // Delegates with a null parent and no attaching, so the returned root has no parent and
        // the caller must add it somewhere itself.
        SocialDialogGroupChatDetailInfoBinding inflate = inflate(inflater, null, false);
        MethodTracer.onMethodExit(23654);
        return inflate;
    }

    @NonNull
    public static SocialDialogGroupChatDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent,
                                                                 boolean attachToParent) {
        MethodTracer.onMethodEnter(23655);
        // Passing parent while refusing attachment lets the inflater build the root's layout
        // params from the parent; the root is attached only through the addView below.
        View root = inflater.inflate(R.layout.social_dialog_group_chat_detail_info, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if the layout lacks one of the sixteen views the
        // exception is thrown after the root has already been added to parent, and parent keeps
        // it.
        SocialDialogGroupChatDetailInfoBinding bind = bind(root);
        MethodTracer.onMethodExit(23655);
        return bind;
    }

    @NonNull
    public static SocialDialogGroupChatDetailInfoBinding bind(@NonNull View rootView) {
        MethodTracer.onMethodEnter(23656);
        // id is reassigned before every lookup and never after a failure, so at the throw it holds
        // the id of the first view not found.
        int id = R.id.iconDetailInfo;
        // ViewBindings.findChildViewById returns null when no view with the id sits under
        // rootView; each null check below ends the chain at that point.
        IconFontTextView iconDetailInfo = ViewBindings.findChildViewById(rootView, id);
        if (iconDetailInfo != null) {
            id = R.id.iconMore;
            IconFontTextView iconMore = ViewBindings.findChildViewById(rootView, id);
            if (iconMore != null) {
                id = R.id.ivBg;
                ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
                if (ivBg != null) {
                    id = R.id.ivLeftQuotes;
                    ImageView ivLeftQuotes = ViewBindings.findChildViewById(rootView, id);
                    if (ivLeftQuotes != null) {
                        id = R.id.ivRightQuotes;
                        ImageView ivRightQuotes = ViewBindings.findChildViewById(rootView, id);
                        if (ivRightQuotes != null) {
                            id = R.id.ivRing;
                            ImageView ivRing = ViewBindings.findChildViewById(rootView, id);
                            // For example, if the first five lookups succeed and ivRing is absent,
                            // this branch is skipped, id still holds R.id.ivRing, and the later
                            // ten views are never searched.
                            if (ivRing != null) {
                                id = R.id.ivTitle;
                                // The lookup is generic, so its result takes the variable's type;
                                // a view with this id but of another type fails with
                                // ClassCastException at this assignment.
                                FontTextView ivTitle = ViewBindings.findChildViewById(rootView, id);
                                if (ivTitle != null) {
                                    id = R.id.socialGroupChatBottomView;
                                    SocialGroupChatButtonView socialGroupChatBottomView = ViewBindings.findChildViewById(rootView, id);
                                    if (socialGroupChatBottomView != null) {
                                        id = R.id.socialGroupMemberTitleView;
                                        RelativeLayout socialGroupMemberTitleView = ViewBindings.findChildViewById(rootView, id);
                                        if (socialGroupMemberTitleView != null) {
                                            id = R.id.socialGroupMemberView;
                                            SocialGroupMemberView socialGroupMemberView = ViewBindings.findChildViewById(rootView, id);
                                            if (socialGroupMemberView != null) {
                                                id = R.id.socialGroupPortraitView;
                                                SocialGroupChatPortraitView socialGroupPortraitView = ViewBindings.findChildViewById(rootView, id);
                                                if (socialGroupPortraitView != null) {
                                                    id = R.id.socialGroupPrivilegeView;
                                                    SocialGroupPrivilegeView socialGroupPrivilegeView = ViewBindings.findChildViewById(rootView, id);
                                                    if (socialGroupPrivilegeView != null) {
                                                        id = R.id.tvGroupChatAnnouncement;
                                                        TextView tvGroupChatAnnouncement = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvGroupChatAnnouncement != null) {
                                                            id = R.id.tvGroupMemberDesc;
                                                            TextView tvGroupMemberDesc = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvGroupMemberDesc != null) {
                                                                id = R.id.tvNickname;
                                                                TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvNickname != null) {
                                                                    id = R.id.tvTitle;
                                                                    // tvTitle is the last lookup; only when it succeeds
                                                                    // are all sixteen views known to be non-null.
                                                                    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvTitle != null) {
                                                                        // Arguments follow the constructor's parameter order
                                                                        // exactly, with the root cast to ConstraintLayout; a
                                                                        // root of another type throws ClassCastException
                                                                        // here.
                                                                        SocialDialogGroupChatDetailInfoBinding bind = new SocialDialogGroupChatDetailInfoBinding(
                                                                                (ConstraintLayout) rootView,
                                                                                iconDetailInfo,
                                                                                iconMore,
                                                                                ivBg,
                                                                                ivLeftQuotes,
                                                                                ivRightQuotes,
                                                                                ivRing,
                                                                                ivTitle,
                                                                                socialGroupChatBottomView,
                                                                                socialGroupMemberTitleView,
                                                                                socialGroupMemberView,
                                                                                socialGroupPortraitView,
                                                                                socialGroupPrivilegeView,
                                                                                tvGroupChatAnnouncement,
                                                                                tvGroupMemberDesc,
                                                                                tvNickname,
                                                                                tvTitle
                                                                        );
                                                                        MethodTracer.onMethodExit(23656);
                                                                        return bind;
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
                        }
                    }
                }
            }
        }
        // Reached on any failed lookup; getResourceName turns id into its full resource name for
        // the message, and the tracer exit is recorded before throwing so it matches the enter
        // above.
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.onMethodExit(23656);
        throw e;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        // Returns the root with its ConstraintLayout type, for callers that need layout-specific
        // methods without a cast.
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Same object as getRootLayout, widened to View to satisfy the ViewBinding interface, with
        // tracer calls around the read.
        MethodTracer.onMethodEnter(23657);
        View root = getRootLayout();
        MethodTracer.onMethodExit(23657);
        return root;
    }

}
