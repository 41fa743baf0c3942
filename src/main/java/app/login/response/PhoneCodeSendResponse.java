package app.login.response;

import com.cylavik.lkit.protocol.LKitPassport;

import app.common.Logger2;
import response.ResponseBody2;

/**
 * Response body of the passport's phone code send request (op 8706): pbResponse holds the parsed
 * LKitPassport.ResponseLKitPhoneCodeSend.
 */
public class PhoneCodeSendResponse extends ResponseBody2 {

    public LKitPassport.ResponseLKitPhoneCodeSend pbResponse;

    /**
     * Returns the server rcode. A parse failure is logged and reported as -1, and pbResponse keeps its
     * earlier value.
     */
    @Override
    public int parseLength(byte[] bytes) {
        try {
            pbResponse = LKitPassport.ResponseLKitPhoneCodeSend.parseFrom(bytes);
            return pbResponse.getRcode();
        } catch (Exception e) {
            Logger2.error(e);
            return -1;
        }
    }
}
