/*
 * Drives a two-button prompt through PromptUtil over a settings screen and checks which callback
 * each button runs. A helper builds a type 2 prompt, asks PromptUtil to show it, waits until a
 * showing SpiderDialog appears among the top activity's fragments, and checks that the dialog
 * holds the message. One screen serves two prompts in turn, cancel on the first and confirm on the
 * second, and shared counters show that each click ran only its own callback.
 */
package com.zentezo.hy.basic.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorvinia.cylavik.activities.settings.ClearCacheActivity;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.zentezo.heiye.home.ui.activity.LoggedInHome;
import com.zentezo.spider.dialog.common.ui.dialog.SpiderDialog;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A server's two-button prompt (type 2, as a response hands it to PromptUtil with its confirm and
 * reject callbacks) opens the app's confirm dialog over the screen on top: its message shows, and
 * each button runs only its own callback and closes the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class PromptUtilTest {

    private ActivityController<ClearCacheActivity> screen;

    @After
    public void leaveScreen() {
        // The null check covers a test that failed before the screen was built.
        if (screen != null) screen.pause().stop().destroy();
    }

    /**
     * Walks every fragment and keeps the last SpiderDialog that is showing, so once the first
     * prompt has closed the second lookup finds the new dialog; the result is null when none is
     * showing.
     */
    private static SpiderDialog newestDialog(FragmentActivity activity) {
        SpiderDialog found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SpiderDialog && ((SpiderDialog) f).getDialog() != null
                    && ((SpiderDialog) f).getDialog().isShowing()) found = (SpiderDialog) f;
        }
        return found;
    }

    /**
     * top must be the activity the prompt lands on, since the dialog is looked for only in that
     * activity's fragment manager.
     */
    private static Dialog prompt(FragmentActivity top, String msg, Runnable confirm, Runnable reject) throws Exception {
        LZModelsPtlbuf.Prompt prompt = LZModelsPtlbuf.Prompt.newBuilder().setType(2).setMsg(msg).build();
        PromptUtil.getInstance().showPromptOnMainWithCallbacks(prompt, confirm, reject);
        // The dialog can appear after the call returns, so the test polls with waitFor instead of
        // looking once.
        assertTrue("the prompt's dialog", LoggedInHome.waitFor(() -> newestDialog(top) != null));
        Dialog dialog = newestDialog(top).getDialog();
        // Searching the decor view checks that the message text reached the dialog's views.
        assertTrue(LoggedInHome.holdsText(dialog.getWindow().getDecorView(), msg));
        return dialog;
    }

    @Test
    public void aTwoButtonPromptRunsTheConfirmCallbackOnConfirmAndTheRejectOneOnCancel() throws Exception {
        screen = Robolectric.buildActivity(ClearCacheActivity.class).setup();
        ClearCacheActivity top = screen.get();
        AtomicInteger confirmed = new AtomicInteger();
        AtomicInteger rejected = new AtomicInteger();

        Dialog first = prompt(top, "Open noble first?", confirmed::incrementAndGet, rejected::incrementAndGet);
        TextView cancel = first.findViewById(com.zentezo.spider.dialog.R.id.dialog_cancel);
        assertNotNull(cancel);
        cancel.performClick();
        // Idling runs whatever the click posted to the main thread, such as the dismissal, before
        // the counters and isShowing are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, confirmed.get());
        assertEquals(1, rejected.get());
        assertTrue(!first.isShowing());

        // The counters carry over between prompts: confirmed goes from 0 to 1 while rejected stays
        // at 1, which shows the confirm button did not also run reject.
        Dialog second = prompt(top, "Open noble now?", confirmed::incrementAndGet, rejected::incrementAndGet);
        second.findViewById(com.zentezo.spider.dialog.R.id.dialog_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, confirmed.get());
        assertEquals(1, rejected.get());
        assertTrue(!second.isShowing());
    }
}
