package com.zentezo.component.cashier.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dorvinia.cylavik.Start;
import com.zentezo.component.cashier.jsbridge.CashierWebView;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.hy.common.pay.PaymentCenter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import fm.lizhi.hy.asset.protocol.RechargeToken;
import fm.lizhi.hy.asset.protocol.service.ResponseRechargeToken;

/** The cashier's pay page asks the app for the user's recharge token (getToken): the app fetches it from the asset service and hands it to the page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class CashierActivityTest {

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    private static CashierWebView findWebView(View view) {
        if (view instanceof CashierWebView) return (CashierWebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CashierWebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void thePayPageAskingForTheTokenGetsTheOneTheAssetServiceGives() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        home.server().answer("getRechargeToken", new ResponseRechargeToken(new RechargeToken("recharge-token-1"), null));
        LoggedInHome.logIn();
        home.openHome();
        PaymentCenter.openPayment("mine");
        CashierActivity page = home.open(CashierActivity.class, Start.nextStarted(app));
        CashierWebView web = findWebView(page.getWindow().getDecorView());
        assertNotNull(web);
        ShadowWebView shadow = shadowOf(web);

        Object bridge = shadow.getJavascriptInterface("AndroidJsBridge");
        bridge.getClass().getMethod("postMessage", String.class, String.class, String.class).invoke(bridge, "getToken", "{}", "cb_token");
        assertTrue(LoggedInHome.waitFor(() -> shadow.getLastEvaluatedJavascript() != null && shadow.getLastEvaluatedJavascript().contains("cb_token")));

        String answer = shadow.getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("recharge-token-1") && answer.contains("success"));
        assertEquals(1, home.server().callsOf("getRechargeToken"));
    }
}
