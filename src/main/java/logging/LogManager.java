package logging;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Hands out the slf4j logger of a class.
 */
public final class LogManager {
    private LogManager() {
    }

    public static Logger getLogger(Class<?> clazz) {
        return LoggerFactory.getLogger(clazz);
    }

    public static Logger getLogger(String name) {
        return LoggerFactory.getLogger(name);
    }
}
