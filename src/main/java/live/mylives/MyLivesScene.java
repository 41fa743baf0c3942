/*
 * Fetches the myLive entries for a given state and caches them. onDoScene copies the state into
 * the request and dispatches the protocol with this scene as the handler. onResponse shows any
 * server prompt, then on rcode 0 stores each returned entry in MyLiveCache and each embedded live
 * in LiveCache. It always reports to sceneEnd last.
 */
package live.mylives;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.utils.PromptUtil;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZLivePtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.util.Iterator;

import app.user2.LiveCache;
import app.user2.MyLiveCache;
import app.common.AppContextHolder;
import app.netbase.NetScene;

public class MyLivesScene extends NetScene implements ResponseHandle {

    public MyLivesProtocol protocol;
    public int state;

    public MyLivesScene(int state) {
        protocol = new MyLivesProtocol();
        this.state = state;
    }

    @Override
    public int onDoScene() {
        MethodTracer.i(17068);
        MyLivesRequest request = (MyLivesRequest) protocol.createRequest();
        request.state = state;
        int result = dispatch(protocol, this);
        MethodTracer.o(17068);
        return result;
    }

    @Override
    public int getCmdId() {
        MethodTracer.i(17069);
        int op = protocol.getOP();
        MethodTracer.o(17069);
        return op;
    }

    @Override
    public void onResponse(int errAct, int errType, int errCode, String errMsg, ITReqResp itReqResp) {
        MethodTracer.i(17070);
        // The reply is handled when errType is 0, or when errType is 4 and itReqResp is present.
        // Any other errType skips straight to sceneEnd.
        if (errType == 0 || (errType == 4
                && itReqResp != null)) {
            MyLivesResponse response = (MyLivesResponse) itReqResp.getResponse();
            LZLivePtlbuf.ResponseMyLives responseMyLives = response.response;

            if (responseMyLives != null && responseMyLives.hasPrompt()) {
                PromptUtil.getInstance().showPromptWithContext(responseMyLives.getPrompt(), AppContextHolder.getContext());
            }

            // Caching needs both a parsed message and rcode 0, whereas a prompt is shown whatever
            // the rcode.
            if (responseMyLives != null && responseMyLives.getRcode() == 0) {
                Logz.d("mylive count=%s", responseMyLives.getMyLivesCount());
                if (responseMyLives.getMyLivesCount() > 0) {
                    Iterator iterator = responseMyLives.getMyLivesList().iterator();
                    while (iterator.hasNext()) {
                        LZModelsPtlbuf.myLive list = (LZModelsPtlbuf.myLive) iterator.next();
                        // Null entries are skipped. For example, two entries where only the first
                        // has a live give two cacheProto calls and one putProtoLive call.
                        if (list != null) {
                            MyLiveCache.getInstance().cacheProto(list);
                            if (list.hasLive()) {
                                LiveCache.getInstance().putProtoLive(list.getLive());
                            }
                        }
                    }
                }
            }
        }
        sceneEnd.end(errType, errCode, errMsg, this);
        MethodTracer.o(17070);
    }
}
