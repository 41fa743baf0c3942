package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.R;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the accompany_elf_main_view_elf_owner layout: an HYEffectView, two circular avatars, two
 * name texts, two plain views and a nested ConstraintLayout, all under a ConstraintLayout root.
 * inflate creates the layout detached, optionally adds it to the parent, and delegates to bind.
 * bind looks up the eight ids in order and returns an instance only when all are found; otherwise
 * it throws naming the first missing id.
 */
public final class AccompanyElfMainViewElfOwnerBinding implements ViewBinding {
    /**
     * The layout root; ownerInfoBlock below is a separate, nested ConstraintLayout found by the
     * viewOwnerInfoBlock id.
     */
    public final ConstraintLayout rootView;
    public final HYEffectView buddyIcon;
    public final CircleImageView mineAvatar;
    public final CircleImageView otherAvatar;
    public final TextView mineName;
    public final TextView otherName;
    public final View block;
    public final View moreView;
    public final ConstraintLayout ownerInfoBlock;

    /**
     * The parameter order matches bind's lookup order. The constructor assigns the references
     * without checking them.
     */
    public AccompanyElfMainViewElfOwnerBinding(ConstraintLayout rootView, HYEffectView buddyIcon, CircleImageView mineAvatar, CircleImageView otherAvatar, TextView mineName, TextView otherName, View block, View moreView, ConstraintLayout ownerInfoBlock) {
        this.rootView = rootView;
        this.buddyIcon = buddyIcon;
        this.mineAvatar = mineAvatar;
        this.otherAvatar = otherAvatar;
        this.mineName = mineName;
        this.otherName = otherName;
        this.block = block;
        this.moreView = moreView;
        this.ownerInfoBlock = ownerInfoBlock;
    }

    /**
     * Returns the root as ConstraintLayout, without the tracer calls that getRoot adds.
     */
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(35699);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(35699);
        return rootLayout;
    }

    public static AccompanyElfMainViewElfOwnerBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToParent) {
        MethodTracer.i(35697);
        // false keeps the inflater from attaching the view; a non-null root only lends layout
        // params. A true attachToParent with a null root makes addView throw.
        View inflate = layoutInflater.inflate(R.layout.accompany_elf_main_view_elf_owner, root, false);
        if (attachToParent) {
            // Attachment happens before bind, so the view stays attached even if bind then throws.
            root.addView(inflate);
        }
        AccompanyElfMainViewElfOwnerBinding bind = bind(inflate);
        MethodTracer.o(35697);
        return bind;
    }

    /**
     * rootView must be a ConstraintLayout containing all eight ids, each of the type it is cast
     * to; a type mismatch throws ClassCastException.
     */
    public static AccompanyElfMainViewElfOwnerBinding bind(View rootView) {
        MethodTracer.i(35698);
        // id is reassigned before each lookup so the failure message names the missing view. For
        // example, if rivOtherAvatar is absent, ivBuddyIcon and rivMineAvatar pass, and the
        // message names rivOtherAvatar.
        int id = R.id.ivBuddyIcon;
        HYEffectView buddyIconView = (HYEffectView) ViewBindings.findChildViewById(rootView, id);
        if (buddyIconView != null) {
            id = R.id.rivMineAvatar;
            CircleImageView mineAvatarView = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (mineAvatarView != null) {
                id = R.id.rivOtherAvatar;
                CircleImageView otherAvatarView = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
                if (otherAvatarView != null) {
                    id = R.id.tvMineName;
                    TextView mineNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (mineNameText != null) {
                        id = R.id.tvOtherName;
                        TextView otherNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (otherNameText != null) {
                            id = R.id.viewBlock;
                            View blockView = ViewBindings.findChildViewById(rootView, id);
                            if (blockView != null) {
                                id = R.id.viewMore;
                                View moreView = ViewBindings.findChildViewById(rootView, id);
                                if (moreView != null) {
                                    id = R.id.viewOwnerInfoBlock;
                                    // The nested block is looked up last, so a missing
                                    // viewOwnerInfoBlock is reported only after the other seven
                                    // have been found.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (constraintLayout != null) {
                                        // The root cast runs only once every child has been found.
                                        AccompanyElfMainViewElfOwnerBinding accompanyElfMainViewElfOwnerBinding = new AccompanyElfMainViewElfOwnerBinding((ConstraintLayout) rootView, buddyIconView, mineAvatarView, otherAvatarView, mineNameText, otherNameText, blockView, moreView, constraintLayout);
                                        MethodTracer.o(35698);
                                        return accompanyElfMainViewElfOwnerBinding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. The tracer's o call runs before the throw so each i
        // has its matching o.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(35698);
        throw nullPointerException;
    }
}
