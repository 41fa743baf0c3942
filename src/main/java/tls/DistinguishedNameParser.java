/*
 * Parses the RFC 2253 string form of an X500Principal and returns every value of one attribute
 * type, compared case-insensitively, in the order they appear. A cursor walks a char array while
 * each value is decoded back into that same array behind the cursor. The reader methods share
 * cursor and token fields, and each leaves the cursor on the next separator. Malformed input
 * raises IllegalStateException.
 */
package tls;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.security.auth.x500.X500Principal;

public class DistinguishedNameParser {

    public final String dn;
    public final int length;
    public int cursor;
    public int tokenStart;
    public int tokenEnd;
    public int trailingSpaceStart;
    /**
     * Decoded value characters are written into this array at tokenEnd; because tokenEnd never
     * passes cursor, unread input is never overwritten.
     */
    public char[] chars;

    public DistinguishedNameParser(X500Principal principal) {
        dn = principal.getName(X500Principal.RFC2253);
        length = dn.length();
    }

    public List getValues(String attributeType) {
        MethodTracer.i(145157);
        // All positions and the char array are reset, because a previous call decoded values in
        // place and left the array altered.
        cursor = 0;
        tokenStart = 0;
        tokenEnd = 0;
        trailingSpaceStart = 0;
        chars = dn.toCharArray();

        // The immutable empty list is returned when nothing matches and is swapped for an
        // ArrayList on the first match.
        List result = Collections.emptyList();

        // A DN of only spaces yields null here and so an empty result.
        String attType = readAttributeType();
        if (attType == null) {
            MethodTracer.o(145157);
            return result;
        }
        while (cursor < length) {
            String attValue;
            switch (chars[cursor]) {
                case '"':
                    attValue = readQuotedValue();
                    break;
                case '#':
                    attValue = readHexValue();
                    break;
                // A separator right after '=' means an empty value, and the cursor is left on the
                // separator.
                case '+':
                case ',':
                case ';':
                    attValue = "";
                    break;
                default:
                    attValue = readValue();
            }
            // For example, with "CN=a,O=b,CN=c" and "cn", the result is ["a", "c"].
            if (attributeType.equalsIgnoreCase(attType)) {
                if (result.isEmpty()) {
                    result = new ArrayList();
                }
                result.add(attValue);
            }

            // After a value the cursor must sit on ',', ';' or '+'; '+' joins multi-valued RDN
            // parts, which are matched like any other attribute.
            if (cursor < length) {
                char rdnSeparator = chars[cursor];
                if (rdnSeparator == ',' || rdnSeparator == ';' || rdnSeparator == '+') {
                    cursor++;
                    attType = readAttributeType();
                    if (attType == null) {
                        MethodTracer.o(145157);
                        throw new IllegalStateException("Malformed DN: " + dn);
                    }
                } else {
                    MethodTracer.o(145157);
                    throw new IllegalStateException("Malformed DN: " + dn);
                }
            }

        }

        MethodTracer.o(145157);
        return result;
    }

    /**
     * Returns the attribute type between optional spaces and '=', leaving the cursor on the first
     * non-space character of the value.
     */
    public final String readAttributeType() {
        MethodTracer.i(145149);
        // skip preceding space
        while ((cursor < length) && (chars[cursor] == ' ')) {
            cursor++;
        }
        if (cursor == length) {
            MethodTracer.o(145149);
            return null; // empty string
        }
        tokenStart = cursor;
        // The first character is taken without checking it, so a type is at least one character
        // long.
        cursor++;
        for (; (cursor < length) && (chars[cursor] != '=')
                && (chars[cursor] != ' '); cursor++) {
        }

        if (cursor >= length) {
            MethodTracer.o(145149);
            throw new IllegalStateException("Unexpected end of DN: " + dn);
        }

        tokenEnd = cursor;
        // skip trailing space
        if (chars[cursor] == ' ') {
            while ((cursor < length) && (chars[cursor] != '=')
                    && (chars[cursor] == ' ')) {
                cursor++;
            }

            // Spaces after the type must be followed by '='; for example "CN x=1" fails here.
            if ((chars[cursor] != '=') || (cursor == length)) {
                MethodTracer.o(145149);
                throw new IllegalStateException("Unexpected end of DN: " + dn);
            }
        }

        cursor++; // skip '='
        // skip preceding space
        while ((cursor < length) && (chars[cursor] == ' ')) {
            cursor++;
        }

        if ((tokenEnd - tokenStart > 4) && (chars[tokenStart + 3] == '.')
                && (chars[tokenStart] == 'O' || chars[tokenStart] == 'o')
                && (chars[tokenStart + 1] == 'I' || chars[tokenStart + 1] == 'i')
                && (chars[tokenStart + 2] == 'D' || chars[tokenStart + 2] == 'd')) {
            tokenStart += 4; // cut off prefix "oid."
        }

        MethodTracer.o(145149);
        return new String(chars, tokenStart, tokenEnd - tokenStart);
    }

