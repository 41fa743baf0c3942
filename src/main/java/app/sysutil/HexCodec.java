/*
 * Turns a hex string into text by parsing byte pairs, flipping every bit, and decoding with the
 * platform default charset.
 */
package app.sysutil;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class HexCodec {

    public static String decodeHex(String hexString) {
        MethodTracer.i(113245);

        byte[] ret1 = hexToBytes(hexString);
        byte[] ret2 = invertBytes(ret1);
        String ret3 = new String(ret2);

        MethodTracer.o(113245);
        return ret3;
    }

    /**
     * The input length must be even: an odd last character makes the two-character read run past
     * the end. Non-hex pairs throw NumberFormatException.
     */
    public static byte[] hexToBytes(String hexString) {
        MethodTracer.i(113243);
        byte[] hexBytes = hexString.getBytes();
        int length = hexBytes.length;
        byte[] ret = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            String hexPair = new String(hexBytes, i, 2);
            ret[i / 2] = (byte) Integer.parseInt(hexPair, 16);
        }
        MethodTracer.o(113243);
        return ret;
    }

    public static byte[] invertBytes(byte[] bytes) {
        byte[] ret = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            // Bitwise NOT, so 0x9E becomes 0x61; applying it twice restores the input.
            ret[i] = (byte) (~bytes[i]);
        }
        return ret;
    }
}
