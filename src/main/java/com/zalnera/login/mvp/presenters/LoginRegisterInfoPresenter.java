/*
 * Completes registration by sending the name and birthday entered in the view, the gender chosen
 * earlier and an optional avatar to the server through the model, then acting on the result code.
 * Phone registration and third-party registration build different request shapes but share
 * handleRegisterResponse. On success it stores the session and a LoginResult, reports stats, and
 * lets AuthorizeDipatcher run before the view is told. selectGender should be called before either
 * register call, or the default gender of -1 is sent. fetchUserInfoCfg is a separate request that
 * loads profile-form config for the view.
 */
package com.zalnera.login.mvp.presenters;

import common.StringUtils;

import app.session2.RequestHeaderBuilder;

import loginresult.LoginResult;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.utils.PromptUtil;
import com.zentezo.hy.common.common.user.utils.UserAuthOperator;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.zalnera.login.R;
import com.zalnera.login.beans.UserInfoCfg;
import com.zalnera.login.compoents.LoginRegisterUserInfoComponent;
import com.zalnera.login.utils.AuthorizeDipatcher;
import com.dorvinia.lizhi.lzauthorize.bean.BindPlatformInfo;
import com.dorvinia.cylavik.itnet.remote.PBRxTask;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import loginstats.LoginStatsReporter;

import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber;

import subscriber.LiveConfigSubscriber;

import model.RoundEvent;

import io.reactivex.functions.Function;

import scheduler.SchedulerProvider;

public class LoginRegisterInfoPresenter extends BasePresenter implements LoginRegisterUserInfoComponent.IPresenter {
    private static final String TAG = "LoginRegisterInfoPresenter";
    public LoginRegisterUserInfoComponent.IView view;
    public LoginRegisterUserInfoComponent.IModel model;
    /**
     * Holds -1 until selectGender is called and is copied into both register requests as it is, so
     * an unset gender reaches the server as -1.
     */
    public int gender = -1;
    /**
     * Assigned only when the server answers with rcode 0, either with the returned user or with
     * the session alone.
     */
    public LoginResult authUser;
    /**
     * Reset to 0 at the start of each register call and logged after a successful registration.
     */
    public long lizhiId;
    /**
     * Cleared at the start of each register call and replaced with the server session when rcode
     * is 0.
     */
    public String sessionKey;

    public LoginRegisterInfoPresenter(LoginRegisterUserInfoComponent.IView view) {
        this.view = view;
        model = new RoundEvent();
    }

