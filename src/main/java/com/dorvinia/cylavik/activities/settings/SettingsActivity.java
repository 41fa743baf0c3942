/*
 * Settings screen that binds a column of SettingsButton rows to their actions, reflects the login
 * state, shows the cache size, and runs logout and app exit. onCreate builds the views, wires the
 * listeners, applies the login state and subscribes to two notification keys; onDestroy undoes
 * those subscriptions and drops the handler. Logout goes from the confirm dialog to logout(),
 * which queues a scene with the service, and then to end() for op 12387, which clears the session
 * and navigates away. The cache size is computed on a worker thread and handed back to the UI
 * through the handler field, which onDestroy sets to null.
 */
package com.dorvinia.cylavik.activities.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import com.zentezo.heiye.mine.ui.activity.UserVipPrivilegeSwitchActivity;
import com.zalnera.common.manager.follow.FollowListManager;
import com.zalnera.common.utils.LogoutStats;
import com.wbtech.ums.UmsAgent;
import com.dorvinia.cylavik.AppComponent;
import app.core.AppCore;
import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.activities.ActivityExitHelper;
import com.dorvinia.cylavik.activities.QRCodeActivity;
import com.dorvinia.cylavik.activities.settings.notice.MessageNoticeSettingActivity;
import com.dorvinia.cylavik.boot.BootHelper;
import com.dorvinia.cylavik.common.base.router.AppRouter;
import com.zentezo.hy.basic.utils.UpdateVersionUtil;
import com.zentezo.hy.basic.temp.login.ui.activity.NeedLoginOrRegisterActivity;
import com.zentezo.hy.basic.ui.widget.Header;
import com.zentezo.hy.basic.ui.widget.SettingsButton;
import com.dorvinia.cylavik.common.managers.ActivityStackManager;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.dorvinia.cylavik.commonbusiness.login.views.activitys.AccountSecurityListActivity;
import com.dorvinia.cylavik.commonbusiness.user.login.navigation.LoginNavigator;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import app.netbase.NetScene;
import com.dorvinia.cylavik.network.checker.PromptDiagnosisActivity;
import com.dorvinia.cylavik.scene.user.LogoutScene;
import app.common.AppContextHolder;
import com.dorvinia.cylavik.sdk.platformtools.ColorUtils;
import com.dorvinia.cylavik.sdk.platformtools.FileUtils;
import app.common.IntentBuilder;
import common.StringUtils;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.push.PushHelper;
import youth.mode.entry.OptimizeHelper;

/** 设置 界面 */
public class SettingsActivity extends NeedLoginOrRegisterActivity implements NotificationObserver, ITNetSceneEnd {

  /**
   * Message codes for the handler: the cache-size result carries its formatted text in msg.obj,
   * while the clear-done message carries nothing and resets the label itself.
   */
  private static final int MSG_CLEAR_CACHE_DONE = 10;
  private static final int MSG_CACHE_SIZE = 20;
  /**
   * Public preference keys; NETWORK_SWITCH backs the network flow alert switch and is always read
   * with a default of false, so an unset key shows as off.
   */
  public static final String LOCKSCREEN_SWITCH = "lockscreen_switch";
  public static final String HEADSET_WIRE_SWITCH = "headset_wire_switch";
  public static final String NETWORK_SWITCH = "network_switch";

  private Header header;

  private SettingsButton messageNoticeButton;
  private SettingsButton bindPhoneButton;
  private SettingsButton teenagerModeButton;
  private SettingsButton blackListButton;
  private SettingsButton feedbackButton;
  private SettingsButton checkVersionButton;
  private SettingsButton aboutButton;
  private SettingsButton clearCacheButton;
  private SettingsButton demotionButton;
  private SettingsButton networkSwitchButton;
  private SettingsButton follow_has_othersButton;
  private View loginSection;
  private Button loginButton;
  private View logoutView;
  private Button exitButton;
  private SettingsButton qrCodeScanButton;
  private static final String VERSION_HELP_URL = "https://short.app.example/qa/android/ver_4.html";

  private UpdateVersionUtil updateVersionUtil;
  private SettingsButton netCheckButton;

