/*
 * Decodes the server's bytes into the protocol buffer response and reports its result code to the
 * caller.
 */
package dalmeto;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import app.common.Logger2;
import response.ResponseBody2;

public class DalmeToDataResponse extends ResponseBody2 {
    public LZLiveBusinessPtlbuf.ResponseDalmeToData response;

    @Override // response.ResponseBody2
    public int parseLength(byte[] data) {
        MethodTracer.i(14001);
        try {
            // The parsed message is kept in the field so the scene can read it after this returns.
            this.response = LZLiveBusinessPtlbuf.ResponseDalmeToData.parseFrom(data);
            int rcode = this.response.getRcode();
            MethodTracer.o(14001);
            return rcode;
        } catch (Exception e) {
            Logger2.error(e);
            MethodTracer.o(14001);
            return -1;
        }
    }
}
