// Stand-in for the real-time audio SDK's ZegoAudioCaptureStereoMode constants.
package im.zego.zegoexpress.constants;

public enum ZegoAudioCaptureStereoMode {
    NONE, ALWAYS, ADAPTIVE
}
