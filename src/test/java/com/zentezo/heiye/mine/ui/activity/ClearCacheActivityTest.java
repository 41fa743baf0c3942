/*
 * Drives the clear cache flow under Robolectric from a logged-in home. The test first empties four
 * cache folders and writes one 2048-byte splash file. It then walks settings, senior settings and
 * the clear cache page by clicking each row's button and opening the activity whose intent
 * Start.nextStarted returns. The program cache size label is waited on for 2KB. The row's button
 * raises a SpiderDialog that askOf finds, and confirming it is checked through the label, the file
 * and the progress dialog.
 */
package com.zentezo.heiye.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.core.AppCore;
import app.storage3.FilePathHelper;

import com.dorvinia.cylavik.Start;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.heiye.mine.R;
import com.zentezo.spider.dialog.common.ui.dialog.SpiderDialog;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.io.FilesKt;

import navigation.MineNavigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The senior settings' clear cache row opens the clear cache page, whose program cache row shows the size and clears on confirming. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.PhoneTask.class)
public class ClearCacheActivityTest {

    @Rule
    public final LoggedInHome home = new LoggedInHome();

    @Test
    public void confirmingTheProgramCacheRowClearsTheSplashFilesAndShowsTheRowEmpty() throws Exception {
        LoggedInHome.logIn();
        // The cache folders outlive a test in this process (earlier tests fill them); a new install starts them empty.
        for (String dir : new String[] {AppCore.getCachePath() + "onlineTmp/", AppCore.getTempDirPath(),
                FilePathHelper.INSTANCE.getGlideCacheDir(), AppCore.getAdSplashPath()}) {
            // listFiles returns null for a folder that does not exist yet, so the null check skips
            // it; only the contents are removed and the folders stay.
            File[] files = new File(dir).listFiles();
            if (files != null) for (File file : files) FilesKt.deleteRecursively(file);
        }
        File splash = new File(AppCore.getAdSplashPath(), "splash.mp4");
        // The splash folder may be missing after the cleanup, and FileOutputStream fails if the
        // parent directory does not exist.
        splash.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(splash)) {
            // 2048 zero bytes make exactly 2 KB, which is what the expected "2KB" label rests on.
            out.write(new byte[2048]);
        }
        Application app = RuntimeEnvironment.getApplication();
        // openMineSectionC is expected to start SettingsActivity, whose intent is then handed to
        // home.open.
        MineNavigator.openMineSectionC(app);
        SettingsActivity settings = home.open(SettingsActivity.class, Start.nextStarted(app));
        settings.findViewById(R.id.setting_senior_item).findViewById(R.id.settings_btn).performClick();
        SeniorSettingActivity senior = home.open(SeniorSettingActivity.class, Start.nextStarted(app));
        senior.findViewById(R.id.settings_clear_cache).findViewById(R.id.settings_btn).performClick();
        ClearCacheActivity screen = home.open(ClearCacheActivity.class, Start.nextStarted(app));

        TextView size = screen.findViewById(R.id.settings_clear_program_cache).findViewById(android.R.id.text2);
        // The size is waited for rather than read at once, so the label may be filled in after the
        // page opens.
        assertTrue(LoggedInHome.waitFor(() -> "2KB".contentEquals(size.getText())));

        screen.findViewById(R.id.settings_clear_program_cache).findViewById(R.id.settings_btn).performClick();
        assertTrue("the confirm dialog", LoggedInHome.waitFor(() -> askOf(screen) != null));
        SpiderDialog ask = askOf(screen);
        // dialog_ok comes from the spider dialog module's R, not the mine module's R used for the
        // page rows.
        ask.getDialog().findViewById(com.zentezo.spider.dialog.R.id.dialog_ok).performClick();

        // The emptied size is written as "0.0KB", in a different form from "2KB", so the exact
        // text must match.
        assertTrue(LoggedInHome.waitFor(() -> "0.0KB".contentEquals(size.getText())));
        assertFalse(splash.exists());
        // The progress dialog may never have been created, hence the null check before asking
        // whether it still shows.
        assertTrue(screen.progressDialog == null || !screen.progressDialog.isDialogShowing());
    }

    /**
     * Returns the first SpiderDialog fragment that already has its Dialog, or null. A fragment
     * that is added but not yet built is skipped, so the wait above keeps retrying until the
     * dialog exists.
     */
    private static SpiderDialog askOf(ClearCacheActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof SpiderDialog && ((SpiderDialog) f).getDialog() != null) return (SpiderDialog) f;
        }
        return null;
    }
}
