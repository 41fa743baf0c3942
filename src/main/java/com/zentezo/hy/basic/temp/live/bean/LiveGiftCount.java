/*
 * Converts protobuf liveGiftCount messages into plain LiveGiftCount objects, either one at a time
 * or as a list; the list form calls the single form for each element.
 */
package com.zentezo.hy.basic.temp.live.bean;

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.LinkedList;
import java.util.List;

public class LiveGiftCount {

    public String countString;
    public String title;
    public String subtitle;
    public int count;

    public static LiveGiftCount from(LZModelsPtlbuf.liveGiftCount liveGiftCount) {
        MethodTracer.enter(107582);
        // A null message yields null rather than an empty object.
        if (liveGiftCount == null) {
            MethodTracer.exit(107582);
            return null;
        }
        LiveGiftCount data = new LiveGiftCount();
        // Each field is copied only when the message has it, so absent fields keep Java defaults;
        // a message with only count 5 gives count 5 and three null strings.
        if (liveGiftCount.hasCount()) {
            data.count = liveGiftCount.getCount();
        }
        if (liveGiftCount.hasSubtitle()) {
            data.subtitle = liveGiftCount.getSubtitle();
        }
        if (liveGiftCount.hasTitle()) {
            data.title = liveGiftCount.getTitle();
        }
        if (liveGiftCount.hasCountString()) {
            data.countString = liveGiftCount.getCountString();
        }
        MethodTracer.exit(107582);
        return data;
    }

    public static List<LiveGiftCount> from(List<LZModelsPtlbuf.liveGiftCount> liveGiftCounts) {
        MethodTracer.enter(107583);
        // Both null and empty input return null, not an empty list, so callers must null-check.
        if (liveGiftCounts == null || liveGiftCounts.isEmpty()) {
            MethodTracer.exit(107583);
            return null;
        }
        LinkedList<LiveGiftCount> centerControls = new LinkedList<>();
        for (LZModelsPtlbuf.liveGiftCount cmd : liveGiftCounts) {
            LiveGiftCount control = LiveGiftCount.from(cmd);
            // Null elements convert to null and are skipped, so the result can be shorter than the
            // input while keeping its order.
            if (control != null) {
                centerControls.add(control);
            }
        }
        MethodTracer.exit(107583);
        return centerControls;
    }
}
