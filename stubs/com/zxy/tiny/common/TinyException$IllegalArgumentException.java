// Stand-in for the Tiny image compressor's illegal-argument exception (the callers name the class
// TinyException$IllegalArgumentException).
package com.zxy.tiny.common;

public class TinyException$IllegalArgumentException extends RuntimeException {
    public TinyException$IllegalArgumentException(String message) {
        super(message);
    }
}
