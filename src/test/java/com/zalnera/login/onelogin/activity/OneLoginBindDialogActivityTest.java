/*
 * Opens the one-tap bind page directly with the extras it is normally started with, and taps bind.
 * The bind is refused here, so the page shows the failure toast, keeps its original tip text and
 * leaves the bind button enabled for another try.
 */
package com.zalnera.login.onelogin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnera.login.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The one-tap bind page for the number the carrier found: a bind the carrier then refuses tells the user and offers the button again. */
@RunWith(RobolectricTestRunner.class)
public class OneLoginBindDialogActivityTest {

    /**
     * Reads the message from the tvToastMsg view of the latest toast, or returns null if none was
     * shown.
     */
    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null
                : ((TextView) toast.getView().findViewById(com.zentezo.spider.toast.R.id.tvToastMsg)).getText().toString();
    }

    @Test
    public void aOneTapBindTheCarrierRefusesShowsTheFailureAndOffersTheBindAgain() {
        Application app = RuntimeEnvironment.getApplication();
        // What start() hands on once the carrier has answered with the user's number.
        Intent intent = new Intent(app, OneLoginBindDialogActivity.class)
                .putExtra("key_type", 0).putExtra("key_source", 4).putExtra("key_phone_number", "13800000000");
        OneLoginBindDialogActivity page = Robolectric.buildActivity(OneLoginBindDialogActivity.class, intent).setup().get();
        TextView tips = page.findViewById(R.id.tv_one_login_bind_tips);
        assertEquals(app.getString(R.string.login_str_one_login_bind), tips.getText().toString());

        page.findViewById(R.id.fl_bind).performClick();
        // Runs the click's posted work, so the refusal and its toast have happened before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(app.getString(R.string.login_bind_faild_title), latestToast());
        assertEquals(app.getString(R.string.login_str_one_login_bind), tips.getText().toString());
        // Still enabled, so the bind can be tried again at once.
        assertTrue(page.findViewById(R.id.fl_bind).isEnabled());
    }
}
