/*
 * Fills the seven view fields of FunTeamWarInfoView from its inflated layout and clears them again
 * on unbind. ButterKnife.bind(this) in the view's init finds this class by name and calls the
 * two-argument constructor, passing the view as both target and source.
 */
package com.dorvinia.cylavik.livebusiness.funmode.view.widget;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvinia.cylavik.livebusiness.R;

public class FunTeamWarInfoView_ViewBinding implements Unbinder {
  private FunTeamWarInfoView target;

  /**
   * Uses the view itself as the place to search, because the view inflates its layout into itself.
   */
  @UiThread
  public FunTeamWarInfoView_ViewBinding(FunTeamWarInfoView target) {
    this(target, target);
  }

  @UiThread
  public FunTeamWarInfoView_ViewBinding(FunTeamWarInfoView target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or is of another type,
    // so a layout change shows up at bind time rather than as a later null.
    target.mWarInfoLevelLeft = Utils.findRequiredViewAsType(source, R.id.war_info_left_level, "field 'mWarInfoLevelLeft'", TextView.class);
    target.mWarInfocharmLeft = Utils.findRequiredViewAsType(source, R.id.war_info_left_charm, "field 'mWarInfocharmLeft'", TextView.class);
    target.mWarInfoprogressbarLeft = Utils.findRequiredViewAsType(source, R.id.war_info_left_progressbar, "field 'mWarInfoprogressbarLeft'", ProgressBar.class);
    target.mWarInfoLevelRight = Utils.findRequiredViewAsType(source, R.id.war_info_right_level, "field 'mWarInfoLevelRight'", TextView.class);
    target.mWarInfocharmRight = Utils.findRequiredViewAsType(source, R.id.war_info_right_charm, "field 'mWarInfocharmRight'", TextView.class);
    target.mWarInfoprogressbarRight = Utils.findRequiredViewAsType(source, R.id.war_info_right_progressbar, "field 'mWarInfoprogressbarRight'", ProgressBar.class);
    target.mWarInfoTime = Utils.findRequiredViewAsType(source, R.id.war_info_time, "field 'mWarInfoTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunTeamWarInfoView target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWarInfoLevelLeft = null;
    target.mWarInfocharmLeft = null;
    target.mWarInfoprogressbarLeft = null;
    target.mWarInfoLevelRight = null;
    target.mWarInfocharmRight = null;
    target.mWarInfoprogressbarRight = null;
    target.mWarInfoTime = null;
  }
}
