/*
 * Checks that a page resource whose reported duration exceeds the configured resource cost
 * produces exactly one WebView perf event through the reporter.
 */
package com.zentezo.component.tekiapm.webview;

import static org.junit.Assert.assertEquals;

import com.zentezo.component.tekiapm.report.ApmReporter;
import com.zentezo.component.tekiapm.report.ReportChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewPerfProcessorTest {

    @Test
    public void aResourceSlowerThanTheResCostIsReported() throws Exception {
        List<String> sent = new ArrayList<>();
        // A recording channel, so the test can see which events leave the reporter.
        ApmReporter.INSTANCE.setReportChannel(new ReportChannel() {
            @Override
            public void report(String eventId, Map<String, Object> content) {
                sent.add(eventId);
            }

            @Override
            public boolean reportRealtime(String eventId, Map<String, Object> content) {
                sent.add(eventId);
                return true;
            }
        });
        // The module is switched on first, so its event goes out at once instead of being held for
        // an undecided module.
        ApmReporter.INSTANCE.setFuncReport("WebViewModule", ApmReporter.TYPE_ON);
        WebViewConfig.INSTANCE.setResCost(500);

        // A duration of 800 against a cost of 500 puts this resource over the limit.
        new WebViewPerfProcessor().processAndReport(new JSONObject().put("duration", 800.0),
                new WebViewPerfProcessor.PerfInfo(false, null, null, "m1", null, false, null));

        assertEquals(List.of(WebViewPerfProcessor.EVENT_WEBVIEW_PERF), sent);
    }
}
