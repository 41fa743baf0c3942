/*
 * Serializes a private-message report into protobuf bytes. Null string fields are skipped, and
 * numeric fields are always written. The shared head is set before any report field.
 */
package app.privatemsg.report;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.zalnera.ZalneRaBusiness;

import request.RequestBody2;

/**
 * Report payload for one private message; encode() packs these fields, plus the shared head
 * from getHead(), into a protobuf request.
 */
public class PrivateMsgReportRequest extends RequestBody2 {
    public String reportKey;
    public int reportType;
    public String reportContent;
    public long reportTime;
    public long reportUid;
    public int reportSource;

    @Override
    public byte[] encode() {
        MethodTracer.i(23452);
        ZalneRaBusiness.RequestLZPPPrivateMsgReport.Builder builder = ZalneRaBusiness.RequestLZPPPrivateMsgReport.newBuilder();
        builder.setHead(getHead());
        // Protobuf builder setters reject null strings, so a null reportKey or reportContent is
        // left unset rather than passed in.
        if (reportKey != null) {
            builder.setReportKey(reportKey);
        }
        // Primitive fields have no null case and are copied as-is, including zero.
        builder.setReportType(reportType);
        builder.setReportTime(reportTime);
        if (reportContent != null) {
            builder.setReportContent(reportContent);
        }
        builder.setReportUid(reportUid);
        builder.setReportSource(reportSource);

        // Builds the message once and returns its wire bytes. The builder is discarded after this.
        byte[] bytes = builder.build().toByteArray();
        MethodTracer.o(23452);
        return bytes;
    }
}
