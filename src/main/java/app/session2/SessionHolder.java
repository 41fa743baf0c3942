/*
 * Static access point for the NetSceneQueue singleton, plus a public initialized flag that callers
 * set directly and read through isInitialized.
 */
package app.session2;

import app.netbase.NetSceneQueue;

public class SessionHolder {
    public static boolean initialized;
    
    public static NetSceneQueue getSessionManager() {
        return NetSceneQueue.getInstance();
    }
    
    public static boolean isInitialized() {
        return initialized;
    }
    
    public static void reset() {
        
    }
}
