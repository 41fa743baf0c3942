/*
 * Runs the post-login work for an authorization result in two phases. A background phase stores
 * the logged-in user in the session helpers, schedules a profile and settings sync, and tags crash
 * reports with the session uid. A main-thread phase then posts the login notification, schedules
 * the push module's login and calls the caller's callback. Each one-line wrapper forwards to a
 * single worker method, so the map body alone fixes the order. Storing the user must come first,
 * because the later steps read the uid and the logged-in flag back from the session helper.
 */
package com.zalnera.login.utils;

import loginresult.LoginResult;

import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.temp.user.bean.UserPlus;
import com.zentezo.hy.common.common.user.manager.UserSettingManager;
import com.zentezo.hy.common.utils.PendingTypeHolder;
import com.tencent.bugly.crashreport.CrashReport;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.TriggerExecutor;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import io.reactivex.functions.Function;

import app.request.UserPlusInfoRequest;

import app.notification.NotificationCenter;

import app.storage2.UserStorage;

import login.helper.LoginInfoStorage;

import threading.TaskScheduler;

import threading.ExecutorProvider;

import io.reactivex.Observable;

import app.session2.SessionHolder;

import app.common.AppContextHolder;

import schedulers.IoSchedulers;

import scheduler.SchedulerProvider;

import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber;

/**
 * 将授权登录工作流程按固定顺序分到各个线程执行。
 * 请在UI线程调用dispatchAuthorize，工作流程经过此类已封装成异步执行。
 */
public class AuthorizeDipatcher {
    /**
     * Shared by the start and end log lines of each dispatch, so the timestamps of one run can be
     * matched up.
     */
    public static String logTag = "AuthorizeDipatcherTAG";

    /**
     * 固定工作流程
     */
    public static synchronized void dispatchAuthorize(LoginResult apply, onAuthorizeDipatcherCallback callback) {
        // synchronized only covers building and subscribing this chain; the lock is released once
        // subscribe returns, while the steps themselves run afterwards on the scheduler from
        // IoSchedulers.io().
        Observable.just(1).observeOn(IoSchedulers.io()).map(new Function<Integer, Boolean>() {
            @Override
            public Boolean apply(Integer integer) {
                Logz.tag(logTag).i("开始执行apply, Thread:%s, startDipatcher %s", Thread.currentThread().getName(), System.currentTimeMillis() + "");
                // Must stay first: it calls login on the session helper, and syncLoggedInState and
                // refreshCrashUserId then read that state back through isLoggedIn and getUid.
                saveAuthorizedUser(apply);
                emptyStep();
                syncLoggedInState();
                refreshCrashUserId();
                Logz.tag(logTag).i("执行apply完毕, Thread:%s, startDipatcher %s", Thread.currentThread().getName(), System.currentTimeMillis() + "");
                // The returned value is not used downstream, since handleResult ignores its
                // argument.
                return true;
            }
        }).observeOn(SchedulerProvider.mainThread()).subscribe(new BaseSubscriber() {
            @Override
            public void onSuccess(Object o) {
                handleResult((Boolean) o);
            }

            @Override
            public void onError(Throwable e) {
                // Repeats the same closing steps as handleResult, so an exception in any
                // background step still notifies listeners, schedules the push login and calls the
                // caller back.
                super.onError(e);
                notifyLoginEvents();
                runPushLoginTrigger();
                Logz.tag(logTag).i("执行onError, Thread:%s, endDipatcher %s", Thread.currentThread().getName(), System.currentTimeMillis() + "");
                callback.onResult();
            }

            public void handleResult(Boolean b) {
                notifyLoginEvents();
                runPushLoginTrigger();
                Logz.tag(logTag).i("执行onSuccess, Thread:%s, endDipatcher %s", Thread.currentThread().getName(), System.currentTimeMillis() + "");
                callback.onResult();
            }

        });

    }

    /**
     * 给 Bugly 设置登录用户唯一标识(user id)
     */
    public static void setCrashUserId() {
        SessionDBHelper helper = SessionManager.getSessionHelper();
        // Builds the id by string concatenation, so a uid of 1024 becomes "1024"; when there is no
        // session helper, Bugly receives an empty string.
        String sessionUid = helper != null ? SessionManager.getSessionHelper().getUid() + "" : "";
        CrashReport.setUserId(sessionUid);
        Logz.tag("bugly_test").d("sessionUid=" + sessionUid);
    }

    public static void notifyLoginEvents() {
        notifyLoginOk();
    }

    public static void runPushLoginTrigger() {
        pushManagerLogin();
    }

