/*
 * Turns an Action record into navigation. buildActionIntent switches on action.type and takes one
 * of two routes: it returns an Intent for the caller to start, or it does the step itself through
 * module services, helpers, dialogs or posted events and returns null. performAction and the
 * two-argument action start any returned Intent. When nothing starts, they show an invalid-action
 * toast, but only for type codes that isValid does not list. Entering a live room runs as a
 * callback chain: obtainLiveId, onEnterAllowed, checkLockRoomAndEnter, the lock-room pre-enter
 * check, onPreEnterChecked and finally startLiveIntent.
 */
package app.action;

import app.manager.ActivityStack;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.fragment.app.FragmentActivity;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.buried.BasicLanvoTixServiceManager;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.router.provider.host.IActionService;
import com.zentezo.hy.basic.router.provider.live.ILiveCommonModuleService;
import com.zentezo.hy.basic.router.provider.live.ILiveModuleService;
import com.zentezo.hy.basic.router.provider.login.ILoginModuleService;
import com.zentezo.hy.basic.temp.live.bean.LiveWebAnimEffect;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.activity.BaseLiveAnimActivity;
import com.zentezo.hy.basic.ui.dialogs.CommonDialog;
import com.zentezo.hy.basic.utils.BasicLiveStateUtils;
import com.zentezo.hy.basic.utils.PromptUtil;
import com.zentezo.hy.common.lockRoom.manager.CommonLockRoomPreEnterCheckManager;
import com.zentezo.hy.common.manager.ServerConfigManager;
import com.zentezo.hy.common.pay.PaymentCenter;
import com.zentezo.hy.common.utils.AccountLogoutHelper;
import com.zentezo.hy.common.utils.ActivityUtils;
import com.zentezo.hy.common.webview.H5DialogWebViewActivity;
import com.zentezo.hy.common.webview.LiveWebWithAnimationActivity;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager;
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.page.ActionHelper;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import app.common.AppContextHolder;
import app.common.Logger2;
import app.common.MainThread2;
import common.StringUtils;
import app.comment.KeyValuePair;
import app.core.AppCore;
import app.launch.LiveHomeExposureReporter;
import navigation.HomeNavigator;
import navigation.LoginNavigator;
import navigation.SocialNavigator;
import ui.util.NetworkErrorUtils;

import java.lang.ref.WeakReference;
import java.util.Random;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The only field is the shared singleton reference. Every method works from its arguments, the
 * Action it may change in place, and static module services reached through ModuleServiceUtil and
 * ActionHelper.
 */
public class ActionEngine implements IActionService {

    /**
     * Double-checked locking. The unsynchronized first check skips the lock once the instance
     * exists, and the second check inside the lock stops two racing threads from each creating
     * one.
     */
    public static ActionEngine getInstance() {
        MethodTracer.i(146128);
        if (instance == null) {
            synchronized (ActionEngine.class) {
                if (instance == null) {
                    instance = new ActionEngine();
                }
            }
        }
        ActionEngine actionEngine = instance;
        MethodTracer.o(146128);
        return actionEngine;
    }

    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed object, not a reference published before construction finished.
     */
    public static volatile ActionEngine instance;

    /**
     * Builds a new reporter on each call and passes the come-source code and the id through
     * unchanged. startLiveIntent calls it just before starting the live-room activity.
     */
    public static void reportEvent(int source, long eventId) {
        MethodTracer.i(146134);
        new LiveHomeExposureReporter().reportExposure(source, eventId);
        MethodTracer.o(146134);
    }

    @Override
    public boolean action(Action action, Context context, String source) {
        MethodTracer.i(146136);
        // Passes zero for both the request code and the flag, so this overload behaves exactly
        // like performAction with default extras.
        boolean performAction = performAction(action, context, source, 0, 0);
        MethodTracer.o(146136);
        return performAction;
    }

    /**
     * Returns true only when an Intent was built and startActivity did not throw. Types that
     * buildActionIntent handles by a direct side effect return null, so they also come back false
     * here even though they did their work.
     */
    public boolean performAction(Action action, Context context, String source, int rqcode, int flag) {
        MethodTracer.i(146138);
        Intent intent = getActionIntent(action, context, source, rqcode, flag);
        if (intent != null) {
            try {
                // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a
                // non-Activity context such as the application context. setFlags replaces any
                // flags the builder already put on the Intent.
                if (!(context instanceof Activity)) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                MethodTracer.o(146138);
                return true;
            } catch (Exception e) {
                Logger2.errorWithFormat(e, "Action.action type=%s ,title=%s, id=%s, extraData=%s", action.type,
                        source, action.id, action.extraData);
            }
        }
        // The toast depends on action.type after buildActionIntent may have rewritten it. For
        // example, type 29 opens the user page directly and returns null, so performAction returns
        // false with no toast because 29 is listed. An unlisted type such as 1000 returns false
        // and shows the toast.
        if (!isValid(action.type))
            NetworkErrorUtils.showLongToastMessage(
                    context,
                    context.getResources().getString(R.string.action_not_avalid));
        MethodTracer.o(146138);
        return false;
    }


