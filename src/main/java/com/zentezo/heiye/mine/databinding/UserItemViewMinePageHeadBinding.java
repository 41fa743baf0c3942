/*
 * Builds a binding for a head layout whose root must be a RelativeLayout holding an avatar, follow
 * and fan counts with their labels, a home row, a level-icon row, a user-info block and a
 * nickname. inflate creates the layout without attaching it, adds it to the parent if asked, and
 * passes the new root to bind. bind checks nine IDs in a fixed order and fails on the first one
 * missing. Only when all nine are present does it cast the root and build the binding, whose root
 * getRoot reaches through getRootLayout.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.view.multiIcon.ui.widget.HYViewDeprecatedMultiIconFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserItemViewMinePageHeadBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final TextView fansCount;
    @NonNull
    public final TextView fansLabel;
    @NonNull
    public final TextView followCount;
    @NonNull
    public final TextView followLabel;
    @NonNull
    public final LinearLayout homeLayout;
    @NonNull
    public final HYViewDeprecatedMultiIconFlowLayout userLevels;
    @NonNull
    public final RelativeLayout userInfo;
    @NonNull
    public final TextView nickName;

    /**
     * Keeps the root in the field rootLayout. The constructor does no checking, so the caller must
     * pass views that match.
     */
    public UserItemViewMinePageHeadBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView avatar,
            @NonNull TextView fansCount, @NonNull TextView fansLabel, @NonNull TextView followCount,
            @NonNull TextView followLabel, @NonNull LinearLayout homeLayout,
            @NonNull HYViewDeprecatedMultiIconFlowLayout userLevels, @NonNull RelativeLayout userInfo,
            @NonNull TextView nickName) {
        this.rootLayout = rootView;
        this.avatar = avatar;
        this.fansCount = fansCount;
        this.fansLabel = fansLabel;
        this.followCount = followCount;
        this.followLabel = followLabel;
        this.homeLayout = homeLayout;
        this.userLevels = userLevels;
        this.userInfo = userInfo;
        this.nickName = nickName;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same object as getRootLayout, typed as View to satisfy ViewBinding; the i
        // call is closed by an o call with the same number before returning.
        MethodTracer.i(29483);
        RelativeLayout rootLayout = getRootLayout();
        MethodTracer.o(29483);
        return rootLayout;
    }

    @NonNull
    public static UserItemViewMinePageHeadBinding bind(@NonNull View rootView) {
        MethodTracer.i(29482);
        // id is reassigned before each lookup, so on failure it names the first missing view. For
        // example, if the avatar, both counts and both labels are found but llMyPersonalHome is
        // not, the message names llMyPersonalHome and the last three IDs are never searched.
        int id = R.id.cvMyPersonalAvatar;
        CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
        if (avatar != null) {
            id = R.id.fansCountTextView;
            TextView fansCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fansCount != null) {
                id = R.id.fansLabel;
                TextView fansLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (fansLabel != null) {
                    id = R.id.followCountTextView;
                    TextView followCount = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (followCount != null) {
                        id = R.id.followLabel;
                        TextView followLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (followLabel != null) {
                            id = R.id.llMyPersonalHome;
                            LinearLayout homeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (homeLayout != null) {
                                id = R.id.llUserLevels;
                                HYViewDeprecatedMultiIconFlowLayout userLevels = (HYViewDeprecatedMultiIconFlowLayout) ViewBindings.findChildViewById(rootView, id);
                                if (userLevels != null) {
                                    id = R.id.rlUserInfo;
                                    RelativeLayout userInfo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (userInfo != null) {
                                        id = R.id.tvMyPersonalNickName;
                                        TextView nickName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (nickName != null) {
                                            // rootView is cast to RelativeLayout only after all
                                            // nine lookups succeed, so a root of another type
                                            // fails here with ClassCastException rather than with
                                            // the missing-view message.
                                            UserItemViewMinePageHeadBinding userItemViewMinePageHeadBinding = new UserItemViewMinePageHeadBinding(
                                                    (RelativeLayout) rootView, avatar, fansCount, fansLabel, followCount,
                                                    followLabel, homeLayout, userLevels, userInfo, nickName);
                                            MethodTracer.o(29482);
                                            return userItemViewMinePageHeadBinding;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing numeric id into a package:type/name string for the
        // message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
        MethodTracer.o(29482);
        throw nullPointerException;
    }

    @NonNull
    public static UserItemViewMinePageHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(29481);
        // Passing parent with attach set to false lets the inflater build layout params from the
        // parent without adding the view. Adding is left to the flag below, and a true flag
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.user_item_view_mine_page_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root, not the parent, so the binding's root is the new
        // RelativeLayout whether or not it was attached.
        UserItemViewMinePageHeadBinding bind = bind(root);
        MethodTracer.o(29481);
        return bind;
    }
}