  /**
   * Gates both creating the privilege entry in initViews and attaching its listener in
   * setListeners; privacyPrivilegeButton stays null whenever this is false, so the two checks must
   * keep agreeing.
   */
  private boolean privacyPrivilegeEnabled;

  private SettingsButton privacyPrivilegeButton;

  /**
   * Builds the launch intent through IntentBuilder with only the target class and no extras.
   */
  public static Intent intentFor(Context context) {
    return new IntentBuilder(context, SettingsActivity.class).build();
  }

  @Override
  public void end(int errType, int errCode, String errMsg, final NetScene scene) {
    dismissProgressDialog();
    SessionDBHelper helper=AppCore.getAccountStorage().getSessionDbHelper();
    if (scene.getOp() == 12387&&helper.isLoggedIn()){
      PushHelper.getInstance().stop();
      if (helper.isLoggedIn()) {
        AppComponent.clearSession();
      }
      toastError(getString(R.string.settings_logout_success_title));

      AppRouter.userRouter.logoutListener.onUserLogout();
      LoginNavigator.navigateAfterLogout(ActivityStackManager.getInstance().getTopActivity());
    }
  }

  @Override
  public void finish() {
    super.finish();
    overridePendingTransition(R.anim.no_anim, R.anim.exit_lefttoright);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == 4098
          || requestCode == 4097) {
        finish();
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentViewWithLayoutId(R.layout.activity_settings, false);
    initViews();
    setListeners();
    refreshLoginState();
    AppCore.getConnectionSettings().addObserver("notifiLogOutOk", this);
    AppCore.getConnectionSettings().addObserver("newAppVersionChanged", this);
  }
  @Override
  public void onDestroy() {
    AppCore.getConnectionSettings().removeObserver("notifiLogOutOk", this);
    AppCore.getConnectionSettings().removeObserver("newAppVersionChanged", this);
    if (updateVersionUtil != null) {
      AppCore.getService().removeListener(10, updateVersionUtil);
    }

    if (handler != null) {
      handler.removeMessages(MSG_CACHE_SIZE);
      handler.removeMessages(MSG_CLEAR_CACHE_DONE);
      handler = null;
    }

    super.onDestroy();
  }

  @Override
  public void onNotify(String key, Object value) {
    if ("notifiLogOutOk".equals(key)) {// 退出登录之后关闭当前页面
      if (!isFinishing()) {
        finish();
      }
    } else if ("newAppVersionChanged".equals(key)) {
      if (checkVersionButton != null) {
        int version=AppComponent.getConfig().get(26, Integer.valueOf(0)).intValue();
        checkVersionButton.setNewBadgeVisivility(version==17||
            version==16);
      }
    }
  }

  @Override
  public void onRestart() {
    refreshLoginState();
    super.onRestart();
  }

  @Override
  public void onStart() {
    super.onStart();
    AppCore.getService().addListener(12387, this);
  }

  public void onStop() {
    super.onStop();
    AppCore.getService().removeListener(12387, this);
  }

