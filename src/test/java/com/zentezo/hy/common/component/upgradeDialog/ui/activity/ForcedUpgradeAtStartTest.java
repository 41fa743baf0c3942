/*
 * Checks that a forced upgrade offered as the home starts opens its dialog and cannot be
 * dismissed. Before each test a reflection step resets the start task's static flag, and after it
 * the cached upgrade is dropped so it does not carry into later tests. The test logs in, has the
 * stub server answer getAppUpgrade, opens the home, picks the dialog activity's intent out of the
 * started activities and builds it. It then checks the message, the hidden cancel button, and that
 * back leaves the dialog open.
 */
package com.zentezo.hy.common.component.upgradeDialog.ui.activity;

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
import com.zentezo.hy.common.manager.FDogInitTask;
import com.zentezo.hy.common.service.upgradeDialog.manager.CommonUpgradeInfoManager;

import fm.lizhi.hy.rank.protocol.AppUpgradeInfo;
import fm.lizhi.hy.rank.protocol.service.ResponseGetAppUpgrade;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A forced upgrade (upgradeType 1) the server offers when the home opens (the home's FDogInitTask asks getAppUpgrade):
 * the upgrade dialog opens by itself, with no cancel and not closed by back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class ForcedUpgradeAtStartTest {

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    /** The start's upgrade check runs once a process: a new process has not run it yet. */
    @Before
    public void aNewProcess() throws Exception {
        // started is private and static, so it is reached through reflection and set with a null
        // target.
        Field started = FDogInitTask.class.getDeclaredField("started");
        started.setAccessible(true);
        started.setBoolean(null, false);
    }

    @After
    public void forgetTheUpgrade() {
        // Both caches are cleared so that a later test does not find this forced upgrade waiting.
        CommonUpgradeCacheManager.get().setUpgradeBean(null);
        CommonUpgradeInfoManager.get().clearUpgradeCache();
    }

    @Test
    public void aForcedUpgradeOpensItsDialogWhenTheHomeOpens() throws Exception {
        LoggedInHome.logIn();
        // The answer is registered before the home opens, since the home asks for it at start;
        // "Must update" is the text later looked for in the dialog.
        home.server().answer("getAppUpgrade", new ResponseGetAppUpgrade(null,
                new AppUpgradeInfo(1L, "http://127.0.0.1/app.apk", "Faster rooms", null, "Must update", 1, "999999", "9.9.9"), null));
        Application app = RuntimeEnvironment.getApplication();

        home.openHome();
        AtomicReference<Intent> upgrade = new AtomicReference<>();
        // Polls started activities, dropping intents of other classes, until the upgrade dialog's
        // intent appears.
        assertTrue(waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName()
                    .equals(CommonUpgradeDialogActivity.class.getName())) upgrade.set(next);
            return upgrade.get() != null;
        }));

        CommonUpgradeDialogActivity dialog = home.open(CommonUpgradeDialogActivity.class, upgrade.get());
        assertTrue(LoggedInHome.holdsText(dialog.getWindow().getDecorView(), "Must update"));
        // GONE rather than INVISIBLE: the cancel button takes up no space at all.
        assertEquals(View.GONE, dialog.findViewById(R.id.tvCancel).getVisibility());
        // Back goes through the dispatcher, so any callback the dialog registered there receives
        // it.
        dialog.getOnBackPressedDispatcher().onBackPressed();
        // The activity is not finishing, which shows back was handled without closing the dialog.
        assertFalse(dialog.isFinishing());
    }
}
