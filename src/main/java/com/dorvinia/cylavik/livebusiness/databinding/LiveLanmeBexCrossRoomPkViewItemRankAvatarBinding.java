/*
 * Binds the rank-avatar item layout to typed fields. inflate attaches the layout's views to a
 * parent the caller supplies, then passes that parent to bind. bind looks up both required
 * children by id and builds the binding only when both are present; otherwise it throws a
 * NullPointerException that names the missing resource.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * live_room_seating_cross_room_pk_view_item_rank_avatar 布局对应的ViewBinding实现类
 */
public final class LiveLanmeBexCrossRoomPkViewItemRankAvatarBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final AppCompatImageView ivRankWidget;

    public LiveLanmeBexCrossRoomPkViewItemRankAvatarBinding(@NonNull View rootView,
                                                               @NonNull CircleImageView ivAvatar,
                                                               @NonNull AppCompatImageView ivRankWidget) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivRankWidget = ivRankWidget;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveLanmeBexCrossRoomPkViewItemRankAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Every exit of inflate and bind, whether a return or a throw, calls MethodTracer.o with
        // the same number passed to MethodTracer.i on entry; keep that pairing when adding an
        // exit.
        MethodTracer.i(18828);
        // Although parent is annotated nullable, null is rejected here with the message "parent"
        // before anything is inflated, because parent receives the views and becomes the binding's
        // root.
        if (parent == null) {
            NullPointerException e = new NullPointerException("parent");
            MethodTracer.o(18828);
            throw e;
        }

        // With a non-null root, LayoutInflater.inflate attaches the new views to parent, so bind
        // searches parent itself and getRoot returns the caller's container rather than a new
        // view.
        inflater.inflate(R.layout.live_room_seating_cross_room_pk_view_item_rank_avatar, parent);
        LiveLanmeBexCrossRoomPkViewItemRankAvatarBinding bind = bind(parent);
        MethodTracer.o(18828);
        return bind;
    }

    @NonNull
    public static LiveLanmeBexCrossRoomPkViewItemRankAvatarBinding bind(@NonNull View rootView) {
        MethodTracer.i(18829);
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId:
        {
            // ivAvatar is checked before ivRankWidget. Example: if ivAvatar is found and
            // ivRankWidget is not, id equals R.id.ivRankWidget at the break, and the message is
            // "Missing required view with ID: " followed by that id's full resource name.
            id = R.id.ivAvatar;
            CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivRankWidget;
            AppCompatImageView ivRankWidget = ViewBindings.findChildViewById(rootView, id);
            if (ivRankWidget == null) {
                break missingId;
            }

            LiveLanmeBexCrossRoomPkViewItemRankAvatarBinding bind = new LiveLanmeBexCrossRoomPkViewItemRankAvatarBinding(rootView, ivAvatar, ivRankWidget);
            MethodTracer.o(18829);
            return bind;
        }
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(18829);
        throw e;
    }
}
