/*
 * Runs the dual-element check of a real name and ID number. registerNetScene subscribes under key
 * 8965, requestCheckDual queues the request, and end reports to the listener. Success here only
 * means a response arrived with an rcode; the check result inside it is left for the caller to
 * judge. A listener must be set before the reply, and unregistering must use the same key.
 */
package com.dorvinia.cylavik.authenticationsdk.usercases;

import com.cylavik.verify.protocol.LiZhiVerify;
import com.dorvinia.cylavik.authenticationsdk.network.scene.CheckDualElementsRequest;
import com.dorvinia.cylavik.lzlogan.Logz;
import app.netbase.NetSceneQueue;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import app.netbase.NetScene;

public class VERCheckDualElementsCase implements ITNetSceneEnd {

	private static final String TAG = "CheckDualElementsCase";
	private CheckDualElementsRequest request;

	private CheckDualListener listener;

	public interface CheckDualListener {

		void onCheckDualSuccess(LiZhiVerify.ResponseVERCheckDualElements response);

		void onCheckDualFail();
	}

	public void requestCheckDual(String realName, String identityNum) {
		// The log line records the name and ID number as given.
		Logz.tag(TAG).i(" requestCheckDual name : %s, iDNumber : %s", realName, identityNum);
		request = new CheckDualElementsRequest(realName, identityNum);


		NetSceneQueue.getInstance().send(request);
	}

	public void unregisterNetScene() {


		NetSceneQueue.getInstance().removeNetSceneEndListener(8965, this);

	}

	@Override
	public void end(int errType, int errCode, String errMsg, NetScene scene) {

		Logz.tag(TAG).i(" VERCheckDualElementsCase errType : %d, errCode : %d, errMsg : %s", errType, errCode, errMsg);
		// A call counts as completed when errType is 0 or 4 and errCode is under 246. A response
		// with any rcode then goes to onCheckDualSuccess, even one whose checkResult is a failure.
		// A missing response or missing rcode goes to onCheckDualFail.
		if ((errType == 0
			|| errType == 4) && errCode < 246) {
			LiZhiVerify.ResponseVERCheckDualElements response
				= ((CheckDualElementsRequest) scene).netRequest.getResponse().response;
			if (response != null && response.hasRcode()) {
				listener.onCheckDualSuccess(response);
			} else {
				listener.onCheckDualFail();
			}

		} else {
			listener.onCheckDualFail();

		}



	}

	public void setCheckDualListener(CheckDualListener listener) {
		this.listener = listener;
	}

	public void registerNetScene() {

		NetSceneQueue.getInstance().addNetSceneEndListener(8965, this);

	}
}
