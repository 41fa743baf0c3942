/*
 * Sends call events through the inherited report method, each as one named event with a map of
 * strings. Both methods turn their numeric arguments into decimal text with String.valueOf before
 * building the map with Kotlin's mapOf and to.
 */
package com.zentezo.beeper.call.provider;

import com.zentezo.beeper.call.contract.BeeIRdsCallContract;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import event.report.EventReporter;

public final class CallEventReporter extends EventReporter implements BeeIRdsCallContract {

    @Override
    public void callOperate(long callId, int operationType) {
        MethodTracer.i(94911);
        // Keys callId and operationType carry the decimal text of the arguments; for example,
        // callId 42 is sent as "42".
        report("EVENT_BEEPER_CALL_OPERATE",
                MapsKt.mapOf(
                        TuplesKt.to("callId", String.valueOf(callId)),
                        TuplesKt.to("operationType", String.valueOf(operationType))
                ));
        MethodTracer.o(94911);
    }

    @Override
    public void syncCallStatus(long callId, int linkingStatus) {
        MethodTracer.i(94912);
        report("EVENT_BEEPER_SYNC_CALL_STATUS",
                MapsKt.mapOf(
                        TuplesKt.to("callId", String.valueOf(callId)),
                        TuplesKt.to("linkingStatus", String.valueOf(linkingStatus))
                ));
        MethodTracer.o(94912);
    }
}
