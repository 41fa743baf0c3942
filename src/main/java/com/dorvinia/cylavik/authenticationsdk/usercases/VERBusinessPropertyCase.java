/*
 * Sends the business-property request and turns its completion into a success or failure callback.
 * registerNetScene subscribes this object to end events under key 8966, requestBusinessProperty
 * queues the request, and end reads the response. A listener must be set before the result
 * arrives, and unregisterNetScene must use the same key.
 */
package com.dorvinia.cylavik.authenticationsdk.usercases;

import com.cylavik.verify.protocol.LiZhiVerify;
import com.dorvinia.cylavik.authenticationsdk.network.scene.BusinessPropertyRequest;
import com.dorvinia.cylavik.lzlogan.Logz;
import app.netbase.NetSceneQueue;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import app.netbase.NetScene;

public class VERBusinessPropertyCase implements ITNetSceneEnd {

	private static final String TAG = "VERBusinessPropertyCase";
	private BusinessPropertyRequest request;

	private BusinessPropertyListener listener;

	public interface BusinessPropertyListener {

		void onBusinessPropertySuccess(LiZhiVerify.ResponseVERBusinessProperty response);

		void onBusinessPropertyFail();
	}

	public void requestBusinessProperty(int businessId) {
		Logz.tag(TAG).i(" requestBusinessProperty businessId : %d", businessId);
		// Only the latest request is kept. The response is read from the scene passed to end, not
		// from this field.
		request = new BusinessPropertyRequest(businessId);


		NetSceneQueue.getInstance().send(request);
	}

	public void unregisterNetScene() {


		NetSceneQueue.getInstance().removeNetSceneEndListener(8966, this);

	}

	@Override
	public void end(int errType, int errCode, String errMsg, NetScene scene) {

		Logz.tag(TAG).i(" VERBusinessPropertyCase errType : %d, errCode : %d, errMsg : %s", errType, errCode, errMsg);
		// Transport counts as usable when errType is 0 or 4 and errCode is below 246. Success then
		// needs only a response with rcode present; the rcode value is not checked. For example,
		// errType 4, errCode 10 and an rcode of 3 still count as success.
		if ((errType == 0
			|| errType == 4) && errCode < 246) {
			LiZhiVerify.ResponseVERBusinessProperty response
				= ((BusinessPropertyRequest) scene).netRequest.getResponse().response;
			if (response != null && response.hasRcode()) {
				listener.onBusinessPropertySuccess(response);
			} else {
				listener.onBusinessPropertyFail();
			}

		} else {
			listener.onBusinessPropertyFail();

		}



	}

	public void setBusinessPropertyListener(BusinessPropertyListener listener) {
		this.listener = listener;
	}

	public void registerNetScene() {

		NetSceneQueue.getInstance().addNetSceneEndListener(8966, this);

	}
}
