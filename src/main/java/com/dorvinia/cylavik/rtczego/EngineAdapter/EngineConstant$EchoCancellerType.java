package com.dorvinia.cylavik.rtczego.EngineAdapter;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

    /**
     * Codes run from -1 (undefined) through 4; 0 switches echo cancellation off.
     */
    public enum EngineConstant$EchoCancellerType {

        kAecUndefined(-1),

        kAecDisable(0),

        kAecAi(1),

        kAecTradition(2),

        kAecLinear(3),

        kAecWebrtc(4);


        private int value;

        EngineConstant$EchoCancellerType(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Maps an echo canceller code to its constant, e.g. 3 gives kAecLinear. Codes outside -1
         * to 4 return null rather than kAecUndefined. Each path calls MethodTracer.o before
         * returning.
         */
        public static EngineConstant$EchoCancellerType getSampleRate(int sampleRate) {
            MethodTracer.i(82562);
            try {
                if (kAecUndefined.value == sampleRate) {
                    MethodTracer.o(82562);
                    return kAecUndefined;
                } else if (kAecDisable.value == sampleRate) {
                    MethodTracer.o(82562);
                    return kAecDisable;
                } else if (kAecAi.value == sampleRate) {
                    MethodTracer.o(82562);
                    return kAecAi;
                } else if (kAecTradition.value == sampleRate) {
                    MethodTracer.o(82562);
                    return kAecTradition;
                } else if (kAecLinear.value == sampleRate) {
                    MethodTracer.o(82562);
                    return kAecLinear;
                } else if (kAecWebrtc.value == sampleRate) {
                    MethodTracer.o(82562);
                    return kAecWebrtc;
                } else {
                    MethodTracer.o(82562);
                    return null;
                }
            } catch (Exception e) {
                MethodTracer.o(82562);
                throw new RuntimeException("The enumeration cannot be found");
            }
        }

    }
