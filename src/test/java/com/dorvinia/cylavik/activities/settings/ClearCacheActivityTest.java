/*
 * Writes a 2048-byte file into the app's temp directory, opens the clear cache screen and waits
 * for the program cache row to show that size. It then confirms clearing through the app's dialog
 * and waits for the row to change. Both waits turn the main looper on each pass, so results posted
 * back to it reach the row's text view.
 */
package com.dorvinia.cylavik.activities.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.core.AppCore;

import com.dorvinia.cylavik.R;
import com.zentezo.spider.dialog.common.ui.dialog.SpiderDialog;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Settings' clear cache: the program cache row asks in the app's confirm dialog, and confirming
 * clears the temp files behind the loading dialog and shows the row empty.
 */
@RunWith(RobolectricTestRunner.class)
public class ClearCacheActivityTest {

    @Test
    public void confirmingTheProgramCacheDialogDeletesTheTempFilesAndShowsTheRowEmpty() throws Exception {
        File temp = new File(AppCore.getTempDirPath(), "cached.tmp");
        temp.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(temp)) {
            // 2048 zero bytes, which the row shows as 2KB.
            out.write(new byte[2048]);
        }
        ClearCacheActivity screen = Robolectric.buildActivity(ClearCacheActivity.class).setup().get();
        TextView size = screen.findViewById(R.id.settings_clear_program_cache).findViewById(android.R.id.text2);
        // The sizes are measured on a thread of their own; the row shows its size before the user taps it.
        for (int i = 0; i < 100 && size.getText().toString().equals(screen.getString(R.string.loading)); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("2KB", size.getText().toString());

        screen.findViewById(R.id.settings_clear_program_cache).findViewById(R.id.settings_btn).performClick();
        // Idling commits the dialog fragment so the search below finds it; if several are found,
        // the last SpiderDialog is used.
        shadowOf(Looper.getMainLooper()).idle();
        SpiderDialog ask = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof SpiderDialog) ask = (SpiderDialog) f;
        }
        assertNotNull("the confirm dialog", ask);
        Dialog askDialog = ask.getDialog();
        assertTrue(askDialog.isShowing());
        askDialog.findViewById(com.zentezo.spider.dialog.R.id.dialog_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Same wait, this time until the row no longer shows the old size.
        for (int i = 0; i < 100 && size.getText().toString().equals("2KB"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(temp.exists());
        assertEquals("0.0KB", size.getText().toString());
        // The loading dialog was either never created or is no longer showing by the time the row
        // has updated.
        assertTrue(screen.progressDialog == null || !screen.progressDialog.isDialogShowing());
    }
}
