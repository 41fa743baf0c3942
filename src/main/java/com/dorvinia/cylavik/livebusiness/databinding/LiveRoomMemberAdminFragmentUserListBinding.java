/*
 * Builds a typed holder for the live_room_member_admin_fragment_user_list layout, either by
 * inflating it or by binding a view that is already inflated. inflate creates the view, attaches
 * it to the parent if asked, and then passes it to bind, so both entry points run the same checks.
 * bind looks up five children by id in a fixed order. It builds the holder only when all five are
 * found, and otherwise throws a NullPointerException that names the first missing id.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomMember.ui.widget.LiveRoomMemberAdminTopAreaView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomMemberAdminFragmentUserListBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot and getRootLayout both return it.
     */
    public final ConstraintLayout root;

    public final ImageView ivEmptyIcon;

    public final RecyclerView rvAdminContainer;

    public final SmartRefreshLayout srlLayout;

    public final LiveRoomMemberAdminTopAreaView tavHeader;

    public final TextView tvEmptyTips;

    /**
     * The root is cast to ConstraintLayout only when the holder is built, after all five lookups
     * succeed. A root of another class that holds all five ids therefore fails with
     * ClassCastException, while a root missing a child fails first with the NullPointerException.
     */
    public static LiveRoomMemberAdminFragmentUserListBinding bind(View view) {
        MethodTracer.i(18322);
        int i = R.id.ivEmptyIcon;
        ImageView ivEmptyIcon = (ImageView)ViewBindings.findChildViewById(view, i);
        if (ivEmptyIcon != null) {
            i = R.id.rvAdminContainer;
            RecyclerView rvAdminContainer = (RecyclerView)ViewBindings.findChildViewById(view, i);
            if (rvAdminContainer != null) {
                i = R.id.srlLayout;
                SmartRefreshLayout srlLayout = (SmartRefreshLayout)ViewBindings.findChildViewById(view, i);
                if (srlLayout != null) {
                    i = R.id.tavHeader;
                    LiveRoomMemberAdminTopAreaView tavHeader = (LiveRoomMemberAdminTopAreaView)ViewBindings.findChildViewById(view, i);
                    if (tavHeader != null) {
                        i = R.id.tvEmptyTips;
                        TextView tvEmptyTips = (TextView)ViewBindings.findChildViewById(view, i);
                        if (tvEmptyTips != null) {
                            LiveRoomMemberAdminFragmentUserListBinding liveRoomMemberAdminFragmentUserListBinding =
                                    new LiveRoomMemberAdminFragmentUserListBinding((ConstraintLayout)view, ivEmptyIcon, rvAdminContainer, srlLayout, tavHeader, tvEmptyTips);
                            MethodTracer.o(18322);
                            return liveRoomMemberAdminFragmentUserListBinding;
                        }
                    }
                }
            }
        }
        // i still holds the id whose lookup returned null. For example, if srlLayout is missing, i
        // is R.id.srlLayout, ivEmptyIcon and rvAdminContainer were found, and tavHeader and
        // tvEmptyTips were never searched.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        // The exit trace call runs before the throw as well as before the return, so each entry
        // call is matched by one exit call.
        MethodTracer.o(18322);
        throw nullPointerException;
    }

    public static LiveRoomMemberAdminFragmentUserListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18321);
        // The parent is passed with attachToRoot false, so the inflater can build layout params
        // from it without adding the view; the addView below does the attaching, and it fails if
        // attachToParent is true and parent is null.
        View view = inflater.inflate(R.layout.live_room_member_admin_fragment_user_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after addView, so when a required child is missing the exception is thrown
        // with the view already in the parent.
        LiveRoomMemberAdminFragmentUserListBinding liveRoomMemberAdminFragmentUserListBinding = bind(view);
        MethodTracer.o(18321);
        return liveRoomMemberAdminFragmentUserListBinding;
    }

    public ConstraintLayout getRootLayout() {
        return this.root;
    }

    public LiveRoomMemberAdminFragmentUserListBinding(ConstraintLayout rootView, ImageView ivEmptyIcon, RecyclerView rvAdminContainer, SmartRefreshLayout srlLayout, LiveRoomMemberAdminTopAreaView tavHeader, TextView tvEmptyTips) {
        this.root = rootView;
        this.ivEmptyIcon = ivEmptyIcon;
        this.rvAdminContainer = rvAdminContainer;
        this.srlLayout = srlLayout;
        this.tavHeader = tavHeader;
        this.tvEmptyTips = tvEmptyTips;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(18323);
        ConstraintLayout constraintLayout = getRootLayout();
        MethodTracer.o(18323);
        return constraintLayout;
    }
}
