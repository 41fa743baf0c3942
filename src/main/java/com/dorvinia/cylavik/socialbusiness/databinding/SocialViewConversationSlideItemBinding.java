/*
 * Holds typed references to the views of the R.layout.social_view_conversation_slide_item layout,
 * whose root is a SocialSwipeItemLayout, so callers can reach its buttons, texts, icons and effect
 * views as fields. inflate builds the view tree from the layout and hands its root to bind. bind
 * looks up each required child by id and passes them all to the constructor, or ends with a
 * NullPointerException naming the first id it could not find. Once built, the instance only holds
 * final references and does no further work. getRoot, inflate and bind each pair an entry and an
 * exit MethodTracer call that carry one tag per method.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.zentezo.hy.view.roomStateAvatar.ui.widget.HYViewRoomStateAvatarView;
import com.zentezo.spider.ui.textview.SpiderShiningTextView;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.message.views.widget.SocialSwipeItemLayout;

public final class SocialViewConversationSlideItemBinding implements ViewBinding {
    /**
     * The same object as swipeContentLayout, because bind passes the cast root for both, so either
     * field reaches the swipe container.
     */
    @androidx.annotation.NonNull
    public final SocialSwipeItemLayout rootView;

    @androidx.annotation.NonNull
    public final Button btnHide;

    @androidx.annotation.NonNull
    public final Button btnTop;

    @androidx.annotation.NonNull
    public final TextView contentView;

    @androidx.annotation.NonNull
    public final HYEffectView hyEffectViewElf;

    @androidx.annotation.NonNull
    public final HYEffectView hyEffectViewMusician;

    @androidx.annotation.NonNull
    public final IconFontTextView iconNotDisturb;

    @androidx.annotation.NonNull
    public final HYEffectView ivMarkIcon;

    @androidx.annotation.NonNull
    public final ImageView ivNobleIcon;

    @androidx.annotation.NonNull
    public final LinearLayout llContentLayout;

    @androidx.annotation.NonNull
    public final LinearLayout llRelationship;

    @androidx.annotation.NonNull
    public final ConstraintLayout mainView;

    @androidx.annotation.NonNull
    public final TextView officeView;

    @androidx.annotation.NonNull
    public final TextView portraitFromsourceView;

    @androidx.annotation.NonNull
    public final IconFontTextView portraitIconView;

    @androidx.annotation.NonNull
    public final HYViewRoomStateAvatarView roomStateAvatarViewConversation;

    @androidx.annotation.NonNull
    public final IconFontTextView stateIconView;

    @androidx.annotation.NonNull
    public final SocialSwipeItemLayout swipeContentLayout;

    @androidx.annotation.NonNull
    public final TextView timeView;

    @androidx.annotation.NonNull
    public final TextView tvGroupChatTag;

    @androidx.annotation.NonNull
    public final TextView tvLevel;

    @androidx.annotation.NonNull
    public final TextView tvRelation;

    @androidx.annotation.NonNull
    public final SpiderShiningTextView tvTitle;

    @androidx.annotation.NonNull
    public final FontTextView unreadCountView;

    @androidx.annotation.NonNull
    public final View viewElfBasePoint;

    @androidx.annotation.NonNull
    public final View viewGroupUnReadRedPoint;

    /**
     * Only stores the references it is given, with no checks or lookups; bind confirms that every
     * child exists before calling it, so direct callers must supply views from one consistent tree
     * themselves.
     */
    public SocialViewConversationSlideItemBinding(@androidx.annotation.NonNull SocialSwipeItemLayout rootView,
            @androidx.annotation.NonNull Button btnHide, @androidx.annotation.NonNull Button btnTop,
            @androidx.annotation.NonNull TextView contentView,
            @androidx.annotation.NonNull HYEffectView hyEffectViewElf,
            @androidx.annotation.NonNull HYEffectView hyEffectViewMusician,
            @androidx.annotation.NonNull IconFontTextView iconNotDisturb,
            @androidx.annotation.NonNull HYEffectView ivMarkIcon, @androidx.annotation.NonNull ImageView ivNobleIcon,
            @androidx.annotation.NonNull LinearLayout llContentLayout,
            @androidx.annotation.NonNull LinearLayout llRelationship,
            @androidx.annotation.NonNull ConstraintLayout mainView, @androidx.annotation.NonNull TextView officeView,
            @androidx.annotation.NonNull TextView portraitFromsourceView,
            @androidx.annotation.NonNull IconFontTextView portraitIconView,
            @androidx.annotation.NonNull HYViewRoomStateAvatarView roomStateAvatarViewConversation,
            @androidx.annotation.NonNull IconFontTextView stateIconView,
            @androidx.annotation.NonNull SocialSwipeItemLayout swipeContentLayout,
            @androidx.annotation.NonNull TextView timeView, @androidx.annotation.NonNull TextView tvGroupChatTag,
            @androidx.annotation.NonNull TextView tvLevel, @androidx.annotation.NonNull TextView tvRelation,
            @androidx.annotation.NonNull SpiderShiningTextView tvTitle,
            @androidx.annotation.NonNull FontTextView unreadCountView,
            @androidx.annotation.NonNull View viewElfBasePoint,
            @androidx.annotation.NonNull View viewGroupUnReadRedPoint) {
        // The assignments copy references only, and the fields are final, so a binding always
        // points at the views it was built with.
        this.rootView = rootView;
        this.btnHide = btnHide;
        this.btnTop = btnTop;
        this.contentView = contentView;
        this.hyEffectViewElf = hyEffectViewElf;
        this.hyEffectViewMusician = hyEffectViewMusician;
        this.iconNotDisturb = iconNotDisturb;
        this.ivMarkIcon = ivMarkIcon;
        this.ivNobleIcon = ivNobleIcon;
        this.llContentLayout = llContentLayout;
        this.llRelationship = llRelationship;
        this.mainView = mainView;
        this.officeView = officeView;
        this.portraitFromsourceView = portraitFromsourceView;
        this.portraitIconView = portraitIconView;
        this.roomStateAvatarViewConversation = roomStateAvatarViewConversation;
        this.stateIconView = stateIconView;
        this.swipeContentLayout = swipeContentLayout;
        this.timeView = timeView;
        this.tvGroupChatTag = tvGroupChatTag;
        this.tvLevel = tvLevel;
        this.tvRelation = tvRelation;
        this.tvTitle = tvTitle;
        this.unreadCountView = unreadCountView;
        this.viewElfBasePoint = viewElfBasePoint;
        this.viewGroupUnReadRedPoint = viewGroupUnReadRedPoint;
    }

    /**
     * Returns the root with its concrete SocialSwipeItemLayout type, which getRoot widens to View
     * for the ViewBinding interface.
     */
    @androidx.annotation.NonNull
    public SocialSwipeItemLayout getRootLayout() {
        return rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        // The entry and exit tracer calls share one tag, and the exit call runs before the return
        // so each entry is closed.
        MethodTracer.i(23831);
        SocialSwipeItemLayout root = getRootLayout();
        MethodTracer.o(23831);
        return root;
    }

    /**
     * Callers that only need the binding pass attachToParent false, and parent may then be null;
     * when attachToParent is true, parent must be non-null, because a null parent throws a
     * NullPointerException at parent.addView.
     */
    @androidx.annotation.NonNull
    public static SocialViewConversationSlideItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(23829);
        // Inflating with a parent but attachToRoot false lets the inflater build layout params
        // from that parent without attaching; the attach then happens in one explicit step, so the
        // returned root is always the inflated layout and never the parent.
        View root = inflater.inflate(R.layout.social_view_conversation_slide_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws only after the root has already
        // been added to the parent.
        SocialViewConversationSlideItemBinding binding = bind(root);
        MethodTracer.o(23829);
        return binding;
    }

    @androidx.annotation.NonNull
    public static SocialViewConversationSlideItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // rootView must be the root of the inflated layout: children are found by id beneath it,
        // and later it is cast to SocialSwipeItemLayout.
        MethodTracer.i(23830);
        // Leaves the block with the id of the first required child view that is missing.
        int id;
        // The labeled block replaces a chain of nested ifs: every failed lookup jumps straight
        // past the construction and return to the shared error code after the block.
        missingId: {
            // id is stored before its lookup, so when a lookup returns null and the block is left,
            // id names exactly that view; the order of the checks decides which id is reported
            // when several are missing, for example btnHide over btnTop.
            id = R.id.btnHide;
            // A null result means no view with this id was found below the root, and that is the
            // only failure each check handles; a view of the wrong type fails instead on the
            // generic cast at this assignment with a ClassCastException.
            Button btnHide = ViewBindings.findChildViewById(rootView, id);
            if (btnHide == null) {
                break missingId;
            }

            id = R.id.btnTop;
            Button btnTop = ViewBindings.findChildViewById(rootView, id);
            if (btnTop == null) {
                break missingId;
            }

            id = R.id.content_view;
            TextView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.hyEffectViewElf;
            HYEffectView hyEffectViewElf = ViewBindings.findChildViewById(rootView, id);
            if (hyEffectViewElf == null) {
                break missingId;
            }

            id = R.id.hyEffectViewMusician;
            HYEffectView hyEffectViewMusician = ViewBindings.findChildViewById(rootView, id);
            if (hyEffectViewMusician == null) {
                break missingId;
            }

            id = R.id.iconNotDisturb;
            IconFontTextView iconNotDisturb = ViewBindings.findChildViewById(rootView, id);
            if (iconNotDisturb == null) {
                break missingId;
            }

            id = R.id.ivMarkIcon;
            HYEffectView ivMarkIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivMarkIcon == null) {
                break missingId;
            }

            id = R.id.ivNobleIcon;
            ImageView ivNobleIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivNobleIcon == null) {
                break missingId;
            }

            id = R.id.llContentLayout;
            LinearLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (llContentLayout == null) {
                break missingId;
            }

            id = R.id.llRelationship;
            LinearLayout llRelationship = ViewBindings.findChildViewById(rootView, id);
            if (llRelationship == null) {
                break missingId;
            }

            id = R.id.main_view;
            ConstraintLayout mainView = ViewBindings.findChildViewById(rootView, id);
            if (mainView == null) {
                break missingId;
            }

            id = R.id.office_view;
            TextView officeView = ViewBindings.findChildViewById(rootView, id);
            if (officeView == null) {
                break missingId;
            }

            id = R.id.portrait_fromsource_view;
            TextView portraitFromsourceView = ViewBindings.findChildViewById(rootView, id);
            if (portraitFromsourceView == null) {
                break missingId;
            }

            id = R.id.portrait_icon_view;
            IconFontTextView portraitIconView = ViewBindings.findChildViewById(rootView, id);
            if (portraitIconView == null) {
                break missingId;
            }

            id = R.id.roomStateAvatarViewConversation;
            HYViewRoomStateAvatarView roomStateAvatarViewConversation = ViewBindings.findChildViewById(rootView, id);
            if (roomStateAvatarViewConversation == null) {
                break missingId;
            }

            id = R.id.state_icon_view;
            IconFontTextView stateIconView = ViewBindings.findChildViewById(rootView, id);
            if (stateIconView == null) {
                break missingId;
            }

            // The swipe layout is the root itself, so it is cast instead of looked up and has no
            // null check; a root of another type fails here with a ClassCastException, reached
            // only after all sixteen lookups above have succeeded.
            SocialSwipeItemLayout swipeContentLayout = (SocialSwipeItemLayout) rootView;

            id = R.id.time_view;
            TextView timeView = ViewBindings.findChildViewById(rootView, id);
            if (timeView == null) {
                break missingId;
            }

            id = R.id.tvGroupChatTag;
            TextView tvGroupChatTag = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupChatTag == null) {
                break missingId;
            }

            id = R.id.tvLevel;
            TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.tvRelation;
            TextView tvRelation = ViewBindings.findChildViewById(rootView, id);
            if (tvRelation == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            SpiderShiningTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.unread_count_view;
            FontTextView unreadCountView = ViewBindings.findChildViewById(rootView, id);
            if (unreadCountView == null) {
                break missingId;
            }

            id = R.id.viewElfBasePoint;
            View viewElfBasePoint = ViewBindings.findChildViewById(rootView, id);
            if (viewElfBasePoint == null) {
                break missingId;
            }

            id = R.id.viewGroupUnReadRedPoint;
            View viewGroupUnReadRedPoint = ViewBindings.findChildViewById(rootView, id);
            if (viewGroupUnReadRedPoint == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order; views of the same type, such as
            // the three HYEffectView or the six TextView arguments, would swap silently if
            // reordered, since the compiler cannot tell them apart.
            SocialViewConversationSlideItemBinding binding = new SocialViewConversationSlideItemBinding((SocialSwipeItemLayout) rootView, btnHide, btnTop, contentView, hyEffectViewElf, hyEffectViewMusician, iconNotDisturb, ivMarkIcon, ivNobleIcon, llContentLayout, llRelationship, mainView, officeView, portraitFromsourceView, portraitIconView, roomStateAvatarViewConversation, stateIconView, swipeContentLayout, timeView, tvGroupChatTag, tvLevel, tvRelation, tvTitle, unreadCountView, viewElfBasePoint, viewGroupUnReadRedPoint);
            MethodTracer.o(23830);
            return binding;
        }
        // Reached only through a break, with id holding the first missing view; getResourceName
        // turns it into the package:type/entry form, so a missing tvTitle yields a message ending
        // in id/tvTitle.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The tracer exit runs before the throw so the failure path closes the same tag as the
        // success path.
        MethodTracer.o(23830);
        throw nullPointerException;
    }
}
