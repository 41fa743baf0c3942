/*
 * Drives an identity-verification screen by sending network use cases and sending every result to
 * the view. onCreate creates and registers the use cases and loads business properties.
 * checkVerifyIdentity then asks the server how this identity may be verified and picks one of two
 * paths: a dual-element check followed by manual authentication, or the Zhima flow through the
 * Alipay client. Each use case reports to a listener that is replaced before every request. The
 * Zhima path stores serverCookie, bizNo and returnUrl, keeps them across state save and restore,
 * and sets needRefreshZmResult so a later resume or new intent fetches the result.
 */
package com.dorvinia.cylavik.authenticationsdk.presenters;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.cylavik.verify.protocol.LiZhiVerify;
import com.dorvinia.cylavik.authenticationsdk.LZAuthentication;
import com.dorvinia.cylavik.authenticationsdk.R;
import com.dorvinia.cylavik.authenticationsdk.component.BelreDexComponent;
import com.dorvinia.cylavik.authenticationsdk.usercases.VERBusinessPropertyCase;
import com.dorvinia.cylavik.authenticationsdk.usercases.VERCheckDualElementsCase;
import com.dorvinia.cylavik.authenticationsdk.usercases.VERCheckVerifyIdentityCase;
import com.dorvinia.cylavik.authenticationsdk.usercases.ZhiMaParameterCase;
import com.dorvinia.cylavik.authenticationsdk.usercases.ZhimaVerifyResultCase;
import com.dorvinia.cylavik.authenticationsdk.utils.AlipayUtils;
import com.dorvinia.cylavik.lzlogan.Logz;
import app.common.AppContextHolder;

public class BelreDexPresenter implements BelreDexComponent.IBelreDexPresenter {

    private static final int REQUEST_CODE = 28;

    private static final String TAG = "BelreDexPresenter";

    public static final int TYPE_NORMAL = 0;

    public static final int TYPE_MANUAL = 1;

    /**
     * Opened with an ACTION_VIEW intent when the Alipay client is reported as not installed and
     * the user picks the install action.
     */
    private static final String ALIPAY_URL = "https://m.alipay.com";

    /**
     * 需要在onResume时请求芝麻结果
     */
    private boolean needRefreshZmResult = false;


    /**
     * 获取初始化所需参数的UseCase
     */
    private ZhiMaParameterCase zhiMaParameterCase;

    /**
     * Its response's successType decides whether the flow goes to manual authentication or to the
     * Zhima SDK.
     */
    private VERCheckVerifyIdentityCase verifyIdentityCase;
    /**
     * 获取验证结果的UseCase
     */
    private ZhimaVerifyResultCase zhimaVerifyResultCase;

    /**
     * Created and registered in onCreate, like every other use case here, so checkDual needs
     * onCreate to have run first.
     */
    VERCheckDualElementsCase checkDualCase;

    /**
     * Supplies the activity for dialogs and launches, and receives every outcome of this
     * presenter.
     */
    private BelreDexComponent.IView view;

    private VERBusinessPropertyCase businessPropertyCase;
    /**
     * IBelreDexPresenter中所需参数
     */
    private String serverCookie;
    /**
     * bizNo and serverCookie are the two values sent when fetching the Zhima result, so both must
     * be set by a parameter response or restored from saved state before that fetch.
     */
    private String bizNo;
    private String merchantId;
    /**
     * Comes from the parameter response and is the address handed to the Alipay launch.
     */
    private String returnUrl;




    /**
     * Only stores the view; every use case field stays null until onCreate.
     */
    public BelreDexPresenter(BelreDexComponent.IView view) {
        this.view = view;
    }

    /**
     * On success the reason is an empty string, and on failure it is a localized message ready to
     * show.
     */
    public interface DualCheckListener{
        void checkDualResult(boolean checkSuccess, String reason);
    }

