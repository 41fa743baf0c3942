package com.dorvinia.lizhi.lzauthorize.widgets;

import static org.junit.Assert.assertNotEquals;

import android.graphics.Color;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The date and time picker draws the days it does not hold selected in a colour that shows. */
@RunWith(RobolectricTestRunner.class)
public class DateAndTimePickerViewTest {

    @Test
    public void aDayThatIsNotSelectedIsDrawnInAVisibleColour() {
        DateAndTimePickerView picker = new DateAndTimePickerView(RuntimeEnvironment.getApplication());
        // Position 2 holds today, the selected day; position 3 holds tomorrow.
        TextView tomorrow = (TextView) picker.dateAdapter.getView(3, null, picker.dateList);

        assertNotEquals(0, Color.alpha(tomorrow.getCurrentTextColor()));
    }
}
