/*
 * Encodes an H5 signature check request from the shared head plus sign, url, udid and extraData,
 * and returns the serialized bytes.
 */
package protocol.request;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf;

import request.RequestBody2;

public class H5VerifySignRequest extends RequestBody2 {
   public String extraData;
   public String sign;
   public String udid;
   public String url;

   @Override
   public byte[] encode() {
      MethodTracer.i(44892);
      LZCommonPartPtlbuf.RequestH5VerifySign.Builder builder = LZCommonPartPtlbuf.RequestH5VerifySign.newBuilder();
      // Each of the four string fields is copied on every encode, so each should hold the value to
      // send before this runs.
      builder.setHead(this.getHead());
      builder.setSign(this.sign);
      builder.setUrl(this.url);
      builder.setUdid(this.udid);
      builder.setExtraData(this.extraData);
      byte[] bytes = builder.build().toByteArray();
      MethodTracer.o(44892);
      return bytes;
   }
}