    /**
     * Last step of the live-entry chain. It asks getLiveStudioIntent for an Intent, and if one
     * comes back it reports the exposure and starts the room. When no live service is available,
     * nothing happens and no error is shown.
     */
    public final void startLiveIntent(
            Action action,
            Context context,
            Long liveId,
            int comeSource,
            boolean allow,
            long userId
    ) {
        MethodTracer.i(146133);
        Intent intent =
                getLiveStudioIntent(
                        context,
                        liveId,
                        action.liveUserId,
                        action.giftGroupId,
                        action.productId,
                        action.extraData,
                        allow);
        // A null Intent means neither live service was registered, so both the report and the
        // start are skipped.
        if (null != intent) {
            // addFlags keeps whatever flags the live service put on the Intent and only adds
            // NEW_TASK, which a non-Activity context needs.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Reported before startActivity, so the exposure is still recorded if the start then
            // throws.
            reportEvent(comeSource, userId);
            context.startActivity(intent);
        }
        MethodTracer.o(146133);
    }

    /**
     * Handles each known action.type in one of two ways: it assigns intent and returns it, or it
     * acts directly and leaves intent null. Several cases rewrite action.type: 86 and 2684 become
     * 91, and 55 can become -1. Several cases also overwrite action.userId, and callers see both
     * changes afterwards. Unknown types fall to default and return null.
     */
    public Intent buildActionIntent(
            Action action, Context context, String source, int rqcode, int flag, boolean async) {
        MethodTracer.i(146131);
        Intent intent = null;
        switch (action.type) {
            // 86 is folded into 91 so that navigateByAction and later validity checks see one
            // type.
            case 86:
            case 91:
                action.type = 91;
                // Navigates when the user is outside a live room. Inside a room, it first notifies
                // the live-state change and then navigates, but only when the user is not on air.
                // If the user is in a room and on air, nothing happens.
                if (context != null && !ActionHelper.INSTANCE.isInLiveRoom()) {
                    ActionHelper.INSTANCE.navigateByAction(context, action);
                } else if (context != null && !ModuleServiceUtil.LiveService.liveCommonModuleService.isMyselfOnLine()) {
                    ActionHelper.INSTANCE.notifyLiveStateChanged();
                    ActionHelper.INSTANCE.navigateByAction(context, action);
                }
                break;
            case 85:
                if (context != null && !ActionHelper.INSTANCE.isInLiveRoom()) {
                    ActionHelper.INSTANCE.navigateByAction(context, action);
                } else if (context != null && !ModuleServiceUtil.LiveService.liveCommonModuleService.isMyselfOnLine()) {
                    // Same rule as types 86 and 91, except that a comeSource of 1 skips the
                    // live-state notification before navigating.
                    if (1 != action.comeSource) {
                        ActionHelper.INSTANCE.notifyLiveStateChanged();
                    }
                    ActionHelper.INSTANCE.navigateByAction(context, action);
                }
                break;
            case 16: // 直播间跳转
                if (null != ModuleServiceUtil.LiveService.liveModuleService) {
                    try {
                        if (action.extraData != null) {
                            // extraData.userIds is a comma-separated list, and one entry is picked
                            // at random. For "11,22,33", nextInt(3) yields 0, 1 or 2, so
                            // action.userId becomes 11, 22 or 33. A non-numeric entry throws
                            // NumberFormatException, which is caught and logged, and the existing
                            // userId is kept.
                            String userIdsString = action.extraData.optString("userIds");
                            if (!StringUtils.isEmpty(userIdsString)) {
                                String[] userIds = userIdsString.split(",");
                                int index = new Random().nextInt(userIds.length);
                                long userId = Long.parseLong(userIds[index]);
                                if (userId > 0) {
                                    action.userId = userId;
                                }
                            }
                        }
                    } catch (Exception e) {
                        Logz.tag("actionEngine").i("跳转直播间解析userIds列表失败" + e.getMessage());
                    }
                    // A user id takes priority. Its live id is looked up asynchronously, and
                    // onEnterAllowed continues the chain. Without a user id, action.id is used
                    // directly as the live id, and userId 0 is reported.
                    if (action.userId > 0) {
                        ActionHelper.INSTANCE.obtainLiveId(context, action.userId, action.id,
                                liveId -> onEnterAllowed(action, context, liveId));
                    } else if (action.id > 0) {
                        checkLockRoomAndEnter(action, context, action.id, action.comeSource, 0);
                    }
                } else {
                    // The confirm dialog is shown only on a BaseActivity that is neither finishing
                    // nor destroyed, because showing a fragment on a dead activity would throw. In
                    // every other case a long toast carries the same message.
                    if (context instanceof BaseActivity && !(((BaseActivity) context).isFinishing() || ((BaseActivity) context).isDestroyed())) {
                        CommonDialog.createConfirmFragment(context, context.getString(R.string.warm_tips), context.getString(R.string.live_call_cant_not_enter_others), context.getString(R.string.confirm_another), new Runnable() {
                            @Override
                            public void run() {
                            }
                        }, false).show(((BaseActivity) context).getSupportFragmentManager(), SpiderDialogUtil.INSTANCE.formatNow());
                    } else {
                        SpiderToastManagerKt.toastLong(R.string.live_call_cant_not_enter_others);
                    }
                }
                break;
            case 29:// 进入用户主页
                // Opens the user page for action.id directly and returns no Intent. An id of zero
                // or less, or a null context, does nothing.
                if (action.id > 0 && context != null) {
                    ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(action.id, "");
                }
                break;
            case 6:
                try {
                    // URLUtil.isValidUrl rejects malformed strings before Uri.parse. An
                    // ACTION_VIEW Intent lets the system pick the handler for the URL.
                    if (!StringUtils.isEmpty(action.url) && URLUtil.isValidUrl(action.url)) {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(action.url));
                    }
                } catch (Exception e) {
                    Logger2.d(e);
                }
                break;
            case 3:
                if (action.extraData != null) {
                    try {
                        // A missing userId defaults to "0", so the user page is opened with id 0.
                        // A non-numeric value throws, which is caught and logged at debug level.
                        long userId = Long.parseLong(action
                                .extraData.optString("userId", "0"));
                        ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(userId, "");
                    } catch (Exception e) {
                        Logger2.d(e);
                    }
                }
                break;
            case 7:
                // Only the exact business string "live" selects the animated web activity. Any
                // other value, including null, gets the plain web view with the extra hide and
                // close options.
                if ("live".equals(action.business)) {
                    intent =
                            LiveWebWithAnimationActivity.intentFor(
                                    context,
                                    action.id,
                                    action.url,
                                    action.urlShareable,
                                    action.isFull,
                                    action.isLight,
                                    action.isLimitClose,
                                    null,
                                    action.business);
                } else {
                    intent =
                            WebViewActivity.intentFor(
                                    context,
                                    action.id,
                                    action.url,
                                    action.urlShareable,
                                    action.isFull,
                                    action.isLight,
                                    action.isLimitClose,
                                    null,
                                    action.isHideMoreOptionBtn,
                                    action.isHideClose,
                                    action.closeButtonEnabled);
                }
                break;
            case 55:
                // When MainThread2.enabled is false, only https URLs are processed. Anything else
                // has its type rewritten to -1 and gets the app launch Intent. Because -1 is
                // listed in isValid, a later failure to start shows no toast.
                if (!MainThread2.enabled) {
                    if (!StringUtils.isEmpty(action.url) && action.url.startsWith("https://")) {
                        buildSignedPayload(context, action);
                    } else {
                        action.type = -1;
                        intent = ActivityUtils.createLaunchIntent(context);
                    }
                } else {
                    buildSignedPayload(context, action);
                }
                break;
            case 42:
                // Returns a login Intent only when account storage exists and holds no session. A
                // user who is already logged in gets null.
                if (AppCore.getAccountStorage() != null
                        && !AppCore.getAccountStorage().getSessionDbHelper().hasSession()) {
                    intent = AccountLogoutHelper.createLoginIntent(context, 3);
                }
                break;
            case 20:
                try {
                    if (!StringUtils.isEmpty(action.url)
                            && URLUtil.isValidUrl(action.url)) {
                        double width = action.width;
                        double aspect = action.aspect;
                        // Uses the sized dialog only when both width and aspect are positive. For
                        // example, width 0.8 with aspect 1.5 picks the sized variant, while a zero
                        // in either value falls back to the style-only variant.
                        if (width > 0 && aspect > 0) {
                            intent =
                                    H5DialogWebViewActivity.intentFor(
                                            context,
                                            action.url,
                                            action.width,
                                            action.aspect,
                                            action.styleFlag,
                                            action.align);
                        } else {
                            intent =
                                    H5DialogWebViewActivity.intentFor(
                                            context, action.url, action.styleFlag);
                        }
                    }
                } catch (Exception e) {
                    Logger2.d(e);
                }
                break;
            case 32:
                try {
                    if (action.extraData != null) {
                        String tagIdStr =
                                action.extraData.optString("tagId", "0");
                        // A tagId that is not numeric makes parseLong throw, which is caught and
                        // logged at debug level. No Intent is built in either case.
                        if (!StringUtils.isBlank(tagIdStr)) {
                            Long.parseLong(action
                                    .extraData.optString("tagId", "0"));
                        }
                    }
                } catch (Exception e) {
                    Logger2.d(e);
                }
                break;
            case 21:
                if (action.extraData != null) {
                    // createLiveWebAnimEffect can return null for extraData it cannot use, and
                    // then nothing happens. Inside a live-animation activity, the effect is played
                    // in place. Otherwise a separate activity is started directly from here, so
                    // buildActionIntent still returns null.
                    LiveWebAnimEffect animEffect = LiveWebAnimEffect.createLiveWebAnimEffect(
                            action.extraData);
                    if (animEffect != null) {
                        if (context instanceof BaseLiveAnimActivity) {
                            ((BaseLiveAnimActivity) context).getAnimWebView(animEffect);
                        } else {
                            if (ModuleServiceUtil.LiveService.liveCommonModuleService != null) {
                                context.startActivity(ModuleServiceUtil.LiveService.liveCommonModuleService.getWebAnimActivityIntent(context));
                            }
                        }
                    }
                }
                break;
            case 33:
                try {
                    if (action.extraData != null) {
                        Long.parseLong(action.extraData.optString("templateId", "0"));
                    }
                } catch (Exception e) {
                    Logger2.d(e);
                }
                break;
            case 35:
                // 延迟关闭当前页面（导航页除外）
                MainThread2.handler.postDelayed(() -> {
                    MethodTracer.i(146127);
                    // Looked up when the delayed task runs, 100 ms later, so it is the activity on
                    // top at that moment, not the one that handled the action.
                    Activity activity = ActivityStack.getInstance().getActiveActivity();
                    if (activity != null && !ModuleServiceUtil.HomeService.homeModuleService.activityIsNavActivity(activity)) {
                        activity.finish();
                    }
                    MethodTracer.o(146127);
                }, 100L);
                break;
            case 37:
                if (context != null) {
                    // Notifying the live-state change first keeps a live room informed before the
                    // user is taken to the wallet.
                    if (ActionHelper.INSTANCE.isInLiveRoom()) {
                        ActionHelper.INSTANCE.notifyLiveStateChanged();
                    }
                }
                if (context != null) {
                    // The wallet target is not built here. It comes from a server-configured
                    // action group, which is parsed into an Action and run recursively through the
                    // two-argument action method.
                    String jsonGroup = ServerConfigManager.getInstance().getActionGroup("newmywallet");
                    try {
                        action(Action.parseJson(new JSONObject(jsonGroup), ""), context);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Parse failures for the wallet action and for the tracking payload are caught
                    // separately, so the recharge-center event is still tracked when the
                    // configured action group is not valid JSON.
                    try {
                        JSONObject extraObj = new JSONObject(BasicLanvoTixServiceManager.Companion.get().getBasicLanvoTixServiceContract().getJumbToRecharageActivityJsonString(9));
                        SpiderLanvoTixManager.getInstance().trackEvent("EVENT_RANK_OPEN_RECHARGE_CENTER", extraObj, true);
                    } catch (JSONException e) {
                        Logz.e(e);
                    }
                }
                break;
            case 47:
                // 跳转至首页
                if (action.extraData != null) {
                    try {
                        // Works as a presence check. getString throws JSONException when
                        // tabItemIndex is missing, so openHomeTab runs only when the key exists.
                        action.extraData.getString("tabItemIndex");
                        openHomeTab(context);
                    } catch (JSONException e) {
                        Logger2.d(e);
                    }
                }
                break;
            case 53:
                try {
                    if (action.extraData != null) {
                        String options = action.extraData.optString("options");
                        if (!StringUtils.isEmpty(options)) {
                            new JSONObject(options);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 69: {
                // item defaults to 0 when extraData is absent or has no item key, and navigation
                // happens only for item 0. Any other value just notifies a live room, if the user
                // is in one.
                int item = 0;
                if (action.extraData != null) {
                    item = action.extraData.optInt("item", 0);
                }
                if (context != null) {
                    if (ActionHelper.INSTANCE.isInLiveRoom()) {
                        ActionHelper.INSTANCE.notifyLiveStateChanged();
                    }
                }
                if (context != null && item == 0) {
                    ActionHelper.INSTANCE.navigateByAction(context, action);
                }
                break;
            }
            case 90:
                // Both branches return the same follow-list Intent. Inside a live room, the
                // live-state change is notified first.
                if (context != null && !ActionHelper.INSTANCE.isInLiveRoom()) {
                    intent = ModuleServiceUtil.LiveService.liveModuleService.getFollowListActivityIntent(context);
                } else if (context != null) {
                    ActionHelper.INSTANCE.notifyLiveStateChanged();
                    intent = ModuleServiceUtil.LiveService.liveModuleService.getFollowListActivityIntent(context);
                }
                break;
            case 92:
                if (context != null && !ActionHelper.INSTANCE.isInLiveRoom()) {
                    ActionHelper.INSTANCE.navigateByAction(context, action);
                }
                break;
            case 2684:
                // Only an id of 1 or less is handled, by rewriting the type to 91 and navigating.
                // Larger ids return null and do nothing.
                if (action.id <= 1) {
                    action.type = 91;
                    ActionHelper.INSTANCE.navigateByAction(context, action);
                }
                break;
            case 2693:
                ModuleServiceUtil.LiveService.liveModuleService.startAnchorLevelDetailActivity(context, action.userId, action.extraData);
                break;
            case 2688:
                if (context != null) {
                    ModuleServiceUtil.LiveService.liveModuleService.startOpenLive();
                }
                break;
            case 2689:
                // A uid of 0 from the session helper is treated as logged out, and only then is
                // the login screen opened.
                if (context != null && SessionManager.getSessionHelper().getUid() == 0L) {
                    LoginNavigator.openLogin(context);
                }
                break;
            case 2694:
                long radioId = 0;
                try {
                    // Any failure while reading radioId, including a null extraData or a
                    // non-numeric string, leaves it at 0, and the info card still opens.
                    radioId = Long.parseLong(action.extraData.optString("radioId", "0"));
                } catch (Exception e) {
                }
                ModuleServiceUtil.LiveService.liveModuleService.startLiveUserInfoCardActivity(context, action.userId, action.id, radioId);
                break;
            case 2695:
                try {
                    // The context must be a FragmentActivity. A ClassCastException from another
                    // context type is caught and logged instead of opening the dialog.
                    ModuleServiceUtil.SocialService.socialModuleService.startGroupDetailInfoDialog((FragmentActivity) context, 0L, 0L, action.id + "", action.source, false);
                } catch (Exception e) {
                    Logz.tag("actionEngine").d(e.getMessage());
                }
                break;
            case 2671:
            case 2685:
            case 2686:
            case 2687:
                if (context != null) {
                    ActionHelper.INSTANCE.navigateByAction(context, action);
                }
                break;
            case 2697:
                ModuleServiceUtil.UserService.userModuleService.startMineHomeRecentlyVisitedRoomActivity(context, action.source);
                break;
            case 2698: //陪聊 搭子主页
                ModuleServiceUtil.AccompanyService.accompanyModuleService.startAccompanyBuddyMainPage(context);
                break;
            case 2699: //精灵二级页
                ModuleServiceUtil.AccompanyService.accompanyModuleService.startElfSecondPage(context, action.userId);
                break;
            case 2700: //气泡提示
                try {
                    // Copies the type and msg fields into a protobuf Prompt and shows it. Any
                    // exception, including one from a null extraData, silently skips the prompt.
                    int type = action.extraData.optInt("type", 0);
                    String text = action.extraData.optString("msg", "");
                    LZModelsPtlbuf.Prompt.Builder promptBuilder = LZModelsPtlbuf.Prompt.newBuilder();
                    promptBuilder.setType(type);
                    promptBuilder.setMsg(text);
                    PromptUtil.getInstance().showPromptSimple(promptBuilder.build());
                } catch (Exception e) {
                }
                break;
            case 2701: // 在线用户列表
                ModuleServiceUtil.LiveService.liveModuleService.startOnlineUserListPage(context);
                break;
            case 2702:
                ModuleServiceUtil.AccompanyService.accompanyModuleService.startAccompanyHeartbeatMatchMainPage(context);
                break;
            case 2703:
                ModuleServiceUtil.AccompanyService.accompanyModuleService.startAccompanyMarketMainPage(context);
                break;
            case 2704://进入钥石详情
                try {
                    int typeId = action.extraData.optInt("typeId", 0);
                    ModuleServiceUtil.UserService.userModuleService.startMineGemDetailPage(context, action.userId, typeId);
                } catch (Exception e) {
                }
                break;
            case 2705://进入我的关注页面
                ModuleServiceUtil.HomeService.homeModuleService.startHomeFollowPage(context);
                break;

            case 2706: //幸运包详情
                if (action.extraData != null) {
                    // The lucky-bag page opens only when extraData exists. A missing luckyBagId is
                    // passed as 0.
                    long luckyBagId = action.extraData.optLong("luckyBagId", 0);
                    ModuleServiceUtil.LiveService.liveModuleService.startLuckyBagDetailPage(context, luckyBagId);
                }
                break;
            case 2690:
                if (context != null) {
                    if (action.extraData != null) {
                        // has() is checked first so that an absent key yields an empty string. For
                        // example, {"tabId":"5"} gives gemType "5" and consumeType "".
                        String gemType = action.extraData.has("tabId")
                                ? action.extraData.optString
                                ("tabId")
                                : "";
                        String consumeType = action.extraData.has("productId")
                                ? action.extraData.optString
                                ("productId")
                                : "";
                        // With a target user, the gift popup opens directly. Without one, the pair
                        // is posted on the default EventBus for a subscriber to handle.
                        if (action.userId > 0) {
                            ModuleServiceUtil.LiveService.liveModuleService.showGiftPop(gemType, consumeType, action.userId);
                        } else {
                            EventBus.getDefault().post(new KeyValuePair(gemType, consumeType));
                        }
                    }
                }
                break;
            case 2691:
            case 2692:
                // Types 2691 and 2692 share one recharge entry point, which receives the url,
                // extraData and the fixed channel "other".
                PaymentCenter.gotoRechargeByJson(action.url, action.extraData, "other");
                break;
            case 2707:
                ModuleServiceUtil.UserService.userModuleService.startMineNobleSettingPage(context);
                break;
            case 2696:
                //进入绑定第三方页面
                ModuleServiceUtil.UserService.userModuleService.startMineSettingThirdAccountActivity(context);
                break;
            case 2670:
                if (context != null) {
                    ILoginModuleService loginModuleService = ModuleServiceUtil.LoginService.loginModuleService;
                    if (loginModuleService != null) {
                        loginModuleService.startBindPhone(context, 1);
                    }
                }
                break;
            case 2672:
                // Needs a logged-in session and extraData, otherwise nothing happens. It uses the
                // same random pick from userIds as the live-room case, but it also checks that the
                // split array is not empty first.
                if (context != null && SessionManager.getSessionHelper().isLoggedIn()) {
                    if (action.extraData != null) {
                        try {
                            String userIdsString = action.extraData.optString("userIds");
                            if (!StringUtils.isEmpty(userIdsString)) {
                                String[] userIds = userIdsString.split(",");
                                if (userIds.length > 0) {
                                    int index = new Random().nextInt(userIds.length);
                                    long userId = Long.parseLong(userIds[index]);
                                    if (userId > 0) {
                                        action.userId = userId;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Logz.tag("actionEngine").i("跳转个人主页解析userIds列表失败 : " + e.getMessage());
                        }
                        // Tab options default to false and 0 when absent, and they are read even
                        // when the userIds parse fails, so the page opens for whatever userId the
                        // action already had.
                        boolean ignoreRedirectSkillTab = action.extraData.optBoolean("ignoreRedirectSkillTab", false);
                        int tabType = action.extraData.optInt("tabType", 0);
                        int tabId = action.extraData.optInt("tabIndex", 0);
                        ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(action.userId, "", tabId, ignoreRedirectSkillTab, tabType);
                    }
                }
                break;
            case 72:
                // Runs only with an active session. The order-service id outranks the conversation
                // id: a positive orderIdForService opens the order chat. Otherwise a private
                // conversation opens only when convType is 1 and convId is positive.
                if (AppCore.getAccountStorage().getSessionDbHelper().hasSession()) {
                    long convId = 0;
                    int convType = 0;
                    long orderIdForService = 0;
                    if (null != action.extraData) {
                        convType = action.extraData.optInt("convType");
                        if (action.extraData.has("convId")) {
                            // Only Integer, Long and String values are read here. A value of any other JSON
                            // type leaves convId at 0. A String that does not parse is logged and
                            // also leaves 0.
                            Object id = action.extraData.opt("convId");
                            if (null != id) {
                                if (id instanceof Long || id instanceof Integer) {
                                    convId = ((Number) id).longValue();
                                }
                                if (id instanceof String) {
                                    if (!TextUtils.isEmpty((String) id)) {
                                        try {
                                            convId = Long.valueOf((String) id);
                                        } catch (Exception e) {
                                            Logz.e(e);
                                        }
                                    }
                                }
                            }
                        }
                        // A value that is not numeric, for example "abc", is reset to 0, so that
                        // action falls through to the convType check.
                        if (action.extraData.has("orderIdForService")) {
                            try {
                                orderIdForService = Long.parseLong(action.extraData.optString("orderIdForService"));
                            } catch (Exception e) {
                                orderIdForService = 0;
                            }
                        }
                    }
                    if (0 < orderIdForService) {
                        // Prefers the current activity so the chat starts in its task. When none
                        // is tracked, it falls back to the application context.
                        Context startContext = ActivityStack.getInstance().getCurrentActivity();
                        if (null == startContext) {
                            startContext = AppContextHolder.getContext();
                        }
                        ModuleServiceUtil.SocialService.socialModuleService.startPrivateChatActivityForOrderService(startContext, convId, orderIdForService);
                    } else if (1 == convType && 0 < convId) {
                        SocialNavigator.openSocialDetailWithType(context, convId, 1);
                    }
                }
                break;
            case 88:
                if (context != null) {
                    // Notifies a live room before returning the stranger-conversation Intent. The
                    // Intent stays null when the social service is not registered.
                    if (ActionHelper.INSTANCE.isInLiveRoom()) {
                        ActionHelper.INSTANCE.notifyLiveStateChanged();
                    }
                }
                if (context != null) {
                    if (ModuleServiceUtil.SocialService.socialModuleService != null) {
                        intent = ModuleServiceUtil.SocialService.socialModuleService.getStrangerConversationIntent(context);
                    }
                }
                break;
            case 2668:
                if (context != null) {
                    HomeNavigator.openHomeMain(context);
                }
                break;
            // Unknown types return null, and the caller then decides through isValid whether to
            // show the invalid-action toast.
            default:
                break;
        }
        MethodTracer.o(146131);
        return intent;
    }

    /**
     * Picks the own-studio Intent when isMySelfLive is true and the live common service is
     * registered. Otherwise it asks the live module service for a viewer Intent that also carries
     * liveUserId. Returns null when the chosen service is not registered.
     */
    public final Intent getLiveStudioIntent(Context context, long liveId, long liveUserId, long giftGroupId, long productId, JSONObject extraData, boolean isMySelfLive) {
        MethodTracer.i(146130);
        Intent intent = null;
        ILiveCommonModuleService liveCommonModuleService = ModuleServiceUtil.LiveService.liveCommonModuleService;
        if (liveCommonModuleService != null && isMySelfLive) {
            // While the anchor is in the mini state, mini polling is stopped before the full
            // studio opens.
            if (BasicLiveStateUtils.Companion.isJockeyMiniState()) {
                liveCommonModuleService.liveDataManagerStopLiveDataMiniPolling();
            }
            intent = liveCommonModuleService.getMyLiveStudioActivityIntent(context, liveId, giftGroupId, productId, extraData);
        } else {
            // Also reached when isMySelfLive is true but the common service is missing, so the
            // user then gets the viewer Intent.
            ILiveModuleService liveModuleService = ModuleServiceUtil.LiveService.liveModuleService;
            if (liveModuleService != null) {
                intent = liveModuleService.getLiveStudioActivityIntent(context, liveId, liveUserId, giftGroupId, productId, extraData);
            }
        }
        MethodTracer.o(146130);
        return intent;
    }

    /**
     * Always builds synchronously by passing false for the async argument, and returns whatever
     * buildActionIntent produced, including null.
     */
    @Override
    public Intent getActionIntent(Action action, Context context, String source, int rqcode, int flag) {
        MethodTracer.i(146129);
        Intent intent = buildActionIntent(action, context, source, rqcode, flag, false);
        MethodTracer.o(146129);
        return intent;
    }

    /**
     * Starts the launch activity with the given context. No tab index is passed on.
     */
    public final void openHomeTab(Context context) {
        MethodTracer.i(146135);
        ActivityUtils.startLaunchActivity(context);
        MethodTracer.o(146135);
    }

    /**
     * 组装带签名的参数
     */
    public final void buildSignedPayload(Context context, Action action) {
        MethodTracer.i(146139);
        // Puts sign and keyId into a fresh JSONObject, adding the options string only when
        // extraData exists. A JSONException is printed and the method returns normally.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sign", action.sign);
            jsonObject.put("keyId", action.keyId);
            if (action.extraData != null) {
                jsonObject.put("options", action.extraData.optString("options"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.o(146139);
    }

    /**
     * A fixed whitelist of type codes, including -1. Callers use it only to decide whether to show
     * the invalid-action toast, so a listed type that produced no Intent fails silently.
     */
    @Override
    public boolean isValid(int type) {
        return type == -1 || type == 2 || type == 3 || type == 6 || type == 7 || type == 8 || type == 14
                || type == 16 || type == 20 || type == 21 || type == 22 || type == 29 || type == 31
                || type == 32 || type == 33 || type == 35 || type == 36 || type == 37 || type == 40
                || type == 41 || type == 42 || type == 43 || type == 44 || type == 45 || type == 46
                || type == 47 || type == 48 || type == 49 || type == 51 || type == 52 || type == 53
                || type == 54 || type == 55 || type == 56 || type == 57 || type == 58 || type == 60
                || type == 61 || type == 62 || type == 63 || type == 65 || type == 66 || type == 69
                || type == 70 || type == 72 || type == 85 || type == 86 || type == 88 || type == 90
                || type == 91 || type == 92 || type == 2668 || type == 2670 || type == 2671
                || type == 2672 || type == 2673 || type == 2674 || type == 2679 || type == 2680
                || type == 2681 || type == 2682 || type == 2683 || type == 2684 || type == 2685
                || type == 2686 || type == 2687 || type == 2688 || type == 2689 || type == 2690
                || type == 2691 || type == 2692 || type == 2693 || type == 2694 || type == 2695
                || type == 2696 || type == 2697 || type == 2698 || type == 2699 || type == 2700
                || type == 2701 || type == 2702 || type == 2703 || type == 2704 || type == 2705
                || type == 2706 || type == 2707;
    }

    /**
     * Callback for obtainLiveId. It forwards the resolved live id together with the action's
     * comeSource and userId into the lock-room check, and returns Unit so it fits a Kotlin
     * function type.
     */
    public final Unit onEnterAllowed(Action action, Context context, Long liveId) {
        MethodTracer.i(146141);
        checkLockRoomAndEnter(action, context, liveId, action.comeSource, action.userId);
        MethodTracer.o(146141);
        return Unit.INSTANCE;
    }

    /**
     * Receives the pre-enter check result. allow is passed to startLiveIntent as the own-live
     * flag, which selects the studio Intent in getLiveStudioIntent.
     */
    public final Unit onPreEnterChecked(WeakReference<Context> contextRef, Action action, Long liveId, int comeSource, long userId, Boolean allow) {
        MethodTracer.i(146140);
        // The context may be collected while the check is pending. In that case nothing starts,
        // because the screen that asked is already gone.
        if (null != contextRef.get()) {
            startLiveIntent(action, contextRef.get(), liveId, comeSource, allow, userId);
        }
        MethodTracer.o(146140);
        return Unit.INSTANCE;
    }

    /**
     * Runs the lock-room pre-enter check before entering a room, with the third argument fixed to
     * false. The callback may arrive after this method returns.
     */
    public final void checkLockRoomAndEnter(Action action, Context context, Long liveId, int comeSource, long userId) {
        MethodTracer.i(146132);
        // Held weakly so that a pending check does not keep a finished activity in memory.
        WeakReference<Context> contextRef = new WeakReference<>(context);
        CommonLockRoomPreEnterCheckManager.checkPreEnterLive(context,
                liveId,
                false,
                (allowed) -> onPreEnterChecked(contextRef, action, liveId, comeSource, userId, allowed));
        MethodTracer.o(146132);
    }

    /**
     * Unlike performAction, this overload always passes an empty source. Used recursively by type
     * 37 with the configured wallet action.
     */
    @Override
    public boolean action(Action action, Context context) {
        MethodTracer.i(146137);
        Intent intent = getActionIntent(action, context, "", 0, 0);
        if (intent != null) {
            try {
                // Sets NEW_TASK even when the context is an Activity, replacing any flags the
                // builder had set.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                MethodTracer.o(146137);
                return true;
            } catch (Exception e) {
                Logger2.errorWithFormat(e, "Action.action type=%s ,title=%s, id=%s, extraData=%s", action.type,
                        "", action.id, action.extraData);
            }
        }
        // Same rule as performAction: no toast for listed types, so a type such as 35 that only
        // posts a delayed task returns false quietly.
        if (!isValid(action.type))
            NetworkErrorUtils.showLongToastMessage(
                    context,
                    context.getResources().getString(R.string.action_not_avalid));
        MethodTracer.o(146137);
        return false;
    }

}