  private void initViews() {
    // The header id comes from a different module's R class than the other views.
    header = findViewById(com.zentezo.heiye.R.id.header);
    messageNoticeButton = SettingsButton.create(this, R.id.settings_message_notice, SettingsButton.SettingsBtnType.NORMAL_TEXT);
    messageNoticeButton.setRightIcon(R.string.ic_right_arrows, 18, R.color.black_20);
    messageNoticeButton.setButtonTitle(R.string.settings_message_notice);
    bindPhoneButton = SettingsButton.create(this, R.id.settings_bind_phone, SettingsButton.SettingsBtnType.NORMAL_TEXT);
    bindPhoneButton.setButtonTitle(R.string.settings_bind_phone);

    teenagerModeButton = SettingsButton.create(this, R.id.setting_teenager, SettingsButton.SettingsBtnType.NORMAL_TEXT);
    teenagerModeButton.setButtonTitle(R.string.settings_teenager_mode);

    blackListButton = SettingsButton.create(this, R.id.setting_black_list, SettingsButton.SettingsBtnType.NORMAL_TEXT);
    blackListButton.setRightIcon(R.string.ic_right_arrows, 18, R.color.black_20);
    blackListButton.setButtonTitle(R.string.settings_black_list);

    feedbackButton = SettingsButton.create(this, R.id.settings_feedback, SettingsButton.SettingsBtnType.NORMAL);
    checkVersionButton = SettingsButton.create(this, R.id.settings_check_version, SettingsButton.SettingsBtnType.NORMAL_NEW);
    aboutButton = SettingsButton.create(this, R.id.settings_about, SettingsButton.SettingsBtnType.NORMAL);

    demotionButton = SettingsButton.create(this, R.id.settings_demotion_btn, SettingsButton.SettingsBtnType.NORMAL_SWITCH);
    // The demotion switch is forced visible only on low versions; otherwise it keeps whatever
    // visibility the layout gives it.
    if (AppRouter.provider.optimization.isLowVersion()) {
      demotionButton.setVisibility(View.VISIBLE);
    }
    clearCacheButton = SettingsButton.create(this, R.id.settings_clear_cache, SettingsButton.SettingsBtnType.NORMAL_TEXT);
    networkSwitchButton = SettingsButton.create(this, R.id.settings_network_switch, SettingsButton.SettingsBtnType.NORMAL_SWITCH);

    SharedPreferences preferences =
        AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getPreferenceName(), Context.MODE_PRIVATE);

    clearCacheButton.setButtonTitle(R.string.settings_clear_cache);
    networkSwitchButton.setButtonTitle(R.string.settings_network_flow_alert_switch);
    // Switch states are seeded from their stores, so the UI matches the stored values on open: the
    // network key from shared preferences, demotion from the optimization provider, and the follow
    // option from FollowListManager.
    networkSwitchButton.setSwitchStyles(preferences.getBoolean(NETWORK_SWITCH, false));

    demotionButton.setButtonTitle(R.string.dialog_demotion_type);
    demotionButton.setSwitchStyles(AppRouter.provider.optimization.isOpenOptimization());

    //支持关注列表展示其他人的入口
    follow_has_othersButton = SettingsButton.create(this, R.id.settings_follow_list_has_others_switch, SettingsButton.SettingsBtnType.NORMAL_SWITCH);
    follow_has_othersButton.setButtonTitle(R.string.settings_follow_has_others_group);
    follow_has_othersButton.setSwitchStyles(FollowListManager.Companion.getInstance().isEnabled());

    feedbackButton.setButtonTitle(R.string.settings_feedback);
    checkVersionButton.setButtonTitle(R.string.settings_check_version);
    int version=AppComponent.getConfig().get(26, Integer.valueOf(0)).intValue();
    checkVersionButton.setNewBadgeVisivility(version==17||
        version==16);

    aboutButton.setButtonTitle(R.string.settings_about);

    loginSection = findViewById(R.id.settings_login_section);
    loginButton = findViewById(R.id.settings_login);
    logoutView = findViewById(R.id.settings_logout);
    exitButton = findViewById(R.id.settings_exit);

    privacyPrivilegeEnabled = false;
    if (privacyPrivilegeEnabled) {
      privacyPrivilegeButton = SettingsButton.create(this, R.id.settings_privacy_privilege, SettingsButton.SettingsBtnType.NORMAL_TEXT);
      privacyPrivilegeButton.setButtonTitle(R.string.user_vip_privilege_switch_entry);
      privacyPrivilegeButton.setVisibility(View.VISIBLE);
    }

    netCheckButton = SettingsButton.create(this, R.id.bv_net_check, SettingsButton.SettingsBtnType.NORMAL_TEXT);
    // The network check and QR scan rows are null-checked here and in setListeners, so either row
    // may be absent from the layout.
    if (netCheckButton != null) {
      netCheckButton.setButtonTitle(getString(R.string.setting_network_check));
    }

