package com.zentezo.hy.live.component.roomFramework.main.ui.popupWindow;

import android.content.Context;

import com.zentezo.hy.basic.temp.live.ui.widget.LivePopupBase;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.live.component.common.manager.LiveComponentProvider;

/**
 * The room's topic popup: shows the topic of the given live through the room info component, as
 * the host's studio does.
 */
public class LivePopupTopic extends LivePopupBase {

    public LivePopupTopic(Context context) {
        super(context);
    }

    public void showTopic(long topicId) {
        BaseActivity activity = getContext() instanceof BaseActivity ? (BaseActivity) getContext() : null;
        LiveComponentProvider.get().getRoomInfoComponent().showLiveRoomTopic(topicId, activity);
    }
}
