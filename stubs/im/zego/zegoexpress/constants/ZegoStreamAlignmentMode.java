// Stand-in for the real-time audio SDK's ZegoStreamAlignmentMode constants.
package im.zego.zegoexpress.constants;

public enum ZegoStreamAlignmentMode {
    NONE, TRY
}
