/*
 * Runs the user settings screen: onCreate builds a list of SettingsButton rows, wires each to a
 * click handler, and shows or hides login-only rows from the session's login state. Most rows open
 * another screen, and three switch rows flip a stored flag and mirror it on the switch. Logout is
 * asynchronous: performLogout sends a request and shows a cancellable progress dialog, and end()
 * finishes the job when the scene result arrives, which it can only do while the screen is between
 * onStart and onStop. Observers, EventBus and scene listeners are registered in lifecycle
 * callbacks and removed in their matching counterparts.
 */
package com.zentezo.heiye.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.setting.privacy.ui.activity.MineSettingPrivacyActivity;
import com.zentezo.hy.basic.ext.DialogExtKt;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.temp.login.ui.activity.NeedLoginOrRegisterActivity;
import com.zentezo.hy.basic.ui.widget.Header;
import com.zentezo.hy.basic.ui.widget.SettingsButton;
import com.zentezo.hy.basic.utils.UpdateVersionUtil;
import com.zentezo.hy.basic.utils.StatusBarUtils;
import com.zentezo.hy.common.appMarketScore.lanvoTix.CommonAppMarketScoreLanvoTixService;
import com.zentezo.hy.common.appMarketScore.manager.CommonAppMarketScoreManager;
import com.zentezo.hy.common.appMarketScore.manager.AppMarketScoreGuideCache;
import com.zentezo.hy.common.common.home.manager.PageNavIndexManager;
import com.zentezo.hy.common.common.user.manager.UserSettingManager;
import com.zentezo.hy.common.common.user.manager.SignActionState;
import com.zentezo.hy.common.component.upgradeDialog.manager.CommonUpgradeCacheManager;
import com.zentezo.hy.common.itnet.ServerEnv;
import com.zentezo.hy.common.manager.AppExitSettings;
import com.zentezo.hy.common.service.upgradeDialog.event.CommonUpgradeRedDotEvent;
import com.zentezo.hy.common.utils.PendingTypeHolder;
import com.zentezo.hy.common.utils.AccountLogoutHelper;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.luojilab.router.facade.annotation.RouteNode;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;

import analytics.CobubTracker;

import app.core.AppCore;
import app.core.LzAppManager;

import app.common.AppContextHolder;
import app.common.ResourceStrings;

import app.manager.ActivityStack;

import app.netbase.NetScene;

import app.network2.DefaultRequestScene;

import navigation.MineNavigator;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RouteNode(path = "/SettingsActivity")
public class SettingsActivity extends NeedLoginOrRegisterActivity implements NotificationObserver, ITNetSceneEnd {
    /**
     * Key of a boolean in the app-wide SharedPreferences that backs the network-flow alert switch;
     * both initViews and onNetworkSwitchClick read it with a default of false.
     */
    public static final String NETWORK_SWITCH = "network_switch";
    /**
     * Stays null until the first check-version click creates it; onDestroy uses that null to
     * decide whether a scene listener needs removing.
     */
    public UpdateVersionUtil updateVersionUtil;
    public Header header;
    public SettingsButton bindPhoneButton;
    public SettingsButton privacySettingButton;
    public SettingsButton teenagerModeButton;
    public SettingsButton blackListButton;
    public SettingsButton messageNoticeButton;
    public SettingsButton seniorSettingButton;
    public SettingsButton demotionSwitchButton;
    public SettingsButton networkSwitchButton;
    public SettingsButton netCheckButton;

    public SettingsButton qrCodeScanButton;
    public SettingsButton followListSwitchButton;
    public SettingsButton checkVersionButton;
    public SettingsButton personalInfoButton;
    public SettingsButton thirdInfoButton;
    public SettingsButton aboutButton;
    public SettingsButton nobleExclusiveButton;
    public ConstraintLayout nobleExclusiveContainer;
    /**
     * Gates the click binding for vipPrivilegeSwitchButton in bindClickListeners; initViews sets
     * it to false.
     */
    public boolean showVipPrivilegeEntry;
    public SettingsButton vipPrivilegeSwitchButton;
    public View logoutView;
    public Button exitButton;

