/*
 * Builds a developer settings screen. Its rows switch the server environment, show the device ID
 * and build number, open a JsBridge test page and a bind-IP page, upload logs, toggle two JsBridge
 * switches and call four switch methods on the live module service. onCreate inflates the layout,
 * then initView looks up and fills the views before bindClickListeners attaches handlers, so
 * header and environmentItem are set before anything dereferences them. The JsBridge switch
 * handlers flip their SettingsButton, apply the change to JsBridgeConfig and persist it in
 * CommonPrefs, and initJsBridgeItems reads those prefs to restore each switch. Every click handler
 * wraps its work between CobraClickReport.startTrace and reportSafely.
 */
package com.zentezo.heiye.home.ui.activity.debug;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.ui.view.HomeMyGeneralItemView;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.widget.Header;
import com.zentezo.hy.basic.ui.widget.SettingsButton;
import com.zentezo.hy.basic.utils.DeviceIdUtils;
import com.zentezo.hy.common.itnet.ITNetConfManager;
import com.zentezo.hy.common.utils.ServerSwitcher;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.luojilab.router.facade.annotation.RouteNode;
import com.dorvinia.cylavik.util.PrivacyMethodProcessor;

import jsbridge.JsBridgeConfig;
import common.prefs.CommonPrefs;
import ui.util.NetworkErrorUtils;

@RouteNode(path = "/DebugSettingActivity")
public class DebugSettingActivity extends BaseActivity {

    public Header header;

    /**
     * Its right-hand text is the environment label written by updateEnvironmentText; clicks open
     * the server select dialog.
     */
    public HomeMyGeneralItemView environmentItem;

    public TextView deviceIdText;

    /**
     * Kept as a field because onJsUrlCheckToggle reads its current checked state to decide the new
     * one.
     */
    public SettingsButton jsBridgeButton;

