// Stand-in for the real-time audio SDK's ZegoMultimediaLoadType constants.
package im.zego.zegoexpress.constants;

public enum ZegoMultimediaLoadType {
    FILE_PATH, MEMORY, RESOURCE_ID, MEMORY_RESOURCE_ID
}