    qrCodeScanButton = SettingsButton.create(this, R.id.bv_qrcode_scan, SettingsButton.SettingsBtnType.NORMAL_TEXT);
    if (qrCodeScanButton != null) {
      qrCodeScanButton.setButtonTitle(ColorUtils.getString(R.string.qr_scan_title));
    }
  }

  private void refreshLoginState() {
    // Login-dependent rows: bind phone and logout appear only when logged in, and the login
    // section only when logged out; the two states are exclusive.
    SessionDBHelper helper=AppCore.getAccountStorage().getSessionDbHelper();
    if (helper.isLoggedIn()) {
      bindPhoneButton.setVisibility(View.VISIBLE);
    } else {
      bindPhoneButton.setVisibility(View.GONE);
    }
    if (helper.isLoggedIn()) {
      loginSection.setVisibility(View.GONE);
      logoutView.setVisibility(View.VISIBLE);
    } else {
      loginSection.setVisibility(View.VISIBLE);
      logoutView.setVisibility(View.GONE);
    }
    // Runs on every refresh, so each call starts a new background size thread.
    loadCacheSize();
  }

  private void logout() {
    // Push is stopped when the logout result is handled in end(). The stats report is sent right
    // after queueing, not after the server replies.
    final LogoutScene logoutScene = new LogoutScene();
    AppCore.getService().addScene(logoutScene);
    // Passing true lets the user cancel the dialog; the cancel callback pulls the queued scene
    // back out of the service, so end() may never run for it.
    showProgressDialog("", true, new Runnable() {
      @Override
      public void run() {
        if (logoutScene != null) {
          AppCore.getService().removeScene(logoutScene);
        }
      }
    });
    LogoutStats.INSTANCE.report();
  }

  private void setListeners() {
    header.setLeftButtonOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    messageNoticeButton.setOnClickListener(v -> MessageNoticeSettingActivity.start(this));

    bindPhoneButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View arg0) {
        UmsAgent.onEvent(arg0.getContext(), "EVENT_SETTING_ACCOUNT");
        startActivity(AccountSecurityListActivity.intentFor(SettingsActivity.this, 5));
      }
    });

    teenagerModeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        OptimizeHelper.INSTANCE.optimize();
      }
    });

    blackListButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(new Intent(SettingsActivity.this, MyBlackListActivity.class));
      }
    });

    // The new state is read from the provider, not from the switch, so the two cannot drift; the
    // switch is then set to match the action just taken.
    demotionButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (AppRouter.provider.optimization.isOpenOptimization()) {
          AppRouter.provider.optimization.closeOptimization();
          demotionButton.setSwitchStyles(false);
        } else {
          AppRouter.provider.optimization.openOptimization();
          demotionButton.setSwitchStyles(true);
        }
      }
    });

    clearCacheButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        UmsAgent.onEvent(SettingsActivity.this, "EVENT_SETTING_CLEAR_CACHE");

        startActivity(ClearCacheActivity.intentFor(SettingsActivity.this));
      }
    });

    networkSwitchButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Flips the stored flag, treating a missing key as false, and uses commit() so the write
        // is done synchronously before the switch repaints.
        SharedPreferences preferences =
            AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getPreferenceName(), Context.MODE_PRIVATE);
        if (preferences.getBoolean(NETWORK_SWITCH, false)) {
          preferences.edit().putBoolean(NETWORK_SWITCH, false).commit();
          networkSwitchButton.setSwitchStyles(false);
        } else {
          preferences.edit().putBoolean(NETWORK_SWITCH, true).commit();
          networkSwitchButton.setSwitchStyles(true);
        }
      }
    });

    // Computes the new state once and applies it to both the switch and FollowListManager, keeping
    // the two in step.
    follow_has_othersButton.setOnClickListener(arg0 -> {
      boolean isOpen = !FollowListManager.Companion.getInstance().isEnabled();
      follow_has_othersButton.setSwitchStyles(isOpen);
      FollowListManager.Companion.getInstance().setEnabled(isOpen);
    });

    aboutButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(AboutActivity.intentFor(SettingsActivity.this));
      }
    });

    feedbackButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        UmsAgent.onEvent(SettingsActivity.this, "EVENT_SETTING_FEEDBACK");
        // 公共行为跟踪
        UmsAgent.onEvent(SettingsActivity.this, "EVENT_PUBLIC_SETTINGS_TO_FEEDBACK");
        startActivity(FeedBackTypeActivity.intentFor(SettingsActivity.this, FeedBackTypeActivity.SETTING));

      }
    });

    checkVersionButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // The checker is built once and reused; here config 26 is read with a default of 16,
        // unlike the default of 0 used for the badge. Config 51 is set to 1 before each check, and
        // the checker is registered on listener 10 each time, which onDestroy removes.
        if (updateVersionUtil == null) {
          updateVersionUtil = new UpdateVersionUtil(SettingsActivity.this,
              AppComponent.getConfig().get(26, Integer.valueOf(16)).intValue(), true, null);
        }
        AppComponent.getConfig().put(51, Integer.valueOf(1));
        AppCore.getService().addListener(10, updateVersionUtil);
        updateVersionUtil.check();
      }
    });

    loginButton.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        UmsAgent.onEvent(SettingsActivity.this, "EVENT_SETTING_LOGIN ");
        LoginNavigator.navigateToLogin(SettingsActivity.this, 4098);
      }
    });

    logoutView.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        UmsAgent.onEvent(SettingsActivity.this, "EVENT_SETTING_LOGOUT");
        // Logout only happens after the user confirms the dialog; the tap itself only records the
        // event.
        showPosiNaviDialog(getString(R.string.app_name), getString(R.string.settings_logout_alert_msg), new Runnable() {
          @Override
          public void run() {
            logout();
          }
        });
      }
    });

    exitButton.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        showPosiNaviDialog(getString(R.string.app_name), getString(R.string.settings_exit_alert_msg), new Runnable() {
          @Override
          public void run() {
            // The exiting flag is cleared before the absolute exit is requested through
            // ActivityExitHelper.
            BootHelper.setExiting(false);
            ActivityExitHelper.getInstance().setAbsolutelyExit(SettingsActivity.this);
          }
        });
      }
    });

    if (privacyPrivilegeEnabled) {
      privacyPrivilegeButton.setOnClickListener(v -> {
        startActivity(new Intent(this, UserVipPrivilegeSwitchActivity.class));
        UmsAgent.onEvent(AppContextHolder.getContext(),
            "EVENT_PUBLIC_SETTING_NOBLE_ENTRANCE_CLICK");
      });
    }

    if (netCheckButton != null) {
      netCheckButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          startActivity(PromptDiagnosisActivity.intentFor(SettingsActivity.this));
        }
      });
    }

    if (qrCodeScanButton != null) {
      qrCodeScanButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          startActivity(QRCodeActivity.intentFor(SettingsActivity.this));
        }
      });
    }

  }

  private void loadCacheSize() {
    // Sums the sizes of four directories, the online temp folder under the root path plus the
    // temp, image cache and download paths, and formats the total with StringUtils.formatSize.
    // Handler is copied to a local first, because onDestroy may null the field while this thread
    // runs.
    Thread thread = new Thread() {
      public void run() {
        long wargingSize = FileUtils.getSize(AppComponent.getRootPath() + "onlineTmp/");
        long tempSize = FileUtils.getSize(AppComponent.getTempPath());
        long imageSize = FileUtils.getSize(AppComponent.getImageCachePath());
        long downSize = FileUtils.getSize(AppComponent.getDownloadPath());
        Message msg = new Message();
        msg.what = MSG_CACHE_SIZE;
        msg.obj = StringUtils.formatSize(wargingSize + tempSize + imageSize + downSize);
        Handler h = handler;
        if (h != null) {
          h.sendMessage(msg);
        }
      }
    };
    thread.start();
  }

  /**
   * Created in a field initializer, so it binds to the thread that constructs the activity and
   * delivers messages on it, where the button can be updated. Both cases null-check
   * clearCacheButton before writing its text.
   */
  @SuppressLint("HandlerLeak")
  private Handler handler = new Handler() {
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case MSG_CLEAR_CACHE_DONE:
          dismissProgressDialog();
          if (clearCacheButton != null) {
            clearCacheButton.setButtonText("0.0KB");
          }
          break;
        case MSG_CACHE_SIZE:
          if (clearCacheButton != null) {
            clearCacheButton.setButtonText((String) msg.obj);
          }
          break;

        default:
      }
    }

  };

  @Override
  public Context getObserverContext() {
    return this;
  }
}
