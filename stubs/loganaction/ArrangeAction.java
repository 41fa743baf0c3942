// Stand-in for the Logan log library's arrange action (the callers name its package loganaction):
// the callback told once the log files were arranged.
package loganaction;

import com.dianping.logan.route.IFileArrangeCallback;

public class ArrangeAction {
    public IFileArrangeCallback callback;
}
