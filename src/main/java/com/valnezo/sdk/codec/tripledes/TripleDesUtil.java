/*
 * Converts strings to and from a text form built on Base64, with the bytes passed through native
 * transforms. encode Base64-encodes the string's default-charset bytes without line breaks, runs
 * them through upConvert and reads the result as US-ASCII. decode reverses the steps with
 * downConvert and reads the decoded bytes as UTF-8.
 */
package com.valnezo.sdk.codec.tripledes;

import android.util.Base64;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.UnsupportedEncodingException;

public class TripleDesUtil {

    /**
     * 加密
     */
    public static String encode(String content) throws UnsupportedEncodingException {
        MethodTracer.h(80535);
        final byte[] target= Base64.encode(content.getBytes(), Base64.NO_WRAP );
        final String result = new String(upConvert(target), "US-ASCII");
        MethodTracer.k(80535);
        return result;
    }

    /**
     * 解密
     */
    public static String decode(String content) throws UnsupportedEncodingException {
        MethodTracer.h(80536);
        final byte[] ascByte = content.getBytes("US-ASCII");
        final String result = new String(Base64.decode(downConvert(ascByte), Base64.DEFAULT), "UTF-8");
        MethodTracer.k(80536);
        return result;
    }

    private static native byte[] upConvert(byte[] input);

    private static native byte[] downConvert(byte[] input);
}
