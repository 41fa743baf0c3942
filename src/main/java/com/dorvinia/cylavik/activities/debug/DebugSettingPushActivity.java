/*
 * Shows a list of push-channel options and, when one is tapped, saves that option's fixed numeric
 * code through AppSettings.setPushType and closes the page. Each of the six views in
 * activity_push_setting is tied to its own code, and leaving the page by any route ends with the
 * debug_setting_push_type_tips toast.
 */
package com.dorvinia.cylavik.activities.debug;

import android.os.Bundle;
import android.view.View;

import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import app.prefs.AppSettings;

/**
 * 选择推送通道的页面
 */
public class DebugSettingPushActivity extends BaseActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_push_setting);
    findViewById(R.id.tv_getui).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Each code is written as soon as its view is tapped, and finishing right after means only
        // one choice is made per visit to the page.
        AppSettings.setPushType(35);
        DebugSettingPushActivity.this.finish();
      }
    });

    findViewById(R.id.tv_Oppo).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AppSettings.setPushType(33);
        DebugSettingPushActivity.this.finish();
      }
    });

    findViewById(R.id.tv_Vivo).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AppSettings.setPushType(34);
        DebugSettingPushActivity.this.finish();
      }
    });

    findViewById(R.id.tv_HuaWei).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AppSettings.setPushType(31);
        DebugSettingPushActivity.this.finish();
      }
    });

    findViewById(R.id.tv_XiaoMi).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AppSettings.setPushType(30);
        DebugSettingPushActivity.this.finish();
      }
    });

    findViewById(R.id.tv_MeiZu).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AppSettings.setPushType(32);
        DebugSettingPushActivity.this.finish();
      }
    });
  }

  /**
   * The toast is shown from onDestroy rather than from the click handlers, so it also appears when
   * the page is left with back and no channel was chosen.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    ToastUtils.show(this, R.string.debug_setting_push_type_tips);
  }
}
