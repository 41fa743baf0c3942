// Stand-in for the Logan log library's write action (the callers name its package loganaction):
// the text of one log line (LoganController fills it, LoganWorker reads it).
package loganaction;

public class WriteAction {
    public int type;
    public String text;
}
