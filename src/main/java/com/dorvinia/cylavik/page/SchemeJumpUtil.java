/*
 * Routes an incoming deep-link Intent to a screen, using the URI host first and then, for other
 * hosts, a fixed priority of query parameters. handleSchemeIntent reports source parameters, then
 * opens a web page, an action run by ActionEngine, the QR scanner, login, a user home page or a
 * live room, falling back to the main page on missing, malformed or failing input. It clears the
 * Intent data afterwards, so a repeated call with the same Intent only opens the main page. A
 * lazily created singleton holds no other state; sendScene wraps a network request so its callback
 * fires once for that request.
 */
package com.dorvinia.cylavik.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zentezo.zalnera.ui.profile.activitys.UserPlusHomeActivity;
import com.wbtech.ums.UmsAgent;
import com.dorvinia.cylavik.activities.QRCodeActivity;
import com.dorvinia.cylavik.activities.MainNavigator;
import com.dorvinia.cylavik.common.base.router.AppRouter;
import com.zentezo.hy.basic.bean.action.Action;
import com.dorvinia.cylavik.commonbusiness.login.navigation.impl.LoginNavigator;
import com.dorvinia.cylavik.LiveVipPanelHelper;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import app.netbase.NetScene;
import app.core.AppCore;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import com.dorvinia.cylavik.page.json.model.element.ActionEngine;
import app.common.AppContextHolder;
import common.StringUtils;
import app.common.Logger2;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class SchemeJumpUtil {




    /**
     * Receives the error code from the end listener together with the scene it belongs to.
     */
    interface RequestCallback {
        void callback(int code, NetScene netScene);
    }


    public static final String  URL_KEY      = "url";
    public static final String  HOST_BROWSER = "browser";
    public static final String  ACTION_KEY   = "action";

    public static final String HOST_PLAYLIST    = "playlist";
    public static final String HOST_WAVE        = "wave";
    public static final String HOST_PROGRAM     = "program";
    public static final String HOST_USER        = "user";
    public static final String HOST_ALBUM       = "album";
    public static final String HOST_LIVE        = "live";
    public static final String HOST_ACTION      = "action";
    public static final String HOST_QR          = "qr";
    public static final String HOST_MY          = "my";
    public static final String HOST_RECORD      = "record";




    /**
     * Volatile so a thread that skips the lock in getInstance still sees a fully constructed
     * instance.
     */
    public static volatile SchemeJumpUtil instance = null;

    private SchemeJumpUtil() {
    }

    /**
     * Checks once without the lock and again inside it, so at most one instance is created when
     * threads race.
     */
    public static SchemeJumpUtil getInstance() {
        if (instance == null) {
            synchronized (SchemeJumpUtil.class) {
                if (instance == null) {
                    instance = new SchemeJumpUtil();
                }
            }
        }
        return instance;
    }

    /**
     * The parameter is parsed as a long; a null, non-numeric or non-positive value opens the main
     * page instead, e.g. "42" opens user 42 and "abc" the main page.
     */
    private void openUserHome(Activity activity, String queryParameter) {
        long userId = 0;
        try {
            userId = Long.parseLong(queryParameter);
        } catch (Exception e) {
            Logger2.error(e);
        }
        if (userId > 0) {
            activity.startActivity(UserPlusHomeActivity.intentFor(activity, userId));
        } else {
            openMainPage(activity);
        }
    }

    //处理外部scheme跳转
    public void handleSchemeIntent(Activity activity, Intent intent) {
        // A null activity returns without any navigation.
        if (activity == null) return;
        try {
            // An Intent with no data or an empty host goes straight to the main page.
            if (intent != null && null != intent.getData() && !StringUtils.isEmpty(intent.getData().getHost())) {
                Uri data = intent.getData();

                Logger2.debug("data.getHost()=%s", data.getHost());

                // Source reporting runs before dispatch, for every host.
                handleReportParams(activity, data);
                String host = data.getHost();
                // The host is compared exactly, so a host differing only in case falls into
                // default.
                switch (host) {
                    case HOST_BROWSER: {
                        String urlParams = data.getQueryParameter(URL_KEY);
                        Logger2.debug("urlParams=%s", urlParams);
                        // Only an http or https target is opened in WebViewActivity; an empty url
                        // or any other scheme opens the main page.
                        String urlScheme = StringUtils.isEmpty(urlParams) ? null : Uri.parse(urlParams).getScheme();
                        if ("http".equalsIgnoreCase(urlScheme) || "https".equalsIgnoreCase(urlScheme)) {
                            activity.startActivity(WebViewActivity.intentFor(activity, urlParams, ""));
                        } else {
                            openMainPage(activity);
                        }
                        break;
                    }
                    case HOST_ACTION: {
                        // The action parameter is parsed as JSON; a parse error is logged and the
                        // main page opens.
                        String actionParams = data.getQueryParameter(ACTION_KEY);
                        if (!StringUtils.isEmpty(actionParams)) {
                            try {
                                JSONObject jsonObject = new JSONObject(actionParams);
                                Action action = Action.parseJson(jsonObject, "");
                                ActionEngine.getInstance().action(action, activity, "");
                            } catch (JSONException e) {
                                Logger2.error(e);
                                openMainPage(activity);
                            }
                        } else {
                            openMainPage(activity);
                        }
                        break;
                    }
                    default: {
                        Set<String> queryStrings = data.getQueryParameterNames();
                        String playlistParams = data.getQueryParameter(HOST_PLAYLIST);
                        String wavesParams = data.getQueryParameter(HOST_WAVE);

                        String programGenid = data.getQueryParameter(HOST_PROGRAM);
                        String userId = data.getQueryParameter(HOST_USER);
                        String albumId = data.getQueryParameter(HOST_ALBUM);
                        String liveId = data.getQueryParameter(HOST_LIVE);
                        String qrCodeValue = data.getQueryParameter(HOST_QR);
                        String myValue = data.getQueryParameter(HOST_MY);
                        String recordValue = data.getQueryParameter(HOST_RECORD);

                        Logger2.debug("wave=%s,program=%s，user=%s,album=%s,live=%s", wavesParams, programGenid, userId, albumId, liveId);
                        for (String key : queryStrings) {
                            Logger2.debug("handleExternalUri data key=%s，value=%s", key, data.getQueryParameter(key));
                        }

                        // Checked in this order and the first non-empty one wins: qr, my, user,
                        // live; e.g. a link with both user and live opens the user home. qr needs
                        // a session or leads to login; my leads to login without one and to the
                        // main page with one.
                        if (!StringUtils.isEmpty(qrCodeValue)) {
                            //扫一扫
                            if (AppCore.getAccountStorage().getSessionDbHelper().hasSession()) {
                                activity.startActivity(QRCodeActivity.intentFor(activity));
                            } else {
                                LoginNavigator.toLogin((Context) activity);
                            }
                        } else if (!StringUtils.isEmpty(myValue)) {
                            //我的
                            if (!AppCore.getAccountStorage().getSessionDbHelper().hasSession()) {
                                LoginNavigator.toLogin((Context) activity);
                            } else {
                                openMainPage(activity);
                            }
                        } else if (!StringUtils.isEmpty(userId)) {
                            openUserHome(activity, userId);
                        } else if (!StringUtils.isBlank(liveId)) {
                            openLiveStudio(activity, liveId);
                        } else {
                            openMainPage(activity);
                        }
                        break;
                    }
                }
                // With the data cleared, a later call with the same Intent takes the else branch
                // and only opens the main page.
                if (null != intent) {
                    intent.setData(null);
                }
            } else {
                openMainPage(activity);
            }
        } catch (Exception e) {
            openMainPage(activity);
            Logger2.error(e);
        }
    }

    //处理打点来源参数
    private void handleReportParams(Activity activity, Uri data) {
        // report takes precedence; sa and sp are sent only when report is empty, and either one
        // alone is enough, with the other passed as it is.
        String reportValue = data.getQueryParameter("report");
        if (!StringUtils.isEmpty(reportValue)) {
            UmsAgent.onEvent(activity, "EVENT_SCHEME_SOURCE", reportValue);
        } else {
            String sa = data.getQueryParameter("sa");
            String sp = data.getQueryParameter("sp");
            if (!StringUtils.isEmpty(sa) || !StringUtils.isEmpty(sp)) {
                LiveVipPanelHelper.reportSource(activity, sp, sa);
            }
        }
    }

    /**
     * Same parse rule as openUserHome; the live room opens only for an id above 0, and only then
     * is the click event recorded.
     */
    private void openLiveStudio(Activity activity, String liveId) {
        long liveIdLong = 0;
        try {
            liveIdLong = Long.parseLong(liveId);
        } catch (Exception e) {
            Logger2.error(e);
        }
        Logger2.debug("liveId=%s", liveIdLong);
        if (liveIdLong > 0) {
            AppRouter.ModuleServices.liveModuleService.startLivestudioActivity(activity, liveIdLong);
            UmsAgent.onEvent(AppContextHolder.getContext(), "EVENT_H5_LIVE_CLICK");
        } else {
            openMainPage(activity);
        }
    }

    /**
     * The listener is added before pushScene so it is in place when the scene ends. It ignores
     * other scenes of the same type by identity, removes itself on the first match and passes
     * errCode to the callback, so each call answers at most once.
     */
    private void sendScene(final NetScene netScene, final int type, final RequestCallback callback) {
        AppCore.getService().addEndListener(type, new ITNetSceneEnd() {
            @Override
            public void end(int errType, int errCode, String errMsg, NetScene scene) {
                //确保是同一次请求
                if (scene == netScene) {
                    AppCore.getService().removeEndListener(type, this);
                    //消息返回通知
                    callback.callback(errCode, netScene);
                }
            }
        });
        AppCore.getService().pushScene(netScene);
    }

    private void openMainPage(Activity activity) {
        //主页
         MainNavigator.toMainPage(activity);
    }


}
