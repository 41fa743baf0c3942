/*
 * Builds a binding object that holds typed references to the 49 child views of the
 * user_view_buddy_cp_item layout, plus a root view. inflate adds the layout directly into a
 * required parent and then hands that parent to bind, so the parent itself becomes the binding's
 * root. bind finds each child by resource id below the root and passes them all to the
 * constructor, which only stores them in public final fields. getRoot hands back the stored root.
 * Both static methods wrap their work in MethodTracer enter and exit calls that use one constant
 * per method.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The public constructor can build instances directly, while bind builds one only after every
 * lookup succeeds; every field is final, so the references never change after construction.
 */
public final class UserViewBuddyCpItemBinding implements ViewBinding {
    /**
     * Declared as a plain View rather than a layout class because, for a binding made by inflate,
     * this is the caller's parent ViewGroup that received the layout, not a view from the layout
     * itself.
     */
    @NonNull
    public final View rootView;

    /**
     * Each field's type must agree with the matching constructor parameter, the local variable in
     * bind, and the widget class used for this id in the layout; otherwise bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final FontTextView ftvRelationLevel;

    @NonNull
    public final HYEffectView hyEffectView;

    @NonNull
    public final IconFontTextView iconFontMore;

    @NonNull
    public final FrameLayout iconMore;

    @NonNull
    public final ImageView ivAvatarWidgetLeft;

    @NonNull
    public final ImageView ivAvatarWidgetRight;

    @NonNull
    public final ImageView ivLeftLabel;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final CircleImageView ivPortraitLeft;

    @NonNull
    public final CircleImageView ivPortraitRight;

    @NonNull
    public final ImageView ivRelationBg;

    @NonNull
    public final ImageView ivRelationLevelBg;

    @NonNull
    public final ImageView ivRelationMascot;

    @NonNull
    public final ImageView ivRightLabel;

    @NonNull
    public final LinearLayoutCompat layoutCountDown;

    @NonNull
    public final LinearLayoutCompat layoutDeclaration;

    @NonNull
    public final LinearLayoutCompat layoutNormalStatus;

    @NonNull
    public final LinearLayoutCompat llOperation;

    @NonNull
    public final LinearLayoutCompat llRelationDuration;

    @NonNull
    public final LinearLayoutCompat llRelationTips;

    @NonNull
    public final IconFontTextView lockIcon;

    @NonNull
    public final View lockMask;

    @NonNull
    public final LinearLayoutCompat operatePanel;

    @NonNull
    public final HYEffectView relationEffectView;

    @NonNull
    public final RelativeLayout rlRelationStatus;

    @NonNull
    public final View roundBgView;

    @NonNull
    public final IconFontTextView statusLockIcon;

    @NonNull
    public final TextView tvCountDown;

    @NonNull
    public final TextView tvCountDownTip;

    @NonNull
    public final TextView tvDeclaration;

    @NonNull
    public final TextView tvDeclarationLabel;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvEditDeclaration;

    @NonNull
    public final TextView tvHide;

    @NonNull
    public final TextView tvHideRelation;

    @NonNull
    public final TextView tvLiftRelation;

    @NonNull
    public final IconFontTextView tvLockIcon;

    @NonNull
    public final TextView tvNameLeft;

    @NonNull
    public final TextView tvNameRight;

    @NonNull
    public final TextView tvNicknameLeft;

    @NonNull
    public final TextView tvNicknameRight;

    @NonNull
    public final TextView tvRelationDate;

    @NonNull
    public final TextView tvRelationDay;

    @NonNull
    public final TextView tvRelationName;

    @NonNull
    public final TextView tvRelationStatus1;

    @NonNull
    public final TextView tvRelationStatus2;

    @NonNull
    public final TextView tvRelationTips;

    @NonNull
    public final FontTextView tvRelationTipsToU;

    @NonNull
    public final TextView tvReverso;

    /**
     * Stores every argument as given, with no null checks and no lookups. All 50 parameters are
     * positional and many share a type, so swapping two same-typed arguments, such as tvNameLeft
     * and tvNameRight, compiles but wires each field to the other's view.
     */
    public UserViewBuddyCpItemBinding(@NonNull View rootView, @NonNull FontTextView ftvRelationLevel, @NonNull HYEffectView hyEffectView, @NonNull IconFontTextView iconFontMore, @NonNull FrameLayout iconMore, @NonNull ImageView ivAvatarWidgetLeft, @NonNull ImageView ivAvatarWidgetRight, @NonNull ImageView ivLeftLabel, @NonNull ImageView ivMore, @NonNull CircleImageView ivPortraitLeft, @NonNull CircleImageView ivPortraitRight, @NonNull ImageView ivRelationBg, @NonNull ImageView ivRelationLevelBg, @NonNull ImageView ivRelationMascot, @NonNull ImageView ivRightLabel, @NonNull LinearLayoutCompat layoutCountDown, @NonNull LinearLayoutCompat layoutDeclaration, @NonNull LinearLayoutCompat layoutNormalStatus, @NonNull LinearLayoutCompat llOperation, @NonNull LinearLayoutCompat llRelationDuration, @NonNull LinearLayoutCompat llRelationTips, @NonNull IconFontTextView lockIcon, @NonNull View lockMask, @NonNull LinearLayoutCompat operatePanel, @NonNull HYEffectView relationEffectView, @NonNull RelativeLayout rlRelationStatus, @NonNull View roundBgView, @NonNull IconFontTextView statusLockIcon, @NonNull TextView tvCountDown, @NonNull TextView tvCountDownTip, @NonNull TextView tvDeclaration, @NonNull TextView tvDeclarationLabel, @NonNull TextView tvEdit, @NonNull TextView tvEditDeclaration, @NonNull TextView tvHide, @NonNull TextView tvHideRelation, @NonNull TextView tvLiftRelation, @NonNull IconFontTextView tvLockIcon, @NonNull TextView tvNameLeft, @NonNull TextView tvNameRight, @NonNull TextView tvNicknameLeft, @NonNull TextView tvNicknameRight, @NonNull TextView tvRelationDate, @NonNull TextView tvRelationDay, @NonNull TextView tvRelationName, @NonNull TextView tvRelationStatus1, @NonNull TextView tvRelationStatus2, @NonNull TextView tvRelationTips, @NonNull FontTextView tvRelationTipsToU, @NonNull TextView tvReverso) {
        this.rootView = rootView;
        this.ftvRelationLevel = ftvRelationLevel;
        this.hyEffectView = hyEffectView;
        this.iconFontMore = iconFontMore;
        this.iconMore = iconMore;
        this.ivAvatarWidgetLeft = ivAvatarWidgetLeft;
        this.ivAvatarWidgetRight = ivAvatarWidgetRight;
        this.ivLeftLabel = ivLeftLabel;
        this.ivMore = ivMore;
        this.ivPortraitLeft = ivPortraitLeft;
        this.ivPortraitRight = ivPortraitRight;
        this.ivRelationBg = ivRelationBg;
        this.ivRelationLevelBg = ivRelationLevelBg;
        this.ivRelationMascot = ivRelationMascot;
        this.ivRightLabel = ivRightLabel;
        this.layoutCountDown = layoutCountDown;
        this.layoutDeclaration = layoutDeclaration;
        this.layoutNormalStatus = layoutNormalStatus;
        this.llOperation = llOperation;
        this.llRelationDuration = llRelationDuration;
        this.llRelationTips = llRelationTips;
        this.lockIcon = lockIcon;
        this.lockMask = lockMask;
        this.operatePanel = operatePanel;
        this.relationEffectView = relationEffectView;
        this.rlRelationStatus = rlRelationStatus;
        this.roundBgView = roundBgView;
        this.statusLockIcon = statusLockIcon;
        this.tvCountDown = tvCountDown;
        this.tvCountDownTip = tvCountDownTip;
        this.tvDeclaration = tvDeclaration;
        this.tvDeclarationLabel = tvDeclarationLabel;
        this.tvEdit = tvEdit;
        this.tvEditDeclaration = tvEditDeclaration;
        this.tvHide = tvHide;
        this.tvHideRelation = tvHideRelation;
        this.tvLiftRelation = tvLiftRelation;
        this.tvLockIcon = tvLockIcon;
        this.tvNameLeft = tvNameLeft;
        this.tvNameRight = tvNameRight;
        this.tvNicknameLeft = tvNicknameLeft;
        this.tvNicknameRight = tvNicknameRight;
        this.tvRelationDate = tvRelationDate;
        this.tvRelationDay = tvRelationDay;
        this.tvRelationName = tvRelationName;
        this.tvRelationStatus1 = tvRelationStatus1;
        this.tvRelationStatus2 = tvRelationStatus2;
        this.tvRelationTips = tvRelationTips;
        this.tvRelationTipsToU = tvRelationTipsToU;
        this.tvReverso = tvReverso;
    }

