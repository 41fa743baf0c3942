// Stand-in for the real-time audio SDK's IZegoMediaPlayerLoadResourceCallback.
package im.zego.zegoexpress.callback;

public interface IZegoMediaPlayerLoadResourceCallback {
    void onLoadResourceCallback(int errorCode);
}
