package app.onelogin;

import android.app.Activity;

import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.lzlogan.Logz;

import org.json.JSONObject;

/**
 * Drives forceGetToken's fallback. The auth screen is closed as soon as it is created. The
 * phone-number callback completes the request; a result without it clears requesting and
 * reports a token failure.
 */
public class AuthActivityListener extends AbstractOneLoginListener {
    public final PreGetTokenListener outer;
    private boolean phoneDelivered;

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
        // This is the normal completion path. If this callback never fires, onResult clears
        // requesting and reports a token failure.
        phoneDelivered = true;
        OneLoginHandler.setRequesting(outer.handler, false);
        outer.listener.onTokenValidate(s, outer.handler);
        MethodTracer.o(44618);
    }

    @Override
    public void onResult(JSONObject jsonObject) {
        if (!phoneDelivered) {
            OneLoginHandler.setRequesting(outer.handler, false);
            outer.listener.onTokenFail();
        }
    }
}