    public static void syncLoggedInState() {
        syncLoggedInUser();
    }

    public static void emptyStep() {
        emptyStepAction();
    }

    public static void refreshCrashUserId() {
        setCrashUserId();
    }

    public static void saveAuthorizedUser(LoginResult apply) {
        saveSessionUser(apply);
    }

    public static void notifyProfileUpdate(String msg) {
        sendUserProfileUpdate(msg);
    }


    /**
     * 登录成功发通知
     */
    public static void notifyLoginOk() {
        NotificationCenter.getInstance().post("notifiLoginOk");
    }

    /**
     * 登录成功之后直接执行 PushManager 的登录方法。
     */
    public static void pushManagerLogin() {
        // This only queues the push login on the executor from ExecutorProvider.get(), and the
        // caller's callback does not wait for it to finish.
        TaskScheduler.schedule(new TriggerExecutor() {
            @Override
            public boolean execute() {
                ModuleServiceUtil.HostService.pushModule.pushManagerLogin();
                return false;
            }
        }, ExecutorProvider.get());
    }

    /**
     * 获取当前登录用户的个人扩展信息
     */
    public static void syncLoggedInUser() {
        TaskScheduler.schedule(new TriggerExecutor() {
            @Override
            public boolean execute() {
                // This runs later on the executor, so the check sees whatever session state exists
                // when the task executes, not when it was scheduled.
                if (SessionManager.getSessionHelper().isLoggedIn()) {
                    long uid = SessionManager.getSessionHelper().getUid();
                    UserPlusInfoRequest userPlusInfoRequest = new UserPlusInfoRequest(uid);
                    SessionHolder.getSessionManager().pushScene(userPlusInfoRequest);
                    // Passes an empty message, so the login info saved by sendUserProfileUpdate
                    // gets "" as its message.
                    notifyProfileUpdate("");
                    //重新获取一次个人设置
                    UserSettingManager.Companion.get().reloadSettingList();
                }
                return false;
            }
        }, ExecutorProvider.get());
    }

    public static void emptyStepAction() {
    }

    /**
     * 将用户信息存到SessionManager、SessionDBHelper
     */
    public static void saveSessionUser(LoginResult login) {
        // Both guards test the same null chain. The first writes the user id through the session
        // and config helpers, and the second fills in the remaining fields. A null result,
        // userPlus or user skips both and takes the else branch.
        if (login != null && login.userPlus != null && login.userPlus.user != null) {
            SessionManager.getSessionHelper().login(login.userPlus.user.userId);
            SessionManager.getConfigHelper().storeValue(16, login.userPlus.user.userId);
        }
        SessionDBHelper helper = SessionManager.getSessionHelper();
        if (login != null && login.userPlus != null && login.userPlus.user != null) {
            helper.storeValue(16, login.userPlus.user.userId);
            helper.storeValue(3, login.userPlus.user.gender);
            PendingTypeHolder.instance.clear();
            UserStorage.getInstance().saveSimpleUser(login.userPlus.user);
            helper.putValue(14, login.sessionData);
        } else {
            // 标示清空session缓存
            helper.storeValue(16, 0);
        }
    }

    /**
     * 登录后发送一个更新自己信息通知
     */
    public static void sendUserProfileUpdate(String msg) {
        if (SessionManager.getSessionHelper().isLoggedIn()) {
            // Reads the stored UserPlus for the current uid. name and avatarUrl stay "" when it or
            // its user is missing, and avatarUrl is only set when both portrait and
            // portrait.original are present.
            UserPlus userPlus = ModuleServiceUtil.HostService.hostModule.getUserPlusStorage().getUserPlus(SessionManager.getSessionHelper().getUid());
            String name = "";
            String avatarUrl = "";
            if (userPlus != null && userPlus.user != null) {
                name = userPlus.user.name;
                if (userPlus.user.portrait != null) {
                    if (userPlus.user.portrait.original != null) {
                        avatarUrl = userPlus.user.portrait.original.file;
                    }
                }
            }
            // Runs only inside the isLoggedIn check, so nothing is saved when no one is logged in
            // at call time.
            LoginInfoStorage.saveLoginInfo(AppContextHolder.getContext(), 1, avatarUrl, name, msg);
        }
    }

    /**
     * Implemented by callers of dispatchAuthorize. onResult is called on the thread from
     * SchedulerProvider.mainThread() after either the success path or the error path.
     */
    public interface onAuthorizeDipatcherCallback {
        //AuthorizeDipatcher.dispatchAuthorize执行完毕后的返回
        void onResult();
    }
}
