/*
 * Binds a layout with two indicator child views: the views are looked up beneath a given root once
 * and kept as final fields, so callers reach them without repeated searches. inflate adds the
 * layout's views straight into the caller's parent and then binds against that parent, so the
 * parent itself becomes the binding's root. bind can also be called alone on a root that already
 * contains both views. Each MethodTracer.i call is matched by an o call with the same number
 * before every return and before every exception the method itself throws.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomMember.userInfoCard.ui.widget.LiveRoomMemberUserInfoCardCardGroupIndicatorChildView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomMemberUserInfoCardCardGroupViewIndicatorBinding implements ViewBinding {
    /**
     * Holds the parent passed to inflate, or whatever view was given to bind; it stays a plain
     * View because no cast is applied.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final LiveRoomMemberUserInfoCardCardGroupIndicatorChildView indicatorLeft;

    @NonNull
    public final LiveRoomMemberUserInfoCardCardGroupIndicatorChildView indicatorRight;

    public LiveRoomMemberUserInfoCardCardGroupViewIndicatorBinding(@NonNull View rootView,
                                                                   @NonNull LiveRoomMemberUserInfoCardCardGroupIndicatorChildView indicatorLeft,
                                                                   @NonNull LiveRoomMemberUserInfoCardCardGroupIndicatorChildView indicatorRight) {
        this.rootView = rootView;
        this.indicatorLeft = indicatorLeft;
        this.indicatorRight = indicatorRight;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Uses the two-argument inflate, which attaches the new views to parent, and then binds parent
     * rather than the inflated result. parent must therefore be non-null: a null parent ends in a
     * NullPointerException with the message parent before anything is inflated.
     */
    @NonNull
    public static LiveRoomMemberUserInfoCardCardGroupViewIndicatorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.i(18336);
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.o(18336);
            throw nullPointerException;
        }
        inflater.inflate(R.layout.live_room_member_user_info_card_card_group_view_indicator, parent);
        LiveRoomMemberUserInfoCardCardGroupViewIndicatorBinding bind = bind(parent);
        MethodTracer.o(18336);
        return bind;
    }

    @NonNull
    public static LiveRoomMemberUserInfoCardCardGroupViewIndicatorBinding bind(@NonNull View rootView) {
        MethodTracer.i(18337);
        // Lookups run left, then right. For example, if indicatorLeft is found but indicatorRight
        // is not, id already holds R.id.indicatorRight when the block is left, so the message
        // names that id.
        int id = R.id.indicatorLeft;
        // Leaves the block with the id of the first missing view
        missingId: {
            LiveRoomMemberUserInfoCardCardGroupIndicatorChildView indicatorLeft = (LiveRoomMemberUserInfoCardCardGroupIndicatorChildView) ViewBindings.findChildViewById(rootView, id);
            if (indicatorLeft == null) {
                break missingId;
            }

            id = R.id.indicatorRight;
            LiveRoomMemberUserInfoCardCardGroupIndicatorChildView indicatorRight = (LiveRoomMemberUserInfoCardCardGroupIndicatorChildView) ViewBindings.findChildViewById(rootView, id);
            if (indicatorRight == null) {
                break missingId;
            }

            LiveRoomMemberUserInfoCardCardGroupViewIndicatorBinding liveRoomMemberUserInfoCardCardGroupViewIndicatorBinding = new LiveRoomMemberUserInfoCardCardGroupViewIndicatorBinding(rootView, indicatorLeft, indicatorRight);
            MethodTracer.o(18337);
            return liveRoomMemberUserInfoCardCardGroupViewIndicatorBinding;
        }
        // Turns the numeric id into its resource name, so the exception message shows the missing
        // view's name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException2 = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(18337);
        throw nullPointerException2;
    }
}
