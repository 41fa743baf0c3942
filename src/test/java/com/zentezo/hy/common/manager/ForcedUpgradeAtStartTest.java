package com.zentezo.hy.common.manager;

import static com.zentezo.heiye.home.ui.activity.LoggedInHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.dorvinia.cylavik.Start;
import com.dorvinia.cylavik.commonbusiness.R;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.hy.common.component.upgradeDialog.manager.CommonUpgradeCacheManager;
import com.zentezo.hy.common.component.upgradeDialog.ui.activity.CommonUpgradeDialogActivity;
import com.zentezo.hy.common.service.upgradeDialog.manager.CommonUpgradeInfoManager;

import fm.lizhi.hy.rank.protocol.AppUpgradeInfo;
import fm.lizhi.hy.rank.protocol.service.ResponseGetAppUpgrade;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A forced upgrade at the app's start: as the home shows, FDogInitTask asks the server for an upgrade; one of type 1
 * (forced) opens the upgrade dialog with its title, text and version, offers no cancel, and a back press does not
 * close it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class ForcedUpgradeAtStartTest {

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @After
    public void forgetTheUpgrade() {
        CommonUpgradeCacheManager.get().setUpgradeBean(null);
        CommonUpgradeInfoManager.get().clearUpgradeCache();
    }

    @Test
    public void aForcedUpgradeOpensTheUpgradeDialogWithNoWayOut() throws Exception {
        // The check runs once a process; this test's start is a fresh one.
        Field started = FDogInitTask.class.getDeclaredField("started");
        started.setAccessible(true);
        started.setBoolean(null, false);
        LoggedInHome.logIn();
        home.server().answer("getAppUpgrade", new ResponseGetAppUpgrade(null,
                new AppUpgradeInfo(2L, "http://127.0.0.1/app.apk", "Rooms load faster", null, "Please upgrade", 1, "999999", "9.9.9"), null));
        Application app = RuntimeEnvironment.getApplication();
        home.openHome();

        assertTrue(waitFor(() -> shadowOf(app).peekNextStartedActivity() != null
                && CommonUpgradeDialogActivity.class.getName().equals(shadowOf(app).peekNextStartedActivity().getComponent().getClassName())));
        Intent page = shadowOf(app).getNextStartedActivity();
        CommonUpgradeDialogActivity dialog = home.open(CommonUpgradeDialogActivity.class, page);
        View root = dialog.getWindow().getDecorView();
        assertTrue(LoggedInHome.holdsText(root, "Please upgrade"));
        assertTrue(LoggedInHome.holdsText(root, "Rooms load faster"));
        assertEquals(View.GONE, dialog.findViewById(R.id.tvCancel).getVisibility());

        dialog.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(dialog.isFinishing());
    }
}
