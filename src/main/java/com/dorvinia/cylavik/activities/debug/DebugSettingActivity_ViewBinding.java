/*
 * Wires the views of DebugSettingActivity's layout to that activity's fields and routes clicks on
 * its debug rows to the activity's single onClick method, then undoes all of it in unbind. The
 * constructor looks up each view by resource id under a root view. It stores the view on the
 * activity when the activity has a field for it. For clickable rows it also keeps its own View
 * reference and installs a debouncing listener that forwards to target.onClick(v). unbind must run
 * after the constructor and only once: it clears the activity's fields, then detaches every
 * listener through the saved references, and the target field, null once unbound, is what links
 * the two steps.
 */
package com.dorvinia.cylavik.activities.debug;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvinia.cylavik.R;
import com.zentezo.hy.basic.ui.widget.Header;
import com.dorvinia.cylavik.common.base.views.widget.MyGeneralItemView;

/**
 * Implements ButterKnife's Unbinder so whoever holds the binding can release both the activity's
 * view fields and the click listeners with one unbind() call.
 */
public class DebugSettingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; non-null from construction until the first unbind, which sets it to null
   * so a second call can be detected.
   */
  private DebugSettingActivity target;

  /**
   * Each private View field keeps a clickable row so unbind can detach its listener through this
   * binding, independently of the activity field that unbind nulls first.
   */
  private View switchEnvironmentItem;

  private View environmentAnalysisItem;

  private View switchUploadItem;

  private View webTestItem;

  private View pushItem;

  private View requestItem;

  private View uninstallItem;

  private View testHttpsItem;

  private View shortWeexItem;

  private View downloadFeedbackItem;

  private View actionFeedbackItem;

  private View actionFeedbackItem2;

  private View actionFeedbackItem3;

  private View actionFeedbackItem4;

  private View installItem;

  private View switchAbtestItem;

  private View activityCoverageView;

  /**
   * This field and the two tinker fields below hold rows that have no field on the activity, so
   * the binding's reference is the only one unbind can use to reach their listeners.
   */
  private View switchMainVoiceItem;

  private View tinkerLoadItem;

  private View tinkerRemoveItem;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * with setContentView or every required lookup below fails.
   */
  @UiThread
  public DebugSettingActivity_ViewBinding(DebugSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView or findRequiredViewAsType call throws IllegalStateException, quoting the
   * given field or method description, when the id is absent under source, so a layout missing any
   * of these ids fails here instead of leaving a null field.
   */
  @UiThread
  public DebugSettingActivity_ViewBinding(final DebugSettingActivity target, View source) {
    this.target = target;

    // Reused for every clickable row: found once, cast into the activity field when there is one,
    // saved in the matching private field, then given its listener.
    View view;
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.debug_setting_header, "field 'mHeader'", Header.class);
    view = Utils.findRequiredView(source, R.id.debug_switch_environment_item, "field 'mSwitchEnvironmentView' and method 'onClick'");
    // castView throws if the found view is not a MyGeneralItemView, reusing the id and description
    // for the message, so changing the row's type in the layout requires changing the field type
    // too.
    target.mSwitchEnvironmentView = Utils.castView(view, R.id.debug_switch_environment_item, "field 'mSwitchEnvironmentView'", MyGeneralItemView.class);
    switchEnvironmentItem = view;
    // DebouncingOnClickListener drops clicks that arrive before the re-enable runnable it posts
    // after a click has run, so a quick double tap reaches doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every row forwards to the same target.onClick with the clicked view, so the activity can
        // tell the rows apart only through that view.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.debug_environment_analysis_item, "field 'mEnvironmentAnalysisView' and method 'onClick'");
    target.mEnvironmentAnalysisView = Utils.castView(view, R.id.debug_environment_analysis_item, "field 'mEnvironmentAnalysisView'", MyGeneralItemView.class);
    environmentAnalysisItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.debug_switch_upload_environment_item, "field 'mSwitchUploadView' and method 'onClick'");
    target.mSwitchUploadView = Utils.castView(view, R.id.debug_switch_upload_environment_item, "field 'mSwitchUploadView'", MyGeneralItemView.class);
    switchUploadItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.debug_web_item, "field 'mWebTestView' and method 'onClick'");
    target.mWebTestView = Utils.castView(view, R.id.debug_web_item, "field 'mWebTestView'", MyGeneralItemView.class);
    webTestItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.debug_push_item, "field 'mPushView' and method 'onClick'");
    target.mPushView = Utils.castView(view, R.id.debug_push_item, "field 'mPushView'", MyGeneralItemView.class);
    pushItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.debug_plugin_request_item, "field 'mRequestView' and method 'onClick'");
    target.mRequestView = Utils.castView(view, R.id.debug_plugin_request_item, "field 'mRequestView'", MyGeneralItemView.class);
    requestItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.debug_plugin_uninstall_item, "field 'mUninstallView' and method 'onClick'");
    target.mUninstallView = Utils.castView(view, R.id.debug_plugin_uninstall_item, "field 'mUninstallView'", MyGeneralItemView.class);
    uninstallItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.debug_test_https_item, "field 'mTestHttpsView' and method 'onClick'");
    target.mTestHttpsView = Utils.castView(view, R.id.debug_test_https_item, "field 'mTestHttpsView'", MyGeneralItemView.class);
    testHttpsItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.debug_short_weex_item, "field 'mShortWeexView' and method 'onClick'");
    target.mShortWeexView = Utils.castView(view, R.id.debug_short_weex_item, "field 'mShortWeexView'", MyGeneralItemView.class);
    shortWeexItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Field names drop the m prefix from here on, but they are assigned directly, so renaming a
    // field in the activity means renaming it here and in unbind as well.
    view = Utils.findRequiredView(source, R.id.debug_short_download_feedback_item, "field 'downloadFeedbackView' and method 'onClick'");
    target.downloadFeedbackView = Utils.castView(view, R.id.debug_short_download_feedback_item, "field 'downloadFeedbackView'", MyGeneralItemView.class);
    downloadFeedbackItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.debug_short_action_feedback_item, "field 'actionFeedbackView' and method 'onClick'");
    target.actionFeedbackView = Utils.castView(view, R.id.debug_short_action_feedback_item, "field 'actionFeedbackView'", MyGeneralItemView.class);
    actionFeedbackItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The numbered feedback rows each need their own id, activity field, saved View, listener and
    // two unbind lines; adding another row means repeating all five.
    view = Utils.findRequiredView(source, R.id.debug_short_action_feedback_item2, "field 'actionFeedbackView2' and method 'onClick'");
    target.actionFeedbackView2 = Utils.castView(view, R.id.debug_short_action_feedback_item2, "field 'actionFeedbackView2'", MyGeneralItemView.class);
    actionFeedbackItem2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.debug_short_action_feedback_item3, "field 'actionFeedbackView3' and method 'onClick'");
    target.actionFeedbackView3 = Utils.castView(view, R.id.debug_short_action_feedback_item3, "field 'actionFeedbackView3'", MyGeneralItemView.class);
    actionFeedbackItem3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.debug_short_action_feedback_item4, "field 'actionFeedbackView4' and method 'onClick'");
    target.actionFeedbackView4 = Utils.castView(view, R.id.debug_short_action_feedback_item4, "field 'actionFeedbackView4'", MyGeneralItemView.class);
    actionFeedbackItem4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.debug_plugin_install_item, "field 'mInstallView' and method 'onClick'");
    target.mInstallView = Utils.castView(view, R.id.debug_plugin_install_item, "field 'mInstallView'", MyGeneralItemView.class);
    installItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A display-only TextView: it is stored on the activity only, with no listener and no saved
    // reference, so unbind just nulls the field.
    target.mAppInfoTextView = Utils.findRequiredViewAsType(source, R.id.debug_app_info, "field 'mAppInfoTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.debug_switch_abtest_item, "field 'debugSwitchAbtestItem' and method 'onClick'");
    target.debugSwitchAbtestItem = Utils.castView(view, R.id.debug_switch_abtest_item, "field 'debugSwitchAbtestItem'", MyGeneralItemView.class);
    switchAbtestItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.debug_activity_coverage_view, "field 'mActivityCoverageView' and method 'onClick'");
    // Unlike the other clickable rows, this one is cast to TextView, so the view at this id only
    // has to be a TextView or a subclass of it.
    target.mActivityCoverageView = Utils.castView(view, R.id.debug_activity_coverage_view, "field 'mActivityCoverageView'", TextView.class);
    activityCoverageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Two more display-only TextViews bound straight to activity fields; the ids are used exactly
    // as R declares them.
    target.debugDeviceId = Utils.findRequiredViewAsType(source, R.id.debuug_device_id, "field 'debugDeviceId'", TextView.class);
    target.debugAppdnsResult = Utils.findRequiredViewAsType(source, R.id.debuug_appdns_tv, "field 'debugAppdnsResult'", TextView.class);
    // The description names only the method because the activity has no field for this row; the
    // found view is kept only in switchMainVoiceItem.
    view = Utils.findRequiredView(source, R.id.debug_switch_main_voice_page, "method 'onClick'");
    switchMainVoiceItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.debug_short_tinker_load_item, "method 'onClick'");
    tinkerLoadItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.debug_short_tinker_remove_item, "method 'onClick'");
    tinkerRemoveItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local so the field can be nulled right away while the activity's fields
    // are still cleared through the local.
    DebugSettingActivity target = this.target;
    // A second unbind finds target already null and throws instead of repeating the clears.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer holds any bound view; its code that reads
    // these fields after unbind sees null.
    target.mHeader = null;
    target.mSwitchEnvironmentView = null;
    target.mEnvironmentAnalysisView = null;
    target.mSwitchUploadView = null;
    target.mWebTestView = null;
    target.mPushView = null;
    target.mRequestView = null;
    target.mUninstallView = null;
    target.mTestHttpsView = null;
    target.mShortWeexView = null;
    target.downloadFeedbackView = null;
    target.actionFeedbackView = null;
    target.actionFeedbackView2 = null;
    target.actionFeedbackView3 = null;
    target.actionFeedbackView4 = null;
    target.mInstallView = null;
    target.mAppInfoTextView = null;
    target.debugSwitchAbtestItem = null;
    target.mActivityCoverageView = null;
    target.debugDeviceId = null;
    target.debugAppdnsResult = null;

    // Each anonymous listener captures target, so removing it breaks the path from the view back
    // to the activity; the saved View is then dropped as well.
    switchEnvironmentItem.setOnClickListener(null);
    switchEnvironmentItem = null;
    environmentAnalysisItem.setOnClickListener(null);
    environmentAnalysisItem = null;
    switchUploadItem.setOnClickListener(null);
    switchUploadItem = null;
    webTestItem.setOnClickListener(null);
    webTestItem = null;
    pushItem.setOnClickListener(null);
    pushItem = null;
    requestItem.setOnClickListener(null);
    requestItem = null;
    uninstallItem.setOnClickListener(null);
    uninstallItem = null;
    testHttpsItem.setOnClickListener(null);
    testHttpsItem = null;
    shortWeexItem.setOnClickListener(null);
    shortWeexItem = null;
    downloadFeedbackItem.setOnClickListener(null);
    downloadFeedbackItem = null;
    actionFeedbackItem.setOnClickListener(null);
    actionFeedbackItem = null;
    actionFeedbackItem2.setOnClickListener(null);
    actionFeedbackItem2 = null;
    actionFeedbackItem3.setOnClickListener(null);
    actionFeedbackItem3 = null;
    actionFeedbackItem4.setOnClickListener(null);
    actionFeedbackItem4 = null;
    installItem.setOnClickListener(null);
    installItem = null;
    switchAbtestItem.setOnClickListener(null);
    switchAbtestItem = null;
    activityCoverageView.setOnClickListener(null);
    activityCoverageView = null;
    switchMainVoiceItem.setOnClickListener(null);
    switchMainVoiceItem = null;
    tinkerLoadItem.setOnClickListener(null);
    tinkerLoadItem = null;
    tinkerRemoveItem.setOnClickListener(null);
    tinkerRemoveItem = null;
  }
}
