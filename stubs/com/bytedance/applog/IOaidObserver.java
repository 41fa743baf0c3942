// Stand-in for the ByteDance AppLog SDK's IOaidObserver (obfuscated nested name kept as the callers
// use it): the OAID callback and its result holder (field a is the OAID).
package com.bytedance.applog;

public interface IOaidObserver {
    void onOaidLoaded(a_2 oaid);

    final class a_2 {
        public final String a;

        public a_2(String oaid) {
            this.a = oaid;
        }
    }
}
