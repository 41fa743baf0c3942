/*
 * Looks up seven child views of the live studio screen by resource id and stores each one in a
 * field of the given activity, then clears them again on unbind. The constructor does all of the
 * binding at once and keeps the activity in a public field. Unbind's only state is that field, so
 * it must run after construction and only once: a second call finds the field null and throws.
 * Lookups run in order and stop at the first id that is missing from the view tree or has a view
 * of the wrong class.
 */
package com.zentezo.hy.live.component.roomFramework.main.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.common.ui.widget.LiveRoomBackgroundSVGAPlayer;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatContainerView;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveBulletScreenView;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveEnterRoomNoticeView;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveRoomFloatScreenView;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LiveH5ContainerFrameLayout;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.ILiveFunSeatContainerLayout;
import com.dorvinia.cylavik.livebusiness.R;

public class MyLiveStudioActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value here is what marks the bindings as
     * cleared.
     */
    public MyLiveStudioActivity liveStudioActivity;

    @UiThread
    public MyLiveStudioActivity_ViewBinding(MyLiveStudioActivity liveStudioActivity, View view) {
        this.liveStudioActivity = liveStudioActivity;
        // Every lookup searches the passed root view, so that view must already hold the inflated
        // layout. The quoted text only names the field in the exception thrown when an id is
        // missing or its view has another type.
        liveStudioActivity.mLiveFunSeatContainerLayout = Utils.findRequiredViewAsType(view, R.id.live_top_panel_container, "field 'mLiveFunSeatContainerLayout'", ILiveFunSeatContainerLayout.class);
        liveStudioActivity.mChatContainer = Utils.findRequiredViewAsType(view, R.id.live_studio_main_chat_container, "field 'mChatContainer'", LiveChatContainerView.class);
        liveStudioActivity.liveBulletScreenView = Utils.findRequiredViewAsType(view, R.id.liveBulletScreenView, "field 'liveBulletScreenView'", LiveBulletScreenView.class);
        liveStudioActivity.mLiveEnterRoomNoticeView = Utils.findRequiredViewAsType(view, R.id.view_enter_room, "field 'mLiveEnterRoomNoticeView'", LiveEnterRoomNoticeView.class);
        liveStudioActivity.mLiveRoomFloatScreenView = Utils.findRequiredViewAsType(view, R.id.view_luck_msg_bag, "field 'mLiveRoomFloatScreenView'", LiveRoomFloatScreenView.class);
        liveStudioActivity.mLiveRoomBgEffectView = Utils.findRequiredViewAsType(view, R.id.bgLiveRoomEffect, "field 'mLiveRoomBgEffectView'", LiveRoomBackgroundSVGAPlayer.class);
        liveStudioActivity.mH5Container = Utils.findRequiredViewAsType(view, R.id.live_h5_container, "field 'mH5Container'", LiveH5ContainerFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The tracer enter and exit calls are paired on both paths, and the exit comes before the
        // throw so the error branch still closes its trace.
        MethodTracer.enter(112240);
        MyLiveStudioActivity liveStudioActivity = this.liveStudioActivity;
        if (liveStudioActivity == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodTracer.exit(112240);
            throw illegalStateException;
        } else {
            // The holder field is cleared first, so any later unbind hits the null check above.
            // The activity's view fields are then nulled so the activity no longer holds
            // references to these views.
            this.liveStudioActivity = null;
            liveStudioActivity.mLiveFunSeatContainerLayout = null;
            liveStudioActivity.mChatContainer = null;
            liveStudioActivity.liveBulletScreenView = null;
            liveStudioActivity.mLiveEnterRoomNoticeView = null;
            liveStudioActivity.mLiveRoomFloatScreenView = null;
            liveStudioActivity.mLiveRoomBgEffectView = null;
            liveStudioActivity.mH5Container = null;
            MethodTracer.exit(112240);
        }
    }
}
