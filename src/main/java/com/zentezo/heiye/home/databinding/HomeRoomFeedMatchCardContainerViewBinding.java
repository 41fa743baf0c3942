/*
 * Binds the match card container layout, which holds three card views: examine, new user and old
 * user. inflate attaches the layout's views straight to the caller's parent and binds against that
 * parent, making it the root. bind finds all three views by id in that order and builds a holder
 * with final fields. If any is missing, the search stops there and bind throws a
 * NullPointerException carrying that id's resource name. Each exit is bracketed by MethodTracer
 * calls using the same number.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.room.feed.matchCard.ui.widget.HomeRoomFeedMatchCardExamineView;
import com.zentezo.heiye.home.room.feed.matchCard.ui.widget.HomeRoomFeedMatchCardNewUserView;
import com.zentezo.heiye.home.room.feed.matchCard.ui.widget.HomeRoomFeedMatchCardOldUserView;

public final class HomeRoomFeedMatchCardContainerViewBinding implements ViewBinding {
    /** View */
    @NonNull
    public final View rootView;
    /** HomeRoomFeedMatchCardExamineView */
    @NonNull
    public final HomeRoomFeedMatchCardExamineView examineView;
    /** HomeRoomFeedMatchCardNewUserView */
    @NonNull
    public final HomeRoomFeedMatchCardNewUserView newUserView;
    /** HomeRoomFeedMatchCardOldUserView */
    @NonNull
    public final HomeRoomFeedMatchCardOldUserView oldUserView;

    /**
     * Stores the root and the three card views unchanged; it does no lookups, so a holder built
     * directly here has no null checks.
     */
    public HomeRoomFeedMatchCardContainerViewBinding(@NonNull View rootView,
                                               @NonNull HomeRoomFeedMatchCardExamineView examineView,
                                               @NonNull HomeRoomFeedMatchCardNewUserView newUserView,
                                               @NonNull HomeRoomFeedMatchCardOldUserView oldUserView) {
        this.rootView = rootView;
        this.examineView = examineView;
        this.newUserView = newUserView;
        this.oldUserView = oldUserView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeRoomFeedMatchCardContainerViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.i(33067);
        // A null parent is rejected up front with the message "parent", before the inflater runs.
        if (parent == null) {
            NullPointerException e = new NullPointerException("parent");
            MethodTracer.o(33067);
            throw e;
        }
        // The two-argument inflate with a non-null root adds the layout's views to parent, so
        // parent, not a new view, is what bind receives.
        inflater.inflate(R.layout.home_room_feed_match_card_container_view, parent);
        HomeRoomFeedMatchCardContainerViewBinding bind =  bind(parent);
        MethodTracer.o(33067);
        return bind;
    }

    @NonNull
    public static HomeRoomFeedMatchCardContainerViewBinding bind(@NonNull View rootView) {
        MethodTracer.i(33068);
        // Assigned before each lookup, so after a break it still points at the missing view's id.
        int id;
        // A failed lookup breaks straight to the error code after the block, skipping the
        // remaining searches and the constructor.
        missingId: {
            // The ids carry a homeCard prefix that the field names lack: examineView comes from
            // R.id.homeCardExamineView, and likewise for the new and old user views.
            id = R.id.homeCardExamineView;
            HomeRoomFeedMatchCardExamineView examineView = ViewBindings.findChildViewById(rootView, id);
            if (examineView == null) {
                break missingId;
            }

            id = R.id.homeCardNewUserView;
            HomeRoomFeedMatchCardNewUserView newUserView = ViewBindings.findChildViewById(rootView, id);
            if (newUserView == null) {
                break missingId;
            }

            id = R.id.homeCardOldUserView;
            HomeRoomFeedMatchCardOldUserView oldUserView = ViewBindings.findChildViewById(rootView, id);
            if (oldUserView == null) {
                break missingId;
            }

            // Reached only when all three card views were found under rootView.
            HomeRoomFeedMatchCardContainerViewBinding binding = new HomeRoomFeedMatchCardContainerViewBinding(rootView, examineView, newUserView, oldUserView);
            MethodTracer.o(33068);
            return binding;
        }
        // For example, if the examine view is found but homeCardNewUserView is not, id is
        // R.id.homeCardNewUserView and the old user view is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Closes the tracer before throwing so this failure path stays paired like the success
        // path.
        MethodTracer.o(33068);
        throw e;
    }
}
