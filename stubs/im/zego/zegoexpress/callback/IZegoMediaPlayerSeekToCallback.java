// Stand-in for the real-time audio SDK's IZegoMediaPlayerSeekToCallback.
package im.zego.zegoexpress.callback;

public interface IZegoMediaPlayerSeekToCallback {
    void onSeekToTimeCallback(int errorCode);
}
