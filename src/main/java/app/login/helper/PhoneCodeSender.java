/*
 * Sends a phone verification code request and runs the 60-second resend countdown shown on the
 * view. sendCode marks a send as in progress and starts the countdown. It then pushes an
 * AccountBindRequest carrying the formatted number plus a plain token and a hashed token, both
 * built from the same nonce and timestamp. The result comes back through end, which register hooks
 * up for command 8706; a failed or rejected request zeroes the countdown so the send button comes
 * back early. Ticks run through CountdownHandler, which reposts one each second until tick reaches
 * zero; unregister detaches the listener and drops the handler, so postTick posts nothing after
 * that.
 */
package app.login.helper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.cylavik.lkit.protocol.LKitPassport;
import com.dorvinia.lizhi.lzauthorize.R;
import com.dorvinia.lizhi.lzauthorize.contract.PhoneIdentityContract;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;

import java.lang.ref.WeakReference;

import app.common.AppContextHolder;
import app.common.CryptoUtils;
import app.download.DeviceInfo2;
import app.common.Logger2;
import app.netbase.NetScene;
import app.passport.ui.LoadingHelper;
import app.passport.ui.PhoneValidator;
import app.session2.SessionHolder;
import login.request.AccountBindRequest;

public class PhoneCodeSender implements ITNetSceneEnd {
    public PhoneIdentityContract.View view;
    /**
     * True from sendCode until the countdown ends; while it is set, further sendCode calls do
     * nothing.
     */
    public boolean sending = false;
    /**
     * Set to null by cancelTick, after which postTick silently posts nothing.
     */
    public CountdownHandler handler;
    public int remainingSeconds;
    public final int countdownSeconds = 60;

    public PhoneCodeSender(PhoneIdentityContract.View view) {
        this.view = view;
        handler = new CountdownHandler(this);
    }

    public void register() {
        MethodTracer.i(95235);
        SessionHolder.getSessionManager().addListener(8706, this);
        MethodTracer.o(95235);
    }

    /**
     * Joins the phone, device id, timestamp and nonce with '+', in that order.
     */
    public final String buildToken(String phone, int nonce, long timestamp) {
        MethodTracer.i(95233);
        String token = String.format("%s+%s+%d+%d", phone, DeviceInfo2.getDeviceId(), timestamp, nonce);
        MethodTracer.o(95233);
        return token;
    }

    /**
     * Takes the same inputs in a different order (device id, nonce, timestamp, a fixed string,
     * phone) and passes the joined text through CryptoUtils.hash; sendCode calls this and
     * buildToken with one shared nonce and timestamp.
     */
    public final String buildHashedToken(String phone, int nonce, long timestamp) {
        MethodTracer.i(95234);
        String plainToken = String.format("%s+%d+%d+%s+%s",
                DeviceInfo2.getDeviceId(), nonce, timestamp, "SIGN_SALT_PLACEHOLDER", phone);
        String result = CryptoUtils.hash(plainToken);
        MethodTracer.o(95234);
        return result;
    }

    @Override
    public void end(int cmd, int errCode, String errMsg, NetScene scene) {
        MethodTracer.i(95237);
        Logger2.log("LZAuthorize SendIdentityCodeCase errCode=%d, errMsg=%s", errCode, errMsg);
        // The response is read only when errCode is 0; any other errCode just resets the countdown
        // and shows no toast.
        if (errCode == 0) {
            // The cast assumes every scene delivered to this listener is an AccountBindRequest.
            LKitPassport.ResponseLKitPhoneCodeSend resp = ((AccountBindRequest) scene).request.typedResponse().pbResponse;
            // With no response or no rcode, nothing is shown and the countdown keeps running.
            if (resp != null && resp.hasRcode()) {
                // A nonzero rcode re-enables sending at once; rcode 0 lets the countdown continue.
                if (resp.getRcode() != 0) {
                    resetCountdown();
                }
                // A non-empty server prompt takes priority over the local message for the rcode,
                // so even success (rcode 0) shows a toast.
                if (resp.hasPrompt() && resp.getPrompt().hasMsg() && !resp.getPrompt().getMsg().isEmpty()) {
                    LoadingHelper.showToast(resp.getPrompt().getMsg());
                } else {
                    LoadingHelper.showToast(getErrorMessage(resp.getRcode()));
                }
            }
        } else {
            resetCountdown();
        }
        MethodTracer.o(95237);
    }

    public void unregister() {
        MethodTracer.i(95236);
        SessionHolder.getSessionManager().removeListener(8706, this);
        cancelTick();
        MethodTracer.o(95236);
    }

    /**
     * Zero followed by an immediate tick makes tick decrement to -1, which takes the <= 0 branch:
     * sending is cleared and the button is shown as available.
     */
    public final void resetCountdown() {
        MethodTracer.i(95238);
        remainingSeconds = 0;
        postImmediateTick();
        MethodTracer.o(95238);
    }

