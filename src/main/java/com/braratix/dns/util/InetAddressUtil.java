/*
 * Parses an IPv6 address written in the part of a string from pos up to limit into an InetAddress,
 * and returns null for malformed text. Colon-separated groups of one to four hex digits are packed
 * two bytes each into a 16-byte array. A single "::" marks where zero bytes are inserted. A
 * trailing dotted-decimal part is re-read by decodeIpv4Suffix into the last four bytes. Every exit
 * calls MethodTracer.end with the id passed to begin.
 */
package com.braratix.dns.util;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;

import javax.annotation.Nullable;

import hexcodec.HexDigits;

public class InetAddressUtil {

    private static boolean decodeIpv4Suffix(
            String ipString, int pos, int limit, byte[] address, int addressOffset) {
        MethodTracer.begin(36839);
        int b = addressOffset;

        while (pos < limit) {
            if (b == address.length) {
                MethodTracer.end(36839);
                return false; // Too many groups.
            }

            // Read a dot between segments
            if (b != addressOffset) {
                if (ipString.charAt(pos) != '.') {
                    MethodTracer.end(36839);
                    return false; // Wrong string
                }
                pos++;
            }

            int value = 0;
            int groupOffset = pos;

            while (pos < limit) {
                char c = ipString.charAt(pos);
                if (c < '0' || c > '9') break;
                // A value still 0 after a digit was read means that digit was a zero, so "0" alone
                // passes but "07" fails.
                if (value == 0 && groupOffset != pos) {
                    MethodTracer.end(36839);
                    return false; // Leading zero.
                }
                value = (value * 10) + c - '0';
                // Checking after each digit stops "256" at its third digit, before the value can
                // grow further.
                if (value > 255) {
                    MethodTracer.end(36839);
                    return false; // Value too large
                }
                pos++;
            }
            int groupLength = pos - groupOffset;
            if (groupLength == 0) {
                MethodTracer.end(36839);
                return false; // No numbers
            }

            address[b++] = (byte) value;
        }

        if (b != addressOffset + 4) {
            MethodTracer.end(36839);
            return false; // Invalid length
        }

        MethodTracer.end(36839);
        return true;
    }

    /**
     * The bytes start at zero, and b counts the bytes filled so far.
     */
    @Nullable
    public static InetAddress decodeIpv6(String ipString, int pos, int limit) {
        MethodTracer.begin(36838);
        byte[] address = new byte[16];
        int b = 0;
        // compress holds the byte index just after a "::", with -1 meaning none has been seen.
        int compress = -1;
        int groupOffset = -1;
        while (pos < limit) {
            if (b == address.length) {
                MethodTracer.end(36838);
                return null; // Too many groups.
            }

            int j = pos + 2;
            // The j <= limit test keeps the two-character match inside the parsed range.
            if (j <= limit && ipString.regionMatches(pos, "::", 0, 2)) {
                // Handle "::" meaning, there are multiple groups of 16 bits of zeroes.
                if (compress != -1) {
                    MethodTracer.end(36838);
                    return null; // Multiple "::"
                }
                // "::" itself counts as one zero group, which is why b moves on by two.
                b += 2;
                compress = b;
                pos = j;
                // A trailing "::" ends parsing here, since an empty group after it would otherwise
                // fail the length check.
                if (pos == limit) {
                    break;
                }
            } else if (b != 0) {
                // Handle ':' before groups
                if (ipString.regionMatches(pos, ":", 0, 1)) {
                    pos++;
                } else if (ipString.regionMatches(pos, ".", 0, 1)) {
                    // Handle ipv4 address at the end
                    if (!decodeIpv4Suffix(ipString, groupOffset, limit, address, b - 2)) {
                        MethodTracer.end(36838);
                        return null;
                    }
                    b += 2; // We've now used two slots.
                    break;
                } else {
                    MethodTracer.end(36838);
                    return null; // Invalid char
                }
            }
            groupOffset = pos;

            // Handle hex segments between ":"
            int value = 0;
            while (pos < limit) {
                // A result of -1 marks a non-hex character, which ends the group.
                int hexDigit = HexDigits.digit(ipString.charAt(pos));
                if (hexDigit == -1) {
                    break;
                }
                value = (value << 4) + hexDigit;
                pos++;
            }
            int groupLength = pos - groupOffset;
            // Four hex digits at most keeps value within 16 bits.
            if (groupLength == 0 || groupLength > 4) {
                MethodTracer.end(36838);
                return null; // One to four hex digits per group.
            }

            // Store this group
            address[b++] = (byte) ((value >>> 8) & 0xff);
            // The high byte goes first, so "abcd" is stored as 0xab then 0xcd.
            address[b++] = (byte) (value & 0xff);
        }
        // Fewer than 16 bytes: expand "::", or reject if there is none
        if (b != address.length) {
            if (compress == -1) {
                MethodTracer.end(36838);
                return null;
            }
            // Expand the compressed address
            int compressOffset = b - compress;
            // The bytes written after "::" move to the end and the gap is zeroed; for "1::2", b is
            // 6 and compress is 4, so bytes 4 and 5 move to 14 and 15 and bytes 4 to 13 are
            // cleared.
            System.arraycopy(address, compress, address, address.length - compressOffset, compressOffset);
            Arrays.fill(address, compress, compress + (address.length - b), (byte) 0);
        }

        InetAddress rt;
        try {
            rt = InetAddress.getByAddress(address);
            MethodTracer.end(36838);
            return rt;
        } catch (UnknownHostException e) {
            AssertionError error = new AssertionError();
            MethodTracer.end(36838);
            throw error;
        }
    }
}
