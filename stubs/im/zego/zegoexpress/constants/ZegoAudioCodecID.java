// Stand-in for the real-time audio SDK's ZegoAudioCodecID constants.
package im.zego.zegoexpress.constants;

public enum ZegoAudioCodecID {
    DEFAULT, NORMAL, NORMAL2, NORMAL3, LOW, LOW2, LOW3
}
