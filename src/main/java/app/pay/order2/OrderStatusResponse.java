/*
 * Parses order-status reply bytes into the public response field, returning 0 on success and -1
 * when parsing throws.
 */
package app.pay.order2;

import response.ResponseBody2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZPayPtlbuf;

import app.common.Logger2;

public class OrderStatusResponse extends ResponseBody2 {

	public LZPayPtlbuf.ResponseAsOrderStatus response;

	@Override
	public int parseLength(byte[] b) {
		MethodTracer.i(73288);
		try {
			response = LZPayPtlbuf.ResponseAsOrderStatus.parseFrom(b);
		} catch (Exception e) {
			Logger2.d(e);
			MethodTracer.o(73288);
			return -1;
		}

		MethodTracer.o(73288);
		return 0;
	}

}
