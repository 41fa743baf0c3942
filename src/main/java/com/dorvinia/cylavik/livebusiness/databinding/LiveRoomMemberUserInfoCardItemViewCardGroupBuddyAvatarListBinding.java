/*
 * Binds a layout whose constraint-layout root holds an avatar image and a relationship text view.
 * inflate builds the view without attaching it, optionally adds it to the parent, and hands it to
 * bind. bind finds both children, checks that they exist and constructs the binding; a missing
 * child ends the call with a NullPointerException that names it. getRoot and getRootLayout return
 * the same stored root, with getRootLayout typed as ConstraintLayout.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LiveRoomMemberUserInfoCardItemViewCardGroupBuddyAvatarListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView buddyAvatar;

    @NonNull
    public final AppCompatTextView buddyRelationshipName;

    public LiveRoomMemberUserInfoCardItemViewCardGroupBuddyAvatarListBinding(@NonNull ConstraintLayout rootView,
                                                                             @NonNull CircleImageView buddyAvatar,
                                                                             @NonNull AppCompatTextView buddyRelationshipName) {
        this.rootView = rootView;
        this.buddyAvatar = buddyAvatar;
        this.buddyRelationshipName = buddyRelationshipName;
    }

    /**
     * Reports the root through getRootLayout, so both accessors return the same instance.
     */
    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18341);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(18341);
        return rootLayout;
    }

    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Inflating with attachToRoot false lets parent supply layout parameters without attaching the
     * view. The view is added separately only when attachToParent is true, and in that case parent
     * must not be null because addView is called on it.
     */
    @NonNull
    public static LiveRoomMemberUserInfoCardItemViewCardGroupBuddyAvatarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18339);
        View view = inflater.inflate(R.layout.live_room_member_user_info_card_item_view_card_group_buddy_avatar_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        LiveRoomMemberUserInfoCardItemViewCardGroupBuddyAvatarListBinding bind = bind(view);
        MethodTracer.o(18339);
        return bind;
    }

    @NonNull
    public static LiveRoomMemberUserInfoCardItemViewCardGroupBuddyAvatarListBinding bind(@NonNull View rootView) {
        MethodTracer.i(18340);
        // Field names drop the id prefixes: ivBuddyAvatar fills buddyAvatar and
        // tvBuddyRelationshipName fills buddyRelationshipName.
        int id = R.id.ivBuddyAvatar;
        // Leaves the block with the id of the first missing view
        missingId: {
            CircleImageView buddyAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (buddyAvatar == null) {
                break missingId;
            }

            id = R.id.tvBuddyRelationshipName;
            AppCompatTextView buddyRelationshipName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (buddyRelationshipName == null) {
                break missingId;
            }

            // The root is cast only here, after both lookups succeed. A root that is not a
            // ConstraintLayout therefore fails with ClassCastException rather than with the
            // missing-view exception.
            LiveRoomMemberUserInfoCardItemViewCardGroupBuddyAvatarListBinding liveRoomMemberUserInfoCardItemViewCardGroupBuddyAvatarListBinding = new LiveRoomMemberUserInfoCardItemViewCardGroupBuddyAvatarListBinding((ConstraintLayout) rootView, buddyAvatar, buddyRelationshipName);
            MethodTracer.o(18340);
            return liveRoomMemberUserInfoCardItemViewCardGroupBuddyAvatarListBinding;
        }
        // Reached only through a break. id names the first lookup that returned null; for
        // instance, it names ivBuddyAvatar when both children are absent, since the avatar is
        // checked first.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(18340);
        throw nullPointerException;
    }
}
