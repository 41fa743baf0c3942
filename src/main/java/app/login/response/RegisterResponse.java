package app.login.response;

import com.cylavik.lkit.protocol.LKitPassport;

import app.common.Logger2;
import response.ResponseBody2;

/**
 * Response body of the passport's register request (op 8708): pbResponse holds the parsed
 * LKitPassport.ResponseLKitRegister.
 */
public class RegisterResponse extends ResponseBody2 {

    public LKitPassport.ResponseLKitRegister pbResponse;

    /**
     * Returns the server rcode. A parse failure is logged and reported as -1, and pbResponse keeps its
     * earlier value.
     */
    @Override
    public int parseLength(byte[] bytes) {
        try {
            pbResponse = LKitPassport.ResponseLKitRegister.parseFrom(bytes);
            return pbResponse.getRcode();
        } catch (Exception e) {
            Logger2.error(e);
            return -1;
        }
    }
}
