// Stand-in for the game SDK's (tech.renlefen.gip, served by no registry) logger interface; levels
// are android.util.Log's.
package tech.renlefen.gip.core;

public interface ISudLogger {
    void setLogLevel(int level);

    void log(int level, String tag, String msg);

    void log(int level, String tag, String msg, Throwable t);
}
