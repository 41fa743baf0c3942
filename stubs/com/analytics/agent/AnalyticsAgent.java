// Stand-in for the analytics agent SDK's AnalyticsAgent, which no registry serves: each live-tab
// selection is kept in memory in AnalyticsAgent.liveTabSelections, in call order; nothing is sent.
package com.analytics.agent;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AnalyticsAgent {
    /** The tracking keys given with each live-tab selection so far. */
    public static final List<String> liveTabSelections = Collections.synchronizedList(new ArrayList<String>());

    public static void onLiveTabSelected(Context context, String trackingKey) {
        liveTabSelections.add(trackingKey);
    }
}
