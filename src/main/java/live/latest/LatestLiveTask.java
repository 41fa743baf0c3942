/*
 * Fetches a user's latest live and brings local storage in line with it. Construction resolves the
 * performance id from PerformanceIdStorage under key 4613, the same number as the packet's op, and
 * clears it when the user already has a bound live. onDoScene copies the fields into the request
 * and dispatches it. onResponse shows any server prompt; on rcode 0 it stores the returned
 * performance id and rebinds the user's live in LiveCache. The parsed message can be read back
 * through getLatestLive.
 */
package live.latest;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.utils.PromptUtil;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import app.user2.LiveCache;
import app.storage.DbProvider;
import app.netbase.NetScene;
import app.storage2.PerformanceIdStorage;

public class LatestLiveTask extends NetScene implements ResponseHandle {

    public long userId;
    public String performanceId;
    public int requestFlag;
    public LatestLivePacket packet = new LatestLivePacket();

    public LatestLiveTask(long userId) {
        // The one-argument form loads the stored performance id, then chains to the three-argument
        // constructor with request flag 0.
        this(userId, PerformanceIdStorage.getInstance().getPerformanceId(userId, 4613L));
    }

    public LatestLiveTask(long userId, String performanceId) {
        this(userId, performanceId, 0);
    }

    public LatestLiveTask(long userId, String performanceId, int requestFlag) {
        this.userId = userId;
        this.performanceId = performanceId;
        this.requestFlag = requestFlag;
        // A live already bound to the user invalidates the stored performance id
        if (LiveCache.getInstance().getBoundId(userId) > 0L) {
            // Saving null with zeros clears the stored id, and the field is nulled as well. Any id
            // loaded by the one-argument constructor is therefore discarded before a request is
            // built.
            PerformanceIdStorage.getInstance().savePerformanceId(userId, 4613L, null, 0, 0);
            this.performanceId = null;
        }
    }

    @Override
    public int onDoScene() {
        MethodTracer.i(14015);
        // The fields are copied onto the request just before dispatch, and dispatch's result
        // becomes the scene result.
        LatestLiveRequest request = (LatestLiveRequest) packet.createRequest();
        request.userId = userId;
        request.performanceId = this.performanceId;
        request.requestFlag = requestFlag;
        int ret = dispatch(packet, this);
        MethodTracer.o(14015);
        return ret;
    }

    @Override
    public void onResponse(int cmdId, int errType, int errCode,
            String errorMsg, ITReqResp arg4) {
        MethodTracer.i(14016);
        // Local state is touched only for errType 0 or 4 with a parsed body, but sceneEnd.end
        // below runs in every case.
        if ((errType == 0 || errType == 4)
                && packet.typedResponse() != null
                && packet.typedResponse().response != null) {
            final LZLiveBusinessPtlbuf.ResponseUserLatestLive response = packet.typedResponse().response;
            // The prompt is shown whatever the rcode turns out to be.
            if (response.hasPrompt()) {
                PromptUtil.getInstance().showPromptSimple(response.getPrompt());
            }
            if (response.getRcode() == 0) {
                // The storage and cache updates share one DbProvider transaction, which is opened
                // here and closed with the same ticket.
                final int ticket = DbProvider.getInstance().beginTransaction();
                if (response.hasPerformanceId()) {
                    String performanceId = response.getPerformanceId();
                    PerformanceIdStorage.getInstance().savePerformanceId(userId, 4613L, performanceId, 0, 0);
                }
                // The old binding is dropped first, so a success without a live leaves the user
                // unbound. A live that has an id is cached and bound again.
                LiveCache.getInstance().unbind(userId);
                if (response.hasLive()) {
                    LiveCache.getInstance().putProtoLive(response.getLive());
                    if (response.getLive() != null && response.getLive().hasId()) {
                        LiveCache.getInstance().bindLive(userId, response.getLive());
                    }
                }
                DbProvider.getInstance().setTransactionSuccessful(ticket);
                DbProvider.getInstance().endTransaction(ticket);
            }
        }
        sceneEnd.end(errType, errCode, errorMsg, this);
        MethodTracer.o(14016);
    }

    @Override
    public int getCmdId() {
        MethodTracer.i(14017);
        int op = packet.getOP();
        MethodTracer.o(14017);
        return op;
    }

    /**
     * Returns null when there is no typed response. The message can also be null when parseLength
     * threw before assigning it.
     */
    public LZLiveBusinessPtlbuf.ResponseUserLatestLive getLatestLive() {
        MethodTracer.i(14018);
        LatestLiveResponse response = packet.typedResponse();
        if (response != null) {
            final LZLiveBusinessPtlbuf.ResponseUserLatestLive data = response.response;
            MethodTracer.o(14018);
            return data;
        }
        MethodTracer.o(14018);
        return null;
    }

}
