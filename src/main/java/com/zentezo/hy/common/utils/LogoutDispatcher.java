/*
 * Handles server-pushed sign-outs (signed in elsewhere, frozen account, session out) by logging
 * the user out, leaving any live room and routing to the login screen. When the app is activated,
 * the redirect happens at once. Otherwise logoutType, logoutMessage and loggedOutPending record
 * the case, so that a later dispatchPendingLogout can do the redirect and clear the pending flag.
 * Each logout entry point returns early when no session is logged in, and clears any pending state
 * before setting the new type.
 */
package com.zentezo.hy.common.utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.utils.PromptUtil;
import com.dorvinia.cylavik.commonbusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZUserCommonPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import app.common.AppContextHolder;
import app.common.Logger2;
import app.core.AppCore;
import app.core.LzAppManager;
import app.manager.ActivityStack;

/**
 * 下线通知分发，包含被顶号、被封号等场景
 */
public class LogoutDispatcher {

    /**
     * 1 is the signed-in-elsewhere or session-out case and uses logoutMessage; 2 is the frozen
     * case and uses a fixed string. Volatile makes writes visible to other threads that read them.
     */
    public static volatile int logoutType;
    public static volatile boolean loggedOutPending;
    /**
     * Not volatile and never reset by clearPendingLogout; only the type 1 paths set it, and type 2
     * dispatch ignores it.
     */
    public static String logoutMessage;

    public static void dispatchPendingLogout() {
        MethodTracer.i(45189);
        // Runs only if a logout was stored and the app is now activated. For example, after
        // logoutByFrozenAccount in the background, the flag is true with type 2, so the next call
        // opens login with the frozen-account text and clears the flag; any other type just clears
        // it.
        if (loggedOutPending && LzAppManager.getInstance().isActivated()) {
            Logz.tag("LogoutDispatcher").i("检查出登出状态,by type %s", logoutType);
            switch (logoutType) {
                case 1:
                    AccountLogoutHelper.startLoginWithTarget(ActivityStack.getInstance().getActiveActivity(), logoutMessage == null ? "" : logoutMessage);
                    break;
                case 2:
                    AccountLogoutHelper.startLoginWithTarget(ActivityStack.getInstance().getActiveActivity(), AppContextHolder.getContext().getString(R.string.account_frozened));
                    break;
            }
            clearPendingLogout();
        }
        MethodTracer.o(45189);
    }

    /**
     * 强制下线提示（账号异地登录）
     */
    public static void logoutByForce(LZUserCommonPtlbuf.PushGoodBye pushGoodBye) {
        MethodTracer.i(45191);
        if (!SessionManager.getSessionHelper().isLoggedIn()) {
            Logz.tag("LogoutDispatcher").i("no session...");
            MethodTracer.o(45191);
            return;
        }
        // Clearing first means a newer logout replaces an older pending one instead of both being
        // dispatched.
        clearPendingLogout();
        logoutType = 1;
        Logger2.info("Push GoodBye logoutByForce, reason=login in other phone");
        // This path uses logoutUserLite, while the frozen-account path uses logoutUser.
        AppCore.logoutUserLite();
        ModuleServiceUtil.LiveService.liveRoomService.exitLive();
        Logz.tag("LogoutDispatcher").i("logout reset complete,ready to home");

        if (LzAppManager.getInstance().isActivated()) {
            // With a server prompt, only the prompt is shown and no login redirect happens;
            // loggedOutPending stays false, so dispatchPendingLogout will not redirect later
            // either.
            if (pushGoodBye.hasPrompt()) {
                Logz.tag("LogoutDispatcher").i("hasPrompt,ready return");
                PromptUtil.getInstance().showPromptSimple(pushGoodBye.getPrompt());
                MethodTracer.o(45191);
                return;
            }
            Logz.tag("LogoutDispatcher").i("gotoHomeActivity");
            AccountLogoutHelper.startLoginWithTarget(ActivityStack.getInstance().getActiveActivity(), pushGoodBye.hasErrorMsg() ? pushGoodBye.getErrorMsg() : AppContextHolder.getContext().getString(R.string.account_login_in_other));
        } else {
            Logz.tag("LogoutDispatcher").i("暂存登出状态,by type %s", logoutType);
            // The text is captured now because the push object is not kept; a later dispatch reads
            // only logoutMessage.
            logoutMessage = pushGoodBye.hasErrorMsg() ? pushGoodBye.getErrorMsg() : AppContextHolder.getContext().getString(R.string.account_login_in_other);
            loggedOutPending = true;
        }
        MethodTracer.o(45191);
    }

    /**
     * 封号提示
     */
    public static void logoutByFrozenAccount(LZUserCommonPtlbuf.PushGoodBye pushGoodBye) {
        MethodTracer.i(45192);
        if (!SessionManager.getSessionHelper().isLoggedIn()) {
            Logz.tag("LogoutDispatcher").i("no session...");
            MethodTracer.o(45192);
            return;
        }
        clearPendingLogout();
        logoutType = 2;
        Logger2.info("Push GoodBye, reson=your account has been frozen");
        AppCore.logoutUser();
        ModuleServiceUtil.LiveService.liveRoomService.exitLive();
        Logz.tag("LogoutDispatcher").i("logout reset complete,ready to home");

        if (LzAppManager.getInstance().isActivated()) {
            Logz.tag("LogoutDispatcher").i("gotoHomeActivity");
            AccountLogoutHelper.startLoginWithTarget(ActivityStack.getInstance().getActiveActivity(), AppContextHolder.getContext().getString(R.string.account_frozened));
        } else {
            Logz.tag("LogoutDispatcher").i("暂存登出状态,by type %s", logoutType);
            // No message is stored, because dispatchPendingLogout builds the frozen-account text
            // itself for type 2.
            loggedOutPending = true;
        }
        MethodTracer.o(45192);
    }

    /**
     * 会话失效下线（账号异地登录）
     */
    public static void logoutBySessionOut() {
        MethodTracer.i(45190);
        if (!SessionManager.getSessionHelper().isLoggedIn()) {
            Logz.tag("LogoutDispatcher").i("no session...");
            MethodTracer.o(45190);
            return;
        }
        clearPendingLogout();
        // Type 1. The session-out text is stored as logoutMessage for a later pending dispatch.
        logoutType = 1;
        Logger2.info("Push GoodBye logoutBySessonOut, reason=login in other phone");
        AppCore.logoutUserLite();
        ModuleServiceUtil.LiveService.liveRoomService.exitLive();
        Logz.tag("LogoutDispatcher").i("logout reset complete,ready to home");

        if (LzAppManager.getInstance().isActivated()) {
            Logz.tag("LogoutDispatcher").i("gotoHomeActivity");
            AccountLogoutHelper.startLoginWithTarget(ActivityStack.getInstance().getActiveActivity(), AppContextHolder.getContext().getString(R.string.account_login_in_other));
        } else {
            Logz.tag("LogoutDispatcher").i("暂存登出状态,by type %s", logoutType);
            logoutMessage = AppContextHolder.getContext().getString(R.string.account_login_in_other);
            loggedOutPending = true;
        }
        MethodTracer.o(45190);
    }

    /**
     * Resets only the flag; logoutType and logoutMessage keep their last values until the next
     * logout overwrites them.
     */
    public static void clearPendingLogout() {
        loggedOutPending = false;
    }

}
