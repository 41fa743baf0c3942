/*
 * Immutable value for one encoding level: all four numbers are fixed at construction and read back
 * unchanged.
 */
package resolution;

/**
 * One video encoding level: the output size, frames per second and bitrate (kbps).
 */
public class ResolutionLevel {

    private final int width;
    private final int height;
    private final int frameRate;
    private final int bitrate;

    public ResolutionLevel(int width, int height, int frameRate, int bitrate) {
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.bitrate = bitrate;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public int getBitrate() {
        return bitrate;
    }

    @Override
    public String toString() {
        // For example, width 720, height 1280, 15 fps and 1000 kbps print as
        // ResolutionLevel{720x1280, 15fps, 1000kbps}.
        return "ResolutionLevel{" + width + "x" + height + ", " + frameRate + "fps, " + bitrate + "kbps}";
    }
}
