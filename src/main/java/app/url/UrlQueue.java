/*
 * Walks a copied list of pending URLs front to back and moves each one taken onto the front of a
 * newest-first history; pending is null when constructed with null.
 */
package app.url;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.LinkedList;
import java.util.List;

public class UrlQueue {
    public List pending;
    public final List history;

    public UrlQueue(List<String> pendingList) {
        pending = pendingList != null ? new LinkedList(pendingList) : null;
        history = new LinkedList();
    }

    /**
     * With remove true, drops the newest history entry, then returns the live history list rather
     * than a copy; after taking a then b, history is [b,a] and pollHistory(true) leaves [a].
     */
    public List pollHistory(boolean remove) {
        MethodTracer.i(96193);
        if (remove && history.size() > 0) {
            history.remove(0);
        }
        List result = history;
        MethodTracer.o(96193);
        return result;
    }

    public boolean hasPending() {
        MethodTracer.i(96191);
        List list = pending;
        boolean result = list != null && !list.isEmpty();
        MethodTracer.o(96191);
        return result;
    }

    public String advance() {
        MethodTracer.i(96192);
        List list = pending;
        if (list != null && !list.isEmpty()) {
            String item = (String) pending.remove(0);
            history.add(0, item);
            MethodTracer.o(96192);
            return item;
        }
        MethodTracer.o(96192);
        return null;
    }
}
