/*
 * Checks whether an account from an authorizing platform already exists. It sends a
 * CheckAccountExistScene through NetSceneQueue and turns the scene's end callback into listener
 * calls. registerListener must run before checkAccountExist so that end receives results under key
 * 8711. unregisterListener removes that registration and drops the listener. Only one listener is
 * held, so each new check replaces the previous one's listener.
 */
package com.zalnera.login.presenters.cases;

import com.cylavik.lkit.protocol.LKitPassport;
import com.zalnera.login.R;
import com.dorvinia.lizhi.lzauthorize.network.scene.CheckAccountExistScene;
import com.dorvinia.cylavik.queue.NetSceneQueue;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import app.netbase.NetScene;
import app.common.AppContextHolder;
import app.common.Logger2;

public class PPCheckAccountExistCase implements ITNetSceneEnd {
    private CheckAccountExistListener listener;

    /**
     * check if the authorize account you need registered exist
     *
     * @param openId   account openId of authorize platform
     * @param platform platform name of authorize platform
     */
    public void checkAccountExist(String openId, String platform, CheckAccountExistListener listener) {
        // The listener is overwritten on each call, and end reports to whichever was set last.
        this.listener = listener;
        CheckAccountExistScene lzAuScene = new CheckAccountExistScene(openId, platform);
        NetSceneQueue.getInstance().send(lzAuScene);
    }

    public void unregisterListener() {
        // With the registration removed and the listener nulled, a late end call produces no
        // callback.
        NetSceneQueue.getInstance().removeSceneEndListener(8711, this);
        listener = null;
    }

    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {
        // Logs every end call, including ones that arrive after the listener is dropped.
        Logger2.log("LZAuthorize CheckAccountExistListener errCode=%d, errMsg=%s", errCode, errMsg);
        if (listener != null) {
            // errType 0 or 4 with errCode below 246 counts as a usable reply; anything else goes
            // to onConnectionError with the raw values, for example errType 0 with errCode 246.
            if ((errType == 0 || errType == 4)
                    && errCode < 246) {
                // The cast requires the ended scene to be a CheckAccountExistScene.
                LKitPassport.ResponseLKitCheckAccountExist responseLKitAccountExist = ((CheckAccountExistScene) scene).reqResp.getResponse().pbResp;
                // A missing response or rcode produces no callback at all.
                if (responseLKitAccountExist != null && responseLKitAccountExist.hasRcode()) {
                    // rcode 0 means not found, 1 means found, and 2 or 3 fail with a localized
                    // message; any other value calls nothing.
                    switch (responseLKitAccountExist.getRcode()) {
                        case 0:
                            listener.onCheckAccountNotExist();
                            break;
                        case 1:
                            listener.onCheckAccountExist();
                            break;
                        case 2:
                        case 3:
                            listener.onCheckAccountExistFail(responseLKitAccountExist.getRcode(), getErrorMessage(responseLKitAccountExist.getRcode()));
                    }
                }
            } else {
                listener.onConnectionError(errType, errCode, errMsg);
            }
        }
    }

    public void registerListener() {
        NetSceneQueue.getInstance().addSceneEndListener(8711, this);
    }

    /**
     * rcode 2 and 3 map to their own string resources, and any other code falls back to the
     * time-out message.
     */
    private String getErrorMessage(int rCode) {
        String sErrorMsg;
        switch (rCode) {
            case 2:
                sErrorMsg = AppContextHolder.getContext().getString(R.string.login_oauth_err_msg_account_format_error);
                break;
            case 3:
                sErrorMsg = AppContextHolder.getContext().getString(R.string.login_oauth_err_msg_account_appeal);
                break;
            default:
                sErrorMsg = AppContextHolder.getContext().getString(R.string.login_err_msg_time_out);
                break;
        }
        return sErrorMsg;
    }


    public interface CheckAccountExistListener {

        /**
         * connection error
         *
         * @param errType error type
         * @param errCode error code
         * @param errMsg  error message
         */
        void onConnectionError(int errType, int errCode, String errMsg);

        /**
         * account not exist
         */
        void onCheckAccountNotExist();

        /**
         * account exist
         */
        void onCheckAccountExist();

        /**
         * check account fail
         */
        void onCheckAccountExistFail(int nResponse, String sErrorMsg);
    }
}
