// Stand-in for the Logan log library's write action (the callers name its package loganaction):
// the text of one log line. LoganController fills json and LoganWorker reads text; both are here.
package loganaction;

public class WriteAction {
    public int type;
    public String json;
    public String text;
}
