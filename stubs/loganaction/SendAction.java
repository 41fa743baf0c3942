// Stand-in for the Logan log library's send action (the callers name its package loganaction): one
// log file to upload (key/value pair of the caller's list) and the runnable that uploads it.
package loganaction;

import com.dianping.logan.send.SendLogRunnable;

public class SendAction {
    public String tag;
    public int type;
    public String key;
    public String value;
    public SendLogRunnable runnable;
    public String extra;

    public boolean isValid() {
        return runnable != null && key != null && !key.isEmpty() && value != null && !value.isEmpty();
    }
}
