// Stand-in for the Logan log library's reopen action (the callers name its package loganaction):
// the callback told once the log file was rotated.
package loganaction;

import com.dianping.logan.route.IFileReOpenCallback;

public class ReOpenTask {
    public IFileReOpenCallback callback;
}
