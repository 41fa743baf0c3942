/*
 * Holds typed references to the live_room_member_user_info_card_activity_anonymous layout, built
 * either from an inflated view or by inflating the layout. The one-argument inflate forwards to
 * the three-argument one, which inflates the view, optionally attaches it, and then hands it to
 * bind. bind casts the root and looks up six children in a fixed order. It constructs the binding
 * only when each child is found, and otherwise throws a NullPointerException that names the first
 * missing id.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomMember.userInfoCard.ui.widget.LiveRoomMemberUserInfoCardMoreOperationRootView;
import com.dorvinia.cylavik.livebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LiveRoomMemberUserInfoCardActivityAnonymousBinding implements ViewBinding {
    public final ConstraintLayout root;

    /**
     * Holds the same object as root, because bind passes its single cast of the view for both
     * constructor arguments.
     */
    public final ConstraintLayout rootAlias;

    public final CircleImageView ivAvatar;

    public final LiveRoomMemberUserInfoCardMoreOperationRootView moreOperationRootView;

    public final TextView tvNickname;

    /**
     * Declared as plain View, as are viewAvatarStroke and viewBgTop, so bind accepts any view
     * class under these ids without a cast.
     */
    public final View viewAvatarReference;

    public final View viewAvatarStroke;

    public final View viewBgTop;

    public static LiveRoomMemberUserInfoCardActivityAnonymousBinding bind(View view) {
        MethodTracer.i(18330);
        // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException even when every child is present.
        ConstraintLayout constraintLayout = (ConstraintLayout)view;
        int i = R.id.ivAvatar;
        CircleImageView ivAvatar = (CircleImageView)ViewBindings.findChildViewById(view, i);
        if (ivAvatar != null) {
            i = R.id.moreOperationRootView;
            LiveRoomMemberUserInfoCardMoreOperationRootView moreOperationRootView = (LiveRoomMemberUserInfoCardMoreOperationRootView)ViewBindings.findChildViewById(view, i);
            if (moreOperationRootView != null) {
                i = R.id.tvNickname;
                TextView tvNickname = (TextView)ViewBindings.findChildViewById(view, i);
                if (tvNickname != null) {
                    i = R.id.viewAvatarReference;
                    View viewAvatarReference = ViewBindings.findChildViewById(view, i);
                    if (viewAvatarReference != null) {
                        i = R.id.viewAvatarStroke;
                        View viewAvatarStroke = ViewBindings.findChildViewById(view, i);
                        if (viewAvatarStroke != null) {
                            i = R.id.viewBgTop;
                            View viewBgTop = ViewBindings.findChildViewById(view, i);
                            if (viewBgTop != null) {
                                LiveRoomMemberUserInfoCardActivityAnonymousBinding liveRoomMemberUserInfoCardActivityAnonymousBinding =
                                        new LiveRoomMemberUserInfoCardActivityAnonymousBinding(constraintLayout, constraintLayout, ivAvatar, moreOperationRootView, tvNickname, viewAvatarReference, viewAvatarStroke, viewBgTop);
                                MethodTracer.o(18330);
                                return liveRoomMemberUserInfoCardActivityAnonymousBinding;
                            }
                        }
                    }
                }
            }
        }
        // i holds the id searched last. If tvNickname is absent, the message ends with the
        // resource name for R.id.tvNickname, and the three plain-View lookups after it never run.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        MethodTracer.o(18330);
        throw nullPointerException;
    }

    public static LiveRoomMemberUserInfoCardActivityAnonymousBinding inflate(LayoutInflater inflater) {
        MethodTracer.i(18328);
        // Passes a null parent and false, so nothing is attached and the inflater has no parent
        // from which to build layout params for the root.
        LiveRoomMemberUserInfoCardActivityAnonymousBinding liveRoomMemberUserInfoCardActivityAnonymousBinding = inflate(inflater, null, false);
        MethodTracer.o(18328);
        return liveRoomMemberUserInfoCardActivityAnonymousBinding;
    }

    public static LiveRoomMemberUserInfoCardActivityAnonymousBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18329);
        // attachToRoot is always false here; when attaching is requested, it is done by the
        // explicit addView, which needs a non-null parent.
        View view = inflater.inflate(R.layout.live_room_member_user_info_card_activity_anonymous, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Binding happens after attaching, so a missing child throws while the view is already in
        // the parent.
        LiveRoomMemberUserInfoCardActivityAnonymousBinding liveRoomMemberUserInfoCardActivityAnonymousBinding = bind(view);
        MethodTracer.o(18329);
        return liveRoomMemberUserInfoCardActivityAnonymousBinding;
    }

    public ConstraintLayout getRootLayout() {
        return this.root;
    }

    public LiveRoomMemberUserInfoCardActivityAnonymousBinding(ConstraintLayout rootView, ConstraintLayout rootAlias, CircleImageView ivAvatar, LiveRoomMemberUserInfoCardMoreOperationRootView moreOperationRootView, TextView tvNickname, View viewAvatarReference, View viewAvatarStroke, View viewBgTop) {
        this.root = rootView;
        this.rootAlias = rootAlias;
        this.ivAvatar = ivAvatar;
        this.moreOperationRootView = moreOperationRootView;
        this.tvNickname = tvNickname;
        this.viewAvatarReference = viewAvatarReference;
        this.viewAvatarStroke = viewAvatarStroke;
        this.viewBgTop = viewBgTop;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(18331);
        ConstraintLayout constraintLayout = getRootLayout();
        MethodTracer.o(18331);
        return constraintLayout;
    }
}
