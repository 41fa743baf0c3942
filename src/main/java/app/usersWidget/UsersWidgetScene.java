package app.usersWidget;

import app.netbase.ByteScene;

import java.util.List;

import response.ResponseBody2;

/**
 * Asks for the avatar widgets of userIds in the live room liveId. A widget push is fed in through
 * handleBytes on a scene built with no ids; its listeners then read it like a finished request.
 */
public class UsersWidgetScene extends ByteScene {

    public UsersWidgetReqResp reqResp;

    public List<Long> userIds;

    public long liveId;

    public UsersWidgetScene(List<Long> userIds, long liveId) {
        this(new UsersWidgetReqResp(), userIds, liveId);
    }

    private UsersWidgetScene(UsersWidgetReqResp reqResp, List<Long> userIds, long liveId) {
        super(reqResp);
        this.reqResp = reqResp;
        this.userIds = userIds;
        this.liveId = liveId;
    }

    @Override
    public ResponseBody2 getParser() {
        return reqResp.createResponse();
    }

    /**
     * userIds and liveId are copied into the request body only here.
     */
    @Override
    public int onDoScene() {
        UsersWidgetRequest request = (UsersWidgetRequest) reqResp.createRequest();
        request.userIds = userIds;
        request.liveId = liveId;
        return dispatch(reqResp, this);
    }

    @Override
    public int getCmdId() {
        return reqResp.getOP();
    }
}
