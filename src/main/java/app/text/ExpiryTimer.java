/*
 * Tracks whether more than timeoutMillis has passed since the last restart. The timer counts as
 * expired until restart is first called.
 */
package app.text;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class ExpiryTimer {
    public long lastTimeMillis;
    public long timeoutMillis;

    public ExpiryTimer(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public final boolean isExpired() {
        MethodTracer.i(46968);
        boolean expired = true;
        // A lastTimeMillis of 0 means restart has never run, so the timer stays expired.
        if (this.lastTimeMillis != 0) {
            // The boundary counts as fresh: with a timeout of 1000 and a restart at t, the timer
            // is not expired at t+1000 and is expired at t+1001.
            if (System.currentTimeMillis() - this.lastTimeMillis <= this.timeoutMillis) {
                expired = false;
            }
        }
        MethodTracer.o(46968);
        return expired;
    }

    public final void restart() {
        MethodTracer.i(46969);
        this.lastTimeMillis = System.currentTimeMillis();
        MethodTracer.o(46969);
    }
}
