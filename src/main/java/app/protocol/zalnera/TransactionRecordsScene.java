/*
 * Decodes a transaction-records reply into the response field and returns the rcode it holds.
 */
package app.protocol.zalnera;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.zalnera.ZalneRaBusiness;

import app.common.Logger2;

public class TransactionRecordsScene extends response.ResponseBody2 {

    public ZalneRaBusiness.ResponsePPTransactionRecords response;

    @Override
    public int parseLength(byte[] buffer) {
        MethodTracer.i(48397);
        int rcode;
        try {
            response = ZalneRaBusiness.ResponsePPTransactionRecords.parseFrom(buffer);
            rcode = response.getRcode();
        } catch (Exception e) {
            Logger2.logError(e);
            MethodTracer.o(48397);
            return -1;
        }
        MethodTracer.o(48397);
        return rcode;
    }
}
