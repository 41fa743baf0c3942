/*
 * Asks the server how an identity may be verified for a business, and turns the reply into either
 * a response or a readable failure reason. registerNetScene subscribes under key 8962,
 * requestCheckVerifyIdentity queues the request, and end sorts the outcome by rcode. Each failure
 * path supplies a message string, so callers can show it directly.
 */
package com.dorvinia.cylavik.authenticationsdk.usercases;

import com.cylavik.verify.protocol.LiZhiVerify;
import com.dorvinia.cylavik.authenticationsdk.R;
import com.dorvinia.cylavik.authenticationsdk.beans.IdentityInfo;
import com.dorvinia.cylavik.authenticationsdk.network.scene.CheckVerifyIdentityRequest;
import com.dorvinia.cylavik.lzlogan.Logz;
import app.netbase.NetSceneQueue;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import app.netbase.NetScene;
import app.common.AppContextHolder;

public class VERCheckVerifyIdentityCase implements ITNetSceneEnd {

    private static final String TAG = "CheckVerifyIdentityCase";

    private CheckVerifyIdentityRequest request;

    private CheckVerifyListener listener;


    public interface CheckVerifyListener {

        void onCheckVerifySuccess(LiZhiVerify.ResponseVERCheckVerifyIdentity response);

        void onCheckVerifyFail(String failedReson);
    }

    public void requestCheckVerifyIdentity(int businessId, IdentityInfo identity) {
        Logz.tag(TAG).i(" requestCheckVerify 1.0.58 businessId : %d, identity : %s", businessId, identity);
        // Only the most recent request is held. end reads the response from the scene it is given.
        request = new CheckVerifyIdentityRequest(businessId, identity);


        NetSceneQueue.getInstance().send(request);
    }

    public void unregisterNetScene() {


        NetSceneQueue.getInstance().removeNetSceneEndListener(8962, this);

    }

    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {

        Logz.tag(TAG).i("errType : %d, errCode : %d, errMsg : %s", errType, errCode, errMsg);

        // errType 0 or 4 with errCode below 246 means the call completed. Any other combination
        // reports the zhima_network_err message.
        if ((errType == 0
            || errType == 4) && errCode < 246) {
            LiZhiVerify.ResponseVERCheckVerifyIdentity response
                = ((CheckVerifyIdentityRequest) scene).netRequest.getResponse().response;
            if (response != null) {
                Logz.tag(TAG).i("rCode  : %d, successType : %d, failReason : %s", response.getRcode(),
                    response.getSuccessType(), response.getFailedReason());
            }
            // rcode 0 counts as success. rcode 1 passes the server's failedReason. A null response
            // or any other rcode, such as 2, reports the generic network_fail message instead.
            if (response != null
                && response.getRcode() == 0) {
                listener.onCheckVerifySuccess(response);
            } else if(response != null
                && response.getRcode() == 1) {
                listener.onCheckVerifyFail(response.getFailedReason());
            } else{
                listener.onCheckVerifyFail(AppContextHolder.getContext().getString(
                    R.string.component_authentication_network_fail));
            }

        } else {
            listener.onCheckVerifyFail(AppContextHolder.getContext().getString(
                R.string.component_authentication_zhima_network_err));

        }
    }

    public void setCheckVerifyListener(CheckVerifyListener listener) {
        this.listener = listener;
    }

    public void registerNetScene() {

        NetSceneQueue.getInstance().addNetSceneEndListener(8962, this);

    }
}
