// Stand-in for the real-time audio SDK's ZegoAudioChannel constants.
package im.zego.zegoexpress.constants;

public enum ZegoAudioChannel {
    UNKNOWN, MONO, STEREO
}
