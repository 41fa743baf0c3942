/*
 * Parses the reply bytes into a ResponseFansNotifyState and returns its rcode, or logs the error
 * and returns -1 when parsing fails.
 */
package fansstate;

import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import app.common.Logger2;
import response.ResponseBody2;

public class FansNotifyStateResponse extends ResponseBody2 {

    public LZLiveBusinessPtlbuf.ResponseFansNotifyState response;

    @Override
    public int parseLength(byte[] bytes) {
        int length;
        try {
            response = LZLiveBusinessPtlbuf.ResponseFansNotifyState.parseFrom(bytes);
            length = response.getRcode();
        } catch (Exception e) {
            Logger2.logError(e);
            // On failure the response field keeps its previous value, which is null if no parse
            // has succeeded.
            length = -1;
        }
        return length;
    }
}
