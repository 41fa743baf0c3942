/*
 * Wraps one RelativeLayout as a binding root, kept in a public, non-final field that both the
 * getter and getRoot read at call time.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class UserViewLiveRoomUserFansItemBinding implements ViewBinding {
    @NonNull
    public RelativeLayout liveRoomFansItemLayout;

    @NonNull
    public RelativeLayout getLiveRoomFansItemLayout() {
        return liveRoomFansItemLayout;
    }

    /**
     * Traced path to the same object as getLiveRoomFansItemLayout, with one constant shared by
     * enter and exit.
     */
    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.onMethodEnter(29561);
        View view = getLiveRoomFansItemLayout();
        MethodTracer.onMethodExit(29561);
        return view;
    }
}
