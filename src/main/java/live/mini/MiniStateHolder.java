/*
 * Holds a shared integer state and a minimized flag in one instance, created when SingletonHolder
 * is first initialized; both fields are volatile, so a write on one thread is seen by readers on
 * others.
 */
package live.mini;

/**
 * 用户悬浮窗及界面显示状态的维护类。
 */

public class MiniStateHolder {
    public volatile int state;
    public volatile boolean minimized;

    public abstract static class SingletonHolder {
        public static MiniStateHolder instance = new MiniStateHolder();

        public static MiniStateHolder getInstance() {
            return instance;
        }
    }

    /**
     * 获取实例
     */
    public static MiniStateHolder getInstance() {
        return MiniStateHolder.SingletonHolder.getInstance();
    }

    public int getState() {
        return this.state;
    }

    public boolean isMinimized() {
        return this.minimized;
    }

    public void setMinimized(boolean minimized) {
        this.minimized = minimized;
    }
}
