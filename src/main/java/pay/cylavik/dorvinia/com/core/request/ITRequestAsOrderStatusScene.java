/*
 * Queries an order's status through the network scene framework and reports one result code to an
 * optional listener. onDoScene fills a request from the protocol object and dispatches it with
 * this instance as the ResponseHandle; the framework later calls onResponse, which extracts the
 * server rcode. A listener set after the response arrives never receives that result.
 */
package pay.cylavik.dorvinia.com.core.request;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;

import app.netbase.NetScene;

import app.pay.order2.OrderStatusProtocol;
import app.pay.order2.OrderStatusRequest;
import app.pay.order2.OrderStatusResponse;

public class ITRequestAsOrderStatusScene extends NetScene implements ResponseHandle {

    public String orderId;
    public long requestCode;
    public OrderStatusProtocol protocol = new OrderStatusProtocol();
    public OnRequestListener onRequestListener;

    public interface OnRequestListener {
        public void onResponse(int errorCode);
    }

    public ITRequestAsOrderStatusScene(String orderId, long requestCode) {
        this.orderId = orderId;
        this.requestCode = requestCode;
    }

    @Override
    public int onDoScene() {
        MethodTracer.i(73286);
        // The protocol creates the request object, which is filled here before the protocol itself
        // is dispatched.
        OrderStatusRequest request = (OrderStatusRequest)protocol.createRequest();
        request.appId = orderId;
        request.orderId = requestCode;
        int result = dispatch(this.protocol, this);
        MethodTracer.o(73286);
        return result;
    }


    @Override
    public int getCmdId() {
        MethodTracer.i(73287);
        int cmdId = protocol.getOP();
        MethodTracer.o(73287);
        return cmdId;
    }



    public void setOnRequestListener(OnRequestListener onRequestListener) {
        this.onRequestListener = onRequestListener;
    }

    @Override
    public void onResponse(int errType, int errCode, int seq, String body, ITReqResp resp) {
        MethodTracer.i(73285);
        // rcode stays -1 when errCode is non-zero, resp is null or the response has no body, so
        // the listener sees -1 for failure; errType is not consulted, so errCode 5 gives -1
        // whatever errType is.
        int rcode = -1;
        if (errCode == 0 && resp != null) {
            OrderStatusResponse orderStatusResponse = (OrderStatusResponse) resp.getResponse();
            if (orderStatusResponse.response != null) {
                rcode = orderStatusResponse.response.getRcode();
            }
        }
        if (onRequestListener != null) {
            onRequestListener.onResponse(rcode);
        }
        MethodTracer.o(73285);
    }
}
