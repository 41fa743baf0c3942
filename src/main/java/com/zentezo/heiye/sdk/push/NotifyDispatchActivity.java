/*
 * Routes a tap on a push notification. onCreate calls parseNotifyIntent, which passes the
 * launching intent, the device id and the current user id to PushSdkManager.parseIntent; its
 * callback ignores a null payload. When no activity of the home nav-bar class is on ActivityStack,
 * the payload's action, channel and group id are stored in LZPushManager and the entry point
 * activity is launched. Otherwise LZPushManager.handleThirdPushClick handles the payload at once.
 */
package com.zentezo.heiye.sdk.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zentezo.component.push.lzpushsdk.PushSdkManager;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.push.AppPushLogUtil;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.utils.DeviceIdUtils;
import com.dorvinia.cylavik.activities.EntryPointActivity;
import com.dorvinia.cylavik.sdk.LZPushManager;
import app.manager.ActivityStack;
import app.session.SessionUserChecker;

import java.util.List;

/**
 *消息栏点击后_跳转出口:
 * 1.步骤解析 intent
 * 2.根据首页是否存在走不同的跳转逻辑
 *
 */
public class NotifyDispatchActivity  extends BaseActivity {
    public static final String TAG = "NotifyDispatchActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(145784);
        super.onCreate(savedInstanceState);
        getIntent().hasExtra(LZPushManager.getInstance().PUSH_DATA_KEY);
        getIntent().getExtras();
        parseNotifyIntent();
        MethodTracer.o(145784);
    }

    public final void parseNotifyIntent(){
        MethodTracer.i(145785);
        try {
            // The activity list is read once, before parseIntent is called, and the callback tests
            // this captured list rather than the stack as it is when the callback runs.
            List<Activity> activities  = ActivityStack.getInstance().getActivities(ModuleServiceUtil.HomeService.service.getNavBarActivityClass());
            String userId = String.valueOf(SessionUserChecker.INSTANCE.currentUserId());

            PushSdkManager.getInstance().parseIntent(this, getIntent(), DeviceIdUtils.getDeviceId(), userId, bean -> {
                if (bean == null) {
                    return null;
                }
                AppPushLogUtil.INSTANCE.getProvider().logInfo(TAG, "pushExtraBean = %s", bean.toString());
                // A null or empty list counts as no home screen running, so the app is started
                // through its entry point instead.
                if (activities == null || activities.size() < 1) {
                    AppPushLogUtil.INSTANCE.getProvider().logAction(TAG,"parseIntent", " activity.size() < 1 ");
                    try {
                        Intent intent = EntryPointActivity.getLaunchIntent(this);
                        // The payload goes into static pending fields of LZPushManager rather than
                        // onto the launch intent; the channel is turned into a string by
                        // concatenating it with an empty string.
                        LZPushManager.pendingActionJson = bean.getActionString();
                        LZPushManager.pendingChannel = "" + bean.getChannel();
                        LZPushManager.pendingMsgId = bean.getGroupId();
                        startActivity(intent);
                        AppPushLogUtil.INSTANCE.getProvider().logAction(TAG,"startActivity EntryPointActivity", "");
                    } catch (Exception e) {
                        AppPushLogUtil.INSTANCE.getProvider().logError(TAG,"start exception :%s",String.valueOf(e.getMessage()));
                    }
                } else {
                    AppPushLogUtil.INSTANCE.getProvider().logAction(TAG,"parseIntent","handleThirdPushClick now");
                    LZPushManager.handleThirdPushClick(this,bean.getActionString(), bean.getGroupId(),""+bean.getChannel());
                }
                return null;
            });
        } catch (Exception e){
            AppPushLogUtil.INSTANCE.getProvider().logError(TAG,"parseIntent run Exception = %s",String.valueOf(e.getMessage()));
        }finally {
            // finish() sits in the finally block, so the activity closes whether parseIntent
            // returns or throws; exceptions are logged, not rethrown.
            finish();
            MethodTracer.o(145785);
        }
    }

}
