/*
 * Holds typed references to the views of the mine_profile_buddy_elf_item_view layout, so callers
 * can use them without looking them up again. inflate puts that layout straight into the caller's
 * parent and then hands the parent to bind, so the parent itself becomes the root. bind looks up
 * nineteen child views by ID in a fixed order and calls the constructor only when every one is
 * found. The first missing view stops the search with a NullPointerException that names its ID.
 * getRoot returns whichever view bind was given.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 小精灵 item view
 */
public final class MineProfileBuddyElfItemViewBinding implements ViewBinding {
    /**
     * Typed only as View because bind accepts any View, and after inflate it holds the caller's
     * parent rather than a view created from the layout.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final ConstraintLayout clElfContainer;

    /**
     * elfEffectView and hevElfBond share the HYEffectView type, so bind tells them apart only by
     * their IDs.
     */
    @NonNull
    public final HYEffectView elfEffectView;

    @NonNull
    public final FrameLayout flElfGrade;

    @NonNull
    public final HYEffectView hevElfBond;

    @NonNull
    public final AppCompatImageView ivElfBond;

    @NonNull
    public final AppCompatImageView ivElfBondBackground;

    @NonNull
    public final AppCompatImageView ivElfLeftIconName;

    @NonNull
    public final AppCompatImageView ivElfRightIconName;

    @NonNull
    public final AppCompatImageView ivIconElfGuard;

    /**
     * Each Left/Right pair here (portraits, and below the user names) is two separate views with
     * separate IDs, and bind needs both sides to exist.
     */
    @NonNull
    public final CircleImageView ivUserPortraitLeft;

    @NonNull
    public final CircleImageView ivUserPortraitRight;

    @NonNull
    public final LinearLayoutCompat llElfGuard;

    @NonNull
    public final LinearLayoutCompat llElfName;

    @NonNull
    public final AppCompatTextView tvElfGrade;

    @NonNull
    public final AppCompatTextView tvElfGuard;

    @NonNull
    public final AppCompatTextView tvElfName;

    @NonNull
    public final TextView tvUserNameLeft;

    @NonNull
    public final TextView tvUserNameRight;

    /**
     * A ConstraintLayout Guideline only positions other views and draws nothing itself, but bind
     * still requires it like any other view.
     */
    @NonNull
    public final Guideline verticalGuideLine;

    public MineProfileBuddyElfItemViewBinding(@NonNull View rootView, @NonNull ConstraintLayout clElfContainer, @NonNull HYEffectView elfEffectView, @NonNull FrameLayout flElfGrade, @NonNull HYEffectView hevElfBond, @NonNull AppCompatImageView ivElfBond, @NonNull AppCompatImageView ivElfBondBackground, @NonNull AppCompatImageView ivElfLeftIconName, @NonNull AppCompatImageView ivElfRightIconName, @NonNull AppCompatImageView ivIconElfGuard, @NonNull CircleImageView ivUserPortraitLeft, @NonNull CircleImageView ivUserPortraitRight, @NonNull LinearLayoutCompat llElfGuard, @NonNull LinearLayoutCompat llElfName, @NonNull AppCompatTextView tvElfGrade, @NonNull AppCompatTextView tvElfGuard, @NonNull AppCompatTextView tvElfName, @NonNull TextView tvUserNameLeft, @NonNull TextView tvUserNameRight, @NonNull Guideline verticalGuideLine) {
        this.rootView = rootView;
        this.clElfContainer = clElfContainer;
        this.elfEffectView = elfEffectView;
        this.flElfGrade = flElfGrade;
        this.hevElfBond = hevElfBond;
        this.ivElfBond = ivElfBond;
        this.ivElfBondBackground = ivElfBondBackground;
        this.ivElfLeftIconName = ivElfLeftIconName;
        this.ivElfRightIconName = ivElfRightIconName;
        this.ivIconElfGuard = ivIconElfGuard;
        this.ivUserPortraitLeft = ivUserPortraitLeft;
        this.ivUserPortraitRight = ivUserPortraitRight;
        this.llElfGuard = llElfGuard;
        this.llElfName = llElfName;
        this.tvElfGrade = tvElfGrade;
        this.tvElfGuard = tvElfGuard;
        this.tvElfName = tvElfName;
        this.tvUserNameLeft = tvUserNameLeft;
        this.tvUserNameRight = tvUserNameRight;
        this.verticalGuideLine = verticalGuideLine;
    }

