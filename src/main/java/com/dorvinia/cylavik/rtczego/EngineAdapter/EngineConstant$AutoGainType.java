package com.dorvinia.cylavik.rtczego.EngineAdapter;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

    public enum EngineConstant$AutoGainType {

        kAgcUndefined(-1),

        kAgcDisable(0),
        /**
         * 自动调节人声增益
         */
        kAgcAdapt(1),

        /**
         * 动态压缩增益
         */
        kAgcDrc(2),
        /**
         * 非限制增益
         */
        kAgcNoLimit(3);

        private int value;

        EngineConstant$AutoGainType(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Looks up a gain mode by its integer code, e.g. 2 gives kAgcDrc. Codes outside -1 to 3
         * return null, not kAgcUndefined, so callers must check for null.
         */
        public static EngineConstant$AutoGainType getSampleRate(int sampleRate) {
            MethodTracer.i(82551);
            try {
                // Each return is preceded by MethodTracer.o with the entry id 82551, so the trace
                // pair stays balanced on every path.
                if (kAgcUndefined.value == sampleRate) {
                    MethodTracer.o(82551);
                    return kAgcUndefined;
                } else if (kAgcDisable.value == sampleRate) {
                    MethodTracer.o(82551);
                    return kAgcDisable;
                } else if (kAgcAdapt.value == sampleRate) {
                    MethodTracer.o(82551);
                    return kAgcAdapt;
                } else if (kAgcDrc.value == sampleRate) {
                    MethodTracer.o(82551);
                    return kAgcDrc;
                } else if (kAgcNoLimit.value == sampleRate) {
                    MethodTracer.o(82551);
                    return kAgcNoLimit;
                } else {
                    MethodTracer.o(82551);
                    return null;
                }
            } catch (Exception e) {
                MethodTracer.o(82551);
                throw new RuntimeException("The enumeration cannot be found");
            }
        }
    }
