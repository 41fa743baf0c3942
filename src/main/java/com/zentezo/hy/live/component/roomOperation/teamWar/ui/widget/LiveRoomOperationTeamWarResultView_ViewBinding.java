/*
 * Attaches a LiveRoomOperationTeamWarResultView's title image, user list, empty-tip text and
 * confirm button from the source layout. Confirm clicks go to onSureClick together with the
 * clicked view. The button view is also kept in sureButtonView so unbind can remove its listener
 * after clearing the four fields. Calling unbind again throws IllegalStateException.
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

public class LiveRoomOperationTeamWarResultView_ViewBinding implements Unbinder {
    public LiveRoomOperationTeamWarResultView activity;
    /**
     * Kept separately from activity.sureButton because unbind nulls that field before it detaches
     * the listener.
     */
    public View sureButtonView;

    @UiThread
    public LiveRoomOperationTeamWarResultView_ViewBinding(LiveRoomOperationTeamWarResultView activity,
                                                          View source) {
        this.activity = activity;
        activity.titleImage = Utils.findRequiredViewAsType(source, R.id.team_war_title,
                "field 'titleImage'", ImageView.class);
        activity.userRecyclerView = Utils.findRequiredViewAsType(source, R.id.team_war_recyclerview, "field 'userRecyclerView'", RecyclerView.class);
        activity.emptyTipText = Utils.findRequiredViewAsType(source, R.id.team_war_null_tip, "field 'emptyTipText'", TextView.class);
        // The single found view is both sureButton and the click source. castView throws if it is
        // not a ShapeTvTextView.
        View view = Utils.findRequiredView(source, R.id.team_war_end_sure, "field 'sureButton' and method 'onSureClick'");
        activity.sureButton = Utils.castView(view, R.id.team_war_end_sure, "field 'sureButton'", ShapeTvTextView.class);
        sureButtonView = view;
        // The debouncing listener passes the clicked view on, so onSureClick receives the same
        // view as sureButtonView, and repeated taps before clicks are re-enabled are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodTracer.enter(113820);
                activity.onSureClick(clickedView);
                MethodTracer.exit(113820);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodTracer.enter(113821);
        LiveRoomOperationTeamWarResultView target = activity;
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodTracer.exit(113821);
            throw exception;
        }
        activity = null;
        target.titleImage = null;
        target.userRecyclerView = null;
        target.emptyTipText = null;
        target.sureButton = null;
        // Detaching the listener drops its capture of the target view, and nulling sureButtonView
        // releases this binding's hold on the button.
        sureButtonView.setOnClickListener(null);
        sureButtonView = null;
        MethodTracer.exit(113821);
    }
}
