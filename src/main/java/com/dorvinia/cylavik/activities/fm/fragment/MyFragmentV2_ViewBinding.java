/*
 * Fills MyFragmentV2's five view fields from a source view by id, using ButterKnife helpers that
 * fail when a required view is missing or, for the typed lookups, of the wrong type. unbind clears
 * the fields again.
 */
package com.dorvinia.cylavik.activities.fm.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;

import zalnera.kotlin.my.weiget.MyMenuListView;

public class MyFragmentV2_ViewBinding implements Unbinder {
  private MyFragmentV2 target;

  @UiThread
  public MyFragmentV2_ViewBinding(MyFragmentV2 target, View source) {
    this.target = target;

    // The description string names the field in the error ButterKnife raises when the view is
    // absent.
    target.rvMenuList = Utils.findRequiredViewAsType(source, R.id.rvMenuList, "field 'rvMenuList'", MyMenuListView.class);
    target.settingView = Utils.findRequiredView(source, R.id.header_setting, "field 'settingView'");
    target.iconScale = Utils.findRequiredViewAsType(source, R.id.icon_scale, "field 'iconScale'", IconFontTextView.class);
    target.rlStatusBar = Utils.findRequiredViewAsType(source, R.id.rl_status_bar, "field 'rlStatusBar'", RelativeLayout.class);
    target.statusBgPanel = Utils.findRequiredView(source, R.id.status_bg_panel, "field 'statusBgPanel'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragmentV2 target = this.target;
    // A second unbind throws, because the first sets target to null; nulling the fields releases
    // the fragment's view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMenuList = null;
    target.settingView = null;
    target.iconScale = null;
    target.rlStatusBar = null;
    target.statusBgPanel = null;
  }
}
