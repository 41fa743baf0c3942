package sudtoken;

import java.util.UUID;

public final class SudTokenUtils {

    private SudTokenUtils() {
    }

    /**
     * A new random token: a UUID's 32 hex digits.
     */
    public static String createToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
