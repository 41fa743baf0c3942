/*
 * Encodes a logout request that carries only the shared head from getHead.
 */
package protocol.request;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.zalnera.ZalneRaBusiness;

import request.RequestBody2;

public class PPLogoutRequest extends RequestBody2 {
   @Override
   public byte[] encode() {
      MethodTracer.i(44894);
      ZalneRaBusiness.RequestPPLogout.Builder builder = ZalneRaBusiness.RequestPPLogout.newBuilder();
      builder.setHead(this.getHead());
      byte[] bytes = builder.build().toByteArray();
      MethodTracer.o(44894);
      return bytes;
   }
}
