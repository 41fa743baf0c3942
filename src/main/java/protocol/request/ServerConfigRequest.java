/*
 * Encodes a server config request in the same way as ACDataRequest: the package name only when it
 * is present, then the config id, the timestamp and the shared head.
 */
package protocol.request;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZUserCommonPtlbuf;

import request.RequestBody2;

public class ServerConfigRequest extends RequestBody2 {
   public long configId;
   public String packageName;
   public int timeStamp;

   @Override
   public byte[] encode() {
      MethodTracer.i(44895);
      LZUserCommonPtlbuf.RequestServerConfig.Builder builder = LZUserCommonPtlbuf.RequestServerConfig.newBuilder();
      String packageName = this.packageName;
      // Skipping null keeps the package field unset; configId and timeStamp are always written, as
      // 0 when never assigned.
      if (packageName != null) {
         builder.setPackage(packageName);
      }

      builder.setConfigId(this.configId);
      builder.setTimeStamp(this.timeStamp);
      builder.setHead(this.getHead());
      byte[] bytes = builder.build().toByteArray();
      MethodTracer.o(44895);
      return bytes;
   }
}
