/*
 * Grants the microphone permission and denies the camera permission on the Robolectric
 * application, goes from the settings page through the privacy page to the permission page, and
 * checks each row's description text and the intent a tap starts. Each step clicks a row's inner
 * settings_btn and uses the rule to open the intent that click started.
 */
package com.zentezo.heiye.mine.setting.privacy.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.ui.activity.SettingsActivity;

import navigation.MineNavigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The privacy settings' permission row opens the permission page: each row says whether its permission is granted, and a row tapped opens the app's system settings. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class MineSettingPrivacyPermissionActivityTest {

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void eachRowSaysWhetherItsPermissionIsGrantedAndATappedRowOpensTheAppsSettings() throws Exception {
        LoggedInHome.logIn();
        Application app = RuntimeEnvironment.getApplication();
        // Both permission states are set before navigating, because the rows are checked right
        // after the page opens with no refresh.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        MineNavigator.openMineSectionC(app);
        SettingsActivity settings = home.open(SettingsActivity.class, Start.nextStarted(app));
        settings.findViewById(R.id.settings_privacy_setting).findViewById(R.id.settings_btn).performClick();
        MineSettingPrivacyActivity privacy = home.open(MineSettingPrivacyActivity.class, Start.nextStarted(app));
        privacy.findViewById(R.id.settingsPrivacySetting).findViewById(R.id.settings_btn).performClick();
        MineSettingPrivacyPermissionActivity page = home.open(MineSettingPrivacyPermissionActivity.class, Start.nextStarted(app));

        // Each row's tvButtonDesc holds the state text: the granted string for the microphone, the
        // go-to-settings string for the camera.
        TextView mic = page.findViewById(R.id.settingsPrivacyMic).findViewById(R.id.tvButtonDesc);
        TextView camera = page.findViewById(R.id.settingsPrivacyCamera).findViewById(R.id.tvButtonDesc);
        assertEquals(page.getString(R.string.mine_setting_privacy_permission_setting_granted), mic.getText().toString());
        assertEquals(page.getString(R.string.mine_setting_privacy_permission_setting_go_setting), camera.getText().toString());

        // The tap goes to the camera row's description view; the expected intent is the app
        // details settings screen, with its data set to the package scheme and the app's own
        // package name.
        camera.performClick();
        Intent settingsPage = Start.nextStarted(app);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settingsPage.getAction());
        assertEquals("package:" + app.getPackageName(), settingsPage.getDataString());
    }
}
