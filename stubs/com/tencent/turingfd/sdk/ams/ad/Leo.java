// Stand-in for the Tencent Turing SDK's string helper (served by no registry): joins a text and a
// number.
package com.tencent.turingfd.sdk.ams.ad;

public class Leo {
    public static String a(String text, int value) {
        return text + value;
    }
}
