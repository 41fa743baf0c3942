/*
 * Binds the live_view_manager_list_item layout, a RelativeLayout row with an avatar, an inner
 * container and three texts, to typed fields. Inflation always happens detached, and the root is
 * added to the parent only when asked. bind then looks up the five children by ID and reports the
 * first absent one through a NullPointerException; otherwise it casts the root and builds the
 * holder. Every MethodTracer.enter is paired with an exit of the same number on each path out.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * Fields are final and filled only by the constructor; bind is the path that guarantees each child
 * was found before construction.
 */
public final class LiveViewManagerListItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final RelativeLayout managerContainer;

    @NonNull
    public final TextView banTip;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView nickname;

    public LiveViewManagerListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView avatar, @NonNull RelativeLayout managerContainer,
            @NonNull TextView banTip, @NonNull TextView cancel, @NonNull TextView nickname) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.managerContainer = managerContainer;
        this.banTip = banTip;
        this.cancel = cancel;
        this.nickname = nickname;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        MethodTracer.enter(110096);
        RelativeLayout relativeLayout = this.rootView;
        MethodTracer.exit(110096);
        return relativeLayout;
    }

    @NonNull
    public static LiveViewManagerListItemBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(110093);
        // Delegates with a null parent and false, so the row is returned detached and its XML
        // layout params are not resolved against any container.
        LiveViewManagerListItemBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(110093);
        return inflate;
    }

    @NonNull
    public static LiveViewManagerListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(110094);
        // Attach is always false here and handled by the flag below, so callers can inflate
        // against a parent for its layout params without adding the row. attachToParent true needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.live_view_manager_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveViewManagerListItemBinding bind = bind(root);
        MethodTracer.exit(110094);
        return bind;
    }

    @NonNull
    public static LiveViewManagerListItemBinding bind(@NonNull View rootView) {
        String missingId;
        MethodTracer.enter(110095);
        // Breaks out with the ID of the first view that is not found.
        missingId:
        {
            ImageView avatar = rootView.findViewById(R.id.iv_live_manager_avatar);
            if (avatar == null) {
                missingId = "ivLiveManagerAvatar";
                break missingId;
            }

            RelativeLayout managerContainer = rootView.findViewById(R.id.live_manager_container);
            if (managerContainer == null) {
                missingId = "liveManagerContainer";
                break missingId;
            }

            TextView banTip = rootView.findViewById(R.id.tv_live_manager_ban_tip);
            if (banTip == null) {
                missingId = "tvLiveManagerBanTip";
                break missingId;
            }

            TextView cancel = rootView.findViewById(R.id.tv_live_manager_cancel);
            if (cancel == null) {
                missingId = "tvLiveManagerCancel";
                break missingId;
            }

            TextView nickname = rootView.findViewById(R.id.tv_live_manager_nickname);
            if (nickname == null) {
                missingId = "tvLiveManagerNickname";
                break missingId;
            }

            // The root is cast to RelativeLayout only here, after all five children are found; a
            // root of another type throws ClassCastException at this point.
            LiveViewManagerListItemBinding liveViewManagerListItemBinding = new LiveViewManagerListItemBinding((RelativeLayout) rootView, avatar,
                    managerContainer, banTip, cancel, nickname);
            MethodTracer.exit(110095);
            return liveViewManagerListItemBinding;
        }
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(110095);
        throw e;
    }
}
