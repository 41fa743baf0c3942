package com.zentezo.heiye.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.heiye.mine.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import navigation.MineNavigator;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /** The session and the server's settings are the process's: the next test starts logged out. */
    @After
    public void logOut() {
        SessionManager.getSessionHelper().logout();
    }

    @Test
    public void theMineRouteOpensTheSettingsPageWithItsRows() {
        Application app = RuntimeEnvironment.getApplication();
        SessionManager.getSessionHelper().login(1001L);

        MineNavigator.openMineSectionC(app);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), opened.getComponent().getClassName());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = new ArrayList<>();
        texts(settings.getWindow().getDecorView(), shown);
        for (int title : new int[]{R.string.settings_title, R.string.user_settings_message_notice,
                R.string.mine_setting_privacy_setting, R.string.user_settings_black_list,
                R.string.settings_check_version, R.string.user_settings_about}) {
            assertTrue(settings.getString(title) + " in " + shown, shown.contains(settings.getString(title)));
        }
    }

    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
