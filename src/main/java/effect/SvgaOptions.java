package effect;

/**
 * Settings the SVGA player puts on its view before loading: the decode size, the memory cache and
 * its key, and whether the view clears its frames when stopped or detached.
 */
public class SvgaOptions {
    /**
     * Decode size; 0 keeps the entity's own size.
     */
    private int width;
    private int height;
    private boolean cacheEnabled;
    private String cacheKey;
    private boolean clearsAfterStop = true;
    private boolean clearsAfterDetached = true;
    /**
     * Whether clearing the player also releases the view's frames.
     */
    private boolean autoRelease = true;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public boolean getClearsAfterStop() {
        return clearsAfterStop;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public boolean getClearsAfterDetached() {
        return clearsAfterDetached;
    }

    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        this.clearsAfterDetached = clearsAfterDetached;
    }

    public boolean getAutoRelease() {
        return autoRelease;
    }

    public void setAutoRelease(boolean autoRelease) {
        this.autoRelease = autoRelease;
    }
}
