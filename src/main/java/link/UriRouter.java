/*
 * Routes the URI of an incoming intent to a screen: it first records the source query parameters,
 * then picks a destination from the URI host and query parameters, and falls back to the launch
 * activity whenever input is missing, malformed, unmatched or throws. getInstance returns a lazily
 * created singleton. handleIntent is the entry point; handleReportSource, openUser and openLive
 * are helpers it calls, and openDefault is the common fallback shared by all of them.
 */
package link;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager;
import com.zentezo.hy.common.utils.ActivityUtils;
import com.zentezo.hy.common.utils.AccountLogoutHelper;
import com.zentezo.hy.common.webview.json.WebViewActivity;

import analytics.CobubTracker;

import java.util.Set;

import app.common.AppContextHolder;
import app.common.Logger2;
import common.StringUtils;
import app.core.AppCore;
import navigation.MineNavigator;

import org.json.JSONException;
import org.json.JSONObject;

public class UriRouter {

    /**
     * volatile is needed for double-checked locking, so a thread reading a non-null instance never
     * sees a partly constructed object.
     */
    public volatile static UriRouter instance = null;


    public static UriRouter getInstance() {
        MethodTracer.i(45438);
        if (instance == null) {
            synchronized (UriRouter.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                if (instance == null) {
                    instance = new UriRouter();
                }
            }
        }
        UriRouter uriRouter = instance;
        MethodTracer.o(45438);
        return uriRouter;
    }

    /**
     * 处理广告外链参数，并统计
     */
    public final void handleReportSource(Activity activity, Uri data) {
        // A non-empty "report" parameter wins: it is tracked as an event label and sa and sp are
        // ignored. Otherwise sa and sp are posted together when either is non-empty, so a URI with
        // only sa passes null for sp.
        MethodTracer.i(45440);
        String reportSource = data.getQueryParameter("report");
        if (!StringUtils.isEmpty(reportSource)) {
            CobubTracker.trackEventWithLabel(activity, "EVENT_SCHEME_SOURCE", reportSource);
            MethodTracer.o(45440);
            return;
        }
        String sa = data.getQueryParameter("sa");
        String sp = data.getQueryParameter("sp");
        if (!StringUtils.isEmpty(sa) || !StringUtils.isEmpty(sp)) {
            CommonLanvoTixServiceManager.Companion.get().getCommonLanvoTixService().PostEventSchemeSource(activity, sp, sa);
        }
        MethodTracer.o(45440);
    }

