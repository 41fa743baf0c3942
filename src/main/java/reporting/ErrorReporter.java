package reporting;

import com.dorvinia.cylavik.lzlogan.Logz;

/**
 * Records a handled error: which key it concerns and where it happened, with its stack, in the
 * error log.
 */
public final class ErrorReporter {
    public static final ErrorReporter instance = new ErrorReporter();

    private ErrorReporter() {
    }

    public void report(String key, String source, Throwable error) {
        Logz.tag(source).e(error, "error reported, key=%s", key);
    }
}
