/*
 * Sends a request for a user's list of related users and stores the users from a successful reply.
 * onDoScene copies the constructor values into the packet body and dispatches it with this object
 * as the response handler. onResponse stores the returned users in one database transaction when
 * the reply passes its checks, then reports the end of the scene on every path.
 */
package app.request;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;

import app.netbase.NetScene;
import app.netpacket.Op12339Packet;
import app.protocol.zalnera.RelatedUserListRequest;
import app.storage.DbProvider;
import app.storage2.UserPlusStorage;

/**
 * 获取用户关联的人的列表
 */
public class RelatedUsersRequest extends NetScene implements ResponseHandle {


    public static int TYPE_ONE = 1;
    public static int TYPE_TWO = 2;

    public long targetId;
    public int type;
    public int limit;
    public String key;

    //接口的数据包体
    public Op12339Packet request;

    public RelatedUsersRequest(long targetId, int type, int limit, String key) {
        request = new Op12339Packet();
        this.targetId = targetId;
        this.type = type;
        this.limit = limit;
        this.key = key;
    }

    @Override
    public int onDoScene() {
        MethodTracer.i(48373);
        //构建接口的体，设置请求数据，perform 分发
        RelatedUserListRequest body = (RelatedUserListRequest) request.getRequest();
        // The names change on the way into the body: limit becomes size and type becomes page, so
        // the type given to the constructor is sent as the page value.
        body.size = limit;
        body.page = type;
        body.keyword = key;
        body.userId = targetId;
        int result = dispatch(request, this);
        MethodTracer.o(48373);
        return result;
    }

    @Override
    public int getCmdId() {
        MethodTracer.i(48375);
        int op = request.getOP();
        MethodTracer.o(48375);
        return op;
    }

    @Override
    public void onResponse(int reqResp, int errType, int errorCode, String errMsg, ITReqResp itReqResp) {
        MethodTracer.i(48374);
        // Only errType 0 or 4 with a non-null reply leads on to storing; any other outcome goes
        // straight to the scene end.
        if ((errType == 0 || errType == 4)
                && itReqResp != null) {
//存储用户资料
            ZalneRaBusiness.ResponsePPRelatedUserList response = request.typedResponse().response;
            // The reply must carry an rcode and it must be 0.
            if (response != null && response.hasRcode() && response.getRcode() == 0) {
                int commonTransaction = DbProvider.getInstance().beginTransaction();
                try {
                    // An empty user list still opens and commits a transaction that writes
                    // nothing.
                    if (response.getUsersCount() > 0) {
                        UserPlusStorage.getInstance().saveAll(response.getUsersList());
                    }
                    DbProvider.getInstance().setTransactionSuccessful(commonTransaction);
                } finally {
                    // Runs even when saveAll throws, so the transaction is always closed; in that
                    // case the success mark was never set.
                    DbProvider.getInstance().endTransaction(commonTransaction);
                }

            }

        }
        // Reached on every path, success or failure, so the caller is always told the scene has
        // finished.
        super.sceneEnd.end(errType, errorCode, errMsg, this);
        MethodTracer.o(48374);
    }


}