    /**
     * 处理external uri
     */
    public void handleIntent(Activity activity, Intent intent) {
        MethodTracer.i(45439);
        // With no activity nothing can be started, not even the fallback, so the method returns
        // without routing.
        if (activity == null) {
            MethodTracer.o(45439);
            return;
        }
        try {
            // A URI without a non-empty host goes to the launch screen; only URIs with a host are
            // reported and routed.
            if (intent != null && intent.getData() != null && !StringUtils.isEmpty(intent.getData().getHost())) {
                Uri data = intent.getData();
                Logger2.debug("data.getHost()=%s", data.getHost());
                handleReportSource(activity, data);
                // "action" and "browser" are handled by name; any other host falls through to
                // routing by query parameters.
                switch (data.getHost()) {
                    case "action":
                        String actionParams = data.getQueryParameter("action");
                        if (!StringUtils.isEmpty(actionParams)) {
                            try {
                                // The action parameter must be a JSON object; a parse failure is
                                // logged and sends the user to the launch screen.
                                JSONObject jsonObject = new JSONObject(actionParams);
                                Action action = Action.parseJson(jsonObject, "");
                                ModuleServiceUtil.HostService.actionService.action(action, activity, "");
                            } catch (JSONException e) {
                                Logger2.warn(e);
                                openDefault(activity);
                            }
                        } else {
                            openDefault(activity);
                        }
                        break;
                    case "browser":
                        String urlParams = data.getQueryParameter("url");
                        Logger2.debug("urlParams=%s", urlParams);
                        // The scheme is read only for a non-empty url, and a null scheme fails
                        // both comparisons; so a url with an http or https scheme opens the web
                        // view, while a missing url or one with a file scheme opens the launch
                        // screen.
                        String urlScheme = StringUtils.isEmpty(urlParams) ? null : Uri.parse(urlParams).getScheme();
                        if ("http".equalsIgnoreCase(urlScheme) || "https".equalsIgnoreCase(urlScheme)) {
                            String url = urlParams;
                            activity.startActivity(WebViewActivity.intentFor(activity, url, ""));
                        } else {
                            openDefault(activity);
                        }
                        break;
                    default:
                        Set<String> set = data.getQueryParameterNames();
                        String playlist = data.getQueryParameter("playlist");
                        String wave = data.getQueryParameter("wave");
                        String program = data.getQueryParameter("program");
                        String user = data.getQueryParameter("user");
                        String album = data.getQueryParameter("album");
                        String live = data.getQueryParameter("live");
                        String qr = data.getQueryParameter("qr");
                        String my = data.getQueryParameter("my");
                        String record = data.getQueryParameter("record");
                        Logger2.debug("wave=%s,program=%s，user=%s,album=%s,live=%s", wave, program, user, album, live);
                        for (String key : set) {
                            Logger2.debug("handleExternalUri data key=%s，value=%s", key, data.getQueryParameter(key));
                        }
                        // The order of checks sets priority: qr, then my, then user, then live.
                        // For example a URI carrying both user and live opens the user page.
                        if (!StringUtils.isEmpty(qr)) { //二维码
                            // For qr, a stored session opens the mine section; without one the
                            // login state is cleared.
                            if ((AppCore.getAccountStorage().getSessionDbHelper().hasSession())) {
                                MineNavigator.openMineSectionB(activity);
                            } else {
                                AccountLogoutHelper.clearLoginState(activity);
                            }
                        } else if (!StringUtils.isEmpty(my)) {
                            // For my, the cases are reversed: no session clears the login state
                            // and a session opens the launch screen.
                            if (!AppCore.getAccountStorage().getSessionDbHelper().hasSession()) {
                                AccountLogoutHelper.clearLoginState(activity);
                            } else {
                                openDefault(activity);
                            }
                        } else if (!StringUtils.isEmpty(user)) {
                            openUser(activity, user);
                        } else if (!StringUtils.isBlank(live)) {
                            openLive(activity, live);
                        } else {
                            openDefault(activity);
                        }
                        break;
                }
                // Clearing the data means a later call with the same intent takes the no-data path
                // and opens the launch screen.
                intent.setData(null);
            } else {
                openDefault(activity);
            }
        } catch (Exception e) {
            // Any exception during routing ends on the launch screen; setData(null) is skipped in
            // that case, so the intent keeps its URI.
            openDefault(activity);
            Logger2.warn(e);
        }
        MethodTracer.o(45439);
    }

    /**
     * The single fallback used by every branch that cannot route the input.
     */
    public final void openDefault(Activity activity) {
        MethodTracer.i(45443);
        ActivityUtils.startLaunchActivity(activity);
        MethodTracer.o(45443);
    }

    public final void openUser(Activity activity, String userId) {
        MethodTracer.i(45441);
        // uid stays 0 when parsing fails, and only positive ids pass: "123" opens user 123, while
        // "abc" or "-5" opens the launch screen.
        long uid = 0;
        try {
            uid = Long.parseLong(userId);
        } catch (Exception e) {
            Logger2.warn(e);
        }

        if (uid > 0) {
            ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(uid, "");
        } else {
            openDefault(activity);
        }
        MethodTracer.o(45441);
    }

    public final void openLive(Activity activity, String live) {
        MethodTracer.i(45442);
        // Same rule as openUser: a non-numeric or non-positive live id opens the launch screen,
        // and the click event is tracked only when a live studio is actually started.
        long liveId = 0;
        try {
            liveId = Long.parseLong(live);
        } catch (Exception e) {
            Logger2.warn(e);
        }
        Logger2.debug("liveId=%s", liveId);
        if (liveId > 0) {
            ModuleServiceUtil.LiveService.liveModuleService.startLiveStudioActivity(activity, liveId);
            CobubTracker.trackEvent(AppContextHolder.getContext(), "EVENT_H5_LIVE_CLICK");
        } else {
            openDefault(activity);
        }
        MethodTracer.o(45442);
    }

}
