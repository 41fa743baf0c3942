/*
 * Plain holder of one verification scene's settings: type and id, count and limit, enabled and
 * checked flags, and level.
 */
package app.verify.data;

public class VerifyInfo {

    public int level;
    public int sceneType;
    public int sceneId;
    public int count;
    public int limit;
    public boolean enabled;
    public boolean checked;

    /**
     * Leaves checked false; level comes last in both constructors even though it is declared
     * first.
     */
    public VerifyInfo(int sceneType, int sceneId, int count, int limit, boolean enabled, int level) {
        this.sceneType = sceneType;
        this.sceneId = sceneId;
        this.count = count;
        this.limit = limit;
        this.enabled = enabled;
        this.level = level;
    }

    public VerifyInfo(int sceneType, int sceneId, int count, int limit, boolean enabled, boolean checked, int level) {
        this.sceneType = sceneType;
        this.sceneId = sceneId;
        this.count = count;
        this.limit = limit;
        this.enabled = enabled;
        this.checked = checked;
        this.level = level;
    }
}
