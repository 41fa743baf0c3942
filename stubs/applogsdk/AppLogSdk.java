// Stand-in for the ByteDance AppLog SDK's global entry point (its static AppLog), under the name the
// callers use: observers and the header callback are kept, but no ids ever arrive here, so the
// observers are never called; the SDK version is unknown ("").
package applogsdk;

import com.bytedance.applog.IDataObserver;
import com.bytedance.applog.IHeaderCustomTimelyCallback;
import com.bytedance.applog.IOaidObserver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppLogSdk {
    private static final List<IDataObserver> dataObservers = new CopyOnWriteArrayList<>();
    private static volatile IOaidObserver oaidObserver;
    private static volatile IHeaderCustomTimelyCallback headerCallback;

    private AppLogSdk() {
    }

    public static void registerDataObserver(IDataObserver observer) {
        dataObservers.add(observer);
    }

    public static void registerOaidObserver(IOaidObserver observer) {
        oaidObserver = observer;
    }

    public static void registerHeaderCallback(IHeaderCustomTimelyCallback callback) {
        headerCallback = callback;
    }

    public static IHeaderCustomTimelyCallback getHeaderCallback() {
        return headerCallback;
    }

    public static String getVersion() {
        return "";
    }
}
