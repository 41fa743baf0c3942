package app.privatemsg.response;

import com.zentezo.zalnera.ZalneRaBusiness;

import app.common.Logger2;
import response.ResponseBody2;

/**
 * Reply to a private-message report: the parsed protobuf, and its rcode as the parse result (-1
 * when the bytes do not parse).
 */
public class PrivateMsgReportResponse extends ResponseBody2 {

    public ZalneRaBusiness.ResponseLZPPPrivateMsgReport response;

    @Override
    public int parseLength(byte[] bytes) {
        int length;
        try {
            response = ZalneRaBusiness.ResponseLZPPPrivateMsgReport.parseFrom(bytes);
            length = response.getRcode();
        } catch (Exception e) {
            Logger2.logError(e);
            length = -1;
        }
        return length;
    }
}
