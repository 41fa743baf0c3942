/*
 * Drives the login helper's listeners directly with the sign-in client's callbacks. Each test
 * records what reaches the error and success callbacks, in order, in the shared seen list. The
 * first test checks how send-code failure codes map to resource strings. The second checks which
 * sign-in results count as success.
 */
package app.auth2;

import static org.junit.Assert.assertEquals;

import app.common.ResourceStrings;

import com.zalnera.login.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the sign-in client's answers become on the login screens. */
@RunWith(RobolectricTestRunner.class)
public class LoginAuthHelperTest {

    private final List<String> seen = new ArrayList<>();

    @Test
    public void aFailedSendShowsTheTextOfItsCodeNotTheClientsMessage() {
        LoginAuthHelper.SendCodeListener listener = new LoginAuthHelper.SendCodeListener();
        // The callback returns Unit.INSTANCE because the listener takes a Kotlin function that
        // returns Unit.
        listener.setErrorListener((code, msg) -> { seen.add(code + " " + msg); return Unit.INSTANCE; });

        listener.onSendIdentifyCodeFailed(112, "raw");
        listener.onSendIdentifyCodeFailed(202, "raw");
        listener.onSendIdentifyCodeFailed(203, "raw");
        listener.onSendIdentifyCodeFailed(500, "raw");

        String overLimit = ResourceStrings.getString(R.string.login_get_sms_code_over_times);
        // Codes 112 and 202 both give the over-limit text, 203 gives the risk tip, and 500 gives
        // the generic error. The raw client message "raw" appears in none of the four results.
        assertEquals(List.of("112 " + overLimit, "202 " + overLimit,
                "203 " + ResourceStrings.getString(R.string.login_get_sms_code_risk_tip),
                "500 " + ResourceStrings.getString(R.string.login_get_sms_code_err)), seen);
    }

    @Test
    public void aSignInAnswerWithoutAResultIsAnAuthorizationErrorAndOneWithACodeSucceeds() {
        LoginAuthHelper.AuthAccountListener listener = new LoginAuthHelper.AuthAccountListener();
        listener.setErrorListener((code, msg) -> { seen.add("error " + code); return Unit.INSTANCE; });
        listener.setSuccessListener((result, bean) -> { seen.add("ok " + result); return Unit.INSTANCE; });

        listener.onSuccess(" ", null);
        listener.onSuccess("not json", null);
        listener.onSuccess("{\"code\":\"auth-7\"}", null);

        // A blank string and non-JSON text both end as error -100. Only the JSON object with a
        // code reaches success, and its result is the code value auth-7.
        assertEquals(List.of("error -100", "error -100", "ok auth-7"), seen);
    }
}
