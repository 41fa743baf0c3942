/*
 * Parses the reply bytes into a ResponseLiveEmotions and returns its rcode as the parse result.
 */
package emotion;

import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import response.ResponseBody2;

public class EmotionResponseBody extends ResponseBody2 {
    public LZLiveBusinessPtlbuf.ResponseLiveEmotions pbResp;

    @Override // response.ResponseBody2
    public int parseLength(byte[] data) {
        try {
            this.pbResp = LZLiveBusinessPtlbuf.ResponseLiveEmotions.parseFrom(data);
            return this.pbResp.getRcode();
        } catch (Exception e) {
            Logz.e(e);
            return -1;
        }
    }
}
