/*
 * Turns an Action into navigation. getActionIntent switches on action.type and either builds an
 * Intent or does the work itself: starting activities, showing dialogs, calling routers, or
 * looking up a live room in the background. The action(...) overloads report click URLs, resolve
 * the intent, start it, and fall back to an "invalid action" toast only when no intent was started
 * and isValid rejects the type. Because many types act directly and return a null intent, a false
 * return from action(...) does not mean nothing happened. getActionIntent can also overwrite
 * action.type (86 and 2684 become 91, 55 can become -1), so callers see the changed object
 * afterwards. The count* methods report ad exposure and click URLs, and the third-party variants
 * also queue a server request.
 */
package com.dorvinia.cylavik.page.json.model.element;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.zentezo.zalnera.ui.follow.LiveFollowUserListActivity;
import com.zentezo.zalnera.ui.profile.activitys.UserPlusHomeActivity;
import com.wbtech.ums.UmsAgent;
import com.dorvinia.cylavik.AppComponent;
import app.core.AppCore;
import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.activities.MainNavigator;
import com.dorvinia.cylavik.activities.fm.NavBarActivity;
import com.dorvinia.cylavik.activities.settings.FeedBackActivity;
import com.dorvinia.cylavik.activities.settings.FeedBackTypeActivity;
import com.dorvinia.cylavik.activities.wallet.DealingSlipActivity;
import com.dorvinia.cylavik.activities.wallet.MyCoinActivity;
import com.dorvinia.cylavik.common.base.analytics.ReportSources;
import com.zentezo.hy.basic.bean.action.Action;
import com.dorvinia.cylavik.common.base.models.bean.ad.Advertisement;
import com.dorvinia.cylavik.common.base.models.bean.live.LiveWebAnimEffect;
import com.dorvinia.cylavik.common.base.modules.AppRouter;
import com.dorvinia.cylavik.common.base.modules.user.UserTabNavigator;
import com.zentezo.hy.basic.router.provider.host.IActionService;
import com.dorvinia.cylavik.common.base.router.provider.live.ILiveCommonModuleService;
import com.dorvinia.cylavik.common.base.router.provider.live.ILiveModuleService;
import com.dorvinia.cylavik.common.base.router.provider.login.ILoginModuleService;
import com.dorvinia.cylavik.common.base.router.provider.social.IMessageModuleService;
import com.dorvinia.cylavik.common.base.router.provider.social.ISayHiModuleService;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.activity.BaseLiveAnimActivity;
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialog;
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialogHelper;
import com.dorvinia.cylavik.common.managers.ActivityStackManager;
import com.dorvinia.cylavik.common.netwoker.requests.AdCountRequest;
import com.dorvinia.cylavik.commonbusiness.ad.count.report.AdCountReporter;
import com.dorvinia.cylavik.commonbusiness.login.navigation.intents.LoginNavigator;
import com.dorvinia.cylavik.commonbusiness.page.PageActivity;
import com.dorvinia.cylavik.config.ConfigManager;
import com.dorvinia.cylavik.livebusiness.common.views.activity.LiveWebWithAnimationActivity;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.zentezo.hy.basic.bean.feedback.FeedbackCategory;
import com.dorvinia.cylavik.model.ThirdAd;
import com.dorvinia.cylavik.page.H5DialogWebViewActivity;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import app.common.AppContextHolder;
import com.dorvinia.cylavik.sdk.platformtools.DebugConfig;
import app.common.Logger2;
import common.StringUtils;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.util.AppSettings;
import com.dorvinia.cylavik.util.FeedbackUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

import zalnera.kotlin.managers.ActionHelper;

/**
 * Process-wide singleton that serves IActionService calls. It holds no per-call state, so all of
 * its behaviour depends on the Action, the Context and global managers.
 */
public class ActionEngine implements IActionService {
    /**
     * volatile makes the instance fully built before another thread can see the non-null reference
     * in the unlocked first check of getInstance.
     */
    public static volatile ActionEngine singleton;

    private ActionEngine() {
    }

    /**
     * Double-checked locking: the lock is taken only while the instance is still null, and the
     * second null check inside it stops two racing threads from each creating an instance.
     */
    public static ActionEngine getInstance() {

        if (singleton == null) {
            synchronized (ActionEngine.class) {
                if (singleton == null) {
                    singleton = new ActionEngine();
                }
            }

        }
        return singleton;
    }

