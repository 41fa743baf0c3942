/*
 * Holds the one-click login state for one shared instance: context, last phone number, operator
 * and a requesting flag. requesting works as a single-request guard. Each of preGetToken3,
 * forceGetToken and requestLogin fails at once while it is set, sets it, and clears it from their
 * result callbacks. forceGetToken hands its result to PreGetTokenListener. The static accessors
 * let that class and AuthActivityListener update this state.
 */
package app.onelogin;

import android.content.Context;
import android.text.TextUtils;

import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.common.login.utils.IOneLogin;
import com.zentezo.hy.common.common.login.utils.OnOneLoginListener;
import com.zentezo.hy.common.common.login.utils.OneLoginResultListener;
import com.zentezo.hy.common.common.login.utils.OneLoginTokenListener;
import com.zentezo.hy.common.common.login.utils.OneLoginView;
import com.dorvinia.cylavik.commonbusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.AppContextHolder;
import app.common.ResourceStrings;

public class OneLoginHandler {

    public Context context;
    public String phoneNumber;
    public String operator;
    public boolean requesting;

    /**
     * Created lazily by getInstance. Each init call replaces it, which drops the stored phone
     * number, operator and requesting flag.
     */
    public static OneLoginHandler instance;

    /**
     * Starts with empty strings rather than null, so the getters return "" before any result
     * arrives.
     */
    public OneLoginHandler(Context context) {
        this.context = context;
        this.requesting = false;
        this.phoneNumber = "";
        this.operator = "";
    }

    public static OneLoginHandler getInstance() {
        MethodTracer.i(44625);
        if (instance == null) {
            init(AppContextHolder.getContext());
        }
        OneLoginHandler onelogin = instance;
        MethodTracer.o(44625);
        return onelogin;
    }

    public static void init(Context context) {
        MethodTracer.i(44624);
        instance = new OneLoginHandler(context);
        MethodTracer.o(44624);
    }

    public boolean isRequesting() {
        return requesting;
    }

    public String getOperator() {
        return operator;
    }

    public void preGetToken3(OneLoginTokenListener listener) {
        MethodTracer.i(44626);
        // A call made while another request is in flight fails at once. requesting is left set, so
        // the earlier request still clears it.
        if (requesting) {
            listener.onTokenFail();
            MethodTracer.o(44626);
            return;
        }
        requesting = true;
        // If the helper reports a valid prefetched result, the stored phoneNumber is reported at
        // once. Otherwise a prefetch runs with a timeout argument of 5000.
        if (!OneLoginHelper.with().isPreGetTokenResultValidate()) {
            OneLoginHelper.with().preGetToken(getAppId(), 5000, new AbstractOneLoginListener() {
                @Override
                public void onResult(JSONObject jsonObject) {
                    MethodTracer.i(44616);
                    // Cleared before the listener is called, so a listener that starts a new
                    // request from its callback is not rejected.
                    requesting = false;
                    try {
                        // A missing status makes getInt throw, which leads to onTokenFail.
                        // optString yields "" when number or operator is absent.
                        int status = jsonObject.getInt("status");
                        String phone = jsonObject.optString("number");
                        String ope = jsonObject.optString("operator");
                        // An empty phone number also clears the operator, so an operator never
                        // stays beside an empty number.
                        if (TextUtils.isEmpty(phone)) {
                            setPhoneNumber(OneLoginHandler.this, "");
                            setOperator(OneLoginHandler.this, "");
                        } else {
                            setPhoneNumber(OneLoginHandler.this, phone);
                            setOperator(OneLoginHandler.this, ope);
                        }
                        // Status 200 reports success even when the stored number is empty. For
                        // example, status 200 with no number calls onTokenValidate with "". Any
                        // other status fails.
                        if (status == 200) {
                            listener.onTokenValidate(getPhoneNumber(OneLoginHandler.this), OneLoginHandler.this);
                        } else {
                            listener.onTokenFail();
                        }
                    } catch (JSONException e) {
                        listener.onTokenFail();
                    }
                    MethodTracer.o(44616);
                }
            });
        } else {
            requesting = false;
            listener.onTokenValidate(phoneNumber, this);
        }
        MethodTracer.o(44626);
    }

    /**
     * Always prefetches and ignores any cached result. Clearing requesting is left to
     * PreGetTokenListener and, on its fallback path, to AuthActivityListener.
     */
    public void forceGetToken(OneLoginTokenListener listener) {
        MethodTracer.i(44627);
        if (requesting) {
            listener.onTokenFail();
            MethodTracer.o(44627);
            return;
        }
        requesting = true;
        Logz.tag("OneLoginHandler").d("forceGetToken");
        OneLoginHelper.with().preGetToken(getAppId(), 5000, new PreGetTokenListener(this, listener));
        MethodTracer.o(44627);
    }

    public final String getAppId() {
        // 极验
        return "YOUR_ONELOGIN_APP_ID";
    }

