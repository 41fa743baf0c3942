/*
 * Runs session checks on a background schedule and moves device event handling onto
 * TaskDispatcher. The constructor first sets up TaskDispatcher with the inherited topFirstView and
 * then calls startChecking. startChecking makes one static single-thread scheduler that all
 * instances share; each tick calls check on the SessionMonitor read from audioState when the
 * schedule began. handleEvent returns at once and leaves the base class handling to run later on
 * the dispatcher.
 */
package session.check;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import app.event3.DeviceEvent;
import dispatch.TaskDispatcher;
import sessioncore.BaseSessionChecker;
import sessioncore.SessionMonitor;
import sessionlog.SessionLog;

public class SessionChecker extends BaseSessionChecker {

    public static final String TAG = "a";

    /**
     * Static, so it is shared by every SessionChecker; startChecking creates it only while it is
     * null.
     */
    public static ScheduledExecutorService checkExecutor;

    /**
     * Create a session checker.
     */
    public SessionChecker(BaseSessionChecker.State state) {
        super(state);
        TaskDispatcher.init(topFirstView);
        startChecking();
    }

    @Override
    public void handleEvent(final DeviceEvent deviceEvent, final boolean shouldCheckNetState) {
        MethodTracer.onMethodEnter(101326);
        // The base handler runs later on the dispatcher rather than on the caller's thread.
        TaskDispatcher.post(() -> {
            MethodTracer.onMethodEnter(101324);
            SessionChecker.super.handleEvent(deviceEvent, shouldCheckNetState);
            MethodTracer.onMethodExit(101324);
        });
        MethodTracer.onMethodExit(101326);
    }

    /**
     * Start session checking.
     */
    public void startChecking() {
        MethodTracer.onMethodEnter(101325);
        SessionMonitor checker;
        // Scheduling happens only when no scheduler exists yet and the inherited appContext flag
        // is true; otherwise the method logs nothing and schedules nothing.
        if (checkExecutor == null && appContext) {
            SessionLog.log(TAG, "Session checking has been resumed.");
            // The Runnable captures this local reference, so a later change to audioState does not
            // affect a schedule that is already running.
            checker = audioState;
            checkExecutor = Executors.newSingleThreadScheduledExecutor();
            // permissionData is both the first delay and the period, in audioSuccessRate units;
            // because ticks share one thread, a slow check delays later ticks instead of
            // overlapping them.
            checkExecutor.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    MethodTracer.onMethodEnter(101323);
                    checker.check();
                    MethodTracer.onMethodExit(101323);
                }
            }, permissionData, permissionData, audioSuccessRate);
        }
        MethodTracer.onMethodExit(101325);
    }

}
