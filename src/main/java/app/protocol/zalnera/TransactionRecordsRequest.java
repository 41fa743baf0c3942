/*
 * Encodes a transaction-records query with the header, page, size, currency and status, and writes
 * every field on each call.
 */
package app.protocol.zalnera;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.zalnera.ZalneRaBusiness;

public class TransactionRecordsRequest extends request.RequestBody2 {

    public int page;
    public int size;
    public String currency;
    public int status;

    @Override
    public byte[] encode() {
        MethodTracer.i(48390);
        ZalneRaBusiness.RequestPPTransactionRecords.Builder builder = ZalneRaBusiness.RequestPPTransactionRecords.newBuilder();
        builder.setHead(getHead());
        builder.setPage(page);
        builder.setSize(size);
        // currency must be non-null, because generated protobuf string setters throw
        // NullPointerException on null.
        builder.setCurrency(currency);
        builder.setStatus(status);
        byte[] bytes = builder.build().toByteArray();
        MethodTracer.o(48390);
        return bytes;
    }
}
