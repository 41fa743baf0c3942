/*
 * A scene that copies the keyword, target user and list type into the op 12342 packet's request
 * body when it runs. It then dispatches the packet with itself as the response handler and passes
 * the call's end on to the scene's end listener.
 */
package app.request;

import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;

import app.netbase.NetScene;
import app.netpacket.Op12342Packet;
import app.vip.SearchRelatedUserRequest;

/**
 * Searches a user's follow or fans list by keyword.
 */
public class SearchRelatedUsersRequest extends NetScene implements ResponseHandle {

    /**
     * These fields are copied into the body only in onDoScene, so changes made before the scene
     * runs are what gets sent.
     */
    public String keyword;
    public long targetId;
    public int type;

    //接口的数据包体
    public Op12342Packet request;

    public SearchRelatedUsersRequest(String keyword, long targetId, int type) {
        request = new Op12342Packet();
        this.keyword = keyword;
        this.targetId = targetId;
        this.type = type;
    }

    @Override
    public int onDoScene() {
        SearchRelatedUserRequest body = (SearchRelatedUserRequest) request.getRequest();
        body.keyword = keyword;
        body.userId = targetId;
        // As with RelatedUsersRequest, the list type is sent as the page field.
        body.page = type;
        return dispatch(request, this);
    }

    @Override
    public int getCmdId() {
        // Returns the packet's op, 12342, as this scene's command id.
        return request.getOP();
    }

    @Override
    public void onResponse(int reqResp, int errType, int errorCode, String errMsg, ITReqResp itReqResp) {
        // Every response, whether success or error, is passed to the end listener along with this
        // scene, so a ResponseCallback can match it. The parsed body is not read here.
        super.sceneEnd.end(errType, errorCode, errMsg, this);
    }
}
