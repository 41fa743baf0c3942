/*
 * Binds the buddy section layout: a constraint-layout root with an arrow icon, a make-buddy image,
 * a label, a title, an empty-state text and an avatar list view. inflate creates the view
 * detached, optionally adds it to the parent and passes it to bind. bind casts the root, looks up
 * the six children in a fixed order and stops at the first one missing. The root is stored twice,
 * as rootView and as containerLayout, so both fields and getRootLayout refer to one view object.
 * Each MethodTracer.i call has a matching o call with the same number before every return and
 * before every exception the method throws itself.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.common.ui.widget.GradientTextView;
import com.zentezo.hy.live.component.roomMember.userInfoCard.ui.widget.LiveRoomMemberUserInfoCardCardGroupBuddyAvatarListView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomMemberUserInfoCardItemViewCardGroupBuddyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This is not a separate child: bind passes the same cast root for this field and for
     * rootView.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final IconFontTextView arrow;

    @NonNull
    public final AppCompatImageView makeBuddy;

    @NonNull
    public final FontTextView bestFriendLabel;

    @NonNull
    public final GradientTextView buddyTitle;

    @NonNull
    public final AppCompatTextView noBuddy;

    @NonNull
    public final LiveRoomMemberUserInfoCardCardGroupBuddyAvatarListView buddyAvatarList;

    public LiveRoomMemberUserInfoCardItemViewCardGroupBuddyBinding(@NonNull ConstraintLayout rootView,
                                                                   @NonNull ConstraintLayout containerLayout,
                                                                   @NonNull IconFontTextView arrow,
                                                                   @NonNull AppCompatImageView makeBuddy,
                                                                   @NonNull FontTextView bestFriendLabel,
                                                                   @NonNull GradientTextView buddyTitle,
                                                                   @NonNull AppCompatTextView noBuddy,
                                                                   @NonNull LiveRoomMemberUserInfoCardCardGroupBuddyAvatarListView buddyAvatarList) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.arrow = arrow;
        this.makeBuddy = makeBuddy;
        this.bestFriendLabel = bestFriendLabel;
        this.buddyTitle = buddyTitle;
        this.noBuddy = noBuddy;
        this.buddyAvatarList = buddyAvatarList;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18345);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(18345);
        return rootLayout;
    }

    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * attachToRoot is always false, so parent only contributes layout parameters. With
     * attachToParent true the view is added afterwards, which needs a non-null parent.
     */
    @NonNull
    public static LiveRoomMemberUserInfoCardItemViewCardGroupBuddyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18343);
        View view = inflater.inflate(R.layout.live_room_member_user_info_card_item_view_card_group_buddy, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        LiveRoomMemberUserInfoCardItemViewCardGroupBuddyBinding bind = bind(view);
        MethodTracer.o(18343);
        return bind;
    }

    @NonNull
    public static LiveRoomMemberUserInfoCardItemViewCardGroupBuddyBinding bind(@NonNull View rootView) {
        MethodTracer.i(18344);
        // Casting first means a root of the wrong type throws ClassCastException before any child
        // is searched. The cast result also becomes containerLayout.
        ConstraintLayout rootView2 = (ConstraintLayout) rootView;
        // The lookups search beneath the root and do not match the root itself, which is why
        // containerLayout comes from this cast rather than from an id lookup.
        int id = R.id.iftvArrow;
        // Leaves the block with the id of the first missing view
        missingId: {
            IconFontTextView arrow = (IconFontTextView) ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.ivMakeBuddy;
            AppCompatImageView makeBuddy = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (makeBuddy == null) {
                break missingId;
            }

            // Order matters for the message. If iftvArrow and ivMakeBuddy are found but
            // tvBestFriendLabel is not, the block is left here and the three later ids are never
            // searched.
            id = R.id.tvBestFriendLabel;
            FontTextView bestFriendLabel = (FontTextView) ViewBindings.findChildViewById(rootView, id);
            if (bestFriendLabel == null) {
                break missingId;
            }

            id = R.id.tvBuddyTitle;
            GradientTextView buddyTitle = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
            if (buddyTitle == null) {
                break missingId;
            }

            id = R.id.tvNoBuddy;
            AppCompatTextView noBuddy = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (noBuddy == null) {
                break missingId;
            }

            // This is the last required child; the binding is constructed only when all six
            // lookups return non-null.
            id = R.id.viewBuddyAvatarList;
            LiveRoomMemberUserInfoCardCardGroupBuddyAvatarListView buddyAvatarList = (LiveRoomMemberUserInfoCardCardGroupBuddyAvatarListView) ViewBindings.findChildViewById(rootView, id);
            if (buddyAvatarList == null) {
                break missingId;
            }

            // Arguments follow the constructor order, with the root given twice: once cast again
            // as rootView, and once as rootView2 for containerLayout.
            LiveRoomMemberUserInfoCardItemViewCardGroupBuddyBinding liveRoomMemberUserInfoCardItemViewCardGroupBuddyBinding = new LiveRoomMemberUserInfoCardItemViewCardGroupBuddyBinding((ConstraintLayout) rootView, rootView2, arrow, makeBuddy, bestFriendLabel, buddyTitle, noBuddy, buddyAvatarList);
            MethodTracer.o(18344);
            return liveRoomMemberUserInfoCardItemViewCardGroupBuddyBinding;
        }
        // Converts the id left in id into its resource name, so the error names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(18344);
        throw nullPointerException;
    }
}
