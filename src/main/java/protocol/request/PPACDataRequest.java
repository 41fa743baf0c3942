/*
 * Encodes a PP AC data request with an optional channel and the shared head. When
 * PPChannelProvider reports a non-empty channel id for the app context, that id replaces the one
 * in the head.
 */
package protocol.request;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.utils.ObjectUtils;
import com.zentezo.hy.common.utils.PPChannelProvider;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import app.common.AppContextHolder;
import request.RequestBody2;

public class PPACDataRequest extends RequestBody2 {
   public String channel;

   @Override
   public byte[] encode() {
      MethodTracer.i(44893);
      ZalneRaBusiness.RequestPPACData.Builder builder = ZalneRaBusiness.RequestPPACData.newBuilder();
      String channel = this.channel;
      // A null channel leaves the message's channel unset.
      if (channel != null) {
         builder.setChannel(channel);
      }

      LZModelsPtlbuf.head head = this.getHead();
      PPChannelProvider channelProvider = PPChannelProvider.INSTANCE;
      // Replace the head's channel id when the provider knows one
      if (ObjectUtils.isNotEmpty(channelProvider.getChannelId(AppContextHolder.getAppContext()))) {
         head = head.toBuilder().setChannelID(channelProvider.getChannelId(AppContextHolder.getAppContext())).build();
      }

      builder.setHead(head);
      byte[] bytes = builder.build().toByteArray();
      MethodTracer.o(44893);
      return bytes;
   }
}
