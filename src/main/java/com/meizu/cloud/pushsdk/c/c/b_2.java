/*
 * Builds an application/x-www-form-urlencoded body from two parallel lists of names and values.
 * The builder b_3 encodes each pair through f_2.g and appends it to both lists, and b() wraps the
 * lists in a body. g() measures and f() writes through the same loop in h, so the reported length
 * matches the bytes written.
 */
package com.meizu.cloud.pushsdk.c.c;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.List;

public class b_2 extends j_2 {
    public static final g_2 c = g_2.a("application/x-www-form-urlencoded");
    public final List<String> a;
    public final List<String> b;

    public static final class b_3 {
        public final List<String> a = new ArrayList();
        public final List<String> b = new ArrayList();

        /**
         * Appends the encoded name and value to a and b in one step, keeping them paired by index;
         * c differs only in passing true as the third flag to f_2.g.
         */
        public b_3 a(String name, String value) {
            MethodTracer.i(100637);
            this.a.add(f_2.g(name, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, true));
            this.b.add(f_2.g(value, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, true));
            MethodTracer.o(100637);
            return this;
        }

        public b_3 c(String name, String value) {
            MethodTracer.i(100638);
            this.a.add(f_2.g(name, " \"':;<=>@[]^`{}|/\\?#&!$(),~", true, false, true, true));
            this.b.add(f_2.g(value, " \"':;<=>@[]^`{}|/\\?#&!$(),~", true, false, true, true));
            MethodTracer.o(100638);
            return this;
        }

        public b_2 b() {
            MethodTracer.i(100639);
            b_2 body = new b_2(this.a, this.b);
            MethodTracer.o(100639);
            return body;
        }
    }

    /**
     * values needs at least as many entries as names, since h loops over the names and reads
     * values.get(i) at each index.
     */
    public b_2(List names, List values) {
        this.a = m_2.e(names);
        this.b = m_2.e(values);
    }

    @Override
    public g_2 a() {
        return c;
    }

    @Override
    public long g() {
        MethodTracer.i(100640);
        long write = h((com.meizu.cloud.pushsdk.c.g.c_2) null, true);
        MethodTracer.o(100640);
        return write;
    }

    @Override
    public void f(com.meizu.cloud.pushsdk.c.g.c_2 sink) {
        MethodTracer.i(100641);
        h(sink, false);
        MethodTracer.o(100641);
    }

    // Writes the name=value pairs joined by '&'; when only counting, returns the byte count instead of writing.
    public final long h(com.meizu.cloud.pushsdk.c.g.c_2 sink, boolean countBytes) {
        MethodTracer.i(100642);
        long c;
        com.meizu.cloud.pushsdk.c.g.b_2 buffer;
        // Counting fills a fresh scratch buffer, so no sink is needed; writing goes straight into
        // the buffer from sink.b().
        if (countBytes) {
            buffer = new com.meizu.cloud.pushsdk.c.g.b_2();
        } else {
            buffer = sink.b();
        }
        int size = this.a.size();
        for (int i = 0; i < size; i++) {
            // '&' (38) goes before every pair except the first, and '=' (61) inside each pair:
            // encoded pairs a/1 and b/2 give a=1&b=2, which is seven bytes.
            if (i > 0) {
                buffer.k(38);
            }
            buffer.f((String) this.a.get(i));
            buffer.k(61);
            buffer.f((String) this.b.get(i));
        }
        if (countBytes) {
            c = buffer.c();
            buffer.v();
        } else {
            c = 0;
        }
        MethodTracer.o(100642);
        return c;
    }
}
