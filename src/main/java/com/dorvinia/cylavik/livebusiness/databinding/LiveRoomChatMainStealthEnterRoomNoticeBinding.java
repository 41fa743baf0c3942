/*
 * Exposes a LiveRoomChatMainStealthEnterRoomNoticeView as a view binding's root. getRoot reads the
 * public field through getNoticeView, and the read sits between MethodTracer enter and exit calls
 * sharing one id.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomChat.main.ui.widget.LiveRoomChatMainStealthEnterRoomNoticeView;

public final class LiveRoomChatMainStealthEnterRoomNoticeBinding implements ViewBinding {
    /**
     * Returned unchanged by getRoot, so it must hold the notice view before the root is requested.
     */
    public LiveRoomChatMainStealthEnterRoomNoticeView noticeView;

    public LiveRoomChatMainStealthEnterRoomNoticeView getNoticeView() {
        return noticeView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.onMethodEnter(18091);
        LiveRoomChatMainStealthEnterRoomNoticeView result = getNoticeView();
        MethodTracer.onMethodExit(18091);
        return result;
    }
}
