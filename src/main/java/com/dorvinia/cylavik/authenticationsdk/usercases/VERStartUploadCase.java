/*
 * Sends a start-upload request for an identity through the shared NetSceneQueue and turns the
 * queue's end callback into a success or failure call on a StartUploadListener. Set the listener
 * and call registerListener before requestStartUpload, and call unregisterListener when finished.
 * end calls the listener without a null check, so a response that arrives with no listener set
 * throws.
 */
package com.dorvinia.cylavik.authenticationsdk.usercases;

import com.cylavik.verify.protocol.LiZhiVerify;
import app.netbase.NetSceneQueue;
import com.dorvinia.cylavik.authenticationsdk.beans.IdentityInfo;
import com.dorvinia.cylavik.authenticationsdk.network.scenes.StartUploadRequest;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import app.netbase.NetScene;

public class VERStartUploadCase implements ITNetSceneEnd {

    private static final String TAG = "VERStartUploadCase";

    /**
     * Holds the most recent request only; each call to requestStartUpload replaces it.
     */
    private StartUploadRequest request;

    private StartUploadListener listener;


    public void requestStartUpload(int businessId, IdentityInfo identity, boolean isMinor){
        Logz.tag(TAG).i(" requestStartUpload businessId : %s, image : %s, isMinor : %b", identity, identity, isMinor);
        // The arguments go straight into the request. The result comes back later through end, not
        // from this method.
        request = new StartUploadRequest(businessId, identity, isMinor);
        NetSceneQueue.getInstance().send(request);
    }

    public void unregisterListener(){
        // Uses the same scene id as registerListener, so this removes the registration that method
        // added.
        NetSceneQueue.getInstance().removeSceneEndListener(8967, this);
    }

    @Override
    public void end(int errType, int errCode, String errMsg, NetScene netScene) {
        Logz.tag(TAG).i(" VERStartUploadCase errType : %d, errCode : %d, errMsg : %s", errType, errCode, errMsg);
        // error types 0 and 4 still carry a usable response
        if ((errType == 0 || errType == 4) && errCode < 246) {
            // The cast assumes the scene passed to end is a StartUploadRequest.
            LiZhiVerify.ResponseVERStartUpload pbResp = ((StartUploadRequest) netScene).reqResp.getResponse().pbResp;
            // Success needs a response with its rcode field present; the rcode value is not
            // checked here and is left to the listener.
            if(pbResp != null && pbResp.hasRcode()){
                listener.onStartSuccess(pbResp);
            }else{
                listener.onStartFail();
            }
        } else {
            listener.onStartFail();
        }
    }

    public void setListener(StartUploadListener listener) {
        this.listener = listener;
    }

    public void registerListener(){
        NetSceneQueue.getInstance().addSceneEndListener(8967, this);
    }

    public interface StartUploadListener{
         void onStartFail();
         void onStartSuccess(LiZhiVerify.ResponseVERStartUpload pbResp);

    }
}
