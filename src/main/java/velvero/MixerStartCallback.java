/*
 * Receives the engine's auto mixer start result and hands it, tagged with the room it was started
 * for, to a MixerRetryTask posted on the shared handler, so the retry decision runs later on that
 * handler's thread.
 */
package velvero;

import im.zego.zegoexpress.callback.IZegoMixerStartCallback;

import org.json.JSONObject;

public class MixerStartCallback implements IZegoMixerStartCallback {
    public final VelveRo api;
    public final String roomID;

    public MixerStartCallback(VelveRo api, String roomID) {
        this.api = api;
        this.roomID = roomID;
    }

    // Checks the result after a random delay of 3 to 10 seconds
    @Override
    public void onMixerStartResult(int errorCode, JSONObject extendedData) {
        api.handler.postDelayed(new MixerRetryTask(this, errorCode), 1000 * (3 + api.random.nextInt(8)));
    }
}
