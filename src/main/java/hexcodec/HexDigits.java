package hexcodec;

/**
 * Hexadecimal digits: the value of one digit character.
 */
public final class HexDigits {

    private HexDigits() {
    }

    /** 0..15 for '0'-'9', 'a'-'f' and 'A'-'F'; -1 for any other character. */
    public static int digit(char c) {
        if (c >= '0' && c <= '9') return c - '0';
        if (c >= 'a' && c <= 'f') return c - 'a' + 10;
        if (c >= 'A' && c <= 'F') return c - 'A' + 10;
        return -1;
    }
}