    /**
     * Reads an unquoted value up to a separator or the end, decoding escapes and dropping trailing
     * spaces.
     */
    public final String readValue() {
        MethodTracer.i(145152);
        tokenStart = cursor;
        tokenEnd = cursor;
        while (true) {
            if (cursor == length) {
                MethodTracer.o(145152);
                return new String(chars, tokenStart, tokenEnd - tokenStart);
            }
            switch (chars[cursor]) {
                case '+':
                case ',':
                case ';':
                    // separator
                    // leave cursor at separator
                    MethodTracer.o(145152);
                    return new String(chars, tokenStart, tokenEnd - tokenStart);

                case '\\':
                    // escaped value
                    chars[tokenEnd++] = readEscapedChar();
                    cursor++;
                    break;

                case ' ':
                    // remember where possible trailing spaces begin
                    trailingSpaceStart = tokenEnd;
                    cursor++;

                    chars[tokenEnd++] = ' ';

                    loop1: while (true) {
                        if (cursor == length) {
                            MethodTracer.o(145152);
                            return new String(chars,
                                    tokenStart,
                                    trailingSpaceStart - tokenStart);
                        }
                        switch (chars[cursor]) {
                            case '+':
                            case ',':
                            case ';':
                                // separator
                                // leave cursor at separator
                                MethodTracer.o(145152);
                                return new String(chars,
                                        tokenStart,
                                        trailingSpaceStart - tokenStart);
                            case ' ':
                                // skip trailing space
                                chars[tokenEnd++] = ' ';
                                cursor++;
                                break;
                            default:
                                // A non-space character after the run means the spaces were inner
                                // ones; they stay copied and the outer loop continues.
                                break loop1;
                        }
                    }
                    break;

                default:
                    chars[tokenEnd++] = chars[cursor];
                    cursor++;
                    break;
            }
        }
    }

    /**
     * Reads a value between double quotes, decoding escapes, and skips spaces after the closing
     * quote so the cursor lands on the separator; a missing closing quote throws.
     */
    public final String readQuotedValue() {
        MethodTracer.i(145150);
        cursor++; // skip preceding double quotation
        tokenStart = cursor;
        tokenEnd = cursor;
        while (true) {
            if (cursor == length) {
                MethodTracer.o(145150);
                throw new IllegalStateException("Unexpected end of DN: " + dn);
            }
            switch (chars[cursor]) {
                case '"':
                    cursor++;
                    while ((cursor < length) && (chars[cursor] == ' ')) {
                        cursor++;
                    }
                    MethodTracer.o(145150);
                    return new String(chars, tokenStart, tokenEnd - tokenStart);

                case '\\':
                    // escaped value
                    chars[tokenEnd] = readEscapedChar();
                    break;

                default:
                    chars[tokenEnd] = chars[cursor];
                    break;
            }
            cursor++;
            tokenEnd++;
        }
    }

    public final String readHexValue() {
        MethodTracer.i(145151);
        // At least four characters must follow '#'.
        if (cursor + 4 >= length) {
            MethodTracer.o(145151);
            throw new IllegalStateException("Unexpected end of DN: " + dn);
        }
        tokenStart = cursor;
        cursor++;
        while (true) {
            if ((cursor == length) || (chars[cursor] == '+')
                    || (chars[cursor] == ',') || (chars[cursor] == ';')) {
                // separator
                // leave cursor at separator
                tokenEnd = cursor;
                break;
            }

            if (chars[cursor] == ' ') {
                tokenEnd = cursor;
                cursor++;
                while ((cursor < length) && (chars[cursor] == ' ')) {
                    cursor++;
                }
                break; // leave cursor at separator
            }

            // Upper-case hex digits are lowered in place, so the returned text is always lower
            // case.
            if ((chars[cursor] >= 'A') && (chars[cursor] <= 'F')) {
                chars[cursor] += 32;
            }

            cursor++;
        }

        // hexLen includes the '#', so it must be odd and at least 5, that is '#' plus an even
        // count of at least four digits, as in "#0401".
        int hexLen = tokenEnd - tokenStart;
        if ((hexLen < 5) || ((hexLen & 1) == 0)) {
            MethodTracer.o(145151);
            throw new IllegalStateException("Unexpected end of DN: " + dn);
        }
        byte[] encoded = new byte[hexLen / 2];
        // Each digit pair goes through readHexByte, which throws on any non-hex character; the
        // returned value is the '#'-prefixed text itself.
        for (int i = 0, p = tokenStart + 1; i < encoded.length; i++, p += 2) {
            encoded[i] = (byte) readHexByte(p);
        }
        MethodTracer.o(145151);
        return new String(chars, tokenStart, hexLen);
    }