    @Override
    public void checkDual(DualCheckListener listener) {
        Logz.tag(TAG).i(" 1.0.48 checkDual  LZAuthentication.getInstance().mIdentity.iDType :%d "
                ,LZAuthentication.getInstance().identity.iDType);

        // Only iDType 1 needs the name and ID-number check. Any other type reports success at once
        // with an empty reason and sends no request.
        if(LZAuthentication.getInstance().identity.iDType != 1){
            listener.checkDualResult(true, "");
            return;
        }

        // The listener is replaced on every call, so if two checks overlap, both results go to the
        // most recent listener.
        checkDualCase.setCheckDualListener(new VERCheckDualElementsCase.CheckDualListener() {
            @Override
            public void onCheckDualSuccess(LiZhiVerify.ResponseVERCheckDualElements response) {
                Logz.tag(TAG).i(" onCheckDualSuccess : CheckResult : %d", response.getCheckResult());
                // A checkResult of 0 counts as a pass. Any other value, for example 2, gives the
                // dual-check-fail message.
                if(response.getCheckResult() == 0) {
                    listener.checkDualResult(true, "");
                }else{
                    listener.checkDualResult(false, AppContextHolder.getContext().getString(R.string.component_authentication_dual_check_fail));
                }
            }

            @Override
            public void onCheckDualFail() {
                // Transport or protocol failure uses a separate network-failure message, so the
                // user can tell it apart from a rejected check.
                listener.checkDualResult(false,
                        AppContextHolder.getContext().getString(R.string.component_authentication_dual_check_network_fail));
            }
        });

        checkDualCase.requestCheckDual(LZAuthentication.getInstance().identity.name,
                LZAuthentication.getInstance().identity.iDNumber);
    }

    @Override
    public void checkVerifyIdentity() {

        verifyIdentityCase.setCheckVerifyListener(new VERCheckVerifyIdentityCase.CheckVerifyListener() {
            @Override
            public void onCheckVerifySuccess(LiZhiVerify.ResponseVERCheckVerifyIdentity pbResp) {

                Logz.tag("Lzauthentication").i("onCheckVerifySuccess LiZhiVerify.ResponseVERCheckVerifyIdentity : %s,"
                        + " pbResp.getSuccessType() : %d",pbResp, pbResp.getSuccessType());
                // When successType is 0 and iDType is not 1, checkDual returns success without a
                // request, so the flow goes to toManualAuth(false). For example, iDType 2 leads to
                // an immediate toManualAuth(false). When iDType is 1, the flow goes to the Zhima
                // SDK.
                if(pbResp.getSuccessType() == 0){
                    if(LZAuthentication.getInstance().identity.iDType != 1){
                        checkDual(new DualCheckListener() {
                            @Override
                            public void checkDualResult(boolean checkSuccess, String reason) {
                                if(checkSuccess){
                                    view.toManualAuth(false);
                                } else {
                                    view.checkVerifyIdentityFail(reason);
                                }
                            }
                        });
                    }else{
                        startZmSdkVerify();
                    }
                }else if(pbResp.getSuccessType() == 1){
                    Logz.tag("Lzauthentication").i("checkVerifyIdentity 监护人认证");
                    // When successType is 1, the dual check runs first; only for iDType 1 does
                    // this send a network request. Success then leads to manual authentication
                    // with true.
                    checkDual(new DualCheckListener() {
                        @Override
                        public void checkDualResult(boolean checkSuccess, String reason) {
                            if(checkSuccess){
                                view.toManualAuth(true);
                            } else {
                                view.checkVerifyIdentityFail(reason);
                            }
                        }
                    });
                }else {
                    // Any successType other than 0 or 1 is reported as an identity check failure.
                    view.checkVerifyIdentityFail(
                            AppContextHolder.getContext().getString(R.string.component_authentication_dual_check_identity_fail));
                }


            }

            @Override
            public void onCheckVerifyFail(String failedReson) {
                // The reason is either the server's failedReason or a localized network message
                // chosen by the use case.
                view.checkVerifyIdentityFail(failedReson);
                Logz.tag(TAG).i("onCheckVerifyFail  failedReson : %s", failedReson);
            }
        });

        verifyIdentityCase.requestCheckVerifyIdentity(LZAuthentication.getInstance().businessId,
                LZAuthentication.getInstance().identity);
    }


