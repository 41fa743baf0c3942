// Stand-in for the real-time audio SDK's ZegoMediaPlayerState constants.
package im.zego.zegoexpress.constants;

public enum ZegoMediaPlayerState {
    NO_PLAY, PLAYING, PAUSING, PLAY_ENDED
}
