package com.zentezo.heiye.home.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import app.core.LzAppManager;
import app.storage2.UserPlusStorage;

import com.dorvinia.cylavik.AppServer;
import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.activities.EntryPointActivity;
import com.dorvinia.cylavik.boot.core.BootTaskManager;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.heiye.home.R;
import com.zentezo.hy.basic.utils.ButtonPermissionChecker;
import com.zentezo.hy.common.utils.PrivacyPermissionUtils;
import com.zentezo.spider.top.banner.manager.SpiderTopBannerManager;
import com.zentezo.zalnera.ZalneRaBusiness;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * For tests that start at the home (their class runs with {@code @Config(shadows = Start.PhoneTask.class)}):
 * the app's server (the stand-in AppServer) and the logged-in start through the launcher.
 */
public class LoggedInHome extends ExternalResource {

    public static final int MESSAGE_TAB = 3;
    public static final int MINE_TAB = 4;

    private AppServer server;
    private final Deque<ActivityController<? extends Activity>> opened = new ArrayDeque<>();

    @Override
    protected void before() throws Exception {
        forgetTaps();
        server = AppServer.start();
    }

    /** A new process has no tap on record; the tap guard's clock (elapsedRealtime) starts again with each test. */
    public static void forgetTaps() throws Exception {
        Field taps = ButtonPermissionChecker.class.getDeclaredField("LAST_CLICK");
        taps.setAccessible(true);
        ((Map<?, ?>) taps.get(null)).clear();
    }

    /**
     * The session, the server's settings and the app's foreground state are the process's: the
     * screens opened are left (paused, stopped, destroyed) as when the user leaves the app, and the
     * next test starts logged out with the app in the background.
     */
    @Override
    protected void after() {
        try {
            // The top banner (one provider for the process) is taken down while its screen is still there, so that a
            // banner of this test's does not cover the next test's screen.
            SpiderTopBannerManager.get().getContract().dismiss();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            while (!opened.isEmpty()) {
                ActivityController<? extends Activity> screen = opened.pop();
                Lifecycle.State state = ((ComponentActivity) screen.get()).getLifecycle().getCurrentState();
                if (state.isAtLeast(Lifecycle.State.RESUMED)) screen.pause();
                if (state.isAtLeast(Lifecycle.State.STARTED)) screen.stop();
                if (state.isAtLeast(Lifecycle.State.CREATED)) screen.destroy();
            }
            // The app counts as in the background once its trigger (on the main looper, 1 s of the clock after the last
            // screen stopped) has run: the clock is run on to it, as a device's runs on while the app sits in the background.
            for (int i = 0; i < 50 && LzAppManager.getInstance().isActivated(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            stop(server);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        SessionManager.getSessionHelper().logout();
    }

    /** The app's server of this test. */
    public AppServer server() {
        return server;
    }

    /** Stops the server once the calls still on their way are answered, running the main looper meanwhile. */
    public static void stop(AppServer server) throws InterruptedException {
        server.stop(() -> shadowOf(Looper.getMainLooper()).idle());
    }

    /** Opens the screen an intent the app started names, as the system does, and leaves it when the test ends. */
    public <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.push(screen);
        shadowOf(Looper.getMainLooper()).idle();
        return screen.get();
    }

    /** A logged-in start: the launcher opens the home, whose bar holds the five tabs. */
    public NavBarActivity openHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // What the Application sends at boot when the agreement is already on record.
        BootTaskManager.getSharedInstance().sendEventAsync("BOOT_HAS_ACCEPT_AGREEMENT");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<EntryPointActivity> entry = Robolectric.buildActivity(EntryPointActivity.class, launch).setup();
        opened.push(entry);

        Intent home = Start.nextStarted(app);
        entry.pause().stop();
        return open(NavBarActivity.class, home);
    }

    public static void logIn() {
        logIn(1001L);
    }

    public static void logIn(long userId) {
        PrivacyPermissionUtils.setPermissionAgreed();
        SessionManager.getSessionHelper().login(userId);
    }

    /** The user's profile as the app keeps it after login: Ada, ID 8881001, the stored user and the session's name and register days. */
    public static void storeProfile() {
        UserPlusStorage.getInstance().savePlus(ZalneRaBusiness.ppUserPlus.newBuilder()
                .setUser(LZModelsPtlbuf.simpleUser.newBuilder().setUserId(1001L).setName("Ada"))
                .setBand("8881001")
                .setExProperty(ZalneRaBusiness.ppUserPlusExProperty.newBuilder().setUserId(1001L))
                .build());
        SessionManager.getSessionHelper().putValue(2, "Ada");
        SessionManager.getSessionHelper().putValue(1003, 12);
    }

    public static Fragment clickTab(NavBarActivity nav, int tab) {
        ViewGroup bottomBar = nav.findViewById(R.id.main_bottomBar);
        bottomBar.getChildAt(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return nav.mainAdapter.getItem(tab);
    }

    /**
     * Runs the main looper until condition holds (worker threads may bring it about), for up to 30 s; whether it held.
     * The main looper's clock runs on with the wait, as a device's does, so what the screen posts for later (a frame,
     * a short delay) comes about in it.
     */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return false;
    }

    /** Runs the main looper until view shows a text view reading text, for up to 30 s. */
    public static boolean showsText(View view, String text) throws InterruptedException {
        return waitFor(() -> holdsText(view, text));
    }

    /** The text view reading text under view, if any. */
    public static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether view shows a text view reading text now. */
    public static boolean holdsText(View view, String text) {
        return findText(view, text) != null;
    }
}
