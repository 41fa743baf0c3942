// Stand-in for the real-time audio SDK's ZegoAudioSourceType constants.
package im.zego.zegoexpress.constants;

public enum ZegoAudioSourceType {
    DEFAULT, CUSTOM, MEDIA_PLAYER
}
