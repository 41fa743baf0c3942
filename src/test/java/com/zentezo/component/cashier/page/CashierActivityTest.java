package com.zentezo.component.cashier.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.cylavik.verify.protocol.LiZhiCommonVerify;
import com.dorvinia.cylavik.Start;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.zalnera.login.onelogin.activity.OneLoginBindDialogActivity;
import com.zentezo.component.cashier.jsbridge.CashierWebView;
import com.zentezo.component.cashier.interfaces.CashierOnPayListener;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.hy.common.common.user.utils.UserAuthOperator;
import com.zentezo.hy.common.pay.PaymentCenter;
import com.zentezo.zalnera.ZalneRaBusiness;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import fm.lizhi.hy.asset.protocol.RechargeToken;
import fm.lizhi.hy.asset.protocol.service.ResponseRechargeToken;
import sessionkeys.SessionKeys;

/** The cashier's pay page asks the app for things: the user's recharge token (getToken), which the app fetches from the asset service and hands over; a WeChat payment (requestPureNativePay), whose result (here: no WeChat on the phone) reaches the page as its event; a confirm dialog, whose tapped button reaches the page as its event; closing itself with a toast; a payment it reports paid, after which the app asks the server for the user's wallet; its recharge center's exposure, which reaches analytics with the source the page was opened from. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class CashierActivityTest {

    private static final int MY_VERIFY_STATE_OP = 13057;
    private static final int WALLET_SYNC_OP = 12289;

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

    /** The pay page openPayPage opened. */
    private CashierActivity page;

    private CashierWebView openPayPage() throws Exception {
        LoggedInHome.logIn();
        home.openHome();
        PaymentCenter.openPayment("mine");
        page = home.open(CashierActivity.class, Start.nextStarted(RuntimeEnvironment.getApplication()));
        CashierWebView web = findWebView(page.getWindow().getDecorView());
        assertNotNull(web);
        return web;
    }

    private static void ask(CashierWebView web, String method, String params, String callbackId) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("AndroidJsBridge");
        bridge.getClass().getMethod("postMessage", String.class, String.class, String.class).invoke(bridge, method, params, callbackId);
    }

    @Test
    public void payingWithWeChatOnAPhoneWithoutItTellsThePageTheClientIsNotSupported() throws Exception {
        CashierWebView web = openPayPage();
        ShadowWebView shadow = shadowOf(web);

        ask(web, "requestPureNativePay", "{\"code\":\"wx_native\",\"orderId\":\"42\",\"payParams\":\"{\\\"appId\\\":\\\"wx1\\\",\\\"partnerId\\\":\\\"p1\\\",\\\"prepayId\\\":\\\"pp1\\\",\\\"packageValue\\\":\\\"Sign=WXPay\\\",\\\"nonceStr\\\":\\\"n1\\\",\\\"timeStamp\\\":\\\"1\\\",\\\"sign\\\":\\\"s1\\\"}\"}", "cb_pay");
        // The result event and the call's own answer are both posted to the main looper: its tasks run one at a time until the event is evaluated.
        for (int i = 0; i < 100 && !String.valueOf(shadow.getLastEvaluatedJavascript()).contains("onPureNativePayResult"); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }

        String event = shadow.getLastEvaluatedJavascript();
        assertTrue(event, event.contains(CashierOnPayListener.STATUS_FAIL_CLIENT_NOT_SUPPORT) && event.contains("\"wx_native\""));
    }

    @Test
    public void aUserWithNoBoundPhoneIsStoppedAndAskedToBindOne() throws Exception {
        CashierWebView web = openPayPage();
        ShadowWebView shadow = shadowOf(web);
        // Another test's user may have left a bound phone in the process's cache and session store.
        UserAuthOperator.Companion.get().clearCachedFlags();
        SessionManager.getSessionHelper().putValue(SessionKeys.phoneBindStateKey(), false);

        // The user's record holds no bound phone (the server's login and wallet answers store it): the page asks before it lets the user pay.
        ask(web, "verifyRechargeQualification", "{}", "cb_qualified");
        assertTrue(LoggedInHome.waitFor(() -> String.valueOf(shadow.getLastEvaluatedJavascript()).contains("cb_qualified")));

        String answer = shadow.getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("\"result\":\"stop\""));
        assertEquals(RuntimeEnvironment.getApplication().getString(com.dorvinia.cylavik.commonbusiness.R.string.account_bind_mobile_first), latestToast());
        // The bind-phone page opens (its one-tap page first, which asks the carrier for the number).
        assertEquals(OneLoginBindDialogActivity.class.getName(), Start.nextStarted(RuntimeEnvironment.getApplication()).getComponent().getClassName());
    }

    @Test
    public void aUserWhoseRealNameVerificationIsUnderReviewIsToldSoWhenThePageAsksForIt() throws Exception {
        // The server's verify state for the user: 1, under review.
        home.server().answerOp(MY_VERIFY_STATE_OP, LiZhiCommonVerify.ResponseCommonVERMyVerifyState.newBuilder().setRcode(0)
                .setState(1).buildPartial().toByteArray());
        CashierWebView web = openPayPage();
        ShadowWebView shadow = shadowOf(web);

        ask(web, "gotoRealNameAuth", "{}", "cb_real_name");
        String authorizing = RuntimeEnvironment.getApplication().getString(com.dorvinia.cylavik.commonbusiness.R.string.common_cashier_call_back_authorizing_toast);
        assertTrue(LoggedInHome.waitFor(() -> authorizing.equals(latestToast())));

        // The page was told the request started; no verification page opened for a verification under review.
        assertTrue(shadow.getLastEvaluatedJavascript(), shadow.getLastEvaluatedJavascript().contains("cb_real_name"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null
                : ((TextView) toast.getView().findViewById(com.zentezo.spider.toast.R.id.tvToastMsg)).getText().toString();
    }

    @Test
    public void thePayPageAskingForTheTokenGetsTheOneTheAssetServiceGives() throws Exception {
        home.server().answer("getRechargeToken", new ResponseRechargeToken(new RechargeToken("recharge-token-1"), null));
        CashierWebView web = openPayPage();
        ShadowWebView shadow = shadowOf(web);

        ask(web, "getToken", "{}", "cb_token");
        assertTrue(LoggedInHome.waitFor(() -> shadow.getLastEvaluatedJavascript() != null && shadow.getLastEvaluatedJavascript().contains("cb_token")));

        String answer = shadow.getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("recharge-token-1") && answer.contains("success"));
        assertEquals(1, home.server().callsOf("getRechargeToken"));
    }

    @Test
    public void thePayPagesConfirmDialogTellsThePageWhichButtonWasTapped() throws Exception {
        CashierWebView web = openPayPage();
        ShadowWebView shadow = shadowOf(web);

        ask(web, "confirm", "{\"text\":\"Leave the payment?\",\"desc\":\"Your order stays open\",\"positiveBtnText\":\"Stay\",\"negativeBtnText\":\"Leave\"}", "cb_confirm");
        assertTrue(LoggedInHome.waitFor(() -> String.valueOf(shadow.getLastEvaluatedJavascript()).contains("cb_confirm")));
        Matcher answered = Pattern.compile("\"id\":\"([^\"]+)\"").matcher(shadow.getLastEvaluatedJavascript());
        assertTrue(shadow.getLastEvaluatedJavascript(), answered.find());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        View window = dialog.getWindow().getDecorView();
        assertTrue(LoggedInHome.holdsText(window, "Leave the payment?") && LoggedInHome.holdsText(window, "Your order stays open"));

        LoggedInHome.findText(window, "Stay").performClick();
        assertTrue(LoggedInHome.waitFor(() -> String.valueOf(shadow.getLastEvaluatedJavascript()).contains("confirmAction")));
        String event = shadow.getLastEvaluatedJavascript();
        assertTrue(event, event.contains("\"actionBtn\":\"positiveBtnClick\"") && event.contains("\"id\":\"" + answered.group(1) + "\""));
    }

    @Test
    public void thePayPageClosingWithAToastShowsItAndCloses() throws Exception {
        CashierWebView web = openPayPage();
        ShadowWebView shadow = shadowOf(web);

        ask(web, "closeWebView", "{\"toastText\":\"Recharge done\"}", "cb_close");
        assertTrue(LoggedInHome.waitFor(() -> String.valueOf(shadow.getLastEvaluatedJavascript()).contains("cb_close")));

        // The cashier's own toast (a plain text toast, not the app's styled one).
        assertEquals("Recharge done", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void aPaymentThePageReportsPaidHasTheAppAskTheServerForTheWallet() throws Exception {
        home.server().answerOp(WALLET_SYNC_OP, ZalneRaBusiness.ResponseWalletSync.newBuilder().setRcode(0).buildPartial().toByteArray());
        CashierWebView web = openPayPage();
        ShadowWebView shadow = shadowOf(web);

        long before = walletSyncs().count();
        ask(web, "payResultCallback", "{\"rCode\":\"0\",\"payMethod\":\"wx_native\",\"data\":\"{}\"}", "cb_paid");
        assertTrue(LoggedInHome.waitFor(() -> walletSyncs().count() > before && String.valueOf(shadow.getLastEvaluatedJavascript()).contains("cb_paid")));

        // The wallet's coins (target 1) and lucky beans (target 4).
        ZalneRaBusiness.RequestWalletSync sync = ZalneRaBusiness.RequestWalletSync.parseFrom(walletSyncs().skip(before).findFirst().get());
        assertEquals(2, sync.getTargetsCount());
        assertEquals(1, sync.getTargets(0).getId());
        assertEquals(4, sync.getTargets(1).getId());
    }

    private Stream<byte[]> walletSyncs() {
        return home.server().opCalls.stream().filter(call -> call.getKey() == WALLET_SYNC_OP).map(Map.Entry::getValue);
    }

    @Test
    public void theRechargeCentersExposureReachesAnalyticsWithTheSourceThePageWasOpenedFrom() throws Exception {
        CashierWebView web = openPayPage();

        ask(web, "reportEvent", "{\"eventId\":\"EVENT_PUBLIC_RECHARGE_CENTER_EXPOSURE\",\"extraData\":\"{\\\"abGroup\\\":\\\"ab-exposure-7\\\"}\"}", "cb_report");
        JSONObject[] sent = new JSONObject[1];
        assertTrue(LoggedInHome.waitFor(() -> (sent[0] = sentWithAbGroup("EVENT_PUBLIC_RECHARGE_CENTER_EXPOSURE", "ab-exposure-7")) != null));

        // The source openPayPage opened the recharge page from.
        assertEquals("mine", sent[0].optString("source"));
    }

    /** The properties of the last event of that name the analytics SDK got with that abGroup. */
    private static JSONObject sentWithAbGroup(String event, String abGroup) {
        JSONObject found = null;
        synchronized (SensorsDataAPI.sharedInstance().events) {
            for (SensorsDataAPI.Event e : SensorsDataAPI.sharedInstance().events) {
                if (e.name.equals(event) && abGroup.equals(e.properties.optString("abGroup"))) found = e.properties;
            }
        }
        return found;
    }
}
