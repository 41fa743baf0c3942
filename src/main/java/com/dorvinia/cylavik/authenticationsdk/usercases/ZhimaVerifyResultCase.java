package com.dorvinia.cylavik.authenticationsdk.usercases;

import com.cylavik.verify.protocol.LiZhiVerify;
import com.dorvinia.cylavik.netscene.NetSceneQueue;
import com.dorvinia.cylavik.authenticationsdk.R;
import com.dorvinia.cylavik.authenticationsdk.network.scenes.ZhimaVerifyResultRequest;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import app.netbase.NetScene;
import app.common.AppContextHolder;

/**
 * Fetches the ZhiMa verify result for bizNo and reports it to a single listener. setListener and
 * registerListener must both come before the scene ends, because end calls the listener without a
 * null check.
 */
public class ZhimaVerifyResultCase implements ITNetSceneEnd {

    private static final String TAG = "ZhimaVerifyResultCase";

    private ZhimaVerifyResultRequest request;

    private ZhimaVerifyResultListener listener;


    /**
     * Only bizNo is logged; serverCookie is passed to the request but kept out of the log.
     */
    public void requestZhimaVerifyResult(String bizNo, String serverCookie){
        Logz.i(TAG, " requestZhimaVerifyResult bizNo : " + bizNo);
        request = new ZhimaVerifyResultRequest(bizNo, serverCookie);
        NetSceneQueue.getInstance().send(request);
    }

    /**
     * Uses the same 8964 id as registerListener, so the removal matches the subscription.
     */
    public void unregisterListener(){
        NetSceneQueue.getInstance().removeSceneEndListener(8964, this);
    }

    @Override
    public void end(int errType, int errCode, String errMsg, NetScene netScene) {
        Logz.i(TAG, " ZhimaVerifyResultCase errType : " + errType + " errCode : " + errCode + " errMsg : " + errMsg);
        // error types 0 and 4 still carry a usable response
        if ((errType == 0 || errType == 4) && errCode < 246) {
            LiZhiVerify.ResponseZhimaVerifyResult pbResp = ((ZhimaVerifyResultRequest) netScene).reqResp.getResponse().pbResp;
            if (pbResp != null) {
                Logz.i(TAG, " ZhiMaParameterCase pbResp.getRcode() : " + pbResp.getRcode());
            }
            // An rcode of 0 succeeds, and an rcode of 1 passes the server's failed reason. Any
            // other rcode, or no response, sends errCode with the network-fail string.
            if(pbResp != null && pbResp.getRcode() == 0){
                listener.oZhimaVerifyResultSuccess(pbResp);
            }else if (pbResp != null && pbResp.getRcode() == 1) {
                listener.onZhimaVerifyResultFail(pbResp.getRcode(), pbResp.getFailedReason());
            }else{
                listener.onZhimaVerifyResultFail(errCode, AppContextHolder.getContext().getString(R.string.component_authentication_network_fail));
            }
        } else {
            // Other errTypes, or an errCode of 246 or more, use a different message: the ZhiMa
            // network-error string.
            listener.onZhimaVerifyResultFail(errCode, AppContextHolder.getContext().getString(R.string.component_authentication_zhima_network_err));
        }
    }

    public void setListener(ZhimaVerifyResultListener listener) {
        this.listener = listener;
    }

    public void registerListener(){
        NetSceneQueue.getInstance().addSceneEndListener(8964, this);
    }

    public interface ZhimaVerifyResultListener {
         void onZhimaVerifyResultFail(int errCode, String errMsg);
         void oZhimaVerifyResultSuccess(LiZhiVerify.ResponseZhimaVerifyResult pbResp);

    }
}
