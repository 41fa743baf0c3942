/*
 * Static factory that builds EventTypes event objects from plain strings and forwards flush to
 * EventQueue. It holds no state, and being abstract with only static members, it is used without
 * an instance.
 */
package tracking;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import events.EventQueue;
import events.EventTypes;

public abstract class EventFactory {

    /**
     * Passes category, action and label to the MobileEvent constructor in that order, without
     * checking for null.
     */
    public static EventTypes.MobileEvent createEvent(String category, String action, String label) {
        MethodTracer.i(100604);
        EventTypes.MobileEvent mobileEvent = new EventTypes.MobileEvent(category,action,label);
        MethodTracer.o(100604);
        return mobileEvent;
    }

    public static EventTypes.PageEvent createPageEvent(String pageName) {
        MethodTracer.i(100602);
        EventTypes.PageEvent pageEvent = new EventTypes.PageEvent(pageName);
        MethodTracer.o(100602);
        return pageEvent;
    }

    /**
     * Delegates directly to EventQueue.flush; this class adds nothing before or after the call.
     */
    public static void flush() {
        MethodTracer.i(100606);
        EventQueue.flush();
        MethodTracer.o(100606);
    }

    /**
     * Creates the timed event only; whatever timing it does is left to TimedEvent itself.
     */
    public static EventTypes.TimedEvent createTimedEvent(String event) {
        MethodTracer.i(100603);
        EventTypes.TimedEvent timedEvent = new EventTypes.TimedEvent(event);
        MethodTracer.o(100603);
        return timedEvent;
    }

    public static EventTypes.FlowEvent createFlowEvent(String name) {
        MethodTracer.i(100605);
        EventTypes.FlowEvent flowEvent = new EventTypes.FlowEvent(name);
        MethodTracer.o(100605);
        return flowEvent;
    }
}