    private void initViews() {
        MethodTracer.i(29853);
        // The header's parent must use LinearLayout params, or the cast below throws
        // ClassCastException; its top margin is set to the status bar height because
        // applyStatusBarStyle has made the status bar translucent.
        header = (Header) findViewById(R.id.header);
        header.setCenterTitle(ResourceStrings.getString(R.string.settings_title));
        ((LinearLayout.LayoutParams) header.getLayoutParams()).topMargin = StatusBarUtils.getStatusBarHeight();

        messageNoticeButton = SettingsButton.create(this, R.id.settings_message_notice, SettingsButton.SettingsBtnType.NORMAL_TEXT);
        messageNoticeButton.setIconText(R.string.common_arrow, 18, R.color.black_50);
        messageNoticeButton.setButtonTitle(R.string.user_settings_message_notice);

        bindPhoneButton = SettingsButton.create(this, R.id.settings_bind_phone, SettingsButton.SettingsBtnType.NORMAL_TEXT);
        bindPhoneButton.setIconText(R.string.common_arrow, 18, R.color.black_50);
        bindPhoneButton.setButtonTitle(R.string.settings_bind_phone);

        privacySettingButton = SettingsButton.create(this, R.id.settings_privacy_setting, SettingsButton.SettingsBtnType.NORMAL_TEXT);
        privacySettingButton.setIconText(R.string.common_arrow, 18, R.color.black_50);
        privacySettingButton.setButtonTitle(R.string.mine_setting_privacy_setting);

        nobleExclusiveContainer = (ConstraintLayout) findViewById(R.id.nobleExclusiveContainer);
        nobleExclusiveButton = SettingsButton.create(this, R.id.settingsNobleExclusive, SettingsButton.SettingsBtnType.NORMAL_TEXT);
        nobleExclusiveButton.setIconText(R.string.common_arrow, 18, R.color.black_50);
        nobleExclusiveButton.setButtonTitle(R.string.base_user_noble_exclusive_settings);
        nobleExclusiveButton.setButtonTitleColor(ContextCompat.getColor(this, R.color.color_ec9837));

        teenagerModeButton = SettingsButton.create(this, R.id.setting_teenager, SettingsButton.SettingsBtnType.NORMAL_TEXT);
        teenagerModeButton.setIconText(R.string.common_arrow, 18, R.color.black_50);
        teenagerModeButton.setButtonTitle(R.string.user_settings_teenager_mode);

        blackListButton = SettingsButton.create(this, R.id.setting_black_list, SettingsButton.SettingsBtnType.NORMAL_TEXT);
        blackListButton.setIconText(R.string.common_arrow, 18, R.color.black_50);
        blackListButton.setButtonTitle(R.string.user_settings_black_list);

        seniorSettingButton = SettingsButton.create(this, R.id.setting_senior_item, SettingsButton.SettingsBtnType.NORMAL_TEXT);
        seniorSettingButton.setIconText(R.string.common_arrow, 18, R.color.black_50);
        seniorSettingButton.setButtonTitle(R.string.user_senior_settings_title);

        // NORMAL_NEW rows can show a "new" badge; this one gets no arrow icon, unlike the other
        // rows of that type.
        checkVersionButton = SettingsButton.create(this, R.id.settings_check_version, SettingsButton.SettingsBtnType.NORMAL_NEW);

        personalInfoButton = SettingsButton.create(this, R.id.btnPersonalInfo, SettingsButton.SettingsBtnType.NORMAL_NEW);
        personalInfoButton.setIconText(R.string.common_arrow, 20, R.color.black_50);

        thirdInfoButton = SettingsButton.create(this, R.id.btnThirdInfo, SettingsButton.SettingsBtnType.NORMAL_NEW);
        thirdInfoButton.setIconText(R.string.common_arrow, 20, R.color.black_50);

        aboutButton = SettingsButton.create(this, R.id.settings_about, SettingsButton.SettingsBtnType.NORMAL_NEW);
        aboutButton.setIconText(R.string.common_arrow, 18, R.color.black_50);

        demotionSwitchButton = SettingsButton.create(this, R.id.settings_demotion_btn, SettingsButton.SettingsBtnType.NORMAL_SWITCH);
        networkSwitchButton = SettingsButton.create(this, R.id.settings_network_switch, SettingsButton.SettingsBtnType.NORMAL_SWITCH);
        // The same private preferences file is reopened in onNetworkSwitchClick, so both places
        // see the same stored flag.
        SharedPreferences sharedPreferences = AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getPreferencesName(), Context.MODE_PRIVATE);
        networkSwitchButton.setButtonTitle(R.string.settings_network_flow_alert_switch);
        networkSwitchButton.setSwitchStyles(sharedPreferences.getBoolean(NETWORK_SWITCH, false));
        demotionSwitchButton.setButtonTitle(R.string.user_dialog_demotion_type);
        // The switch starts from the live module service state, not from a stored preference, so
        // it reflects whatever that service currently reports.
        demotionSwitchButton.setSwitchStyles(ModuleServiceUtil.LiveService.liveCommonModuleService.isOpenOptimization());
        followListSwitchButton = SettingsButton.create(this, R.id.settings_follow_list_has_others_switch, SettingsButton.SettingsBtnType.NORMAL_SWITCH);
        followListSwitchButton.setButtonTitle(R.string.user_settings_follow_has_others_group);
        followListSwitchButton.setSwitchStyles(UserSettingManager.Companion.get().isFollowListHideForOthers());

