// Stand-in for the real-time audio SDK's ZegoUpdateType constants.
package im.zego.zegoexpress.constants;

public enum ZegoUpdateType {
    ADD, DELETE
}
