/*
 * Checks that FansTabView, built from a context alone, shows the title and count set on it through
 * the views its getters expose, and that setTitleBold gives the title a bold typeface.
 */
package com.zentezo.heiye.mine.ui.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FansTabViewTest {
    @Test
    public void showsTheTitleAndCountOfItsInflatedLayout() {
        FansTabView tab = new FansTabView(RuntimeEnvironment.getApplication());
        tab.setTabTitle("Fans");
        tab.setFansCount("12");
        tab.setTitleBold();

        assertEquals("Fans", tab.getTabTitle().getText().toString());
        assertEquals("12", tab.getCountTxt().getText().toString());
        assertEquals(Typeface.BOLD, tab.getTabTitle().getTypeface().getStyle());
    }
}
