package app.onelogin;

import android.app.Activity;

import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.lzlogan.Logz;

import org.json.JSONObject;

/**
 * Drives forceGetToken's fallback. The auth screen is closed as soon as it is created, and only
 * the phone-number callback completes the request.
 */
public class AuthActivityListener extends AbstractOneLoginListener {
    public final PreGetTokenListener outer;

    public AuthActivityListener(PreGetTokenListener preGetTokenListener) {
        this.outer = preGetTokenListener;
    }

    @Override
    public void onAuthActivityCreate(Activity activity) {
        MethodTracer.i(44617);
        super.onAuthActivityCreate(activity);
        Logz.tag("OneLoginHandler")
                .d("dismissAuthActivity");
        OneLoginHelper.with().dismissAuthActivity();
        MethodTracer.o(44617);
    }

    @Override
    public void onRequestTokenSecurityPhone(String s) {
        MethodTracer.i(44618);
        super.onRequestTokenSecurityPhone(s);
        OneLoginHandler.setPhoneNumber(outer.handler, s);
        // This is the only completion path, because onResult does nothing. If this callback never
        // fires, requesting stays set.
        OneLoginHandler.setRequesting(outer.handler, false);
        outer.listener.onTokenValidate(s, outer.handler);
        MethodTracer.o(44618);
    }

    @Override
    public void onResult(JSONObject jsonObject) {
    }
}
