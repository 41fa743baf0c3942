/*
 * Connects MyLiveStudioActivity to its layout by looking up seven required views by id and
 * assigning them, with their exact types, to the activity's fields. No click listeners are
 * attached. unbind nulls the same seven fields, and a second call throws IllegalStateException.
 */
package com.dorvinia.cylavik.livebusiness.mylive.views.activitys;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentezo.hy.live.component.common.ui.widget.LiveRoomBackgroundSVGAPlayer;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatContainerView;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveEnterRoomNoticeView;
import com.zentezo.hy.live.component.roomChat.ui.widget.bulletScreen.impl.LiveBulletScreenView;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LiveH5ContainerFrameLayout;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.ILiveFunSeatContainerLayout;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.live_gift.ui.LuckBagMsgNoticeView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class MyLiveStudioActivity_ViewBinding implements Unbinder {
    public MyLiveStudioActivity target;

    @UiThread
    public MyLiveStudioActivity_ViewBinding(MyLiveStudioActivity target) {
        // With one argument, views are searched from the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyLiveStudioActivity_ViewBinding(MyLiveStudioActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing from the source view or the view found is not of
        // the given class. All seven must be present in the layout.
        target.mLiveFunSeatContainerLayout = Utils.findRequiredViewAsType(source, R.id.live_top_panel_container, "field 'mLiveFunSeatContainerLayout'", ILiveFunSeatContainerLayout.class);
        target.mChatContainer = Utils.findRequiredViewAsType(source, R.id.live_studio_main_chat_container, "field 'mChatContainer'", LiveChatContainerView.class);
        target.liveBulletScreenView = Utils.findRequiredViewAsType(source, R.id.liveBulletScreenView, "field 'liveBulletScreenView'", LiveBulletScreenView.class);
        target.mLiveEnterRoomNoticeView = Utils.findRequiredViewAsType(source, R.id.view_enter_room, "field 'mLiveEnterRoomNoticeView'", LiveEnterRoomNoticeView.class);
        target.mLuckBagMsgNoticeView = Utils.findRequiredViewAsType(source, R.id.view_luck_msg_bag, "field 'mLuckBagMsgNoticeView'", LuckBagMsgNoticeView.class);
        target.mLiveRoomBgEffectView = Utils.findRequiredViewAsType(source, R.id.bgLiveRoomEffect, "field 'mLiveRoomBgEffectView'", LiveRoomBackgroundSVGAPlayer.class);
        target.mH5Container = Utils.findRequiredViewAsType(source, R.id.live_h5_container, "field 'mH5Container'", LiveH5ContainerFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodTracer.enter(84189);
        MyLiveStudioActivity target = this.target;
        // A null target means the bindings were already cleared, so repeating unbind is an error.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodTracer.exit(84189);
            throw e;
        }
        // The reference is dropped before the fields are cleared, so a second call fails at the
        // check above.
        this.target = null;

        // Each field set by the constructor is nulled, so the activity keeps no view references
        // after unbind.
        target.mLiveFunSeatContainerLayout = null;
        target.mChatContainer = null;
        target.liveBulletScreenView = null;
        target.mLiveEnterRoomNoticeView = null;
        target.mLuckBagMsgNoticeView = null;
        target.mLiveRoomBgEffectView = null;
        target.mH5Container = null;
        MethodTracer.exit(84189);
    }
}
