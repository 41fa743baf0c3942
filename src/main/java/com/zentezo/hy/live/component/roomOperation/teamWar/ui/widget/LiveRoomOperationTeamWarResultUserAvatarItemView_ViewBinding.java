/*
 * Connects a team-war result avatar item view to its four children: avatar image, name text,
 * gradient border layout and MVP image. It releases them again on unbind. Each lookup throws if
 * its id is missing or the view type differs. Unbind nulls the fields and the item reference, and
 * it throws if repeated.
 */
package com.zentezo.hy.live.component.roomOperation.teamWar.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.GradientBorderLayout;
import com.dorvinia.cylavik.livebusiness.R;

public class LiveRoomOperationTeamWarResultUserAvatarItemView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; the null check there relies on this to
     * detect a repeat call.
     */
    public LiveRoomOperationTeamWarResultUserAvatarItemView itemView;

    @UiThread
    public LiveRoomOperationTeamWarResultUserAvatarItemView_ViewBinding(
            LiveRoomOperationTeamWarResultUserAvatarItemView itemView, View source) {
        this.itemView = itemView;
        itemView.avatarImage = Utils.findRequiredViewAsType(source, R.id.item_avatar, "field 'avatarImage'", ImageView.class);
        itemView.nameText = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'nameText'", TextView.class);
        itemView.avatarBorderLayout = Utils.findRequiredViewAsType(source, R.id.item_end_main_avatar_layout, "field 'avatarBorderLayout'", GradientBorderLayout.class);
        itemView.mvpImage = Utils.findRequiredViewAsType(source, R.id.item_mvp, "field 'mvpImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodTracer.enter(113807);
        LiveRoomOperationTeamWarResultUserAvatarItemView target = itemView;
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            // MethodTracer.exit runs on both the normal path and the throwing path, so each enter
            // is paired with one exit.
            MethodTracer.exit(113807);
            throw exception;
        }
        itemView = null;
        target.avatarImage = null;
        target.nameText = null;
        target.avatarBorderLayout = null;
        target.mvpImage = null;
        MethodTracer.exit(113807);
    }
}
