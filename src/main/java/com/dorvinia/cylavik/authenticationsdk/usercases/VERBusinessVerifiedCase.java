/*
 * Sends the business-verified request and reports the outcome through one listener.
 * registerNetScene subscribes to end events under key 8960, requestBusinessVerified queues the
 * request, and end decides success or failure. unregisterNetScene removes the subscription under
 * the same key, and the listener must be set before the reply comes back.
 */
package com.dorvinia.cylavik.authenticationsdk.usercases;

import com.cylavik.verify.protocol.LiZhiVerify;
import com.dorvinia.cylavik.authenticationsdk.network.scene.BusinessVerifiedRequest;
import com.dorvinia.cylavik.lzlogan.Logz;
import app.netbase.NetSceneQueue;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import app.netbase.NetScene;

public class VERBusinessVerifiedCase implements ITNetSceneEnd {

	private static final String TAG = "VERBusinessVerifiedCase";
	private BusinessVerifiedRequest request;

	private BusinessVerifiedListener listener;

	public interface BusinessVerifiedListener {

		void onBusinessVerifiedSuccess(LiZhiVerify.ResponseVERBusinessVerified response);

		void onBusinessVerifiedFail();
	}

	public void requestBusinessVerified(int businessId) {
		Logz.tag(TAG).i(" requestBusinessVerified businessId : %d", businessId);
		// Each call overwrites the previous request. The reply is taken from the scene passed to
		// end.
		request = new BusinessVerifiedRequest(businessId);


		NetSceneQueue.getInstance().send(request);
	}

	public void unregisterNetScene() {


		NetSceneQueue.getInstance().removeNetSceneEndListener(8960, this);

	}

	@Override
	public void end(int errType, int errCode, String errMsg, NetScene scene) {

		Logz.tag(TAG).i(" VERBusinessVerifiedCase errType : %d, errCode : %d, errMsg : %s", errType, errCode, errMsg);
		// errType 0 or 4 with errCode under 246 counts as a completed call. Success further needs
		// a non-null response carrying an rcode, whatever its value. Anything else, such as
		// errType 1, or errType 0 with errCode 300, calls onBusinessVerifiedFail.
		if ((errType == 0
			|| errType == 4) && errCode < 246) {
			LiZhiVerify.ResponseVERBusinessVerified response
				= ((BusinessVerifiedRequest) scene).netRequest.getResponse().response;
			if (response != null && response.hasRcode()) {
				listener.onBusinessVerifiedSuccess(response);
			} else {
				listener.onBusinessVerifiedFail();
			}

		} else {

			listener.onBusinessVerifiedFail();
		}



	}

	public void setBusinessVerifiedListener(BusinessVerifiedListener listener) {
		this.listener = listener;
	}

	public void registerNetScene() {

		NetSceneQueue.getInstance().addNetSceneEndListener(8960, this);

	}
}
