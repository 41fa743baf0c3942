/*
 * Holds typed references to the views of one normal-seat row in the online-user list, rooted at a
 * ConstraintLayout. inflate builds the row, optionally adds it to the parent, and passes it to
 * bind; bind can also take a root inflated elsewhere. bind resolves four children in turn and
 * throws on the first missing one, so every field of a returned binding is set. Field names drop
 * the id prefixes, e.g. userName is read from R.id.tvUserName.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomInfo.onlineUser.ui.widget.LiveRoomInfoOnlineUserStatusView;
import com.zentezo.hy.view.multiIcon.ui.widget.HYViewDeprecatedMultiIconFlowLayout;
import com.dorvinia.cylavik.livebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LiveRoomInfoOnlineUserItemViewNormalSeatBinding implements ViewBinding {
    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final HYViewDeprecatedMultiIconFlowLayout medal;

    @NonNull
    public final TextView userName;

    @NonNull
    public final LiveRoomInfoOnlineUserStatusView userStatusView;

    @NonNull
    public final ConstraintLayout rootView;

    public LiveRoomInfoOnlineUserItemViewNormalSeatBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CircleImageView avatar,
            @NonNull HYViewDeprecatedMultiIconFlowLayout medal,
            @NonNull TextView userName,
            @NonNull LiveRoomInfoOnlineUserStatusView userStatusView) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.medal = medal;
        this.userName = userName;
        this.userStatusView = userStatusView;
    }

    @NonNull
    public static LiveRoomInfoOnlineUserItemViewNormalSeatBinding bind(@NonNull View rootView) {
        // Paired with MethodTracer.o using the same number on both the return and the throw.
        MethodTracer.i(18300);
        // id always names the most recent lookup, so if userStatusView is missing the nested
        // checks fall through with id equal to R.id.userStatusView and that name goes into the
        // exception message.
        int id = R.id.ivAvatar;
        CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
        if (avatar != null) {
            id = R.id.milMedal;
            HYViewDeprecatedMultiIconFlowLayout medal = ViewBindings.findChildViewById(rootView, id);
            if (medal != null) {
                id = R.id.tvUserName;
                // userName is a plain TextView here, whereas the noble-seat row binds the same id
                // as a SpiderShiningTextView.
                TextView userName = ViewBindings.findChildViewById(rootView, id);
                if (userName != null) {
                    id = R.id.userStatusView;
                    LiveRoomInfoOnlineUserStatusView userStatusView = ViewBindings.findChildViewById(rootView, id);
                    if (userStatusView != null) {
                        // Casting rootView means bind only accepts a ConstraintLayout root and
                        // throws ClassCastException otherwise.
                        LiveRoomInfoOnlineUserItemViewNormalSeatBinding result = new LiveRoomInfoOnlineUserItemViewNormalSeatBinding(
                                (ConstraintLayout) rootView,
                                avatar,
                                medal,
                                userName,
                                userStatusView);
                        MethodTracer.o(18300);
                        return result;
                    }
                }
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(18300);
        throw nullPointerException;
    }

    @NonNull
    public static LiveRoomInfoOnlineUserItemViewNormalSeatBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18299);
        // attachToRoot is false so the call returns the row root, not parent; parent, if given,
        // only shapes its LayoutParams.
        View root = inflater.inflate(R.layout.live_room_info_online_user_item_view_normal_seat, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent fails here with NullPointerException.
            parent.addView(root);
        }
        LiveRoomInfoOnlineUserItemViewNormalSeatBinding result = bind(root);
        MethodTracer.o(18299);
        return result;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18301);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(18301);
        return rootLayout;
    }
}
