/*
 * Handles the prefetch result for OneLoginHandler.forceGetToken. Status 200 with a phone number
 * completes the request. Status 200 without one starts a token request whose auth screen
 * AuthActivityListener closes and whose callbacks finish the request. Other statuses and a reply
 * without status clear requesting and report failure.
 */
package app.onelogin;

import android.text.TextUtils;

import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.common.login.utils.OneLoginTokenListener;
import com.zentezo.hy.common.common.login.utils.OneLoginView;
import com.dorvinia.cylavik.lzlogan.Logz;

import org.json.JSONException;
import org.json.JSONObject;

public class PreGetTokenListener extends AbstractOneLoginListener {
    public final OneLoginHandler handler;
    public final OneLoginTokenListener listener;

    public PreGetTokenListener(OneLoginHandler requestHelper, OneLoginTokenListener listener) {
        this.handler = requestHelper;
        this.listener = listener;
    }

    @Override
    public void onResult(JSONObject jsonObject) {
        MethodTracer.i(44619);
        try {
            int status = jsonObject.getInt("status");
            String phone = jsonObject.optString("number");
            String ope = jsonObject.optString("operator");
            // Stored before the status is checked, so a failed reply still overwrites the previous
            // number and operator.
            OneLoginHandler.setPhoneNumber(handler, phone);
            OneLoginHandler.setOperator(handler, ope);
            if (status == 200) {
                // This tests the number just stored from this reply. For example, status 200 with
                // number "" takes the fallback with requesting still set, and AuthActivityListener
                // later clears it.
                if (!TextUtils.isEmpty(OneLoginHandler.getPhoneNumber(handler))) {
                    OneLoginHandler.setRequesting(handler, false);
                    listener.onTokenValidate(phone, handler);
                } else {
                    Logz.tag("OneLoginHandler")
                            .d("forceGetToken fallback");
                    // The view's listener ignores events. Completion comes only through the
                    // AuthActivityListener built around this object, which reads handler and
                    // listener from it.
                    OneLoginView oneLoginView = new OneLoginView(OneLoginHandler.getContext(handler), new EmptyOneLoginListener(this));
                    OneLoginHelper.with().addOneLoginRegisterViewConfig("oneLoginView", new AuthRegisterViewConfig.Builder().setRootViewId(0).setView(oneLoginView).build());
                    OneLoginHelper.with().requestToken(new OneLoginThemeConfig.Builder().build(), new AuthActivityListener(this));
                }
            } else {
                OneLoginHandler.setRequesting(handler, false);
                listener.onTokenFail();
            }
        } catch (JSONException e) {
            OneLoginHandler.setRequesting(handler, false);
            listener.onTokenFail();
        }
        MethodTracer.o(44619);
    }
}
