package mimetypes;

import java.util.NoSuchElementException;

/**
 * Splits one key=value line of a type map into tokens: each '=' is a token of its own, a quoted
 * value is one token without its quotes (a backslash keeps the next character), and any other run
 * up to white space or '=' is one token.
 */
public class MimeTokenizer {
    private final String str;
    private final int maxPosition;
    private int currentPosition;

    public MimeTokenizer(String line) {
        this.str = line;
        this.maxPosition = line.length();
        this.currentPosition = 0;
    }

    private void skipWhiteSpace() {
        while (currentPosition < maxPosition && Character.isWhitespace(str.charAt(currentPosition))) {
            currentPosition++;
        }
    }

    public boolean hasMoreTokens() {
        skipWhiteSpace();
        return currentPosition < maxPosition;
    }

    public String nextToken() {
        skipWhiteSpace();
        if (currentPosition >= maxPosition) {
            throw new NoSuchElementException();
        }
        int start = currentPosition;
        char c = str.charAt(start);
        if (c == '=') {
            currentPosition++;
            return "=";
        }
        if (c == '"') {
            StringBuilder value = new StringBuilder();
            currentPosition++;
            while (currentPosition < maxPosition) {
                c = str.charAt(currentPosition++);
                if (c == '\\') {
                    if (currentPosition < maxPosition) {
                        value.append(str.charAt(currentPosition++));
                    }
                } else if (c == '"') {
                    break;
                } else {
                    value.append(c);
                }
            }
            return value.toString();
        }
        while (currentPosition < maxPosition) {
            c = str.charAt(currentPosition);
            if (Character.isWhitespace(c) || c == '=') {
                break;
            }
            currentPosition++;
        }
        return str.substring(start, currentPosition);
    }
}
