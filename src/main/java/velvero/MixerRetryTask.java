/*
 * Runs on the handler once a mixer start result arrives. Code 0 resets the retry counter to -1.
 * Any other code counts one more attempt and asks startAutoMixer to try again for the same room.
 */
package velvero;

public class MixerRetryTask implements Runnable {
    public final MixerStartCallback callback;
    public final int resultCode;

    public MixerRetryTask(MixerStartCallback callback, int resultCode) {
        this.callback = callback;
        this.resultCode = resultCode;
    }

    @Override
    public void run() {
        if (resultCode == 0) {
            callback.api.mixerRetryCount = -1;
        } else {
            callback.api.mixerRetryCount++;
            callback.api.startAutoMixer(callback.roomID);
        }
    }
}
