/*
 * Binds the animation-effect request and response bodies to op code 769, which AnimEffectRequest
 * also reports as its command ID. buildRequest and buildResponse return the same field instances
 * on every call, so values set on the bodies persist.
 */
package live.animeffect;

import app.netbase.BaseReqResp;
import request.RequestBody2;
import response.ResponseBody2;

// 动画特效包
public class AnimEffectPacket extends BaseReqResp {
    public AnimEffectRequestBody requestBody = new AnimEffectRequestBody();
    public AnimEffectResponseBody responseBody = new AnimEffectResponseBody();

    @Override
    public int getOP() {
        return 769;
    }

    @Override
    public int reqRespFlag() {
        return 1;
    }

    @Override
    public String getUri() {
        return null;
    }

    @Override
    public RequestBody2 buildRequest() {
        return this.requestBody;
    }

    @Override
    public ResponseBody2 buildResponse() {
        return this.responseBody;
    }
}