    /**
     * Combines the two hex digits at p and p+1 into 0 to 255; for "4f", 4*16+15 = 79.
     */
    public final int readHexByte(int p) {
        MethodTracer.i(145155);
        if (p + 1 >= length) {
            MethodTracer.o(145155);
            throw new IllegalStateException("Malformed DN: " + dn);
        }
        int highNibble;
        if ((chars[p] >= '0') && (chars[p] <= '9')) {
            highNibble = chars[p] - '0';
        } else if ((chars[p] >= 'a') && (chars[p] <= 'f')) {
            highNibble = chars[p] - 'a' + 10;
        } else if ((chars[p] >= 'A') && (chars[p] <= 'F')) {
            highNibble = chars[p] - 'A' + 10;
        } else {
            MethodTracer.o(145155);
            throw new IllegalStateException("Malformed DN: " + dn);
        }

        int lowNibble;
        p++;
        if ((chars[p] >= '0') && (chars[p] <= '9')) {
            lowNibble = chars[p] - '0';
        } else if ((chars[p] >= 'a') && (chars[p] <= 'f')) {
            lowNibble = chars[p] - 'a' + 10;
        } else if ((chars[p] >= 'A') && (chars[p] <= 'F')) {
            lowNibble = chars[p] - 'A' + 10;
        } else {
            MethodTracer.o(145155);
            throw new IllegalStateException("Malformed DN: " + dn);
        }

        MethodTracer.o(145155);
        return highNibble * 16 + lowNibble;
    }

    /**
     * Moves from the backslash to the next character; listed special characters are returned
     * literally, and anything else starts a hex-encoded UTF-8 sequence.
     */
    public final char readEscapedChar() {
        MethodTracer.i(145153);
        cursor++;
        if (cursor == length) {
            MethodTracer.o(145153);
            throw new IllegalStateException("Unexpected end of DN: " + dn);
        }
        switch (chars[cursor]) {
            case '"':
            case '\\':
            case ',':
            case '=':
            case '+':
            case '<':
            case '>':
            case '#':
            case ';':
            case ' ':
            case '*':
            case '%':
            case '_':
                MethodTracer.o(145153);
                return chars[cursor];
            default:
                char decoded = readUtf8Char();
                MethodTracer.o(145153);
                return decoded;
        }
    }

    /**
     * Decodes one UTF-8 character from "\xx" hex escapes and returns '?' for an invalid lead or
     * continuation byte. The cursor is left on the last hex digit read. For example, "\C3\A9"
     * gives lead 0xC3, so res is 0x03 with one continuation. That continuation is 0xA9 & 0x3F =
     * 0x29, and (3 << 6) + 0x29 = 233, which is 'é'.
     */
    public final char readUtf8Char() {
        MethodTracer.i(145154);
        int leadByte = readHexByte(cursor);
        // The cursor now sits on the second digit, so each continuation step first advances onto
        // the expected backslash.
        cursor++;
        if (leadByte < 0x80) {
            MethodTracer.o(145154);
            return (char) leadByte; // shortcut for ascii character
        }
        int res;
        int continuationCount;
        int continuationByte;
        // A lead byte in 0xC0 to 0xDF, 0xE0 to 0xEF or 0xF0 to 0xF7 announces one, two or three
        // continuation bytes, each contributing six bits.
        if ((leadByte >= 0xc0) && (leadByte <= 0xf7)) {
            if (leadByte <= 0xdf) {
                res = leadByte & 0x1f;
                continuationCount = 1;
            } else if (leadByte <= 0xef) {
                res = leadByte & 0x0f;
                continuationCount = 2;
            } else {
                res = leadByte & 0x07;
                continuationCount = 3;
            }
        } else {
            MethodTracer.o(145154);
            return '?';
        }

        for (int i = 0; i < continuationCount; i++) {
            cursor++;
            if ((cursor == length) || (chars[cursor] != '\\')) {
                // unexpected end of representation of character
                MethodTracer.o(145154);
                return '?';
            }
            cursor++;
            continuationByte = readHexByte(cursor);
            cursor++;
            if ((continuationByte & 0xc0) == 0x80) {
                res = (res << 6) + (continuationByte & 0x3f);
            } else {
                MethodTracer.o(145154);
                return '?';
            }
        }
        MethodTracer.o(145154);
        return (char) res;
    }

}
