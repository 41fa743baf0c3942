/*
 * Encodes a share code check request holding the shared head and, when present, the share code.
 */
package protocol.request;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf;

import request.RequestBody2;

public class VerifyShareCodeRequest extends RequestBody2 {
   public String shareCode;

   @Override
   public byte[] encode() {
      MethodTracer.i(44896);
      LZCommonPartPtlbuf.RequestVerifyShareCode.Builder builder = LZCommonPartPtlbuf.RequestVerifyShareCode.newBuilder();
      builder.setHead(this.getHead());
      String shareCode = this.shareCode;
      // A null code leaves the field unset, so the request carries only the head.
      if (shareCode != null) {
         builder.setCode(shareCode);
      }

      byte[] bytes = builder.build().toByteArray();
      MethodTracer.o(44896);
      return bytes;
   }
}