    /**
     * Static accessors through which PreGetTokenListener and AuthActivityListener read and change
     * this handler's fields.
     */
    public static void setRequesting(OneLoginHandler requestHelper, boolean b) {
        requestHelper.requesting = b;
    }

    public static void setOperator(OneLoginHandler requestHelper, String operator) {
        requestHelper.operator = operator;
    }

    public static void setPhoneNumber(OneLoginHandler requestHelper, String phoneNumber) {
        requestHelper.phoneNumber = phoneNumber;
    }

    public static Context getContext(OneLoginHandler requestHelper) {
        return requestHelper.context;
    }

    public static String getPhoneNumber(OneLoginHandler requestHelper) {
        return requestHelper.phoneNumber;
    }

    /**
     * Closes the auth screen and detaches the helper's listener. requesting is not touched.
     */
    public void dismissAuth() {
        MethodTracer.i(44629);
        OneLoginHelper.with().dismissAuthActivity();
        OneLoginHelper.with().removeOneLoginListener();
        MethodTracer.o(44629);
    }

    public void requestLogin(OneLoginResultListener listener) {
        MethodTracer.i(44628);
        if (requesting) {
            listener.onLoginFail("AUTH_ERROR", ResourceStrings.getString(R.string.common_str_quick_login_auth_error));
            MethodTracer.o(44628);
            return;
        }
        requesting = true;
        // Unlike preGetToken3, no prefetch is started here. Without a valid prefetched result the
        // call clears requesting and fails straight away with AUTH_ERROR.
        if (!OneLoginHelper.with().isPreGetTokenResultValidate()) {
            requesting = false;
            listener.onLoginFail("AUTH_ERROR", ResourceStrings.getString(R.string.common_str_quick_login_auth_error));
            MethodTracer.o(44628);
            return;
        }
        // The view's onLoginFail clears requesting and reports AUTH_ERROR. onLoginReady only
        // triggers the login and leaves requesting set for the token result to clear.
        OneLoginView oneLoginView = new OneLoginView(context, new OnOneLoginListener() {
            @Override
            public void onLoginFail() {
                MethodTracer.i(44621);
                requesting = false;
                listener.onLoginFail("AUTH_ERROR", ResourceStrings.getString(R.string.common_str_quick_login_auth_error));
                MethodTracer.o(44621);
            }

            @Override
            public void onLoginReady(IOneLogin oneLogin) {
                MethodTracer.i(44620);
                oneLogin.onLogin();
                MethodTracer.o(44620);
            }
        });
        // Registered under the same "oneLoginView" key that PreGetTokenListener's fallback uses.
        OneLoginHelper.with().addOneLoginRegisterViewConfig("oneLoginView", new AuthRegisterViewConfig.Builder().setRootViewId(0).setView(oneLoginView).build());

        OneLoginHelper.with().requestToken(new OneLoginThemeConfig.Builder().setPrivacyCheckBox(
                "",
                "",
                true, 0, 0, 0).build(), new AbstractOneLoginListener() {

            @Override
            public void onResult(JSONObject jsonObject) {
                MethodTracer.i(44622);
                // The auth screen is dismissed before the result is examined, on every outcome.
                OneLoginHelper.with().dismissAuthActivity();
                if (jsonObject == null) {
                    requesting = false;
                    listener.onLoginFail("JSON_ERROR", ResourceStrings.getString(R.string.common_str_quick_login_auth_error));
                } else {
                    try {
                        int status = jsonObject.getInt("status");
                        // errorCode defaults to "" and becomes the failure code when the status is
                        // not 200.
                        String code = jsonObject.optString("errorCode", "");
                        String phone = jsonObject.optString("number");
                        String ope = jsonObject.optString("operator");
                        // Phone and operator are stored even on failure and without an emptiness
                        // check. A failed reply with no number therefore sets both to "".
                        setPhoneNumber(OneLoginHandler.this, phone);
                        setOperator(OneLoginHandler.this, ope);
                        if (status == 200) {
                            requesting = false;
                            listener.onLoginSuccess(jsonObject);
                        } else {
                            requesting = false;
                            listener.onLoginFail(code, ResourceStrings.getString(R.string.common_str_quick_login_auth_error));
                        }
                    } catch (JSONException e) {
                        requesting = false;
                        listener.onLoginFail("JSON_ERROR", ResourceStrings.getString(R.string.common_str_quick_login_auth_error));
                    }
                }
                MethodTracer.o(44622);
            }

            @Override
            public void onRequestTokenSecurityPhone(String s) {
                MethodTracer.i(44623);
                super.onRequestTokenSecurityPhone(s);
                // Updates the stored number and forwards it, but leaves requesting set. Every
                // branch of onResult is what clears it.
                setPhoneNumber(OneLoginHandler.this, s);
                listener.onPhoneNumber(s);
                MethodTracer.o(44623);
            }
        });
        MethodTracer.o(44628);
    }
}
