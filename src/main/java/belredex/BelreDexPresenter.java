/*
 * Runs an identity-verification flow for a view and keeps its session state. onCreate builds the
 * four repositories and loads a business property into AuthManager. checkVerifyIdentity then picks
 * a route: Alipay face verification through startFaceVerify, or the dual-element check in
 * checkDual that ends in manual auth. Face verification fetches session parameters into the
 * fields, asks for camera permission and launches the third-party verifier with this presenter as
 * its callback. onVerifyResponse then queries the final result with those same fields. onCreate
 * must run before any other call, and onDestroy releases the view and the repositories.
 */
package belredex;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.spider.permission.SpiderPermissionComponent;
import com.cylavik.verify.protocol.LiZhiCommonVerify;
import com.dorvinia.cylavik.authentication.R;
import com.dorvinia.cylavik.authentication.manager.impl.AuthBusinessManager;
import com.dorvinia.cylavik.authentication.manager.impl.ThirdPartyVerifyManager;
import com.dorvinia.cylavik.authentication.mvp.contract.BelreDexContract;
import com.dorvinia.cylavik.authentication.mvp.repository.BusinessPropertyRepository;
import com.dorvinia.cylavik.authentication.mvp.repository.CheckDualRepository;
import com.dorvinia.cylavik.authentication.mvp.repository.CheckVerifyIdentityRepository;
import com.dorvinia.cylavik.authentication.mvp.repository.ZhiMaRepository;
import com.dorvinia.cylavik.authentication.mvp.repository.callback.IBusinessPropertyListener;
import com.dorvinia.cylavik.authentication.mvp.repository.callback.ICheckDualListener;
import com.dorvinia.cylavik.authentication.mvp.repository.callback.ICheckVerifyIdentityListener;
import com.dorvinia.cylavik.authentication.mvp.repository.callback.IZhiMaParameterListener;
import com.dorvinia.cylavik.authentication.mvp.repository.callback.IZhiMaVerifyResultListener;
import com.dorvinia.cylavik.authentication.utils.AlipayInstallChecker;
import com.dorvinia.cylavik.authentication.utils.AppContextHolder;
import com.dorvinia.cylavik.authentication.utils.AuthRDSUtil;
import com.dorvinia.cylavik.authentication.utils.ToastUtil;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.permission.PermissionChecker2;

import app.verify.data.VerifyIdentity;
import auth.manager.AuthManager;

import java.lang.ref.SoftReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;

public class BelreDexPresenter implements BelreDexContract.IBelreDexPresenter, ThirdPartyVerifyManager.FaceVerifyCallback {
    /**
     * Holds the real view. The proxy in this.view reads it on every call, so clearing it in
     * onDestroy turns later view calls into no-ops.
     */
    public SoftReference viewRef;
    public ZhiMaRepository zhiMaRepository;
    public CheckVerifyIdentityRepository checkVerifyRepository;
    public CheckDualRepository checkDualRepository;
    public BusinessPropertyRepository businessPropertyRepository;
    public final BelreDexContract.IView view;
    /**
     * Session values set by onZhiMaParameterSuccess and read by fetchZmVerifyResult. The first
     * three are also carried through the saved-state bundle; bizNo is copied into AuthManager as
     * the auth token.
     */
    public String serverCookie = "";
    public String bizNo = "";
    public String merchantId = "";
    public String returnUrl = "";

    public BelreDexPresenter(BelreDexContract.IView view) {
        viewRef = new SoftReference(view);
        // Calls on the view go through this proxy so they are dropped once the view is released.
        this.view = (BelreDexContract.IView) Proxy.newProxyInstance(view.getClass().getClassLoader(), view.getClass().getInterfaces(), (proxy, method, args) -> {
            return invokeViewMethod(proxy, method, args);
        });
    }

    // Keeps the session cookie out of the logs.
    private static String maskSecret(String value) {
        return value == null || value.isEmpty() ? value : "***";
    }

    /**
     * Handler for every method called on the proxied view. It forwards the call and its arguments
     * to the object in viewRef. While the reference is null or cleared it returns null without
     * calling anything. An exception thrown by the view arrives wrapped in
     * InvocationTargetException, as Method.invoke does.
     */
    public final Object invokeViewMethod(Object obj, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        MethodTracer.i(62895);
        SoftReference softReference = this.viewRef;
        if (softReference == null || softReference.get() == null) {
            MethodTracer.o(62895);
            return null;
        }
        Object invoke = method.invoke(this.viewRef.get(), args);
        MethodTracer.o(62895);
        return invoke;
    }

