package com.dorvinia.cylavik.authenticationsdk.usercases;

import com.cylavik.verify.protocol.LiZhiVerify;
import com.dorvinia.cylavik.netscene.NetSceneQueue;
import com.dorvinia.cylavik.authenticationsdk.beans.UploadImage;
import com.dorvinia.cylavik.authenticationsdk.network.scenes.UploadImageRequest;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import app.netbase.NetScene;

/**
 * Sends an image upload for a record and reports the outcome to a single listener. setListener and
 * registerListener must both come before the scene ends, because end calls the listener without a
 * null check.
 */
public class VERUploadImageCase implements ITNetSceneEnd {

    private static final String TAG = "VERUploadImageCase";

    private UploadImageRequest request;

    private UploadImageListener listener;

    public static final String userIdKey = "userId";
    public static final String businessIdKey ="businessID";
    public static final String recordIdKey = "recordID";
    public static final String stepKey = "step";
    public static final String idTypeKey = "idType";
    public static final String idNoKey = "idNo";
    public static final String idNameKey = "idName";
    public static final String minorKey = "minor";


    public void requestUploadImage(long recordId, UploadImage image, boolean isMinor){
        Logz.i(TAG, " requestUploadImage recordId : " + recordId + " image : " + image + " isMinor : " + isMinor);
        request = new UploadImageRequest(recordId, image, isMinor);
        NetSceneQueue.getInstance().send(request);
    }

    /**
     * Uses the same 8968 id as registerListener, so the removal matches the subscription.
     */
    public void unregisterListener(){
        NetSceneQueue.getInstance().removeSceneEndListener(8968, this);
    }

    @Override
    public void end(int errType, int errCode, String errMsg, NetScene netScene) {
        Logz.i(TAG, " VERUploadImageCase errType : " + errType + " errCode : " + errCode + " errMsg : " + errMsg);
        // error types 0 and 4 still carry a usable response
        if ((errType == 0 || errType == 4) && errCode < 246) {
            // The cast assumes that only UploadImageRequest scenes end under 8968.
            LiZhiVerify.ResponseVERUploadImage pbResp = ((UploadImageRequest) netScene).reqResp.getResponse().pbResp;
            // Success only needs rcode to be present, whatever its value; checking the value is
            // left to the listener.
            if(pbResp != null && pbResp.hasRcode()){
                listener.onUploadImageSuccess(pbResp);
            }else{
                listener.onUploadImageFail();
            }
        } else {
            listener.onUploadImageFail();
        }
    }

    public void setListener(UploadImageListener listener) {
        this.listener = listener;
    }

    public void registerListener(){
        NetSceneQueue.getInstance().addSceneEndListener(8968, this);
    }

    public interface UploadImageListener{
         void onUploadImageFail();
         void onUploadImageSuccess(LiZhiVerify.ResponseVERUploadImage pbResp);

    }
}
