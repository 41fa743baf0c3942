/*
 * Pairs one order-status request with its response under operation code 273; both bodies are
 * created once in the constructor and each build call returns the same instance, so callers fill
 * orderRequest before sending and read orderResponse afterwards.
 */
package app.pay.order2;

import app.netbase.BaseReqResp;
import request.RequestBody2;
import response.ResponseBody2;

public class OrderStatusProtocol extends BaseReqResp {

	public OrderStatusRequest orderRequest;

	public OrderStatusResponse orderResponse;

	public OrderStatusProtocol(){
		orderRequest = new OrderStatusRequest();
		orderResponse = new OrderStatusResponse();
	}

	@Override
	public RequestBody2 buildRequest() {
		return orderRequest;
	}

	@Override
	public ResponseBody2 buildResponse() {
		return orderResponse;
	}

	@Override
	public int getOP() {
		return 273;
	}

    @Override
    public String getUri() {
        return null;
    }

    @Override
	public int reqRespFlag() {
		return 0;
	}

}
