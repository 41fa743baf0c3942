package reqresp;

import com.zentezo.zalnera.ZalneRaBusiness;

import app.common.Logger2;
import response.ResponseBody2;

/**
 * Decodes the RongYun token reply into tokenResponse and returns its rcode, or -1 when it can't be
 * parsed.
 */
public class RongYunTokenResponse extends ResponseBody2 {

    public ZalneRaBusiness.ResponseLZPPGetRongYunToken tokenResponse;

    @Override
    public int parseLength(byte[] bytes) {
        int rcode;
        try {
            tokenResponse = ZalneRaBusiness.ResponseLZPPGetRongYunToken.parseFrom(bytes);
            rcode = tokenResponse.getRcode();
        } catch (Exception e) {
            Logger2.error(e);
            rcode = -1;
        }
        return rcode;
    }
}
