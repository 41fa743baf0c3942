/*
 * Exposes a single LiveRoomPendantActivitySceneStageView as the root of a view binding. Nothing in
 * the class inflates or assigns it, so getRoot returns whatever has been stored in the public,
 * non-final stageView field.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomPendant.activityScene.ui.widget.LiveRoomPendantActivitySceneStageView;

public final class LiveViewActivitySceneStagePanelBinding implements ViewBinding {
    @NonNull
    public LiveRoomPendantActivitySceneStageView stageView;

    @NonNull
    public LiveRoomPendantActivitySceneStageView getStageView() {
        return stageView;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(19085);
        LiveRoomPendantActivitySceneStageView view = getStageView();
        MethodTracer.o(19085);
        return view;
    }

}
