package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.dorvinia.cylavik.provider.LanvoTixProvider;

import app.analytics2.AnalyticsReporter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An analytics event reported before the tracker is set up (the boot's buried point task, after the user
 * agrees) is kept and reaches the analytics SDK once it is, with the app's common properties.
 */
@RunWith(RobolectricTestRunner.class)
public class CobubTrackerTest {

    /** The properties of the last event of that name the SDK got whose given property has the given value. */
    private static JSONObject sent(String event, String key, String value) {
        JSONObject found = null;
        synchronized (SensorsDataAPI.sharedInstance().events) {
            for (SensorsDataAPI.Event e : SensorsDataAPI.sharedInstance().events) {
                if (e.name.equals(event) && value.equals(e.properties.opt(key))) found = e.properties;
            }
        }
        return found;
    }

    @Test
    public void aClickReportedBeforeSetUpReachesTheSdkOnceItIsSetUp() {
        AnalyticsReporter.trackClickBasic("follow_button", "Profile", "user_page", "user", "1001");

        LanvoTixProvider.get().register();

        JSONObject click = sent("$AppClick", "$element_name", "follow_button");
        assertNotNull(click);
        assertEquals("Profile", click.optString("$title"));
        assertEquals("user_page", click.optString("page_type"));
        assertEquals("1001", click.optString("page_business_id"));
        assertEquals("YOUR_APP_ID", click.optString("product_id"));
    }

    @Test
    public void aLabelIsSentAsItsFieldsWithNestedValuesAsTextAndOtherTextAsCobubLabel() {
        LanvoTixProvider.get().register();

        CobubTracker.trackEventWithLabel(RuntimeEnvironment.getApplication(), "EVENT_TEST_LABEL", "{\"tags\":[1,2],\"count\":3,\"name\":\"a\"}");
        CobubTracker.trackEventWithLabel(RuntimeEnvironment.getApplication(), "EVENT_TEST_LABEL", "not json");

        JSONObject fields = sent("EVENT_TEST_LABEL", "name", "a");
        assertEquals("[1,2]", fields.opt("tags"));
        assertEquals(3, fields.opt("count"));
        assertNotNull(sent("EVENT_TEST_LABEL", "cobub_label", "not json"));
    }
}