    @Override
    public void onCreate() {
        MethodTracer.i(62881);
        // Repositories are created here and not in the constructor, so every other method that
        // uses them depends on onCreate having run first.
        this.checkVerifyRepository = new CheckVerifyIdentityRepository();
        this.zhiMaRepository = new ZhiMaRepository();
        this.checkDualRepository = new CheckDualRepository();
        this.businessPropertyRepository = new BusinessPropertyRepository();
        fetchBusinessProperty();
        MethodTracer.o(62881);
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onSaveInstanceState(Bundle outBundle) {
        MethodTracer.i(62882);
        // The keys written here must match the ones read in onRestoreInstanceState, including the
        // "mReturnUrl" key for returnUrl.
        outBundle.putString("serverCookie", this.serverCookie);
        outBundle.putString("bizNo", this.bizNo);
        outBundle.putString("mReturnUrl", this.returnUrl);
        Logz.tag("BelreDexPresenter").i("onSaveInstanceState");
        MethodTracer.o(62882);
    }

    @Override
    public void onRestoreInstanceState(Bundle inBundle) {
        MethodTracer.i(62883);
        // Bundle.getString returns null for a missing key, so these fields can become null here.
        // maskSecret passes null through unchanged.
        this.serverCookie = inBundle.getString("serverCookie");
        this.bizNo = inBundle.getString("bizNo");
        this.returnUrl = inBundle.getString("mReturnUrl");
        // Puts bizNo back as the auth token, so a result query after recreation uses the same
        // token that the parameter fetch set.
        AuthManager.setAuthToken(this.bizNo);
        Logz.tag("BelreDexPresenter").i("onRestoreInstanceState serverCookie:%s,bizNo:%s,mReturnUrl:%s", maskSecret(this.serverCookie), this.bizNo, this.returnUrl);
        MethodTracer.o(62883);
    }

    @Override
    public void onNewIntent() {
        MethodTracer.i(62884);
        Logz.tag("BelreDexPresenter").i("onNewIntent");
        MethodTracer.o(62884);
    }

    public final void fetchBusinessProperty() {
        MethodTracer.i(62885);
        // On success the business name becomes AuthManager's access token, which startFaceVerify
        // later sends with the parameter request. On failure nothing happens, and AuthManager
        // keeps whatever values it already had.
        this.businessPropertyRepository.requestBusinessProperty(AuthManager.getCertType(), new IBusinessPropertyListener() {
            @Override
            public void onBusinessPropertySuccess(LiZhiCommonVerify.ResponseCommonVERBusinessProperty pbResp) {
                MethodTracer.i(62870);
                Logz.tag("BelreDexPresenter").i(" onBusinessPropertySuccess mBusinessName :%s, mMinorContract : %s ", pbResp.getName(), pbResp.getMinorContract());
                AuthManager.setAccessToken(pbResp.getName());
                AuthManager.setBizTag(pbResp.getMinorContract());
                MethodTracer.o(62870);
            }

            @Override
            public void onBusinessPropertyFail() {
            }
        });
        MethodTracer.o(62885);
    }

    @Override
    public void checkDual(final boolean isManualAuth) {
        MethodTracer.i(62886);
        VerifyIdentity identity = AuthManager.getIdentity();
        Logz.tag("BelreDexPresenter").i(" 1.0.48 checkDual  LZAuthenticationManager.getMIdentity().iDType :%d ", Integer.valueOf(identity.idType));
        // Only idType 1 goes to the server dual check. Any other type goes straight to manual auth
        // with the caller's flag, so checkDual(true) with idType 2 calls toManualAuth(true) at
        // once.
        if (identity.idType != 1) {
            this.view.toManualAuth(isManualAuth);
            MethodTracer.o(62886);
            return;
        }
        // The name and ID number are sent for the check. isManualAuth is captured unchanged for
        // the success path.
        this.checkDualRepository.requestCheckDual(identity.name, identity.idNumber, new ICheckDualListener() {
            @Override
            public void onCheckDualSuccess(LiZhiCommonVerify.ResponseCommonVERCheckDualElements pbResp) {
                MethodTracer.i(62871);
                Logz.tag("BelreDexPresenter").i(" onCheckDualSuccess : CheckResult : %d", Integer.valueOf(pbResp.getCheckResult()));
                // A check result of 0 passes through to manual auth. Any other value shows the
                // dual-check failure text. A network failure gets its own separate message in
                // onCheckDualFail.
                if (pbResp.getCheckResult() == 0) {
                    BelreDexPresenter.this.view.toManualAuth(isManualAuth);
                } else {
                    BelreDexPresenter.this.view.checkVerifyIdentityFail(AppContextHolder.getContext().getString(R.string.authentication_dual_check_fail));
                }
                MethodTracer.o(62871);
            }

            @Override
            public void onCheckDualFail() {
                MethodTracer.i(62872);
                BelreDexPresenter.this.view.checkVerifyIdentityFail(AppContextHolder.getContext().getString(R.string.authentication_dual_check_network_fail));
                MethodTracer.o(62872);
            }
        });
        MethodTracer.o(62886);
    }

    @Override
    public void checkVerifyIdentity() {
        MethodTracer.i(62887);
        // Sends the cert type and the current identity. The success type decides the next step of
        // the flow.
        this.checkVerifyRepository.requestCheckVerifyIdentity(AuthManager.getCertType(), AuthManager.getIdentity(), new ICheckVerifyIdentityListener() {
            @Override
            public void onCheckVerifySuccess(LiZhiCommonVerify.ResponseCommonVERCheckVerifyIdentity pbResp) {
                MethodTracer.i(62873);
                Logz.tag("BelreDexPresenter").i("onCheckVerifySuccess LiZhiCommonVerify.ResponseVERCheckVerifyIdentity : %s, pbResp.getSuccessType() : %d", pbResp, Integer.valueOf(pbResp.getSuccessType()));
                // successType 0 with idType 1 starts face verification. successType 0 with any
                // other idType calls checkDual(false), which skips the server and opens manual
                // auth. successType 1 calls checkDual(true). Any other value, such as 2, shows the
                // identity-check failure message.
                if (pbResp.getSuccessType() == 0) {
                    VerifyIdentity identify = AuthManager.getIdentity();
                    if (identify.idType == 1) {
                        BelreDexPresenter.this.startFaceVerify();
                    } else {
                        BelreDexPresenter.this.checkDual(false);
                    }
                } else if (pbResp.getSuccessType() == 1) {
                    Logz.tag("BelreDexPresenter").i("checkVerifyIdentity 监护人认证");
                    BelreDexPresenter.this.checkDual(true);
                } else {
                    BelreDexPresenter.this.view.checkVerifyIdentityFail(AppContextHolder.getContext().getString(R.string.authentication_dual_check_identity_fail));
                }
                MethodTracer.o(62873);
            }

            @Override
            public void onCheckVerifyFail(String failedReason) {
                MethodTracer.i(62874);
                Logz.tag("BelreDexPresenter").i("onCheckVerifyFail  failedReason : %s", failedReason);
                // The server's failure reason is shown to the view as is.
                BelreDexPresenter.this.view.checkVerifyIdentityFail(failedReason);
                MethodTracer.o(62874);
            }
        });
        MethodTracer.o(62887);
    }

    @Override
    public void onVerifyResponse(Map data) {
        MethodTracer.i(62888);
        Logz.tag("BelreDexPresenter").i("onVerifyResponse");
        fetchZmVerifyResult();
        reportVerifyResult(data);
        MethodTracer.o(62888);
    }

    private void reportVerifyResult(Map data) {
        MethodTracer.i(62889);
        // A null map skips reporting entirely. A missing "reason" key leaves msg empty.
        // resultStatus is passed as whatever the map holds for that key, which may be null.
        if (data != null) {
            String msg = "";
            if (data.containsKey("reason")) {
                msg = (String) data.get("reason");
            }
            AuthRDSUtil.reportSdkVerifyResult((String)data.get("resultStatus"), AuthManager.getAuthToken(), AuthManager.getScheme(), msg);
        }
        MethodTracer.o(62889);
    }

    public final void startFaceVerify() {
        MethodTracer.i(62890);
        final int aliType = AlipayInstallChecker.getAlipayType(AppContextHolder.getContext());
        // getAlipayType result 1 takes the dialog branch and sets pending status 1. Every other
        // result requests verification parameters and sets pending status 3.
        if (aliType == 1) {
            AuthManager.setPendingStatus(1);
            // The first action opens the Alipay website and the second falls back to
            // checkDual(false). The trailing false is passed to showPositiveNavigateDialog
            // unchanged.
            this.view.getActivity().showPositiveNavigateDialog(this.view.getActivity().getString(R.string.authentication_upload_identity_tips), this.view.getActivity().getString(R.string.authentication_alipay_install), this.view.getActivity().getString(R.string.authentication_alipay_install_no), this.view.getActivity().getString(R.string.authentication_alipay_install_yes), () -> {
                openAlipayWebsite();
            }, () -> {
                fallbackToManualAuth();
            }, false);
        } else {
            AuthManager.setPendingStatus(3);
            AuthRDSUtil.reportVerifyType(3);
            // These values are captured as finals so that both callbacks can report with the same
            // processing code, business id and scheme that were sent in the request.
            final int businessId = AuthManager.getCertType();
            Logz.tag("BelreDexPresenter").i("startZmSDKVerify mBusinessId:%d", Integer.valueOf(businessId));
            final int processingCode = AuthManager.getAuthProcessingCode();
            final String token = AuthManager.getAccessToken();
            final String scheme = AuthManager.getScheme();
            final String reqVersion = AuthManager.getReqVersion();
            this.zhiMaRepository.fetchZhiMaParameter(processingCode, businessId, AuthManager.getIdentity(), aliType, token, scheme, reqVersion, new IZhiMaParameterListener() {
                @Override
                public void onZhiMaParameterSuccess(LiZhiCommonVerify.ResponseCommonZhiMaParameter pbResp) {
                    MethodTracer.i(62875);
                    // Stores the session values that fetchZmVerifyResult later sends back. bizNo
                    // also becomes the auth token used in reports.
                    BelreDexPresenter.this.serverCookie = pbResp.getServerCookie();
                    BelreDexPresenter.this.bizNo = pbResp.getBizNO();
                    BelreDexPresenter.this.merchantId = pbResp.getMerchantID();
                    BelreDexPresenter.this.returnUrl = pbResp.getLzapURL();
                    AuthManager.setAuthToken(BelreDexPresenter.this.bizNo);
                    AuthRDSUtil.reportAlipayParamFetchSuccess(pbResp.getRcode(), processingCode, businessId, scheme, BelreDexPresenter.this.bizNo);
                    Logz.tag("BelreDexPresenter").i("onZhiMaParameterSuccess serverCookie:%s,bizNo:%s,mReturnUrl:%s,aliType:%s", maskSecret(BelreDexPresenter.this.serverCookie), BelreDexPresenter.this.bizNo, BelreDexPresenter.this.returnUrl, Integer.valueOf(aliType));
                    // The flow continues only when aliType is 3 and the activity is still usable.
                    // For any other aliType the parameters are stored and reported, and the flow
                    // stops here.
                    if (aliType == 3 && BelreDexPresenter.this.view.getActivity() != null && !BelreDexPresenter.this.view.getActivity().isFinishing() && !BelreDexPresenter.this.view.getActivity().isDestroyed()) {
                        try {
                            // When camera permission is missing, the permission component's dialog
                            // is shown first. An exception from this step is only logged, and the
                            // runtime request below still runs.
                            if (!PermissionChecker2.hasPermissions(BelreDexPresenter.this.view.getActivity(), "android.permission.CAMERA")) {
                                Logz.tag("BelreDexPresenter").i("startZmSDKVerify without Permission.CAMERA");
                                SpiderPermissionComponent.get().showPermissionDialog(BelreDexPresenter.this.view.getActivity(), new String[]{"android.permission.CAMERA"});
                            }
                        } catch (Exception e) {
                            Logz.tag("BelreDexPresenter").e("startZmSDKVerify error:" + e);
                        }
                        // Requests camera permission. Granting it launches the verifier and
                        // denying it only shows a toast.
                        PermissionChecker2.with(BelreDexPresenter.this.view.getActivity()).runtime().overOnce().permission("android.permission.CAMERA").onDenied(list -> onCameraPermissionDenied(list)).onGranted(list -> onCameraPermissionGranted(list)).start();
                    }
                    MethodTracer.o(62875);
                }

                @Override
                public void onZhiMaParameterFail(int alipayResultCode) {
                    MethodTracer.i(62876);
                    // The code picks the message: 1 retry limit, 8 device risk, 21 repeated
                    // transaction, 9 identity mismatch, and any other code a network failure. For
                    // example, code 8 gives the device-risk text and passes false as the last
                    // argument.
                    String msg = alipayResultCode == 1 ? AppContextHolder.getContext().getString(R.string.authentication_zhima_param_retry_out) : alipayResultCode == 8 ? AppContextHolder.getContext().getString(R.string.authentication_zhima_param_device_risk) : alipayResultCode == 21 ? AppContextHolder.getContext().getString(R.string.authentication_repeat_transaction_id) : alipayResultCode == 9 ? AppContextHolder.getContext().getString(R.string.authentication_zhima_identity_not_match) : AppContextHolder.getContext().getString(R.string.authentication_network_fail);
                    Logz.tag("BelreDexPresenter").i("onZhiMaParameterFail errorCode:%s", Integer.valueOf(alipayResultCode));
                    AuthRDSUtil.reportAlipayParamFetchResult(alipayResultCode, processingCode, businessId, scheme, BelreDexPresenter.this.bizNo, msg);
                    // The third argument is true only for code 1.
                    BelreDexPresenter.this.view.onZmVerifyResult(false, msg, alipayResultCode == 1);
                    MethodTracer.o(62876);
                }

                private void onCameraPermissionGranted(List<String> list) {
                    MethodTracer.i(62877);
                    Logz.tag("BelreDexPresenter").i("支付宝人脸认证-权限同意");
                    // Passes returnUrl from the parameter fetch and this presenter as the
                    // callback. The verifier's reply arrives in onVerifyResponse.
                    AuthBusinessManager.getInstance().startThirdPartyVerify(BelreDexPresenter.this.view.getActivity(), BelreDexPresenter.this.returnUrl, BelreDexPresenter.this);
                    MethodTracer.o(62877);
                }

                private void onCameraPermissionDenied(List<String> list) {
                    MethodTracer.i(62878);
                    Logz.tag("BelreDexPresenter").i("支付宝人脸认证-权限拒绝");
                    // After a denial no result is sent to the view; the user only sees the toast.
                    ToastUtil.showNonEmptyToast(BelreDexPresenter.this.view.getActivity(), BelreDexPresenter.this.view.getActivity().getString(R.string.authentication_camera_permission_tips));
                    MethodTracer.o(62878);
                }
            });
        }
        MethodTracer.o(62890);
    }

    private void fetchZmVerifyResult() {
        MethodTracer.i(62891);
        Logz.tag("BelreDexPresenter").i("fetchZmVerifyResult serverCookie:%s,bizNo:%s,mReturnUrl:%s", maskSecret(this.serverCookie), this.bizNo, this.returnUrl);
        final int mProcessingCode = AuthManager.getAuthProcessingCode();
        final String scheme = AuthManager.getScheme();
        // Sends back the bizNo and serverCookie stored by the parameter fetch, or restored from
        // the bundle. The query belongs to that same session.
        this.zhiMaRepository.fetchZhiMaVerifyResult(mProcessingCode, this.bizNo, this.serverCookie, scheme, new IZhiMaVerifyResultListener() {
            @Override
            public void onZhiMaVerifyResultSuccess(LiZhiCommonVerify.ResponseCommonZhimaVerifyResult pbResp) {
                MethodTracer.i(62879);
                // Success is reported with the server's rcode and an empty message. The view then
                // gets true with an empty message.
                AuthRDSUtil.reportAlipayVerifyResult(pbResp.getRcode(), mProcessingCode, BelreDexPresenter.this.bizNo, scheme, "");
                BelreDexPresenter.this.view.onZmVerifyResult(true, "", false);
                MethodTracer.o(62879);
            }

            @Override
            public void onZhiMaVerifyResultFail(int retCode, String errMsg) {
                MethodTracer.i(62880);
                // The failure code and message are reported and passed on to the view unchanged.
                AuthRDSUtil.reportAlipayVerifyResult(retCode, mProcessingCode, BelreDexPresenter.this.bizNo, scheme, errMsg);
                BelreDexPresenter.this.view.onZmVerifyResult(false, errMsg, false);
                MethodTracer.o(62880);
            }
        });
        MethodTracer.o(62891);
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(62892);
        // The reference is cleared before the repositories, so any callback still running
        // afterwards reaches the view only through the proxy, which now does nothing.
        this.viewRef.clear();
        this.viewRef = null;
        // Each repository discards its pending work here; onCreate must have run so that these are
        // not null.
        this.businessPropertyRepository.clearDisposables();
        this.zhiMaRepository.clearDisposables();
        this.checkDualRepository.clearDisposables();
        this.checkVerifyRepository.clearDisposables();
        MethodTracer.o(62892);
    }

    public final void openAlipayWebsite() {
        MethodTracer.i(62894);
        // Opens a fixed web address with ACTION_VIEW in whichever app handles that intent.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://m.alipay.com"));
        this.view.getActivity().startActivity(intent);
        MethodTracer.o(62894);
    }

    public final void fallbackToManualAuth() {
        MethodTracer.i(62893);
        // This path is reached from the install dialog, which appears only for idType 1
        // identities. Such an identity still goes through the server dual check before manual
        // auth.
        checkDual(false);
        MethodTracer.o(62893);
    }
}
