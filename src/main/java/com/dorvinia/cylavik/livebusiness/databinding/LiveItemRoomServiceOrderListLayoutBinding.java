/*
 * Holds typed references to the eight child views of the live_item_room_service_order_list_layout
 * layout, which has a FrameLayout root. The children are a RelativeLayout, five TextViews, a
 * CircleImageView from the circleimageview library and a GenderAndAgeLayout. Both inflate
 * overloads create the view tree and pass its root to bind, which looks up the eight views one by
 * one and builds the binding only once all are found. getRoot then returns the FrameLayout
 * captured at bind time.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.GenderAndAgeLayout;
import com.dorvinia.cylavik.livebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveItemRoomServiceOrderListLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    /**
     * The RelativeLayout found under R.id.rl_service_layout. It is one of the looked-up children,
     * not the root, which is the FrameLayout in rootView.
     */
    @NonNull
    public final RelativeLayout rlServiceLayout;
    @NonNull
    public final TextView tvServiceEnd;
    @NonNull
    public final TextView tvServiceNum;
    /**
     * Bound by casting the view under R.id.tv_service_user_avatar to CircleImageView, so the
     * layout must declare that class there.
     */
    @NonNull
    public final CircleImageView tvServiceUserAvatar;
    /**
     * The field and its id both use the spelling Setvice, so R.id.tv_setvice_time must keep that
     * spelling in the layout for bind to find it.
     */
    @NonNull
    public final TextView tvSetviceTime;
    @NonNull
    public final TextView tvSetviceUserDesc;
    @NonNull
    public final TextView tvSetviceUserName;
    @NonNull
    public final GenderAndAgeLayout vServiceUserGender;

    /**
     * Takes the nine views in the same order bind passes them and stores each one as given,
     * without checks.
     */
    public LiveItemRoomServiceOrderListLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull RelativeLayout rlServiceLayout,
            @NonNull TextView tvServiceEnd,
            @NonNull TextView tvServiceNum,
            @NonNull CircleImageView tvServiceUserAvatar,
            @NonNull TextView tvSetviceTime,
            @NonNull TextView tvSetviceUserDesc,
            @NonNull TextView tvSetviceUserName,
            @NonNull GenderAndAgeLayout vServiceUserGender) {
        this.rootView = rootView;
        this.rlServiceLayout = rlServiceLayout;
        this.tvServiceEnd = tvServiceEnd;
        this.tvServiceNum = tvServiceNum;
        this.tvServiceUserAvatar = tvServiceUserAvatar;
        this.tvSetviceTime = tvSetviceTime;
        this.tvSetviceUserDesc = tvSetviceUserDesc;
        this.tvSetviceUserName = tvSetviceUserName;
        this.vServiceUserGender = vServiceUserGender;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        MethodTracer.enter(104208);
        FrameLayout frameLayout = rootView;
        MethodTracer.exit(104208);
        return frameLayout;
    }

    @NonNull
    public static LiveItemRoomServiceOrderListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(104205);
        LiveItemRoomServiceOrderListLayoutBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(104205);
        return inflate;
    }

    @NonNull
    public static LiveItemRoomServiceOrderListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(104206);
        // The root is inflated detached and then added by hand. attachToParent true therefore
        // needs a non-null parent, since addView is called on it directly.
        View root = inflater.inflate(R.layout.live_item_room_service_order_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveItemRoomServiceOrderListLayoutBinding bind = bind(root);
        MethodTracer.exit(104206);
        return bind;
    }

    @NonNull
    public static LiveItemRoomServiceOrderListLayoutBinding bind(@NonNull View rootView) {
        MethodTracer.enter(104207);
        String idName;
        // The eight lookups run in field order, each setting idName first. The first null breaks
        // out and skips the later lookups. If tvServiceNum and vServiceUserGender were both
        // missing, the message would be "Missing required view with ID: tvServiceNum".
        missingId: {
            idName = "rlServiceLayout";
            RelativeLayout rlServiceLayout = (RelativeLayout) rootView.findViewById(R.id.rl_service_layout);
            if (rlServiceLayout == null) {
                break missingId;
            }

            idName = "tvServiceEnd";
            TextView tvServiceEnd = (TextView) rootView.findViewById(R.id.tv_service_end);
            if (tvServiceEnd == null) {
                break missingId;
            }

            idName = "tvServiceNum";
            TextView tvServiceNum = (TextView) rootView.findViewById(R.id.tv_service_num);
            if (tvServiceNum == null) {
                break missingId;
            }

            idName = "tvServiceUserAvatar";
            CircleImageView tvServiceUserAvatar = (CircleImageView) rootView.findViewById(R.id.tv_service_user_avatar);
            if (tvServiceUserAvatar == null) {
                break missingId;
            }

            idName = "tvSetviceTime";
            TextView tvSetviceTime = (TextView) rootView.findViewById(R.id.tv_setvice_time);
            if (tvSetviceTime == null) {
                break missingId;
            }

            idName = "tvSetviceUserDesc";
            TextView tvSetviceUserDesc = (TextView) rootView.findViewById(R.id.tv_setvice_user_desc);
            if (tvSetviceUserDesc == null) {
                break missingId;
            }

            idName = "tvSetviceUserName";
            TextView tvSetviceUserName = (TextView) rootView.findViewById(R.id.tv_setvice_user_name);
            if (tvSetviceUserName == null) {
                break missingId;
            }

            idName = "vServiceUserGender";
            GenderAndAgeLayout vServiceUserGender = (GenderAndAgeLayout) rootView.findViewById(R.id.v_service_user_gender);
            if (vServiceUserGender == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the cast requires the root to be a
            // FrameLayout.
            LiveItemRoomServiceOrderListLayoutBinding liveItemRoomServiceOrderListLayoutBinding = new LiveItemRoomServiceOrderListLayoutBinding((FrameLayout) rootView, rlServiceLayout, tvServiceEnd, tvServiceNum, tvServiceUserAvatar, tvSetviceTime, tvSetviceUserDesc, tvSetviceUserName, vServiceUserGender);
            MethodTracer.exit(104207);
            return liveItemRoomServiceOrderListLayoutBinding;
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(idName));
        MethodTracer.exit(104207);
        throw nullPointerException;
    }
}
