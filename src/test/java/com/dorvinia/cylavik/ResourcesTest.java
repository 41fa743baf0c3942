/*
 * Pins the generated id of the app_name string to a fixed value, and checks that the application's
 * resources resolve that id back to its entry name.
 */
package com.dorvinia.cylavik;

import static org.junit.Assert.assertEquals;

import android.content.Context;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void idsKeepTheValuesOfTheGivenRSources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(0x7f11014e, R.string.app_name);
        assertEquals("app_name", context.getResources().getResourceEntryName(R.string.app_name));
    }
}
