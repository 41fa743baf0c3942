/*
 * Handles the phone-state permission flow for an activity. requestPhonePermission stores the
 * activity, then either initializes device identifiers at once when privacy consent was given or
 * shows the privacy dialog. onRequestPermissionsResult handles request 1000 by cancelling the
 * pending toast task, dismissing any toast it showed and initializing identifiers. For request
 * 1010 it starts live streaming only if every permission was granted.
 */
package com.zentezo.hy.common.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.utils.DeviceIdUtils;
import com.zentezo.hy.basic.utils.executor.TaskExecutor;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.dorvinia.cylavik.commonbusiness.R;

import app.common.ResourceStrings;
import navigation.MineNavigator;

/**
 * 手机状态权限相关处理，包括权限结果回调及设备信息初始化。
 */
public class PhonePermissionHelper {

    public PermissionTopToastHelper toastHelper;
    public Activity activity;

    /**
     * Reads the activity field, so requestPhonePermission must run first; each run replaces
     * toastHelper, and cancelIdle in the 1000 branch needs this same Runnable instance.
     */
    public Runnable permissionCheckTask = new Runnable() {
        @Override
        public void run() {
            MethodTracer.i(45185);
            final String title = ResourceStrings.getString(R.string.common_permission_read_phone_title);
            final String content = ResourceStrings.getString(R.string.common_permission_read_phone_content);
            toastHelper = new PermissionTopToastHelper();
            toastHelper.show4(activity, title, content);
            MethodTracer.o(45185);
        }

    };

    public boolean requestPhonePermission(Activity activity) {
        MethodTracer.i(45186);
        this.activity = activity;
        if (PrivacyPermissionUtils.isPermissionAgreed()) {
            onPermissionGranted();
        } else {
            MineNavigator.showPrivacyDialog(activity);
        }
        MethodTracer.o(45186);
        // Returns false on both paths.
        return false;
    }

    public void onPermissionGranted() {
        MethodTracer.i(45188);
        // The return value is ignored; the call runs only for its effect before identity reporting
        // starts.
        DeviceIdUtils.getDeviceId();
        //Get OAID
        DeviceIdentityReporter reporter = new DeviceIdentityReporter();
        reporter.initDeviceIdentity();
        MethodTracer.o(45188);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        MethodTracer.i(45187);
        switch (requestCode) {
            case 1000: {
                //取消电话权限提示任务并关闭提示
                TaskExecutor.INSTANCE.cancelIdle(permissionCheckTask);
                if (toastHelper != null) {
                    toastHelper.dismiss2();
                }
                // Identifiers are initialized for request 1000 whatever grantResults holds.
                onPermissionGranted();
                break;
            }
            case 1010: {
                boolean granted = true;
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        //未授权
                        granted = false;
                        break;
                    }
                }
                // An empty grantResults, as on a cancelled request, skips the loop and leaves
                // granted true, so this check turns it into a denial.
                if (grantResults.length == 0) {
                    granted = false;
                }
                if (granted) {
                    ModuleServiceUtil.LiveService.openLiveService.startOpenLive();
                } else {
                    SpiderToastManagerKt.toastShort(
                            "未授权录音权限，功能暂不可用"
                    );
                }
                break;
            }
            default:
                break;
        }
        MethodTracer.o(45187);
    }

}
