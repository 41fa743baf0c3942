/*
 * Returns one hard-coded hash string for callers that need a build identifier.
 */
package app.launch;

public class BuildInfo {
    public static String getBuildHash() {
        return "9d06978";
    }
}
