/*
 * Drives the call banners by handing serialized push envelopes to PushFucBridge and then searching
 * the front screen's decor view for the banner's texts. The ringing test taps the banner and reads
 * the activity the screen was asked to start. The pending test measures how long its banner stays
 * up.
 */
package norvirio;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.findText;
import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dorvinia.cylavik.push.PushFucBridge;
import com.zentezo.hy.call.ui.activity.NorviRioCallMainActivity;
import com.zentezo.zalnera.ZalneRaBusiness.structPPPush;
import com.zentezo.zalnera.ZalneRaBusiness.structPushVoiceCallPending;
import com.zentezo.zalnera.ZalneRaBusiness.structPushVoiceCallRings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A ringing push of an accompany call (selector 34, status 1) shows the caller's banner over the current screen, a
 * tap on it opens the call page for that call, and the call's end push (status 2) takes the banner down; an order's
 * pending push (selector 33) shows its user's banner for three seconds.
 */
@RunWith(RobolectricTestRunner.class)
public class NorviRioRouterServiceImplTest {

    /**
     * Wraps one ring message for call 55 into a selector-34 envelope and delivers its bytes to the
     * bridge; only the status differs between the ring and the end.
     */
    private static void push(int status) {
        structPushVoiceCallRings rings = structPushVoiceCallRings.newBuilder().setStatus(status).setCallId(55L)
                .setNickname("Caller").setBehavior("calls you").setCountDown(600).setBizType(1)
                .setFromUid(9L).setToUid(8L).setRoleType(2).build();
        PushFucBridge.INSTANCE.invoke(structPPPush.newBuilder().setSelector(34).setRawData(rings.toByteString()).build().toByteArray());
    }

    @Test(timeout = 60000)
    public void aRingingCallsBannerOpensTheCallAndItsEndPushTakesItDown() throws Exception {
        // A plain activity is the screen in front; the banner must appear inside its window's
        // decor view.
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View decor = screen.getWindow().getDecorView();

        push(1);
        assertTrue(waitFor(() -> findText(decor, "Caller") != null));
        assertTrue(findText(decor, "calls you") != null);

        // The text view found may not be the clickable part, so the loop climbs to the nearest
        // ancestor that has a click listener and taps that.
        View banner = findText(decor, "Caller");
        while (!banner.hasOnClickListeners()) banner = (View) banner.getParent();
        banner.performClick();
        // The start is read from this activity's shadow, the screen the banner sits on.
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(NorviRioCallMainActivity.class.getName(), opened.getComponent().getClassName());
        // The call info is passed as a string that must name call 55; the extra itself serves as
        // the failure message.
        assertTrue(opened.getStringExtra("KEY_CALL_INFO"), opened.getStringExtra("KEY_CALL_INFO").contains("55"));

        // The end push for the same call id must take the banner down, checked by waiting until
        // the caller's name is gone.
        push(2);
        assertTrue(waitFor(() -> findText(decor, "Caller") == null));
    }

    @Test(timeout = 60000)
    public void anOrderPendingPushShowsItsBannerForThreeSeconds() throws Exception {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View decor = screen.getWindow().getDecorView();
        structPushVoiceCallPending pending = structPushVoiceCallPending.newBuilder().setNickname("Expert")
                .setBehavior("order waiting").build();
        // Taken before the push, so the elapsed time below covers the banner's whole life.
        long pushed = SystemClock.uptimeMillis();

        PushFucBridge.INSTANCE.invoke(structPPPush.newBuilder().setSelector(33).setRawData(pending.toByteString()).build().toByteArray());

        assertTrue(waitFor(() -> findText(decor, "Expert") != null));
        assertTrue(findText(decor, "order waiting") != null);
        assertTrue(waitFor(() -> findText(decor, "Expert") == null));
        // With the banner gone, at least 3000 ms of uptime must have passed since the push.
        assertTrue(SystemClock.uptimeMillis() - pushed >= 3000);
    }
}
