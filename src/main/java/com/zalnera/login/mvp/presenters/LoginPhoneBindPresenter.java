/*
 * Drives phone binding: it first gets an authorization code from LzAuthManager, either from phone
 * plus SMS code or from a one-login token, then submits that code through the model's
 * requestPPBind and reports the outcome to the view, stats and EventBus. It also requests SMS
 * codes, passing failures to SendIdentifyCodeCallback and the shared GesstAuthHelper, and runs a
 * 60-second countdown. The countdown's Disposable is kept in smsTimerDisposable so a restart or
 * onDestroy can cancel it. onDestroy also destroys the model and releases the helper.
 */
package com.zalnera.login.mvp.presenters;

import com.zentezo.component.auth.authsdk.sdk.LzAuthManager;
import com.zentezo.component.auth.authsdk.sdk.bean.AuthorizeInfoBean;
import com.zentezo.component.auth.authsdk.sdk.bean.SendIdentityParams;
import com.zentezo.component.auth.authsdk.sdk.listener.OnLZAuthAccountListener;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.basic.utils.DeviceIdUtils;
import com.zentezo.hy.basic.utils.PromptUtil;
import com.zentezo.hy.common.common.user.utils.UserAuthOperator;
import com.zentezo.hy.login.geestAuth.GesstAuthHelper;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.zalnera.login.R;
import com.zalnera.login.compoents.LoginPhoneBindComponent;
import com.dorvinia.cylavik.lzlogan.Logz;

