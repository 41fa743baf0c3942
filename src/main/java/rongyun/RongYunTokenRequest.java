/*
 * Network scene that fetches a RongYun token: onDoScene dispatches the request with itself as
 * handler, and onResponse saves a successful token before reporting completion through sceneEnd.
 */
package rongyun;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.zalnera.ZalneRaBusiness.ResponseLZPPGetRongYunToken;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;
import com.dorvinia.cylavik.socialbusiness.common.base.utils.ChatSessionUtils;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import app.netbase.NetScene;
import reqdata.RongYunTokenReqData;
import reqresp.RongYunTokenReqResp;

public class RongYunTokenRequest extends NetScene implements ResponseHandle {
    public RongYunTokenReqResp request = new RongYunTokenReqResp();
    public boolean requiresLogin;

    public RongYunTokenRequest(boolean requiresLogin){
        this.requiresLogin = requiresLogin;
    }

    @Override
    public int onDoScene() {
        MethodTracer.i(22893);
        RongYunTokenReqData requestData = (RongYunTokenReqData) request.getRequest();
        // Passing this as handler is what routes the reply back into onResponse.
        int dispatchResult = dispatch(request, this);
        MethodTracer.o(22893);
        return dispatchResult;
    }

    @Override
    public int getCmdId() {
        MethodTracer.i(22895);
        int opcode = request.getOP();
        MethodTracer.o(22895);
        return opcode;
    }

    @Override
    public void onResponse(int requestTypeP, int errType, int errCode, String errorMsg, ITReqResp resp) {
        MethodTracer.i(22894);
        // Only error types 0 and 4 with a non-null response are read; other replies skip token
        // storage but still end the scene.
        if((errType == 0 || errType == 4) && resp != null) {
            ResponseLZPPGetRongYunToken t = request.getResponse().tokenResponse;
            // The token is kept only when the response carries an rcode equal to 0 and a chat
            // session is active.
            if(t != null && t.hasRcode() && t.getRcode() == 0) {
                if (ChatSessionUtils.isSessionActive()) {
                    SessionManager.getSessionHelper().setRongYunToken(t.getRongYunToken());
                }
            }
        }
        // Runs on success and failure alike, so the caller is told the scene finished either way.
        sceneEnd.end(errType, errCode, errorMsg, this);
        MethodTracer.o(22894);
    }
}
