// Stand-in for the real-time audio SDK's ZegoMediaPlayerAudioTrackMode constants.
package im.zego.zegoexpress.constants;

public enum ZegoMediaPlayerAudioTrackMode {
    NORMAL, MULTIPLE
}