        checkVersionButton.setButtonTitle(R.string.settings_check_version);
        // The badge shows only for a stored value of 16 or 17; a missing value falls back to 0 and
        // hides it, e.g. 17 shows the badge while 0 or 15 does not. onNotify repeats this exact
        // test.
        int config = (int) AppCore.getSessionDbHelper().getValue(26, 0);
        checkVersionButton.setNewBadgeVisivility(config == 17 || config == 16);

        personalInfoButton.setButtonTitle(R.string.user_settings_personal_info);
        thirdInfoButton.setButtonTitle(R.string.user_settings_third_info);
        aboutButton.setButtonTitle(R.string.user_settings_about);

        logoutView = findViewById(R.id.settings_logout);
        exitButton = (Button) findViewById(R.id.settings_exit);

        showVipPrivilegeEntry = false;

        // The null checks here and in bindClickListeners let the layout leave out the
        // network-check or QR-scan rows.
        netCheckButton = SettingsButton.create(this, R.id.bv_net_check, SettingsButton.SettingsBtnType.NORMAL_TEXT);
        if (null != netCheckButton) {
            netCheckButton.setButtonTitle(getString(R.string.user_setting_network_check));
        }

        qrCodeScanButton = SettingsButton.create(this, R.id.bv_qrcode_scan, SettingsButton.SettingsBtnType.NORMAL_TEXT);
        if (null != qrCodeScanButton) {
            qrCodeScanButton.setButtonTitle(ResourceStrings.getString(R.string.qr_scan_title));
            qrCodeScanButton.setIconText(R.string.common_arrow, 18, R.color.black_50);
        }
        // Must run after the other rows are built; it creates the score row itself and decides its
        // visibility.
        initScoreEntry();
        MethodTracer.o(29853);
    }

    /**
     * The score row is always created, but it is shown only when the score setting is open and at
     * least one market channel is available; otherwise it is set to GONE. The exposure event is
     * sent and the click listener attached only in the shown case, so a hidden row never reports
     * or responds.
     */
    public final void initScoreEntry() {
        MethodTracer.i(29864);
        boolean showScoreEntry = AppMarketScoreGuideCache.instance.isScoreSettingOpen();
        SettingsButton scoreEntryBtn = SettingsButton.create(
                this,
                R.id.btnGotoScore,
                SettingsButton.SettingsBtnType.NORMAL_NEW
        );
        boolean isChannelAvailable = CommonAppMarketScoreManager.Companion
                .get()
                .isAnyChannelAvailable();
        if (isChannelAvailable && showScoreEntry) {
            // 上报事件
            CommonAppMarketScoreLanvoTixService.Companion
                    .get()
                    .reportSettingScoreElementExposureEvent();
            scoreEntryBtn.setButtonTitle(ResourceStrings.getString(R.string.mine_settings_goto_score));
            scoreEntryBtn.setIconText(R.string.common_arrow, 20, R.color.black_50);
            scoreEntryBtn.setOnClickListener(this::onScoreClick);
        } else {
            scoreEntryBtn.setVisibility(View.GONE);
        }
        MethodTracer.o(29864);
    }

    /**
     * Each of the three rows is VISIBLE when logged in and GONE otherwise; called from onCreate
     * and again from onRestart so returning from another screen picks up a login or logout.
     */
    public final void updateLoginVisibility() {
        MethodTracer.i(29855);
        SessionDBHelper sessionDBHelper = AppCore.getAccountStorage().getSessionDbHelper();
        if (sessionDBHelper.isLoggedIn()) {
            bindPhoneButton.setVisibility(View.VISIBLE);
        } else {
            bindPhoneButton.setVisibility(View.GONE);
        }

        if (sessionDBHelper.isLoggedIn()) {
            nobleExclusiveContainer.setVisibility(View.VISIBLE);
        } else {
            nobleExclusiveContainer.setVisibility(View.GONE);
        }

        if (sessionDBHelper.isLoggedIn()) {
            logoutView.setVisibility(View.VISIBLE);
        } else {
            logoutView.setVisibility(View.GONE);
        }
        MethodTracer.o(29855);
    }

    /**
     * Every click handler brackets its work between CobraClickReport.startTrace(v) and
     * reportSafely(0); new handlers should keep that pairing. Closing goes through the overridden
     * finish(), so the fade-out transition applies.
     */
    public final void onBackClick(View v) {
        MethodTracer.i(29887);
        CobraClickReport.startTrace(v);
        finish();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(29887);
    }


    public final void onQrCodeClick(View v) {
        MethodTracer.i(29866);
        CobraClickReport.startTrace(v);
        startActivity(QRCodeActivity.intentFor(this));
        CobraClickReport.reportSafely(0);
        MethodTracer.o(29866);
    }

    /**
     * Launching the score channel comes before the click event is reported, so the report fires
     * even if no channel opens.
     */
    public final void onScoreClick(View v) {
        MethodTracer.i(29865);
        CobraClickReport.startTrace(v);
        // 尝试发起渠道好评
        CommonAppMarketScoreManager.Companion.get().launchScoreChannel(this);
        // 事件上报
        CommonAppMarketScoreLanvoTixService.Companion
                .get()
                .reportSettingScoreAppClickEvent();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(29865);
    }

    public final void onVipEntryClick(View v) {
        MethodTracer.i(29868);
        CobraClickReport.startTrace(v);
        startActivity(new Intent(SettingsActivity.this, UserVipPrivilegeSwitchActivity.class));
        CobubTracker.trackEvent(AppContextHolder.getContext(), "EVENT_PUBLIC_SETTING_NOBLE_ENTRANCE_CLICK");
        CobraClickReport.reportSafely(0);
        MethodTracer.o(29868);
    }

    /**
     * Static so it can be bound as a static method reference in bindClickListeners; it records
     * only the click trace.
     */
    public static void onNetCheckClick(View v) {
        MethodTracer.i(29867);
        CobraClickReport.startTrace(v);
        CobraClickReport.reportSafely(0);
        MethodTracer.o(29867);
    }

    public final void onMessageNoticeClick(View v) {
        MethodTracer.i(29886);
        CobraClickReport.startTrace(v);
        MessageNoticeSettingActivity.start(this);
        CobraClickReport.reportSafely(0);
        MethodTracer.o(29886);
    }

    public final void onAccountClick(View v) {
        MethodTracer.i(29885);
        CobraClickReport.startTrace(v);
        CobubTracker.trackEvent(v.getContext(), "EVENT_SETTING_ACCOUNT");
        startActivity(AccountSecurityListActivity.intentFor(this, 5));
        CobraClickReport.reportSafely(0);
        MethodTracer.o(29885);
    }

    public final void onPrivacyClick(View v) {
        MethodTracer.i(29884);
        CobraClickReport.startTrace(v);
        MineSettingPrivacyActivity.start(this);
        CobraClickReport.reportSafely(0);
        MethodTracer.o(29884);
    }

    public final void onNobleClick(View v) {
        MethodTracer.i(29883);
        CobraClickReport.startTrace(v);
        MineNavigator.openMineSectionD(this);
        CobraClickReport.reportSafely(0);
        MethodTracer.o(29883);
    }

    /**
     * Static like onNetCheckClick; the teenager row runs a shared config action rather than
     * starting a screen from this activity.
     */
    public static void onTeenagerClick(View v) {
        MethodTracer.i(29882);
        CobraClickReport.startTrace(v);
        SignActionState.INSTANCE.executeConfigAction();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(29882);
    }

    public final void onBlackListClick(View v) {
        MethodTracer.i(29881);
        CobraClickReport.startTrace(v);
        startActivity(new Intent(SettingsActivity.this, MyBlackListActivity.class));
        CobraClickReport.reportSafely(0);
        MethodTracer.o(29881);
    }

    public final void onSeniorClick(View v) {
        MethodTracer.i(29880);
        CobraClickReport.startTrace(v);
        SeniorSettingActivity.Companion.start(this);
        CobraClickReport.reportSafely(0);
        MethodTracer.o(29880);
    }

    /**
     * Reads the current state from the live service, calls the opposite operation, then mirrors
     * the new state on the switch; e.g. open becomes closed and the switch shows off.
     */
    public final void onDemotionClick(View v) {
        MethodTracer.i(29879);
        CobraClickReport.startTrace(v);
        if (ModuleServiceUtil.LiveService.liveCommonModuleService.isOpenOptimization()) {
            ModuleServiceUtil.LiveService.liveCommonModuleService.closeOptimization();
            demotionSwitchButton.setSwitchStyles(false);
        } else {
            ModuleServiceUtil.LiveService.liveCommonModuleService.openOptimization();
            demotionSwitchButton.setSwitchStyles(true);
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(29879);
    }

    /**
     * Toggles the stored flag: with nothing stored, the default false is read, true is written and
     * the switch shows on. commit() writes synchronously, so the value is on disk before the
     * switch updates.
     */
    public final void onNetworkSwitchClick(View v) {
        MethodTracer.i(29878);
        CobraClickReport.startTrace(v);
        SharedPreferences sharedPreferences = AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getPreferencesName(), Context.MODE_PRIVATE);
        if (sharedPreferences.getBoolean(NETWORK_SWITCH, false)) {
            sharedPreferences.edit().putBoolean(NETWORK_SWITCH, false).commit();
            networkSwitchButton.setSwitchStyles(false);
        } else {
            sharedPreferences.edit().putBoolean(NETWORK_SWITCH, true).commit();
            networkSwitchButton.setSwitchStyles(true);
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(29878);
    }

    /**
     * Computes the inverse of the current setting, e.g. hidden false gives enable true, updates
     * the switch first and then saves the setting.
     */
    public final void onFollowListToggle(View v) {
        MethodTracer.i(29877);
        CobraClickReport.startTrace(v);
        UserSettingManager userSettingManager = UserSettingManager.Companion.get();
        boolean enable = !userSettingManager.isFollowListHideForOthers();
        followListSwitchButton.setSwitchStyles(enable);
        userSettingManager.setFollowListHideForOthers(enable);
        CobraClickReport.reportSafely(0);
        MethodTracer.o(29877);
    }

    /**
     * Opens the environment-specific page in the in-app web view with an empty title argument.
     */
    public final void onPersonalInfoClick(View v) {
        MethodTracer.i(29876);
        CobraClickReport.startTrace(v);
        Intent intent = WebViewActivity.intentFor(this, getPersonalInfoUrl(), "");
        startActivity(intent);
        CobraClickReport.reportSafely(0);
        MethodTracer.o(29876);
    }

    /**
     * Same flow as onPersonalInfoClick, but with the address chosen by getPermissionsUrl.
     */
    public final void onThirdInfoClick(View v) {
        MethodTracer.i(29875);
        CobraClickReport.startTrace(v);
        Intent intent = WebViewActivity.intentFor(this, getPermissionsUrl(), "");
        startActivity(intent);
        CobraClickReport.reportSafely(0);
        MethodTracer.o(29875);
    }


    public final void onAboutClick(View v) {
        MethodTracer.i(29874);
        CobraClickReport.startTrace(v);
        // The red dot is cleared in the cache before opening About, so onResume does not show it
        // again on return.
        if (CommonUpgradeCacheManager.getManager().isAboutRedDot()) {
            CommonUpgradeCacheManager.getManager().setAboutRedDot(false);
            aboutButton.setNewBadgeVisivility(false);
        }
        startActivity(AboutActivity.intentFor(this));
        CobraClickReport.reportSafely(0);
        MethodTracer.o(29874);
    }

    public final void onCheckVersionClick(View v) {
        MethodTracer.i(29873);
        CobraClickReport.startTrace(v);
        if (null == updateVersionUtil) {
            // Created once and reused; the stored value falls back to 16 when missing.
            updateVersionUtil = new UpdateVersionUtil(this, (int) AppCore.getSessionDbHelper().getValue(26, 16), true, null);
        }

        // Stored before the check starts, so the session value is set whatever the check result
        // is.
        AppCore.getSessionDbHelper().putValue(51, 1);

        // Registered for op 12290 (the check version scene) here. onDestroy removes it, and only when this object was created.
        AppCore.getService().addSceneEndListener(12290, updateVersionUtil);
        // The check runs after the listener is registered, so its scene result is delivered to
        // updateVersionUtil.
        updateVersionUtil.checkVersion();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(29873);
    }

    /**
     * 退出登陆
     */
    public final Unit onLogoutConfirmed() {
        // Returns Unit so the method reference fits the Kotlin callback type that the dialog
        // helper expects.
        MethodTracer.i(29872);
        performLogout();
        Unit unit = Unit.INSTANCE;
        MethodTracer.o(29872);
        return unit;
    }

    public final void onLogoutClick(View v) {
        MethodTracer.i(29871);
        CobraClickReport.startTrace(v);
        CobubTracker.trackEvent(this, "EVENT_SETTING_LOGOUT");
        // Confirm routes to onLogoutConfirmed and then performLogout; cancel routes to
        // onLogoutDialogCancel, which does nothing.
        DialogExtKt.showDoubleButtonDialog(
                this,
                getString(R.string.app_name),
                getString(R.string.settings_logout_alert_msg),
                this::onLogoutConfirmed,
                SettingsActivity::onLogoutDialogCancel
        );
        CobraClickReport.reportSafely(0);
        MethodTracer.o(29871);
    }

    public final Unit onExitConfirmed() {
        MethodTracer.i(29870);
        // The exit flag is cleared before the app manager is asked to exit using this activity.
        AppExitSettings.setFullyExit(false);
        LzAppManager.getInstance().setAbsolutelyExit(this);
        Unit unit = Unit.INSTANCE;
        MethodTracer.o(29870);
        return unit;
    }

    public final void onExitClick(View v) {
        MethodTracer.i(29869);
        CobraClickReport.startTrace(v);
        // Same two-button dialog as logout; only confirm triggers onExitConfirmed.
        DialogExtKt.showDoubleButtonDialog(
                this,
                getString(R.string.app_name),
                getString(R.string.settings_exit_alert_msg),
                this::onExitConfirmed,
                SettingsActivity::onExitDialogCancel
        );
        CobraClickReport.reportSafely(0);
        MethodTracer.o(29869);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodTracer.i(29858);
        super.onActivityResult(requestCode, resultCode, data);
        // Closes settings only for a successful result from request code 4097 or 4098; a cancelled
        // result, or any other code, keeps the screen open.
        if (resultCode == RESULT_OK
                && (requestCode == 4098
                || requestCode == 4097)) {
            // 返回结果
            finish();
        }
        MethodTracer.o(29858);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(29846);
        // Runs before super.onCreate so the translucent status bar is in place before the window
        // content is set.
        applyStatusBarStyle();
        super.onCreate(savedInstanceState);
        // The isRegistered guard prevents the exception EventBus throws when the same subscriber
        // is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The layout must be set before initViews, which looks up every row by id.
        setContentViewWithLayoutId(R.layout.user_activity_settings, true);
        initViews();
        // Needs the fields that initViews assigns, and updateLoginVisibility likewise needs the
        // rows, so these three calls must stay in this order.
        bindClickListeners();
        updateLoginVisibility();

        // Both keys are delivered to onNotify and removed under the same names in onDestroy.
        AppCore.getConnectionSettings().addObserver("notifiLogOutOk", this);
        AppCore.getConnectionSettings().addObserver("newAppVersionChanged", this);
        MethodTracer.o(29846);
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(29852);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        AppCore.getConnectionSettings().removeObserver("notifiLogOutOk", this);
        AppCore.getConnectionSettings().removeObserver("newAppVersionChanged", this);
        // Only removes the version-check listener when the util exists, since it is created on the
        // first check-version click.
        if (null != updateVersionUtil) {
            AppCore.getService().removeSceneEndListener(12290, updateVersionUtil);
        }
        super.onDestroy();
        MethodTracer.o(29852);
    }

    @Override
    public void onNotify(String key, Object data) {
        MethodTracer.i(29861);
        // On logout, settings closes if it is not already closing, then pending IM invite messages
        // are cleared.
        if ("notifiLogOutOk".equals(key)) {
            if (!this.isFinishing()) {
                finish();
            }
            // 退出登录成功
            ModuleServiceUtil.SocialService.socialModuleIMService.clearPlayerIMInviteMsg();
        } else if ("newAppVersionChanged".equals(key)) {
            // Recomputes the check-version badge with the same 16/17 rule used in initViews.
            if (null != checkVersionButton) {
                int config = (int) AppCore.getSessionDbHelper().getValue(26, 0);
                checkVersionButton.setNewBadgeVisivility(config == 17 || config == 16);
            }
        }
        MethodTracer.o(29861);
    }

    /**
     * 更新ABOUT的红点
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUpgradeRedDotEvent(CommonUpgradeRedDotEvent event) {
        MethodTracer.i(29863);
        // Null-checked so an event cannot touch the About row before initViews assigns it.
        if (aboutButton != null) {
            aboutButton.setNewBadgeVisivility(CommonUpgradeCacheManager.getManager().isAboutRedDot());
        }
        MethodTracer.o(29863);
    }

    @Override
    public Context getObserverContext() {
        // Returns this activity as the context the notification observer uses.
        return this;
    }

    @Override
    public void onRestart() {
        MethodTracer.i(29849);
        // Runs before super.onRestart so the login-only rows are refreshed before the screen shows
        // again.
        updateLoginVisibility();
        super.onRestart();
        MethodTracer.o(29849);
    }

    @Override
    public void onResume() {
        MethodTracer.i(29848);
        super.onResume();
        // Only turns the About badge on; clearing it happens in onAboutClick and
        // onRefreshUpgradeRedDotEvent.
        if (CommonUpgradeCacheManager.getManager().isAboutRedDot()) {
            aboutButton.setNewBadgeVisivility(true);
        }
        MethodTracer.o(29848);
    }

    @Override
    public void onStart() {
        MethodTracer.i(29850);
        super.onStart();
        // end() is registered for this scene id only between onStart and onStop, so a result that
        // arrives while the screen is stopped does not reach it.
        AppCore.getService().addSceneEndListener(12387, this);
        MethodTracer.o(29850);
    }

    @Override
    public void onStop() {
        MethodTracer.i(29851);
        super.onStop();
        AppCore.getService().removeSceneEndListener(12387, this);
        MethodTracer.o(29851);
    }

    @Override
    public void finish() {
        MethodTracer.i(29862);
        super.finish();
        // Called after super.finish so the fade-out replaces the default close transition for
        // every finish call in this class.
        overridePendingTransition(R.anim.base_no_anim, R.anim.base_fade_out);
        MethodTracer.o(29862);
    }

    public final void applyStatusBarStyle() {
        MethodTracer.i(29847);
        StatusBarUtils.setTranslucentWithDefaultAlpha(this);
        StatusBarUtils.setTranslucentStatusBar(this, true);
        MethodTracer.o(29847);
    }

    /**
     * Sends the request and shows a progress dialog whose cancel action calls cancel on that same
     * request. The pending-type holder is cleared right away, without waiting for the result,
     * which end() handles.
     */
    public final void performLogout() {
        MethodTracer.i(29859);
        ModuleServiceUtil.HostService.hostService.pushLogout();

        DefaultRequestScene request = new DefaultRequestScene();
        AppCore.getService().send(request);
        showProgressDialog("", true, new Runnable() {
            public void run() {
                MethodTracer.i(29845);
                if (request != null) {
                    AppCore.getService().cancel(request);
                }
                MethodTracer.o(29845);
            }
        });
        PendingTypeHolder.instance.clear();
        MethodTracer.o(29859);
    }

    @Override
    public void end(int errType, int errCode, String errMsg, NetScene netScene) {
        MethodTracer.i(29860);
        // The dialog is dismissed for any delivered scene result, before the command id is
        // checked.
        dismissProgressDialog();
        SessionDBHelper sessionDBHelper = AppCore.getAccountStorage().getSessionDbHelper();
        // Sign-out completes only when the result is for the registered scene id and the session
        // is still logged in; in that case the user is logged out, shown a toast, has preferred
        // tabs reset, is notified to IM, is sent to login from the top activity, and other
        // activities are finished, with the nav bar activity class passed to finishAll.
        if (netScene.getCmdId() == 12387 && sessionDBHelper.isLoggedIn()) {
            // 登出回调
            if (sessionDBHelper.isLoggedIn()) {

                AppCore.logoutUser();
            }

            SpiderToastManagerKt.toastShort(R.string.settings_logout_success_title);
            PageNavIndexManager.Companion.get().resetPreferTabs();
            ModuleServiceUtil.SocialService.socialModuleIMService.onUserLogout();
            AccountLogoutHelper.startLoginDefault(ActivityStack.getInstance().getActiveActivity());
            ActivityStack.getInstance().finishAll(ModuleServiceUtil.HomeService.homeModuleService.getNavBarActivityClass());
        }
        MethodTracer.o(29860);
    }

    public final String getPersonalInfoUrl() {
        MethodTracer.i(29856);
        String appEnvironment = ServerEnv.getAppEnvironment();
        String url;
        // switch on a String calls hashCode, so getAppEnvironment must not return null or this
        // throws NullPointerException; an unmatched value takes the default branch, which uses the
        // same address as productEnv.
        switch (appEnvironment) {
            case "towerEnv":
                url = "http://tower.service-host.example/static/personal-info/index.html";
                break;
            case "preEnv":
                url = "https://pre.service-host.example/static/personal-info/index.html";
                break;
            case "productEnv":
                url = "https://service-host.example/static/personal-info/index.html";
                break;
            default:
                url = "https://service-host.example/static/personal-info/index.html";
        }
        MethodTracer.o(29856);
        return url;
    }

    public final String getPermissionsUrl() {
        MethodTracer.i(29857);
        String appEnvironment = ServerEnv.getAppEnvironment();
        String re;
        // The three named environments share one address; any other value takes the default
        // branch.
        switch (appEnvironment) {
            case "towerEnv":
                re = "https://www.rules-host.example/static/rule/sdk_permissions.html";
                break;
            case "preEnv":
                re = "https://www.rules-host.example/static/rule/sdk_permissions.html";
                break;
            case "productEnv":
                re = "https://www.rules-host.example/static/rule/sdk_permissions.html";
                break;
            default:
                re = "https://service-host.example/static/personal-info/index.html";
                break;
        }
        MethodTracer.o(29857);
        return re;
    }

    /**
     * Cancel callbacks for the two dialogs; static, they return Unit and do nothing else.
     */
    public static Unit onExitDialogCancel() {
        return Unit.INSTANCE;
    }

    public static Unit onLogoutDialogCancel() {
        return Unit.INSTANCE;
    }

    /**
     * Every row field must already be assigned by initViews; the VIP, network-check and QR-scan
     * rows are bound only when their flag or null check allows.
     */
    public final void bindClickListeners() {
        MethodTracer.i(29854);
        header.setLeftButtonOnClickListener(this::onBackClick);

        messageNoticeButton.setOnClickListener(this::onMessageNoticeClick);

        bindPhoneButton.setOnClickListener(this::onAccountClick);

        privacySettingButton.setOnClickListener(this::onPrivacyClick);

        nobleExclusiveButton.setOnClickListener(this::onNobleClick);

        teenagerModeButton.setOnClickListener(SettingsActivity::onTeenagerClick);

        blackListButton.setOnClickListener(this::onBlackListClick);

        seniorSettingButton.setOnClickListener(this::onSeniorClick);

        demotionSwitchButton.setOnClickListener(this::onDemotionClick);

        networkSwitchButton.setOnClickListener(this::onNetworkSwitchClick);

        followListSwitchButton.setOnClickListener(this::onFollowListToggle);

        personalInfoButton.setOnClickListener(this::onPersonalInfoClick);

        thirdInfoButton.setOnClickListener(this::onThirdInfoClick);

        aboutButton.setOnClickListener(this::onAboutClick);

        checkVersionButton.setOnClickListener(this::onCheckVersionClick);

        logoutView.setOnClickListener(this::onLogoutClick);

        exitButton.setOnClickListener(this::onExitClick);

        if (showVipPrivilegeEntry) {
            vipPrivilegeSwitchButton.setOnClickListener(this::onVipEntryClick);
        }

        if (netCheckButton != null) {
            netCheckButton.setOnClickListener(SettingsActivity::onNetCheckClick);
        }

        if (qrCodeScanButton != null) {
            qrCodeScanButton.setOnClickListener(this::onQrCodeClick);
        }
        MethodTracer.o(29854);
    }
}
