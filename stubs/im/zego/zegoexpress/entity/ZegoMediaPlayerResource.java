// Stand-in for the real-time audio SDK's ZegoMediaPlayerResource: what a media player loads.
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoMultimediaLoadType;

import java.nio.ByteBuffer;

public class ZegoMediaPlayerResource {
    public ZegoMultimediaLoadType loadType = ZegoMultimediaLoadType.FILE_PATH;
    public long startPosition;
    public String filePath = "";
    public String resourceID = "";
    public ByteBuffer memory;
    public int memoryLength;
}
