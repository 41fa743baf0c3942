/*
 * Runs one request-response cycle with the server. The constructor stores liveId, performanceId
 * and rFlag. onDoScene copies them into the packet's request and dispatches it, with this scene as
 * the handler. When the reply comes, onResponse applies any user role and user status it carries
 * to the shared role cache and status manager. It then signals completion through sceneEnd.
 */
package dalmeto;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.user.bean.UserRole;
import com.zentezo.hy.live.component.common.bean.UserStatus;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import app.common.Logger2;
import app.netbase.NetScene;
import role.UserRoleManager;
import app.user2.StatusManager;

public class DalmeToDataScene extends NetScene implements ResponseHandle {
    public long liveId;
    public DalmeToDataPacket packet = new DalmeToDataPacket();
    public String performanceId;
    public int rFlag;

    public DalmeToDataScene(long liveId, String performanceId, int rFlag) {
        this.liveId = liveId;
        this.performanceId = performanceId;
        this.rFlag = rFlag;
        Logger2.log("ITDalmeToDataScene liveId= %s,performanceId= %s,rFlag= %s,", Long.valueOf(liveId), performanceId, Integer.valueOf(rFlag));
    }

    @Override // app.netbase.NetScene
    public int getCmdId() {
        MethodTracer.i(13996);
        int op = this.packet.getOP();
        MethodTracer.o(13996);
        return op;
    }

    @Override // app.netbase.NetScene
    public int onDoScene() {
        MethodTracer.i(13994);
        // The request object belongs to the packet. Its fields have to be filled before dispatch,
        // or encode sends zeros and no performanceId.
        DalmeToDataRequest dalmeToDataRequest = (DalmeToDataRequest) this.packet.getRequest();
        dalmeToDataRequest.liveId = this.liveId;
        dalmeToDataRequest.performanceId = this.performanceId;
        dalmeToDataRequest.rFlag = this.rFlag;
        int dispatch = dispatch(this.packet, this);
        MethodTracer.o(13994);
        return dispatch;
    }

    @Override // com.dorvinia.cylavik.itnet.network.ResponseHandle
    public void onResponse(int sceneType, int errType, int errCode, String msg, ITReqResp reqResp) {
        MethodTracer.i(13995);
        // Since && binds tighter than ||, the null check on reqResp applies only to the errType 4
        // branch.
        if (errType == 0 || errType == 4 && reqResp != null) {
            // The cast requires reqResp to be a DalmeToDataPacket.
            LZLiveBusinessPtlbuf.ResponseDalmeToData responseDalmeToData = ((DalmeToDataPacket) reqResp).getResponseBody().response;
            // Cached role and status are only touched on a parsed reply with rcode 0. A failed
            // parse or a nonzero code changes nothing.
            if (responseDalmeToData != null && responseDalmeToData.getRcode() == 0) {
                // The two sections are independent. A reply may update roles, status, both or
                // neither.
                if (responseDalmeToData.hasUserRole()) {
                    UserRole userRole = new UserRole(responseDalmeToData.getUserRole());
                    UserRoleManager.getInstance().getRoleCache().updateRoles(userRole.targetId, userRole.roleInfos);
                }
                if (responseDalmeToData.hasUserStatus()) {
                    StatusManager.getInstance().updateUserStatus(new UserStatus(responseDalmeToData.getUserStatus()));
                }
            }
        }
        // This runs on every path, failures included, so the caller is always told the scene
        // finished.
        this.sceneEnd.end(errType, errCode, msg, this);
        MethodTracer.o(13995);
    }
}
