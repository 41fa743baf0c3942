// Stand-in for the Tencent Turing SDK's string helper (served by no registry): starts a
// StringBuilder with the given text.
package com.tencent.turingfd.sdk.ams.ad;

public class Chestnut {
    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }
}