    public TextView buildText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(33653);
        super.onCreate(savedInstanceState);
        setContentViewWithLayoutId(R.layout.home_activity_debug_setting, true);
        // Must run before bindClickListeners, which calls methods on header and environmentItem
        // and would fail if they were still null.
        initView();
        bindClickListeners();
        MethodTracer.o(33653);
    }

    private void initView() {
        MethodTracer.i(33654);
        header = findViewById(R.id.debug_setting_header);
        environmentItem = findViewById(R.id.debug_switch_environment_item);
        deviceIdText = findViewById(R.id.debuug_device_id);
        buildText = findViewById(R.id.tv_build);

        updateEnvironmentText();
        // These two helpers attach their own listeners here, so their rows are wired during
        // initView rather than in bindClickListeners.
        bindSwitchFeatureClick();
        initJsBridgeItems();
        updateDeviceId();
        updateBuildVersion();
        MethodTracer.o(33654);
    }

    private void bindClickListeners() {
        MethodTracer.i(33655);
        header.setLeftButtonOnClickListener(v -> onBackClick(v));
        environmentItem.setOnClickListener(v -> onEnvironmentItemClick(v));
        findViewById(R.id.debug_ue_tool_item).setOnClickListener(v -> onUeToolClick(v));
        findViewById(R.id.debugUploadLog).setOnClickListener(v -> onUploadLogClick(v));

        // Each of these four rows only calls one switch method on the live module service; any
        // feedback to the user comes from that service, not from this screen.
        findViewById(R.id.debugLiveFloatScreenPushReceiveStatusChange).setOnClickListener(v -> {
            MethodTracer.i(33649);
            CobraClickReport.startTrace(v);
            ModuleServiceUtil.LiveService.liveModuleService.switchReceiveLiveFloatScreenPushStatus();
            CobraClickReport.reportSafely(0);
            MethodTracer.o(33649);
        });
        findViewById(R.id.debugLiveFloatScreenGrayHitStatusChange).setOnClickListener(v -> {
            MethodTracer.i(33650);
            CobraClickReport.startTrace(v);
            ModuleServiceUtil.LiveService.liveModuleService.switchLiveFloatScreenGaryHitStatus();
            CobraClickReport.reportSafely(0);
            MethodTracer.o(33650);
        });
        findViewById(R.id.debugLiveGlobalFloatScreenPushReceiveStatusChange).setOnClickListener(v -> {
            MethodTracer.i(33651);
            CobraClickReport.startTrace(v);
            ModuleServiceUtil.LiveService.liveModuleService.switchReceiveGlobalFloatScreenPushStatus();
            CobraClickReport.reportSafely(0);
            MethodTracer.o(33651);
        });
        findViewById(R.id.debugLiveFloatScreenDebugToastStatusChange).setOnClickListener(v -> {
            MethodTracer.i(33652);
            CobraClickReport.startTrace(v);
            ModuleServiceUtil.LiveService.liveModuleService.switchShowFloatScreenDebugToast();
            CobraClickReport.reportSafely(0);
            MethodTracer.o(33652);
        });
        MethodTracer.o(33655);
    }

    public final void bindSwitchFeatureClick() {
        MethodTracer.i(33656);
        // The result is used without a null check, so the layout must contain this view.
        View view = findViewById(R.id.debug_switch_feature);
        view.setOnClickListener(v -> onBindIpClick(v));
        MethodTracer.o(33656);
    }

    public final void initJsBridgeItems() {
        MethodTracer.i(33657);
        // JsBridge
        View jsBridgeItem = findViewById(R.id.debug_js_bridge);
        // Opens a fixed test page in the app's web view, titled "JsBridge 调试".
        jsBridgeItem.setOnClickListener(v -> onJsBridgeUrlClick("https://fct.example/static/test/new-jsb-test.html", v));

        // JsBridge url检查
        jsBridgeButton = SettingsButton.fromActivity(this, R.id.debug_js_bridge_item, SettingsButton.SettingsBtnType.NORMAL_SWITCH);
        jsBridgeButton.setButtonTitle(R.string.home_debug_setting_js_bridge);
        // The stored flag is the inverse of the switch: the default true leaves the switch off on
        // a first run, and a stored false shows it on.
        boolean noCheck = CommonPrefs.instance.getBoolean("key_enable_check_js_url", true);
        // The switch is on when the URL check is off
        jsBridgeButton.setSwitchStyles(!noCheck);
        jsBridgeButton.setOnClickListener(v -> onJsUrlCheckToggle(v));

        // JsBridge item优化
        SettingsButton btn = SettingsButton.fromActivity(this, R.id.debug_enable_js_optimize, SettingsButton.SettingsBtnType.NORMAL_SWITCH);
        btn.setButtonTitle(R.string.home_debug_enable_js_optimize);
        // Defaults to false, so the optimize switch starts off until it has been toggled once.
        boolean enable = CommonPrefs.instance.getBoolean("key_enable_js_optimize", false);
        btn.setSwitchStyles(enable);
        btn.setOnClickListener(v -> onJsOptimizeToggle(btn, v));
        MethodTracer.o(33657);
    }

    public final void updateEnvironmentText() {
        MethodTracer.i(33658);
        if (environmentItem == null) {
            MethodTracer.o(33658);
            return;
        }
        String env = ITNetConfManager.INSTANCE.getEnv();
        // Any env containing a colon skips the name mapping and is shown verbatim, for example
        // "a:1" displays as "a:1".
        if (env.contains(":")) {
            environmentItem.setRightText(env,
                    R.dimen.common_general_font_size_14,
                    R.color.color_fe5353);
            MethodTracer.o(33658);
            return;
        }
        // The three known env names each map to a fixed label, and any other name shows "未知"; all
        // cases use the same font size and colour.
        switch (env) {
            case "preEnv":
                environmentItem.setRightText("预发环境",
                        R.dimen.common_general_font_size_14,
                        R.color.color_fe5353);
                break;
            case "towerEnv":
                environmentItem.setRightText("灯塔环境",
                        R.dimen.common_general_font_size_14,
                        R.color.color_fe5353);
                break;
            case "productEnv":
                environmentItem.setRightText("线上环境",
                        R.dimen.common_general_font_size_14,
                        R.color.color_fe5353);
                break;
            default: {
                environmentItem.setRightText("未知",
                        R.dimen.common_general_font_size_14,
                        R.color.color_fe5353);
                break;
            }
        }
        MethodTracer.o(33658);
    }

    public final void updateDeviceId() {
        MethodTracer.i(33659);
        // Skipped when the view was not found, leaving the row blank instead of crashing.
        if (deviceIdText != null) {
            deviceIdText.setText(String.format("设备 ID: %s", DeviceIdUtils.getDeviceId()));
        }
        MethodTracer.o(33659);
    }

    public final void updateBuildVersion() {
        MethodTracer.i(33660);
        if (deviceIdText != null) {
            // Shows the manifest version code read through PrivacyMethodProcessor, so a version
            // code of 120 reads "Build: 120".
            buildText.setText(String.format("Build: %s", PrivacyMethodProcessor.getVersionCodeFromManifest(this)));
        }
        MethodTracer.o(33660);
    }

    public final void onJsOptimizeToggle(SettingsButton btn, View v) {
        MethodTracer.i(33661);
        CobraClickReport.startTrace(v);
        // The new state is the inverse of the switch before it is redrawn. For example, a checked
        // switch gives false, so the handler calls disableOptimize and stores false.
        boolean enable = !btn.isSwitchChecked();
        btn.setSwitchStyles(enable);
        NetworkErrorUtils.showLongToastMessage(this, enable ? "开启优化" : "关闭优化");
        if (enable) {
            JsBridgeConfig.enableOptimize();
        } else  {
            JsBridgeConfig.disableOptimize();
        }
        // Persisted after JsBridgeConfig is updated, so the next initJsBridgeItems restores the
        // same switch state.
        CommonPrefs.instance.putBoolean("key_enable_js_optimize", enable);
        CobraClickReport.reportSafely(0);
        MethodTracer.o(33661);
    }

    public final void onJsUrlCheckToggle(View v) {
        MethodTracer.i(33662);
        CobraClickReport.startTrace(v);
        // Trace: the switch is off, so noCheckPre is false and enable is true. allowAllJsUrl
        // becomes true and false is stored, which makes the next load show the switch on.
        boolean noCheckPre = jsBridgeButton.isSwitchChecked();
        boolean enable = !noCheckPre;
        jsBridgeButton.setSwitchStyles(enable);
        NetworkErrorUtils.showLongToastMessage(this, enable ? "允许" : "不允许");
        JsBridgeConfig.allowAllJsUrl = enable;
        CommonPrefs.instance.putBoolean("key_enable_check_js_url", noCheckPre);
        CobraClickReport.reportSafely(0);
        MethodTracer.o(33662);
    }

    public final void onJsBridgeUrlClick(String url, View v) {
        MethodTracer.i(33663);
        CobraClickReport.startTrace(v);
        // HostService builds the web view intent, and the third argument becomes the page title.
        startActivity(ModuleServiceUtil.HostService.instance
                .getWebViewActivityIntent(this, url, "JsBridge 调试"));
        CobraClickReport.reportSafely(0);
        MethodTracer.o(33663);
    }

    public final void onBindIpClick(View v) {
        MethodTracer.i(33664);
        CobraClickReport.startTrace(v);
        // An implicit VIEW intent on a fixed http page goes to whichever app resolves it.
        // startActivity throws ActivityNotFoundException if no app can.
        Intent it = new Intent();
        it.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse("http://devtools.example/lrdp/statics/sprint/index.html#/sprint/bindip");
        it.setData(content_url);
        startActivity(it);
        CobraClickReport.reportSafely(0);
        MethodTracer.o(33664);
    }

    private static void onUploadLogClick(View v) {
        MethodTracer.i(33665);
        CobraClickReport.startTrace(v);
        // The toast appears before the upload call, so it shows whatever the outcome of
        // pushAppLogToServer.
        SpiderToastManagerKt.toastShort(R.string.home_upload_log_done);
        ModuleServiceUtil.HostService.instance.pushAppLogToServer();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(33665);
    }

    private static void onUeToolClick(View v) {
        MethodTracer.i(33666);
        CobraClickReport.startTrace(v);
        CobraClickReport.reportSafely(0);
        MethodTracer.o(33666);
    }

    private void onEnvironmentItemClick(View v) {
        MethodTracer.i(33667);
        CobraClickReport.startTrace(v);
        // Only opens the dialog; the environment label is written in initView, not here.
        ServerSwitcher.showServerSelectDialog(this);
        CobraClickReport.reportSafely(0);
        MethodTracer.o(33667);
    }

    private void onBackClick(View v) {
        MethodTracer.i(33668);
        CobraClickReport.startTrace(v);
        // Closing happens between the trace calls, so the back click is still reported.
        finish();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(33668);
    }
}
