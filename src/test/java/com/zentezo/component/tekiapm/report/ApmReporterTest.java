/*
 * Checks how the shared ApmReporter gates events by function name. Events of a function with no
 * decision yet are held, then sent in order once it is switched on. A function switched off loses
 * its events. Before each test a recording channel replaces the reporter's channel, so sent lists
 * every event the reporter lets through.
 */
package com.zentezo.component.tekiapm.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class ApmReporterTest {
    /**
     * Event ids in the order the channel received them. JUnit builds a new test object per test,
     * so this starts empty each time.
     */
    private final List<String> sent = new ArrayList<>();

    @Before
    public void useRecordingChannel() {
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
    }

    @Test
    public void eventsOfAnUndecidedFuncWaitAndAreSentOnceWhenItIsSwitchedOn() {
        ApmReporter.INSTANCE.report("page", "EVENT_A", new HashMap<>());
        ApmReporter.INSTANCE.report("page", "EVENT_B", new HashMap<>());
        // Nothing has been decided for "page" yet, so both events are still held.
        assertTrue(sent.isEmpty());

        ApmReporter.INSTANCE.setFuncReport("page", ApmReporter.TYPE_ON);
        // A second switch-on must not send the held events again, or sent would list them twice.
        ApmReporter.INSTANCE.setFuncReport("page", ApmReporter.TYPE_ON);
        ApmReporter.INSTANCE.report("page", "EVENT_C", new HashMap<>());

        assertEquals(List.of("EVENT_A", "EVENT_B", "EVENT_C"), sent);
    }

    @Test
    public void aFuncSwitchedOffDropsItsEvents() {
        ApmReporter.INSTANCE.setFuncReport("frame", ApmReporter.TYPE_OFF);
        ApmReporter.INSTANCE.report("frame", "EVENT_D", new HashMap<>());
        ApmReporter.INSTANCE.setFuncReport("frame", ApmReporter.TYPE_ON);

        // Switching "frame" on afterwards does not bring back the event dropped while it was off.
        assertTrue(sent.isEmpty());
    }
}
