// Stand-in for the real-time audio SDK's IZegoPublisherSetStreamExtraInfoCallback.
package im.zego.zegoexpress.callback;

public interface IZegoPublisherSetStreamExtraInfoCallback {
    void onPublisherSetStreamExtraInfoResult(int errorCode);
}
