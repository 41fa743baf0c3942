/*
 * Binds a chat-list item layout that has a LinearLayout root and nine required children: a user
 * avatar and its CardView frame, a top background layout, a service image, name, tip, active label
 * and description, and a user seat label. Callers inflate the layout, optionally attaching it to a
 * parent, and get back a holder whose fields point at those views. bind looks up the nine views in
 * a fixed order and builds the holder only if all of them are present. Each method pairs
 * MethodTracer enter and exit calls on the same number, and exit runs before both the return and
 * the throw.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * A view Binding for {{@link R.layout#live_view_live_chat_list_item_service_notify}}
 */
public final class LiveViewLiveChatListItemServiceNotifyBinding implements ViewBinding {
    /**
     * Taken from the view passed to bind by a cast, so the layout's top view has to be a
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView userAvatar;

    @NonNull
    public final CardView userAvatarLayout;

    @NonNull
    public final RelativeLayout topBg;

    @NonNull
    public final ImageView serviceImage;

    @NonNull
    public final TextView serviceName;

    @NonNull
    public final TextView serviceTip;

    /**
     * Because findViewById is generic, assigning its result to this type makes bind throw
     * ClassCastException if the view under tv_live_service_active is a different class.
     */
    @NonNull
    public final ShapeTvTextView serviceActive;

    @NonNull
    public final TextView serviceDesc;

    @NonNull
    public final TextView userSeat;

    /**
     * Stores the given references without checking them; the bind path is what guarantees that
     * none is null.
     */
    public LiveViewLiveChatListItemServiceNotifyBinding(
            @NonNull LinearLayout root,
            @NonNull ImageView userAvatar,
            @NonNull CardView userAvatarLayout,
            @NonNull RelativeLayout topBg,
            @NonNull ImageView serviceImage,
            @NonNull TextView serviceName,
            @NonNull TextView serviceTip,
            @NonNull ShapeTvTextView serviceActive,
            @NonNull TextView serviceDesc,
            @NonNull TextView userSeat) {
        this.root = root;
        this.userAvatar = userAvatar;
        this.userAvatarLayout = userAvatarLayout;
        this.topBg = topBg;
        this.serviceImage = serviceImage;
        this.serviceName = serviceName;
        this.serviceTip = serviceTip;
        this.serviceActive = serviceActive;
        this.serviceDesc = serviceDesc;
        this.userSeat = userSeat;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        MethodTracer.enter(66169);
        LinearLayout linearLayout = this.root;
        MethodTracer.exit(66169);
        return linearLayout;
    }

    @NonNull
    public static LiveViewLiveChatListItemServiceNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(66166);
        LiveViewLiveChatListItemServiceNotifyBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(66166);
        return inflate;
    }

    @NonNull
    public static LiveViewLiveChatListItemServiceNotifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(66167);
        // Inflated unattached; a given parent only supplies layout parameters until the optional
        // addView below attaches the root.
        View root = inflater.inflate(R.layout.live_view_live_chat_list_item_service_notify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveViewLiveChatListItemServiceNotifyBinding bind = bind(root);
        MethodTracer.exit(66167);
        return bind;
    }

    @NonNull
    public static LiveViewLiveChatListItemServiceNotifyBinding bind(@NonNull View rootView) {
        MethodTracer.enter(66168);
        String id;
        missingId:
        {
            // The nine lookups are nested, and each inner lookup runs only when every earlier one
            // succeeded, so the thrown message always names the first missing view in this order.
            ImageView userAvatar = rootView.findViewById(R.id.iv_user_avatar);
            if (userAvatar != null) {
                CardView userAvatarLayout = rootView.findViewById(R.id.iv_user_avatar_layout);
                if (userAvatarLayout != null) {
                    RelativeLayout topBg = rootView.findViewById(R.id.rl_top_bg);
                    if (topBg != null) {
                        ImageView serviceImage = rootView.findViewById(R.id.tv_live_comment_service_image);
                        if (serviceImage != null) {
                            TextView serviceName = rootView.findViewById(R.id.tv_live_comment_service_name);
                            if (serviceName != null) {
                                TextView serviceTip = rootView.findViewById(R.id.tv_live_comment_service_tip);
                                if (serviceTip != null) {
                                    ShapeTvTextView serviceActive = rootView.findViewById(R.id.tv_live_service_active);
                                    if (serviceActive != null) {
                                        TextView serviceDesc = rootView.findViewById(R.id.tv_live_service_desc);
                                        if (serviceDesc != null) {
                                            TextView userSeat = rootView.findViewById(R.id.tv_user_seat);
                                            if (userSeat != null) {
                                                // The root is cast only on success; the other nine
                                                // arguments already have their types from their
                                                // lookups.
                                                LiveViewLiveChatListItemServiceNotifyBinding liveViewLiveChatListItemServiceNotifyBinding = new LiveViewLiveChatListItemServiceNotifyBinding(
                                                        (LinearLayout) rootView, userAvatar, userAvatarLayout, topBg, serviceImage, serviceName,
                                                        serviceTip, serviceActive, serviceDesc, userSeat);
                                                MethodTracer.exit(66168);
                                                return liveViewLiveChatListItemServiceNotifyBinding;
                                            }
                                            // The names in the messages are camel case rather than
                                            // the resource IDs; for example, a missing
                                            // tv_user_seat is reported as "Missing required view
                                            // with ID: tvUserSeat".
                                            id = "tvUserSeat";
                                        } else {
                                            id = "tvLiveServiceDesc";
                                        }
                                    } else {
                                        id = "tvLiveServiceActive";
                                    }
                                } else {
                                    id = "tvLiveCommentServiceTip";
                                }
                            } else {
                                id = "tvLiveCommentServiceName";
                            }
                        } else {
                            id = "tvLiveCommentServiceImage";
                        }
                    } else {
                        id = "rlTopBg";
                    }
                } else {
                    id = "ivUserAvatarLayout";
                }
            } else {
                id = "ivUserAvatar";
            }
            // Every failure branch sets id and comes here, and the break leaves the block so that
            // the single throw below handles all nine cases.
            break missingId;
        }
        // A NullPointerException is thrown instead of returning null, so callers never get a
        // holder with an absent field.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: "
                .concat(id));
        MethodTracer.exit(66168);
        throw nullPointerException;
    }
}
