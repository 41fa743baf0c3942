/*
 * Debug settings screen whose switches and list dialogs read and flip process-wide flags, stored
 * preferences and service settings, then restyle themselves from the value read back. onCreate
 * binds the views with ButterKnife and wires the header, the JS-URL check switch and the app-DNS
 * picker once. onResume calls refreshSwitches, which rebuilds every other SettingsButton and
 * re-reads its state, so changes made in dialogs or other screens show when the user returns. The
 * hooker switch depends on the jacoco and activity-coverage buttons already existing, so those are
 * built first. Static helpers run the FPS overlay and copy asset plugins into app storage without
 * needing an instance.
 */
package com.dorvinia.cylavik.activities.debug;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zalnera.base.resx.PPResxManager;
import com.zalnera.itnet.BuildPlatform;
import com.wbtech.ums.common.Persistent;
import com.dorvinia.cylavik.R;
import com.zentezo.hy.basic.bean.action.Action;
import com.dorvinia.cylavik.common.base.models.prefs.CommonPreferences;
import com.dorvinia.cylavik.common.base.router.module.AppRouter;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialog;
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialogHelper;
import com.zentezo.hy.basic.ui.widget.Header;
import com.dorvinia.cylavik.common.base.views.widget.MyGeneralItemView;
import com.zentezo.hy.basic.ui.widget.SettingsButton;
import com.dorvinia.cylavik.common.offlinepackage.OffLinePackageManager;
import com.dorvinia.cylavik.commonbusiness.base.utils.EnvironmentSwitchHelper;
import com.dorvinia.cylavik.hooker.HookerManager;
import com.dorvinia.cylavik.hooker.activity.ActivityRecorder;
import com.dorvinia.cylavik.hooker.coverage.CoverageConfig;
import com.dorvinia.cylavik.peltevo.patch.PatchManager;
import com.dorvinia.cylavik.itnet.model.NetTypeConf;
import com.dorvinia.cylavik.itnet.remote.ITNetSvcProxy;
import com.dorvinia.cylavik.page.json.model.element.ActionEngine;
import app.common.AppContextHolder;
import app.common.IntentBuilder;
import app.common.Logger2;
import com.dorvinia.cylavik.sdk.platformtools.PlatformInfo;
import com.dorvinia.cylavik.sdk.platformtools.config.AppConfig;
import com.dorvinia.cylavik.sdk.platformtools.fps.FpsMonitor;
import com.dorvinia.cylavik.sdk.platformtools.fps.FpsStat;
import com.dorvinia.cylavik.sdk.platformtools.fps.Seat;
import com.dorvinia.cylavik.util.AppSettings;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class DebugSettingActivity extends BaseActivity {

  /**
   * Static, so it outlives this activity; non-null means the FPS overlay is running, and the FPS
   * switch shows its state from that alone.
   */
  public static FpsStat fpsStat;

  @BindView(R.id.debug_push_item)
  MyGeneralItemView mPushView;


  @BindView(R.id.debug_setting_header)
  Header mHeader;

  @BindView(R.id.debug_switch_environment_item)
  MyGeneralItemView mSwitchEnvironmentView;

  @BindView(R.id.debug_switch_upload_environment_item)
  MyGeneralItemView mSwitchUploadView;


  @BindView(R.id.debug_environment_analysis_item)
  MyGeneralItemView mEnvironmentAnalysisView;

  @BindView(R.id.debug_short_download_feedback_item)
  MyGeneralItemView downloadFeedbackView;
  @BindView(R.id.debug_short_action_feedback_item)
  MyGeneralItemView actionFeedbackView;
  @BindView(R.id.debug_short_action_feedback_item2)
  MyGeneralItemView actionFeedbackView2;
  @BindView(R.id.debug_short_action_feedback_item3)
  MyGeneralItemView actionFeedbackView3;
  @BindView(R.id.debug_short_action_feedback_item4)
  MyGeneralItemView actionFeedbackView4;

  @BindView(R.id.debuug_appdns_tv)
  TextView debugAppdnsResult;

  @BindView(R.id.debuug_device_id)
  TextView debugDeviceId;

  @BindView(R.id.debug_switch_abtest_item)
  MyGeneralItemView debugSwitchAbtestItem;

  @BindView(R.id.debug_short_weex_item)
  MyGeneralItemView mShortWeexView;

  @BindView(R.id.debug_app_info)
  TextView mAppInfoTextView;

  @BindView(R.id.debug_plugin_install_item)
  MyGeneralItemView mInstallView;

  @BindView(R.id.debug_plugin_uninstall_item)
  MyGeneralItemView mUninstallView;

  @BindView(R.id.debug_plugin_request_item)
  MyGeneralItemView mRequestView;

  @BindView(R.id.debug_test_https_item)
  MyGeneralItemView mTestHttpsView;

  @BindView(R.id.debug_web_item)
  MyGeneralItemView mWebTestView;

  TextView buildVersionView;

  /**
   * These buttons are recreated by their init methods on every resume, so each click listener
   * refers to the instance made in the latest refresh.
   */
  SettingsButton idAuthButton;
  SettingsButton jsBridgeButton;
  SettingsButton appDnsButton;
  SettingsButton fpsButton;
  SettingsButton abtestButton;
  SettingsButton rocketButton;
  SettingsButton hookerButton;
  SettingsButton jacocoButton;
  SettingsButton activityCoverageButton;
  SettingsButton spareButton;
  SettingsButton cobubPolicyButton;
  SettingsButton voiceModeButton;
  @BindView(R.id.debug_activity_coverage_view)
  TextView mActivityCoverageView;
  /**
   * AppSettings key that persists AppConfig.checkJsUrl across launches.
   */
  private final String checkJsUrlKey = "CHECK_JS_URL";

  /**
   * Holds the dialog built in showMutilAlertDialog so its OK and Cancel handlers can dismiss it;
   * each subscription replaces it.
   */
  private AlertDialog debugDialog;

  /**
   * Streams an asset into a private file in the app files directory, overwriting any file of that
   * name. Errors are printed and swallowed, so the caller gets no sign of failure. The output name
   * goes to openFileOutput, which takes a plain file name without path separators.
   */
  public static void copyAssetsFileToAppFiles(String strsAssestFilePath, String strOutFileName) {

    InputStream is = null;
    FileOutputStream fos = null;
    try {
      is = AppContextHolder.getContext().getAssets().open(strsAssestFilePath);
      fos = AppContextHolder.getContext().openFileOutput(strOutFileName, Context.MODE_PRIVATE);
      int byteCount = 0;
      byte[] buffer = new byte[1024];
      // Copies in 1024-byte chunks until read returns -1; a 2500-byte asset is written as 1024 +
      // 1024 + 452 bytes.
      while ((byteCount = is.read(buffer)) != -1) {
        fos.write(buffer, 0, byteCount);
      }
      fos.flush();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      try {
        is.close();
        fos.close();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Butter Knife routes every listed id to this method, and the switch picks the action by view
   * id; ids without a matching case reach default and do nothing.
   */
  @OnClick({2131362258, 2131362238, 2131362264, 2131362255, 2131362244, 2131362267, 2131362263, 2131362242,
      2131362243, 2131362241, 2131362233, 2131362266, 2131362253, 2131362250, 2131362246, 2131362247, 2131362248,
      2131362249, 2131362251, 2131362252})
  void onClick(View v) {
    switch (v.getId()) {
      case R.id.debug_environment_analysis_item:
        // Hands a fixed web page to whatever app handles ACTION_VIEW, normally a browser.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse("http://devops.example/dns/");
        intent.setData(content_url);
        startActivity(intent);
        break;
      case R.id.debug_push_item:
        startActivity(new Intent(this, DebugSettingPushActivity.class));
        break;
      case R.id.debug_switch_environment_item:
        EnvironmentSwitchHelper.showSwitchDialog(this);
        break;
      case R.id.debug_switch_abtest_item:
        showABTestList(this);
        break;
      case R.id.debug_switch_upload_environment_item:
        showUploadServerList(this);
        break;
      case R.id.debug_activity_coverage_view: {
        // Confirming clears the recorded activity list and closes this screen; cancelling does
        // nothing.
        CommonDialog commonDialog = CommonDialog.createConfirmDialog(
            this,
            "清除覆盖率数据",
            "是否清除onStartedActivities.txt",
            "取消"
            , null
            , "确定",
            new Runnable() {
              @Override
              public void run() {
                ActivityRecorder.clearRecords();
                finish();
              }
            });
        new CommonDialogHelper(this, commonDialog).show();
        break;
      }
      case R.id.debug_short_tinker_load_item:
        // Confirming loads a patch from a fixed file name under external storage.
        CommonDialog debugTinkerDialog = CommonDialog.createConfirmDialog(
            this, "Tinker本地测试", "确保差分包在/sdcard/183/PPLive目录下面", "取消"
            , null
            , "确定",
            new Runnable() {
              @Override
              public void run() {
                String patchPath =
                    Environment.getExternalStorageDirectory().getPath()
                        + "/183/ZalneRa/patch_signed_7zip.apk";
                File file = new File(patchPath);
                // When the patch file is absent the user gets a long toast and PatchManager is
                // never called.
                if (!file.exists()) {
                  Toast.makeText(
                      DebugSettingActivity.this, "差分包不存在!", Toast.LENGTH_LONG)
                      .show();
                  return;
                }
                PatchManager.getInstance().loadPatch(patchPath);
              }
            });
        new CommonDialogHelper(this, debugTinkerDialog).show();
        break;
      case R.id.debug_web_item:
        startActivity(WebTestActivity.intentFor(this));
        break;
      default:
        break;
    }
  }

  private void setActivityCoverageText() {
    String activityCoverageText = ActivityRecorder.getCoverageText(this);
    mActivityCoverageView.setText(activityCoverageText);
  }
  /**
   * The switch shows on when Persistent.c returns 1. A click writes 0 if the switch was on and 1
   * if it was off, then styles the switch from a fresh Persistent.c read.
   */
  private void initCobubPolicySwitch() {
    cobubPolicyButton = SettingsButton.
        create(this, R.id.debug_switch_cobub_policy, SettingsButton.SettingsBtnType.NORMAL_SWITCH);
    cobubPolicyButton.setButtonTitle(R.string.debug_setting_open_cobub_policy);
    boolean isZip = Persistent.c(this) == 1;
    cobubPolicyButton.setSwitchStyles(isZip);
    cobubPolicyButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        boolean flag = cobubPolicyButton.isSwitchOn();
        if (flag) {
          Persistent.a(DebugSettingActivity.this, 0);
        } else {
          Persistent.a(DebugSettingActivity.this, 1);
        }
        cobubPolicyButton.setSwitchStyles(Persistent.c(DebugSettingActivity.this) == 1);
      }
    });
  }

    /**
     * Runs once from onCreate, unlike the refreshSwitches setup that repeats on each resume.
     */
    private void initView() {
    mHeader.setLeftButtonOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    jsBridgeButton = SettingsButton
        .create(this, R.id.debug_js_bridge_item, SettingsButton.SettingsBtnType.NORMAL_SWITCH);
    jsBridgeButton.setButtonTitle(R.string.debug_setting_js_bridge);
    // Loads the stored flag into the shared AppConfig field, defaulting to false, so the field
    // matches storage before anything reads it here.
    AppConfig.checkJsUrl = AppSettings
        .getBoolean(checkJsUrlKey, false);
    // The switch is inverted against the flag: it shows on while JS URL checking is off.
    jsBridgeButton.setSwitchStyles(!AppConfig.checkJsUrl);
    jsBridgeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Flips the flag and sets the opposite switch style; e.g. stored false shows the switch
        // on, and a click sets the flag true, turns the switch off and saves true.
        if (AppConfig.checkJsUrl) {
          jsBridgeButton.setSwitchStyles(true);
          AppConfig.checkJsUrl = false;
          ToastUtils.showToast(DebugSettingActivity.this, "js uncheck");
        } else {
          jsBridgeButton.setSwitchStyles(false);
          AppConfig.checkJsUrl = true;
          ToastUtils.showToast(DebugSettingActivity.this, "js check");
        }
        AppSettings.putBoolean(checkJsUrlKey, AppConfig.checkJsUrl);
      }
    });

    appDnsButton = SettingsButton
        .create(this, R.id.debug_close_app_dns_item, SettingsButton.SettingsBtnType.NORMAL_SWITCH);
    appDnsButton.setButtonTitle(R.string.debug_setting_open_app_dns);
    appDnsButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The three check boxes start from a new NetTypeConf instance, not from the saved config,
        // in the order tcp, http, httpBak.
        final NetTypeConf netTypeConf = new NetTypeConf();
        final boolean[] routers = new boolean[]{
            netTypeConf.tcpRouter,
            netTypeConf.httpRouter,
            netTypeConf.httpBakRouter};

        // The dialog writes the user's ticks straight into the routers array, so after OK it holds
        // the choices.
        showMutilAlertDialog(v, routers).subscribe(new Consumer<Boolean>() {
          @Override
          public void accept(Boolean isChoiced) throws Exception {
            if (isChoiced) {
              netTypeConf.tcpRouter = routers[0];
              netTypeConf.httpRouter = routers[1];
              netTypeConf.httpBakRouter = routers[2];
              // Only on OK: the three flags are copied back, serialized by Gson and stored; Cancel
              // emits false and nothing is written.
              final String enableNetTypes = new Gson().toJson(netTypeConf);
              Logger2.debug("enableNetTypes = %s", enableNetTypes);
              AppConfig.setEnableNetTypes(enableNetTypes);
              // Runs after storing the new types, so the proxy cache is cleared only once the new
              // config is in place; the toast then reads the value back from AppConfig.
              ITNetSvcProxy.INSTANCE.cleanProxyCache();
              ToastUtils.showToast(DebugSettingActivity.this,
                  String.format("切换成功，配置为：\n%s", AppConfig.getEnableNetTypes()));
            }
          }
        });
      }
    });
  }

  public static Intent intentFor(Context context) {
    return new IntentBuilder(context, DebugSettingActivity.class).build();
  }


  /**
   * Shows the current server environment on the row; the null check covers a missing view in the
   * layout.
   */
  private void updateEnvironmentView() {
    if (mSwitchEnvironmentView == null) {
      return;
    }

    String env = BuildPlatform.Environment.getDebugServerEnv();
    // A value containing a colon, such as a host:port pair, is shown verbatim instead of being
    // mapped to a label.
    if (env.contains(":")) {
      mSwitchEnvironmentView.setRightText(env, R.dimen.general_font_size_14,
          R.color.color_fe5353);
    } else {
      // The three known environment names map to labels; any other string shows the unknown label.
      switch (env) {
        case "towerEnv":
          mSwitchEnvironmentView.setRightText("灯塔环境", R.dimen.general_font_size_14,
              R.color.color_fe5353);
          break;
        case "preEnv":
          mSwitchEnvironmentView.setRightText("预发环境", R.dimen.general_font_size_14,
              R.color.color_fe5353);
          break;
        case "productEnv":
          mSwitchEnvironmentView.setRightText("线上环境", R.dimen.general_font_size_14,
              R.color.color_fe5353);
          break;
        default:
          mSwitchEnvironmentView.setRightText("未知", R.dimen.general_font_size_14,
              R.color.color_fe5353);
          break;
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_debug_setting, false);
    // Must run before refreshSwitches or any bound field is used, since those fields stay null
    // until bound.
    ButterKnife.bind(this);
    buildVersionView = findViewById(R.id.tv_build);
    buildVersionView.setText("Build:  " + PlatformInfo.getBuildInfo(this));
    initView();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Re-reading every switch on each resume picks up changes made while away, for example in the
    // push settings screen or by the environment dialog.
    refreshSwitches();
  }

  /**
   * Picks the A or B test group: position 0 stores group 0, position 1 stores group 1, then the
   * row label is refreshed.
   */
  public void showABTestList(BaseActivity context) {
    CommonDialog dialog = CommonDialog.createListDialog(context, "选择ABTest用户",
        new String[]{context.getResources().getString(R.string.a_test),
            context.getResources().getString(R.string.b_test)},
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            switch (which) {
              case 0:
                com.dorvinia.cylavik.AppComponent.abTestGroup = 0;
                break;
              case 1:
                com.dorvinia.cylavik.AppComponent.abTestGroup = 1;
              default:
                break;
            }
            updateAbtestLabel();
          }
        });
    new CommonDialogHelper(context, dialog).show();
  }

  /**
   * Returns a cold Observable: the dialog is built and shown only when someone subscribes, and
   * each subscription builds a new one. OK emits true and Cancel emits false, each followed by
   * completion. The selected varargs array is both the initial check state and the output, since
   * the tick listener writes into it.
   */
  public Observable<Boolean> showMutilAlertDialog(View view, boolean... selected) {
    final String[] itemNames = {"tcpAppDns", "httpAppDns", "httpBakAppDns"};
    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(R.string.debug_setting_open_app_dns);
    return Observable.create(new ObservableOnSubscribe<Boolean>() {
      @Override
      public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {
        // Item names and the selected array are matched by index, so the array needs at least
        // three entries.
        builder.setMultiChoiceItems(itemNames, selected, new DialogInterface.OnMultiChoiceClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which, boolean isChecked) {
            //选择的时候，记录用户选择的数据。
            selected[which] = isChecked;
          }
        });
        //设置一个确定按钮
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // Dismisses via the stored field, which by then holds the dialog created a few lines
            // below in this same subscribe call.
            debugDialog.dismiss();
            emitter.onNext(true);
            emitter.onComplete();
          }
        });

        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            debugDialog.dismiss();
            emitter.onNext(false);
            emitter.onComplete();
          }
        });
        debugDialog = builder.create();
        debugDialog.show();
      }
    });
  }

  /**
   * Lets the user choose the upload target; the five list positions store the codes 7, 4, 2, 1 and
   * 0 in that order, then the row text is refreshed.
   */
  public void showUploadServerList(BaseActivity context) {
    CommonDialog dialog =
        CommonDialog.createListDialog(
            context, "选择上传平台",
            new String[]{
                context.getResources().getString(R.string.upload_service_all),
                context.getResources().getString(R.string.upload_service_all_callback),
                context.getResources().getString(R.string.upload_service_qiniu),
                context.getResources().getString(R.string.upload_service_lizhi),
                context.getResources().getString(R.string.upload_service_null)},
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                  //上传所有
                  case 0:
                    com.dorvinia.cylavik.AppComponent.uploadServiceType = 7;
                    break;
                  //全部回调
                  case 1:
                    com.dorvinia.cylavik.AppComponent.uploadServiceType = 4;
                    break;
                  //七牛云上传
                  case 2:
                    com.dorvinia.cylavik.AppComponent.uploadServiceType = 2;
                    break;
                  case 3:
                    com.dorvinia.cylavik.AppComponent.uploadServiceType = 1;
                    break;
                  case 4:
                    com.dorvinia.cylavik.AppComponent.uploadServiceType = 0;
                    break;
                  default:
                    break;
                }
                updateUploadServiceView();
              }
            });
    new CommonDialogHelper(context, dialog).show();
  }

  /**
   * Maps the stored code back to the same label strings used in the picker; a code outside 0, 1,
   * 2, 4 and 7 leaves the previous text in place.
   */
  private void updateUploadServiceView() {
    long mService = com.dorvinia.cylavik.AppComponent.uploadServiceType;
    if (mService == 0) {
      mSwitchUploadView.setRightText(getResources().getString(R.string.upload_service_null),
          R.dimen.general_font_size_14,
          R.color.color_fe5353);
    } else if (mService == 1) {
      mSwitchUploadView.setRightText(getResources().getString(R.string.upload_service_lizhi),
          R.dimen.general_font_size_14,
          R.color.color_fe5353);
    } else if (mService == 2) {
      mSwitchUploadView.setRightText(getResources().getString(R.string.upload_service_qiniu),
          R.dimen.general_font_size_14,
          R.color.color_fe5353);
    } else if (mService == 7) {
      mSwitchUploadView.setRightText(getResources().getString(R.string.upload_service_all),
          R.dimen.general_font_size_14,
          R.color.color_fe5353);
    } else if (mService == 4) {
      mSwitchUploadView.setRightText(getResources().getString(R.string.upload_service_all_callback),
          R.dimen.general_font_size_14,
          R.color.color_fe5353);
    }
  }

  /**
   * Clears both the offline package store and the resx cache directory in one click, then confirms
   * with a short toast.
   */
  private void initDeleteResxButton() {
    findViewById(R.id.debug_delete_resx_dir).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        OffLinePackageManager.INSTANCE.deleteAllOfflineRes();
        PPResxManager.INSTANCE.deleteCacheDir();
        ToastUtils.showShortToast(v.getContext(), "删除成功");
      }
    });
  }

  /**
   * Opens a fixed web page through ACTION_VIEW.
   */
  private void initFeatureButton() {
    findViewById(R.id.debug_switch_feature).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(
            "http://lrdp.example/lrdp/statics/sprint/index.html#/sprint/bindip");
        intent.setData(content_url);
        startActivity(intent);
      }
    });
  }

  /**
   * Order matters: updateHookerSwitch, reached from initHookerSwitch, touches jacocoButton and
   * activityCoverageButton, so initJacocoSwitch and initActivityCoverageSwitch must run before it
   * or the first resume would hit null fields.
   */
  private void refreshSwitches() {
    updateEnvironmentView();
    updateUploadServiceView();
    initIdAuthSwitch();
    initFpsSwitch();
    initAbtestSwitch();
    initRocketSwitch();
    initJacocoSwitch();
    initActivityCoverageSwitch();
    setActivityCoverageText();
    initHookerSwitch();
    initCobubPolicySwitch();
    initVoiceModeSwitch();
    updateDeviceId();
    initReserved();
    initFeatureButton();
    initDeleteResxButton();
  }

  private void updateDeviceId() {
    if (debugDeviceId != null) {
      // String.format turns a null device id into the text null, so the view never receives a
      // null.
      debugDeviceId.setText(String.format("%s", PlatformInfo.getDeviceId()));
    }
  }

  /**
   * The click flips the static IdAuthConfig flag in memory and restyles from it; this code writes
   * nothing to storage.
   */
  private void initIdAuthSwitch() {
    idAuthButton = SettingsButton
        .create(this, R.id.debug_close_id_auth, SettingsButton.SettingsBtnType.NORMAL_SWITCH);
    idAuthButton.setButtonTitle(R.string.debug_setting_open_id_auth);
    idAuthButton.setSwitchStyles(com.dorvinia.cylavik.activities.settings.auth.IdAuthConfig.idAuthEnabled);
    idAuthButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        com.dorvinia.cylavik.activities.settings.auth.IdAuthConfig.idAuthEnabled =
            !com.dorvinia.cylavik.activities.settings.auth.IdAuthConfig.idAuthEnabled;
        idAuthButton.setSwitchStyles(com.dorvinia.cylavik.activities.settings.auth.IdAuthConfig.idAuthEnabled);
      }
    });
  }

  /**
   * Flips the global A/B flag; updateAbtestSwitch then shows or hides the group picker row to
   * match.
   */
  private void initAbtestSwitch() {
    abtestButton = SettingsButton
        .create(this, R.id.debug_switch_abtest, SettingsButton.SettingsBtnType.NORMAL_SWITCH);
    abtestButton.setButtonTitle(R.string.debug_setting_open_abtest);
    updateAbtestSwitch();
    abtestButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        com.dorvinia.cylavik.AppComponent.abTestEnabled = !com.dorvinia.cylavik.AppComponent.abTestEnabled;
        updateAbtestSwitch();
      }
    });
  }

  private void initActivityCoverageSwitch() {
    activityCoverageButton = SettingsButton
        .create(this, R.id.debug_switch_activity_coverage,
            SettingsButton.SettingsBtnType.
                NORMAL_SWITCH);
    activityCoverageButton.setButtonTitle(R.string.debug_setting_open_activity_coverage);
    updateActivityCoverageSwitch();
    activityCoverageButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The new value is the inverse of the switch's current look, and
        // updateActivityCoverageSwitch restyles from what CoverageConfig reports afterwards.
        if (activityCoverageButton.isSwitchOn()) {
          CoverageConfig.setActivityCoverageEnabled(false);
        } else {
          CoverageConfig.setActivityCoverageEnabled(true);
        }

        updateActivityCoverageSwitch();
      }
    });
  }

  /**
   * When coverage is enabled the text view is shown and its text reloaded from ActivityRecorder;
   * otherwise the view is hidden.
   */
  private void updateActivityCoverageSwitch() {
    activityCoverageButton.setSwitchStyles(CoverageConfig.isActivityCoverageEnabled());
    if (CoverageConfig.isActivityCoverageEnabled()) {
      mActivityCoverageView.setVisibility(View.VISIBLE);
      setActivityCoverageText();
    } else {
      mActivityCoverageView.setVisibility(View.GONE);
    }
  }
  private void initReserved() {
  }

  /**
   * Copies assets/external/<pluginPath> to <filesDir>/<pluginPath> and returns that absolute path;
   * e.g. "a.apk" reads asset "external/a.apk". The path is returned even if the copy failed,
   * because copy errors are swallowed.
   */
  public static String simulateInstallExternalPlugin(String pluginPath) {
    Logger2.info(
        "InstallExternalPlugin " + pluginPath
    );
    String assestsPluginPath = "external" + File.separator + pluginPath;
    String localPluginPath =
        AppContextHolder.getContext().getFilesDir().getAbsolutePath()
            + File.separator + pluginPath;
    File tempPlugin = new File(localPluginPath);

    DebugSettingActivity.copyAssetsFileToAppFiles(
        assestsPluginPath, pluginPath
    );
    return localPluginPath;
  }

  /**
   * Reuses an existing FpsStat or creates one, starts it, then shows the overlay with it as
   * listener; the context is cast to Application, so AppContextHolder must hold the application.
   */
  public static void startFPSStat() {
    if (fpsStat == null) {

      fpsStat = new FpsStat();
    }
    fpsStat.start();
    FpsMonitor.prepare((Application) AppContextHolder.getContext())
        .position(Seat.TOP_LEFT)//视图位置
        .interval(250)//刷新间隔，单位: ms
        .color(0xffffffff)//视图文字颜色
        .textSize(14f)//视图文字大小，单位: sp
        .listener(fpsStat)//设置监听
        .show();//启动悬浮窗视图
  }

  /**
   * Clearing fpsStat is what the FPS switch reads as off. If stop throws, the field stays set and
   * the overlay is not hidden.
   */
  public static void stopFPSStat() {
    if (fpsStat != null) {
      try {
        fpsStat.stop();
        fpsStat = null;
        FpsMonitor.hide();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  private void initFpsSwitch() {
    fpsButton = SettingsButton
        .create(this, R.id.debug_switch_fps, SettingsButton.SettingsBtnType.NORMAL_SWITCH);
    fpsButton.setButtonTitle(R.string.debug_setting_open_fps);
    // Derived from the static field, so the switch stays correct after the activity is recreated
    // while the overlay runs.
    fpsButton.setSwitchStyles(fpsStat != null);
    fpsButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (fpsStat == null) {
          startFPSStat();
        } else {
          stopFPSStat();
        }
        fpsButton.setSwitchStyles(fpsStat != null);
      }
    });
  }

  /**
   * Turning the hooker off also turns jacoco and activity coverage off. HookerManager.init runs
   * after either change, and the update then shows or hides the dependent switches.
   */
  private void initHookerSwitch() {
    hookerButton = SettingsButton
        .create(this, R.id.debug_switch_hooker, SettingsButton.SettingsBtnType.NORMAL_SWITCH);
    hookerButton.setButtonTitle(R.string.debug_setting_open_hooker);

    updateHookerSwitch();
    hookerButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (hookerButton.isSwitchOn()) {
          HookerManager.setEnabled(false);
          CoverageConfig.setJacocoEnabled(false);
          CoverageConfig.setActivityCoverageEnabled(false);
        } else {
          HookerManager.setEnabled(true);
        }
        HookerManager.init(AppContextHolder.getApplication());
        updateHookerSwitch();
      }
    });
  }

  /**
   * When enabled, the jacoco and coverage buttons are rebuilt so they re-read their state; when
   * disabled, both buttons and the coverage text are hidden.
   */
  private void updateHookerSwitch() {
    hookerButton.setSwitchStyles(HookerManager.isEnabled());
    if (HookerManager.isEnabled()) {
      jacocoButton.setVisibility(View.VISIBLE);
      initJacocoSwitch();
      activityCoverageButton.setVisibility(View.VISIBLE);
      initActivityCoverageSwitch();
    } else {
      jacocoButton.setVisibility(View.GONE);
      activityCoverageButton.setVisibility(View.GONE);
      mActivityCoverageView.setVisibility(View.GONE);
    }
  }

  private void initJacocoSwitch() {
    jacocoButton = SettingsButton
        .create(this, R.id.debug_switch_jacoco, SettingsButton.SettingsBtnType.NORMAL_SWITCH);
    jacocoButton.setButtonTitle(R.string.debug_setting_open_jacoco);

    jacocoButton.setSwitchStyles(CoverageConfig.isJacocoEnabled());
    jacocoButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Same pattern as the other switches: invert the current look, store it, then restyle from
        // the stored value.
        if (jacocoButton.isSwitchOn()) {
          CoverageConfig.setJacocoEnabled(false);
        } else {
          CoverageConfig.setJacocoEnabled(true);
        }
        jacocoButton.setSwitchStyles(CoverageConfig.isJacocoEnabled());
      }
    });
  }

  /**
   * Toggles the live module's SVGA flag via AppRouter.liveModuleService and restyles from
   * isOpenSvgaOpt.
   */
  private void initRocketSwitch() {
    rocketButton = SettingsButton
        .create(this, R.id.debug_live_rocket, SettingsButton.SettingsBtnType.NORMAL_SWITCH);
    rocketButton.setButtonTitle(R.string.debug_setting_rocket);

    updateRocketSwitch();
    rocketButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (rocketButton.isSwitchOn()) {
          AppRouter.liveModuleService.setOpenSvgaOpt(false);
        } else {
          AppRouter.liveModuleService.setOpenSvgaOpt(true);
        }

        updateRocketSwitch();
      }
    });
  }

  private void updateRocketSwitch() {
    rocketButton.setSwitchStyles(AppRouter.liveModuleService.isOpenSvgaOpt());
  }

  private void initVoiceModeSwitch() {
    voiceModeButton = SettingsButton
        .create(this, R.id.debug_switch_voice_mode, SettingsButton.SettingsBtnType.NORMAL_SWITCH);
    voiceModeButton.setButtonTitle(R.string.debug_setting_open_voice_mode);
    voiceModeButton.setSwitchStyles(CommonPreferences.isVoiceModeEnabled());
    voiceModeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Stores the inverse of the current look, restyles from the stored value and tells the
        // user a restart is needed for it to apply.
        CommonPreferences.setVoiceModeEnabled(!voiceModeButton.isSwitchOn());
        voiceModeButton.setSwitchStyles(CommonPreferences.isVoiceModeEnabled());
        ToastUtils.showToast(DebugSettingActivity.this, "切换成功，请重启app");
      }
    });
  }

  /**
   * The group picker row is visible only while A/B testing is on, and its label is refreshed each
   * time it is shown.
   */
  private void updateAbtestSwitch() {
    abtestButton.setSwitchStyles(com.dorvinia.cylavik.AppComponent.abTestEnabled);
    if (com.dorvinia.cylavik.AppComponent.abTestEnabled) {
      debugSwitchAbtestItem.setVisibility(View.VISIBLE);
      updateAbtestLabel();
    } else {
      debugSwitchAbtestItem.setVisibility(View.GONE);
    }
  }

  /**
   * Builds an action JSON with a fixed type and empty content and contact, with cid and proid
   * inserted as bare numbers; e.g. cid 3 and proid 7 give "cid":3,"proid":7.
   */
  private void openFeedbackAction(int cid, int proid) {
    String feedbackJson = "{\"type\":41,\"extraData\":{\"content\":\"\","
        + "\"contact\":\"\","
        + "\"cid\":" + cid + ","
        + "\"proid\":" + proid + "}}";
    // If parsing throws, the exception is printed and action stays null, and that null is still
    // handed to ActionEngine.
    Action action = null;
    try {
      action = Action.parseJson(new JSONObject(feedbackJson), "");
    } catch (JSONException e) {
      e.printStackTrace();
    }
    ActionEngine.getInstance().action(action, DebugSettingActivity.this);
  }

  /**
   * Group 0 shows the A label; any other group value shows the B label.
   */
  private void updateAbtestLabel() {
    String label;
    if (com.dorvinia.cylavik.AppComponent.abTestGroup == 0) {
      label = getResources().getString(R.string.a_test);
    } else {
      label = getResources().getString(R.string.b_test);
    }
    debugSwitchAbtestItem
        .setRightText(label, R.dimen.general_font_size_14, R.color.color_fe5353);
  }
}
