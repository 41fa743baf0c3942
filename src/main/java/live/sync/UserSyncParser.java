/*
 * Parses a user-sync protobuf response from raw bytes, keeps it in the public response field, and
 * returns its rcode, or -1 after reporting any failure.
 */
package live.sync;

import response.ResponseBody2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.zalnera.ZalneRaBusiness;

import app.common.Logger2;

public class UserSyncParser extends ResponseBody2 {
   public ZalneRaBusiness.ResponseUserSync response;

   @Override
   public int parseLength(byte[] data) {
      MethodTracer.i(44965);

      try {
         this.response = ZalneRaBusiness.ResponseUserSync.parseFrom(data);
         int rcode = this.response.getRcode();
         return rcode;
      } catch (Exception e) {
         Logger2.reportException(e);
      } finally {
         MethodTracer.o(44965);
      }

      // Reached only when parsing or reading rcode threw; if parseFrom itself threw, response
      // keeps whatever it held before.
      return -1;
   }
}
