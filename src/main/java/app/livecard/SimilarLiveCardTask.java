/*
 * Runs one similar-live-card request as a network scene. The constructor stores the live id and
 * count. onDoScene copies them into the request body and dispatches with this task as the response
 * handler. onResponse then reports the outcome through sceneEnd.
 */
package app.livecard;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import app.common.Logger2;
import app.netbase.NetScene;

public class SimilarLiveCardTask extends NetScene implements ResponseHandle {

    public SimilarLiveCardRequest request;

    public long liveId;
    public int count;

    /**
     * A new SimilarLiveCardRequest is made per task, so each task has its own request and response
     * bodies.
     */
    public SimilarLiveCardTask(long liveId,int count) {
        request = new SimilarLiveCardRequest();
        this.liveId = liveId;
        this.count = count;
    }

    @Override
    public int onDoScene() {
        MethodTracer.i(14030);
        // Fields are copied at send time, so changes to liveId or count made after construction
        // but before onDoScene are what goes out. The result of dispatch is returned unchanged.
        SimilarLiveCardRequestBody bodyRequest = (SimilarLiveCardRequestBody) request.createRequest();
        bodyRequest.liveId =  liveId;
        bodyRequest.count = count;
        int ret =  dispatch(request, this);
        MethodTracer.o(14030);

        return ret;
    }

    @Override
    public int getCmdId() {
        MethodTracer.i(14031);
        int retCmd = request.getOP();
        MethodTracer.o(14031);
        return retCmd;
    }

    @Override
    public void onResponse(int netId, int errType, int errCode, String errMsg, ITReqResp response) {
        MethodTracer.i(14032);
        Logger2.log("ITRequestBarrageScene onResponse errType=%s,errCode=%s", errType, errCode);
        if (errType == 0 && null != response) {
            // The reply body is cast to SimilarLiveCardResponseBody. Its response field can be
            // null when parsing failed, hence the check below.
            LZLiveBusinessPtlbuf.ResponseSimilarLiveCard resp = ((SimilarLiveCardResponseBody) response.getResponse()).response;
            if (resp != null) {
                resp.getRcode();
            }
        }
        // Reached on every outcome, including network errors and a null response, so sceneEnd is
        // always told once per response callback.
        this.sceneEnd.end(errType, errCode, errMsg, this);
        MethodTracer.o(14032);
    }

}