    /**
     * Returns the view that bind received; after inflate that is the caller's parent, not a view
     * made from the layout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Unlike the inflate methods in this package that take attachToParent, this one has no flag
     * and no form without a parent, because the layout always goes into parent.
     */
    @NonNull
    @SuppressWarnings("UnusedAssignment")
    public static MineProfileBuddyElfItemViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.i(29030);
        // parent is needed because the layout is attached to it and then bound as the root. A null
        // parent fails at once with a NullPointerException whose message is just "parent", and the
        // closing MethodTracer call with the same number still runs before the throw.
        if (parent == null) {
            NullPointerException e = new NullPointerException("parent");
            MethodTracer.o(29030);
            throw e;
        }
        // The two-argument LayoutInflater.inflate with a non-null root attaches the new views to
        // parent. Its return value is not kept, because the lookups below run against parent.
        inflater.inflate(R.layout.mine_profile_buddy_elf_item_view, parent);
        // Binding parent rather than the inflated view means the lookups search every child of
        // parent, including any children that were there before this inflate.
        MineProfileBuddyElfItemViewBinding bind = bind(parent);
        MethodTracer.o(29030);
        return bind;
    }

    /**
     * Each lookup is nested inside the success of the one before it, so the search order is the
     * order of the ifs and it stops at the first miss. A view found under the right ID but of a
     * different class throws ClassCastException at its cast, not the NullPointerException below.
     */
    @NonNull
    public static MineProfileBuddyElfItemViewBinding bind(@NonNull View rootView) {
        MethodTracer.i(29031);
        // id always holds the ID currently being tried, so when a check fails and control falls
        // out of the nested ifs, id is the missing view's ID. For example, if clElfContainer and
        // elfEffectView are found but flElfGrade is not, id is R.id.flElfGrade when the exception
        // is built.
        int id = R.id.clElfContainer;
        // ViewBindings.findChildViewById returns null rather than throwing when no child matches,
        // and every null check below relies on that.
        ConstraintLayout clElfContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clElfContainer != null) {
            id = R.id.elfEffectView;
            HYEffectView elfEffectView = (HYEffectView) ViewBindings.findChildViewById(rootView, id);
            if (elfEffectView != null) {
                id = R.id.flElfGrade;
                FrameLayout flElfGrade = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (flElfGrade != null) {
                    id = R.id.hevElfBond;
                    HYEffectView hevElfBond = (HYEffectView) ViewBindings.findChildViewById(rootView, id);
                    if (hevElfBond != null) {
                        id = R.id.ivElfBond;
                        AppCompatImageView ivElfBond = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivElfBond != null) {
                            id = R.id.ivElfBondBackground;
                            AppCompatImageView ivElfBondBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                            if (ivElfBondBackground != null) {
                                id = R.id.ivElfLeftIconName;
                                AppCompatImageView ivElfLeftIconName = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                if (ivElfLeftIconName != null) {
                                    id = R.id.ivElfRightIconName;
                                    AppCompatImageView ivElfRightIconName = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (ivElfRightIconName != null) {
                                        id = R.id.ivIconElfGuard;
                                        AppCompatImageView ivIconElfGuard = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (ivIconElfGuard != null) {
                                            id = R.id.ivUserPortraitLeft;
                                            CircleImageView ivUserPortraitLeft = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (ivUserPortraitLeft != null) {
                                                id = R.id.ivUserPortraitRight;
                                                CircleImageView ivUserPortraitRight = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (ivUserPortraitRight != null) {
                                                    id = R.id.llElfGuard;
                                                    LinearLayoutCompat llElfGuard = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                                                    if (llElfGuard != null) {
                                                        id = R.id.llElfName;
                                                        LinearLayoutCompat llElfName = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                                                        if (llElfName != null) {
                                                            id = R.id.tvElfGrade;
                                                            AppCompatTextView tvElfGrade = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvElfGrade != null) {
                                                                id = R.id.tvElfGuard;
                                                                AppCompatTextView tvElfGuard = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (tvElfGuard != null) {
                                                                    id = R.id.tvElfName;
                                                                    AppCompatTextView tvElfName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvElfName != null) {
                                                                        id = R.id.tvUserNameLeft;
                                                                        TextView tvUserNameLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvUserNameLeft != null) {
                                                                            id = R.id.tvUserNameRight;
                                                                            TextView tvUserNameRight = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvUserNameRight != null) {
                                                                                id = R.id.verticalGuideLine;
                                                                                Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                                                                if (guideline != null) {
                                                                                    // Reached only after all nineteen lookups succeed;
                                                                                    // the local guideline becomes the verticalGuideLine
                                                                                    // field.
                                                                                    MineProfileBuddyElfItemViewBinding binding = new MineProfileBuddyElfItemViewBinding(rootView, clElfContainer, elfEffectView, flElfGrade, hevElfBond, ivElfBond, ivElfBondBackground, ivElfLeftIconName, ivElfRightIconName, ivIconElfGuard, ivUserPortraitLeft, ivUserPortraitRight, llElfGuard, llElfName, tvElfGrade, tvElfGuard, tvElfName, tvUserNameLeft, tvUserNameRight, guideline);
                                                                                    MethodTracer.o(29031);
                                                                                    return binding;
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
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // ends with the entry of the view that was not found, such as flElfGrade. The closing
        // tracer call runs before the throw, as it does before the normal return.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(29031);
        throw nullPointerException;
    }
}
