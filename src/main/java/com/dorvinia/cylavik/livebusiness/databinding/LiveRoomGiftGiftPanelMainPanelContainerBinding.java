/*
 * Uses the main panel view as a binding's root: getRoot forwards to getMainPanel, which returns
 * the public, non-final mainPanel field, so the root is whatever that field holds when getRoot is
 * called.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.widget.LiveRoomGiftGiftPanelMainPanel;

public final class LiveRoomGiftGiftPanelMainPanelContainerBinding implements ViewBinding {

    @NonNull
    public LiveRoomGiftGiftPanelMainPanel mainPanel;

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(18199);
        LiveRoomGiftGiftPanelMainPanel root = getMainPanel();
        MethodTracer.o(18199);
        return root;
    }

    @NonNull
    public LiveRoomGiftGiftPanelMainPanel getMainPanel() {
        return mainPanel;
    }
}
