/*
 * Wraps an existing LiveLanmeBexCrossRoomPkAdditionChallengeView as a ViewBinding without
 * inflating a layout; the caller sets the public rootView field, and getRoot and
 * getAdditionChallengeView return it, or null until it is set.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.crossRoomPK.ui.widget.LiveLanmeBexCrossRoomPkAdditionChallengeView;

public final class LiveLanmeBexCrossRoomPkViewAdditionChallengeWrapperBinding implements ViewBinding {
    public LiveLanmeBexCrossRoomPkAdditionChallengeView rootView;

    @Override
    public View getRoot() {
        MethodTracer.i(18823);
        LiveLanmeBexCrossRoomPkAdditionChallengeView rootView = getAdditionChallengeView();
        MethodTracer.o(18823);
        return rootView;
    }

    public LiveLanmeBexCrossRoomPkAdditionChallengeView getAdditionChallengeView() {
        return rootView;
    }
}
