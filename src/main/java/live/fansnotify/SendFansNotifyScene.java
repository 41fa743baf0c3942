/*
 * Runs one send-fans-notify call. onDoScene copies the live id into the protocol's request and
 * dispatches it with this scene as the response handler. When the reply arrives, onResponse shows
 * any prompt the server attached and then passes the error type, code and message to sceneEnd.
 */
package live.fansnotify;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.utils.PromptUtil;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import app.common.AppContextHolder;
import app.common.Logger2;
import app.netbase.NetScene;

public class SendFansNotifyScene extends NetScene implements ResponseHandle {

    public long liveId;

    public SendFansNotifyScene(long liveId) {
        this.liveId = liveId;
    }

    public SendFansNotifyProtocol protocol = new SendFansNotifyProtocol();


    @Override
    public int onDoScene() {
        MethodTracer.i(17285);
        // The request object comes from the protocol's createRequest and is filled in before
        // dispatch, so encode sees the live id.
        SendFansNotifyRequest request = (SendFansNotifyRequest) protocol.createRequest();
        request.liveId = this.liveId;
        int result = dispatch(protocol, this);
        MethodTracer.o(17285);
        return result;
    }

    @Override
    public int getCmdId() {
        MethodTracer.i(17286);
        int op = protocol.getOP();
        MethodTracer.o(17286);
        return op;
    }

    @Override
    public void onResponse(int reqResp, int errType, int errCode, String errMsg, ITReqResp itReqResp) {
        MethodTracer.i(17287);
        Logger2.log("ITRequestLiveTagListScene onResponse errType=%s,errCode=%s", errType, errCode);

        // A prompt is shown only when a reply object exists and its parsed message carries one.
        // sceneEnd.end runs in every case, including when itReqResp is null.
        if (itReqResp != null) {
            SendFansNotifyResponse response = (SendFansNotifyResponse) itReqResp.getResponse();
            LZLiveBusinessPtlbuf.ResponseSendFansNotify responseSendFansNotify = response.response;

            if (responseSendFansNotify != null && responseSendFansNotify.hasPrompt()) {
                PromptUtil.getInstance().showPromptWithContext(responseSendFansNotify.getPrompt(), AppContextHolder.getContext());
            }
        }
        sceneEnd.end(errType, errCode, errMsg, this);
        MethodTracer.o(17287);
    }
}
