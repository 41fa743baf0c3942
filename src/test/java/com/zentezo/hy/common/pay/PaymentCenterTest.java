/*
 * Exercises the recharge entry points and the WeChat pay proxy of the cashier under Robolectric.
 * Each test starts from an initialised cashier and a plain FragmentActivity as the screen in
 * front. It then drives PaymentCenter, RechargeHelper or the proxy provider and checks which
 * activity the screen was asked to start, the recorded source, or the pay results the listener
 * collected. The results list is a per-instance field, so each assertion sees only its own test's
 * callbacks; WeChat tests call WechatInjector.inject before asking the provider for "wx_native".
 */
package com.zentezo.hy.common.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.payment.RechargeHelper;

import com.zalnera.login.mvp.ui.activitys.LoginHomeActivity;
import com.zentezo.component.cashier.PaymentProxyProvider;
import com.zentezo.component.cashier.interfaces.CashierOnPayListener;
import com.zentezo.component.cashier.page.CashierActivity;
import com.zentezo.component.cashier.wechat.inject.WechatInjector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Recharge: the cashier's pay page opens from the screen in front, and a payment there stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PaymentCenterTest {

    private Activity screen;
    /**
     * Holds callbacks in arrival order: a success adds "paid <orderId>", and a failure adds only
     * its result type, so one failed pay yields a single entry such as
     * STATUS_FAIL_CLIENT_NOT_SUPPORT.
     */
    private final List<String> results = new ArrayList<>();

    private final CashierOnPayListener listener = new CashierOnPayListener() {
        @Override public void onPaySuccess(long orderId) { results.add("paid " + orderId); }
        @Override public void onPayFail(long orderId, String resultType, String resultMsg) { results.add(resultType); }
    };

    /** The cashier as BootInitCashierTask sets it up once the privacy agreement is given. */
    @Before
    public void initCashierAndOpenAScreen() {
        // The argument is a drawable resource id, here the common back icon.
        PaymentCenter.INSTANCE.initCashier(com.dorvinia.cylavik.commonbusiness.R.drawable.common_ic_back2);
        // setup runs the activity through create, start and resume, so it is the resumed screen
        // that the recharge calls start from.
        screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Runs the main-thread tasks posted during setup so each test begins from a settled
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a complete WeChat order with all seven keys, each valued key plus "-1", so appId maps
     * to "appId-1"; a test removes a key to make the order incomplete.
     */
    private static Map<String, String> weChatOrder() {
        Map<String, String> data = new HashMap<>();
        for (String key : new String[] {"appId", "partnerId", "prepayId", "packageValue", "nonceStr", "timeStamp", "sign"}) {
            data.put(key, key + "-1");
        }
        return data;
    }

    @Test
    public void rechargeOpensThePayPageAndAWeChatPaymentStaysUnpaid() {
        PaymentCenter.openPayment("mine");
        // The pay page is launched from the resumed screen, so that screen's shadow holds the
        // started intent.
        Intent page = shadowOf(screen).getNextStartedActivity();

        assertEquals(CashierActivity.class.getName(), page.getComponent().getClassName());
        // The url is also the failure message, so a mismatch prints the actual address.
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").startsWith("https://deposit.example/static/unified-deposit/full.html"));
        // The string passed to openPayment is kept as the delegate's temporary source.
        assertEquals("mine", CashierFuncDelegateImpl.Companion.getTempSource());

        new WechatInjector().inject();
        // Arguments are the screen, "app", order id 42, the complete order, the listener and 0L.
        PaymentProxyProvider.INSTANCE.getProxy("wx_native").pay(screen, "app", 42L, weChatOrder(), listener, 0L);

        // Exactly one callback and no success: the complete order fails with client-not-support.
        assertEquals(List.of(CashierOnPayListener.STATUS_FAIL_CLIENT_NOT_SUPPORT), results);
    }

    @Test
    public void aWeChatOrderMissingAFieldFailsAsAParameterError() {
        new WechatInjector().inject();
        Map<String, String> order = weChatOrder();
        // Removing only "sign" leaves six of the seven keys, which ends in a parameter error
        // instead of the client-not-support seen with the complete order.
        order.remove("sign");

        PaymentProxyProvider.INSTANCE.getProxy("wx_native").pay(screen, "app", 42L, order, listener, 0L);

        assertEquals(List.of(CashierOnPayListener.STATUS_FAIL_PARAMETER_ERROR), results);
    }

    @Test
    public void aPageAskingForHalfScreenGetsThePurchaseDialogNotThePayPage() throws Exception {
        // halfScreen 1 selects the purchase dialog, and the json's "gift" source, not the "other"
        // argument, becomes the temporary source, as the assertion below shows.
        PaymentCenter.gotoRechargeByJson(null, new JSONObject("{\"halfScreen\":1,\"source\":\"gift\"}"), "other");
        shadowOf(Looper.getMainLooper()).idle();

        // No activity was started from the screen, so the half-screen path does not open the pay
        // page.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("gift", CashierFuncDelegateImpl.Companion.getTempSource());
    }

    @Test
    public void withoutASessionRechargeSendsTheUserToLogin() {
        // No login happens in this test, so there is no session.
        RechargeHelper.payOrLogin(screen);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginHomeActivity.class.getName(), next.getComponent().getClassName());
        // The empty second poll shows the login screen was the only start and no pay page followed
        // it.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
