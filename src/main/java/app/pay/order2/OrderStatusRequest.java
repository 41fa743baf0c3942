/*
 * Serialises an order-status query into protobuf bytes from the public orderId and appId fields
 * plus the head from the base class.
 */
package app.pay.order2;

import request.RequestBody2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZPayPtlbuf;

public class OrderStatusRequest extends RequestBody2 {

	public long orderId;
	public String appId;

	@Override
	public byte[] encode() {
		MethodTracer.i(73284);
		LZPayPtlbuf.RequestAsOrderStatus.Builder builder = LZPayPtlbuf.RequestAsOrderStatus.newBuilder();
		// Generated protobuf setters reject null strings, so appId must be set before encode is
		// called.
		builder.setAppId(appId);
		builder.setOrderId(orderId);
		builder.setHead(getHead());
		final byte[] bytes = builder.build().toByteArray();
		MethodTracer.o(73284);
		return bytes;
	}

}