    /**
     * Returns the studio intent when this user is currently live in the requested room. Otherwise
     * it returns the live module's viewer intent, or null when that service is absent. userId is
     * read only in the viewer branch.
     */
    private Intent getLiveStudioIntent(Context context, long liveId, long userId) {

        // 正播
        if (AppRouter.liveModules.liveManager.isLiving()) {

            // Matching the host's own live id opens the studio router for the current user. Any
            // other liveId, even while live, falls through to the ordinary viewer intent below.
            if (liveId == AppRouter.liveModules.liveManager.getJockeyLiveId()) {
                return AppRouter.liveModules.liveStudioRouter.getIntent(context, liveId, false, AppSettings.getCurrentUserId());
            }
        }
        ILiveModuleService moduleService = AppRouter.liveModules.liveModuleService;
        if (moduleService != null) {
            return moduleService.getIntent(context, liveId, userId);
        }
        return null;
    }

    private void gotoHomeActivity(Context context) {
        MainNavigator.navigateHome(context);
    }

    private void gotoWeexActivePage(Context context, Action action) {
        JSONObject wmOptinos = new JSONObject();
        try {
            wmOptinos.put("sign", action.sign);
            wmOptinos.put("keyId", action.keyId);
            if (action.extraData != null) {
                wmOptinos.put("options", action.extraData.optString("options"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates with width and height of 0, so it counts clicks and applies the same start and
     * toast rules as the five-argument overload.
     */
    @Override
    public boolean action(Action action, Context context, String title) {

        return action(action, context, title, 0, 0);
    }

    /**
     * Reports exposure for an ad-style action. The exposeUrls array takes priority, and appareUrl
     * is used only when that array is null or empty. With exposeUrls of two entries and appareUrl
     * also set, two reports are sent and appareUrl is ignored.
     */
    @Override
    public void countAppare(Action action) {
        Logger2.d("countAppare exposeUrls.length=%s", action.exposeUrls != null ? action.exposeUrls.length() : 0);
        if (action.exposeUrls != null && action.exposeUrls.length() > 0) {
            for (int i = 0; i < action.exposeUrls.length(); i++) {
                // Each entry is read inside its own try, so one unreadable entry is logged and the
                // loop goes on with the rest.
                try {
                    Logger2.d("countAppare url=%s", action.exposeUrls.getString(i));
                    AdCountReporter.reportAppare(action.isCount,
                            action.exposeUrls.getString(i),
                            action.countSDK);
                } catch (JSONException e) {
                    Logger2.e(e);
                }
            }
        } else if (!StringUtils.isEmpty(action.appareUrl)) {
            Logger2.d("countAppare appareUrl=%s", action.appareUrl);
            AdCountReporter.reportAppare(action.isCount,
                    action.appareUrl,
                    action.countSDK);
        }
    }

    /**
     * Mirrors countAppare for clicks: every clickUrls entry is reported, and the single clickUrl
     * is the fallback only when the array is null or empty. With no URLs at all, nothing is
     * reported.
     */
    public void countClick(Action action) {
        Logger2.d("countClick clickUrls.length=%s", action.clickUrls != null ? action.clickUrls.length() : 0);
        if (action.clickUrls != null && action.clickUrls.length() > 0) {
            for (int i = 0; i < action.clickUrls.length(); i++) {
                try {
                    AdCountReporter.reportClick(action.isCount,
                            action.clickUrls.getString(i),
                            action.countSDK);
                } catch (JSONException e) {
                    Logger2.e(e);
                }
            }
        } else if (!StringUtils.isEmpty(action.clickUrl)) {
            Logger2.d("countClick clickUrl=%s", action.clickUrl);
            AdCountReporter.reportClick(action.isCount,
                    action.clickUrl,
                    action.countSDK);

        }
    }

    /**
     * 三方广告上报Appare，并上报给服务器
     */
    @Override
    public void countThirdAdAppare(Action action, long adid, List<String> exposeUrls, int sdkType) {
        Logger2.d("LZThirdAd hoopa thirdAd countThirdAdAppare isCount=%s,exposeUrls=%s,sdkType=%s",
                action.isCount,
                exposeUrls,
                sdkType);
        // Every URL is reported with the count flag fixed at true; action.isCount is only logged
        // here. A null or empty list skips reporting, but the server request below is still
        // attempted.
        if (null != exposeUrls && exposeUrls.size() > 0) {
            Iterator<String> iterator = exposeUrls.iterator();
            while (iterator.hasNext()) {
                String url = iterator.next();
                Logger2.d("LZThirdAd countThirdAdAppare adid=%s,exposeUrl=%s", adid, url);
                AdCountReporter.reportThirdAppare(true, url, sdkType);
            }
        }
        // The server request is queued only when the ad store holds an Advertisement for adid, and
        // it carries that ad's stored request data.
        Advertisement advertisement = AppComponent.get().getAdStorage().getAdvertisement(adid);
        if (advertisement != null) {
            AdCountRequest request = new AdCountRequest(adid,
                    2,
                    1,
                    advertisement.mAdRequestData);
            AppCore.getService().pushScene(request);
        }
    }

    /**
     * 三方广告上报Click，并上报给服务器
     */
    public void countThirdAdClick(Action action, long adid, List<String> clickUrls, int sdkType) {
        Logger2.d("LZThirdAd countThirdAdClick isCount=%s,clickUrls=%s,sdkType=%s",
                action.isCount,
                clickUrls,
                sdkType);
        // Same pattern as countThirdAdAppare, with reportThirdClick and the count flag fixed at
        // true.
        if (null != clickUrls && clickUrls.size() > 0) {
            Iterator<String> iterator = clickUrls.iterator();
            while (iterator.hasNext()) {
                String url = iterator.next();
                Logger2.d("LZThirdAd countThirdAdClick adid=%s,clickUrl=%s", adid, url);
                AdCountReporter.reportThirdClick(true, url, sdkType);
            }
        }
        // Built like the exposure request, differing only in the second constructor argument (3
        // here, 2 for exposure).
        Advertisement advertisement = AppComponent.get().getAdStorage().getAdvertisement(adid);
        if (advertisement != null) {
            AdCountRequest request = new AdCountRequest(adid,
                    3,
                    1,
                    advertisement.mAdRequestData);
            AppCore.getService().pushScene(request);
        }
    }

    /**
     * Interface entry point that forwards to the six-argument overload with isStartActivity set to
     * false.
     */
    @Override
    public Intent getActionIntent(Action action, Context context, String title, int width, int height) {
        return getActionIntent(action, context, title, width, height, false);
    }

    /**
     * Third-party ad click path: reports the ad's click URLs and queues its server request, then
     * resolves and starts the action. thirdAd and its androidUrls are dereferenced without checks.
     */
    @Override
    public boolean thirdAdAction(Action action, Context context, String title, ThirdAd thirdAd) {
        countThirdAdClick(action, thirdAd.adId, thirdAd.androidUrls.clickUrls, thirdAd.sdkType);
        Intent intent = getActionIntent(action, context, title, 0, 0);
        if (intent != null) {
            // No FLAG_ACTIVITY_NEW_TASK is added on this path, unlike the action(...) overloads.
            // Any exception from startActivity is logged and reported as false, and no
            // invalid-action toast is shown here.
            try {
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                Logger2.e(e, "Action.action type=%s ,title=%s, id=%s, extraData=%s",
                        action.type,
                        title,
                        action.id,
                        action.extraData);
                return false;
            }
        }
        return false;
    }

    /**
     * Unlike the five-argument overload, this one always sets FLAG_ACTIVITY_NEW_TASK, even for an
     * Activity context.
     */
    @Override
    public boolean action(Action action, Context context) {
        countClick(action);
        Intent intent = getActionIntent(action, context, "", 0, 0);
        if (intent != null) {
            try {
                // setFlags replaces every flag already on the intent rather than adding to it, so
                // only NEW_TASK remains.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                setOverridePendingTransition(context);
                return true;
            } catch (Exception e) {
                Logger2.e(e, "Action.action type=%s ,title=%s, id=%s, extraData=%s",
                        action.type,
                        "",
                        action.id,
                        action.extraData);
            }
        }
        // Reached after a null intent or a failed start. The toast appears only for types isValid
        // rejects, so a valid type that acted directly (for example 35 or 2668) returns false
        // silently.
        if (!isValid(action.type)) {
            ToastUtils.show(context, context.getResources().getString(R.string.action_not_avalid));
        }
        return false;
    }

    /**
     * Central dispatcher on action.type. A case either assigns intent and breaks so it is returned
     * at the end, returns an intent early (7, 41), or performs the navigation itself and leaves
     * intent null. Unknown types hit default and return null.
     */
    public Intent getActionIntent(Action action, Context context, String title, int width, int height, boolean isStartActivity) {
        Intent intent = null;

        switch (action.type) {
            case 2:
                // The long id is narrowed to int. The last argument is true exactly when the title
                // is null or empty.
                intent = PageActivity.intentFor(context, (int) action.id, title, StringUtils.isEmpty(title));
                break;
            case 3:
                if (action.extraData != null) {
                    try {
                        // userId defaults to "0" when absent, which still builds an intent for
                        // user 0. A non-numeric value throws inside the try, is logged, and leaves
                        // the intent null.
                        String userId = action.extraData.optString("userId", "0");
                        intent = UserPlusHomeActivity.intentFor(context, Long.parseLong(userId));
                    } catch (Exception e) {
                        Logger2.e(e);
                    }
                }
                break;
            case 6:
                try {
                    // An external ACTION_VIEW intent is built only for a non-empty URL that passes
                    // URLUtil.isValidUrl; otherwise the result stays null.
                    if (!StringUtils.isEmpty(action.url) && URLUtil.isValidUrl(action.url)) {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(action.url));
                    }
                } catch (Exception e) {
                    Logger2.e(e);
                }
                break;
            case 7:
                // The web view intent is returned directly with no URL check. The business value
                // "live" selects the animated live web activity, and every other value uses the
                // plain WebViewActivity.
                if ("live".equals(action.business)) {
                    return LiveWebWithAnimationActivity.intentFor(context, action.id, action.url,
                            action.urlShareable, action.isFull, action.isLight, null, action.business);
                }
                return WebViewActivity.intentFor(context, action.id,
                        action.url, action.urlShareable, action.isFull, action.isLight, null);
            case 14:
                if (action.extraData != null) {
                    try {
                        Long.parseLong(action.extraData.optString("radioId", "0"));
                    } catch (Exception e) {
                        Logger2.e(e);
                    }
                }
                break;
            case 16:
                if (AppRouter.liveModules.liveManager != null) {
                    // 根据userId请求liveId后进入直播间
                    if (action.userId > 0) {
                        // obtainLiveId resolves the room asynchronously, and the callback starts
                        // the studio itself. It adds NEW_TASK only for a non-Activity context and
                        // passes action.liveUserId, not action.userId, as the host.
                        ActionHelper.INSTANCE.obtainLiveId(context, action.userId, liveId -> {
                            Intent studioIntent = getLiveStudioIntent(context, liveId, action.liveUserId);
                            if (studioIntent != null) {
                                if (!(context instanceof Activity)) {
                                    studioIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                }
                                context.startActivity(studioIntent);
                            }
                            return Unit.INSTANCE;
                        });
                        // Returns at once while the lookup runs, so action(...) sees a null intent
                        // and returns false even though the room may open later. Type 16 passes
                        // isValid, so no toast is shown.
                        return null;
                    } else {
                        // 没有userId用liveId
                        if (action.id > 0) {
                            // With userId 0 or below and id 0 or below, neither branch runs and
                            // the result is null.
                            intent = getLiveStudioIntent(context, action.id, action.liveUserId);
                        }
                    }
                } else {
                    // Without a live manager, a BaseActivity gets a confirm dialog whose button
                    // action is empty. Returning null here skips the break, though the result is
                    // the same null.
                    if (context instanceof BaseActivity) {
                        Dialog dialog = CommonDialog.create(context,
                                context.getString(R.string.warm_tips),
                                context.getString(R.string.live_call_cant_not_enter_others),
                                context.getString(R.string.confirm_another),
                                new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                },
                                false);
                        new CommonDialogHelper((BaseActivity) context, dialog).show();
                        return null;
                    } else {
                        // Any other context gets a toast through the application context, because
                        // a plain Context cannot host the dialog helper.
                        ToastUtils.show(AppContextHolder.getContext(), AppContextHolder.getContext().getString(R.string.live_call_cant_not_enter_others));
                    }
                }
                break;
            case 20:
                try {
                    if (!StringUtils.isEmpty(action.url) && URLUtil.isValidUrl(action.url)) {
                        // The sized dialog is used only when both action.width and action.aspect
                        // are positive. For example, width 300 with aspect 0 falls back to the
                        // unsized form that takes only the URL and styleFlag.
                        if (action.width > 0 && action.aspect > 0) {
                            intent = H5DialogWebViewActivity.intentFor(context, action.url,
                                    action.width, action.aspect, action.styleFlag, action.align);
                        } else {
                            intent = H5DialogWebViewActivity.intentFor(context, action.url, action.styleFlag);
                        }
                    }
                } catch (Exception e) {
                    Logger2.e(e);
                }
                break;
            case 21:
                if (action.extraData != null) {
                    // The effect is parsed from extraData. Inside a BaseLiveAnimActivity it is
                    // added in place as an overlay; elsewhere the live common service's web
                    // animation activity is started. Either way no intent is returned.
                    LiveWebAnimEffect webAnimEffect = LiveWebAnimEffect.createLiveWebAnimEffect(action.extraData);
                    if (webAnimEffect != null) {
                        if (context instanceof BaseLiveAnimActivity) {
                            ((BaseLiveAnimActivity) context).addWebView(webAnimEffect);
                        } else {
                            ILiveCommonModuleService commonModuleService = AppRouter.liveModules.liveCommonModuleService;
                            if (commonModuleService != null) {
                                context.startActivity(commonModuleService.getWebAnimActivityIntent(context));
                            }

                        }
                    }
                }
                break;
            case 22:
                // The page is started directly and only from a BaseActivity; other contexts get
                // nothing.
                if (context instanceof BaseActivity) {
                    context.startActivity(PageActivity.intentFor(context, title));
                }
                break;
            case 29:
                // Opens a user home page keyed by action.id. A null context or an id of 0 or below
                // yields null.
                if (action.id > 0 && context != null) {
                    intent = UserPlusHomeActivity.intentFor(context, action.id);
                }
                break;
            case 32:
                try {
                    if (action.extraData != null && !StringUtils.isBlank(action.extraData.optString("tagId", "0"))) {
                        Long.parseLong(action.extraData.optString("tagId", "0"));
                    }
                } catch (Exception e) {
                    Logger2.e(e);
                }
                break;
            case 33:
                if (action.extraData != null) {
                    try {
                        Long.parseLong(action.extraData.optString("templateId", "0"));
                    } catch (Exception e) {
                        Logger2.e(e);
                    }
                }
                break;
            case 35:

                // After 100 ms, the main handler finishes whatever activity is then on top of the
                // stack, unless it is the NavBarActivity. Nothing happens if the stack is empty.
                DebugConfig.mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Activity topActivity = ActivityStackManager.getInstance().getTopActivity();
                        if (topActivity != null && !(topActivity instanceof NavBarActivity)) {
                            topActivity.finish();
                        }
                    }
                }, 100L);
                break;
            case 37:
                // Inside a room, openMatch1v1 runs first. Then the "newmywallet" config is parsed
                // into its own Action and dispatched.
                if (context != null && ActionHelper.INSTANCE.isInRoom()) {
                    ActionHelper.INSTANCE.openMatch1v1();
                }
                if (context != null) {
                    String walletConfig = ConfigManager.getInstance().getConfig("newmywallet");
                    try {
                        // The nested action(...) call counts that wallet action's own click URLs,
                        // forces NEW_TASK, and can show its own toast. This case itself still
                        // returns null.
                        Action walletAction = Action.parseJson(new JSONObject(walletConfig), "");
                        action(walletAction, context);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The event is recorded whenever context is non-null, even when the config
                    // failed to parse.
                    UmsAgent.onEvent(context, "EVENT_RANK_OPEN_RECHARGE_CENTER", ReportSources.getSource(9), 1);
                }
                break;
            case 41:
                if (action.extraData != null) {
                    try {
                        UmsAgent.onEvent(context, "EVENT_PUBLIC_PAGEACTION_TO_FEEDBACK");

                        String content = action.extraData.optString("content");
                        String contact = action.extraData.optString("contact");
                        int categoryId = action.extraData.optInt("cid");
                        int problemId = action.extraData.optInt("proid");
                        // A positive cid loads the stored category, and if a category item is
                        // present the feedback form opens pre-filled with content, contact,
                        // problem id and problem list. For example, cid=0, or a category that
                        // loads without an item, opens the type chooser instead.
                        if (categoryId > 0) {
                            JSONObject categoryObject = FeedbackUtils.loadCategoryInfo(categoryId);
                            FeedbackCategory feedbackcategory = (FeedbackCategory) categoryObject.opt("categoryItem");
                            ArrayList feedbackproblems = (ArrayList) categoryObject.opt("problemList");
                            if (feedbackcategory != null) {
                                return FeedBackActivity.intentFor(context, feedbackcategory, feedbackproblems, content, contact, problemId, FeedBackTypeActivity.PAGEACTION);
                            }
                        }
                        // Returned directly. An exception from loading or casting is printed and
                        // falls through to break with a null intent.
                        return FeedBackTypeActivity.intentFor(context, content, contact, FeedBackTypeActivity.PAGEACTION);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 42:
                // Only a user without a session gets the login intent. A logged-in user gets null,
                // and since 42 passes isValid, no toast is shown.
                if (!AppComponent.get().getSessionStorage().hasSession()) {
                    intent = LoginNavigator.getLoginIntent(context, 3);
                }
                break;
            case 47:
                if (action.extraData != null) {
                    try {
                        // getString throws when tabItemIndex is missing, so the home screen opens
                        // only when that key exists. Its value is otherwise not used.
                        action.extraData.getString("tabItemIndex");
                        gotoHomeActivity(context);
                    } catch (JSONException e) {
                        Logger2.e(e);
                    }
                }

                break;
            case 53:
                if (action.extraData != null) {
                    String options = action.extraData.optString("options");
                    if (!StringUtils.isEmpty(options)) {
                        // 仅校验options是否为合法JSON
                        try {
                            new JSONObject(options);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case 55:
                // In release builds, a URL that is empty or not https falls back to the home
                // screen and rewrites action.type to -1, which isValid accepts. Debug builds skip
                // the scheme check.
                if (!DebugConfig.isDebug) {
                    if (!StringUtils.isEmpty(action.url) && action.url.startsWith("https://")) {
                        gotoWeexActivePage(context, action);
                    } else {
                        action.type = -1;
                        intent = MainNavigator.homeIntentFor(context);
                    }
                } else {
                    gotoWeexActivePage(context, action);
                }
                break;
            case 69: {
                // item defaults to 0. The room check runs before the null-context exit, but it
                // also requires a context, so a null context does nothing at all.
                int item = 0;
                if (action.extraData != null) {
                    item = action.extraData.optInt("item", 0);
                }
                if (context != null && ActionHelper.INSTANCE.isInRoom()) {
                    ActionHelper.INSTANCE.openMatch1v1();
                }
                if (context == null) {
                    break;
                }
                // 0 opens the home tab directly. 1, 2 and 3 open the message screen with item
                // passed as an extra. Any other value, or a missing message service, yields null.
                if (item == 0) {
                    ActionHelper.INSTANCE.openHomeTab(context, action);
                } else if (item == 1 || item == 2 || item == 3) {
                    IMessageModuleService messageModuleService = AppRouter.socialModules.messageModuleService;
                    if (messageModuleService != null) {
                        intent = messageModuleService.getIntentForMessage(context);
                        intent.putExtra("item", item);
                    }
                }
                break;
            }
            case 70:
                // The coin page opens only with a session; without one the result is null and
                // isValid rejects 70, so the invalid-action toast appears. Type 29 likewise gets
                // the toast when it yields null.
                if (AppComponent.get().getSessionStorage().hasSession()) {
                    intent = MyCoinActivity.intentFor(context);
                }
                break;
            case 72:
                if (AppComponent.get().getSessionStorage().hasSession()) {
                    // Needs a session; without one nothing opens. Both chat routes are started
                    // directly, so the returned intent stays null.
                    int convType = 0;
                    long convId = 0;
                    long orderIdForService = 0;
                    if (action.extraData != null) {
                        convType = action.extraData.optInt("convType");
                        // convId is read only from an Integer, Long or String value. Any other type,
                        // or a non-numeric string, leaves it at 0, and then no plain chat opens.
                        if (action.extraData.has("convId")) {
                            Object convIdObj = action.extraData.opt("convId");
                            if (convIdObj != null) {
                                if (convIdObj instanceof Long || convIdObj instanceof Integer) {
                                    convId = ((Number) convIdObj).longValue();
                                }
                                if (convIdObj instanceof String) {
                                    String convIdStr = (String) convIdObj;
                                    if (!TextUtils.isEmpty(convIdStr)) {
                                        try {
                                            convId = Long.valueOf(convIdStr);
                                        } catch (Exception e) {
                                            Logz.e(e);
                                        }
                                    }
                                }
                            }
                        }
                        if (action.extraData.has("orderIdForService")) {
                            try {
                                // A missing or non-numeric orderIdForService leaves 0, which
                                // disables the order-service branch.
                                orderIdForService = Long.parseLong(action.extraData.optString("orderIdForService"));
                            } catch (Exception e) {
                                orderIdForService = 0;
                            }
                        }
                    }
                    // A positive orderIdForService takes priority over convType and convId.
                    // Otherwise a plain chat opens only for convType 1 with a positive convId; for
                    // example, convType 1 with convId "123" opens the chat with 123.
                    if (orderIdForService > 0) {
                        // Uses the top activity's context instead of the passed one, falling back
                        // to the application context when the stack is empty.
                        Context curContext = ActivityStackManager.getInstance().getTopContext();
                        if (curContext == null) {
                            curContext = AppContextHolder.getContext();
                        }
                        AppRouter.socialModules.socialRouter.startPrivateChatActivityForOrderService(curContext, convId, orderIdForService);
                    } else if (convType == 1 && convId > 0) {
                        AppRouter.socialModules.socialRouter.startPrivateChatActivity(context, convId, 1);
                    }

                }
                break;
            case 86:
            case 91:
                // 86 is rewritten to 91 and, like 91, falls through into 85, so openHomeTab sees
                // type 91 while a real 85 keeps its own type.
                action.type = 91;
                // 与85相同处理
            case 85:
                // Outside a room, the home tab opens at once. Inside a room it opens only when the
                // user is not on line, after openMatch1v1; if the user is on line, nothing
                // happens.
                if (context != null && !ActionHelper.INSTANCE.isInRoom()) {
                    ActionHelper.INSTANCE.openHomeTab(context, action);
                    break;
                }

                if (context != null && !AppRouter.liveModules.liveCommonModuleService.isMyselfOnLine()) {
                    ActionHelper.INSTANCE.openMatch1v1();
                    ActionHelper.INSTANCE.openHomeTab(context, action);
                }

                break;
            case 87:
                //打开底部菜单
                if (context != null && !ActionHelper.INSTANCE.isInRoom()) {
                    ActionHelper.INSTANCE.miniLayout(context);
                }
                break;
            case 88:
                // Inside a room, openMatch1v1 runs first. The say-hi list intent is returned
                // whenever the social service exists.
                if (context != null && ActionHelper.INSTANCE.isInRoom()) {
                    ActionHelper.INSTANCE.openMatch1v1();
                }
                if (context != null) {
                    ISayHiModuleService moduleService = AppRouter.socialModules.sayHiModuleService;
                    if (moduleService != null) {
                        intent = moduleService.getIntentForSayHiList(context);
                    }
                }
                break;
            case 90:
                // Both branches return the follow list for a non-null context; inside a room
                // openMatch1v1 runs first. A null context yields null.
                if (context != null && !ActionHelper.INSTANCE.isInRoom()) {
                    intent = LiveFollowUserListActivity.intentFor(context);
                } else {
                    if (context != null) {
                        ActionHelper.INSTANCE.openMatch1v1();
                        intent = LiveFollowUserListActivity.intentFor(context);
                    }
                }
                break;
            case 92:
                // Opens the home tab only outside a room; inside one, nothing happens.
                if (context != null && !ActionHelper.INSTANCE.isInRoom()) {
                    ActionHelper.INSTANCE.openHomeTab(context, action);
                }
                break;
            case 2666:
                // Requires both a session and being outside a room, and acts through the live
                // common service with action.id.
                if (AppComponent.get().getSessionStorage().hasSession() && !ActionHelper.INSTANCE.isInRoom()) {
                    ILiveCommonModuleService commonModuleService = AppRouter.liveModules.liveCommonModuleService;
                    if (commonModuleService != null) {
                        commonModuleService.goToLantaRen(context, action.id);
                    }
                }
                break;
            case 2667:
                if (action != null) {
                    long topCommentId = 0;
                    if (action.extraData != null) {
                        // topCommentId defaults to 0 when extraData or the key is missing. The
                        // trend page is started directly.
                        topCommentId = action.extraData.optLong("topCommentId", 0);
                    }
                    AppRouter.socialModules.socialRouter.startTrendInfoActivity(context, action.id, topCommentId);
                }
                break;
            case 2668:
                // Cases 2668, 2669 and 2670 start their screens directly for a non-null context
                // and return null.
                if (context != null) {
                    context.startActivity(DealingSlipActivity.intentFor(context));
                }
                break;
            case 2669:
                if (context != null) {
                    AppRouter.socialModules.socialRouter.startActiveMessageHomeActivity(context);
                }
                break;
            case 2670:
                if (context != null) {
                    ILoginModuleService loginModuleService = AppRouter.loginModules.loginModuleService;
                    if (loginModuleService != null) {
                        loginModuleService.startBindPhone(context);
                    }
                }
                break;
            case 2671:
            case 2685:
            case 2686:
            case 2687:
                // These four types all go to openHomeTab, which receives the whole Action and its
                // type.
                if (context != null) {
                    ActionHelper.INSTANCE.openHomeTab(context, action);
                }
                break;
            case 2672:
                // Opens the current user's own tab page and requires a logged-in session and
                // extraData; tabIndex defaults to 0.
                if (context != null && SessionManager.getSessionHelper().isLoggedIn() && action.extraData != null) {
                    UserTabNavigator.open(context, SessionManager.getSessionHelper().getUid(),
                            action.extraData.optInt("tabIndex", 0));
                }
                break;
            case 2673:
                // Cases 2673 to 2681 call routers or helpers directly with no context check and
                // return null.
                ActionHelper.INSTANCE.openPlayerInfoPage(action.id, context);
                break;
            case 2674:
                AppRouter.socialModules.socialRouter.startSquareTrendListActivity(context);
                break;
            case 2679:
                AppRouter.giftModules.giftRouter.navGiftRewardActivity(context);
                break;
            case 2680:
                AppRouter.giftModules.giftRouter.navToGiftRewardHistoryPage(context);
                break;
            case 2681:
                AppRouter.socialModules.socialRouter.startGiftRewardTrendInfoActivity(context, action.id, 0L, false);
                break;
            case 2684:
                // An id of 0 or 1 rewrites the type to 91 and opens the home tab. A larger id
                // opens the find-player page with extraData's "type", which getInt requires;
                // without it the exception is printed and nothing opens.
                if (action.id <= 1) {
                    action.type = 91;
                    ActionHelper.INSTANCE.openHomeTab(context, action);
                } else {
                    try {
                        if (action.extraData != null) {
                            AppRouter.socialModules.socialRouter.startFindPlayerPage(context, action.id, action.extraData.getInt("type"), 5);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
        // null here covers both "handled directly" and "nothing matched"; callers tell them apart
        // only through isValid.
        return intent;
    }

    /**
     * Main entry point: counts click URLs, resolves the intent, starts it, and returns true only
     * when startActivity did not throw. width and height are passed through to getActionIntent.
     */
    public boolean action(Action action, Context context, String title, int width, int height) {
        countClick(action);
        Intent intent = getActionIntent(action, context, title, width, height);
        if (intent != null) {
            try {
                // NEW_TASK is set only for non-Activity contexts, such as an application context;
                // an Activity context keeps the intent's own flags.
                if (!(context instanceof Activity)) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                setOverridePendingTransition(context);
                return true;
            } catch (Exception e) {
                Logger2.e(e, "Action.action type=%s ,title=%s, id=%s, extraData=%s",
                        action.type,
                        title,
                        action.id,
                        action.extraData);
            }
        }
        // Same fallback as the two-argument overload: a toast only for types isValid rejects, and
        // false in every case that reaches here.
        if (!isValid(action.type)) {
            ToastUtils.show(context, context.getResources().getString(R.string.action_not_avalid));
        }
        return false;
    }

    private void setOverridePendingTransition(Context context) {
    }

    /**
     * Whitelist of types treated as valid, including -1 and several values with no case in
     * getActionIntent (for example 8 or 31), which then return false without a toast. 29 and 70
     * have cases in the switch but are not listed.
     */
    @Override
    public boolean isValid(int action) {
        return action == -1
                || action == 2
                || action == 3
                || action == 6
                || action == 7
                || action == 8
                || action == 16
                || action == 14
                || action == 20
                || action == 21
                || action == 22
                || action == 32
                || action == 33
                || action == 35
                || action == 37
                || action == 41
                || action == 36
                || action == 31
                || action == 40
                || action == 47
                || action == 48
                || action == 49
                || action == 42
                || action == 43
                || action == 44
                || action == 45
                || action == 46
                || action == 51
                || action == 52
                || action == 54
                || action == 53
                || action == 55
                || action == 58
                || action == 57
                || action == 60
                || action == 61
                || action == 56
                || action == 63
                || action == 62
                || action == 65
                || action == 66
                || action == 72
                || action == 2666
                || action == 2667
                || action == 2668
                || action == 2669
                || action == 2670
                || action == 85
                || action == 86
                || action == 87
                || action == 91
                || action == 88
                || action == 69
                || action == 90
                || action == 92
                || action == 2671
                || action == 2672
                || action == 2673
                || action == 2674
                || action == 2679
                || action == 2680
                || action == 2681
                || action == 2684
                || action == 2685
                || action == 2686
                || action == 2687;
    }
}
