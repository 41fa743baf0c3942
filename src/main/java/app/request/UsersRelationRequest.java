/*
 * Asks for the relation between one user and a set of other users, saves the returned relations
 * and announces that they arrived. Either constructor fills the target, mode and id list, which
 * onDoScene puts in the packet body before dispatching. On a reply with errorCode 0 and rcode 0,
 * onResponse saves the relations, posts a LiveQueryRelationshipSuccessEvent carrying the requested
 * ids, and then always ends the scene.
 */
package app.request;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.common.Logger2;
import app.event.LiveQueryRelationshipSuccessEvent;
import app.netbase.NetScene;
import app.netpacket.Op12343Packet;
import app.protocol.zalnera.UserRelationsRequest;
import app.storage2.RelatedUsersStore;

/**
 * 获取用户关联关系
 */
public class UsersRelationRequest extends NetScene implements ResponseHandle {

    public long targetId;
    /**
     * Starts as an empty list; the varargs constructor fills it, and the list constructor replaces
     * it.
     */
    public List relatedIds = new LinkedList();
    public int mode;

    //接口的数据包体
    public Op12343Packet request;

    public UsersRelationRequest(long targetId, int mode, long... relatedIds) {
        request = new Op12343Packet();
        this.targetId = targetId;
        this.mode = mode;
        // Each long is boxed to Long in order; empty varargs leave the list empty.
        for (Long key : relatedIds) {
            this.relatedIds.add(key);
        }
    }

    public UsersRelationRequest(long targetId, List<Long> relatedIds, int mode) {
        request = new Op12343Packet();
        this.targetId = targetId;
        // Keeps the caller's list object itself, so later changes the caller makes to it show up
        // in the request and in the event.
        this.relatedIds = relatedIds;
        this.mode = mode;
    }

    @Override
    public int onDoScene() {
        MethodTracer.i(48384);
        //构建接口的体，设置请求数据，perform 分发
        UserRelationsRequest body = (UserRelationsRequest) request.getRequest();
        body.userId = targetId;
        body.relationType = mode;
        body.userIds = relatedIds;
        int result = dispatch(request, this);
        MethodTracer.o(48384);
        return result;
    }

    @Override
    public int getCmdId() {
        MethodTracer.i(48386);
        int op = request.getOP();
        MethodTracer.o(48386);
        return op;
    }

    @Override
    public void onResponse(int reqResp, int errType, int errorCode, String errMsg, ITReqResp itReqResp) {
        MethodTracer.i(48385);
        // Only errorCode 0 with a non-null reply is examined; errType is not checked.
        if ((errorCode == 0)
                && itReqResp != null) {

            ZalneRaBusiness.ResponsePPUserRelations response = request.typedResponse().response;
            if (response != null && response.getRcode() == 0) {
                List<ZalneRaBusiness.ppUsersRelation> relations = response.getRelationsList();
                if (relations != null) {
                //保存关注状态
                    RelatedUsersStore.getInstance().saveRelations(relations);
                    Logger2.info("在查询到关注状态之后，发出通知，刷新关注按钮");
                    LiveQueryRelationshipSuccessEvent event = new LiveQueryRelationshipSuccessEvent();
                    // The event carries the ids that were asked for, not ids read from the reply.
                    event.relatedIds = relatedIds;
                    EventBus.getDefault().post(event);
                }

            }


        }
        // Reached on every path, so the caller is always told the scene has finished.
        super.sceneEnd.end(errType, errorCode, errMsg, this);
        MethodTracer.o(48385);
    }


}
