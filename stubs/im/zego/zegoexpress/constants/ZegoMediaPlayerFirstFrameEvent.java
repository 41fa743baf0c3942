// Stand-in for the real-time audio SDK's ZegoMediaPlayerFirstFrameEvent constants.
package im.zego.zegoexpress.constants;

public enum ZegoMediaPlayerFirstFrameEvent {
    AUDIO_RENDERED, VIDEO_RENDERED
}
