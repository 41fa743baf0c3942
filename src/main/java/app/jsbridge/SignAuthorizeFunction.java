/*
 * Starts contract-signing authorization for the user the page describes. invoke validates uid,
 * token and roleType, builds the user info, passes it and the return URL to the MileTro singleton
 * and calls authorize. The authorize callbacks only write logs. It may also subscribe the sending
 * activity to the sign_agreement_close notification. The page gets success as soon as
 * authorization starts, so the outcome never reaches the page through this function.
 */
package app.jsbridge;

import com.alibaba.fastjson.JSON;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.common.utils.SignAgreementCloseListener;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import com.dorvinia.lizhi.miletro.LZSAuthStatus;
import com.dorvinia.lizhi.miletro.MileTro;
import com.dorvinia.lizhi.miletro.bean.LZSUserIfo;
import com.dorvinia.lizhi.miletro.network.model.AuthorizeResult;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

import common.StringUtils;
import app.notification.NotificationCenter;
import app.role.RoleTypes;

/**
 * 签约授权
 * 参数：{"uid": "","token":"","roleType":0,"familyId":"","returnUrl":""}
 */
public class SignAuthorizeFunction extends JSFunction {
    @Override
    public void invoke(BaseActivity sender, LWebView webView, JSONObject jsonParams) throws JSONException {
        // Params without a uid key report failure. A uid that is present but empty is caught by
        // the check below.
        if (jsonParams != null && jsonParams.has("uid")) {
            String uid = jsonParams.optString("uid", "");
            String token = jsonParams.optString("token", "");
            int roleType = jsonParams.optInt("roleType", 0);
            String familyId = jsonParams.optString("familyId", "");
            String returnUrl = jsonParams.optString("returnUrl", "");
            // roleType defaults to 0 and must pass RoleTypes.isValidRole. familyId is optional.
            if (!StringUtils.isEmpty(uid) && !StringUtils.isEmpty(token) && RoleTypes.isValidRole(roleType)) {
                LZSUserIfo lzsUserIfo = new LZSUserIfo();
                if (!StringUtils.isEmpty(familyId)) {
                    // familyId is parsed as a long, so a non-numeric value throws
                    // NumberFormatException out of invoke and no status is sent.
                    lzsUserIfo.setFamilyId(Long.valueOf(familyId));
                }
                lzsUserIfo.setUserId(uid);
                lzsUserIfo.setToken(token);
                lzsUserIfo.setRoleType(RoleTypes.toRoleType(roleType));
                // These are set on the shared MileTro singleton before authorize is called, so each
                // call overwrites the values left by the previous one.
                MileTro.getInstance().setReturnUrl(returnUrl);
                MileTro.getInstance().setUserInfo(lzsUserIfo);
                MileTro.getInstance().authorize(sender, new MileTro.LZSGetAuthorizeStatusListener() {
                    @Override
                    public void onResult(LZSAuthStatus userInfoResult, LZSAuthStatus bankCardResult, AuthorizeResult dataInfoResult) {
                        // The three results are serialized with fastjson only for this log line.
                        Logz.tag("SignAuthorizeFunction").i("查询资料认证回调：" + JSON.toJSONString(userInfoResult) + " ,查询银行卡认证回调" +
                                JSON.toJSONString(bankCardResult) + " ,查询资料认证响应体" + JSON.toJSONString(dataInfoResult));
                    }

                    @Override
                    public void onError(int errorType, String message) {
                        Logz.tag("SignAuthorizeFunction").i("签约授权失败：errorType=" + errorType + " ,message=" + message);
                    }
                });
                // 监听签约协议关闭通知
                if (sender != null &&
                        !sender.isFinishing() &&
                        sender instanceof WebViewActivity &&
                        sender instanceof NotificationObserver) {
                    // The observer is added only when the activity is not finishing, is a
                    // WebViewActivity that implements NotificationObserver, and
                    // SignAgreementCloseListener's register call returns true.
                    if (SignAgreementCloseListener.getInstance().register())
                        NotificationCenter.getInstance().addObserver("sign_agreement_close", (NotificationObserver) sender);
                }
                sendStatus(true);
            } else {
                sendStatus(false);
            }
        } else {
            sendStatus(false);
        }
    }
}
