package app.login.response;

import com.cylavik.lkit.protocol.LKitPassport;

import app.common.Logger2;
import response.ResponseBody2;

/**
 * Response body of the passport's phone code verification request (op 8712): pbResp holds the parsed
 * LKitPassport.ResponseLKitVerifyPhoneCode.
 */
public class VerifyPhoneCodeResponse extends ResponseBody2 {

    public LKitPassport.ResponseLKitVerifyPhoneCode pbResp;

    /**
     * Returns the server rcode. A parse failure is logged and reported as -1, and pbResp keeps its
     * earlier value.
     */
    @Override
    public int parseLength(byte[] bytes) {
        try {
            pbResp = LKitPassport.ResponseLKitVerifyPhoneCode.parseFrom(bytes);
            return pbResp.getRcode();
        } catch (Exception e) {
            Logger2.error(e);
            return -1;
        }
    }
}
