/*
 * Finishes an upload record and reports the server's reply. registerNetScene subscribes under key
 * 8969, requestEndUpload queues the request with a record id and a skip flag, and end delivers
 * callbacks. A prompt in the reply is delivered separately from the success or failure outcome, so
 * one reply can trigger two callbacks.
 */
package com.dorvinia.cylavik.authenticationsdk.usercases;

import com.cylavik.verify.protocol.LiZhiVerify;
import com.dorvinia.cylavik.authenticationsdk.network.scene.EndUploadRequest;
import com.dorvinia.cylavik.lzlogan.Logz;
import app.netbase.NetSceneQueue;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import app.netbase.NetScene;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

public class VEREndUploadCase implements ITNetSceneEnd {

	private static final String TAG = "VEREndUploadCase";

	private EndUploadRequest request;

	private EndUploadListener listener;

	public interface EndUploadListener {

		void onEndUploadSuccess(LiZhiVerify.ResponseVEREndUpload response);

		void onEndUploadPrompt(LZModelsPtlbuf.Prompt prompt);

		void onEndUploadFail();
	}

	public void requestEndUpload(long recordId ,boolean bSkip ) {

		// The log labels the skip flag as isMinor; the flag is passed to the request unchanged.
		Logz.tag(TAG).i(" requestEndUpload recordId : %d, isMinor : %b", recordId, bSkip);
		request = new EndUploadRequest(recordId, bSkip);
		NetSceneQueue.getInstance().send(request);
	}

	public void unregisterNetScene() {
		NetSceneQueue.getInstance().removeNetSceneEndListener(8969, this);
	}

	@Override
	public void end(int errType, int errCode, String errMsg, NetScene scene) {
		Logz.tag(TAG).e("VEREndUploadCase errType : %d, errCode : %d, errMsg : %s", errType, errCode, errMsg);
		if ((errType == 0
			|| errType == 4) && errCode < 246) {
			LiZhiVerify.ResponseVEREndUpload response
				= ((EndUploadRequest) scene).netRequest.getResponse().response;
			// The prompt is delivered first, whatever the rcode, and the outcome callback still
			// follows. For example, a reply with a prompt and rcode 3 calls onEndUploadPrompt and
			// then onEndUploadFail.
			if(response != null && response.hasPrompt()){
				Logz.tag("Lzauthentication").i("VEREndUploadCase hasPrompt");
				listener.onEndUploadPrompt(response.getPrompt());
			}
			// Only rcode 0 is success, unlike the cases that accept any rcode that is present. A
			// null response gives a failure.
			if (response != null && response.getRcode() == 0) {
				listener.onEndUploadSuccess(response);
			} else{
				listener.onEndUploadFail();
			}

		} else {
			listener.onEndUploadFail();
		}
	}

	public void setEndUploadListener(EndUploadListener listener) {
		this.listener = listener;
	}

	public void registerNetScene() {
		NetSceneQueue.getInstance().addNetSceneEndListener(8969, this);
	}

}