    @Override
    public void registerPersonInfoPhone(String mobile, String loginType, String portraitNet, String path) {
        sessionKey = "";
        lizhiId = 0;
        // If either is missing, the call sends nothing and no view callback or toast follows.
        if (model != null && view != null) {
            ZalneRaBusiness.ppUserPlus.Builder pPuserplusBuild = ZalneRaBusiness.ppUserPlus.newBuilder();
            LZModelsPtlbuf.simpleUser.Builder simpleUserBuild = LZModelsPtlbuf.simpleUser.newBuilder();
            simpleUserBuild.setGender(gender);
            simpleUserBuild.setName(view.getName());
            LZModelsPtlbuf.photo.Builder photoBuild = LZModelsPtlbuf.photo.newBuilder();
            // a local avatar takes precedence over a network portrait
            if (!StringUtils.isEmpty(path)) {
                photoBuild.setAvatarResPath(path);
                simpleUserBuild.setPortrait(photoBuild);
            } else if (!StringUtils.isEmpty(portraitNet)) {
                photoBuild.setUrl(portraitNet);
                simpleUserBuild.setPortrait(photoBuild);
            }
            pPuserplusBuild.setUser(simpleUserBuild.build());

            ZalneRaBusiness.ppUserPlusExProperty.Builder extensionBuilder = ZalneRaBusiness.ppUserPlusExProperty.newBuilder();
            extensionBuilder.setBirthday(view.getBirthData());
            pPuserplusBuild.setExProperty(extensionBuilder.build());

            // Phone registration sends no third-party auth block, so the third argument is null.
            model.requestPPNewRegister(mobile, pPuserplusBuild.build(), null)
                    .subscribe(new LiveConfigSubscriber(this) {
                        @Override
                        public void onSuccess(Object o) {
                            handleResponse((ZalneRaBusiness.ResponsePPRegisterUser) o);

                        }

                        public void handleResponse(ZalneRaBusiness.ResponsePPRegisterUser rspRegisterUser) {
                            // The progress is dismissed with false when a response arrives and
                            // with true in onError.
                            view.dismissProgressAction(false);
                            // A response with no rcode gets the same timeout toast as a network
                            // error.
                            if (rspRegisterUser != null && rspRegisterUser.hasRcode()) {
                                handleRegisterResponse(rspRegisterUser, loginType, mobile, null);
                            } else {
                                SpiderToastManagerKt.toastShort(R.string.login_err_msg_time_out);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            view.dismissProgressAction(true);
                            SpiderToastManagerKt.toastShort(R.string.login_err_msg_time_out);
                        }
                    });
        }
    }

    @Override
    public void registerPersonInfoOthersLogin(String mobile, BindPlatformInfo bindPlatformInfo, String imageBytes) {
        sessionKey = "";
        lizhiId = 0;
        // Third-party registration needs the platform info both for the portrait fallback and for
        // choosing the stats login type.
        if (model != null && view != null && bindPlatformInfo != null) {
            ZalneRaBusiness.structThirdPartyAuth.Builder authBuilder = ZalneRaBusiness.structThirdPartyAuth.newBuilder();
            ZalneRaBusiness.ppUserPlus.Builder ppUserSimpleBuilder = ZalneRaBusiness.ppUserPlus.newBuilder();
            // a local avatar goes into the user data, otherwise the platform portrait goes into the auth data
            if (!StringUtils.isEmpty(imageBytes)) {
                Logz.tag(TAG).i("registerPersonInfoOthersLogin : imageBytes != null");
                LZModelsPtlbuf.simpleUser.Builder simpleUserBuilder = LZModelsPtlbuf.simpleUser.newBuilder();
                LZModelsPtlbuf.photo.Builder photoBuilder = LZModelsPtlbuf.photo.newBuilder();
                photoBuilder.setAvatarResPath(imageBytes);
                simpleUserBuilder.setPortrait(photoBuilder);
                ppUserSimpleBuilder.setUser(simpleUserBuilder.build());
            } else {
                Logz.tag(TAG).i("registerPersonInfoOthersLogin : bindPlatformInfo.getPortrait():" + bindPlatformInfo.getPortrait());
                authBuilder.setPortrait(bindPlatformInfo.getPortrait());
            }

            // For third-party sign-up, nickname, gender and birthday always travel in the auth
            // block, never in the user block.
            authBuilder.setNickname(view.getName());
            authBuilder.setGender(gender);
            authBuilder.setBirthday(view.getBirthData());
            ZalneRaBusiness.structThirdPartyAuth auth = authBuilder.build();
            // The user block is sent only when it holds a local avatar. Otherwise null is passed,
            // and the auth block alone carries the profile and the platform portrait.
            model.requestPPNewRegister(mobile, !StringUtils.isEmpty(imageBytes) ? ppUserSimpleBuilder.build() : null, auth)
                    .subscribe(new LiveConfigSubscriber(this) {
                        @Override
                        public void onSuccess(Object o) {
                            handleResponse((ZalneRaBusiness.ResponsePPRegisterUser) o);

                        }

                        public void handleResponse(ZalneRaBusiness.ResponsePPRegisterUser rspRegisterUser) {
                            view.dismissProgressAction(false);
                            if (rspRegisterUser != null && rspRegisterUser.hasRcode()) {
                                String loginType = "";
                                // The platform code sets the stats label: 1 gives "wechat", 0
                                // gives "qq", and any other value leaves an empty string.
                                if (bindPlatformInfo.getPlatform() == 1) {
                                    loginType = "wechat";
                                } else if (bindPlatformInfo.getPlatform() == 0) {
                                    loginType = "qq";
                                }
                                handleRegisterResponse(rspRegisterUser, loginType, mobile, bindPlatformInfo);
                            } else {
                                SpiderToastManagerKt.toastShort(R.string.login_err_msg_time_out);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            view.dismissProgressAction(true);
                            SpiderToastManagerKt.toastShort(R.string.login_err_msg_time_out);
                        }
                    });
        }
    }

    /**
     * Dispatches on rcode. 0 stores the session and result and reports success. 1 shows a retry
     * toast. 3 shows any prompt and hands off to manual registration. Every other code reports
     * failure and then shows the server prompt if there is one. Stats get 1 for success and 0 for
     * every other outcome, tagged with loginType.
     */
    public final void handleRegisterResponse(ZalneRaBusiness.ResponsePPRegisterUser rspRegisterUser, String loginType, String mobile, BindPlatformInfo bindPlatformInfo) {
        int i = rspRegisterUser.getRcode();
        if (i == 0) {
            // The deeplink register event fires only on this success path, before the session is
            // read.
            ModuleServiceUtil.HostService.instance.onDeeplinkRegisterEvent();
            sessionKey = rspRegisterUser.getSession();
            Logz.i("register successfully,query info now");
            Logz.d("query auth userinfo now! lizhiId: %s", lizhiId);
            // Either way, notifyRegisterResult runs, so the view hears of success even when the
            // response omits the user.
            if (rspRegisterUser.hasUser()) {
                authUser = LoginResult.create(sessionKey, rspRegisterUser.getUser());
                notifyRegisterResult();
            } else {
                authUser = LoginResult.create(sessionKey, null);
                notifyRegisterResult();
            }
            // The cached phone-bound flag is updated only when the server sends the field, so an
            // absent field leaves the old cached value.
            if (rspRegisterUser.hasIsPhoneBound()) {
                UserAuthOperator.Companion.get().setCachedPhoneBound(rspRegisterUser.getIsPhoneBound());
            }
            // The user group is reported only when it is present and non-empty.
            if (rspRegisterUser.hasUserGroup() && !rspRegisterUser.getUserGroup().isEmpty()) {
                LoginStatsReporter.reportUserGroup(rspRegisterUser.getUserGroup());
            }
            LoginStatsReporter.reportRegisterSuccess();
            LoginStatsReporter.reportRegisterResult(1, loginType);
            // Returning here keeps the success path from reaching the prompt display at the end.
            return;
        } else if (i == 1) {
            SpiderToastManagerKt.toastShort(R.string.login_err_msg_out_time_error_retry);
            LoginStatsReporter.reportRegisterResult(0, loginType);
            return;
        } else if (i == 3) {
            // the server asks for a manual registration
            if (rspRegisterUser.hasPrompt()) {
                PromptUtil.getInstance().showPromptSimple(rspRegisterUser.getPrompt());
            }
            // This passes along whatever authUser holds now, since this branch does not assign it
            // from the response.
            manualRegister(mobile, bindPlatformInfo);
            LoginStatsReporter.reportRegisterResult(0, loginType);
            return;
        } else {
            // Codes such as 2 fall through to the shared prompt display below.
            LoginStatsReporter.reportRegisterResult(0, loginType);
        }
        if (rspRegisterUser.hasPrompt()) {
            PromptUtil.getInstance().showPromptSimple(rspRegisterUser.getPrompt());
        }
    }

    /**
     * The view gets the result only after the dispatcher calls back. The null check covers the
     * case where no view is set when the callback runs.
     */
    public final void notifyRegisterResult() {
        AuthorizeDipatcher.dispatchAuthorize(authUser, new AuthorizeDipatcher.onAuthorizeDipatcherCallback() {
            @Override
            public void onResult() {
                if (view != null) {
                    view.onRegisterResult(authUser);
                }
            }
        });
    }

    /**
     * It goes through the same dispatcher as notifyRegisterResult, but the view gets the mobile
     * and platform info so it can go on with manual registration.
     */
    public final void manualRegister(String mobile, BindPlatformInfo bindPlatformInfo) {
        AuthorizeDipatcher.dispatchAuthorize(authUser, new AuthorizeDipatcher.onAuthorizeDipatcherCallback() {
            @Override
            public void onResult() {
                if (view != null) {
                    view.onManualRegister(authUser, mobile, bindPlatformInfo);
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        // The model is released after the base presenter's own cleanup.
        super.onDestroy();
        if (model != null) {
            model.onDestroy();
        }
    }

    @Override
    public void selectGender(int gender) {
        this.gender = gender;
        // The check shows true only for gender 0. Any other value, including -1, gives false.
        view.showGenderCheck(gender == 0);
    }

    @Override
    public void fetchUserInfoCfg() {
        ZalneRaBusiness.RequestUserInfoCfg.Builder requestBuilder = ZalneRaBusiness.RequestUserInfoCfg.newBuilder();
        // The request needs the common header from RequestHeaderBuilder before the task is sent.
        requestBuilder.setHead(RequestHeaderBuilder.buildHead());
        PBRxTask task = new PBRxTask(requestBuilder, ZalneRaBusiness.ResponseUserInfoCfg.newBuilder());
        task.setOP(12330);
        task.observe()
                .map((Function<ZalneRaBusiness.ResponseUserInfoCfg.Builder, ZalneRaBusiness.ResponseUserInfoCfg>) builder -> builder.build())
                .observeOn(SchedulerProvider.observeScheduler())
                .subscribe(new BaseSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        handleUserInfoCfg((ZalneRaBusiness.ResponseUserInfoCfg) o);
                    }

                    public void handleUserInfoCfg(ZalneRaBusiness.ResponseUserInfoCfg response) {
                        // Only rcode 0 reaches the view. A missing or nonzero rcode is dropped
                        // without any callback.
                        if (response.hasRcode() && response.getRcode() == 0) {
                            view.onUserInfoCfgResult(UserInfoCfg.parseUserInfoCfg(response));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On a failed request the view is told through onIgnoreViewConfig(false),
                        // unlike a nonzero rcode, which gets no callback.
                        if (view != null) {
                            view.onIgnoreViewConfig(false);
                        }
                    }
                });
    }
}
