/*
 * ButterKnife binder that fills the team war widget's nine view fields from a source view and
 * later clears them. The constructor looks up each id with Utils.findRequiredViewAsType, which
 * fails with an exception naming the field when a view is missing or has the wrong type, so a
 * layout lacking any of these ids cannot be bound. unbind releases the target and nulls every
 * field, and it may run only once.
 */
package com.zentezo.hy.live.component.roomOperation.teamWar.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public class LiveRoomOperationTeamWarInfoView_ViewBinding implements Unbinder {
  public LiveRoomOperationTeamWarInfoView target;

  /**
   * Must run on the UI thread; target is stored first so unbind can find it later.
   */
  @UiThread
  public LiveRoomOperationTeamWarInfoView_ViewBinding(LiveRoomOperationTeamWarInfoView target,
      View source) {
    this.target = target;

    // The description string only feeds the error message raised when the lookup fails.
    target.ivLeftIcon = Utils.findRequiredViewAsType(source, R.id.ivLeftIcon, "field 'ivLeftIcon'", ImageView.class);
    target.mWarInfoLevelLeft = Utils.findRequiredViewAsType(source, R.id.war_info_left_level, "field 'mWarInfoLevelLeft'", TextView.class);
    target.mWarInfocharmLeft = Utils.findRequiredViewAsType(source, R.id.war_info_left_charm, "field 'mWarInfocharmLeft'", TextView.class);
    target.mWarInfoprogressbarLeft = Utils.findRequiredViewAsType(source, R.id.war_info_left_progressbar, "field 'mWarInfoprogressbarLeft'", ProgressBar.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.ivRightIcon, "field 'ivRightIcon'", ImageView.class);
    target.mWarInfoLevelRight = Utils.findRequiredViewAsType(source, R.id.war_info_right_level, "field 'mWarInfoLevelRight'", TextView.class);
    target.mWarInfocharmRight = Utils.findRequiredViewAsType(source, R.id.war_info_right_charm, "field 'mWarInfocharmRight'", TextView.class);
    target.mWarInfoprogressbarRight = Utils.findRequiredViewAsType(source, R.id.war_info_right_progressbar, "field 'mWarInfoprogressbarRight'", ProgressBar.class);
    target.mWarInfoTime = Utils.findRequiredViewAsType(source, R.id.war_info_time, "field 'mWarInfoTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodTracer.begin(114116);
    // Target is copied to a local before the field is cleared, so a second call sees null and
    // throws.
    LiveRoomOperationTeamWarInfoView target = this.target;
    if (target == null) {
      // The trace is closed before throwing so that begin and end stay paired.
      MethodTracer.end(114116);
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling each field lets the views be released; widget code that touches them after unbind
    // would hit a NullPointerException.
    target.ivLeftIcon = null;
    target.mWarInfoLevelLeft = null;
    target.mWarInfocharmLeft = null;
    target.mWarInfoprogressbarLeft = null;
    target.ivRightIcon = null;
    target.mWarInfoLevelRight = null;
    target.mWarInfocharmRight = null;
    target.mWarInfoprogressbarRight = null;
    target.mWarInfoTime = null;
    MethodTracer.end(114116);
  }
}
