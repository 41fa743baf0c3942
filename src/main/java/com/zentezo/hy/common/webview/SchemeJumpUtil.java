/*
 * Routes an incoming Intent's data URI to an app screen, choosing first by host and then by query
 * parameters. Any URI it cannot place, and any exception raised while routing, ends on the launch
 * screen through openHome. A single shared instance comes from getInstance. handleIntent records
 * the scheme source, dispatches, then clears the intent's data, so a later call with the same
 * intent finds no data and only opens the launch screen.
 */
package com.zentezo.hy.common.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;

import analytics.CobubTracker;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import navigation.MineNavigator;
import app.core.AppCore;
import com.zentezo.hy.common.utils.ActivityUtils;
import navigation.LoginNavigator;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.common.AppContextHolder;
import app.common.Logger2;
import common.StringUtils;
import app.netbase.NetScene;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理外部 scheme 跳转
 *
 */
public class SchemeJumpUtil {
    /**
     * The host selects the browser route, the action route or the query-parameter route. Among the
     * parameters, only qr, my, user and live choose a destination.
     */
    public static final String URL_PARAM = "url";
    public static final String BROWSER_HOST = "browser";
    public static final String ACTION_HOST = "action";
    public static final String PLAYLIST_PARAM = "playlist";
    public static final String WAVE_PARAM = "wave";
    public static final String PROGRAM_PARAM = "program";
    public static final String USER_PARAM = "user";
    public static final String ALBUM_PARAM = "album";
    public static final String LIVE_PARAM = "live";

    public static final String ACTION_PARAM = "action";
    public static final String QR_PARAM = "qr";
    public static final String MY_PARAM = "my";

    public static final String RECORD_PARAM = "record";
    /**
     * volatile makes a fully constructed instance visible to threads that skip the lock in
     * getInstance.
     */
    public static volatile SchemeJumpUtil instance;

    public static SchemeJumpUtil getInstance() {
        MethodTracer.enter(93658);
        // The outer check avoids locking once the instance exists. The inner check stops two
        // threads that both saw null from creating two instances.
        if (null == instance) {
            synchronized (SchemeJumpUtil.class) {
                if (null == instance) {
                    instance = new SchemeJumpUtil();
                }
            }
        }
        SchemeJumpUtil schemeJumpUtil = instance;
        MethodTracer.exit(93658);
        return schemeJumpUtil;
    }

    /**
     * Does nothing for a null activity. A missing intent, missing data or empty host opens the
     * launch screen.
     */
    public void handleIntent(Activity activity, Intent intent) {
        MethodTracer.enter(93659);
        if (activity == null) {
            MethodTracer.exit(93659);
            return;
        }
        try {
            if (intent != null && intent.getData() != null && !StringUtils.isEmpty(intent.getData().getHost())) {
                Uri data = intent.getData();
                Logger2.debug("data.getHost()=%s", data.getHost());
                // Runs before dispatch, so the source is reported even when routing later fails.
                reportSchemeSource(activity, data);
                switch (data.getHost()) {
                    case BROWSER_HOST: {
                        String urlParams = data.getQueryParameter(URL_PARAM);
                        Logger2.debug("urlParams=%s", urlParams);
                        // A url value whose scheme is http or https, in any case, opens in
                        // WebViewActivity. A missing, empty or other-scheme value opens the launch
                        // screen.
                        String urlScheme = StringUtils.isEmpty(urlParams) ? null : Uri.parse(urlParams).getScheme();
                        if ("http".equalsIgnoreCase(urlScheme) || "https".equalsIgnoreCase(urlScheme)) {
                            activity.startActivity(WebViewActivity.intentFor(activity, urlParams, ""));
                        } else {
                            openHome(activity);
                        }
                        break;
                    }
                    case ACTION_HOST: {
                        // The action parameter holds JSON text for an Action. Invalid JSON and an
                        // empty value both open the launch screen, and other failures in the
                        // action call reach the outer catch.
                        String actionStr = data.getQueryParameter(ACTION_PARAM);
                        if (!StringUtils.isEmpty(actionStr)) {
                            try {
                                JSONObject actionJsonObj = new JSONObject(actionStr);
                                Action action = Action.parseJson(actionJsonObj, "");
                                ModuleServiceUtil.HostService.actionService.action(action, activity, "");

                            } catch (JSONException e) {
                                Logger2.error(e);
                                openHome(activity);
                            }
                        } else {
                            openHome(activity);
                        }
                        break;
                    }
                    default: {
                        // Handles every host other than browser and action.
                        Set<String> queryParameterNames = data.getQueryParameterNames();
                        String playList = data.getQueryParameter(PLAYLIST_PARAM);
                        String wave = data.getQueryParameter(WAVE_PARAM);
                        String program = data.getQueryParameter(PROGRAM_PARAM);
                        String user = data.getQueryParameter(USER_PARAM);
                        String album = data.getQueryParameter(ALBUM_PARAM);
                        String live = data.getQueryParameter(LIVE_PARAM);
                        String qr = data.getQueryParameter(QR_PARAM);
                        String my = data.getQueryParameter(MY_PARAM);
                        String record = data.getQueryParameter(RECORD_PARAM);
                        Logger2.debug("wave=%s,program=%s，user=%s,album=%s,live=%s", wave, program, user, album, live);
                        for (String queryParameterName : queryParameterNames) {
                            Logger2.debug("handleExternalUri data key=%s，value=%s", queryParameterName, data.getQueryParameter(queryParameterName));
                        }

                        // Precedence is qr, then my, then user, then live. A URI carrying both
                        // user and live therefore opens the profile. qr opens a Mine section when
                        // a session exists and login otherwise.
                        if (!StringUtils.isEmpty(qr)) {
                            if (AppCore.getAccountStorage().getSessionDbHelper().hasSession()) {
                                MineNavigator.openMineSectionB(activity);
                            } else {
                                LoginNavigator.openLogin((Context) activity);
                            }
                        } else if (!StringUtils.isEmpty(my)) {
                            // my is the reverse case: it opens login without a session and the
                            // launch screen with one.
                            if (!AppCore.getAccountStorage().getSessionDbHelper().hasSession()) {
                                LoginNavigator.openLogin((Context) activity);
                            } else {
                                openHome(activity);
                            }
                        } else if (!StringUtils.isEmpty(user)) {
                            openUserProfile(activity, user);
                        } else if (!StringUtils.isBlank(live)) {
                            openLiveStudio(activity, live);
                        } else {
                            openHome(activity);
                        }
                        break;
                    }
                }
                if (intent != null) {
                    // Clearing the data means the same intent is not routed a second time.
                    intent.setData(null);
                }
            } else {
                openHome(activity);
            }
        } catch (Exception e) {
            // The launch screen is opened before logging, so navigation still happens for any
            // exception thrown inside the try.
            openHome(activity);
            Logger2.error(e);
        }
        MethodTracer.exit(93659);
    }

