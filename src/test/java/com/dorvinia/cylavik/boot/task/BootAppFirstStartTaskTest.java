/*
 * Drives the first-start boot task twice on a phone marked as freshly installed. It counts the
 * analytics events named InstallResult before and after the two runs, and expects exactly one new
 * report and the first-start flag cleared.
 */
package com.dorvinia.cylavik.boot.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dorvinia.cylavik.provider.LanvoTixProvider;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.zentezo.hy.common.utils.AppPreferences;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The boot's first-start task reports the install on the first start after installing, and on no later one. */
@RunWith(RobolectricTestRunner.class)
public class BootAppFirstStartTaskTest {

    private static long installReports() {
        // The count holds the events list's own lock, so no add can land while the stream walks
        // the list.
        synchronized (SensorsDataAPI.sharedInstance().events) {
            return SensorsDataAPI.sharedInstance().events.stream().filter(e -> e.name.equals("InstallResult")).count();
        }
    }

    private static void boot() throws Exception {
        BootAppFirstStartTask task = new BootAppFirstStartTask("BOOT_BURIED_POINT_TASK");
        // runBlocking waits until the suspending execute has finished, so each boot is complete
        // before the next line runs.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> task.execute(continuation));
    }

    @Test
    public void theInstallIsReportedOnTheFirstStartOnly() throws Exception {
        LanvoTixProvider.get().register();
        // a phone on which the app was just installed
        AppPreferences.putBoolean(AppPreferences.KEY_FIRST_START, true);
        // Counted first, so any reports left by earlier tests in this process do not count toward
        // the one expected.
        long before = installReports();

        boot();
        boot();

        assertEquals(before + 1, installReports());
        assertFalse(AppPreferences.isFirstStart());
    }
}