import login.helper.AuthorizeInfoFactory;
import app.common.AppContextHolder;
import app.flags.Toggle;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import loginmodel.PhoneBindModel;
import scheduler.SchedulerProvider;
import app.passport.ui.PhoneValidator;
import io.reactivex.Observable;
import schedulers.IoSchedulers;
import loginstats.LoginStatsReporter;
import subscriber.LiveConfigSubscriber;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class LoginPhoneBindPresenter extends BasePresenter implements LoginPhoneBindComponent.IPresenter {

    /**
     * Created in the constructor as a PhoneBindModel; it serves the bind request and is destroyed
     * in onDestroy.
     */
    public LoginPhoneBindComponent.IMode mode;
    /**
     * Can be null; the bind-result and countdown paths check it before use.
     */
    public LoginPhoneBindComponent.IView view;
    /**
     * Holds the running countdown's subscription, or null when no countdown runs or after
     * stopSmsTimer.
     */
    public Disposable smsTimerDisposable;
    /**
     * Shared with SendIdentifyCodeCallback and GeeTestAuthCallback: it supplies the GeeTest
     * response and retry flag for each SMS request, and it decides which failure codes it handles.
     */
    public GesstAuthHelper authHelper = new GesstAuthHelper();

    public LoginPhoneBindPresenter(LoginPhoneBindComponent.IView view) {
        this.view = view;
        mode = new PhoneBindModel();
    }

    @Override
    public void bindPhoneFetch(String areaCode, String phone, String verifyCode) {

        // The phone is formatted together with its area code, and the SMS code is passed as the
        // password credential; the result arrives on the listener below.
        LzAuthManager.getInstance().authentication(AppContextHolder.getContext(), DeviceIdUtils.getDeviceId(),
                AuthorizeInfoFactory.createAuthorizeWithPassword(PhoneValidator.formatPhone(phone, areaCode), verifyCode),
                new OnLZAuthAccountListener() {
                    @Override
                    public void onSuccess(String s, AuthorizeInfoBean authorizeInfoBean) {
                        // The response carries the authorization code, so it is not written to the log
                        Logz.tag("LoginPhoneBindPresenter").i("AuthAccountManager authorize success");
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // The success payload is JSON, and binding proceeds only when it has a
                            // "code" field. Without one the user gets a toast and a failed bind is
                            // reported to stats; a parse exception gives only the toast.
                            if (jsonObject.has("code")) {
                                String code = jsonObject.getString("code");
                                requestPPBind2(code);
                            } else {
                                SpiderToastManagerKt.toastShort(R.string.login_err_msg_authorization_error);
                                LoginStatsReporter.reportPhoneBind(false);
                            }
                        } catch (Exception e) {
                            SpiderToastManagerKt.toastShort(R.string.login_err_msg_authorization_error);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Error 109 is reported as "error_code" and the message is toasted. Any
                        // other code is reported as "other" and shown through showBindResult. Both
                        // count as a failed bind in stats.
                        if (109 == code) {
                            view.onReportBindResult(false, "error_code");
                            SpiderToastManagerKt.toastShort(message);
                        } else {
                            view.onReportBindResult(false, "other");
                            view.showBindResult(message);
                        }
                        LoginStatsReporter.reportPhoneBind(false);
                    }
                });

    }

    @Override
    public void bindPhoneOneLoginFetch(String token, String openId, String accessToken) {

        // One-login variant. A "code" in the success payload is handled the same way, but errors
        // are only toasted, with nothing reported to the view or stats.
        LzAuthManager.getInstance().authentication(AppContextHolder.getContext(), DeviceIdUtils.getDeviceId(),
                AuthorizeInfoFactory.createAuthorizeWithCode(token, openId, accessToken),
                new OnLZAuthAccountListener() {
                    @Override
                    public void onSuccess(String s, AuthorizeInfoBean authorizeInfoBean) {
                        // The response carries the authorization code, so it is not written to the log
                        Logz.i("AuthAccountManager.getInstance().authorize onSuccess");

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.has("code")) {
                                String code = jsonObject.getString("code");
                                requestPPBind2(code);
                            } else {
                                SpiderToastManagerKt.toastShort(R.string.login_err_msg_authorization_error);
                            }
                        } catch (Exception e) {
                            SpiderToastManagerKt.toastShort(R.string.login_err_msg_authorization_error);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        SpiderToastManagerKt.toastShort(message);
                    }
                });
    }

    /**
     * Both authorization paths end here. The bind response is handled on the LiveConfigSubscriber,
     * which is given this presenter.
     */
    public final void requestPPBind2(String code) {
        mode.requestPPBind(code).subscribe(new LiveConfigSubscriber<ZalneRaBusiness.ResponsePPSaveBinding>(this) {
            @Override
            public void onSuccess(ZalneRaBusiness.ResponsePPSaveBinding responsePPSaveBinding) {
                // A prompt is shown whenever the response has one, independent of the result code.
                if (responsePPSaveBinding != null && responsePPSaveBinding.hasPrompt()) {
                    PromptUtil.getInstance().showPromptSimple(responsePPSaveBinding.getPrompt());
                }

                // A response without an rcode never reaches the view.
                if (responsePPSaveBinding != null && responsePPSaveBinding.hasRcode()) {
                    int rCode = responsePPSaveBinding.getRcode();
                    Logz.tag("LoginPhoneBindPresenter").i("RequestPPSaveBinding rCode:%s", rCode);
                    if (view != null) {
                        // rCode 0 marks success, caches the phone as bound and posts Toggle.off().
                        // rCode 1 with a tip reports "be_used" and shows the tip. Every other
                        // case, including rCode 1 without a tip, reports "other" and posts
                        // Toggle.on().
                        if (rCode == 0) {
                            view.onBindResult(true);
                            view.onReportBindResult(true, "");
                            UserAuthOperator.Companion.get().setCachedPhoneBound(true);
                            EventBus.getDefault().post(Toggle.off());
                        } else if (rCode == 1 && responsePPSaveBinding.hasBindResultTip()) {
                            view.onReportBindResult(false, "be_used");
                            view.showBindResult(responsePPSaveBinding.getBindResultTip());
                        } else {
                            view.onReportBindResult(false, "other");
                            EventBus.getDefault().post(Toggle.on());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopSmsTimer();
        mode.onDestroy();
        authHelper.release();
    }

    @Override
    public void sendIdentityCode(String areaCode, String phone, String identity) {

        // getGeeTestResponse() is read on every call, so a resend from GeeTestAuthCallback picks
        // up whatever the helper holds at that moment; 60 * 1000 evaluates to 60000.
        SendIdentityParams sendIdentityParams = new SendIdentityParams(
                DeviceIdUtils.getDeviceId(),
                PhoneValidator.formatPhone(phone, areaCode),
                "PHONE",
                identity,
                "cn",
                60 * 1000,
                authHelper.getGeeTestResponse(),
                null,
                "BIND_PHONE_NUM"
        );
        // The callback keeps the area code, phone and identity so a GeeTest resend can repeat
        // exactly this request.
        LzAuthManager.getInstance().sendIdentifyCode(AppContextHolder.getContext(), authHelper.canRetry(), sendIdentityParams, new SendIdentifyCodeCallback(this, areaCode, phone, identity));
    }

    @Override
    public void startSmsTimer() {
        // Stopping first keeps at most one countdown alive; calling start again restarts it from
        // 60.
        stopSmsTimer();
        Logz.d(" - startSmsTimer - ");
        // Counts down from 60 to 0, one tick per second
        Observable.interval(0L, 1L, TimeUnit.SECONDS).take(61L).map(new Function<Long, Long>() {
            @Override
            public Long apply(Long aLong) throws Exception {
                return 60L - aLong;
            }
        }).subscribeOn(IoSchedulers.io()).observeOn(SchedulerProvider.mainThread()).subscribe(new Observer<Long>() {


            @Override
            public void onSubscribe(Disposable d) {
                // Stored so that stopSmsTimer can cancel this countdown.
                smsTimerDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                showCountdown(aLong);
            }

            public void showCountdown(Long aLong) {
                if (view != null) {
                    // A positive value such as 42 is shown as "42s" with false; at 0 the "get
                    // verification code" text is shown with true.
                    if (aLong > 0L) {
                        view.onUpdateSmsResult(String.format("%ss", aLong), false);
                    } else
                        view.onUpdateSmsResult(String.format("%s", AppContextHolder.getContext().getString(R.string.login_get_verification_code)), true);
                }
            }

            // Errors are ignored, so the countdown simply stops updating.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // Clears the stored disposable and sets the same final label again, since the last
                // value, 0, already showed it.
                stopSmsTimer();
                view.onUpdateSmsResult(String.format("%s", AppContextHolder.getContext().getString(R.string.login_get_verification_code)), true);
            }
        });
    }

    @Override
    public void stopSmsTimer() {
        // The guard makes repeated calls harmless, and nulling the field lets a later start create
        // a new timer.
        if (smsTimerDisposable != null && !smsTimerDisposable.isDisposed()) {
            smsTimerDisposable.dispose();
            smsTimerDisposable = null;
            Logz.d(" - stopSmsTimer - ");
        }
    }
}
