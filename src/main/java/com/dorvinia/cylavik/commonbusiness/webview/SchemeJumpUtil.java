/*
 * Routes an incoming deep-link Intent to a screen chosen from its URI host and query parameters,
 * and falls back to the home screen whenever the link is absent, malformed or matches nothing.
 * handleExternalUri first reports where the link came from through checkSource, then dispatches:
 * host "action" parses a JSON action for the action router, host "browser" opens an http or https
 * URL in the web view screen, and any other host picks among the qr, my, user and live parameters
 * in that order. After a handled link the intent's data is cleared. The lazily created singleton
 * has no instance fields. requestScene pairs a one-shot completion listener with sending a network
 * scene.
 */
package com.dorvinia.cylavik.commonbusiness.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;

import app.analytics.report.EventReporter;
import app.core.base.network.scene.BaseNetScene;
import app.core.base.common.module.router.ActionRouter;
import app.core.base.common.module.router.scan.QrScanRouter;
import app.core.base.component.navigation.HomeNavigator;
import app.core.base.component.navigation.LoginNavigator;
import app.core.base.component.ComponentManager;
import app.common.AppContextHolder;
import common.StringUtils;
import logger.AppLogger;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.social.im.source.SourceReporter;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName com.dorvinia.cylavik.commonbusiness.webview.SchemeJumpUtil
 */
public class SchemeJumpUtil {

    /**
     * ACTION and HOST_ACTION hold the same string, because an action link both uses "action" as
     * its host and carries the JSON in an "action" query parameter.
     */
    public static final String ACTION = "action";
    public static final String MY = "my";
    public static final String QR = "qr";
    public static final String RECORD = "record";
    public static final String WAVE = "wave";
    public static final String PLAYLIST = "playlist";
    public static final String PROGRAM = "program";
    public static final String USER = "user";
    public static final String ALBUM = "album";
    public static final String LIVE = "live";
    public static final String URL = "url";
    public static final String HOST_ACTION = "action";
    public static final String HOST_BROWSER = "browser";

    /**
     * volatile is needed for the double-checked locking in getInstance, so a thread that skips the
     * lock never sees a half-constructed instance.
     */
    public static volatile SchemeJumpUtil singleton;

    /**
     * Receives the error code and the finished scene once requestScene sees that scene complete.
     */
    public interface RequestCallback {
        void callback(int errCode, BaseNetScene scene);
    }

    /**
     * The first null check avoids taking the lock once the instance exists; the second, inside the
     * lock, stops two threads that both saw null from each creating one.
     */
    public static SchemeJumpUtil getInstance() {
        MethodTracer.enter(92874);
        // Double check locking pattern
        if (singleton == null) { // 第一次检查
            synchronized (SchemeJumpUtil.class) { // 抢锁
                if (singleton == null) { // 第二次检查
                    singleton = new SchemeJumpUtil();
                }
            }

        }

        MethodTracer.exit(92874);
        return singleton;
    }

    /**
     * A null activity returns without navigating anywhere. A missing intent, missing data or empty
     * host goes home, and any exception thrown while dispatching, including from the routers, is
     * caught, logged and also sends the user home.
     */
    public void handleExternalUri(Activity context, Intent intent) {
        MethodTracer.enter(92875);
        if (context == null) {
            MethodTracer.exit(92875);
            return;
        }

        try {
            if (null != intent && null != intent.getData() && !StringUtils.isEmpty(intent.getData().getHost())) {
                Uri data = intent.getData();

                AppLogger.debug("data.getHost()=%s", data.getHost());

                // Source reporting runs before dispatch, so it happens for every link with a host,
                // including links that end on the home screen.
                checkSource(context, data);
                Set<String> keys = data.getQueryParameterNames();
                switch (data.getHost()) {
                    case HOST_ACTION: {
                        String actionParams = data.getQueryParameter(ACTION);
                        if (!StringUtils.isEmpty(actionParams)) {
                            try {
                                // A malformed JSON value is caught here and sends the user home,
                                // just as a missing action parameter does.
                                Action action = Action.parseJson(new JSONObject(actionParams), "");
                                ActionRouter.ActionService.engine.action(action, context, "");
                            } catch (JSONException e) {
                                AppLogger.error(e);
                                gotoHomeActivity(context);
                            }
                        } else {
                            gotoHomeActivity(context);
                        }
                    }
                    break;
                    case HOST_BROWSER: {
                        String urlParams = data.getQueryParameter(URL);
                        AppLogger.debug("urlParams=%s", urlParams);
                        // The scheme check is case-insensitive. A URL whose scheme is HTTPS opens
                        // in the web view, while a URL with any other scheme, such as file, or
                        // with no url parameter at all, sends the user home.
                        String urlScheme = StringUtils.isEmpty(urlParams) ? null
                                : Uri.parse(urlParams).getScheme();
                        if ("http".equalsIgnoreCase(urlScheme) || "https".equalsIgnoreCase(urlScheme)) {
                            context.startActivity(
                                    WebViewActivity.intentFor(context, urlParams, ""));
                        } else {
                            gotoHomeActivity(context);
                        }
                    }
                    break;
                    default: {
                        String playlist = data.getQueryParameter(PLAYLIST);
                        String wave = data.getQueryParameter(WAVE);
                        String program = data.getQueryParameter(PROGRAM);
                        String user = data.getQueryParameter(USER);
                        String album = data.getQueryParameter(ALBUM);
                        String live = data.getQueryParameter(LIVE);
                        String qr = data.getQueryParameter(QR);
                        String my = data.getQueryParameter(MY);
                        String record = data.getQueryParameter(RECORD);

                        AppLogger.debug("wave=%s,program=%s，user=%s,album=%s,live=%s", wave, program, user, album, live);

                        for (String key : keys) {
                            AppLogger.debug("handleExternalUri data key=%s，value=%s", key, data.getQueryParameter(key));
                        }

                        // Only the first non-empty parameter in the order qr, my, user, live is
                        // used. For example, a link carrying both user=5 and live=9 opens the
                        // profile for user 5 and ignores live. live is tested with isBlank, so a
                        // whitespace-only value falls through to home.
                        if (!StringUtils.isEmpty(qr)) {
                            if (ComponentManager.getAccountService().getSession().isLoggedIn()) {
                                QrScanRouter.Navigator.startScan(context);
                            } else {
                                LoginNavigator.startLogin((Context) context);
                            }
                        } else if (!StringUtils.isEmpty(my)) {
                            // For "my", a logged-out user is sent to login and a logged-in user
                            // goes home.
                            if (!ComponentManager.getAccountService().getSession().isLoggedIn()) {
                                LoginNavigator.startLogin((Context) context);
                            } else {
                                gotoHomeActivity(context);
                            }
                        } else if (!StringUtils.isEmpty(user)) {
                            gotoUserProfileActivity(context, user);
                        } else if (!StringUtils.isBlank(live)) {
                            gotoLiveStudioActivity(context, live);
                        } else {
                            gotoHomeActivity(context);
                        }
                    }
                }
                // With the data cleared, handling the same intent again takes the no-data branch
                // and goes home instead of repeating the jump.
                if (intent != null) {
                    intent.setData(null);
                }
            } else {
                gotoHomeActivity(context);
            }
        } catch (Exception e) {
            gotoHomeActivity(context);
            AppLogger.error(e);
        }
        MethodTracer.exit(92875);
    }