    public void sendCode() {
        MethodTracer.i(95232);
        if (!sending) {
            sending = true;
            // Trace: the count starts at 60 and the view shows 60; ticks one second apart show 59,
            // 58 and so on, until the tick from 1 reaches 0 and re-enables the button, about 60
            // seconds after the tap.
            remainingSeconds = countdownSeconds;
            view.showSendAfterCount(countdownSeconds);

            // The countdown starts before the request is pushed, so it runs even when the request
            // fails quickly; end then resets it.
            postTick(1000L);

            String zone = view.getPhoneCode();
            String phone = view.getPhoneNumber();
            // The cast truncates, so the nonce ranges from 0 to 999.
            int nonce = (int) (Math.random() * 1000.0);
            long ts = System.currentTimeMillis();

            AccountBindRequest req = new AccountBindRequest(
                    "",
                    PhoneValidator.formatPhone(zone, phone),
                    buildToken(phone, nonce, ts),
                    buildHashedToken(phone, nonce, ts));
            SessionHolder.getSessionManager().pushScene(req);
        }
        MethodTracer.o(95232);
    }

    public final void postImmediateTick() {
        MethodTracer.i(95241);
        postTick(0L);
        MethodTracer.o(95241);
    }

    /**
     * A delay of zero or less posts for immediate handling. Every tick uses message code 0, so
     * removeMessages(0) in cancelTick clears all pending ones.
     */
    public final void postTick(long delay) {
        MethodTracer.i(95242);
        if (handler != null) {
            if (delay > 0) {
                handler.sendEmptyMessageDelayed(0, delay);
            } else {
                handler.sendEmptyMessage(0);
            }
        }
        MethodTracer.o(95242);
    }

    public final void cancelTick() {
        MethodTracer.i(95243);
        if (handler != null) {
            handler.removeMessages(0);
            handler = null;
        }
        MethodTracer.o(95243);
    }

    /**
     * Each call with a positive result reposts itself one second later. The chain ends only when
     * remainingSeconds reaches zero or below, or when the handler has been dropped. The view null
     * checks let ticks keep going after the view is cleared.
     */
    public final void tick() {
        MethodTracer.i(95240);
        remainingSeconds--;
        if (remainingSeconds <= 0) {
            sending = false;
            if (view != null) {
                view.showSendBtnAvailable();
            }
        } else {
            if (view != null) {
                view.showSendAfterCount(remainingSeconds);
            }
            postTick(1000L);
        }
        MethodTracer.o(95240);
    }

    /**
     * Maps the server rcode to a localized string; 1 and any unlisted code share the time-out
     * message.
     */
    private String getErrorMessage(int rcode) {
        MethodTracer.i(95239);
        switch (rcode) {
            case 0:
                String msg = AppContextHolder.getContext().getString(R.string.component_oauth_send_identifying_code_success);
                MethodTracer.o(95239);
                return msg;
            case 1:
            default:
                String timeoutMsg = AppContextHolder.getContext().getString(R.string.component_oauth_err_msg_time_out);
                MethodTracer.o(95239);
                return timeoutMsg;
            case 2:
                String phoneErrorMsg = AppContextHolder.getContext().getString(R.string.component_oauth_err_msg_invalid_phone);
                MethodTracer.o(95239);
                return phoneErrorMsg;
            case 3:
                String phoneLimitMsg = AppContextHolder.getContext().getString(R.string.component_oauth_err_msg_phone_out_limit);
                MethodTracer.o(95239);
                return phoneLimitMsg;
            case 4:
                String deviceLimitMsg = AppContextHolder.getContext().getString(R.string.component_oauth_err_msg_device_out_limit);
                MethodTracer.o(95239);
                return deviceLimitMsg;
            case 5:
                String phoneDailyLimitMsg = AppContextHolder.getContext().getString(R.string.component_oauth_err_msg_phone_out_limit_today);
                MethodTracer.o(95239);
                return phoneDailyLimitMsg;
            case 6:
                String phoneHourLimitMsg = AppContextHolder.getContext().getString(R.string.component_oauth_err_msg_phone_out_limit_hour);
                MethodTracer.o(95239);
                return phoneHourLimitMsg;
        }
    }

    /**
     * Bound to the main looper, so ticks run on the UI thread. The sender is held weakly so a
     * queued message does not keep it reachable, and a message that arrives after the sender is
     * collected is dropped.
     */
    public static final class CountdownHandler extends Handler {
        public WeakReference outerRef;

        public CountdownHandler(PhoneCodeSender sender) {
            super(Looper.getMainLooper());
            outerRef = new WeakReference<>(sender);
        }

        @Override
        public void handleMessage(Message msg) {
            MethodTracer.i(95231);
            super.handleMessage(msg);
            if (outerRef.get() != null) {
                PhoneCodeSender.dispatchTick((PhoneCodeSender) outerRef.get());
            }
            MethodTracer.o(95231);
        }
    }

    /**
     * Static bridge that lets the static nested handler call tick on the sender it dereferenced.
     */
    public static void dispatchTick(PhoneCodeSender sender) {
        MethodTracer.i(95244);
        sender.tick();
        MethodTracer.o(95244);
    }
}
