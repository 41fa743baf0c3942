/*
 * Checks that clicking the follow tab's text turns that text to the highlight colour from the
 * common resources.
 */
package com.zentezo.hy.basic.ui.widget.tablayout;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.dorvinia.cylavik.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyNavTabLayoutTest {

    @Test
    public void tappingTheFollowTabHighlightsTheFollowTab() {
        Context context = RuntimeEnvironment.getApplication();
        MyNavTabLayout tabs = new MyNavTabLayout(context);

        // performClick runs the click listener synchronously, so the colour can be read right
        // after without idling a looper.
        tabs.followText.performClick();

        assertEquals(context.getResources().getColor(R.color.color_b2000), tabs.followText.getCurrentTextColor());
    }
}