    private void reportSchemeSource(Activity launchFrom, Uri data) {
        MethodTracer.enter(93660);
        // A non-empty report parameter is tracked as the event label and ends reporting, so sa and
        // sp are then ignored.
        String reportStringFromParam = data.getQueryParameter("report");
        if (!StringUtils.isEmpty(reportStringFromParam)) {
            CobubTracker.trackEventWithLabel(launchFrom, "EVENT_SCHEME_SOURCE", reportStringFromParam);
            MethodTracer.exit(93660);
            return;
        }
        String sourcePage = data.getQueryParameter("sa");
        String sourceContent = data.getQueryParameter("sp");
        // Posts when either sa or sp is present. The absent one is passed as null.
        if (!StringUtils.isEmpty(sourcePage) || !StringUtils.isEmpty(sourceContent)) {
            CommonLanvoTixServiceManager.Companion.get().getCommonLanvoTixService().PostEventSchemeSource(launchFrom, sourceContent, sourcePage);
        }
        MethodTracer.exit(93660);
    }

    private void openUserProfile(Activity activity, String userId) {
        MethodTracer.enter(93661);
        long id = 0L;
        try {
            // Only positive ids open a profile. For example, "42" opens user 42, while "abc" (left
            // at 0) and "-5" open the launch screen.
            id = Long.parseLong(userId);
        } catch (Exception e) {
            Logger2.error(e);
        }
        if (id > 0) {
            ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(id, "");
        } else {
            openHome(activity);
        }
        MethodTracer.exit(93661);
    }

    private void openLiveStudio(Activity activity, String liveIdStr) {
        MethodTracer.enter(93662);
        long liveId = 0L;
        try {
            // Parsed like openUserProfile: a non-numeric value stays 0 and goes home. The click
            // event is tracked only after a studio is started for a positive id.
            liveId = Long.parseLong(liveIdStr);
        } catch (Exception e) {
            Logger2.error(e);
        }
        Logger2.debug("liveId=%s", liveId);
        if (liveId > 0) {
            ModuleServiceUtil.LiveService.liveModuleService.startLiveStudioActivity(activity, liveId);
            CobubTracker.trackEvent(AppContextHolder.getContext(), "EVENT_H5_LIVE_CLICK");
        } else {
            openHome(activity);
        }
        MethodTracer.exit(93662);
    }

    /**
     * 发送一个网络请求，并返回结果给调用者
     *
     * @param scene          要发送的网络请求
     * @param callbackId     注册结束监听所用的 id
     * @param requestCallback 返回结果的回调
     */
    private void sendSceneWithCallback(final NetScene scene, final int callbackId, final RequestCallback requestCallback) {
        MethodTracer.enter(93663);
        // The listener is registered before send. It ignores end events for other scenes and
        // removes itself on the first event whose scene is this exact object, so the callback
        // fires once.
        AppCore.getService().addNetSceneEndListener(callbackId, new ITNetSceneEnd() {
            @Override
            public void end(int errType, int errCode, String errMsg, NetScene scene_) {
                MethodTracer.enter(93427);
                if (scene_ == scene) {
                    AppCore.getService().removeNetSceneEndListener(callbackId, this);
                    requestCallback.callback(errCode, scene_);
                }
                MethodTracer.exit(93427);
            }
        });
        AppCore.getService().send(scene);
        MethodTracer.exit(93663);
    }

    /**
     * The shared fallback for every route that cannot be completed.
     */
    private void openHome(Activity activity) {
        MethodTracer.enter(93664);
        ActivityUtils.startLaunchActivity(activity);
        MethodTracer.exit(93664);
    }

    /**
     * Receives the error code and the finished scene from sendSceneWithCallback.
     */
    public interface RequestCallback {
        void callback(int errCode, NetScene netScene);
    }
}
