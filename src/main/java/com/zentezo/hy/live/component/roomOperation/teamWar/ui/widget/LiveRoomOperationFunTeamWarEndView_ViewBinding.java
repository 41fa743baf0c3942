/*
 * Binds the end panel's banner, grid, empty tip and confirm button to their views, and sends
 * confirm-button clicks to onSureClick. The button view is kept so unbind can detach its listener.
 * unbind clears all of these and throws if called a second time.
 */
package com.zentezo.hy.live.component.roomOperation.teamWar.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.livebusiness.R;

public class LiveRoomOperationFunTeamWarEndView_ViewBinding implements Unbinder {
    public LiveRoomOperationFunTeamWarEndView target;
    /**
     * Kept only so unbind can remove the click listener.
     */
    public View sureClickView;

    @UiThread
    public LiveRoomOperationFunTeamWarEndView_ViewBinding(LiveRoomOperationFunTeamWarEndView target, View source) {
        this.target = target;
        target.mImageWarView = Utils.findRequiredViewAsType(source, R.id.team_war_title, "field 'mImageWarView'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.team_war_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mteamWarNullTip = Utils.findRequiredViewAsType(source, R.id.team_war_null_tip, "field 'mteamWarNullTip'", TextView.class);
        // One lookup serves both the field and the click handler, so a missing id reports both
        // users in its message.
        View view = Utils.findRequiredView(source, R.id.team_war_end_sure, "field 'mEndSure' and method 'onSureClick'");
        // castView throws if the view with this id is not a ShapeTvTextView.
        target.mEndSure = Utils.castView(view, R.id.team_war_end_sure, "field 'mEndSure'", ShapeTvTextView.class);
        sureClickView = view;
        // A debouncing listener is used so quick repeated taps do not reach onSureClick again
        // right away.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodTracer.enter(114107);
                target.onSureClick();
                MethodTracer.exit(114107);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MethodTracer.enter(114108);
        LiveRoomOperationFunTeamWarEndView target = this.target;
        if (target == null) {
            IllegalStateException tekiApmInjectThrow = new IllegalStateException("Bindings already cleared.");
            // Exits the tracer before throwing, so enter and exit stay paired.
            MethodTracer.exit(114108);
            throw tekiApmInjectThrow;

        }
        this.target = null;

        target.mImageWarView = null;
        target.mRecyclerView = null;
        target.mteamWarNullTip = null;
        target.mEndSure = null;

        // Removing the listener ends the view's link to the panel through the anonymous class; the
        // view is then cleared.
        sureClickView.setOnClickListener(null);
        sureClickView = null;
        MethodTracer.exit(114108);
    }
}
