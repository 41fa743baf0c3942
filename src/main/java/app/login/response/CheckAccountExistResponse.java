package app.login.response;

import com.cylavik.lkit.protocol.LKitPassport;

import app.common.Logger2;
import response.ResponseBody2;

/**
 * Response body of the passport's account exist check request (op 8711): pbResp holds the parsed
 * LKitPassport.ResponseLKitCheckAccountExist.
 */
public class CheckAccountExistResponse extends ResponseBody2 {

    public LKitPassport.ResponseLKitCheckAccountExist pbResp;

    /**
     * Returns the server rcode. A parse failure is logged and reported as -1, and pbResp keeps its
     * earlier value.
     */
    @Override
    public int parseLength(byte[] bytes) {
        try {
            pbResp = LKitPassport.ResponseLKitCheckAccountExist.parseFrom(bytes);
            return pbResp.getRcode();
        } catch (Exception e) {
            Logger2.error(e);
            return -1;
        }
    }
}
