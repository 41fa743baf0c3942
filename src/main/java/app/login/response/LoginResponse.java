package app.login.response;

import com.cylavik.lkit.protocol.LKitPassport;

import app.common.Logger2;
import response.ResponseBody2;

/**
 * Response body of the passport's login request (op 8707): pbResponse holds the parsed
 * LKitPassport.ResponseLKitLogin.
 */
public class LoginResponse extends ResponseBody2 {

    public LKitPassport.ResponseLKitLogin pbResponse;

    /**
     * Returns the server rcode. A parse failure is logged and reported as -1, and pbResponse keeps its
     * earlier value.
     */
    @Override
    public int parseLength(byte[] bytes) {
        try {
            pbResponse = LKitPassport.ResponseLKitLogin.parseFrom(bytes);
            return pbResponse.getRcode();
        } catch (Exception e) {
            Logger2.error(e);
            return -1;
        }
    }
}
