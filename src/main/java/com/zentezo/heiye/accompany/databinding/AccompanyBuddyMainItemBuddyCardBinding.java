/*
 * Binds the views of the buddy card item layout to typed fields, either from a view tree that
 * already exists or by inflating R.layout.accompany_buddy_main_item_buddy_card first. inflate
 * builds the view tree and hands it to bind. bind looks up twenty-seven child views by id in a
 * fixed order and passes them to the constructor, together with the root cast to RelativeLayout.
 * If any lookup yields null, bind stops at that id and throws a NullPointerException naming its
 * resource, so a binding returned by bind has every field non-null. getRoot and getRootLayout both
 * return the stored root, which is set once in the constructor like every other field.
 */
package com.zentezo.heiye.accompany.databinding;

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
import com.zentezo.heiye.accompany.R;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AccompanyBuddyMainItemBuddyCardBinding implements ViewBinding {
    /**
     * Child RelativeLayout found under R.id.card_view; it is a different view from rootView, which
     * is the layout's own top-level view.
     */
    @NonNull
    public final RelativeLayout cardView;

    /**
     * The view passed to bind, held as a RelativeLayout; bind casts it while building the
     * constructor arguments, so a root of any other type fails with ClassCastException before the
     * constructor runs.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final RelativeLayout contentPanel;

    /**
     * Looked up under R.id.empty_tip, a snake_case id, while the field itself is camelCase.
     */
    @NonNull
    public final IconFontTextView emptyTip;

    /**
     * editContainer, hideContainer and reversoContainer are found under R.id.flEdit, R.id.flHide
     * and R.id.flReverso; the field names differ from the ids, so trace these fields in the layout
     * by id.
     */
    @NonNull
    public final FrameLayout editContainer;

    @NonNull
    public final FrameLayout hideContainer;

    @NonNull
    public final FrameLayout reversoContainer;

    @NonNull
    public final HYEffectView hyEffectView;

    @NonNull
    public final IconFontTextView iconDragSort;

    @NonNull
    public final FontTextView iconLock;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final CircleImageView ivAvatarDefaultBorder;

    @NonNull
    public final CircleImageView ivAvatarFailBorder;

    @NonNull
    public final ImageView ivBgCircle;

    @NonNull
    public final ImageView ivImageBg;

    @NonNull
    public final ImageView ivLeftLabel;

    @NonNull
    public final ImageView ivRelation;

    /**
     * Typed as TextView, unlike the ImageView fields around it; bind assigns the view found under
     * R.id.ivRelationName to this type.
     */
    @NonNull
    public final TextView ivRelationName;

    @NonNull
    public final ImageView ivRightLabel;

    @NonNull
    public final LinearLayoutCompat llUserName;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDeclaration;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvHide;

    @NonNull
    public final TextView tvLevelName;

    @NonNull
    public final TextView tvReverso;

    @NonNull
    public final TextView tvUserNames;

    /**
     * Stores each argument as given and does no lookups or checks of its own, so the non-null
     * guarantee holds only for arguments that bind, or another checking caller, supplies.
     */
    public AccompanyBuddyMainItemBuddyCardBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cardView,
                                                   @NonNull FrameLayout container, @NonNull RelativeLayout contentPanel,
                                                   @NonNull IconFontTextView emptyTip, @NonNull FrameLayout editContainer,
                                                   @NonNull FrameLayout hideContainer, @NonNull FrameLayout reversoContainer,
                                                   @NonNull HYEffectView hyEffectView, @NonNull IconFontTextView iconDragSort,
                                                   @NonNull FontTextView iconLock, @NonNull CircleImageView ivAvatar,
                                                   @NonNull CircleImageView ivAvatarDefaultBorder,
                                                   @NonNull CircleImageView ivAvatarFailBorder, @NonNull ImageView ivBgCircle,
                                                   @NonNull ImageView ivImageBg, @NonNull ImageView ivLeftLabel,
                                                   @NonNull ImageView ivRelation, @NonNull TextView ivRelationName,
                                                   @NonNull ImageView ivRightLabel, @NonNull LinearLayoutCompat llUserName,
                                                   @NonNull TextView tvDate, @NonNull TextView tvDeclaration,
                                                   @NonNull TextView tvEdit, @NonNull TextView tvHide,
                                                   @NonNull TextView tvLevelName, @NonNull TextView tvReverso,
                                                   @NonNull TextView tvUserNames) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.container = container;
        this.contentPanel = contentPanel;
        this.emptyTip = emptyTip;
        this.editContainer = editContainer;
        this.hideContainer = hideContainer;
        this.reversoContainer = reversoContainer;
        this.hyEffectView = hyEffectView;
        this.iconDragSort = iconDragSort;
        this.iconLock = iconLock;
        this.ivAvatar = ivAvatar;
        this.ivAvatarDefaultBorder = ivAvatarDefaultBorder;
        this.ivAvatarFailBorder = ivAvatarFailBorder;
        this.ivBgCircle = ivBgCircle;
        this.ivImageBg = ivImageBg;
        this.ivLeftLabel = ivLeftLabel;
        this.ivRelation = ivRelation;
        this.ivRelationName = ivRelationName;
        this.ivRightLabel = ivRightLabel;
        this.llUserName = llUserName;
        this.tvDate = tvDate;
        this.tvDeclaration = tvDeclaration;
        this.tvEdit = tvEdit;
        this.tvHide = tvHide;
        this.tvLevelName = tvLevelName;
        this.tvReverso = tvReverso;
        this.tvUserNames = tvUserNames;
    }

    /**
     * Resolves each required child of rootView with ViewBindings.findChildViewById and builds the
     * binding from them. The lookups run in field order and stop at the first miss: if both
     * R.id.ivAvatar and R.id.tvDate are absent, the exception names only the ivAvatar resource,
     * because that lookup comes first. Entry and both exits are bracketed by MethodTracer.i and
     * MethodTracer.o calls with the same argument.
     */
    @NonNull
    public static AccompanyBuddyMainItemBuddyCardBinding bind(@NonNull View rootView) {
        MethodTracer.i(35554);
        // Set to each id before its lookup, so that after a break it still holds the id of the
        // view that was missing.
        int id;
        // Leaves the block with the id of the first view that could not be found
        missingId:
        {
            id = R.id.card_view;
            RelativeLayout cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.contentPanel;
            RelativeLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
            if (contentPanel == null) {
                break missingId;
            }

            id = R.id.empty_tip;
            IconFontTextView emptyTip = ViewBindings.findChildViewById(rootView, id);
            if (emptyTip == null) {
                break missingId;
            }

            id = R.id.flEdit;
            FrameLayout editContainer = ViewBindings.findChildViewById(rootView, id);
            if (editContainer == null) {
                break missingId;
            }

            id = R.id.flHide;
            FrameLayout hideContainer = ViewBindings.findChildViewById(rootView, id);
            if (hideContainer == null) {
                break missingId;
            }

            id = R.id.flReverso;
            FrameLayout reversoContainer = ViewBindings.findChildViewById(rootView, id);
            if (reversoContainer == null) {
                break missingId;
            }

            id = R.id.hyEffectView;
            HYEffectView hyEffectView = ViewBindings.findChildViewById(rootView, id);
            if (hyEffectView == null) {
                break missingId;
            }

            id = R.id.iconDragSort;
            IconFontTextView iconDragSort = ViewBindings.findChildViewById(rootView, id);
            if (iconDragSort == null) {
                break missingId;
            }

            id = R.id.iconLock;
            FontTextView iconLock = ViewBindings.findChildViewById(rootView, id);
            if (iconLock == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivAvatarDefaultBorder;
            CircleImageView ivAvatarDefaultBorder = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarDefaultBorder == null) {
                break missingId;
            }

            id = R.id.ivAvatarFailBorder;
            CircleImageView ivAvatarFailBorder = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarFailBorder == null) {
                break missingId;
            }

            id = R.id.ivBgCircle;
            ImageView ivBgCircle = ViewBindings.findChildViewById(rootView, id);
            if (ivBgCircle == null) {
                break missingId;
            }

            id = R.id.ivImageBg;
            ImageView ivImageBg = ViewBindings.findChildViewById(rootView, id);
            if (ivImageBg == null) {
                break missingId;
            }

            id = R.id.ivLeftLabel;
            ImageView ivLeftLabel = ViewBindings.findChildViewById(rootView, id);
            if (ivLeftLabel == null) {
                break missingId;
            }

            id = R.id.ivRelation;
            ImageView ivRelation = ViewBindings.findChildViewById(rootView, id);
            if (ivRelation == null) {
                break missingId;
            }

            id = R.id.ivRelationName;
            TextView ivRelationName = ViewBindings.findChildViewById(rootView, id);
            if (ivRelationName == null) {
                break missingId;
            }

            id = R.id.ivRightLabel;
            ImageView ivRightLabel = ViewBindings.findChildViewById(rootView, id);
            if (ivRightLabel == null) {
                break missingId;
            }

            id = R.id.llUserName;
            LinearLayoutCompat llUserName = ViewBindings.findChildViewById(rootView, id);
            if (llUserName == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvDeclaration;
            TextView tvDeclaration = ViewBindings.findChildViewById(rootView, id);
            if (tvDeclaration == null) {
                break missingId;
            }

            id = R.id.tvEdit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tvHide;
            TextView tvHide = ViewBindings.findChildViewById(rootView, id);
            if (tvHide == null) {
                break missingId;
            }

            id = R.id.tvLevelName;
            TextView tvLevelName = ViewBindings.findChildViewById(rootView, id);
            if (tvLevelName == null) {
                break missingId;
            }

            id = R.id.tvReverso;
            TextView tvReverso = ViewBindings.findChildViewById(rootView, id);
            if (tvReverso == null) {
                break missingId;
            }

            id = R.id.tvUserNames;
            TextView tvUserNames = ViewBindings.findChildViewById(rootView, id);
            if (tvUserNames == null) {
                break missingId;
            }

            // Reached only when all twenty-seven lookups succeeded; the cast assumes the inflated
            // layout's root element is a RelativeLayout.
            AccompanyBuddyMainItemBuddyCardBinding binding = new AccompanyBuddyMainItemBuddyCardBinding(
                    (RelativeLayout) rootView, cardView, container, contentPanel, emptyTip, editContainer,
                    hideContainer, reversoContainer, hyEffectView, iconDragSort, iconLock, ivAvatar,
                    ivAvatarDefaultBorder, ivAvatarFailBorder, ivBgCircle, ivImageBg, ivLeftLabel, ivRelation,
                    ivRelationName, ivRightLabel, llUserName, tvDate, tvDeclaration, tvEdit, tvHide,
                    tvLevelName, tvReverso, tvUserNames);
            // Must run before the return; the throwing path below makes the same call before its
            // throw, so both exits close the bracket opened at entry.
            MethodTracer.o(35554);
            return binding;

        }
        // Runs only after a break out of missingId. getResourceName turns the numeric id into its
        // package:type/entry name, so a layout without tvHide produces a message ending in
        // id/tvHide.
        String missingResourceName = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
        MethodTracer.o(35554);
        throw exception;
    }

    /**
     * Inflates the card layout, optionally adds it to parent, and then binds it. Passing parent
     * with attachToRoot false lets the inflater build layout params from parent without attaching,
     * so the call returns the card's own root rather than parent. The explicit addView then
     * attaches the card only when attachToParent is true.
     */
    @NonNull
    public static AccompanyBuddyMainItemBuddyCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,boolean attachToParent) {
        MethodTracer.i(35553);
        View root = inflater.inflate(R.layout.accompany_buddy_main_item_buddy_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The addView above runs before this bind, so the view is already in parent when bind
        // checks its children.
        AccompanyBuddyMainItemBuddyCardBinding binding = bind(root);
        MethodTracer.o(35553);
        return binding;
    }

    /**
     * Returns the root with its concrete RelativeLayout type, for callers that need
     * layout-specific methods; getRoot returns the same object as a plain View.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    /**
     * Meets the ViewBinding contract by delegating to getRootLayout inside a paired MethodTracer
     * bracket.
     */
    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(35555);
        RelativeLayout root = getRootLayout();
        MethodTracer.o(35555);
        return root;
    }
}