    @Override
    public void onCreate() {
        // Each use case is registered with the network queue before any request is sent, so its
        // end callback is not missed.
        checkDualCase = new VERCheckDualElementsCase();
        checkDualCase.registerNetScene();

        verifyIdentityCase = new VERCheckVerifyIdentityCase();
        verifyIdentityCase.registerNetScene();

        zhiMaParameterCase = new ZhiMaParameterCase();
        zhiMaParameterCase.registerListener();
        zhimaVerifyResultCase = new ZhimaVerifyResultCase();
        zhimaVerifyResultCase.registerListener();

        businessPropertyCase = new VERBusinessPropertyCase();
        businessPropertyCase.registerNetScene();

        // Starts right away. On success it writes minorTip and extraInfo on the LZAuthentication
        // singleton; on failure it does nothing.
        loadBusinessProperty();

    }

    @Override
    public void onDestroy() {

        // Removes exactly the registrations made in onCreate, so the two methods must stay paired.
        checkDualCase.unregisterNetScene();
        verifyIdentityCase.unregisterNetScene();
        zhiMaParameterCase.unregisterListener();
        zhimaVerifyResultCase.unregisterListener();

        businessPropertyCase.unregisterNetScene();
    }

    @Override
    public void onNewIntent() {
        Logz.tag("Lzauthentication").i("onNewIntent");
        // Clears the flag before fetching, so the following onResume does not request the same
        // result a second time.
        needRefreshZmResult = false;
        fetchZmVerifyResult();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // These keys must match those written in onSaveInstanceState, including "mReturnUrl".
        // merchantId is not part of the saved state.
        serverCookie = savedInstanceState.getString("serverCookie");
        bizNo = savedInstanceState.getString("bizNo");
        returnUrl = savedInstanceState.getString("mReturnUrl");
        needRefreshZmResult = savedInstanceState.getBoolean("needRefreshZmResult", false);

        Logz.tag("Lzauthentication").i("onRestoreInstanceState serverCookie:%s,bizNo:%s,mReturnUrl:%s",
                serverCookie, bizNo, returnUrl);
    }

