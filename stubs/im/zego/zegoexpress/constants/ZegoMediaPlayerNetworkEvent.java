// Stand-in for the real-time audio SDK's ZegoMediaPlayerNetworkEvent constants.
package im.zego.zegoexpress.constants;

public enum ZegoMediaPlayerNetworkEvent {
    BUFFER_BEGIN, BUFFER_ENDED
}