    /**
     * A non-numeric id leaves liveId at 0 after the logged parse error, so "abc", "0" or "-3" all
     * go home, while "42" opens live 42 and records a click event.
     */
    private void gotoLiveStudioActivity(Activity context, String liveIdStr) {
        MethodTracer.enter(92879);
        long liveId = 0;
        try {
            liveId = Long.parseLong(liveIdStr);
        } catch (Exception e) {
            AppLogger.error(e);
        }
        AppLogger.debug("liveId=%s", liveId);
        if (liveId > 0) {
            ActionRouter.LiveService.liveModule.startLiveStudioActivity(context, liveId);
            EventReporter.onEvent(AppContextHolder.getContext(), "EVENT_H5_LIVE_CLICK");
        } else {
            gotoHomeActivity(context);
        }
        MethodTracer.exit(92879);
    }

    private void gotoHomeActivity(Activity context) {
        MethodTracer.enter(92881);
        HomeNavigator.startHome(context);
        MethodTracer.exit(92881);
    }

    /**
     * The same rule applies here as for live ids: only an id that parses to a positive long opens
     * the profile, and anything else goes home. The activity is not passed to the user module.
     */
    private void gotoUserProfileActivity(Activity context, String userIdStr) {
        MethodTracer.enter(92878);
        long userId = 0;
        try {
            userId = Long.parseLong(userIdStr);
        } catch (Exception e) {
            AppLogger.error(e);
        }

        if (userId > 0) {
            ActionRouter.UserService.userModule.startUserPlusActivity(userId, "");
        } else {
            gotoHomeActivity(context);
        }
        MethodTracer.exit(92878);
    }


    /**
     * The listener is registered before send so a fast completion is not missed. It compares
     * scenes by identity, so other scenes finishing under the same op are ignored. It removes
     * itself on the first match, so the callback fires once.
     */
    private void requestScene(final BaseNetScene sceneBase, final int op, final RequestCallback callback) {
        MethodTracer.enter(92880);
        ComponentManager.getNetSceneQueue().addListener(op, new ITNetSceneEnd() {
            @Override
            public void end(int errType, int errCode, String errMsg, BaseNetScene scene) {
                MethodTracer.enter(80219);
                if (scene == sceneBase) {
                    ComponentManager.getNetSceneQueue().removeListener(op, this);
                    callback.callback(errCode, sceneBase);
                }
                MethodTracer.exit(80219);
            }
        });

        ComponentManager.getNetSceneQueue().send(sceneBase);
        MethodTracer.exit(92880);
    }

    private void checkSource(Activity context, Uri data) {
        MethodTracer.enter(92877);
        // A non-empty "report" value takes precedence; sa and sp are only read when it is empty,
        // and either one alone is enough to report, with the other passed as it came.
        String report = data.getQueryParameter("report");
        if (!StringUtils.isEmpty(report)) {
            EventReporter.onEventWithLabel(context, "EVENT_SCHEME_SOURCE", report);
        } else {
            String sa = data.getQueryParameter("sa");
            String sp = data.getQueryParameter("sp");
            if (!StringUtils.isEmpty(sa) || !StringUtils.isEmpty(sp)) {
                SourceReporter.report(context, sp, sa);
            }
        }
        MethodTracer.exit(92877);
    }
}
