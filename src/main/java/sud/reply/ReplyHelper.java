/*
 * Answers an FSM state handle with a JSON string built from FsmResponse: code 0 with message
 * success, or code -1 with message fail.
 */
package sud.reply;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.seal.extensions.GlobalExtKt;

import fsm.FsmResponse;
import tech.renlefen.gip.core.ISudFSMStateHandle;

public class ReplyHelper {

    /**
     * 响应成功。
     */
    public static void replySuccess(ISudFSMStateHandle stateHandle) {
        MethodTracer.i(65350);
        FsmResponse response = new FsmResponse();
        response.code = 0;
        response.message = "success";
        stateHandle.success(GlobalExtKt.toJsonString(response));
        MethodTracer.o(65350);
    }

    /**
     * 响应失败。
     */
    public static void replyFail(ISudFSMStateHandle stateHandle) {
        MethodTracer.i(65351);
        FsmResponse response = new FsmResponse();
        response.code = -1;
        response.message = "fail";
        // Failure is signalled only by code -1 and the fail message inside the JSON, because the
        // handle still receives it through success.
        stateHandle.success(GlobalExtKt.toJsonString(response));
        MethodTracer.o(65351);
    }
}
