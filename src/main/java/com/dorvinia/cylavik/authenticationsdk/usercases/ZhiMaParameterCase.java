/*
 * Requests parameters for a verification of the given type and return URL through the shared
 * NetSceneQueue, then maps the reply to a ZhiMaParameterListener. Unlike the upload cases, success
 * here needs rcode 0. Failures report either the server rcode or the transport errCode. Call
 * setListener and registerListener before requestZhiMaParameter, and unregisterListener
 * afterwards.
 */
package com.dorvinia.cylavik.authenticationsdk.usercases;

import com.cylavik.verify.protocol.LiZhiVerify;
import app.netbase.NetSceneQueue;
import com.dorvinia.cylavik.authenticationsdk.beans.IdentityInfo;
import com.dorvinia.cylavik.authenticationsdk.network.scenes.ZhiMaParameterRequest;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import app.netbase.NetScene;

public class ZhiMaParameterCase implements ITNetSceneEnd {

    private static final String TAG = "ZhiMaParameterCase";

    private ZhiMaParameterRequest request;

    private ZhiMaParameterListener listener;


    public void requestZhiMaParameter(int businessId, IdentityInfo identity, int verifyType, String returnUrl){
        Logz.tag(TAG).i(" requestZhiMaParameter identity : %s, verifyType : %d, returnURL : %s", identity, verifyType, returnUrl);
        // All four arguments pass unchanged into the request. The only result path is the end
        // callback.
        request = new ZhiMaParameterRequest(businessId, identity, verifyType, returnUrl);
        NetSceneQueue.getInstance().send(request);
    }

    public void unregisterListener(){
        // Scene id is the same one registerListener adds, so the pair must stay in step.
        NetSceneQueue.getInstance().removeSceneEndListener(8963, this);
    }

    @Override
    public void end(int errType, int errCode, String errMsg, NetScene netScene) {
        Logz.tag(TAG).i(" ZhiMaParameterCase errType : %d, errCode : %d, errMsg : %s", errType, errCode, errMsg);
        // error types 0 and 4 still carry a usable response
        if ((errType == 0 || errType == 4) && errCode < 246) {
            LiZhiVerify.ResponseZhiMaParameter pbResp = ((ZhiMaParameterRequest) netScene).reqResp.getResponse().pbResp;
            // Logs the rcode only when a response exists; the branches below repeat the null
            // check.
            if (pbResp != null) {
                Logz.tag(TAG).i(" ZhiMaParameterCase pbResp.getRcode() : %d", pbResp.getRcode());
            }
            // Three outcomes: rcode 0 calls success; rcode 1 calls fail with 1; anything else,
            // such as rcode 2 or a missing response, calls fail with errCode. For example, errType
            // 0, errCode 0 and rcode 2 reports code 0 as a failure.
            if(pbResp != null && pbResp.getRcode() == 0){
                listener.onZhiMaParameterSuccess(pbResp);
            }else if (pbResp != null && pbResp.getRcode() == 1) {
                listener.onZhiMaParameterFail(pbResp.getRcode());
            }else{
                listener.onZhiMaParameterFail(errCode);
            }
        } else {
            // Out-of-range errors, for example errCode 246 or errType 1, report the transport
            // errCode directly.
            listener.onZhiMaParameterFail(errCode);
        }
    }

    public void setListener(ZhiMaParameterListener listener) {
        this.listener = listener;
    }

    public void registerListener(){
        NetSceneQueue.getInstance().addSceneEndListener(8963, this);
    }

    public interface ZhiMaParameterListener{
         void onZhiMaParameterFail(int errCode);
         void onZhiMaParameterSuccess(LiZhiVerify.ResponseZhiMaParameter pbResp);

    }
}
