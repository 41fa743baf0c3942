/*
 * Encodes an H5 params request, copying the shared head from getHead and the url field into the
 * message and returning its serialized bytes.
 */
package protocol.request;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZUserCommonPtlbuf;

import request.RequestBody2;

public class H5ParamsRequest extends RequestBody2 {
   /**
    * The page url to send; assign it before encode runs.
    */
   public String url;

   @Override
   public byte[] encode() {
      MethodTracer.i(44891);
      LZUserCommonPtlbuf.RequestH5Params.Builder builder = LZUserCommonPtlbuf.RequestH5Params.newBuilder();
      builder.setHead(this.getHead());
      builder.setUrl(this.url);
      byte[] bytes = builder.build().toByteArray();
      MethodTracer.o(44891);
      return bytes;
   }
}