    /**
     * Returns the stored root with no tracing and no lookup; for a binding made by inflate this is
     * the parent passed in, not the layout's own top view.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Has no attach flag: the layout is always added to parent, so a parent is required, and the
     * returned binding describes parent rather than a detached item view.
     */
    @NonNull
    public static UserViewBuddyCpItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The normal return and the null-parent throw both call onMethodExit with the same
        // constant passed here.
        MethodTracer.onMethodEnter(29506);
        // Inflate a new view hierarchy from the specified xml resource.
        if (parent == null) {
            // Checked explicitly because @NonNull is not enforced at run time; a null parent fails
            // here with the message "parent" before anything is inflated, and the exit is recorded
            // before the throw.
            NullPointerException exception = new NullPointerException("parent");
            MethodTracer.onMethodExit(29506);
            throw exception;
        }
        // The two-argument inflate with a non-null root adds the new views to parent and returns
        // parent itself, so the result is not kept and the layout's own top view is never stored
        // in the binding.
        inflater.inflate(R.layout.user_view_buddy_cp_item, parent);
        // bind searches parent's children in order, so a view with one of these ids in an earlier
        // child is bound in place of the new one; if a lookup fails, the exception propagates with
        // the inflated views still attached to parent.
        UserViewBuddyCpItemBinding binding = UserViewBuddyCpItemBinding.bind(parent);
        // Reached only when bind returns normally; a missing-view exception from bind leaves
        // inflate without passing this line.
        MethodTracer.onMethodExit(29506);
        return binding;
    }

    /**
     * findChildViewById searches the children of rootView and their descendants, never rootView
     * itself, and returns null when rootView is not a ViewGroup; such a root therefore fails at
     * the very first lookup, with the message naming ftvRelationLevel.
     */
    @NonNull
    public static UserViewBuddyCpItemBinding bind(@NonNull View rootView) {
        // Looks up all 49 required child views under rootView, in field order. The first one not
        // found aborts with an exception naming its resource id.
        MethodTracer.onMethodEnter(29507);
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The labeled block lets any failed lookup jump to the shared error code after it with one
        // break, instead of 49 nested ifs or 49 copies of the throw.
        missingId: {
            // id is set before each lookup so that, after a break, it still holds the id that
            // failed; for example, if ftvRelationLevel is found but hyEffectView is not, the break
            // at the second check leaves id equal to R.id.hyEffectView.
            id = R.id.ftvRelationLevel;
            // findChildViewById is generic, so the cast to FontTextView happens at this
            // assignment; a view with this id but another class throws ClassCastException here
            // instead of breaking out.
            FontTextView ftvRelationLevel = ViewBindings.findChildViewById(rootView, id);
            // A null result leaves the block at once and none of the later lookups run, so only
            // the first missing id is ever reported.
            if (ftvRelationLevel == null) {
                break missingId;
            }

            id = R.id.hyEffectView;
            HYEffectView hyEffectView = ViewBindings.findChildViewById(rootView, id);
            if (hyEffectView == null) {
                break missingId;
            }

            id = R.id.iconFontMore;
            IconFontTextView iconFontMore = ViewBindings.findChildViewById(rootView, id);
            if (iconFontMore == null) {
                break missingId;
            }

            id = R.id.iconMore;
            FrameLayout iconMore = ViewBindings.findChildViewById(rootView, id);
            if (iconMore == null) {
                break missingId;
            }

            id = R.id.ivAvatarWidgetLeft;
            ImageView ivAvatarWidgetLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarWidgetLeft == null) {
                break missingId;
            }

            id = R.id.ivAvatarWidgetRight;
            ImageView ivAvatarWidgetRight = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarWidgetRight == null) {
                break missingId;
            }

            id = R.id.ivLeftLabel;
            ImageView ivLeftLabel = ViewBindings.findChildViewById(rootView, id);
            if (ivLeftLabel == null) {
                break missingId;
            }

            id = R.id.ivMore;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.ivPortraitLeft;
            CircleImageView ivPortraitLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivPortraitLeft == null) {
                break missingId;
            }

            id = R.id.ivPortraitRight;
            CircleImageView ivPortraitRight = ViewBindings.findChildViewById(rootView, id);
            if (ivPortraitRight == null) {
                break missingId;
            }

            id = R.id.ivRelationBg;
            ImageView ivRelationBg = ViewBindings.findChildViewById(rootView, id);
            if (ivRelationBg == null) {
                break missingId;
            }

            id = R.id.ivRelationLevelBg;
            ImageView ivRelationLevelBg = ViewBindings.findChildViewById(rootView, id);
            if (ivRelationLevelBg == null) {
                break missingId;
            }

            id = R.id.ivRelationMascot;
            ImageView ivRelationMascot = ViewBindings.findChildViewById(rootView, id);
            if (ivRelationMascot == null) {
                break missingId;
            }

            id = R.id.ivRightLabel;
            ImageView ivRightLabel = ViewBindings.findChildViewById(rootView, id);
            if (ivRightLabel == null) {
                break missingId;
            }

            id = R.id.layoutCountDown;
            LinearLayoutCompat layoutCountDown = ViewBindings.findChildViewById(rootView, id);
            if (layoutCountDown == null) {
                break missingId;
            }

            id = R.id.layoutDeclaration;
            LinearLayoutCompat layoutDeclaration = ViewBindings.findChildViewById(rootView, id);
            if (layoutDeclaration == null) {
                break missingId;
            }

            id = R.id.layoutNormalStatus;
            LinearLayoutCompat layoutNormalStatus = ViewBindings.findChildViewById(rootView, id);
            if (layoutNormalStatus == null) {
                break missingId;
            }

            id = R.id.llOperation;
            LinearLayoutCompat llOperation = ViewBindings.findChildViewById(rootView, id);
            if (llOperation == null) {
                break missingId;
            }

            id = R.id.llRelationDuration;
            LinearLayoutCompat llRelationDuration = ViewBindings.findChildViewById(rootView, id);
            if (llRelationDuration == null) {
                break missingId;
            }

            id = R.id.llRelationTips;
            LinearLayoutCompat llRelationTips = ViewBindings.findChildViewById(rootView, id);
            if (llRelationTips == null) {
                break missingId;
            }

            id = R.id.lockIcon;
            IconFontTextView lockIcon = ViewBindings.findChildViewById(rootView, id);
            if (lockIcon == null) {
                break missingId;
            }

            // The local is a plain View, so a view of any class carrying the lockMask id passes
            // this check; roundBgView below is looked up the same way.
            id = R.id.lockMask;
            View lockMask = ViewBindings.findChildViewById(rootView, id);
            if (lockMask == null) {
                break missingId;
            }

            id = R.id.operatePanel;
            LinearLayoutCompat operatePanel = ViewBindings.findChildViewById(rootView, id);
            if (operatePanel == null) {
                break missingId;
            }

            id = R.id.relationEffectView;
            HYEffectView relationEffectView = ViewBindings.findChildViewById(rootView, id);
            if (relationEffectView == null) {
                break missingId;
            }

            id = R.id.rlRelationStatus;
            RelativeLayout rlRelationStatus = ViewBindings.findChildViewById(rootView, id);
            if (rlRelationStatus == null) {
                break missingId;
            }

            id = R.id.roundBgView;
            View roundBgView = ViewBindings.findChildViewById(rootView, id);
            if (roundBgView == null) {
                break missingId;
            }

            id = R.id.statusLockIcon;
            IconFontTextView statusLockIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusLockIcon == null) {
                break missingId;
            }

            id = R.id.tvCountDown;
            TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDown == null) {
                break missingId;
            }

            id = R.id.tvCountDownTip;
            TextView tvCountDownTip = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDownTip == null) {
                break missingId;
            }

            id = R.id.tvDeclaration;
            TextView tvDeclaration = ViewBindings.findChildViewById(rootView, id);
            if (tvDeclaration == null) {
                break missingId;
            }

            id = R.id.tvDeclarationLabel;
            TextView tvDeclarationLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvDeclarationLabel == null) {
                break missingId;
            }

            id = R.id.tvEdit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tvEditDeclaration;
            TextView tvEditDeclaration = ViewBindings.findChildViewById(rootView, id);
            if (tvEditDeclaration == null) {
                break missingId;
            }

            id = R.id.tvHide;
            TextView tvHide = ViewBindings.findChildViewById(rootView, id);
            if (tvHide == null) {
                break missingId;
            }

            id = R.id.tvHideRelation;
            TextView tvHideRelation = ViewBindings.findChildViewById(rootView, id);
            if (tvHideRelation == null) {
                break missingId;
            }

            id = R.id.tvLiftRelation;
            TextView tvLiftRelation = ViewBindings.findChildViewById(rootView, id);
            if (tvLiftRelation == null) {
                break missingId;
            }

            id = R.id.tvLockIcon;
            IconFontTextView tvLockIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvLockIcon == null) {
                break missingId;
            }

            id = R.id.tvNameLeft;
            TextView tvNameLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvNameLeft == null) {
                break missingId;
            }

            id = R.id.tvNameRight;
            TextView tvNameRight = ViewBindings.findChildViewById(rootView, id);
            if (tvNameRight == null) {
                break missingId;
            }

            id = R.id.tvNicknameLeft;
            TextView tvNicknameLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvNicknameLeft == null) {
                break missingId;
            }

            id = R.id.tvNicknameRight;
            TextView tvNicknameRight = ViewBindings.findChildViewById(rootView, id);
            if (tvNicknameRight == null) {
                break missingId;
            }

            id = R.id.tvRelationDate;
            TextView tvRelationDate = ViewBindings.findChildViewById(rootView, id);
            if (tvRelationDate == null) {
                break missingId;
            }

            id = R.id.tvRelationDay;
            TextView tvRelationDay = ViewBindings.findChildViewById(rootView, id);
            if (tvRelationDay == null) {
                break missingId;
            }

            id = R.id.tvRelationName;
            TextView tvRelationName = ViewBindings.findChildViewById(rootView, id);
            if (tvRelationName == null) {
                break missingId;
            }

            id = R.id.tvRelationStatus1;
            TextView tvRelationStatus1 = ViewBindings.findChildViewById(rootView, id);
            if (tvRelationStatus1 == null) {
                break missingId;
            }

            id = R.id.tvRelationStatus2;
            TextView tvRelationStatus2 = ViewBindings.findChildViewById(rootView, id);
            if (tvRelationStatus2 == null) {
                break missingId;
            }

            id = R.id.tvRelationTips;
            TextView tvRelationTips = ViewBindings.findChildViewById(rootView, id);
            if (tvRelationTips == null) {
                break missingId;
            }

            id = R.id.tvRelationTipsToU;
            // Looked up as FontTextView, unlike tvRelationTips above, which is a TextView; this
            // local's type, the field and the constructor parameter must change together.
            FontTextView tvRelationTipsToU = ViewBindings.findChildViewById(rootView, id);
            if (tvRelationTipsToU == null) {
                break missingId;
            }

            // Lookup order changes nothing on success and only decides which id the error names
            // when several are missing; with both tvRelationTips and tvReverso absent, the break
            // happens at tvRelationTips and the message names it.
            id = R.id.tvReverso;
            TextView tvReverso = ViewBindings.findChildViewById(rootView, id);
            if (tvReverso == null) {
                break missingId;
            }

            // Reached only when all 49 lookups succeeded, so every constructor argument is
            // non-null.
            UserViewBuddyCpItemBinding binding = new UserViewBuddyCpItemBinding(rootView, ftvRelationLevel, hyEffectView, iconFontMore, iconMore,
                    ivAvatarWidgetLeft, ivAvatarWidgetRight, ivLeftLabel, ivMore, ivPortraitLeft,
                    ivPortraitRight, ivRelationBg, ivRelationLevelBg, ivRelationMascot, ivRightLabel,
                    layoutCountDown, layoutDeclaration, layoutNormalStatus, llOperation,
                    llRelationDuration, llRelationTips, lockIcon, lockMask, operatePanel,
                    relationEffectView, rlRelationStatus, roundBgView, statusLockIcon, tvCountDown,
                    tvCountDownTip, tvDeclaration, tvDeclarationLabel, tvEdit, tvEditDeclaration,
                    tvHide, tvHideRelation, tvLiftRelation, tvLockIcon, tvNameLeft, tvNameRight,
                    tvNicknameLeft, tvNicknameRight, tvRelationDate, tvRelationDay, tvRelationName,
                    tvRelationStatus1, tvRelationStatus2, tvRelationTips, tvRelationTipsToU, tvReverso);
            // Exit for the success path; the code after the block records its own exit before
            // throwing, so the return and the missing-view throw each record one exit.
            MethodTracer.onMethodExit(29507);
            return binding;
        }
        // getResourceName converts the numeric id into the resource's full name, so the message
        // shows a name rather than a number; in the hyEffectView case traced above, the name ends
        // with id/hyEffectView.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException carrying that name; no binding is
        // returned, and bind itself neither adds nor removes views, so the hierarchy stays as it
        // was passed in.
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.onMethodExit(29507);
        throw exception;
    }
}
