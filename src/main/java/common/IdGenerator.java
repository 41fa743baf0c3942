package common;

import java.util.UUID;

/**
 * Ids for tracker events: a random UUID string for each call.
 */
public final class IdGenerator {

    private IdGenerator() {
    }

    public static String generateId() {
        return UUID.randomUUID().toString();
    }
}
