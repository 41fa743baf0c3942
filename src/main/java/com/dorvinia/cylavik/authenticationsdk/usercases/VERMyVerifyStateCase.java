/*
 * Fetches the user's current verification state and reports it through a single callback.
 * registerNetScene subscribes under key 8961, requestMyVerifyState queues a request with no
 * arguments, and end passes the response on. A listener must be set before the reply arrives.
 */
package com.dorvinia.cylavik.authenticationsdk.usercases;

import org.jetbrains.annotations.Nullable;

import com.cylavik.verify.protocol.LiZhiVerify;
import com.dorvinia.cylavik.authenticationsdk.network.scene.MyVerifyStateRequest;
import com.dorvinia.cylavik.lzlogan.Logz;
import app.netbase.NetSceneQueue;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import app.netbase.NetScene;

public class VERMyVerifyStateCase implements ITNetSceneEnd {

	private static final String TAG = "VERMyVerifyStateCase";
	private MyVerifyStateRequest request;

	private MyStateListener listener;

	public interface MyStateListener {

		/**
		 * Receives null for every kind of failure, so callers cannot tell a transport error from a
		 * reply without an rcode.
		 */
		void onMyState(@Nullable LiZhiVerify.ResponseVERMyVerifyState response);
	}

	public void setMyStateListener(MyStateListener listener) {
		this.listener = listener;
	}

	public void requestMyVerifyState() {

		request = new MyVerifyStateRequest();


		NetSceneQueue.getInstance().send(request);
	}

	public void unregisterNetScene() {


		NetSceneQueue.getInstance().removeNetSceneEndListener(8961, this);

	}

	@Override
	public void end(int errType, int errCode, String errMsg, NetScene scene) {

		Logz.tag(TAG).i(" VERMyVerifyStateCase errType : %d, errCode : %d, errMsg : %s", errType, errCode, errMsg);
		// The response is passed on only when errType is 0 or 4, errCode is below 246, and the
		// response has an rcode. Every other case passes null.
		if ((errType == 0
			|| errType == 4) && errCode < 246) {
			LiZhiVerify.ResponseVERMyVerifyState response
				= ((MyVerifyStateRequest) scene).netRequest.getResponse().response;
			if (response != null && response.hasRcode()) {
				listener.onMyState(response);
			} else {
				listener.onMyState(null);
			}

		} else {
			listener.onMyState(null);

		}



	}

	public void registerNetScene() {

		NetSceneQueue.getInstance().addNetSceneEndListener(8961, this);

	}
}
