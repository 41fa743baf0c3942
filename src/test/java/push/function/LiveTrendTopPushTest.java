/*
 * Builds a selector-9 trend push, passes it to the host bridge as a remote message, and runs the
 * notification service the bridge asks to start. A popup holding the user's name and description
 * is then expected. showTopCard does this setup and returns the popup's content view, tap sends a
 * touch down and up to it, and each test checks what activity, if any, the application was asked
 * to start.
 */
package push.function;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.boot.NotifyReceiver;
import com.dorvinia.cylavik.itnet.remote.PushMessage2;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import com.zentezo.zalnera.ZalneRaBusiness.structPPPush;
import com.zentezo.zalnera.ZalneRaBusiness.structPPSimpleUser;
import com.zentezo.zalnera.ZalneRaBusiness.structPPUserMsgAction;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A followed user's trend push (selector 9, e.g. gone on the mic) while the user is in the app: the home shows it as
 * a card at the top (LocalPushNotifyUtils through ToastTop's popup), and a tap on the card opens the push's action,
 * one with an empty action nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class LiveTrendTopPushTest {

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void aFollowedUsersTrendShowsAtTheTopOfTheHomeAndItsTapOpensTheAction() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Type 7 with a url must lead to WebViewActivity carrying that url.
        tap(showTopCard("{\"type\":7,\"id\":\"8\",\"url\":\"https://example.com/room\"}"));
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://example.com/room", page.getStringExtra("url"));
    }

    @Test
    public void aTrendWithAnEmptyActionStillShowsAndItsTapOpensNothing() throws Exception {
        // An empty action still yields a card, checked inside showTopCard, but the tap must start
        // no activity.
        tap(showTopCard(""));

        // getNextStartedActivity gives null when no start is left in the queue.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Sends the push with this action while the home is open, and gives the card it shows at the top. */
    private View showTopCard(String action) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each test logs in and opens the home itself, so the push arrives while the app is in
        // use.
        LoggedInHome.logIn();
        home.openHome();
        byte[] body = structPPPush.newBuilder().setSelector(9)
                .setRawData(structPPUserMsgAction.newBuilder()
                        .setAction(action)
                        .setDesc("Bea is on the mic")
                        .setUser(structPPSimpleUser.newBuilder().setUserId(2002L).setName("Bea").setGender(1).setAge(22))
                        .build().toByteString())
                .build().toByteArray();

        // Opcode 12298 with this envelope is handed to the bridge as a received push would be.
        ModuleServiceUtil.HostService.connectBridgeService.onNotifyPushType2(app, new PushMessage2(0, 12298, body));
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records a started service rather than running it, so the test takes the
        // recorded intent and runs NotifyService with it itself.
        Intent service = shadowOf(app).getNextStartedService();
        assertNotNull(service);
        Robolectric.buildService(NotifyReceiver.NotifyService.class, service).create().startCommand(0, 1);
        // The popup may appear later, so the wait polls until the latest popup exists and is
        // showing.
        assertTrue(waitFor(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing()));

        PopupWindow top = shadowOf(app).getLatestPopupWindow();
        View card = top.getContentView();
        // The card must carry both the user's name and the push's description.
        assertTrue(LoggedInHome.holdsText(card, "Bea"));
        assertTrue(LoggedInHome.holdsText(card, "Bea is on the mic"));
        return card;
    }

    /**
     * Taps the card at (10, 10) with a down and an up 50 ms apart, a gesture that Android's View
     * turns into a click.
     */
    private static void tap(View card) {
        long now = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10f, 10f, 0));
        // View posts the click from the up event to the main looper, so idling runs it before the
        // caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
