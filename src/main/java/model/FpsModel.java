package model;

/**
 * The frame-rate figures of an avatar show (or of its engine), as the walrus APM FPS kit reports
 * them: average, min, max and median of the samples and the avatar quality level.
 */
public class FpsModel {
    private int avgFps;
    private int minFps;
    private int maxFps;
    private int midFps;
    private int qualityLevel;

    public int getAvgFps() { return avgFps; }
    public void setAvgFps(int avgFps) { this.avgFps = avgFps; }
    public int getMinFps() { return minFps; }
    public void setMinFps(int minFps) { this.minFps = minFps; }
    public int getMaxFps() { return maxFps; }
    public void setMaxFps(int maxFps) { this.maxFps = maxFps; }
    public int getMidFps() { return midFps; }
    public void setMidFps(int midFps) { this.midFps = midFps; }
    public int getQualityLevel() { return qualityLevel; }
    public void setQualityLevel(int qualityLevel) { this.qualityLevel = qualityLevel; }

    @Override
    public String toString() {
        return "FpsModel(avgFps=" + avgFps + ", minFps=" + minFps + ", maxFps=" + maxFps + ", midFps=" + midFps + ", qualityLevel=" + qualityLevel + ")";
    }
}