    @Override
    public void onResume() {
        // The flag is not cleared here, so each resume fetches the result again until onNewIntent
        // resets it.
        if(needRefreshZmResult){
            Logz.tag("Lzauthentication").i("onResume");
            fetchZmVerifyResult();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("serverCookie", serverCookie);
        outState.putString("bizNo", bizNo);
        outState.putString("mReturnUrl", returnUrl);
        outState.putBoolean("needRefreshZmResult", needRefreshZmResult);

        Logz.tag("Lzauthentication").i("onSaveInstanceState");
    }

    /**
     * 获取芝麻校验结果
     */
    private void fetchZmVerifyResult(){
        // Success always reports true with an empty message. Failure passes the server's errMsg.
        // The third argument is false in both cases.
        zhimaVerifyResultCase.setListener(new ZhimaVerifyResultCase.ZhimaVerifyResultListener() {
            @Override
            public void oZhimaVerifyResultSuccess(LiZhiVerify.ResponseZhimaVerifyResult pbResp) {
                view.onZmVerifyResult(true, "", false);
            }

            @Override
            public void onZhimaVerifyResultFail(int errType, String errMsg) {

                view.onZmVerifyResult(false,
                        errMsg, false);
            }
        });
        // 芝麻信用认证请求结果
        Logz.tag("Lzauthentication").i("fetchZmVerifyResult serverCookie:%s,bizNo:%s,mReturnUrl:%s",
                serverCookie, bizNo, returnUrl);
        // If no parameter response or restore has happened, bizNo and serverCookie are still null
        // when sent.
        zhimaVerifyResultCase.requestZhimaVerifyResult(bizNo, serverCookie);
    }

    /**
     * 芝麻认证SDK初始化
     */
    private void startZmSdkVerify() {
        // A state of 1 shows the install dialog. A state of 0 requests the parameters and then
        // launches Alipay. Any other value still requests and stores the parameters but never
        // launches, so needRefreshZmResult stays false.
        final int installState = AlipayUtils.getClientState(AppContextHolder.getContext());

        // 未安装支付宝时弹窗提示
        if (installState == 1) {
            // The first Runnable opens ALIPAY_URL. The second falls back to the dual check and
            // manual authentication without the Zhima flow.
            view.getActivity().showPosiNaviDialog(view.getActivity().getString(R.string.component_authentication_upload_identity_tips),
                    view.getActivity().getString(R.string.component_authentication_alipay_install),
                    view.getActivity().getString(R.string.component_authentication_alipay_install_no),
                    view.getActivity().getString(R.string.component_authentication_alipay_install_yes),

                    new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(ALIPAY_URL));
                            view.getActivity().startActivity(intent);
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            // This path is reached only from the iDType 1 branch, so this dual
                            // check always sends a network request.
                            checkDual(new DualCheckListener() {
                                @Override
                                public void checkDualResult(boolean checkSuccess, String reason) {
                                    if(checkSuccess){
                                        view.toManualAuth(false);
                                    } else {
                                        view.checkVerifyIdentityFail(reason);
                                    }
                                }
                            });
                        }
                    }, false);

        } else {
            zhiMaParameterCase.setListener(new ZhiMaParameterCase.ZhiMaParameterListener() {
                @Override
                public void onZhiMaParameterSuccess(LiZhiVerify.ResponseZhiMaParameter pbResp) {
                    // 获取 芝麻验证必要信息
                    serverCookie = pbResp.getServerCookie();
                    bizNo = pbResp.getBizNO();
                    merchantId = pbResp.getMerchantID();
                    returnUrl = pbResp.getLzapURL();
                    Logz.tag("Lzauthentication").i("onZhiMaParameterSuccess serverCookie:%s,bizNo:%s,mReturnUrl:%s",
                            serverCookie, bizNo, returnUrl);

                    // The parameters are stored whatever the client state is, but only state 0
                    // launches the Alipay verification with returnUrl.
                    if (installState == 0) { //支付宝已经安装
                        // 动态获取serverCookie 跳转支付宝SDK认证
                        AlipayUtils.startAlipayVerify(view.getActivity(), returnUrl);
                        // Set after the launch so the onResume that follows the user's return
                        // fetches the result.
                        needRefreshZmResult = true;

                    }
                }

                @Override
                public void onZhiMaParameterFail(int errCode) {
                    // errCode 1 shows the zhima_param_retry_out message with true as the third
                    // argument. Any other code shows a generic network failure with false.
                    if (errCode == 1) {
                        view.onZmVerifyResult(false,
                                AppContextHolder.getContext().getString(R.string.component_authentication_zhima_param_retry_out), true);
                    } else {
                        view.onZmVerifyResult(false,
                                AppContextHolder.getContext().getString(R.string.component_authentication_network_fail), false);
                    }
                }
            });
            // 验证芝麻信息
            Logz.tag("Lzauthentication").i("startZmSDKVerify mBusinessId:%d", LZAuthentication.getInstance().businessId);
            // installState is sent along with businessId, the identity and configUri, so the
            // request reflects the client state checked above.
            zhiMaParameterCase.requestZhiMaParameter(LZAuthentication.getInstance().businessId,
                    LZAuthentication.getInstance().identity, installState, LZAuthentication.getInstance().configUri);
        }
    }

    private void loadBusinessProperty() {
        // Only a success changes the singleton fields. A failure leaves any earlier minorTip and
        // extraInfo in place.
        businessPropertyCase.setBusinessPropertyListener(new VERBusinessPropertyCase.BusinessPropertyListener() {
            @Override
            public void onBusinessPropertySuccess(LiZhiVerify.ResponseVERBusinessProperty pbResp) {
                Logz.tag(TAG).i(" onBusinessPropertySuccess mBusinessName :%s, mMinorContract : %s ", pbResp.getName(),
                        pbResp.getMinorContract());
                LZAuthentication.getInstance().minorTip = pbResp.getName();
                LZAuthentication.getInstance().extraInfo = pbResp.getMinorContract();

            }

            @Override
            public void onBusinessPropertyFail() {
            }
        });

        businessPropertyCase.requestBusinessProperty(LZAuthentication.getInstance().businessId);
    }
}
