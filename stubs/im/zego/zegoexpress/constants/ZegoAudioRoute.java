// Stand-in for the real-time audio SDK's ZegoAudioRoute constants.
package im.zego.zegoexpress.constants;

public enum ZegoAudioRoute {
    SPEAKER, HEADPHONE, BLUETOOTH, RECEIVER, EXTERNAL_USB, AIR_PLAY
}
