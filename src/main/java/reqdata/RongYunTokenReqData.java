package reqdata;

import com.zentezo.zalnera.ZalneRaBusiness;

import request.RequestBody2;

/**
 * Body of the RongYun token request: only the protocol head.
 */
public class RongYunTokenReqData extends RequestBody2 {

    @Override
    public byte[] encode() {
        ZalneRaBusiness.RequestLZPPGetRongYunToken.Builder builder = ZalneRaBusiness.RequestLZPPGetRongYunToken.newBuilder();
        builder.setHead(getHead());
        return builder.build().toByteArray();
    }
}
