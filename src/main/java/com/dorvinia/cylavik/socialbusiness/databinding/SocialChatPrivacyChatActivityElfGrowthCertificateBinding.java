/*
 * Binds the social_chat_privacy_chat_activity_elf_growth_certificate layout to final fields for
 * its ConstraintLayout root and sixteen child views. The children are two circular avatar images,
 * two inner ConstraintLayouts, two HYEffectView instances, an ImageView, four TextViews and five
 * plain Views. inflate builds the tree and hands the root to bind. bind looks the children up by
 * id one at a time, in field order, and stops at the first missing one, throwing a
 * NullPointerException that names it. Each static method and getRoot is bracketed by
 * MethodTracer.i and o calls sharing one number.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.dorvinia.cylavik.socialbusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SocialChatPrivacyChatActivityElfGrowthCertificateBinding implements ViewBinding {
    /**
     * bind casts its argument to this type, so the layout's root must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Avatars, user names and flowers come in left and right pairs; bind looks up the left member
     * of each pair before the right one.
     */
    @NonNull
    public final CircleImageView civLeftAvatar;

    @NonNull
    public final CircleImageView civRightAvatar;

    @NonNull
    public final ConstraintLayout clElfInfo;

    @NonNull
    public final ConstraintLayout clSavePictureArea;

    /**
     * The two HYEffectView fields share a type, so only their ids tell them apart; swapping the
     * ids in the layout would silently swap which field points at which view.
     */
    @NonNull
    public final HYEffectView hyEffectViewBond;

    @NonNull
    public final HYEffectView hyEffectViewElf;

    @NonNull
    public final ImageView ivTitle;

    /**
     * Text views for the elf name, the two user names and a second title line; bind only finds
     * them, and nothing here sets their text.
     */
    @NonNull
    public final TextView tvElfName;

    @NonNull
    public final TextView tvLeftUserName;

    @NonNull
    public final TextView tvRightUserName;

    @NonNull
    public final TextView tvSecondTitle;

    /**
     * Five fields are typed as plain View, so code using them gets only View methods unless it
     * casts.
     */
    @NonNull
    public final View viewCenter;

    @NonNull
    public final View viewClose;

    @NonNull
    public final View viewElfInfoLeftFlower;

    @NonNull
    public final View viewElfInfoRightFlower;

    @NonNull
    public final View viewSavePicture;

    /**
     * Takes seventeen references whose order must match the parameter list exactly; since several
     * parameters share a type, swapped arguments still compile, and bind passes them in field
     * order.
     */
    public SocialChatPrivacyChatActivityElfGrowthCertificateBinding(@NonNull ConstraintLayout rootView,
                                                                    @NonNull CircleImageView civLeftAvatar,
                                                                    @NonNull CircleImageView civRightAvatar,
                                                                    @NonNull ConstraintLayout clElfInfo,
                                                                    @NonNull ConstraintLayout clSavePictureArea,
                                                                    @NonNull HYEffectView hyEffectViewBond,
                                                                    @NonNull HYEffectView hyEffectViewElf,
                                                                    @NonNull ImageView ivTitle,
                                                                    @NonNull TextView tvElfName,
                                                                    @NonNull TextView tvLeftUserName,
                                                                    @NonNull TextView tvRightUserName,
                                                                    @NonNull TextView tvSecondTitle,
                                                                    @NonNull View viewCenter,
                                                                    @NonNull View viewClose,
                                                                    @NonNull View viewElfInfoLeftFlower,
                                                                    @NonNull View viewElfInfoRightFlower,
                                                                    @NonNull View viewSavePicture) {
        // Assignment only: no view is checked or altered.
        this.rootView = rootView;
        this.civLeftAvatar = civLeftAvatar;
        this.civRightAvatar = civRightAvatar;
        this.clElfInfo = clElfInfo;
        this.clSavePictureArea = clSavePictureArea;
        this.hyEffectViewBond = hyEffectViewBond;
        this.hyEffectViewElf = hyEffectViewElf;
        this.ivTitle = ivTitle;
        this.tvElfName = tvElfName;
        this.tvLeftUserName = tvLeftUserName;
        this.tvRightUserName = tvRightUserName;
        this.tvSecondTitle = tvSecondTitle;
        this.viewCenter = viewCenter;
        this.viewClose = viewClose;
        this.viewElfInfoLeftFlower = viewElfInfoLeftFlower;
        this.viewElfInfoRightFlower = viewElfInfoRightFlower;
        this.viewSavePicture = viewSavePicture;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the stored root without any lookup; the ViewBinding interface requires this
        // method.
        MethodTracer.i(23531);
        ConstraintLayout value = rootView;
        MethodTracer.o(23531);
        return value;
    }

    @NonNull
    public static SocialChatPrivacyChatActivityElfGrowthCertificateBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.i(23528);
        // Delegates with a null parent and attach false, so the root is returned detached.
        SocialChatPrivacyChatActivityElfGrowthCertificateBinding value = inflate(inflater, null, false);
        MethodTracer.o(23528);
        return value;
    }

    @NonNull
    public static SocialChatPrivacyChatActivityElfGrowthCertificateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(23529);
        // Attach is false even when a parent is given; the parent only informs layout params, and
        // attaching happens once, through addView.
        View root = inflater.inflate(R.layout.social_chat_privacy_chat_activity_elf_growth_certificate, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        SocialChatPrivacyChatActivityElfGrowthCertificateBinding value = bind(root);
        MethodTracer.o(23529);
        return value;
    }

    @NonNull
    public static SocialChatPrivacyChatActivityElfGrowthCertificateBinding bind(@NonNull View rootView) {
        MethodTracer.i(23530);
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // id always holds the id of the view being looked up, so after a break it names the
            // one that came back null.
            id = R.id.civLeftAvatar;
            CircleImageView civLeftAvatar = ViewBindings.findChildViewById(rootView, id);
            if (civLeftAvatar == null) {
                break missingId;
            }

            id = R.id.civRightAvatar;
            CircleImageView civRightAvatar = ViewBindings.findChildViewById(rootView, id);
            if (civRightAvatar == null) {
                break missingId;
            }

            // findChildViewById searches the subtrees beneath the root, so nested containers such
            // as this one, and views inside them, can be found from the root.
            id = R.id.clElfInfo;
            ConstraintLayout clElfInfo = ViewBindings.findChildViewById(rootView, id);
            if (clElfInfo == null) {
                break missingId;
            }

            id = R.id.clSavePictureArea;
            ConstraintLayout clSavePictureArea = ViewBindings.findChildViewById(rootView, id);
            if (clSavePictureArea == null) {
                break missingId;
            }

            // Both effect views are required; a layout lacking either makes bind throw rather than
            // return a partial binding.
            id = R.id.hyEffectViewBond;
            HYEffectView hyEffectViewBond = ViewBindings.findChildViewById(rootView, id);
            if (hyEffectViewBond == null) {
                break missingId;
            }

            id = R.id.hyEffectViewElf;
            HYEffectView hyEffectViewElf = ViewBindings.findChildViewById(rootView, id);
            if (hyEffectViewElf == null) {
                break missingId;
            }

            id = R.id.ivTitle;
            ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.tvElfName;
            TextView tvElfName = ViewBindings.findChildViewById(rootView, id);
            if (tvElfName == null) {
                break missingId;
            }

            id = R.id.tvLeftUserName;
            TextView tvLeftUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftUserName == null) {
                break missingId;
            }

            id = R.id.tvRightUserName;
            TextView tvRightUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvRightUserName == null) {
                break missingId;
            }

            id = R.id.tvSecondTitle;
            TextView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondTitle == null) {
                break missingId;
            }

            id = R.id.viewCenter;
            View viewCenter = ViewBindings.findChildViewById(rootView, id);
            if (viewCenter == null) {
                break missingId;
            }

            id = R.id.viewClose;
            View viewClose = ViewBindings.findChildViewById(rootView, id);
            if (viewClose == null) {
                break missingId;
            }

            id = R.id.viewElfInfoLeftFlower;
            View viewElfInfoLeftFlower = ViewBindings.findChildViewById(rootView, id);
            if (viewElfInfoLeftFlower == null) {
                break missingId;
            }

            id = R.id.viewElfInfoRightFlower;
            View viewElfInfoRightFlower = ViewBindings.findChildViewById(rootView, id);
            if (viewElfInfoRightFlower == null) {
                break missingId;
            }

            // Last of sixteen lookups; control reaches the constructor call only when this one
            // succeeds.
            id = R.id.viewSavePicture;
            View viewSavePicture = ViewBindings.findChildViewById(rootView, id);
            if (viewSavePicture == null) {
                break missingId;
            }

            // Argument order follows the constructor's parameter list exactly.
            SocialChatPrivacyChatActivityElfGrowthCertificateBinding value = new SocialChatPrivacyChatActivityElfGrowthCertificateBinding((ConstraintLayout) rootView,
                    civLeftAvatar, civRightAvatar, clElfInfo, clSavePictureArea, hyEffectViewBond,
                    hyEffectViewElf, ivTitle, tvElfName, tvLeftUserName,
                    tvRightUserName, tvSecondTitle, viewCenter, viewClose,
                    viewElfInfoLeftFlower, viewElfInfoRightFlower, viewSavePicture);
            // The tracer exit pairs with the entry at the top of bind before returning.
            MethodTracer.o(23530);
            return value;
        }
        // For example, if hyEffectViewBond is missing, the four lookups before it succeed and the
        // fifth breaks out. The message then ends with id/hyEffectViewBond, and the later views
        // are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException expBinaryInfo = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(23530);
        throw expBinaryInfo;
    }
}
