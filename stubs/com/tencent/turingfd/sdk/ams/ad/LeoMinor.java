// Stand-in for the Tencent Turing SDK's encode error (served by no registry): thrown when a value
// cannot be written.
package com.tencent.turingfd.sdk.ams.ad;

public class LeoMinor extends RuntimeException {
    public LeoMinor(String message) {
        super(message);
    }
}
