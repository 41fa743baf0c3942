// Stand-in for the real-time audio SDK's ZegoAECMode constants.
package im.zego.zegoexpress.constants;

public enum ZegoAECMode {
    AGGRESSIVE, MEDIUM, SOFT, AI
}
